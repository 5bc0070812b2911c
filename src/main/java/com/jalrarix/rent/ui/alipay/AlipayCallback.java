package com.jalrarix.rent.ui.alipay;

/**
 * Hears the end of an Alipay payment: sure_pay is whether it was paid.
 */
public interface AlipayCallback {
    void onPayed(boolean sure_pay);
}
