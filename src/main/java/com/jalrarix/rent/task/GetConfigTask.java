/*
 * Loads the base configuration dictionary in the background from the API held by RentApp and
 * reports it through an AsyncResult rather than a Response. Task arguments are ignored. On success
 * ok is set to true and result holds the dictionary; on a caught failure ok and result are not
 * assigned and only errorMsg is filled.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.ConfigDictionary;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import org.apache.http.ParseException;

public class GetConfigTask extends Async<String, Void, AsyncResult<ConfigDictionary>> {

    private Activity activity;
    private final static boolean DEBUG = false;
    private final static String TAG = "GetConfigTask";

    public GetConfigTask(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected AsyncResult<ConfigDictionary> doInBackground(String... params) {
        AsyncResult<ConfigDictionary> result = new AsyncResult<ConfigDictionary>();

        try {
            // ok and result are assigned only after this call returns, so a thrown exception
            // leaves both untouched.
            ConfigDictionary baseConfigInfo = RentApp.getInstance().getApi().getBaseConfigInfo();

            result.ok = true;
            result.result = baseConfigInfo;

        } catch (ParseException e) {
            e.printStackTrace();
            result.errorMsg = "数据解析错误";
        } catch (JsonParseException e) {
            e.printStackTrace();
            result.errorMsg = "数据解析错误";
        } catch (IllegalStateException e) {
            e.printStackTrace();
            result.errorMsg = "数据解析错误";
        } catch (HtppApiException e) {
            e.printStackTrace();
            result.errorMsg = "服务器错误";
        } catch (NetworkUnavailableException e) {
            result.errorMsg = "网络不可用";
        }
        return result;
    }

}
