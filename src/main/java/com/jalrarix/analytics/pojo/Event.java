/*
 * An event keyed by name or by uuid that travels between components as a Parcelable and is sent as
 * JSON. The JSON holds only the name and the time.
 */
package com.jalrarix.analytics.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条统计事件：mName 为事件类型，mTime 为发生时间（毫秒）。uuid 标识一个有开始和结束的事件
 * （页面用其对象的 hashCode），按名称创建的事件没有 uuid（0）
 */
public class Event implements Parcelable, Jsonable {
	public String mName;
	public long mTime;
	private long uuid;

	public Event(String name) {
		mName = name;
	}

	public Event(long uuid) {
		this.uuid = uuid;
	}

	/**
	 * Reads in the same order writeToParcel writes: name, time, uuid. Changing one side alone
	 * would mix up the fields.
	 */
	public Event(Parcel in) {
		mName = in.readString();
		mTime = in.readLong();
		uuid = in.readLong();
	}

	public long getUuid() {
		return uuid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mName);
		dest.writeLong(mTime);
		dest.writeLong(uuid);
	}

	@Override
	public String toString() {
		return "mName=" + mName + ", mTime=" + mTime + ", uuid=" + uuid + ", ";
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("event", mName);
			jsonObject.put("time", mTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public Object fromJSONObject(JSONObject object) {
		// uuid is not in the JSON, so it keeps its current value. A missing event key gives a null
		// name, and a missing time gives 0.
		mName = object.optString("event", null);
		mTime = object.optLong("time");
		return this;
	}
}
