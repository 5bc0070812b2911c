/*
 * Holds a tree of configuration values: int switches, rule and text strings, string arrays, and
 * nested beans and Tag_val lists, each with a getter and setter pair. Apart from
 * setCurrent_timestamp, which turns a given time into a clock offset, every setter assigns its
 * argument and every getter returns the stored reference, so lists and arrays are shared with the
 * caller rather than copied. Fields without an initializer read as null or 0 until their setter
 * runs, while four int switches carry explicit defaults. AppServicesBean is the element type of
 * the app_services list.
 */
package com.jalrarix.rent.beans.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigRootBean {

	/**
	 * Nested config objects stay null until their setters run, so code reading through them, such
	 * as getHouse() followed by a call on the result, needs a null check first.
	 */
	private House house;
	private Qkh qkh;
	private GrabHouse grab_house;
	// 微店
	private int ident_switch;
	/**
	 * Has no initializer, so it reads 0 until set, and a caller cannot tell an unset value from a
	 * configured 0.
	 */
	private int weshop_switch;
	/**
	 * Uses the same Tag_val element type as tf_college_category and the tag_val lists of the
	 * category beans in this package.
	 */
	private List<Tag_val> weshop_button;
	private Sell_house_button sell_house_button;
	private Rent_house_button rent_house_button;

	/**
	 * Stored as the caller's own list; adding to the list returned by getPay_method changes this
	 * bean's value too.
	 */
	private List<String> pay_method;
	/**
	 * Reads 0 until its setter runs, which looks the same to a caller as a configured 0.
	 */
	private int bean_rate;
	/**
	 * Kept as a String, not a number, so any caller that needs arithmetic must parse it and handle
	 * null or non-numeric text itself.
	 */
	private String real_money;

	private String consult_list;
	private String cash_protocol;
	private String house_promotion;
	private String block_expert;
	private String real_house_rule;

	private String business_rule;

	private String village_explain_demo;
	private String village_explain_rule;
	
	/**
	 * Holds the offset in seconds produced by setCurrent_timestamp, not the raw value passed in.
	 */
	private String current_timestamp;
	private String vr_rule;
	private String vr_take_desc;
	private String hy_code_desc;
	private String hy_code_get_desc;
	private String hy_code_get_url;

	/**
	 * Declared as the concrete ArrayList type, unlike the other list fields, so its setter accepts
	 * only an ArrayList or a subclass of it.
	 */
	private ArrayList<String> hf_code_district;

	/**
	 * Replaced as a whole by its setter and null until then; no element is validated here.
	 */
	private List<VrScoreListBean> vr_score_list;

	private String bk_rule;
	private String tkb_rule;

	private String qkh_rule;
	private String qfy_rule;
	private String housebean_rule;
	private String help_njonly_rule;
	private String entrust_rule;
	private String yqyj_page;
	private int app_polymer_pay;
	private String daily_task;
	private String news_list_url;
	private List<Tag_val> tf_college_category;
	/**
	 * These four switches keep the initializer values shown whenever their setters are never
	 * called; tkb_switch alone starts at 1 while the others start at 0.
	 */
	private int youtui_entrust =0;//是否可委托有推 【无、可委托有推】
	private int tkb_switch=1;//是否开启被看/要电话/要房源/约勘开关
	private int  copycode_switch=0;//是否开启复制PC连接开关
	private int  zsb_im_switch=0;//是否开启掌上帮他人开关
	private String sell_manage_bottom_button;
	/**
	 * The show-type arrays are stored and returned by reference, so writing an element through a
	 * getter's result changes this bean as well.
	 */
	private String[] rent_hy_pic_show_type;
	private String[] sell_hy_pic_show_type;
	private String[] rent_hy_code_show_type;
	private String[] sell_hy_code_show_type;
	/**
	 * The four must flags are Strings rather than ints like the switches above, so comparisons
	 * need string equality and a null check.
	 */
	private String rent_must_hy_pic;
	private String sell_must_hy_pic;
	private String  rent_must_hy_code;
	private String sell_must_hy_code;
	private Cep cep;
	/**
	 * An array despite the map in its name, stored and returned as the same reference with no key
	 * lookup of any kind.
	 */
	private String[] house_special_map;
	private String qr_code;
	private String cert_rule;
	private String history_customer_page_msg;

	private String xcx_esf_appid;
	private String xcx_my_package_url;
	private String buy_package_show_name;
	private String qkh_huashu;

	public String getRent_must_hy_pic() {
		return rent_must_hy_pic;
	}

	public void setRent_must_hy_pic(String rent_must_hy_pic) {
		this.rent_must_hy_pic = rent_must_hy_pic;
	}

	public String getSell_must_hy_pic() {
		return sell_must_hy_pic;
	}

	public void setSell_must_hy_pic(String sell_must_hy_pic) {
		this.sell_must_hy_pic = sell_must_hy_pic;
	}

	public String getRent_must_hy_code() {
		return rent_must_hy_code;
	}

	public void setRent_must_hy_code(String rent_must_hy_code) {
		this.rent_must_hy_code = rent_must_hy_code;
	}

	public String getSell_must_hy_code() {
		return sell_must_hy_code;
	}

	public void setSell_must_hy_code(String sell_must_hy_code) {
		this.sell_must_hy_code = sell_must_hy_code;
	}

	public String[] getRent_hy_pic_show_type() {
		return rent_hy_pic_show_type;
	}

	public void setRent_hy_pic_show_type(String[] rent_hy_pic_show_type) {
		this.rent_hy_pic_show_type = rent_hy_pic_show_type;
	}

	public String[] getSell_hy_pic_show_type() {
		return sell_hy_pic_show_type;
	}

	public void setSell_hy_pic_show_type(String[] sell_hy_pic_show_type) {
		this.sell_hy_pic_show_type = sell_hy_pic_show_type;
	}

	public String getXcx_my_package_url() {
		return xcx_my_package_url;
	}

	public void setXcx_my_package_url(String xcx_my_package_url) {
		this.xcx_my_package_url = xcx_my_package_url;
	}

	public String getXcx_esf_appid() {
		return xcx_esf_appid;
	}

	public void setXcx_esf_appid(String xcx_esf_appid) {
		this.xcx_esf_appid = xcx_esf_appid;
	}

	public String getHistory_customer_page_msg() {
		return history_customer_page_msg;
	}

	public void setHistory_customer_page_msg(String history_customer_page_msg) {
		this.history_customer_page_msg = history_customer_page_msg;
	}

	public String getCert_rule() {
		return cert_rule;
	}

	public void setCert_rule(String cert_rule) {
		this.cert_rule = cert_rule;
	}

	public String getQr_code() {
		return qr_code;
	}

	public void setQr_code(String qr_code) {
		this.qr_code = qr_code;
	}

	public String[] getHouse_special_map() {
		return house_special_map;
	}

	public void setHouse_special_map(String[] house_special_map) {
		this.house_special_map = house_special_map;
	}

	public Cep getCep() {
		return cep;
	}

	public void setCep(Cep cep) {
		this.cep = cep;
	}

	public String[] getSell_hy_code_show_type() {
		return sell_hy_code_show_type;
	}

	public void setSell_hy_code_show_type(String[] sell_hy_code_show_type) {
		this.sell_hy_code_show_type = sell_hy_code_show_type;
	}

	public String[] getRent_hy_code_show_type() {
		return rent_hy_code_show_type;
	}

	public void setRent_hy_code_show_type(String[] rent_hy_code_show_type) {
		this.rent_hy_code_show_type = rent_hy_code_show_type;
	}

	public String getHy_code_desc() {
		return hy_code_desc;
	}

	public void setHy_code_desc(String hy_code_desc) {
		this.hy_code_desc = hy_code_desc;
	}

	public String getHy_code_get_desc() {
		return hy_code_get_desc;
	}

	public void setHy_code_get_desc(String hy_code_get_desc) {
		this.hy_code_get_desc = hy_code_get_desc;
	}

	public String getHy_code_get_url() {
		return hy_code_get_url;
	}

	public void setHy_code_get_url(String hy_code_get_url) {
		this.hy_code_get_url = hy_code_get_url;
	}

	public void setHouse(House house) {
	this.house = house;
	}
	public House getHouse() {
	return this.house;
	}
	public Qkh getQkh() {
		return qkh;
	}

	public void setQkh(Qkh qkh) {
		this.qkh = qkh;
	}
	public GrabHouse getGrab_house() {
	return this.grab_house;
	}

	public void setGrab_house(GrabHouse grab_house) {
	this.grab_house = grab_house;
	}

	public void setIdent_switch(int ident_switch){
	this.ident_switch=ident_switch;
	}
	public int getIdent_switch(){
	return this.ident_switch;
	}
	public int getWeshop_switch() {
		return weshop_switch;
	}

	public void setWeshop_switch(int weshop_switch) {
		this.weshop_switch = weshop_switch;
	}

	public void setSell_house_button(Sell_house_button sell_house_button){
	this.sell_house_button=sell_house_button;
	}
	public Sell_house_button getSell_house_button(){
	return this.sell_house_button;
	}
	public void setRent_house_button(Rent_house_button rent_house_button){
	this.rent_house_button=rent_house_button;
	}
	public Rent_house_button getRent_house_button(){
	return this.rent_house_button;
	}

	public List<Tag_val> getWeshop_button() {
		return weshop_button;
	}

	public void setWeshop_button(List<Tag_val> weshop_button) {
		this.weshop_button = weshop_button;
	}

	public void setPay_method(List<String> pay_method) {
		this.pay_method = pay_method;

	}

	public List<String> getPay_method() {
		return this.pay_method;
	}

	public void setBean_rate(int bean_rate) {
		this.bean_rate = bean_rate;
	}

	public int getBean_rate() {
		return this.bean_rate;
	}

	public String getReal_money() {
		return real_money;
	}

	public void setReal_money(String real_money) {
		this.real_money = real_money;
	}

	public String getConsult_list() {
		return consult_list;
	}

	public void setConsult_list(String consult_list) {
		this.consult_list = consult_list;
	}

	public String getCash_protocol() {
		return cash_protocol;
	}

	public void setCash_protocol(String cash_protocol) {
		this.cash_protocol = cash_protocol;
	}

	public String getHouse_promotion() {
		return house_promotion;
	}

	public void setHouse_promotion(String house_promotion) {
		this.house_promotion = house_promotion;
	}

	public String getBlock_expert() {
		return block_expert;
	}

	public void setBlock_expert(String block_expert) {
		this.block_expert = block_expert;
	}

	public String getReal_house_rule() {
		return real_house_rule;
	}

	public void setReal_house_rule(String real_house_rule) {
		this.real_house_rule = real_house_rule;
	}

	public String getBusiness_rule() {
		return business_rule;
	}

	public void setBusiness_rule(String business_rule) {
		this.business_rule = business_rule;
	}

	public String getVillage_explain_demo() {
		return village_explain_demo;
	}

	public void setVillage_explain_demo(String village_explain_demo) {
		this.village_explain_demo = village_explain_demo;
	}

	public String getVillage_explain_rule() {
		return village_explain_rule;
	}

	public void setVillage_explain_rule(String village_explain_rule) {
		this.village_explain_rule = village_explain_rule;
	}

	/**
	 * Returns the offset string built by setCurrent_timestamp, or null if that setter never ran;
	 * adding it to the local epoch seconds at set time gives back the value passed in.
	 */
	public String getCurrent_timestamp() {
		return current_timestamp;
	}

	// Stores the offset in seconds between the given server time and local time
	public void setCurrent_timestamp(String timestamp) {
		// Integer division drops the local milliseconds before subtracting, so the result is whole
		// seconds: a timestamp of "5000" with currentTimeMillis 4990500 gives 5000 - 4990, stored
		// as "10", and a negative result means the given time is behind the local clock.
		// Long.parseLong throws NumberFormatException for null or non-numeric text, and the field
		// then keeps its old value.
		this.current_timestamp = (Long.parseLong(timestamp) - System.currentTimeMillis()/1000) + "";
	}

	public String getVr_rule() {
		return vr_rule;
	}

	public void setVr_rule(String vr_rule) {
		this.vr_rule = vr_rule;
	}

	public String getVr_take_desc() {
		return vr_take_desc;
	}

	public void setVr_take_desc(String vr_take_desc) {
		this.vr_take_desc = vr_take_desc;
	}

	/**
	 * Returns the stored ArrayList itself, so callers that add or remove entries change this
	 * bean's list.
	 */
	public ArrayList<String> getHf_code_district() {
		return hf_code_district;
	}

	public void setHf_code_district(ArrayList<String> hf_code_district) {
		this.hf_code_district = hf_code_district;
	}

	public List<VrScoreListBean> getVr_score_list() {
		return vr_score_list;
	}

	public void setVr_score_list(List<VrScoreListBean> vr_score_list) {
		this.vr_score_list = vr_score_list;
	}

	public String getTkb_rule() {
		return tkb_rule;
	}

	public void setTkb_rule(String tkb_rule) {
		this.tkb_rule = tkb_rule;
	}

	public String getBk_rule() {
		return bk_rule;
	}

	public void setBk_rule(String bk_rule) {
		this.bk_rule = bk_rule;
	}

	public String getQkh_rule() {
		return qkh_rule;
	}

	public void setQkh_rule(String qkh_rule) {
		this.qkh_rule = qkh_rule;
	}

	public String getQfy_rule() {
		return qfy_rule;
	}

	public void setQfy_rule(String qfy_rule) {
		this.qfy_rule = qfy_rule;
	}

	public String getHousebean_rule() {
		return housebean_rule;
	}

	public void setHousebean_rule(String housebean_rule) {
		this.housebean_rule = housebean_rule;
	}

	public String getHelp_njonly_rule() {
		return help_njonly_rule;
	}

	public void setHelp_njonly_rule(String help_njonly_rule) {
		this.help_njonly_rule = help_njonly_rule;
	}

	public String getEntrust_rule() {
		return entrust_rule;
	}

	public void setEntrust_rule(String entrust_rule) {
		this.entrust_rule = entrust_rule;
	}

	public String getYqyj_page() {
		return yqyj_page;
	}

	public void setYqyj_page(String yqyj_page) {
		this.yqyj_page = yqyj_page;
	}

	/**
	 * An int flag with no initializer, so it reads 0 until set.
	 */
	public int getApp_polymer_pay() {
		return app_polymer_pay;
	}

	public void setApp_polymer_pay(int app_polymer_pay) {
		this.app_polymer_pay = app_polymer_pay;
	}

	public String getDaily_task() {
		return daily_task;
	}

	public void setDaily_task(String daily_task) {
		this.daily_task = daily_task;
	}

	public String getNews_list_url() {
		return news_list_url;
	}

	public void setNews_list_url(String news_list_url) {
		this.news_list_url = news_list_url;
	}

	public void setTf_college_category(List<Tag_val> tf_college_category) {
		this.tf_college_category = tf_college_category;
	}

	public List<Tag_val> getTf_college_category() {
		return this.tf_college_category;
	}

	public int getYoutui_entrust() {
		return youtui_entrust;
	}

	public void setYoutui_entrust(int youtui_entrust) {
		this.youtui_entrust = youtui_entrust;
	}

	public int getTkb_switch() {
		return tkb_switch;
	}

	public void setTkb_switch(int tkb_switch) {
		this.tkb_switch = tkb_switch;
	}

	public int getCopycode_switch() {
		return copycode_switch;
	}

	public void setCopycode_switch(int copycode_switch) {
		this.copycode_switch = copycode_switch;
	}

	public int getZsb_im_switch() {
		return zsb_im_switch;
	}

	public void setZsb_im_switch(int zsb_im_switch) {
		this.zsb_im_switch = zsb_im_switch;
	}

	/**
	 * Backed by the app_services field declared just below; the accessors may come before the
	 * field in Java, and the list stays null until set.
	 */
	public List<AppServicesBean> getApp_services() {
		return app_services;
	}

	public void setApp_services(List<AppServicesBean> app_services) {
		this.app_services = app_services;
	}

	/**
	 * Declared after its accessors but initialized like any other field, to null.
	 */
	private List<AppServicesBean> app_services ;

	public String getSell_manage_bottom_button() {
		return sell_manage_bottom_button;
	}

	public void setSell_manage_bottom_button(String sell_manage_bottom_button) {
		this.sell_manage_bottom_button = sell_manage_bottom_button;
	}

	public String getBuy_package_show_name() {
		return buy_package_show_name;
	}

	public void setBuy_package_show_name(String buy_package_show_name) {
		this.buy_package_show_name = buy_package_show_name;
	}

	public String getQkh_huashu() {
		return qkh_huashu;
	}

	public void setQkh_huashu(String qkh_huashu) {
		this.qkh_huashu = qkh_huashu;
	}

	/**
	 * Static, so instances need no enclosing ConfigRootBean and hold only their own five strings,
	 * each null until set.
	 */
	public static class AppServicesBean {

		private String tag_id;
		private String tag_icon;
		private String tag_name;
		private String tag_desc;
		private String tag_button;

		public String getTag_id() {
			return tag_id;
		}

		public void setTag_id(String tag_id) {
			this.tag_id = tag_id;
		}

		public String getTag_icon() {
			return tag_icon;
		}

		public void setTag_icon(String tag_icon) {
			this.tag_icon = tag_icon;
		}

		public String getTag_name() {
			return tag_name;
		}

		public void setTag_name(String tag_name) {
			this.tag_name = tag_name;
		}

		public String getTag_desc() {
			return tag_desc;
		}

		public void setTag_desc(String tag_desc) {
			this.tag_desc = tag_desc;
		}

		public String getTag_button() {
			return tag_button;
		}

		public void setTag_button(String tag_button) {
			this.tag_button = tag_button;
		}
	}
}
