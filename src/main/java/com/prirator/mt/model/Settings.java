/*
 * Per-user settings record, mapped by the afinal annotations to the "Settings" table with userId
 * as the key column. It carries six boolean switches, each exposed through a plain getter and
 * setter.
 */
package com.prirator.mt.model;

import com.prirator.afinal.annotation.sqlite.Id;
import com.prirator.afinal.annotation.sqlite.Table;

@Table(name = "Settings")
public class Settings {
    
    /**
     * userId is the key column, so each user has a single settings row.
     */
    @Id(column="userId")
    private String userId;
    // 是否开启“隐私模式”。开启后，消息提示只显示来源，不显示详细内容
    private boolean stealth;
    // 是否记住用户名和密码
    private boolean remeber;
    //消息推送
    private boolean pushMessage;
    //震动
    private boolean vibrates;
    //声音
    private boolean sound;
    //不同步短信
    private boolean notsync;

    /**
     * Sets all seven fields at once; notsync is the last argument.
     */
    public Settings(String userId, boolean stealth, boolean remeber, boolean pushMessage, boolean vibrates,
            boolean sound, boolean notsync) {
        super();
        this.userId = userId;
        this.stealth = stealth;
        this.remeber = remeber;
        this.pushMessage = pushMessage;
        this.vibrates = vibrates;
        this.sound = sound;
        this.notsync=notsync;
    }

    /**
     * Leaves userId null and every flag false until the setters are called.
     */
    public Settings() {
        super();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isStealth() {
        return stealth;
    }

    public void setStealth(boolean stealth) {
        this.stealth = stealth;
    }

    public boolean isRemeber() {
        return remeber;
    }

    public void setRemeber(boolean remeber) {
        this.remeber = remeber;
    }

    public boolean isPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(boolean pushMessage) {
        this.pushMessage = pushMessage;
    }

    public boolean isVibrates() {
        return vibrates;
    }

    public void setVibrates(boolean vibrates) {
        this.vibrates = vibrates;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

	public boolean isNotsync() {
		return notsync;
	}

	public void setNotsync(boolean notsync) {
		this.notsync = notsync;
	}

}
