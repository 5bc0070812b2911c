/*
 * Application class that sets up app-wide services at start-up and answers the base application's
 * queries for city, device id, version, location, API object and notification target. onCreate()
 * loads the app profile and publishes the singleton before the base setup runs, then configures
 * the image loader, the utility library and push. City, dictionary and current user are read from
 * profile objects on each call rather than cached here. Only the location and the API object are
 * held as state.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import java.util.HashMap;
import com.prirator.dbhelper.PlainTextDBHelper;
import com.prirator.message.model.UserInfoRsp;
import com.jalrarix.core.application.BaseApplicationWithMapService;
import com.jalrarix.rent.config.Constants;
import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.api.HttpApi;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.sdk.util.DeviceUUID;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class RentApp extends BaseApplicationWithMapService<HttpApi> {

    /**
     * Public key prefixes for cached API data and for last-update times.
     */
    public final static String KEY_APICACHE = "apikey_";
    public final static String KEY_LAST_TIME = "last_time_";
    private final static String TAG = "HouseApp";

    /**
     * Static, so one HttpApi is kept for the whole process; instanceApi() creates it lazily.
     */
    private static HttpApi api;

    private static RentApp instance;

    static {
        try {
            Class.forName("com.jalrarix.sdk.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until onCreate() has assigned the instance.
     */
    public static RentApp getInstance() {
        return instance;
    }

    public AppProfile mAppProfile;

    @Override
    public void onCreate() {
        // The profile is loaded and instance is set before super.onCreate(). Code run by the base
        // setup can therefore already reach getInstance() and mAppProfile.
        mAppProfile = AppProfile.getProfile(this);
        mAppProfile.init();
        instance = this;
        super.onCreate();
        //初始化图片加载库
        initImageLoader();

        // 初始化工具类
        Utils.init(this);

        // Push debug mode is switched on and the push client is started on every launch.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

    }

    @Override
    public Intent getNotificationIntent(String UserId) {
        // Builds the intent that opens a chat with the given user, taking the avatar and name from
        // the local friend store. With no stored record the extras are empty strings and head type
        // 0 rather than missing, so the receiver can read them unconditionally.
        UserInfoRsp userInfoRsp = PlainTextDBHelper.getInstance(this).getFriendsInfoById(UserId);
        Intent i = new Intent(this, ConversationActivity.class);
        i.putExtra("UserId", UserId);
        if (userInfoRsp != null) {
            i.putExtra("UserHeadId", userInfoRsp.getUserHeadId());
            i.putExtra("UserNickName", userInfoRsp.getUserNickName());
            i.putExtra("UserHeadType", userInfoRsp.getUserHeadType());
        } else {
            i.putExtra("UserHeadId", "");
            i.putExtra("UserNickName", "");
            i.putExtra("UserHeadType", 0);
        }
        return i;
    }

    /**
     * 初始化图片加载库
     */
    private void initImageLoader() {
        // Passes getInstance() as the context, so instance must already be set. Loader threads run
        // at NORM_PRIORITY - 2, i.e. priority 3. The newest requests are served first, disk cache
        // file names are MD5 hashes of the image URI, and only one size of each image is kept in
        // memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getInstance()).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(config);
    }

    @Override
    public String getCityName() {
        // Converts the stored city key into its display name, whereas getCity() returns the stored
        // key itself.
        return Constants.getCityShowName(AppProfile.getProfile(this).getCurrentCity());
    }

    private final HashMap<String, String> publicParams = new HashMap<String, String>();

    /** Umeng event parameters: the current city's name. */
    public HashMap<String, String> getPublicParams() {
        // The same map is returned on every call with "city" overwritten each time, so all callers
        // share it and see later updates.
        publicParams.put("city", getCityName());
        return publicParams;
    }

    public String getCity() {
        return AppProfile.getProfile(this).getCurrentCity();
    }


    public User getCurrentUser() {
        return UserProfile.getProfile(getApplicationContext()).getCurrentUser();
    }

    @Override
    public String getDeviceIdString() {
        return DeviceUUID.getDeviceUUID(this);
    }

    @Override
    public String getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "1.0" if the package's own info cannot be read.
            return "1.0";
        }
    }

    /**
     * Last location passed in through setLocation(); null until then.
     */
    private Location location;

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }


    @Override
    protected HttpApi instanceApi() {
        // Creates the API object on the first request and returns the same object on every later
        // one.
        if (api == null)
        {
            synchronized (this) {
                api = new HttpApi();
            }
        }
        return api;
    }

    /**
     * Both dictionary accessors go through the stored app profile, so the dictionary persists with
     * it.
     */
    public ConfigDictionary getDictionary (){
        return AppProfile.getProfile(this).getDictionary();
    }

    public void setDictionary(ConfigDictionary dictionary){
        AppProfile.getProfile(this).setDictionary(dictionary);
    }
}
