/*
 * Holds three int counts read from, or written to, JSON through Gson.
 */
package com.jalrarix.rent.beans;

import com.google.gson.annotations.SerializedName;

/**
 * im分析实体类
 */
public class ImAnalysisResponse {

    @SerializedName("call_broker")
    private int callBroker;
    @SerializedName("look_house")
    private int lookHouse;
    @SerializedName("collect_house")
    private int collectHouse;

    public void setCallBroker(int callBroker) {
        this.callBroker = callBroker;
    }

    public void setLookHouse(int lookHouse) {
        this.lookHouse = lookHouse;
    }

    public void setCollectHouse(int collectHouse) {
        this.collectHouse = collectHouse;
    }

    public int getCallBroker() {
        return callBroker;
    }

    public int getLookHouse() {
        return lookHouse;
    }

    public int getCollectHouse() {
        return collectHouse;
    }
}
