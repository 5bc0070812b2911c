/*
 * Drives a home dashboard fragment: it builds a grid of entry tiles whose visibility depends on
 * the app's city name and current-user profile fields, and routes taps to other activities or to
 * background tasks. Four task types feed it: refresh quota, mobile ads, usage overview and
 * sign-in, the last two shown behind a loading dialog. Each task reference is cancelled before it
 * is replaced and again in onDestroy. Refresh info and the ads result are saved to the instance
 * state bundle and read back in onViewStateRestored, which refetches only what is missing, while a
 * static unread counter in JPushReceiver drives a badge refreshed on resume, on activity result
 * and on EventBus events.
 */
package com.jalrarix.rent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.view.viewpager.CirclePageIndicator;
import com.jalrarix.rent.BidIndexActivity;
import com.jalrarix.rent.CellExpertActivity;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.ManagerActivity;
import com.jalrarix.rent.MockActivity;
import com.jalrarix.rent.ui.activity.OverviewActivity;
import com.jalrarix.rent.ui.fragment.TaxFragment;
import com.jalrarix.rent.R;
import com.jalrarix.rent.RecommendRulesActivity;
import com.jalrarix.rent.SpikeActivity;
import com.jalrarix.rent.adapter.AdsPagerAdapter;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.im.util.JPushReceiver;
import com.jalrarix.rent.im.util.NotificationLogic;
import com.jalrarix.rent.model.Advert;
import com.jalrarix.rent.model.OverViewBean;
import com.jalrarix.rent.model.RefreshInfo;
import com.jalrarix.rent.news.NewsListActivity;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.task.GetMobileAdsTask;
import com.jalrarix.rent.task.GetOverViewTask;
import com.jalrarix.rent.task.GetRefreshInfoTask;
import com.jalrarix.rent.task.SignInTask;
import com.jalrarix.rent.ui.loan.LoanCalActivity;
import com.jalrarix.rent.ui.widget.barcode.CaptureActivity;
import com.jalrarix.rent.ui.webview.WebActivity;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds one reference per task type so that a repeated tap or a destroy can cancel the task
 * already running.
 */
public class RentFragment extends Fragment {

    private static final boolean DEBUG = false;
    private static final String  TAG   = "RentFragment";
    /**
     * Shows how many refreshes were used; setRefreshInfo fills it, and the refresh callback zeroes
     * it while loading.
     */
    private TextView             mRefreshedTextView;
    /**
     * Shows refresh_limit minus refreshed_num, never below zero.
     */
    private TextView             mRemainingTextView;
    private GetMobileAdsTask     mGetMobileAdsTask;
    /**
     * Cached ads outcome. Null means no request has finished yet, which makes onViewStateRestored
     * start one. It survives recreation through the saved bundle.
     */
    private AsyncResult<List<Advert>>     mAdsTaskResult;
    private View                 mAdsContainer;
    private ViewPager            mAdsViewPager;
    private AdsPagerAdapter      mAdsAdapter;
    private CirclePageIndicator  mAdsMenu;
    private View                 mAdCloseBtn;
    /**
     * Comes either from GetRefreshInfoTask or from ManagerActivity through onActivityResult.
     */
    private RefreshInfo          mRefreshInfo;
    private GetRefreshInfoTask   mGetRefreshInfoTask;
    private GetOverViewTask      mGetOverViewTask;
    private SignInTask      mSignInTask;
    /**
     * Set by the ad close button. While true, onViewStateRestored neither fetches nor replays ads.
     * It is not put into the bundle, so it lasts only for this fragment instance.
     */
    protected boolean            mIsAdClosed;
    @Deprecated
    private boolean              isNanjing = false;
    /**
     * Badge over the grab-customer tile, driven by updateSpikeState.
     */
    private TextView mSpikeTips;
    private TextView    mTextView_RobFYI;

    public static RentFragment newInstance() {
        RentFragment f = new RentFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onUnReadCountRefresh receives events
        // for the whole fragment lifetime, including while the view is not attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 11 is the request code the sales and rent tiles pass to ManagerActivity. It may
        // hand back updated refresh info. Code 12 only re-reads the unread badge.
        switch (requestCode) {
            case 11:
                if (data != null){
                    Serializable t = data.getSerializableExtra("com.jalrarix.rent.ManagerActivity.Intent_Extra_Serializable_RefreshInfo");
                    // The instanceof check means a missing or differently typed extra leaves the
                    // current refresh info and its counters untouched.
                    if (t != null && t instanceof RefreshInfo){
                        mRefreshInfo = (RefreshInfo) t;
                        setRefreshInfo();
                    }
                }
                break;
            case 12:
                updateSpikeState();
                break;
        }
    }

    /**
     * Reads the static JPushReceiver.UnReadRobNotification and shows it as a badge capped at
     * "99+", also swapping the tip text under the tile. For example, 5 shows "5", 150 shows "99+",
     * and 0 hides the badge and clears its text. It does nothing until onCreateView has bound
     * mSpikeTips, and any exception is printed and swallowed, so a badge problem cannot break the
     * lifecycle callbacks that call it.
     */
    private void updateSpikeState() {
        try {
            if(mSpikeTips != null) {
                if(JPushReceiver. UnReadRobNotification > 0) {
                    mSpikeTips.setVisibility(View.VISIBLE);
                    mSpikeTips.setText( JPushReceiver. UnReadRobNotification > 99?"99+":JPushReceiver. UnReadRobNotification + "");

                    // A positive count switches to the tip announcing customers waiting to be
                    // grabbed.
                    mTextView_RobFYI. setText("您有新的客户可抢，手慢无");

                }else{

                    mSpikeTips.setVisibility(View.GONE);
                    mSpikeTips.setText("");

                    // A zero count restores the default invitation text.
                    mTextView_RobFYI. setText("在为客户发愁吗？快来抢客户吧！");



                }
            }
        } catch (Exception inE) {
            inE.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters.
        View v = inflater.inflate(R.layout.fragment_rent, container, false);

        String cityName = RentApp.getInstance().getCityName();
        isNanjing = "南京".equals(cityName);
        View mSalesView = v.findViewById(R.id.fragment_rent_csgl);
        mSpikeTips = (TextView) v.findViewById(R.id.rob_customer_tips);

        mTextView_RobFYI = (TextView) v.findViewById(R.id.textView5);

        View mRentView = v.findViewById(R.id.fragment_rent_czgl);
        View mSignView = v.findViewById(R.id.fragment_rent_mrqd);
        View mOverviewView = v.findViewById(R.id.fragment_rent_sygk);
        View mRefreshOverview = v.findViewById(R.id.fragment_rent_refresh_overview);
        View robCustomer = v.findViewById(R.id.rob_customer);
        View mShuiFeiView = v.findViewById(R.id.fragment_rent_shuifei);
        mShuiFeiView.setOnClickListener(mShuiFeiClickListener);
        // The first city shows both the grab-customer and sign-in tiles, and the second shows only
        // sign-in. For every other city both keep the visibility declared in the layout.
        if (cityName.equals("南京")) {
            robCustomer.setVisibility(View.VISIBLE);
            mSignView.setVisibility(View.VISIBLE);
        }else if(cityName.equals("合肥")){
            mSignView.setVisibility(View.VISIBLE);
        }
        // The news tile appears for either city, or when the profile's current user has the first
        // city even though the app city differs.
        if ("南京".equals(cityName) || "合肥".equals(cityName) || (UserProfile.getProfile(getActivity()) != null && UserProfile.getProfile(getActivity()).getCurrentUser() != null && "南京".equals(UserProfile.getProfile(getActivity()).getCurrentUser().getCity()))) {
            v.findViewById(R.id.linear_news).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.linear_news).setVisibility(View.GONE);
        }

        mAdCloseBtn = v.findViewById(R.id.fragment_rent_ad_imageButton);
        mRefreshedTextView = (TextView) v.findViewById(R.id.fragment_rent_textView_refreshed);
        mRemainingTextView = (TextView) v.findViewById(R.id.fragment_rent_textView_remaining);

        // Listeners are attached whether or not the tile is visible, so showing a tile later needs
        // no extra wiring.
        mAdCloseBtn.setOnClickListener(mAdCloseOnClickListener);
        mSignView.setOnClickListener(mSignInClickListener);
        mSalesView.setOnClickListener(mSalesOnClickListener);
        mRentView.setOnClickListener(mRentOnClickListener);
        robCustomer.setOnClickListener(mRobCustomerOnClickListener);
        // Logs the analytics event before opening the rules screen.
        v.findViewById(R.id.btn_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "btn_click_rob_rule", RentApp.getInstance().getPublicParams());
                startActivity(new Intent(getActivity(), RecommendRulesActivity.class));
            }
        });
        mOverviewView.setOnClickListener(mOverviewOnClickListener);
        mRefreshOverview.setOnClickListener(mOverviewOnClickListener);
        v.findViewById(R.id.rl_capture).setOnClickListener(mRlCaptureOnClickListener);
        v.findViewById(R.id.rl_loan).setOnClickListener(mRlLoanOnClickListener);
        v.findViewById(R.id.rl_shop).setOnClickListener(mRlShopOnClickListener);
        v.findViewById(R.id.linear_news).setOnClickListener(newsOnClickListener);

        // The shop tile is shown only when shop_shown is non-empty and not "0". The URL check
        // further down can still hide it.
        if (!TextUtils.isEmpty(UserProfile.getProfile(getActivity()).getCurrentUser().getShop_shown()) && !"0".equals(UserProfile.getProfile(getActivity()).getCurrentUser().getShop_shown())) {
            v.findViewById(R.id.rl_shop).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.rl_shop).setVisibility(View.GONE);
        }
        //圈子差异化
        String isBlockBid = UserProfile.getProfile(getActivity()).getCurrentUser().getIsBlocKBid();
        // A flag of "1" enables the expert tile. In the second city the alternative tile opening
        // CellExpertActivity replaces the original one. Otherwise the original tile opens
        // BidIndexActivity. With any other flag the original tile is hidden, and the alternative
        // keeps its layout visibility.
        if ("1".equals(isBlockBid)) {
            if (cityName.equals("合肥")) {
                v.findViewById(R.id.cellExpert_frag).setVisibility(View.GONE);
                v.findViewById(R.id.linear_expert_bid).setVisibility(View.VISIBLE);
                v.findViewById(R.id.linear_expert_bid).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CellExpertActivity.class);
                        startActivity(intent);
                    }
                });
            } else {//不是合肥，使用原版
                v.findViewById(R.id.cellExpert_frag).setVisibility(View.VISIBLE);
                v.findViewById(R.id.linear_expert_bid).setVisibility(View.GONE);
                v.findViewById(R.id.cellExpert_frag).setOnClickListener(expertOnClickListener);
            }
        } else {
            v.findViewById(R.id.cellExpert_frag).setVisibility(View.GONE);
        }
        // Must run after mAdCloseBtn is bound above, because it hides that button along with the
        // pager and indicator.
        initADViewPager(v);

        //如果没有店铺，隐藏
        String uri = UserProfile.getProfile(getActivity()).getCurrentUser().getShop_url();
        // Runs after the shop_shown check, so an empty shop URL hides the tile even when the flag
        // says show. The shop listener opens this same URL.
        if (StringUtils.isEmpty(uri)) {
            v.findViewById(R.id.rl_shop).setVisibility(View.GONE);
        }
        return v;
    }


    /**
     * Binds the ad views and hides all of them until mGetMobileAdsCallback decides what to show.
     */
    private void initADViewPager(View parentView) {
        mAdsContainer = parentView.findViewById(R.id.fragment_rent_ad_container);
        mAdsViewPager = (ViewPager) parentView.findViewById(R.id.fragment_rent_ad_pager);
        mAdsMenu = (CirclePageIndicator) parentView.findViewById(R.id.fragment_rent_ad_menu);

        mAdsViewPager.setVisibility(View.GONE);
        mAdsMenu.setVisibility(View.GONE);
        mAdCloseBtn.setVisibility(View.GONE);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores what onSaveInstanceState stored. On a first creation the bundle is null and
        // both fields keep their in-memory values.
        if (savedInstanceState != null) {
            mRefreshInfo = (RefreshInfo) savedInstanceState.getSerializable("mRefreshInfo");
            mAdsTaskResult = (AsyncResult<List<Advert>>) savedInstanceState.getSerializable("mAdsTaskResult");
        }

        // With no refresh info, the previous task is cancelled and a new one is started. Otherwise
        // the cached info is redrawn into the freshly inflated text views.
        if (mRefreshInfo == null) {
            if (mGetRefreshInfoTask != null){
                mGetRefreshInfoTask.cancel(true);
            }
            mGetRefreshInfoTask = new GetRefreshInfoTask(getActivity());
            mGetRefreshInfoTask.setCallback(mGetRefreshInfoCallback);
            mGetRefreshInfoTask.execute();
        }else {
            setRefreshInfo();
        }

        // Ads are requested only when no result is cached and the user has not closed them. The
        // task receives the screen width in pixels and the ad height dimension.
        if (mAdsTaskResult == null && !mIsAdClosed) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = (int) getResources().getDimension(R.dimen.fragment_rent_ad_height);

            if (mGetMobileAdsTask != null){
                mGetMobileAdsTask.cancel(true);
            }
            mGetMobileAdsTask = new GetMobileAdsTask(getActivity());
            mGetMobileAdsTask.setCallback(mGetMobileAdsCallback);
            mGetMobileAdsTask.execute(width, height);
        }else if (mAdsTaskResult.ok && !mIsAdClosed){
            mGetMobileAdsCallback.onPostExecute(mAdsTaskResult);
        }
        // Resyncs the badge, because the view may have been recreated since the counter last
        // changed.
        updateSpikeState();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values are stored as Serializable, so RefreshInfo and the ads result must serialize
        // for recreation to restore them.
        outState.putSerializable("mRefreshInfo",mRefreshInfo);
        outState.putSerializable("mAdsTaskResult",mAdsTaskResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every task this fragment may have started before unregistering from EventBus.
        if (mGetRefreshInfoTask != null){
            mGetRefreshInfoTask.cancel(true);
        }
        if (mGetOverViewTask != null){
            mGetOverViewTask.cancel(true);
        }
        if (mSignInTask != null){
            mSignInTask.cancel(true);
        }
        if (mGetMobileAdsTask != null){
            mGetMobileAdsTask.cancel(true);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows used refreshes and the remaining quota, clamped at zero. For example, limit 10 with 4
     * used shows 4 and 6, and limit 10 with 12 used shows 12 and 0. With no info yet nothing
     * changes.
     */
    private void setRefreshInfo(){
        if (mRefreshInfo != null){
            mRefreshedTextView.setText(""+mRefreshInfo.getRefreshed_num());
            int i = mRefreshInfo.getRefresh_limit()-mRefreshInfo.getRefreshed_num();
            if (i<0){
                i = 0;
            }
            mRemainingTextView.setText(""+i);
        }
    }



    /**
     * Cancelling first keeps a single sign-in request in flight. The callback reuses one dialog
     * instance for every run.
     */
    private View.OnClickListener mSignInClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mSignInTask != null){
                mSignInTask.cancel(true);
            }
            mSignInTask = new SignInTask(getActivity());
            mSignInTask.setCallback(mSignInTaskCallback);
            mSignInTask.execute();
        }
    };

    private View.OnClickListener mSalesOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_sale_house_manage", RentApp.getInstance().getPublicParams());
            // A user whose package name equals the trial package type gets a toast instead of the
            // sales screen. An empty package name skips the comparison and opens it.
            if (!TextUtils.isEmpty(RentApp.getInstance().getCurrentUser().getPackage_name()) && RentApp.getInstance().getCurrentUser().getPackage_name().equals("租房体验型")){
                ActivityUtil.showToast(getActivity(), "您的账户暂无出售管理权限");
            }else {
                Intent intent = new Intent(getActivity(), ManagerActivity.class);
                intent.putExtra("com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type", "sell");
                // Request code 11 routes the returned refresh info through onActivityResult.
                startActivityForResult(intent, 11);
            }
        }
    };


    /**
     * Opens the same manager screen with type "rent", without the package check used for sales.
     */
    private View.OnClickListener mRentOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_rent_house_manage", RentApp.getInstance().getPublicParams());
            Intent intent = new Intent(getActivity(), ManagerActivity.class);
            intent.putExtra("com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type", "rent");
            startActivityForResult(intent, 11);
        }
    };

    private View.OnClickListener mRobCustomerOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            MobclickAgent.onEvent(getContext(),"page_enter_rob", RentApp.getInstance().getPublicParams());
            // Several tile handlers reset the static MainActivity.mSpikeState to 0 before
            // navigating.
            MainActivity.mSpikeState = 0;

            // The badge is refreshed after the notifications are marked read, so it re-reads the
            // counter at that point.
            NotificationLogic.getInstance(getActivity()).markHaveRead();
            updateSpikeState();
            Intent intent = new Intent(getActivity(),SpikeActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Shared by the overview tile and its refresh view. It does not open a screen directly;
     * mOverviewCallback opens OverviewActivity once GetOverViewTask succeeds.
     */
    private View.OnClickListener mOverviewOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_usage", RentApp.getInstance().getPublicParams());
            MainActivity.mSpikeState = 0;
            if (mGetOverViewTask != null){
                mGetOverViewTask.cancel(true);
            }
            mGetOverViewTask = new GetOverViewTask(getActivity());
            mGetOverViewTask.setCallback(mOverviewCallback);
            mGetOverViewTask.execute();
        }
    };

    private View.OnClickListener mRlCaptureOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_scan", RentApp.getInstance().getPublicParams());
            MainActivity.mSpikeState = 0;
            getActivity().startActivity(new Intent(getActivity(), CaptureActivity.class));
        }
    };


    /**
     * Only hides the ad views and sets the flag. The cached mAdsTaskResult is kept, and the flag
     * alone prevents it from being replayed.
     */
    private View.OnClickListener mAdCloseOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mIsAdClosed = true;
            mAdsViewPager.setVisibility(View.GONE);
            mAdsMenu.setVisibility(View.GONE);
            mAdCloseBtn.setVisibility(View.GONE);
        }
    };
    /**
     * Opens the tax calculator through MockActivity, which is given TaxFragment as the fragment
     * class.
     */
    private View.OnClickListener mShuiFeiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_tax_calculator", RentApp.getInstance().getPublicParams());
            MainActivity.mSpikeState = 0;
            startActivity(MockActivity.genIntent(TaxFragment.class, null));
        }
    };

    private View.OnClickListener mRlLoanOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_loan_calculator", RentApp.getInstance().getPublicParams());
            MainActivity.mSpikeState = 0;
            getActivity().startActivity(new Intent(getActivity(), LoanCalActivity.class));
        }
    };

    private View.OnClickListener expertOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_bid_district_specialist", RentApp.getInstance().getPublicParams());
            MainActivity.mSpikeState = 0;
            Intent intent = new Intent(getActivity(), BidIndexActivity.class);
            startActivity(intent);
        }
    };

    /**
     * The shop URL is read at click time, so a profile change after the view was built is picked
     * up.
     */
    private View.OnClickListener mRlShopOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_mystore", RentApp.getInstance().getPublicParams());
            MainActivity.mSpikeState = 0;
            String uri = UserProfile.getProfile(getActivity()).getCurrentUser().getShop_url();
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra(WebActivity.INTENT_TITLE, getString(R.string.my_shop));
            intent.putExtra(WebActivity.INTENT_LOADFILE, uri);
            startActivity(intent);
        }
    };

    private View.OnClickListener newsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_information", RentApp.getInstance().getPublicParams());
            MainActivity.mSpikeState = 0;
            startActivity(new Intent(getActivity(), NewsListActivity.class));
        }
    };




    @Override
    public void onResume() {
        super.onResume();
        // Page timing uses the same string key as onPageEnd in onPause, so the two calls pair up.
        MobclickAgent.onPageStart(getString(R.string.rent));
        updateSpikeState();
        MobclickAgent.onEvent(getContext(), "page_enter_main", RentApp.getInstance().getPublicParams());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.rent));
    }


    /**
     * Fills the ad pager from a task result. It is also called directly from onViewStateRestored
     * to replay a cached result.
     */
    private Async.Callback<AsyncResult<List<Advert>>> mGetMobileAdsCallback = new Async.Callback<AsyncResult<List<Advert>>>() {

        private static final boolean DEBUG = RentFragment.DEBUG;
        private static final String  TAG = RentFragment.TAG + ".mGetMobileAdsCallback." + "new Callback() {...}";

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(AsyncResult<List<Advert>> result) {
            // On success the result is cached. A null list leaves the ad views hidden. A non-empty
            // list gets a new adapter and binds the indicator. An empty list hides everything
            // again.
            if (result.ok) {
                mAdsTaskResult = result;
                if (result.result != null) {
                    mAdsViewPager.setVisibility(View.VISIBLE);
                    if (result.result != null && result.result.size() > 0) {
                        mAdsMenu.setVisibility(View.VISIBLE);
                        mAdCloseBtn.setVisibility(View.VISIBLE);
                        mAdsAdapter = new AdsPagerAdapter(RentFragment.this);
                        mAdsAdapter.setAds(result.result);
                        mAdsViewPager.setAdapter(mAdsAdapter);
                        mAdsMenu.setViewPager(mAdsViewPager);
                    } else {
                        mAdsViewPager.setVisibility(View.GONE);
                        mAdsMenu.setVisibility(View.GONE);
                        mAdCloseBtn.setVisibility(View.GONE);
                    }
                }
            } else {
                // On failure an empty result is stored, so mAdsTaskResult is no longer null. A
                // later restore then takes the replay branch instead of refetching, and replays
                // only if that object's ok flag is set.
                mAdsTaskResult = new AsyncResult<List<Advert>>();
            }
        }

        @Override
        public void onCancelled(AsyncResult<List<Advert>> result) {
        }
    };


    /**
     * Zeroes both counters when the task starts. On success it stores and draws the info. On
     * failure it shows the task's errorMsg and keeps the previous info.
     */
    private Async.Callback<AsyncResult<RefreshInfo>> mGetRefreshInfoCallback = new Async.Callback<AsyncResult<RefreshInfo>>() {
        private static final boolean DEBUG = RentFragment.DEBUG;
        private static final String  TAG = RentFragment.TAG + ".mGetRefreshInfoCallback." + "new Callback() {...}";

        @Override
        public void onPreExecute() {
            mRefreshedTextView.setText(Integer.toString(0));
            mRemainingTextView.setText(Integer.toString(0));
        }

        @Override
        public void onPostExecute(AsyncResult<RefreshInfo> result) {
            if(result.ok){
                mRefreshInfo = result.result;
                setRefreshInfo();
            }else{
                Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancelled(AsyncResult<RefreshInfo> result) {
        }
    };

    /**
     * The loading dialog is created once with this callback object and reused for every overview
     * request.
     */
    private Async.Callback<AsyncResult<OverViewBean>> mOverviewCallback = new Async.Callback<AsyncResult<OverViewBean>>() {
        private static final boolean DEBUG = RentFragment.DEBUG;
        private static final String  TAG = RentFragment.TAG + ".mOverviewCallback." + "new Callback2() {...}";
        RentDialogFragment mDialogFragment = RentDialogFragment.newInstance("正在加载...");
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back cancels the running overview task and closes the dialog. Returning true
                // consumes the key so it does not also act on the activity.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    mGetOverViewTask.cancel(true);
                    mDialogFragment.dismiss();
                    return true;
                }
                return false;
            }
        };

        @Override
        public void onPreExecute() {
            mDialogFragment.show(getActivity().getSupportFragmentManager(),"RentDialogFragment");
            mDialogFragment.setOnKeyListener(onKeyListener);
        }

        @Override
        public void onPostExecute(AsyncResult<OverViewBean> result) {
            // Dismisses only a visible dialog, so a request already closed with back does not
            // dismiss twice.
            if(mDialogFragment.isVisible()) mDialogFragment.dismiss();
            if (result.ok) {
                Intent intent = new Intent(getActivity(), OverviewActivity.class);
                OverViewBean s = result.result;
                // The whole bean is passed as a Serializable extra under the key OverviewActivity
                // reads.
                intent.putExtra("com.jalrarix.rent.OverviewActivity.Intent_Extra_Serializable_OverBeen", s);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancelled(AsyncResult<OverViewBean> result) {
            if(mDialogFragment.isVisible()) mDialogFragment.dismiss();
        }
    };

    /**
     * Mirrors the overview callback with its own reused dialog. The back handler checks
     * mSignInTask for null before cancelling.
     */
    private Async.Callback<AsyncResult<CommonResultInfo>> mSignInTaskCallback = new Async.Callback<AsyncResult<CommonResultInfo>>() {
        RentDialogFragment mDialogFragment = RentDialogFragment.newInstance("签到中...");
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    if (mSignInTask != null) mSignInTask.cancel(true);
                    mDialogFragment.dismiss();
                    return true;
                }
                return false;
            }
        };
        @Override
        public void onPreExecute() {
            mDialogFragment.show(getActivity().getSupportFragmentManager(), "RentDialogFragment");
            mDialogFragment.setOnKeyListener(onKeyListener);
        }

        @Override
        public void onPostExecute(AsyncResult<CommonResultInfo> result) {
            if (mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
            if (result.ok) {
                CommonResultInfo s = result.result;
                // Success shows the message carried by the returned CommonResultInfo, and failure
                // shows the task's errorMsg.
                Toast.makeText(getActivity(), s.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancelled(AsyncResult<CommonResultInfo> result) {
            if (mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
        }
    };



    Handler mHandler = new Handler();
    /**
     * Called by EventBus whenever an EB_Event_RefreshRobCount is posted, and re-reads the unread
     * counter into the badge.
     */
    @Subscribe
    public void onUnReadCountRefresh(EB_Event_RefreshRobCount inEvent){
        updateSpikeState();
    }

    /**
     * Field-less marker event. Posting any instance to the default EventBus refreshes this
     * fragment's badge.
     */
    public static final class EB_Event_RefreshRobCount{


    }


}
