/*
 * Holds a time string, a text string and an unread count, and can pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must write and read the same fields in
 * the same order, string, string, int, or values shift into the wrong fields.
 */
package com.jalrarix.rent.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * time:时间
 * text:消息内容
 * unreadCount:未读数
 */
public class HeaderBean implements Parcelable {

    /**
     * 时间戳
     */
    private String time = "";

    /**
     * 消息内容
     */
    private String text = "";


    public HeaderBean() {
    }

    /**
     * 未读数
     */
    private int unreadCount = 0;


    /**
     * A string set to null is written and read back as null, so the empty-string defaults hold
     * only until a setter passes null.
     */
    protected HeaderBean(Parcel in) {
        this.time = in.readString();
        this.text = in.readString();
        this.unreadCount = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<HeaderBean> CREATOR = new Creator<HeaderBean>() {
        @Override
        public HeaderBean createFromParcel(Parcel in) {
            return new HeaderBean(in);
        }

        @Override
        public HeaderBean[] newArray(int size) {
            return new HeaderBean[size];
        }
    };

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.text);
        dest.writeInt(this.unreadCount);
    }
}
