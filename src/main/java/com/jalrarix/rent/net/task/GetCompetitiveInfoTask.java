/*
 * Requests competitive-bid information for one bid id through the app-wide API object and parses
 * the JSON reply into a Response<Competitive>. The bid id is fixed at construction, so the task
 * takes no execute parameters. Every failure, including a null reply and the final catch of any
 * Exception, ends with an IOException on the response. Network unavailability and connection
 * timeouts get their own messages, and every other case shares one message.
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
import com.jalrarix.rent.net.model.Competitive;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetCompetitiveInfoTask extends Async<Void, Void, Response<Competitive>> {

	/**
	 * Passed unchanged to getCompetitiveInfo; it is not checked for null or empty here.
	 */
	private String bid_id;
	public GetCompetitiveInfoTask(Activity mActivity,String bid_id) {
		super(mActivity);
		this.bid_id=bid_id;
	}

	@Override
	protected Response<Competitive> doInBackground(Void... params) {
		Response<Competitive> rsp=new Response<Competitive>();
		try {
			String jsonStr = RentApp.getInstance().getApi().getCompetitiveInfo(bid_id);
			if (jsonStr != null) {
				
				Type type = new TypeToken<Response<Competitive>>() {
				}
						.getType();
				rsp = SoapService.getGson().<Response<Competitive>> fromJson(jsonStr, type);

			} else {
				rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));

		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			rsp.setError(new IOException("网络不可用"));
		}catch (ConnectTimeoutException e){
			e.printStackTrace();
			// A timeout gets a message asking the user to retry later, kept separate from the
			// unavailable-network case.
			rsp.setError(new IOException("网络不给力哦，请稍侯重试！"));
		
		} catch (HttpParseException e) {
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		}
		 catch (ParseException e){
			 e.printStackTrace();
			 rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		 }catch(JsonSyntaxException j){
			j.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		 }
		catch (Exception e) {
			// Catches anything the earlier clauses missed, so the method returns a response with
			// an error instead of throwing; it must stay last, because Java rejects a narrower
			// catch placed after it.
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		}
		return rsp;
	}
}
