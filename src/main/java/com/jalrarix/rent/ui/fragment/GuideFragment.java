/*
 * Shows the guide as a swipeable pager of full-screen images with a circle page indicator.
 * GuideFragment only looks up the views when the layout is inflated; the pager adapter is attached
 * in onViewStateRestored, and each page is a GuideImgFragment built from mGuideImg by position.
 * Tapping the last page starts MyTabActivity and finishes the hosting activity.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrarix.core.view.viewpager.CirclePageIndicator;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.MyTabActivity;

public class GuideFragment extends Fragment {
    private static final String TAG = "GuideFragment";
    private static final boolean DEBUG = false;

    private View mAdsContainer;
    private ViewPager mAdsViewPager;
    private CirclePageIndicator mAdsMenu;
    private PagerAdapter mAdapter;

    /**
     * The page order and count both come from this array, and its last index decides which page
     * gets the click handler.
     */
    private static final int[] mGuideImg = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "GuideFragment.onCreate()");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "GuideFragment.onCreateView()");
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        mAdsContainer = view.findViewById(R.id.fragment_guide_container);
        mAdsViewPager = (ViewPager) view.findViewById(R.id.fragment_guide_pager);
        mAdsMenu = (CirclePageIndicator) view.findViewById(R.id.fragment_guide_menu);
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onCreateView, so the views exist; the adapter is made once on the child
        // fragment manager and attached again to the new pager whenever the view is rebuilt.
        if (mAdapter == null) mAdapter = new PicAdapter(getChildFragmentManager());
        mAdsViewPager.setAdapter(mAdapter);
        mAdsMenu.setViewPager(mAdsViewPager);
    }

    public static class PicAdapter extends FragmentStatePagerAdapter {

        public PicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount minus one and indexes the image array directly; it
            // is also passed on so a page can tell whether it is the last one.
            return GuideImgFragment.newInstance(position, mGuideImg[position]);
        }

        @Override
        public int getCount() {
            return mGuideImg.length;
        }

    }

    public static class GuideImgFragment extends Fragment {
        private static final String TAG = "AdsFragment";
        private static final boolean DEBUG = false;

        private int mResID;
        private int mNum;

        public GuideImgFragment() {

        }

        /**
         * The values travel in the arguments bundle, which the fragment keeps across recreation;
         * the empty constructor is then enough, and onCreate reads them back.
         */
        public static GuideImgFragment newInstance(int num, int resID) {
            GuideImgFragment f = new GuideImgFragment();
            Bundle args = new Bundle();
            args.putInt("ResID", resID);
            args.putInt("Num", num);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mResID = getArguments().getInt("ResID");
            mNum = getArguments().getInt("Num");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Log.i(TAG, "AdsFragment.onCreateView()" + mResID);
            // The image view is built in code and stretched with FIT_XY to fill the page whatever
            // the image's aspect ratio.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageResource(mResID);
            // Only the last guide page leads into the main screen
            if (mNum == mGuideImg.length - 1) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MyTabActivity.class);
                        startActivity(intent);
                        // Finishing the host activity takes the guide off the back stack, so back
                        // from the main screen does not return to it.
                        getActivity().finish();
                    }
                });
            }
            return view;
        }
    }

}
