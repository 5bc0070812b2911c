/*
 * Persists LocalAccount records in a single FinalDb named "mt", which every account shares rather
 * than one store per user. GroupMemberDBDataHelper and MTUserDBDataHelper read it through
 * getLocalUserbyId to resolve an account before opening their own store. Access goes through a
 * lazily built singleton that reset clears.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.mt.model.LocalAccount;

import java.util.List;

public final class LocalAccountDBDataHelper {

	private Context mContext;

	private final static String dbName = "mt";

	private final static String TAG = "LocalAccountDBDataHelper";

	private FinalDb mFinalDb;

	private static LocalAccountDBDataHelper mDBDataHelper;

	private LocalAccountDBDataHelper(Context context) {
		this.mContext = context;
		mFinalDb = FinalDb.create(context, dbName, false);
	}

	public static LocalAccountDBDataHelper getInstance(Context context) {
		if (mDBDataHelper == null) {
			mDBDataHelper = new LocalAccountDBDataHelper(context);
		}
		return mDBDataHelper;

	}

	public static void reset() {
		mDBDataHelper = null;
	}

	/**
	 * Upsert keyed by user id: it updates when findById finds a row and saves otherwise. Any
	 * failure prints the stack trace and returns false.
	 */
	public boolean saveLocalUser(LocalAccount mLocalAccount) {
		try {
			LocalAccount localAccount = mFinalDb.findById(mLocalAccount.getUserId(), LocalAccount.class);
			if (localAccount != null) {
				mFinalDb.update(mLocalAccount);
			} else {
				mFinalDb.save(mLocalAccount);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void updateLocalAccount(LocalAccount mLocalAccount){
		mFinalDb.update(mLocalAccount);
	}

	public List<LocalAccount> getLocalUser() {
		// lastLoginTime is passed as the ordering column for the returned list.
		List<LocalAccount> mlist = mFinalDb.findAll(LocalAccount.class, "lastLoginTime");
		return mlist;
	}

	public void deleteLocalUser(LocalAccount user) {
		mFinalDb.delete(user);
	}

	public LocalAccount getLocalUserbyId(String userId) {
		// Returns null when no account with this id is stored.
		LocalAccount account = mFinalDb.findById(userId, LocalAccount.class);
		return account;
	}

	public void updateUserSignature(String userId, String signature)
	{
		signature = SqlBuilder.getEncodedValue(signature);
		userId = SqlBuilder.getEncodedValue(userId);
		String sql = "UPDATE LocalAccount SET userSignature='" + signature + "' WHERE userId='" + userId + "'";
		mFinalDb.execSQL(LocalAccount.class, sql);
	}
}
