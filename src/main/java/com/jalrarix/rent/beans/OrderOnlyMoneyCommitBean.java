/*
 * Wraps one boolean flag, needFinish, set through the constructor or setNeedFinish.
 */
package com.jalrarix.rent.beans;

public class OrderOnlyMoneyCommitBean {

    private boolean isNeedFinish;

    public OrderOnlyMoneyCommitBean(boolean isNeedFinish) {
        this.isNeedFinish = isNeedFinish;
    }

    public boolean isNeedFinish() {
        return isNeedFinish;
    }

    /**
     * Named to pair with isNeedFinish under JavaBeans boolean naming.
     */
    public void setNeedFinish(boolean needFinish) {
        isNeedFinish = needFinish;
    }
}
