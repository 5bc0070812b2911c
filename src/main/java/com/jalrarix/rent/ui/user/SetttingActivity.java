/*
 * Runs the settings screen: a push toggle saved straight to the profile, rows that open other
 * screens, the installed version label and the saved reminder time. A GetVersion task checks
 * silently for a newer release on start and again when the update row is tapped, storing the
 * result in newVersion. judgeVersion compares that result with the installed versionCode to show
 * or hide the new-version marker and, when asked, a toast or download dialog. Taps on the about
 * row share time, time2, isStart, mHandler and mRunnable: a single tap opens the about screen
 * after 300 ms, while a second tap within 300 ms shows build metadata instead.
 */
package com.jalrarix.rent.ui.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.helper.Downloadhelper;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.rent.MockActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.api.LoadingDialog;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.fragment.AboutFragment;
import com.jalrarix.rent.fragment.FeedbackFragment;
import com.jalrarix.rent.fragment.InviteFragment;
import com.jalrarix.rent.model.VersionInfo;
import com.jalrarix.rent.profile.AppProfile;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.Preference;

public class SetttingActivity extends FragmentActivity implements View.OnClickListener {
    private Topbar topbar;

	/**
	 * Request code for the alarm screen; onActivityResult only reads the returned time when the
	 * result comes back with this code.
	 */
	private static final int TIME_REMINGD = 20;
	private TextView textview_setting_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        topbar = (Topbar) findViewById(R.id.topbar);
        initView();
    }

    protected void initView() {
        topbar.setTitle(R.string.setting);

        textview_setting_time = (TextView) findViewById(R.id.textview_setting_time);
        //推送
        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_push);
        // Each toggle writes the new state straight to the profile, so there is no separate save
        // step when leaving.
        checkBox.setChecked(AppProfile.getProfile(this).isEnablePush(true));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppProfile.getProfile(SetttingActivity.this).setEnablePush(isChecked);
            }
        });

        findViewById(R.id.ll_alarm).setOnClickListener(this);
        findViewById(R.id.ll_invite).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
        findViewById(R.id.ll_score).setOnClickListener(this);
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.ll_app_recommend).setOnClickListener(this);
        PackageManager packageManager = getPackageManager();
        try {
        	PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0x00002000);
			String versionName = info.versionName;
			// Kept as a field for the update checks in onClick and judgeVersion; if the lookup
			// throws, it keeps the int default of 0.
			versionCode = info.versionCode;
			((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.current_version,versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// INVISIBLE rather than GONE, so the label keeps its place in the layout.
			findViewById(R.id.tv_version).setVisibility(View.INVISIBLE);
		}
        
        // The stored time is shown only while the selected flag is set; otherwise the fixed "未设置"
        // (not set) label is shown, which onActivityResult also treats as cleared.
        boolean issetting = Preference.getBoolean("push_setting_selected", false);
		if(issetting){
			String mytime = Preference.getString("push_setting_time", "");
			textview_setting_time.setText(mytime);
		}else{
			textview_setting_time.setText("未设置");
		}
		
		// Silent start-up check: setNotShowUpdate(true) makes doStuffWithResult call
		// judgeVersion(false), so only the marker changes, with no toast or dialog.
		getVersionTask = new GetVersion(SetttingActivity.this, new VersionInfo(), -1);
		getVersionTask.setNotShowUpdate(true);
		getVersionTask.execute();
    }

    @Override
    protected void onResume() {
		super.onResume();
		// Returning to the screen clears the flag, so the next single tap on the about row can
		// open the about screen again.
		isStart = false;
	}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_alarm://闹铃提醒
            	Intent conA = new Intent(this,AlarmRemindActivity.class);
            	startActivityForResult(conA, TIME_REMINGD);
                break;
            case R.id.ll_invite://邀请转发
        		startActivity(MockActivity.genIntent(InviteFragment.class, null));
                break;
            case R.id.ll_feedback://意见反馈
        		startActivity(MockActivity.genIntent(FeedbackFragment.class, null));
                break;
            case R.id.ll_update://检测更新
            	// Queries the server again only when nothing is cached or the cached release is
            	// not newer; a cached newer release goes straight to the dialog.
            	if(newVersion == null || versionCode >= newVersion.getVersionCode()){
            		// A running task is cancelled before the field is replaced, so only the newest
            		// task is referenced.
            		if(getVersionTask == null || getVersionTask.isCancelled()){
            			
            		}else{
            			getVersionTask.cancel(true);
            		}
            		// This task shows the check_updateing message and leaves NotShowUpdate false,
            		// so its result ends in a toast or the update dialog.
            		getVersionTask = new GetVersion(SetttingActivity.this, new VersionInfo(), R.string.check_updateing);
            		getVersionTask.execute();
            	}else{
            		judgeVersion(true);
            	}
                break;
            case R.id.ll_about://关于
            	// The first tap seeds time2 500 ms in the past, so its gap is at least 500 ms and
            	// it can never count as a double tap.
            	if(time2 ==0){
        			time2 = System.currentTimeMillis() - 500;
        		}
        		time = time2;
        		time2 = System.currentTimeMillis();
        		// Example: taps at 1000 and 1200 ms give time=1000 and time2=1200, a gap of 200 <
        		// 300. This shows the toast and sets isStart, so the runnable queued by the first
        		// tap (due at 1300) does nothing. A 400 ms gap instead clears isStart and queues
        		// another delayed open.
        		if(time2 - time < 300){
        			try{
        				isStart = true;
        				ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
        				String msg = appInfo.metaData.getString("app_analyse_channel");
        				msg += "\n" + appInfo.metaData.getString("BUILD_INFO");
        				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        			}catch(Exception ignore) {}
        			break;
        		}else{
        			isStart = false;
        		}
        		mHandler.postDelayed(mRunnable, 300);
                break;
            case R.id.ll_app_recommend://应用推荐
            	startActivity(new Intent(this, AppRecommandActivity.class));
                break;
        }
    }
    
    Handler mHandler = new Handler();
    long time = 0;//记录点击时间
    long time2 = 0;//记录点击时间
    boolean isStart = false;
    /**
     * Deferred single-tap action: it sets isStart after opening, so another queued run cannot open
     * a second about screen before onResume clears the flag.
     */
    Runnable mRunnable = new Runnable() {
    	private static final boolean DEBUG = true;
		private static final String TAG = "SetttingActivity";
		@Override
		public void run() {
			if(!isStart){
				startActivity(MockActivity.genIntent(AboutFragment.class, null));
				isStart = true;
			}
		}
	};
    
    
	
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//闹铃时间设置返回
		if (data == null) {
			return;
		}
		String timeview = data.getStringExtra("timeview");
		// -1 is Activity.RESULT_OK.
		if (-1==(resultCode) && TIME_REMINGD==(requestCode)) {
			if(data.getStringExtra("timeview") != null){
				textview_setting_time.setText(data.getStringExtra("timeview"));
				// A cleared reminder is recognised only by the returned text equalling the same
				// label initView uses; any other string is just displayed.
				if(timeview.equals("未设置")){
					RentApp.getInstance().getTime().cancel();
					RentApp.getInstance().setTimefalg(true);
				}
				
			}	
		}
	}
	
    private GetVersion getVersionTask;
    private VersionInfo newVersion;
    private int versionCode;
    
	/**
	 * Loads version data through LoadingDialog: runInBackground wraps the API response as a JSON
	 * string with result 1, and doStuffWithResult receives it as a BaseBean. It casts that bean to
	 * the VersionInfo type passed to the constructor.
	 */
	class GetVersion extends LoadingDialog{

		private boolean NotShowUpdate;
		public void setNotShowUpdate(boolean notShowUpdate) {
			NotShowUpdate = notShowUpdate;
		}
		public GetVersion(Context activity, BaseBean resultType, int loadingMsg) {
			super(activity, resultType, loadingMsg);
		}

		@Override
		public CommonResultInfo runInBackground(Object... params)
				throws HtppApiException, NetworkUnavailableException,
				HttpParseException {
			CommonResultInfo info = new CommonResultInfo();
			// The result is set to 1 unconditionally; failures surface only as the declared
			// exceptions thrown from getNewVersion.
			info.setResult(1);
			info.setData(JsonUtil.toJsonString(RentApp.getInstance().getApi().getNewVersion()));
			return info;
		}

		@Override
		public void doStuffWithResult(BaseBean result) {
			// A null result leaves newVersion unchanged, so an earlier cached release, or null,
			// stays in use.
			if(result != null){
				newVersion = (VersionInfo) result;
				judgeVersion(!NotShowUpdate);				
			}
		}
	}
	
	
	/**
	 * Needs newVersion to be non-null; each caller either has just assigned it or has checked it
	 * for null in onClick.
	 */
	private void judgeVersion(boolean isShowUpdate){
		if(versionCode >= newVersion.getVersionCode()){
			findViewById(R.id.btn_indentify).setVisibility(View.INVISIBLE);
			if(isShowUpdate){
				ActivityUtil.showToast(SetttingActivity.this, R.string.is_new_version);
			}
			//已经为最新版本
		}else{
			//有新版本
			findViewById(R.id.btn_indentify).setVisibility(View.VISIBLE);
			if(isShowUpdate){
				showUpdateDialog();
			}
		}
	}
	
	public void showUpdateDialog(){
		final String newverStr = getResources().getString(R.string.version_update_newver, newVersion.versionName);
		final String version_downloading = getString(R.string.version_downloading, newVersion.versionName);
		// The download target is the app's temporary SD directory plus the file name taken from
		// the APK URL.
		final String installapkfile = CorePreferences.getAppTmpSDPath() + "/" + FileUtil.getFileNameFromUrl(newVersion.apkFileUrl);
		new AlertDialog.Builder(SetttingActivity.this).setTitle(newverStr)
				.setMessage(newVersion.getVersionNote())
				.setPositiveButton(R.string.version_update_immediately,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Downloadhelper dm = new Downloadhelper(
										SetttingActivity.this, true);
								dm.downLoadFile(version_downloading, newVersion.getApkFileUrl(),
										installapkfile);
							}
						}).setNegativeButton(R.string.version_cancel, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).create().show();
	}
}
