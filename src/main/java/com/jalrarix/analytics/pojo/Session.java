/*
 * Holds the device, app and user context of one analytics session, identified by a uuid string,
 * plus the list of events logged in it. Fifteen string fields travel three paths. Parcel:
 * writeToParcel and the protected Parcel constructor, field for field in the same order. JSON:
 * toJSONObject, the JSONObject constructor and fromJSONObject. Comparison: equals, hashCode and
 * update. The event list joins only the JSON output, where each event is serialized and tagged
 * with this session's uuid; parceling, equality and update ignore it.
 */
package com.jalrarix.analytics.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrarix.analytics.utils.JSONObjectUtils;

import java.util.LinkedList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话信息记录 Desc
 */
public class Session implements Parcelable,Jsonable{

	private static final String TAG = "Session";
	private static final boolean DEBUG = false;
	//uuid 唯一标识
	private String uuid;
	// app apk 标识
	private String app;
	// app apk 版本
	private String appVersion;
	// 平台
	private String platform;
	// 平台版本
	private String osVersion;
	// 手机型号
	private String modelType;
	// 设备标识
	private String deviceId;
	// 渠道
	private String channel;
	// 城市编号
	private String city;
	// 运营商
	private String provider;
	// 角色类型
	private String roleType;
	// 账户信息
	private String loginAccount;
	// 网络类型
	private String networkType;
	// 屏幕大小
	private String screen;
	// 坐标
	private String coordinate;
	// 当前session所有的日志
	private LinkedList<Event> mEvents;
	/**
	 * Returns the stored list itself, not a copy. It stays null until setEvents is called, and
	 * neither a parcel nor either JSON reader fills it.
	 */
	public LinkedList<Event> getEvents(){
		return mEvents;
	}
	
	/**
	 * Keeps the caller's list itself, so later changes to it show up in toJSONObject.
	 */
	public void setEvents(LinkedList<Event> list){
		mEvents = list;
	}
	
	
	/**
	 * Each new session gets a fresh random UUID; every other field except app starts null.
	 */
	public Session(String app) {
		this.uuid = UUID.randomUUID().toString();
		this.app = app;
	}
	
	/**
	 * Reads must follow the exact order of writeToParcel. Since all fields are strings, swapping
	 * two reads would silently put each value in the other field. mEvents is left null.
	 */
	protected Session(Parcel in) {
		this.uuid = in.readString();
		this.app = in.readString();
		this.appVersion = in.readString();
		this.platform=in.readString();
		this.osVersion=in.readString();
		this.modelType=in.readString();
		this.deviceId=in.readString();
		this.channel=in.readString();
		this.city=in.readString();
		this.provider=in.readString();
		this.roleType=in.readString();
		this.loginAccount=in.readString();
		this.networkType=in.readString();
		this.screen=in.readString();
		this.coordinate=in.readString();
	}

	/**
	 * optString turns a missing key into an empty string, so a session rebuilt from JSON has ""
	 * where the original had null and then does not equal it. A null object leaves every field
	 * null, uuid included.
	 */
	public Session(JSONObject jsonObject){
		if(jsonObject != null){
			uuid = jsonObject.optString("uuid");
			app = jsonObject.optString("app");
			appVersion = jsonObject.optString("appVersion");
			platform = jsonObject.optString("platform");
			osVersion = jsonObject.optString("osVersion");
			modelType = jsonObject.optString("modelType");
			deviceId = jsonObject.optString("deviceId");
			channel = jsonObject.optString("channel");
			city = jsonObject.optString("city");
			provider = jsonObject.optString("provider");
			roleType = jsonObject.optString("roleType");
			loginAccount = jsonObject.optString("loginAccount");
			networkType = jsonObject.optString("networkType");
			screen = jsonObject.optString("screen");
			coordinate = jsonObject.optString("coordinate");
		}
	}
	
	/**
	 * Leaves every field but uuid null; fromJSONObject overwrites that uuid.
	 */
	public Session() {
		this.uuid = UUID.randomUUID().toString();
		
	}

	/**
	 * Writes the fifteen strings in the order the Parcel constructor reads them. mEvents is not
	 * written, so a session from a parcel has no events.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(uuid);
		dest.writeString(app);
		dest.writeString(appVersion);
		dest.writeString(platform);
		dest.writeString(osVersion);
		dest.writeString(modelType);
		dest.writeString(deviceId);
		dest.writeString(channel);
		dest.writeString(city);
		dest.writeString(provider);
		dest.writeString(roleType);
		dest.writeString(loginAccount);
		dest.writeString(networkType);
		dest.writeString(screen);
		dest.writeString(coordinate);
	}

	public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {

		@Override
		public Session createFromParcel(Parcel source) {
			return new Session(source);
		}

		@Override
		public Session[] newArray(int size) {
			return new Session[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String getLoginAccount() {
		return loginAccount;
	}

	public void setLoginAccount(String loginAccount) {
		this.loginAccount = loginAccount;
	}

	public String getNetworkType() {
		return networkType;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public String getScreen() {
		return screen;
	}

	public void setScreen(String screen) {
		this.screen = screen;
	}

	public String getCoordinate() {
		return coordinate;
	}

	public void setCoordinate(String coordinate) {
		this.coordinate = coordinate;
	}

	@Override
	public JSONObject toJSONObject(){
		JSONObject jsonObject = JSONObjectUtils.fixJSONObjectOrder();
		try {
			// org.json's put drops a key whose value is null, so unset fields are absent from the
			// output rather than written as null.
			jsonObject.put("uuid", uuid);
			jsonObject.put("app", app);
			jsonObject.put("appVersion", appVersion);
			jsonObject.put("platform", platform);
			jsonObject.put("osVersion", osVersion);
			jsonObject.put("modelType", modelType);
			jsonObject.put("deviceId", deviceId);
			jsonObject.put("channel", channel);
			jsonObject.put("city", city);
			jsonObject.put("provider", provider);
			jsonObject.put("roleType", roleType);
			jsonObject.put("loginAccount", loginAccount);
			jsonObject.put("networkType", networkType);
			jsonObject.put("screen", screen);
			jsonObject.put("coordinate", coordinate);
			// Each event's JSON gets a sessionId equal to this uuid before it joins the array
			// under "params". A null list writes no params key, while an empty list writes an
			// empty array.
			if (mEvents != null) {
				JSONArray events = new JSONArray();
				for (Event event : mEvents) {
					JSONObject sub = event.toJSONObject();
					sub.put("sessionId", uuid);
					events.put(sub);
				}
				jsonObject.put("params", events);
			}
			
		} catch (JSONException e) {
			// A JSONException stops the remaining puts; the partly filled object is still
			// returned.
			e.printStackTrace();
		}
		return  jsonObject;
	}

	@Override
	public Session fromJSONObject(JSONObject object) {
		Session session = null;

		if(object != null){
			session = new Session();
			session.setUuid(object.optString("uuid"));
			session.setApp(object.optString("app"));
			session.setAppVersion(object.optString("appVersion"));
			session.setPlatform(object.optString("platform"));
			session.setOsVersion(object.optString("osVersion"));
			session.setModelType(object.optString("modelType"));
			session.setDeviceId(object.optString("deviceId"));
			session.setChannel(object.optString("channel"));
			session.setCity(object.optString("city"));
			session.setProvider(object.optString("provider"));
			session.setRoleType(object.optString("roleType"));
			session.setLoginAccount(object.optString("loginAccount"));
			session.setNetworkType(object.optString("networkType"));
			session.setScreen(object.optString("screen"));
			session.setCoordinate(object.optString("coordinate"));
		}
		return session;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Session session = (Session) o;

		if (uuid != null ? !uuid.equals(session.uuid) : session.uuid != null) return false;
		if (app != null ? !app.equals(session.app) : session.app != null) return false;
		if (appVersion != null ? !appVersion.equals(session.appVersion) : session.appVersion != null)
			return false;
		if (platform != null ? !platform.equals(session.platform) : session.platform != null)
			return false;
		if (osVersion != null ? !osVersion.equals(session.osVersion) : session.osVersion != null)
			return false;
		if (modelType != null ? !modelType.equals(session.modelType) : session.modelType != null)
			return false;
		if (deviceId != null ? !deviceId.equals(session.deviceId) : session.deviceId != null)
			return false;
		if (channel != null ? !channel.equals(session.channel) : session.channel != null)
			return false;
		if (city != null ? !city.equals(session.city) : session.city != null) return false;
		if (provider != null ? !provider.equals(session.provider) : session.provider != null)
			return false;
		if (roleType != null ? !roleType.equals(session.roleType) : session.roleType != null)
			return false;
		if (loginAccount != null ? !loginAccount.equals(session.loginAccount) : session.loginAccount != null)
			return false;
		if (networkType != null ? !networkType.equals(session.networkType) : session.networkType != null)
			return false;
		if (screen != null ? !screen.equals(session.screen) : session.screen != null)
			return false;
		return coordinate != null ? coordinate.equals(session.coordinate) : session.coordinate == null;

	}

	@Override
	public int hashCode() {
		int result = uuid != null ? uuid.hashCode() : 0;
		result = 31 * result + (app != null ? app.hashCode() : 0);
		result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
		result = 31 * result + (platform != null ? platform.hashCode() : 0);
		result = 31 * result + (osVersion != null ? osVersion.hashCode() : 0);
		result = 31 * result + (modelType != null ? modelType.hashCode() : 0);
		result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
		result = 31 * result + (channel != null ? channel.hashCode() : 0);
		result = 31 * result + (city != null ? city.hashCode() : 0);
		result = 31 * result + (provider != null ? provider.hashCode() : 0);
		result = 31 * result + (roleType != null ? roleType.hashCode() : 0);
		result = 31 * result + (loginAccount != null ? loginAccount.hashCode() : 0);
		result = 31 * result + (networkType != null ? networkType.hashCode() : 0);
		result = 31 * result + (screen != null ? screen.hashCode() : 0);
		result = 31 * result + (coordinate != null ? coordinate.hashCode() : 0);
		return result;
	}

	/**
	 * Makes every field equal to the one in sess. A field is overwritten only when the two differ
	 * under the same null-safe test as equals, so afterwards this.equals(sess) holds. mEvents is
	 * untouched. sess must not be null, since sess.equals is called first.
	 */
	public void update(Session sess) {
		// Equal sessions return at once, since there is nothing to copy.
		if (sess.equals(this)) {
			return;
		}
		// Example: this.uuid "a" and sess.uuid "b" differ, so uuid becomes "b"; a null-versus-null
		// pair counts as equal and is left alone.
		if (uuid != null ? !uuid.equals(sess.uuid) : sess.uuid != null)
			this.uuid = sess.uuid ;
		if (app != null ? !app.equals(sess.app) : sess.app != null)
			this.app =sess.app ;

		if (appVersion != null ? !appVersion.equals(sess.appVersion) : sess.appVersion != null)
			this.appVersion =sess.appVersion ;

		if (platform != null ? !platform.equals(sess.platform) : sess.platform != null)
			this.platform = sess.platform;


		if (osVersion != null ? !osVersion.equals(sess.osVersion) : sess.osVersion != null)
			this.osVersion = sess.osVersion;


		if (modelType != null ? !modelType.equals(sess.modelType) : sess.modelType != null)
			this.modelType = sess.modelType;


		if (deviceId != null ? !deviceId.equals(sess.deviceId) : sess.deviceId != null)
			this.deviceId = sess.deviceId;

		if (channel != null ? !channel.equals(sess.channel) : sess.channel != null)
			this.channel = sess.channel;

		if (city != null ? !city.equals(sess.city) : sess.city != null)
			this.city = sess.city;

		if (provider != null ? !provider.equals(sess.provider) : sess.provider != null)
			this.provider = sess.provider;

		if (roleType != null ? !roleType.equals(sess.roleType) : sess.roleType != null)
			this.roleType = sess.roleType;

		if (loginAccount != null ? !loginAccount.equals(sess.loginAccount) : sess.loginAccount != null)
			this.loginAccount = sess.loginAccount;

		if (networkType != null ? !networkType.equals(sess.networkType) : sess.networkType != null)
			this.networkType = sess.networkType;

		if (screen != null ? !screen.equals(sess.screen) : sess.screen != null)
			this.screen = sess.screen;

		// This is the last field. After it, the field values match sess, but each object still
		// holds its own event list.
		if (coordinate != null ? !coordinate.equals(sess.coordinate) : sess.coordinate != null)
			this.coordinate = sess.coordinate;
	}
}
