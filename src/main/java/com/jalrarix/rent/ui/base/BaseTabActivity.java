package com.jalrarix.rent.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanberen.tmbaseuilibrary.base.BaseIMActivity;

import java.util.ArrayList;

/**
 * A screen of tabs, each a fragment shown in getContainerLayout(). The lists from the getters go
 * by tab index: tag, fragment, text view id, image view id, selected and normal icon.
 */
public abstract class BaseTabActivity extends BaseIMActivity {
    protected Fragment currentFragment;
    /** The chat list tab's fragment, once it was shown. */
    protected Fragment conversationFragment;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tags;

    public abstract ArrayList<Fragment> getFragments();

    public abstract ArrayList<String> getTags();

    public abstract int getContainerLayout();

    public abstract ArrayList<Integer> getSelPic();

    public abstract ArrayList<Integer> getNorPic();

    public abstract int getSelColor();

    public abstract int getNorColor();

    public abstract ArrayList<Integer> getTextViews();

    public abstract ArrayList<Integer> getImageViews();

    @Override
    public void initParams() {
        fragments = getFragments();
        tags = getTags();
    }

    /**
     * Shows the tab with this tag (adding its fragment the first time) and hides the others; its
     * text and icon take the selected colour and icon, the others the normal ones.
     */
    public void switchFragment(String tag) {
        int index = tags.indexOf(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(getContainerLayout(), fragment, tags.get(i));
                }
                currentFragment = fragment;
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < getTextViews().size(); i++) {
            ((TextView) findViewById(getTextViews().get(i))).setTextColor(i == index ? getSelColor() : getNorColor());
            ((ImageView) findViewById(getImageViews().get(i))).setImageResource(i == index ? getSelPic().get(i) : getNorPic().get(i));
        }
    }
}
