/*
 * Shows a coupon-received dialog whose texts come from a CouponAdvResponse that getInstance stores
 * in the fragment arguments, so instances must be made through that factory. The close icon
 * dismisses the dialog. Tapping the coupon details opens a WeChat mini program page through the
 * WeChat SDK with the saved user values, then dismisses the dialog as well.
 */
package com.jalrarix.rent.ui.fragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.CouponAdvResponse;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.ui.fragment.CommonDialogFragment;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.utils.UserConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

public class CouponDialogFragment extends CommonDialogFragment {

    @Override
    public View getCustomView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.coupon_receive_layout, container, false);
        // The close icon's id is taken from com.chinaums.pppay.R, not from the app's own R class.
        ImageView imageView = view.findViewById(com.chinaums.pppay.R.id.iv_close);
        imageView.setOnClickListener(v -> {
            dismissDialog();
        });
        view.findViewById(R.id.coupon_detail_layout).setOnClickListener(v -> {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(view.getContext(), Params.weixinAppID);
            // Without WeChat installed the request cannot be sent, so the user gets a toast and
            // the dialog stays open.
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            // The login page receives the coupon page as targetPath, and encoding keeps its
            // slashes out of the query: /subPackages/myCoupon/myCoupon becomes
            // %2FsubPackages%2FmyCoupon%2FmyCoupon. The uid, role id and city are appended
            // unencoded.
            req.path = "subPackages/login/login?targetPath=" + URLEncoder.encode("/subPackages/myCoupon/myCoupon")
                    + "&passport_uid=" + UserConfig.INSTANCE.readPassportUid()
                    + "&role_id=" + UserConfig.INSTANCE.readRoleId()
                    + "&city=" + UserConfig.INSTANCE.readCity();
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            wxapi.sendReq(req);
            // The dialog is dismissed right after sending, whatever the request returns.
            dismissDialog();
        });
        // Requires the response argument and its getList() object to be non-null. getList() yields
        // a single coupon whose fields fill the labels; for example, a num of 3 gives 送您3张优惠券.
        CouponAdvResponse response = (CouponAdvResponse) getArguments().getSerializable("response");
        ((TextView) view.findViewById(R.id.tv_coupon_receive_num)).setText(String.format("送您%s张优惠券", response.getNum()));
        ((TextView) view.findViewById(R.id.tv_coupon_receive_time)).setText(String.format("有效期至%s", response.getList().getEnd_time_format()));
        ((TextView) view.findViewById(R.id.tv_coupon_receive_name)).setText(response.getList().getName());
        ((TextView) view.findViewById(R.id.tv_coupon_receive_bean)).setText(response.getList().getDiscount_val_format());
        ((TextView) view.findViewById(R.id.tv_coupon_receive_unit)).setText(response.getList().getPreferential_type_name());
        ((TextView) view.findViewById(R.id.tv_coupon_receive_desp)).setText(response.getList().getPrice_limit_name());
        return view;
    }

    /**
     * Keeps the response as a Serializable argument so getCustomView can read it back, also after
     * the fragment is recreated.
     */
    public static CommonDialogFragment getInstance(CouponAdvResponse response) {
        CommonDialogFragment dialogFragment = new CouponDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("response",response);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }
}
