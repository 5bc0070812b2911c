// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), a payment service. Nothing is
// ever paid here: every payment answers "user cancelled" (resultStatus 6001). Only a test may set
// the raw result of the next payment, through setNextResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String CANCELLED = "resultStatus={6001};memo={no payment service in this build};result={}";
    private static String nextResultForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the raw result string of the next payment. */
    static synchronized void setNextResultForTest(String result) {
        nextResultForTest = result;
    }

    public String pay(String orderInfo) {
        return pay(orderInfo, true);
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            String result = nextResultForTest != null ? nextResultForTest : CANCELLED;
            nextResultForTest = null;
            return result;
        }
    }
}
