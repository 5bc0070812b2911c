/*
 * Configuration object for the SDK that init stores on TMManager and getConfig returns. It holds
 * the app name and tag, a notification icon id, several screen classes as Class objects rather
 * than instances, and whether message content is shown. isShowMessageContent defaults to false and
 * every other field starts null or 0. No setter validates its input, so a null class or zero icon
 * is kept as given.
 */
package com.prirator.mt.sdk;

public class TMConfig {

	private String appName;

	private Class<?> mainClass;

	private Class<?> loginClass;

	private Class<?> loadingClass;

	/**
	 * Capitalised field names, so the setters below assign them without this.
	 */
	private Class<?> ShowPictureClass;

	private Class<?> UserInfoClass;

	private int notifyIcon;

	private String appTag;

	/**
	 * The setter for this flag is named setIsShowMessageContent, not setShowMessageContent.
	 */
	private boolean isShowMessageContent = false;

	public Class<?> getLoginClass() {
		return loginClass;
	}

	public void setLoginClass(Class<?> loginClass) {
		this.loginClass = loginClass;
	}

	public Class<?> getMainClass() {
		return mainClass;
	}

	public void setMainClass(Class<?> mainClass) {
		this.mainClass = mainClass;
	}

	public Class<?> getLoadingClass() {
		return loadingClass;
	}

	public void setLoadingClass(Class<?> loadingClass) {
		this.loadingClass = loadingClass;
	}

	public int getNotifyIcon() {
		return notifyIcon;
	}

	public void setNotifyIcon(int notifyIcon) {
		this.notifyIcon = notifyIcon;
	}

	public Class<?> getShowPictureClass() {
		return ShowPictureClass;
	}

	public void setShowPictureClass(Class<?> showPictureClass) {
		ShowPictureClass = showPictureClass;
	}

	public Class<?> getUserInfoClass() {
		return UserInfoClass;
	}

	public void setUserInfoClass(Class<?> userInfoClass) {
		UserInfoClass = userInfoClass;
	}

	public String getAppTag() {
		return appTag;
	}

	public void setAppTag(String appTag) {
		this.appTag = appTag;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * 是否显示消息内容
	 * 
	 * @return
	 */
	public boolean isShowMessageContent() {
		return isShowMessageContent;
	}

	public void setIsShowMessageContent(boolean isShowMessageContent) {
		this.isShowMessageContent = isShowMessageContent;
	}
}
