/*
 * Shows the recharge hub screen: the bean balance passed in through the launching Intent, a
 * three-column grid of product tiles, and a top-up entry that opens RechargeActivity with the
 * PayInfo loaded by PayCenterPresenter. initParams builds the loading dialog and then calls
 * initView. initView fills the grid once layout gives it a width, and starts the first PayInfo
 * request. The presenter reports progress back through showPayInfoRsp, which drives the dialog and
 * caches the result in info. A top-up tap before info arrives sets the gotopay flag, so the
 * pending response opens the recharge screen itself.
 */
package com.jalrarix.rent.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.common.util.CompatUtils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.PayInfo;
import com.jalrarix.rent.presenter.PayCenterPresenter;
import com.jalrarix.rent.ui.adapter.payCenterProductAdapter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.rent.ui.iview.IPayCenterView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PayCenterActivity extends BaseActivity<IPayCenterView, PayCenterPresenter> implements IPayCenterView {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.detail_housebean_ico)
    TextView mDetailHousebeanIco;
    @BindView(R.id.detail_num)
    TextView mDetailNum;
    @BindView(R.id.detail_housebean_layout)
    RelativeLayout mDetailHousebeanLayout;
    @BindView(R.id.top_up_now_ico)
    TextView mTopUpNowIco;
    @BindView(R.id.isactivity_text)
    TextView mIsactivityText;
    @BindView(R.id.top_up_now_layout)
    RelativeLayout mTopUpNowLayout;
    @BindView(R.id.action_layout)
    LinearLayout mActionLayout;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.products)
    GridView mGridView;

    /**
     * Created in initParams before initView starts the PayInfo request, because showPayInfoRsp and
     * onKeyListener use it without a null check.
     */
    private RentDialogFragment mDialogFragment = null;

    private static final int mImageThumbSpacing = 1;
    private payCenterProductAdapter mAdapter;
    private PayInfo info;
    /**
     * Set when the user taps top-up while info is still null; showPayInfoRsp checks it after a
     * successful parse to continue straight to RechargeActivity.
     */
    private boolean gotopay = false;

    @Override
    public int initViews() {
        return R.layout.activity_paycenter;
    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    //  0，取消状态栏透明
    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public PayCenterPresenter createPresenter() {
        return new PayCenterPresenter();
    }

    @Override
    public void initParams() {
        // Must run before initView, which issues the first request whose callbacks use this
        // dialog.
        mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.text_loading));
        initView();
    }

    @Override
    public void loadData() {

    }

    @Override
    public IPayCenterView createViewer() {
        return this;
    }

    private void initView() {
        mAdapter = new payCenterProductAdapter(getApplicationContext());
        Intent intent = getIntent();
        // The bean count is written only when the extra exists; without it detail_num keeps the
        // text from the layout.
        if (null != intent && intent.hasExtra("beans")) {
            int b = intent.getIntExtra("beans", 0);
            mDetailNum.setText(b + "");
        }
        mGridView.setAdapter(mAdapter);

        // Each entry holds two drawable ids turned into strings, plus a label. The trailing
        // all-empty entry makes six cells, which fills two full rows of the three columns set
        // below. The list is final so the layout listener can hand it over later.
        final List<String[]> data = new ArrayList<>();
        data.add(new String[]{R.drawable.ic_house + "", R.drawable.ic_spike + "", getResources().getString(R.string.grab_customer)});
        data.add(new String[]{R.drawable.ic_more_card + "", R.drawable.ic_housing_bidding_recyclerview_item + "", getResources().getString(R.string.housing_bidding)});
        data.add(new String[]{R.drawable.ic_more_card + "", R.drawable.ic_expert + "", getResources().getString(R.string.community_experts_bidding)});
        data.add(new String[]{R.drawable.ic_more_card + "", R.drawable.ic_expand + "", getResources().getString(R.string.single_expand)});
        data.add(new String[]{R.drawable.ic_more_card + "", R.drawable.ic_come_to_home + "", getResources().getString(R.string.housing_packing)});
        data.add(new String[]{"", "", ""});
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first tile opens a screen; taps on every other position do nothing.
                if (0 == position) {
                    Intent intent = new Intent(PayCenterActivity.this, SpikeActivity.class);
                    startActivity(intent);
                }

            }
        });
        // The grid has no width until it has been laid out, so column sizing waits for a global
        // layout pass instead of running here.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        // A zero column count means setup has not happened yet. After
                        // setNumColumns(3), this guard keeps later layout passes from resizing and
                        // reloading the tiles if the listener could not be removed.
                        if (mAdapter.getNumColumns() == 0) {
                            // The width is split into three columns, minus 2 pixels each; for
                            // example, a 1080-pixel grid gives 1080 / 3 - 2 = 358.
                            final int columnWidth = mGridView.getWidth() / 3 - 2;
                            mAdapter.setNumColumns(3);
                            mAdapter.setColumnWidth(columnWidth);
                            mAdapter.setDataSource(data);
                            // On Jelly Bean and later, the listener is removed through
                            // removeOnGlobalLayoutListener, looked up by reflection; if the lookup
                            // or the call fails, the error is only printed and the listener stays
                            // registered. Older releases use the deprecated
                            // removeGlobalOnLayoutListener.
                            if (CompatUtils.hasJellyBean()) {
                                Class<?> observerClass = mGridView.getViewTreeObserver().getClass();
                                Method method;
                                try {
                                    method = observerClass.getDeclaredMethod("removeOnGlobalLayoutListener", new Class[]{ViewTreeObserver.OnGlobalLayoutListener.class});
                                    method.invoke(mGridView.getViewTreeObserver(), new Object[]{this});
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                }
        );

        // PayInfo is requested up front so that a later top-up tap can go straight to
        // RechargeActivity once the result has arrived.
        mPresenter.getPayInfoTask(this);
    }

    /**
     * Passes the cached info as the "info" extra; onClick and showPayInfoRsp call this only after
     * info has been set.
     */
    private void gotopay() {
        Intent intent = new Intent(PayCenterActivity.this, RechargeActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
    }

    @OnClick({R.id.back, R.id.detail_housebean_layout, R.id.top_up_now_ico, R.id.top_up_now_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail_housebean_layout://房豆详情
                Intent intent = new Intent(PayCenterActivity.this, HouseBeanActivity.class);
                startActivity(intent);
                break;
            case R.id.top_up_now_layout://立即充值
                // With info cached, the recharge screen opens at once; otherwise the flag defers
                // it until showPayInfoRsp receives a successful result.
                if (info != null) {
                    gotopay();
                } else {
                    gotopay = true;
                    mPresenter.getPayInfoTask(this);
                }
                break;
        }
    }

    /**
     * Attached to the loading dialog when the dialog is shown. The back key cancels the pending
     * PayInfo request and closes the dialog, and returning true consumes the key. Other keys
     * return false and pass on.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.cancelPayInfoTask();
                mDialogFragment.dismiss();
                return true;
            }
            return false;
        }
    };

    @Override
    public void showPayInfoRsp(int resultCode, Response<PayInfo> result) {
        switch (resultCode) {
            case 1://加载提示
                mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
                mDialogFragment.setOnKeyListener(onKeyListener);
                break;
            case 10://解析数据
                // Only a result value of 1 counts as success. A null response or any other value
                // falls to the else branch, which closes the dialog and toasts the error message
                // when one is present.
                if (result != null && result.getResult() == 1) {
                    info = result.getData();
                    // Only the exact string "0" hides the activity label; any other value,
                    // including null, shows it.
                    if ("0".equals(info.getIs_active())) {
                        mIsactivityText.setVisibility(View.GONE);
                    } else {
                        mIsactivityText.setVisibility(View.VISIBLE);
                    }
                    // Each dismiss is guarded by isVisible, so a dialog already closed, for
                    // example by the back key, is not dismissed again.
                    if (mDialogFragment.isVisible()) {
                        mDialogFragment.dismiss();
                    }
                    if (gotopay)
                        gotopay();

                } else {
                    //数据错误的时候要执行的动作
                    if (mDialogFragment.isVisible()) {
                        mDialogFragment.dismiss();
                    }
                    if (result != null && null != result.getError()) {
                        Toast.makeText(getApplication(), result.getError().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 20://加载提示完成
                if (mDialogFragment.isVisible()) {
                    mDialogFragment.dismiss();
                }
                break;
        }
    }


}
