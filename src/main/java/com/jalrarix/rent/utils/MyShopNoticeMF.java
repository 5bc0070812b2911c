/*
 * Builds one marquee row per shop roll record: a small image, a two-colour text line made of a
 * nickname and a type text, and a time label. Each row comes from its own inflated layout, with
 * the shared inflater made in the constructor.
 */
package com.jalrarix.rent.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gongwen.marqueen.MarqueeFactory;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.ShopResponse;
import com.lanberen.imagelibrary.commonutils.Utils;

public class MyShopNoticeMF extends MarqueeFactory<LinearLayout, ShopResponse.RollBean> {
    private LayoutInflater inflater;
    public MyShopNoticeMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(ShopResponse.RollBean data) {
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.notice_item_myshop, null, false);
        // The image loads at 20 dp square. In the text below, the nickname is tinted with
        // colorPrimary and the type text with #666666; either one, if null or empty, becomes "" so
        // SpanUtils never gets null.
        Utils.loadFresco(data.getImage(), SizeUtils.dp2px(20), SizeUtils.dp2px(20), (SimpleDraweeView) mView.findViewById(R.id.iv_myshop_noticeitem));
        ((TextView)mView.findViewById(R.id.tv_myshop_noticeitem_info)).setText(new SpanUtils()
               .append(TextUtils.isEmpty(data.getNick_name())?"":data.getNick_name()).setForegroundColor(ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(),R.color.colorPrimary))
                .append(!TextUtils.isEmpty(data.getType_format_index())?data.getType_format_index():"").setForegroundColor(Color.parseColor("#666666")).create());
        ((TextView)mView.findViewById(R.id.tv_myshop_noticeitem_time)).setText(data.getTime_format());
        return mView;
    }
}
