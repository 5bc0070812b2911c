/*
 * Fetches a single CellExpert record through a SOAP call whose request type, module, method and
 * title come from the caller as four strings. The reply string is handed to resolveData from
 * BaseAsync. If that returns null, the inherited mErrorRsp is returned. Server, network and JSON
 * failures become an IOException on the response.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.BaseAsync;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.CellExpert;

import java.io.IOException;

public class GetBidCellTask extends BaseAsync<String, Void, Response<CellExpert>> {
    
    public GetBidCellTask(Activity activity) {
        super(activity);
    }

    @Override
    protected Response<CellExpert> doInBackground(String... params) {

    	// params must hold at least four strings, with a numeric first one. Otherwise the index
    	// lookup or the parse throws before the try block.
    	int requestType = Integer.parseInt(params[0]);
		String module = params[1];
		String method = params[2];
		String title = params[3];
		
		Response<CellExpert> resultRsp = new Response<CellExpert>();
		
        try {
        	
        	SoapService service = new SoapService();
        	
    		// This uses the getRespList overload without a parameter list, so no extra request
    		// values are sent.
    		String data = service.getRespList(requestType, module, method, title, false);
        	// Replaces the placeholder response. If the call throws first, the placeholder carries
        	// the error instead.
        	resultRsp = resolveData(data);
            if (resultRsp == null) {
                return mErrorRsp;
            }
        } catch (HtppApiException e) {
            e.printStackTrace();
            resultRsp.setError(new IOException("服务器错误"));
        } catch (NetworkUnavailableException e) {
            resultRsp.setError(new IOException("网络不可用"));
        }catch (JsonParseException e) {
            e.printStackTrace();
            resultRsp.setError(new IOException("数据解析错误"));
        }
        return resultRsp;
    }
}
