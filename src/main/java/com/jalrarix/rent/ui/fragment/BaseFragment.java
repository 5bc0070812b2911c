/*
 * Abstract fragment holding shared filter option lists. setBaseConfig picks sort-order and tag
 * lists from a ConfigDictionary depending on whether the type is "sell". setCommunityList builds a
 * community option list headed by a catch-all entry with id "0". Subclasses implement refreshData
 * and selectAll, while the menu and touch hooks default to no menu and onBackPress returns true.
 */
package com.jalrarix.rent.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.jalrarix.rent.net.model.Community;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.net.model.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    private static final boolean DEBUG = false;

    public String mType;
    private List<KeyValueBean> orderMap;
    private List<KeyValueBean> labelMap;
    private List<KeyValueBean> communityMap;

    public void setBaseConfig(ConfigDictionary config, String type) {
        // mType is stored before the null check, so it is set even without a config; when a config
        // is given the type must be non-null because equals is called on it.
        mType = type;
        if (config == null) {
            return;
        }

        if (mType.equals("sell")) {
            orderMap = config.getSell_order();
            labelMap = config.getSelltag();
        } else {
            orderMap = config.getRent_order();
            labelMap = config.getRenttag();
        }
    }

    public List<KeyValueBean> getOrderMap() {
        return orderMap;
    }

    public List<KeyValueBean> getLabelMap() {
        return labelMap;
    }

    public void setCommunityList(List<Community> listCommunity) {
        // A null or empty list returns early and leaves any earlier communityMap in place.
        if (listCommunity == null || listCommunity.isEmpty())
            return;

        communityMap = new ArrayList<KeyValueBean>();
        // The catch-all entry comes first, so community i ends up at index i + 1.
        communityMap.add(new KeyValueBean("0", "全部小区"));
        for (int i = 0; i < listCommunity.size(); i++) {
            Community community = listCommunity.get(i);
            communityMap.add(new KeyValueBean(community.getId(), community.getBlockname()));
        }
    }

    public List<KeyValueBean> getCommunityMap() {
        return communityMap;
    }

    public abstract void refreshData();

    public abstract void selectAll(boolean select);

    public boolean isMenuShow() {
        return false;
    }

    public void hideMenu() {

    }

    public boolean isTouchOnMenu(MotionEvent ev) {
        return false;
    }

    public boolean onBackPress() {
        return true;
    }

    public void onTouch(MotionEvent event) {

    }
}
