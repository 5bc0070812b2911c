/*
 * Sends a house refresh request on a background thread and reacts to the reply on completion.
 * onDoInBackgroup passes type and houseId to the app API's refreshHouse. onAfterDoInBackgroup then
 * always shows a toast. On result code 1 it reads a "num" count from the reply data, broadcasts
 * "ACTION_REFRESH_HOUSES" carrying that count, and calls the optional callback. The loading text
 * shown while the request runs is passed up to RentAsyTask.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.callback.RequestCallback;
import com.jalrarix.rent.ui.activity.RentApp;

import org.json.JSONObject;

public class RefreshTask extends RentAsyTask<CommonResultInfo> {
    private static final String TAG = RefreshTask.class.getSimpleName();
    private static final boolean DEBUG = false;
    private String houseId, type;
    private RequestCallback callback;
    /**
     * Key for the int count added to the refresh broadcast, built from the full class name.
     * Receivers must read the extra with this same key.
     */
    public static final String Intent_Extra_Int_Num = RefreshTask.class.getName()+".Intent_Extra_Int_Num";
    public RefreshTask(Context context, String houseId, String type, RequestCallback callback) {
        super(context, R.string.text_refresh_loading);
        this.houseId = houseId;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onAfterDoInBackgroup(CommonResultInfo result) {
        if (result != null) {
            if (result.getResult() == 1) {

                // Defaults to 1 when the data is not JSON, or when "num" is missing or not an
                // integer string. For example, data {"num":"3"} gives 3, while {"num":"x"} keeps
                // 1.
                int num = 1;
                try {
                    JSONObject jsonObject = new JSONObject(result.getData());
                    num = Integer.parseInt(jsonObject.getString("num"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityUtil.showToast(context, result.getMsg());
                Intent intent=new Intent("ACTION_REFRESH_HOUSES");
                intent.putExtra(Intent_Extra_Int_Num,num);
                context.sendBroadcast(intent);
                // The callback is optional and fires only after the broadcast has been sent on
                // success.
                if(callback!=null){
                    callback.onSuccess();
                }
            } else {
                ActivityUtil.showToast(context, result.getMsg());
            }
        } else {
            // A null result shows the generic network error string instead of a server message.
            ActivityUtil.showToast(context, R.string.net_error);
        }
    }

    @Override
    public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
        return RentApp.getInstance().getApi().refreshHouse(type, houseId);
    }
}
