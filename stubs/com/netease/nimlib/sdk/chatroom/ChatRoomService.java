// Stands in for the NIM SDK service ChatRoomService. Chat rooms live on the IM server, which is not
// there: every request fails with 415 (network unavailable).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;
import java.util.Map;

public class ChatRoomService {
    private static final int UNREACHABLE = 415;

    private static <T> AbortableFuture<T> fail() {
        return cb -> cb.onFailed(UNREACHABLE);
    }

    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return fail();
    }

    /**
     * Gives 415 for any room, even one never entered, whereas the NIM SDK reports the error code
     * of that room's last failed enter.
     */
    public int getEnterErrorCode(String roomId) {
        return UNREACHABLE;
    }

    public void exitChatRoom(String roomId) {
    }

    /**
     * The message is marked failed at once, before any callback runs, whereas the NIM SDK sets its
     * status from the outcome of the send.
     */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.fail);
        return fail();
    }

    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        return fail();
    }

    public InvocationFuture<Void> updateRoomInfo(String roomId, ChatRoomUpdateInfo info, boolean notify, Map<String, Object> notifyExtension) {
        return fail();
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
        return fail();
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        return fail();
    }

    public InvocationFuture<Void> updateMyRoomRole(String roomId, ChatRoomMemberUpdate update, boolean notify, Map<String, Object> notifyExtension) {
        return fail();
    }

    public InvocationFuture<ChatRoomMember> markChatRoomManager(boolean isAdd, MemberOption option) {
        return fail();
    }

    public InvocationFuture<ChatRoomMember> markNormalMember(boolean isAdd, MemberOption option) {
        return fail();
    }

    public InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option) {
        return fail();
    }

    public InvocationFuture<ChatRoomMember> markChatRoomMutedList(boolean isAdd, MemberOption option) {
        return fail();
    }

    public InvocationFuture<Void> markChatRoomTempMute(boolean isAdd, long duration, MemberOption option) {
        return fail();
    }

    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
        return fail();
    }

    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryEx(String roomId, long startTime, int limit, QueryDirectionEnum direction) {
        return fail();
    }

    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types) {
        return fail();
    }
}
