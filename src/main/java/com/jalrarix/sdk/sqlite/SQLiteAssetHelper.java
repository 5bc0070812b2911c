/*
 * Opens a SQLite database file in the given folder. Both getters lock the helper and, when no file
 * exists yet, copy the bundled asset of the same name there before SQLiteOpenHelper opens it.
 * Without that asset, SQLiteOpenHelper creates an empty database.
 */
package com.jalrarix.sdk.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A database in the given folder that starts as the copy the app ships in assets/databases/<name>
 * (when it ships one).
 */
public class SQLiteAssetHelper extends SQLiteOpenHelper {
	private final Context context;
	private final String name;
	private final File file;

	public SQLiteAssetHelper(Context context, String name, String storageDirectory, SQLiteDatabase.CursorFactory factory,
							 int version) {
		// The full path makes SQLiteOpenHelper use the file in storageDirectory rather than the
		// app's default databases folder.
		super(context, new File(storageDirectory, name).getPath(), factory, version);
		this.context = context;
		this.name = name;
		this.file = new File(storageDirectory, name);
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		if (!file.exists()) {
			copyFromAssets();
		}
		return super.getWritableDatabase();
	}

	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		if (!file.exists()) {
			copyFromAssets();
		}
		return super.getReadableDatabase();
	}

	private void copyFromAssets() {
		try (InputStream in = context.getAssets().open("databases/" + name)) {
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1; ) {
					out.write(buf, 0, n);
				}
			} catch (IOException e) {
				// Deleting the partial file makes the next getter copy again instead of opening a
				// truncated database; SQLiteException is unchecked, so the outer catch does not
				// swallow it.
				file.delete();
				throw new SQLiteException("Could not copy database " + name, e);
			}
		} catch (IOException e) {
			// none shipped: the database starts empty
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
