/*
 * Notification settings object that callers fill in and hand to TMManager through
 * setNotificationConfig. It holds plain fields with getters and setters and no validation. Unset
 * values keep their Java defaults: enable, vibrate and enableBroadcast are false, icon is 0, and
 * the activity class and action string are null. needSound and needToast start as true, so they
 * stay on unless they are turned off.
 */
package com.prirator.mt.sdk;

public class NotificationConfig {
	
	private boolean enable;
	
	/**
	 * Defaults to true, unlike the other boolean flags.
	 */
	private boolean needSound = true;
	
	private boolean needToast = true;
	
	/**
	 * Held as a Class object, not an instance.
	 */
	private Class<?> notificationActivityClass;
	
	private boolean vibrate; 
	
	private int icon;
	
	private boolean enableBroadcast;
	
	/**
	 * Stored exactly as given; nothing here checks it against enableBroadcast.
	 */
	private String boardcaseAction;


	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isNeedSound() {
		return needSound;
	}

	public void setNeedSound(boolean needSound) {
		this.needSound = needSound;
	}

	public boolean isNeedToast() {
		return needToast;
	}

	public void setNeedToast(boolean needToast) {
		this.needToast = needToast;
	}

	public Class<?> getNotificationActivityClass() {
		return notificationActivityClass;
	}

	public void setNotificationActivityClass(
			Class<?> notificationActivityClass) {
		this.notificationActivityClass = notificationActivityClass;
	}

	public boolean isVibrate() {
		return vibrate;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public boolean isEnableBroadcast() {
		return enableBroadcast;
	}

	public void setEnableBroadcast(boolean enableBroadcast) {
		this.enableBroadcast = enableBroadcast;
	}

	public String getBoardcaseAction() {
		return boardcaseAction;
	}

	public void setBoardcaseAction(String boardcaseAction) {
		this.boardcaseAction = boardcaseAction;
	}
}
