/*
 * Carries keywords, cover_image, datum_id and is_client and serializes them into one JSON object
 * string. The constructor sets every field, and the setters can change any of them before the JSON
 * is built.
 */
package com.lanberen.nimlibrary.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class HouseInfoCardItem implements Serializable {

    private String keywords;
    private String cover_image;
    private int datum_id;
    private int is_client;

    public HouseInfoCardItem(String keywords, String cover_image, int datum_id, int is_client) {
        this.keywords=keywords;
        this.cover_image=cover_image;
        this.datum_id=datum_id;
        this.is_client=is_client;
    }

    /**
     * The two ints always appear as JSON numbers, while a null string field is dropped. For
     * example, keywords "x", cover_image null, datum_id 5 and is_client 0 yield an object holding
     * only keywords, datum_id and is_client. Any failure prints a trace and returns an empty
     * string.
     */
    public String getHouseInfoCardJson() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("keywords", keywords);
            jsonObject.put("cover_image", cover_image);
            jsonObject.put("datum_id", datum_id);
            jsonObject.put("is_client", is_client);
            return jsonObject.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public int getDatum_id() {
        return datum_id;
    }

    public void setDatum_id(int datum_id) {
        this.datum_id = datum_id;
    }

    public int getIs_client() {
        return is_client;
    }

    public void setIs_client(int is_client) {
        this.is_client = is_client;
    }
}
