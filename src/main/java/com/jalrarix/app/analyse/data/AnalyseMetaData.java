/*
 * Holds one analytics record as plain fields. SqliteDataStore writes it to JSON with Gson, which
 * reads the private fields directly, so each field name becomes a key of the stored event.
 * Renaming a field therefore changes the stored JSON.
 */
package com.jalrarix.app.analyse.data;

/**
 * One analysis event: which app and device, what happened (type, page, data, query), when (its
 * time, from, to, end, in seconds, -1 when unknown) and where (carrier, network, city).
 */
public class AnalyseMetaData {
	private final String app;
	private final String version;
	private final int platform;
	private final String deviceId;
	private final int type;
	private final String page;
	private final long time;
	private final String data;
	private final String carrier;
	private final String screen;
	private final String model;
	private final long from;
	private final long to;
	private final String channel;
	private final String network;
	/**
	 * Not final, so setCity can fill in or change the city after the record is built.
	 */
	private String city;
	private final String os;
	private final String query;
	/**
	 * Starts at -1 and stays there until setEndtime is called, so a stored record with no end
	 * carries -1.
	 */
	private long endtime = -1;

	public AnalyseMetaData(String app, String version, int platform, String deviceId, int type, String page,
			long time, String data, String carrier, String screen, String model, long from, long to,
			String channel, String network, String city, String os, String query) {
		this.app = app;
		this.version = version;
		this.platform = platform;
		this.deviceId = deviceId;
		this.type = type;
		this.page = page;
		this.time = time;
		this.data = data;
		this.carrier = carrier;
		this.screen = screen;
		this.model = model;
		this.from = from;
		this.to = to;
		this.channel = channel;
		this.network = network;
		this.city = city;
		this.os = os;
		this.query = query;
	}

	public String getPage() {
		return page;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}
}
