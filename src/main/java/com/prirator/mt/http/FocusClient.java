/*
 * Static wrapper around one shared AsyncHttpClient, used for GET requests and for POST uploads.
 * Both methods recreate the client if the static field is null, then pass the request and the
 * caller's response handler to it, so responses arrive only through that handler.
 */
package com.prirator.mt.http;

import android.content.Context;
import android.util.Log;

import org.apache.http.Header;

public class FocusClient {

    /**
     * Shared by every caller. The null checks below rebuild it if the field has been cleared.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static final String TAG = FocusClient.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * 根据指定url发送get请求
     *
     * @param context
     * @param url
     * @param params
     * @param responseHandler
     */
    public static void getForOwnUrl(Context context, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // DEBUG is a constant true, so every URL sent through this method is logged. Uploads are
        // not logged.
        if (DEBUG) {
            Log.d(TAG, "url:" + url);
        }
        if (client == null) {
            client = new AsyncHttpClient();
        }
        client.get(context, url, params, responseHandler);
    }

    public static void uploadFile(Context context, String url, Header[] headers, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        // Passes null for the content type and leaves it to the client and params.
        client.post(context, url, headers, params, null, responseHandler);
    }
}
