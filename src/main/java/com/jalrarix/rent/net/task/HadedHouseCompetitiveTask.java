/*
 * Submits a competitive bid (house id, bid id, score) through the app API and parses the server
 * JSON into Response<CompetitiveResult>. A null reply and every caught exception become a Response
 * whose error is an IOException with a message the user sees. Network-unavailable and
 * connect-timeout failures get their own messages, and all other failures share a single
 * bid-failed message.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.Gson;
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

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class HadedHouseCompetitiveTask extends Async<Void, Void, Response<CompetitiveResult>> {

	/**
	 * The three values are passed unchanged to competitive, in this order.
	 */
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
		Response<CompetitiveResult> rsp = new Response<CompetitiveResult>();
		try {
			String result = RentApp.getInstance().getApi().competitive(house_id, bid_id, score);
			if (result != null) {
				Gson gson = SoapService.getGson();
				// The parsed object replaces rsp entirely, so on this path the result code and
				// data come only from the server's JSON.
				rsp = gson.fromJson(result, new TypeToken<Response<CompetitiveResult>>() {
				}.getType());
			} else {
				rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			rsp.setError(new IOException("网络不可用"));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			rsp.setError(new IOException("网络不给力哦，请稍侯重试！"));
		} catch (HttpParseException e) {
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (ParseException e) {
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		}catch (Exception e) {
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		}
		return rsp;
	}

}
