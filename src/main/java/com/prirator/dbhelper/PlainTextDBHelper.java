/*
 * Keeps two SQLite tables in one process-wide helper. friend has one row per user, keyed by
 * userId. message has one row per message in insertion order, with its outgoing and unread flags
 * stored as 0 or 1. getInstance builds the single instance on its first call, so every caller
 * shares it. Reading a conversation clears its unread flags, and those flags are what
 * getAllUnreadMessageNum counts. clearAllInfo empties both tables.
 */
package com.prirator.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prirator.message.model.UserInfoRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM SDK's local store, kept in plain text: the users chatted with and their messages.
 */
public class PlainTextDBHelper extends SQLiteOpenHelper {
    private static PlainTextDBHelper instance;

    private PlainTextDBHelper(Context context) {
        super(context, "plaintext.db", null, 1);
    }

    public static synchronized PlainTextDBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that the helper, held in a static field, does not
            // keep the calling activity alive.
            instance = new PlainTextDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE friend (userId TEXT PRIMARY KEY, nickName TEXT, headId TEXT, headType INTEGER)");
        // The AUTOINCREMENT id grows with each insert, which gives getMessages its oldest-first
        // order.
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, userId TEXT, content TEXT, outgoing INTEGER, unread INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The user with this id, or null if not known here. */
    public UserInfoRsp getFriendsInfoById(String userId) {
        Cursor c = getReadableDatabase().rawQuery("SELECT userId, nickName, headId, headType FROM friend WHERE userId = ?", new String[]{userId});
        try {
            // userId is the primary key, so at most one row matches; if none matches, the result
            // is null.
            return c.moveToFirst() ? new UserInfoRsp(c.getString(0), c.getString(1), c.getString(2), c.getInt(3)) : null;
        } finally {
            c.close();
        }
    }

    public List<UserInfoRsp> getFriends() {
        List<UserInfoRsp> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT userId, nickName, headId, headType FROM friend", null);
        // The cursor starts before the first row, so an empty table gives an empty list.
        while (c.moveToNext()) {
            list.add(new UserInfoRsp(c.getString(0), c.getString(1), c.getString(2), c.getInt(3)));
        }
        c.close();
        return list;
    }

    /** Adds a message of the conversation with userId; an incoming one stays unread. */
    public void addMessage(String userId, String content, boolean outgoing) {
        ContentValues cv = new ContentValues();
        cv.put("userId", userId);
        cv.put("content", content);
        cv.put("outgoing", outgoing ? 1 : 0);
        // unread is the inverse of outgoing. A sent message is stored as read (0), and a received
        // one stays unread (1) until its conversation is read.
        cv.put("unread", outgoing ? 0 : 1);
        getWritableDatabase().insert("message", null, cv);
    }

    /** The messages of the conversation, oldest first; they count as read from now on. */
    public List<String> getMessages(String userId) {
        List<String> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT content FROM message WHERE userId = ? ORDER BY id", new String[]{userId});
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        ContentValues cv = new ContentValues();
        cv.put("unread", 0);
        // This runs after the rows are read, so the list returned is not affected. Every message
        // with this user, sent or received, ends with unread 0.
        getWritableDatabase().update("message", cv, "userId = ?", new String[]{userId});
        return list;
    }

    public int getAllUnreadMessageNum() {
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM message WHERE unread = 1", null);
        try {
            // COUNT(*) returns one row even when nothing matches, giving 0 in that case.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Forgets everything of the last account (before another one logs in). */
    public void clearAllInfo() {
        // Only rows are deleted and the tables stay. With AUTOINCREMENT, new message ids keep
        // rising past the last one used, so ordering by id still holds.
        getWritableDatabase().delete("message", null, null);
        getWritableDatabase().delete("friend", null, null);
    }
}
