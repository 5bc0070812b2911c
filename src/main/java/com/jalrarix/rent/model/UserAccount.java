package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * An account that signed in on this device (history_account table).
 */
public class UserAccount extends BaseBean {
	public String username;
	public String password;
	public String city;
	public long login_time;
}
