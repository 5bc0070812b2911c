/*
 * Takes a raw pushed message string, tells HeartbeatLogic that a message arrived, parses the
 * string and sends the receipt reply before any routing, so messages dropped further down are
 * still acknowledged. Messages whose type equals NoticeProcessor.NOTICE_TYPE_STRING go to a new
 * NoticeProcessor. All other messages must pass an auto-reply filter and a self-sent check before
 * a new service-package MessageProcessor is built to handle them.
 */
package com.prirator.mt.processor;

import com.prirator.mt.cache.MTCacheManager;
import com.prirator.mt.factory.MessageCreateFactory;
import com.prirator.mt.protocol.message.msg.MessageResponse;
import com.prirator.mt.receiver.HeartbeatLogic;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.RemindUtil;

import java.util.ArrayList;

/**
 * 处理推送过来的Message类型消息
 */
public class MessageProcessor {

    private final static String TAG = MessageProcessor.class.getSimpleName();

    public void processMessage(String response) {
        // 收到新消息
        HeartbeatLogic.getInstance().hasNewMessage();

        // 解析推送过来的消息
        MessageResponse messageResponse = MessageCreateFactory.createMessageByPush(response);
        
        //回执服务器信息已收到
        TMManager.getInstance().getRequestClient().setMsgReply(messageResponse);
        
        if(NoticeProcessor.NOTICE_TYPE_STRING.equals(messageResponse.getMessagetype())){
            new NoticeProcessor().processMessage(messageResponse, messageResponse.getFromUserId());
        }else{
          //获取自动回复的好友列表
            MTCacheManager cacheManager = TMManager.getInstance().getMTCacheManager();
            ArrayList<String> friendUserIds = cacheManager.getAutoReplayMessage();
            //自动回复列表中好友发来的类型"9"消息不处理
            if((!friendUserIds.contains(messageResponse.getFromUserId())) || (!"9".equals(messageResponse.getMessagetype()))) {
                String userId = ContactsUtil.getUserId();
                // Messages sent by the current user are ignored. Any other message gets the
                // current user stamped as its recipient before the reminder and hand-off.
                if (!messageResponse.getFromUserId().equals(userId)) {
                    messageResponse.setToUserId(userId);
                    
                  //震动、铃声提示
                  if (!messageResponse.getFromUserId().equals(userId)) {
                      RemindUtil.receiveUserMessage(TMManager.getInstance().getContext());
                  }
                  
                  String userFriendId = messageResponse.getFromUserId();
                  com.prirator.mt.service.MessageProcessor mp = new com.prirator.mt.service.MessageProcessor(messageResponse, userFriendId);
                  mp.processMessage();
                }
            } 
        }
    }
}
