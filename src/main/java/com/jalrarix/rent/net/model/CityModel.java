package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Open city: pinyin name, display name and service phone.
 */
public class CityModel extends BaseBean {
	private String city_py;
	private String cityname;
	private String phone;

	public String getCity_py() {
		return city_py;
	}

	public String getCityname() {
		return cityname;
	}

	public String getPhone() {
		return phone;
	}
}
