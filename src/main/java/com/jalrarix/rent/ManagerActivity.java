package com.jalrarix.rent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.jalrarix.core.activity.BaseCommonActivityWithFragment;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.fragment.BaseFragment;
import com.jalrarix.rent.fragment.DraftFragment;
import com.jalrarix.rent.fragment.FailureHouseFragment;
import com.jalrarix.rent.fragment.MsgFragment;
import com.jalrarix.rent.fragment.VaildHouseFragment;
import com.jalrarix.rent.im.util.IMReceicer;
import com.jalrarix.rent.im.util.IMUtils;
import com.jalrarix.rent.im.util.MessageData;
import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.model.ConfigDictionary;
import com.jalrarix.rent.model.HouseTemplate;
import com.jalrarix.rent.model.RefreshInfo;
import com.jalrarix.rent.task.GetHouseTemplate;
import com.jalrarix.rent.task.GetMyBlockListTask;
import com.jalrarix.rent.task.GetRefreshInfoTask;
import com.jalrarix.rent.ui.publish.HousePublishActivity;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;
import com.jalrarix.sdk.os.AsyncTask;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagerActivity extends BaseCommonActivityWithFragment implements OnClickListener {
    private static final String TAG = "ManagerActivity";
    private static final boolean DEBUG = false;

    public static final String ACTION_REFRESH_HOUSES = "ACTION_REFRESH_HOUSES";
    public static final String ACTION_DATA_REFRESH = "ACTION_DATA_REFRESH";
    public static final String ACTION_DATA_EDIT = "ACTION_DATA_EDIT";
    public static final String INTENT_IS_EDIT = "is_edit";
	public static final int RESULT_REFRESH = 11;
    public static BaseFragment fragment;
    private TextView hasRefreshedView;
    private TextView noRefreshView;
    protected int mRefreshedNum;
    private List<Community> communities;
    private ConfigDictionary configInfo;

    public static final String Intent_Extra_String_Type = "com.jalrarix.rent.ui.house.ManagerActivity.Intent_Extra_String_Type";
    public static final String TYPE_RENT = "rent";
    public static final String TYPE_SELL = "sell";

    public static final String Intent_Extra_Serializable_RefreshInfo = "com.jalrarix.rent.ManagerActivity.Intent_Extra_Serializable_RefreshInfo";

    private Button tabValid;
    private Button tabFailure;
    private Button tabDraft;
    private View selectTab;
    private ImageView newMsgView;
    private TextView titleView;
    private Button cancelButton;
    private View titleLayut;

    private String mType;
    private IMReceicer msgReceiver = new IMReceicer() {
        @Override
        public void resloverPushMessage(Intent intent, MessageData messageData) {
        }

        @Override
        public void resloverIMMessage(Intent intent, String from, String to, String conversationId, int messageCount) {
            new GetMsgUnreadSumTask(ManagerActivity.this).execute();
        }
    };
    private BroadcastReceiver selectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_DATA_REFRESH)) {
                fragment.refreshData();
            } else if (action.equals(ACTION_REFRESH_HOUSES)) {
                int num = intent.getIntExtra("com.jalrarix.rent.task.RefreshTask.Intent_Extra_Int_Num", 1);
                mRefreshedNum += num;
                if (mGetRefreshInfoTask != null) {
                    mGetRefreshInfoTask.cancel(true);
                }
                mGetRefreshInfoTask = new GetRefreshInfoTask(ManagerActivity.this);
                mGetRefreshInfoTask.setCallback(mGetRefreshInfoCallback);
                mGetRefreshInfoTask.execute();

                fragment.refreshData();
            } else if (action.equals(ACTION_DATA_EDIT)) {
                boolean edit = intent.getBooleanExtra(INTENT_IS_EDIT, false);
                if (edit) {
                    showCancelButton();
                } else {
                    hideCancelButton();
                }
            }

        }
    };

    @Override
    protected void preparedCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rent_manager);
        IntentFilter fililter = new IntentFilter();
        fililter.addAction(ACTION_DATA_REFRESH);
        fililter.addAction(ACTION_REFRESH_HOUSES);
        fililter.addAction(ACTION_DATA_EDIT);
        registerReceiver(selectReceiver, fililter);
        msgReceiver.register(this);
        mType = getIntent().getStringExtra(Intent_Extra_String_Type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(selectReceiver);
        msgReceiver.unregisterReceiver(this);
		if (mGetMyBlockListTask != null)
            mGetMyBlockListTask.cancel(true);
		if (mGetRefreshInfoTask != null){
            mGetRefreshInfoTask.cancel(true);
		}
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        if (mType.equals(TYPE_RENT))
            titleView.setText(R.string.title_rent_manager);
        else
            titleView.setText(R.string.title_sell_manager);
        titleLayut = findViewById(R.id.title_layout);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        newMsgView = (ImageView) findViewById(R.id.new_msg);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);
        findViewById(R.id.btn_msg).setOnClickListener(this);
        tabValid = (Button) findViewById(R.id.valid);
        tabFailure = (Button) findViewById(R.id.failure);
        tabDraft = (Button) findViewById(R.id.draft);

        tabValid.setOnClickListener(tabListener);
        tabFailure.setOnClickListener(tabListener);
        tabDraft.setOnClickListener(tabListener);

        hasRefreshedView = (TextView) this.findViewById(R.id.txt_has_refreshed);
        noRefreshView = (TextView) this.findViewById(R.id.txt_no_refresh);
    }

    @Override
    protected void initData() {
        tabValid.performClick();
        GetConfigTask getConfigTask = new GetConfigTask(this);
        getConfigTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (mGetRefreshInfoTask != null) {
            mGetRefreshInfoTask.cancel(true);
        }
        mGetRefreshInfoTask = new GetRefreshInfoTask(this);
        mGetRefreshInfoTask.setCallback(mGetRefreshInfoCallback);
        mGetRefreshInfoTask.execute();
        new GetMsgUnreadSumTask(this).execute(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        boolean isCanFinish = fragment.onBackPress();
        if (isCanFinish) {
            super.onBackPressed();
        }
    }

    private OnClickListener tabListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (selectTab != null) {
                if (selectTab.getId() == v.getId()) {
                    return;
                }
                selectTab.setSelected(false);
            }

            selectTab = v;
            selectTab.setSelected(true);
            //更换Fragment

            //取消正在读取数据的Task
            if (mGetMyBlockListTask != null) {
                mGetMyBlockListTask.cancel(true);
            }

            switch (v.getId()) {
                case R.id.valid:
                    mCurrentPage = 1;
                    mGetMyBlockListTask = new GetMyBlockListTask(ManagerActivity.this, RentApp.getInstance().getCurrentUser().getUid(),
                            mType, Integer.toString(mCurrentPage));
                    mGetMyBlockListTask.setCallback(mGetMyBlockCallback);
                    mGetMyBlockListTask.execute();
                    fragment = new VaildHouseFragment();
                    break;
                case R.id.failure:
                    mCurrentPage = 2;

                    mGetMyBlockListTask = new GetMyBlockListTask(ManagerActivity.this, RentApp.getInstance().getCurrentUser().getUid(),
                            mType, Integer.toString(mCurrentPage));
                    mGetMyBlockListTask.setCallback(mGetMyBlockCallback);
                    mGetMyBlockListTask.execute();

                    fragment = new FailureHouseFragment();
                    break;
                case R.id.draft:
                    fragment = new DraftFragment();
                    break;

                default:
                    break;
            }

            if (fragment != null) {
                replaceFragment(fragment);
            }
            hideCancelButton();
        }
    };

    private void replaceFragment(BaseFragment fragment) {
        fragment.setBaseConfig(configInfo, mType);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private int mCurrentPage = 1;
    private GetMyBlockListTask mGetMyBlockListTask;

    private Async.Callback<AsyncResult<List<Community>>> mGetMyBlockCallback = new Async.Callback<AsyncResult<List<Community>>>() {
        private static final String TAG = "ManagerActivity.mGetMyBlockCallback";

        private static final boolean DEBUG = false;

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(AsyncResult<List<Community>> result) {
            if (result.ok) {
                List<Community> data = result.result;
                communities = data;
                fragment.setCommunityList(communities);
            } else {
                Toast.makeText(ManagerActivity.this, result.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancelled(AsyncResult<List<Community>> result) {
        }
    };

    private GetRefreshInfoTask mGetRefreshInfoTask;
    private Async.Callback<AsyncResult<RefreshInfo>> mGetRefreshInfoCallback = new Async.Callback<AsyncResult<RefreshInfo>>() {
        private static final String TAG = "ManagerActivity.mGetRefreshInfoCallback.new Callback() {...}";

        private static final boolean DEBUG = false;

        @Override
        public void onPreExecute() {
            hasRefreshedView.setText("");
            noRefreshView.setText("");
        }

        @Override
        public void onPostExecute(AsyncResult<RefreshInfo> result) {
            if (result.ok) {
                RefreshInfo data = result.result;
                Intent refreshIntent = new Intent();
                refreshIntent.putExtra(Intent_Extra_Serializable_RefreshInfo, data);
                ManagerActivity.this.setResult(RESULT_REFRESH, refreshIntent);
                if (data != null) {//有效数据
                    if (mRefreshedNum <= data.getRefreshed_num()) {
                        mRefreshedNum = data.getRefreshed_num();
                    }
                    hasRefreshedView.setText(Integer.toString(mRefreshedNum));//更新已刷新次数。
                    int no_refresh = data.getRefresh_limit() - mRefreshedNum;//剩余次数 = 刷新上限 - 已刷新次数
                    if (no_refresh < 0) {
                        no_refresh = 0;
                    }
                    noRefreshView.setText(Integer.toString(no_refresh));//设置剩余刷新次数。
                }
            } else {
                Toast.makeText(ManagerActivity.this, result.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancelled(AsyncResult<RefreshInfo> result) {
        }
    };

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel_button:
                fragment.selectAll(false);
                break;
            case R.id.btn_edit:
                if (TYPE_RENT.equals(mType)) {
                    // 出租房	统计进入发布出租房信息页面按钮的点击次数
                    MobclickAgent.onEvent(getApplicationContext(),
                            "btn_click_rent_house_publish",
                            RentApp.getInstance().getPublicParams());
                } else if (TYPE_SELL.equals(mType)) {
                    // 出售房	统计进入发布出售房信息页面按钮的点击次数
                    MobclickAgent.onEvent(getApplicationContext(),
                            "btn_click_sale_house_publish",
                            RentApp.getInstance().getPublicParams());
                }
                if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")){
                    ActivityUtil.showToast(this, "您的账户暂无发布权限");
                    break;
                }
                GetHouseTemplate getHouseTemplate = new GetHouseTemplate(ManagerActivity.this, R.string.loading) {
                    @Override
                    public void doStuffWithResult(final List<HouseTemplate> list) {

                        List<HouseTemplate> data = list;
                        if (null == list)
                            data = new ArrayList<HouseTemplate>();

                        final Intent intent = new Intent(ManagerActivity.this, HousePublishActivity.class);
                        intent.putExtra("app_house_type", mType);
                        intent.putExtra("house_template_list", (Serializable) data);
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    protected void doWithError() {
                        doStuffWithResult(null);
                    }

                };
                getHouseTemplate.setNotResultEquals0Error(true);
                getHouseTemplate.execute(mType);
                break;
            case R.id.btn_msg:
                MsgFragment.startMsgFragment(this);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!fragment.isMenuShow()) {
            return super.dispatchTouchEvent(ev);
        } else {
            if (fragment.isTouchOnMenu(ev)) {
                return super.dispatchTouchEvent(ev);
            } else {
                fragment.hideMenu();
                return true;
            }
        }
    }

    private void showCancelButton() {
        if (!cancelButton.isShown()) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
            anim.setAnimationListener(new AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    titleLayut.setVisibility(View.GONE);
                }
            });
            cancelButton.setVisibility(View.VISIBLE);
            titleLayut.startAnimation(anim);
        }
    }

    private void hideCancelButton() {
        if (cancelButton.isShown()) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
            anim.setAnimationListener(new AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {

                }
            });
            cancelButton.setVisibility(View.GONE);
            titleLayut.setVisibility(View.VISIBLE);
            titleLayut.startAnimation(anim);
        }
    }

    class GetConfigTask extends CommonAsyncTask<ConfigDictionary> {

        public GetConfigTask(Context context) {
            super(context);
        }

        @Override
        public ConfigDictionary onDoInBackgroup() throws NetworkUnavailableException,
                HtppApiException, HttpParseException {
            try {
                return RentApp.getInstance().getApi().getBaseConfigInfo();
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onAfterDoInBackgroup(ConfigDictionary result) {
            if (result != null) {


                ManagerActivity.this.configInfo = result;
                fragment.setBaseConfig(configInfo, mType);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    class GetMsgUnreadSumTask extends CommonAsyncTask<Integer> {

        public GetMsgUnreadSumTask(Context context) {
            super(context);
        }

        @Override
        public Integer onDoInBackgroup() throws NetworkUnavailableException,
                HtppApiException, HttpParseException {
            return IMUtils.getInstance().getUnreadCount(context);
        }

        @Override
        public void onAfterDoInBackgroup(Integer result) {
            if (result > 0) {
                newMsgView.setVisibility(View.VISIBLE);
            } else {
                newMsgView.setVisibility(View.GONE);
            }
        }
    }

}
