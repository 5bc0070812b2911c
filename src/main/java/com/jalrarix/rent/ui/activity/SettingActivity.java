/*
 * Settings screen that binds its widgets, shows the stored push and reminder settings, and sends
 * each settings row tap to another screen, an update check or a logout. initParams reads the city
 * name and then calls initView; onResume uses that city name to decide whether the logout row is
 * shown. The about row shares the isStart flag and two tap timestamps with mRunnable, so a quick
 * second tap shows build metadata instead of opening the about page. getVersion compares the
 * server's version code with the one initView read from the package.
 */
package com.jalrarix.rent.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jalrarix.net.model.VersionResponse;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.presenter.SettingPresenter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.fragment.AboutFragment;
import com.jalrarix.rent.ui.fragment.FeedbackFragment;
import com.jalrarix.rent.ui.fragment.InviteFragment;
import com.jalrarix.rent.ui.iview.ISettingView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.Preference;
import com.lanberen.commonlibrary.bean.UpdateModel;
import com.lanberen.commonlibrary.commonutils.ACache;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.views.AppUpdateDialogFragment;

public class SettingActivity extends BaseActivity<ISettingView, SettingPresenter> implements ISettingView {
    @BindView(R.id.cb_push)
    CheckBox checkBox;
    @BindView(R.id.textview_setting_time)
    TextView textview_setting_time;
    @BindView(R.id.ll_logout)
    LinearLayout mLlLogout;
    @BindView(R.id.topbar)
    Topbar topbar;

    /**
     * Request code for the reminder screen started from the alarm row; onActivityResult only
     * reacts to results that carry this code.
     */
    private static final int TIME_REMINGD = 20;

    /**
     * Installed version code read in initView; it stays 0 if the package lookup fails, so any
     * positive server code would then count as newer.
     */
    private int versionCode;

    /**
     * City name captured in initParams; onResume and nothing else compares it against two fixed
     * names.
     */
    private String mCityName;

    private Activity mActivity;


    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void initParams() {
        mCityName = RentApp.getInstance().getCityName();
        mActivity = this;
        initView();
    }

    @Override
    public ISettingView createViewer() {
        return this;
    }

    @Override
    public int initViews() {
        return R.layout.activity_setting;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The logout row is visible only for the two city names listed here; every other city, and
        // a null name, hides it.
        if ("南京".equals(mCityName) || "合肥".equals(mCityName)) {
            mLlLogout.setVisibility(View.VISIBLE);
        } else {
            mLlLogout.setVisibility(View.GONE);
        }
        // Clears the flag each time this screen resumes; mRunnable opens the about page only while
        // the flag is false.
        isStart = false;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the TIME_REMINGD request updates the label; a cancelled
        // reminder screen leaves the old text.
        if (Activity.RESULT_OK == resultCode && (TIME_REMINGD == requestCode)) {
            // A result without the "timeview" extra leaves the label unchanged.
            if (data.getStringExtra("timeview") != null) {
                textview_setting_time.setText(data
                        .getStringExtra("timeview"));
            }
        }
    }

    /**
     * 初始化Views
     */
    private void initView() {
        topbar.setTitle(R.string.setting);

        // The initial state comes from the stored push flag (queried with true). The listener is
        // attached afterwards, so setting the initial state does not write back to the profile.
        checkBox.setChecked(AppProfile.getProfile(mActivity).isEnablePush(true));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written straight to the profile with no confirmation step.
                AppProfile.getProfile(mActivity).setEnablePush(isChecked);
            }
        });
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0x2000);
            String versionName = packageInfo.versionName;
            // Kept for the comparison in getVersion.
            versionCode = packageInfo.versionCode;
            ((TextView) findViewById(R.id.tv_version)).setText(getString(
                    R.string.current_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // INVISIBLE hides the version label but keeps its space in the layout.
            findViewById(R.id.tv_version).setVisibility(View.INVISIBLE);
        }

        // The stored reminder time is shown only when the reminder flag is set, and a missing time
        // gives an empty label. Without the flag, a fixed placeholder text is shown.
        if (Preference
                .getBoolean("push_setting_selected", false)) {
            textview_setting_time.setText(Preference
                    .getString("push_setting_time", ""));
        } else {
            textview_setting_time.setText("未设置");
        }
    }

    /**
     * Created together with the activity on the main thread, so mRunnable posted through it also
     * runs on the main thread.
     */
    Handler mHandler = new Handler();
    /**
     * time holds the previous about-row tap time and time2 the latest; their gap decides between a
     * single and a double tap.
     */
    long time = 0;
    long time2 = 0;
    /**
     * Shared by onClick, mRunnable and onResume. True means a pending mRunnable must not open the
     * about page, either because it already did or because a double tap claimed the taps.
     */
    boolean isStart = false;
    Runnable mRunnable = new Runnable() {
        private static final String TAG = "SetttingActivity";
        private static final boolean DEBUG = true;

        @Override
        public void run() {
            // Runs 300 ms after a single tap; a second tap inside that window sets isStart first,
            // so this skips opening the about page.
            if (!isStart) {
                startActivity(MockActivity.genIntent(AboutFragment.class, null));
                isStart = true;
            }
        }
    };

    @OnClick({R.id.ll_about, R.id.ll_update, R.id.ll_app_recommend,
            R.id.ll_feedback, R.id.ll_alarm, R.id.ll_invite, R.id.ll_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_about:
                if (time2 == 0) {
                    // On the very first tap, treating the previous tap as 500 ms ago makes the gap
                    // 500, above the 300 threshold, so it counts as a single tap. Example: a tap
                    // at 10000 with time2 = 0 gives time = 9500, time2 = 10000, gap 500.
                    time2 = System.currentTimeMillis() - 500;
                }
                time = time2;
                time2 = System.currentTimeMillis();
                // a quick double tap shows the build info, a single tap opens the about page
                if (time2 - time < 300) {
                    String version = "";
                    try
                    {
                        // Set before reading metadata so the mRunnable posted by the first tap
                        // skips opening the about page. Example: taps at 10000 and 10200 post the
                        // runnable for 10300, and by then isStart is true.
                        isStart = true;
                        ApplicationInfo localApplicationInfo = mActivity.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        // Both values come from the application's manifest meta-data and are
                        // joined with a newline into one long toast.
                        Object object = localApplicationInfo.metaData.getString("app_analyse_channel");
                        Object object2 = localApplicationInfo.metaData.getString("BUILD_INFO");
                        version = object + "\n" + object2;
                        Toast.makeText(getApplicationContext(), version, Toast.LENGTH_LONG).show();
                    }
                    catch ( Exception localException )
                    {
                        // Any failure while reading the meta-data ends the click handling without
                        // a toast.
                        return ;
                    }
                } else {
                    // Re-arms the flag so the delayed mRunnable opens the about page unless
                    // another tap arrives within 300 ms.
                    isStart = false;
                    mHandler.postDelayed(mRunnable, 300);
                }
                break;

            case R.id.ll_update:
                getVersion();
                break;

            case R.id.ll_app_recommend:
                startActivity(new Intent(SettingActivity.this,
                        AppRecommandActivity.class));
                break;

            case R.id.ll_feedback:
                startActivity(MockActivity.genIntent(FeedbackFragment.class, null));
                break;
            case R.id.ll_alarm:
                // Started for a result so onActivityResult can show the chosen reminder time.
                startActivityForResult(new Intent(SettingActivity.this,
                        AlarmRemindActivity.class), TIME_REMINGD);
                break;
            case R.id.ll_invite:
                startActivity(MockActivity.genIntent(InviteFragment.class, null));
                break;
            case R.id.ll_logout:
                //登出Profile
                UserProfile.getProfile(Utils.getApp()).setCurrentUser(null);
                AppProfile.getProfile(Utils.getApp()).logout();
                //登出Push
                JPushInterface.setAlias(Utils.getApp(), 0, "");
                //清除
                SPUtils.getInstance().remove("sp_uname", true);
                // Like the line above, the true argument makes SPUtils commit the removal
                // synchronously instead of applying it in the background.
                SPUtils.getInstance().remove("sp_pwd", true);
                ACache.get(Utils.getApp()).remove("UserInfoRsp");
                Intent intent=new Intent(this,SplashActivity.class);
                intent .putExtra("type",2);//表示登出
                // Type 2 together with CLEAR_TOP and SINGLE_TOP means that if a SplashActivity is
                // already in the task, the activities above it are closed and that instance
                // receives this intent instead of a new one being created.
                intent .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Also closes this screen so that back does not return to settings after logout.
                finish();
                break;
        }
    }

    private void getVersion() {
        // Fetches the latest version description asynchronously; onStart and onError are empty, so
        // a failed request shows nothing to the user.
        httpHelper.getOkHttpUtils().asyncGet("https://update.example/ver.php?app=rent", new OKHttpUtils.RequestListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                VersionResponse versionResponse = new Gson().fromJson(result, VersionResponse.class);
                int ver = versionResponse.getVersionCode();
                // Example: installed code 12 and server code 13 show the update dialog; a server
                // code of 12 or lower shows the up-to-date toast.
                if (ver > versionCode) {//如果当前版本低于最新版本 则更新
                    new Handler().post(() -> {
                        UpdateModel updateModel = new UpdateModel();
                        updateModel.setContent(versionResponse.getVersionDes());
                        updateModel.setTitle(versionResponse.getVersionName());
                        updateModel.setVersion(versionResponse.getVersionCode() + "");
                        // The boolean forced flag is passed as 1 or 0, and the version code is
                        // passed as a string.
                        updateModel.setForced(versionResponse.isForced() ? 1 : 0);
                        updateModel.setUrl(versionResponse.getDownloadUrl());

                        AppUpdateDialogFragment.getInstance(updateModel, 1, R.drawable.ic_launcher, R.drawable.ic_launcher).show(SettingActivity.this);
                    });
                } else {
                    Toast.makeText(SettingActivity.this, "当前版本已经是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {

            }
        });
    }
}
