/*
 * Requests competitive information for a house and a bid through the app-wide API object and
 * parses the reply into a Response<HadedHouseCompetitive>. The type, house id and bid id are fixed
 * by the constructor, so execute takes no parameters. Every failure path, down to a final catch of
 * any Exception, records an IOException on the response. Network unavailability and connection
 * timeouts have their own messages, and all other cases, including a null reply, share one.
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
import com.jalrarix.rent.net.model.HadedHouseCompetitive;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetHadedHouseCompetitiveInfoTask extends Async<Void, Void, Response<HadedHouseCompetitive>> {

	private String bid;
	private String type;
	private String house_id;
	/**
	 * The constructor takes type, house_id, bid_id in that order, and the API call later receives
	 * them in the same order.
	 */
	public GetHadedHouseCompetitiveInfoTask(Activity mActivity,String type,String house_id,String bid_id) {
		super(mActivity);
		this.bid=bid_id;
		this.type=type;
		this.house_id=house_id;		
	}

	@Override
	protected Response<HadedHouseCompetitive> doInBackground(Void... params) {
		Response<HadedHouseCompetitive> rsp=new Response<HadedHouseCompetitive>();
		try{
		String jsonStr=RentApp.getInstance().getApi().getHadedHouseCompetitiveInfo(type, house_id,bid);
		if(jsonStr!=null){
			// This local named type hides the String field only inside this block; the field's
			// value was already sent on the line above.
			Type type = new TypeToken<Response<HadedHouseCompetitive>>() {
			}
					.getType();
			rsp = SoapService.getGson().<Response<HadedHouseCompetitive>> fromJson(jsonStr, type);
		}else {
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
		} 
		
		 catch (ParseException e){
			 e.printStackTrace();
			 rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
			 }catch(JsonSyntaxException j){
				j.printStackTrace();
				rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));

			 }
		catch (Exception e) {
			// Catch-all that keeps doInBackground from throwing; it has to stay after the narrower
			// catches.
			e.printStackTrace();
			rsp.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
		}
		return rsp;
	}
	
	

}
