/*
 * Screen with two tabs, recommended and customers, each hosted as a fragment in a FragmentTabHost
 * and switched through two custom tab views. On a fresh start it launches three async tasks for
 * today's push counts, the push total and the unread message count; their callbacks fill text
 * views and a top-bar badge. On recreation the two count objects come back from the saved state
 * instead. The activity stays registered on EventBus while it lives and pairs dial start and end
 * events to time each call, asking for a customer rating after a long enough call.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.CustomersPojo;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.db.pojo.TodayPushNumPojo;
import com.jalrarix.rent.net.task.GetUnReadMsgSizeTask;
import com.jalrarix.rent.net.task.PushTotalNumTask;
import com.jalrarix.rent.net.task.TodayPushNumTask;
import com.jalrarix.rent.ui.fragment.CustomersFragment;
import com.jalrarix.rent.ui.fragment.RecomFragment;
import com.jalrarix.rent.ui.view.RateCustomerDialog;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.Async;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpikeActivity extends FragmentActivity {

    // Class Fields
    private static final String TAG = "SpikeActivity";
    private static final boolean DEBUG = false;

    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_MY = 1;

    public static final String ACTION_DATA_REFRESH = "ACTION_CUSTOMER_DATA_REFRESH";

    /**
     * Tags naming the two tabs in the host; both the tab-change and the click listener compare the
     * current tag against them.
     */
    public static final String TAB_TAG_RECOMMENDED = "tab1";
    public static final String TAB_TAG_CUSTOMERS = "tab2";

    /**
     * Badge view in the top bar, shown while the unread message count is above zero.
     */
    public View mMsgTips;

    private FragmentTabHost mTabHost;

    // Data
    private TodayPushNumPojo mTodayPushNumPojo;
    /**
     * Latest push total result; like the today count above it, it is saved in onSaveInstanceState
     * and restored in onCreate.
     */
    private TodayPushNumPojo mPushTotalNumPojo;

    // Task
    private TodayPushNumTask mTodayPushNumTask;
    /**
     * Each field holds only the most recent task of its kind; the refresh methods overwrite it,
     * and onDestroy cancels whatever it holds.
     */
    private PushTotalNumTask mPushTotalNumTask;
    private GetUnReadMsgSizeTask mGetUnReadMsgSizeTask;

    /**
     * Custom tab buttons and the description panel for each tab; the click listener keeps their
     * selected state and visibility in step with the current tab.
     */
    private View mRecommendedTabSpec;
    private View mCustomersTabSpec;
    private View mCustomersDesc;
    private View mRecommendedDesc;

    private String mCityName;

    /**
     * Mirrors tab changes made through the host onto the custom tab views' selected state; tags
     * other than the two are ignored.
     */
    private TabHost.OnTabChangeListener mOnTabChangedListener = new TabHost.OnTabChangeListener() {

        @Override
        public void onTabChanged(String tabTag) {
            if (TAB_TAG_RECOMMENDED.equals(tabTag)) {
                mRecommendedTabSpec.setSelected(true);
                mCustomersTabSpec.setSelected(false);
            } else if (TAB_TAG_CUSTOMERS.equals(tabTag)) {
                mRecommendedTabSpec.setSelected(false);
                mCustomersTabSpec.setSelected(true);
            }
        }

    };

    private View.OnClickListener mTabSpecClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Read before switching, so the tab change and the panel swap happen only when the
            // tapped tab is not already current; the selected state is set either way.
            String currentTabTag = mTabHost.getCurrentTabTag();
            if (v.getId() == R.id.activity_spike_tab_recommended) {
                mRecommendedTabSpec.setSelected(true);
                mCustomersTabSpec.setSelected(false);
                if (!TAB_TAG_RECOMMENDED.equals(currentTabTag)) {
                    mTabHost.setCurrentTabByTag(TAB_TAG_RECOMMENDED);
                    mCustomersDesc.setVisibility(View.GONE);
                    mRecommendedDesc.setVisibility(View.VISIBLE);
                }
            } else if (v.getId() == R.id.activity_spike_tab_customers) {
                mRecommendedTabSpec.setSelected(false);
                mCustomersTabSpec.setSelected(true);
                if (!TAB_TAG_CUSTOMERS.equals(currentTabTag)) {
                    mTabHost.setCurrentTabByTag(TAB_TAG_CUSTOMERS);
                    mCustomersDesc.setVisibility(View.VISIBLE);
                    mRecommendedDesc.setVisibility(View.GONE);
                }
            }
        }
    };

    protected Async.Callback<Integer[]> mGetUnReadMsgSizeCallback = new Async.Callback<Integer[]>() {

        @Override
        public void onCancelled(Integer[] result) {

        }

        @Override
        public void onPostExecute(Integer[] result) {
            // Only the first element is read: a count above zero shows the badge, and zero or less
            // hides it.
            if (result[0] > 0) {
                mMsgTips.setVisibility(View.VISIBLE);
            } else {
                mMsgTips.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPreExecute() {

        }

    };

    private Async.Callback<Response<TodayPushNumPojo>> mTodayPushNumCallback = new Async.Callback<Response<TodayPushNumPojo>>() {

        @Override
        public void onCancelled(Response<TodayPushNumPojo> result) {

        }

        @Override
        public void onPostExecute(Response<TodayPushNumPojo> result) {
            // A result code of 1 marks success, and the data is then stored and shown. Otherwise
            // the exception's message is toasted if there is one, else the server's message.
            if (result.getResult() == 1) {
                mTodayPushNumPojo = result.getData();
                updateTodayPushState(mTodayPushNumPojo);
            } else {
                Exception error = result.getError();
                if (error != null) {
                    error.printStackTrace();
                    Toast.makeText(getActivity(),
                            result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), result.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onPreExecute() {

        }

    };

    private Async.Callback<Response<TodayPushNumPojo>> mPushTotalNumCallback = new Async.Callback<Response<TodayPushNumPojo>>() {

        @Override
        public void onCancelled(Response<TodayPushNumPojo> result) {

        }

        @Override
        public void onPostExecute(Response<TodayPushNumPojo> result) {
            // Same handling as the today callback, but the data goes to the push total view.
            if (result.getResult() == 1) {
                mPushTotalNumPojo = result.getData();
                updatePushTotalNum(mPushTotalNumPojo);
            } else {
                Exception error = result.getError();
                if (error != null) {
                    error.printStackTrace();
                    Toast.makeText(getActivity(), result.getError().getLocalizedMessage(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), result.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onPreExecute() {

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCityName = RentApp.getInstance().getCityName();
        setContentView(R.layout.activity_spike);

        // Registered here so onEventDial receives EB_Event_Dial posts from now on; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        Topbar topbar = (Topbar) findViewById(R.id.activity_spike_title);
        ((Topbar) topbar).setTitle(R.string.title_rob_customer);

        // The rules link on the right of the top bar appears only for the two city names listed
        // here.
        if ("南京".equals(mCityName) || "合肥".equals(mCityName)) {
            TextView tv = (TextView) topbar.findViewById(com.jalrarix.rent.R.id.view_title_right_text);
            tv.setVisibility(View.VISIBLE);
            tv.setText("规则说明");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), RecommendRulesActivity.class));
                }
            });
        }
        this.mMsgTips = topbar.findViewById(R.id.view_title_right1_state);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab; the fragments are placed into the realtabcontent
        // container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        mRecommendedTabSpec = findViewById(R.id.activity_spike_tab_recommended);
        mCustomersTabSpec = findViewById(R.id.activity_spike_tab_customers);
        mRecommendedTabSpec.setOnClickListener(mTabSpecClickListener);
        mCustomersTabSpec.setOnClickListener(mTabSpecClickListener);

        // The first tab added becomes the current one, so the recommended tab is current once both
        // are added.
        mTabHost.addTab(mTabHost.newTabSpec(TAB_TAG_RECOMMENDED)
                        .setIndicator(TAB_TAG_RECOMMENDED),
                RecomFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(TAB_TAG_CUSTOMERS)
                        .setIndicator(TAB_TAG_CUSTOMERS),
                CustomersFragment.class, null);
        mTabHost.setOnTabChangedListener(mOnTabChangedListener);

        // On recreation the saved counts are shown without a network call and the unread badge is
        // not refreshed; only a fresh start runs the three tasks.
        if (savedInstanceState != null) {
            mTodayPushNumPojo = (TodayPushNumPojo) savedInstanceState.getSerializable("mTodayPushNumPojo");
            updateTodayPushState(mTodayPushNumPojo);
            mPushTotalNumPojo = (TodayPushNumPojo) savedInstanceState.getSerializable("mPushTotalNumPojo");
            updatePushTotalNum(mPushTotalNumPojo);
        } else {
            refreshTodayPushNum(0);
            refreshPushTotalNum(0);
            if (mGetUnReadMsgSizeTask != null) {
                mGetUnReadMsgSizeTask.cancel(true);
            }
            mGetUnReadMsgSizeTask = new GetUnReadMsgSizeTask(this);
            mGetUnReadMsgSizeTask.setCallback(mGetUnReadMsgSizeCallback);
            mGetUnReadMsgSizeTask.execute();
        }

        // Marks the recommended tab view selected. That tab is already current, so the inner
        // branch is skipped; this matters because the description panels are looked up only below
        // and are still null here.
        mTabSpecClickListener.onClick(mRecommendedTabSpec);

        mCustomersDesc = findViewById(R.id.activity_spike_layout_customers);
        mRecommendedDesc = findViewById(R.id.activity_spike_layout_recommended);
        // The initial panel state is set directly, because the call above did not touch the
        // panels.
        mCustomersDesc.setVisibility(View.GONE);
        mRecommendedDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Each call starts a new task and replaces the stored reference; its result arrives in
     * mTodayPushNumCallback.
     */
    public void refreshTodayPushNum(int type) {
        mTodayPushNumTask = new TodayPushNumTask(this);
        mTodayPushNumTask.setCallback(mTodayPushNumCallback);
        mTodayPushNumTask.execute();
    }

    /**
     * Each call starts a new task and replaces the stored reference; its result arrives in
     * mPushTotalNumCallback.
     */
    public void refreshPushTotalNum(int type) {
        mPushTotalNumTask = new PushTotalNumTask(this);
        mPushTotalNumTask.setCallback(mPushTotalNumCallback);
        mPushTotalNumTask.execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both objects are stored as Serializable so onCreate can restore them; null values come
        // back as null, and the update methods then return early.
        outState.putSerializable("mTodayPushNumPojo", mTodayPushNumPojo);
        outState.putSerializable("mPushTotalNumPojo", mPushTotalNumPojo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the most recent task of each kind, the one each field still holds.
        if (mTodayPushNumTask != null) {
            mTodayPushNumTask.cancel(true);
        }
        if (mPushTotalNumTask != null) {
            mPushTotalNumTask.cancel(true);
        }
        if (mGetUnReadMsgSizeTask != null) {
            mGetUnReadMsgSizeTask.cancel(true);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Never returns null: an empty TodayPushNumPojo is returned when no data has arrived yet.
     */
    public TodayPushNumPojo getTodayPushNumPojo() {
        if (mTodayPushNumPojo == null) {
            return new TodayPushNumPojo();
        } else {
            return mTodayPushNumPojo;
        }
    }

    public void updateTodayPushState(TodayPushNumPojo todayPushPojo) {
        // The field is assigned before the null check, so a null argument clears the stored data
        // and leaves the views unchanged.
        mTodayPushNumPojo = todayPushPojo;
        if (todayPushPojo == null) {
            return;
        }

        // Remaining pushes are the limit minus those bought, clamped at zero. Example: limit 10
        // and bought 7 show 3; limit 10 and bought 12 give -2, shown as 0. Both person counts
        // carry a fixed unit suffix, while the bean count is shown bare.
        int remainingNum = todayPushPojo.getPushLimit()
                - todayPushPojo.getBuyedNum();
        if (remainingNum <= 0) {
            remainingNum = 0;
        }

        ((TextView) (findViewById(R.id.activity_spike_text_can_push)))
                .setText(Integer.toString(remainingNum)
                        + "人");
        ((TextView) findViewById(R.id.activity_spike_text_my_beans))
                .setText(Integer.toString(todayPushPojo.getHouseBean()));

        ((TextView) findViewById(R.id.activity_spike_text_has_pushed))
                .setText(Integer.toString(todayPushPojo.getBuyedNum())
                        + "人");
    }

    public void updatePushTotalNum(TodayPushNumPojo todayPushPojo) {
        // Same null handling as updateTodayPushState; only the bought count of the total is
        // displayed.
        mPushTotalNumPojo = todayPushPojo;
        if (todayPushPojo == null) {
            return;
        }
        ((TextView) (findViewById(R.id.activity_spike_text_num)))
                .setText(Integer.toString(todayPushPojo.getBuyedNum()));
    }

    /**
     * Gives the anonymous listeners and callbacks a Context for toasts, intents and the rating
     * dialog.
     */
    protected Context getActivity() {
        return this;
    }

    /**
     * Dial event: type 1 marks the call start, type 2 the call end.
     */
    public static final class EB_Event_Dial {
        /**
         * onEventDial ignores any Type other than 1 or 2. TimeStamp is treated as milliseconds,
         * since comsumeEvent compares the end-minus-start difference with 30 * 1000.
         */
        public final int Type;
        public final long TimeStamp;
        public final CustomersPojo Extra;

        public EB_Event_Dial(int type, long timestamp, CustomersPojo extra) {
            Type = type;
            TimeStamp = timestamp;
            Extra = extra;
        }
    }

    /**
     * TimeStamp holds the start time of the call in progress, with 0 meaning no call; duration is
     * the last measured call length.
     */
    private long duration = 0;
    private long TimeStamp = 0;

    @Subscribe
    public void onEventDial(EB_Event_Dial event) {
        if (event == null) {
            return;
        }

        switch (event.Type) {
            case 1:
                // A new start overwrites any earlier unfinished start and remembers the customer
                // for the rating prompt.
                TimeStamp = event.TimeStamp;
                duration = 0;
                tempCustomer = event.Extra;
                break;
            case 2:
                // An end without a recorded start is ignored, and so is a second end for the same
                // call.
                if (TimeStamp == 0) {
                    return;
                }
                // Example: a start of 100000 and an end of 145000 give 45000 ms, above the 30000
                // threshold, so the rating check runs.
                duration = event.TimeStamp - TimeStamp;
                // Reset before consuming so that a repeated end event is ignored.
                TimeStamp = 0;
                comsumeEvent(duration);
                // Cleared after consuming, so the next call's rating depends only on its own start
                // event.
                tempCustomer = null;
                break;
            default:
                break;
        }
    }

    /**
     * Customer of the call in progress; a start event sets it and the matching end clears it.
     */
    private CustomersPojo tempCustomer;

    // asks for a rating after a call of at least 30 seconds to a customer without intention
    private void comsumeEvent(long dur) {
        // Example: 29999 ms does nothing, while 30000 ms or more goes on to check the customer.
        if (dur >= 30 * 1000) {
            if (tempCustomer == null) {
                return;
            }

            // Only a customer whose intention is 0 is offered for rating; the dialog receives the
            // pid as a string.
            if (tempCustomer.getIntention() == 0) {
                new RateCustomerDialog(getActivity(), tempCustomer.getPid() + "").show();
            }
        }
    }

}
