/*
 * Holds app-wide settings in the default SharedPreferences and runs a one-time setup step for each
 * installed version, which may wipe local data after an upgrade. getProfile creates one cached
 * instance, while the preferences handle, current city, config dictionary and init flag live in
 * static fields shared by all instances. init() compares the stored version code with the
 * installed one, calls onUpgrade when the installed code is newer, then records the new code and a
 * per-version init flag so the setup runs once per version. The config dictionary is read from
 * memory, then from the pojo cache, and only then from the server, whose result setDictionary
 * writes back to the cache.
 */
package com.jalrarix.rent.profile;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.booter.BooterReceiver;
import com.jalrarix.rent.model.ConfigDictionary;
import com.jalrarix.rent.sqlite.dao.PojoCacheDao;
import com.jalrarix.sdk.util.DataCleanUtils;
import com.jalrarix.sdk.util.PackageUtils;

public class AppProfile {
	
	/**
	 * Preference keys are prefixed with this class's path, which keeps them apart from other keys
	 * in the shared default preferences file.
	 */
	public final static String Preferences_Boolean_IsFirst = "com.jalrarix.rent.profile.AppProfile.Preferences_Boolean_IsFirst";
	public final static String Preferences_Boolean_EnablePush = "com.jalrarix.rent.profile.AppProfile.Preferences_Boolean_EnablePush";
	public final static String Preferences_String_CurrentCity = "com.jalrarix.rent.profile.AppProfile.Preferences_String_CurrentCity";
	public final static String Preferences_Boolean_SaveHistoryAccount = "com.jalrarix.rent.profile.AppProfile.Preferences_Boolean_SaveHistoryAccount";
	/**
	 * init() appends "_" and the installed version code to this key, so each version gets its own
	 * flag; for example, code 312 checks "..._Is_Init_312".
	 */
	public final static String Preferences_Boolean_Current_Verison_Is_Init = "com.jalrarix.rent.profile.AppProfile.Preferences_Boolean_Current_Verison_Is_Init";
	public final static String Preferences_Int_Current_Verison_Code = "com.jalrarix.rent.profile.AppProfile.Preferences_Int_Current_Verison_Code";
	
	public static final int PageSize = 20;	
	
	private static final String Im_File_Server_Release = "http://im.rentapp.example:8282/im-server/file_api.do";
	private static final String Im_File_Server_Test = "http://im.rentapp.example:8484/im-server/file_api.do";
	public static final String Im_Host_Release = "im.rentapp.example";
	public static final String Im_Host_Test = "im.rentapp.example";
	public static final int Im_Port_Release = 6222;
	public static final int Im_Port_Test = 7222;
	
	/**
	 * These start at the release values; being public and non-final, they can be reassigned
	 * elsewhere, and nothing in this file does so.
	 */
	public static String Im_Host = Im_Host_Release;
	public static int Im_Port = Im_Port_Release;
	public static String IM_UPLOAD_URL = Im_File_Server_Release;
	
	private final static String TAG = "AppProfile";
	
	private static final boolean DEBUG = false;
		
	private Context mContext;
	
	private static ConfigDictionary mDictionary;
	/**
	 * Static, so every instance shares one preferences handle; the constructor creates it only
	 * when it is still null.
	 */
	private static SharedPreferences mPreferences;

	/**
	 * In-memory copy of the city; getCurrentCity goes back to preferences only while this is null
	 * or empty.
	 */
	private static String mCurrentCity;
	
	private static boolean mIsInit;
	
	private static AppProfile appProfile;

	public static final String SysIM = "house365";
	public static final String SysIM_Subject_Spike = "12";
	public static final String Silent_Account = "";
	/**
	 * Matches a string that starts with SysIM, "@", a domain of word characters and dots, and an
	 * optional "/resource" part, or a string that ends with SysIM.
	 */
	public static final String SysIM_RegEx = "^(" + SysIM + "@[\\w.]+(/\\w+)?)|" + SysIM + "$";
	
	public AppProfile(Context context) {
		mContext = context;
		if (mPreferences == null) {
			mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		}
	}
	
	public void init(){		

		Log.v(TAG, "init()");
		
		// The installed version code feeds the per-version init key, so the block below runs at
		// most once for each version.
		int newVersion = PackageUtils.getLocalVersionCode(mContext);
		String Preferences_Boolean_Current_Verison_Is_Init = AppProfile.Preferences_Boolean_Current_Verison_Is_Init + "_" + newVersion;
		
		mIsInit = mPreferences.getBoolean(Preferences_Boolean_Current_Verison_Is_Init, false);
		if (mIsInit == false && mContext != null) {
			
			// -1 is the default meaning no version code has been stored yet.
			int oldVersion = mPreferences.getInt(Preferences_Int_Current_Verison_Code, -1);

			if (oldVersion == -1) {
				// 没有记录过版本号时，由兼容类判断是否为升级安装
				BasePackageInfoCompat IMPL = new BasePackageInfoCompat(mContext);
				if (IMPL.isUpgrade()) {
					onUpgrade(mContext, oldVersion, newVersion);
					// onUpgrade may clear the SharedPreferences files, so the handle is fetched
					// again before the new version code is written.
					mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
				}
				mPreferences.edit().putInt(AppProfile.Preferences_Int_Current_Verison_Code, newVersion).commit();
			} else if (newVersion > oldVersion) {
				onUpgrade(mContext, oldVersion, newVersion);
				mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
				mPreferences.edit().putInt(AppProfile.Preferences_Int_Current_Verison_Code, newVersion).commit();
			}
			mIsInit = true;
			// The flag is written last under the version-specific key, so later init() calls for
			// the same version stop at the read above.
			mPreferences.edit().putBoolean(Preferences_Boolean_Current_Verison_Is_Init, mIsInit).commit();
		}		
	}
	
	/**
	 * 更新版本时执行
	 */
	public void onUpgrade(Context context, int oldVersion, int newVersion) {
		Log.v(TAG, "onUpgrade(context, oldVersion=" + oldVersion + ", newVersion="+newVersion + ")");
		// Any failure during cleanup is swallowed, so init() still records the version code and
		// the flag.
		try {
			// -1 also satisfies < 300, so an unknown version gets the full wipe of files,
			// databases, cache and preferences; codes 300 to 310 lose only files and cache; 311
			// and up keep everything.
			if (oldVersion == -1 || oldVersion < 300) {
				DataCleanUtils.cleanFiles(context);
				DataCleanUtils.cleanDatabases(context);
				DataCleanUtils.cleanInternalCache(context);
				DataCleanUtils.cleanSharedPreference(context);
			} else if (oldVersion < 311) {
				DataCleanUtils.cleanFiles(context);
				DataCleanUtils.cleanInternalCache(context);
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Creates the instance lazily; the context from the first call is kept and later contexts are
	 * ignored.
	 */
	public static AppProfile getProfile(Context context){
		if (appProfile == null) {
			appProfile = new AppProfile(context);
		}
		return appProfile;
	}
	
	/**
	 * 标记为不是第一次开启
	 */
	public void setFirst(){
		 // isFirst reads true until this writes false.
		 mPreferences.edit().putBoolean(Preferences_Boolean_IsFirst, false).commit();
	}
	
	/**
	 * 判断是否第一次开启应用
	 */
	public boolean isFirst(){
		return mPreferences.getBoolean(Preferences_Boolean_IsFirst, true);		
	}
		
	/**
	 * Stores the choice, then enables or disables the boot receiver component to match;
	 * DONT_KILL_APP keeps the process alive while the component state changes. Any failure here is
	 * only printed, and the preference stays written.
	 */
	public void setEnablePush(boolean isEnable){
		mPreferences.edit().putBoolean(Preferences_Boolean_EnablePush, isEnable).commit();
		
		try {
			PackageManager pkgMgr = mContext.getPackageManager();
			ComponentName bootReceiver = new ComponentName(mContext, BooterReceiver.class);			
			pkgMgr.getComponentEnabledSetting(bootReceiver);
			if (isEnable == true) {
				pkgMgr.setComponentEnabledSetting(bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
			} else {
				pkgMgr.setComponentEnabledSetting(bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns the cached city if present; otherwise reads the preference, defaulting to "nj", and
	 * caches the result.
	 */
	public String getCurrentCity(){
		if (mCurrentCity!=null && !"".equals(mCurrentCity)) {
			return mCurrentCity;
		}
		mCurrentCity = mPreferences.getString(Preferences_String_CurrentCity, "nj");
		return mCurrentCity;	
	}
	
	/**
	 * A null or empty city falls back to the same "nj" default that getCurrentCity uses; both
	 * memory and preferences are updated.
	 */
	public void setCurrentCity(String city){
		if (city == null || city.equals("")) {
			city = "nj";
		}
		mCurrentCity = city;
		mPreferences.edit().putString(Preferences_String_CurrentCity, city).commit();
	}
	
	/**
	 * Defaults to true when setEnablePush has never been called.
	 */
	public boolean isEnablePush(boolean isEnable){
		return mPreferences.getBoolean(Preferences_Boolean_EnablePush, true);		
	}
	
	public boolean isSaveHistoryAccount() {
		return mPreferences.getBoolean(Preferences_Boolean_SaveHistoryAccount, true);		
	}

	/**
	 * Lookup order is the static field, then the "ConfigDictionary" cache row, then a blocking
	 * server call on the caller's thread. Returns null when the server call throws any of the four
	 * caught exceptions.
	 */
	public ConfigDictionary getDictionary() {
		if(mDictionary != null){
			return mDictionary;
		}else{
			PojoCacheDao dao = new PojoCacheDao(mContext);
			ConfigDictionary dic = dao.select("ConfigDictionary", ConfigDictionary.class);
			if(dic != null){
				mDictionary = dic;
				return mDictionary;
			}else{				
				Log.w(TAG, "ConfigDictionary is NULL.There is no better way to get only temporary to server, May cause ANR");
				
				try {
					mDictionary = RentApp.getInstance().getApi().getBaseConfigInfo();
					setDictionary(mDictionary);
					return mDictionary;
				} catch (JsonParseException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (HtppApiException e) {
					e.printStackTrace();
				} catch (NetworkUnavailableException e) {
					e.printStackTrace();
				}
				
			}			
		}		
		return null;
	}
	
	/**
	 * Updates memory and persists under the same cache key that getDictionary reads.
	 */
	public void setDictionary(ConfigDictionary dic) {
		mDictionary = dic;		
		PojoCacheDao dao = new PojoCacheDao(mContext);
		dao.insertOrUpdate("ConfigDictionary", dic);
	}
	
	/**
	 * The default implementation always reports that the install is not an upgrade.
	 */
	public static class BasePackageInfoCompat {
		protected Context mContext;

		public BasePackageInfoCompat(Context context) {
			mContext = context;
		}

		public boolean isUpgrade() {
			return false;
		}
	}
	
	@TargetApi(9)
	public static class GBPackageInfoCompat extends BasePackageInfoCompat {

		public GBPackageInfoCompat(Context context) {
			super(context);
		}

		/**
		 * On API 9 and later, compares the package's update time with its first install time; for
		 * example, installed at 1000 and updated at 5000 gives true. Any exception leaves the
		 * result false.
		 */
		@Override
		public boolean isUpgrade() {
			boolean isUpgrade = false;
			PackageManager pm = mContext.getPackageManager();
			try {
				PackageInfo pInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
				// API9
				long firstInstallTime = pInfo.firstInstallTime;
				long lastUpdateTime = pInfo.lastUpdateTime;
				isUpgrade = (lastUpdateTime > firstInstallTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return isUpgrade;
		}
	}

}
