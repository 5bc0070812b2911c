/*
 * Supplies pages to a view pager, with one AdsFragment built from the Advert at each position, and
 * keeps those fragments in the parent fragment's child fragment manager. The constructor
 * initialises the shared ImageLoader singleton with a default configuration. The public options
 * field sets how advert images are shown.
 */
package com.jalrarix.rent.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.ui.fragment.AdsFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class AdsPagerAdapter extends FragmentStatePagerAdapter {


    private static final String TAG = "AdsPagerAdapter";
    private static final boolean DEBUG = false;
    /**
     * Starts empty, so getCount is 0 before setAds is called. setAds never sets it to null.
     */
    private List<Advert> ads = new ArrayList<Advert>();

    public AdsPagerAdapter(Fragment parent) {
        super(parent.getChildFragmentManager());

        // Field initialisers run before this constructor body, so imageLoader already holds the
        // singleton when init is called here.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(parent.getActivity());
        imageLoader.init(configuration);

    }

    @Override
    public Fragment getItem(int position) {
        return AdsFragment.newInstance(ads.get(position));
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    public void setAds(List<Advert> result) {
        // The caller's list is stored itself, not a copy, and a null result becomes an empty list.
        // This method only swaps the list and sends no change notification to the pager.
        if (result == null) {
            this.ads = new ArrayList<Advert>();
        } else {
            this.ads = result;
        }
    }


    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Loading, an empty URI and a failure all show the ad_1 drawable. Images are cached in memory
     * and on disk, and a corner radius of 0 leaves them square.
     */
    public DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ad_1)
            .showImageForEmptyUri(R.drawable.ad_1)
            .showImageOnFail(R.drawable.ad_1)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .displayer(new RoundedBitmapDisplayer(0))
            .build();

}
