/*
 * Opens a downloaded document with a companion app, first making sure the app named by packageName
 * is installed. openFile checks that package; if it is missing, installApp looks for the app's APK
 * in the temp SD folder and opens it if present, offers to download it on Wi-Fi, and otherwise
 * only shows a dialog. With the app installed, the document is looked up in the download SD folder
 * by the file name taken from its URL, opened if it exists, or downloaded, with a confirmation
 * first when not on Wi-Fi. The package, app name and APK URL come from the four-argument
 * constructor and stay null with the one-argument one.
 */
package com.jalrarix.core.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.jalrarix.core.R;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.core.util.intent.IntentHelper;

import java.io.File;

public class InstallAppHelper {

	private static InstallAppHelper instance;
	private Context mContext;
	private String packageName;
	private String apkUrl;
	private String appName;
	private boolean isconfirm;

	public InstallAppHelper(Context context) {
		mContext = context;
	}

	public InstallAppHelper(Context context, String packagename,
			String appname, String apkurl) {
		mContext = context;
		packageName = packagename;
		apkUrl = apkurl;
		appName = appname;
	}

	public static InstallAppHelper getInstance(final Context context) {
		if (instance == null) {
			return new InstallAppHelper(context);
		} else {
			return instance;
		}
	}

	public static InstallAppHelper getInstance(final Context context,
			String packagename, String appname, String apkurl) {
		if (instance == null) {
			return new InstallAppHelper(context, packagename, appname, apkurl);
		} else {
			return instance;
		}
	}

	/**
	 * The branch depends only on packageName; the document URL is used only once the app is
	 * installed.
	 */
	public void openFile(String fileURL) {
		boolean isInstall = PackageHelper
				.isInstalledApp(mContext, packageName);
		if (!isInstall) {
			installApp();
		} else {
			boolean isExit = FileUtil.isExistFile(getFilePath(fileURL));
			if (!isExit) {
				downloadFileConfirm(fileURL);
			} else {
				IntentHelper.openFileByType(mContext,
						new File(getFilePath(fileURL)));
			}
		}
	}

	/**
	 * The local name comes from FileUtil.getFileNameFromUrl, so two URLs that yield the same name
	 * share one path, and the second is treated as already downloaded.
	 */
	public String getFilePath(String fileURL) {
		return CorePreferences.getAppDownloadSDPath() + "/"
				+ FileUtil.getFileNameFromUrl(fileURL);
	}

	// 出现安装界面
	private void installApp() {
		// APKs are kept in the temp folder, apart from documents, and an APK already there is
		// reused instead of being downloaded again.
		final String installapkfile = CorePreferences.getAppTmpSDPath() + "/"
				+ FileUtil.getFileNameFromUrl(apkUrl);
		boolean isExit = FileUtil.isExistFile(installapkfile);
		if (!isExit) {
			// A download is offered only on Wi-Fi; otherwise the dialog's button just dismisses it
			// and nothing is fetched.
			if (DeviceUtil.isWifiConnect(mContext)) {
				String title = mContext.getResources().getString(
						R.string.confirm_install_title);
				String message = mContext.getResources().getString(
						R.string.apk_confirm_install_msg, appName);
				final String downloading = mContext.getResources().getString(
						R.string.apk_downloading, appName);
				ViewHelper.showConfirmDialog(mContext, title, message,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Runs only when the user confirms, passing true as
								// VersionUpgradeHelper does for its APK download.
								new Downloadhelper(mContext, true)
										.downLoadFile(downloading, apkUrl,
												installapkfile);
							}
						});
			} else {
				ViewHelper.showDialog(mContext,
						R.string.confirm_wifinet_title,
						R.string.confirm_nowifi_install_msg,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						});
			}
		} else {
			// Handing the existing APK to openFileByType opens it by its file type, which brings
			// up the install screen.
			IntentHelper.openFileByType(mContext, new File(installapkfile));
		}
	}

	/**
	 * Asks first only when not on Wi-Fi; just the confirm button carries a listener that starts
	 * the download.
	 */
	private void downloadFileConfirm(final String fileurl) {
		if (!DeviceUtil.isWifiConnect(mContext)) {
			String title = mContext.getResources().getString(
					R.string.confirm_wifinet_title);
			String message = mContext.getResources().getString(
					R.string.confirm_wifinet_msg);
			ViewHelper.showConfirmDialog(mContext, title, message,
					R.string.confirm_download_button_ok,
					R.string.confirm_download_button_cancel,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							downloadFile(fileurl);
						}
					});
		} else {
			downloadFile(fileurl);
		}
	}

	/**
	 * Saves to getFilePath, so a later openFile call finds the file and opens it instead of
	 * downloading again.
	 */
	private void downloadFile(String fileURL) {
		String downloading = mContext.getResources().getString(
				R.string.downloading);
		new Downloadhelper(mContext).downLoadFile(downloading, fileURL,
				getFilePath(fileURL));
	}

}
