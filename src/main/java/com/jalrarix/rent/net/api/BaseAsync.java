/*
 * Parses a JSON response string into the type that the callback's class gives as the first type
 * argument of Callback. onPreExecute resolves that type, so resolveData only yields objects after
 * it has run; server failures are copied into mErrorRsp.
 */
package com.jalrarix.rent.net.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.ui.util.Logger;
import com.jalrarix.rent.util.ClassTypeUtil;
import com.jalrarix.sdk.os.Async;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAsync<Params, Progress, Result> extends Async<Params, Progress, Result> {
    private Type loadType;
    private static final Gson mGson = new Gson();
    protected Response mErrorRsp = new Response();

    private void resolveLoadType() {
        Callback<Result> callback = getCallback();
        if (callback != null) {
            loadType = ClassTypeUtil.getParameterizedType(callback.getClass(), Callback.class, 0);
        }
    }

    /**
     * Returns null when no type was resolved, when "result" is not 1, or when the JSON cannot be
     * read. A non-1 code copies "msg" and the code into mErrorRsp, and on success the whole
     * string, not one field of it, is mapped to loadType.
     */
    protected Result resolveData(String result) {
        try {
            if (loadType == null) {
                return null;
            } else {
                JSONObject jobj = new JSONObject(result);
                if (jobj.getInt("result") == 1) {
                    return mGson.fromJson(result, loadType);
                } else {
                    mErrorRsp.setMsg(jobj.getString("msg"));
                    mErrorRsp.setResult(jobj.getInt("result"));
                }
            }
        } catch (JSONException e) {
            Logger.e("Json error");
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        resolveLoadType();
    }

    public BaseAsync(Activity activity) {
        super(activity);
    }
}
