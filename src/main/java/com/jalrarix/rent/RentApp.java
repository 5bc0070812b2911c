/*
 * Application class that sets shared UI defaults, starts third-party SDKs, fixes storage paths and
 * counts visible activities. onCreate does setup needed in every process, but builds the Dagger
 * graph and initialises MMKV only in the main process. initSdks is a separate public step that
 * this class never calls itself; it reads the default MMKV through loadConfig, so it has to run
 * after onCreate has initialised MMKV. The start and stop lifecycle callbacks share activityCount
 * to detect moves to the foreground and background.
 */
package com.jalrarix.rent;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.google.gson.Gson;
import com.jalrarix.rent.beans.ActivityStopped;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.config.ConfigRootBean;
import com.jalrarix.rent.di.component.AppComponent;
import com.jalrarix.rent.di.component.DaggerAppComponent;
import com.jalrarix.rent.di.module.ApiModule;
import com.jalrarix.rent.di.module.AppModule;
import com.jalrarix.rent.ui.activity.im.TelAVChatActivity;
import com.jalrarix.rent.utils.OtherUtils;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.utils.UserConfig;
import com.huawei.hms.support.common.ActivityMgr;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.tortavel.params.NimInitParams;
import com.tortavel.params.NimMixPushMessageHandler;
import com.lanberen.commonlibrary.commonutils.ImagePipelineConfigUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.network.Retrofit2Utils;
import com.lanberen.commonlibrary.params.InitParams;
import com.lanberen.commonlibrary.web.util.PreloadWebView;
import com.lanberen.nimavchatlibrary.manager.BaseAVManager;
import com.lanberen.nimlibrary.manager.AuthManager;
import com.lanberen.nimlibrary.manager.UserManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class RentApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG=getClass().getSimpleName();
    public AppComponent appComponent;
    /**
     * Raw sound resource URIs, assigned in onCreate and null before it runs.
     */
    public Uri uri1;
    public Uri uri2;
    public Uri uri3;
    public Uri uri4;

    /**
     * Number of activities started and not yet stopped; 0 means none is visible. Each start adds
     * one and each stop subtracts one, so the two callbacks must stay paired.
     */
    public int activityCount = 0;

    static {
        // Runs once when the class loads, before onCreate, so every SmartRefreshLayout created
        // later picks up these defaults.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setEnableLoadMoreWhenContentNotFull(false);
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            layout.setFooterMaxDragRate(2f);
            layout.setFooterHeight(45);
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new BallPulseFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        uri1 = Uri.parse("android.resource://" + getPackageName() + "/raw/rob_customer");
        uri2 = Uri.parse("android.resource://" + getPackageName() + "/raw/rushhouse");
        uri3 = Uri.parse("android.resource://" + getPackageName() + "/raw/tao");
        uri4 = Uri.parse("android.resource://" + getPackageName() + "/raw/avchat_ring");

        // Registers the application with the utility library; initSdks later relies on
        // Utils.getApp() and SPUtils, which depend on this.
        Utils.init(this);
        // When historyUserInfo returns true, the stored account is reset to empty strings with the
        // UNSPECIFIED role.
        if (OtherUtils.historyUserInfo()) {
            UserManager.setUserAccount("", "", UserManager.UserRole.UNSPECIFIED);
        }

        // API 29 and above use SDKROOTQ and lower levels use SDKROOT; for example, on API 28 the
        // test 29 > 28 holds and SDKROOT is chosen.
        if (29 > Build.VERSION.SDK_INT) {
            AuthManager.init(NimInitParams.SDKROOT, "house365", true, true);
        } else {
            AuthManager.init(NimInitParams.SDKROOTQ, "house365", true, true);
        }

        // Only the process named exactly like the package counts as the main one; in other
        // processes, or when the name is null, appComponent stays null and MMKV is not
        // initialised.
        String mainProcessName = ProcessUtils.getCurrentProcessName();
        if ((mainProcessName != null) && mainProcessName.equals(getPackageName())) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .apiModule(new ApiModule())
                    .build();
            MMKV.initialize(this);
        }
        BigImageViewer.initialize(FrescoImageLoader.with(this, ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this)));
        // Registers this instance so that the lifecycle callbacks below receive every activity's
        // events.
        registerActivityLifecycleCallbacks(this);
    }

    public void initSdks() {
        AuthManager.initAsync();
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        ActivityMgr.INST.init(this);
        String mainProcessName = ProcessUtils.getCurrentProcessName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Crash uploads are enabled in the main process and also when the process name cannot be
        // read.
        strategy.setUploadProcess(mainProcessName == null || mainProcessName.equals(getPackageName()));
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);

        // WebView in a secondary process needs its own data directory
        if (Build.VERSION.SDK_INT >= 28 && mainProcessName != null && !Utils.getApp().getPackageName().equals(mainProcessName)) {
            // The suffix is the process name, so each secondary process gets its own directory;
            // this call exists only from API 28.
            WebView.setDataDirectorySuffix(mainProcessName);
        }

        if ((mainProcessName != null) && mainProcessName.equals(getPackageName())) {
            Retrofit2Utils.sucessedCode = 1;

            // The other path fields are derived from the extended ROOT_PATH, so this line must run
            // before them.
            InitParams.ROOT_PATH = InitParams.ROOT_PATH + File.separator + "RentApp";
            InitParams.IMAGE_PATH = InitParams.ROOT_PATH + File.separator + "image";
            InitParams.HOTFIX_PATH = InitParams.ROOT_PATH + File.separator + "hotfix";
            InitParams.LOG_PATH = InitParams.ROOT_PATH + File.separator + "log";
            InitParams.LOG_NAME = "rentapp_log";
            InitParams.CACHE_PATH = InitParams.ROOT_PATH + File.separator + "cache";
            InitParams.FRESCO_CACHE_NAME = "fresco_cache";
            // The update library keeps its own InitParams, which gets a file folder under the same
            // root.
            com.lanberen.commonlibrary.update.params.InitParams.FILE_PATH = InitParams.ROOT_PATH + File.separator + "file";

            loadConfig();

            String username_history = UserConfig.INSTANCE.readUsername();
            String city_history = UserConfig.INSTANCE.readCity();
            // The account is cleared when either the stored username or the stored city is empty.
            if (TextUtils.isEmpty(username_history) || TextUtils.isEmpty(city_history)) {
                UserManager.setUserAccount("", "", UserManager.UserRole.UNSPECIFIED);
            }

            //注册混合消息通知
            NIMPushClient.registerMixPushMessageHandler(new NimMixPushMessageHandler());
            //注册监听观察者
            AuthManager.initObserve();

            BaseAVManager.getInstance().registerInComingObserver();

            PreloadWebView.getInstance().preload();

            //极光推送
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);

            //清理抢抢客更新信息缓存，区域、街道、跟进
            if (!TextUtils.isEmpty(UserConfig.INSTANCE.readUID())) {
                // Keys are scoped by user id; for example, uid 42 removes 42_robcustomer_district,
                // 42_robcustomer_street and 42_robcustomer_followUp.
                SPUtils.getInstance().remove(UserConfig.INSTANCE.readUID() + "_robcustomer_district");
                SPUtils.getInstance().remove(UserConfig.INSTANCE.readUID() + "_robcustomer_street");
                SPUtils.getInstance().remove(UserConfig.INSTANCE.readUID() + "_robcustomer_followUp");
            }
        }
    }

    /**
     * Restores the cached JSON stored under key config into Params.configResponse; if the key is
     * absent, the previous value is left as it was. A malformed string makes Gson throw, and that
     * exception leaves initSdks.
     */
    private void loadConfig() {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.containsKey("config")) {
            Params.configResponse = new Gson().fromJson(kv.decodeString("config"), ConfigRootBean.class);
        }
    }

    /**
     * Chat id of the last pending call whose screen was opened when the app returned to the
     * foreground; it starts at 0 and stops the same call from being reopened on every return.
     */
    private long needCallChatId = 0;

    @Override
    public void onActivityStarted(Activity activity) {
        // True only for the first activity to start while none is started, which means the app is
        // returning to the foreground.
        if (activityCount == 0) {
            // Opens the call screen only for a call not already handled; for example, a pending
            // chat id of 7 with needCallChatId already 7 does nothing.
            if (BaseAVManager.avChatData != null && needCallChatId != BaseAVManager.avChatData.getChatId()) {
                needCallChatId = BaseAVManager.avChatData.getChatId();
                TelAVChatActivity.gotoTelAVChatActivity(BaseAVManager.avChatData.getExtra(), BaseAVManager.avChatData.getChatId() + "");
            }
            if (BaseAVManager.avChatData == null) {
                Params.showCode = true;
            }
        }
        // Incremented after the check, so the check sees 0 on that first start.
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String activityName=getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String activityName= activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before the check, so the last stop brings the count to 0 and the background
        // handling runs once.
        activityCount--;
        if (activityCount == 0) {
            // Tells RxBus subscribers that the app has left the foreground.
            RxBus.getDefault().post(new ActivityStopped());
            // The IM log upload runs only once: the flag is cleared before uploading, so later
            // moves to the background skip the upload until the flag is set again.
            if (Params.im_log_switch) {
                Params.im_log_switch = false;
                OtherUtils.uploadIMLog();
            }

            // Shows a short toast every time the app moves to the background.
            ToastUtils.showShort("租售宝已切换至后台运行");
        }
    }

    /**
     * Only the start and stop callbacks change the count, so the remaining lifecycle callbacks are
     * left empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
