package com.jalrarix.app.analyse;

/**
 * Gives the analysis what the app knows at the moment of an event.
 */
public interface GetConfig {

	/** The city the user is in. */
	String getCity();
}
