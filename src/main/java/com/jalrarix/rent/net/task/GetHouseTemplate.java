/*
 * Fetches the house templates for one String argument through LoadingListDialog, which is built
 * with a type and a HouseTemplate prototype. runInBackground returns the API's CommonResultInfo
 * unchanged, and doStuffWithResult does nothing with the list.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.api.LoadingListDialog;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.ui.activity.RentApp;

import java.util.List;

public class GetHouseTemplate extends LoadingListDialog<HouseTemplate>{

	public GetHouseTemplate(Context context, int type) {
		super(context, type,new HouseTemplate());
	}

	@Override
	public CommonResultInfo runInBackground(Object... arg0)
			throws HtppApiException, NetworkUnavailableException, HttpParseException {
		// The first argument must be a String; it is the only input sent to getHouseTemplates.
		return RentApp.getInstance().getApi().getHouseTemplates((String)arg0[0]);
	}

	@Override
	public void doStuffWithResult(List<HouseTemplate> result) {
		
	}

}
