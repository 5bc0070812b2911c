/*
 * Keeps per-user preference flags as Settings rows in one shared database named "mt", keyed by
 * user id. Each getter reads the row through getSettings, which creates and saves a default row
 * the first time an id is seen. Each setter reads the row, changes one flag and writes it back
 * through saveSettings. Most calls take the id from the cached local account, but isPushMessage
 * uses the last id from shared preferences and isNotSync uses ContactsUtil, so those two don't
 * depend on the cached account. The instance is created once and cached until reset.
 */
package com.prirator.mt.db;

import android.content.Context;

import com.prirator.afinal.FinalDb;
import com.prirator.mt.model.LocalAccount;
import com.prirator.mt.model.Settings;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.SharedPreferencesUtil;

/**
 * 用户系统配置对应的数据库操作
 * 
 */
public class SettingsDBHelper {

    private static final String TAG = SettingsDBHelper.class.getSimpleName();
    private static final String dbName = "mt";

    private FinalDb mFinalDb;
    private Context mContext;
    private static SettingsDBHelper mDBDataHelper;

    private SettingsDBHelper(Context context) {
        mContext = context;
        mFinalDb = FinalDb.create(context, dbName, false);
    }

    /**
     * Lazily creates the single instance. The database name is fixed here, so reset only makes the
     * next call run FinalDb.create again.
     */
    public static SettingsDBHelper getInstance(Context context) {
        if (mDBDataHelper == null) {
            mDBDataHelper = new SettingsDBHelper(context);
        }
        return mDBDataHelper;
    }

    public static void reset() {
        mDBDataHelper = null;
    }

    /**
     * 获取Settings对象，如果数据库中不存在该对象信息，则插入一条默认数据，根据参数
     * (id,false,false,false,true,true,true)
     * 
     * @return 用户系统配置
     */
    private Settings getSettings(String id) {
        // A read can therefore write: a missing row is replaced by a default built with the flags
        // false, false, false, true, true, true and saved, so the next lookup finds it.
        Settings temp = mFinalDb.findById(id, Settings.class);
        if (temp == null) {
            temp = new Settings(id, false, false, false, true, true, true);
            mFinalDb.save(temp);
        }
        return temp;
    }

    private boolean saveSettings(Settings settings) {
        boolean bool = true;
        try {
            // Chooses update or insert by whether a row with the same user id already exists,
            // which avoids a duplicate insert. Failures are printed and give false, though the
            // setters ignore that result.
            Settings st = mFinalDb.findById(settings.getUserId(), Settings.class);
            if (null != st) {
                mFinalDb.update(settings);
            } else {
                mFinalDb.save(settings);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bool = false;
        }
        return bool;
    }

    /** 获取是否为隐身状态 */
    public boolean isStealth() {
        LocalAccount localAccount = TMManager.getInstance().getMTCacheManager().getmLocalAccount();
        return getSettings(localAccount.getUserId()).isStealth();
    }

    /** 获取是否为隐身状态 */
    public boolean isStealth(String userId) {
        return getSettings(userId).isStealth();
    }

    /**
     * Like the other setters, this loads or creates the row first, so the one changed flag is
     * written onto a row that already holds every other value.
     */
    public void setStealth(boolean stealth) {
        Settings settings = getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId());
        settings.setStealth(stealth);
        saveSettings(settings);
    }

    /** 获取是否记住密码 */
    public boolean isRemeber() {
        return getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId()).isRemeber();
    }

    /**
    * 获取是否记住密码
    */
    public boolean isRemeber(String userId) {
        return getSettings(userId).isRemeber();
    }

    public void setRemeber(boolean remeber) {
        Settings settings = getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId());
        settings.setRemeber(remeber);
        saveSettings(settings);
    }

    /** 获取是否启动消息推送服务 */
    public boolean isPushMessage() {
        // Uses the last id saved in shared preferences rather than the cached account, so it does
        // not need a cached account to answer.
        String lastId = SharedPreferencesUtil.getInstance(mContext).getLastId();
        return getSettings(lastId).isPushMessage();
    }

    public void setPushMessage(boolean pushMessage) {
        Settings settings = getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId());
        settings.setPushMessage(pushMessage);
        saveSettings(settings);
    }

    /** 获取是否震动 */
    public boolean isVibrates() {
        return getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId()).isVibrates();
    }

    /** 设置是否震动 */
    public void setVibrates(boolean vibrates) {
        Settings settings = getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId());
        settings.setVibrates(vibrates);
        saveSettings(settings);
    }

    /** 获取是否需要进行声音提醒 */
    public boolean isSound() {
        return getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId()).isSound();
    }

    /** 设置是否需要进行声音提醒 */
    public void setSound(boolean sound) {
        Settings settings = getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId());
        settings.setSound(sound);
        saveSettings(settings);
    }

    /** 通讯录是否同步的设置 */
    public boolean isNotSync() {
        // Looks up the id through ContactsUtil, while setNotSync writes under the cached account's
        // id.
        return getSettings(ContactsUtil.getUserId()).isNotsync();
    }

    public void setNotSync(boolean setNotSync) {
        Settings settings = getSettings(TMManager.getInstance().getMTCacheManager().getmLocalAccount().getUserId());
        settings.setNotsync(setNotSync);
        saveSettings(settings);
    }

}
