/*
 * Read-only: state has only a getter and is 0 unless set.
 */
package com.jalrarix.rent.beans;

/**
 * 真房源开通状态：state 为 1 时已开通
 */
public class RealOpenResponse {
    private int state;

    public int getState() {
        return state;
    }
}
