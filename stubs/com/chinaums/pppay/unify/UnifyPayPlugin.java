// Stand-in for ChinaUMS's UnifyPayPlugin (vendor AAR, not served), a payment service. Nothing is
// ever paid here: every request, and every WeChat payment response handed on to it, ends with
// the "cancel" result. Only a test may make the next request answer otherwise, through
// setNextResultForTest.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {
    private static final String RESULT_CANCEL = "cancel";

    /** Hands a WeChat payment response on to the plugin. */
    public interface WXListener {
        void onResponse(Context context, BaseResp resp);
    }

    private static UnifyPayPlugin instance;
    private static String nextResultForTest;
    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    /** For tests only: the result code of the next payment request. */
    static void setNextResultForTest(String resultCode) {
        nextResultForTest = resultCode;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        String result = nextResultForTest != null ? nextResultForTest : RESULT_CANCEL;
        nextResultForTest = null;
        report(result);
    }

    public WXListener getWXListener() {
        return (context, resp) -> report(RESULT_CANCEL);
    }

    public void clean() {
        listener = null;
    }

    private void report(String result) {
        if (listener != null) {
            listener.onResult(result, "no payment service in this build");
        }
    }
}
