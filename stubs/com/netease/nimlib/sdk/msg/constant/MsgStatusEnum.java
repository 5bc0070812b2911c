// Stands in for the NIM SDK enum MsgStatusEnum, with the SDK's values. A received audio message
// is read once it has been played.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending(0), success(1), fail(2), read(3);

    private final int value;

    MsgStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
