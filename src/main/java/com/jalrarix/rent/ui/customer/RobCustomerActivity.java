/*
 * Declares only constants: an action string for a customer data refresh, two type codes, and a
 * debug flag with tag.
 */
package com.jalrarix.rent.ui.customer;

public class RobCustomerActivity {

	public final static String ACTION_DATA_REFRESH = "ACTION_CUSTOMER_DATA_REFRESH";
	public final static int TYPE_RECOMMEND = 0;
	public final static int TYPE_MY = 1;

	private static final boolean DEBUG = false;
	private static final String TAG = "RobCustomerActivity";
}
