/*
 * Stores warning notices as WarningMessage rows in the account-named database. The account is
 * resolved as for system messages: the cached account, else the one under the last id in shared
 * preferences. A single instance lives from the first getInstance call until reset. Inserts go
 * through a background AsyncTask, while counts, queries, deletes and flag updates run on the
 * caller's thread. clearMessage trims the table to at most 49 rows, deleting the oldest timestamps
 * first.
 */
package com.prirator.mt.db;

import android.content.Context;
import android.os.AsyncTask;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.WarningMessage;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 警告消息对应的数据库操作
 *
 */
public class WarningMessageDBDataHelper {
    private static final String TAG = WarningMessageDBDataHelper.class.getSimpleName();

    private FinalDb mFinalDb;
    private static WarningMessageDBDataHelper mDBDataHelper;

    private WarningMessageDBDataHelper(Context context) {
        LocalAccount account = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        if (null == account) {
            String lastId = SharedPreferencesUtil.getInstance(context).getLastId();
            account = LocalAccountDBDataHelper.getInstance(context).getLocalUserbyId(lastId);
        }
        mFinalDb = FinalDb.create(context, account.getUserId(), false);
    }

    public static WarningMessageDBDataHelper getInstance(Context context) {
        if (mDBDataHelper == null) {
            mDBDataHelper = new WarningMessageDBDataHelper(context);
        }
        return mDBDataHelper;
    }

    public static void reset() {
        mDBDataHelper = null;
    }

    public boolean isExist() {
        String strSQL = "SELECT count(*) FROM WarningMessage";
        // True when the table holds at least one row, judged by a count query.
        int count =mFinalDb.getCount(WarningMessage.class, strSQL);
        return (count > 0);
    }

    public boolean saveMessage(WarningMessage message) {
        boolean bool = true;
        try {
            // True only means the background task was started; the outcome of the save is not
            // reported here.
            new DBAsyncTask().execute(message);
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        return bool;
    }

    /**
     * Saves only params[0], on the background thread, using the enclosing helper's mFinalDb.
     */
    public class DBAsyncTask extends AsyncTask<WarningMessage, Void, Boolean> {
        @Override
        protected Boolean doInBackground(WarningMessage... params) {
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

    public List<WarningMessage> getMessages() {
        List<WarningMessage> list =  mFinalDb.findAll(WarningMessage.class);
        return  list;
    }

    /**
     * Takes an array of order terms, unlike the system helper's single string, and hands it
     * unchanged to findAllByWhere.
     */
    public List<WarningMessage> getWarningMessages(String userId, String[] orderBy) {
        List<WarningMessage> list = mFinalDb.findAllByWhere(WarningMessage.class, "conversationId = '" + SqlBuilder.getEncodedValue(userId) + "'", orderBy);
        return list;
    }

    /** 删除最早的消息，直到剩余不超过49条 */
    public void clearMessage() {
        String strSQL = "SELECT count(*) FROM WarningMessage";
        int count = mFinalDb.getCount(WarningMessage.class, strSQL);
        // Each pass deletes every row that shares the smallest timestamp and then recounts. With
        // 52 rows of distinct timestamps it runs three times and stops at 49. With 50 rows whose
        // two oldest share a timestamp, one pass removes both and leaves 48. Each pass removes at
        // least one row while any rows remain.
        while (count > 49) {
            mFinalDb.execSQL(WarningMessage.class, "DELETE FROM WarningMessage where timestamp=(select min(timestamp) from WarningMessage)");
            count = mFinalDb.getCount(WarningMessage.class, strSQL);
        }
    }

    /**
     * Deletes the row matching the given object; FinalDb errors are printed and returned as false.
     */
    public boolean deleteMessage(WarningMessage message) {
        boolean bool = true;
        try {
            mFinalDb.delete(message);
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        return bool;
    }

    public boolean deleteAllMessage() {
        boolean bool = true;
        try {
            mFinalDb.deleteByWhere(WarningMessage.class, null);
        } catch (Exception e) {
            bool = false;
        }
        return bool;
    }

    /**
     * Sets msgFlag on the row with this local _id. The String overload encodes the server id
     * before matching svrMsgId.
     */
    public void updateMsgFlag(int messageId, int msgFlag) {
        mFinalDb.execSQL(WarningMessage.class, "UPDATE WarningMessage SET msgFlag=" + msgFlag
                + " WHERE _id=" + messageId);
    }

    public void updateMsgFlag(String msgId, int msgFlag) {
        msgId = SqlBuilder.getEncodedValue(msgId);
        mFinalDb.execSQL(WarningMessage.class, "UPDATE WarningMessage SET msgFlag=" + msgFlag
                + " WHERE svrMsgId='" + msgId + "'");
    }

}
