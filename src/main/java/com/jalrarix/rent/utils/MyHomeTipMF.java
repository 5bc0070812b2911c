/*
 * Builds one clickable TextView per tip for a scrolling marquee, using the tip's title as its
 * text. Each click routes on the tip's Android URL: one exact class name opens house management,
 * "WXGZH" copies an account name and then opens WeChat, and two known names launch a WeChat mini
 * program. Any other non-empty value goes to OtherUtils.jumpActivity. The inflater made in the
 * constructor is reused for every item.
 */
package com.jalrarix.rent.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.PopupTipsResponse;
import com.jalrarix.rent.ui.activity.house.HouseManageActivity;
import com.jalrarix.rent.wxapi.SendWeixinUtils;
import com.lanberen.nimlibrary.util.ClipboardUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

public class MyHomeTipMF extends MarqueeFactory<TextView, PopupTipsResponse> {
    private LayoutInflater inflater;
    public MyHomeTipMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(PopupTipsResponse data) {
        // Inflated with no parent, so the view is not attached here and the marquee decides where
        // it goes.
        TextView mView = (TextView) inflater.inflate(R.layout.view_tip_home, null, false);
        mView.setText(data.getApp_title());
        mView.setOnClickListener(v -> {
            // TextUtils.isEmpty also covers null, so a tip with no URL shows its title but does
            // nothing when clicked.
            if (!TextUtils.isEmpty(data.getAndroid_url())) {
                // The exact-match checks run before the substring checks below, so only an
                // identical string opens house management with the "sell" argument.
                if (data.getAndroid_url().equals("com.jalrarix.rent.ui.activity.house.HouseManageActivity")) {
                    HouseManageActivity.Companion.start(mView.getContext(), "sell");
                } else if (data.getAndroid_url().equals("WXGZH")) {
                    ClipboardUtils.copyText("示例公众号");
                    ToastUtils.showShort("昵称已复制，即将跳转微信搜索");
                    // The Handler is created on the thread running the click, so WeChat opens 1500
                    // ms later on that thread's looper, after the toast has shown.
                    new Handler().postDelayed(() -> SendWeixinUtils.gotoWeixin(mView.getContext()), 1500l);
                } else {
                    String url = data.getAndroid_url();
                    // Substring checks: a URL naming both screens goes to the recharge branch,
                    // because that branch is tested first.
                    if (url.contains("HouseBeanRechargeActivity")) {
                        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(v.getContext(), Params.weixinAppID);
                        // Without WeChat installed, the listener shows a toast and returns before
                        // any request is built.
                        if (!mIWXAPI.isWXAppInstalled()) {
                            ToastUtils.showShort("没有安装微信，无法跳转小程序");
                            return;
                        }
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        // The uid, role id and city are joined in as plain query values.
                        req.path = "subPackages/login/login?package_type=2&passport_uid=" + UserConfig.INSTANCE.readPassportUid() + "&role_id=" + UserConfig.INSTANCE.readRoleId() + "&city=" + UserConfig.INSTANCE.readCity();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        mIWXAPI.sendReq(req);
                    } else if (url.contains("CouponListActivity")) {
                        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(v.getContext(), Params.weixinAppID);
                        if (!mIWXAPI.isWXAppInstalled()) {
                            ToastUtils.showShort("没有安装微信，无法跳转小程序");
                            return;
                        }
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        // targetPath is encoded so its slashes stay inside one value:
                        // "/subPackages/myCoupon/myCoupon" becomes
                        // "%2FsubPackages%2FmyCoupon%2FmyCoupon".
                        req.path = "subPackages/login/login?targetPath=" + URLEncoder.encode("/subPackages/myCoupon/myCoupon") + "&passport_uid=" + UserConfig.INSTANCE.readPassportUid() + "&role_id=" + UserConfig.INSTANCE.readRoleId() + "&city=" + UserConfig.INSTANCE.readCity();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        mIWXAPI.sendReq(req);
                    } else {
                        OtherUtils.jumpActivity(data.getAndroid_url());
                    }
                }
            }
        });
        return mView;
    }
}
