/*
 * Runs the rental home tab. It shows the house refresh counters and an ad banner, and holds a grid
 * of entry tiles that open other screens. RentPresenter runs the network work and reports back
 * through the show*Rsp callbacks with a stage code in what: 1 before the request runs, 10 with the
 * result, and 20 to close the dialog. initParams picks which tiles are visible from the app city
 * and the stored user profile. The refresh info and the ad result survive recreation through the
 * saved instance state, so a restored fragment can redraw them without asking the network again.
 * Tiles opened with request code 11 may send back a RefreshInfo, which updates the counters.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.common.util.NetUtil;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.newhouse.ui.tools.LoanCalActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.rent.presenter.RentPresenter;
import com.jalrarix.rent.receivers.EventType;
import com.jalrarix.rent.ui.activity.BidIndexActivity;
import com.jalrarix.rent.ui.activity.CellExpertActivity;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.ui.activity.ManagerActivity;
import com.jalrarix.rent.ui.activity.NewsListActivity;
import com.jalrarix.rent.ui.activity.OverviewActivity;
import com.jalrarix.rent.ui.activity.RecommendRulesActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.ui.activity.TaxCalActivity;
import com.jalrarix.rent.ui.activity.WebActivity;
import com.jalrarix.rent.ui.activity.WebViewActivity;
import com.jalrarix.rent.ui.iview.IRentView;
import com.jalrarix.rent.ui.widget.barcode.CaptureActivity;
import com.jalrarix.rent.util.HLogUtils;
import com.jalrarix.sdk.os.AsyncResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RentFragment extends HBaseFragment<IRentView, RentPresenter> implements IRentView {

    /**
     * Log tag used by the HLogUtils calls in this class.
     */
    private static final String TAG = "RentFragment";
    /**
     * Cache behind newInstance; once it is set, every later newInstance call returns this same
     * object.
     */
    private static RentFragment mRentFragment = null;
    /**
     * Host activity taken in onCreate; it is passed to the presenter tasks and to the connectivity
     * checks.
     */
    private FragmentActivity mActivity;
    @BindView(R.id.fragment_rent_sygk)
    LinearLayout mOverviewView;
    @BindView(R.id.fragment_rent_csgl)
    LinearLayout mSalesView;
    @BindView(R.id.fragment_rent_czgl)
    LinearLayout mRentView;
    @BindView(R.id.fragment_rent_shuifei)
    LinearLayout mShuiFeiView;
    @BindView(R.id.fragment_rent_mrqd)
    LinearLayout mSignView;
    @BindView(R.id.fragment_rent_textView_refreshed)
    TextView mRefreshedTextView;
    @BindView(R.id.fragment_rent_textView_remaining)
    TextView mRemainingTextView;
    @BindView(R.id.fragment_rent_ad_container)
    RelativeLayout mFragmentRentAdContainer;
    @BindView(R.id.fragment_rent_refresh_overview)
    RelativeLayout mFragmentRentRefreshOverview;
    @BindView(R.id.linear_news)
    LinearLayout mLinearNews;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rob_customer_tips)
    TextView mSpikeTips;
    @BindView(R.id.sy_sj)
    TextView mSySj;
    @BindView(R.id.textView5)
    TextView mTextView_RobFYI;
    @BindView(R.id.cell_describe)
    TextView mCellDescribe;
    /**
     * Read in onViewStateRestored; while it is true, no ad request is made and a cached ad result
     * is not replayed.
     */
    protected boolean mIsAdClosed;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    /**
     * Latest counters, from the presenter or from a ManagerActivity result; saved in
     * onSaveInstanceState so a restore can redisplay them instead of fetching.
     */
    private RefreshInfo mRefreshInfo;
    /**
     * A non-null value means ads were already requested; after a failure it holds a new empty
     * AsyncResult, so a restore takes the replay branch and reads its ok flag instead of
     * requesting again.
     */
    private AsyncResult<List<Advert>> mAdsTaskResult;
    @BindView(R.id.btn_rule)
    Button mBtnRule;
    @BindView(R.id.textView1)
    TextView mTextView1;
    @BindView(R.id.textView4)
    TextView mTextView4;

    @BindView(R.id.textView6)
    TextView mTextView6;
    @BindView(R.id.textView8)
    TextView mTextView8;

    @BindView(R.id.imageView1)
    ImageView mImageView1;
    @BindView(R.id.imageView2)
    ImageView mImageView2;
    @BindView(R.id.imageView3)
    ImageView mImageView3;
    @BindView(R.id.imageView4)
    ImageView mImageView4;

    @BindView(R.id.cellExpert_frag)
    LinearLayout mCellExpertFrag;
    @BindView(R.id.scrollView1)
    ScrollView mScrollView1;
    @BindView(R.id.linear_expert_bid)
    LinearLayout mLinearExpertBid;//合肥
    @BindView(R.id.text_desc_expert_bid)
    TextView mTextDescExpertBid;//合肥
    @BindView(R.id.text_label_expert_bid)
    TextView mTextLabelExpertBid;//合肥
    @BindView(R.id.rl_loan)
    LinearLayout mRlLoan;//贷款计算器
    @BindView(R.id.rl_shop)
    LinearLayout mRlShop;
    @BindView(R.id.rl_capture)
    LinearLayout mRlCapture;
    @BindView(R.id.rob_customer)
    RelativeLayout mRobCustomer;


    @Override
    protected RentPresenter createPresenter() {
        return new RentPresenter();
    }

    /**
     * Creates the fragment lazily on the first call and hands back the cached one afterwards.
     */
    public static RentFragment newInstance() {
        if (mRentFragment == null) {
            mRentFragment = new RentFragment();
        }
        return mRentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HLogUtils.i(TAG, "onCreate()");
        // Paired with the unregister in onDestroy; EventBus rejects a second register of the same
        // subscriber, so the pairing must be kept.
        EventBus.getDefault().register(this);
        mActivity = getActivity();
    }

    @Override
    public void initParams() {
        String cityName = RentApp.getInstance().getCityName();
        // The rob-customer and sign-in tiles are made visible only for the three listed cities;
        // for other cities they keep their layout visibility.
        if ("南京".equals(cityName) || "合肥".equals(cityName)||"芜湖".equals(cityName)) {
            mRobCustomer.setVisibility(View.VISIBLE);
            mSignView.setVisibility(View.VISIBLE);
        }
        // Hides the news tile unless the app city is one of the first two names or the current
        // user's own city is the first name. A missing profile or user counts as no match.
        // Example: app city is the third name and the user's city is the first, so the tile is
        // shown.
        if (!"南京".equals(cityName) && !"合肥".equals(cityName) && (UserProfile.getProfile(getActivity()) == null || UserProfile.getProfile(getActivity()).getCurrentUser() == null || !"南京".equals(UserProfile.getProfile(getActivity()).getCurrentUser().getCity()))) {
            mLinearNews.setVisibility(View.GONE);
        } else {
            mLinearNews.setVisibility(View.VISIBLE);
        }
        // Later checks test noUser first and stop there, so getCurrentUser is dereferenced only
        // when a user exists.
        boolean noUser = UserProfile.getProfile(getActivity()) == null || UserProfile.getProfile(getActivity()).getCurrentUser() == null;
        // The shop tile is shown for any non-empty shop flag other than "0".
        if (!noUser && !TextUtils.isEmpty(UserProfile.getProfile(getActivity()).getCurrentUser().getShop_shown()) && !"0".equals(UserProfile.getProfile(getActivity()).getCurrentUser().getShop_shown())) {
            mRlShop.setVisibility(View.VISIBLE);
        } else {
            mRlShop.setVisibility(View.GONE);
        }
        // With the block-bid flag set to "1", the second city shows the linear_expert_bid entry in
        // place of cellExpert_frag, and every other city shows cellExpert_frag. Without the flag,
        // only cellExpert_frag is hidden and linear_expert_bid keeps its current visibility.
        if (!noUser && "1".equals(UserProfile.getProfile(getActivity()).getCurrentUser().getIsBlocKBid())) {
            if (cityName.equals("合肥")) {//合肥特殊处理；
                mCellExpertFrag.setVisibility(View.GONE);
                mLinearExpertBid.setVisibility(View.VISIBLE);
            } else {
                mCellExpertFrag.setVisibility(View.VISIBLE);
                mLinearExpertBid.setVisibility(View.GONE);
            }
        } else {
            mCellExpertFrag.setVisibility(View.GONE);
        }
        initADViewPager(view);
        // Runs after the flag check and can override it: an empty shop URL hides the tile even
        // when the flag allows it.
        if (noUser || StringUtils.isEmpty(UserProfile.getProfile(getActivity()).getCurrentUser().getShop_url())) {
            mRlShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Restores the cached refresh info and ad result first, then either requests fresh data or
     * redraws from the cache.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (null != savedInstanceState) {
            mRefreshInfo = (RefreshInfo) savedInstanceState.getSerializable("mRefreshInfo");
            mAdsTaskResult = (AsyncResult<List<Advert>>) savedInstanceState.getSerializable("mAdsTaskResult");
        }

        if (mRefreshInfo == null) {
            // The answer arrives later in showGetRefreshRsp.
            mPresenter.getRefreshInfoTask(mActivity);
        } else {
            setRefreshInfo();
        }
        // Asks for ads sized to the screen width in pixels and to the banner height, which
        // getDimension returns in pixels and the cast truncates. Example: a 1080 px wide screen
        // and 150dp at density 2 give 1080 and 300.
        if (null == mAdsTaskResult && !mIsAdClosed) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int picHeight = (int) getResources().getDimension(R.dimen.fragment_rent_ad_height);
            mPresenter.getMobileAdsTask(mActivity, screenWidth, picHeight);
        } else {
            if (mAdsTaskResult.ok && !mIsAdClosed) {
                // Replays the cached result through the same stage-10 path that a fresh response
                // takes.
                showGetMobileAdsRsp(10, mAdsTaskResult);
            }
        }
        updateSpikeState();
    }

    private void updateSpikeState() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSpikeState();
    }

    /**
     * The keys must match the ones read in onViewStateRestored, and both values go into the bundle
     * as Serializable.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mRefreshInfo", mRefreshInfo);
        outState.putSerializable("mAdsTaskResult", mAdsTaskResult);
    }

    @Override
    public void onPause() {
        super.onPause();
        HLogUtils.i(TAG, "onPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter before the event subscription is dropped.
        mPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the one used when starting ManagerActivity; its result may carry new
        // refresh counters under the extra key below.
        switch (requestCode) {
            case 11:
                if (data != null) {
                    Serializable serializable = data.getSerializableExtra("com.jalrarix.rent.ui.activity.ManagerActivity.Intent_Extra_Serializable_RefreshInfo");
                    // The instanceof check rejects any other type stored under the key, so
                    // setRefreshInfo only ever sees a RefreshInfo.
                    if (serializable != null && serializable instanceof RefreshInfo) {
                        mRefreshInfo = (RefreshInfo) serializable;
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
     * Keeps the banner hidden until showGetMobileAdsRsp has pages to show.
     */
    private void initADViewPager(View view) {
        mConvenientBanner.setVisibility(View.GONE);
    }

    /**
     * Dispatches every tile by view id; most branches reset MainActivity.mSpikeState to 0 before
     * they navigate.
     */
    @OnClick({R.id.btn_rule, R.id.linear_expert_bid, R.id.fragment_rent_sygk, R.id.fragment_rent_csgl, R.id.fragment_rent_czgl, R.id.fragment_rent_shuifei
            , R.id.fragment_rent_mrqd, R.id.rl_capture, R.id.linear_news, R.id.rob_customer, R.id.cellExpert_frag, R.id.rl_loan, R.id.rl_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rule:
                startActivity(new Intent(getActivity(), RecommendRulesActivity.class));
                break;
            case R.id.linear_expert_bid:
                startActivity(new Intent(getActivity(), CellExpertActivity.class));
                break;
            case R.id.cellExpert_frag:
                MainActivity.mSpikeState = 0;
                Intent intent = new Intent(getActivity(), BidIndexActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_capture:
                MainActivity.mSpikeState = 0;
                getActivity().startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
            case R.id.fragment_rent_sygk:
                MainActivity.mSpikeState = 0;
                // The presenter shows a loading dialog and opens OverviewActivity through
                // showGetOverViewRsp.
                mPresenter.getOverViewTask(mActivity);
                break;
            case R.id.fragment_rent_csgl:
                // Refuses sale management to accounts whose package name equals the listed trial
                // package and shows a toast instead. This check reads the user from RentApp, not
                // from UserProfile.
                if (!TextUtils.isEmpty(RentApp.getInstance().getCurrentUser().getPackage_name())&&RentApp.getInstance().getCurrentUser().getPackage_name().equals("租房体验型")) {
                    ActivityUtil.showToast(getActivity(), "您的账户暂无出售管理权限");
                } else {
                    Intent intent1 = new Intent(getActivity(), ManagerActivity.class);
                    intent1.putExtra("com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type", "sell");
                    // Started for a result so that counters changed in ManagerActivity come back
                    // through onActivityResult.
                    startActivityForResult(intent1, 11);
                }

                break;
            case R.id.fragment_rent_czgl:
                Intent intent2 = new Intent(getActivity(), ManagerActivity.class);
                intent2.putExtra("com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type", "rent");
                startActivityForResult(intent2, 11);
                break;
            case R.id.fragment_rent_shuifei:
                MainActivity.mSpikeState = 0;
                // The tax calculator opens only when connected; otherwise a short toast is shown.
                if (NetUtil.isConnnected(mActivity)) {
                    mActivity.startActivity(new Intent(getActivity(), TaxCalActivity.class));
                } else {
                    ToastUtils.showShort("网络异常请稍后再试");
                }

                break;
            case R.id.fragment_rent_mrqd:
                // Sign-in progress and its outcome come back through showSignInRsp.
                mPresenter.signInTask(mActivity);
                break;
            case R.id.linear_news:
                MainActivity.mSpikeState = 0;
                startActivity(new Intent(getActivity(), NewsListActivity.class));
                break;
            case R.id.rob_customer:
                MainActivity.mSpikeState = 0;
                updateSpikeState();
                startActivity(new Intent(getActivity(), SpikeActivity.class));

                break;
            case R.id.rl_loan:
                MainActivity.mSpikeState = 0;
                if (NetUtil.isConnnected(mActivity)) {
                    startActivity(new Intent(getContext(), LoanCalActivity.class));
                }else {
                    ToastUtils.showShort("网络异常请稍后再试");
                }
               
                break;
            case R.id.rl_shop:
                MainActivity.mSpikeState = 0;
                // Reads the shop URL from the profile again at click time; initParams showed this
                // tile only when that URL was non-empty.
                String shopUrl = UserProfile.getProfile(getActivity()).getCurrentUser().getShop_url();
                Intent intent3 = new Intent(getActivity(), WebActivity.class);
                intent3.putExtra(WebActivity.INTENT_TITLE, getString(R.string.my_shop));
                intent3.putExtra(WebActivity.INTENT_LOADFILE, shopUrl);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * A local event type separate from EventType.EB_Event_RefreshRobCount; EventBus dispatches by
     * the posted object's class, so each subscriber below receives only its own type.
     */
    public static final class EB_Event_RefreshRobCount {

    }

    /**
     * Has no thread mode, so EventBus uses its default and delivers on the posting thread.
     */
    @Subscribe
    public void onEventMain(EventType.EB_Event_RefreshRobCount refreshRobCount) {
        HLogUtils.i(TAG, "onEventMain()");
        updateSpikeState();
    }

    @Subscribe
    public void onUnReadCountRefresh(EB_Event_RefreshRobCount refreshUnReadCount) {
        updateSpikeState();
    }

    /**
     * Shows the used count and remaining = limit minus used, clamped at zero. Example: limit 20
     * with 5 used shows 5 and 15; limit 20 with 25 used shows 25 and 0. A null value leaves the
     * texts unchanged.
     */
    private void setRefreshInfo() {
        if (mRefreshInfo != null) {
            mRefreshedTextView.setText(mRefreshInfo.getRefreshed_num() + "");
            int remainingCount = mRefreshInfo.getRefresh_limit() - mRefreshInfo.getRefreshed_num();
            remainingCount = remainingCount < 0 ? 0 : remainingCount;
            mRemainingTextView.setText(remainingCount + "");
        }
    }

    @Override
    public void showSignInRsp(int what, AsyncResult<CommonResultInfo> result) {
        switch (what) {
            case 1:
                mSignDialog.show(getActivity().getSupportFragmentManager(), "RentDialogFragment");
                mSignDialog.setOnKeyListener(SignOnKeyListener);
                break;
            case 10:
                if (mSignDialog.isVisible()) {
                    mSignDialog.dismiss();
                }
                if (result.ok) {
                    CommonResultInfo commonResultInfo = result.result;
                    Toast.makeText(getActivity(), commonResultInfo.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 20:
                if (mSignDialog.isVisible()) {
                    mSignDialog.dismiss();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Back on the sign-in dialog closes it and returns true, so the key goes no further; other
     * keys return false and pass through.
     */
    View.OnKeyListener SignOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.cancelGetOverViewTask();
                mSignDialog.dismiss();
                return true;
            }
            return false;
        }
    };

    @Override
    public void showGetRefreshRsp(int what, AsyncResult<RefreshInfo> result) {
        switch (what) {
            case 1:
                mRefreshedTextView.setText(Integer.toString(0));
                mRemainingTextView.setText(Integer.toString(0));
                break;
            case 10:
                if (result.ok) {
                    mRefreshInfo = result.result;
                    setRefreshInfo();
                } else {
                    Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void showGetOverViewRsp(int what, AsyncResult<OverViewBean> result) {
        switch (what) {
            case 1:
                mDialogFragment.show(getActivity().getSupportFragmentManager(), "RentDialogFragment");
                mDialogFragment.setOnKeyListener(onKeyListener);
                break;
            case 10:
                if (mDialogFragment.isVisible()) {
                    mDialogFragment.dismiss();
                }
                if (result.ok) {
                    Intent intent = new Intent(getActivity(), OverviewActivity.class);
                    intent.putExtra("com.jalrarix.rent.ui.activity.OverviewActivity.Intent_Extra_Serializable_OverBeen", result.result);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 20:
                if (mDialogFragment.isVisible()) {
                    mDialogFragment.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showGetMobileAdsRsp(int what, AsyncResult<List<Advert>> result) {
        switch (what) {
            case 10:
                if (result.ok) {
                    // Caches the successful result so that onViewStateRestored can replay it.
                    mAdsTaskResult = result;
                    if (result.result != null ) {
                        if (null != result.result && result.result.size() > 0) {
                            mConvenientBanner.setVisibility(View.VISIBLE);
                            // A single ad is shown as a fixed page with manual swiping turned off,
                            // no indicator and no auto-turning.
                            if (result.result.size() == 1) {
                                mConvenientBanner.setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Holder<?> createHolder(View itemView) {
                                        return new AdHolder(itemView);
                                    }
                                    @Override
                                    public int getLayoutId() {
                                        return R.layout.adapter_home_cb;
                                    }
                                }, result.result);
                                mConvenientBanner.setManualPageable(false);// 设置不能手动影响
                            } else {
                                mConvenientBanner.setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Holder<?> createHolder(View itemView) {
                                        return new AdHolder(itemView);
                                    }
                                    @Override
                                    public int getLayoutId() {
                                        return R.layout.adapter_home_cb;
                                    }
                                }, result.result).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                                // Two or more ads get centred indicators and turn automatically
                                // every 5000 ms.
                                mConvenientBanner.startTurning(5000);
                            }
                        }else {
                            if (null != mConvenientBanner){
                                // An empty list hides the banner; a null list leaves the banner as
                                // it was.
                                mConvenientBanner.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    mAdsTaskResult = new AsyncResult<>();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public IRentView createViewer() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent;
    }

    /**
     * Fills the pages of the ad banner; each holder keeps the ImageView of its page layout.
     */
    class AdHolder extends Holder<Advert> {

        /**
         * Set in initView from the page's root view, so the root of adapter_home_cb must be an
         * ImageView or the cast fails.
         */
        private ImageView imageView;
        private ImageLoader imageLoader ;
        private DisplayImageOptions options;

        public AdHolder(View itemView) {
            super(itemView);
            // Takes the shared ImageLoader instance; it is configured on the first displayImage
            // call.
            imageLoader = ImageLoader.getInstance();
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        /**
         * Builds the options and initializes the loader on this holder's first call only, then
         * loads the URL. The default ad background covers loading, empty URLs and failures; images
         * are cached in memory and on disk, and the rounded displayer uses radius 0.
         */
        private void displayImage(String url, ImageView imageView, Context context) {

            if (null == options) {

                options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ad_default_bg)
                        .showImageForEmptyUri(R.drawable.ad_default_bg).showImageOnFail(R.drawable.ad_default_bg)
                        .cacheInMemory(true).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(0)).build();
                imageLoader.init(ImageLoaderConfiguration.createDefault(context));
            }
            imageLoader.displayImage(url, imageView, options);
        }

        @Override
        public void updateUI(final Advert data) {
            displayImage(data.getSrc(), imageView, getActivity());
            final String url = data.getHref();
            final String title = data.getTitle();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("ccom.house365.rent.Intent_Extra_String_Name", title);
                    intent.putExtra("com.jalrarix.rent.Intent_Extra_String_Url", url);
                    // Passes false for the title-update flag, so WebViewActivity gets the ad title
                    // as given.
                    intent.putExtra("BUNDLE_KEY_NEED_UPDATE_TITLE", false);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Back on the loading dialog cancels the overview task, closes the dialog and consumes the
     * key; other keys return false.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.cancelGetOverViewTask();
                mDialogFragment.dismiss();
                return true;
            }
            return false;
        }
    };

    /**
     * Created once with the fragment and reused for every sign-in; it is shown at stage 1 and
     * closed at stage 10 or 20 or by back.
     */
    RentDialogFragment mSignDialog = RentDialogFragment.newInstance("签到中...");

    /**
     * Loading dialog reused for each overview request, with the same show and close stages as the
     * sign-in dialog.
     */
    RentDialogFragment mDialogFragment = RentDialogFragment.newInstance("正在加载...");
}
