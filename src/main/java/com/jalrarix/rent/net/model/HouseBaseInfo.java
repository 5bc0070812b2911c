/*
 * Turns one JSON dictionary response into lookup tables for house listing options, one field per
 * option group, and offers static helpers to search those tables. The constructor reads each known
 * top-level key only when it is present, so an absent group stays null. For most groups it inverts
 * the JSON object, so the JSON value becomes the map key and the JSON key becomes the map value.
 * The nested street data under "plate" is parsed in two passes into one map per district. The
 * static helpers translate between the two sides of such a map by linear search, and
 * parseValueToIndex finds an entry in the district array.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.BaseBean;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HouseBaseInfo extends BaseBean {
    /**
     * The constructor never fills this map; only setFactorypriceunit assigns it, so it is null on
     * a freshly parsed instance.
     */
    private Map<String, String> factorypriceunit;
    private Map<String, String> infotype;
    /**
     * Holds the "district" array elements in JSON order; the constructor sizes the array from the
     * same JSON array, so every slot is written.
     */
    private String[] district;//区域
    private Map<String, String> mright;
    private Map<String, String> fitment;
    private Map<String, String> selltag;
    private Map<String, String> renttag;
    private Map<String, String> forward;
    private Map<String, String> renttype;
    private Map<String, String> rentday;
    private Map<String, String> priceunit;
    private Map<String, String> shoppriceunit;
    private Map<String, String> payment;
    private Map<String, String> priceterm;
    private Map<String, String> priceterm_r;
    private Map<String, String> pricetype;
    private Map<String, String> pic_sort;
    /**
     * Keyed by the key of each entry under "plate"; each inner map is inverted like the other
     * groups, mapping street value to street key in JSON order.
     */
    private Map<String, LinkedHashMap<String, String>> districtStreet;//区域下的街道
    private Map<String, String> price_rent;
    private Map<String, String> buildarea;
    private Map<String, String> price_sell;
    private Map<String, String> price_office;
    private Map<String, String> price_stores;
    private Map<String, String> rent_order;
    private Map<String, String> sell_order;

    /**
     * Inverts a JSON object into the map: the string form of each value becomes the key and the
     * JSON key becomes the value, in the object's entry order. For {"1":"A","2":"B"} the map
     * becomes A→1, B→2. If two entries share a value, the later JSON key overwrites the earlier
     * one while the entry keeps its first position in a LinkedHashMap, so only one of those keys
     * survives.
     */
    private void parseJsonToMap(JsonObject json, Map<String, String> map) {
        Set<Map.Entry<String, JsonElement>> mes = json.entrySet();
        for (Map.Entry<String, JsonElement> e : mes) {
            map.put(JsonUtil.toString(e.getValue()), e.getKey());
        }
    }

    /**
     * Maps the string form of every array element to itself, so ["x","y","x"] gives x→x and y→y,
     * and repeated elements collapse into one entry.
     */
    private void parseJsonArrayToMap(JsonArray json, Map<String, String> map) {
        for (int i = 0; i < json.size(); i++) {
            map.put(JsonUtil.toString(json.get(i)), JsonUtil.toString(json.get(i)));
        }
    }

    /**
     * Writes element i into slot i. The array must have at least json.size() slots, or the write
     * past its end throws ArrayIndexOutOfBoundsException.
     */
    private void parseJsonToArray(JsonArray json, String[] array) {
        for (int i = 0; i < json.size(); i++) {
            array[i] = JsonUtil.toString(json.get(i));
        }
    }

    /**
     * Copies entries without inverting them, mapping each JSON key to the string form of its
     * value, for cases where the JSON key itself must stay the lookup key.
     */
    private void parseJsonToKeyValueMap(JsonObject json, Map<String, String> map) {
        Set<Map.Entry<String, JsonElement>> mes = json.entrySet();
        for (Map.Entry<String, JsonElement> e : mes) {
            map.put(e.getKey(), JsonUtil.toString(e.getValue()));
        }
    }

    /**
     * Each group is read only when its key exists, so callers must handle null for any missing
     * group. If a present key holds something other than a JSON object (or an array, for
     * "district"), Gson's getAsJsonObject or getAsJsonArray cast fails and the whole construction
     * aborts.
     */
    public HouseBaseInfo(String json) {
        JsonObject jsonObject = JsonUtil.getJsonObject(json);
        if (jsonObject.has("infotype")) {//买卖类型
            infotype = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("infotype"), infotype);
        }
        if (jsonObject.has("district")) {//区域
            district = new String[jsonObject.getAsJsonArray("district").size()];
            parseJsonToArray(jsonObject.getAsJsonArray("district"), district);
        }
        if (jsonObject.has("mright")) {//产权
            mright = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("mright"), mright);
        }
        if (jsonObject.has("fitment")) {//装修
            fitment = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("fitment"), fitment);
        }
        if (jsonObject.has("selltag")) {//发布卖房标签
            selltag = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("selltag"), selltag);
        }
        if (jsonObject.has("renttag")) {//发布租房标签
            renttag = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("renttag"), renttag);
        }
        if (jsonObject.has("forward")) {//租售
            forward = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("forward"), forward);
        }
        if (jsonObject.has("renttype")) {//租房类型
            renttype = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("renttype"), renttype);
        }
        if (jsonObject.has("rentday")) {//租房季度
            rentday = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("rentday"), rentday);
        }
        if (jsonObject.has("priceunit")) {//出租的价格单位
            priceunit = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("priceunit"), priceunit);
        }
        if (jsonObject.has("shoppriceunit")) {//商铺的价格单位
            shoppriceunit = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("shoppriceunit"), shoppriceunit);
        }
        if (jsonObject.has("payment")) {//支付方式
            payment = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("payment"), payment);
        }
        if (jsonObject.has("priceterm")) {//租期
            priceterm = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("priceterm"), priceterm);
        }
        if (jsonObject.has("priceterm_r")) {//承包期限
            priceterm_r = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("priceterm_r"), priceterm_r);
        }
        if (jsonObject.has("pricetype")) {//价格类型
            pricetype = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("pricetype"), pricetype);
        }
        if (jsonObject.has("pic_sort")) {//图片类型
            pic_sort = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("pic_sort"), pic_sort);
        }
        // The "plate" object is first copied key to value as strings. Each value string is then
        // parsed again as a JSON object and inverted, so each value must render as JSON object
        // text for that second parse to work.
        if (jsonObject.has("plate")) {//区域下的街道
            Map<String, String> plates = new LinkedHashMap<>();
            parseJsonToKeyValueMap(jsonObject.getAsJsonObject("plate"), plates);
            districtStreet = new LinkedHashMap<>();
            for (String Key : plates.keySet()) {
                JsonObject jsonObject1 = JsonUtil.getJsonObject(plates.get(Key));
                LinkedHashMap<String, String> maps = new LinkedHashMap<>();
                parseJsonToMap(jsonObject1, maps);
                districtStreet.put(Key, maps);
            }
        }
        if (jsonObject.has("price_rent")) {//租金
            price_rent = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("price_rent"), price_rent);
        }
        if (jsonObject.has("buildarea")) {//建筑面积
            buildarea = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("buildarea"), buildarea);
        }
        if (jsonObject.has("price_sell")) {//售价
            price_sell = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("price_sell"), price_sell);
        }
        if (jsonObject.has("price_office")) {//办公写字楼租金
            price_office = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("price_office"), price_office);
        }
        if (jsonObject.has("price_stores")) {//商铺租金
            price_stores = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("price_stores"), price_stores);
        }
        if (jsonObject.has("rent_order")) {//租房排序
            rent_order = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("rent_order"), rent_order);
        }
        if (jsonObject.has("sell_order")) {//二手房排序
            sell_order = new LinkedHashMap<>();
            parseJsonToMap(jsonObject.getAsJsonObject("sell_order"), sell_order);
        }
    }

    /**
     * Returns the value of the first entry whose key equals the argument, or null when none
     * matches. On an inverted group map this turns display text back into its JSON key; with the
     * {"1":"A","2":"B"} example, "A" gives "1". The map must not be null, and a null argument
     * never matches.
     */
    public static String parseKeyToValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey().equals(value)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Scans in insertion order and returns the key of the first entry whose value equals the
     * argument, or null if there is none. On maps built by parseJsonToMap the values are JSON
     * object keys, which are unique, so at most one entry can match; with the {"1":"A","2":"B"}
     * example, "2" gives "B".
     */
    public static String parseValueToKey(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Returns the position of the first element equal to the key. A null array and an absent key
     * both return 0, the same result as a match at the first slot, so the return value alone
     * cannot tell these cases apart.
     */
    public static int parseValueToIndex(String[] array, String key) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(key)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public Map<String, String> getFactorypriceunit() {
        return factorypriceunit;
    }

    public void setFactorypriceunit(Map<String, String> factorypriceunit) {
        this.factorypriceunit = factorypriceunit;
    }

    public Map<String, String> getInfotype() {
        return infotype;
    }

    public void setInfotype(Map<String, String> infotype) {
        this.infotype = infotype;
    }

    /**
     * Returns the field itself, so changes made to the returned array show up in this instance.
     */
    public String[] getDistrict() {
        return district;
    }

    public Map<String, String> getSelltag() {
        return selltag;
    }

    public void setSelltag(Map<String, String> selltag) {
        this.selltag = selltag;
    }

    public Map<String, String> getRenttag() {
        return renttag;
    }

    public void setRenttag(Map<String, String> renttag) {
        this.renttag = renttag;
    }

    public void setDistrict(String[] district) {
        this.district = district;
    }

    public Map<String, String> getMright() {
        return mright;
    }

    public void setMright(Map<String, String> mright) {
        this.mright = mright;
    }

    public Map<String, String> getFitment() {
        return fitment;
    }

    public void setFitment(Map<String, String> fitment) {
        this.fitment = fitment;
    }

    public Map<String, String> getRenttype() {
        return renttype;
    }

    public void setRenttype(Map<String, String> renttype) {
        this.renttype = renttype;
    }

    public Map<String, String> getRentday() {
        return rentday;
    }

    public void setRentday(Map<String, String> rentday) {
        this.rentday = rentday;
    }

    public Map<String, String> getPriceunit() {
        return priceunit;
    }

    public void setPriceunit(Map<String, String> priceunit) {
        this.priceunit = priceunit;
    }

    public Map<String, String> getShoppriceunit() {
        return shoppriceunit;
    }

    public void setShoppriceunit(Map<String, String> shoppriceunit) {
        this.shoppriceunit = shoppriceunit;
    }

    public Map<String, String> getPayment() {
        return payment;
    }

    public void setPayment(Map<String, String> payment) {
        this.payment = payment;
    }

    public Map<String, String> getPriceterm() {
        return priceterm;
    }

    public void setPriceterm(Map<String, String> priceterm) {
        this.priceterm = priceterm;
    }

    public Map<String, String> getPriceterm_r() {
        return priceterm_r;
    }

    public void setPriceterm_r(Map<String, String> priceterm_r) {
        this.priceterm_r = priceterm_r;
    }

    public Map<String, String> getPricetype() {
        return pricetype;
    }

    public void setPricetype(Map<String, String> pricetype) {
        this.pricetype = pricetype;
    }

    public Map<String, String> getPic_sort() {
        return pic_sort;
    }

    public void setPic_sort(Map<String, String> pic_sort) {
        this.pic_sort = pic_sort;
    }

    public Map<String, LinkedHashMap<String, String>> getDistrictStreet() {
        return districtStreet;
    }

    public void setDistrictStreet(Map<String, LinkedHashMap<String, String>> districtStreet) {
        this.districtStreet = districtStreet;
    }

    public Map<String, String> getPrice_rent() {
        return price_rent;
    }

    public void setPrice_rent(Map<String, String> price_rent) {
        this.price_rent = price_rent;
    }

    public Map<String, String> getBuildarea() {
        return buildarea;
    }

    public void setBuildarea(Map<String, String> buildarea) {
        this.buildarea = buildarea;
    }

    public Map<String, String> getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(Map<String, String> price_sell) {
        this.price_sell = price_sell;
    }

    public Map<String, String> getPrice_office() {
        return price_office;
    }

    public void setPrice_office(Map<String, String> price_office) {
        this.price_office = price_office;
    }

    public Map<String, String> getPrice_stores() {
        return price_stores;
    }

    public void setPrice_stores(Map<String, String> price_stores) {
        this.price_stores = price_stores;
    }

    public Map<String, String> getForward() {
        return forward;
    }

    public void setForward(Map<String, String> forward) {
        this.forward = forward;
    }

    public Map<String, String> getSell_order() {
        return sell_order;
    }

    public void setSell_order(Map<String, String> sell_order) {
        this.sell_order = sell_order;
    }

    public Map<String, String> getRent_order() {
        return rent_order;
    }

    public void setRent_order(Map<String, String> rent_order) {
        this.rent_order = rent_order;
    }
}
