/*
 * Shows a full-screen advert dialog built from an AdvResponse passed in the arguments bundle,
 * reports a tap on the image through the view model, and then opens the advert's target. The click
 * result is observed in onActivityCreated, and both success and error lead to gotoOther, so
 * navigation happens whether or not the report succeeds. gotoOther picks one target in priority
 * order: a WeChat mini program, a web page with the user token appended, or an in-app screen named
 * by android_cname. getInstance stores the advert under the "advResponse" key, which getCustomView
 * and gotoOther both read back.
 */
package com.jalrarix.rent.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.AdvResponse;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.utils.BaseObserver2;
import com.jalrarix.rent.utils.OtherUtils;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.utils.UserConfig;
import com.jalrarix.rent.viewmodel.AdvDialogViewModel;
import com.lanberen.commonlibrary.network.other.EmptyResponse;
import com.lanberen.commonlibrary.network.other.Resource;
import com.lanberen.imagelibrary.commonutils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AdvDialogFragment extends CommonDialogFragment {
    private AdvDialogViewModel vm;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The image click listener set in getCustomView calls vm.advClick, so it relies on this
        // assignment having run before the first tap.
        vm = new AdvDialogViewModel();
        // The observer casts context to IndexActivity, so this dialog must be attached to that
        // activity or the cast throws ClassCastException.
        vm.getAdvClickResonse().observe(getViewLifecycleOwner(), new BaseObserver2<EmptyResponse>((IndexActivity) context) {
            @Override
            public void onError(Resource<EmptyResponse> value) {
                gotoOther();
            }

            @Override
            public void onSucess(Resource<EmptyResponse> value) {
                gotoOther();
            }
        });
    }

    private void gotoOther() {
        // Reads the advert again from the arguments, so getInstance must have been used to create
        // the fragment; otherwise getArguments() is null.
        AdvResponse advResponse = (AdvResponse) getArguments().getSerializable("advResponse");
        String xcx_href = advResponse.getXcx_href();
        String xcx_appid = advResponse.getXcx_appid();
        String app_address = advResponse.getApp_address();
        String android_cname = advResponse.getAndroid_cname();

        // A non-empty mini-program id wins over every other field. If WeChat is not installed, a
        // toast is shown and nothing else opens.
        if (!TextUtils.isEmpty(xcx_appid)) {
            IWXAPI api = WXAPIFactory.createWXAPI(requireContext(), Params.weixinAppID);
            if (!api.isWXAppInstalled()) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = xcx_appid;
            req.path = xcx_href;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else if (!TextUtils.isEmpty(app_address)) {
            String url = "";
            // Picks the separator so the token joins any existing query string: "page?x=1" becomes
            // "page?x=1&token=T", while "page" becomes "page?token=T".
            if (app_address.indexOf("?") != -1) {
                url = app_address + "&token=" + UserConfig.INSTANCE.readToken();
            } else {
                url = app_address + "?token=" + UserConfig.INSTANCE.readToken();
            }
            OtherUtils.jumpToWebByAdv(requireContext(), url);
        } else if (!TextUtils.isEmpty(android_cname)) {
            // The name "yqyj" is special-cased to the page URL from the shared config response,
            // with the same token rule, so that config and its yqyj_page must already be set. Any
            // other name goes to jumpActivity.
            if (TextUtils.equals("yqyj", android_cname)) {
                String yqyj_page = Params.configResponse.getYqyj_page();
                String url = "";
                if (yqyj_page.indexOf("?") != -1) {
                    url = yqyj_page + "&token=" + UserConfig.INSTANCE.readToken();
                } else {
                    url = yqyj_page + "?token=" + UserConfig.INSTANCE.readToken();
                }
                OtherUtils.jumpToWebByAdv(context, url);
            } else {
                OtherUtils.jumpActivity(android_cname);
            }
        }
    }

    @Override
    public View getCustomView(LayoutInflater inflater, ViewGroup container) {
        AdvResponse advResponse = (AdvResponse) getArguments().getSerializable("advResponse");
        String id = advResponse.getId();
        String app_image = advResponse.getApp_image();

        View view = inflater.inflate(R.layout.fragment_adv, container, false);
        ImageView ivClose = view.findViewById(R.id.iv_adv_close);
        ivClose.setOnClickListener(v -> dismissDialog());
        SimpleDraweeView ivAdv = view.findViewById(R.id.iv_adv);
        ivAdv.setOnClickListener(v -> {
            vm.advClick(id);
        });
        // Requests the image at 300 by 450 dp converted to pixels, matching the dialog's advert
        // area.
        Utils.loadFresco(app_image, SizeUtils.dp2px(300), SizeUtils.dp2px(450), ivAdv);
        return view;
    }

    /**
     * The advert travels as a Serializable in the arguments, so it is restored with the fragment
     * after recreation.
     */
    public static CommonDialogFragment getInstance(AdvResponse advResponse) {
        AdvDialogFragment fragment = new AdvDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("advResponse", advResponse);
        fragment.setArguments(bundle);
        return fragment;
    }
}
