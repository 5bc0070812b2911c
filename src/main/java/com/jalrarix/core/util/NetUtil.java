/*
 * Reports the device's current connection as an int code and as a text label, reading the system
 * connectivity and telephony services through one shared context. getInstance creates a single
 * instance on first use and stores its context in a static field that every instance and method
 * reads. A context must have been supplied through the one-argument constructor before getImsiType
 * or getNetWorkType run. getImsiType builds on getNetWorkType, which calls isFastMobileNetwork for
 * mobile links that have no proxy.
 */
package com.jalrarix.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NetUtil {
	/**
	 * These are the codes getNetWorkType returns; -1 also covers connected types that are neither
	 * Wi-Fi nor mobile.
	 */
	public static final int NETWORKTYPE_INVALID = -2;

	public static final int NETWORKTYPE_WAP = -1;

	public static final int NETWORKTYPE_WIFI = 0;

	public static final int NETWORKTYPE_2G = 1;

	public static final int NETWORKTYPE_3G = 2;

	private static final String TAG = "NetUtil";
	private static final boolean DEBUG = false;
	private static NetUtil mInstance =null;
		/**
		 * This field is static, so each constructor call with a context replaces it for all
		 * instances, including the singleton.
		 */
		private static Context mCtx = null;

	public NetUtil(Context ctx) {
		mCtx = ctx;
	}
	public NetUtil(){
		
	}
	/**
	 * The context argument only matters on the first call; later calls return the existing
	 * instance unchanged.
	 */
	public static NetUtil getInstance(Context context) {
		if (mInstance == null)
			initInstance(context);

		return mInstance;
	}

	private static synchronized void initInstance(Context context) {
		mInstance = new NetUtil(context);
	}

	/**
	 * 获取网络类型
	 * 
	 * @return
	 */
	public String getImsiType() {
		String imstype = "未知网络";
		// Each branch may call getNetWorkType again. Any code other than no-network or Wi-Fi,
		// including WAP, falls through to the SIM check.
		if (getNetWorkType() == NETWORKTYPE_INVALID) {
			imstype = "没有网络";
		} else if (getNetWorkType() == NETWORKTYPE_WIFI) {
			imstype = "Wifi";
		} else {
			TelephonyManager iPhoneManager = (TelephonyManager) mCtx
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = iPhoneManager.getSubscriberId();
			// A null subscriber ID or an unmatched prefix keeps the default label.
			if (imsi != null) {
				if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
					imstype = "中国移动";
				} else if (imsi.startsWith("46001")) {
					imstype = "中国联通";
				} else if (imsi.startsWith("46003")) {
					imstype = "中国电信";
				}
			}
		}
		return imstype;
	}

	
	public int getNetWorkType() {
			// Starting at -1 means a connected link whose type name is neither WIFI nor MOBILE
			// returns the WAP code.
			int netType = -1;
			ConnectivityManager connectivityManager = (ConnectivityManager) mCtx
					.getSystemService(mCtx.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (networkInfo == null || !networkInfo.isConnected()) {
				return NETWORKTYPE_INVALID;
			}

			String type = networkInfo.getTypeName();

			if (type.equalsIgnoreCase("WIFI")) {
				netType = NETWORKTYPE_WIFI;
			} else if (type.equalsIgnoreCase("MOBILE")) {
				String proxyHost = android.net.Proxy.getDefaultHost();
				// A non-empty system default proxy marks the mobile link as WAP; otherwise the
				// radio technology decides between 2G and 3G.
				if (TextUtils.isEmpty(proxyHost)) {
					netType = (isFastMobileNetwork() ? NETWORKTYPE_3G
							: NETWORKTYPE_2G);
				} else {
					netType = NETWORKTYPE_WAP;
				}
			}

			return netType;
	}

	

	private boolean isFastMobileNetwork() {
			TelephonyManager telephonyManager = (TelephonyManager)mCtx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// The fast types are the EVDO variants, the HSPA family, UMTS, EHRPD and LTE. The slow
			// ones are 1xRTT, CDMA, EDGE, GPRS, iDEN, unknown, and any type not listed, through
			// default.
			switch (telephonyManager.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				return false;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				return false;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return false;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				return true;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				return true;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				return false;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				return true;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				return true;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				return true;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				return true;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				return true;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				return true;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return true;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return false;
			case TelephonyManager.NETWORK_TYPE_LTE:
				return true;
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				return false;
			default:
				return false;
			}
	}
}
