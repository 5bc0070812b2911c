/*
 * Checks whether a newer version of the running app exists and drives the dialogs for it.
 * needUpdate reads the installed version from PackageManager and, unless setNewVersion already
 * supplied one, asks the application's HTTP API for the latest, synchronously on the calling
 * thread. The check methods first require a network connection, then show either the update
 * dialog, whose confirm button downloads the APK to the temp SD folder, or, for manual checks
 * only, a dialog saying the current version is newest. Each dialog is held in a field that is
 * cleared when it is cancelled or dismissed through its buttons, so repeated calls reuse or guard
 * against a second dialog.
 */
package com.jalrarix.core.helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.jalrarix.core.R;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.bean.VersionInfo;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.http.HttpAPIAdapter;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.core.view.LoadingDialog;

public class VersionUpgradeHelper {
	private ProgressDialog progressDialog;
	public Context context = null;
	private AlertDialog alertDialog, alertUpdateDialog;
	private VersionInfo currVersion, newVersion;
	private BaseApplication<HttpAPIAdapter> mApplication;
	private static boolean isCannel = false;
	private static VersionUpgradeHelper instance;
	protected LoadingDialog tloadingDialog;

	public VersionUpgradeHelper(Context context) {
		this.context = context;
		// The Application object must be a BaseApplication, or this cast throws
		// ClassCastException.
		mApplication = (BaseApplication<HttpAPIAdapter>) context
				.getApplicationContext();
	}

	/**
	 * A version set here makes getVerInfo skip the server request, and it stays cached for every
	 * later check on this helper.
	 */
	public void setNewVersion(VersionInfo newVersion) {
		this.newVersion = newVersion;
	}

	private void initData() {
		isCannel = false;
	}

	public void checkAndUpdateByHand() {
		if (DeviceUtil.isNetConnect(context)) {
			if (needUpdate()) {
				showUpdateDialog();
			} else {
				notNewVersionShow();
			}
		} else {
			Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * The two callbacks bracket the blocking fetch so the caller can show and hide progress around
	 * it; neither is called when offline, and the listener must not be null.
	 */
	public void checkAndUpdateByHand(VersionUpgradeListener listener) {
		if (DeviceUtil.isNetConnect(context)) {
			listener.onPreGetVersion();
			boolean needUpdate = needUpdate();
			listener.onGetedVersion();
			if (needUpdate) {
				showUpdateDialog();
			} else {
				notNewVersionShow();
			}
		} else {
			Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Unlike the manual checks, this stays silent when offline or when no update exists.
	 */
	public void checkAndUpdateByAuto() {
		if (DeviceUtil.isNetConnect(context)) {
			if (needUpdate()) {
				showUpdateDialog();
			}
		}
	}

	public void getVerInfo() {
		currVersion = getCurrentVersion();
		// Fetched only while null, so a failed request is retried on the next check while a
		// successful result is reused.
		if (newVersion == null) {
			newVersion = getServerVerCode();
		}

	}

	/**
	 * Any exception is logged and turned into null, which needUpdate treats as no update.
	 */
	private VersionInfo getServerVerCode() {

		try {
			return mApplication.getApi().getAppNewVersion();
		} catch (Exception e) {
			CorePreferences.ERROR(e.getMessage());
			return null;
		}

	}

	public boolean needUpdate() {
		getVerInfo();
		// Strictly greater: server code 12 against installed 11 gives true, while 12 against 12
		// gives false.
		if (newVersion != null
				&& newVersion.getVersionCode() > currVersion.getVersionCode()) {
			return true;
		}
		return false;
	}

	public VersionInfo getNewVersion() {
		return newVersion;
	}

	/**
	 * 弹框，提示已是最高版本
	 * 
	 */
	public void notNewVersionShow() {

		StringBuffer sb = new StringBuffer();
		sb.append(context.getResources().getString(R.string.version_current))
				.append(currVersion.versionName)
				.append("\n"
						+ context.getResources().getString(
								R.string.version_current_is_newset));

		// Prevents a second dialog from stacking while one is showing; the field is reset on OK or
		// cancel.
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(context)
					.setTitle(R.string.version_update_title)
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							alertDialog = null;
						}
					})
					.setMessage(sb.toString())
					.setPositiveButton(R.string.dialog_button_ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									alertDialog = null;
								}
							}).create();// 创建

			alertDialog.show();// 显示
		}
	}

	/**
	 * 创建更新提示框
	 * 
	 */
	public void showUpdateDialog() {

		// Built only while the field is null; the confirm button does not clear it, so after a
		// download starts later calls re-show the dialog built from the earlier newVersion.
		if (alertUpdateDialog == null) {
			String title = context.getResources().getString(
					R.string.version_update_newver, newVersion.versionName);
			final String version_downloading = context.getResources().getString(
					R.string.version_downloading, newVersion.versionName);
			// Same folder and naming that InstallAppHelper uses for APKs, so both look in one
			// place.
			final String installapkfile = CorePreferences.getAppTmpSDPath()
					+ "/"
					+ FileUtil.getFileNameFromUrl(newVersion.apkFileUrl);

			alertUpdateDialog = new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage(newVersion.getVersionNote())
					.setPositiveButton(R.string.version_update_immediately,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									new Downloadhelper(context, true)
											.downLoadFile(version_downloading,
													newVersion.getApkFileUrl(),
													installapkfile);
								}
							})
					.setNegativeButton(R.string.version_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.cancel();
									alertUpdateDialog = null;
								}
							}).create();

		}
		alertUpdateDialog.show();// 显示
	}

	/**
	 * Returns null when the package lookup fails, which needUpdate does not check before reading
	 * the version code.
	 */
	public VersionInfo getCurrentVersion() {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			VersionInfo currentVerInfo = new VersionInfo();
			currentVerInfo.versionCode = info.versionCode;
			currentVerInfo.versionName = info.versionName;
			// Logs the installed version code at debug level.
			CorePreferences.DEBUG("\ufffd\ufffd\u01f0\ufffd\u6c7e\ufffd\ufffd" + currentVerInfo.versionCode);
			return currentVerInfo;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Callbacks for the listener overload of checkAndUpdateByHand, called before and after the
	 * version fetch on the same thread.
	 */
	public interface VersionUpgradeListener {
		public void onPreGetVersion();

		public void onGetedVersion();
	}
}
