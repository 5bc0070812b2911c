// Stands in for the NIM SDK class ChatRoomUpdateInfo (chat rooms live on the IM server, which is not there).
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomUpdateInfo {
}
