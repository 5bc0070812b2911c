/*
 * Requests mobile adverts and parses them into a list of Advert. Any Integer params go straight to
 * getMobileAds. A reply whose result code is 1 has its data parsed and marks the result ok. Any
 * other code gives a generic request-failure message, and API, network and parse exceptions each
 * map to their own errorMsg.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.Advert;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetMobileAdsTask extends Async<Integer, Void, AsyncResult<List<Advert>>> {

    private static final boolean DEBUG    = false;
    private static final String  TAG      = "GetMobileAds";

    public GetMobileAdsTask(Activity activity) {
        super(activity);
    }

    @Override
    protected AsyncResult<List<Advert>> doInBackground(Integer... params) {
        AsyncResult<List<Advert>> result = new AsyncResult<List<Advert>>();
        try {
            CommonResultInfo httpResultInfo = RentApp.getInstance().getApi().getMobileAds(params);
            // Only result code 1 counts as success. A code such as 0 or 2 skips parsing entirely
            // and sets the failure message without reading the data.
            if (httpResultInfo.getResult() == 1) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<Advert>>() {
                }.getType();
                List<Advert> list = gson.fromJson(httpResultInfo.getData(), type);
                result.ok = true;
                result.result = list;
            } else {
                result.errorMsg = "请求失败";
            }
        } catch (HtppApiException e) {
            e.printStackTrace();
            result.errorMsg = "服务器错误";
        } catch (NetworkUnavailableException e) {
            result.errorMsg = "网络不可用";
        } catch (HttpParseException e) {
            e.printStackTrace();
            result.errorMsg = "数据解析错误";
        }
        return result;
    }

}
