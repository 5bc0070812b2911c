/*
 * Mutable holder for one int, shareFrom, which reads 0 until set.
 */
package com.jalrarix.rent.beans;

public class ShareModel {
    private int shareFrom;

    public int getShareFrom() {
        return shareFrom;
    }

    public void setShareFrom(int shareFrom) {
        this.shareFrom = shareFrom;
    }
}
