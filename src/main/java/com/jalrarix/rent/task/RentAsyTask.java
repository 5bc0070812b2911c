/*
 * Base for this package's API tasks: it passes the context up to CommonAsyncTask and attaches a
 * CustomProgressDialog that shows the given string resource, unless the resource id is zero.
 */
package com.jalrarix.rent.task;

import android.app.Activity;
import android.content.Context;

import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.CustomProgressDialog;

public abstract class RentAsyTask<V> extends CommonAsyncTask<V> {

	public RentAsyTask(Context context, int resid) {
		super(context);
		this.loadingresid = resid;
		initLoadDialog(loadingresid);
	}

	private void initLoadDialog(int resid) {

		// When the context is a finishing Activity, the stored loadingresid is cleared to 0.
		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				this.loadingresid = 0;
			}
		}
		if (resid != 0) {
			dialog.setResId(resid);
			setLoadingDialog(dialog);
		}
	}

	/**
	 * Field initializers run after super(context) returns and before the constructor body, so
	 * dialog already exists when initLoadDialog uses it.
	 */
	CustomProgressDialog dialog = new CustomProgressDialog(context,R.style.dialog);
}
