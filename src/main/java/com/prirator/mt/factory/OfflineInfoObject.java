package com.prirator.mt.factory;

import com.prirator.mt.protocol.message.TMMessage;

import java.util.ArrayList;

/**
 * Plain holder with no logic. Every field is null or 0 until set, and setters store the given list
 * references as they are.
 */
public class OfflineInfoObject {
    private ArrayList<String> offlineUserId;
    /**
     * Default 0 until setEnable is called; the values it takes are not checked here.
     */
    private int enable;
    private String groupId;
    private ArrayList<TMMessage> list;

    /**
     * @return the list
     */
    public ArrayList<TMMessage> getList() {
        return list;
    }

    /**
     * @param list the list to set
     */
    public void setList(ArrayList<TMMessage> list) {
        this.list = list;
    }

    /**
     * @return the enable
     */
    public int getEnable() {
        return enable;
    }

    /**
     * @param enable the enable to set
     */
    public void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * @return the offlineUserId
     */
    public ArrayList<String> getOfflineUserId() {
        return offlineUserId;
    }

    /**
     * @param offlineUserId the offlineUserId to set
     */
    public void setOfflineUserId(ArrayList<String> offlineUserId) {
        this.offlineUserId = offlineUserId;
    }

    /**
     * @return the groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * @param groupId the groupId to set
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
