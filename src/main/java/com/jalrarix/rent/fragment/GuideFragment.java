/*
 * Shows a swipeable guide made of the drawables in mGuideImg, one page per image, with a circle
 * indicator bound to the pager. PicAdapter creates a GuideImgFragment for each position and passes
 * it the position and the drawable id. The page at the last position makes its image tappable: a
 * tap opens MainActivity and finishes the current activity. The pager and indicator are found in
 * onCreateView, and the adapter is attached in onViewStateRestored, which runs after them.
 */
package com.jalrarix.rent.fragment;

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
import com.jalrarix.rent.MainActivity;
import com.jalrarix.rent.R;
import com.umeng.analytics.MobclickAgent;

public class GuideFragment extends Fragment {

    private static final boolean DEBUG = false;
    private static final String TAG = "GuideFragment";

    private View  mAdsContainer;
    private ViewPager mAdsViewPager;
    private PagerAdapter mAdapter;
    private CirclePageIndicator mAdsMenu;
    /**
     * Shared by the nested static classes: PicAdapter takes its page count and drawables from this
     * array, and GuideImgFragment uses its length to detect the last page.
     */
    private static final int[]  mGuideImg= new int[] {
    R.drawable.guide_1,
    R.drawable.guide_2,
    R.drawable.guide_3
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "GuideFragment.onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.i(TAG, "GuideFragment.onCreateView()");
        View v = inflater.inflate(R.layout.fragment_guide, container, false);
        mAdsContainer = v.findViewById(R.id.fragment_guide_container);
        mAdsViewPager = (ViewPager) v.findViewById(R.id.fragment_guide_pager);
        mAdsMenu = (CirclePageIndicator) v.findViewById(R.id.fragment_guide_menu);
        return v;
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The adapter is created once and kept across view recreation; it uses the child fragment
        // manager, so the page fragments belong to this fragment.
        if (mAdapter == null) {
            mAdapter = new PicAdapter(getChildFragmentManager());
        }
        // The pager receives its adapter first, and only then is the indicator attached to that
        // pager.
        mAdsViewPager.setAdapter(mAdapter);
        mAdsMenu.setViewPager(mAdsViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


    public static class GuideImgFragment extends Fragment {

        private static final boolean DEBUG = false;
        private static final String TAG = "AdsFragment";

        /**
         * Position and drawable id go into the arguments bundle, so they are still available if
         * the framework recreates the page.
         */
        public static GuideImgFragment newInstance(int num, int resId) {
            GuideImgFragment f = new GuideImgFragment();

            // Supply num input as an argument.
            Bundle args = new Bundle();
            args.putInt("ResID", resId);
            args.putInt("Num", num);
            f.setArguments(args);

            return f;
        }

        private int mNum;
        private int mResID;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments() is assumed to be non-null, which holds only for pages created through
            // newInstance.
            mResID = getArguments().getInt("ResID");
            mNum = getArguments().getInt("Num");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            Log.i(TAG, "AdsFragment.onCreateView()" + mResID);


            // The image view is built in code to fill its parent, and FIT_XY stretches the
            // drawable to cover the whole page.
            ImageView v = new ImageView(container.getContext());
            v.setScaleType(ImageView.ScaleType.FIT_XY) ;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params);
            v.setImageResource(mResID);
            // The last guide page opens the main screen when tapped
            if (mNum == mGuideImg.length - 1 ) {
                // mNum is the pager position, so with three images only position 2 gets this
                // listener; finishing the activity keeps the guide from being reached again with
                // back.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
            }
                        return v;
        }


    }



    /**
     * The state adapter can destroy page fragments that are off screen and recreate them later
     * from their saved arguments.
     */
    public static class PicAdapter extends FragmentStatePagerAdapter {

        public PicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // getItem is only called with positions from 0 up to getCount() - 1, so the array
            // index stays in range.
            return GuideImgFragment.newInstance(position,mGuideImg[position]);
        }

        @Override
        public int getCount() {

            return mGuideImg.length;
        }

    }
}
