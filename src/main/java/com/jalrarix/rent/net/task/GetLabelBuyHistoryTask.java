/*
 * Fetches one page of label retail purchase records on a background thread through SoapService and
 * turns the JSON reply into a Response holding a list of LabelHistoryModel. The page number comes
 * from the first string argument. The reply is parsed by a Gson instance that has custom Date and
 * List adapters. Each expected failure is stored as an IOException in the returned Response rather
 * than thrown.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.LabelHistoryModel;
import com.jalrarix.rent.util.GsonCollectionDeserializer;
import com.jalrarix.rent.util.GsonDateDeserializer;
import com.jalrarix.rent.util.GsonDateSerializer;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetLabelBuyHistoryTask extends Async<String, Void, com.jalrarix.rent.data.db.pojo.Response<List<LabelHistoryModel>>>{

	public GetLabelBuyHistoryTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<List<LabelHistoryModel>> doInBackground(String... pages) {
		Response<List<LabelHistoryModel>> resp = new Response<List<LabelHistoryModel>>();
		// The anonymous TypeToken subclass keeps the full generic type, so Gson builds the list
		// elements as LabelHistoryModel.
		Type resultType = new TypeToken<Response<List<LabelHistoryModel>>>() {
		}.getType();

		// Default page used when no argument is given or it fails to parse; e.g. "3" yields page
		// 3, while "x" or no argument yields 1.
		int page = 1;

		if (pages.length > 0) {
			try {
				page = Integer.parseInt(pages[0]);
			} catch (Exception e) {
				// an unparsable page falls back to the first page
			}
		}

		try {
			String result = new SoapService().getRespList(page,
					"MobileHouseTagSale", "tagRecord", "标签零售购买记录", true,
					new ArrayList());
			if (result != null) {
				// Date fields and List fields in the reply go through the project's own adapters
				// instead of Gson's defaults.
				GsonBuilder gsonBuilder = new GsonBuilder();
				gsonBuilder.registerTypeAdapter(Date.class,
						new GsonDateDeserializer());
				gsonBuilder.registerTypeAdapter(Date.class,
						new GsonDateSerializer());
				gsonBuilder.registerTypeAdapter(List.class,
						new GsonCollectionDeserializer());
				Gson gson = gsonBuilder.create();

				// On success the parsed object replaces the empty Response created above.
				resp = gson.fromJson(result, resultType);
			} else {
				// A null reply raises no exception, so it has to be turned into an error here.
				resp.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			resp.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			resp.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			resp.setError(new IOException("数据解析错误"));
		}
		return resp;
	}

}
