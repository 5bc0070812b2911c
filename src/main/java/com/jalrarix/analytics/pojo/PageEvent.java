/*
 * Models a page view as a ProgressEvent whose name is always set to "page", carrying a page name,
 * an optional website id, a whitespace-stripped context id, a pagination number and a free-form
 * string map. The state leaves the object three ways. writeToParcel and the Parcel constructor
 * form a pair whose reads must mirror the writes after the superclass part. toString builds a
 * debug line. toJSONObject extends the superclass JSON with these fields and then the map entries.
 */
package com.jalrarix.analytics.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrarix.analytics.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面浏览记录 Desc
 */
public class PageEvent extends ProgressEvent implements Parcelable, Jsonable {
	@SuppressWarnings("unused")
	private static final String TAG = "PageEvent";
	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;
	private String mPageName;
	private String gaWebsiteid;
	private String contextId;
	private int pageNation;
	/**
	 * Extra key/value pairs. HashMap iteration order is unspecified, so their order in a parcel or
	 * in the JSON may vary, but a parcel round trip restores the same entries.
	 */
	private HashMap<String, String> additionalProperties = new HashMap<String, String>();

	/**
	 * The constructors differ only in which fields they set. contextId goes through
	 * StringUtils.deleteWhitespace in the two that take it. Constructors that don't take a field
	 * leave gaWebsiteid and contextId null and pageNation 0.
	 */
	public PageEvent(long duration, String mPageName) {
		super(duration);
		this.mName = "page";
		this.mPageName = mPageName;
	}

	public PageEvent(long duration, String mPageName, String mGaWebsiteid) {
		super(duration);
		this.mName = "page";
		this.mPageName = mPageName;
		this.gaWebsiteid = mGaWebsiteid;
	}

	public PageEvent(long duration, String mPageName, String contextId,
			int pagenation) {
		super(duration);
		this.mName = "page";
		this.mPageName = mPageName;
		this.contextId = StringUtils.deleteWhitespace(contextId);
		this.pageNation = pagenation;
	}

	public PageEvent(long duration, String mPageName, String mGaWebsiteid,
			String contextId, int pagenation) {
		super(duration);
		this.mName = "page";
		this.mPageName = mPageName;
		this.contextId = StringUtils.deleteWhitespace(contextId);
		this.pageNation = pagenation;
		this.gaWebsiteid = mGaWebsiteid;
	}

	public PageEvent(Parcel in) {
		super(in);
		this.mPageName = in.readString();
		this.gaWebsiteid = in.readString();
		this.contextId = in.readString();
		this.pageNation = in.readInt();
		// The count written by writeToParcel tells how many pairs follow; each pair is read key
		// first, then value.
		int size = in.readInt();
		for (int i = 0; i < size; i++)
			additionalProperties.put(in.readString(), in.readString());
	}

	/**
	 * Additional non-standard properties.
	 */

	public void put(String key, String values) {
		// A repeated key replaces the earlier value; get returns null for a key never put.
		additionalProperties.put(key, values);
	}

	public String get(String key) {
		return additionalProperties.get(key);
	}

	public static final Parcelable.Creator<PageEvent> CREATOR = new Parcelable.Creator<PageEvent>() {

		@Override
		public PageEvent createFromParcel(Parcel source) {
			return new PageEvent(source);
		}

		@Override
		public PageEvent[] newArray(int size) {
			return new PageEvent[size];
		}

	};

	@Override
	public int describeContents() {
		return super.describeContents();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mPageName);
		dest.writeString(gaWebsiteid);
		dest.writeString(contextId);
		dest.writeInt(pageNation);
		dest.writeInt(additionalProperties.size());
		for (Map.Entry<String, String> entry : additionalProperties.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("\nPageEvent [");
		builder.append(super.toString());
		if (mPageName != null) {
			builder.append("mPageName=");
			builder.append(mPageName);
		}
		if (gaWebsiteid != null) {
			builder.append(",gaWebsiteid=");
			builder.append(gaWebsiteid);
		}
		if (contextId != null) {
			builder.append(",contextId=");
			builder.append(contextId);
		}
		// Zero or negative pagination is left out here and in the JSON.
		if (pageNation > 0) {
			builder.append(",pagination=");
			builder.append(pageNation);
		}
		builder.append("]");
		return builder.toString();
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = super.toJSONObject();
		try {
			// pageName and pageId both carry mPageName. org.json's put removes a key whose value
			// is null, so a null name or gaWebsiteid leaves that key out.
			jsonObject.put("pageName", mPageName);
			jsonObject.put("pageId", mPageName);
			jsonObject.put("gaWebsiteid", gaWebsiteid);
			if (pageNation > 0) {
				jsonObject.put("pagination", pageNation);
			}
			if (contextId != null) {
				jsonObject.put("contextId", contextId);
			}
			// Map entries are written last, so one named like a standard key wins: after
			// put("pageName", "home") the JSON has pageName "home" while pageId still holds
			// mPageName.
			Iterator<Map.Entry<String, String>> iterator = additionalProperties
					.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				jsonObject.put(entry.getKey(), entry.getValue());
			}
		} catch (JSONException e) {
			// On a JSONException the remaining puts are skipped and the partly filled object is
			// still returned.
			e.printStackTrace();
		}

		return jsonObject;
	}

	public String getmPageName() {
		return mPageName;
	}

	public void setmPageName(String mPageName) {
		this.mPageName = mPageName;
	}

	public String getGaWebsiteid() {
		return gaWebsiteid;
	}

	public void setGaWebsiteid(String gaWebsiteid) {
		this.gaWebsiteid = gaWebsiteid;
	}
}
