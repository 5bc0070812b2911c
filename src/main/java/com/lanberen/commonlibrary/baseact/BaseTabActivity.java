package com.lanberen.commonlibrary.baseact;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A screen of tabs, each a fragment shown in getContainerLayout(). The lists from the getters go
 * by tab index: tag, fragment, text view id, image view id, selected and normal icon.
 */
public abstract class BaseTabActivity extends BaseActivity {

    public abstract ArrayList<Integer> getTextViews();

    public abstract ArrayList<Integer> getImageViews();

    public abstract ArrayList<Integer> getSelPic();

    public abstract ArrayList<Integer> getNorPic();

    public abstract ArrayList<String> getTags();

    public abstract ArrayList<Fragment> getFragments();

    public abstract int getSelColor();

    public abstract int getNorColor();

    /** Id of the view the fragments are shown in. */
    public abstract int getContainerLayout();

    /**
     * Shows the fragment of the tab with this tag (adding it the first time) and hides the others;
     * the tab's text and icon take the selected colour and icon, the others the normal ones.
     */
    public void switchFragment(String tag) {
        ArrayList<String> tags = getTags();
        ArrayList<Fragment> fragments = getFragments();
        int index = tags.indexOf(tag);
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(getContainerLayout(), fragment, tags.get(i));
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();

        ArrayList<Integer> textViews = getTextViews();
        for (int i = 0; i < textViews.size(); i++) {
            ((TextView) findViewById(textViews.get(i))).setTextColor(i == index ? getSelColor() : getNorColor());
        }
        ArrayList<Integer> imageViews = getImageViews();
        ArrayList<Integer> selPic = getSelPic();
        ArrayList<Integer> norPic = getNorPic();
        for (int i = 0; i < imageViews.size() && i < selPic.size() && i < norPic.size(); i++) {
            ((ImageView) findViewById(imageViews.get(i))).setImageResource(i == index ? selPic.get(i) : norPic.get(i));
        }
    }
}
