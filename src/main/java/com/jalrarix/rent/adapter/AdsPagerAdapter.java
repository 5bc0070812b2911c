/*
 * Supplies a ViewPager with one AdsFragment page per Advert, built lazily from the current list by
 * position. Pages live in the host fragment's child fragment manager, and construction also
 * initialises the shared ImageLoader with a default configuration. setAds swaps the backing list.
 * Per the FragmentStatePagerAdapter contract, the caller must then call notifyDataSetChanged so
 * the pager picks up the new count.
 */
package com.jalrarix.rent.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalrarix.rent.R;
import com.jalrarix.rent.fragment.AdsFragment;
import com.jalrarix.rent.model.Advert;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class AdsPagerAdapter extends FragmentStatePagerAdapter {
    private static final boolean DEBUG = false;
    private static final String TAG = "AdsPagerAdapter";
    private List<Advert> ads;

    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ad_1)
            .showImageForEmptyUri(R.drawable.ad_1)
            .showImageOnFail(R.drawable.ad_1)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .displayer(new RoundedBitmapDisplayer(0)).build();

    public AdsPagerAdapter(Fragment f) {
        // The child fragment manager nests the ad pages inside f's lifecycle instead of the
        // activity's.
        super(f.getChildFragmentManager());
        ads = new ArrayList<Advert>();
        // Uses f.getActivity(), so f must already be attached when the adapter is constructed.
        imageLoader.init(ImageLoaderConfiguration.createDefault(f.getActivity()));
    }

    @Override
    public Fragment getItem(int pos) {
        // The pager only asks for positions in [0, getCount()), so pos always indexes the current
        // list.
        return AdsFragment.newInstance(ads.get(pos));
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    /**
     * A null result becomes an empty list, so getCount returns 0 instead of throwing. A non-null
     * list is held by reference, so later changes the caller makes to it show through.
     */
    public void setAds(List<Advert> result) {
        if (null == result) {
            ads = new ArrayList<Advert>();
            return;
        }
        ads = result;
    }
}
