package com.jalrarix.rent.ui.helper.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A created payment order: its transaction id and what the chosen payment app needs to pay it
 * (the Alipay order string, or the WeChat pay request fields).
 */
public class PayOrderModel implements Serializable {
    private String transactionid;
    private String apliaOrder;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getTransactionid() {
        return transactionid;
    }

    public String getApliaOrder() {
        return apliaOrder;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
