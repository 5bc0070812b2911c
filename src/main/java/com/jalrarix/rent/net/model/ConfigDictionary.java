/*
 * Holds the option dictionaries (lists of key and value pairs) parsed from one JSON configuration
 * string, one list per top-level key. The constructor reads each known key and passes its value,
 * turned back into text by JsonUtil.toString, to one of three private parsers. Most keys use the
 * flat object parser, "district" uses the array parser, and "plate" uses the two-level district
 * and street parser. A key missing from the input gets a new empty list, so once construction
 * completes every list field is non-null and callers can iterate without null checks. The getters
 * and setters then hand those lists out and take them in directly, with no copying, so changes
 * made through one caller are seen by all later callers of the same instance.
 */
package com.jalrarix.rent.net.model;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据字典的配置类
 */
public class ConfigDictionary extends BaseBean {
    /**
     * Fixed id used by Java serialization; keeping it unchanged lets instances serialized earlier
     * still be read after fields are added or removed.
     */
    private static final long serialVersionUID = -1766057704183637289L;

    private List<KeyValueBean> infotype;//信息类型
    /**
     * Unlike the other key-value fields, this is filled from a JSON array, so each entry's key and
     * value are the same text.
     */
    private List<KeyValueBean> district;// 区域,以数组形式解析
    private List<KeyValueBean> mright;//产权
    private List<KeyValueBean> fitment;//装修
    private List<KeyValueBean> selltag;//出售标签
    private List<KeyValueBean> renttag;//出租标签
    private List<KeyValueBean> forward;//朝向
    private List<KeyValueBean> renttype;//出租方式
    private List<KeyValueBean> rentday;//最小起租天数
    private List<KeyValueBean> priceunit;//租 价格单位
    private List<KeyValueBean> shoppriceunit;//商 价格单位
    private List<KeyValueBean> factorypriceunit;//厂价格单位
    private List<KeyValueBean> payment;//付款方式
    private List<KeyValueBean> priceterm;//租期
    private List<KeyValueBean> priceterm_r;//租期续约
    private List<KeyValueBean> pricetype;//份额
    private List<KeyValueBean> pic_sort;//图片分类
    private List<KeyValueBean> roomtype;//户型
    /**
     * Filled from the top-level "plate" key, not a key of the same name; each entry is a district
     * whose own list holds its streets.
     */
    private List<AreaBean> districtStreet;//区域-街道,取自plate
    private List<KeyValueBean> price_rent;// 租金
    private List<KeyValueBean> buildarea; //面积
    private List<KeyValueBean> price_sell;// 售价
    private List<KeyValueBean> price_office;//写字楼价格
    private List<KeyValueBean> price_stores;//商铺价格
    private List<KeyValueBean> shoptype;//  商铺类型
    private List<KeyValueBean> officetype;//  写字楼类型
    private List<KeyValueBean> infofrom; // 普通信息来源
    private List<KeyValueBean> traffic_line; // 地铁或公交线路
    private List<KeyValueBean> sell_order; // 出售信息排序
    private List<KeyValueBean> rent_order; //出租信息排序
    private List<KeyValueBean> buildarea_office;// 写字楼面积
    private List<KeyValueBean> buildarea_stores;// 商铺面积
    private List<KeyValueBean> floor;//出售楼层
    private List<KeyValueBean> sell_feature;// 小区特色
    private List<KeyValueBean> pic_360_category;

    // 税控的业务类型
    private List<KeyValueBean> taxonlytype;

    /**
     * Builds every dictionary in one pass over a fixed set of key names, and any other keys in the
     * input are ignored. For example, input {"fitment":{"1":"a"}} gives fitment one entry with key
     * "1", while floor and every other field get empty lists. Each value is serialized back to a
     * string and then reparsed by its parser, so each parser works only on its own text fragment.
     */
    public ConfigDictionary(String jsonInfo) {
        JsonObject json = JsonUtil.getJsonObject(jsonInfo);
        // has() only checks that the key exists, so a key that is present but holds a non-object
        // value still reaches parseJsonToList, which then returns an empty list unless that text
        // starts with '{'.
        if (json.has("infotype")) {
            infotype = parseJsonToList(JsonUtil.toString(json.get("infotype")));
        } else {
            infotype = new ArrayList<>();
        }
        // This is the only key read as an array: each element becomes one entry whose key equals
        // its value.
        if (json.has("district")) {
            district = parseJsonArrayToList(JsonUtil.toString(json.get("district")));
        } else {
            district = new ArrayList<>();
        }
        if (json.has("mright")) {
            mright = parseJsonToList(JsonUtil.toString(json.get("mright")));
        } else {
            mright = new ArrayList<>();
        }
        if (json.has("fitment")) {
            fitment = parseJsonToList(JsonUtil.toString(json.get("fitment")));
        } else {
            fitment = new ArrayList<>();
        }
        if (json.has("selltag")) {
            selltag = parseJsonToList(JsonUtil.toString(json.get("selltag")));
        } else {
            selltag = new ArrayList<>();
        }
        if (json.has("renttag")) {
            renttag = parseJsonToList(JsonUtil.toString(json.get("renttag")));
        } else {
            renttag = new ArrayList<>();
        }
        if (json.has("forward")) {
            forward = parseJsonToList(JsonUtil.toString(json.get("forward")));
        } else {
            forward = new ArrayList<>();
        }
        if (json.has("renttype")) {
            renttype = parseJsonToList(JsonUtil.toString(json.get("renttype")));
        } else {
            renttype = new ArrayList<>();
        }
        if (json.has("rentday")) {
            rentday = parseJsonToList(JsonUtil.toString(json.get("rentday")));
        } else {
            rentday = new ArrayList<>();
        }
        if (json.has("priceunit")) {
            priceunit = parseJsonToList(JsonUtil.toString(json.get("priceunit")));
        } else {
            priceunit = new ArrayList<>();
        }
        if (json.has("shoppriceunit")) {
            shoppriceunit = parseJsonToList(JsonUtil.toString(json.get("shoppriceunit")));
        } else {
            shoppriceunit = new ArrayList<>();
        }
        if (json.has("factorypriceunit")) {
            factorypriceunit = parseJsonToList(JsonUtil.toString(json.get("factorypriceunit")));
        } else {
            factorypriceunit = new ArrayList<>();
        }
        if (json.has("payment")) {
            payment = parseJsonToList(JsonUtil.toString(json.get("payment")));
        } else {
            payment = new ArrayList<>();
        }
        if (json.has("priceterm")) {
            priceterm = parseJsonToList(JsonUtil.toString(json.get("priceterm")));
        } else {
            priceterm = new ArrayList<>();
        }
        if (json.has("priceterm_r")) {
            priceterm_r = parseJsonToList(JsonUtil.toString(json.get("priceterm_r")));
        } else {
            priceterm_r = new ArrayList<>();
        }
        if (json.has("pricetype")) {
            pricetype = parseJsonToList(JsonUtil.toString(json.get("pricetype")));
        } else {
            pricetype = new ArrayList<>();
        }
        if (json.has("pic_sort")) {
            pic_sort = parseJsonToList(JsonUtil.toString(json.get("pic_sort")));
        } else {
            pic_sort = new ArrayList<>();
        }
        if (json.has("roomtype")) {
            roomtype = parseJsonToList(JsonUtil.toString(json.get("roomtype")));
        } else {
            roomtype = new ArrayList<>();
        }
        // Here the JSON key and the field name differ: the nested "plate" object, keyed by
        // district with an inner object of streets, goes through the two-level parser into
        // districtStreet.
        if (json.has("plate")) {
            districtStreet = parseAreaJsonToList(JsonUtil.toString(json.get("plate")));
        } else {
            districtStreet = new ArrayList<>();
        }
        if (json.has("price_rent")) {
            price_rent = parseJsonToList(JsonUtil.toString(json.get("price_rent")));
        } else {
            price_rent = new ArrayList<>();
        }
        if (json.has("buildarea")) {
            buildarea = parseJsonToList(JsonUtil.toString(json.get("buildarea")));
        } else {
            buildarea = new ArrayList<>();
        }
        if (json.has("price_sell")) {
            price_sell = parseJsonToList(JsonUtil.toString(json.get("price_sell")));
        } else {
            price_sell = new ArrayList<>();
        }
        if (json.has("price_office")) {
            price_office = parseJsonToList(JsonUtil.toString(json.get("price_office")));
        } else {
            price_office = new ArrayList<>();
        }
        if (json.has("price_stores")) {
            price_stores = parseJsonToList(JsonUtil.toString(json.get("price_stores")));
        } else {
            price_stores = new ArrayList<>();
        }
        if (json.has("shoptype")) {
            shoptype = parseJsonToList(JsonUtil.toString(json.get("shoptype")));
        } else {
            shoptype = new ArrayList<>();
        }
        if (json.has("officetype")) {
            officetype = parseJsonToList(JsonUtil.toString(json.get("officetype")));
        } else {
            officetype = new ArrayList<>();
        }
        if (json.has("infofrom")) {
            infofrom = parseJsonToList(JsonUtil.toString(json.get("infofrom")));
        } else {
            infofrom = new ArrayList<>();
        }
        if (json.has("traffic_line")) {
            traffic_line = parseJsonToList(JsonUtil.toString(json.get("traffic_line")));
        } else {
            traffic_line = new ArrayList<>();
        }
        if (json.has("sell_order")) {
            sell_order = parseJsonToList(JsonUtil.toString(json.get("sell_order")));
        } else {
            sell_order = new ArrayList<>();
        }
        if (json.has("rent_order")) {
            rent_order = parseJsonToList(JsonUtil.toString(json.get("rent_order")));
        } else {
            rent_order = new ArrayList<>();
        }
        if (json.has("buildarea_office")) {
            buildarea_office = parseJsonToList(JsonUtil.toString(json.get("buildarea_office")));
        } else {
            buildarea_office = new ArrayList<>();
        }
        if (json.has("buildarea_stores")) {
            buildarea_stores = parseJsonToList(JsonUtil.toString(json.get("buildarea_stores")));
        } else {
            buildarea_stores = new ArrayList<>();
        }
        if (json.has("floor")) {
            floor = parseJsonToList(JsonUtil.toString(json.get("floor")));
        } else {
            floor = new ArrayList<>();
        }
        if (json.has("sell_feature")) {
            sell_feature = parseJsonToList(JsonUtil.toString(json.get("sell_feature")));
        } else {
            sell_feature = new ArrayList<>();
        }
        if (json.has("taxonlytype")) {
            taxonlytype = parseJsonToList(JsonUtil.toString(json.get("taxonlytype")));
        } else {
            taxonlytype = new ArrayList<>();
        }
        // Each block writes only its own field, so the order of these blocks does not change the
        // result; a new key can be added anywhere in the sequence.
        if (json.has("pic_360_category")) {
            pic_360_category = parseJsonToList(JsonUtil.toString(json.get("pic_360_category")));
        } else {
            pic_360_category = new ArrayList<>();
        }
    }


    /**
     * Returns the list held by this instance, not a copy, so adding or removing items through it
     * changes what every later caller sees; the same holds for each getter below.
     */
    public List<KeyValueBean> getInfotype() {
        return infotype;
    }

    /**
     * Stores the given reference as is, with no copy. Passing null here removes the non-null
     * guarantee the constructor gives, and this applies to every setter below.
     */
    public void setInfotype(List<KeyValueBean> infotype) {
        this.infotype = infotype;
    }

    public List<KeyValueBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<KeyValueBean> district) {
        this.district = district;
    }

    public List<KeyValueBean> getMright() {
        return mright;
    }

    public void setMright(List<KeyValueBean> mright) {
        this.mright = mright;
    }

    public List<KeyValueBean> getFitment() {
        return fitment;
    }

    public void setFitment(List<KeyValueBean> fitment) {
        this.fitment = fitment;
    }

    public List<KeyValueBean> getRenttype() {
        return renttype;
    }

    public void setRenttype(List<KeyValueBean> renttype) {
        this.renttype = renttype;
    }

    public List<KeyValueBean> getRentday() {
        return rentday;
    }

    public void setRentday(List<KeyValueBean> rentday) {
        this.rentday = rentday;
    }

    public List<KeyValueBean> getPriceunit() {
        return priceunit;
    }

    public void setPriceunit(List<KeyValueBean> priceunit) {
        this.priceunit = priceunit;
    }

    public List<KeyValueBean> getShoppriceunit() {
        return shoppriceunit;
    }

    public void setShoppriceunit(List<KeyValueBean> shoppriceunit) {
        this.shoppriceunit = shoppriceunit;
    }

    public List<KeyValueBean> getFactorypriceunit() {
        return factorypriceunit;
    }

    public void setFactorypriceunit(List<KeyValueBean> factorypriceunit) {
        this.factorypriceunit = factorypriceunit;
    }

    public List<KeyValueBean> getPayment() {
        return payment;
    }

    public void setPayment(List<KeyValueBean> payment) {
        this.payment = payment;
    }

    public List<KeyValueBean> getPriceterm() {
        return priceterm;
    }

    public void setPriceterm(List<KeyValueBean> priceterm) {
        this.priceterm = priceterm;
    }

    public List<KeyValueBean> getPriceterm_r() {
        return priceterm_r;
    }

    public void setPriceterm_r(List<KeyValueBean> priceterm_r) {
        this.priceterm_r = priceterm_r;
    }

    public List<KeyValueBean> getPricetype() {
        return pricetype;
    }

    public void setPricetype(List<KeyValueBean> pricetype) {
        this.pricetype = pricetype;
    }

    public List<KeyValueBean> getPic_sort() {
        return pic_sort;
    }

    public void setPic_sort(List<KeyValueBean> pic_sort) {
        this.pic_sort = pic_sort;
    }

    public List<KeyValueBean> getPrice_rent() {
        return price_rent;
    }

    public void setPrice_rent(List<KeyValueBean> price_rent) {
        this.price_rent = price_rent;
    }

    public List<KeyValueBean> getBuildarea() {
        return buildarea;
    }

    public void setBuildarea(List<KeyValueBean> buildarea) {
        this.buildarea = buildarea;
    }

    public List<KeyValueBean> getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(List<KeyValueBean> price_sell) {
        this.price_sell = price_sell;
    }

    public List<KeyValueBean> getPrice_office() {
        return price_office;
    }

    public void setPrice_office(List<KeyValueBean> price_office) {
        this.price_office = price_office;
    }

    public List<KeyValueBean> getPrice_stores() {
        return price_stores;
    }

    public void setPrice_stores(List<KeyValueBean> price_stores) {
        this.price_stores = price_stores;
    }

    public List<KeyValueBean> getForward() {
        return forward;
    }

    public void setForward(List<KeyValueBean> forward) {
        this.forward = forward;
    }

    /**
     * Each district in this list carries its street entries in its own list, built by
     * parseAreaJsonToList from the "plate" object.
     */
    public List<AreaBean> getDistrictStreet() {
        return districtStreet;
    }

    public void setDistrictStreet(List<AreaBean> districtStreet) {
        this.districtStreet = districtStreet;
    }

    public List<KeyValueBean> getSelltag() {
        return selltag;
    }

    public void setSelltag(List<KeyValueBean> selltag) {
        this.selltag = selltag;
    }

    public List<KeyValueBean> getRenttag() {
        return renttag;
    }

    public void setRenttag(List<KeyValueBean> renttag) {
        this.renttag = renttag;
    }

    public void setRoomtype(List<KeyValueBean> roomtype) {
        this.roomtype = roomtype;
    }

    public List<KeyValueBean> getRoomtype() {
        return roomtype;
    }

    public List<KeyValueBean> getShoptype() {
        return shoptype;
    }

    public void setShoptype(List<KeyValueBean> shoptype) {
        this.shoptype = shoptype;
    }

    public List<KeyValueBean> getOfficetype() {
        return officetype;
    }

    public void setOfficetype(List<KeyValueBean> officetype) {
        this.officetype = officetype;
    }

    public List<KeyValueBean> getInfofrom() {
        return infofrom;
    }

    public void setInfofrom(List<KeyValueBean> infofrom) {
        this.infofrom = infofrom;
    }

    public List<KeyValueBean> getTraffic_line() {
        return traffic_line;
    }

    public void setTraffic_line(List<KeyValueBean> traffic_line) {
        this.traffic_line = traffic_line;
    }

    public List<KeyValueBean> getSell_order() {
        return sell_order;
    }

    public void setSell_order(List<KeyValueBean> sell_order) {
        this.sell_order = sell_order;
    }

    public List<KeyValueBean> getRent_order() {
        return rent_order;
    }

    public void setRent_order(List<KeyValueBean> rent_order) {
        this.rent_order = rent_order;
    }

    public List<KeyValueBean> getBuildarea_office() {
        return buildarea_office;
    }

    public void setBuildarea_office(List<KeyValueBean> buildarea_office) {
        this.buildarea_office = buildarea_office;
    }

    public List<KeyValueBean> getBuildarea_stores() {
        return buildarea_stores;
    }

    public void setBuildarea_stores(List<KeyValueBean> buildarea_stores) {
        this.buildarea_stores = buildarea_stores;
    }

    public List<KeyValueBean> getFloor() {
        return floor;
    }

    public void setFloor(List<KeyValueBean> floor) {
        this.floor = floor;
    }

    public List<KeyValueBean> getSell_feature() {
        return sell_feature;
    }

    public void setSell_feature(List<KeyValueBean> sell_feature) {
        this.sell_feature = sell_feature;
    }

    /**
     * Turns JSON object text into one entry per property, in the object's entry order. The key is
     * the property name and the value is JsonUtil.toString of the property value. Null, empty, or
     * text that does not start with '{' gives an empty list instead of an error. For example,
     * "[1,2]" returns no entries, while {"1":"a","2":"b"} returns two entries with keys "1" and
     * "2".
     */
    private List<KeyValueBean> parseJsonToList(String jsonStr) {
        List<KeyValueBean> list = new ArrayList<>();
        // The '{' check is made on the raw text, so object text that begins with whitespace before
        // the brace also gives an empty list.
        if (!TextUtils.isEmpty(jsonStr) && jsonStr.startsWith("{")) {
            JsonObject json = JsonUtil.getJsonObject(jsonStr);// 转成JSON对象
            KeyValueBean elem = null;
            // Every property becomes an entry, including ones whose value is itself an object or
            // array; for those, the value is whatever string JsonUtil.toString produces.
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                elem = new KeyValueBean();
                elem.setKey(entry.getKey());
                // Only the value goes through JsonUtil.toString; the key is the property name
                // exactly as Gson reports it.
                elem.setValue(JsonUtil.toString(entry.getValue()));
                list.add(elem);
            }
        }
        return list;
    }

    /**
     * Reads JSON array text and makes one entry per element, in array order. Null or empty input
     * gives an empty list. Unlike parseJsonToList, there is no check of the first character before
     * JsonUtil.getJsonArray is called. For example, a two-element array gives two entries, each
     * with key equal to value.
     */
    private List<KeyValueBean> parseJsonArrayToList(String jsonStr) {
        // 数组中的每一项同时作为key和value
        List<KeyValueBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonStr)) {
            JsonArray array = JsonUtil.getJsonArray(jsonStr);
            KeyValueBean elem = null;
            // Duplicate elements are not merged: a value repeated in the array appears as
            // repeated, identical entries.
            for (int i = 0; i < array.size(); i++) {
                elem = new KeyValueBean();
                elem.setKey(JsonUtil.toString(array.get(i)));
                elem.setValue(JsonUtil.toString(array.get(i)));
                list.add(elem);
            }
        }
        return list;
    }

    /**
     * Parses a two-level object: outer property names are districts, and each holds an object
     * whose properties are streets. For {"D1":{"s1":"x","s2":"y"}}, the result is one district
     * with key and value "D1" and a street list of two entries keyed "s1" and "s2". Null or empty
     * text gives an empty list.
     */
    private List<AreaBean> parseAreaJsonToList(String jsonStr) {
        List<AreaBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonStr)) {
            JsonObject jsonObject = JsonUtil.getJsonObject(jsonStr);
            AreaBean elem = null;
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                elem = new AreaBean();
                elem.setKey(entry.getKey());
                // The district's value repeats its name, because the outer property value is the
                // nested street object and not a label.
                elem.setValue(entry.getKey());
                // 处理第二层
                List<AreaBean> streetList = new ArrayList<>();
                AreaBean street = null;
                // Each district's value is serialized and reparsed as an object, so a district
                // holding {} gets an empty street list rather than null.
                for (Map.Entry<String, JsonElement> streetEntry : JsonUtil.getJsonObject(JsonUtil.toString(entry.getValue())).entrySet()) {
                    street = new AreaBean();
                    street.setKey(streetEntry.getKey());
                    // Streets keep their property value as the label, unlike the district level
                    // above, where the value repeats the key.
                    street.setValue(JsonUtil.toString(streetEntry.getValue()));
                    streetList.add(street);
                }
                elem.setList(streetList);
                list.add(elem);
            }
        }
        return list;
    }

    public List<KeyValueBean> getTaxonlytype() {
        return taxonlytype;
    }

    public void setTaxonlytype(List<KeyValueBean> taxonlytype) {
        this.taxonlytype = taxonlytype;
    }

    public List<KeyValueBean> getPic_360_category() {
        return pic_360_category;
    }

    public void setPic_360_category(List<KeyValueBean> pic_360_category) {
        this.pic_360_category = pic_360_category;
    }
}
