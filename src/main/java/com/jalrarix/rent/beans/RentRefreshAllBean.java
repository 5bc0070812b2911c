/*
 * Holds one boolean, fixed at construction because there is no setter.
 */
package com.jalrarix.rent.beans;

public class RentRefreshAllBean {

    private boolean canShow;//是否可以展示房豆刷新tab

    public boolean isCanShow() {
        return canShow;
    }

    public RentRefreshAllBean(boolean canShow) {
        this.canShow = canShow;
    }
}
