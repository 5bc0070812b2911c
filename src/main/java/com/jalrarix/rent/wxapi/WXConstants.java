package com.jalrarix.rent.wxapi;

import com.jalrarix.rent.beans.Params;

/**
 * WeChat settings of the old pay helper: the app id the app registers with WeChat.
 */
public class WXConstants {
	public static final String WX_APP_ID = Params.weixinAppID;
}
