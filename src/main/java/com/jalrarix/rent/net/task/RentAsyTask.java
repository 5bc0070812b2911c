/*
 * Base class for app tasks that show a progress dialog while they run. The constructor stores the
 * loading string resource and, when it is nonzero, sets it on a shared CustomProgressDialog and
 * registers that dialog as the task's loading dialog.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;
import android.content.Context;

import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.CustomProgressDialog;

public abstract class RentAsyTask<V> extends CommonAsyncTask<V> {
    /**
     * Field initializers run after the super constructor and before the constructor body, so the
     * dialog already exists when initLoadDialog uses it.
     */
    CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.dialog);

    public RentAsyTask(Context context,int loadingresid ) {
        super(context);
        this.loadingresid=loadingresid;
        initLoadDialog(this.loadingresid);
    }

    private void initLoadDialog(int resId) {
        Activity activity=null;
        if(context instanceof Activity){
             activity= (Activity) context;
        }
		if(activity!=null&&activity.isFinishing()){
			loadingresid=0;
		}
        if(resId!=0) {
            dialog.setResId(resId);
            setLoadingDialog(dialog);
        }
    }

}
