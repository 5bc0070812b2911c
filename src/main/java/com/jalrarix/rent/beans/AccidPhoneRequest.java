/*
 * Holds one string, accids, that callers fill with the setter and read back with the getter.
 */
package com.jalrarix.rent.beans;

/**
 * 获取用户名互动云accid 和token请求参数类
 */
public class AccidPhoneRequest {
    private String accids;

    public String getAccids() {
        return accids;
    }

    public void setAccids(String accids) {
        this.accids = accids;
    }
}
