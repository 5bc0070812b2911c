/*
 * Application base that, in onCreate, builds the shared core objects the rest of the app reads
 * through getters: the CorePreferences instance, a disk cache, the device id, the app version and
 * the typed HTTP API from the subclass's instanceApi. Subclasses fix the API type T and supply
 * instanceApi and getCityName. The image-loading and first-use flags are stored through
 * sharedPrefsUtil, so they work only after onCreate has run. Location and digest are plain fields
 * that callers set.
 */
package com.jalrarix.core.application;

import android.location.Location;

import com.baidu.mapapi.SDKInitializer;
import com.jalrarix.core.action.ActionTag;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.http.BaseHttpAPI;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.core.util.PackageUtil;
import com.jalrarix.core.util.appoptimizer.MemoryOptimizer;
import com.jalrarix.core.util.store.BaseDiskCache;
import com.jalrarix.core.util.store.CacheDBService;
import com.jalrarix.core.util.store.DiskCache;
import com.jalrarix.core.util.store.NullDiskCache;
import com.jalrarix.core.util.store.SharedPreferencesUtil;
import com.lanberen.tmbaseuilibrary.app.MTApplication;

/**
 * 应用程序的基类，其作用为初始化、存储核心的对象如设备号，网络参数等等.
 * 
 */
public abstract class BaseApplication<T extends BaseHttpAPI> extends MTApplication {
    public static int pageNation = 1;

    public CorePreferences AppCore;
    /**
     * The deviceId. 设备号
     */
    private String deviceId;

    /**
     * The version. 版本
     */
    private String version;

    /**
     * The location. 地址
     */
    protected Location location;

    /**
     * The diskcache. 磁盘缓存
     */
    protected DiskCache diskcache;

    /**
     * The SharedPreferencesUtil.
     */
    protected SharedPreferencesUtil sharedPrefsUtil;

    private final String KEY_ENABLE_IMG = "KEY_ENABLE_IMG";
    private final String KEY_FIRST_USE = "KEY_FIRST_USE";


    protected T api;
    private String digest;

    public BaseApplication() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loaded first because its core config supplies the app tag used below, both for the cache
        // directory and for ActionTag.
        AppCore = CorePreferences.getInstance(this);
        new MemoryOptimizer().optimize();// 优化内存

        sharedPrefsUtil = new SharedPreferencesUtil(this);
        String SDCard_dir = null;
        // With external storage mounted, the cache root is the config's app tag; otherwise it is
        // the app's internal cache directory. Both cases use the "cache" name.
        if (FileUtil.isSDCARDMounted()) {// 判断SD卡是否挂上
            SDCard_dir = AppCore.getCoreConfig().getAppTag();
            diskcache = new BaseDiskCache(SDCard_dir, "cache");
        } else {
            diskcache = new BaseDiskCache(getCacheDir().getPath(), "cache");
        }

        // If the chosen cache reports it is not aviable, a NullDiskCache replaces it, so
        // getDiskCache hands out a non-null cache after onCreate.
        if (!diskcache.aviable()) {
            diskcache = new NullDiskCache();
        }

        setDeviceId(DeviceUtil.getDeviceId(this));
        setVersion(PackageUtil.getVersion(this));

        // Runs after the device id and version are set, so a subclass's instanceApi can already
        // read them through the getters.
        api = instanceApi();

        SDKInitializer.initialize(getApplicationContext());
        ActionTag.initTags(AppCore.getCoreConfig().getAppTag());
    }



    public CacheDBService getCacheService() {
        return CacheDBService.getInstance(this);
    }


    public String getDeviceIdString() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public DiskCache getDiskCache() {
        return diskcache;
    }


    protected abstract T instanceApi();

    public T getApi() {
        return api;
    }


    public void enableImg(boolean isEnable) {
        sharedPrefsUtil.putBoolean(KEY_ENABLE_IMG, isEnable);
    }

    public boolean isEnableImg() {
        // Defaults to true when no choice has been stored.
        return sharedPrefsUtil.getBoolean(KEY_ENABLE_IMG, true);
    }

    public boolean isFirst() {
        // Reports true until a false value is stored under KEY_FIRST_USE.
        return sharedPrefsUtil.getBoolean(KEY_FIRST_USE, true);
    }


    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }


    public abstract String getCityName();
}
