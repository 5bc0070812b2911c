/*
 * Hosts two tabs that share the R.id.content container: the label-buy fragment and the
 * purchase-history fragment. Both fragments are looked up by tag so restored instances are reused,
 * and are created otherwise. Tab buttons swap them with replace. The top-bar refresh control
 * appears only on the history tab and reloads history through BuyHistoryFragment.refresh().
 */
package com.jalrarix.rent.ui.label;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.Topbar;

public class SellLabelActivity extends FragmentActivity implements View.OnClickListener {

    private String TAG = "SellLabelActivity";
    private boolean DEBUG = true;
    private FragmentTabHost mTabHost;
    private SellLabelActivityFragment buyFragment;
    private BuyHistoryFragment buyHistoryFragment;

    private static final String BuyTag = "BuyTag";
    private static final String BuyHistoryTag = "BuyHistoryTag";
    private View mRefresh;
    private View mBtnRefresh;
    Button mLabelBuy;
    Button mLabelBuyHistory;
    private View selectTab;

    Topbar mTopbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_label);
        initView();
    }

    private void initView() {

        mTopbar = (Topbar) findViewById(R.id.activity_title);
        mTopbar.setTitle(R.string.sell_label);
        mRefresh = mTopbar.findViewById(R.id.view_title_right3_layout);
        mBtnRefresh = mTopbar.findViewById(R.id.view_title_right3);
        mLabelBuy = (Button) findViewById(R.id.cell_buy_tab);
        mLabelBuyHistory = (Button) findViewById(R.id.cell_history_tab);

        mLabelBuy.setOnClickListener(this);
        mLabelBuyHistory.setOnClickListener(this);

        // After recreation the FragmentManager has restored fragments under these tags, so lookup
        // avoids creating a second copy.
        buyFragment = (SellLabelActivityFragment) getSupportFragmentManager().findFragmentByTag(BuyTag);
        if (buyFragment == null)
            buyFragment = new SellLabelActivityFragment();
        buyHistoryFragment = (BuyHistoryFragment) getSupportFragmentManager().findFragmentByTag(BuyHistoryTag);
        if (buyHistoryFragment == null)
            buyHistoryFragment = new BuyHistoryFragment();
        // On a fresh start only the buy fragment is attached. The history fragment gets no view until its
        // tab is chosen.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content, buyFragment, BuyTag).show(buyFragment).commit();
        // selectTab holds the highlighted button and starts on the buy tab.
        selectTab = mLabelBuy;
        selectTab.setSelected(true);
        mRefresh.setOnClickListener(this);
        mBtnRefresh.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The selection highlight moves to the clicked tab; the refresh buttons share this
        // listener but leave it in place.
        if (view == mLabelBuy || view == mLabelBuyHistory) {
            selectTab.setSelected(false);
            selectTab = view;
            selectTab.setSelected(true);
        }
        switch (view.getId()) {
            case R.id.cell_history_tab: {
                // Replace detaches the buy fragment's view. The history fragment builds a new
                // view, and its onCreateView reloads from page 1.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, buyHistoryFragment, BuyHistoryTag).commit();
                mRefresh.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.cell_buy_tab: {
                getSupportFragmentManager().beginTransaction().replace(R.id.content, buyFragment, BuyTag).commit();
                // The refresh control is hidden again because it only applies to history.
                mRefresh.setVisibility(View.GONE);
            }
            break;
            case R.id.view_title_right3_layout:
            case R.id.view_title_right3:
                if (DEBUG)
                    Log.d(TAG, "onclick");
                // Both refresh views share this handler and call refresh() on the same history
                // fragment instance that the history tab shows.
                buyHistoryFragment.refresh();
                break;
        }
    }


}
