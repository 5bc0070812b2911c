// Stands in for the NIM SDK class ChatRoomMember.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

/**
 * The SDK's ChatRoomMember also carries the account, nick and avatar, which this stub does not
 * keep.
 */
public class ChatRoomMember {
    private MemberType memberType;
    private boolean inBlackList;
    private boolean muted;

    public MemberType getMemberType() {
        return memberType;
    }

    public void setMemberType(MemberType memberType) {
        this.memberType = memberType;
    }

    public boolean isInBlackList() {
        return inBlackList;
    }

    public void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
