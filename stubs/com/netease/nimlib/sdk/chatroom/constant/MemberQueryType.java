// Stands in for the NIM SDK enum MemberQueryType.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL, GUEST
}
