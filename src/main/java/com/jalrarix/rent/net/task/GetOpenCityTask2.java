/*
 * Loads open cities as a list of CityModel through the app-wide API instance and decodes them with
 * SoapService's shared Gson. Unlike GetOpenCityTask there is no error carrier. A null body or any
 * of the three caught request exceptions leaves the result null, so callers see only null on
 * failure.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.api.BaseAsync;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.CityModel;
import com.jalrarix.rent.ui.activity.RentApp;

import java.util.List;

public class GetOpenCityTask2 extends BaseAsync<String, Void, List<CityModel>> {


	public GetOpenCityTask2(Activity context) {
		super(context);
	}

	@Override
	protected List<CityModel> doInBackground(String... params) {
		List<CityModel> result = null;
		try {
			String json = RentApp.getInstance().getApi().getOpenCityNew();
			if (json != null) {
				TypeToken<List<CityModel>> token = new TypeToken<List<CityModel>>() {
				};
				result = SoapService.getGson().fromJson(json, token.getType());
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
		} catch (HttpParseException e) {
			e.printStackTrace();
		}
		return result;
	}
}
