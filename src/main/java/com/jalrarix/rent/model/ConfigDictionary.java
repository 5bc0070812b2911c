/*
 * Turns one JSON dictionary response into lists of options, one list per dictionary key. The
 * constructor parses the response once. For each known key it picks one of three private parsers,
 * by the shape that key's value is expected to have: a flat object of key-value pairs, an array of
 * plain strings, or a two-level object of groups and their entries. A key missing from the
 * response becomes an empty list, so once the constructor returns no field is null until a setter
 * puts null there. Getters and setters hand out and store the list objects themselves, not copies.
 */
package com.jalrarix.rent.model;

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
 * 数据字典Bean
 */
public class ConfigDictionary extends BaseBean {
	private static final long serialVersionUID = -1766057704183637289L;
	/**
	 * 信息类型
	 */
	private List<KeyValueBean> infotype;
	/**
	 * 区域
	 */
	private List<KeyValueBean> district;
	/**
	 * 产权
	 */
	private List<KeyValueBean> mright;
	/**
	 * 装修
	 */
	private List<KeyValueBean> fitment;
	/**
	 * 售房标签
	 */
	private List<KeyValueBean> selltag;
	/**
	 * 租房标签
	 */
	private List<KeyValueBean> renttag;
	/**
	 * 出售规划-朝向
	 */
	private List<KeyValueBean> forward;
	/**
	 * 求租-格局
	 */
	private List<KeyValueBean> renttype;
	/**
	 * 租房-出租期限
	 */
	private List<KeyValueBean> rentday;
	/**
	 * 租房-预算单位？
	 */
	private List<KeyValueBean> priceunit;
	/**
	 * 商铺-预算单位？
	 */
	private List<KeyValueBean> shoppriceunit;
	/**
	 * 厂房-预算单位？
	 */
	private List<KeyValueBean> factorypriceunit;
	/**
	 * 求租付款方式
	 */
	private List<KeyValueBean> payment;
	/**
	 * 出售规划-年限
	 */
	private List<KeyValueBean> priceterm;
	/**
	 * 出租规划-年限（商铺厂房）
	 */
	private List<KeyValueBean> priceterm_r;
	/**
	 * 出售规划-单价 总价 ？
	 */
	private List<KeyValueBean> pricetype;
	/**
	 * 照片顺序？
	 */
	private List<KeyValueBean> pic_sort;
	/**
	 * 求租房-个数
	 */
	private List<KeyValueBean> roomtype;

	/**
	 * Filled from the response key "plate", not "districtStreet". Each element is a group whose
	 * key and value are both the group name, and whose list holds that group's entries.
	 */
	private List<AreaBean> districtStreet;
	/**
	 * 住宅求租-预算
	 */
	private List<KeyValueBean> price_rent;
	/**
	 * 面积？
	 */
	private List<KeyValueBean> buildarea;
	/**
	 * 住宅出售-预算
	 */
	private List<KeyValueBean> price_sell;
	/**
	 * 商铺求租-预算(写字楼)
	 */
	private List<KeyValueBean> price_office;
	/**
	 * 商铺求租-预算(门市)
	 */
	private List<KeyValueBean> price_stores;
	/**
	 * 商铺类型
	 */
	private List<KeyValueBean> shoptype;
	/**
	 * 办公区域档次？
	 */
	private List<KeyValueBean> officetype;
	/**
	 * 信息来源
	 */
	private List<KeyValueBean> infofrom;
	/**
	 * 交通线
	 */
	private List<KeyValueBean> traffic_line;
	/**
	 * 售房信息排序
	 */
	private List<KeyValueBean> sell_order;
	/**
	 * 租房信息排序
	 */
	private List<KeyValueBean> rent_order;
	/**
	 * 面积
	 */
	private List<KeyValueBean> buildarea_office;
	/**
	 * Flat key-value list read from "buildarea_stores", parsed the same way as buildarea_office.
	 */
	private List<KeyValueBean> buildarea_stores;
	/**
	 * 楼层
	 */
	private List<KeyValueBean> floor;
	/**
	 * 特色
	 */
	private List<KeyValueBean> sell_feature;

	/**
	 * 租房服务费
	 */
	private List<KeyValueBean> taxonlytype;
	/**
	 * Flat key-value list read from "pic_360_category". It is the last field the constructor
	 * fills.
	 */
	private List<KeyValueBean> pic_360_category;

	/**
	 * Parses jsonResult once and fills every list field. Each block checks json.has first, so an
	 * absent key gets a new empty list instead of a parse of a missing element. Adding a
	 * dictionary key needs a field, a block here that uses the parser matching its shape, and
	 * accessors.
	 */
	public ConfigDictionary(String jsonResult) {
		// Every block below reads from this one parsed object. Each value is then rendered back to
		// text and parsed again inside the helper it is passed to.
		JsonObject json = JsonUtil.getJsonObject(jsonResult);
		if (json.has("infotype")) {
			// Every flat key goes through parseJsonToList, which returns an empty list when the
			// value is present but is not an object.
			infotype = parseJsonToList(JsonUtil.toString(json.get("infotype")));
		} else {
			infotype = new ArrayList<KeyValueBean>();
		}
		// Unlike the other keys, district is read as a JSON array. Each string in it becomes a
		// bean whose key and value are the same text.
		if (json.has("district")) {
			district = parseJsonArrayToList(JsonUtil.toString(json.get("district")));
		} else {
			district = new ArrayList<KeyValueBean>();
		}

		if (json.has("mright")) {
			mright = parseJsonToList(JsonUtil.toString(json.get("mright")));
		} else {
			mright = new ArrayList<KeyValueBean>();
		}
		if (json.has("fitment")) {
			fitment = parseJsonToList(JsonUtil.toString(json.get("fitment")));
		} else {
			fitment = new ArrayList<KeyValueBean>();
		}
		if (json.has("selltag")) {
			selltag = parseJsonToList(JsonUtil.toString(json.get("selltag")));
		} else {
			selltag = new ArrayList<KeyValueBean>();
		}
		if (json.has("renttag")) {
			renttag = parseJsonToList(JsonUtil.toString(json.get("renttag")));
		} else { 
			renttag = new ArrayList<KeyValueBean>();
		}
		if (json.has("forward")) {
			forward = parseJsonToList(JsonUtil.toString(json.get("forward")));
		} else {
			forward = new ArrayList<KeyValueBean>();
		}
		if (json.has("renttype")) {
			renttype = parseJsonToList(JsonUtil.toString(json.get("renttype")));
		} else {
			renttype = new ArrayList<KeyValueBean>();
		}
		if (json.has("rentday")) {
			rentday = parseJsonToList(JsonUtil.toString(json.get("rentday")));
		} else {
			rentday = new ArrayList<KeyValueBean>();
		}
		if (json.has("priceunit")) {
			priceunit = parseJsonToList(JsonUtil.toString(json.get("priceunit")));
		} else {
			priceunit = new ArrayList<KeyValueBean>();
		}
		if (json.has("shoppriceunit")) {
			shoppriceunit = parseJsonToList(JsonUtil.toString(json.get("shoppriceunit")));
		} else {
			shoppriceunit = new ArrayList<KeyValueBean>();
		}
		if (json.has("factorypriceunit")) {
			factorypriceunit = parseJsonToList(JsonUtil.toString(json.get("factorypriceunit")));
		} else {
			factorypriceunit = new ArrayList<KeyValueBean>();
		}
		if (json.has("payment")) {
			payment = parseJsonToList(JsonUtil.toString(json.get("payment")));
		} else {
			payment = new ArrayList<KeyValueBean>();
		}
		if (json.has("priceterm")) {
			priceterm = parseJsonToList(JsonUtil.toString(json.get("priceterm")));
		} else {
			priceterm = new ArrayList<KeyValueBean>();
		}
		if (json.has("priceterm_r")) {
			priceterm_r = parseJsonToList(JsonUtil.toString(json.get("priceterm_r")));
		} else {
			priceterm_r = new ArrayList<KeyValueBean>();
		}
		if (json.has("pricetype")) {
			pricetype = parseJsonToList(JsonUtil.toString(json.get("pricetype")));
		} else {
			pricetype = new ArrayList<KeyValueBean>();
		}
		if (json.has("pic_sort")) {
			pic_sort = parseJsonToList(JsonUtil.toString(json.get("pic_sort")));
		} else {
			pic_sort = new ArrayList<KeyValueBean>();
		}
		if (json.has("roomtype")) {
			roomtype = parseJsonToList(JsonUtil.toString(json.get("roomtype")));
		} else {
			roomtype = new ArrayList<KeyValueBean>();
		}
		// The response key "plate" feeds districtStreet through the two-level parser. For example,
		// {"A":{"11":"x"}} becomes one group "A" holding one entry keyed "11".
		if (json.has("plate")) {
			districtStreet = parseAreaJsonToList(JsonUtil.toString(json.get("plate")));
		} else {
			districtStreet = new ArrayList<AreaBean>();
		}
		if (json.has("price_rent")) {
			price_rent = parseJsonToList(JsonUtil.toString(json.get("price_rent")));
		} else {
			price_rent = new ArrayList<KeyValueBean>();
		}
		if (json.has("buildarea")) {
			buildarea = parseJsonToList(JsonUtil.toString(json.get("buildarea")));
		} else {
			buildarea = new ArrayList<KeyValueBean>();
		}
		if (json.has("price_sell")) {
			price_sell = parseJsonToList(JsonUtil.toString(json.get("price_sell")));
		} else {
			price_sell = new ArrayList<KeyValueBean>();
		}
		if (json.has("price_office")) {
			price_office = parseJsonToList(JsonUtil.toString(json.get("price_office")));
		} else {
			price_office = new ArrayList<KeyValueBean>();
		}
		if (json.has("price_stores")) {
			price_stores = parseJsonToList(JsonUtil.toString(json.get("price_stores")));
		} else {
			price_stores = new ArrayList<KeyValueBean>();
		}
		if (json.has("shoptype")) {
			shoptype = parseJsonToList(JsonUtil.toString(json.get("shoptype")));
		} else {
			shoptype = new ArrayList<KeyValueBean>();
		}
		if (json.has("officetype")) {
			officetype = parseJsonToList(JsonUtil.toString(json.get("officetype")));
		} else {
			officetype = new ArrayList<KeyValueBean>();
		}
		if (json.has("infofrom")) {
			infofrom = parseJsonToList(JsonUtil.toString(json.get("infofrom")));
		} else {
			infofrom = new ArrayList<KeyValueBean>();
		}
		if (json.has("traffic_line")) {
			traffic_line = parseJsonToList(JsonUtil.toString(json.get("traffic_line")));
		} else {
			traffic_line = new ArrayList<KeyValueBean>();
		}
		if (json.has("sell_order")) {
			sell_order = parseJsonToList(JsonUtil.toString(json.get("sell_order")));
		} else {
			sell_order = new ArrayList<KeyValueBean>();
		}
		if (json.has("rent_order")) {
			rent_order = parseJsonToList(JsonUtil.toString(json.get("rent_order")));
		} else {
			rent_order = new ArrayList<KeyValueBean>();
		}
		if (json.has("buildarea_office")) {
			buildarea_office = parseJsonToList(JsonUtil.toString(json.get("buildarea_office")));
		} else {
			buildarea_office = new ArrayList<KeyValueBean>();
		}
		if (json.has("buildarea_stores")) {
			buildarea_stores = parseJsonToList(JsonUtil.toString(json.get("buildarea_stores")));
		} else {
			buildarea_stores = new ArrayList<KeyValueBean>();
		}
		if (json.has("floor")) {
			floor = parseJsonToList(JsonUtil.toString(json.get("floor")));
		} else {
			floor = new ArrayList<KeyValueBean>();
		}
		if (json.has("sell_feature")) {
			sell_feature = parseJsonToList(JsonUtil.toString(json.get("sell_feature")));
		} else {
			sell_feature = new ArrayList<KeyValueBean>();
		}
		if (json.has("taxonlytype")) {
			taxonlytype = parseJsonToList(JsonUtil.toString(json.get("taxonlytype")));
		} else {
			taxonlytype = new ArrayList<KeyValueBean>();
		}
		if (json.has("pic_360_category")) {
			pic_360_category = parseJsonToList(JsonUtil.toString(json.get("pic_360_category")));
		} else {
			pic_360_category = new ArrayList<KeyValueBean>();
		}
	}

	/**
	 * Returns the stored list itself, so any change a caller makes to it is seen by every later
	 * reader of this dictionary.
	 */
	public List<KeyValueBean> getInfotype() {
		return infotype;
	}

	/**
	 * Stores the given list as is. Passing null here undoes the non-null state the constructor
	 * sets up.
	 */
	public void setInfotype(List<KeyValueBean> infotype) {
		this.infotype = infotype;
	}

	/**
	 * Entries here have identical key and value, because district is built from an array of
	 * strings.
	 */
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
	 * Each returned group carries its entries in its own list; parseAreaJsonToList describes how
	 * they are built.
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
	 * Turns a JSON object such as {"1":"a","2":"b"} into two beans keyed "1" and "2". Each bean's
	 * value is the member rendered by JsonUtil.toString, and the beans follow the order in which
	 * Gson's JsonObject iterates its members.
	 */
	private List<KeyValueBean> parseJsonToList(String jsonStr) {
		List<KeyValueBean> list = new ArrayList<KeyValueBean>();
		// Empty or null text gives an empty list, the same result the constructor uses for a
		// missing key.
		if (!TextUtils.isEmpty(jsonStr)) {
			// Only text starting with "{" is parsed. An array such as "[...]" or a bare value
			// falls through and yields an empty list, so that key ends up with no options rather
			// than an exception.
			if (jsonStr.startsWith("{")) {
				JsonObject json = JsonUtil.getJsonObject(jsonStr);
				for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
					KeyValueBean bean = new KeyValueBean();
					bean.setKey(entry.getKey());
					bean.setValue(JsonUtil.toString(entry.getValue()));
					list.add(bean);
				}
			}
		}
		return list;
	}

	/**
	 * Builds one bean per array element and uses the element's text as both key and value. For
	 * example, ["A","B"] gives A/A and B/B, in array order.
	 */
	private List<KeyValueBean> parseJsonArrayToList(String jsonStr) {
		List<KeyValueBean> list = new ArrayList<KeyValueBean>();
		// Empty or null text gives an empty list without any parsing.
		if (!TextUtils.isEmpty(jsonStr)) {
			JsonArray jsonArray = JsonUtil.getJsonArray(jsonStr);
			for (int i = 0; i < jsonArray.size(); i++) {
				KeyValueBean bean = new KeyValueBean();
				bean.setKey(JsonUtil.toString(jsonArray.get(i)));
				bean.setValue(JsonUtil.toString(jsonArray.get(i)));
				list.add(bean);
			}
		}
		return list;
	}

	/**
	 * Reads a two-level object. Each outer member becomes a group bean whose key and value are
	 * both the member name. Each inner member becomes a child bean keyed by its name, with its
	 * value as text.
	 */
	private List<AreaBean> parseAreaJsonToList(String jsonStr) {
		List<AreaBean> list = new ArrayList<AreaBean>();
		if (!TextUtils.isEmpty(jsonStr)) {
			// Unlike parseJsonToList, this method does not check for a leading "{" before parsing.
			JsonObject json = JsonUtil.getJsonObject(jsonStr);
			for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
				AreaBean bean = new AreaBean();
				bean.setKey(entry.getKey());
				// The group's value repeats its key because the outer member's value is the nested
				// object, and that object's members go into the child list instead.
				bean.setValue(entry.getKey());
				List<AreaBean> itemList = new ArrayList<AreaBean>();
				// The nested value is rendered back to text and parsed again as an object, so each
				// outer member is expected to hold an object.
				JsonObject itemJson = JsonUtil.getJsonObject(JsonUtil.toString(entry.getValue()));
				for (Map.Entry<String, JsonElement> itemEntry : itemJson.entrySet()) {
					AreaBean item = new AreaBean();
					item.setKey(itemEntry.getKey());
					item.setValue(JsonUtil.toString(itemEntry.getValue()));
					itemList.add(item);
				}
				// Children are attached after the inner loop, so a group whose inner object is
				// empty still appears, with an empty list.
				bean.setList(itemList);
				list.add(bean);
			}
		}
		return list;
	}

	/**
	 * Returns the live list read from "taxonlytype", which is empty if the response lacked that
	 * key.
	 */
	public List<KeyValueBean> getTaxonlytype() {
		return taxonlytype;
	}

	public void setTaxonlytype(List<KeyValueBean> taxonlytype) {
		this.taxonlytype = taxonlytype;
	}

	/**
	 * Returns the live list read from "pic_360_category", which is empty if the response lacked
	 * that key.
	 */
	public List<KeyValueBean> getPic_360_category() {
		return pic_360_category;
	}

	public void setPic_360_category(List<KeyValueBean> pic_360_category) {
		this.pic_360_category = pic_360_category;
	}

}
