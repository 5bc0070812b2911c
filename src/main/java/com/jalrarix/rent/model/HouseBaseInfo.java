/*
 * Turns one JSON string into lookup tables of listing options. The constructor checks each known
 * top-level key and fills its field only when the key exists, so any field whose section is absent
 * stays null and every getter can return null. Most sections are flat JSON objects stored
 * reversed, keyed by the JSON value with the JSON key as the map value. "district" becomes a
 * string array and "plate" becomes a two-level map. The static helpers then search these maps and
 * arrays by key, by value or by position.
 */
package com.jalrarix.rent.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.BaseBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class HouseBaseInfo extends BaseBean {
	/**
	 * The constructor never fills this; it holds a map only after setFactorypriceunit is called.
	 */
	private Map<String, String> factorypriceunit;

	private Map<String, String> infotype;

	/**
	 * Holds one slot per element of the JSON "district" array, in array order; parseValueToIndex
	 * searches arrays like this one.
	 */
	private String[] district;

	// 商圈|板块
	private Map<String, LinkedHashMap<String, String>> districtStreet;
	// 产权类型
	private Map<String, String> mright;

	// 装修情况
	private Map<String, String> fitment;

	private Map<String, String> selltag;

	private Map<String, String> renttag;

	// 出租方式
	private Map<String, String> renttype;

	// 日租或月租
	private Map<String, String> rentday;

	private Map<String, String> priceunit;

	private Map<String, String> shoppriceunit;

	// 出租支付方式
	private Map<String, String> payment;

	// 出售按揭年限
	private Map<String, String> priceterm;

	private Map<String, String> priceterm_r;

	// 单价单位
	private Map<String, String> pricetype;

	private Map<String, String> pic_sort;

	private Map<String, String> price_rent;

	private Map<String, String> price_sell;

	private Map<String, String> price_office;

	private Map<String, String> price_stores;

	// 建筑面积
	private Map<String, String> buildarea;

	// 朝向
	private Map<String, String> forward;

	private Map<String, String> rent_order;

	private Map<String, String> sell_order;

	// Builds a map from each JSON value to its key
	private void parseJsonToMap(JsonObject json, Map<String, String> map) {
		// Each JSON value becomes the map key and its JSON key becomes the map value, so entries
		// that share a value collapse into one. For example, {"1":"A","2":"A"} leaves {"A":"2"},
		// and "A" keeps the position of its first insertion in a LinkedHashMap. The map passed in
		// is filled in place, and nothing is cleared first.
		for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
			map.put(JsonUtil.toString(entry.getValue()), entry.getKey());
		}

	}

	@SuppressWarnings("unused")
	private void parseJsonToMap1(JsonArray jsonArray, Map<String, String> map) {
		for (int i = 0; i < jsonArray.size(); i++) {
			map.put(JsonUtil.toString(jsonArray.get(i)), JsonUtil.toString(jsonArray.get(i)));
		}

	}

	/**
	 * The array must already have at least jsonArray.size() slots, or the loop throws
	 * ArrayIndexOutOfBoundsException; the constructor allocates it with exactly that size.
	 */
	private void parseJsonToArray(JsonArray jsonArray, String[] arr) {
		for (int i = 0; i < jsonArray.size(); i++) {
			arr[i] = JsonUtil.toString(jsonArray.get(i));
		}
	}

	// Builds a map from each JSON key to its value
	private void parseJsonToMap2(JsonObject json, Map<String, String> map) {
		// Keeps the JSON key as the map key, the opposite of parseJsonToMap. The constructor uses
		// it only for "plate", and then parses each stored value again as a JSON object.
		for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
			map.put(entry.getKey(), JsonUtil.toString(entry.getValue()));
		}
	}

	/**
	 * Sections are read independently and in any combination. A key that is present but holds
	 * something other than an object (or an array, for "district") makes Gson's getAsJsonObject or
	 * getAsJsonArray throw a cast exception, and construction fails.
	 */
	public HouseBaseInfo(String jsonStr) {
		JsonObject json = JsonUtil.getJsonObject(jsonStr);

		if (json.has("infotype")) {
			infotype = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("infotype"), infotype);
		}

		if (json.has("district")) {
			// Sized from the same array that parseJsonToArray walks, so every slot gets filled.
			district = new String[json.getAsJsonArray("district").size()];
			parseJsonToArray(json.getAsJsonArray("district"), district);
		}

		if (json.has("mright")) {
			mright = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("mright"), mright);
		}

		if (json.has("fitment")) {
			fitment = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("fitment"), fitment);
		}

		if (json.has("selltag")) {
			selltag = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("selltag"), selltag);
		}

		if (json.has("renttag")) {
			renttag = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("renttag"), renttag);
		}
		if (json.has("forward")) {
			forward = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("forward"), forward);
		}
		if (json.has("renttype")) {
			renttype = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("renttype"), renttype);
		}
		if (json.has("rentday")) {
			rentday = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("rentday"), rentday);
		}
		if (json.has("priceunit")) {
			priceunit = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("priceunit"), priceunit);
		}
		if (json.has("shoppriceunit")) {
			shoppriceunit = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("shoppriceunit"), shoppriceunit);
		}
		if (json.has("payment")) {
			payment = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("payment"), payment);
		}
		if (json.has("priceterm")) {
			priceterm = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("priceterm"), priceterm);
		}
		if (json.has("priceterm_r")) {
			priceterm_r = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("priceterm_r"), priceterm_r);
		}
		if (json.has("pricetype")) {
			pricetype = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("pricetype"), pricetype);
		}
		if (json.has("pic_sort")) {
			pic_sort = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("pic_sort"), pic_sort);
		}

		// Works in two passes. First the outer object is flattened to outer key → value text; then
		// each value is parsed as its own object and reversed like the other sections. For
		// {"plate":{"A":{"1":"x","2":"y"}}} the result is districtStreet = {"A" →
		// {"x":"1","y":"2"}}.
		if (json.has("plate")) {
			Map<String, String> plateTmp = new LinkedHashMap<String, String>();
			parseJsonToMap2(json.getAsJsonObject("plate"), plateTmp);

			districtStreet = new LinkedHashMap<String, LinkedHashMap<String, String>>();
			// This loop variable hides the district field, so the array read earlier is not
			// touched here. Outer keys keep their JSON order because both maps are LinkedHashMaps.
			for (String district : plateTmp.keySet()) {
				JsonObject districtMapJson = JsonUtil.getJsonObject(plateTmp.get(district));
				LinkedHashMap<String, String> districtPlateTmp = new LinkedHashMap<String, String>();
				parseJsonToMap(districtMapJson, districtPlateTmp);
				districtStreet.put(district, districtPlateTmp);
			}

		}

		if (json.has("price_rent")) {
			price_rent = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("price_rent"), price_rent);
		}

		if (json.has("buildarea")) {
			buildarea = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("buildarea"), buildarea);
		}

		if (json.has("price_sell")) {
			price_sell = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("price_sell"), price_sell);
		}

		if (json.has("price_office")) {
			price_office = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("price_office"), price_office);
		}
		if (json.has("price_stores")) {
			price_stores = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("price_stores"), price_stores);
		}

		if (json.has("rent_order")) {
			rent_order = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("rent_order"), rent_order);
		}

		if (json.has("sell_order")) {
			sell_order = new LinkedHashMap<String, String>();
			parseJsonToMap(json.getAsJsonObject("sell_order"), sell_order);
		}

	}

	/**
	 * Compares value with the map keys, not the values, and returns the matching entry's value. It
	 * returns null when nothing matches or when value is null. On a map from parseJsonToMap
	 * holding {"A":"1"}, the input "A" gives "1". A null map throws NullPointerException.
	 */
	public static String parseValueToKey2(Map<String, String> map, String value) {
		String result = null;

		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (entry.getKey().equals(value)) {
				result = entry.getValue();
				break;
			}
		}

		return result;
	}

	/**
	 * Compares value with the map values and returns the key of the first match in iteration
	 * order, or null when nothing matches. On {"A":"1"}, the value "1" gives "A". An entry whose
	 * value is null throws NullPointerException from equals.
	 */
	public static String parseValueToKey(Map<String, String> map, String value) {
		String key = null;
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (entry.getValue().equals(value)) {
				key = entry.getKey();
				break;
			}
		}
		return key;
	}

	/**
	 * Returns the first index whose element equals value; a null array or no match gives 0. A
	 * result of 0 therefore does not tell a match in the first slot from no match. A null element
	 * throws NullPointerException. For example, {"x","y"} with "y" gives 1, and with "z" gives 0.
	 */
	public static int parseValueToIndex(String[] arrays, String value) {
		if (arrays != null) {
			for (int i = 0; i < arrays.length; i++) {
				if (arrays[i].equals(value)) {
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
	 * Returns the array itself, so changes made through it show in this object.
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

	/**
	 * Outer keys are the "plate" keys in JSON order, and each inner map is reversed like the flat
	 * sections.
	 */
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
