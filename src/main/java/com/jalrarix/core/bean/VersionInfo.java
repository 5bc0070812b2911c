package com.jalrarix.core.bean;

/**
 * A released version of the app: its code and name, what changed, and where its apk is.
 */
public class VersionInfo extends BaseBean {
	public int versionCode;
	public String versionName;
	public String versionNote;
	public String apkFileUrl;

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionNote() {
		return versionNote;
	}

	public String getApkFileUrl() {
		return apkFileUrl;
	}
}
