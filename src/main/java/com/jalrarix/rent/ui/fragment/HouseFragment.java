/*
 * Shows the house-management menu and routes each tapped entry to its screen, some gated by a
 * permission flag. On every resume the presenter is asked for the bid index. Its reply in
 * showBigIndexRsp sets mHouseCanCompete, mTip and sellTags, which the compete and tag-sale entries
 * read when tapped; until a reply arrives they use the initial false flag and default tip. The
 * survey entry asks the presenter for overview data, and showGetOverViewRsp shows a loading
 * dialog, then dismisses it and either opens the overview screen or shows the error. Pausing
 * cancels presenter work and destroying the view cancels the bid task.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.BidIndex;
import com.jalrarix.rent.net.model.LabelModel;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.presenter.HousePresenter;
import com.jalrarix.rent.ui.activity.CellExpertActivity;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.ui.activity.ManagerActivity;
import com.jalrarix.rent.ui.activity.OverviewActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.SellBidActivity;
import com.jalrarix.rent.ui.activity.SellLabelActivity;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.ui.activity.WebActivity;
import com.jalrarix.rent.ui.iview.IHouseView;
import com.jalrarix.sdk.os.AsyncResult;

import java.io.Serializable;
import java.util.List;

public class HouseFragment extends HBaseFragment<IHouseView, HousePresenter> implements IHouseView {

    @BindView(R.id.ll_house_compete)
    RelativeLayout mLlHouseCompete;
    @BindView(R.id.ll_rob)
    RelativeLayout mLlRob;
    @BindView(R.id.ll_expert)
    RelativeLayout mLlExpert;
    @BindView(R.id.ll_survery)
    RelativeLayout mLlSurvery;
    @BindView(R.id.ll_second_house)
    RelativeLayout mLlSecondHouse;
    @BindView(R.id.ll_rent_house)
    RelativeLayout mLlRentHouse;
    @BindView(R.id.ll_tags_sale)
    RelativeLayout mLlTagsSale;
    @BindView(R.id.ll_my_shop)
    RelativeLayout mLlMyShop;

    private static HouseFragment mHouseFragment;

    private boolean mHouseCanCompete = false;
    private String mTip = "您当前套餐没有此功能的权限，请联系客户经理开通！";
    private List<LabelModel> sellTags;

    /**
     * Returns one shared instance: the first call creates it and every later call hands back that
     * same object, including the flag and tag list from earlier responses.
     */
    public static HouseFragment newInstance() {
        if( mHouseFragment == null ){
            mHouseFragment = new HouseFragment();
        }
        return mHouseFragment;
    }

    @Override
    protected HousePresenter createPresenter() {
        return new HousePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    public void initParams() {
    }

    /**
     * Re-requests the bid index on each resume so the permission flag tracks the current account.
     * For one specific city, the compete and tag-sale entries are hidden on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getBidIndexTask(getActivity());

        if("合肥".equals(RentApp.getInstance().getCityName())){
            mLlHouseCompete.setVisibility(View.GONE);
            mLlTagsSale.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.cancelBidTask();
    }

    /**
     * Every bound entry lands here and is dispatched by view id; ids not listed in the annotation
     * never reach this method.
     */
    @OnClick({R.id.ll_rob, R.id.ll_house_compete, R.id.ll_expert, R.id.ll_survery, R.id.ll_second_house,
            R.id.ll_rent_house, R.id.ll_tags_sale, R.id.ll_my_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rob:
                // Resets the shared spike state held on MainActivity before leaving; the survey
                // and shop entries do the same.
                MainActivity.mSpikeState = 0;
                startActivity(new Intent(getActivity(), SpikeActivity.class));
                break;
            case R.id.ll_house_compete:
                if (mHouseCanCompete) {
                    Intent intent = new Intent(getActivity(), SellBidActivity.class);
                    intent.putExtra("app", "sell");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(mTip);
                }
                break;
            case R.id.ll_expert:
                // Unlike the compete entry, this one is gated by HotRentFragment's static flag and
                // tip, not by this fragment's own bid-index response.
                if (HotRentFragment.mHouseCanCompete) {
                    startActivity(new Intent(getActivity(), CellExpertActivity.class));
                } else {
                    ToastUtils.showShort(HotRentFragment.mTip);
                }
                break;
            case R.id.ll_survery:
                MainActivity.mSpikeState = 0;
                mPresenter.getOverViewTask(getActivity());
                break;
            case R.id.ll_second_house:
                // Accounts with one particular package name are refused sale management; an empty
                // or null package name passes the check.
                if( !TextUtils.isEmpty(RentApp.getInstance().getCurrentUser().getPackage_name()) && RentApp.getInstance().getCurrentUser().getPackage_name().equals("租房体验型")){
                    ActivityUtil.showToast(getActivity(), "您的账户暂无出售管理权限");
                    return;
                }
                Intent intentSecond = new Intent(getActivity(), ManagerActivity.class);
                intentSecond.putExtra("com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type", "sell");
                startActivityForResult(intentSecond, 11);
                break;
            case R.id.ll_rent_house:
                Intent intent = new Intent(getActivity(), ManagerActivity.class);
                intent.putExtra("com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type", "rent");
                startActivityForResult(intent, 11);
                break;
            case R.id.ll_tags_sale:
                if (mHouseCanCompete) {
                    Intent i = new Intent(getActivity(), SellLabelActivity.class);
                    i.putExtra("app", "rent");
                    // Passes the first sale tag from the last successful bid-index response. It
                    // passes null when no tags were received or the list is empty, so the next
                    // screen must accept a null tag.
                    i.putExtra("tag", (Serializable) (sellTags == null || sellTags.size() <= 0 ? null : sellTags.get(0)));
                    startActivity(i);
                } else {
                    ToastUtils.showShort(mTip);
                }
                break;
            case R.id.ll_my_shop:
                MainActivity.mSpikeState = 0;
                // The shop URL comes from the stored user profile, not from RentApp's current user
                // as the sale check uses.
                String url = UserProfile.getProfile(getActivity()).getCurrentUser().getShop_url();
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra(WebActivity.INTENT_TITLE, getString(R.string.my_shop));
                intent1.putExtra(WebActivity.INTENT_LOADFILE, url);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public IHouseView createViewer() {
        return this;
    }

    /**
     * Created together with the fragment and reused for every overview request, so showing,
     * dismissing and the back-key handler all refer to the same dialog.
     */
    RentDialogFragment mDialogFragment = RentDialogFragment.newInstance( "正在加载..." );

    @Override
    public void showGetOverViewRsp(int what, AsyncResult<OverViewBean> result) {
        // The presenter reports progress by code. Code 1 shows the loading dialog with the
        // back-key handler, 20 only dismisses it, and 10 dismisses it and then acts on the result;
        // other codes are ignored.
        switch (what){
            case 1:
                mDialogFragment.show(getActivity().getSupportFragmentManager(), "RentDialogFragment");
                mDialogFragment.setOnKeyListener( onKeyListener );
                break;
            case 20:
                if( mDialogFragment.isVisible() ){
                    mDialogFragment.dismiss();
                }
                break;
            case 10:
                if( mDialogFragment.isVisible() ){
                    mDialogFragment.dismiss();
                }
                // On success the overview bean is passed as an extra to the overview screen; on
                // failure the presenter's error text is shown as a toast.
                if( result.ok ){
                    Intent intent1 = new Intent(getActivity(), OverviewActivity.class);
                    intent1.putExtra("com.jalrarix.rent.ui.activity.OverviewActivity.Intent_Extra_Serializable_OverBeen", result.result);
                    startActivity(intent1);
                } else {
                    Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void showBigIndexRsp(int what, Response<BidIndex> result) {
        // Only code 10 changes state. The tip is replaced by the server message whatever the
        // outcome. A result of 1 grants access and stores the sale tags; any other value revokes
        // access but leaves previously stored tags in place.
        if (what == 10) {
            mTip = result.getMsg();
            if (result.getResult() == 1) {
                sellTags = result.getData().getTag_sale();
                mHouseCanCompete = true;
            } else {
                mHouseCanCompete = false;
            }
        }
    }

    /**
     * While the loading dialog is up, the back key cancels the pending overview request and closes
     * the dialog. Returning true consumes that key, while every other key is passed on.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if( keyCode == KeyEvent.KEYCODE_BACK ){
                mPresenter.cancelGetOverViewTask();
                mDialogFragment.dismiss();
                return true;
            }
            return false;
        }
    };

}
