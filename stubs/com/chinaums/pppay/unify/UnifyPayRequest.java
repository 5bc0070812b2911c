// Stand-in for ChinaUMS's UnifyPayRequest (vendor AAR, not served): one payment request, the
// channel ("01" WeChat, "02" Alipay) and the payment data from the server.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
