/*
 * Message tab showing a system-notice row and a row that opens SpikeActivity, built on
 * HBaseFragment with MsgPresenter as its presenter and itself as the view. On each resume it shows
 * the rob row only for the two city names checked, redraws the notice row from JSON cached in
 * AppProfile, and asks the presenter for fresh notices. It also posts an unread-count refresh
 * event and clears the app's status bar notifications. The presenter answers through
 * showNewNoticeRsp, which feeds dealNewNotice. The fragment stays registered on the default
 * EventBus from onCreate to onDestroy, and presenter work is cancelled in onPause.
 */
package com.jalrarix.rent.ui.fragment;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.customview.Title;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.net.model.NewNoticeModel;
import com.jalrarix.rent.presenter.MsgPresenter;
import com.jalrarix.rent.receivers.EventType;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.ui.activity.NoticeActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.ui.iview.IMsgView;
import com.jalrarix.rent.ui.view.AutoScaleTextView;
import com.jalrarix.rent.util.HJsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:消息界面
 *
 * @包名 com.jalrarix.rent.ui.fragment
 */
public class MsgFragment extends HBaseFragment<IMsgView, MsgPresenter> implements IMsgView {

    /**
     * Captured in onCreate and passed to Title.setData when the title is built.
     */
    private Activity mActivity;
    private FragmentTransaction mTransaction;
    private static final String TAG = "MsgFragment:";
    private Fragment mFragment;
    /**
     * Read once in onCreate, so onResume compares against this value rather than reading RentApp
     * again.
     */
    private String mCityName;

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mCityName = RentApp.getInstance().getCityName();
        // Paired with unregister in onDestroy, so events arrive for the whole fragment lifetime,
        // not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParams() {
        initTitle(view);
        setUpConversationFragment();
    }

    /**
     * 初始化titile
     */
    private void initTitle(View view) {
        // Hides the back area, shows the title and a right-side refresh label, and keeps title and
        // data in fields.
        title = (Title) view.findViewById(R.id.title);
        data = title.new TitleData();
        data.titleTVLVisible = true;
        data.backRLLVisible = false;
        data.rightRLVisible = true;
        data.rightTVContent = "刷新";
        data.titleTVContent = "消息";
        title.setData(data, mActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Putting the constant first in equals means a null city name simply hides the rob row.
        if ("南京".equals(mCityName) || "合肥".equals(mCityName)) {
            mRlRob.setVisibility(View.VISIBLE);
        } else {
            mRlRob.setVisibility(View.GONE);
        }
        //设置系统公告界面
        setNewNoticeView();
        // The cached notice is drawn first; this request then refreshes it when showNewNoticeRsp
        // receives the response.
        mPresenter.getNoticeMsgTask(getActivity(),1);
        updateSpikeState();
        //更新未读消息数目
        EventBus.getDefault().post(new MainActivity.EB_Event_InvalidateUnreadMessage());
        //清除通知栏所有的通知
        NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not just message ones.
        manager.cancelAll();
    }

    /**
     * 设置系统公告界面
     */
    private void setNewNoticeView() {
        // If the cached JSON parses to null, dealNewNotice hides the notice row.
        AppProfile profile = AppProfile.getProfile(getActivity());
        String modelStr = profile.getNewNotice();
        NewNoticeModel model = HJsonUtils.instance().jsonToModel(modelStr, NewNoticeModel.class);
        dealNewNotice(model);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.cancel();
        if (mTransaction != null && mFragment != null) {
            mTransaction.hide(mFragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMain(EventType.EB_Event_RefreshRobCount refreshRobCount) {
        //更新AppProfile中最新一条推送信息的日期
        long currentTime = System.currentTimeMillis() / 1000;
        String date = TimeUtil.toMonthDay(currentTime);
        AppProfile.getProfile(getActivity()).setLastRobPushDate(date);
        updateSpikeState();
    }

    private void updateSpikeState() {
        try {
           if (mRobTips!=null){
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_notice, R.id.rl_rob})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_notice:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.rl_rob:
                MainActivity.mSpikeState = 0;
                Intent intent = new Intent(getActivity(), SpikeActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * CLEAR_TOP finishes any activities above an existing MainActivity. SINGLE_TOP then hands the
     * intent to that instance through onNewIntent instead of creating a new one. A fixed userId
     * extra is attached.
     */
    public static void startMsgFragment(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("userId", "exampleuser");
        activity.startActivity(intent);
    }

    private void setUpConversationFragment() {

    }

    @Override
    public IMsgView createViewer() {
        return this;
    }

    /**
     * Being static, one flag serves every instance; showNewNoticeRsp clears it after each
     * response, whatever its what value.
     */
    public static boolean mIsRefresh = false; //判断是否是用户手动刷新,手动刷新才会吐司提示已经刷新

    @Override
    public void showNewNoticeRsp(int what, Response<NewNoticeModel> response) {
        // Only responses with what equal to 10 update the view; the flag is still reset for every
        // other value.
        if (what == 10) {
            if (mIsRefresh) {
                ToastUtils.showShort("已刷新");
            }
            if (response != null) {
                dealNewNotice(response.getData());
            }
        }
        mIsRefresh = false;//重置与刷新相关变量
    }

    /**
     * These fields are set by MsgFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.notice_tips)
    AutoScaleTextView mNoticeTips;
    @BindView(R.id.tv_notice_date)
    TextView mTvNoticeDate;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.rob_tips)
    AutoScaleTextView mRobTips;
    @BindView(R.id.rl_notice)
    RelativeLayout mRlNotice;
    private Title title;
    private Title.TitleData data;
    @BindView(R.id.rl_rob)
    RelativeLayout mRlRob;
    @BindView(R.id.im_container)
    LinearLayout mImContainer;
    @BindView(R.id.tv_notice_tag)
    TextView mTvNoticeTag;
    @BindView(R.id.tv_rob_tag)
    TextView mTvRobTag;
    @BindView(R.id.rl_notice_iv)
    RelativeLayout mRlNoticeIv;
    @BindView(R.id.rl_rob_iv)
    RelativeLayout mRlRobIv;
    @BindView(R.id.tv_rob_date)
    TextView mTvRobDate;
    @BindView(R.id.tv_rob_msg)
    TextView mTvRobMsg;

    /**
     * 设置系统公告
     *
     * @param model
     */
    private void dealNewNotice(NewNoticeModel model) {
        // When nums is above 0, a non-null first notice is shown with the badge and hasNotice
        // becomes true; a null first changes nothing, not even hasNotice. When nums is 0 or less,
        // a first notice with a non-empty id is shown without the badge, otherwise the row is
        // cleared, and hasNotice becomes false either way. Example: nums 3 with a first notice
        // shows the badge; nums 0 with an empty id shows the no-notice text.
        if (model != null) {
            NewNoticeModel.FirstBean first = model.getFirst();
            if (model.getNums() > 0) {
                if (first != null) {
                    showNewNoticeView(first, true);
                    AppProfile.getProfile(getActivity()).setHasNotice(true);
                }
            } else {
                if (first != null && !TextUtils.isEmpty(first.getId())) {
                    showNewNoticeView(first, false);
                } else {
                    hideNewNoticeView();
                }
                AppProfile.getProfile(getActivity()).setHasNotice(false);
            }
        } else {
            hideNewNoticeView();
        }
    }

    private void hideNewNoticeView() {
        mNoticeTips.setVisibility(View.GONE);
        mTvNoticeDate.setVisibility(View.GONE);
        mTvNotice.setText("暂时没有新公告");
    }

    /**
     * flag only toggles the badge. The date is shown only when creattime is non-empty and parses
     * as a long; otherwise the date view keeps its earlier text and visibility.
     */
    private void showNewNoticeView(NewNoticeModel.FirstBean first, boolean flag) {
        if (flag) {
            mNoticeTips.setVisibility(View.VISIBLE);
        } else {
            mNoticeTips.setVisibility(View.GONE);
        }
        mTvNotice.setText(first.getSubject());
        String time = first.getCreattime();
        try {
            if (!TextUtils.isEmpty(time)) {
                String showTime = TimeUtil.toMonthDay(Long.parseLong(time));
                mTvNoticeDate.setText(showTime);
                mTvNoticeDate.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
