/*
 * Tracks the logged-in user in a static field and in the pojo cache under "CurrentUser", so the
 * user survives restarts. setCurrentUser stores or clears the user and pushes the user's city into
 * AppProfile. getCurrentUser falls back to the cache only while no logout has been recorded.
 * getCurrentUserAccount pairs that user with the last saved login account.
 */
package com.jalrarix.rent.profile;

import android.content.Context;

import com.jalrarix.rent.model.User;
import com.jalrarix.rent.model.UserAccount;
import com.jalrarix.rent.sqlite.dao.HistoryAccountDao;
import com.jalrarix.rent.sqlite.dao.PojoCacheDao;

public class UserProfile {

	/**
	 * log TAG
	 */
	private final static String TAG = "UserProfile";
	
	/**
	 * DEBUG for log
	 */
	private static final boolean DEBUG = false;
		
	private final static String POJO_CACHE_KEY_CURRENT_USER = "CurrentUser";
	
	private static UserProfile mInstance;
	private static Context mContext;
	
	/**
	 * Per-instance flag that stops getCurrentUser from re-reading the cache; getProfile keeps a
	 * single instance, so in practice it is shared.
	 */
	private boolean mIsLogout;
	private static User mCurrentUser;
	
	public UserProfile(Context context) {
		mContext = context;		
	}
	
	public static UserProfile getProfile(Context context) {
		UserProfile userProfile;								
		if(mInstance!=null){
			userProfile = mInstance;
		}else{
			mContext = context;
			mInstance = new UserProfile(context);
			userProfile = mInstance;
		}
		return userProfile;
	}
	
	public void setCurrentUser(User user){

		mCurrentUser = user;
		PojoCacheDao pojoCacheDao = new PojoCacheDao(mContext);
		if (user != null) {
			mIsLogout = false;
			// A user with no city throws after mCurrentUser is already set, so the cache write and
			// the city update are skipped.
			String city = user.getCity();
			if (city == null) {
				throw new NullPointerException("user.city is NULL");
			}
			AppProfile.getProfile(mContext).setCurrentCity(city);
			pojoCacheDao.insertOrUpdate(POJO_CACHE_KEY_CURRENT_USER, user, Long.MAX_VALUE);
		} else {
			mCurrentUser = null;
			mIsLogout = true;
			pojoCacheDao.clearPojoCache(POJO_CACHE_KEY_CURRENT_USER);
		}
	}
	
	public User getCurrentUser(){
		// Order of lookup: memory, then null if logged out, else the cache.
		return mCurrentUser != null ? mCurrentUser : mIsLogout ? null : getLoginUser();
	}
	
	private User getLoginUser() {
		PojoCacheDao pojoCacheDao = new PojoCacheDao(mContext);
		User pojoCacheUser = pojoCacheDao.select(POJO_CACHE_KEY_CURRENT_USER, User.class);
		mCurrentUser = pojoCacheUser;
		// A cache miss marks the user as logged out, so later calls stop querying the cache.
		if (mCurrentUser == null) {
			this.mIsLogout = true;
		}
		return pojoCacheUser;
	}	
	
	/**
	 * 获取上次登录的本地账户，与当前用户不一致时返回为空
	 */
	public UserAccount getCurrentUserAccount(){
		HistoryAccountDao hisAccountDao = new HistoryAccountDao(mContext);
		UserAccount localLastAccount=hisAccountDao.selectLastLoginAccount();
		
		//上次打开程序的IM用户名要与本次获得的用户名一致
		User user = getCurrentUser();
		// A match needs the user's username to end with the stored account name; for example,
		// "xx_john" matches "john".
		if(user == null || localLastAccount == null || !user.getUsername().endsWith(localLastAccount.username)){
			localLastAccount = null;
		}
		return localLastAccount;
	}
}
