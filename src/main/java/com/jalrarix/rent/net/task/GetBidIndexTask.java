/*
 * Runs one SOAP list request in the background and hands back a Response that holds either the
 * parsed BidIndex data or an error. The parameters arrive as a positional String array, and the
 * inherited resolveData turns the reply into an object. Each caught failure becomes an IOException
 * set on the response instead of being thrown.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.BaseAsync;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.BidIndex;

import java.io.IOException;

public class GetBidIndexTask extends BaseAsync<String, Void, Response<BidIndex>> {

    private static final boolean DEBUG = false;

    private static final String TAG = "GetBidIndexTask.java";
    
	public GetBidIndexTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<BidIndex> doInBackground(String... params) {
		// Callers must pass at least three strings in this order: page size, then x position, then
		// y position; fewer throw ArrayIndexOutOfBoundsException.
		String pageSize=params[0];
		String posx=params[1];
		String posy=params[2];
		Response<BidIndex> result=new Response<BidIndex>();
		try {
			SoapService service=new SoapService();
			String response = service.getRespList(1,pageSize, posx, posy,false);
			// When resolveData yields null, the inherited mErrorRsp is returned instead of an
			// empty response.
			result=(Response<BidIndex>)resolveData(response);
			if(result==null){
				result=mErrorRsp;
			}
			
		}catch(HtppApiException e){
			e.printStackTrace();
			// Errors go onto the Response created before the try, because an exception stops
			// result from being reassigned.
			result.setError(new IOException("服务器错误"));
		}catch (NetworkUnavailableException e) {
			result.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			result.setError(new IOException("数据解析错误"));
		}
		
		return result;
	}
	
}
