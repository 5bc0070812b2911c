/*
 * Declares the app's HTTP API as a Retrofit service interface, so the calls are written as
 * annotated methods rather than code. Retrofit.create turns the interface into a working client.
 * Each call returns an RxJava 3 Observable that sends its request only when subscribed, and sends
 * it again on each new subscription. The reply is decoded into a RentResponse envelope holding one
 * object, or a RentResponseList envelope holding a list. Most calls post URL-encoded form fields
 * from a caller-built map. A few use query strings, a token header or a multipart file part, and
 * some target hosts fixed in the method's own URL.
 */
package com.jalrarix.rent.api;

import com.jalrarix.rent.beans.AccidPhoneResponse;
import com.jalrarix.rent.beans.AddBeanResponse;
import com.jalrarix.rent.beans.AddCptPrepareResponse;
import com.jalrarix.rent.beans.AdvResponse;
import com.jalrarix.rent.beans.AfterSaleResponse;
import com.jalrarix.rent.beans.AliCertificationResonse;
import com.jalrarix.rent.beans.AppealResponse;
import com.jalrarix.rent.beans.BeanConfigResponse;
import com.jalrarix.rent.beans.BeanLogResponse;
import com.jalrarix.rent.beans.BidCustomerResponse;
import com.jalrarix.rent.beans.BidDetailResponse;
import com.jalrarix.rent.beans.BlockChooseResponse;
import com.jalrarix.rent.beans.BrokerConf;
import com.jalrarix.rent.beans.BuildBean;
import com.jalrarix.rent.beans.BuyTkbPackageResponse;
import com.jalrarix.rent.beans.CVirtualPhone;
import com.jalrarix.rent.beans.ChatHelp;
import com.jalrarix.rent.beans.CheckCopyResponse;
import com.jalrarix.rent.beans.CheckPayResponse;
import com.jalrarix.rent.beans.CheckPriceResponse;
import com.jalrarix.rent.beans.CheckRealResponse;
import com.jalrarix.rent.beans.CityResponse;
import com.jalrarix.rent.beans.CodeLoginResponse;
import com.jalrarix.rent.beans.CommonPayResponse;
import com.jalrarix.rent.beans.CommunityExpertResponse;
import com.jalrarix.rent.beans.CompanyListResponse;
import com.jalrarix.rent.beans.CouponActivityListResponse;
import com.jalrarix.rent.beans.CouponAdvResponse;
import com.jalrarix.rent.beans.CouponConfigResponse;
import com.jalrarix.rent.beans.CouponListResponse;
import com.jalrarix.rent.beans.CouponPackageDetailResponse;
import com.jalrarix.rent.beans.CouponPackageListResponse;
import com.jalrarix.rent.beans.CptPrepareDetailResponse;
import com.jalrarix.rent.beans.CptPrepareInfoResponse;
import com.jalrarix.rent.beans.DarenHistoryResponse;
import com.jalrarix.rent.beans.EmptyDataResponse;
import com.jalrarix.rent.beans.EntrustBuyInfoResponse;
import com.jalrarix.rent.beans.ExchangeTypeResponse;
import com.jalrarix.rent.beans.ExplainBlockResponse;
import com.jalrarix.rent.beans.FeedBackTypeResponse;
import com.jalrarix.rent.beans.FeedbackListResponse;
import com.jalrarix.rent.beans.FindResponse;
import com.jalrarix.rent.beans.FreeMealResonse;
import com.jalrarix.rent.beans.GetBlockResponse;
import com.jalrarix.rent.beans.GetCustomerResponse;
import com.jalrarix.rent.beans.GetDistrictsResponse;
import com.jalrarix.rent.beans.GetGrabConfigResponse;
import com.jalrarix.rent.beans.GetHouseDetailResponse;
import com.jalrarix.rent.beans.GetPackageListResponse;
import com.jalrarix.rent.beans.GetPushListResponse;
import com.jalrarix.rent.beans.GrabHouseCheckBidResponse;
import com.jalrarix.rent.beans.GrabHouseListResponse;
import com.jalrarix.rent.beans.GrabHouseResponse;
import com.jalrarix.rent.beans.HomeResponse;
import com.jalrarix.rent.beans.HouseImagesResponse;
import com.jalrarix.rent.beans.HouseInfoCardStatus;
import com.jalrarix.rent.beans.HouseModelResponse;
import com.jalrarix.rent.beans.HouseOptionResponse;
import com.jalrarix.rent.beans.ImAnalysisResponse;
import com.jalrarix.rent.beans.LoginActiveResponse;
import com.jalrarix.rent.beans.MainBlockBean;
import com.jalrarix.rent.beans.MarketingPosterDetailResponse;
import com.jalrarix.rent.beans.MarketingPosterResponse;
import com.jalrarix.rent.beans.MessageIndexResponse;
import com.jalrarix.rent.beans.MiddlePhoneResponse;
import com.jalrarix.rent.beans.MyResponse;
import com.jalrarix.rent.beans.OnSalePackageInfoResponse;
import com.jalrarix.rent.beans.OperatePlateResponse;
import com.jalrarix.rent.beans.OrderInfoResponse;
import com.jalrarix.rent.beans.OtherMessageResponse;
import com.jalrarix.rent.beans.PackageChooseResponse;
import com.jalrarix.rent.beans.PackageListResponse;
import com.jalrarix.rent.beans.PayBeanResponse;
import com.jalrarix.rent.beans.PopupTipsResponse;
import com.jalrarix.rent.beans.PosTitleResponse;
import com.jalrarix.rent.beans.PosterMusicResponse;
import com.jalrarix.rent.beans.PosterVideoResponse;
import com.jalrarix.rent.beans.PromotionAddOrderResponse;
import com.jalrarix.rent.beans.PromotionCalendarResponse;
import com.jalrarix.rent.beans.PromotionOrderListResponse;
import com.jalrarix.rent.beans.PromotionTpeDetailResponse;
import com.jalrarix.rent.beans.PromotionTypeResponse;
import com.jalrarix.rent.beans.PublishHouseResponse;
import com.jalrarix.rent.beans.RealIndexResponse;
import com.jalrarix.rent.beans.RealOpenResponse;
import com.jalrarix.rent.beans.RealOptionResponse;
import com.jalrarix.rent.beans.RentResponse;
import com.jalrarix.rent.beans.RentResponseList;
import com.jalrarix.rent.beans.ReportDetailResponse;
import com.jalrarix.rent.beans.RobCustomerRentResponse;
import com.jalrarix.rent.beans.RobCustomersResponse;
import com.jalrarix.rent.beans.SchoolBannerBean;
import com.jalrarix.rent.beans.SearchResultModel;
import com.jalrarix.rent.beans.SendHouseCardResponse;
import com.jalrarix.rent.beans.ShareExtraInfoResponse;
import com.jalrarix.rent.beans.ShopHistoryResponse;
import com.jalrarix.rent.beans.ShopResponse;
import com.jalrarix.rent.beans.ShowHouseInfoCard;
import com.jalrarix.rent.beans.SignIn2Response;
import com.jalrarix.rent.beans.SignInResponse;
import com.jalrarix.rent.beans.StreetResponse;
import com.jalrarix.rent.beans.StudyResponse;
import com.jalrarix.rent.beans.TagOptionResponse;
import com.jalrarix.rent.beans.TaoSchoolResponse;
import com.jalrarix.rent.beans.TpackageInfo;
import com.jalrarix.rent.beans.UnAppealedListResponse;
import com.jalrarix.rent.beans.UpdateChatTimeResponse;
import com.jalrarix.rent.beans.UploadVideoResponse;
import com.jalrarix.rent.beans.UsageSurveyResponse;
import com.jalrarix.rent.beans.UseCouponListResponse;
import com.jalrarix.rent.beans.VRAddBeforeResponse;
import com.jalrarix.rent.beans.VRAddResponse;
import com.jalrarix.rent.beans.VRDateResponse;
import com.jalrarix.rent.beans.VRStateResponse;
import com.jalrarix.rent.beans.VillageCommentPublishResponse;
import com.jalrarix.rent.beans.VisitAnalysisResponse;
import com.jalrarix.rent.beans.VisitorListResponse;
import com.jalrarix.rent.beans.VisitorMapResponse;
import com.jalrarix.rent.beans.VrManageListResponse;
import com.jalrarix.rent.beans.config.ConfigRootBean;
import com.jalrarix.rent.beans.config.OfficeType;
import com.lanberen.commonlibrary.network.other.EmptyResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitImpl {
    /**
     * 经纪人登录
     * @param map
     * @return
     */
    @POST("zsbapi/broker/login")
    @FormUrlEncoded
    Observable<RentResponse<SignInResponse>> signIn(@FieldMap Map<String, String> map);

    /**
     * 权限精简
     * @return
     */
    @GET("zsbapi/commen/app-start-conf")
    Observable<RentResponse<SignIn2Response>> signIn2();

    /**
     * 登录验证码
     * @return
     */
    @POST("zsbapi/broker/get-login-code")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> getLoginCode(@FieldMap Map<String, String> map);

    /**
     * 验证码登录
     * @param map
     * @return
     */
    @POST("zsbapi/broker/code-login")
    @FormUrlEncoded
    Observable<RentResponse<CodeLoginResponse>> codeLogin(@FieldMap Map<String, String> map);

    /**
     * 扫码登录
     * @param key
     * @return
     */
    @POST("zsbapi/qr-code-login/qr-code-check")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> qrCodeCheck(@Field("key") String key);

    /**
     * 确认扫码
     * @param key
     * @return
     */
    @POST("zsbapi/qr-code-login/user-by-qr-code")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> userByQrCode(@Field("key") String key);

    /**
     * 注册验证码
     * @param map
     * @return
     */
    @POST("zsbapi/broker/get-register-code")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> getRegisterCode(@FieldMap Map<String, String> map);

    /**
     * 获取验证码
     * @param map
     * @param token
     * @return
     */
    @POST("zsbapi/broker/get-code")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> getCode(@FieldMap Map<String, String> map, @Header("token") String token);

    /**
     * 修改密码
     * @param map
     * @param token
     * @return
     */
    @POST("zsbapi/broker/edit-pwd-new")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> editPwd(@FieldMap Map<String, String> map, @Header("token") String token);

    /**
     * 修改手机号
     * @param map
     * @return
     */
    @POST("zsbapi/broker/edit-phone-new")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> editPhone(@FieldMap Map<String, String> map);

    /**
     * 注册
     * @param map
     * @return
     */
    @POST("zsbapi/public/register")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> register(@FieldMap Map<String, String> map);

    /**
     * 发现
     * @param map
     * @return
     */
    @POST("zsbapi/broker/discover")
    @FormUrlEncoded
    Observable<RentResponse<FindResponse>> find(@FieldMap Map<String, String> map);

    /**
     * 首页请求
     * @param map
     * @return
     */
    @POST("zsbapi/broker/welcome")
    @FormUrlEncoded
    Observable<RentResponse<HomeResponse>> getHomeData(@FieldMap Map<String, String> map);

    /**
     * 我的
     * @param map
     * @return
     */
    @POST("zsbapi/broker/center")
    @FormUrlEncoded
    Observable<RentResponse<MyResponse>> getMyData(@FieldMap Map<String, String> map);

    /**
     * 销售统计
     * @param map
     * @return
     */
    @POST("zsbapi/data-analysis/basic-app")
    @FormUrlEncoded
    Observable<RentResponseList<UsageSurveyResponse>> getUsageSurveyList(@FieldMap Map<String, String> map);

    /**
     * 获取各端运营管理使用情况统计
     * @param map
     * @return
     */
    @POST("zsbapi/broker/analysis")
    @FormUrlEncoded
    Observable<RentResponseList<UsageSurveyResponse>> getOtherUsageSurveyList(@FieldMap Map<String, String> map);
    /**
     * 公司选择列表
     * @param map
     * @return
     */
    @POST("zsbapi/public/company-list")
    @FormUrlEncoded
    Observable<RentResponseList<CompanyListResponse>> companyList(@FieldMap Map<String, String> map);
    /**
     * 实勘首页
     * @param map
     * @return
     */
    @POST("zsbapi/manage/real-index")
    @FormUrlEncoded
    Observable<RentResponse<RealIndexResponse>> realIndex(@FieldMap Map<String, String> map);

    /**
     * 添加实勘
     * @param map
     * @return
     */
    @POST("zsbapi/manage/real-add")
    @FormUrlEncoded
    Observable<RentResponse<RealOptionResponse>> realAdd(@FieldMap Map<String, String> map);
    /**
     * 取消实勘
     * @param map
     * @return
     */
    @POST("zsbapi/manage/real-cancel")
    @FormUrlEncoded
    Observable<RentResponse<RealOptionResponse>> realCancel(@FieldMap Map<String, String> map);

    /**
     * 开通房源实勘
     * @param map
     * @return
     */
    @POST("zsbapi/manage/real-open")
    @FormUrlEncoded
    Observable<RentResponse<RealOpenResponse>> realOpen(@FieldMap Map<String, String> map);

    /**
     * 检查房源实勘状态
     * @param map
     * @return
     */
    @POST("zsbapi/manage/real-check")
    @FormUrlEncoded
    Observable<RentResponse<CheckRealResponse>> checkReal(@FieldMap Map<String, String> map);

    /**
     * 实名认证
     * @param map
     * @return
     */
    @POST("api/certification-server/ali-certification")
    @FormUrlEncoded
    Observable<RentResponse<AliCertificationResonse>> aliCertification(@FieldMap Map<String, String> map);

    /**
     * 实名认证结果查询
     * @param map
     * @return
     */
    @POST("api/certification-server/ali-certify-search-zsb")
    @FormUrlEncoded
    Observable<RentResponseList<EmptyResponse>> aliCertificationSearch(@FieldMap Map<String, String> map);
    /**
     * 用户反馈
     * @param map
     * @return
     */
    @POST("zsbapi/broker/feedback")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> feedback(@FieldMap Map<String, String> map);

    /**
     * 问题类型
     * @param map
     * @return
     */
    @POST("zsbapi/broker/question-type")
    @FormUrlEncoded
    Observable<RentResponseList<FeedBackTypeResponse>> questionType(@FieldMap Map<String, String> map);

    /**
     * 我的提问
     * @param map
     * @return
     */
    @POST("zsbapi/broker/my-ask")
    @FormUrlEncoded
    Observable<RentResponseList<FeedbackListResponse>> myAsk(@FieldMap Map<String, String> map);

    /**
     * 开通房源填写云学堂考试试卷
     * @param map
     * @return
     */
    @POST("zsbapi/manage/paper-check")
    @FormUrlEncoded
    Observable<RentResponse<StudyResponse>> studyCheck(@FieldMap Map<String, String> map);

    /**
     * 检验是否开通VR
     * @param map
     * @return
     */
    @POST("zsbapi/broker/vr-apply")
    @FormUrlEncoded
    Observable<RentResponse<VRStateResponse>> checkVRState(@FieldMap Map<String, String> map);

    /**
     * VR申请
     * @param map
     * @return
     */
    @POST("zsb/sell/applay-vr")
    @FormUrlEncoded
    Observable<RentResponse<VRAddResponse>> addVR(@FieldMap Map<String, String> map);

    /**
     * VR邀请
     * @param map
     * @return
     */
    @POST("/zsbapi/broker/vr-add-before")
    @FormUrlEncoded
    Observable<RentResponse<VRAddBeforeResponse>> addVRBefore(@FieldMap Map<String, String> map);
    /**
     * VR取消
     * @param map
     * @return
     */
    @POST("zsb/sell/cancle-vr")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> vrCancel(@FieldMap Map<String, String> map);

    /**
     * VR数据
     * @return
     */
    @POST("/zsbapi/broker/vr-data")
    Observable<RentResponse<VRDateResponse>> houseVR();

    /**
     * 获取城区配置表 (公共配置)
     * @param city
     * @return
     */
    @GET("zsbapi/commen/get-comm-conf")
    Observable<RentResponse<ConfigRootBean>> getCommonConfig(@Query("city") String city);

    /**
     * 获取城市列表
     * @return
     */
    @GET("zsbapi/broker/get-city-list")
    Observable<RentResponseList<CityResponse>> getCityList();

    /**
     * 案场选房
     * @param map
     * @return
     */
    @POST("zsbapi/house/house-option")
    @FormUrlEncoded
    Observable<RentResponseList<HouseOptionResponse>> houseOption(@FieldMap Map<String, String> map);

    /**
     * 选房列表局部刷新
     * @param map
     * @return
     */
    @POST("zsbapi/house/house-list")
    @FormUrlEncoded
    Observable<RentResponse<HouseModelResponse>> getHouseList(@FieldMap Map<String, String> map);

    /**
     * 获取房源版块
     *
     * @param tbl
     * @param type
     * @return
     */
    @GET("zsbapi/house/get-house-plate")
    Observable<RentResponseList<GetBlockResponse>> getHousePlate(@Query("tbl") String tbl, @Query("type") String type);

    /**
     * 选房房源详情
     * @param map
     * @return
     */
    @POST("/zsbapi/house/get-house-detail")
    @FormUrlEncoded
    Observable<RentResponse<GetHouseDetailResponse>> getHouseDetail(@FieldMap Map<String, String> map);

    /**
     * 房源组图
     * @param map
     * @return
     */
    @POST("zsbapi/house/get-house-images")
    @FormUrlEncoded
    Observable<RentResponse<HouseImagesResponse>> getHouseImages(@FieldMap Map<String, String> map);

    /**
     * 消息中心首页
     *
     * @return
     */
    @GET("zsbapi/commen/message-index")
    Observable<RentResponse<MessageIndexResponse>> getMessageIndex();

    /***
     * 消息中心列表
     * @param map
     * @return
     */
    @POST("zsbapi/commen/message")
    @FormUrlEncoded
    Observable<RentResponseList<OtherMessageResponse>> getMessageList(@FieldMap Map<String, String> map);

    /**
     * 消息模块-查询街道/地标
     * @param school_id
     * @return
     */
    @GET("zsbapi/commen/get-street")
    Observable<RentResponseList<StreetResponse>> getStreet(@Query("district") String school_id);

    /**
     * 获取房源虚拟号码
     * @param accid
     * @param telno
     * @return
     */
    @POST("zsbapi/broker/get-phone")
    @FormUrlEncoded
    Observable<RentResponse<CVirtualPhone>> getCVirtualPhone(@Field("accid") String accid, @Field("telno") String telno);

    /**
     * 获取中间号
     * @param map
     * @return
     */
    @POST("zsb/comm/get-middle-phone")
    @FormUrlEncoded
    Observable<RentResponse<MiddlePhoneResponse>> getMiddlePhone(@FieldMap Map<String, String> map);

    /**
     * 获取商铺首页
     * @param map
     * @return
     */
    @POST("zsbapi/shop/index")
    @FormUrlEncoded
    Observable<RentResponse<ShopResponse>> shopIndex(@FieldMap Map<String, String> map);

    /**
     * 商铺分享
     * @param map
     * @return
     */
    @POST("zsbapi/shop/qrcode")
    @FormUrlEncoded
    Observable<RentResponse<ShareExtraInfoResponse>> shopQrcode(@FieldMap Map<String, String> map);

    /**
     * 编辑商铺头像及简介
     * @param map
     * @return
     */
    @POST("zsbapi/shop/edit-broker")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> editShopBroker(@FieldMap Map<String, String> map);

    /**
     * 修改商铺背景图
     * @param map
     * @return
     */
    @POST("zsbapi/shop/edit-shop-img")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> editShopImg(@FieldMap Map<String, String> map);

    /**
     * 获取海报列表标记
     * @return
     */
    @GET("zsbapi/shop/poster-house")
    Observable<RentResponseList<PosTitleResponse>> getPostTitle();

    /**
     * 营销海报
     * @param map
     * @return
     */
    @POST("zsbapi/broker/poster")
    @FormUrlEncoded
    Observable<RentResponse<MarketingPosterResponse>> poster(@FieldMap Map<String, String> map);

    /**
     * 营销海报详情
     * @param map
     * @return
     */
    @POST("zsbapi/broker/poster-info")
    @FormUrlEncoded
    Observable<RentResponse<MarketingPosterDetailResponse>> posterInfo(@FieldMap Map<String, String> map);

    /**
     * 新增商铺楼盘
     * @param map
     * @return
     */
    @POST("zsbapi/shop/house-add")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> addShopHouse(@FieldMap Map<String, String> map);

    /**
     * 添加商铺版块
     * @param map
     * @return
     */
    @POST("zsbapi/shop/block-add")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> addShopBlock(@FieldMap Map<String, String> map);

    /**
     * 选择商铺版块
     * @param map
     * @return
     */
    @POST("zsbapi/shop/block-choose")
    @FormUrlEncoded
    Observable<RentResponseList<BlockChooseResponse>> blockChoose(@FieldMap Map<String, String> map);

    /**
     * 访客记录列表
     * @return
     */
    @GET("zsbapi/shop/visitor")
    Observable<RentResponse<VisitorListResponse>> visitorList(@Query("page") int page);

    /**
     * 海报详情
     * @param map
     * @return
     */
    @POST("zsbapi/shop/poster-video")
    @FormUrlEncoded
    Observable<RentResponse<PosterVideoResponse>> posterVideo(@FieldMap Map<String, String> map);

    /**
     * 历史查看商铺
     *
     * @param map
     * @return
     */
    @POST("zsbapi/shop/look-nums")
    @FormUrlEncoded
    Observable<RentResponseList<ShopHistoryResponse>> visitHistory(@FieldMap Map<String, String> map);


    /**
     * 获取音乐列表
     * @return
     */
    @GET("zsbapi/shop/poster-music-list")
    Observable<RentResponseList<PosterMusicResponse>> posterMusicList();

    /**
     * 获取版块达人信息
     * @param map
     * @return
     */
    @POST("zsbapi/explain-block-new/show")
    @FormUrlEncoded
    Observable<RentResponse<ExplainBlockResponse>> explainBlock(@FieldMap Map<String, String> map);

    /**
     * 获取版块达人历史记录
     * @param map
     * @return
     */
    @POST("zsbapi/explain-block-new/record")
    @FormUrlEncoded
    Observable<RentResponseList<DarenHistoryResponse>> explainBlockRecord(@FieldMap Map<String, String> map);

    /**
     * 获取版块达人已发布列表
     * @param map
     * @return
     */
    @POST("zsbapi/explain-block-new/published-block")
    @FormUrlEncoded
    Observable<RentResponseList<SearchResultModel>> explainBlockPublishedBlock(@FieldMap Map<String, String> map);

    /**
     * 获取版块达人搜索列表
     * @param map
     * @return
     */
    @POST("zsbapi/explain-block-new/search")
    @FormUrlEncoded
    Observable<RentResponseList<SearchResultModel>> explainBlockSearch(@FieldMap Map<String, String> map);

    /**
     * 按关键字搜索小区
     * @param map
     * @return
     */
    @POST("zsbapi/house/get-block-list-bykeyword")
    @FormUrlEncoded
    Observable<RentResponseList<SearchResultModel>> getSearchBlock(@FieldMap Map<String, String> map);

    /**
     * 版块达人增加
     * @param map
     * @return
     */
    @POST("zsbapi/explain-block-new/store")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> addExplainBlock(@FieldMap Map<String, String> map);

    /**
     * 瓜分豆子
     * @param map
     * @return
     */
    @POST("/zsbapi/broker/share")
    @FormUrlEncoded
    Observable<RentResponse<AddBeanResponse>> addBean(@FieldMap Map<String, String> map);

    /**
     * 经纪人使用日志
     * @param map
     * @return
     */
    @POST("zsbapi/broker/login-active")
    @FormUrlEncoded
    Observable<RentResponse<LoginActiveResponse>> loginActive(@FieldMap Map<String, String> map);

    /**
     * 经纪人推送设置
     * @param map
     * @return
     */
    @POST("zsbapi/broker/push-set")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> pushSet(@FieldMap Map<String, String> map);

    /**
     * 经纪人弹窗
     * @param map
     * @return
     */
    @POST("zsbapi/broker/pop-up-window")
    @FormUrlEncoded
    Observable<RentResponseList<AdvResponse>> adv(@FieldMap Map<String, String> map);

    /**
     * 经纪人弹窗点击事件记录
     * @param map
     * @return
     */
    @POST("zsbapi/broker/pop-up-click-log")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> advClick(@FieldMap Map<String, String> map);

    /**
     * 弹窗提示
     * @param map
     * @return
     */
    @POST("zsbapi/broker/popup-tips")
    @FormUrlEncoded
    Observable<RentResponseList<PopupTipsResponse>> popupTips(@FieldMap Map<String, String> map);

    /**
     * 经纪人首页弹窗点击事件记录
     * @param map
     * @return
     */
    @POST("zsbapi/commen/mobile-ad-click")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> mobileAdClick(@FieldMap Map<String, String> map);

    /**
     * 获取已申诉列表
     * @param map
     * @return
     */
    @POST("/zsbapi/fxk/fxk-complaint-list")
    @FormUrlEncoded
    Observable<RentResponseList<UnAppealedListResponse>> appealedList(@FieldMap Map<String, String> map);

    /**
     * 获取未申诉列表
     * @param map
     * @return
     */
    @POST("/zsbapi/fxk/fxk-un-appealed-list")
    @FormUrlEncoded
    Observable<RentResponseList<UnAppealedListResponse>> unAppealedList(@FieldMap Map<String, String> map);

    /**
     * 未申诉列表详情
     * @param map
     * @return
     */
    @POST("/zsbapi/fxk/fxk-report-datail")
    @FormUrlEncoded
    Observable<RentResponse<ReportDetailResponse>> reportDatail(@FieldMap Map<String, String> map);

    /**
     * 申诉详情
     * @param map
     * @return
     */
    @POST("/zsbapi/fxk/fxk-appeal-datail")
    @FormUrlEncoded
    Observable<RentResponse<AppealResponse>> appealDetail(@FieldMap Map<String, String> map);

    /**
     * 添加申诉
     * @param map
     * @return
     */
    @POST("/zsbapi/fxk/fxk-appeal")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> addAppeal(@FieldMap Map<String, String> map);

    /**
     * 获取经纪人配置
     *
     * @return
     */
    @GET("zsbapi/commen/get-broker-conf")
    Observable<RentResponse<BrokerConf>> getBrokerConf(@Query("source") String source, @Query("version") String version, @Query("city") String city);

    /**
     * 获取豆子日志
     * @param map
     * @return
     */
    @POST("zsbapi/pay/bean-log")
    @FormUrlEncoded
    Observable<RentResponseList<BeanLogResponse>> beanLog(@FieldMap Map<String, String> map);

    /**
     * 获取豆子配置信息
     * @param map
     * @return
     */
    @POST("zsbapi/pay/bean-config")
    @FormUrlEncoded
    Observable<RentResponse<BeanConfigResponse>> payBeanConfig(@FieldMap Map<String, String> map);

    /**
     * 获取支付信息
     * @param map
     * @return
     */
    @POST("/zsbapi/pay/comm-pay-bean")
    @FormUrlEncoded
    Observable<RentResponse<PayBeanResponse>> payBean(@FieldMap Map<String, String> map);

    /**
     * 获取支付返回信息
     * @param map
     * @return
     */
    @POST("/zsbapi/pay/pay-bean-after")
    @FormUrlEncoded
    Observable<RentResponse<CommonPayResponse>> payBeanAfter(@FieldMap Map<String, String> map);

    /**
     * 开始抢房顾问访问或拨通电话
     * @param map
     * @return
     */
    @POST("/zsbapi/cpt/add-auto-house")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> addAutoHouse(@FieldMap Map<String, String> map);

    /**
     * 停止抢房顾问拨通电话
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/cancle-auto-house")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> cancleAutoHouse(@FieldMap Map<String, String> map);

    /**
     * 五分钟秒抢房顾问加入队列拨通电话
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/check-auto-house")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> checkAutoHouse(@FieldMap Map<String, String> map);

    /**
     * 获取富币信息
     * @param map
     * @return
     */
    @POST("/zsbapi/pay/check-bean-pay")
    @FormUrlEncoded
    Observable<RentResponse<CheckPayResponse>> checkPayBean(@FieldMap Map<String, String> map);

    /**
     * 解析口令码
     * @param map
     * @return
     */
    @POST("zsb/qkh/decode-password-code")
    @FormUrlEncoded
    Observable<RentResponse<CheckCopyResponse>> checkCopy(@FieldMap Map<String, String> map);

    /**
     * 豆子支付
     * @param map
     * @return
     */
    @POST("zsbapi/pay/bean-payment")
    @FormUrlEncoded
    Observable<RentResponse<Object>> beanPaymentString(@FieldMap Map<String, String> map);

    /**
     * 一年免费号码申请处理
     * @param map
     * @return
     */
    @POST("zsbapi/broker/pay-account")
    @FormUrlEncoded
    Observable<RentResponse<FreeMealResonse>> payAccount(@FieldMap Map<String, String> map);

    /**
     * 房源免费置顶状态
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/house-check")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> houseCheck(@FieldMap Map<String, String> map);

    /**
     * 获取发布推广信息
     * @param map
     * @return
     */
    @POST("zsb/cpt-api/cpt-prepare-info")
    @FormUrlEncoded
    Observable<RentResponse<CptPrepareInfoResponse>> cptPrepareInfo(@FieldMap Map<String, String> map);

    /**
     * 获取信息
     * @param map
     * @return
     */
    @POST("zsb/cpt-api/cpt-prepare-detail")
    @FormUrlEncoded
    Observable<RentResponse<CptPrepareDetailResponse>> cptPrepareDetail(@FieldMap Map<String, String> map);

    /**
     * 自动抢房提交生成订单
     * @param map
     * @return
     */
    @POST("zsb/cpt-api/add-cpt-prepare")
    @FormUrlEncoded
    Observable<RentResponse<AddCptPrepareResponse>> addCptPrepare(@FieldMap Map<String, String> map);

    /**
     * 提交房源信息——检查是否可以提交
     * @param map
     * @return
     */
    @POST("zsbapi/house/publish-able")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> checkPublish(@FieldMap Map<String, String> map);

    /**
     * 刷新
     * @param map
     * @return
     */
    @POST("zsb/cpt-api/cpt-refresh")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> cptRefresh(@FieldMap Map<String, String> map);

    /**
     * 删除发布服务项
     * @param map
     * @return
     */
    @POST("zsb/cpt-api/cpt-del")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> cptDel(@FieldMap Map<String, String> map);

    /**
     * 一键改价
     * @param map
     * @return
     */
    @POST("zsbapi/house/change-price")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> changePrice(@FieldMap Map<String, String> map);

    /**
     * 一键改价检测
     * @param map
     * @return
     */
    @POST("/zsbapi/house/check-house-price")
    @FormUrlEncoded
    Observable<RentResponse<CheckPriceResponse>> checkPrice(@FieldMap Map<String, String> map);

    /**
     * 房源实勘检测
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/real-check")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> isReal(@FieldMap Map<String, String> map);

    /**
     * 自动抢房顾问获取可用顾新列表
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/exchange-type")
    @FormUrlEncoded
    Observable<RentResponse<ExchangeTypeResponse>> getAllExchangeType(@FieldMap Map<String, String> map);

    /**
     * 生成自动抢房订单
     * @param map
     * @return
     */
    @POST("zsb/cpt-api/cpt-batch-order")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> cptBatchOrder(@FieldMap Map<String, String> map);

    /**
     * 自动抢房更改兑换顾问
     * @param map
     * @return
     */
    @POST("zsb/cpt-api/cpt-change-coupon")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> cptChangeCoupon(@FieldMap Map<String, String> map);

    /**
     * 自动抢房顾问购账赠送
     * @return
     */
    @GET("zsbapi/cpt-coupon/get-coupon")
    Observable<RentResponse<EmptyResponse>> getAllCoupon();

    /**
     * 获取优惠券活动列表
     * @return
     */
    @GET("zsbapi/cpt-coupon/get-coupon-activity-list")
    Observable<RentResponse<CouponActivityListResponse>> getCouponActivityList();

    /**
     * 推广下单
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/add-order")
    @FormUrlEncoded
    Observable<RentResponse<PromotionAddOrderResponse>> promotionAddOrder(@FieldMap Map<String, String> map);

    /**
     * 推广日历
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/promotion-calendar")
    @FormUrlEncoded
    Observable<RentResponse<PromotionCalendarResponse>> promotionCalendar(@FieldMap Map<String, String> map);

    /**
     * 推广订单详情
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/order-info")
    @FormUrlEncoded
    Observable<RentResponse<OrderInfoResponse>> promotionOrderInfo(@FieldMap Map<String, String> map);

    /**
     * 推广订单列表
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/order-list")
    @FormUrlEncoded
    Observable<RentResponse<PromotionOrderListResponse>> promotionOrderList(@FieldMap Map<String, String> map);

    /**
     * 推广订单退款
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/refund-order")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> promotionRefundOrder(@FieldMap Map<String, String> map);

    /**
     * 推广类型
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/promotion-type")
    @FormUrlEncoded
    Observable<RentResponseList<PromotionTypeResponse>> promotionType(@FieldMap Map<String, String> map);

    /**
     * 推广类型详情
     * @param map
     * @return
     */
    @POST("zsbapi/cpt/promotion-type-detail")
    @FormUrlEncoded
    Observable<RentResponse<PromotionTpeDetailResponse>> promotionTypeDetail(@FieldMap Map<String, String> map);

    /**
     * 房源发布 配置
     * @param map
     * @return
     */
    @POST("/zsbapi/house/publish-house")
    @FormUrlEncoded
    Observable<RentResponse<PublishHouseResponse>> publishHouse(@FieldMap Map<String, String> map);

    /**
     * 可上下架的套餐信息 抢房
     * @return
     */
    @GET("/zsbapi/tkb/get-on-sale-packages")
    Observable<RentResponseList<OnSalePackageInfoResponse>> getSaleList();

    /**
     * 查询城区接口（公共接口）tkb
     * @return
     */
    @GET("/zsbapi/tkb/get-districts")
    Observable<RentResponseList<GetDistrictsResponse>> getDistricts();

    /**
     * 更新聊天次数
     * @param map
     * @return
     */
    @POST("/zsbapi/tkb/chat-time-update")
    @FormUrlEncoded
    Observable<RentResponse<UpdateChatTimeResponse>> updateChatTime(@FieldMap Map<String, String> map);
    /**
     * 发送房源信息卡片
     * @param map
     * @return
     */
    @POST("/zsbapi/tkb/send-house-card")
    @FormUrlEncoded
    Observable<RentResponse<SendHouseCardResponse>> sendHouseCard(@FieldMap Map<String, String> map);

    /**
     * 获取套餐列表
     * @param status
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/zsbapi/tkb/get-package-list")
    Observable<RentResponse<GetPackageListResponse>> getPackageList(@Query("status") String status, @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 套餐已购买信息
     * @return
     */
    @GET("/zsbapi/tkb/get-current-package-info")
    Observable<RentResponse<TpackageInfo>> getCurPackage();

    /**
     * 购买套餐
     * @param map
     * @return
     */
    @POST("/zsbapi/tkb/buy-tkb-package")
    @FormUrlEncoded
    Observable<RentResponse<BuyTkbPackageResponse>> buyPackage(@FieldMap Map<String, String> map);

    /**
     * 选择增值业务
     * @param map
     * @return
     */
    @POST("/zsbapi/tkb/select-tkb-increment-business")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> selectTkbIncrementBusiness(@FieldMap Map<String, String> map);

    /**
     * 获取推送列表
     * @param is_chat
     * @param page
     * @param pageSize
     * @return
     */
    @GET("/zsbapi/tkb/get-pushed-customer-list")
    Observable<RentResponse<GetPushListResponse>> getPushList(@Query("is_chat") String is_chat, @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * 版块信息 抢房
     *
     * @return
     */
    @GET("/zsbapi/tkb/get-plates")
    Observable<RentResponseList<MainBlockBean>> getPlates();

    /**
     * 删除版块
     * @param map
     * @return
     */
    @POST("/zsbapi/tkb/del-plate")
    @FormUrlEncoded
    Observable<RentResponse<OperatePlateResponse>> delPlate(@FieldMap Map<String, String> map);

    /**
     * 添加版块
     * @param map
     * @return
     */
    @POST("/zsbapi/tkb/add-plate")
    @FormUrlEncoded
    Observable<RentResponse<OperatePlateResponse>> addPlate(@FieldMap Map<String, String> map);
    /**
     * 修改版块
     * @param map
     * @return
     */
    @POST("/zsbapi/tkb/update-plate")
    @FormUrlEncoded
    Observable<RentResponse<OperatePlateResponse>> updatePlate(@FieldMap Map<String, String> map);

    /**
     * 抢房配置
     * @return
     */
    @POST("zsbapi/grab-house/get-grab-config")
    Observable<RentResponse<GetGrabConfigResponse>> grabConfig();

    /**
     * 已抢房源列表
     * @param map
     * @return
     */
    @POST("zsbapi/grab-house/had-grab-house-list")
    @FormUrlEncoded
    Observable<RentResponse<GrabHouseListResponse>> hadGrabHouseList(@FieldMap Map<String, String> map);

    /**
     * 待抢房源列表
     * @param map
     * @return
     */
    @POST("zsbapi/grab-house/wait-grab-house-list")
    @FormUrlEncoded
    Observable<RentResponse<GrabHouseListResponse>> waitGrabHouseList(@FieldMap Map<String, String> map);

    /**
     * 竞标房源列表
     * @param map
     * @return
     */
    @POST("zsbapi/grab-house/bid-house-list")
    @FormUrlEncoded
    Observable<RentResponse<GrabHouseListResponse>> biddingGrabHouseList(@FieldMap Map<String, String> map);

    /**
     * 验证码接口
     * @return
     */
    @POST("zsbapi/grab-house/verify-captcha")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> verifyCaptcha(@FieldMap Map<String, String> map);

    /**
     * 抢房
     * @param map
     * @return
     */
    @POST("zsbapi/grab-house/grab-house")
    @FormUrlEncoded
    Observable<RentResponse<GrabHouseResponse>> grabHouse(@FieldMap Map<String, String> map);

    /**
     * 竞价
     * @param map
     * @return
     */
    @POST("zsbapi/grab-house/bid")
    @FormUrlEncoded
    Observable<RentResponse<Object>> bid(@FieldMap Map<String, String> map);

    /**
     * 获取竞标价格页面配置
     * @param id
     * @return
     */
    @GET("zsbapi/grab-house/check-bid")
    Observable<RentResponse<GrabHouseCheckBidResponse>> checkBid(@Query("id") String id);

    /**
     * 删除房源
     * @param map
     * @return
     */
    @POST("/zsbapi/grab-house/delete-detail")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> deleteHouse(@FieldMap Map<String, String> map);

    /**
     * 抢房售后
     * @param map
     * @return
     */
    @POST("/zsbapi/grab-house/after-sale")
    @FormUrlEncoded
    Observable<RentResponse<AfterSaleResponse>> rushAfterSale(@FieldMap Map<String, String> map);

    /**
     * 店小二放单
     * @param map
     * @return
     */
    @POST("zsbapi/push/push-list")
    @FormUrlEncoded
    Observable<RentResponse<RobCustomersResponse>> robCustomersList(@FieldMap Map<String, String> map);

    /**
     * 店小二放单 确认抢单
     * @param map
     * @return
     */
    @POST("zsbapi/push/bid-customer")
    @FormUrlEncoded
    Observable<RentResponse<BidCustomerResponse>> bidCustomer(@FieldMap Map<String, String> map);

    /**
     * 抢签收客户列表
     *
     * @param map
     * @return
     */
    @POST("zsbapi/push/customer-list")
    @FormUrlEncoded
    Observable<RentResponse<RobCustomersResponse>> myRobCustomersList(@FieldMap Map<String, String> map);

    /**
     * 拨打客户电话
     * @param map
     * @return
     */
    @POST("zsbapi/push/make-call")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> callCustomer(@FieldMap Map<String, String> map);

    /**
     * 获取楼栋
     * @param map
     * @return
     */
    @POST("/zsbapi/house/block-item")
    @FormUrlEncoded
    Observable<RentResponseList<BuildBean>> getBlockItem(@FieldMap Map<String, String> map);
    /**
     * 添加楼栋
     * @param map
     * @return
     */
    @POST("/zsbapi/house/block-item-add")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> addBlock(@FieldMap Map<String, String> map);

    /**
     * 开放式写字楼 品牌逗号分隔结构
     * @param map
     * @return
     */
    @POST("zsbapi/house/get-union-brand")
    @FormUrlEncoded
    Observable<RentResponse<OfficeType>> getUnionBrand(@FieldMap Map<String, String> map);

    /**
     * 标签接口
     * @param map
     * @return
     */
    @POST("/zsbapi/manage/tag-add")
    @FormUrlEncoded
    Observable<RentResponse<TagOptionResponse>> addTag(@FieldMap Map<String, String> map);

    /**
     * 获取客户
     * @param map
     * @return
     */
    @POST("zsbapi/house/house-get-customer")
    @FormUrlEncoded
    Observable<RentResponse<GetCustomerResponse>> getCustomer(@FieldMap Map<String, String> map);
    /**
     * 标签接口
     * @param map
     * @return
     */
    @POST("/zsbapi/manage/tag-cancel")
    @FormUrlEncoded
    Observable<RentResponse<TagOptionResponse>> cancelTag(@FieldMap Map<String, String> map);

    /**
     * 竞价接口
     * @param map
     * @return
     */
    @POST("zsbapi/block-expert/bidding")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> bidding(@FieldMap Map<String, String> map);
    /**
     * 取消竞价接口
     * @param map
     * @return
     */
    @POST("zsbapi/block-expert/cancel-entrust")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> cancelBidding(@FieldMap Map<String, String> map);


    /**
     * 社区达人信息
     * @return
     */
    @GET("zsbapi/block-expert/block-list")
    Observable<RentResponse<CommunityExpertResponse>> blockList();
    /**
     * 竞价历史列表
     * @param map
     * @return
     */
    @POST("zsbapi/block-expert/bid-histroy")
    @FormUrlEncoded
    Observable<RentResponseList<CommunityExpertResponse.BlockListBean>> bidHistroyList(@FieldMap Map<String, String> map);

    /**
     * 版块达人 未中标详情
     * @param map
     * @return
     */
    @POST("zsbapi/block-expert/bid-detail")
    @FormUrlEncoded
    Observable<RentResponse<BidDetailResponse>> bidDetail(@FieldMap Map<String, String> map);

    /**
     * 店小二 客户
     * @param map
     * @return
     */
    @POST("zsb/qkh/do-rent-qkh")
    @FormUrlEncoded
    Observable<RentResponse<BidCustomerResponse>> bidRentCustomer(@FieldMap Map<String, String> map);
    /**
     * 店小二 购买中，已失败
     * @param map
     * @return
     */
    @POST("zsb/qkh/purchased-rent-list")
    @FormUrlEncoded
    Observable<RentResponse<RobCustomerRentResponse>> purchasedRentList(@FieldMap Map<String, String> map);
    /**
     * 店小二 竞卖中，已中标
     * @param map
     * @return
     */
    @POST("zsb/qkh/wait-rent-list")
    @FormUrlEncoded
    Observable<RentResponse<RobCustomerRentResponse>> waitRentList(@FieldMap Map<String, String> map);

    /**
     * 抢客户售后
     * @param map
     * @return
     */
    @POST("zsbapi/qkh/after-sale")
    @FormUrlEncoded
    Observable<RentResponse<AfterSaleResponse>> afterSale(@FieldMap Map<String, String> map);

    /**
     * 电话跟进
     * @param map
     * @return
     */
    @POST("zsbapi/qkh/tel-follow")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> telFollow(@FieldMap Map<String, String> map);

    /**
     * 查询工作台可推送套餐（快速发布）
     *
     * @return
     */
    @POST("zsbapi/package/combine-package-choose")
    Observable<RentResponse<PackageChooseResponse>> packageChoose();

    /**
     * 推广套餐列表
     * @return
     */
    @POST("/zsbapi/package/package-list")
    Observable<RentResponse<PackageListResponse>> packageList();

    /**
     * 推广套餐支付
     * @return
     */
    @POST("/zsbapi/package/package-pay")
    @FormUrlEncoded
    Observable<RentResponse<Object>> packagePay(@FieldMap Map<String, String> map);

    /**
     * 委托购买信息
     * @return
     */
    @GET("zsbapi/entrust-buy/info")
    Observable<RentResponse<EntrustBuyInfoResponse>> entrustBuyInfo();

    /**
     * 设置委托购买
     * @param map
     * @return
     */
    @POST("zsbapi/entrust-buy/set-entrust-buy")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> setEntrustBuy(@FieldMap Map<String, String> map);

    /**
     * 上传经纪人登录信息
     *
     * @param map
     * @return
     */
    @POST("zsbapi/broker/upload-from")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> uploadIMFrom(@FieldMap Map<String, String> map);

    /**
     * 获取accid对应的手机号
     * @param map
     * @return
     */
    @POST("/zsbapi/broker/get-accid-phone-with-from")
    @FormUrlEncoded
    Observable<RentResponseList<AccidPhoneResponse>> getAccidPhone(@FieldMap Map<String, String> map);

    /**
     * 获取客户授权
     * @param c_accid 客户id
     * @param b_accid 经纪人id
     * @return
     */
    @GET("http://im-api.example/api/64c9c88308271")
    Observable<RentResponse<Boolean>> getAuthority(@Query("c_accid") String c_accid, @Query("b_accid") String b_accid);

    /**
     * 客户同意发送房源信息卡片
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("http://im-api.example/api/655c645119518")
    Observable<RentResponse<EmptyResponse>> clickAgreeSendHouseInfoCard(@Field("id") String id);

    /**
     * 该条链接确认客户是否同意 微信
     * @return
     */
    @GET("http://im-api.example/api/655c6614ad2e1")
    Observable<RentResponse<Boolean>> checkIsAgreedSendHouseInfo(@Query("id") String id);

    /***
     * 获取房源信息卡片显示状态
     *
     * @param accid
     * @return
     */
    @GET("zsbapi/broker/show-house-info-card")
    Observable<RentResponse<ShowHouseInfoCard>> getShowHouseInfoCard(@Query("accid") String accid);

    /***
     * 检查聊天助手关系
     * @param accid
     * @param taccid
     * @return
     */
    @GET("api/tf/chat-help/check-chat-help-relation")
    Observable<RentResponse<ChatHelp>> checkChatHelpRelation(@Query("c_accid") String accid, @Query("b_accid") String taccid);

    /***
     * 房源信息卡片状态
     * @param id
     * @param city
     * @return
     */
    @GET("https://miniapp-api.example/api/ziliaoapi/isDel")
    Observable<RentResponse<HouseInfoCardStatus>> getHouseInfoCardStatus(@Query("id") String id, @Query("city") String city);

    /***
     * 获取模糊查询
     * @param map
     * @return
     */
    @GET("api/block-comment/get-like-block-list")
    Observable<RentResponseList<SearchResultModel>> getSearchVillage(@QueryMap() Map<String, String> map);

    /***
     * 发布社区
     * @param map
     * @return
     */
    @POST("zsbapinj/block-comment/publish-comment")
    @FormUrlEncoded
    Observable<RentResponse<VillageCommentPublishResponse>> villageCommentPublish(@FieldMap Map<String, String> map);

    /**
     * 领用优惠券列表
     *
     * @param map
     * @return
     */
    @POST("/zsbapi/coupon/get-coupon-list")
    @FormUrlEncoded
    Observable<RentResponse<CouponListResponse>> getCouponList(@FieldMap Map<String, String> map);

    /**
     * 使用优惠券列表
     *
     * @param map
     * @return
     */
    @POST("/zsbapi/coupon/use-coupon-list")
    @FormUrlEncoded
    Observable<RentResponseList<UseCouponListResponse>> getUserCouponList(@FieldMap Map<String, String> map);

    /**
     * 获取优惠券活动信息
     *
     * @return
     */
    @GET("/zsbapi/coupon/get-config-map")
    Observable<RentResponse<CouponConfigResponse>> getCouponConfig();

    /**
     * 获取领取优惠券状态
     *
     * @param map
     * @return
     */
    @POST("/zsbapi/coupon/get-coupon-pop-by-type")
    @FormUrlEncoded
    Observable<RentResponse<CouponAdvResponse>> couponAdv(@FieldMap Map<String, String> map);

    /**
     * 领取优惠券
     * @param map
     * @return
     */
    @POST("/zsbapi/coupon/assign-coupon-by-code")
    @FormUrlEncoded
    Observable<RentResponse<EmptyResponse>> assignCouponByCode(@FieldMap Map<String, String> map);

    /**
     * 可购买套餐包列表
     *
     * @param map
     * @return
     */
    @POST("zsbapi/coupon/coupon-package-list")
    @FormUrlEncoded
    Observable<RentResponseList<CouponPackageListResponse>> couponPackageList(@FieldMap Map<String, String> map);

    /**
     * 套餐包详情
     *
     * @param map
     * @return
     */
    @POST("zsbapi/coupon/coupon-package-detail")
    @FormUrlEncoded
    Observable<RentResponse<CouponPackageDetailResponse>> couponPackageDetail(@FieldMap Map<String, String> map);

    /**
     * 优惠券套餐支付
     *
     * @param map
     * @return
     */
    @POST("zsbapi/coupon/coupon-package-pay")
    @FormUrlEncoded
    Observable<RentResponse<Object>> coupoPackagePay(@FieldMap Map<String, String> map);

    /**
     * 校园活动列表
     *
     * @return
     */
    @GET("zsbapi/tf-college/banner")
    Observable<RentResponseList<SchoolBannerBean>> schoolBannerList();

    /**
     * 校园banner点击
     *
     * @param resource_id
     * @return
     */
    @FormUrlEncoded
    @POST("zsbapi/tf-college/refresh-click-num")
    Observable<EmptyDataResponse> schoolClick(@Field("id") String resource_id);

    /**
     * 商学院列表
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("zsbapi/tf-college/list")
    Observable<RentResponse<TaoSchoolResponse>> schoolList(@FieldMap Map<String, String> type);

    /***
     * 操作二手房和租房可售状态
     * @return
     */
    @FormUrlEncoded
    @POST("zsbapi/house/vr-score")
    Observable<RentResponse<EmptyResponse>> vRScore(@FieldMap Map<String, String> params);

    /**
     * 是否在房源预约模块上发布过VR
     * @param map
     * @return
     */
    @POST("/zsbapi/house/booking-management")
    @FormUrlEncoded
    Observable<RentResponse<VrManageListResponse>> bookingManagement(@FieldMap Map<String, String> map);

    /***
     * 视频上传
     * @return
     */
    @Multipart
    @POST("http://rent-api.example/api/common/upload-video")
    Observable<RentResponse<UploadVideoResponse>> uploadVideo(@Part MultipartBody.Part file);

    /**
     * 店铺访问分析
     * @param map
     * @return
     */
    @POST("zsbapi/shop/visit-analysis")
    @FormUrlEncoded
    Observable<RentResponseList<VisitAnalysisResponse>> visitAnalysis(@FieldMap Map<String, String> map);

    /**
     * 数据分析
     * @param map
     * @return
     */
    @POST("zsbapi/statistic/im-analysis")
    @FormUrlEncoded
    Observable<RentResponse<ImAnalysisResponse>> getImAnalysis(@FieldMap Map<String, String> map);

    /**
     * 数据分析  访问分析
     * @param map
     * @return
     */
    @POST("zsbapi/statistic/get-user-track")
    @FormUrlEncoded
    Observable<RentResponseList<VisitorMapResponse>> getUserTrack(@FieldMap Map<String, String> map);

    /**
     * 店铺访问地图
     * @return
     */
    @GET("zsbapi/shop/get-user-map")
    Observable<RentResponseList<VisitorMapResponse>> getUserMap(@Query("page") int page, @Query("openid") String openid, @Query("user_id") String user_id);

    /**
     * Because the URL is absolute, this call reaches the given host over https whatever base URL
     * the client was built with. It posts c_accid, b_accid and phone as URL-encoded form fields,
     * each percent-encoded by Retrofit. If any argument is null, that field is omitted rather than
     * sent empty. The reply is decoded into a RentResponse carrying an EmptyResponse, so callers
     * only learn from the envelope whether the call worked.
     */
    @FormUrlEncoded
    @POST("https://im-api.example/api/655c640190f91")
    Observable<RentResponse<EmptyResponse>> grantPhone(@Field("c_accid") String c_accid, @Field("b_accid") String b_accid, @Field("phone") String phone);
}
