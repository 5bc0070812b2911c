/*
 * Shows the current user's rent or sell listings in three tabs, each backed by its own fragment,
 * and picks the listing type from the launching intent. initParams registers the broadcast
 * receivers, reads the type, sets the title and simulates a click on the valid tab, which marks
 * the tab, requests the user's blocks and installs a new fragment. Presenter callbacks then push
 * communities, config and refresh counts into the screen and into whichever fragment is current.
 * That fragment sits in a static field, read through getFragment by back presses, touch dispatch
 * and broadcasts; onDestroy clears it along with the receivers and pending tasks.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.core.action.ActionTag;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.Community;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.rent.presenter.ManagerPresenter;
import com.jalrarix.rent.ui.activity.publish.HousePublishActivity;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.fragment.BaseEmptyFragment;
import com.jalrarix.rent.ui.fragment.BaseFragment;
import com.jalrarix.rent.ui.fragment.DraftFragment;
import com.jalrarix.rent.ui.fragment.FailureHouseFragment;
import com.jalrarix.rent.ui.fragment.VaildHouseFragment;
import com.jalrarix.rent.ui.iview.IManagerView;
import com.jalrarix.sdk.os.AsyncResult;
import com.lanberen.commonlibrary.commonutils.ACache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagerActivity extends BaseActivity<IManagerView, ManagerPresenter> implements IManagerView {
    /**
     * Key for the listing type extra; the launching intent must carry it, because initView calls
     * equals on it, and any value other than TYPE_RENT gets the sell title.
     */
    public static final String Intent_Extra_String_Type = "com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type";
    public static final String Intent_Extra_Serializable_RefreshInfo = "com.jalrarix.rent.ui.activity.ManagerActivity.Intent_Extra_Serializable_RefreshInfo";
    /**
     * Result code set in showRefreshInfoRsp with the latest RefreshInfo attached under
     * Intent_Extra_Serializable_RefreshInfo.
     */
    public static final int RESULT_REFRESH = 11;
    /**
     * Broadcast actions handled by selectReceiver: refresh reloads the current fragment,
     * refresh-houses also updates the counters, and edit shows or hides the cancel button.
     */
    public static final String ACTION_DATA_REFRESH = "ACTION_DATA_REFRESH";
    public static final String ACTION_DATA_EDIT = "ACTION_DATA_EDIT";
    public static final String ACTION_REFRESH_HOUSES = "ACTION_REFRESH_HOUSES";
    public static final String INTENT_IS_EDIT = "is_edit";
    public static final String TYPE_RENT = "rent";
    public static final String TYPE_SELL = "sell";

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.btn_edit)
    ImageView mBtnEdit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.right_btn_layout)
    LinearLayout mRightBtnLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayut;

    @BindView(R.id.valid)
    Button tabValid;
    @BindView(R.id.failure)
    Button mFailure;
    @BindView(R.id.draft)
    Button mDraft;

    /**
     * Static, so every instance shares it; each tab click replaces it and onDestroy sets it back
     * to null.
     */
    private static BaseFragment fragment;

    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.txt_no_refresh)
    TextView noRefreshView;

    @BindView(R.id.txt_has_refreshed)
    TextView hasRefreshedView;
    /**
     * The tab button currently selected; onClick ignores further clicks on it.
     */
    private View selectTab;

    private List<Community> communities;
    private ConfigDictionary configInfo;
    private String mType;
    private String mCityName;
    private ACache mACache;
    /**
     * Passed as a string to getMyBlockTask: 1 for the valid tab, 2 for the failure tab; the draft
     * tab leaves it unchanged.
     */
    private int mCurrentPage = 1;
    /**
     * Grows with each ACTION_REFRESH_HOUSES broadcast and is raised to the server's refreshed
     * count in showRefreshInfoRsp, never lowered there.
     */
    protected int mRefreshedNum;

    private Activity mActivity;

    /**
     * While no tab has installed a fragment, each call builds a new BaseEmptyFragment, so callers
     * never get null but nothing set on that fragment is kept.
     */
    public static BaseFragment getFragment() {
        if (fragment == null)
            return new BaseEmptyFragment();
        return fragment;
    }

    @Override
    public ManagerPresenter createPresenter() {
        return new ManagerPresenter();
    }

    @Override
    public void initParams() {
        mCityName = RentApp.getInstance().getCityName();
        mActivity = this;
        mACache = ACache.get(getApplicationContext());
        // A logout broadcast simply finishes this screen.
        registerReceiver(mLoggedOutReceiver, new IntentFilter(ActionTag.INTENT_ACTION_LOGGED_OUT));
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_REFRESH);
        filter.addAction(ACTION_REFRESH_HOUSES);
        filter.addAction(ACTION_DATA_EDIT);
        registerReceiver(selectReceiver, filter);
        // The type must be read before initView and initData, because both the title choice and
        // the first tab click depend on it.
        mType = getIntent().getStringExtra(Intent_Extra_String_Type);
        initView();
        initData();
    }

    private void initData() {
        // Goes through onClick; selectTab is still null here, so the click is not ignored and the
        // valid tab loads first.
        tabValid.performClick();
        // The first fragment was given a null config by replaceFragment, so showConfigRsp passes
        // the config to it once it arrives.
        mPresenter.getConfigRsp(mActivity);
    }

    private void initView() {
        if (mType.equals(TYPE_RENT)) {
            mTvTitle.setText(R.string.title_rent_manager);
        } else {
            mTvTitle.setText(R.string.title_sell_manager);
        }
    }

    private BroadcastReceiver mLoggedOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    private BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_DATA_REFRESH)) {
                getFragment().refreshData();
            } else if (action.equals(ACTION_REFRESH_HOUSES)) {

                // Defaults to 1 when the sender left out the count.
                int num = intent.getIntExtra("com.jalrarix.rent.net.task.RefreshTask.Intent_Extra_Int_Num", 1);
                mRefreshedNum += num;
                // The pending refresh-info task is cancelled before a new one starts, so the
                // counters are fetched again after the local count changes.
                mPresenter.cancelRefreshTask();
                mPresenter.getRefreshInfoTask(mActivity);
                getFragment().refreshData();
            } else if (action.equals(ACTION_DATA_EDIT)) {
                boolean is_edit = intent.getBooleanExtra(INTENT_IS_EDIT, false);
                if (is_edit) {
                    showCancelButton();
                } else {
                    hideCancelButton();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh counts are fetched on every resume, not only on creation.
        mPresenter.getRefreshInfoTask(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static so a later instance does not start with this one's fragment.
        fragment = null;
        unregisterReceiver(mLoggedOutReceiver);
        unregisterReceiver(selectReceiver);
        mPresenter.cancelMyBlockTask();
        mPresenter.cancelRefreshTask();
    }

    public void onBackPressed() {
        // The fragment decides: true lets the default back handling finish the screen, false keeps
        // the back press.
        if (getFragment().onBackPress())
            super.onBackPressed();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results return here without reaching super, so they are not passed on to the
        // hosted fragments.
        if (resultCode == RESULT_CANCELED)
            return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * While the fragment's menu is open, a touch outside it closes the menu and is consumed by
     * returning true; touches on the menu are dispatched normally.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!getFragment().isMenuShow())
            return super.dispatchTouchEvent(ev);
        if (getFragment().isTouchOnMenu(ev))
            return super.dispatchTouchEvent(ev);
        else {
            getFragment().hideMenu();
            return true;
        }
    }

    /**
     * Returns early if already shown; the cancel button appears at once while the title slides
     * out, and the title is only set GONE when the animation ends.
     */
    private void showCancelButton() {
        if (cancelButton.isShown())
            return;
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                titleLayut.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        cancelButton.setVisibility(View.VISIBLE);
        titleLayut.startAnimation(outAnimation);
    }

    /**
     * Config and type are set before the commit; commitAllowingStateLoss lets the swap run even
     * after state has been saved.
     */
    private void replaceFragment(BaseFragment fragment1) {
        fragment1.setBaseConfig(configInfo, mType);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.content, fragment1);
        trans.commitAllowingStateLoss();
    }

    /**
     * The reverse of showCancelButton: the title is made visible before the slide-in starts so the
     * animation can be seen.
     */
    private void hideCancelButton() {
        if (!cancelButton.isShown())
            return;
        Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        cancelButton.setVisibility(View.GONE);
        titleLayut.setVisibility(View.VISIBLE);
        titleLayut.startAnimation(inAnimation);
    }

    @OnClick({R.id.back, R.id.btn_edit, R.id.cancel_button, R.id.valid, R.id.failure, R.id.draft})
    public void onClick(View v) {
        if (v == selectTab)
            return;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_edit:
                // A user whose package name equals this fixed label gets a toast and no template
                // request.
                if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                    ActivityUtil.showToast(mActivity, "您的账户暂无发布权限");
                    return;
                }
                mPresenter.getHouseTemplate(mActivity, R.string.loading, mType);
                break;
            case R.id.cancel_button:
                // Clears every selection in the current fragment.
                fragment.selectAll(false);
                break;
            case R.id.valid:
                // initSelect also cancels any pending block task before this new request starts.
                initSelect(v);
                mCurrentPage = 1;
                // The response arrives in showMyBlockRsp and goes to whatever fragment is current
                // by then, which is the one created on the next line.
                mPresenter.getMyBlockTask(mActivity, RentApp.getInstance().getCurrentUser().getUid(), mType, Integer.toString(mCurrentPage));
                fragment = new VaildHouseFragment();
                replaceFragment(fragment);
                hideCancelButton();
                break;
            case R.id.failure:
                initSelect(v);
                mCurrentPage = 2;
                mPresenter.getMyBlockTask(mActivity, RentApp.getInstance().getCurrentUser().getUid(), mType, Integer.toString(mCurrentPage));
                fragment = new FailureHouseFragment();
                replaceFragment(fragment);
                hideCancelButton();
                break;
            case R.id.draft:
                // The draft tab fetches no blocks and leaves mCurrentPage as it was.
                initSelect(v);
                fragment = new DraftFragment();
                replaceFragment(fragment);
                hideCancelButton();
                break;
            default:
                break;
        }
    }

    /**
     * A repeat of the current tab returns before anything changes, including the task cancel.
     */
    private void initSelect(View view) {
        if (selectTab != null) {
            if (selectTab.getId() == view.getId()) {
                return;
            }
            selectTab.setSelected(false);
        }
        selectTab = view;
        selectTab.setSelected(true);
        mPresenter.cancelMyBlockTask();
    }

    @Override
    public void showRefreshInfoRsp(int what, AsyncResult<RefreshInfo> result) {
        switch (what) {
            // Only what == 10 carries a result; what == 1 clears both counters.
            case 10:
                if (result.ok) {
                    RefreshInfo refresh = result.result;
                    Intent intent = new Intent();
                    intent.putExtra(Intent_Extra_Serializable_RefreshInfo, refresh);
                    // The result is set even when the RefreshInfo inside it is null.
                    setResult(RESULT_REFRESH, intent);
                    if (refresh != null) {
                        // The local count wins if it is higher: local 5 and server 3 keeps 5; with
                        // a limit of 10 the views show 5 refreshed and 5 left.
                        if (mRefreshedNum <= refresh.getRefreshed_num())
                            mRefreshedNum = refresh.getRefreshed_num();
                        hasRefreshedView.setText(Integer.toString(mRefreshedNum));
                        int noRefreshNum = refresh.getRefresh_limit() - mRefreshedNum;
                        // Clamped at zero: a limit of 4 with 5 refreshed gives -1, shown as 0.
                        noRefreshNum = noRefreshNum < 0 ? 0 : noRefreshNum;
                        noRefreshView.setText(Integer.toString(noRefreshNum));
                    }
                } else
                    Toast.makeText(this, result.errorMsg, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                hasRefreshedView.setText("");
                noRefreshView.setText("");
                break;
        }
    }

    @Override
    public void showMyBlockRsp(int what, AsyncResult<List<Community>> result) {
        switch (what) {
            case 10:
                if (result.ok) {
                    // Kept even when no fragment exists yet, and only pushed to the fragment that
                    // is current when the response arrives.
                    communities = result.result;
                    if (fragment != null) {
                        fragment.setCommunityList(communities);
                    }
                } else
                    Toast.makeText(mActivity, result.errorMsg, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showConfigRsp(int what, ConfigDictionary result) {
        // Anything other than what == 10 with a non-null config is ignored; the stored config
        // reaches later fragments through replaceFragment.
        if (what == 10 && result != null) {
            configInfo = result;
            if (fragment != null)
                fragment.setBaseConfig(configInfo, mType);
        }
    }

    @Override
    public void showHouseTemplate(int what, List<HouseTemplate> result) {
        if (what == 10) {
            if (result == null) {
                // A null list becomes an empty one, so the publish screen always gets a list
                // extra.
                result = new ArrayList<>();
            }
            Intent intent = new Intent(mActivity, HousePublishActivity.class);
            intent.putExtra("app_house_type", mType);
            intent.putExtra("house_template_list", (Serializable) result);
            // Request code 1; a canceled result from the publish screen is dropped in
            // onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int initViews() {
        // Layout that the @BindView fields are bound from.
        return R.layout.activity_rent_manager;
    }

    @Override
    public void loadData() {
    }

    @Override
    public IManagerView createViewer() {
        return this;
    }
}
