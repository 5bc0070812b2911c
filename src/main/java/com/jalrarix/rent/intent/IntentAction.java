/*
 * Holds one string constant naming an intent action.
 */
package com.jalrarix.rent.intent;

public class IntentAction {

	public static final String Fragment = "com.jalrarix.intent.action.Fragment";
}
