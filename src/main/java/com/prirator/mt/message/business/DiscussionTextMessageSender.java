/*
 * Sends a text message to a discussion in one pass. After the environment check it falls back to
 * the DEFAULT handler if none is set. It then rewrites bracketed [/:...] tokens in the text,
 * creates or updates the conversation, records the send time, builds the message and posts it,
 * broadcasting a ClearEvent first.
 */
package com.prirator.mt.message.business;

import android.content.Context;

import com.prirator.mt.eventbus.event.ClearEvent;
import com.prirator.mt.factory.DisscussionMessageBuilder;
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

public class DiscussionTextMessageSender extends MessageSender {

    public DiscussionTextMessageSender(RequestClient client, MessageRequest request, Context context) {
        super(client, request, context);
    }

    @Override
    public void sendFunction() {
        if (checkEnvironment()) {
            // Keeps a handler set by the caller. DEFAULT is used only as the fallback.
            if (handler == null) {
                handler = DEFAULT;
            }
            // The order matters: createSaveInfo edits the request text and parameters, which
            // constructMessage then reads.
            createSaveInfo();
            constructMessage();
            sendMessage();
        }
    }

    @Override
    public void constructMessage() {
        final TMMessageBuilder builder = new DisscussionMessageBuilder(this.requestClient, this.request, 0, this.context);
        final TMMessageDirector director = new TMMessageDirector(builder);
        director.construct();
        this.message = builder.getTMMessage();
    }

    @Override
    public void sendMessage() {
        // Posted before the transaction starts, whatever its outcome.
        EventBus.getDefault().post(new ClearEvent());
        // Waits up to one minute for the ReceptNty reply.
        handler.post(TMTransaction.beginTransaction(this.message)
                .addReply("ReceptNty"), 1, TimeUnit.MINUTES);
    }

    @Override
    public void createSaveInfo() {
        request.setMsg(phraseSendText(request.getMsg()));
        // No picture is sent, so piccount is 0 and picname is empty.
        request.setParameters("piccount=0|picname=|filesize=0");
        if (!ConversationListManager.getInstance(context)
                .checkConversationExist(request)) {
            ConversationListManager.getInstance(context).createConversation(request);
        } else {
            ConversationListManager.getInstance(context).updateConversation(request, null);
        }
        // 记录一下这个消息
        MessageSenderContainer.with(context).putTime(Long.parseLong(request.getServeTime()));
    }

    private String phraseSendText(String sendText) {
        // The lazy .+? makes each match stop at the first closing bracket, so [/:a][/:b] yields
        // two matches, not one.
        Pattern pattern = Pattern.compile("\\[/:.+?\\]");
        Matcher matcher = pattern.matcher(sendText);
        while (matcher.find()) {
            String oldValue = matcher.group();
            // Drops the outer brackets, so [/:smile] becomes /:smile.
            String newValue = oldValue.substring(1, oldValue.length() - 1);
            // replace swaps every occurrence at once. Later finds of a repeated token change
            // nothing, because the matcher still scans the original string.
            sendText = sendText.replace(oldValue, newValue);
        }
        return sendText;
    }
}
