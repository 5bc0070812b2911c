/*
 * Loads the base configuration dictionary in the background and reports the outcome through an
 * AsyncResult. The ok flag is set to true only after getBaseConfigInfo returns without an
 * exception. Each caught exception fills errorMsg instead, and the three parse-related exceptions
 * share one message.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import org.apache.http.ParseException;

/**
 * 基础配置信息接口
 */
public class GetConfigTask extends Async<String, Void, AsyncResult<ConfigDictionary>> {

    public GetConfigTask(Activity activity) {
        super(activity);
    }

    @Override
    protected AsyncResult<ConfigDictionary> doInBackground(String... params) {
        // params are never read; the request needs no input.
        AsyncResult<ConfigDictionary> res = new AsyncResult<ConfigDictionary>();

        try {
            ConfigDictionary townList = RentApp.getInstance().getApi().getBaseConfigInfo();
            res.ok = true;
            // A null dictionary from the API still yields ok true, since nothing checks the
            // returned value.
            res.result = townList;
        } catch (ParseException e) {
            e.printStackTrace();
            res.errorMsg = "数据解析错误";
        } catch (JsonParseException e) {
            e.printStackTrace();
            res.errorMsg = "数据解析错误";
        } catch (IllegalStateException e) {
        	e.printStackTrace();
            res.errorMsg = "数据解析错误";
        }catch (HtppApiException e) {
            e.printStackTrace();
            res.errorMsg = "服务器错误";
        } catch (NetworkUnavailableException e) {
            res.errorMsg = "网络不可用";
        }
        return res;
    }

}
