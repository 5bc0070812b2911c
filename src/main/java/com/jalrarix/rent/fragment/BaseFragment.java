/*
 * Abstract fragment base that holds filter option lists for sell or rent listings and default
 * hooks for menu and back-key handling. setBaseConfig picks the order and tag lists from a
 * ConfigDictionary by type, and setCommunityList builds a community option list. The getters hand
 * those lists to subclasses, and page start and end are reported to the analytics agent on resume
 * and pause.
 */
package com.jalrarix.rent.fragment;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.model.ConfigDictionary;
import com.jalrarix.rent.model.KeyValueBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    private final static boolean DEBUG = false;
    private static final String TAG = "BaseFragment";
    /**
     * Listing type given to setBaseConfig; "sell" selects the sell lists, anything else the rent
     * lists.
     */
    public String mType;

    private List<KeyValueBean> orderMap;
    private List<KeyValueBean> labelMap;
    private List<KeyValueBean> communityMap;

    public abstract void selectAll(boolean isSelectedAll);

    public abstract void refreshData();


    /**
     * type must be non-null. With a null dictionary the type is still stored but the earlier lists
     * are kept.
     */
    public void setBaseConfig(ConfigDictionary baseInfo, String type) {
        this.mType = type;
        if (baseInfo != null) {
            if (this.mType.equals("sell")) {
                orderMap = baseInfo.getSell_order();
                labelMap = baseInfo.getSelltag();
            } else {
                orderMap = baseInfo.getRent_order();
                labelMap = baseInfo.getRenttag();
            }
        }
    }

    public List<KeyValueBean> getOrderMap() {
        return orderMap;
    }

    public List<KeyValueBean> getLabelMap() {
        return labelMap;
    }

    public void setCommunityList(List<Community> list) {
        // A null or empty list leaves communityMap as it was, possibly null; otherwise it is
        // rebuilt with an "all communities" entry keyed "0" first, then one entry per community
        // keyed by its id.
        if (list != null && !list.isEmpty()) {
            communityMap = new ArrayList<KeyValueBean>();
            communityMap.add(new KeyValueBean("0", "全部小区"));
            for (int i = 0; i < list.size(); i++) {
                Community com = list.get(i);
                communityMap.add(new KeyValueBean(com.getId(), com.getBlockname()));
            }
        }
    }

    public List<KeyValueBean> getCommunityMap() {
        return communityMap;
    }

    /**
     * Defaults below report no menu, ignore touches and return true from onBackPress; subclasses
     * with menus override them.
     */
    public void onTouch(MotionEvent ev) {
    }

    /**
     * 是否点击在菜单上面
     *
     * @param ev
     * @return
     */
    public boolean isTouchOnMenu(MotionEvent ev) {
        return false;
    }

    /**
     * 菜单是否显示
     *
     * @return
     */
    public boolean isMenuShow() {
        return false;
    }

    /**
     * 是否点击后退.
     *
     * @return
     */
    public boolean onBackPress() {
        return true;
    }

    /**
     * 隐藏菜单
     */
    public void hideMenu() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

}
