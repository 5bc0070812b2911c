/*
 * Stores system notices as SystemMessage rows in the database named after the current account's
 * user id, falling back to the account found under the last id from shared preferences. The
 * instance is cached from the first getInstance call until reset. Inserts run on a background
 * AsyncTask, while counts, reads, deletes and flag updates run on the calling thread. Messages are
 * grouped by conversationId and flagged either by local _id or by server message id.
 */
package com.prirator.mt.db;

import android.content.Context;
import android.os.AsyncTask;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.SystemMessage;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 系统消息对应的数据库操作
 * 
 */
public class SystemMessageDBDataHelper {
    private static final String TAG = SystemMessageDBDataHelper.class.getSimpleName();

    private FinalDb mFinalDb;
    private static SystemMessageDBDataHelper mDBDataHelper;

    private SystemMessageDBDataHelper(Context context) {
        LocalAccount account = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        if (null == account) {
            String lastId = SharedPreferencesUtil.getInstance(context).getLastId();
            account = LocalAccountDBDataHelper.getInstance(context).getLocalUserbyId(lastId);
        }
        mFinalDb = FinalDb.create(context, account.getUserId(), false);
    }

    public static SystemMessageDBDataHelper getInstance(Context context) {
        if (mDBDataHelper == null) {
            mDBDataHelper = new SystemMessageDBDataHelper(context);
        }
        return mDBDataHelper;
    }

    public static void reset() {
        mDBDataHelper = null;
    }

    public boolean isExist() {
        String strSQL = "SELECT count(*) FROM SystemMessage";
        // Counts all rows with a count query and reports whether there is at least one.
        int count =mFinalDb.getCount(SystemMessage.class, strSQL);
        return (count > 0);
    }

    public boolean saveMessage(SystemMessage message) {
        boolean bool = true;
        try {
            // Returns true as soon as the task is started. A failure inside doInBackground only
            // sets the task's own result, which the caller never sees.
            new DBAsyncTask().execute(message);
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        return bool;
    }

    /**
     * Inner class so it can reach the enclosing helper's mFinalDb; only the first argument given
     * to execute is saved.
     */
    public class DBAsyncTask extends AsyncTask<SystemMessage , Void, Boolean> {
        @Override
        protected Boolean doInBackground(SystemMessage... params) {
            boolean flag = true;
            try {
                mFinalDb.save(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            if (b) {
            }
        }
    }

    public List<SystemMessage> getMessages() {
        List<SystemMessage> list =  mFinalDb.findAll(SystemMessage.class);
        return  list;
    }

    /**
     * orderBy is passed unchanged to findAllByWhere, and only the user id is encoded.
     */
    public List<SystemMessage> getSystemMessages(String userId, String orderBy) {
        List<SystemMessage> list = mFinalDb.findAllByWhere(SystemMessage.class, "conversationId = '" + SqlBuilder.getEncodedValue(userId) + "'", orderBy);
        return list;
    }

    public boolean deleteMessage(SystemMessage message) {
        boolean bool = true;
        try {
            mFinalDb.delete(message);
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        return bool;
    }

    /**
     * Calls deleteByWhere with a null condition; any exception is swallowed and returned as false
     * without printing.
     */
    public boolean deleteAllMessage() {
        boolean bool = true;
        try {
            mFinalDb.deleteByWhere(SystemMessage.class, null);
        } catch (Exception e) {
            bool = false;
        }
        return bool;
    }

    /**
     * Sets msgFlag on the row chosen by its local _id. The String overload instead matches
     * svrMsgId and encodes the id before it goes into the SQL.
     */
    public void updateMsgFlag(int messageId, int msgFlag) {
        mFinalDb.execSQL(SystemMessage.class, "UPDATE SystemMessage SET msgFlag=" + msgFlag
                + " WHERE _id=" + messageId);
    }

    public void updateMsgFlag(String msgId, int msgFlag) {
        msgId = SqlBuilder.getEncodedValue(msgId);
        mFinalDb.execSQL(SystemMessage.class, "UPDATE SystemMessage SET msgFlag=" + msgFlag
                + " WHERE svrMsgId='" + msgId + "'");
    }

}
