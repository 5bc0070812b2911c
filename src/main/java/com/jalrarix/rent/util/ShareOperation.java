/*
 * Turns a House into a share card and opens the share panel, with the block name as the title and
 * a line such as 3室2厅 89.5㎡ 320万 as the description. Sale prices always end in 万; rent prices use
 * the house's own unit.
 */
package com.jalrarix.rent.util;

import android.content.Context;
import android.view.View;

import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.rent.R;
import com.jalrarix.rent.help.share.RentShareUtil;
import com.jalrarix.rent.net.model.House;

/**
 * Shares one of the agent's houses through the share panel: community, layout, area and price.
 */
public class ShareOperation {

    public static void shareSellHouse(Context context, View view, House house) {
        share(context, view, house.getBlockshowname(), house.getRoom(), house.getHall(), house.getBuildarea(), house.getPrice(), "万");
    }

    public static void shareRentHouse(Context context, View view, House house) {
        share(context, view, house.getBlockshowname(), house.getRoom(), house.getHall(), house.getBuildarea(), house.getPrice(), house.getPriceunit());
    }

    private static void share(Context context, View view, String block, int room, int hall, double area, String price, String unit) {
        // Area is a double, so 90 prints as 90.0; a null unit adds nothing.
        String desc = room + "室" + hall + "厅 " + area + "㎡ " + price + (unit == null ? "" : unit);
        Share share = Share.getInstance();
        // Share is a single shared instance, so fields left by an earlier share are cleared first.
        share.clearData();
        share.setAPP_LOGO(R.drawable.ic_share_logo);
        share.setHouse_Share_Type(Share.SHARE_TYPE_HOUSE);
        share.setTitle(block);
        share.setDescription(desc);
        // The system message is the block and the description joined by a space.
        share.setSystemMsg(block + " " + desc);
        RentShareUtil util = RentShareUtil.getInstance();
        util.setShare(share);
        util.setActivity(context);
        util.show(context, view);
    }
}
