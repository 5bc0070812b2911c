package com.jalrarix.rent.config;

/**
 * Holds the message and push service names, chosen in the static initializer from Configs.mEnv:
 * the debug names for ENV_DEBUG, the release names otherwise. The choice runs once, when the class
 * loads, so changing mEnv afterwards leaves these fields as they were.
 */
public class ApiService {
	public static String MobileMessageName;
	private static String Debug_MobileMessageName = "MobileMessageXiao";
	private static String Release_MobileMessageName = "MobileMessage";

	public static String MobilePushName;
	private static String Debug_MobilePushName = "MobilePushXiao";
	private static String Release_MobilePushName = "MobilePush";
	
	static {
		MobileMessageName = Release_MobileMessageName;
		MobilePushName = Release_MobilePushName;
		switch (Configs.mEnv) {
			case Configs.ENV_DEBUG :
				MobileMessageName = Debug_MobileMessageName;
				MobilePushName = Debug_MobilePushName;
				break;
			case Configs.ENV_RELEASE :
				MobileMessageName = Release_MobileMessageName;
				MobilePushName = Release_MobilePushName;
				break;
			default:
				break;

		}
	}
}
