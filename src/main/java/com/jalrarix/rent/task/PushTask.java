/*
 * Sets or cancels a push tag on a house, depending on the set flag chosen at construction.
 * onDoInBackgroup calls setHouseTag or cancelHouseTag with the same type and house id. On result 1
 * the result handler toasts the matching success string and broadcasts ACTION_DATA_REFRESH. Other
 * results toast the server message, and a null reply toasts net_error.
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

public class PushTask extends RentAsyTask<CommonResultInfo> {

	private String houseId;
	/**
	 * 是否设置推送
	 */
	private boolean set;
	
	/**
	 * The type is passed unchanged to whichever API call runs.
	 */
	private String type;
	/**
	 * @param context
	 * @param houseId
	 * @param set 是否设置
	 */
	public PushTask(Context context,String houseId,boolean set,String type) {
		super(context, R.string.text_oper_loading);
		this.houseId = houseId;
		this.set = set;
		this.type= type;
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo param) {
		if(param != null){
			
			if(param.getResult() == 1){
				if(set){
					ActivityUtil.showToast(context, R.string.text_setpush_suc);
				}else{
					ActivityUtil.showToast(context, R.string.text_cancelpush_suc);
				}
				
				context.sendBroadcast(new Intent("ACTION_DATA_REFRESH"));
			}else{
				ActivityUtil.showToast(context, param.getMsg());
			}
			
		}else{
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

	@Override
	public CommonResultInfo onDoInBackgroup()
			throws NetworkUnavailableException, HtppApiException,
			HttpParseException {
		// Because set is only assigned in the constructor, the toast chosen afterwards always
		// matches the call made here.
		return set?RentApp.getInstance().getApi().setHouseTag(type,houseId):RentApp.getInstance().getApi().cancelHouseTag(type,houseId);
	}

}
