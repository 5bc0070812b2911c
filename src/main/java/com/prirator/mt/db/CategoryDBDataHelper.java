/*
 * Lazily creates one shared helper that opens a FinalDb store named after the current user's id.
 * It finds, saves or updates, lists and deletes Category rows. The user comes from TMManager's
 * cache, or, when that is empty, from the last id stored in SharedPreferences, looked up through
 * LocalAccountDBDataHelper. The instance keeps its first database, so reset must be called before
 * getInstance can bind to a different user.
 */
package com.prirator.mt.db;

import android.content.Context;
import android.util.Log;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.mt.model.Category;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 分组DB操作
 */
public final class CategoryDBDataHelper {
	private static final String TAG = "CategoryDBDataHelper";

	private static CategoryDBDataHelper mDBDataHelper;
	private Context mContext;
	private FinalDb mFinalDb;

	private CategoryDBDataHelper(Context context) {
		mContext = context;

		// 首次设置登录的用户id需要从SharedPreferences中获取
		LocalAccount mLocalAccount = TMManager.getInstance()
				.getMTCacheManager().getmLocalAccount();

		if (mLocalAccount == null) {
			String userId = SharedPreferencesUtil.getInstance(mContext)
					.getLastId();
			mLocalAccount = LocalAccountDBDataHelper.getInstance(mContext)
					.getLocalUserbyId(userId);
		}

		// The database is named by the user id, so each account keeps its own category rows.
		mFinalDb = FinalDb.create(context, mLocalAccount.getUserId(), false);
	}

	public static CategoryDBDataHelper getInstance(Context context) {
		// The context from the first call is kept; later context arguments are ignored until reset
		// clears the instance.
		if (mDBDataHelper == null) {
			mDBDataHelper = new CategoryDBDataHelper(context);
		}
		return mDBDataHelper;
	}

	public static void reset() {
		mDBDataHelper = null;
	}

	/**
	 * 判断分组是否存在
	 * 
	 * @param categoryId
	 * @return
	 */
	public boolean isExist(String categoryId) {
		Category tempGroup = mFinalDb.findById(categoryId, Category.class);
		if (tempGroup != null) {
			return true;
		}

		return false;
	}

	/**
	 * 保存分组
	 * 
	 * @param category
	 * @return
	 */
	public boolean saveCategory(Category category) {
		boolean result = false;
		Log.d(TAG, "==>saveCategorys==categorys==" + category);
		try {
			Category categoryFinal = mFinalDb.findById(category.getCategoryId(),
					Category.class);
			// Looking up the id first makes a save of an existing category an update rather than a
			// second insert. Any exception makes the method return false.
			if (categoryFinal != null) {
				mFinalDb.update(category);
			} else {
				mFinalDb.save(category);
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取分组
	 * 
	 * @param friendGroupType
	 * @return
	 */
	public Category getCategory(int friendGroupType) {
		Category category = mFinalDb.findBySql(
				Category.class,
				"SELECT * FROM FriendGroup WHERE friendGroupType=" + friendGroupType);
		return category;
	}

	/**
	 * 获取分组列表
	 * 
	 * @return
	 */
	public List<Category> getCategorys() {
		List<Category> categorys = mFinalDb.findAll(
				Category.class);

		return categorys;
	}

	/**
	 * 获取分组列表, 根据id asc
	 * 
	 * @return
	 */
	public List<Category> getCategorysAsc() {
		List<Category> categorys = mFinalDb.findAll(
				Category.class, "categoryId", "ASC");
		return categorys;
	}

	/**
	 * 删除分组
	 * 
	 * @param category
	 */
	public boolean deleteCategory(Category category) {
		boolean flag = false;
		try {
			mFinalDb.delete(category);
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/* 删除分组数据 */
	public void deleteCategory(String categoryId) {
		mFinalDb.deleteById(
				Category.class, categoryId);
	}

	/**
	 * 删除分组表
	 * 
	 * @return
	 */
	public boolean deleteAllCategory() {
		boolean flag = false;
		try {
			// A null where clause targets every category row. Failures are swallowed and reported
			// only as false.
			mFinalDb.deleteByWhere(Category.class, null);
			flag = true;
		} catch (Exception e) {
		}
		return flag;
	}

	/* 删除categoryId不为0的分组 */
	public void deleteCategorys() {
		// Deletes every category whose id is not the string 0, keeping any row whose id is 0.
		mFinalDb.deleteByWhere(
				Category.class,
				"categoryId IS NOT '"
						+ SqlBuilder.getEncodedValue("0") + "'");
	}
}
