package com.jalrarix.app.analyse.data;

import android.app.Activity;

/**
 * An open page: its name, its screen (none for a page opened by name) and its event.
 */
public class PageRecord {
	private final String pageName;
	private final Activity context;
	private final AnalyseMetaData metaData;

	public PageRecord(String pageName, Activity context, AnalyseMetaData metaData) {
		this.pageName = pageName;
		this.context = context;
		this.metaData = metaData;
	}

	public String getPageName() {
		return pageName;
	}

	public Activity getContext() {
		return context;
	}

	public AnalyseMetaData getMetaData() {
		return metaData;
	}
}
