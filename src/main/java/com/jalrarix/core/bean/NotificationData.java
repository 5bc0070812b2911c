package com.jalrarix.core.bean;

/**
 * A push message as it arrives: its id, title, text and the uri it opens.
 */
public class NotificationData extends BaseBean {
	private String id;
	private String title;
	private String message;
	private String uri;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getUri() {
		return uri;
	}
}
