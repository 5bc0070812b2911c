/*
 * Sends a competitive request for a house in the background, using house_id, bid_id and score, and
 * parses the server's JSON string into a Response of CompetitiveResult with SoapService's shared
 * Gson. A null string and the caught request or parse failures become an IOException with a
 * user-facing message stored in the Response. Callers read that error rather than catch anything.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.CompetitiveResult;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class HadedHouseCompetitiveTask extends Async<Void, Void, Response<CompetitiveResult>> {
	private String house_id;
	private String bid_id;
	private String score;

	public HadedHouseCompetitiveTask(Activity activity, String house_id, String bid_id, String score) {
		super(activity);
		this.house_id = house_id;
		this.bid_id = bid_id;
		this.score = score;
	}

	@Override
	protected Response<CompetitiveResult> doInBackground(Void... params) {
		// Starts as an empty Response so the error branches have something to set the error on.
		Response<CompetitiveResult> result = new Response<CompetitiveResult>();
		try {
			String resultInfo = null;

			// The three inputs are passed as strings unchanged; score is not checked here.
			resultInfo = RentApp.getInstance().getApi().competitive(house_id, bid_id, score);
			if (resultInfo != null) {
				Gson gson = SoapService.getGson();
				// The TypeToken keeps the generic argument, so Gson fills data as a
				// CompetitiveResult rather than a plain map.
				Type type = new TypeToken<Response<CompetitiveResult>>() {
				}.getType();
				Response<CompetitiveResult> myResult = gson.fromJson(resultInfo, type);
				result = myResult;
			} else {
				result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
			}

		} catch (HtppApiException e) {
			e.printStackTrace();
			result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			result.setError(new IOException("网络不可用"));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// Timeouts get their own network message; API, HTTP parse and JSON syntax failures
			// share the same message as an empty reply.
			result.setError(new IOException("网络不给力哦，请稍侯重试！"));
		} catch (HttpParseException e) {
			e.printStackTrace();
			result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (ParseException e) {
			e.printStackTrace();
			result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
