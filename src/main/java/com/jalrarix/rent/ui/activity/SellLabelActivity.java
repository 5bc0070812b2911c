/*
 * Screen with two tabs, one listing labels for purchase and one showing purchase history, swapped
 * in a single content container. initView() wires the top bar and tab buttons and puts the
 * purchase fragment in the container. onClick() then moves the selected state between the tab
 * buttons, replaces the container's fragment and shows the top bar's refresh control only on the
 * history tab. Tapping the refresh control asks the history fragment to reload.
 */
package com.jalrarix.rent.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.fragment.BuyHistoryFragment;
import com.jalrarix.rent.ui.label.SellLabelActivityFragment;
import com.jalrarix.rent.ui.view.Topbar;

public class SellLabelActivity extends FragmentActivity implements View.OnClickListener {
    Topbar mTopbar;
    /**
     * Refresh control inside the top bar and its button; tapping either one triggers a refresh.
     */
    private View mRefresh, mBtnRefresh;
    Button mLabelBuy, mLabelBuyHistory;
    /**
     * Tags used to find the fragments that the fragment manager restores after recreation.
     */
    private final static String BuyHistoryTag = "BuyHistoryTag", BuyTag = "BuyTag";
    private SellLabelActivityFragment buyFragment;
    private BuyHistoryFragment buyHistoryFragment;
    private FragmentTabHost mTabHost;
    /**
     * Tab button currently shown as selected; it starts as the purchase tab.
     */
    private View selectTab;
    private String TAG = "SellLabelActivity";
    private boolean DEBUG = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_label);

        initView();

    }


    private void initView() {
        mTopbar = (Topbar) findViewById(R.id.activity_title);
        mTopbar.setTitle(R.string.sell_label);
        // Both refresh views are looked up inside the top bar, not the whole layout.
        mRefresh = mTopbar.findViewById(R.id.view_title_right3_layout);
        mBtnRefresh = mTopbar.findViewById(R.id.view_title_right3);

        mLabelBuy = (Button) findViewById(R.id.cell_buy_tab);
        mLabelBuyHistory = (Button) findViewById(R.id.cell_history_tab);


        mLabelBuy.setOnClickListener(this);
        mLabelBuyHistory.setOnClickListener(this);
        // Both fragments are created once and reused on every tab switch, so each keeps its
        // instance state; after a recreation the restored ones are taken up again.
        buyFragment = (SellLabelActivityFragment) getSupportFragmentManager().findFragmentByTag(BuyTag);
        if (buyFragment == null)
            buyFragment = new SellLabelActivityFragment();
        buyHistoryFragment = (BuyHistoryFragment) getSupportFragmentManager().findFragmentByTag(BuyHistoryTag);
        if (buyHistoryFragment == null)
            buyHistoryFragment = new BuyHistoryFragment();

        // The purchase fragment is added only when the container is empty, so after recreation the
        // restored fragment is not added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content, buyFragment, BuyTag).
                    show(buyFragment).commit();
        selectTab = mLabelBuy;
        selectTab.setSelected(true);
        mRefresh.setOnClickListener(this);
        mBtnRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clicked tab becomes the selected one; the refresh controls leave it in place.
        if (v == mLabelBuy || v == mLabelBuyHistory) {
            selectTab.setSelected(false);
            selectTab = v;
            selectTab.setSelected(true);
        }
        // Replacing removes whatever fragment sits in the container and puts the chosen one in, so
        // only one tab's fragment is attached at a time.
        switch (v.getId()) {
            case R.id.cell_buy_tab:
                getSupportFragmentManager().beginTransaction().replace(R.id.content, buyFragment, BuyTag).commit();
                // The refresh control only applies to the history list, so it is hidden on the
                // purchase tab and shown on the history tab.
                mRefresh.setVisibility(View.GONE);
                break;
            case R.id.cell_history_tab:
                getSupportFragmentManager().beginTransaction().replace(R.id.content, buyHistoryFragment, BuyHistoryTag).commit();
                mRefresh.setVisibility(View.VISIBLE);
                break;
            // This empty case falls through into the next one, so a tap on the refresh button or
            // on its surrounding layout triggers the same refresh.
            case R.id.view_title_right3: {
            }
            case R.id.view_title_right3_layout: {
                if (DEBUG) {
                    Log.d(TAG, "onclick");
                }
                buyHistoryFragment.refresh();
                break;
            }
        }
    }

}
