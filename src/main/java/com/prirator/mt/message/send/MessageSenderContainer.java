/*
 * Sends each request through the sender that matches its type, and keeps a process-wide list of
 * serve times for messages still in flight. with(context) lazily creates one shared instance
 * through Builder; later calls return that instance and ignore their context. toSend creates the
 * matching sender and calls its sendFunction. The senders call putTime when they start and
 * deleteTime when an upload fails, and hashTime reports whether a time is listed.
 */
package com.prirator.mt.message.send;

import android.content.Context;

import com.prirator.mt.message.AbstractSendMessage;
import com.prirator.mt.message.business.DiscussionPicMessageSender;
import com.prirator.mt.message.business.DiscussionTextMessageSender;
import com.prirator.mt.message.business.GroupPicMessageSender;
import com.prirator.mt.message.business.GroupTextMessageSender;
import com.prirator.mt.message.business.PictureMessageSender;
import com.prirator.mt.message.business.TextMessageSender;
import com.prirator.mt.message.business.VoiceMessageSender;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.RequestClient;

import java.util.ArrayList;

/**
 * 消息发送类，需要构造进行相关参数的传递
 */
public class MessageSenderContainer {
    /**
     * FILE has no case in toSend, so it falls to default and nothing is sent.
     */
    public static enum  MessageSendType {
        TEXT,PICTURE,VOICE,FILE,GROUP_TEXT,GROUP_PIC,DISCUSSION_TEXT,DISCUSSION_PIC
    }

    static MessageSenderContainer singleton = null;
    /**
     * The context is static, so building any further instance directly replaces the context that
     * toSend gives to every sender.
     */
    static Context context;
    public MessageSenderContainer(Context context, RequestClient requestClient) {
        MessageSenderContainer.context = context;
        this.requestClient = requestClient;
    }

    // 用于标识当前正在发送的消息
    private ArrayList<Long> sendingMessages = new ArrayList<>();

    /**
     * Global reference to the {@link com.prirator.mt.service.RequestClient} used internally, which communicates with the
     * server.
     */
    final RequestClient requestClient;

    /**
     * 需要发送消息的时候，直接调用此方法
     * @param messageRequest
     * @param MessageSendType
     */
    public void toSend(MessageRequest messageRequest, MessageSendType MessageSendType) {
        AbstractSendMessage messageSend;
        // A null type throws NullPointerException on the switch.
        switch (MessageSendType) {
            case TEXT:
                // 发送文字消息
                 messageSend = new TextMessageSender(requestClient, messageRequest,
                        context);
                messageSend.sendFunction();
                break;
            case PICTURE:
                // 发送图片消息
                messageSend = new PictureMessageSender(requestClient, messageRequest,
                        context);
                messageSend.sendFunction();
                break;
            case VOICE:
                // 发送语音
                messageSend = new VoiceMessageSender(requestClient, messageRequest,
                        context);
                messageSend.sendFunction();
                break;
            case GROUP_TEXT:
                // 发送群组文字
                messageSend = new GroupTextMessageSender(requestClient, messageRequest,
                        context);
                messageSend.sendFunction();
                break;
            case GROUP_PIC:
                // 发送群组图片
                messageSend = new GroupPicMessageSender(requestClient, messageRequest,
                        context);
                messageSend.sendFunction();
                break;
            case DISCUSSION_TEXT:
                // 发送讨论组文字
                messageSend = new DiscussionTextMessageSender(requestClient, messageRequest,
                        context);
                messageSend.sendFunction();
                break;
            case DISCUSSION_PIC:
                // 发送讨论组图片
                messageSend = new DiscussionPicMessageSender(requestClient, messageRequest,
                        context);
                messageSend.sendFunction();
                break;
            // Reached by FILE, which creates no sender.
            default:
                break;
        }
    }

    /**
     * Runs a sender that has already been built, skipping the type lookup.
     */
    public void toSend(AbstractSendMessage abstractSendMessage) {
        abstractSendMessage.sendFunction();
    }

    public static MessageSenderContainer with(Context context) {
        if (singleton == null) {
            synchronized (MessageSenderContainer.class) {
                if (singleton == null) {
                    // Built with double-checked locking, so concurrent first calls still create
                    // only one instance.
                    singleton = new Builder(context).build();
                }
            }
        }
        return singleton;
    }

    // 放入服务器给的毫秒服务器时间
    public void putTime(long serverTime) {
        // Duplicates are kept, so the same time added twice needs two deleteTime calls to clear.
        sendingMessages.add(Long.valueOf(serverTime));
    }

    // 删除数据
    public void deleteTime(long serverTime) {
        if (sendingMessages.contains(serverTime)) {
            // Long.valueOf selects remove(Object), which drops only the first equal entry.
            sendingMessages.remove(Long.valueOf(serverTime));
        }
    }

    /**
     * The long is boxed, and entries are compared by value with Long.equals.
     */
    public boolean hashTime(long serverTime) {
        return sendingMessages.contains(serverTime);
    }

    /**
     * Constructs a new {@code MessageSenderContainer} with sensible defaults.
     */
    public static class Builder {
        private final Context context;

        private RequestClient requestClient;

        /**
         * Start building a new {@link com.prirator.mt.message.send.MessageSenderContainer} instance.
         */
        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            // The application context is kept instead of the caller's, so the shared instance
            // outlives no single screen.
            this.context = context.getApplicationContext();
        }

        /**
         * Create the {@link com.prirator.mt.message.send.MessageSenderContainer} instance.
         */
        public MessageSenderContainer build() {
            Context context = this.context;
            if (requestClient == null) {
                // Builder offers no way to set a client, so the client always comes from TMManager
                // at build time.
                requestClient = TMManager.getInstance().getRequestClient();
            }
            return new MessageSenderContainer(context, requestClient);
        }
    }
}
