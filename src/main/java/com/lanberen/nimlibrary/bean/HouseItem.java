/*
 * Builds the card JSON once and keeps it as a string. Each factory passes its type name and its
 * kind-specific fields to one private constructor, and fromJson wraps JSON that was received. Only
 * the title and cpUrl are kept as fields; everything else is read from getHouseJson. For example,
 * the house card bindings show apartment, shopType, board, buildarea and dist when present.
 */
package com.lanberen.nimlibrary.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A house card sent in chat. Its JSON (getHouseJson) is the data of a HouseAttachment: type, city,
 * houseId, houseTitle, coverPic, cpUrl and the fields of its kind.
 */
public class HouseItem implements Serializable {

    private final String houseTitle;
    private final String cpUrl;
    private final String houseJson;

    /**
     * fields alternate key and value. For example, getBlock passes board, dist and price, so the
     * JSON gets those three keys after the six common ones.
     */
    private HouseItem(String type, String city, String houseId, String houseTitle, String coverPic, String cpUrl, String... fields) {
        this.houseTitle = houseTitle;
        this.cpUrl = cpUrl;
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null argument leaves that key out of
            // the card.
            json.put("type", type).put("city", city).put("houseId", houseId).put("houseTitle", houseTitle)
                    .put("coverPic", coverPic).put("cpUrl", cpUrl);
            for (int i = 0; i < fields.length; i += 2) {
                json.put(fields[i], fields[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is set even if a put fails, so the string holds whatever was added before the
        // failure.
        houseJson = json.toString();
    }

    private HouseItem(JSONObject json) {
        // optString gives an empty string for a missing key. The whole JSON is kept, including the
        // kind-specific fields.
        houseTitle = json.optString("houseTitle");
        cpUrl = json.optString("cpUrl");
        houseJson = json.toString();
    }

    /**
     * The card of a received HouseAttachment.
     */
    public static HouseItem fromJson(JSONObject json) {
        // The type is not checked, so any JSON object becomes a card.
        return new HouseItem(json);
    }

    /**
     * The type names written into cards are newhouse, secondhouse, renthouse, share_rent,
     * rent_apartment, block and shop.
     */
    public static HouseItem getNewHouse(String city, String houseId, String houseTitle, String coverPic, String channel, String channelName, String dist, String price, String cpUrl) {
        return new HouseItem("newhouse", city, houseId, houseTitle, coverPic, cpUrl, "channel", channel, "channelName", channelName, "dist", dist, "price", price);
    }

    public static HouseItem getSecondHouse(String city, String houseId, String houseTitle, String coverPic, String apartment, String buildarea, String price, String cpUrl) {
        return new HouseItem("secondhouse", city, houseId, houseTitle, coverPic, cpUrl, "apartment", apartment, "buildarea", buildarea, "price", price);
    }

    public static HouseItem getRenthouse(String city, String houseId, String houseTitle, String coverPic, String apartment, String buildarea, String price, String cpUrl) {
        return new HouseItem("renthouse", city, houseId, houseTitle, coverPic, cpUrl, "apartment", apartment, "buildarea", buildarea, "price", price);
    }

    public static HouseItem getShareRenthouse(String city, String houseId, String houseTitle, String coverPic, String apartment, String buildarea, String price, String cpUrl) {
        return new HouseItem("share_rent", city, houseId, houseTitle, coverPic, cpUrl, "apartment", apartment, "buildarea", buildarea, "price", price);
    }

    /**
     * Has the same fields as the rental kinds, plus an extra key after price.
     */
    public static HouseItem getRentApartment(String city, String houseId, String houseTitle, String coverPic, String apartment, String buildarea, String price, String cpUrl, String extra) {
        return new HouseItem("rent_apartment", city, houseId, houseTitle, coverPic, cpUrl, "apartment", apartment, "buildarea", buildarea, "price", price, "extra", extra);
    }

    public static HouseItem getBlock(String city, String houseId, String houseTitle, String coverPic, String board, String dist, String price, String cpUrl) {
        return new HouseItem("block", city, houseId, houseTitle, coverPic, cpUrl, "board", board, "dist", dist, "price", price);
    }

    public static HouseItem getShop(String city, String houseId, String houseTitle, String coverPic, String shopType, String buildarea, String price, String cpUrl) {
        return new HouseItem("shop", city, houseId, houseTitle, coverPic, cpUrl, "shopType", shopType, "buildarea", buildarea, "price", price);
    }

    public String getHouseTitle() {
        return houseTitle;
    }

    public String getCpUrl() {
        return cpUrl;
    }

    public String getHouseJson() {
        return houseJson;
    }
}
