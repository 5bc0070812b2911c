/*
 * Asks the API to refresh a house listing for a type and house id while text_refresh_loading is
 * shown. On result 1 it reads the count from the num field of the data JSON and toasts the server
 * message. It then broadcasts ACTION_REFRESH_HOUSES with that count under Intent_Extra_Int_Num and
 * calls the callback's onSuccess. Other results toast the server message and a null reply toasts
 * net_error, with no callback in either case.
 */
package com.jalrarix.rent.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.ui.house.RequestCallback;

import org.json.JSONObject;

public class RefreshTask extends RentAsyTask<CommonResultInfo>{
	  private static final String TAG              = "RefreshTask";
	    private static final boolean DEBUG            = false;
	    /**
	     * Receivers read this key as an int holding the num parsed below, or 1.
	     */
	    public static final String Intent_Extra_Int_Num = "com.jalrarix.rent.task.RefreshTask.Intent_Extra_Int_Num";
	    private String houseId;
	    private String type;
	    private RequestCallback callback;

	    public RefreshTask(Context context, String houseId, String type,RequestCallback callback) {
	        super(context, R.string.text_refresh_loading);
	        this.houseId = houseId;
	        this.type = type;
	        this.callback = callback;
	    }

	    @Override
	    public void onAfterDoInBackgroup(CommonResultInfo param) {
	        if (param != null) {

	            if (param.getResult() == 1) {
	            	String data = param.getData();
	            	// Defaults to 1, so a missing, null or non-numeric num still reports one
	            	// refresh; for example, data {"num":"3"} gives 3, while {} or null data keeps
	            	// 1.
	            	int num = 1;
	            	try{
	            		num =  Integer.parseInt(new JSONObject(data).getString("num"));
	            	}catch(Exception e){
	            		e.printStackTrace();
	            	}
	                ActivityUtil.showToast(context, param.getMsg());
	                
	                Intent intent = new Intent("ACTION_REFRESH_HOUSES");
	                // 本条刷新增加的刷新次数
	                
	                intent.putExtra(Intent_Extra_Int_Num, num);
	                context.sendBroadcast(intent);

	                // Only the success path notifies the callback; the failure branches below
	                // leave it uncalled.
	                if (callback != null) {
						callback.onSuccess();
					}
	            } else {
	                ActivityUtil.showToast(context, param.getMsg());
	                
	            }

	        } else {
	            ActivityUtil.showToast(context, R.string.net_error);
	            
	        }
	    }

	    @Override
	    public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException,
	                                                     HtppApiException, HttpParseException {
	        return RentApp.getInstance().getApi().refreshHouse(type, houseId);
	    }
}
