/*
 * Client for the rental app's backend. Each public method builds the request fields for one remote
 * operation, appends the shared city, key, version, device and session fields, and hands the
 * exchange to helpers inherited from HttpAPIAdapter. Fields are usually a list of name/value
 * pairs, sometimes a multipart entity with a compressed image, or a map for the invite service.
 * Most calls go to baseUrl, where the "name" and "method" pairs pick the remote handler; a few go
 * to other hosts and send only "method". City, current user and cache service come from the
 * RentApp singleton. Two local caches exist: a day-scoped string cache used by getBaseConfigInfo,
 * and a PojoCacheDao row used by getLoanRate.
 */
package com.jalrarix.rent.net.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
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
import com.jalrarix.rent.config.ApiService;
import com.jalrarix.rent.data.db.PojoCacheDao;
import com.jalrarix.rent.data.db.pojo.TaxConfig;
import com.jalrarix.rent.data.db.pojo.TaxNewResult;
import com.jalrarix.rent.data.db.pojo.TaxSecondResult;
import com.jalrarix.rent.net.model.Community;
import com.jalrarix.rent.net.model.CommunityModel;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.net.model.CustomerInfo;
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.net.model.InviteResultInfo;
import com.jalrarix.rent.net.model.LoanRate;
import com.jalrarix.rent.net.model.NewsModel;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.rent.net.model.ReqHouseList;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.util.Logger;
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
 * Gets its transport from HttpAPIAdapter, including the get/post helpers, setEncode and the
 * CHARENCODE charset name. This class only chooses endpoints, assembles fields and turns some
 * responses into model objects.
 */
public class HttpApi extends HttpAPIAdapter
{

    public static final String CLIENT_SRC = "zsb";
    /**
     * Sent as api_key by both addCommonParams overloads and by userLogin, which writes its fields
     * by hand.
     */
    private static final String API_KEY = "android";

    /**
     * Default endpoint for almost every method here. The path stays the same and the remote
     * operation is chosen by the "name" and "method" fields. It is not final, so same-package code
     * can change it for later calls on this instance.
     */
    String baseUrl = "http://mapi.rentapp.example/zsb/v1.0/esf/";
    /**
     * Used only by getNewVersion, which sends a single app field and no common parameters.
     */
    String versionUrl = "https://app.rentapp.example/ver.php";
    /**
     * Used only by getInviteInfo, whose fields are signed in addInviteCommonParams rather than
     * given the common parameters.
     */
    private String inviteUrl = "http://score.m.rentapp.example/index.php";
    /**
     * Application context taken in the constructor. Only getMessage and getNoticeDetail use it for
     * their connectivity check; the payment and bid methods pass RentApp.getInstance() to
     * DeviceUtil instead.
     */
    private Context context;
    /**
     * Passed as the last argument to every inherited helper overload that takes one. Because it is
     * final and false, those calls always receive false.
     */
    private final boolean checkParm = false;

    /**
     * Appends the five fields that most requests carry: city, api_key, version, deviceid and
     * scode. Callers add their own fields first and call this last, so the shared fields always
     * follow the method-specific ones in the list. The values are read from RentApp when each
     * request is built, so a city change or a logout affects the next request without rebuilding
     * this client.
     */
    protected static void addCommonParams(List<NameValuePair> params)
    {
        params.add(new BasicNameValuePair("city", RentApp.getInstance().getCity()));
        params.add(new BasicNameValuePair("api_key", API_KEY));
        params.add(new BasicNameValuePair("version", RentApp.getInstance().getVersion()));
        params.add(new BasicNameValuePair("deviceid", RentApp.getInstance().getDeviceIdString()));
        // With no logged-in user, scode is sent as an empty string rather than left out, so the
        // server always receives the key.
        params.add(new BasicNameValuePair("scode",
            (RentApp.getInstance().getCurrentUser() == null ? "" : RentApp.getInstance().getCurrentUser().getScode())));
    }

    /**
     * Decides whether a cached entry's timestamp is still fresh. The stored text is parsed as
     * yyyy-MM-dd, which gives local midnight of that day, and the entry counts as fresh while less
     * than 86,400,000 ms have passed since then. Example: an entry stamped with today's date is
     * fresh at 15:00 (15 h old) but stale at 01:00 the next day (25 h old). So freshness runs to
     * the next midnight, not a rolling 24 hours from the write.
     */
    private boolean isUserCache(String lastTime)
    {

        // "".endsWith(x) is true only when x is empty, so this rejects null and empty timestamps,
        // which means no time was ever stored for the key.
        if (lastTime == null || "".endsWith(lastTime))
        {
            return false;
        }
        try
        {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date d = df.parse(lastTime);
            long a = new Date().getTime();
            long b = d.getTime();
            // The difference is negative when the stored day is in the future. That still passes
            // the check below, so a future-dated stamp counts as fresh.
            long t = a - b;
            if (t < 24 * 60 * 60 * 1000)
                return true;
        }
        catch (Exception ex)
        {
            // A timestamp that cannot be parsed is logged and treated as stale, which makes
            // getCacheResult report a miss.
            CorePreferences.ERROR(ex);
        }
        return false;
    }

    /**
     * Turns a JSON array string into a list of model objects. The object argument is used only for
     * its runtime class: each array element is passed to ReflectUtil.copy with that class to build
     * a new instance, and the argument itself is never filled. When JsonUtil returns no array, an
     * empty list comes back rather than null. Any failure, including an element that is not a JSON
     * object, is wrapped in HttpParseException. This two-argument overload only parses text; the
     * four-argument getWithList called elsewhere is the inherited network helper.
     */
    public <T> List<T> getWithList(String listJson, T object) throws HttpParseException
    {
        try
        {

            List<T> list = new ArrayList<T>();

            JsonArray json_list = JsonUtil.getJsonArray(listJson);
            if (null != json_list)
            {
                for (int i = 0; i < json_list.size(); i++)
                {
                    // The cast is unchecked. Correct typing depends on ReflectUtil.copy returning
                    // an instance of object.getClass().
                    list.add((T) ReflectUtil.copy(object.getClass(), json_list.get(i).getAsJsonObject()));
                }
            }
            return list;
        }
        catch (Exception e)
        {
            throw new HttpParseException("getWithList occurs exception", e);
        }
    }

    /**
     * Passes the application instance to the adapter and keeps it for the connectivity checks in
     * getMessage and getNoticeDetail. RentApp.getInstance() must already be set when the client is
     * built.
     */
    public HttpApi()
    {
        super(RentApp.getInstance());
        context = RentApp.getInstance();
    }

    /**
     * Supplies the adapter's connect-timeout hook with a fixed value of 25000.
     */
    @Override
    public int setConnectTimeOut()
    {
        return 25000;
    }

    /**
     * The inherited core version check is disabled here; callers must use getNewVersion, which
     * returns this app's own VersionInfo model.
     */
    @Override
    public VersionInfo getAppNewVersion()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Asks the version endpoint with app=rent and maps the reply into the rent VersionInfo model.
     * Every exception is logged and swallowed, so null means either a failed request or no result,
     * and callers cannot tell the two apart.
     */
    public com.jalrarix.rent.net.model.VersionInfo getNewVersion()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app", "rent"));
        com.jalrarix.rent.net.model.VersionInfo result = null;
        try
        {
            result =
                getWithObject(versionUrl, params, new com.jalrarix.rent.net.model.VersionInfo(), checkParm);

        }
        catch (Exception ex)
        {
            CorePreferences.ERROR(ex);
        }
        return result;
    }

    /**
     * Returns the cached response text for an operation key, or an empty string when the entry's
     * stamp is missing or stale. The value and its stamp live under two parallel keys scoped by
     * the current city, so switching city reads a separate entry. For example, key
     * GetHousebaseinfo in city X uses apikey_X_GetHousebaseinfo and
     * apikey_last_time_X_GetHousebaseinfo.
     */
    private String getCacheResult(String key)
    {
        String result =
            RentApp.getInstance().getCacheService().getCache("apikey_" + RentApp.getInstance().getCity() + "_" + key);
        String cacehTimeKey = "apikey_last_time_" + RentApp.getInstance().getCity() + "_" + key;
        if (!isUserCache(RentApp.getInstance().getCacheService().getCache(cacehTimeKey)))
        {
            // A stale or unstamped entry is reported as empty, so callers test only
            // TextUtils.isEmpty and treat the result as a miss.
            result = "";
        }
        return result;
    }

    /**
     * Stores a response and stamps it with TimeUtil.toDate(). The stamp is later parsed with
     * yyyy-MM-dd in isUserCache, so both must use the same format or every read will look stale.
     * The value is written before the stamp.
     */
    private void setCacheResult(String key, String result)
    {
        RentApp.getInstance().getCacheService()
            .addCache("apikey_" + RentApp.getInstance().getCity() + "_" + key, result);
        // The stamp key must match the one built in getCacheResult character for character,
        // including the city part.
        RentApp.getInstance()
            .getCacheService()
            .addCache("apikey_last_time_" + RentApp.getInstance().getCity() + "_" + key, TimeUtil.toDate());
    }

    /**
     * Multipart version of the shared fields, used by the upload methods. Each value is a
     * StringBody in the adapter's CHARENCODE charset. The five fields and the empty-scode rule
     * match the list overload, though here deviceid comes first.
     */
    private void addCommonParams(MultipartEntity entity) throws UnsupportedEncodingException
    {
        entity.addPart("deviceid",
            new StringBody(RentApp.getInstance().getDeviceIdString(), Charset.forName(CHARENCODE)));
        entity.addPart("city", new StringBody(RentApp.getInstance().getCity(), Charset.forName(CHARENCODE)));
        entity.addPart("api_key", new StringBody(API_KEY, Charset.forName(CHARENCODE)));
        entity.addPart("version",
            new StringBody(RentApp.getInstance().getVersion(), Charset.forName(CHARENCODE)));
        // As in the list overload, a missing user gives an empty scode instead of leaving the part
        // out.
        entity.addPart("scode", new StringBody(RentApp.getInstance().getCurrentUser() == null ? "" : RentApp
                .getInstance()
                .getCurrentUser()
                .getScode(), Charset.forName(CHARENCODE)));
    }

    /**
     * Logs in by posting credentials to baseUrl. It does not call addCommonParams: the city is the
     * caller's argument rather than the app's current city, and scode is always empty because no
     * session is assumed yet.
     */
    public CommonResultInfo userLogin(String username, String password, String city)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Login goes to the MobileUser handler, not the MobileHouse handler that most house
        // operations use.
        params.add(new BasicNameValuePair("name", "MobileUser"));
        params.add(new BasicNameValuePair("method", "login"));
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("api_key", API_KEY));
        params.add(new BasicNameValuePair("version", RentApp.getInstance().getVersion()));
        params.add(new BasicNameValuePair("deviceid", RentApp.getInstance().getDeviceIdString()));
        params.add(new BasicNameValuePair("scode", ""));
        // POST keeps the password out of the query string. The helper maps the reply into the
        // fresh CommonResultInfo given as the target.
        return postWithObject(baseUrl, params, new CommonResultInfo());
    }

    /**
     * Asks the server which city a coordinate belongs to, using the dotted method name style of
     * the separate host.
     */
    public CommonResultInfo getCoordConvertCity(double lat, double lng) throws HtppApiException, NetworkUnavailableException, HttpParseException {
        List<NameValuePair> params= new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method","user.coordConverttoCity"));
        // Concatenation uses Double.toString, so 39.9 is sent as "39.9", but very small or large
        // values take exponent form, for example 1.0E-4.
        params.add(new BasicNameValuePair("lat","" + lat));
        params.add(new BasicNameValuePair("lng","" + lng));
        addCommonParams(params);
        // Goes to a different host than baseUrl and sends no name field; only the method field
        // selects the operation there.
        return getWithObject("http://mtapi.rentapp.example",params,new CommonResultInfo(),checkParm);
    }

    /**
     * 根据关键字获取小区列表
     * 
     * @param keyword 关键字
     * @return
     * @throws HtppApiException
     * @throws NetworkUnavailableException
     * @throws HttpParseException
     */
    public List<CommunityModel> getBlockListBykeyword(String keyword)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        // Searches blocks by keyword. The inherited four-argument getWithList fetches the response
        // and maps it into CommunityModel instances, and the empty CommunityModel only names the
        // element type.
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "GetBlockListBykeyword"));
        params.add(new BasicNameValuePair("keyword", keyword));
        addCommonParams(params);
        // The keyword is passed as given; an empty or null keyword is not filtered out here.
        return getWithList(baseUrl, params, new CommunityModel(), checkParm);
    }

    /**
     * Posts a new listing built from a House. Requires a logged-in user, because getCurrentUser()
     * is dereferenced without a null check. The fields sent depend on the listing type, whether
     * rooms are set and which picture lists are present. Only fields that pass those checks are
     * added, so the server must accept their absence.
     */
    public CommonResultInfo publishHouse(House house)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "PublishHouse"));
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        // Throws NullPointerException when nobody is logged in; callers have to check the session
        // first.
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", house.getApp()));
        params.add(new BasicNameValuePair("blockshowname", house.getBlockshowname()));
        params.add(new BasicNameValuePair("address", house.getAddress()));
        params.add(new BasicNameValuePair("price", house.getPrice() + ""));
        params.add(new BasicNameValuePair("infotype", house.getInfotype() + "")); // 居室或商铺
        params.add(new BasicNameValuePair("housekind", house.getHousekind()));// 住宅或写字
        // "sell" listings send the sale price fields, the property right and an optional feature.
        // Every other app value is handled as a rental and sends priceunit, renttype and payment
        // instead. A null app also takes the rental branch, because the comparison is on the
        // literal.
        if ("sell".equals(house.getApp()))
        {// 二手房不能封装priceunit
            params.add(new BasicNameValuePair("priceterm", house.getPriceterm() + ""));// 售价类型
            params.add(new BasicNameValuePair("pricetype", house.getPricetype() + ""));// 售价税费
            params.add(new BasicNameValuePair("taxonlytype", house.getTaxonlytype() + ""));// 售价整体
            params.add(new BasicNameValuePair("mright", house.getMright()));// 产权性质
            if (house.getFeature() != null)
            {
                params.add(new BasicNameValuePair("feature", house.getFeature()));// 房源特色
            }
        }
        else
        {
            // priceunit is passed as is, so a null unit becomes a pair with a null value.
            params.add(new BasicNameValuePair("priceunit", house.getPriceunit()));
            params.add(new BasicNameValuePair("renttype", house.getRenttype() + ""));
            params.add(new BasicNameValuePair("payment", house.getPayment() + ""));
        }
        params.add(new BasicNameValuePair("buildarea", house.getBuildarea() + ""));
        // A room count of 0 leaves out room, hall and toilet together, so a layout without rooms
        // sends none of the three even if hall or toilet is set.
        if (house.getRoom() != 0)
        {
            params.add(new BasicNameValuePair("room", house.getRoom() + ""));
            params.add(new BasicNameValuePair("hall", house.getHall() + ""));
            params.add(new BasicNameValuePair("toilet", house.getToilet() + ""));
        }
        params.add(new BasicNameValuePair("lctype", house.getLctype() + ""));// 梯户比
        params.add(new BasicNameValuePair("subfloor", house.getSubfloor() + ""));// 地下楼层
        params.add(new BasicNameValuePair("floor", house.getFloor() + ""));
        params.add(new BasicNameValuePair("totalfloor", house.getTotalfloor() + ""));
        params.add(new BasicNameValuePair("forward", house.getForward()));
        params.add(new BasicNameValuePair("fitment", house.getFitment()));
        params.add(new BasicNameValuePair("buildyear", house.getBuildyear() + ""));
        // pic1 is sent only when non-empty, while remark below is always sent, even as null.
        if (!TextUtils.isEmpty(house.getPic1()))
            params.add(new BasicNameValuePair("pic1", house.getPic1()));
        params.add(new BasicNameValuePair("remark", house.getRemark()));
        // Status 1 is sent on publish only; modifyHouse leaves the status unchanged.
        params.add(new BasicNameValuePair("esta", "1"));

        // --室内照片
        if (house.getIndoor_pic() != null && !house.getIndoor_pic().isEmpty())
        {
            params.add(new BasicNameValuePair("indoor_pic", House.getPicString(house.getIndoor_pic())));
        }

        if (house.getLocation_pic() != null && !house.getLocation_pic().isEmpty())
        {
            params.add(new BasicNameValuePair("location_pic", House.getPicString(house.getLocation_pic())));
        }

        if (house.getLayout_pic() != null && !house.getLayout_pic().isEmpty())
        {
            params.add(new BasicNameValuePair("layout_pic", House.getPicString(house.getLayout_pic())));
        }

        // The panorama list uses its own joiner, getPic360String, and sets is360=1 only with three
        // or more panorama pictures. For example, two pictures send pic_360 without is360, while
        // three or more send both.
        if (house.getPic_360() != null && !house.getPic_360().isEmpty())
        {
            params.add(new BasicNameValuePair("pic_360", House.getPic360String(house.getPic_360())));
            if (house.getPic_360().size() >= 3)
            {
                params.add(new BasicNameValuePair("is360", "1"));
            }
        }

        // The shared fields go last, after every listing field.
        addCommonParams(params);
        return postWithObject(baseUrl, params, new CommonResultInfo());
    }

    /**
     * Fetches several users by one id string, sent unchanged in u_ids. Like the dotted-method
     * calls, it sends no name field.
     */
    public CommonResultInfo getUserInfoList(String uids)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "user.getUserInfo"));
        params.add(new BasicNameValuePair("u_ids", uids));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Fetches the logged-in user's own profile from the MobileHouse handler and needs a session
     * for the uid.
     */
    public CommonResultInfo getUserInfo()
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "getUserInfo"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Updates an existing listing. It sends the same fields, in the same order and with the same
     * conditions, as publishHouse, plus the listing's rowid and without esta, so the listing's
     * status is not changed. Any change to the publish field rules likely needs the same change
     * here to keep both requests consistent.
     */
    public CommonResultInfo modifyHouse(House house)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "ModifyHouse"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", house.getApp()));
        // rowid comes from house.getId(), so the House must have been loaded from the server, not
        // newly built.
        params.add(new BasicNameValuePair("rowid", house.getId()));
        params.add(new BasicNameValuePair("blockshowname", house.getBlockshowname()));
        params.add(new BasicNameValuePair("address", house.getAddress()));
        params.add(new BasicNameValuePair("price", house.getPrice() + ""));
        params.add(new BasicNameValuePair("infotype", house.getInfotype() + "")); // 居室或商铺
        params.add(new BasicNameValuePair("housekind", house.getHousekind()));// 住宅或写字
        if ("sell".equals(house.getApp()))
        {// 二手房不能封装priceunit
            params.add(new BasicNameValuePair("priceterm", house.getPriceterm() + ""));// 售价类型
            params.add(new BasicNameValuePair("pricetype", house.getPricetype() + ""));// 售价税费
            params.add(new BasicNameValuePair("taxonlytype", house.getTaxonlytype() + ""));// 售价整体
            params.add(new BasicNameValuePair("mright", house.getMright()));// 产权性质
            if (house.getFeature() != null)
            {
                params.add(new BasicNameValuePair("feature", house.getFeature()));// 房源特色
            }
        }
        else
        {
            params.add(new BasicNameValuePair("priceunit", house.getPriceunit()));
            params.add(new BasicNameValuePair("renttype", house.getRenttype() + ""));
            params.add(new BasicNameValuePair("payment", house.getPayment() + ""));
        }
        params.add(new BasicNameValuePair("buildarea", house.getBuildarea() + ""));
        if (house.getRoom() != 0)
        {
            params.add(new BasicNameValuePair("room", house.getRoom() + ""));
            params.add(new BasicNameValuePair("hall", house.getHall() + ""));
            params.add(new BasicNameValuePair("toilet", house.getToilet() + ""));
        }
        params.add(new BasicNameValuePair("lctype", house.getLctype() + ""));// 梯户比
        params.add(new BasicNameValuePair("subfloor", house.getSubfloor() + ""));// 地下楼层
        params.add(new BasicNameValuePair("floor", house.getFloor() + ""));
        params.add(new BasicNameValuePair("totalfloor", house.getTotalfloor() + ""));
        params.add(new BasicNameValuePair("forward", house.getForward()));
        params.add(new BasicNameValuePair("fitment", house.getFitment()));
        params.add(new BasicNameValuePair("buildyear", house.getBuildyear() + ""));
        if (!TextUtils.isEmpty(house.getPic1()))
            params.add(new BasicNameValuePair("pic1", house.getPic1()));
        // No esta pair follows remark here, unlike publishHouse.
        params.add(new BasicNameValuePair("remark", house.getRemark()));

        // --室内照片
        if (house.getIndoor_pic() != null && !house.getIndoor_pic().isEmpty())
        {
            params.add(new BasicNameValuePair("indoor_pic", House.getPicString(house.getIndoor_pic())));
        }

        if (house.getLocation_pic() != null && !house.getLocation_pic().isEmpty())
        {
            params.add(new BasicNameValuePair("location_pic", House.getPicString(house.getLocation_pic())));
        }

        if (house.getLayout_pic() != null && !house.getLayout_pic().isEmpty())
        {
            params.add(new BasicNameValuePair("layout_pic", House.getPicString(house.getLayout_pic())));
        }

        if (house.getPic_360() != null && !house.getPic_360().isEmpty())
        {
            params.add(new BasicNameValuePair("pic_360", House.getPic360String(house.getPic_360())));
            if (house.getPic_360().size() >= 3)
            {
                params.add(new BasicNameValuePair("is360", "1"));
            }
        }

        addCommonParams(params);
        return postWithObject(baseUrl, params, new CommonResultInfo());
    }

    /**
     * 获取房源模板
     * 
     * @param app 房源类型
     * @return
     * @throws HtppApiException
     * @throws NetworkUnavailableException
     * @throws HttpParseException
     */
    public CommonResultInfo getHouseTemplates(String app)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        // The app argument picks the listing type whose saved templates are returned for the
        // logged-in user.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "getMyTemplate"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", app));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Fetches the logged-in user's statistics through the getMyStatistics method.
     */
    public CommonResultInfo getOverView()
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "getMyStatistics"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Returns the raw response text, not a mapped object. The handler name comes from
     * ApiService.MobilePushName rather than a literal, unlike getMyPushCustomers, which writes
     * "MobilePush".
     */
    public String getMyPushCount()
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", ApiService.MobilePushName));
        params.add(new BasicNameValuePair("method", "getMyPushCount"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        // This two-argument getWithString overload takes no flag, unlike the three-argument form
        // used elsewhere.
        return getWithString(baseUrl, params);
    }

    /**
     * 上传图片
     * 
     * @param filepath
     * @return
     * @throws HtppApiException
     * @throws NetworkUnavailableException
     * @throws HttpParseException
     */
    public CommonResultInfo uploadPic(String filepath)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        // Uploads one house photo as multipart. The source file is first compressed into the app's
        // upload cache directory, and the compressed copy, not the original, is sent under the
        // housepic part.
        CommonResultInfo result = null;
        MultipartEntity entity = null;
        try
        {
            entity = new MultipartEntity();

            entity.addPart("name", new StringBody("MobileHouse", Charset.forName(CHARENCODE)));
            entity.addPart("method", new StringBody("UploadHousePic", Charset.forName(CHARENCODE)));
            // fname here is a plain string naming the file part, housepic; uploadCertify uses
            // fname for the file itself.
            entity.addPart("fname", new StringBody("housepic", Charset.forName(CHARENCODE)));
            File cacheFile = DirUtils.getDiskCacheDir(RentApp.getInstance(), "upload");
            // The builder gets upload as cache dir, length bounds 1600 and 1000, and priority
            // SIZE; uploadPic360 uses the same bounds with QUALITY instead.
            ImageZip zip =
                ImageZip.getBuild().setCacheDir(cacheFile).setMaxLength(1600).setMinLength(1000)
                    .setPriority(ImageZip.Priority.SIZE).build();
            // zipImage returns the path of the file to send; that path, not filepath, goes into
            // the FileBody.
            String targetImgPath = zip.zipImage(filepath);
            entity.addPart("housepic", new FileBody(new File(targetImgPath)));

            addCommonParams(entity);
        }
        catch (UnsupportedEncodingException e)
        {
            // An unsupported charset name surfaces to callers as HtppApiException.
            throw new HtppApiException(e);
        }
        catch (FileNotFoundException e)
        {
            // A missing or unreadable file also becomes HtppApiException, carrying the original
            // message.
            throw new HtppApiException(e.getMessage(), e);
        }

        // Runs only after the entity is fully built, since each failure above leaves by throwing.
        result = postWithObject(baseUrl, entity, new CommonResultInfo());
        return result;
    }

    /**
     * Panorama upload. It matches uploadPic except for the extra pic_upload_type=360 part and
     * QUALITY priority in compression, so panoramas keep more detail at the same length bounds.
     */
    public CommonResultInfo uploadPic360(String filepath)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        CommonResultInfo result = null;
        MultipartEntity entity = null;
        try
        {
            entity = new MultipartEntity();

            entity.addPart("name", new StringBody("MobileHouse", Charset.forName(CHARENCODE)));
            entity.addPart("method", new StringBody("UploadHousePic", Charset.forName(CHARENCODE)));
            entity.addPart("fname", new StringBody("housepic", Charset.forName(CHARENCODE)));
            entity.addPart("pic_upload_type", new StringBody("360", Charset.forName(CHARENCODE)));
            File cacheFile = DirUtils.getDiskCacheDir(RentApp.getInstance(), "upload");
            ImageZip zip =
                ImageZip.getBuild().setCacheDir(cacheFile).setMaxLength(1600).setMinLength(1000)
                    .setPriority(ImageZip.Priority.QUALITY).build();
            String targetImgPath = zip.zipImage(filepath);
            entity.addPart("housepic", new FileBody(new File(targetImgPath)));

            addCommonParams(entity);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new HtppApiException(e);
        }
        catch (FileNotFoundException e)
        {
            throw new HtppApiException(e.getMessage(), e);
        }

        result = postWithObject(baseUrl, entity, new CommonResultInfo());
        return result;
    }

    /**
     * Uploads a certification image for the logged-in user under the MobileUser handler. The file
     * is sent without compression, and code is sent as the app field.
     */
    public CommonResultInfo uploadCertify(String filepath, String code)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        CommonResultInfo result = null;
        MultipartEntity entity = null;
        try
        {
            entity = new MultipartEntity();

            entity.addPart("name", new StringBody("MobileUser", Charset.forName(CHARENCODE)));
            entity.addPart("method", new StringBody("UploadUserCardPic", Charset.forName(CHARENCODE)));
            entity.addPart("uid",
                new StringBody(RentApp.getInstance().getCurrentUser().getUid(), Charset.forName(CHARENCODE)));
            entity.addPart("app", new StringBody(code, Charset.forName(CHARENCODE)));
            // Here the file part itself is named fname, unlike the house-photo uploads.
            entity.addPart("fname", new FileBody(new File(filepath)));

            addCommonParams(entity);
        }
        catch (UnsupportedEncodingException e)
        {
            // Only the charset failure is caught here. Any other failure building the entity, such
            // as no logged-in user when reading the uid, propagates as is.
            throw new HtppApiException(e);
        }
        result = postWithObject(baseUrl, entity, new CommonResultInfo());
        return result;
    }

    /**
     * Posts a new block record from the Community fields. It needs no uid, so it works without a
     * session as long as the shared fields can be built.
     */
    public CommonResultInfo addCommunity(Community community)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "addBlock"));
        params.add(new BasicNameValuePair("blockname", community.getBlockname()));
        params.add(new BasicNameValuePair("district", community.getDistrict()));
        params.add(new BasicNameValuePair("streetid", community.getStreetid()));
        params.add(new BasicNameValuePair("address", community.getAddress()));

        addCommonParams(params);
        return postWithObject(baseUrl, params, new CommonResultInfo());
    }

    /**
     * Fetches the refresh status for a uid and maps the data field into a RefreshInfo. It returns
     * null when the reply has no data or when that data cannot be mapped.
     */
    public RefreshInfo getRefreshInfo(String uid)
            throws HtppApiException, NetworkUnavailableException, HttpParseException

    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "getRefreshStatusByUid"));
        params.add(new BasicNameValuePair("uid", uid));
        addCommonParams(params);
        // The reply is first mapped into a CommonResultInfo whose data field holds the nested JSON
        // text parsed below.
        CommonResultInfo commonResult = getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
        RefreshInfo result = null;
        if (!TextUtils.isEmpty(commonResult.getData()))
        {
            try
            {
                // Reflection, JSON parse and illegal-state failures are printed and leave the
                // result null; any other exception type propagates to the caller.
                result =
                    (RefreshInfo) ReflectUtil.copy(RefreshInfo.class,
                        JsonUtil.getJsonObject(commonResult.getData()));
            }
            catch (ReflectException e)
            {
                e.printStackTrace();
            }
            catch(JsonParseException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 广告位，可传入宽和高
     */
    public CommonResultInfo getMobileAds(Integer... wh)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {

        // Fetches ad slots. Width and height are sent only when exactly two values are passed. For
        // example, getMobileAds(720, 300) sends both, while getMobileAds(720) or a call with no
        // arguments sends neither.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        if (wh != null && 2 == wh.length)
        {
            int wid = wh[0];
            int hei = wh[1];
            params.add(new BasicNameValuePair("width", Integer.toString(wid)));
            params.add(new BasicNameValuePair("height", Integer.toString(hei)));
        }
        params.add(new BasicNameValuePair("name", "MobilePublic"));
        params.add(new BasicNameValuePair("method", "getMobileAds"));
        // uid is optional here: without a logged-in user the request still goes out, just without
        // it.
        User user = RentApp.getInstance().getCurrentUser();
        if (user != null)
            params.add(new BasicNameValuePair("uid", user.getUid()));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);

    }

    /**
     * Fetches one page of a user's listings. Paging and the base filters are always sent;
     * isrefresh, keyword, order, desc and tag are added only when non-empty, so clearing a filter
     * means passing an empty string or null.
     */
    public List<House> getHouseList(ReqHouseList reqData, int page, int pageSize)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "GetHouseListByUid"));
        // uid comes from the request object, not the session, so this can query another user's
        // listings.
        params.add(new BasicNameValuePair("uid", reqData.getUid()));
        params.add(new BasicNameValuePair("app", reqData.getApp()));
        params.add(new BasicNameValuePair("esta", reqData.getEsta()));
        params.add(new BasicNameValuePair("page", page + ""));
        params.add(new BasicNameValuePair("pagesize", pageSize + ""));

        if (!TextUtils.isEmpty(reqData.getIsrefresh()))
        {
            params.add(new BasicNameValuePair("isrefresh", reqData.getIsrefresh()));
        }
        if (!TextUtils.isEmpty(reqData.getKeyword()))
        {
            params.add(new BasicNameValuePair("keyword", reqData.getKeyword()));
        }
        if (!TextUtils.isEmpty(reqData.getOrder()))
        {
            params.add(new BasicNameValuePair("order", reqData.getOrder()));
        }
        if (!TextUtils.isEmpty(reqData.getDesc()))
        {
            params.add(new BasicNameValuePair("desc", reqData.getDesc()));
        }

        if (!TextUtils.isEmpty(reqData.getTag()))
        {
            params.add(new BasicNameValuePair("tag", reqData.getTag()));
        }

        addCommonParams(params);
        // The inherited four-argument getWithList maps the reply into House instances; the empty
        // House only sets the element type.
        return getWithList(baseUrl, params, new House(), checkParm);

    }

    /**
     * Fetches the blocks where the user has listings for the given app and status. The reply comes
     * back as an unmapped CommonResultInfo.
     */
    public CommonResultInfo getMyPublishHouseList(ReqHouseList reqData)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "getMyBlockList"));
        params.add(new BasicNameValuePair("uid", reqData.getUid()));
        params.add(new BasicNameValuePair("app", reqData.getApp()));
        params.add(new BasicNameValuePair("esta", reqData.getEsta()));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Refreshes one or more listings by ids. Unlike its neighbours, it turns any failure reading
     * the current user's uid, including no logged-in user, into HtppApiException instead of
     * letting NullPointerException escape.
     */
    public CommonResultInfo refreshHouse(String app, String rowids)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "RefreshHouseByrowids"));
        try
        {
            params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        }
        catch (Exception e)
        {
            throw new HtppApiException(e.getMessage(), e);
        }
        params.add(new BasicNameValuePair("app", app));
        // The id list goes in str_rowids. invalidHouse uses the same key, while activiteHouse and
        // deleteHouse send rowids, so the key depends on the remote method.
        params.add(new BasicNameValuePair("str_rowids", rowids));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Marks listings invalid by ids for the logged-in user; the uid read is not guarded here.
     */
    public CommonResultInfo invalidHouse(String app, String rowids)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "InvalidHouseByrowids"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", app));
        params.add(new BasicNameValuePair("str_rowids", rowids));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Tags a single listing, sent as rowid, for the logged-in user.
     */
    public CommonResultInfo setHouseTag(String app, String rowid)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "setTagHouseByRowid"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", app));
        params.add(new BasicNameValuePair("rowid", rowid));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Removes the tag set by setHouseTag, with the same fields and a different method.
     */
    public CommonResultInfo cancelHouseTag(String app, String rowid)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "cancelTagHouseByRowid"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", app));
        params.add(new BasicNameValuePair("rowid", rowid));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Makes listings valid again; ids go in rowids, not str_rowids.
     */
    public CommonResultInfo activiteHouse(String app, String rowids)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "setvalidHouseByRowids"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", app));
        params.add(new BasicNameValuePair("rowids", rowids));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Deletes listings through delInvalidHouseByRowids; ids go in rowids.
     */
    public CommonResultInfo deleteHouse(String app, String rowids)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "delInvalidHouseByRowids"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", app));
        params.add(new BasicNameValuePair("rowids", rowids));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }
    
    /**
     * Returns the base configuration dictionary, using the city-scoped day cache from
     * getCacheResult. A cache hit skips the network, while a miss fetches, parses and stores the
     * text. Returns null when both the cache and the server give empty text.
     */
    public ConfigDictionary getBaseConfigInfo() throws HtppApiException, NetworkUnavailableException
    {
            String key = "GetHousebaseinfo";
            String result = getCacheResult(key);
            // Despite its name, cache is true on a miss, meaning a network fetch is needed; the
            // later store depends on this flag.
            boolean cache = TextUtils.isEmpty(result);
            if (cache)
            {

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("name", "MobileHouse"));
                params.add(new BasicNameValuePair("method", "GetHousebaseinfo"));
                addCommonParams(params);
                // Uses the three-argument getWithString with the fixed false flag.
                result = getWithString(baseUrl, params, checkParm);
            }
            ConfigDictionary dictonary = null;

            if (!TextUtils.isEmpty(result))
            {
                // The dictionary is built from the text before it is stored. If the
                // ConfigDictionary constructor throws, nothing is cached and the exception
                // propagates.
                dictonary = new ConfigDictionary(result);
                // Only fresh network text is stored. A cache hit is not written again, so its
                // stamp is not extended and the entry still expires at the next midnight.
                if (cache)
                {
                    setCacheResult(key, result);
                }
            }
            return dictonary;
        
    }

    /**
     * Fetches the customers pushed to the logged-in user. It returns null if the mapped reply is
     * null, an empty list when the reply has no data, and otherwise the data array mapped into
     * CustomerInfo by the local getWithList.
     */
    public List<CustomerInfo> getMyPushCustomers()
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePush"));
        params.add(new BasicNameValuePair("method", "getMyPush"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        CommonResultInfo requestresult = null;
        requestresult = getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
        List<CustomerInfo> result = null;
        if (null != requestresult)
        {
            // The empty list is replaced below when data is present, so an empty list means the
            // server answered with no data.
            result = new ArrayList<CustomerInfo>();
            String data = requestresult.getData();
            if (!TextUtils.isEmpty(data))
            {

                // Parse failures arrive as HttpParseException from the local getWithList and are
                // not caught here.
                result = getWithList(data, new CustomerInfo());

            }
        }
        return result;
    }

    /**
     * Paged form of getMyPushCustomers using the getMyCustomer method. It has the same null, empty
     * and parsed outcomes.
     */
    public List<CustomerInfo> getMyCustomers(int page, int pageSize)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePush"));
        params.add(new BasicNameValuePair("method", "getMyCustomer"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("page", page + ""));
        params.add(new BasicNameValuePair("pagesize", pageSize + ""));
        addCommonParams(params);
        CommonResultInfo requestresult = null;
        requestresult = getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
        List<CustomerInfo> result = null;
        if (null != requestresult)
        {
            result = new ArrayList<CustomerInfo>();
            String data = requestresult.getData();

            if (!TextUtils.isEmpty(data))
            {

                result = getWithList(data, new CustomerInfo());

            }
        }
        return result;
    }

    /**
     * Places a bid on a customer record by id for the logged-in user; fcode is passed through
     * unchanged.
     */
    public CommonResultInfo grobCustomer(String id, String fcode)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePush"));
        params.add(new BasicNameValuePair("method", "setBidCustomer"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("fcode", fcode));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Asks the server to connect the logged-in broker by phone to the customer record id, using
     * the given number.
     */
    public CommonResultInfo sendBrokerCallToUser(String id, String telno)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePush"));
        params.add(new BasicNameValuePair("method", "sendBrokerCallToUser"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("telno", telno));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Records the user's intention for a pushed customer; the int is sent as its decimal text, so
     * 2 becomes "2".
     */
    public CommonResultInfo commitCustomerIntention(String pid, int intention)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePush"));
        params.add(new BasicNameValuePair("method", "commitintention"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("pid", pid));
        params.add(new BasicNameValuePair("intention", intention + ""));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Fetches one listing's details as raw text for the caller to parse. Requires a logged-in
     * user.
     */
    public String getHouseDetail(String rowid, String app)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "GetHouseInfoByRowid"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", app));
        params.add(new BasicNameValuePair("rowid", rowid));
        addCommonParams(params);
        String result = getWithString(baseUrl, params, checkParm);

        return result;

    }

    /**
     * Changes the password by posting both the old and new value under user_edit. Requires a
     * logged-in user.
     */
    public CommonResultInfo modifyPassword(String old_password, String new_password)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileUser"));
        params.add(new BasicNameValuePair("method", "user_edit"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("password", old_password));
        params.add(new BasicNameValuePair("newpassword", new_password));
        addCommonParams(params);
        return postWithObject(baseUrl, params, new CommonResultInfo());
    }

    /**
     * Fetches the logged-in user's certification status for one app type.
     */
    public CommonResultInfo getCertificateStatusByUid(String app)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileUser"));
        params.add(new BasicNameValuePair("method", "getCertificateStatusByUid"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", app));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Sends the daily check-in for the given uid, which may differ from the session user.
     */
    public CommonResultInfo getMeiRiQianDao(String uid)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileUser"));
        params.add(new BasicNameValuePair("method", "loginActivity"));
        params.add(new BasicNameValuePair("uid", uid));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Fetches one page of messages as raw text. It checks connectivity itself first, then calls
     * the lower-level get, whose ParseException and IOException are turned into HtppApiException.
     */
    public String getMessage(String uid, String app, int page)
            throws HtppApiException, NetworkUnavailableException
    {
        // An offline device throws NetworkUnavailableException before any fields are built.
        if (!DeviceUtil.isNetConnect(context))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileMessage"));
        params.add(new BasicNameValuePair("method", "GetMesssageListByuid"));
        params.add(new BasicNameValuePair("uid", uid));
        params.add(new BasicNameValuePair("app", app));
        params.add(new BasicNameValuePair("page", page + ""));
        // Page size is fixed at 20, so page n covers items 20·(n−1)+1 to 20·n if the server counts
        // pages from 1.
        params.add(new BasicNameValuePair("pagesize", Integer.toString(20)));
        addCommonParams(params);

        String result;
        try
        {
            result = get(baseUrl, params, checkParm);
        }
        catch (ParseException e)
        {
            // Both transport failures are wrapped with their message, so callers only handle this
            // class's declared exceptions.
            throw new HtppApiException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;

    }

    /**
     * Fetches one message's detail as raw text, with the same connectivity check and exception
     * wrapping as getMessage.
     */
    public String getNoticeDetail(String uid, String messageid)
            throws HtppApiException, NetworkUnavailableException
    {
        if (!DeviceUtil.isNetConnect(context))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileMessage"));
        params.add(new BasicNameValuePair("method", "GetMesssageInfoById"));
        params.add(new BasicNameValuePair("uid", uid));
        // The app field is fixed to system here, whatever the message type.
        params.add(new BasicNameValuePair("app", "system"));
        params.add(new BasicNameValuePair("messageid", messageid));
        addCommonParams(params);

        String result;
        try
        {
            result = get(baseUrl, params, checkParm);
        }
        catch (ParseException e)
        {
            throw new HtppApiException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new HtppApiException(e.getMessage(), e);
        }
        return result;

    }

    /**
     * 获取新消息
     * 
     * @param page
     * @return
     * @throws HtppApiException
     * @throws NetworkUnavailableException
     */
    public String getNewMessage(int page)
            throws HtppApiException, NetworkUnavailableException
    {
        // Fetches the count of new messages as raw text. It relies on the inherited getWithString
        // for connectivity rather than checking itself, and it needs a logged-in user.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The handler name comes from ApiService.MobileMessageName; the other message calls write
        // "MobileMessage" as a literal.
        params.add(new BasicNameValuePair("name", ApiService.MobileMessageName));
        params.add(new BasicNameValuePair("method", "GetMesssageNumByuid"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("app", "system"));
        params.add(new BasicNameValuePair("page", page+""));
        params.add(new BasicNameValuePair("pagesize", Integer.toString(20)));
        addCommonParams(params);

        String result;
        result = getWithString(baseUrl, params);
        return result;
    }

    /**
     * Fetches the order log for a d_id and u_id pair from the separate host, using a dotted method
     * name and no name field.
     */
    public CommonResultInfo sendGrabRequest(String dId, String uId)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "user.getHouseOrderLog"));
        params.add(new BasicNameValuePair("d_id", dId));
        params.add(new BasicNameValuePair("u_id", uId));
        addCommonParams(params);

        return getWithObject("http://mtapi.rentapp.example", params, new CommonResultInfo(), checkParm);
    }

    /**
     * Sends feedback through the dotted user.feedBack method, with no uid and no name field.
     */
    public CommonResultInfo sendFeedback(String feedback, String phoneText)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "user.feedBack"));
        params.add(new BasicNameValuePair("feedBack", feedback));
        addCommonParams(params);
        // phone is the only field added after the shared ones, so here it follows scode in the
        // list.
        params.add(new BasicNameValuePair("phone", phoneText));

        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Overload for a known user: posts to the MobileMessage handler with uid and telno. Note the
     * lower-case feedback key, unlike the feedBack key in the two-argument form.
     */
    public CommonResultInfo sendFeedback(String uid, String feedback, String phoneText)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileMessage"));
        params.add(new BasicNameValuePair("method", "BrokerFeedback"));
        params.add(new BasicNameValuePair("feedback", feedback));
        params.add(new BasicNameValuePair("telno", phoneText));
        params.add(new BasicNameValuePair("uid", uid));
        addCommonParams(params);

        return postWithObject(baseUrl, params, new CommonResultInfo());
    }

    /**
     * Fetches the logged-in user's message statistics.
     */
    public CommonResultInfo GetMyStatisticsMsg()
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileMessage"));
        params.add(new BasicNameValuePair("method", "getMyStatisticsMsg"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);

        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);

    }

    /**
     * Fetches invite details for a phone number from the invite service. It uses a map instead of
     * a pair list and gets its fixed fields and signature from addInviteCommonParams. It sends
     * none of the shared fields from addCommonParams.
     */
    public InviteResultInfo getInviteInfo(String phone)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        InviteResultInfo inviteResult = null;
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "getInviteDetail");
        params.put("phone", phone);
        params.put("app_type", "zsb");
        // Must run after method and phone are in the map, because the signature reads both. Adding
        // or changing either afterwards would send a signature that no longer matches.
        addInviteCommonParams(params);

        inviteResult =
            getWithObject(inviteUrl, params, new InviteResultInfo(), checkParm);

        return inviteResult;
    }

    /**
     * Adds the invite service's fixed fields and a signature. It also sets this client's encoding
     * to UTF-8 through the inherited setEncode, before the request is sent.
     */
    private void addInviteCommonParams(Map<String, String> params)
    {
        this.setEncode("UTF-8");
        params.put("c", "invite");
        params.put("channel", "1");
        // Seconds since the epoch. For example, 1,700,000,000,123 ms becomes "1700000000", and the
        // same value is read back into the signature below.
        params.put("time", (System.currentTimeMillis() / 1000) + "");

        // 签名：盐 + method、channel、phone、time 拼接后取 MD5
        StringBuilder sb = new StringBuilder();
        // The signed text is a fixed salt followed by method, channel, phone and time, in that
        // order and joined with & and =, then hashed with MD5Util. Reordering these appends
        // changes the hash.
        sb.append("YOUR_SIGN_SALT");
        sb.append("method=" + params.get("method") + "&");
        // The channel is written as the literal 1 here and as "1" above. Both places must change
        // together or the signature will not match the sent channel.
        sb.append("channel=" + 1 + "&");
        // A null phone is concatenated as the text "null" in the signature.
        sb.append("phone=" + params.get("phone") + "&");
        sb.append("time=" + params.get("time"));

        // The hash goes in the secret field; the salt itself is never sent as a field.
        params.put("secret", MD5Util.GetMD5Code(sb.toString()));
    }

    /**
     * Fetches a page of the logged-in user's transactions as raw text. It checks connectivity
     * first and then lets the lower-level get's ParseException and IOException reach the caller,
     * since both are declared.
     */
    public String getTranscationList(String page, String type)
            throws HtppApiException, NetworkUnavailableException, HttpParseException, ParseException,
            IOException
    {
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePayment"));
        params.add(new BasicNameValuePair("method", "getMyTransaction"));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("page", page));
        // Page size is fixed at 20 and sent as text.
        params.add(new BasicNameValuePair("pagesize", "20"));
        addCommonParams(params);
        return get(baseUrl, params, checkParm);
    }

    /**
     * Fetches recharge information for the logged-in user as raw text. It has the same
     * connectivity check and exception rules as getTranscationList.
     */
    public String getPayInfo()
            throws HtppApiException, NetworkUnavailableException, HttpParseException, ParseException,
            IOException
    {
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePayment"));
        params.add(new BasicNameValuePair("method", "recharge"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        return get(baseUrl, params, checkParm);
    }

    /**
     * Fetches one transaction's detail by pid and type as raw text.
     */
    public String getTranscationDetail(String pid, String type)
            throws HtppApiException, NetworkUnavailableException, HttpParseException, ParseException,
            IOException
    {
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePayment"));
        params.add(new BasicNameValuePair("method", "getMyTransactionDetail"));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("pid", pid));
        addCommonParams(params);
        return get(baseUrl, params, checkParm);
    }

    /**
     * Creates a payment order by POST and returns the raw reply. It needs a session and a
     * connection.
     */
    public String getOrderInfo(String price, String price_kind, String invoice_content)
            throws HtppApiException, NetworkUnavailableException, HttpParseException, ParseException,
            IOException
    {
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePayment"));
        params.add(new BasicNameValuePair("method", "pay"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("price", price));
        params.add(new BasicNameValuePair("price_kind", price_kind));
        // The invoice field is sent only when invoice_content is non-null; an empty string is
        // still sent.
        if (invoice_content != null)
        {
            params.add(new BasicNameValuePair("invoice", invoice_content));
        }
        addCommonParams(params);
        // The raw post helper is used here, so any transport failure reaches the caller directly.
        return post(baseUrl, params);
    }

    /**
     * Fetches block bid details by bidId as raw text, after checking connectivity.
     */
    public String getCompetitiveInfo(String bidId)
            throws HtppApiException, NetworkUnavailableException, HttpParseException, ParseException,
            IOException
    {
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileBlockBid"));
        params.add(new BasicNameValuePair("method", "getBlockBidInfo"));
        params.add(new BasicNameValuePair("bid_id", bidId));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        return get(baseUrl, params, checkParm);
    }

    /**
     * Submits a block bid score. The two-argument overload uses the MobileBlockBid handler with
     * bid_id; the three-argument one below targets sold-house bids.
     */
    public String competitive(String bidId, String score)
            throws HtppApiException, NetworkUnavailableException, HttpParseException, ParseException,
            IOException
    {
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileBlockBid"));
        params.add(new BasicNameValuePair("method", "setMyBlockBid"));
        params.add(new BasicNameValuePair("bid_id", bidId));
        params.add(new BasicNameValuePair("score", score));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        return get(baseUrl, params, checkParm);
    }

    /**
     * 已售房源竞房
     * 
     * @param type
     * @param houseId
     * @param bid
     * @return
     * @throws HtppApiException
     * @throws NetworkUnavailableException
     * @throws HttpParseException
     * @throws ParseException
     * @throws IOException
     */
    public String getHadedHouseCompetitiveInfo(String type, String houseId, String bid)
            throws HtppApiException, NetworkUnavailableException, HttpParseException, ParseException,
            IOException
    {
        // Fields go out as bid, house_id and type, which is not the parameter order, so check
        // names rather than positions when editing.
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileSellHouseBid"));
        params.add(new BasicNameValuePair("method", "getSellHouseBidInfo"));
        params.add(new BasicNameValuePair("bid", bid));
        params.add(new BasicNameValuePair("house_id", houseId));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        return get(baseUrl, params, checkParm);
    }

    /**
     * 已售房源竞房
     * 
     * @param houseId
     * @param bid
     * @param score
     * @return
     * @throws HtppApiException
     * @throws NetworkUnavailableException
     * @throws HttpParseException
     * @throws ParseException
     * @throws IOException
     */
    public String competitive(String houseId, String bid, String score)
            throws HtppApiException, NetworkUnavailableException, HttpParseException, ParseException,
            IOException
    {
        // Overloads competitive(bidId, score) by arity. The first argument here is the house id,
        // and bid comes second.
        if (!DeviceUtil.isNetConnect(RentApp.getInstance()))
        {
            throw new NetworkUnavailableException("Network Unavailable.");
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileSellHouseBid"));
        params.add(new BasicNameValuePair("method", "setMySellBid"));
        // bid is added before house_id even though the parameters are given as houseId then bid.
        params.add(new BasicNameValuePair("bid", bid));
        params.add(new BasicNameValuePair("house_id", houseId));
        params.add(new BasicNameValuePair("score", score));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        addCommonParams(params);
        return get(baseUrl, params, checkParm);
    }

    /**
     * Returns the loan rate, read from the local PojoCacheDao unless the row is missing or the
     * first vararg is true. Extra varargs after the first are ignored. Whatever rate results is
     * written back under the key LoanRate, so a cached row is saved again on each call.
     */
    public LoanRate getLoanRate(boolean... refresh)
            throws HtppApiException, NetworkUnavailableException
    {
        PojoCacheDao dao = new PojoCacheDao(RentApp.getInstance());
        LoanRate rate = dao.select("LoanRate", LoanRate.class);
        // The remote fetch happens when the cache is empty or a refresh was asked for. For
        // example, getLoanRate(true) always fetches, and getLoanRate() fetches only when nothing
        // is cached.
        if (rate == null || (refresh != null && refresh.length > 0 && refresh[0]))
        {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("method", "newhouse.getLoanRate"));
            String result = getWithString("http://mtapi.rentapp.example/", params, checkParm);
            // Parsed with the Gson instance from SoapService. A failed parse throws Gson's
            // unchecked exception, which this method does not catch.
            rate = SoapService.getGson().fromJson(result, LoanRate.class);
        }
        // A null rate is not written, so a failed refresh leaves any earlier cached row in place.
        if (rate != null)
        {
            dao.insertOrUpdate("LoanRate", rate);
        }
        else
        {
            Log.w("HttpAPI", "................");
        }

        return rate;
    }

    /**
     * Returns the newer loan-rate response as raw text, with no caching. The refresh varargs are
     * accepted but never read.
     */
    public String getLoanRateNew(boolean... refresh)
            throws HtppApiException, NetworkUnavailableException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "newhouse.getLoanRateNew"));
        String result = getWithString("http://mtapi.rentapp.example/", params, checkParm);
        return result;
    }

    /**
     * Registers a push alias for the logged-in user on the separate host. Returns null without any
     * request when no user is logged in.
     */
    public CommonResultInfo registerAlias(String alias)
            throws HtppApiException, HttpParseException, NetworkUnavailableException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "zsb.updateUserInfo"));
        params.add(new BasicNameValuePair("alias", alias));
        // Any other failure reading the user is logged and the request still goes out, just
        // without a username.
        try
        {
            User user = RentApp.getInstance().getCurrentUser();
            if (user == null)
                return null;
            params.add(new BasicNameValuePair("username", user.getImid_str()));
        }
        catch (Exception ex)
        {
            Logger.e(ex);
        }
        // Unlike the other separate-host calls, this one also sends the shared fields.
        addCommonParams(params);
        CommonResultInfo result =
            getWithObject("http://mtapi.rentapp.example/", params, new CommonResultInfo(), checkParm);
        return result;
    }

    /**
     * Sends the push alias as a token to the MobileMessage handler on baseUrl. It has the same
     * null-user and logging behavior as registerAlias, but sends uid instead of username.
     */
    public CommonResultInfo updateToken(String alias)
            throws HtppApiException, HttpParseException, NetworkUnavailableException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "Send_UserToken"));
        params.add(new BasicNameValuePair("name", "MobileMessage"));
        params.add(new BasicNameValuePair("alias", alias));
        try
        {
            User user = RentApp.getInstance().getCurrentUser();
            if (user == null)
                return null;
            params.add(new BasicNameValuePair("uid", user.getUid()));
        }
        catch (Exception ex)
        {
            Logger.e(ex);
        }

        addCommonParams(params);
        CommonResultInfo result = getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
        return result;
    }

    /**
     * Fetches the share log for one listing. The bid argument is sent as rowid, and b_type as its
     * decimal text.
     */
    public CommonResultInfo getShareLogByBid(String bid, int b_type)
            throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "GetShareLogByBid"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("rowid", bid));
        params.add(new BasicNameValuePair("type", b_type + ""));
        addCommonParams(params);
        return getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
    }

    /**
     * Fetches up to six news items. It returns null, an empty list or the parsed list, following
     * the same rules as getMyPushCustomers.
     */
    public List<NewsModel> getNewsList()
            throws HtppApiException, HttpParseException, NetworkUnavailableException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouse"));
        params.add(new BasicNameValuePair("method", "GetNewsInfoForZsbApp"));
        params.add(new BasicNameValuePair("limit", "6"));
        addCommonParams(params);
        CommonResultInfo requestresult = null;
        requestresult = getWithObject(baseUrl, params, new CommonResultInfo(), checkParm);
        List<NewsModel> result = null;
        if (null != requestresult)
        {
            result = new ArrayList<NewsModel>();
            String data = requestresult.getData();
            if (!TextUtils.isEmpty(data))
            {

                result = getWithList(data, new NewsModel());

            }
        }
        return result;
    }
    /**
     * Fetches the tax configuration for the current city and parses it with Gson. It sends only
     * method and city, without the shared fields.
     */
    public TaxConfig getTaxConfig() throws HtppApiException, NetworkUnavailableException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "newnews.shuifeiconfig"));
        params.add(new BasicNameValuePair("city", RentApp.getInstance().getCity()));
        String result = getWithString("http://mtapi.rentapp.example/", params, checkParm);
        // Parse failures surface as Gson's unchecked exception, which the declared exceptions do
        // not include.
        return SoapService.getGson().fromJson(result, TaxConfig.class);
    }
    
    /**
     * Sends a second-hand tax calculation. The fixed method, type and city come first, then every
     * map entry in the map's iteration order. A map key that repeats a fixed one, such as city, is
     * added as a second pair rather than replacing it.
     */
    public TaxSecondResult getTaxCalculateResultSecond(Map<String,String> pairs) throws HtppApiException, NetworkUnavailableException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "newnews.shuifeicalculate"));
        params.add(new BasicNameValuePair("type", "second"));
        params.add(new BasicNameValuePair("city", RentApp.getInstance().getCity()));
        for(String key : pairs.keySet()) {
            params.add(new BasicNameValuePair(key, pairs.get(key)));
        }
        String result = getWithString("http://mtapi.rentapp.example/", params, checkParm);
        return SoapService.getGson().fromJson(result, TaxSecondResult.class);
    }
    
 
    /**
     * Same as getTaxCalculateResultSecond with type newHouse, and the reply parsed into
     * TaxNewResult.
     */
    public TaxNewResult getTaxCalculateResultNew(Map<String,String> pairs) throws HtppApiException, NetworkUnavailableException
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "newnews.shuifeicalculate"));
        params.add(new BasicNameValuePair("type", "newHouse"));
        params.add(new BasicNameValuePair("city", RentApp.getInstance().getCity()));
        for(String key : pairs.keySet()) {
            params.add(new BasicNameValuePair(key, pairs.get(key)));
        }
        String result = getWithString("http://mtapi.rentapp.example/", params, checkParm);
        return SoapService.getGson().fromJson(result, TaxNewResult.class);
    }
    
    /**
     * Posts a listing's key fields to the publish-rule check before publishing. It sends a smaller
     * set than publishHouse, including blockid and averprice, which publishHouse does not send.
     */
    public CommonResultInfo checkHouseValidation(House house) throws HtppApiException, NetworkUnavailableException, HttpParseException
    {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("name", "MobileHouse"));
            params.add(new BasicNameValuePair("method", "checkHousePublishRule"));
            params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
            params.add(new BasicNameValuePair("price", house.getPrice() + ""));
            params.add(new BasicNameValuePair("buildarea", house.getBuildarea() + ""));
            params.add(new BasicNameValuePair("averprice", house.getAverprice() + ""));
            params.add(new BasicNameValuePair("blockid", house.getBlockid()));
            params.add(new BasicNameValuePair("floor",house.getFloor() +""));
            
            params.add(new BasicNameValuePair("forward", house.getForward()));
            params.add(new BasicNameValuePair("room", house.getRoom()+""));
            params.add(new BasicNameValuePair("totalfloor", house.getTotalfloor()+""));
            params.add(new BasicNameValuePair("mright", house.getMright()));
            params.add(new BasicNameValuePair("infotype", house.getInfotype()+""));
            
            addCommonParams(params);
            return postWithObject(baseUrl, params, new CommonResultInfo());
    }
    
    /**
     * Asks the MobileHouseCandison handler whether panorama pictures are enabled for the given
     * uid, returning raw text.
     */
    public String get360ImageOpen(String uid) throws HtppApiException, NetworkUnavailableException, HttpParseException {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobileHouseCandison"));
        params.add(new BasicNameValuePair("method", "is360"));
        params.add(new BasicNameValuePair("uid", uid));
        addCommonParams(params);
        return getWithString(baseUrl, params);
    }

    /**
     * 获取开通城市(new)
     *
     * @return city list
     */
    public String getOpenCityNew() throws HtppApiException, NetworkUnavailableException, HttpParseException {
        // Fetches the opened-city list as raw text; it needs no session.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePublicCandison"));
        params.add(new BasicNameValuePair("method", "getOpenCityNew"));
        addCommonParams(params);
        return getWithString(baseUrl, params);
    }

    /**
     * 获取支付orderid
     *
     * @param price 金额
     *
     * @return  orderid string
     */
    public String getPayOrderId(float price) throws HtppApiException, NetworkUnavailableException, HttpParseException, IOException {
        // Requests a transaction id for a payment of the given amount. The invoice field is always
        // sent empty, and the raw POST reply is returned.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePaymentNew"));
        params.add(new BasicNameValuePair("method", "getTransactionId"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        // String.valueOf on a float gives its shortest decimal form, so 99.5f is sent as "99.5"
        // and 100f as "100.0".
        params.add(new BasicNameValuePair("price", String.valueOf(price)));
        params.add(new BasicNameValuePair("invoice", ""));
        addCommonParams(params);
        return post(baseUrl, params);
    }

    /**
     * 获取第三方支付order
     *
     * @param transactionId orderid
     * @param price 金额
     * @param type 支付方式
     *
     * @return 订单信息字符串
     */
    public String getPayThirdOrder(String transactionId, String price, String type) throws HtppApiException,
        NetworkUnavailableException, HttpParseException, IOException {
        // Asks for the payment provider's order data for a transaction id from getPayOrderId, with
        // the price passed through as text.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("name", "MobilePaymentNew"));
        params.add(new BasicNameValuePair("method", "pay"));
        params.add(new BasicNameValuePair("uid", RentApp.getInstance().getCurrentUser().getUid()));
        params.add(new BasicNameValuePair("price", price));
        params.add(new BasicNameValuePair("transactionid", transactionId));
        params.add(new BasicNameValuePair("type", type));
        addCommonParams(params);
        return post(baseUrl, params);
    }

    /**
     * 两个用户间消息全部已读
     *
     * @param fromUid 自己uid
     * @param toUid 对方uid
     *
     * @return String
     */
    public String setMsgReadState(String fromUid, String toUid)
            throws HtppApiException, NetworkUnavailableException, HttpParseException, IOException {

        // Marks all messages between two users as read. It has no name or method field; the
        // dedicated path picks the operation, and imba is fixed at 1.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("fromuid", fromUid));
        params.add(new BasicNameValuePair("touid", toUid));
        params.add(new BasicNameValuePair("imba", "1"));
        addCommonParams(params);
        // Its own path under the same host and version prefix as baseUrl, so a change to baseUrl
        // does not move it.
        return getWithString("http://mapi.rentapp.example/zsb/v1.0/esf/job/im_message_del.php", params);
    }
}
