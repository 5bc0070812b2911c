/*
 * Client for the rental app's mobile backend, built on the request helpers it inherits from
 * HttpAPIAdapter. Most public methods follow one sequence: record an analytics event through
 * HouseAnalyse.onCallAPI, build a list of name/value parameters whose "name" and "method" entries
 * pick the server action, append the shared identity parameters, then hand the list to an
 * inherited GET or POST helper. Those helpers return a parsed CommonResultInfo, a typed list or
 * the raw response string. Shared state comes from the RentApp singleton: current city, version,
 * device id, logged-in user and a key/value cache service. Base configuration and loan rates are
 * read through local caches first, photo uploads go out as compressed multipart bodies, and invite
 * lookups go to a separate host with a signed parameter map.
 */
package com.jalrarix.rent.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
import com.jalrarix.app.analyse.HouseAnalyse;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.VersionInfo;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.http.HttpAPIAdapter;
import com.jalrarix.core.http.MD5Util;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.reflect.ReflectException;
import com.jalrarix.core.reflect.ReflectUtil;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.model.ConfigDictionary;
import com.jalrarix.rent.model.CustomerInfo;
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.model.InviteResultInfo;
import com.jalrarix.rent.model.LoanRate;
import com.jalrarix.rent.model.NewsModel;
import com.jalrarix.rent.model.RefreshInfo;
import com.jalrarix.rent.model.ReqHouseList;
import com.jalrarix.rent.model.User;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.sqlite.dao.PojoCacheDao;
import com.jalrarix.sdk.util.DirUtils;
import com.jalrarix.sdk.util.ImageZip;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds no request state of its own apart from the endpoint URLs and the context; the inherited
 * helpers (get, post, getWithObject, getWithList, getWithString, postWithObject) perform the
 * network calls and parsing.
 */
public class HttpApi extends HttpAPIAdapter {
	/**
	 * Client source tag. It is concatenated into the path of baseUrl and also sent as app_type by
	 * getInviteInfo, so a change here affects both the main endpoint and invite requests.
	 */
	public static final String CLIENT_SRC="zsb";
	/**
	 * Sent as api_key by both addCommonParams overloads and by userLogin, which builds its
	 * identity parameters by hand.
	 */
	private static final String API_KEY = "android";
	/**
	 * Fixed at false and passed as the last argument of most GET helper calls. It behaves the same
	 * as the literal false used in the other calls.
	 */
	private final boolean checkParm = false;
	/**
	 * Main endpoint for most calls. The path stays fixed and the server action is chosen by the
	 * "name" and "method" parameters. The field is package-private and instance-level, while
	 * getLoanRate declares a local variable with the same name that hides it.
	 */
	String baseUrl = "http://mapi.rentapp.example/" + CLIENT_SRC + "/v1.0/esf/";
	/**
	 * Queried only by getNewVersion, without the shared identity parameters.
	 */
	String versionUrl = "https://app.rentapp.example/ver.php";
	/**
	 * Target of getInviteInfo, the only call that sends a Map of parameters plus a computed
	 * signature instead of a NameValuePair list.
	 */
	private String inviteUrl = "http://score.m.rentapp.example/index.php";

	/**
	 * Passes the application singleton to the adapter and keeps it in context. That field feeds
	 * the connectivity check in getMessage and the UserProfile lookups in registerAlias and
	 * updateToken.
	 */
	public HttpApi() {
		super(RentApp.getInstance());
		this.context = RentApp.getInstance();
	}

	/**
	 * Assigned only in the constructor, so it always refers to the RentApp instance.
	 */
	private Context context;

	/**
	 * Parses a JSON array string into a list of objects of the same runtime class as the sample
	 * object. ReflectUtil.copy fills one new instance per array element. The sample is used only
	 * for its class, so its field values never reach the result. If JsonUtil returns null for the
	 * array, the method returns an empty list rather than null.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> List<T> getWithList(String json, T object) throws HttpParseException {

		try {
			List<T> arr = new ArrayList<T>();
			JsonArray array = JsonUtil.getJsonArray(json);
			if (array != null) {
				for (int i = 0; i < array.size(); i++) {
					// getAsJsonObject throws IllegalStateException when an element is a primitive
					// or nested array. The catch below turns that, and any reflection failure,
					// into HttpParseException, so one bad element discards the whole list.
					T item = (T) ReflectUtil.copy(object.getClass(), array.get(i).getAsJsonObject());
					arr.add(item);
				}
			}
			return arr;
		} catch (Exception e) {
			throw new HttpParseException("getWithList occurs exception", e);
		}
	}

	/**
	 * The adapter's version query is not supported here and always throws; version checks go
	 * through getNewVersion, which returns the app's own VersionInfo type.
	 */
	@Override
	public VersionInfo getAppNewVersion() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Asks versionUrl for the current release of the "rent" app and maps the response onto
	 * com.jalrarix.rent.model.VersionInfo.
	 */
	public com.jalrarix.rent.model.VersionInfo getNewVersion() {
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("app", "rent"));
		com.jalrarix.rent.model.VersionInfo ret = null;
		try {
			// Only the app parameter is sent, with no identity parameters. Any exception,
			// including network and parse failures, is passed to CorePreferences.ERROR and
			// swallowed, so callers must treat a null return as "no information".
			ret = getWithObject(versionUrl, olist, new com.jalrarix.rent.model.VersionInfo(), false);
		} catch (Exception e) {
			CorePreferences.ERROR(e);
		}
		return ret;
	}

	/**
	 * Appends the five identity parameters most GET and POST calls carry: city, api_key, version,
	 * deviceid and scode. Values are read from RentApp at call time, so a city change takes effect
	 * on the next request.
	 */
	protected static void addCommonParams(List<NameValuePair> olist) {
		olist.add(new BasicNameValuePair("city", RentApp.getInstance().getCity()));
		olist.add(new BasicNameValuePair("api_key", API_KEY));
		olist.add(new BasicNameValuePair("version", RentApp.getInstance().getVersion()));
		olist.add(new BasicNameValuePair("deviceid", RentApp.getInstance().getDeviceIdString()));
		// With no logged-in user, scode is sent as an empty string instead of being left out, so
		// the server always receives the key.
		olist.add(new BasicNameValuePair("scode", RentApp.getInstance().getCurrentUser() == null ? "" : RentApp
				.getInstance().getCurrentUser().getScode()));
	}

	/**
	 * Returns the cached response for a method in the current city, or "" when the stored
	 * timestamp is missing or too old. Keys follow the pattern apikey_<city>_<method> and
	 * apikey_last_time_<city>_<method>; for city "sh" and method GetHousebaseinfo the value key is
	 * apikey_sh_GetHousebaseinfo. The city in the key keeps each city's data separate.
	 */
	private String getCacheResult(String method) {
		String ret = RentApp.getInstance().getCacheService()
				.getCache("apikey_" + RentApp.getInstance().getCity() + "_" + method);
		String last_time = RentApp.getInstance().getCacheService()
				.getCache("apikey_last_time_" + RentApp.getInstance().getCity() + "_" + method);

		// A stale or missing timestamp blanks the result even when a value is still stored, which
		// makes getBaseConfigInfo fetch again.
		if (!isUserCache(last_time))
			ret = "";
		return ret;
	}

	// The cached value is usable for one day after it was stored
	private boolean isUserCache(String last_time) {
		// Parsing with the day-only pattern reads just the leading yyyy-MM-dd of the stored text
		// and yields local midnight of that day. The one-day window therefore ends at the next
		// midnight, not 24 hours after storage. A value stored late in the evening stays usable
		// only until midnight, while one stored just after midnight lasts almost the whole day.
		boolean canuse = false;

		if (last_time != null && !"".endsWith(last_time)) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// A stored value that does not start with a yyyy-MM-dd date throws here. The catch
				// reports it and leaves canuse false, so the cache is treated as stale.
				Date last_date = sdf.parse(last_time);
				Date now_date = new Date();
				long gap = now_date.getTime() - last_date.getTime();
				// The constant works out to 86,400,000 milliseconds, one day. A timestamp later
				// than now gives a negative gap and also counts as usable.
				if (gap < 1 * 24 * 60 * 60 * 1000)
					canuse = true;

			} catch (Exception ex) {
				CorePreferences.ERROR(ex);
			}

		}
		return canuse;
	}

	/**
	 * Writes the response and a timestamp from TimeUtil.toDate under the same city-scoped keys
	 * that getCacheResult reads. getCacheResult depends on that timestamp beginning with a
	 * yyyy-MM-dd date.
	 */
	private void setCacheResult(String method, String result) {
		RentApp.getInstance().getCacheService()
				.addCache("apikey_" + RentApp.getInstance().getCity() + "_" + method, result);
		RentApp.getInstance().getCacheService()
				.addCache("apikey_last_time_" + RentApp.getInstance().getCity() + "_" + method, TimeUtil.toDate());
	}

	/**
	 * Multipart counterpart of the list version for file uploads. It adds the same five identity
	 * fields, each as a text part encoded with the adapter's CHARENCODE charset. The scode part is
	 * empty when no user is logged in.
	 */
	private void addCommonParams(MultipartEntity oEntity) throws UnsupportedEncodingException {
		oEntity.addPart("deviceid", new StringBody(RentApp.getInstance().getDeviceIdString(), Charset.forName(CHARENCODE)));
		oEntity.addPart("city", new StringBody(RentApp.getInstance().getCity(), Charset.forName(CHARENCODE)));
		oEntity.addPart("api_key", new StringBody(API_KEY, Charset.forName(CHARENCODE)));
		oEntity.addPart("version", new StringBody(RentApp.getInstance().getVersion(), Charset.forName(CHARENCODE)));
		oEntity.addPart(
				"scode",
				new StringBody(RentApp.getInstance().getCurrentUser() == null ? "" : RentApp.getInstance().getCurrentUser()
						.getScode(), Charset.forName(CHARENCODE)));
	}

	/**
	 * Posts the login form with the identity fields built by hand rather than through
	 * addCommonParams. The city comes from the argument instead of the app's current city, and
	 * scode is always empty, even if a user is already logged in.
	 */
	public CommonResultInfo userLogin(String username, String password, String city) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "login", "");

		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileUser"));
		olist.add(new BasicNameValuePair("method", "login"));
		olist.add(new BasicNameValuePair("username", username));
		olist.add(new BasicNameValuePair("password", password));
		// This city argument may differ from RentApp's current city, which every other call sends.
		olist.add(new BasicNameValuePair("city", city));
		olist.add(new BasicNameValuePair("api_key", API_KEY));
		olist.add(new BasicNameValuePair("version", RentApp.getInstance().getVersion()));
		olist.add(new BasicNameValuePair("deviceid", RentApp.getInstance().getDeviceIdString()));
		olist.add(new BasicNameValuePair("scode", ""));
		return postWithObject(baseUrl, olist, new CommonResultInfo());

	}

	/**
	 * Asks a separate host to resolve a latitude/longitude pair to a city. Unlike the baseUrl
	 * calls, it sends no "name" parameter, only a dotted method name.
	 */
	public CommonResultInfo getCoordConvertCity(double lat, double lng) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "user.coordConverttoCity", "");
		olist.add(new BasicNameValuePair("method", "user.coordConverttoCity"));
		// String concatenation writes the doubles in Java's default form, so 31.2 is sent as
		// "31.2" and very small or very large values may appear in exponent notation.
		olist.add(new BasicNameValuePair("lat", lat + ""));
		olist.add(new BasicNameValuePair("lng", lng + ""));
		addCommonParams(olist);
		return getWithObject("http://mtapi.rentapp.example", olist, new CommonResultInfo(), checkParm);
	}

	/**
	 * Searches residential blocks by keyword and parses the response into Community objects
	 * through the inherited list helper. The new Community only supplies the target type.
	 */
	public List<Community> getBlockListBykeyword(String keyword) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "GetBlockListBykeyword", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "GetBlockListBykeyword"));
		olist.add(new BasicNameValuePair("keyword", keyword));
		addCommonParams(olist);
		return getWithList(baseUrl, olist, new Community(), checkParm);
	}

	/**
	 * Posts a new listing built from the House fields. The fields sent depend on the listing kind,
	 * the room count and which picture groups are filled. A logged-in user is required, because
	 * getCurrentUser().getUid() is dereferenced directly.
	 */
	public CommonResultInfo publishHouse(House bodyParams) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "PublishHouse", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "PublishHouse"));
		// Throws NullPointerException before any request is made if no user is logged in.
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", bodyParams.getApp()));
		olist.add(new BasicNameValuePair("blockshowname", bodyParams.getBlockshowname()));
		olist.add(new BasicNameValuePair("address", bodyParams.getAddress()));
		olist.add(new BasicNameValuePair("price", bodyParams.getPrice() + ""));
		olist.add(new BasicNameValuePair("infotype", bodyParams.getInfotype() + ""));
		// An app value of "sell" sends the sale-price fields (price term, price type, tax type,
		// property right, optional feature). Any other value, including null, sends the rental
		// fields (price unit, rent type, payment).
		if ("sell".equals(bodyParams.getApp())) {
			olist.add(new BasicNameValuePair("priceterm", bodyParams.getPriceterm() + ""));
			olist.add(new BasicNameValuePair("pricetype", bodyParams.getPricetype() + ""));
			olist.add(new BasicNameValuePair("taxonlytype", bodyParams.getTaxonlytype() + ""));
			olist.add(new BasicNameValuePair("mright", bodyParams.getMright()));
			if (bodyParams.getFeature() != null) {
				olist.add(new BasicNameValuePair("feature", bodyParams.getFeature()));
			}

		} else {
			olist.add(new BasicNameValuePair("priceunit", bodyParams.getPriceunit()));
			olist.add(new BasicNameValuePair("renttype", bodyParams.getRenttype() + ""));
			olist.add(new BasicNameValuePair("payment", bodyParams.getPayment() + ""));

		}
		olist.add(new BasicNameValuePair("buildarea", bodyParams.getBuildarea() + ""));
		// Room, hall and toilet counts are sent only together and only when room is non-zero. A
		// listing with room 0 omits all three, even when hall or toilet is set.
		if (bodyParams.getRoom() != 0) {
			olist.add(new BasicNameValuePair("room", bodyParams.getRoom() + ""));
			olist.add(new BasicNameValuePair("hall", bodyParams.getHall() + ""));
			olist.add(new BasicNameValuePair("toilet", bodyParams.getToilet() + ""));
		}
		olist.add(new BasicNameValuePair("lctype", bodyParams.getLctype() + ""));
		olist.add(new BasicNameValuePair("subfloor", bodyParams.getSubfloor() + ""));
		olist.add(new BasicNameValuePair("floor", bodyParams.getFloor() + ""));
		olist.add(new BasicNameValuePair("totalfloor", bodyParams.getTotalfloor() + ""));
		olist.add(new BasicNameValuePair("forward", bodyParams.getForward()));
		olist.add(new BasicNameValuePair("fitment", bodyParams.getFitment()));
		olist.add(new BasicNameValuePair("buildyear", bodyParams.getBuildyear() + ""));
		// pic1 is left out when null or empty, while remark and most string fields are added even
		// when null.
		if(!TextUtils.isEmpty(bodyParams.getPic1()))
			olist.add(new BasicNameValuePair("pic1", bodyParams.getPic1()));
		olist.add(new BasicNameValuePair("remark", bodyParams.getRemark()));
		// esta is fixed at "1" on publish; modifyHouse does not send it.
		olist.add(new BasicNameValuePair("esta", "1"));
		// Each picture group is sent only when its list is non-null and non-empty, serialised by
		// House.getPicString into one parameter value.
		if (bodyParams.getIndoor_pic() != null && !bodyParams.getIndoor_pic().isEmpty()) {
			olist.add(new BasicNameValuePair("indoor_pic", House.getPicString(bodyParams.getIndoor_pic())));
		}

		if (bodyParams.getLocation_pic() != null && !bodyParams.getLocation_pic().isEmpty()) {
			olist.add(new BasicNameValuePair("location_pic", House.getPicString(bodyParams.getLocation_pic())));
		}

		if (bodyParams.getLayout_pic() != null && !bodyParams.getLayout_pic().isEmpty()) {
			olist.add(new BasicNameValuePair("layout_pic", House.getPicString(bodyParams.getLayout_pic())));
		}

		// Panorama pictures use their own serialiser. is360 is added only from three pictures
		// upward, so two panoramas send pic_360 without is360 and three or more send both.
		if (bodyParams.getPic_360() != null && !bodyParams.getPic_360().isEmpty()) {
			olist.add(new BasicNameValuePair("pic_360", House.getPic360String(bodyParams.getPic_360())));
			if (bodyParams.getPic_360().size() >= 3)
				olist.add(new BasicNameValuePair("is360", "1"));
		}
		// Identity parameters come last, after the listing fields, and the form goes out as a
		// POST.
		addCommonParams(olist);
		return postWithObject(baseUrl, olist, new CommonResultInfo());

	}

	public CommonResultInfo getUserInfoList(String u_ids) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "user.getUserInfo", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "user.getUserInfo"));
		olist.add(new BasicNameValuePair("u_ids", u_ids));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), false);

	}

	public CommonResultInfo getUserInfo() throws HtppApiException, NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getUserInfo", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "getUserInfo"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), false);

	}

	/**
	 * Sends the same field set as publishHouse, plus rowid taken from the House id, so the server
	 * updates an existing listing. It does not send esta, so a change to the listing's status
	 * needs a different call.
	 */
	public CommonResultInfo modifyHouse(House bodyParams) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "ModifyHouse", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "ModifyHouse"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", bodyParams.getApp()));
		// rowid comes from House.getId(); a House without an id sends a null rowid.
		olist.add(new BasicNameValuePair("rowid", bodyParams.getId()));
		olist.add(new BasicNameValuePair("blockshowname", bodyParams.getBlockshowname()));
		olist.add(new BasicNameValuePair("address", bodyParams.getAddress()));
		olist.add(new BasicNameValuePair("price", bodyParams.getPrice() + ""));
		olist.add(new BasicNameValuePair("infotype", bodyParams.getInfotype() + ""));
		if ("sell".equals(bodyParams.getApp())) {
			olist.add(new BasicNameValuePair("priceterm", bodyParams.getPriceterm() + ""));
			olist.add(new BasicNameValuePair("pricetype", bodyParams.getPricetype() + ""));
			olist.add(new BasicNameValuePair("taxonlytype", bodyParams.getTaxonlytype() + ""));
			olist.add(new BasicNameValuePair("mright", bodyParams.getMright()));
			if (bodyParams.getFeature() != null) {
				olist.add(new BasicNameValuePair("feature", bodyParams.getFeature()));
			}

		} else {
			olist.add(new BasicNameValuePair("priceunit", bodyParams.getPriceunit()));
			olist.add(new BasicNameValuePair("renttype", bodyParams.getRenttype() + ""));
			olist.add(new BasicNameValuePair("payment", bodyParams.getPayment() + ""));

		}
		olist.add(new BasicNameValuePair("buildarea", bodyParams.getBuildarea() + ""));
		if (bodyParams.getRoom() != 0) {
			olist.add(new BasicNameValuePair("room", bodyParams.getRoom() + ""));
			olist.add(new BasicNameValuePair("hall", bodyParams.getHall() + ""));
			olist.add(new BasicNameValuePair("toilet", bodyParams.getToilet() + ""));
		}
		olist.add(new BasicNameValuePair("lctype", bodyParams.getLctype() + ""));
		olist.add(new BasicNameValuePair("subfloor", bodyParams.getSubfloor() + ""));
		olist.add(new BasicNameValuePair("floor", bodyParams.getFloor() + ""));
		olist.add(new BasicNameValuePair("totalfloor", bodyParams.getTotalfloor() + ""));
		olist.add(new BasicNameValuePair("forward", bodyParams.getForward()));
		olist.add(new BasicNameValuePair("fitment", bodyParams.getFitment()));
		olist.add(new BasicNameValuePair("buildyear", bodyParams.getBuildyear() + ""));
		if(!TextUtils.isEmpty(bodyParams.getPic1()))
			olist.add(new BasicNameValuePair("pic1", bodyParams.getPic1()));
		olist.add(new BasicNameValuePair("remark", bodyParams.getRemark()));
		if (bodyParams.getIndoor_pic() != null && !bodyParams.getIndoor_pic().isEmpty()) {
			olist.add(new BasicNameValuePair("indoor_pic", House.getPicString(bodyParams.getIndoor_pic())));
		}

		if (bodyParams.getLocation_pic() != null && !bodyParams.getLocation_pic().isEmpty()) {
			olist.add(new BasicNameValuePair("location_pic", House.getPicString(bodyParams.getLocation_pic())));
		}

		if (bodyParams.getLayout_pic() != null && !bodyParams.getLayout_pic().isEmpty()) {
			olist.add(new BasicNameValuePair("layout_pic", House.getPicString(bodyParams.getLayout_pic())));
		}

		if (bodyParams.getPic_360() != null && !bodyParams.getPic_360().isEmpty()) {
			olist.add(new BasicNameValuePair("pic_360", House.getPic360String(bodyParams.getPic_360())));
			if (bodyParams.getPic_360().size() >= 3)
				olist.add(new BasicNameValuePair("is360", "1"));
		}
		addCommonParams(olist);
		return postWithObject(baseUrl, olist, new CommonResultInfo());

	}

	/**
	 * Fetches the user's saved listing templates for the given kind, passed as the app parameter.
	 * A logged-in user is required.
	 */
	@SuppressWarnings("unused")
	public CommonResultInfo getHouseTemplates(String type) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getMyTemplate", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		CommonResultInfo commonResultInfo = null;

		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "getMyTemplate"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", type));
		addCommonParams(olist);
		commonResultInfo = getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);

		return commonResultInfo;
	}

	/**
	 * Requests the user's usage statistics through getMyStatistics. The analytics label differs
	 * from the server method name.
	 */
	public CommonResultInfo getOverView() throws HtppApiException, NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取使用概况", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();

		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "getMyStatistics"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), false);
	}

	/**
	 * Compresses the picture at path and uploads it as a multipart POST. The text parts name the
	 * action and say that the file part is called housepic. Encoding and missing-file errors
	 * become HtppApiException.
	 */
	public CommonResultInfo uploadPic(String path) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "UploadHousePic", "");
		MultipartEntity oEntity = null;
		try {
			oEntity = new MultipartEntity();
			oEntity.addPart("name", new StringBody("MobileHouse", Charset.forName(CHARENCODE)));
			oEntity.addPart("method", new StringBody("UploadHousePic", Charset.forName(CHARENCODE)));
			oEntity.addPart("fname", new StringBody("housepic", Charset.forName(CHARENCODE)));
			// Compressed copies are written under the app's disk cache "upload" directory, with
			// length bounds 1600 and 1000 and size given priority. zipImage returns the path of
			// that copy, which is what gets uploaded; the original file is not sent.
			final File pictureDir = DirUtils.getDiskCacheDir(RentApp.getInstance(), "upload");
			ImageZip sender = ImageZip.getBuild().setCacheDir(pictureDir).setMaxLength(1600).setMinLength(1000)
					.setPriority(ImageZip.Priority.SIZE).build();
			String tempImg = sender.zipImage(path);
			// The FileBody wraps the compressed copy, so the file at tempImg must still exist when
			// postWithObject runs.
			FileBody body = new FileBody(new File(tempImg));
			oEntity.addPart("housepic", body);
			// Identity parts are added after the file part, so they follow it in the multipart
			// body.
			addCommonParams(oEntity);
		} catch (UnsupportedEncodingException e) {
			throw new HtppApiException(e);
		} catch (FileNotFoundException e) {
			throw new HtppApiException(e);
		}

		return postWithObject(baseUrl, oEntity, new CommonResultInfo());
	}

	/**
	 * Uploads a panorama in the same way as uploadPic, with two differences: an extra
	 * pic_upload_type part set to "360", and compression that favours quality over size.
	 */
	public CommonResultInfo uploadPic360(String path) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "UploadHousePic", "");
		MultipartEntity oEntity = null;
		try {
			oEntity = new MultipartEntity();
			oEntity.addPart("name", new StringBody("MobileHouse", Charset.forName(CHARENCODE)));
			oEntity.addPart("method", new StringBody("UploadHousePic", Charset.forName(CHARENCODE)));
			oEntity.addPart("fname", new StringBody("housepic", Charset.forName(CHARENCODE)));
			oEntity.addPart("pic_upload_type", new StringBody("360", Charset.forName(CHARENCODE)));
			final File pictureDir = DirUtils.getDiskCacheDir(RentApp.getInstance(), "upload");
			// Same length bounds as uploadPic but ImageZip.Priority.QUALITY, so panoramas may
			// upload larger than ordinary house pictures.
			ImageZip sender = ImageZip.getBuild().setCacheDir(pictureDir).setMaxLength(1600).setMinLength(1000)
					.setPriority(ImageZip.Priority.QUALITY).build();
			String tempImg = sender.zipImage(path);
			FileBody body = new FileBody(new File(tempImg));
			oEntity.addPart("housepic", body);
			addCommonParams(oEntity);
		} catch (UnsupportedEncodingException e) {
			throw new HtppApiException(e);
		} catch (FileNotFoundException e) {
			throw new HtppApiException(e);
		}
		return postWithObject(baseUrl, oEntity, new CommonResultInfo());

	}

	/**
	 * Uploads an identity-card picture for the logged-in user, with the type sent as the app part.
	 * The file at path is sent unchanged, without compression.
	 */
	public CommonResultInfo uploadCertify(String path, String type) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "UploadUserCardPic", "");
		MultipartEntity oEntity = null;
		FileBody body = null;
		try {
			oEntity = new MultipartEntity();
			oEntity.addPart("name", new StringBody("MobileUser", Charset.forName(CHARENCODE)));
			oEntity.addPart("method", new StringBody("UploadUserCardPic", Charset.forName(CHARENCODE)));
			oEntity.addPart("uid", new StringBody(RentApp.getInstance().getCurrentUser().getUid(), Charset
					.forName(CHARENCODE)));
			oEntity.addPart("app", new StringBody(type, Charset.forName(CHARENCODE)));
			// Here the file itself travels in the part named fname, while the picture upload
			// methods use fname as a text part naming the file field.
			body = new FileBody(new File(path));
			oEntity.addPart("fname", body);
			addCommonParams(oEntity);
		} catch (UnsupportedEncodingException e) {
			throw new HtppApiException(e);
		}

		return postWithObject(baseUrl, oEntity, new CommonResultInfo());
	}

	/**
	 * Posts a new residential block with its name, district, street id and address; the server's
	 * answer comes back as CommonResultInfo.
	 */
	public CommonResultInfo addCommunity(Community bodyParams) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "addBlock", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "addBlock"));
		olist.add(new BasicNameValuePair("blockname", bodyParams.getBlockname()));
		olist.add(new BasicNameValuePair("district", bodyParams.getDistrict()));
		olist.add(new BasicNameValuePair("streetid", bodyParams.getStreetid()));
		olist.add(new BasicNameValuePair("address", bodyParams.getAddress()));
		addCommonParams(olist);
		return postWithObject(baseUrl, olist, new CommonResultInfo());
	}

	/**
	 * Requests the refresh status for a uid and copies the data field of the response into a
	 * RefreshInfo by reflection. Returns null when the data field is null or empty.
	 */
	public RefreshInfo getRefreshInfo(String uid) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getRefreshStatusByUid", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "getRefreshStatusByUid"));
		olist.add(new BasicNameValuePair("uid", uid));
		addCommonParams(olist);
		CommonResultInfo commonResultInfo = getWithObject(baseUrl, olist, new CommonResultInfo(), false);
		RefreshInfo refreshInfo = null;
		// TextUtils.isEmpty treats null and "" the same, so an absent data field skips parsing and
		// yields null.
		if (!TextUtils.isEmpty(commonResultInfo.getData())) {
			try {
				refreshInfo = (RefreshInfo) ReflectUtil.copy(RefreshInfo.class,
						JsonUtil.getJsonObject(commonResultInfo.getData()));
			} catch (ReflectException e) {
				e.printStackTrace();
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		return refreshInfo;

	}

	/**
	 * Fetches mobile ads, optionally sized. The varargs carry width then height.
	 */
	public CommonResultInfo getMobileAds(Integer... args) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getMobileAds", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		// Width and height are sent only when exactly two values are given. getMobileAds(720,
		// 1280) sends both; one or three values send neither. A null element would throw on
		// unboxing.
		if (null != args && args.length == 2) {
			int width = args[0];
			int height = args[1];
			olist.add(new BasicNameValuePair("width", Integer.toString(width)));
			olist.add(new BasicNameValuePair("height", Integer.toString(height)));
		}
		olist.add(new BasicNameValuePair("name", "MobilePublic"));
		olist.add(new BasicNameValuePair("method", "getMobileAds"));
		// Unlike most calls, a missing user is allowed here: uid is simply left out.
		User user = RentApp.getInstance().getCurrentUser();
		if (user != null)
			olist.add(new BasicNameValuePair("uid", user.getUid()));

		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), false);

	}

	/**
	 * Fetches one page of the user's listings and parses them into House objects. Paging uses page
	 * and pagesize as given, with no range checks.
	 */
	public List<House> getHouseList(ReqHouseList requstParam, int page, int pagesize) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "GetHouseListByUid", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "GetHouseListByUid"));
		olist.add(new BasicNameValuePair("uid", requstParam.getUid()));
		olist.add(new BasicNameValuePair("app", requstParam.getApp()));
		olist.add(new BasicNameValuePair("esta", requstParam.getEsta()));
		olist.add(new BasicNameValuePair("page", page + ""));
		olist.add(new BasicNameValuePair("pagesize", pagesize + ""));
		// Each optional filter (isrefresh, keyword, order, desc, tag) is added only when
		// non-empty; TextUtils.isEmpty already covers null.
		if (requstParam.getIsrefresh() != null && !TextUtils.isEmpty(requstParam.getIsrefresh()))
			olist.add(new BasicNameValuePair("isrefresh", requstParam.getIsrefresh()));
		if (requstParam.getKeyword() != null && !TextUtils.isEmpty(requstParam.getKeyword()))
			olist.add(new BasicNameValuePair("keyword", requstParam.getKeyword()));

		if (requstParam.getOrder() != null && !TextUtils.isEmpty(requstParam.getOrder()))
			olist.add(new BasicNameValuePair("order", requstParam.getOrder()));
		if (requstParam.getDesc() != null && !TextUtils.isEmpty(requstParam.getDesc()))
			olist.add(new BasicNameValuePair("desc", requstParam.getDesc()));
		if (requstParam.getTag() != null && !TextUtils.isEmpty(requstParam.getTag()))
			olist.add(new BasicNameValuePair("tag", requstParam.getTag()));

		addCommonParams(olist);
		return getWithList(baseUrl, olist, new House(), false);
	}

	/**
	 * Fetches the user's listings grouped by block through getMyBlockList. Uid, app and esta come
	 * from the request object, and there is no paging.
	 */
	@SuppressWarnings("unused")
	public CommonResultInfo getMyPublishHouseList(ReqHouseList requstParam) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getMyBlockList", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		CommonResultInfo commonResultInfo = null;

		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "getMyBlockList"));
		olist.add(new BasicNameValuePair("uid", requstParam.getUid()));
		olist.add(new BasicNameValuePair("app", requstParam.getApp()));
		olist.add(new BasicNameValuePair("esta", requstParam.getEsta()));
		addCommonParams(olist);
		commonResultInfo = getWithObject(baseUrl, olist, new CommonResultInfo(), false);

		return commonResultInfo;
	}

	/**
	 * Refreshes the listings named by the row id string for the given app.
	 */
	public CommonResultInfo refreshHouse(String app, String str_rowids) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "RefreshHouseByrowids", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "RefreshHouseByrowids"));
		// If no user is logged in, the NullPointerException is printed and the request goes out
		// without a uid instead of failing before it is sent.
		try {
			olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		olist.add(new BasicNameValuePair("app", app));
		olist.add(new BasicNameValuePair("str_rowids", str_rowids));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), false);

	}

	/**
	 * Marks the listed rows invalid. Unlike refreshHouse, a missing user throws here because the
	 * uid lookup is not guarded.
	 */
	public CommonResultInfo invalidHouse(String app, String str_rowids) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {

		HouseAnalyse.onCallAPI(RentApp.getInstance(), "InvalidHouseByrowids", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "InvalidHouseByrowids"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", app));
		olist.add(new BasicNameValuePair("str_rowids", str_rowids));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
	}

	/**
	 * Tags a single listing for the logged-in user; cancelHouseTag below sends the same parameters
	 * with the cancel method.
	 */
	public CommonResultInfo setHouseTag(String app, String rowid) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "setTagHouseByRowid", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "setTagHouseByRowid"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", app));
		olist.add(new BasicNameValuePair("rowid", rowid));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);

	}

	/**
	 * Removes the tag that setHouseTag applies. The parameter set is identical and only the method
	 * name differs.
	 */
	public CommonResultInfo cancelHouseTag(String app, String rowid) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {

		HouseAnalyse.onCallAPI(RentApp.getInstance(), "cancelTagHouseByRowid", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "cancelTagHouseByRowid"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", app));
		olist.add(new BasicNameValuePair("rowid", rowid));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);

	}

	/**
	 * Makes the listed rows valid again, sending the ids under rowids rather than the str_rowids
	 * name used by refreshHouse and invalidHouse.
	 */
	public CommonResultInfo activiteHouse(String app, String rowids) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "setvalidHouseByRowids", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "setvalidHouseByRowids"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", app));
		olist.add(new BasicNameValuePair("rowids", rowids));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);

	}

	/**
	 * Deletes invalid listings by row id, using the same rowids parameter as activiteHouse.
	 */
	public CommonResultInfo deleteHouse(String app, String rowids) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "delInvalidHouseByRowids", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "delInvalidHouseByRowids"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", app));
		olist.add(new BasicNameValuePair("rowids", rowids));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);

	}

	/**
	 * Returns the base configuration dictionary, read from the day-scoped cache when possible and
	 * fetched otherwise. Returns null when neither source gives a non-empty string. This method
	 * never throws HttpParseException; only network and API errors reach the caller.
	 */
	public ConfigDictionary getBaseConfigInfo() throws HtppApiException, NetworkUnavailableException {

		// true when no usable cached value exists and the data must be fetched
		boolean fromCache = false;
		// The analytics event below is recorded even when the cached value is used.
		String json = getCacheResult("GetHousebaseinfo");
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "GetHousebaseinfo", "");
		if (TextUtils.isEmpty(json))
			fromCache = true;
		if (fromCache) {
			List<NameValuePair> olist = new ArrayList<NameValuePair>();
			olist.add(new BasicNameValuePair("name", "MobileHouse"));
			olist.add(new BasicNameValuePair("method", "GetHousebaseinfo"));
			addCommonParams(olist);
			// The raw string is kept rather than a parsed object, so it can be cached exactly as
			// received.
			json = getWithString(baseUrl, olist, checkParm);
		}
		if (!TextUtils.isEmpty(json)) {
			ConfigDictionary dictionary = new ConfigDictionary(json);
			// Only freshly fetched text is written back, after ConfigDictionary has been built
			// from it. A cached hit does not renew the timestamp, so cached data expires at the
			// next midnight regardless of how often it is read.
			if (fromCache)
				setCacheResult("GetHousebaseinfo", json);
			return dictionary;
		}
		return null;

	}

	/**
	 * Fetches the customers pushed to the logged-in user and parses the data field into
	 * CustomerInfo objects.
	 */
	@SuppressWarnings("unused")
	public List<CustomerInfo> getMyPushCustomers() throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getMyPush", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		List<CustomerInfo> data = null;
		CommonResultInfo commonResultInfo = null;
		olist.add(new BasicNameValuePair("name", "MobilePushZhou"));
		olist.add(new BasicNameValuePair("method", "getMyPush"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		commonResultInfo = getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
		// Three outcomes: a null response gives null, an empty data field gives an empty list,
		// otherwise the parsed list. A parse failure raises HttpParseException from getWithList.
		if (commonResultInfo != null) {
			data = new ArrayList<CustomerInfo>();
			String json = commonResultInfo.getData();
			if (!TextUtils.isEmpty(json)) {
				data = getWithList(json, new CustomerInfo());
			}

		}
		return data;
	}

	/**
	 * Paged version of the customer query, using getMyCustomer with page and pagesize. Null and
	 * empty responses are handled as in getMyPushCustomers.
	 */
	@SuppressWarnings("unused")
	public List<CustomerInfo> getMyCustomers(int page, int pagesize) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getMyCustomer", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		List<CustomerInfo> data = null;
		CommonResultInfo commonResultInfo = null;
		olist.add(new BasicNameValuePair("name", "MobilePushZhou"));
		olist.add(new BasicNameValuePair("method", "getMyCustomer"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("page", page + ""));
		olist.add(new BasicNameValuePair("pagesize", pagesize + ""));
		addCommonParams(olist);
		commonResultInfo = getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
		if (commonResultInfo != null) {
			data = new ArrayList<CustomerInfo>();
			String json = commonResultInfo.getData();
			if (!TextUtils.isEmpty(json)) {
				data = getWithList(json, new CustomerInfo());
			}

		}
		return data;
	}

	/**
	 * Sends a bid on a customer, with the code passed as fcode.
	 */
	public CommonResultInfo grobCustomer(String id, String code) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "setBidCustomer", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobilePushZhou"));
		olist.add(new BasicNameValuePair("method", "setBidCustomer"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("id", id));
		olist.add(new BasicNameValuePair("fcode", code));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
	}

	/**
	 * Asks the server to connect the broker to a user by phone, sending the phone number as telno.
	 */
	public CommonResultInfo sendBrokerCallToUser(String id, String phone) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "sendBrokerCallToUser", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobilePush"));
		olist.add(new BasicNameValuePair("method", "sendBrokerCallToUser"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("id", id));
		olist.add(new BasicNameValuePair("telno", phone));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
	}

	/**
	 * Submits the broker's intention level for a pushed customer, with the id sent as pid. The
	 * analytics label is the same one sendBrokerCallToUser uses.
	 */
	public CommonResultInfo commitCustomerIntention(String id, int intention) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "sendBrokerCallToUser", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobilePushZhou"));
		olist.add(new BasicNameValuePair("method", "commitintention"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("pid", id));
		// The int is turned into a decimal string, for example 2 becomes "2".
		olist.add(new BasicNameValuePair("intention", "" + intention));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
	}

	/**
	 * Returns the raw JSON of one listing without parsing it, so callers must decode the string
	 * themselves.
	 */
	@SuppressWarnings("unused")
	public String getHouseDetail(String rowid, String app) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "GetHouseInfoByRowid", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		String result = null;
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "GetHouseInfoByRowid"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", app));
		olist.add(new BasicNameValuePair("rowid", rowid));
		addCommonParams(olist);
		result = getWithString(baseUrl, olist, checkParm);
		return result;
	}

	/**
	 * Posts the old and new passwords for the logged-in user as form fields.
	 */
	public CommonResultInfo modifyPassword(String oldpwd, String newpwd) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "user_edit", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileUser"));
		olist.add(new BasicNameValuePair("method", "user_edit"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("password", oldpwd));
		olist.add(new BasicNameValuePair("newpassword", newpwd));
		addCommonParams(olist);
		return postWithObject(baseUrl, olist, new CommonResultInfo());
	}

	/**
	 * Queries the certification status of the logged-in user for the given app.
	 */
	public CommonResultInfo getCertificateStatusByUid(String app) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getCertificateStatusByUid", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileUser"));
		olist.add(new BasicNameValuePair("method", "getCertificateStatusByUid"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("app", app));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
	}

	/**
	 * Sends the loginActivity action for an explicit uid rather than the current user's, so it
	 * works without reading the session user.
	 */
	public CommonResultInfo getMeiRiQianDao(String uid) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "loginActivity", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileUser"));
		olist.add(new BasicNameValuePair("method", "loginActivity"));
		olist.add(new BasicNameValuePair("uid", uid));
		addCommonParams(olist);
		CommonResultInfo commonResultInfo = getWithObject(baseUrl, olist, new CommonResultInfo(), false);
		return commonResultInfo;
	}

	/**
	 * Fetches one page of messages as raw JSON for the given uid and message type. It checks
	 * connectivity first and throws NetworkUnavailableException before any analytics event or
	 * request.
	 */
	public String getMessage(String uid, String type, int page) throws HtppApiException, NetworkUnavailableException {
		if (!DeviceUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "GetMesssageListByuid", "");
		String result = null;
		List<NameValuePair> olist = new ArrayList<NameValuePair>();

		olist.add(new BasicNameValuePair("name", "MobileMessage"));
		olist.add(new BasicNameValuePair("method", "GetMesssageListByuid"));
		olist.add(new BasicNameValuePair("uid", uid));
		olist.add(new BasicNameValuePair("app", type));
		olist.add(new BasicNameValuePair("page", page + ""));
		// The page size is fixed at 20, so page n covers messages 20*(n-1)+1 to 20*n when pages
		// start at 1.
		olist.add(new BasicNameValuePair("pagesize", Integer.toString(20)));
		addCommonParams(olist);
		try {
			// The raw get helper can throw ParseException or IOException; both are rewrapped as
			// HtppApiException, so callers handle a single API error type.
			result = get(baseUrl, olist, checkParm);
		} catch (ParseException e) {
			throw new HtppApiException(e.getMessage(), e);
		} catch (IOException e) {
			throw new HtppApiException(e.getMessage(), e);
		}
		return result;
	}

	// 抢客户接口
	public CommonResultInfo sendGrabRequest(String d_id, String u_id) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		// Requests the order log for a demand id and user id from the separate dotted-method host.
		// No "name" parameter is sent.
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "user.getHouseOrderLog", "user");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "user.getHouseOrderLog"));
		olist.add(new BasicNameValuePair("d_id", d_id));
		olist.add(new BasicNameValuePair("u_id", u_id));
		addCommonParams(olist);

		return getWithObject("http://mtapi.rentapp.example", olist, new CommonResultInfo(), checkParm);
	}

	public CommonResultInfo sendFeedback(String feedback, String phone) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		// GET variant of feedback: the text goes as feedBack, and phone is appended after the
		// identity parameters, so it comes last in the query.
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "user.feedBack", "user");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "user.feedBack"));
		olist.add(new BasicNameValuePair("feedBack", feedback));
		addCommonParams(olist);
		olist.add(new BasicNameValuePair("phone", phone));
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
	}

	public CommonResultInfo sendFeedback(String uid, String feedback, String telno) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		// POST variant that takes an explicit uid and sends the text as feedback and the phone as
		// telno to BrokerFeedback.
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "BrokerFeedback", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileMessage"));
		olist.add(new BasicNameValuePair("method", "BrokerFeedback"));
		olist.add(new BasicNameValuePair("feedback", feedback));
		olist.add(new BasicNameValuePair("telno", telno));
		olist.add(new BasicNameValuePair("uid", uid));
		addCommonParams(olist);
		return postWithObject(baseUrl, olist, new CommonResultInfo());
	}

	/**
	 * Fetches message statistics for the logged-in user.
	 */
	public CommonResultInfo GetMyStatisticsMsg() throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getMyStatisticsMsg", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileMessage"));
		olist.add(new BasicNameValuePair("method", "getMyStatisticsMsg"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
	}

	/**
	 * Fetches invite details for a phone number from inviteUrl. method and phone must be in the
	 * map before addInviteCommonParams runs, because the signature reads them back from it.
	 */
	public InviteResultInfo getInviteInfo(String phone) throws HtppApiException, NetworkUnavailableException,
			HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "getInviteDetail", "invite");
		Map<String, String> params = new HashMap<String, String>();
		params.put("method", "getInviteDetail");
		params.put("phone", phone);
		params.put("app_type", CLIENT_SRC);
		addInviteCommonParams(params);
		return getWithObject(inviteUrl, params, new InviteResultInfo(), checkParm);

	}

	// Adds the invite channel, timestamp and the MD5 signature over method, channel, phone and time
	private void addInviteCommonParams(Map<String, String> params) {
		// setEncode is called on this adapter instance before the signed parameters are built,
		// setting UTF-8 as its character encoding.
		setEncode("UTF-8");
		params.put("c", "invite");
		final String inviteSecret = "INVITE_SECRET_PLACEHOLDER";
		final String channel = "1";

		params.put("channel", "1");
		// The time is whole seconds; for example, System.currentTimeMillis() returning 1234567
		// gives the value "1234".
		params.put("time", System.currentTimeMillis() / 1000 + "");
		// The signed text is the secret constant followed by
		// method=<method>&channel=1&phone=<phone>&time=<time>, in that fixed order, and its MD5 is
		// sent as secret. A null phone is concatenated as the text "null" in the signature.
		params.put(
				"secret",
				MD5Util.GetMD5Code(inviteSecret + "method=" + params.get("method") + "&channel=" + channel + "&phone="
						+ params.get("phone") + "&time=" + params.get("time")));
	}

	/**
	 * 
	 * @param page
	 *            页码
	 * @param type
	 *            sell/lease
	 */
	public String getTranscationList(String page, String type) throws HtppApiException, NetworkUnavailableException,
			HttpParseException, ParseException, IOException {
		// Returns one page of the user's transaction records as raw JSON, filtered by type. The
		// page size is fixed at "20". Connectivity is checked before anything else.
		if (!DeviceUtil.isNetConnect(RentApp.getInstance())) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取我的房豆交易记录", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobilePayment"));
		olist.add(new BasicNameValuePair("method", "getMyTransaction"));
		olist.add(new BasicNameValuePair("type", type));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("page", page));
		olist.add(new BasicNameValuePair("pagesize", "20"));
		addCommonParams(olist);
		return get(baseUrl, olist, checkParm);
	}

	/**
	 * Fetches recharge page data as raw JSON for the logged-in user. ParseException and
	 * IOException from get pass through to the caller unwrapped.
	 */
	public String getPayInfo() throws HtppApiException, NetworkUnavailableException, HttpParseException,
			ParseException, IOException {
		if (!DeviceUtil.isNetConnect(RentApp.getInstance())) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取支付页面信息", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobilePayment"));
		olist.add(new BasicNameValuePair("method", "recharge"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		return get(baseUrl, olist, checkParm);

	}

	/**
	 * Fetches one transaction's details by pid and type as raw JSON. The analytics label is the
	 * same as for the transaction list.
	 */
	public String getTranscationDetail(String pid, String type) throws HtppApiException, NetworkUnavailableException,
			HttpParseException, ParseException, IOException {
		if (!DeviceUtil.isNetConnect(RentApp.getInstance())) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取我的房豆交易记录", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobilePayment"));
		olist.add(new BasicNameValuePair("method", "getMyTransactionDetail"));
		olist.add(new BasicNameValuePair("type", type));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("pid", pid));
		addCommonParams(olist);
		return get(baseUrl, olist, checkParm);
	}

	/**
	 * Creates a payment order through a POST and returns the raw response. It requires network
	 * access and a logged-in user.
	 */
	public String getOrderInfo(String price, String price_kind, String invoice_name) throws HtppApiException,
			NetworkUnavailableException, HttpParseException, ParseException, IOException {
		if (!DeviceUtil.isNetConnect(RentApp.getInstance())) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取我的房豆交易记录", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobilePayment"));
		olist.add(new BasicNameValuePair("method", "pay"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("price", price));
		olist.add(new BasicNameValuePair("price_kind", price_kind));
		// The invoice field is left out only when null; an empty string is still sent.
		if (null != invoice_name) {
			olist.add(new BasicNameValuePair("invoice", invoice_name)); // 发票
		}
		addCommonParams(olist);
		return post(baseUrl, olist);
	}

	// 获取竞投详情
	public String getCompetitiveInfo(String bid_id) throws HtppApiException, NetworkUnavailableException,
			HttpParseException, ParseException, IOException {
		// Fetches block bid details by bid_id as raw JSON from the MobileBlockBid service.
		if (!DeviceUtil.isNetConnect(RentApp.getInstance())) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取竞投详情", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileBlockBid"));
		olist.add(new BasicNameValuePair("method", "getBlockBidInfo"));
		olist.add(new BasicNameValuePair("bid_id", bid_id));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		return get(baseUrl, olist, checkParm);
	}

	// 竞投
	public String competitive(String bid_id, String score) throws HtppApiException, NetworkUnavailableException,
			HttpParseException, ParseException, IOException {
		// Two-argument overload for block bids: sends setMyBlockBid with bid_id and score. The
		// three-argument overload below targets house-sale bids.
		if (!DeviceUtil.isNetConnect(RentApp.getInstance())) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "竞投", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileBlockBid"));
		olist.add(new BasicNameValuePair("method", "setMyBlockBid"));
		olist.add(new BasicNameValuePair("bid_id", bid_id));
		olist.add(new BasicNameValuePair("score", score));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		return get(baseUrl, olist, checkParm);
	}

	// 获取竞投详情
	public String getHadedHouseCompetitiveInfo(String type, String house_id, String bid) throws HtppApiException,
			NetworkUnavailableException, HttpParseException, ParseException, IOException {
		// Sale-house counterpart of getCompetitiveInfo: sends bid, house_id and type to
		// MobileSellHouseBid and returns raw JSON.
		if (!DeviceUtil.isNetConnect(RentApp.getInstance())) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取竞投详情", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileSellHouseBid"));
		olist.add(new BasicNameValuePair("method", "getSellHouseBidInfo"));
		olist.add(new BasicNameValuePair("bid", bid));
		olist.add(new BasicNameValuePair("house_id", house_id));
		olist.add(new BasicNameValuePair("type", type));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		return get(baseUrl, olist, checkParm);
	}

	// 竞投
	public String competitive(String house_id, String bid, String score) throws HtppApiException,
			NetworkUnavailableException, HttpParseException, ParseException, IOException {
		// Three-argument overload: places a score on a sale-house bid through setMySellBid. It is
		// chosen over the block-bid overload only by argument count.
		if (!DeviceUtil.isNetConnect(RentApp.getInstance())) {
			throw new NetworkUnavailableException("Network Unavailable.");
		}
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "竞投", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileSellHouseBid"));
		olist.add(new BasicNameValuePair("method", "setMySellBid"));
		olist.add(new BasicNameValuePair("bid", bid));
		olist.add(new BasicNameValuePair("house_id", house_id));
		olist.add(new BasicNameValuePair("score", score));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		addCommonParams(olist);
		return get(baseUrl, olist, checkParm);
	}

	// 计算房贷参数设置
	public LoanRate getLoanRate(boolean... ishttp) throws HtppApiException, NetworkUnavailableException {

		// Returns loan rates, served from the local PojoCacheDao entry "LoanRate" when one exists
		// and fetched only when it does not. This code applies no age check, so a stored entry is
		// reused until something else clears it.
		HouseAnalyse.onCallAPI(RentApp.getInstance().getApplicationContext(), "getLoanRate", "newhouse");
		// This local variable hides the baseUrl field, so the rate request goes to the
		// dotted-method host and carries only the method parameter, with no identity parameters.
		String baseUrl = "http://mtapi.rentapp.example/";
		PojoCacheDao pojoCacheDao = new PojoCacheDao(RentApp.getAppContext());
		// A null select result is the only trigger for a network fetch.
		LoanRate result = pojoCacheDao.select("LoanRate", LoanRate.class);
		if (result == null) {
			List<NameValuePair> olist = new ArrayList<NameValuePair>();
			olist.add(new BasicNameValuePair("method", "newhouse.getLoanRate"));
			String cr = getWithString(baseUrl, olist, false);
			// Gson returns null for an empty response string, which leads to the warning branch
			// below instead of a cache write.
			result = SoapService.getGson().fromJson(cr, LoanRate.class);
		}

		// A non-null result is written back even when it came from the cache, so the stored entry
		// is rewritten on every successful call.
		if (result != null) {
			pojoCacheDao.insertOrUpdate("LoanRate", result);
		} else
			Log.w("HttpAPI", "................");
		return result;
	}

	// 别名注册接口
	public CommonResultInfo registerAlias(String alias) throws HtppApiException, HttpParseException,
			NetworkUnavailableException {
		// Registers a push alias with the dotted-method host. The username sent is the current
		// user's IM id string from UserProfile, not the uid.
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "zsb.updateUserInfo"));
		olist.add(new BasicNameValuePair("alias", alias));
		// Reads the user from UserProfile rather than RentApp. The profile must hold a user, or
		// this dereference throws before the request.
		olist.add(new BasicNameValuePair("username", UserProfile.getProfile(context).getCurrentUser().getImid_str()));
		addCommonParams(olist);
		return getWithObject("http://mtapi.rentapp.example/", olist, new CommonResultInfo(), checkParm);
	}

	public CommonResultInfo updateToken(String token) throws HtppApiException, HttpParseException,
			NetworkUnavailableException {

		// Sends a push token to the MobileMessage service for the profile's current user.
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("method", "Send_UserToken"));
		olist.add(new BasicNameValuePair("name", "MobileMessage"));
		// The token is sent under the key alias, the same key registerAlias uses, but to a
		// different service and host.
		olist.add(new BasicNameValuePair("alias", token));
		olist.add(new BasicNameValuePair("uid", UserProfile.getProfile(context).getCurrentUser().getUid()));
		addCommonParams(olist);
		return getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
	}

	/**
	 * Fetches share records for one listing, identified by rowid plus a numeric type sent as its
	 * decimal string.
	 */
	@SuppressWarnings("unused")
	public CommonResultInfo getShareLogByBid(String rowid, int type) throws HtppApiException,
			NetworkUnavailableException, HttpParseException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "GetShareLogByBid", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		CommonResultInfo commonResultInfo = null;

		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "GetShareLogByBid"));
		olist.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
		olist.add(new BasicNameValuePair("rowid", rowid));
		olist.add(new BasicNameValuePair("type", type + ""));
		addCommonParams(olist);
		commonResultInfo = getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);

		return commonResultInfo;
	}

	/**
	 * Fetches the six latest news items and parses the data field into NewsModel objects.
	 */
	public List<NewsModel> getNewsList() throws HtppApiException, HttpParseException, NetworkUnavailableException {
		HouseAnalyse.onCallAPI(RentApp.getInstance(), "GetNewsInfoForZsbApp", "");
		List<NameValuePair> olist = new ArrayList<NameValuePair>();
		olist.add(new BasicNameValuePair("name", "MobileHouse"));
		olist.add(new BasicNameValuePair("method", "GetNewsInfoForZsbApp"));
		olist.add(new BasicNameValuePair("limit", "6"));
		addCommonParams(olist);
		CommonResultInfo commonResultInfo = getWithObject(baseUrl, olist, new CommonResultInfo(), checkParm);
		List<NewsModel> newsModels = null;
		// As with the customer lists: a null response gives null, an empty data field gives an
		// empty list, otherwise the parsed items.
		if (null != commonResultInfo) {
			newsModels = new ArrayList<NewsModel>();
			String data = commonResultInfo.getData();
			if (!TextUtils.isEmpty(data)) {
				newsModels = getWithList(data, new NewsModel());
			}
		}
		return newsModels;
	}
}
