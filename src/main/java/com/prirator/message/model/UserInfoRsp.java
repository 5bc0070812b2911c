/*
 * Holds one IM user as a Serializable value, so it can travel inside a BroadcastBean in an Intent
 * extra. Only the head picture id can change after construction; the constructor fixes the other
 * fields.
 */
package com.prirator.message.model;

import java.io.Serializable;

/**
 * An IM user as the IM service describes it: id, nickname and head picture (id and type).
 */
public class UserInfoRsp implements Serializable {
    private String userId;
    private String userNickName;
    private String userHeadId;
    /**
     * In the local store this is the INTEGER column headType of the friend table.
     */
    private int userHeadType;

    public UserInfoRsp(String userId, String userNickName, String userHeadId, int userHeadType) {
        this.userId = userId;
        this.userNickName = userNickName;
        this.userHeadId = userHeadId;
        this.userHeadType = userHeadType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserHeadId() {
        return userHeadId;
    }

    public void setUserHeadId(String userHeadId) {
        this.userHeadId = userHeadId;
    }

    public int getUserHeadType() {
        return userHeadType;
    }
}
