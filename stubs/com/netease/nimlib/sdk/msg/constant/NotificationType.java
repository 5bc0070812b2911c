// Stands in for the NIM SDK enum NotificationType (the chat room member notifications).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomManagerAdd, ChatRoomManagerRemove, ChatRoomCommonAdd, ChatRoomCommonRemove,
    ChatRoomMemberBlackAdd, ChatRoomMemberBlackRemove, ChatRoomMemberMuteAdd, ChatRoomMemberMuteRemove
}
