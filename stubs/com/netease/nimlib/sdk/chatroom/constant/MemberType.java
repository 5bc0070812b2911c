// Stands in for the NIM SDK enum MemberType.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    GUEST, NORMAL, ADMIN
}
