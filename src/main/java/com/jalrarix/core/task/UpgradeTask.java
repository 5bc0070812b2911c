/*
 * Checks for a newer app version in the background, then either shows the update dialog or tells
 * the user there is none. An automatic check (isAuto) shows no loading dialog and stays silent on
 * network and HTTP errors. A manual check reports each of these outcomes.
 */
package com.jalrarix.core.task;

import android.content.Context;

import com.jalrarix.core.R;
import com.jalrarix.core.helper.VersionUpgradeHelper;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.DeviceUtil;

public class UpgradeTask extends CommonAsyncTask<Integer> {
	VersionUpgradeHelper verUpgrade;
	boolean isAuto = false;
	private int NET_ERROR = 0;
	private int NEED_UPDATE = 1;
	private int NO_NEED_UPDATE = 2;

	public UpgradeTask(Context context, boolean isAuto) {
		super(context);
		this.isAuto = isAuto;

		// Only a manual check sets a loading message, which makes the base class show its dialog.
		if (isAuto == false) setLoadingresid(R.string.version_infoing);

		verUpgrade = new VersionUpgradeHelper(context);
	}

	@Override
	public void onAfterDoInBackgroup(Integer result) {
		// A null new version shows a network error, except for an automatic check.
		if (verUpgrade.getNewVersion() != null) {
			if (result == NET_ERROR && isAuto == false) {
				ActivityUtil.showToast(context, R.string.net_error);
			} else if (result == NEED_UPDATE) {
				verUpgrade.showUpdateDialog();
			} else if (isAuto == false) {
				verUpgrade.notNewVersionShow();
			}
		} else if (isAuto == false) {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

	@Override
	public Integer onDoInBackgroup() {
		// Returns 0 when offline, 1 when VersionUpgradeHelper reports an update and 2 otherwise.
		// These codes are separate from the base class's result codes.
		if (DeviceUtil.isNetConnect(context) == false) {
			return NET_ERROR;
		} else {
			if (verUpgrade.needUpdate()) return NEED_UPDATE;

			return NO_NEED_UPDATE;
		}

	}

	@Override
	protected void onNetworkUnavailable() {
		if (isAuto == false) {
			super.onNetworkUnavailable();
		}
	}

	@Override
	protected void onHttpRequestError() {
		if (isAuto == false) {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

    @Override
    protected void onParseError() {
        super.onParseError();
    }

}
