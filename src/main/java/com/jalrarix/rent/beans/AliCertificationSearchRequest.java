/*
 * Carries one zmParams string to be uploaded, read and written through a plain getter and setter.
 */
package com.jalrarix.rent.beans;

/**
 * desc   :支付宝信用身份认证向后台上传的参数
 */
public class AliCertificationSearchRequest {
    private String zmParams;

    public String getZmParams() {
        return zmParams;
    }

    public void setZmParams(String zmParams) {
        this.zmParams = zmParams;
    }
}
