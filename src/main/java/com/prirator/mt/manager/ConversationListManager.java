/*
 * Turns chat protocol messages into stored Message records and keeps one Conversation summary row
 * per conversation in the database. These messages are sent requests, received responses,
 * offline-file messages, system messages and warning messages. For chat messages, constructMessage
 * builds the record, MessageMemoryList.add returns an info array (type, text, unread count), the
 * message is saved, and the conversation row is then created or updated from that info. A
 * broadcast intent follows, and sendNotification runs when the app is in the background.
 * getConversationId and getConversationType derive the conversation key from the message class, so
 * every path writes rows under the same key.
 */
package com.prirator.mt.manager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prirator.mt.cache.CacheFile;
import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.DiscussionDBDataHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.db.SystemMessageDBDataHelper;
import com.prirator.mt.db.WarningMessageDBDataHelper;
import com.prirator.mt.model.Conversation;
import com.prirator.mt.model.Discussion;
import com.prirator.mt.model.Group;
import com.prirator.mt.model.GroupMember;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.model.Message;
import com.prirator.mt.model.MessageMemoryList;
import com.prirator.mt.model.SystemMessage;
import com.prirator.mt.model.WarningMessage;
import com.prirator.mt.protocol.message.AbstractTMMessage;
import com.prirator.mt.protocol.message.TMRequest;
import com.prirator.mt.protocol.message.TMResponse;
import com.prirator.mt.protocol.message.discussion.DiscussionMsgRequest;
import com.prirator.mt.protocol.message.discussion.DiscussionMsgResponse;
import com.prirator.mt.protocol.message.group.GroupMsgRequest;
import com.prirator.mt.protocol.message.group.GroupMsgResponse;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.protocol.message.msg.MessageResponse;
import com.prirator.mt.protocol.message.user.GetOfflineFileResponse;
import com.prirator.mt.protocol.message.user.UploadFileRequest;
import com.prirator.mt.resource.R;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.sdk.config.ConfigManager;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.NotificationUtil;
import com.prirator.mt.utils.RemindUtil;
import com.prirator.mt.utils.ResourceUtil;
import com.prirator.mt.utils.Utils;
import com.prirator.support.v1.diagnostics.android.Log;

import java.io.File;

/**
 * 会话管理类，负责创建和修改会话相关管理
 */
public class ConversationListManager {

    private static final String TAG = "ConversationListManager";

    private Resources mResources;

    /**
     * Process-wide instance, created lazily by getInstance and reused for every later call.
     */
    private static ConversationListManager mConversationListManager;

    private Context mContext;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only the application context is retained, so the singleton keeps no reference to the
     * caller's own context object.
     */
    private ConversationListManager(Context context) {
        mContext = context.getApplicationContext();
        mResources = context.getResources();
    }

    /**
     * The context passed on the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static ConversationListManager getInstance(Context context) {
        if (null == mConversationListManager) {
            mConversationListManager = new ConversationListManager(context);
        }
        return mConversationListManager;
    }

    /**
     * Reads straight from ConversationDBDataHelper on every call; nothing is cached in this class.
     */
    public Conversation getConversation(int conversationType, String conversationId) {
        Conversation conversation = getConversationFromDB(conversationType, conversationId);
        return conversation;
    }

    private Conversation getConversationFromDB(int conversationType, String conversationId) {
        Conversation conversation = ConversationDBDataHelper.getInstance(mContext).getConversation(conversationType, conversationId);
        return conversation;
    }

    /**
     * Uses the same key derivation as the create paths. A message class that getConversationType
     * does not recognise yields type -1 and a null id for the lookup.
     */
    public boolean checkConversationExist(AbstractTMMessage abstractTMMessage) {
        boolean isExist = ConversationDBDataHelper.getInstance(mContext).isExist(getConversationType(abstractTMMessage),
                getConversationId(abstractTMMessage)) ? true : false;
        return isExist;
    }

    /**
     * 接收消息之后，创建会话
     */
    public void createConversation(AbstractTMMessage abstractTMMessage, MTUser mtUser) {

        // The Message built here carries the protocol values; the in-memory list may rewrite its
        // type and text below.
        Message message = constructMessage(abstractTMMessage, mtUser);

        // Only a MessageResponse can mark a resend in this method; group and discussion resends
        // pass false here, unlike in updateConversation.
        boolean isResend = false;
        if (abstractTMMessage instanceof MessageResponse && ((MessageResponse) abstractTMMessage).isResendMessage()) {
            isResend = true;
        }

        // info[0] is a message type, info[1] a display text and info[2] an unread count, all read
        // by index and cast below.
        Object[] info = MessageMemoryList.getInstance(mContext).add(message, false, isResend);

        Log.d("owen", "start message db " + message.getServermsgid());
        // Saving before setMsgType and setMsg means the database record keeps the type and text
        // from constructMessage. Only the in-memory message and the conversation summary get the
        // values from info[0] and info[1].
        MessageDBDataHelper.getInstance(mContext).saveMessage(message);
        Log.d("owen", "end message db " + message.getServermsgid());
        message.setMsgType((Integer) info[0]);
        message.setMsg((String) info[1]);
        Log.d("owen", "conversation msg = " + message.getMsg());
        Conversation conversation = constructConversation(message, mtUser, (Integer) info[2]);

        ConversationDBDataHelper.getInstance(mContext).saveConversation(conversation);
        Intent intent = new Intent();

        intent.putExtra("fromUser", message.getFromUserId());
        intent.putExtra("toUser", message.getToUserId());
        intent.putExtra("conId", message.getConversationId());

        // Only live group and private responses broadcast INCOMING_MESSAGE. Offline responses,
        // discussion responses and requests send no broadcast from this method.
        if (abstractTMMessage instanceof GroupMsgResponse && !((GroupMsgResponse) abstractTMMessage).isOfflineMessage()) {
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
        } else if (abstractTMMessage instanceof MessageResponse && !((MessageResponse) abstractTMMessage).isOfflineMessage()) {
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
        }

        // Group responses notify only when not shielded and not synced; every other kind notifies
        // unless synced. sendNotification itself still filters by background state and
        // conversation type.
        if (abstractTMMessage instanceof GroupMsgResponse) {
            boolean isShield = ((GroupMsgResponse) abstractTMMessage).isShield();
            if (!isShield && !message.isSyncMsg()) {
                sendNotification(message);
            }
        } else if (!message.isSyncMsg()) {
            sendNotification(message);
        }
    }

    /**
     * 修改会话
     */
    public void updateConversation(AbstractTMMessage abstractTMMessage, MTUser mtUser) {
        Message message = null;

        message = constructMessage(abstractTMMessage, mtUser);

        // isLeaveWord marks offline responses of any of the three chat kinds. It decides below
        // whether a newer stored summary is kept instead of the incoming one.
        boolean isLeaveWord = false, isResend = false;
        if ((abstractTMMessage instanceof GroupMsgResponse && ((GroupMsgResponse) abstractTMMessage).isOfflineMessage())
                || (abstractTMMessage instanceof DiscussionMsgResponse && ((DiscussionMsgResponse) abstractTMMessage).isOfflineMessage())) {
            isLeaveWord = true;
        } else if (abstractTMMessage instanceof MessageResponse && ((MessageResponse) abstractTMMessage).isOfflineMessage()) {
            isLeaveWord = true;
        }
        if ((abstractTMMessage instanceof GroupMsgResponse && ((GroupMsgResponse) abstractTMMessage).isResendMessage())
                || (abstractTMMessage instanceof DiscussionMsgResponse && ((DiscussionMsgResponse) abstractTMMessage).isResendMessage())) {
            isResend = true;
        } else if (abstractTMMessage instanceof MessageResponse && ((MessageResponse) abstractTMMessage).isResendMessage()) {
            isResend = true;
        }

        // Passing isLeaveWord lets the in-memory list treat offline messages separately; info has
        // the same three slots as in createConversation.
        Object[] info = MessageMemoryList.getInstance(mContext).add(message, isLeaveWord, isResend);

        Log.d("owen", "start message " + message.getServermsgid());
        // As in createConversation, the saved record keeps constructMessage's type and text
        // because info is applied afterwards.
        MessageDBDataHelper.getInstance(mContext).saveMessage(message);
        Log.d("owen", "end message " + message.getServermsgid());
        message.setMsgType((Integer) info[0]);
        message.setMsg((String) info[1]);

        // 数据库更新操作
        if (message.getMsgType() != 10) {

            if (abstractTMMessage instanceof GroupMsgRequest || abstractTMMessage instanceof GroupMsgResponse) {
                GroupMember gm = GroupMemberDBDataHelper.getInstance(mContext).getGroupMemberById(message.getConversationId(),
                        message.getFromUserId());
                String showName = null;
                if (gm != null && !TextUtils.isEmpty(gm.getGroupNickName())) {
                    showName = gm.getGroupNickName();
                } else if (mtUser != null && !TextUtils.isEmpty(mtUser.getRemark())) {
                    showName = mtUser.getRemark();
                } else {
                    showName = message.getFromUserName();
                }
                // An offline message may be older than what the row already shows. For example,
                // with a stored latest time of 1000 and an offline message at 900, the stored
                // text, time and type are written back. The sender, unread count and sync flag
                // still come from the new message. At 1200 the new message replaces all of them.
                if (isLeaveWord) {
                    // The row must already exist, since its latest time is read without a null
                    // check.
                    Conversation conversation = ConversationDBDataHelper.getInstance(mContext).getConversation(
                            1, message.getConversationId());
                    if (conversation.getLatestTime() < message.getServeTime()) {
                        ConversationDBDataHelper.getInstance(mContext).updateConversation(1,
                                message.getConversationId(), (String) info[1], message.getServeTime(), (Integer) info[0], message.getFromUserId(), (Integer) info[2],
                                message.isSyncMsg());
                    } else {
                        ConversationDBDataHelper.getInstance(mContext).updateConversation(1,
                                conversation.getConversationId(), conversation.getLatestMsg(), conversation.getLatestTime(), conversation.getLatestMsgType(),
                                message.getFromUserId(), (Integer) info[2], message.isSyncMsg());
                    }
                } else {
                    // Live messages overwrite the summary without comparing times.
                    ConversationDBDataHelper.getInstance(mContext).updateConversation(1,
                            message.getConversationId(), (String) info[1], message.getServeTime(), (Integer) info[0], message.getFromUserId(), (Integer) info[2],
                            message.isSyncMsg());
                }
            } else if (abstractTMMessage instanceof DiscussionMsgRequest || abstractTMMessage instanceof DiscussionMsgResponse) {
                // Same time rule as the group branch, under type 4, which getConversationType
                // assigns to discussion messages.
                if (isLeaveWord) {
                    Conversation conversation = ConversationDBDataHelper.getInstance(mContext).getConversation(
                            4, message.getConversationId());
                    if (conversation.getLatestTime() < message.getServeTime()) {
                        ConversationDBDataHelper.getInstance(mContext).updateConversation(4,
                                message.getConversationId(), (String) info[1], message.getServeTime(), (Integer) info[0], message.getFromUserId(), (Integer) info[2],
                                message.isSyncMsg());
                    } else {
                        ConversationDBDataHelper.getInstance(mContext).updateConversation(4,
                                conversation.getConversationId(), conversation.getLatestMsg(), conversation.getLatestTime(), conversation.getLatestMsgType(),
                                message.getFromUserId(), (Integer) info[2], message.isSyncMsg());
                    }
                } else {
                    ConversationDBDataHelper.getInstance(mContext).updateConversation(4,
                            message.getConversationId(), (String) info[1], message.getServeTime(), (Integer) info[0], message.getFromUserId(), (Integer) info[2],
                            message.isSyncMsg());
                }
            } else {
                if (isLeaveWord) {
                    // This private conversation is looked up by its conversation id. Both writes in
                    // this branch use the overload that takes null and false before the sender id
                    // and has no sync flag.
                    Conversation conversation = ConversationDBDataHelper.getInstance(mContext).getConversation(0,
                            message.getConversationId());
                    // Same comparison as the group and discussion branches: the summary moves
                    // forward only when the offline message is newer.
                    if (conversation.getLatestTime() < message.getServeTime()) {
                        ConversationDBDataHelper.getInstance(mContext).updateConversation(0,
                                message.getConversationId(), (String) info[1], message.getServeTime(), (Integer) info[0], null, false, message.getFromUserId(),
                                (Integer) info[2]);
                    } else {
                        ConversationDBDataHelper.getInstance(mContext).updateConversation(0,
                                conversation.getConversationId(), conversation.getLatestMsg(), conversation.getLatestTime(), conversation.getLatestMsgType(), null,
                                false, message.getFromUserId(), (Integer) info[2]);
                    }
                } else {
                    // The live private write uses the overload with the sync flag, unlike the two
                    // offline writes above.
                    ConversationDBDataHelper.getInstance(mContext).updateConversation(0,
                            message.getConversationId(), (String) info[1], message.getServeTime(), (Integer) info[0], message.getFromUserId(), (Integer) info[2],
                            message.isSyncMsg());
                }
            }
        }
        // One intent carries the sender, recipient and conversation id to every broadcast below.
        Intent intent = new Intent();

        intent.putExtra("fromUser", message.getFromUserId());
        intent.putExtra("toUser", message.getToUserId());
        intent.putExtra("conId", message.getConversationId());
        // Live responses of all three chat kinds broadcast here, including discussions, which
        // createConversation does not broadcast.
        if (abstractTMMessage instanceof GroupMsgResponse && !((GroupMsgResponse) abstractTMMessage).isOfflineMessage()) { // 群组非离线消息
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
        } else if (abstractTMMessage instanceof DiscussionMsgResponse && !((DiscussionMsgResponse) abstractTMMessage).isOfflineMessage()) {
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
        } else if (abstractTMMessage instanceof MessageResponse && !((MessageResponse) abstractTMMessage).isOfflineMessage()) { // 个人消息非离线
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
        }

        // Every request also broadcasts, so the sending side's own views receive the same
        // INCOMING_MESSAGE action.
        if (abstractTMMessage instanceof TMRequest) { // 发送消息，包含个人和群组消息
            intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
            mContext.sendBroadcast(intent);
        }

        // Only received, non-synced messages can notify. A discussion message passes this check,
        // but sendNotification posts nothing for conversation type 4.
        if (abstractTMMessage instanceof TMResponse && !message.isSyncMsg()) {
            if (abstractTMMessage instanceof GroupMsgResponse) {
                // The group row must exist. A message setting of 0 is the only value that allows a
                // group notification.
                Group group = GroupDBDataHelper.getInstance(mContext).getGroup(((GroupMsgResponse) abstractTMMessage).getGroupId());
                int messageSetting = group.getMessageSetting();
                if (messageSetting == 0) {
                    sendNotification(message);
                }
            } else {
                sendNotification(message);
            }
        }

    }

    /**
     * 客户端发送消息之后，需要创建会话
     */
    public void createConversation(AbstractTMMessage abstractTMMessage) {

        // The user is looked up by recipient id only for private requests. Group requests leave it
        // null, so the summary gets no nickname, face or file id.
        MTUser mtUser = null;

        if (abstractTMMessage instanceof MessageRequest) {
            String toid = abstractTMMessage.getToUserId();
            mtUser = MTUserDBDataHelper.getInstance(mContext).getMTuser(toid);
        } else if (abstractTMMessage instanceof GroupMsgRequest) {

        }

        Message message = constructMessage(abstractTMMessage, mtUser);

        boolean isResend = false;
        if (abstractTMMessage instanceof MessageResponse && ((MessageResponse) abstractTMMessage).isResendMessage()) {
            isResend = true;
        }

        // Unlike the received path, info[0] and info[1] are not applied. Both the saved message
        // and the summary keep constructMessage's type and text; only the unread count comes from
        // info.
        Object[] info = MessageMemoryList.getInstance(mContext).add(message, false, isResend);

        MessageDBDataHelper.getInstance(mContext).saveMessage(message);

        Conversation conversation = constructConversation(message, mtUser, (Integer) info[2]);

        ConversationDBDataHelper.getInstance(mContext).saveConversation(conversation);
        // The same intent is sent twice: first as CONVERSATION_CHANGE, then re-tagged as
        // INCOMING_MESSAGE with identical extras.
        Intent intent = new Intent();
        intent.setAction("com.prirator.mt.intent.action.CONVERSATION_CHANGE");
        intent.putExtra("fromUser", message.getFromUserId());
        intent.putExtra("toUser", message.getToUserId());
        intent.putExtra("conId", message.getConversationId());
        mContext.sendBroadcast(intent);

        intent.setAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
        mContext.sendBroadcast(intent);

    }

    /**
     * 创建空会话
     */
    public void createEmptyConversation(AbstractTMMessage abstractTMMessage) {

        // Writes a row with no latest message or time, which is useful before any message has been
        // exchanged.
        Conversation conversation = constructEmptyConversation(abstractTMMessage);
        ConversationDBDataHelper.getInstance(mContext).saveConversation(conversation);
    }

    /**
     * 根据收到消息的类型创建相应的会话
     */
    private Conversation constructConversation(Message message, MTUser user, int unreadCount) {
        // Fills the summary row from an already-built Message; unreadCount comes from the
        // in-memory list's info[2].
        Conversation conversation = new Conversation();

        String conversationId = message.getConversationId();
        int conversationType = message.getConversationType();

        conversation.setConversationId(conversationId);
        conversation.setConversationType(conversationType);
        conversation.setLatestMsg(message.getMsg());
        conversation.setLatestMsgType(message.getMsgType());
        conversation.setLatestTime(message.getServeTime());
        conversation.setFromUserId(message.getFromUserId());
        // Empty flag 0 is tied to message type 10 here and in constructEmptyConversation; every
        // other type stores 1.
        if (message.getMsgType() == 10) {
            conversation.setEmptyFlag(0);
        } else {
            conversation.setEmptyFlag(1);
        }
        // The friend remark takes priority over the nickname for the conversation's display name.
        if (user != null) {
            // 好友备注存在时，会话的昵称显示好友备注
            if (!TextUtils.isEmpty(user.getRemark())) {
                conversation.setNickName(user.getRemark());
            } else {
                conversation.setNickName(user.getNickName());
            }
        }
        // For group requests, constructMessage already put the group note, when present, into
        // getGroupName, so the note becomes the group name here.
        if (conversationType == 1) {
            conversation.setGroupName(message.getGroupName());

        } else if (conversationType == 4) {
            // 讨论组名称
            conversation.setDiscussionName((message.getGroupName()));
        } else if (conversationType == 0) {

            if (user != null) {
                conversation.setUserFace(user.getUserFace());
                conversation.setFileid(user.getFileid());
            }
        }
        String userid = ContactsUtil.getUserId();
        String cation = TMManager.getInstance().getConversationId();

        // The unread count is kept only when all three hold: the message is received and not
        // synced (flag 1 from setMessageFalg), the conversation is not the one TMManager reports
        // as open, and the sender is not the current user. A received message in the open
        // conversation stores 0.
        if (message.getMessageFalg() == 1 && !(cation != null && cation.equals(conversationId)) && !userid.equals(message.getFromUserId())) {

            conversation.setUnreadCount(unreadCount);
        } else {
            conversation.setUnreadCount(0);
        }

        return conversation;
    }

    /**
     * 根据消息类型创建一个空的会话
     */
    private Conversation constructEmptyConversation(AbstractTMMessage abstractTMMessage) {
        // Only the three request classes set a type and names. Any other class gets just the id
        // and empty flag 0, with no type set here.
        Conversation conversation = new Conversation();
        conversation.setConversationId(getConversationId(abstractTMMessage));
        if (abstractTMMessage instanceof GroupMsgRequest) {

            conversation.setConversationType(1);

            GroupMsgRequest req = (GroupMsgRequest) abstractTMMessage;

            // A missing group leaves the name and note unset instead of failing.
            Group group = GroupDBDataHelper.getInstance(mContext).getGroup(req.getGroupId());
            if (group != null) {
                conversation.setGroupName(group.getGroupName());
                conversation.setGroupNote(group.getGroupNote());
            }

        } else if (abstractTMMessage instanceof DiscussionMsgRequest) {

            conversation.setConversationType(4);

            DiscussionMsgRequest req = (DiscussionMsgRequest) abstractTMMessage;
            Discussion dis = DiscussionDBDataHelper.getInstance(mContext).getDiscussion(req.getDiscussionId());
            if (dis != null) {
                conversation.setDiscussionName(dis.getDiscussionName());

            }

        } else if (abstractTMMessage instanceof MessageRequest) {

            conversation.setConversationType(0);

            // Unlike constructConversation, the remark is stored in its own field rather than
            // replacing the nickname.
            MTUser user = MTUserDBDataHelper.getInstance(mContext).getMTuser(abstractTMMessage.getToUserId());
            if (user != null) {
                conversation.setUserFace(user.getUserFace());
                conversation.setFileid(user.getFileid());
                conversation.setNickName(user.getNickName());
                conversation.setRemark(user.getRemark());
            }
        }
        conversation.setEmptyFlag(0);

        return conversation;
    }

    /**
     * 根据消息类型及消息内容，构建消息记录
     */

    private Message constructMessage(AbstractTMMessage abstractTMMessage, MTUser user) {
        // Each branch fills the fields its protocol class offers. The shared tail then sets
        // sender, recipient, conversation id, direction flag and local time. Branch order matters:
        // the first matching class wins.
        Message message = new Message();

        if (abstractTMMessage instanceof GroupMsgRequest) {
            GroupMsgRequest req = (GroupMsgRequest) abstractTMMessage;
            message.setMsg(req.getMsg());
            message.setConversationType(1);
            // The protocol sends the type as a string, so it must parse as an int. The picture
            // handling below may replace it.
            message.setMsgType(Integer.parseInt(req.getMessagetype()));
            message.setServeTime(Long.parseLong(req.getServeTime()));
            message.setSendState(0);

            Group group = GroupDBDataHelper.getInstance(mContext).getGroup(req.getGroupId());

            // For group requests the display name is the note when set, otherwise the group name;
            // the group row must exist.
            if (!TextUtils.isEmpty(group.getGroupNote())) {
                message.setGroupName(group.getGroupNote());
            } else {
                message.setGroupName(group.getGroupName());
            }
            String str1 = req.getParameters();

            // parameters holds pipe-separated key=value pairs: slot 0 is a picture count, slot 1 a
            // picture name, slot 2 a size. For example, "a=1|b=p1|c=2048" gives count 1, name p1
            // and size 2048. Requests index these slots directly, so at least three parts and a
            // numeric count are needed.
            String[] parameters = str1.split("\\|");
            if (parameters[0].split("=").length > 1) {
                String picNumber = parameters[0].split("=")[1];
                // 发图片
                if (Integer.parseInt(picNumber) > 0) {
                    String picname = parameters[1].split("=")[1];
                    message.setPicname(picname);
                    message.setLocalFileName(req.getFilePath());
                    Log.d(TAG, "picname = " + picname);
                    // A type "0" message that carries pictures is stored as type 8; other types
                    // keep their parsed value.
                    if ("0".equals(req.getMessagetype())) {
                        message.setMsgType(8);
                    }

                }

            }
            // Slot 2 without a value after "=" leaves the file size unset.
            if (parameters[2].split("=").length > 1) {
                String picSize = parameters[2].split("=")[1];
                message.setFileSize(picSize);
            }

        } else if (abstractTMMessage instanceof DiscussionMsgRequest) {
            DiscussionMsgRequest req = (DiscussionMsgRequest) abstractTMMessage;
            message.setMsg(req.getMsg());
            message.setConversationType(4);
            message.setMsgType(Integer.parseInt(req.getMessagetype()));
            message.setServeTime(Long.parseLong(req.getServeTime()));
            message.setSendState(0);
            Discussion dis = DiscussionDBDataHelper.getInstance(mContext).getDiscussion(req.getDiscussionId());
            // The discussion row must exist; its name fills the same group-name field that group
            // messages use.
            message.setGroupName(dis.getDiscussionName());

            String str1 = req.getParameters();

            String[] parameters = str1.split("\\|");
            if (parameters[0].split("=").length > 1) {
                String picNumber = parameters[0].split("=")[1];
                // 发图片
                if (Integer.parseInt(picNumber) > 0) {
                    String picname = parameters[1].split("=")[1];
                    message.setPicname(picname);
                    message.setLocalFileName(req.getFilePath());
                    Log.d(TAG, "picname = " + picname);
                    if ("0".equals(req.getMessagetype())) {
                        message.setMsgType(8);
                    }

                }

            }
            if (parameters[2].split("=").length > 1) {
                String picSize = parameters[2].split("=")[1];
                message.setFileSize(picSize);
            }

        } else if (abstractTMMessage instanceof GroupMsgResponse) {

            GroupMsgResponse res = (GroupMsgResponse) abstractTMMessage;
            message.setMsg(res.getMsg());
            message.setConversationType(1);
            message.setMessageId(res.getMsgid());

            String serveTime = res.getServeTime();
            // A missing server time becomes 0, so such a message compares older than any stored
            // summary in the offline-time rule.
            message.setServeTime(serveTime != null ? Long.parseLong(serveTime) : 0l);

            Group group = GroupDBDataHelper.getInstance(mContext).getGroup(res.getGroupId());

            // Responses store the group name and note separately; sendNotification prefers the
            // note when building the title.
            message.setGroupName(group.getGroupName());
            message.setGroupNote(group.getGroupNote());

            String messagetype = res.getMessagetype();

            message.setMsgType(Integer.parseInt(messagetype));
            message.setServermsgid(res.getServermsgid());

            // The contact's nickname wins when present; otherwise the username carried in the
            // response is used.
            if (user != null) {

                if (user.getNickName() == null) {
                    message.setFromUserName(res.getUsername());
                } else {
                    message.setFromUserName(user.getNickName());
                }

                message.setRemark(user.getRemark());
                message.setFromUserface(user.getUserFace());
                message.setFromUserFileid(user.getFileid());
                message.setUserStatus(String.valueOf(user.getStatus()));
            } else {
                message.setFromUserName(res.getUsername());
            }
            message.setLocalFileName(res.getLocalfilename());

            // The sync flag must be set before setMessageFalg runs at the end, because it forces
            // flag 0.
            message.setSyncMsg(res.isSyncMessage());
            String str1 = res.getParameters();
            String[] parameters = str1.split("\\|");

            // With fewer than two parts, no slot is read and the parsed type stays as it is.
            if (parameters.length > 1) {

                String picNumber = getParameterValue(parameters, 0);
                if (picNumber != null) {
                    // 发图片
                    if (parseCount(picNumber) > 0) {
                        String picname = getParameterValue(parameters, 1);
                        message.setPicname(picname);
                        Log.d(TAG, "picname = " + picname);
                        if ("0".equals(messagetype)) {
                            message.setMsgType(8);
                        }

                    } else if ("9".equals(messagetype)) {
                        message.setMsgType(9);
                    } else {
                        message.setMsgType(0);
                    }
                }
                String picSize = getParameterValue(parameters, 2);
                if (picSize != null) {
                    message.setFileSize(picSize);
                }
                // Type 10 is restored after the reset above: "10" with count 0 first becomes 0,
                // then 10 again.
                if (Integer.parseInt(messagetype) == 10) {
                    message.setMsgType(10);
                }

            }

        } else if (abstractTMMessage instanceof DiscussionMsgResponse) {
            DiscussionMsgResponse res = (DiscussionMsgResponse) abstractTMMessage;
            message.setMsg(res.getMsg());
            message.setConversationType(4);
            message.setMessageId(res.getMsgid());

            String serveTime = res.getServeTime();
            message.setServeTime(serveTime != null ? Long.parseLong(serveTime) : 0l);

            // The discussion row must exist, since its name is read directly.
            Discussion dis = DiscussionDBDataHelper.getInstance(mContext).getDiscussion(res.getDiscussionId());

            message.setGroupName(dis.getDiscussionName());

            String messagetype = res.getMessagetype();

            message.setMsgType(Integer.parseInt(messagetype));
            message.setServermsgid(res.getServermsgid());

            if (user != null) {

                if (user.getNickName() == null) {
                    message.setFromUserName(res.getUsername());
                } else {
                    message.setFromUserName(user.getNickName());
                }

                message.setRemark(user.getRemark());
                message.setFromUserface(user.getUserFace());
                message.setFromUserFileid(user.getFileid());
                message.setUserStatus(String.valueOf(user.getStatus()));
            } else {
                message.setFromUserName(res.getUsername());
            }
            message.setLocalFileName(res.getLocalfilename());

            message.setSyncMsg(res.isSyncMessage());
            String str1 = res.getParameters();
            String[] parameters = str1.split("\\|");

            if (parameters.length > 1) {

                String picNumber = getParameterValue(parameters, 0);
                if (picNumber != null) {
                    // 发图片
                    if (parseCount(picNumber) > 0) {
                        String picname = getParameterValue(parameters, 1);
                        message.setPicname(picname);
                        Log.d(TAG, "picname = " + picname);
                        if ("0".equals(messagetype)) {
                            message.setMsgType(8);
                        }

                    } else if ("9".equals(messagetype)) {
                        message.setMsgType(9);
                    } else {
                        message.setMsgType(0);
                    }
                }
                String picSize = getParameterValue(parameters, 2);
                if (picSize != null) {
                    message.setFileSize(picSize);
                }
                // Same restore of type 10 as in the group response branch.
                if (Integer.parseInt(messagetype) == 10) {
                    message.setMsgType(10);
                }

            }

        } else if (abstractTMMessage instanceof MessageResponse) {

            // The user must be non-null here, since its fields are read without a check.
            MessageResponse res = (MessageResponse) abstractTMMessage;
            message.setConversationType(0);

            String messagetype = res.getMessagetype();

            message.setMsgType(Integer.parseInt(messagetype));

            String serveTime = res.getServeTime();
            message.setServeTime(serveTime != null ? Long.parseLong(serveTime) : 0l);

            message.setMessageId(res.getMessageId());
            message.setMsg(res.getMsg());
            message.setServermsgid(res.getServermsgid());

            message.setFromUserName(user.getNickName());
            message.setRemark(user.getRemark());

            message.setFromUserface(user.getUserFace());
            message.setFromUserFileid(user.getFileid());
            message.setFromUserId(res.getFromUserId());

            message.setFromSvrMsgId(res.getFromSvrMsgId());
            // The sync flag is set before the shared tail so that setMessageFalg can see it.
            message.setSyncMsg(res.isSyncMessage());
            message.setLocalFileName(res.getLocalfilename());
            message.setUserStatus(String.valueOf(user.getStatus()));

            String str1 = res.getParameters();
            String[] parameters = str1.split("\\|");
            // Same type resolution as the group and discussion responses, but with no type-10
            // restore step afterwards.
            if (parameters.length > 1) {
                String picNumber = getParameterValue(parameters, 0);
                if (picNumber != null) {
                    // 发图片
                    if (parseCount(picNumber) > 0) {
                        String picname = getParameterValue(parameters, 1);
                        message.setPicname(picname);
                        Log.d(TAG, "picname = " + picname);
                        if ("0".equals(messagetype)) {
                            message.setMsgType(8);
                        }

                    } else if ("9".equals(messagetype)) {
                        message.setMsgType(9);
                    } else {
                        message.setMsgType(0);
                    }
                }
                String picSize = getParameterValue(parameters, 2);
                if (picSize != null) {
                    message.setFileSize(picSize);
                }

            }

        } else if (abstractTMMessage instanceof GetOfflineFileResponse) {
            // Offline files are stored as private type 2 with the literal text "file" and the
            // offline marker "1"; the user must be non-null.
            message.setConversationType(0);
            message.setMsgType(2);
            message.setPicname(((GetOfflineFileResponse) abstractTMMessage).getFilename());
            message.setMsg("file");
            message.setLocalFileName(((GetOfflineFileResponse) abstractTMMessage).getLocalfilename());
            message.setFromUserFileid(user.getFileid());
            message.setIsOffLineFile("1");
            message.setFileSize(((GetOfflineFileResponse) abstractTMMessage).getFilesize());
            String time = ((GetOfflineFileResponse) abstractTMMessage).getTime();
            message.setServeTime(time != null ? Long.parseLong(time) : 0l);

            message.setFromUserName(user.getNickName());

            message.setRemark(user.getRemark());
        }

        else if (abstractTMMessage instanceof UploadFileRequest) {
            // For uploads the message text holds the local file path, while the name and size come
            // from the request.
            message.setConversationType(0);
            message.setMsgType(2);
            message.setIsOffLineFile("1");
            message.setMsg(((UploadFileRequest) abstractTMMessage).getFilepath());
            message.setPicname(((UploadFileRequest) abstractTMMessage).getFilename());
            message.setFileSize(((UploadFileRequest) abstractTMMessage).getFileSize());
            String time = ((UploadFileRequest) abstractTMMessage).getTime();
            message.setServeTime(time != null ? Long.parseLong(time) : 0l);
        } else if (abstractTMMessage instanceof MessageRequest) {

            MessageRequest req = (MessageRequest) abstractTMMessage;
            message.setMsg(req.getMsg());
            message.setConversationType(0);
            // The request's serve time must be present and numeric; there is no 0 fallback here.
            message.setServeTime(Long.parseLong(req.getServeTime()));
            message.setSendState(0);
            String messagetype = req.getMessagetype();
            message.setMsgType(Integer.parseInt(messagetype));
            String str1 = req.getParameters();
            String[] parameters = str1.split("\\|");
            if (parameters[0].split("=").length > 1) {
                String picNumber = parameters[0].split("=")[1];
                // 发图片
                if (Integer.parseInt(picNumber) > 0) {
                    String picname = parameters[1].split("=")[1];
                    message.setPicname(picname);
                    message.setLocalFileName(req.getFilePath());
                    Log.d(TAG, "picname = " + picname);
                    if ("0".equals(messagetype)) {
                        message.setMsgType(8);
                    }

                }

            }
            if (parameters[2].split("=").length > 1) {
                String picSize = parameters[2].split("=")[1];
                message.setFileSize(picSize);
            }

            // 语音消息：读取本地录音文件的时长
            if ("7".equals(messagetype)) {
                CacheFile cache = new CacheFile(mContext);
                File newfile = cache.getFile(message.getPicname() + ".amr");
                MediaPlayer m = MediaPlayer.create(mContext, Uri.fromFile(newfile));
                message.setVoice_time(m.getDuration());
                m.reset();
                m.release();
            }

        }

        // These run for every branch and overwrite any sender set earlier, such as in the
        // MessageResponse branch.
        message.setFromUserId(abstractTMMessage.getFromUserId());
        message.setToUserId(abstractTMMessage.getToUserId());
        message.setConversationId(getConversationId(abstractTMMessage));

        // Must follow the branches, because the sync flag it checks is set inside them.
        setMessageFalg(message, abstractTMMessage);

        // Local receive or send time, kept apart from the server time used for ordering summaries.
        message.setLocalTime(System.currentTimeMillis());

        return message;
    }

    /**
     * The message is saved first, then a type 2 summary with unread count 1 is written. The
     * reminder, list-change broadcast and background notification follow.
     */
    public void createSystemConversation(SystemMessage message) {
        SystemMessageDBDataHelper.getInstance(mContext).saveMessage(message);
        Conversation conversation = constructSystemConversation(message);

        ConversationDBDataHelper.getInstance(mContext).saveConversation(conversation);
        RemindUtil.receiveSystemMessage(mContext);

        Intent intent = new Intent("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
        mContext.sendBroadcast(intent);
        sendNotification(message);
    }

    /**
     * Same flow as the system overload, but into the warning table under type 3.
     */
    public void createSystemConversation(WarningMessage message) {
        WarningMessageDBDataHelper.getInstance(mContext).saveMessage(message);
        Conversation conversation = constructSystemConversation(message);

        ConversationDBDataHelper.getInstance(mContext).saveConversation(conversation);
        RemindUtil.receiveSystemMessage(mContext);

        Intent intent = new Intent("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
        mContext.sendBroadcast(intent);
        sendNotification(message);
    }

    /**
     * Updates the existing type 2 row with message type 0 and an unread value of 1, using the
     * overload that takes null and false before the sender.
     */
    public void updateSystemConversation(SystemMessage message) {
        SystemMessageDBDataHelper.getInstance(mContext).saveMessage(message);
        ConversationDBDataHelper
                .getInstance(mContext)
                .updateConversation(2, message.getConversationId(), message.getMsg(), message.getTime(),
                        0, null, false, message.getFromUserId(), 1);
        RemindUtil.receiveSystemMessage(mContext);
        Intent intent = new Intent("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
        mContext.sendBroadcast(intent);
        sendNotification(message);
    }

    /**
     * All earlier warning messages are cleared before the save, so the warning table holds only
     * the newest one. The row update passes no sender id.
     */
    public void updateSystemConversation(WarningMessage message) {
        WarningMessageDBDataHelper ins = WarningMessageDBDataHelper.getInstance(mContext);
        ins.clearMessage();
        ins.saveMessage(message);
        ConversationDBDataHelper.getInstance(mContext).updateConversation(3, message.getConversationId(),
                message.getContent(), message.getTimestamp(), 0, null, false, null, 1);
        RemindUtil.receiveSystemMessage(mContext);
        Intent intent = new Intent("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
        mContext.sendBroadcast(intent);
        sendNotification(message);

    }

    /**
     * The nickname is a fixed localized label, so every system summary shows the same title.
     */
    private Conversation constructSystemConversation(SystemMessage message) {
        Conversation conversation = new Conversation();

        String conversationId = message.getConversationId();
        conversation.setConversationId(conversationId);
        conversation.setConversationType(2);
        conversation.setLatestMsg(message.getMsg());
        conversation.setLatestTime(message.getTime());
        conversation.setNickName(ResourceUtil.getString(R.string.system_message));
        conversation.setUnreadCount(1);
        return conversation;
    }

    /**
     * Mirrors the system builder with type 3 and the warning label.
     */
    private Conversation constructSystemConversation(WarningMessage message) {
        Conversation conversation = new Conversation();

        String conversationId = message.getConversationId();
        conversation.setConversationId(conversationId);
        conversation.setConversationType(3);
        conversation.setLatestMsg(message.getContent());
        conversation.setLatestTime(message.getTimestamp());
        conversation.setNickName(ResourceUtil.getString(R.string.warning_message));
        conversation.setUnreadCount(1);
        return conversation;
    }

    /**
     * Runs only while the app is in the background. The needShowConversation flag is set even when
     * no notification ends up being posted. Only conversation types 0 and 1 can produce one.
     */
    private void sendNotification(Message message) {
        if (Utils.isOnBackground(mContext)) {

            TMManager.needShowConversation = true;
            int conversationType = message.getConversationType();
            int messageType = message.getMsgType();
            if (conversationType == 0) {
                String content = null;
                String showName;
                // The remark wins over the sender name, and the result is then passed through
                // ConfigManager.change with -1.
                if (!TextUtils.isEmpty(message.getRemark())) {
                    showName = message.getRemark();
                } else {
                    showName = message.getFromUserName();
                }
                showName = ConfigManager.getInstance(TMManager.getInstance().getContext()).change(-1, showName, showName);
                // Types other than 0, 9, 8, 7 and 2 leave content null; it is passed on as null.
                if (messageType == 0 || messageType == 9) {
                    content = showName + ":" + message.getMsg();
                } else if (messageType == 8) {
                    content = showName + ":" + ResourceUtil.getString(R.string.picture);
                } else if (messageType == 7) {
                    content = showName + ":" + ResourceUtil.getString(R.string.voice);
                } else if (messageType == 2) {
                    content = showName + ":" + ResourceUtil.getString(R.string.offline_file);
                }
                String userId = ContactsUtil.getUserId();
                // Messages sent by the current user never notify. A notification also
                // requires a configured main class.
                if (!userId.equals(message.getFromUserId())) {
                    if (TMManager.getInstance().getConfig().getMainClass() != null) {
                        // Tapping the notification opens the configured main class with CLEAR_TOP.
                        // The bundle carries the sender's id, name, file id and face, and isGroup
                        // false.
                        Intent intent = new Intent();
                        intent.setClass(mContext, TMManager.getInstance().getConfig().getMainClass());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", message.getFromUserId());
                        bundle.putString("userName", message.getFromUserName());
                        bundle.putString("fileId", message.getFromUserFileid());
                        bundle.putString("userFace", message.getFromUserface());
                        bundle.putBoolean("isGroup", false);
                        intent.putExtras(bundle);
                        // 如果程序允许展示消息内容，
                        if (TMManager.getInstance().getConfig().isShowMessageContent()) {
                            NotificationUtil.getInstance(mContext).notifyUserMessage(showName, content, intent);
                        } else { // 显示默认文字
                            NotificationUtil.getInstance(mContext).notifyUserMessage(TMManager.getInstance().getConfig().getAppName(), "您收到了一条新消息",
                                    intent);
                        }
                    }
                }
            } else if (conversationType == 1) {
                String showName;
                // The group note, copied from the group row in constructMessage, wins over the
                // group name as the title.
                if (!TextUtils.isEmpty(message.getGroupNote())) {
                    showName = message.getGroupNote();
                } else {
                    showName = message.getGroupName();
                }

                // Sender name precedence: group nickname, then remark, then the sender's name.
                GroupMember gm = GroupMemberDBDataHelper.getInstance(mContext).getGroupMemberById(message.getConversationId(), message.getFromUserId());
                String name;
                if (gm != null && !TextUtils.isEmpty(gm.getGroupNickName())) {
                    name = gm.getGroupNickName();
                } else if (!TextUtils.isEmpty(message.getRemark())) {
                    name = message.getRemark();
                } else {
                    name = message.getFromUserName();
                }
                // The text reads name(title):body, for example "name(title):hello"; pictures
                // replace the body with a label.
                StringBuffer content = new StringBuffer();
                content.append(name);
                content.append("(");
                content.append(showName);
                content.append(")");
                content.append(":");
                if (messageType == 8) {
                    content.append(mContext.getString(R.string.picture));
                } else {
                    content.append(message.getMsg());
                }
                String userId = ContactsUtil.getUserId();
                if (!userId.equals(message.getFromUserId()) && TMManager.getInstance().getConfig().getMainClass() != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, TMManager.getInstance().getConfig().getMainClass());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", message.getFromUserId());
                    bundle.putString("userName", message.getFromUserName());
                    bundle.putString("fileId", message.getFromUserFileid());
                    bundle.putString("userFace", message.getFromUserface());
                    bundle.putBoolean("isGroup", true);
                    intent.putExtras(bundle);
                    // 如果程序允许展示消息内容，
                    if (TMManager.getInstance().getConfig().isShowMessageContent()) {
                        NotificationUtil.getInstance(mContext).notifyGroupMessage(showName, content.toString(), intent);
                    } else { // 显示默认文字
                        // With content hidden, group messages also go through notifyUserMessage
                        // with the app name and fixed text.
                        NotificationUtil.getInstance(mContext).notifyUserMessage(TMManager.getInstance().getConfig().getAppName(), "您收到了一条新消息",
                                intent);
                    }
                }
            }
        }
    }

    /**
     * Background only. The text is the localized system label, a colon, then the message.
     */
    private void sendNotification(SystemMessage message) {
        if (Utils.isOnBackground(mContext)) {
            StringBuffer content = new StringBuffer();
            content.append(mContext.getString(R.string.system_message));
            content.append(":");
            content.append(message.getMsg());
            NotificationUtil.getInstance(mContext).notifySystemMessage(content.toString());
        }
    }

    /**
     * Background only. It uses the warning label and content, and posts through the same
     * system-message notifier.
     */
    private void sendNotification(WarningMessage message) {
        if (Utils.isOnBackground(mContext)) {
            StringBuffer content = new StringBuffer();
            content.append(mContext.getString(R.string.warning_message));
            content.append(":");
            content.append(message.getContent());
            NotificationUtil.getInstance(mContext).notifySystemMessage(content.toString());
        }
    }

    /**
     * Returns the part after the first "=" in the pair at index, or null when the index is past
     * the end or no value follows. For example, "c=2048" gives "2048", while "c=" or "c" gives
     * null.
     */
    private static String getParameterValue(String[] parameters, int index) {
        if (index < parameters.length) {
            String[] pair = parameters[index].split("=");
            if (pair.length > 1) {
                return pair[1];
            }
        }
        return null;
    }

    /**
     * Trims before parsing, and turns any non-numeric text into 0, so "x" counts as no pictures.
     * Callers pass only non-null values.
     */
    private static int parseCount(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Synced messages take flag 0 before the request or response check, so a synced response is
     * not counted as received. Other classes leave the flag at its default.
     */
    private void setMessageFalg(Message message, AbstractTMMessage abstractTMMessage) {

        if (message.isSyncMsg()) {
            message.setMessageFalg(0); // 设备间同步过来的消息
        } else if (abstractTMMessage instanceof TMRequest) {
            message.setMessageFalg(0); // 发送的消息
        } else if (abstractTMMessage instanceof TMResponse) {
            message.setMessageFalg(1); // 收到的消息
        }
    }

    /**
     * Group and discussion messages use their group or discussion id. Other requests use the
     * recipient. Other responses use the other party, so a response from the current user to "u2"
     * maps to "u2". Unmatched classes return null.
     */
    private String getConversationId(AbstractTMMessage abstractTMMessage) {
        String id = null;
        if (abstractTMMessage instanceof GroupMsgRequest) {
            id = ((GroupMsgRequest) abstractTMMessage).getGroupId();
        } else if (abstractTMMessage instanceof GroupMsgResponse) {
            id = ((GroupMsgResponse) abstractTMMessage).getGroupId();
        } else if (abstractTMMessage instanceof DiscussionMsgRequest) {
            id = ((DiscussionMsgRequest) abstractTMMessage).getDiscussionId();
        } else if (abstractTMMessage instanceof DiscussionMsgResponse) {
            id = ((DiscussionMsgResponse) abstractTMMessage).getDiscussionId();
        } else if (abstractTMMessage instanceof TMRequest) {
            id = abstractTMMessage.getToUserId();
        } else if (abstractTMMessage instanceof TMResponse) {
            String fromUserId = abstractTMMessage.getFromUserId();
            // 如果是本人的消息，
            if (fromUserId.equals(ContactsUtil.getUserId())) {
                // 会话的id是消息的接收人id
                id = abstractTMMessage.getToUserId();
            } else {
                // 会话的id是消息的发送人id
                id = abstractTMMessage.getFromUserId();
            }
        }
        return id;
    }

    /**
     * Returns -1 for unmatched classes. Any other TMResponse maps to 0 whether or not the current
     * user sent it.
     */
    private int getConversationType(AbstractTMMessage abstractTMMessage) {
        int conversationType = -1;
        if (abstractTMMessage instanceof GroupMsgRequest) {
            conversationType = 1;
        } else if (abstractTMMessage instanceof GroupMsgResponse) {
            conversationType = 1;
        } else if (abstractTMMessage instanceof DiscussionMsgRequest) {
            conversationType = 4;
        } else if (abstractTMMessage instanceof DiscussionMsgResponse) {
            conversationType = 4;
        } else if (abstractTMMessage instanceof TMRequest) {
            conversationType = 0;
        } else if (abstractTMMessage instanceof TMResponse) {
            String fromUserId = abstractTMMessage.getFromUserId();
            if (fromUserId.equals(ContactsUtil.getUserId())) {
                conversationType = 0;
            } else {
                conversationType = 0;
            }
        }
        return conversationType;
    }

}
