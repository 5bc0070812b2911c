/*
 * Loads one house's details behind a loading dialog and then normalizes its feature string in
 * place. runInBackground wraps the API result in a CommonResultInfo marked with result 1, and
 * doStuffWithResult receives that result as a House.
 */
package com.jalrarix.rent.task;

import android.content.Context;
import android.text.TextUtils;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.LoadingDialog;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.House;

public class GetHouseDetailTask extends LoadingDialog{

	
	public GetHouseDetailTask(Context activity, int loadingMsg) {
		super(activity,new House(),loadingMsg);
		
	}
	
	

	@Override
	public CommonResultInfo runInBackground(Object... params)
			throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		CommonResultInfo res = new CommonResultInfo();
		res.setResult(1);
		// Expects two String params. Fewer than two raise an index exception, and non-String
		// values raise a ClassCastException.
		res.setData(RentApp.getInstance().getApi().getHouseDetail((String)params[0],(String) params[1]));
		return res;
	}



	@Override
	public void doStuffWithResult(BaseBean result) {
		if(result!=null){
			try{
		House house=	(House) result;
		String feature=house.getFeature();
		if(!TextUtils.isEmpty(feature)){
			// Turns $-separated features into comma-separated ones and trims one comma from each
			// end. For example, "$a$b$" becomes ",a,b," and then "a,b", while "$$a" loses only one
			// comma and stays ",a".
			feature = feature.replaceAll("\\$", ",");
		
            	if(feature.startsWith(",")){
            		feature = feature.substring(1, feature.length());
            	}
            	if(feature.endsWith(",")){
            		feature = feature.substring(0,feature.length() -1);
            	}
            	
           
		}
		house.setFeature(feature);
			}catch(Exception e){
				e.printStackTrace();
			}}
	}


}
