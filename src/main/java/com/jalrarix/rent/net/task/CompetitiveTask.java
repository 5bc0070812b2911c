/*
 * Sends the stored bid_id and score through the API's competitive call and returns the parsed
 * reply. doInBackground parses the JSON string with SoapService's shared Gson into
 * Response<CompetitiveResult>. It turns each named failure into an IOException on that Response.
 * Any other exception is only logged, which leaves an empty Response with no error set.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.CompetitiveResult;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class CompetitiveTask extends
		Async<Void, Void, Response<CompetitiveResult>> {
	private String bid_id;
	private String score;

	public CompetitiveTask(Activity activity, String bid_id, String score) {
		super(activity);
		this.bid_id = bid_id;
		this.score = score;

	}

	@Override
	protected Response<CompetitiveResult> doInBackground(Void... params) {

		// This is the default response, returned if no parse replaces it. The error paths attach
		// their errors to it.
		Response<CompetitiveResult> resultRsp = new Response<CompetitiveResult>();
		// The TypeToken keeps the nested CompetitiveResult type so Gson can fill the response's
		// data.
		Type type = new TypeToken<Response<CompetitiveResult>>() {
		}.getType();

		try {

			String data = RentApp.getInstance().getApi().competitive(bid_id, score);
			// Null or a blank string counts as no reply here. Any other string goes straight to Gson.
			if (data != null && data.trim().length() > 0) {
				resultRsp = SoapService.getGson().fromJson(data, type);
			} else {
				resultRsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("网络不可用"));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("网络不给力哦，请稍侯重试！"));
		} catch (HttpParseException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (ParseException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultRsp;
	}
}
