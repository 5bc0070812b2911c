/*
 * Keeps drafts of house listings and saved community records in its own local database, zsb,
 * through a lazily created singleton. Every uid is stored as city_uid using the current user's
 * city, so the same uid under another city sees different rows. Drafts hold a House as Gson JSON
 * in the draft table, keyed by an autoincrement id. Communities hold Gson JSON in the community
 * table. Both kinds of row get a time in seconds when they are added.
 */
package com.jalrarix.rent.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.reflect.ReflectUtil;
import com.jalrarix.core.util.TextUtil;
import com.jalrarix.core.util.db.DataBaseOpenHelper;
import com.jalrarix.core.util.db.DataBaseService;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.CommunityModel;
import com.jalrarix.rent.net.model.DraftInfo;
import com.jalrarix.rent.net.model.House;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class RentDBService {
    private static final String DB_NAME = "zsb";
    private final String TAG = "RentDBService";
    private static RentDBService instance;
    private DataBaseService dbService;
    /**
     * city is static and shared by every caller. The constructor sets it, and so does each
     * getInstance call, so wrapperUID always uses the city from the most recent getInstance.
     */
    private static String city;

    private RentDBService(Context context) {
        city = UserProfile.getProfile(context).getCurrentUser().getCity();
        dbService = new DataBaseService(context, DB_NAME, 1, new DataBaseOpenHelper.DataBaseOpenListener() {

            @Override
            public String[] getCreateSql() {
                // Both tables share one shape: an autoincrement id, the city-prefixed uid, app, a
                // JSON string, and a time in seconds.
                return new String[]{"CREATE TABLE IF NOT EXISTS draft" + "(id integer primary key autoincrement,"
                        + "uid text, app text, housestr text, time long)",
                        "CREATE TABLE IF NOT EXISTS community" + " (id integer primary key autoincrement,"
                                + "uid text, app text, communitystr text, time long)"};
            }

            @Override
            public String[] getIndexSql() {
                return null;
            }

            @Override
            public void onVersionUpgrade(SQLiteDatabase db,
                                         int oldVersion,
                                         int newVersion) {
            }

        });

    }

    public static RentDBService getInstance(Context context) {
        if (instance == null) {
            instance = new RentDBService(context);
        }
        city = UserProfile.getProfile(context).getCurrentUser().getCity();
        return instance;
    }

    public List<DraftInfo> getDraftList(String uid, String app, int page, int count) {
        uid = wrapperUID(uid);
        final List<DraftInfo> list = new ArrayList<DraftInfo>();

        // uid and app are quoted with sqlEscapeString, while limit and offset are bound. page
        // starts at 1: page 3 with count 10 gives offset 20, which is rows 21 to 30 in id order.
        String sql = "select * from draft where uid =" + DatabaseUtils.sqlEscapeString(uid) + " and app = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(app)) + " order by id limit ? offset ?";
        Log.d(TAG, "Query Sql === " + sql);

        // The callback fills the outer list, which is why the list is final. The callback also
        // closes the cursor itself.
        dbService.query(sql, new String[]{String.valueOf(count), String.valueOf((page - 1) * count)}, new DataBaseService.DBQuery() {

            @Override
            public Object onQueryResult(Cursor cursor) {
                DraftInfo info;
                while (cursor.moveToNext()) {
                    info = new DraftInfo();
                    info.readFromCursor(cursor);
                    list.add(info);
                }

                cursor.close();
                return list;
            }
        });

        return list;
    }

    public void addDraft(House house, String uid, String app) {
        // The stored uid carries the city prefix, so getDraftList finds the draft only under the
        // same city.
        uid = wrapperUID(uid);

        SQLiteDatabase db = dbService.getDbOpenHelper().getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("uid", TextUtil.getUTF8(uid));
        cv.put("app", TextUtil.getUTF8(app));
        // The House becomes JSON, then UTF-8 text through TextUtil, then escapeSql doubles its
        // single quotes before ContentValues binds the value.
        cv.put("housestr", StringEscapeUtils.escapeSql(TextUtil.getUTF8(new Gson().toJson(house))));
        // time is in whole seconds, e.g. 5,999 ms becomes 5.
        cv.put("time", System.currentTimeMillis() / 1000);

        db.insert("draft", null, cv);
    }

    /**
     * Only housestr is rewritten; uid, app and time keep their values.
     */
    public void updateDraft(House house, int id) {

        SQLiteDatabase db = dbService.getDbOpenHelper().getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("housestr", StringEscapeUtils.escapeSql(TextUtil.getUTF8(new Gson().toJson(house))));
        db.update("draft", cv, "id=?", new String[]{String.valueOf(id)});
    }

    public boolean batchDelete(String ids) {
        // ids is a comma-separated list such as "3,7,12", which gives three deletes, one per id.
        // They run inside one transaction, so they commit together.
        String[] idArray = ids.split(",");
        String sql = "delete from draft where id = ?";
        SQLiteDatabase db = dbService.getDbOpenHelper().getWritableDatabase();
        db.beginTransaction();

        for (int i = 0, l = idArray.length; i < l; i++) {
            Log.d(TAG, "sql == " + sql + " " + idArray[i]);
            db.execSQL(sql, new Object[]{idArray[i]});
        }

        db.setTransactionSuccessful();
        db.endTransaction();
        // Returns true without checking how many rows matched.
        return true;
    }

    /**
     * Deletes one draft by its id, whatever its uid or city.
     */
    public void deleteDraft(int id) {
        SQLiteDatabase db = dbService.getDbOpenHelper().getWritableDatabase();
        String sql = "delete from draft where id = " + id;
        Log.d("TAG", "delete Sql === " + sql);
        db.execSQL(sql);
    }

    public void deleteCommunity(String uid, String app) {
        uid = wrapperUID(uid);
        SQLiteDatabase db = dbService.getDbOpenHelper().getReadableDatabase();
        String sql = "delete from community where app = ? and uid = ?";
        Log.d("TAG", "delete Sql === " + sql);
        // Removes every saved community for this city-prefixed uid and app.
        db.execSQL(sql, new Object[]{String.valueOf(app), uid});
    }

    private String wrapperUID(String uid) {
        // For example, city "A" and uid "42" give "A_42"; a null city gives "null_42" through Java
        // string concatenation.
        return city + "_" + uid;
    }

    public List<CommunityModel> getCommunityList(String uid, String app) {
        uid = wrapperUID(uid);
        final List<CommunityModel> list = new ArrayList<CommunityModel>();
        String sql = "select communitystr from community where uid =" + DatabaseUtils.sqlEscapeString(uid)
                + " and app = " + DatabaseUtils.sqlEscapeString(String.valueOf(app))
                + " order by time DESC";
        Log.d("TAG", "Query Sql === " + sql);

        dbService.query(sql, null, new DataBaseService.DBQuery() {

            @Override
            public Object onQueryResult(Cursor cursor) {
                // The try wraps the whole loop, so one row that fails to parse or copy ends the
                // reading, and the list keeps only the rows before it.
                try {
                    while (cursor.moveToNext()) {
                        CommunityModel communityModel = (CommunityModel) ReflectUtil.copy(CommunityModel.class,
                                JsonUtil.getJsonObject(cursor.getString(0)));
                        list.add(communityModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                cursor.close();
                return list;
            }
        });
        return list;
    }

    public void addCommunity(CommunityModel model, String uid, String app) {
        uid = wrapperUID(uid);
        SQLiteDatabase db = dbService.getDbOpenHelper().getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("uid", TextUtil.getUTF8(uid));
        cv.put("app", TextUtil.getUTF8(app));
        // Unlike housestr in addDraft, this JSON is stored without UTF-8 conversion or quote
        // escaping.
        cv.put("communitystr", new Gson().toJson(model));
        cv.put("time", System.currentTimeMillis() / 1000);
        db.insert("community", null, cv);
    }
}
