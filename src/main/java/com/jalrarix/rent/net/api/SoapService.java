/*
 * Builds each server request as a GET to the shared baseUrl, where the "name" and "method"
 * parameters pick the service operation, followed by its arguments and then the common parameters
 * from addCommonParams. Every request method first checks connectivity and throws
 * NetworkUnavailableException when offline. It then wraps ParseException and IOException from get
 * in HtppApiException and otherwise returns the raw response string for the caller to parse.
 * getGson supplies a Gson whose integer adapter also accepts booleans and loosely formatted
 * strings.
 */
package com.jalrarix.rent.net.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.util.GsonDateDeserializer;
import com.jalrarix.rent.util.GsonDateSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;

/**
 * 通讯层，发送HTTP请求
 */
public class SoapService extends HttpApi {
    private final static boolean DEBUG = false;
    private final static String TAG = SoapService.class.getSimpleName();

    private final boolean checkParm;

    public SoapService(){
        this.checkParm = false;
    }

    /**
     * Builds a new Gson on each call; the same integer adapter is registered for both boxed and
     * primitive int fields.
     */
    public static Gson getGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Integer.class, primitiveAsIntAdapter);
        gsonBuilder.registerTypeAdapter(int.class, primitiveAsIntAdapter);
        gsonBuilder.registerTypeAdapter(Date.class, new GsonDateDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new GsonDateSerializer());
        return gsonBuilder.create();
    }

    /**
     * Lenient integer mapping for server JSON whose numbers may arrive as booleans or strings.
     */
    private static final TypeAdapter<Integer> primitiveAsIntAdapter = new TypeAdapter<Integer>(){
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            // Writes integers as JSON strings, e.g. 5 as "5", and null as an empty string.
            if (value == null){
                out.value("");
            }else{
                out.value(value.toString());
            }
        }

        @Override
        public Integer read(JsonReader in) throws IOException {

            JsonToken token = in.peek();
            switch (token) {
                case BOOLEAN:
                    return in.nextBoolean() ? 1 : 0;
                case NULL:
                    return 0;
                case NUMBER:
                    // nextInt accepts only whole values that fit in an int.
                    return in.nextInt();
                case STRING:
                    String value = in.nextString();
                    // "true" and "false" match case-sensitively, so "TRUE" goes on to the numeric
                    // parse and, having no digits, ends as 0.
                    if (value.equals("true")){
                        return 1;
                    }else if (value.equals("false")){
                        return 0;
                    }else{
                        // Plain numeric strings such as "42" parse directly; any failure, overflow
                        // included, falls through to the stripping step below.
                        try {
                            return Integer.parseInt(value);
                        } catch (Exception e) {
                            try {
                                // Every non-digit character is removed before a second parse:
                                // "12px" gives 12, "abc" leaves an empty string and so 0, and
                                // "99999999999" still overflows and gives 0.
                                Pattern p = Pattern.compile("[^0-9]");
                                Matcher m = p.matcher(value);
                                return Integer.parseInt(m.replaceAll("").trim());
                            } catch (NumberFormatException e2) {
                                return 0;
                            }
                        }
                    }
                case BEGIN_ARRAY:
                case END_ARRAY:
                case BEGIN_OBJECT:
                case END_OBJECT:
                // Arrays and objects cannot map to an integer and abort the read.
                default:
                    throw new IllegalStateException("Expected BOOLEAN , NUMBER or STRING but was " + token);
            }
        }
    };


	public String getMyStatisticsMsg() throws HtppApiException, NetworkUnavailableException{
		if(!DeviceUtil.isNetConnect(RentApp.getInstance())){
			throw new NetworkUnavailableException("Network Unavailable."); 
		} 
		String url = baseUrl; 
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
		params.add(new BasicNameValuePair("name", "MobileMessage"));
		params.add(new BasicNameValuePair("method", "getMyStatisticsMsg"));
		User user = RentApp.getInstance().getCurrentUser();
		// Without a current user nothing is sent and null is returned instead of an exception; the
		// connectivity check above has already run by then.
		if(user!=null){
			params.add(new BasicNameValuePair("uid",user.getUid() ));
		}else{
			return null;
		}
		// Common parameters are appended last, after the operation-specific ones.
		addCommonParams(params);
		try {
			String respStr = get(url, params, false);
			return respStr;
		} catch (ParseException e) {
			throw new HtppApiException(e.getMessage(), e);
		} catch (IOException e) {
			throw new HtppApiException(e.getMessage(), e);
		} 
	}
	
	/**
	 * 获取可使用推送数量（该接口不分页）
	 * @throws HtppApiException
	 * @throws NetworkUnavailableException
	 */
	public String getTodayPushNum(String uid) throws HtppApiException, NetworkUnavailableException{
		// The uid comes from the caller rather than from the current user.
		if(!DeviceUtil.isNetConnect(RentApp.getInstance())){
			throw new NetworkUnavailableException("Network Unavailable."); 
		} 
		String url = baseUrl; 
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
		params.add(new BasicNameValuePair("name", "MobilePush"));
		params.add(new BasicNameValuePair("method", "getTodayPushNum"));
		params.add(new BasicNameValuePair("uid",uid ));
		
		addCommonParams(params);
		try {
			String respStr = get(url, params, false);
			return respStr;
		} catch (ParseException e) {
			throw new HtppApiException(e.getMessage(), e);
		} catch (IOException e) {
			throw new HtppApiException(e.getMessage(), e);
		} 
	}
	/**
	 * 获取我的客户数量（该接口不分页）
	 * @throws HtppApiException
	 * @throws NetworkUnavailableException
	 */
	public String getMyCustomerNum(String uid) throws HtppApiException, NetworkUnavailableException{
		// Same parameter layout as getTodayPushNum, with a different method value.
		if(!DeviceUtil.isNetConnect(RentApp.getInstance())){
			throw new NetworkUnavailableException("Network Unavailable."); 
		} 
		String url = baseUrl; 
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
		params.add(new BasicNameValuePair("name", "MobilePush"));
		params.add(new BasicNameValuePair("method", "getMyCustomerNum"));
		params.add(new BasicNameValuePair("uid",uid ));
		
		addCommonParams(params);
		try {
			String respStr = get(url, params, false);
			return respStr;
		} catch (ParseException e) {
			throw new HtppApiException(e.getMessage(), e);
		} catch (IOException e) {
			throw new HtppApiException(e.getMessage(), e);
		} 
	}

    public String getOpenCity() throws HtppApiException, NetworkUnavailableException {
        if(!DeviceUtil.isNetConnect(RentApp.getInstance())){
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        String url = baseUrl;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Sends no uid, only the module, the method and the common parameters.
        params.add(new BasicNameValuePair("name", "MobilePublic"));
        params.add(new BasicNameValuePair("method", "getOpenCity"));
        addCommonParams(params);
        try {
            String respStr = get(url, params, false);
            return respStr;
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
    }
	/**
	 * 获取推送帖子列表
	 * @throws HtppApiException 
	 * @throws NetworkUnavailableException 
	 */
	public String getRecommendList() throws HtppApiException, NetworkUnavailableException{
		if(!DeviceUtil.isNetConnect(RentApp.getInstance())){
			throw new NetworkUnavailableException("Network Unavailable."); 
		} 
		String url = baseUrl;
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
		params.add(new BasicNameValuePair("name", "MobilePush"));
		params.add(new BasicNameValuePair("method", "getMyPush"));
		// Requires a logged-in user. If getCurrentUser() returns null, this throws
		// NullPointerException.
		params.add(new BasicNameValuePair("uid",RentApp.getInstance().getCurrentUser().getUid() ));
		addCommonParams(params);
		try {
			String respStr = get(url, params, false);
			return respStr;
		} catch (ParseException e) {
			throw new HtppApiException(e.getMessage(), e);
		} catch (IOException e) {
			throw new HtppApiException(e.getMessage(), e);
		} 
	}

    public String getTax(float averprice,float buildarea,int transferyear,int firstbuy) throws HtppApiException, NetworkUnavailableException{
        if(!DeviceUtil.isNetConnect(RentApp.getInstance())){
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        String url = baseUrl;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePublic"));
        params.add(new BasicNameValuePair("method", "getTaxCalculate"));
        // Floats are sent in Java's string form: 85.5f becomes "85.5", but a value of 10000000 or
        // more switches to exponent form, e.g. "1.0E7".
        params.add(new BasicNameValuePair("averprice",averprice+"" ));
        params.add(new BasicNameValuePair("buildarea",buildarea+"" ));
        params.add(new BasicNameValuePair("transferyear", transferyear+""));
        params.add(new BasicNameValuePair("firstbuy", firstbuy+""));
        addCommonParams(params);
        try {
            String respStr = get(url, params, false);
            return respStr;
        } catch (ParseException e) {
            throw new HtppApiException(e.getMessage(), e);
        } catch (IOException e) {
            throw new HtppApiException(e.getMessage(), e);
        }
    }

	/**
	 * 获取我的客户列表
	 * @throws HtppApiException
	 * @throws NetworkUnavailableException
	 */
	public String getCustomersList(int page) throws HtppApiException, NetworkUnavailableException {
		// Always paged, through the five-argument getRespList.
		return getRespList(page,"MobilePush","getMyCustomer","获取我的客户列表",true);
	}

	/**
	 * 请求列表数据，needParam 为 true 时附加分页参数
	 * 
	 * @throws NetworkUnavailableException
	 * @throws HtppApiException
	 */
	public String getRespList(int page, String param, String method,
			String methodNote, boolean needParam) throws HtppApiException,
			NetworkUnavailableException {
		// Starts from a fresh list, so each call sends only its own parameters.
		return getRespList(page, param, method, methodNote, needParam, new ArrayList<NameValuePair>());
	}

	/**
	 * Appends name, method, uid, optional paging and the common parameters to the caller's list,
	 * so a list reused across calls keeps earlier entries and sends them again. The uid is read
	 * from the current user, which must be non-null.
	 */
	public String getRespList(int page, String param, String method,
			String methodNote, boolean needParam,List<NameValuePair> params)	throws HtppApiException,
			NetworkUnavailableException {
		if(!DeviceUtil.isNetConnect(RentApp.getInstance())){
			throw new NetworkUnavailableException("Network Unavailable."); 
		}  
		String url = baseUrl;
		params.add(new BasicNameValuePair("name", param));
		params.add(new BasicNameValuePair("method", method));
		params.add(new BasicNameValuePair("uid",RentApp.getInstance().getCurrentUser().getUid() ));
		// needParam adds the page number and a fixed page size of 20.
		if (needParam) {
			params.add(new BasicNameValuePair("page", page + ""));
			params.add(new BasicNameValuePair("pagesize", "20"));
		}
		addCommonParams(params);
		try {
			String respStr = get(url, params, false); 
			return respStr;
		} catch (ParseException e) {
			throw new HtppApiException(e.getMessage(), e);
		} catch (IOException e) {
			throw new HtppApiException(e.getMessage(), e);
		} 
	}
	/**
	 * 获取 专家独家列表
	 * @throws HtppApiException
	 * @throws NetworkUnavailableException
	 */
    public String getCellExpertList(int page)throws HtppApiException, NetworkUnavailableException {
		// Always paged at 20 per page and sent with type "detail"; the uid is read from the
		// current user, which must be non-null.
		if(!DeviceUtil.isNetConnect(RentApp.getInstance())){
			throw new NetworkUnavailableException("Network Unavailable."); 
		} 
		String url = baseUrl;

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("name", "MobileBlockBid"));
		params.add(new BasicNameValuePair("method", "getMyBidHistory"));
		params.add(new BasicNameValuePair("uid",RentApp.getInstance().getCurrentUser().getUid() ));
		params.add(new BasicNameValuePair("type", "detail"));
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("pagesize", "20"));
		addCommonParams(params);
		try {
			String respStr = get(url, params, false);
			return respStr;
		} catch (ParseException e) {
			throw new HtppApiException(e.getMessage(), e);
		} catch (IOException e) {
			throw new HtppApiException(e.getMessage(), e);
		}
	}

}
