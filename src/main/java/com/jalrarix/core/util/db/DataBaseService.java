package com.jalrarix.core.util.db;

import android.content.Context;
import android.database.Cursor;

/**
 * A database and its queries: a query's cursor goes to a DBQuery, whose answer is the query's.
 */
public class DataBaseService {
	private final DataBaseOpenHelper helper;

	public interface DBQuery {
		Object onQueryResult(Cursor cursor);
	}

	public DataBaseService(Context context, String name, int version, DataBaseOpenHelper.DataBaseOpenListener listener) {
		helper = new DataBaseOpenHelper(context, name, version, listener);
	}

	public DataBaseOpenHelper getDbOpenHelper() {
		return helper;
	}

	public Object query(String sql, String[] args, DBQuery query) {
		return query.onQueryResult(helper.getReadableDatabase().rawQuery(sql, args));
	}
}
