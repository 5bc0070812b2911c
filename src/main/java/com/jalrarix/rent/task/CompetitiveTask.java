/*
 * Submits a score for one bid in the background and decodes the server's JSON string into a
 * Response of CompetitiveResult. Failures become an IOException stored on that Response. The bid
 * id and score are fixed in the constructor, so the task takes no run parameters.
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

public class CompetitiveTask extends Async<Void, Void, Response<CompetitiveResult>> {
	private String bid_id;
	private String score;

	public CompetitiveTask(Activity activity, String bid_id, String score) {
		super(activity);
		this.bid_id = bid_id;
		this.score = score;
	}

	@Override
	protected Response<CompetitiveResult> doInBackground(Void... params) {
		Response<CompetitiveResult> pojoResult = new Response<CompetitiveResult>();
		// Network-unavailable and connection-timeout failures each get their own message. API,
		// HTTP parse, response parse and JSON syntax errors all share one message. Any other
		// exception only prints its stack trace and returns the Response as it stood, with no
		// error set.
		try {
			String resultInfo = RentApp.getInstance().getApi().competitive(bid_id, score);
			// A null or whitespace-only reply is not parsed and gets the same message used for
			// server and parse failures.
			if (resultInfo != null && resultInfo.trim().length() > 0) {
				Gson mGson = SoapService.getGson();
				Type pojoType = new TypeToken<Response<CompetitiveResult>>() {
				}.getType();
				pojoResult = mGson.fromJson(resultInfo, pojoType);
			} else {
				pojoResult.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			pojoResult.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			pojoResult.setError(new IOException("网络不可用"));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			pojoResult.setError(new IOException("网络不给力哦，请稍侯重试！"));
		} catch (HttpParseException e) {
			e.printStackTrace();
			pojoResult.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (ParseException e) {
			e.printStackTrace();
			pojoResult.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			pojoResult.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		}catch (Exception e) {
			e.printStackTrace();
		}
		return pojoResult;
	}
}
