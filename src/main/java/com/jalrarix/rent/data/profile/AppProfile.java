/*
 * Keeps app-wide settings in the default SharedPreferences and a few static caches, plus constants
 * for the IM connection and paging. The preferences handle is static, set by the first constructor
 * call and shared by every instance, so an AppProfile must be built, usually through getProfile,
 * before any preference getter or setter runs. On start, init uses a per-version flag and the last
 * stored version code to decide whether onUpgrade should wipe old files, databases, cache or
 * preferences. The current city and the ConfigDictionary sit in static fields in front of their
 * stored copies, and the dictionary falls back from memory to PojoCacheDao to a blocking server
 * call.
 */
package com.jalrarix.rent.data.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.PojoCacheDao;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.util.DataCleanUtils;
import com.jalrarix.sdk.util.PackageUtils;

/**
 * 描述:新版首次启动标记
 */
public class AppProfile {
    private static final String TAG = "AppProfile";

    private Context mContext;
    /**
     * Static and created once, so every instance reads and writes the same preferences file,
     * whichever context came first.
     */
    private static SharedPreferences mPreferences;

    public AppProfile(Context context) {
        this.mContext = context;
        // A later instance built with another context keeps the preferences handle made from the
        // first one.
        if (mPreferences == null) {
            mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
    }

    private static final boolean DEBUG = false;

    public static final String SysIM = "house365";

    public static final String SysIM_Subject_Spike = "12";

    /**
     * With find(), the first branch needs the text to start with house365@, then word characters
     * or dots and an optional /word part, and the second needs it to end with house365; matches()
     * requires the whole string to fit one branch.
     */
    public static final String SysIM_RegEx = "^(house365@[\\w.]+(/\\w+)?)|house365$";

    public static final String Silent_Account = "";
    // 版本是否已运行的选项标识，变量格式为：Preferences_Boolean_Current_Verison_Is_Init_{versionCode}。versionCode为对应版
    // 本号，例如：versionCode=210，则变量名为：Preferences_Boolean_Current_Verison_Is_Init_210
    public static final String Preferences_Boolean_Current_Verison_Is_Init =
            "com.jalrarix.rent.data.profile.AppProfile.Preferences_Boolean_Current_Verison_Is_Init";
    // 最新发布的版本号标识
    public static final String Preferences_Int_Current_Verison_Code =
            "com.jalrarix.rent.data.profile.AppProfile.Preferences_Int_Current_Verison_Code";

    public static final String Preferences_String_CurrentCity =
            "com.jalrarix.rent.data.profile.AppProfile.Preferences_String_CurrentCity";

    public static final String PREFERENCES_STRING_LASTROBDATE ="com.jalrarix.rent.data.profile.AppProfile.PREFERENCES_STRING_LASTROBDATE";
    
    public static final String PREFERENCES_STRING_HASNOTICE ="com.jalrarix.rent.data.profile.AppProfile.PREFERENCES_STRING_HASNOTICE";
    
    public static final String PREFERENCES_STRING_NEWNOTICE ="com.jalrarix.rent.data.profile.AppProfile.PREFERENCES_STRING_NEWNOTICE";
    
    public static final String Preferences_Boolean_IsFirst =
            "com.jalrarix.rent.data.profile.AppProfile.Preferences_Boolean_IsFirst";

    public static final String Preferences_Boolean_EnablePush =
            "com.jalrarix.rent.data.profile.AppProfile.Preferences_Boolean_EnablePush";

    public static final String Preferences_Boolean_SaveHistoryAccount =
            "com.jalrarix.rent.data.profile.AppProfile.Preferences_Boolean_SaveHistoryAccount";

    public static final String Im_Host_Test = "mobile.example";
    public static final int Im_Port_Test = 7222;

    public static final String Im_Host_Release = "mobile.example";
    public static final int Im_Port_Release = 6222;

    /**
     * DEBUG is false, so the release host and port are picked; these fields are not final, so
     * other code can still reassign them at runtime.
     */
    public static String Im_Host = DEBUG ? Im_Host_Test : Im_Host_Release;
    public static int Im_Port = DEBUG ? Im_Port_Test : Im_Port_Release;

    private static final String Im_File_Server_Test = "http://mobile.example:8484/im-server/file_api.do";
    private static final String Im_File_Server_Release = "http://mobile.example:8282/im-server/file_api.do";
    /**
     * Picks the release upload URL for the same reason, since DEBUG is false.
     */
    public static String IM_UPLOAD_URL = DEBUG ? Im_File_Server_Test
            : Im_File_Server_Release;

    public static final int PageSize = 20;

    /**
     * Multipliers held only in memory, starting at 1; they are not written to preferences and
     * reset when the process restarts.
     */
    private double beiShu = 1;
    private double beiShuFound = 1;

    public void init() {
        Log.v(TAG, "init()");
        int versionCode = PackageUtils.getLocalVersionCode(mContext);
        // Builds one flag key per version, so for versionCode 312 the flag is stored under the
        // base key plus "_312" and each new version runs the checks once.
        String isInitKey = Preferences_Boolean_Current_Verison_Is_Init + "_" + versionCode;
        mIsInit = mPreferences.getBoolean(isInitKey, false);
        if (mIsInit == false && mContext != null) {
            // A value of -1 means no version code was ever stored, either on a fresh install or
            // because preferences were cleared.
            int lastVersionCode = mPreferences.getInt(Preferences_Int_Current_Verison_Code, -1);
            if (lastVersionCode == -1) {

                BasePackageInfoCompat pi = new BasePackageInfoCompat(mContext);
                // The base compat class always returns false here, so this path records the
                // version code without calling onUpgrade.
                if (pi.isUpgrade() == false) {
                    // 表示首次安装
                } else {
                    // 表示从历史版本升级
                    onUpgrade(mContext, lastVersionCode, versionCode);
                    // onUpgrade may call DataCleanUtils.cleanSharedPreference, so the default
                    // preferences are fetched again before the next write.
                    mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                }
                mPreferences.edit()
                        .putInt(Preferences_Int_Current_Verison_Code, versionCode)
                        .commit();
            } else {
                // Only a higher version triggers onUpgrade; for example, last 305 and now 312
                // calls onUpgrade(305, 312), while an equal or lower code only sets the init flag
                // below.
                if (versionCode > lastVersionCode) {
                    // 表示从历史版本升级
                    onUpgrade(mContext, lastVersionCode, versionCode);
                    mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                    mPreferences.edit()
                            .putInt(Preferences_Int_Current_Verison_Code, versionCode)
                            .commit();
                }
            }

            // The flag is written last, so if the process dies before this commit the same checks
            // run again on the next start.
            mIsInit = true;
            mPreferences.edit().putBoolean(isInitKey, mIsInit).commit();
        }
    }

    /**
     * Resets the notice flag, last rob push date and newest notice to their defaults; the city,
     * push setting and dictionary stay as they are.
     */
    public void logout() {
    	setHasNotice(false);
         setLastRobPushDate("");
         setNewNotice("");
    }

    public double getBeiShu() {
        return beiShu;
    }

    public void setBeiShu(double beiShu) {
        this.beiShu = beiShu;
    }

    public double getBeiShuFound() {
        return beiShuFound;
    }

    public void setBeiShuFound(double beiShuFound) {
        this.beiShuFound = beiShuFound;
    }

    /**
     * 升级时需要处理的事情。如升级时更新数据库，同时需要清理缓存
     * 
     * @param oldVersion
     *            如果为-1，表示首次安装
     * @param newVersion
     */
    public void onUpgrade(Context context, int oldVersion, int newVersion) {
        Log.v(TAG, "onUpgrade(context, oldVersion=" + oldVersion + ", newVersion=" + newVersion + ")");
        try {

            // Versions below 300, or -1, get a full wipe of files, databases, internal cache and
            // preferences; 300 to 310 lose only files and cache; 311 and above keep everything, so
            // oldVersion 305 cleans files and cache only.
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
            // cleanup failures are ignored
        }
    }

    private static AppProfile appProfile;

    /**
     * Lazy and unsynchronized; the first context passed is kept in a static field for the life of
     * the process, and later contexts are ignored.
     */
    public static AppProfile getProfile(Context context) {
        if (appProfile == null) {
            appProfile = new AppProfile(context);
        }
        return appProfile;
    }

    public void setFirst() {
        mPreferences.edit().putBoolean(Preferences_Boolean_IsFirst, false).commit();
    }

    public boolean isFirst() {
        // Reports true until setFirst has been called once, since an absent key falls back to
        // true.
        return mPreferences.getBoolean(Preferences_Boolean_IsFirst, true);
    }

    /**
     * 本地化的默认城市
     */
    private static String mCurrentCity;
    /**
     * Static, so every AppProfile shares one dictionary, and a null value sends the next
     * getDictionary call back to the cache or server.
     */
    private static ConfigDictionary mDictionary;

    public void setEnablePush(boolean enable) {
        mPreferences.edit().putBoolean(Preferences_Boolean_EnablePush, enable).commit();
    }

    public String getCurrentCity() {
        // Treats both null and an empty string as not loaded, then reads preferences with "nj" as
        // the fallback.
        if (mCurrentCity == null || "".equals(mCurrentCity)) {
            mCurrentCity = mPreferences.getString(Preferences_String_CurrentCity, "nj");
        }
        return mCurrentCity;
    }

    public void setCurrentCity(String currentCity) {
        // Null or empty input is stored as "nj", matching the fallback in getCurrentCity, so the
        // stored city is never blank.
        if (currentCity == null || currentCity.equals("")) {
            currentCity = "nj";
        }
        AppProfile.mCurrentCity = currentCity;
        mPreferences.edit().putString(Preferences_String_CurrentCity, currentCity)
                .commit();
    }

    /**
     * Static, so the init result is shared by all instances for the life of the process.
     */
    private static boolean mIsInit;

    /**
     * 
     * 描述:最近的一次抢红包推推荐的时间
     * 
     * @param date
     */
    public void setLastRobPushDate(String date) {
        mPreferences.edit().putString(PREFERENCES_STRING_LASTROBDATE, date).commit();
    }
    
    public String getLastRobPushDate(){
        return mPreferences.getString(PREFERENCES_STRING_LASTROBDATE, "");
    }

    /**
     * 标志是否有未读消息
     * 
     */
    public void setHasNotice(boolean hasnotice){
        mPreferences.edit().putBoolean(PREFERENCES_STRING_HASNOTICE, hasnotice).commit();
    }
    
    public boolean getHasNotice(){
        return mPreferences.getBoolean(PREFERENCES_STRING_HASNOTICE, false);
    }
    
    /**
     * 最新消息下标
     * 
     */
    public void setNewNotice(String newnotice){
        mPreferences.edit().putString(PREFERENCES_STRING_NEWNOTICE, newnotice).commit();
    }
    
    public String getNewNotice(){
        return mPreferences.getString(PREFERENCES_STRING_NEWNOTICE, "");
    }
    
    /**
     * 根据是否启用通知栏提示
     * 
     * @param enablePush
     * @return
     */
    public boolean isEnablePush(boolean enablePush) {
        // Reads the stored push flag, which stays true until setEnablePush(false) has been called.
        return mPreferences.getBoolean(Preferences_Boolean_EnablePush, true);
    }

    /**
     * 是否保存历史账号和密码
     * 
     * @return
     */
    public boolean isSaveHistoryAccount(){
        // An absent key counts as true, so the history account is saved by default.
        return mPreferences.getBoolean(Preferences_Boolean_SaveHistoryAccount, true);
    }
    /**
     * 描述:字典通过单例模式自己去拿，不要传了
     * 
     * @return
     */
    public ConfigDictionary getDictionary() {
        
        // load from cache
        if (mDictionary != null) return mDictionary;
        
        // try load from db cache
        PojoCacheDao cacheDao = new PojoCacheDao(mContext);
        // Keyed by the simple class name "ConfigDictionary", the same key setDictionary writes.
        mDictionary = cacheDao.select(ConfigDictionary.class.getSimpleName(), ConfigDictionary.class);
        // A hit in the database cache returns here without touching the network, and a miss leaves
        // mDictionary null.
        if (mDictionary != null) return mDictionary;
        
        // slow part, wait, wait...
        Log.w(TAG, ConfigDictionary.class.getSimpleName() + " is NULL.There is no better way to get only temporary to server, May cause ANR");
        // finally, get from server
        try {
            // Runs the server request on the calling thread, which is why the warning above
            // mentions a possible ANR on the main thread.
            mDictionary = RentApp.getInstance().getApi().getBaseConfigInfo();
            // Goes through setDictionary so the fetched dictionary is also stored by PojoCacheDao
            // for the next cold start.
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
        // Reached only after one of the four caught exceptions, leaving the cache empty so the
        // next call tries again; any other exception propagates.
        return null;
    }

    public void setDictionary(ConfigDictionary dictionary) {
        mDictionary = dictionary;
        
        // save to cache
        PojoCacheDao cacheDao = new PojoCacheDao(mContext);
        cacheDao.insertOrUpdate(ConfigDictionary.class.getSimpleName(), dictionary);
    }

    /**
     * Uses PackageInfo install and update times, which need API 9, to tell an upgrade from a fresh
     * install.
     */
    @TargetApi(9)
    public static class GBPackageInfoCompat extends BasePackageInfoCompat {
        public GBPackageInfoCompat(Context context) {
            super(context);
        }

        @Override
        public boolean isUpgrade() {
            PackageManager pm = mContext.getPackageManager();
            try {
                PackageInfo pakageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
                long firstInstallTime = pakageInfo.firstInstallTime;;
                long lastUpdateTime = pakageInfo.lastUpdateTime;
                // An update time later than the first install time means the package was replaced
                // after it was first installed; equal times mean a fresh install.
                if (lastUpdateTime > firstInstallTime) { // 升级安装
                    return true;
                }
            } catch (Exception e) {
                // Any failure in the lookup is printed and then treated as not an upgrade.
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * Base fallback whose isUpgrade always reports a fresh install; subclasses override it to
     * detect upgrades.
     */
    public static class BasePackageInfoCompat {
        protected Context mContext;

        public BasePackageInfoCompat(Context context) {
            this.mContext = context;
        }

        /**
         * 是否是升级
         * 
         * @return
         */
        public boolean isUpgrade() {
            return false;
        }
    }
}
