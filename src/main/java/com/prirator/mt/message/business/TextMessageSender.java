/*
 * Sends a one-to-one text message in a single pass, with no upload. Once checkEnvironment passes,
 * createSaveInfo strips the brackets around emoticon markers, sets empty picture parameters,
 * creates or updates the conversation and records the serve time. constructMessage then builds a
 * type 0 message, and sendMessage posts a ClearEvent and the transaction.
 */
package com.prirator.mt.message.business;

import android.content.Context;

import com.prirator.mt.eventbus.event.ClearEvent;
import com.prirator.mt.factory.MessageBuilder;
import com.prirator.mt.factory.TMMessageBuilder;
import com.prirator.mt.factory.TMMessageDirector;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.service.TMTransaction;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发送单人文字的消息
 */
public class TextMessageSender extends MessageSender{

    public TextMessageSender(RequestClient requestClient, MessageRequest request, Context context) {
        super(requestClient, request, context);
    }

    @Override
    public void sendFunction() {
        if(checkEnvironment()) {
            // 设置默认的传输处理方法
            if (handler == null) {
                handler = DEFAULT;
            }
            // 保存会话信息
            createSaveInfo();
            // 构造数据
            constructMessage();
            // 发送消息
            sendMessage();
        }
    }

    @Override
    public void constructMessage() {
        // 构造一条同步消息
        TMMessageBuilder builder = new MessageBuilder(requestClient, request,
                0, context);
        TMMessageDirector director = new TMMessageDirector(builder);
        director.construct();
        message = builder.getTMMessage();
    }

    @Override
    public void sendMessage() {
        // The ClearEvent goes to the default EventBus before the transaction is handed to the
        // handler.
        EventBus.getDefault().post(new ClearEvent());
        // 发送消息
        handler.post(TMTransaction.beginTransaction(message)
                .addReply("ReceptNty"), 1, TimeUnit.MINUTES);
    }

    /**
     * The text is rewritten before the conversation is saved, so the conversation stores the
     * stripped form. Unlike the picture and voice senders, the serve time is recorded last.
     */
    @Override
    public void createSaveInfo() {
        // 去掉表情标记两侧的方括号
        request.setMsg(phraseSendText(request.getMsg()));
        // 放入图片数量和图片名称等其他属性，文字消息，就是0，是空字符串
        request.setParameters("piccount=" + 0 + "|picname="
                + "" + "|filesize=" + 0);
        // 创建或更新会话
        if (!ConversationListManager.getInstance(context).checkConversationExist(request)) {
            ConversationListManager.getInstance(context).createConversation(request);
        } else {
            ConversationListManager.getInstance(context).updateConversation(request, null);
        }
        // 记录正在发送的消息时间
        MessageSenderContainer.with(context).putTime(Long.parseLong(request.getServeTime()));
    }

    private String phraseSendText(String msg) {
        // The lazy ".+?" matches the shortest span from "[/:" to the next "]", so two markers in a
        // row match separately.
        Pattern p = Pattern.compile("\\[/:.+?\\]");
        Matcher m = p.matcher(msg);
        while (m.find()) {
            String dejson = m.group();
            // For example, "hi[/:smile]!" matches "[/:smile]", which becomes "/:smile" and gives
            // "hi/:smile!".
            String val = dejson.substring(1, dejson.length() - 1);
            // String.replace swaps every copy of the marker, while the matcher keeps scanning the
            // original text. Null text cannot reach this point because checkEnvironment rejects
            // it.
            msg = msg.replace(dejson, val);
        }
        return msg;
    }
}
