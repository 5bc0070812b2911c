/*
 * Tracks the logged-in user in a static field, backed by a PojoCacheDao entry under "CurrentUser"
 * that never expires. setCurrentUser is the single entry point for login and logout: a user is
 * cached and their city is pushed into AppProfile, while null clears the cache and marks the
 * profile as logged out. getCurrentUser answers from memory first, returns null at once after
 * logout, and otherwise loads the cached user from the database. getCurrentUserAccount pairs that
 * user with the last login account from HistoryAccountDao.
 */
package com.jalrarix.rent.data.profile;

import android.content.Context;

import com.jalrarix.rent.data.db.HistoryAccountDao;
import com.jalrarix.rent.data.db.PojoCacheDao;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.net.model.UserAccount;

/**
 * 描述:当前用户
 */
public class UserProfile {
    private static final String TAG = "UserProfile";
    private static final boolean DEBUG = false;

    private static User mCurrentUser;
    private static Context mContext;
    /**
     * Per instance and not static; set true on logout or when the database has no cached user, so
     * later getCurrentUser calls return null without another database read.
     */
    private boolean mIsLogout;

    private static final String POJO_CACHE_KEY_CURRENT_USER = "CurrentUser";

    private static UserProfile mInstance;

    public UserProfile(Context context) {
        // Overwrites the static context on every construction, so a direct new UserProfile(...)
        // changes the context used by the singleton too.
        mContext = context;
    }

    /**
     * 获取用户profile
     * 
     * @param context
     * @return
     */
    public static UserProfile getProfile(Context context) {
        // After the first call the singleton is returned as is, and the context argument is
        // ignored.
        if (mInstance != null) return mInstance;
        mContext = context;
        mInstance = new UserProfile(context);
        return mInstance;
    }

    /**
     * 设置当前用户
     * 
     * 因为必须要有当前用户，所以。在登录和取消登录时，一定要调用这个方法,才能保证一切的正常运行
     * 
     * @param user
     *            当前用户。如果设置为NULL，表示取消登录
     */
    public void setCurrentUser(User user) {
        mCurrentUser = user;
        PojoCacheDao cacheDao = new PojoCacheDao(mContext);
        if (user != null) {
            mIsLogout = false;
            String userCity = user.getCity();
            // By this point the user is already held in memory, so a missing city throws before
            // the city is synced or the user is written to the cache.
            if (userCity == null) {
                throw new NullPointerException("user.city is NULL");
            }
            AppProfile.getProfile(mContext).setCurrentCity(userCity);
            // 不缓存有效期
            cacheDao.insertOrUpdate(POJO_CACHE_KEY_CURRENT_USER, mCurrentUser, Long.MAX_VALUE);

        } else {
            mCurrentUser = null;
            mIsLogout = true;
            cacheDao.clearPojoCache(POJO_CACHE_KEY_CURRENT_USER);
        }

    }

    /**
     * 获取当前登录用户
     * 
     * @return 当前用户。如果为NULL，则表示用户没有登录
     */
    public User getCurrentUser() {
        if (mCurrentUser != null) return mCurrentUser;
        // Skips the database once logout or an empty cache has been seen, until setCurrentUser is
        // given a non-null user.
        if (mIsLogout) return null;
        return getLoginUser();
    }

    /**
     * 从DB中获取用户信息
     * 
     * @return 当前用户。如果为NULL，则表示用户没有登录。
     */
    private User getLoginUser() {
        PojoCacheDao cacheDao = new PojoCacheDao(mContext);
        mCurrentUser = cacheDao.select(POJO_CACHE_KEY_CURRENT_USER, User.class);
        if (mCurrentUser == null) {
            // An empty cache marks the profile as logged out, so later lookups stop querying the
            // database.
            mIsLogout = true;
        }
        return mCurrentUser;
    }

    public UserAccount getCurrentUserAccount() {
        HistoryAccountDao accountDao = new HistoryAccountDao(mContext);
        UserAccount userAccount = accountDao.selectLastLoginAccount();
        User user = getCurrentUser();
        // Matches when the user's name ends with the account's username; for example, "ab12"
        // matches an account named "12". No user or no saved account gives null.
        if (user != null && userAccount != null && user.getUsername().endsWith(userAccount.username))
            return userAccount;
        return null;
    }
}
