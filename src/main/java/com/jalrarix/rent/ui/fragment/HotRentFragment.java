/*
 * A home-screen fragment that shows account counters, a customer-grab marquee, an advert banner
 * and shortcut tiles leading to other screens. The presenter runs the network tasks and reports
 * back through the IHotRentView callbacks; each callback takes a condition code, where 1 opens a
 * progress dialog, 10 handles the result, and 20 only closes the dialog. Results are cached in
 * fields: the overview bean for the counters and for navigation, and the refresh info and advert
 * result, which are also saved and restored across instance state. EventBus is registered in
 * onCreate and unregistered in onDestroy, so rob-count events reach the fragment while it exists.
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
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.customview.MarqueeView;
import com.jalrarix.rent.customview.Tip;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.net.model.CellExpert;
import com.jalrarix.rent.net.model.MyCountBean;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.rent.presenter.HotRentPresenter;
import com.jalrarix.rent.receivers.EventType;
import com.jalrarix.rent.ui.activity.CellExpertActivity;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.ui.activity.ManagerActivity;
import com.jalrarix.rent.ui.activity.NewsListActivity;
import com.jalrarix.rent.ui.activity.OverviewActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.ui.activity.ToolsActivity;
import com.jalrarix.rent.ui.activity.WebActivity;
import com.jalrarix.rent.ui.activity.WebViewActivity;
import com.jalrarix.rent.ui.iview.IHotRentView;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.rent.util.HLogUtils;
import com.jalrarix.sdk.os.AsyncResult;
import com.jalrarix.sdk.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 热租
 *
 */

public class HotRentFragment extends HBaseFragment<IHotRentView, HotRentPresenter> implements IHotRentView {

    private static final String TAG = "HotRentFragment:";

    /**
     * Hidden in initParams and made visible only when showGetMobileAdsRsp receives at least one
     * advert.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_rob_marquee)
    RelativeLayout mRlRobMarquee;
    @BindView(R.id.imageView1)
    ImageView mImageView1;

    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;

    /**
     * These three counters (will refresh, refreshed, left) are written only by setOverView, from
     * mOverViewBean.
     */
    @BindView(R.id.fhr_will_refresh_num)
    TextView mFhrWillRefreshNum;
    @BindView(R.id.fhr_have_refreshed)
    TextView mFhrHaveRefreshed;
    @BindView(R.id.fhr_no_refreshed_num)
    TextView mFhrNoRefreshedNum;

    //出售激活量
    @BindView(R.id.fhr_sale_active_num)
    TextView mFhrSaleActiveNum;
    //出租激活量
    @BindView(R.id.fhr_rent_active_num)
    TextView mFhrRentActiveNum;
    //未激活量
    @BindView(R.id.fhr_not_active_num)
    TextView mFhrNotActiveNum;
    /**
     * Shown with a prompt whenever the marquee is hidden, so exactly one of the two is visible
     * after setMarquee.
     */
    @BindView(R.id.tv_no_rob)
    TextView mNoRob;

    /**
     * Cached advert result. It is saved in onSaveInstanceState, and while it is non-null
     * onViewStateRestored replays it instead of requesting adverts again.
     */
    private AsyncResult<List<Advert>> mAdsTaskResult;
    /**
     * Cached refresh info. It is restored from saved state or set from the ManagerActivity result,
     * and when null onViewStateRestored requests it.
     */
    private RefreshInfo mRefreshInfo;

    private FragmentActivity mActivity;

    /**
     * When true, onViewStateRestored neither requests nor redisplays adverts.
     */
    protected boolean mIsAdClosed;
    @BindView(R.id.fragment_rent_ad_container)
    RelativeLayout mFragmentRentAdContainer;
    @BindView(R.id.ll_sale_manager)
    LinearLayout mLlSaleManager;
    @BindView(R.id.ll_rent_manager)
    LinearLayout mLlRentManager;
    @BindView(R.id.ll_survey_manager)
    LinearLayout mLlSurveyManager;
    @BindView(R.id.ll_sign_manager)
    LinearLayout mLlSignManager;
    @BindView(R.id.ll_tools)
    LinearLayout mLlTools;
    @BindView(R.id.ll_compete)
    LinearLayout mLlCompete;
    @BindView(R.id.ll_today_refresh)
    LinearLayout mLlTodayRefresh;
    @BindView(R.id.ll_active_house)
    LinearLayout mLLActiveHouse;
    @BindView(R.id.ll_days_read)
    LinearLayout mLlDaysRead;
    @BindView(R.id.ll_my_shop)
    LinearLayout mLlMyShop;
    /**
     * Static, so the compete permission is shared by every instance. It is set from the last
     * compete response, and the compete tile checks it before opening CellExpertActivity.
     */
    public static boolean mHouseCanCompete;
    /**
     * Static default denial message. showGetCompeteRsp overwrites it with the server message, so a
     * later denied tap shows whatever the server last returned.
     */
    public static String mTip = "您当前套餐没有此功能的权限，请联系客户经理开通！";
    @BindView(R.id.scrollView1)
    ScrollView mScrollView1;
    /**
     * Last overview data received. It is null until a response arrives, and redirectOverView
     * fetches it instead of navigating while it is null.
     */
    private OverViewBean mOverViewBean;


    @Override
    protected HotRentPresenter createPresenter() {
        return new HotRentPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens here and is undone in onDestroy, so events are received for the
        // whole fragment lifetime, not only while visible.
        super.onCreate(savedInstanceState);
        HLogUtils.i(TAG, "onCreate()");
        EventBus.getDefault().register(this);
        // Cached because the presenter calls below need a context even from callbacks.
        mActivity = getActivity();
    }




    @Override
    public void initParams() {
        // The banner starts hidden so an empty gap does not show before adverts load.
        mConvenientBanner.setVisibility(View.GONE);
        // With an empty shop URL the shop tile is removed, since its click handler would open
        // WebActivity with that URL.
        if (StringUtils.isEmpty(UserProfile.getProfile(getActivity()).getCurrentUser().getShop_url())) {//店铺url 为空
            mLlMyShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // State is null on first creation. In that case the fields keep their current values,
        // which may still be set if the view is recreated while the instance survives.
        if (savedInstanceState != null) {
            mRefreshInfo = (RefreshInfo) savedInstanceState.getSerializable("mRefreshInfo");
            mAdsTaskResult = (AsyncResult<List<Advert>>) savedInstanceState.getSerializable("mAdsTaskResult");
        }
        // Refresh info is fetched only when nothing is cached; otherwise the cached copy is
        // applied directly.
        if (mRefreshInfo == null) {
            mPresenter.getRefreshInfoTask(mActivity);
        } else {
            setRefreshInfo();
        }
        // Adverts are requested with the screen width in pixels and the banner height from
        // dimensions, so the server can size images for this slot.
        if (mAdsTaskResult == null && !mIsAdClosed) {
            DisplayMetrics metric = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels; // 屏幕宽度（像素）
            int height = (int) getResources().getDimension(R.dimen.fragment_rent_ad_height);
            mPresenter.getMobileAdsTask(mActivity, width, height);
        } else if (mAdsTaskResult.ok && !mIsAdClosed) {
            showGetMobileAdsRsp(10, mAdsTaskResult);

        }
        // Resets the marquee from the current flags each time the view state is restored.
        updateSpikeState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These tasks are started on every resume, so the counters, push count and compete state
        // are refreshed whenever the user returns to this screen.
        mPresenter.getOverTask(mActivity);
        mPresenter.getMyPushCount(mActivity);
        mPresenter.getBidCellTask(mActivity, new String[]{"1", "MobileBlockBid", "getMyBlockBid", "获取我的竞投"});

        updateSpikeState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are stored as Serializable and read back under the same keys in
        // onViewStateRestored.
        outState.putSerializable("mRefreshInfo", mRefreshInfo);
        outState.putSerializable("mAdsTaskResult", mAdsTaskResult);
    }

    @Override
    public void onPause() {
        super.onPause();
        HLogUtils.i(TAG, "onPause()");
        // The presenter's onDestroy runs on every pause, as well as in onDestroy below; the tasks
        // are started again in onResume.
        mPresenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        // Unregistering must come with the register in onCreate, or EventBus would keep a
        // reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 11 is the one used to launch ManagerActivity from the sale and rent
            // tiles; it may return updated refresh info.
            case 11:
                if (data != null) {
                    Serializable obj = data.getSerializableExtra("com.jalrarix.rent.ui.activity.ManagerActivity.Intent_Extra_Serializable_RefreshInfo");
                    // The extra is type-checked before the cast, so a missing or foreign extra is
                    // ignored and the cached info is kept.
                    if (obj != null && obj instanceof RefreshInfo) {
                        mRefreshInfo = (RefreshInfo) obj;
                        setRefreshInfo();
                    }
                }
                break;
            // Request code 12 only re-runs the marquee update; no extra is read.
            case 12:
                updateSpikeState();
                break;
            default:
                break;
        }

    }

    private void initADViewPager(final View advertsView) {
        mConvenientBanner.setVisibility(View.GONE);
    }

    /**
     * Calls setMarquee with 1, which skips the count check and only redraws from the current
     * flags.
     */
    private void updateSpikeState() {
        setMarquee(1);
    }

    /**
     * Type 2 (ROB_MYCOUNT) first sets isCountRob from myCountNum. Any other type goes straight to
     * redrawing. For example, myCountNum 3 sets the flag and posts a refresh event, and the
     * fragment handles that event via updateSpikeState, which calls setMarquee(1). Type 1 does not
     * post, so this does not loop.
     */
    public void setMarquee(int type) {
        switch (type) {
            case 2:
                if (myCountNum > 0) {
                    isCountRob = true;
                    EventBus.getDefault().post(new EventType.EB_Event_RefreshRobCount());
                } else {
                    isCountRob = false;
                }
                break;
        }
        List<String> info = new ArrayList<>();
        // Either flag shows the marquee. It is filled with 100 copies of the same message so the
        // scrolling text keeps cycling.
        if (isPushRob || isCountRob) {
            mMarqueeView.setVisibility(View.VISIBLE);
            mNoRob.setVisibility(View.GONE);

            info.clear();
            for (int i = 0; i < 100; i++) {
                info.add("您有新的客户可抢，手慢无！");
            }
            mMarqueeView.startWithList(info);
        } else {
            //当没有数据的时候显示文字
            mMarqueeView.setVisibility(View.GONE);
            mNoRob.setVisibility(View.VISIBLE);
            mNoRob.setText("还在为客户发愁吗？快去抢客户吧!");
        }

        // The listener is set again on every call. Each item opens SpikeActivity after resetting
        // MainActivity.mSpikeState, as the marquee tile does.
        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                MainActivity.mSpikeState = 0;
                Intent intent = new Intent(getActivity(), SpikeActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * A local event type handled by onUnReadCountRefresh. It is separate from
     * EventType.EB_Event_RefreshRobCount, which setMarquee posts.
     */
    public static final class EB_Event_RefreshRobCount {
    }


    /**
     * Receives the event that setMarquee(2) posts when the count is positive, along with any other
     * posters, and redraws the marquee.
     */
    @Subscribe
    public void onEventMain(EventType.EB_Event_RefreshRobCount event) {

        HLogUtils.i(TAG, "onEventMain()");
        updateSpikeState();
    }

    @Subscribe
    public void onUnReadCountRefresh(EB_Event_RefreshRobCount event) {
        updateSpikeState();
    }

    private boolean isPushRob = false;
    private boolean isCountRob = false;
    /**
     * Type codes passed to setMarquee. Only ROB_MYCOUNT has its own branch there.
     */
    public final int ROB_PUSH = 1;
    public final int ROB_MYCOUNT = 2;

    /**
     * Set from the push-count response. The setMarquee(2) check treats zero or negative values as
     * nothing to grab.
     */
    private int myCountNum;


    @OnClick({R.id.ll_active_house, R.id.ll_sign_manager, R.id.ll_survey_manager, R.id.ll_sale_manager, R.id.ll_rent_manager, R.id.ll_tools, R.id.rl_rob_marquee, R.id.ll_compete, R.id.ll_days_read, R.id.ll_my_shop, R.id.ll_today_refresh})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_rob_marquee://抢客户
                // mSpikeState is reset to 0 before each navigation from this screen, including the
                // marquee, daily read, shop and overview paths.
                MainActivity.mSpikeState = 0;
                Intent intent3 = new Intent(getActivity(), SpikeActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_sale_manager://房客出售管理
                // Accounts on one specific package name are refused sale management with a toast.
                // An empty package name falls through to the manager screen.
                if (!TextUtils.isEmpty(RentApp.getInstance().getCurrentUser().getPackage_name()) &&
                        RentApp.getInstance().getCurrentUser().getPackage_name().equals("租房体验型")) {
                    ActivityUtil.showToast(getActivity(), "您的账户暂无出售管理权限");
                } else {
                    Intent intent = new Intent(getActivity(), ManagerActivity.class);
                    intent.putExtra("com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type", "sell");
                    // Launched for result with code 11 so that onActivityResult can pick up the
                    // returned refresh info.
                    startActivityForResult(intent, 11);
                }
                break;
            case R.id.ll_rent_manager://房客出租管理
                Intent intent4 = new Intent(getActivity(), ManagerActivity.class);
                intent4.putExtra("com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type", "rent");
                startActivityForResult(intent4, 11);

                break;
            case R.id.ll_sign_manager://签到
                // Sign-in runs through the presenter, which reports its progress back through
                // showSignInRsp.
                mPresenter.signInTask(mActivity);

                break;
            case R.id.ll_survey_manager://调研管理
                redirectOverView();

                break;
            case R.id.ll_tools://业务工具
                Intent intent1 = new Intent(getActivity(), ToolsActivity.class);
                startActivity(intent1);

                break;

            case R.id.ll_compete: //发布小区悬赏>>跳转到发布小区悬赏

                // Uses the static permission from the latest compete response. Before any response
                // it is false, and the default mTip is shown.
                if (mHouseCanCompete) {
                    Intent intent6 = new Intent(getActivity(), CellExpertActivity.class);
                    startActivity(intent6);
                } else {

                    ToastUtils.showShort(mTip);

                }
                break;
            // The today-refresh, active-house and survey tiles all go to the same overview screen.
            case R.id.ll_today_refresh://今日需刷新
                redirectOverView();
                break;
            case R.id.ll_active_house://有效房源
                redirectOverView();
                break;
            case R.id.ll_days_read://每日必读
                MainActivity.mSpikeState = 0;
                Intent rereadIntent = new Intent(getActivity(), NewsListActivity.class);
                startActivity(rereadIntent);
                break;
            case R.id.ll_my_shop:
                MainActivity.mSpikeState = 0;
                // Read when tapped, not cached, so it uses the current user's latest shop URL.
                String shop_url = UserProfile.getProfile(getActivity()).getCurrentUser().getShop_url();
                Intent shopIntent = new Intent(getActivity(), WebActivity.class);
                shopIntent.putExtra(WebActivity.INTENT_TITLE, getString(R.string.my_shop));
                shopIntent.putExtra(WebActivity.INTENT_LOADFILE, shop_url);
                startActivity(shopIntent);

                break;

        }
    }

    /**
     * With a cached bean the overview screen opens at once. Otherwise the bean is fetched and
     * showGetOverViewRsp only stores it and updates the counters, so the user must tap again to
     * navigate.
     */
    private void redirectOverView() {
        MainActivity.mSpikeState = 0;
        if (mOverViewBean != null) {
            Intent intent = new Intent(getActivity(), OverviewActivity.class);
            intent.putExtra("com.jalrarix.rent.ui.activity.OverviewActivity.Intent_Extra_Serializable_OverBeen", mOverViewBean);
            startActivity(intent);
        } else {
            mPresenter.getOverViewTask(mActivity);
        }
    }

    /**
     * Created along with the fragment and reused for every sign-in; condition 1 shows it, and 10
     * or 20 dismiss it.
     */
    RentDialogFragment mSignDialog = RentDialogFragment.newInstance("签到中...");
    View.OnKeyListener SignOnKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The back key closes the sign-in dialog and returns true, so the key is consumed;
            // other keys return false and are passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.cancelGetOverViewTask();

                mSignDialog.dismiss();
                return true;
            } else {
                return false;
            }
        }
    };


    @Override
    public void showSignInRsp(int callBackCondition, AsyncResult<CommonResultInfo> asyncResult) {
        switch (callBackCondition) {
            case 1:
                // Condition 1 shows the dialog and attaches the back-key handler, so the dialog
                // can be dismissed from the keyboard.
                mSignDialog.show(getActivity().getSupportFragmentManager(), "RentDialogFragment");
                mSignDialog.setOnKeyListener(SignOnKeyListener);
                break;
            case 10:

                // Dismissed only if visible, so a result that arrives after the user backed out
                // does not dismiss twice.
                if (mSignDialog.isVisible()) mSignDialog.dismiss();
                Tip.dismiss();
                // On success the server's message is toasted, and on failure the error message is
                // toasted instead.
                if (asyncResult.ok) {
                    CommonResultInfo commonResultInfo = asyncResult.result;
                    Toast.makeText(getActivity(), commonResultInfo.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), asyncResult.errorMsg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 20:

                if (mSignDialog.isVisible()) mSignDialog.dismiss();
                Tip.dismiss();
                break;
        }

    }

    private void setRefreshInfo() {
    }

    @Override
    public void showGetRefreshRsp(int callBackCondition, AsyncResult<RefreshInfo> asyncResult) {

        switch (callBackCondition) {
            case 10:
                // On success the new info replaces the cache; on failure the old cache is kept and
                // the error is toasted.
                if (asyncResult.ok) {
                    mRefreshInfo = asyncResult.result;
                    setRefreshInfo();
                } else {
                    Toast.makeText(getActivity(), asyncResult.errorMsg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void showMyPushRsp(int callBackCondition, AsyncResult<MyCountBean> asyncResult) {
        switch (callBackCondition) {
            case 10:
                if (asyncResult.ok) {
                    HLogUtils.i(TAG, HJsonUtils.instance().objToJson(asyncResult));

                    // A null result body leaves the count and marquee unchanged. Integer.valueOf
                    // throws NumberFormatException if the data string is not a decimal integer.
                    if (asyncResult.getResult() != null) {
                        myCountNum = Integer.valueOf(asyncResult.getResult().getData());
                        setMarquee(ROB_MYCOUNT);
                    }
                }
                break;
        }
    }

    @Override
    public void showGetCompeteRsp(int callBackCondition, Response<CellExpert> cellExpertResponse) {
        if (callBackCondition == 10) {

            // The message is stored whether or not the response is ok, so it becomes the text for
            // later denied taps.
            mTip = cellExpertResponse.getMsg();
            if (cellExpertResponse.isOk()) {
                mHouseCanCompete = true;
            } else {
                mHouseCanCompete = false;
            }
        }


    }

    @Override
    public void showGetOverRsp(int callBackCondition, AsyncResult<OverViewBean> asyncResult) {

        if (callBackCondition == 10) {
            // This callback handles only the result, with no dialog, and updates the same cached
            // bean and counters as showGetOverViewRsp.
            if (asyncResult.ok) {
                mOverViewBean = asyncResult.result;
                setOverView();
            } else {
                Toast.makeText(getActivity(), asyncResult.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Loading dialog for the overview fetch started by redirectOverView; it is shared across
     * calls, like mSignDialog.
     */
    RentDialogFragment mDialogFragment = RentDialogFragment.newInstance("正在加载...");

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back cancels the pending overview task as well as closing the dialog, so no late
                // result reopens anything.
                mPresenter.cancelGetOverViewTask();
                mDialogFragment.dismiss();
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void showGetOverViewRsp(int callBackCondition, AsyncResult<OverViewBean> asyncResult) {

        switch (callBackCondition) {
            case 1:
                // Shown with the same tag as the sign-in dialog.
                mDialogFragment.show(getActivity().getSupportFragmentManager(), "RentDialogFragment");
                mDialogFragment.setOnKeyListener(onKeyListener);
                break;
            case 10:

                if (mDialogFragment.isVisible()) mDialogFragment.dismiss();

                // A failed fetch keeps any previously cached bean, so the counters keep their old
                // values.
                if (asyncResult.ok) {
                    mOverViewBean = asyncResult.result;
                    setOverView();
                } else {
                    Toast.makeText(getActivity(), asyncResult.errorMsg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 20:

                if (mDialogFragment.isVisible()) mDialogFragment.dismiss();
                break;
        }

    }

    private void setOverView() {
        if (mOverViewBean != null) {
            HLogUtils.i(TAG, "zzh" + HJsonUtils.instance().objToJson(mOverViewBean));

            // Null bean is ignored, so the counters keep their previous text until data arrives.
            mFhrHaveRefreshed.setText(String.valueOf(mOverViewBean.getRefreshedNum()));
            mFhrWillRefreshNum.setText(String.valueOf(mOverViewBean.getReserveRefreshNum()));
            // Left refreshes is the limit minus those done and those reserved, clamped at zero.
            // For example, a limit of 10, 4 done and 8 reserved gives -2, which is shown as 0.
            int leftNum = mOverViewBean.getRefreshLimit() - mOverViewBean.getRefreshedNum() - mOverViewBean.getReserveRefreshNum();
            leftNum = leftNum < 0 ? 0 : leftNum;
            mFhrNoRefreshedNum.setText(String.valueOf(leftNum));

            mFhrSaleActiveNum.setText(String.valueOf(mOverViewBean.getSellNum()));

            mFhrRentActiveNum.setText(String.valueOf(mOverViewBean.getRentNum()));

            // Inactive count is package valid minus sold minus rented, with no clamp. For example,
            // 20 - 5 - 3 shows 12, and if the active count exceeds the package total the value
            // shown is negative.
            int notActiveNum = mOverViewBean.getPackageValidNum() - mOverViewBean.getSellNum() - mOverViewBean.getRentNum();
            mFhrNotActiveNum.setText(String.valueOf(notActiveNum));
        }
    }

    @Override
    public void showGetMobileAdsRsp(int callBackCondition, AsyncResult<List<Advert>> asyncResult) {

        switch (callBackCondition) {
            case 10:
                if (asyncResult.ok) {
                    // The successful result is cached even when its list is empty, so a restore
                    // replays it instead of refetching.
                    mAdsTaskResult = asyncResult;
                    if (asyncResult.result != null) {
                        if (asyncResult.result != null && asyncResult.result.size() > 0) {
                            mConvenientBanner.setVisibility(View.VISIBLE);
                            // A single advert is shown without manual paging, indicator or
                            // auto-turn, since there is nothing to page to.
                            if (asyncResult.result.size() == 1) {
                                mConvenientBanner.setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Holder<?> createHolder(View itemView) {
                                        return new AdHolder(itemView);
                                    }
                                    @Override
                                    public int getLayoutId() {
                                        return R.layout.adapter_home_cb;
                                    }
                                }, asyncResult.result);
                                mConvenientBanner.setManualPageable(false);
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
                                        }, asyncResult.result)
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                                // Several adverts get centered indicator dots and turn
                                // automatically every 5000 ms.
                                mConvenientBanner.startTurning(5000);
                            }
                        } else if (mConvenientBanner != null) {
                            mConvenientBanner.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // A failed request still stores a non-null result. Because onViewStateRestored
                    // requests adverts only while the field is null, this stops a refetch on the
                    // next restore.
                    mAdsTaskResult = new AsyncResult<>();
                }
                break;
        }


    }


    /**
     * Inner, not static, so it can use the fragment's getActivity and startActivity for loading
     * images and handling clicks.
     */
    class AdHolder extends Holder<Advert> {
        /**
         * The page layout's image, taken in initView and reused by updateUI for each page this
         * holder shows.
         */
        private ImageView imageView;
        /**
         * Shared ImageLoader singleton; it is initialised on the first displayImage call of each
         * holder.
         */
        private ImageLoader imageLoader = ImageLoader.getInstance();
        /**
         * Built lazily on first display and then reused for every page this holder shows.
         */
        private DisplayImageOptions options;

        AdHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // The page layout's root view is the image itself, stretched with FIT_XY to fill the
            // banner slot.
            imageView = (ImageView) itemView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        private void displayImage(String uri, ImageView imageView, Context context) {
            // A null options field means this holder has not displayed anything yet. The options
            // and the loader's default configuration are both set up once at that point.
            if (options == null) {
                options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.ad_default_bg)     // 设置图片下载期间显示的图片
                        .showImageForEmptyUri(R.drawable.ad_default_bg) // 设置图片Uri为空或是错误的时候显示的图片
                        .showImageOnFail(R.drawable.ad_default_bg)       // 设置图片加载/解码过程中错误时候显示的图片
                        .cacheInMemory(true)                        // 设置下载的图片是否缓存在内存中
                        .cacheOnDisc(true)                          // 设置下载的图片是否缓存在SD卡中
                        .displayer(new RoundedBitmapDisplayer(0))  // 设置成圆角显示
                        .build();                                   // 创建配置过得DisplayImageOption对象
                ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
                imageLoader.init(config);
            }

            imageLoader.displayImage(uri, imageView, options);
        }

        @Override
        public void updateUI(Advert data) {
            // The image loads even when there is no link; only the click handling depends on href.
            displayImage(data.getSrc(), imageView, getActivity());
            final String url = data.getHref();
            final String title = data.getTitle();
            // With no href the method returns before any click listener is set for this page.
            if (TextUtils.isEmpty(url)) return;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("ccom.house365.rent.Intent_Extra_String_Name", title);
                    intent.putExtra("com.jalrarix.rent.Intent_Extra_String_Url", url);
                    // Passes false under this key so that WebViewActivity is told not to update
                    // the title, and the advert title is shown.
                    intent.putExtra("BUNDLE_KEY_NEED_UPDATE_TITLE", false);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_rent;
    }

    @Override
    public IHotRentView createViewer() {
        // The fragment itself implements IHotRentView, so the presenter calls straight back into
        // the show*Rsp methods above.
        return this;
    }
}
