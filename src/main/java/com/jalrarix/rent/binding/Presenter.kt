/*
 * Declares a catalogue of UI event callbacks for the rent app's screens. Each callback receives
 * the clicked View, and some also receive a response bean or id for the row or item involved.
 * Every method has an empty default body, so an implementing screen overrides only the handlers
 * its own controls use and inherits no-op behaviour for the rest. No state or call order is
 * defined here, because the interface holds only signatures with default bodies.
 */
package com.jalrarix.rent.binding

import android.view.View
import android.widget.RatingBar

import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.beans.CompanyListResponse
import com.jalrarix.rent.beans.CouponPackageListResponse
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.beans.ExchangeTypeResponse
import com.jalrarix.rent.beans.PromotionOrderListResponse
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.UnAppealedListResponse
import com.jalrarix.rent.beans.VisitorListResponse
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * Because every member already has a body, a class can implement this interface without overriding
 * anything. A handler that is wired to a control but never overridden compiles fine and does
 * nothing when clicked, so check the implementing class when a click seems ignored.
 */
interface Presenter {

    fun clickChangeUser(view: View) {}

    fun clickAddUser(view: View) {}

    fun clickCheckNum(view: View) {}

    fun clickDeleteChangeUser(view: View) {}

    /**
     * Unlike most item handlers, this one receives only the coupon's Int id rather than a whole
     * response bean.
     */
    fun clicJumpCouponsDetail(view: View, couponId: Int) {}

    fun clickAppealListGo(view: View, response: UnAppealedListResponse) {}

    fun clickAppealGo(view: View, response: UnAppealedListResponse) {}

    fun clickCheckNumNj(view: View) {}

    /**
     * The argument is a deeply nested bean from ExchangeTypeResponse, so callers pass the specific
     * position entry rather than the whole response.
     */
    fun clickPopularizeExchange(view: View, positionAppBean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean) {}

    fun clickCertification(view: View) {}

    fun clickWechatVerify(view: View) {}

    fun clickHyQrcode(view: View) {}

    fun clickHyCodeIntro(view: View) {}

    fun clickOfficeBrand(view: View) {}

    fun clickOfficeUnionRentType(view: View) {}

    fun clickOfficeUnionRentEveryNum(view: View) {}

    fun clickOfficeUnionRentPositionNum(view: View) {}

    fun clickOfficeUnionRentAllRentNum(view: View) {}

    fun clickOfficeBuildingType(view: View) {}

    fun clickOfficeBaseService(view: View) {}

    fun clickOfficeEnterpriseService(view: View) {}

    fun clickStandRemark(view: View) {}

    fun clickServiceRemark(view: View) {}

    fun clickReportDetailGo(view: View) {}

    /**
     * The vip flag is the only extra data this handler gets, so any distinction between vip and
     * non-vip operations must be made from this Boolean alone.
     */
    fun clickRobOperation(view: View, vip: Boolean) {}

    /**
     * Most rob handlers come in pairs: one takes RobCustomerRentResponse.ListBean and its
     * counterpart takes RobCustomersResponse.ListBean. A change to one list's behaviour usually
     * needs the matching change in its twin.
     */
    fun clickRobRentOperation2(view: View, bean: RobCustomerRentResponse.ListBean) {}

    fun clickRobOperation2(view: View, bean: RobCustomersResponse.ListBean) {}

    fun clickRobPhone(view: View, bean: RobCustomersResponse.ListBean) {}

    fun clickRobRentPhone(view: View, bean: RobCustomerRentResponse.ListBean) {}

    fun clickRobIM(view: View, bean: RobCustomersResponse.ListBean) {}

    fun clickRobRentIM(view: View, bean: RobCustomerRentResponse.ListBean) {}

    fun clickRobCustomersFollowUp(view: View, bean: RobCustomersResponse.ListBean) {}

    fun clickRobCustomersRentFollowUp(view: View, bean: RobCustomerRentResponse.ListBean) {}

    fun clickRobAfterSale(view: View, bean: RobCustomersResponse.ListBean) {}

    fun clickRobRentAfterSale(view: View, bean: RobCustomerRentResponse.ListBean) {}

    fun clickRobCustomersDetail(view: View, bean: RobCustomersResponse.ListBean) {}

    fun clickRobCustomersRentDetail(view: View, bean: RobCustomerRentResponse.ListBean) {}

    /**
     * This handler exists only for RobCustomersResponse rows and has no rent-list counterpart.
     */
    fun clickDataAnalysis(view: View, bean: RobCustomersResponse.ListBean) {}


    /**
     * The two published-block handlers take different bean types: SearchResultModel here and
     * DarenHistoryResponse for edit.
     */
    fun clickBlockPublishedBlock(view: View, bean: SearchResultModel) {}

    fun clickBlockPublishedBlockEdit(view: View, bean: DarenHistoryResponse) {}

    fun goToAddShop(view: View) {}

    fun clickExpertRead(view: View,bean: CommunityExpertResponse.BlockListBean){}

    fun clickBiddingDetail(view: View,bean: CommunityExpertResponse.BlockListBean){}

    fun clickHouseFloor(view: View) {}

    fun clickHouseTaxation(view: View) {}

    fun clickHouseDesc(view: View) {}

    fun clickHousePrice(view: View) {}

    fun clickHouseOrientation(view: View) {}

    fun clickHousePriceZhuZhai(view: View) {}

    fun clickHouseStyle(view: View) {}

    fun clickHouseCheckInTime(view: View) {}

    fun clickHouseArea(view: View) {}

    fun clickHouseDeposit(view: View) {}

    fun clickHouseTitle(view: View) {}

    fun clickHouseMore(view: View) {}

    fun clickHouseDecorate(view: View) {}

    fun clickHouseEstate(view: View) {}

    fun clickPicHouseStyle(view: View) {}

    fun clickPicOutdoor(view: View) {}

    fun clickPicIndoor(view: View) {}

    fun aliCetification(view: View){}


    /**
     * The selected city arrives as a whole CityResponse, so the handler can read any of its fields
     * without a further lookup.
     */
    fun clickCity(view: View, cityResponse: CityResponse) {}

    fun clickBuyCoupons(view: View, bean: CouponPackageListResponse) {}

    fun payBean(view: View) {}

    fun clickOffice(view: View) {}

    fun clickShop(view: View, response: CompanyListResponse) {}

    /**
     * This is the only callback without a View parameter; it receives the RatingBar and its new
     * Float rating instead.
     */
    fun clickVillageCommentPublishRatingBar(ratingBar: RatingBar, rating: Float){}

    fun clickVisitor(view: View, bean: VisitorListResponse.ListBean){}

    fun clickCopyVisitorWX(view: View, bean: VisitorListResponse.ListBean){}

    /**
     * The blacklisted user is identified by a NimUserInfo from the NetEase IM SDK rather than by
     * an app bean.
     */
    fun clickSettingRemoveBlackList(view: View, nimUserInfo: NimUserInfo){}

    /*设置*/
    fun clickSettingPhone(view: View){}

    fun clickSettingPassword(view: View){}

    fun clickSettingChange(view: View){}

    fun clickSettingBlackList(view: View){}

    fun clickSettingClear(view: View){}

    fun clickSettingUpdate(view: View){}

    fun clickSettingSignOut(view: View){}

    fun clickSettingDeleteAccount(view: View){}

    fun clickSettingNotification(view: View){}

    fun clickSettingAbout(view: View){}

    fun clickSettingHelp(view: View){}

    fun clickParkingType(view: View){}

    fun clickType(view: View){}

    fun clickPayment(view: View){}

    fun clickRentMode(view: View){}

    fun clickRentUnit(view: View){}

    fun clickFrontAge(view: View){}

    fun clickBuildNumber(view: View){}

    fun studyRule(view: View){}

    /**
     * The promotion history row passes a PromotionOrderListResponse.OrderBean, which the handler
     * can use to open that order's detail.
     */
    fun clickPopularizeHistoryDetail(view: View, orderBean: PromotionOrderListResponse.OrderBean){}
}
