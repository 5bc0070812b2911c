/*
 * Builds a two-line marquee notice item from a single string, splitting it into a title and a
 * last-day text.
 */
package com.jalrarix.rent.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.jalrarix.rent.R;

public class MyNoticeMF extends MarqueeFactory<LinearLayout, String> {
    private LayoutInflater inflater;
    public MyNoticeMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(String data) {
        // The data must hold an "&". For example, "Gold & 3 days" gives "Gold" and "3 days". A
        // string with no "&" throws ArrayIndexOutOfBoundsException when the second part is read.
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.notice_item, null, false);
        ((TextView) mView.findViewById(R.id.tv_package_title)).setText(data.split("&")[0].trim());
        ((TextView) mView.findViewById(R.id.tv_package_lastday)).setText(data.split("&")[1].trim());
        return mView;
    }
}
