// Stands in for the NIM SDK class ChatRoomMessageBuilder.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.File;

public class ChatRoomMessageBuilder {
    private static ChatRoomMessage create(String roomId, MsgTypeEnum type, MsgAttachment attachment) {
        ChatRoomMessage m = new ChatRoomMessage(roomId, type);
        m.setAttachment(attachment);
        return m;
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        ChatRoomMessage m = create(roomId, MsgTypeEnum.text, null);
        m.setContent(text);
        return m;
    }

    /**
     * displayName is ignored in this stub, whereas the NIM SDK gives it to the image attachment as
     * the name shown for the file.
     */
    public static ChatRoomMessage createChatRoomImageMessage(String roomId, File file, String displayName) {
        return create(roomId, MsgTypeEnum.image, new ImageAttachment(file));
    }

    public static ChatRoomMessage createChatRoomFileMessage(String roomId, File file, String displayName) {
        return create(roomId, MsgTypeEnum.file, new FileAttachment(file));
    }

    public static ChatRoomMessage createChatRoomAudioMessage(String roomId, File file, long duration) {
        return create(roomId, MsgTypeEnum.audio, new AudioAttachment(file, duration));
    }

    /**
     * Built as a plain file attachment in this stub, with duration, width, height and displayName
     * dropped, whereas the NIM SDK builds a video attachment that carries them.
     */
    public static ChatRoomMessage createChatRoomVideoMessage(String roomId, File file, long duration, int width, int height, String displayName) {
        return create(roomId, MsgTypeEnum.video, new FileAttachment(file));
    }

    public static ChatRoomMessage createChatRoomLocationMessage(String roomId, double latitude, double longitude, String address) {
        return create(roomId, MsgTypeEnum.location, new LocationAttachment(latitude, longitude, address));
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return create(roomId, MsgTypeEnum.custom, attachment);
    }

    public static ChatRoomMessage createTipMessage(String roomId) {
        return create(roomId, MsgTypeEnum.tip, null);
    }
}
