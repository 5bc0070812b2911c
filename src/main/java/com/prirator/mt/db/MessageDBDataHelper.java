/*
 * Stores and queries chat Message rows in a database file named after the current account's user
 * id. If no account is cached, it falls back to the account saved under the last id in shared
 * preferences, and to the name "none" when neither yields an account. One instance is created
 * lazily by getInstance and kept until reset clears it, so the database chosen at first use stays
 * in effect until then. Writes wrap FinalDb calls and turn any exception into a false result,
 * while reads return FinalDb's lists directly. Conversations are addressed by conversationType
 * plus conversationId, and single messages by server message id or server time.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.Message;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 消息对应的数据库操作
 * 
 */
public class MessageDBDataHelper {

    private static final String TAG = MessageDBDataHelper.class.getSimpleName();

    private FinalDb mFinalDb;
    private Context mContext;
    private static MessageDBDataHelper mDBDataHelper;

    /**
     * Picks the owning account in order: the cached account, then the one stored under the last
     * id. The last-id lookup is skipped when that id is empty, which leaves account null and
     * selects the database name "none".
     */
    private MessageDBDataHelper(final Context context) {
        mContext = context;
        LocalAccount account = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        if (null == account) {
            String lastId = SharedPreferencesUtil.getInstance(mContext).getLastId();
            if (!StringUtils.isEmpty(lastId)) {
                account = LocalAccountDBDataHelper.getInstance(mContext).getLocalUserbyId(lastId);
            }
        }
        String dbName = "none";
        if (null != account) {
            dbName = account.getUserId();
        }
        mFinalDb = FinalDb.create(context, dbName, false);
    }

    /**
     * Creates the helper only on the first call. Later calls ignore the context passed in and
     * return the same instance, bound to the same database.
     */
    public static MessageDBDataHelper getInstance(Context context) {
        if (mDBDataHelper == null) {
            mDBDataHelper = new MessageDBDataHelper(context);
        }
        return mDBDataHelper;
    }

    /**
     * Drops the cached instance, so the next getInstance call builds a new one for whichever
     * account is current at that moment.
     */
    public static void reset() {
        mDBDataHelper = null;
    }

    /**
     * Inserts the message; any exception from FinalDb is swallowed and reported only as false.
     */
    public boolean saveMessage(Message message) {
        boolean bool = true;
        try {
            mFinalDb.save(message);
        } catch (Exception e) {
            bool = false;
        }
        return bool;
    }

    /**
     * Deletes every message of one conversation, matching both the type and the encoded id. The
     * overload below matches on type alone and so removes all conversations of that type.
     */
    public boolean deleteMessages(int converstype, String id) {
        boolean bool = true;
        try {
            mFinalDb.deleteByWhere(Message.class, "conversationType=" + converstype
                    + " AND conversationId = '" + SqlBuilder.getEncodedValue(id) + "'");
        } catch (Exception e) {
            bool = false;
        }
        return bool;
    }

    public boolean deleteMessages(int converstype) {
        boolean bool = true;
        try {
            mFinalDb.deleteByWhere(Message.class, "conversationType=" + converstype);
        } catch (Exception e) {
            bool = false;
        }
        return bool;
    }

    /**
     * Builds a Message that holds only the new local file name and passes it to updatesimply
     * together with the server message id. On failure the stack trace is printed before returning
     * false.
     */
    public boolean updateMessage(String servermsgid, String localfilename) {
        boolean bool = true;
        try {
            Message message = new Message();
            message.setLocalFileName(localfilename);
            mFinalDb.updatesimply(message, servermsgid);
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        return bool;
    }
    /**
     * 更新消息的发送状态
     */
    public boolean updateMessageState(int state, long time) {
        boolean bool = true;
        try {
            Message message = new Message();
            message.setSendState(state);
            // Only the send state is set on the blank Message before it is passed with the time to
            // updateStatesimply.
            mFinalDb.updateStatesimply(message, time);
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        return bool;
    }

    /**
     * Overload keyed by a long: the download info is set on an otherwise empty Message and passed
     * to updatesimply with the local time instead of a server id.
     */
    public boolean updateMessage(String info, long localTime) {
        boolean bool = true;
        try {
            Message message = new Message();
            message.setFileDownInfo(info);

            mFinalDb.updatesimply(message, localTime);
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        return bool;
    }

    /**
     * Returns at most number messages of one conversation, with "_id" handed to FinalDb as the
     * ordering.
     */
    public List<Message> getMessageLimit(String id, int number, int converstype) {
        List<Message> list = mFinalDb.findAllByWhereLimit(Message.class, "conversationType ="
                + converstype + " AND conversationId = '" + SqlBuilder.getEncodedValue(id) + "'",
                "_id", number);
        return list;
    }

    /**
     * A serveTime of 0 means no cutoff. Any other value keeps only strictly older rows, so passing
     * 1000 returns rows whose serveTime is below 1000, up to number of them, in the caller's
     * order.
     */
    public List<Message> getMessageLimitByOrder(String id, long serveTime, int offset, String orderby, int number,
                                                int converstype) {
        List<Message> list;
        if (serveTime == 0) {
            list = mFinalDb.findAllByWhereLimit(Message.class, "conversationType ="
                    + converstype + " AND conversationId = '" + SqlBuilder.getEncodedValue(id) + "'",
                    orderby, number);
        } else {
            list = mFinalDb.findAllByWhereLimit(Message.class, "conversationType ="
                    + converstype + " AND conversationId = '" + SqlBuilder.getEncodedValue(id) + "'" +
                    " AND serveTime < " + serveTime, orderby, number);
        }
        return list;
    }

    /**
     * Matches on fromSvrMsgId rather than on a conversation, and returns every matching row with
     * no limit.
     */
    public List<Message> getMessageLimit(String servermsgid) {
        return mFinalDb.findAllByWhere(Message.class, "fromSvrMsgId = '" + SqlBuilder.getEncodedValue(servermsgid) + "'");
    }

    /**
     * Checks the servermsgid column, while isMessageExist2 checks fromSvrMsgId; both return
     * findServiceIdBySql's boolean answer.
     */
    public boolean isMessageExist(String servermsgid) {
        return mFinalDb.findServiceIdBySql(Message.class, "servermsgid = '"+ SqlBuilder.getEncodedValue(servermsgid) +"'");
    }
    /**
     * 查找是否存在fromSvrMsgId相同的消息
     */
    public boolean isMessageExist2(String servermsgid) {
        return mFinalDb.findServiceIdBySql(Message.class, "fromSvrMsgId = '" + SqlBuilder.getEncodedValue(servermsgid) + "'");
    }

    /**
     * 根据服务器时间删除
     */
    public void deleteMessage(long serverTime) {
        // Removes every row whose serveTime equals the argument, so messages sharing one server
        // time are deleted together; exceptions are not caught here.
        mFinalDb.deleteByWhere(Message.class, "serveTime = " + serverTime);
    }

}
