/*
 * Holds one status string, also readable directly within this package.
 */
package com.jalrarix.rent.beans;

public class HouseInfoCardStatus {
    String status;   //房源授权状态

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
