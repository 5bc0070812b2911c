/*
 * Loads one house's details through LoadingDialog, which receives a House prototype and a type at
 * construction. runInBackground wraps the API result in a CommonResultInfo marked with result 1.
 * doStuffWithResult then rewrites the feature string so that its $-separated items become a
 * comma-separated list without a leading or trailing comma.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.api.LoadingDialog;
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.ui.activity.RentApp;

public class GetHouseDetailTask extends LoadingDialog {

	@Override
	public CommonResultInfo runInBackground(Object... arg0)
			throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		CommonResultInfo result = new CommonResultInfo();
		result.setResult(1);
		// Expects two String arguments, both passed in order to getHouseDetail; any other argument
		// type fails the cast.
		result.setData(RentApp.getInstance().getApi()
				.getHouseDetail((String)arg0[0], (String)arg0[1]));
		return result;
	}
	
	public GetHouseDetailTask(Context context, int type) {
		super(context, new House(), type);
	}

	@Override
	public void doStuffWithResult(BaseBean result) {
		if (result != null) {
			try {
				House house = (House) result;
				String feature = house.getFeature();
				if (!TextUtils.isEmpty(feature)) {
					// The $ is escaped because it is a regex anchor. Example: "$wifi$bed$" becomes
					// ",wifi,bed," here, then "wifi,bed" after both trims; only one comma is
					// removed at each end.
					feature = feature.replaceAll("\\$", ",");
					if (feature.startsWith(",")) {
						// 以$开始
						feature = feature.substring(1,feature.length());
					}
					if (feature.endsWith(",")) {
						// 以$结束
						feature = feature.substring(0,feature.length() - 1);
					}
				}
				// Also runs for an empty or null feature, writing the same value back.
				house.setFeature(feature);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
