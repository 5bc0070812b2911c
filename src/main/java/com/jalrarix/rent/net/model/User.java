/*
 * Holds the signed-in agent as returned by the login and auth calls, from identity and contact
 * fields to bean balance, credit, level progress and package expiry. Most fields are read-only;
 * only city and houseBean have setters, so any local change after sign-in is limited to those two
 * fields.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * The signed-in agent, as the login and auth calls return it.
 */
public class User extends BaseBean {
	private String uid;
	private String scode;
	private String username;
	private String truename;
	private String telno;
	private String city;
	private String imid_str;
	private String smallphoto;
	private String agentname;
	/**
	 * An int count, unlike most fields here, and one of the only two with a setter.
	 */
	private int houseBean;
	private int credit;
	private String level;
	private String nextLevel;
	/**
	 * An int; no unit or range is checked here.
	 */
	private int levelWidth;
	/**
	 * A float, so fractional star levels such as 3.5 are kept.
	 */
	private float starlevel;
	private int upgrade_day;
	private int next_update_day;
	private String master_name;
	private String master_telno;
	private String package_name;
	/**
	 * A long, kept as sent without any unit conversion.
	 */
	private long expiredate;
	private int days;
	/**
	 * A string rather than a list or flag; callers must compare its text.
	 */
	private String allow_infotype;
	/**
	 * A string rather than a boolean, so checks must compare its text.
	 */
	private String shop_shown;
	private String shop_url;
	private String isBlocKBid;

	public String getUid() {
		return uid;
	}

	public String getScode() {
		return scode;
	}

	public String getUsername() {
		return username;
	}

	public String getTruename() {
		return truename;
	}

	public String getTelno() {
		return telno;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getImid_str() {
		return imid_str;
	}

	public String getSmallphoto() {
		return smallphoto;
	}

	public String getAgentname() {
		return agentname;
	}

	public int getHouseBean() {
		return houseBean;
	}

	public void setHouseBean(int houseBean) {
		this.houseBean = houseBean;
	}

	public int getCredit() {
		return credit;
	}

	public String getLevel() {
		return level;
	}

	public String getNextLevel() {
		return nextLevel;
	}

	public int getLevelWidth() {
		return levelWidth;
	}

	public float getStarlevel() {
		return starlevel;
	}

	public int getUpgrade_day() {
		return upgrade_day;
	}

	public int getNext_update_day() {
		return next_update_day;
	}

	public String getMaster_name() {
		return master_name;
	}

	public String getMaster_telno() {
		return master_telno;
	}

	public String getPackage_name() {
		return package_name;
	}

	public long getExpiredate() {
		return expiredate;
	}

	public int getDays() {
		return days;
	}

	public String getAllow_infotype() {
		return allow_infotype;
	}

	public String getShop_shown() {
		return shop_shown;
	}

	public String getShop_url() {
		return shop_url;
	}

	public String getIsBlocKBid() {
		return isBlocKBid;
	}
}
