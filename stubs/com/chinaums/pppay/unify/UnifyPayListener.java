// Stand-in for ChinaUMS's UnifyPayListener (vendor AAR, not served): the outcome of a payment.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
