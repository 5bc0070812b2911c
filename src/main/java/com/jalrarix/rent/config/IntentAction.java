package com.jalrarix.rent.config;

/**
 * Holds one shared intent action string, Fragment.
 */
public class IntentAction {
	public final static String Fragment ="com.jalrarix.intent.action.Fragment";
	
}
