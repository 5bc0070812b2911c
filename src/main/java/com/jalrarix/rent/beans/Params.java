/*
 * Collects integer request and page-type codes, string keys, key prefixes and suffixes, default
 * labels and status codes, alongside non-final static fields that act as process-wide state any
 * code can read or replace. Nothing here runs logic; behaviour lives wherever these members are
 * read. The mutable statics keep their Java defaults unless initialised here, so configResponse
 * and messageIndexResponse are null and the plain booleans false until something assigns them.
 */
package com.jalrarix.rent.beans;

import com.jalrarix.rent.beans.config.ConfigRootBean;
import com.jalrarix.rent.pages.cep.filter.Filter;

public class Params {

    /**
     * Request codes from 100 up are all distinct: 100, 102–116, 122–125 and 127–143. Within that
     * block 101, 117–121 and 126 are free, so a new code should take one of those or go above 143,
     * since two equal codes could not be told apart.
     */
    public static final int REQUSET_CODE_FOR_SEARCH = 100;

    /**
     * Photo codes come in triples by slot: take 102–104, choose 105–107, crop 108–110, preview
     * 111–113. So slot n's take code is 101 + n, and slot 2's crop code is 109.
     */
    public static final int REQUEST_CODE_FOR_TAKE_PHOTO1 = 102;
    public static final int REQUEST_CODE_FOR_TAKE_PHOTO2 = 103;
    public static final int REQUEST_CODE_FOR_TAKE_PHOTO3 = 104;
    public static final int REQUEST_CODE_FOR_CHOOSE_PHOTO1 = 105;
    public static final int REQUEST_CODE_FOR_CHOOSE_PHOTO2 = 106;
    public static final int REQUEST_CODE_FOR_CHOOSE_PHOTO3 = 107;
    public static final int RESULT_CROP1 = 108;
    public static final int RESULT_CROP2 = 109;
    public static final int RESULT_CROP3 = 110;
    public static final int REQUEST_CODE_FOR_PREVIEW1 = 111;
    public static final int REQUEST_CODE_FOR_PREVIEW2 = 112;
    public static final int REQUEST_CODE_FOR_PREVIEW3 = 113;
    public static final int REQUEST_CODE_FOR_ADDINFO = 114;
    public static final int REQUEST_CODE_FOR_EDIT = 115;
    public static final int REQUEST_CODE_FOR_EDIT_DRAFT = 116;
    public static final int REQUEST_CODE_FOR_FILTER = 127;
    public static final int REQUEST_CODE_FOR_IM_CHAT = 128;


    /**
     * A separate low block, 10–12, outside the request codes that start at 100.
     */
    public static final int REQUEST_CODE_FOR_RELEASE_SELL = 10;
    public static final int REQUEST_CODE_FOR_RELEASE_RENT = 11;
    public static final int REQUEST_CODE_FOR_VR = 12;

    /**
     * Each key's text must be unique wherever keys share one store; HOUSE_INFOTYPE_KEY and
     * HOUSE_INFO_TYPE_KEY differ only by an underscore, so they are two separate keys.
     */
    public static final String HOUSE_INFOTYPE_KEY = "infotype_key";
    public static final String HOUSE_ID_KEY = "house_id_key";
    public static final String IS_OPEN_RENT_KEY = "is_open_rent_key";
    public static final String IS_OPEN_KEY = "is_open_key";
    public static final String HOUSE_MODEL_KEY = "house_model_key";
    public static final String ADDINFO_MODEL_KEY = "addinfo_model_key";
    public static final String HOUSE_STATE_KEY = "state_key";
    public static final String HOUSE_RELEASE_TYPE_KEY = "house_release_type_key";

    public static final String PACKAGE_BEAN_KEY = "package_bean_key";

    public static final String HOUSE_INFO_TYPE_KEY = "house_info_type_key";

    public static final String HOUSE_SEARCH_LIST_KEY = "house_search_list_key";

    public static final String HOUSE_LABEL_KEY = "house_label_key";

    public static final String INTENT_BLOCK_NAME = "intent_block_name";
    public static final String INTENT_POSITION = "intent_position";
    public static final String INTENT_BLOCK_ID = "intent_block_id";
    public static final String INTENT_PATH = "intent_path";
    public static final String INTENT_COVERPATH = "intent_coverpath";

    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String VALUE1 = "value1";
    public static final String VALUE2 = "value2";
    public static final String VALUE3 = "value3";
    public static final String VALUE4 = "value4";
    public static final String VALUE5 = "value5";
    public static final String VALUE6 = "value6";
    public static final String VILLAGE = "village";
    public static final String COUPON_VALID_KEY = "coupon_is_valid_key";

    public static final String INTNET_URL_PATH = "intnet_url_path";

    public static final String HOUSE_TAB_KEY = "tab_key";
    public static final String INTNET_TYPE = "intent_type";
    public static final String HOUSE_RENT = "rent";
    public static final String HOUSE_SELL = "sell";
    /**
     * These three end with an underscore, so an appended suffix stays separated:
     * DRAFT_FOR_RENT_HOUSE_LIST + "42" gives "draft_rent_house_key_42".
     */
    public static final String HOUSE_SEARCH_HISTORY_KEY = "house_search_history_key_";
    public static final String DRAFT_FOR_RENT_HOUSE_LIST = "draft_rent_house_key_";
    public static final String DRAFT_FOR_SALE_HOUSE_LIST = "draft_sale_house_key_";
    /**
     * These three begin with an underscore and read as suffixes: "abc" + BLOCK_KEY gives
     * "abc_block_key".
     */
    public static final String BLOCK_KEY = "_block_key";
    public static final String DISTRICT_KEY = "_district_key";
    public static final String STATUS_KTEY = "_status_key";

    /**
     * Grab states are Strings, so compare them with equals. The numbers don't follow declaration
     * order: BIDDING_GRAB_KEY is "0", WAIT_GRAB_KEY "1" and HAD_GRAB_KEY "2".
     */
    public static final String WAIT_GRAB_KEY = "1";
    public static final String BIDDING_GRAB_KEY = "0";
    public static final String HAD_GRAB_KEY = "2";

    /**
     * BLOCK_DEFAULT and DISTRICT_DEFAULT hold the same text, so comparing a value against them
     * can't tell which one it came from; STATUS_DEFAULT holds different text.
     */
    public static final String BLOCK_DEFAULT = "不限";
    public static final String DISTRICT_DEFAULT = "不限";
    public static final String STATUS_DEFAULT = "全部";


    /**
     * Non-final, so code may replace it at runtime; anything that copied it earlier keeps the old
     * string.
     */
    public static String URL = "https://newrent.example/";

    public static ConfigRootBean configResponse;

    public static boolean isFirst;

    public static boolean isSingleSign;
    public static boolean isOpenSingleSign;

    /**
     * Built once at class load, with DISTRICT_DEFAULT as the middle argument between two empty
     * strings; as a shared static, a replacement assigned here is seen by every later reader.
     */
    public static Filter cepFilter = new Filter("", DISTRICT_DEFAULT, "");

    public static boolean showCode = false;

    public static boolean showCodeIndex = false;

    public static String qqAppID = "QQ_APP_ID";
    public static String weixinAppID = "WEIXIN_APP_ID";
    public static String shareType = "";
    public static MessageIndexResponse messageIndexResponse;
    public static String androidCname = "";
    public static String androidJump = "";

    public static boolean im_log_switch;//聊天日志开关

    /**
     * Page-type codes form their own series, 1–10 then 13, independent of the request codes. The
     * value 10 is also REQUEST_CODE_FOR_RELEASE_SELL, so a value alone doesn't say which series it
     * belongs to.
     */
    public static final int CETIFICATION = 1;
    public static final int HOME = 2;
    //添加完成
    public static final int FINISH = 3;
    //换绑手机
    public static final int CHANGEUSER = 4;
    //去签约
    public static final int SIGN = 5;
    //城市列表
    public static final int CITY = 6;
    //选择推广页
    public static final int PopularizeChoice = 7;
    //二维码
    public static final int QRCODE = 8;
    //推广房源列表
    public static final int PopularizeHouseList = 9;
    //支付页面
    public static final int Pay = 10;
    //从推广账单查看房源列表
    public static final int PopularizeHouseListFromOther = 13;

    public static final int REQUEST_CODE_FOR_CHOOSE_CARD = 129;
    public static final int REQUEST_CODE_FOR_CHOOSE_HOUSE = 130;
    public static final int REQUEST_CODE_FOR_CHOICE_SHOP = 131;
    public static final int REQUEST_CODE_FOR_ADD_SHOP = 132;
    public static final int REQUEST_CODE_FOR_CouponTag = 133;
    public static final int REQUEST_CODE_FOR_CHOICE_BLOCK = 134;
    public static final int REQUEST_CODE_FOR_CHOICE_HOUSEPICLIST = 135;
    public static final int REQUEST_CODE_FOR_EDIT_MYSHOPINFO = 136;
    public static final int REQUEST_CODE_FOR_ROB_AFTERSALE = 137;//实卖抢单去售后回访记录
    public static final int REQUEST_CODE_FOR_LOGIN_SLIDING_VALIDATION = 138;//登录滑块验证
    public static final int REQUEST_CODE_FOR_ALI_CERTIFICATE = 139;//阿里云身份验证
    public static final int REQUEST_CODE_FOR_TAKE_HY_QRCODE = 140;//货运司机拍照
    public static final int REQUEST_CODE_FOR_CHOOSE_HY_QRCODE = 141;//货运司机选择图片
    public static final int RESULT_CROP_HY_QRCODE = 142;//货运司机截取裁剪
    public static final int REQUEST_CODE_FOR_PREVIEW_HY_QRCODE = 143;//货运司机预览
    /**
     * Video codes 122–125 fill part of the gap between 116 and 127 in the request-code block.
     */
    public static final int REQUEST_CODE_FOR_VIDEO1 = 122;
    public static final int REQUEST_CODE_FOR_VIDEO2 = 123;
    public static final int REQUEST_CODE_FOR_VIDECOMMIT1 = 124;//采集视频
    public static final int REQUEST_CODE_FOR_VIDECOMMIT2 = 125;//采集视频

    public static boolean isLoginSlidingValidation = true;//是否滑动验证登录 默认开启


    /**
     * Action codes are Strings, compared with equals rather than ==.
     */
    public static class HouseOption {
        public static final String HOUSE_OPTION_ACTIVATE = "active";//激活
        public static final String HOUSE_OPTION_INVALID = "invalid";//失效
        public static final String HOUSE_OPTION_REFRESH = "refresh";//刷新
        public static final String HOUSE_OPTION_DELETE = "delete";//删除
    }

    //房源状态
    public static class HouseState {
        /**
         * States are Strings, and draft is "-1", outside the 1–2 of the others, so parse them
         * before any numeric comparison.
         */
        public static final String HOUSE_STATE_DRAFT = "-1";//草稿
        public static final String HOUSE_STATE_ACTIVATE = "1";//激活
        public static final String HOUSE_STATE_INVALID = "2";//失效
    }

    public static final String[] blackList = {"zsbapi/grab-house/wait-grab-house-list"};


    public static boolean showShopHomeTip = true;//是否显示店铺首页新手引导
    public static boolean showShopVisitorRecordTip = true;//是否显示访客记录新手引导
}
