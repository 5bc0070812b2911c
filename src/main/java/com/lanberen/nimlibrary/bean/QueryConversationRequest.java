/*
 * Pairs an IMMessage with an isPullMessageHistory flag; unlike the other beans here, it is not
 * Serializable.
 */
package com.lanberen.nimlibrary.bean;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class QueryConversationRequest {

    private IMMessage imMessage;
    /**
     * Starts as false, so the flag stays off until setPullMessageHistory(true) is called.
     */
    private boolean isPullMessageHistory=false;

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public boolean isPullMessageHistory() {
        return isPullMessageHistory;
    }

    public void setPullMessageHistory(boolean pullMessageHistory) {
        isPullMessageHistory = pullMessageHistory;
    }
}
