/*
 * Object handed to a web page so its JavaScript can call into the app. Each @JavascriptInterface
 * method opens a native screen, shares, finishes the hosting activity with a result, or launches a
 * WeChat mini program. setContext must be called before any bridge method, because nearly every
 * method uses context. Many methods cast context to BaseX5WebActivity, X5WebActivity or
 * AuthWebActivity, so the host must be that type or the cast throws. Bridge methods run on a
 * background thread, not the UI thread. It is Parcelable but writes no state, so a rebuilt copy
 * needs setContext and setWebView again.
 */
package com.jalrarix.rent.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.ui.activity.coupon.CouponBuyListActivity;
import com.jalrarix.rent.ui.activity.daren.ReadChoiceActivity;
import com.jalrarix.rent.ui.activity.expert.CommunityExpertActivity;
import com.jalrarix.rent.ui.activity.house.HouseManageActivity;
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity;
import com.jalrarix.rent.ui.activity.house.VRApplyActivity;
import com.jalrarix.rent.ui.activity.my.HouseBeanRechargeActivity;
import com.jalrarix.rent.ui.activity.other.web.AuthWebActivity;
import com.jalrarix.rent.ui.activity.other.web.BaseX5WebActivity;
import com.jalrarix.rent.ui.activity.popularize.PopularizeMainActivity;
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity;
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity;
import com.jalrarix.rent.ui.activity.shop.MyShopActivity;
import com.jalrarix.rent.ui.activity.taoke.TaoChooseActivity;
import com.jalrarix.rent.ui.activity.taoke.TaoPackageActivity;
import com.jalrarix.rent.ui.activity.taoke.UsefulTaoActivity;
import com.jalrarix.rent.utils.OtherUtils;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.utils.UserConfig;
import com.lanberen.commonlibrary.web.activity.X5WebActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

public class BaseX5WebAppInterface implements Parcelable, IX5WebApp {
    private Context context;
    private WebView webView;

    /**
     * Stays empty because the host activity is supplied afterwards through setContext.
     */
    public BaseX5WebAppInterface() {

    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setWebView(WebView x5WebView) {
        this.webView = x5WebView;
    }

    /**
     * The arguments are reordered on the way through: the page sends title, content, targetUrl,
     * thumbUrl, while the activity's share takes title, thumbUrl, content, targetUrl.
     */
    @JavascriptInterface
    public void onShare(final String title, final String content, final String targetUrl, final String thumbUrl) {
        ((BaseX5WebActivity) context).share(title, thumbUrl, content, targetUrl);
    }

    @JavascriptInterface
    public void onShareWithMiniProgram(final String title, final String content, final String userName, final String path, final String miniImg) {
        ((BaseX5WebActivity) context).shareWithMiniProgram(title, content, userName, path, miniImg);
    }

    @JavascriptInterface
    public void openTao() {
        context.startActivity(new Intent(context, TaoPackageActivity.class));
    }

    @JavascriptInterface
    public void openRob() {
        context.startActivity(new Intent(context, RobCustomersActivity.class));
    }

    @JavascriptInterface
    public void openRushHouse() {
        context.startActivity(new Intent(context, GrabHouseActivity.class));
    }

    @JavascriptInterface
    public void openExpert() {
        context.startActivity(new Intent(context, CommunityExpertActivity.class));
    }

    @JavascriptInterface
    public void openVRApply() {
        VRApplyActivity.jumpNormal(context, 12);
    }

    @JavascriptInterface
    public void openPopularize() {
        PopularizeMainActivity.jumpNormal(((BaseX5WebActivity) context));
    }

    @JavascriptInterface
    public void openHouseBeanRecharge() {
        context.startActivity(new Intent(context, HouseBeanRechargeActivity.class));
    }

    @JavascriptInterface
    public void openHouseSellList() {
        HouseManageActivity.Companion.start(context, "sell");
    }

    @JavascriptInterface
    public void releaseSale() {
        ReleaseSaleActivity.Companion.startForResult(context, 10);
    }

    @JavascriptInterface
    public void openShareView() {

    }

    @JavascriptInterface
    public void couponBuyList(){
        context.startActivity(new Intent(context, CouponBuyListActivity.class));
    }

    /**
     * If WeChat is not installed, this shows a short toast saying the mini program cannot be
     * opened and stops there. Otherwise it opens the mini program's login page, which is told to
     * go on to the coupon page.
     */
    @JavascriptInterface
    public void couponList(){
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_USER_NAME";
        // Only targetPath is URL-encoded, which turns "/subPackages/myCoupon/myCoupon" into
        // "%2FsubPackages%2FmyCoupon%2FmyCoupon" so it reads as one query value. The passport uid,
        // role id and city from UserConfig are appended as they are.
        req.path = "subPackages/login/login?targetPath="+ URLEncoder.encode("/subPackages/myCoupon/myCoupon") + "&passport_uid=" + UserConfig.INSTANCE.readPassportUid() + "&role_id=" + UserConfig.INSTANCE.readRoleId() + "&city=" + UserConfig.INSTANCE.readCity();
        // Asks WeChat for the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);
    }

    @JavascriptInterface
    public void openMarketingPosterList(){
        ((BaseX5WebActivity) context).openMarketingPosterList();
    }

    @JavascriptInterface
    public void openDaren() {
        ((BaseX5WebActivity) context).startActivity(new Intent(context, ReadChoiceActivity.class));
    }

    @JavascriptInterface
    public void openMyShop() {
        context.startActivity(new Intent(context, MyShopActivity.class));
    }

    @JavascriptInterface
    public void openYQYJ() {
        // Requires Params.configResponse to be loaded and its page value to be non-null. The token
        // is joined with "&" if the URL already has a query and with "?" otherwise: "page" becomes
        // "page?token=T", and "page?a=1" becomes "page?a=1&token=T".
        String yaoqing = Params.configResponse.getYqyj_page();
        if (yaoqing.contains("?")) {
            yaoqing += "&token=" + UserConfig.INSTANCE.readToken();
        } else {
            yaoqing += "?token=" + UserConfig.INSTANCE.readToken();
        }
        OtherUtils.jumpToWebByAdv(context, yaoqing);
    }

    @JavascriptInterface
    public void openUserfulTao() {
        context.startActivity(new Intent(context, UsefulTaoActivity.class));
    }

    @JavascriptInterface
    public void openTaoChoose() {
        context.startActivity(new Intent(context, TaoChooseActivity.class));
    }

    @JavascriptInterface
    public void onClose() {
        ((BaseX5WebActivity) context).finish();
    }

    /**
     * The int goes back under the extra "value" with RESULT_OK, and finishing delivers it to the
     * activity that started this one for a result.
     */
    @JavascriptInterface
    public void sendData(int data) {
        Intent intent = new Intent();
        intent.putExtra("value", data);
        ((X5WebActivity) context).setResult(Activity.RESULT_OK, intent);
        ((X5WebActivity) context).finish();
    }

    @JavascriptInterface
    public void closeCaptcha() {
        ((BaseX5WebActivity) context).finish();
    }

    /**
     * Reports success to the caller with RESULT_OK and an intent that has no extras.
     */
    @JavascriptInterface
    public void checkCaptchaSuccess() {
        Intent intent = new Intent();
        ((X5WebActivity) context).setResult(Activity.RESULT_OK, intent);
        ((X5WebActivity) context).finish();
    }

    /**
     * The bridge call arrives on a background thread, so verifyCaptcha is posted to the UI thread.
     */
    @JavascriptInterface
    public void onGrabHouse(final String data) {
        ((AuthWebActivity) context).runOnUiThread(() -> ((AuthWebActivity) context).verifyCaptcha(data));
    }

    /**
     * Does nothing if userName or path is empty. If WeChat is missing, it shows the same toast as
     * couponList and returns.
     */
    @JavascriptInterface
    public void openMiniProgram(String userName, String path) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(path)) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, Params.weixinAppID);
            if (!iwxapi.isWXAppInstalled()) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            iwxapi.sendReq(req);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the parcel carries no context or web view.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    private BaseX5WebAppInterface(Parcel in) {

    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds an instance through the private Parcel
     * constructor, which reads nothing.
     */
    public static final Creator<BaseX5WebAppInterface> CREATOR = new Creator<BaseX5WebAppInterface>() {
        @Override
        public BaseX5WebAppInterface createFromParcel(Parcel source) {
            return new BaseX5WebAppInterface(source);
        }

        @Override
        public BaseX5WebAppInterface[] newArray(int size) {
            return new BaseX5WebAppInterface[size];
        }
    };
}
