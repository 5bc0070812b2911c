/*
 * Builds outgoing MessageRequest objects. createMessage picks the request class and source tag
 * from the category, then fills in the sender from ContactsUtil, the target, the text and a
 * server-adjusted timestamp. After that, setMessageType stores the type code; for Picture and
 * Voice it moves the given text into the file path and puts placeholder text in msg. The three
 * short overloads all build Text messages.
 */
package com.prirator.mt.sdk.manager;

import com.prirator.mt.protocol.message.discussion.DiscussionMsgRequest;
import com.prirator.mt.protocol.message.group.GroupMsgRequest;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.ContactsUtil;

/**
 * 静态消息体构建
 *
 */
public class MessageFactory {

    public enum MessageCategory {
        Message,        // 私聊消息
        Group,          // 群聊消息
        Discussion      // 讨论组消息
    }



    /**
     * The value strings are the type codes stored on requests, and ChatManager matches them back
     * to these constants.
     */
    public enum MessageType {
        Text("0"),
        Picture("8"),
        Voice("7");

        public String value;

        MessageType(String val) {
            value = val;
        }
    }

    public static MessageRequest createGroupMessage(String groupId, String msg){
        MessageRequest request = createMessage(MessageCategory.Group,MessageType.Text,groupId,msg);
        return request;
    }

    public static MessageRequest createDiscussionMessage(String discussionId,String msg){
        MessageRequest request = createMessage(MessageCategory.Discussion,MessageType.Text,discussionId,msg);
        return request;
    }

    public static MessageRequest createMessage(String userID, String msg){
        MessageRequest request = createMessage(MessageCategory.Message,MessageType.Text,userID,msg);
        return request;
    }

    /**
     * userID is the target: for Group and Discussion it is also stored as the group or discussion
     * id.
     */
    public static MessageRequest createMessage(MessageFactory.MessageCategory category,MessageType type,String userID,String msg) {
        MessageRequest request = null;
        // Switching on a null category throws NullPointerException.
        switch(category){
            case Message:
                request = new MessageRequest();
                request.setSrc("IM");
                break;
            case Discussion:
                request = new DiscussionMsgRequest();
                ((DiscussionMsgRequest) request).setDiscussionId(userID);
                request.setSrc("DISCUSSION");
                break;
            case Group:
                request = new GroupMsgRequest();
                ((GroupMsgRequest) request).setGroupId(userID);
                request.setSrc("GROUP");
                break;
        }

        request.setFromUserId(ContactsUtil.getUserId());

        // For group and discussion messages, the recipient is the group or discussion id as well.
        request.setToUserId(userID);

        request.setMsg(msg);

        // Adds the offset to local time. For example, local 1000000 ms with an offset of -250
        // gives "999750".
        request.setServeTime(String.valueOf(System.currentTimeMillis()
                + TMManager.getInstance().getOffset()));

        // Must come after setMsg, because media types overwrite msg here.
        setMessageType(request, type, msg);

        return request;

    }

    /**
     * 构建消息体类型
     *
     * @param request 待发送消息体类
     * @param type 指定消息体类型,默认简单文本0 详情参见枚举类{@link MessageType}
     * @param msg 发送消息内容文本，若消息类型非Text，则msg为语音/图片等本地路径
     */
    private static void setMessageType(MessageRequest request, MessageType type, String msg) {
        request.setMessagetype(type.value);
        // Text messages keep msg exactly as given and set no file path.
        if (type != MessageType.Text){
            if (type == MessageType.Picture ){
                // For example, a Picture created with a local image path stores that path as
                // filePath and this fixed placeholder as msg.
                request.setMsg("/:b0");
                request.setFilePath(msg);
            }else if (type == MessageType.Voice ){
                request.setMsg("[语音信息]");
                request.setFilePath(msg);
            }
        }
    }
}
