package com.jalrarix.net.model;

/**
 * The update service's answer: the newest version, what it brings, where to get it and whether
 * it must be installed.
 */
public class VersionResponse {
	private int versionCode;
	private String versionName;
	private String versionDes;
	private String downloadUrl;
	private boolean forced;

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getVersionDes() {
		return versionDes;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public boolean isForced() {
		return forced;
	}
}
