/*
 * Keeps a local SQLite history of grab records (id, time, title, msgFrom, status) behind one
 * shared instance. Reads go through dbService.query with a callback that walks and closes the
 * Cursor, and the one write opens the helper's writable database directly. Lookups by id return a
 * status, and lookups by msgFrom tell whether a sender has any row, or any row with status 1.
 */
package com.jalrarix.rent.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrarix.core.util.TextUtil;
import com.jalrarix.core.util.db.DataBaseOpenHelper;
import com.jalrarix.core.util.db.DataBaseService;
import com.jalrarix.rent.net.model.GrabHistoryInfo;

import java.util.ArrayList;
import java.util.List;

public class GrabDBService {
    private static final String DB_NAME = "grab";
    private static GrabDBService instance;
    private DataBaseService dbService;

    private GrabDBService(Context context) {
        dbService = new DataBaseService(context, DB_NAME, 1, new DataBaseOpenHelper.DataBaseOpenListener() {
            @Override
            public String[] getCreateSql() {
                // The table has no primary key or unique constraint, so the same id can be stored
                // more than once, and getHistoryStatus has to cope with several matching rows.
                String sql = "CREATE TABLE IF NOT EXISTS grab_history " + "(id text,time long, title text, msgFrom text, status integer)";
                return new String[]{sql};
            }

            @Override
            public String[] getIndexSql() {
                return null;
            }

            @Override
            public void onVersionUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }
        });
    }

    /**
     * Creates the single instance on the first call; later calls reuse it and ignore the context
     * they pass.
     */
    public static GrabDBService getInstance(Context context) {
        if (instance == null) {
            instance = new GrabDBService(context);
        }
        return instance;
    }

    public List<GrabHistoryInfo> getHistoryList() {
        final List<GrabHistoryInfo> list = new ArrayList<GrabHistoryInfo>();
        // The callback fills the local list in place, so the method returns that list, newest time
        // first, without using query's return value; an empty table gives an empty list.
        dbService.query("select * from grab_history order by time DESC", null, new DataBaseService.DBQuery() {
            @Override
            public Object onQueryResult(Cursor cursor) {
                while (cursor.moveToNext()) {
                    GrabHistoryInfo grabHistoryInfo = new GrabHistoryInfo();
                    grabHistoryInfo.readFromCursor(cursor);
                    list.add(grabHistoryInfo);
                }
                cursor.close();
                return list;
            }
        });
        return list;
    }

    public void addHistory(GrabHistoryInfo historyInfo) {
        SQLiteDatabase db = dbService.getDbOpenHelper().getWritableDatabase();
        // Columns are named, so their order need not match the CREATE TABLE order; time and status
        // are bound as numbers, and the text fields pass through TextUtil.getUTF8.
        db.execSQL("insert into grab_history(id, title, time, msgFrom, status) values(?,?,?,?,?)", new Object[]{TextUtil.getUTF8(historyInfo.getId()), TextUtil.getUTF8(historyInfo.getTitle()), historyInfo.getTime(), TextUtil.getUTF8(historyInfo.getMsgFrom()), historyInfo.getStatus()});
    }

    public int getHistoryStatus(String id) {
        Object result = dbService.query("select * from grab_history where id=?", new String[]{id}, new DataBaseService.DBQuery() {
            @Override
            public Object onQueryResult(Cursor cursor) {
                // Starting at 0 makes an id with no rows report status 0; with duplicate rows each
                // pass overwrites status, leaving the last row the cursor yields.
                int status = 0;
                while (cursor.moveToNext()) {
                    GrabHistoryInfo grabHistoryInfo = new GrabHistoryInfo();
                    grabHistoryInfo.readFromCursor(cursor);
                    status = grabHistoryInfo.getStatus();
                }
                cursor.close();
                return status;
            }
        });
        // Any result from query that is not an Integer also maps to 0.
        return result instanceof Integer ? (Integer) result : 0;
    }

    public boolean isGrabSucContact(String phone) {
        return (Boolean) dbService.query("select * from grab_history where msgFrom=?", new String[]{phone}, new DataBaseService.DBQuery() {
            @Override
            public Object onQueryResult(Cursor cursor) {
                while (cursor.moveToNext()) {
                    GrabHistoryInfo grabHistoryInfo = new GrabHistoryInfo();
                    grabHistoryInfo.readFromCursor(cursor);
                    if (grabHistoryInfo.getStatus() == 1) {
                        cursor.close();
                        return true;
                    }
                }
                cursor.close();
                return false;
            }
        });
    }

    public boolean hasContact(String phone) {
        return (Boolean) dbService.query("select * from grab_history where msgFrom=?", new String[]{phone}, new DataBaseService.DBQuery() {
            @Override
            public Object onQueryResult(Cursor cursor) {
                // A single moveToNext is true exactly when at least one row matches the sender,
                // whatever its status.
                boolean hasNext = cursor.moveToNext();
                cursor.close();
                return hasNext;
            }
        });
    }
}
