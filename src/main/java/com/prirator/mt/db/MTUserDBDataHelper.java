/*
 * Caches user records (MTUser) for the signed-in account and tracks which of them are friends. A
 * user counts as a friend when its categoryId holds a value other than "-1". Unfriending sets it
 * back to "-1" and clears the remark instead of deleting the row. The lazily built singleton picks
 * its store once, in the constructor, trying the cached account, then the last saved id, then the
 * fallback name "none", so reset must be called after an account switch. Lookups go by user id
 * through findById, and edits send FinalDb lists of KeyValue column/value pairs with a WHERE
 * clause on the encoded user id.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.afinal.db.sqlite.SqlBuilder;
import com.prirator.afinal.db.table.KeyValue;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public final class MTUserDBDataHelper {

    private Context mContext;

    private final static String TAG = "MTUserDBDataHelper";

    private FinalDb mFinalDb;

    private static MTUserDBDataHelper mDBDataHelper;

    private MTUserDBDataHelper(Context context) {
        this.mContext = context;

        LocalAccount localAccount = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        if (localAccount == null) {
            String userid = SharedPreferencesUtil.getInstance(mContext).getLastId();
            // An empty last id skips the database lookup entirely, leaving localAccount null.
            if (!StringUtils.isEmpty(userid)) {
                localAccount = LocalAccountDBDataHelper.getInstance(mContext).getLocalUserbyId(userid);
            }
        }
        // Fallback name used when neither the cache nor the last id yields an account, so the
        // store opens under "none" instead of a user id.
        String loginAccount = "none";
        if (localAccount != null) {
            loginAccount = localAccount.getUserId();
        }

        mFinalDb = FinalDb.create(context, loginAccount, false);
    }

    /**
     * The context and account are fixed by the call that builds the instance and stay so until
     * reset.
     */
    public static MTUserDBDataHelper getInstance(Context context) {
        if (mDBDataHelper == null) {
            mDBDataHelper = new MTUserDBDataHelper(context);
        }
        return mDBDataHelper;
    }

    public static void reset() {
        mDBDataHelper = null;
    }

    /**
     * A missing user, a null categoryId and the "-1" marker all give false.
     */
    public boolean isFriend(String userId) {
        boolean isFriend = false;
        MTUser user = mFinalDb.findById(userId, MTUser.class);
        if (user != null) {
            String categoryId = user.getCategoryId();
            if (categoryId != null && !categoryId.equals("-1")) {
                isFriend = true;
            }
        }
        return isFriend;
    }

    /**
     * True for any stored user, friend or not.
     */
    public boolean isExist(String userId) {
        boolean isExist = false;
        MTUser user = mFinalDb.findById(userId, MTUser.class);
        if (user != null) {
            isExist = true;
        }
        return isExist;
    }

    /**
     * Upsert keyed by user id; exceptions are printed and reported as false.
     */
    public boolean saveMTUser(MTUser mMTUser) {
        try {
            MTUser user = mFinalDb.findById(mMTUser.getUserId(), MTUser.class);
            if (user != null) {
                mFinalDb.update(mMTUser);
            } else {
                mFinalDb.save(mMTUser);

            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public MTUser getMTuser(String id) {
        MTUser user = mFinalDb.findById(id, MTUser.class);
        return user;
    }

    public List<MTUser> getMTUsers() {
        List<MTUser> mList = mFinalDb.findAll(MTUser.class);
        return mList;
    }

    public List<MTUser> getMTUsersByCategoryId(String categoryId) {
        String where = "categoryId = '" + SqlBuilder.getEncodedValue(categoryId) + "'";
        List<MTUser> mList = mFinalDb.findAllByWhere(MTUser.class, where);
        return mList;
    }

    public List<MTUser> getFriends() {
        // In SQLite, IS NOT treats NULL as an ordinary value, so users whose categoryId is NULL
        // match here along with every category other than "-1".
        String where = "categoryId IS NOT '" + SqlBuilder.getEncodedValue("-1") + "'";
        List<MTUser> mList = mFinalDb.findAllByWhere(MTUser.class, where);
        return mList;
    }

    public void deleteUserById(String UserId) {
        mFinalDb.deleteById(MTUser.class, UserId);
    }

    /**
     * Turns every friend into a non-friend in one update by writing "-1" and an empty remark; the
     * user rows themselves stay.
     */
    public void deleteAllFriend() {
        List<KeyValue> list = new ArrayList<KeyValue>();
        KeyValue mheardKeyValue = new KeyValue();
        mheardKeyValue.setKey("categoryId");
        mheardKeyValue.setValue("-1");
        list.add(mheardKeyValue);

        KeyValue remarkKeyValue = new KeyValue();
        remarkKeyValue.setKey("remark");
        remarkKeyValue.setValue("");
        list.add(remarkKeyValue);
        String where = "categoryId IS NOT '" + SqlBuilder.getEncodedValue("-1") + "'";
        mFinalDb.update(MTUser.class, list, where);
    }

    /**
     * Same change as deleteAllFriend for one user; the row is kept, so its other columns such as
     * nickname and avatar remain readable.
     */
    public void deleteFriend(String userId)
    {
        List<KeyValue> list = new ArrayList<KeyValue>();
        KeyValue mheardKeyValue = new KeyValue();
        mheardKeyValue.setKey("categoryId");
        mheardKeyValue.setValue("-1");
        list.add(mheardKeyValue);

        KeyValue remarkKeyValue = new KeyValue();
        remarkKeyValue.setKey("remark");
        remarkKeyValue.setValue("");
        list.add(remarkKeyValue);
        String where = "userId='" + SqlBuilder.getEncodedValue(userId) + "'";
        mFinalDb.update(MTUser.class, list, where);
    }
    
    public void updateUserStatus(String userId, int status, int loginType) {
        List<KeyValue> list = new ArrayList<KeyValue>();

        KeyValue entity = new KeyValue();
        entity.setKey("status");
        entity.setValue(status);
        list.add(entity);

        KeyValue typeKeyValue = new KeyValue();
        typeKeyValue.setKey("loginType");
        typeKeyValue.setValue(loginType);
        list.add(typeKeyValue);

        String where = "userId='" + SqlBuilder.getEncodedValue(userId) + "'";

        mFinalDb.update(MTUser.class, list, where);
    }
    
    /**
     * Also rewrites categoryId, so this call can make a user a friend or, with "-1", stop them
     * being one.
     */
    public void updateUserStatus(String userId, String categoryId, int status, int loginType) {
        List<KeyValue> list = new ArrayList<KeyValue>();
        KeyValue mheardKeyValue = new KeyValue();
        mheardKeyValue.setKey("categoryId");
        mheardKeyValue.setValue(categoryId);
        list.add(mheardKeyValue);

        KeyValue entity = new KeyValue();
        entity.setKey("status");
        entity.setValue(status);
        list.add(entity);

        KeyValue typeKeyValue = new KeyValue();
        typeKeyValue.setKey("loginType");
        typeKeyValue.setValue(loginType);
        list.add(typeKeyValue);
        String where = "userId='" + SqlBuilder.getEncodedValue(userId) + "'";
        mFinalDb.update(MTUser.class, list, where);
    }
    
    public void updateTheme(String userId, String theme) {
        List<KeyValue> list = new ArrayList<KeyValue>();
        KeyValue themeKeyValue = new KeyValue();
        themeKeyValue.setKey("theme");
        themeKeyValue.setValue(theme);
        list.add(themeKeyValue);
        String where = "userId='" + SqlBuilder.getEncodedValue(userId) + "'";
        mFinalDb.update(MTUser.class, list, where);
    }
    
    /**
     * Setting "-1" here makes the user a non-friend but, unlike deleteFriend, keeps its remark.
     */
    public void updateCategoryId(String userId, String categoryId) {
        List<KeyValue> list = new ArrayList<KeyValue>();
        KeyValue categoryIdKeyValue = new KeyValue();
        categoryIdKeyValue.setKey("categoryId");
        categoryIdKeyValue.setValue(categoryId);
        list.add(categoryIdKeyValue);
        String where = "userId='" + SqlBuilder.getEncodedValue(userId) + "'";
        mFinalDb.update(MTUser.class, list, where);
    }
    
    public void updateAvatar(String userId, String UserFace, String fileId) {
        List<KeyValue> list = new ArrayList<KeyValue>();

        KeyValue UserFaceKeyValue = new KeyValue();
        UserFaceKeyValue.setKey("userFace");
        UserFaceKeyValue.setValue(UserFace);
        list.add(UserFaceKeyValue);

        KeyValue fileIdKeyValue = new KeyValue();
        fileIdKeyValue.setKey("fileid");
        fileIdKeyValue.setValue(fileId);
        list.add(fileIdKeyValue);

        String where = "userId='" + SqlBuilder.getEncodedValue(userId) + "'";

        mFinalDb.update(MTUser.class, list, where);

    }

    public void updateRemark(String userId, String remark) {
        List<KeyValue> list = new ArrayList<KeyValue>();

        KeyValue remarkKeyValue = new KeyValue();
        remarkKeyValue.setKey("remark");
        remarkKeyValue.setValue(remark);
        list.add(remarkKeyValue);

        String where = "userId='" + SqlBuilder.getEncodedValue(userId) + "'";
        mFinalDb.update(MTUser.class, list, where);

    }

    /**
     * Changes status only; loginType and categoryId are left as stored.
     */
    public void updateUserStatus(String userId, int status) {
        List<KeyValue> list = new ArrayList<KeyValue>();

        KeyValue entity = new KeyValue();
        entity.setKey("status");
        entity.setValue(status);
        list.add(entity);

        String where = "userId='" + SqlBuilder.getEncodedValue(userId) + "'";

        mFinalDb.update(MTUser.class, list, where);

    }

    /**
     * Only the row whose stored categoryId equals userInfo's is updated, so a user filed under a
     * different category is left unchanged.
     */
    public void updateFriendInfo(MTUser userInfo) {
        List<KeyValue> list = new ArrayList<KeyValue>();
        KeyValue nickNameKeyValue = new KeyValue();
        nickNameKeyValue.setKey("nickName");
        nickNameKeyValue.setValue(userInfo.getNickName());
        list.add(nickNameKeyValue);

        KeyValue remark = new KeyValue();
        remark.setKey("remark");
        // A null remark is stored as an empty string, so the column never receives null from this
        // method.
        remark.setValue((userInfo.getRemark() == null ? "" : userInfo.getRemark()));
        list.add(remark);

        KeyValue userName = new KeyValue();
        userName.setKey("userName");
        userName.setValue(userInfo.getUserName());
        list.add(userName);

        KeyValue userFace = new KeyValue();
        userFace.setKey("userFace");
        userFace.setValue(userInfo.getUserFace());
        list.add(userFace);

        KeyValue fileId = new KeyValue();
        fileId.setKey("fileid");
        fileId.setValue(userInfo.getFileid());
        list.add(fileId);

        KeyValue theme = new KeyValue();
        theme.setKey("theme");
        theme.setValue(userInfo.getTheme());
        list.add(theme);
        
        KeyValue timestamp = new KeyValue();
        timestamp.setKey("timestamp");
        timestamp.setValue(userInfo.getTimestamp());
        list.add(timestamp);

        String where = "userId='" + SqlBuilder.getEncodedValue(userInfo.getUserId()) + "' AND categoryId='"
                + SqlBuilder.getEncodedValue(userInfo.getCategoryId()) + "'";

        mFinalDb.update(MTUser.class, list, where);

    }

    /**
     * Uses the same IS NOT condition as getFriends, so the count equals the size of that list,
     * NULL categories included.
     */
    public int getFriendCount() {
        String categoryId = SqlBuilder.getEncodedValue("-1");
        String sql = "SELECT count(*) FROM MTUser WHERE categoryId IS NOT '" + categoryId + "'";
        int count = mFinalDb.getCount(MTUser.class, sql);
        return count;
    }
    
    /**
     * Returns 0 when the user is not stored, for example an unknown id yields 0 rather than an
     * error.
     */
    public long getTimestamp(String userId){
        long timestamp = 0;
        MTUser user= getMTuser(userId);
        if(user!=null){
            timestamp=user.getTimestamp();
        }
        return timestamp;
    }
}
