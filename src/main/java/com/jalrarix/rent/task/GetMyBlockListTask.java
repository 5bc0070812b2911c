/*
 * Loads a user's communities through getMyPublishHouseList and parses the reply data as a list of
 * Community. The request is either supplied whole or built from uid, app type and esta by the
 * second constructor. Success sets ok and the list. API, network and parse exceptions each set
 * their own errorMsg instead.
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
import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.model.ReqHouseList;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetMyBlockListTask extends Async<Void, Void, AsyncResult<List<Community>>> {
    private static final boolean DEBUG = false;
    private static final String  TAG   = "GetMyBlockListTask";
    private ReqHouseList         req;

    public GetMyBlockListTask(Activity activity, ReqHouseList req) {
        super(activity);
        this.req = req;
    }

    /**
     * Builds a fresh ReqHouseList holding only uid, app and esta. Other request fields keep
     * whatever a new ReqHouseList starts with.
     */
    public GetMyBlockListTask(Activity mActivity, String uid, String apptype, String esta) {
        super(mActivity);
        ReqHouseList req = new ReqHouseList();
        req.setUid(uid);
        req.setApp(apptype);
        req.setEsta(esta);
        this.req = req;
    }

    @Override
    protected AsyncResult<List<Community>> doInBackground(Void... params) {
        AsyncResult<List<Community>> result = new AsyncResult<List<Community>>();
        try {
            CommonResultInfo resultInfo = RentApp.getInstance().getApi().getMyPublishHouseList(req);
            // The data string is parsed whatever result code resultInfo carries.
            String data = resultInfo.getData();
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Community>>() {
            }.getType();
            List<Community> list = gson.fromJson(data, type);
            result.ok = true;
            result.result = list;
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
