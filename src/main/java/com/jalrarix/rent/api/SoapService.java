/*
 * Builds the app's API requests: each public method checks connectivity, records the call with
 * HouseAnalyse, and puts the service name, method and call-specific parameters into a name/value
 * list. It then appends the common parameters, sends the list with get to baseUrl and returns the
 * raw reply text. Parse and I/O failures are rethrown as HtppApiException, so callers see only
 * that and NetworkUnavailableException. getGson supplies a Gson whose int handling accepts loosely
 * typed JSON.
 */
package com.jalrarix.rent.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalrarix.app.analyse.HouseAnalyse;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.User;
import com.jalrarix.rent.util.GsonDateDeserializer;
import com.jalrarix.rent.util.GsonDateSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;

public class SoapService extends HttpApi {
	private static final String TAG = "SoapService";
	private static final boolean DEBUG = false;
	/**
	 * Reads JSON numbers, booleans, null and strings as int so loosely typed fields do not break
	 * parsing, and writes ints as JSON strings, with null written as an empty string.
	 */
	private static final TypeAdapter<Integer> primitiveAsIntAdapter = new TypeAdapter<Integer>() {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            if (value == null) {
                out.value("");
            } else {
                // So 7 is written as the string "7", not as a JSON number.
                out.value(value.toString());
            }
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            Integer r;
            switch (token) {
                case NUMBER:
                    // JsonReader.nextInt throws NumberFormatException for a number such as 1.5
                    // that is not an exact int.
                    r = in.nextInt();
                    break;
                case BOOLEAN:
                    // Maps true to 1 and false to 0, the same as the strings "true" and "false"
                    // below.
                    r = in.nextBoolean() ? 1 : 0;
                    break;
                case NULL:
                    r = 0;
                    break;
                case STRING:
                    String node = in.nextString();
                    // Exact, case-sensitive match: "TRUE" is not caught here, fails parseInt, is
                    // stripped to "" and ends as 0.
                    if (node.equals("true")) {
                        return 1;
                    } else if (node.equals("false")) {
                        return 0;
                    }
                    try {
                        r = Integer.parseInt(node);
                    } catch (Exception e) {
                        try {
                            // Fallback keeps only digits: "3F" gives 3 and "12 rooms" gives 12,
                            // while "abc" leaves "" and a digit run past int range such as
                            // "99999999999" fails again, so both become 0.
                            String newNode = Pattern.compile("[^0-9]").matcher(node).replaceAll("").trim();
                            r = Integer.parseInt(newNode);
                        } catch (NumberFormatException b) {
                            r = 0;
                        }
                    }
                    break;
                default:
                    // Arrays, objects and any other token end here, so a field typed as int must
                    // not hold an array or object.
                    throw new IllegalStateException("Expected BOOLEAN , NUMBER or STRING but was " + token);
            }
            return r;
        }
    };

    /**
     * Builds a new Gson on each call. Integer and int are registered separately because Gson looks
     * adapters up by exact type, so a primitive field would otherwise bypass the lenient adapter.
     * Date conversion is left to GsonDateDeserializer and GsonDateSerializer.
     */
    public static Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Integer.class, primitiveAsIntAdapter);
        gsonBuilder.registerTypeAdapter(int.class, primitiveAsIntAdapter);
        gsonBuilder.registerTypeAdapter(Date.class, new GsonDateDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new GsonDateSerializer());
        return gsonBuilder.create();
    }

    /**
     * DEBUG is false, so this is always false and every get call in this class passes false.
     */
    private final boolean checkParm = DEBUG && false;

    public String getMyStatisticsMsg() throws HtppApiException,
            NetworkUnavailableException {

        // The connectivity check comes first, so with no network nothing is logged or sent.
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
            throw new NetworkUnavailableException("Network Unavailable.");

        HouseAnalyse.onCallAPI(RentApp.getInstance(), "getMyStatisticsMsg", "");

        List<NameValuePair> olist = new ArrayList<>();
        olist.add(new BasicNameValuePair("name", "MobileMessage"));
        olist.add(new BasicNameValuePair("method", "getMyStatisticsMsg"));
        User user = RentApp.getInstance().getCurrentUser();

        // Stays null when getCurrentUser returns null: the network check and analytics call still
        // happen, but no request is sent and null is returned.
        String result = null;
        if (user != null) {
            olist.add(new BasicNameValuePair("uid", user.getUid()));
            // Common parameters go after the call's own ones, in this and every other method here.
            addCommonParams(olist);
            try {
                result = get(baseUrl, olist, checkParm);
            } catch (ParseException e) {
                throw new HtppApiException(e.getMessage(), e);
            } catch (IOException e) {
                throw new HtppApiException(e.getMessage(), e);
            }
        }

        return result;
    }

    /**
     * 获取今日推薦客戶数量
     */
    public String getTodayPushNum(String uid) throws HtppApiException,
            NetworkUnavailableException {

        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
            throw new NetworkUnavailableException("Network Unavailable.");

        HouseAnalyse.onCallAPI(RentApp.getInstance(), "getTodayPushNum", "");

        List<NameValuePair> olist = new ArrayList<>();
        olist.add(new BasicNameValuePair("name", "MobilePushZhou"));
        olist.add(new BasicNameValuePair("method", "getTodayPushNum"));
        // uid comes from the caller here, unlike getRecommendList and getRespList, which read it
        // from the current user.
        olist.add(new BasicNameValuePair("uid", uid));
        addCommonParams(olist);
        String result = null;
        try {
            result = get(baseUrl, olist, checkParm);
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;
    }

    /**
     * 我的客户数
     */
    public String getMyCustomerNum(String uid) throws HtppApiException,
            NetworkUnavailableException {

        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
            throw new NetworkUnavailableException("Network Unavailable.");

        HouseAnalyse.onCallAPI(RentApp.getInstance(), "getMyCustomerNum", "");

        List<NameValuePair> olist = new ArrayList<>();
        olist.add(new BasicNameValuePair("name", "MobilePush"));
        olist.add(new BasicNameValuePair("method", "getMyCustomerNum"));
        olist.add(new BasicNameValuePair("uid", uid));
        addCommonParams(olist);
        String result = null;
        try {
            result = get(baseUrl, olist, checkParm);
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;
    }


    /**
     * 获取开通城市
     */
    public String getOpenCity() throws HtppApiException,
            NetworkUnavailableException {

        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
            throw new NetworkUnavailableException("Network Unavailable.");

        HouseAnalyse.onCallAPI(RentApp.getInstance(), "getOpenCity", "");

        List<NameValuePair> olist = new ArrayList<>();
        olist.add(new BasicNameValuePair("name", "MobilePublic"));
        olist.add(new BasicNameValuePair("method", "getOpenCity"));
        addCommonParams(olist);
        String result = null;
        try {
            result = get(baseUrl, olist, checkParm);
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;
    }

    /**
     * 获取推薦客戶列表
     */
    public String getRecommendList() throws HtppApiException,
            NetworkUnavailableException {

        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
            throw new NetworkUnavailableException("Network Unavailable.");

        HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取推荐客户", "");

        List<NameValuePair> olist = new ArrayList<>();
        olist.add(new BasicNameValuePair("name", "MobilePushZhou"));
        olist.add(new BasicNameValuePair("method", "getMyPush"));
        // Requires a current user: getCurrentUser() is dereferenced without a null check.
        olist.add(new BasicNameValuePair("uid", RentApp.getInstance()
                .getCurrentUser().getUid()));
        addCommonParams(olist);
        String result = null;
        try {
            result = get(baseUrl, olist, checkParm);
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Numbers are sent as decimal text: Float.toString writes 85.5 as "85.5" and 120f as "120.0",
     * and switches to exponent form from 10^7 up, e.g. "1.0E7"; firstbuy is sent as integer text
     * such as "1".
     */
    public String getTax(float averprice, float buildarea, int transferyear,
                         int firstbuy) throws HtppApiException,
            NetworkUnavailableException {

        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
            throw new NetworkUnavailableException("Network Unavailable.");

        HouseAnalyse.onCallAPI(RentApp.getInstance(), "getTaxCalculate", "");

        List<NameValuePair> olist = new ArrayList<>();
        olist.add(new BasicNameValuePair("name", "MobilePublic"));
        olist.add(new BasicNameValuePair("method", "getTaxCalculate"));
        olist.add(new BasicNameValuePair("averprice", Float
                .toString(averprice)));
        olist.add(new BasicNameValuePair("buildarea", Float
                .toString(buildarea)));
        olist.add(new BasicNameValuePair("transferyear", Integer
                .toString(transferyear)));
        olist.add(new BasicNameValuePair("firstbuy", Integer
                .toString(firstbuy)));
        addCommonParams(olist);
        String result = null;
        try {
            result = get(baseUrl, olist, checkParm);
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;
    }

    /**
     * 获取我的客戶列表
     */
    public String getCustomersList(int page) throws HtppApiException,
            NetworkUnavailableException {
        // Delegates with paging on and a new empty list, so only the standard parameters plus page
        // and pagesize are sent.
        return getRespList(page, "MobilePushZhou", "getMyCustomer", "获取我的客户列表", true);
    }

    /**
     * Form without extra parameters: passes a new empty list.
     */
    public String getRespList(int page, String name, String method, String apiDesc, boolean isPage) throws HtppApiException,
            NetworkUnavailableException {
        List<NameValuePair> olist = new ArrayList<>();
        return getRespList(page, name, method, apiDesc, isPage, olist);
    }

    /**
     * Appends to the caller's list rather than copying it, so the caller's extra entries come
     * first and the list is changed after the call; reusing one list for two calls would send the
     * name, method and common parameters twice.
     */
    public String getRespList(int page, String name, String method, String apiDesc, boolean isPage, List<NameValuePair> olist) throws HtppApiException,
            NetworkUnavailableException {

        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
            throw new NetworkUnavailableException("Network Unavailable.");

        // apiDesc is only the analytics label; it is not sent with the request.
        HouseAnalyse.onCallAPI(RentApp.getInstance(), apiDesc, "");

        olist.add(new BasicNameValuePair("name", name));
        olist.add(new BasicNameValuePair("method", method));
        // Requires a current user, as getCurrentUser() is not null-checked.
        olist.add(new BasicNameValuePair("uid", RentApp.getInstance()
                .getCurrentUser().getUid()));
        // With isPage false the page argument is ignored; otherwise page goes as given and
        // pagesize is fixed, so page 3 sends page=3 and pagesize=20.
        if(isPage) {
            olist.add(new BasicNameValuePair("page", page + ""));
            olist.add(new BasicNameValuePair("pagesize", 20 + ""));
        }

        addCommonParams(olist);
        String result = null;
        try {
            result = get(baseUrl, olist, checkParm);
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Same request shape as getRespList with paging, plus type=detail; it needs a current user for
     * the uid just as getRespList does.
     */
    public String getCellExpertList(int page) throws HtppApiException, NetworkUnavailableException {
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
            throw new NetworkUnavailableException("Network Unavailable.");

        HouseAnalyse.onCallAPI(RentApp.getInstance(), "获取小区专家列表", "");

        List<NameValuePair> olist = new ArrayList<>();
        olist.add(new BasicNameValuePair("name", "MobileBlockBid"));
        olist.add(new BasicNameValuePair("method", "getMyBidHistory"));
        olist.add(new BasicNameValuePair("uid", RentApp.getInstance()
                .getCurrentUser().getUid()));
        olist.add(new BasicNameValuePair("type", "detail"));
        olist.add(new BasicNameValuePair("page", page + ""));
        olist.add(new BasicNameValuePair("pagesize", 20 + ""));
        addCommonParams(olist);
        String result = null;
        try {
            result = get(baseUrl, olist, checkParm);
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;
    }
}
