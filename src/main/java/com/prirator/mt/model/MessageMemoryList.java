/*
 * Keeps one process-wide cache of the messages of the conversation that TMManager reports as open,
 * plus a staging list for messages of a temporary conversation. setMessageList fills the cache
 * from the database a page at a time, and add appends live messages. Both go through splitMessage,
 * which turns a message whose picname holds several '*'-separated names into alternating text
 * entries and "/:b0" picture entries. The update, delete and clear methods other than deleteMemory
 * act only when their name matches the open conversation id, and they then broadcast an intent so
 * listeners refresh. Staged entries are kept only after setMessageList has set isWriteAble;
 * copyLeaveWordToMemory merges them into the cache and clearLeaveWordMessage empties them.
 */
package com.prirator.mt.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prirator.mt.comparator.MessageListComp;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缓存的消息记录
 */
public class MessageMemoryList {

    /**
     * 单例
     */
    private static MessageMemoryList messageMemoryList;

    /**
     * Cached entries of the open conversation. setMessageList leaves them oldest first, because
     * each older database row is placed at the head, and add appends at the tail.
     */
    private List<Message> messageList;

    /**
     * 临时会话 消息暂存
     */
    private List<Message> leaveWordList;

    /**
     * This is the application context from getInstance, so the singleton never holds an Activity.
     * It is used for the database helper and for every broadcast.
     */
    private Context mContext;

    /**
     * Starts false and is set true only at the end of setMessageList; nothing here resets it.
     * While it is false, splitMessage drops leave-word parts instead of staging them.
     */
    public boolean isWriteAble = false;

    /**
     * The conversation whose rows are cached. A different id passed to setMessageList clears the
     * cache before loading.
     */
    private String userId;

    private MessageMemoryList(Context context) {
        super();
        this.mContext = context;
        this.messageList = new ArrayList<Message>();
        this.leaveWordList = new ArrayList<Message>();
    }

    /**
     * The instance is created lazily on the first call, and only that call's context is used;
     * later arguments are ignored.
     */
    public static MessageMemoryList getInstance(Context context) {
        if (messageMemoryList == null) {
            messageMemoryList = new MessageMemoryList(context.getApplicationContext());
        }
        return messageMemoryList;
    }

    /**
     * Returns the live list that the other methods mutate, not a snapshot.
     */
    public List<Message> getMessageList() {
        return messageList;
    }

    /**
     * Loads up to everyinitMessageCount rows and inserts their split parts at the head. It returns
     * the number of list entries added, which can exceed the row count because one row may split
     * into several parts. decide_time, _id and conversationType are passed straight to the query.
     */
    public synchronized int setMessageList(String userID, long decide_time, int _id, int everyinitMessageCount, int conversationType,
            boolean clearFlag) {
        // A null userId (the first load), a different user or clearFlag all empty the cache first.
        // Otherwise the new page is prepended to what is already cached.
        if (userId == null || !userId.equals(userID) || clearFlag) {
            userId = userID;
            messageList.clear();
        }
        Log.d("sunyu", "setMessageList befroe sync");
        int count = 0;
        synchronized (this) {
            // Rows come newest first. Each call to splitMessage inserts at the head, so the oldest
            // row ends up at index 0. For example, rows t3, t2, t1 give [t3], then [t2, t3], then
            // [t1, t2, t3].
            List<Message> orginSourceList = MessageDBDataHelper.getInstance(mContext).getMessageLimitByOrder(userID,
                    decide_time, _id, "serveTime DESC , _id", everyinitMessageCount, conversationType);

            for (int i = 0; i < orginSourceList.size(); i++) {
                // Index 2 of splitMessage's result is the number of entries it inserted.
                count += (Integer) splitMessage(orginSourceList.get(i), false, false)[2];
            }
        }
        // From now on, leave-word messages passed to add are staged rather than dropped.
        isWriteAble = true;
        return count;
    }

    /**
     * 返回message属性类型：对应消息类型 msg :对应消息内容 count :返回新消息数据量，用于同步刷新progress中消息数目
     * 
     * @param message
     * @param isBottom 是否添加到当前list尾端，否则为头端
     * @param isLeaveWord 是否为临时消息
     * @return
     */
    private Object[] splitMessage(Message message, boolean isBottom, boolean isLeaveWord) {
        // Track the last entry produced. The method returns the array [lastMessageType, lastMsg,
        // count].
        int lastMessageType = 0;
        String lastMsg = null;
        String msg = null;
        int count = 0;
        // With isBottom the parts go after the current tail; otherwise they go at the head.
        // Inserting at count + offset keeps a message's parts in their original order.
        int offset = 0;
        if (isBottom) {
            offset = messageList.size();
        }
        String picNames = message.getPicname();
        msg = message.getMsg();
        // Only types 0 and 8 with a non-empty picname are split. Every other message is stored
        // whole in the else branch below.
        if (picNames != null && !"".equals(picNames) && (message.getMsgType() == 0 || message.getMsgType() == 8)) {
            try {
                // Each picture name uses up the next "/:b0" token in msg, from left to right. For
                // picname "a*b" and msg "hi/:b0/:b0", the first name yields text "hi" plus picture
                // a, leaving "/:b0". The second name yields picture b, leaving "". The count is 3.
                String[] nameArr = picNames.split("\\*");
                for (int i = 0; i < nameArr.length; i++) {
                    // If msg has no token left, or is null, the code below throws. The catch then
                    // ends splitting and keeps the parts already inserted.
                    int beginIndex = msg.indexOf("/:b0");
                    int endIndex = beginIndex + 4;
                    // The token is at the very start, so only one picture entry is produced and
                    // msg drops its first four characters.
                    if (beginIndex == 0) {
                        msg = msg.substring(4);
                        Message ms = new Message();
                        // Each part starts from Utils.cpoyObjAttr(message, part, ...) and then has
                        // its msg, picname, type and picPosition overwritten.
                        Utils.cpoyObjAttr(message, ms, message.getClass());
                        ms.setMsg("/:b0");
                        ms.setPicname(nameArr[i]);
                        // picPosition is "index|total". The second of three pictures gets "1|3".
                        ms.setPicPosition(i + "|" + nameArr.length);
                        ms.setMsgType(8);
                        // Staged leave-word parts never raise count, so callers get 0 for them.
                        // Before isWriteAble is set they are discarded completely.
                        if (isLeaveWord) {
                            if (isWriteAble) {
                                leaveWordList.add(ms);
                                lastMsg = ms.getMsg();
                                lastMessageType = ms.getMsgType();
                            }
                        } else {
                            messageList.add(count + offset, ms);
                            count++;
                            lastMsg = ms.getMsg();
                            lastMessageType = ms.getMsgType();
                        }
                    } else {
                        // The text before the token becomes a type 0 entry only if judgeMsg finds
                        // visible content in it. The picture entry after it is always produced.
                        String crossStr = msg.substring(0, beginIndex);
                        msg = msg.substring(endIndex);
                        Message ms = new Message();
                        Message msg2 = new Message();
                        Utils.cpoyObjAttr(message, ms, message.getClass());
                        Utils.cpoyObjAttr(message, msg2, message.getClass());
                        ms.setMsg(crossStr);
                        msg2.setMsg("/:b0");
                        ms.setPicname(null);
                        msg2.setPicname(nameArr[i]);
                        ms.setMsgType(0);
                        msg2.setMsgType(8);
                        msg2.setPicPosition(i + "|" + nameArr.length);
                        if (judgeMsg(crossStr)) {
                            if (isLeaveWord) {
                                if (isWriteAble) {
                                    leaveWordList.add(ms);
                                    leaveWordList.add(msg2);
                                    lastMsg = msg2.getMsg();
                                    lastMessageType = msg2.getMsgType();
                                }
                            } else {
                                messageList.add(count + offset, ms);
                                // The text part goes first and the picture part directly after it,
                                // so count advances by 2.
                                messageList.add(count + 1 + offset, msg2);
                                lastMsg = msg2.getMsg();
                                lastMessageType = msg2.getMsgType();
                                count += 2;
                            }

                        } else {
                            if (isLeaveWord) {
                                if (isWriteAble) {
                                    leaveWordList.add(msg2);
                                    lastMsg = msg2.getMsg();
                                    lastMessageType = msg2.getMsgType();
                                }
                            } else {
                                messageList.add(count + offset, msg2);
                                lastMsg = msg2.getMsg();
                                lastMessageType = msg2.getMsgType();
                                count++;
                            }

                        }
                    }

                }
                // Any text after the last consumed token becomes one final text entry, again only
                // when judgeMsg accepts it.
                if (msg != null && !"".equals(msg)) {
                    Message ms = new Message();
                    Utils.cpoyObjAttr(message, ms, message.getClass());
                    ms.setMsg(msg);
                    ms.setMsgType(0);
                    ms.setPicname(null);
                    if (judgeMsg(msg)) {
                        if (isLeaveWord) {
                            if (isWriteAble) {
                                leaveWordList.add(ms);
                                lastMsg = ms.getMsg();
                                lastMessageType = ms.getMsgType();
                            }
                        } else {
                            messageList.add(count + offset, ms);
                            lastMsg = ms.getMsg();
                            lastMessageType = ms.getMsgType();
                            count++;
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unsplit messages are stored as they are. Only the main list sets count to 1.
            if (isLeaveWord) {
                if (isWriteAble) {
                    leaveWordList.add(message);
                    lastMsg = message.getMsg();
                    lastMessageType = message.getMsgType();
                }
            } else {
                messageList.add(count + offset, message);
                lastMsg = message.getMsg();
                lastMessageType = message.getMsgType();
                count = 1;
            }
        }
        // Type 10 overrides whatever type the last part had.
        if (message.getMsgType() == 10) {
            lastMessageType = 10;
        }
        return new Object[] { lastMessageType, lastMsg, count };
    }

    /**
     * <p>
     * judgeMsg(判断是否有效文本内容)
     * </p>
     * 
     * @param msg
     * @return
     */
    private boolean judgeMsg(String msg) {
        // Null, empty and whitespace-only strings are rejected. trim() also removes tabs and other
        // control characters.
        if (msg == null || "".equals(msg.trim())) {
            return false;
        }
        // Strings made only of CR, LF and spaces are rejected. For example, " \r\n " becomes ""
        // after stripping and returns false.
        if (msg.contains("\r") || msg.contains("\n") || msg.contains(" ")) {
            if ("".equals(msg.replace("\r", "").replace("\n", "").replace(" ", "").trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only a message whose conversation id equals the open conversation changes the cache. Any
     * other message just has its parts counted by getMessageCount.
     */
    public Object[] add(Message message, boolean isLeaveWord, boolean isResendMessage) {
        Object[] os;
        Log.d("owen", "add befroe sync");
        String userID = TMManager.getInstance().getConversationId();
        if (userID != null) {
            String name = message.getFromUserId();
            String to = message.getToUserId();
            String conid = message.getConversationId();
            // Matching uses conversationId alone. The from and to user ids are only copied into
            // the broadcast.
            if (userID.equals(conid)) {
                synchronized (this) {
                    Log.d("owen", "add in sync");
                    os = splitMessage(message, true, isLeaveWord);
                    // Staged leave-word messages broadcast nothing here. copyLeaveWordToMemory
                    // broadcasts when it merges them.
                    if (!isLeaveWord) {
                        // 广播更新发送/重发消息的信息
                        Intent intent = new Intent("com.prirator.mt.intent.action.CONVERSATION_CHANGE_ACTION_MESSAGE");
                        intent.putExtra("fromUsfer", name);
                        intent.putExtra("toUser", to);
                        intent.putExtra("conId", conid);
                        intent.putExtra("messageCount", (Integer) os[2]);
                        intent.putExtra("isResend", isResendMessage);
                        mContext.sendBroadcast(intent);
                    }

                }
                Log.d("owen", "add after sync");
                // After the broadcast has reported the count, the returned count is set to 0.
                // Callers therefore get a non-zero count only for messages outside the open
                // conversation.
                os[2] = 0;
                return os;
            }
        }
        os = getMessageCount(message);
        return os;
    }

    /**
     * Runs the same token walk as splitMessage but creates and stores nothing, and it ignores
     * isWriteAble. It returns the same [type, lastMsg, count] shape. For picname "a*b" and msg
     * "hi/:b0/:b0" it gives 3, "/:b0" and type 8.
     */
    private Object[] getMessageCount(Message message) {
        int lastMessageType = 0;
        String lastMsg = null;
        String msg = null;
        int count = 0;
        String picNames = message.getPicname();
        msg = message.getMsg();
        if (picNames != null && !"".equals(picNames) && (message.getMsgType() == 0 || message.getMsgType() == 8)) {
            try {
                String[] nameArr = picNames.split("\\*");
                for (int i = 0; i < nameArr.length; i++) {
                    int beginIndex = msg.indexOf("/:b0");
                    int endIndex = beginIndex + 4;
                    if (beginIndex == 0) {
                        msg = msg.substring(4);
                        count++;
                        lastMsg = "/:b0";
                        lastMessageType = 8;
                    } else {
                        String crossStr = msg.substring(0, beginIndex);
                        msg = msg.substring(endIndex);
                        if (judgeMsg(crossStr)) {
                            count += 2;
                            lastMessageType = 8;
                            lastMsg = "/:b0";
                        } else {
                            count++;
                            lastMsg = "/:b0";
                            lastMessageType = 8;
                        }
                    }
                }
                // Trailing text that judgeMsg accepts adds one and becomes lastMsg with type 0.
                if (msg != null && !"".equals(msg) && judgeMsg(msg)) {
                    count++;
                    lastMsg = msg;
                    lastMessageType = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            count = 1;

            lastMessageType = message.getMsgType();
            lastMsg = msg;
        }
        if (message.getMsgType() == 10) {
            lastMessageType = 10;
        }
        return new Object[] { lastMessageType, lastMsg, count };
    }

    /**
     * 
     * <p>
     * 根据ServerTime 去修改内存中消息的状态
     * </p>
     * 
     * @param sendState
     * @param serverTime
     * @param name
     */
    public void updateMessageState(int sendState, long serverTime, String name) {

        Log.d("owenhuang", "updateMessageState sendState = " + sendState + " serverTime = " + serverTime + " name = "
                + name);
        // Acts only when name is the open conversation. Every cached entry with an equal serveTime
        // gets the new state, and staged entries are left unchanged.
        String userID = TMManager.getInstance().getConversationId();
        if (userID != null && userID.equals(name)) {
            synchronized (this) {

                for (int i = 0; i < messageList.size(); i++) {
                    if (serverTime == messageList.get(i).getServeTime()) {
                        Log.d("owenhuang", "updateMemory by serveTime");
                        messageList.get(i).setSendState(sendState);
                    }
                }

                // The broadcast is sent even when no entry matched.
                Intent changeStateIntent = new Intent("com.prirator.mt.intent.action.CHANGE_MESSAGE_STATE");
                mContext.sendBroadcast(changeStateIntent);
            }
            Log.d("owen", "updateMemory after sync");
        }
    }

    public void updateMemory(String servermsgid, String localfilename, String name, String to, String conid) {

        Log.d("owen", "updateMemory befroe sync");
        String userID = TMManager.getInstance().getConversationId();
        // Unlike the other update methods, this one accepts a match on name, to or conid.
        // servermsgid must be non-null because equals is called on it.
        if (userID != null && (userID.equals(name) || userID.equals(to) || userID.equals(conid))) {
            synchronized (this) {
                Log.d("owen", "updateMemory in sync");
                for (int i = 0; i < messageList.size(); i++) {
                    if (servermsgid.equals(messageList.get(i).getFromSvrMsgId())) {
                        Log.d("owen", "list localfilename = " + localfilename);
                        messageList.get(i).setLocalFileName(localfilename);
                    }
                }

                // Staged entries are patched as well, so the file name survives a later merge by
                // copyLeaveWordToMemory.
                for (int i = 0; i < leaveWordList.size(); i++) {
                    if (servermsgid.equals(leaveWordList.get(i).getFromSvrMsgId())) {
                        leaveWordList.get(i).setLocalFileName(localfilename);
                    }
                }

                // Sent even if no entry carried that server message id.
                Intent getMediaFileintent = new Intent("com.prirator.mt.intent.action.GET_MEDIA_FILE");
                getMediaFileintent.putExtra("fromUser", name);
                getMediaFileintent.putExtra("toUser", to);
                getMediaFileintent.putExtra("conId", conid);
                mContext.sendBroadcast(getMediaFileintent);
            }
            Log.d("owen", "updateMemory after sync");
        }
    }

    public void deleteMessage(String name, long serverTime) {
        String userID = TMManager.getInstance().getConversationId();
        if (userID != null && userID.equals(name)) {
            synchronized (this) {
                // Removes every entry with that serveTime, not only the first one found.
                for (int i = 0; i < messageList.size(); i++) {
                    if (serverTime == messageList.get(i).getServeTime()) {
                        Log.d("owenhuang", "updateMemory by serveTime");
                        messageList.remove(i);
                        // 删除后下一条移到当前位置，需再次检查
                        i--;
                    }
                }
                Intent changeStateIntent = new Intent("com.prirator.mt.intent.action.CHANGE_MESSAGE_STATE");
                mContext.sendBroadcast(changeStateIntent);
            }
            Log.d("owen", "updateMemory after sync");
        }
    }

    /**
     * Merges the staged messages into the cache and re-sorts with MessageListComp(false).
     * leaveWordList is not emptied here; clearLeaveWordMessage does that. With nothing staged it
     * does nothing.
     */
    public synchronized void copyLeaveWordToMemory() {
        if (leaveWordList != null && leaveWordList.size() > 0) {
            int count = 0;
            for (int i = 0; i < leaveWordList.size(); i++) {
                messageList.add(leaveWordList.get(i));
                count++;
            }
            Collections.sort(messageList, new MessageListComp(false));
            // The ids in the broadcast come from index 0 after sorting, which may be an entry that
            // was already cached rather than a staged one. messageCount is the number of staged
            // entries.
            Message message = messageList.get(0);
            String name = message.getFromUserId();
            String to = message.getToUserId();
            String conid = message.getConversationId();

            Intent intent = new Intent("com.prirator.mt.intent.action.CONVERSATION_CHANGE_ACTION_MESSAGE");
            intent.putExtra("fromUsfer", name);
            intent.putExtra("toUser", to);
            intent.putExtra("conId", conid);
            intent.putExtra("messageCount", count);
            intent.putExtra("isResend", false);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Empties only the staging list; isWriteAble keeps its value.
     */
    public synchronized void clearLeaveWordMessage() {
        if (leaveWordList != null) {
            leaveWordList.clear();
        }
    }

    /**
     * Clears the cache without checking the conversation or broadcasting. userId stays set.
     */
    public void deleteMemory() {
        if (messageMemoryList != null) {
            messageList.clear();
        }
    }

    /**
     * If the newest staged message is later than the first cached entry, drops cached entries from
     * the head while they are older, then returns true. Example: staged latest 50, cached [10, 20,
     * 60] leaves [60]. An empty cache also returns true.
     */
    public synchronized boolean justLeaveMessagePosition() {
        // 如果当前是在临时会话界面，然后临时会话有新的信息(leaveWordMessage)出现
        if (leaveWordList != null && leaveWordList.size() > 0) {
            // An empty cache returns true at once. Otherwise trimming happens only when the newest
            // staged serveTime is greater than the head's serveTime.
            if (messageList.size() == 0 || leaveWordList.get(leaveWordList.size() - 1).getServeTime() > messageList.get(0).getServeTime()) {
                // The loop has no increment. Each pass either removes the head or breaks, so it
                // stops at the first entry that is not older than the staged message, or when the
                // list is empty.
                for (int i = 0; i < messageList.size();) {
                    if (leaveWordList.get(leaveWordList.size() - 1).getServeTime() > messageList.get(0).getServeTime()) {
                        messageList.remove(0);
                        if (messageList.size() == 0) {
                            break;
                        }
                    } else {
                        break;
                    }
                }

                return true;
            }
            // The newest staged message is not later than the cached head, so nothing is removed.
            return false;
        }
        return false;
    }

    /**
     * 
     * <p>
     * clearMemory(根据name清除内存中用户的message)
     * </p>
     * 
     * @param name
     */
    public void clearMemory(String name) {
        // Acts only for the open conversation, clearing the cache and broadcasting
        // CHANGE_MESSAGE_STATE so views refresh.
        String userID = TMManager.getInstance().getConversationId();
        if (userID != null && userID.equals(name)) {
            synchronized (this) {
                messageList.clear();
                Intent changeStateIntent = new Intent("com.prirator.mt.intent.action.CHANGE_MESSAGE_STATE");
                mContext.sendBroadcast(changeStateIntent);
            }
        }
    }
}
