// Stands in for the NIM SDK interface ChatRoomIndependentCallback.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.List;

public interface ChatRoomIndependentCallback {
    List<String> getChatRoomLinkAddresses(String roomId, String account);
}
