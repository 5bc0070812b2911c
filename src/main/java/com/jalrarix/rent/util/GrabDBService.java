/*
 * Stores grab history rows in a SQLite database named grab, through the DataBaseService wrapper,
 * with one lazily created instance per process. The constructor supplies the grab_history schema.
 * Reads pass SQL to dbService.query with a callback that walks the cursor, builds GrabHistoryInfo
 * objects and returns a result. addHistory writes directly through the writable database. A status
 * of 1 is the value isGrabSucContact looks for.
 */
package com.jalrarix.rent.util;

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
    private static GrabDBService instance;
    private DataBaseService dbService;
    private final static String DB_NAME = "grab";

    /**
     * Version 1 is opened with an upgrade hook that does nothing, so raising the version would
     * leave an existing table as it was.
     */
    private GrabDBService(Context context) {
        dbService = new DataBaseService(context, DB_NAME, 1, new DataBaseOpenHelper.DataBaseOpenListener() {

            @Override
            public void onVersionUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }

            @Override
            public String[] getCreateSql() {
                return new String[] {
                        "CREATE TABLE IF NOT EXISTS grab_history (id text,time long, title text, msgFrom text, status integer)",
                };
            }

            @Override
            public String[] getIndexSql() {
                return null;
            }
        });
    }

    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static GrabDBService getInstance(Context context) {
        if (instance == null) {
            instance = new GrabDBService(context);
        }
        return instance;
    }

    public List<GrabHistoryInfo> getHistoryList() {
        final List<GrabHistoryInfo> list = new ArrayList<GrabHistoryInfo>();
        // Rows come back newest first by time. The callback fills the list declared above, so the
        // returned list holds rows only once query has run the callback.
        dbService.query("select * from grab_history order by time DESC", null, new DataBaseService.DBQuery() {
            @Override
            public Object onQueryResult(Cursor cursor) {
                GrabHistoryInfo position;
                while (cursor.moveToNext()) {
                    position = new GrabHistoryInfo();
                    position.readFromCursor(cursor);
                    list.add(position);
                }
                cursor.close();
                return list;
            }
        });
        return list;
    }

    public void addHistory(GrabHistoryInfo info) {
        // Strings go through TextUtil.getUTF8 before binding, while time and status are bound as
        // they are. The table has no key, so a repeated id adds another row.
        dbService.getDbOpenHelper()
                .getWritableDatabase()
                .execSQL(
                        "insert into grab_history(id, title, time, msgFrom, status) values(?,?,?,?,?)",
                        new Object[] { TextUtil.getUTF8(info.getId()),
                                TextUtil.getUTF8(info.getTitle()), info.getTime(),
                                TextUtil.getUTF8(info.getMsgFrom()), info.getStatus() });

    }

    public int getHistoryStatus(String id) {
        Object status = dbService.query("select * from grab_history where id=?",
                new String[] { id }, new DataBaseService.DBQuery() {
                    @Override
                    public Object onQueryResult(Cursor cursor) {
                        // With several rows for one id, the loop keeps the last row's status; with
                        // no rows the status stays 0.
                        int status = 0;
                        while (cursor.moveToNext()) {
                            GrabHistoryInfo obj = new GrabHistoryInfo();
                            obj.readFromCursor(cursor);
                            status = obj.getStatus();
                        }
                        cursor.close();
                        return Integer.valueOf(status);
                    }
                });
        // Any result that is not an Integer, including null, falls back to 0.
        return status instanceof Integer ? (Integer) status : 0;
    }

    public boolean isGrabSucContact(String msgFrom) {
        return (Boolean) dbService.query("select * from grab_history where msgFrom=?",
                new String[] { msgFrom }, new DataBaseService.DBQuery() {
                    @Override
                    public Object onQueryResult(Cursor cursor) {
                        while (cursor.moveToNext()) {
                            GrabHistoryInfo obj = new GrabHistoryInfo();
                            obj.readFromCursor(cursor);

                            // Returns true at the first row whose status is 1 and closes the
                            // cursor before returning.
                            if (obj.getStatus() == 1) {
                                cursor.close();
                                return true;
                            }
                        }
                        cursor.close();
                        return false;
                    }
                });
    }

    public boolean hasContact(String msgFrom) {
        return (Boolean) dbService.query("select * from grab_history where msgFrom=?",
                new String[] { msgFrom }, new DataBaseService.DBQuery() {
                    @Override
                    public Object onQueryResult(Cursor cursor) {
                        // Only checks whether at least one row exists for msgFrom, whatever its
                        // status.
                        boolean hasCon = cursor.moveToNext();
                        cursor.close();
                        return hasCon;
                    }
                });
    }
}
