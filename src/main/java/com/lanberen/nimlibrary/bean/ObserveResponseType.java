/*
 * Tags each ObserveResponse so RxBus subscribers can tell which SDK observer posted it and how to
 * read getData.
 */
package com.lanberen.nimlibrary.bean;

/**
 * Kinds of ObserveResponse posted on RxBus.
 */
public enum ObserveResponseType {
    OnlineStatus,
    ObserveLoginSyncDataStatus,
    ObserveRecentContact,
    ObserveRecentContactDeleted,
    MessageReceipt,
    UserInfoUpdate,
    UserInfoAllUpdate,
    AvatarChange,
    FriendChangedNotify,
    BlackListChangedNotify,
    AutoReply,
    EnterChatRoom,
    EnterChatRoomFailed,
    ChatRoomInfo,
    ChatRoomHistoryMessage
}
