/*
 * Shows the tools menu and starts the tool behind each tapped entry. ButterKnife binds the views
 * and the onClick handler in onCreate. Back closes the screen. The two calculator entries open
 * only when NetUtil reports a connection and otherwise show a short toast, while the scan entry
 * opens CaptureActivity directly. Every entry except back sets MainActivity.mSpikeState to 0
 * before doing anything else.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrarix.common.util.NetUtil;
import com.jalrarix.newhouse.ui.tools.LoanCalActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.widget.barcode.CaptureActivity;

public class ToolsActivity extends Activity {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.ll_txaes_calculator)
    LinearLayout mLlTxaesCalculator;
    @BindView(R.id.ll_lan_calculator)
    LinearLayout mLlLanCalculator;
    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tools);
        // Binding has to follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
	}

    @OnClick({R.id.back, R.id.ll_lan_calculator, R.id.ll_scan, R.id.ll_txaes_calculator})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_lan_calculator:
                MainActivity.mSpikeState = 0;
                // Connectivity is checked at tap time, so a connection lost after the screen
                // opened still blocks the loan calculator.
                if (NetUtil.isConnnected(this))
                    startActivity(new Intent(this, LoanCalActivity.class));
                else
                    ToastUtils.showShort("网络异常");
                break;
            case R.id.ll_scan:
                MainActivity.mSpikeState = 0;
                startActivity(new Intent(ToolsActivity.this, CaptureActivity.class));
                break;
            case R.id.ll_txaes_calculator:
                MainActivity.mSpikeState = 0;
                // The tax calculator is guarded the same way, because it fetches its form config
                // from the presenter as soon as it opens.
                if (NetUtil.isConnnected(this))
                    startActivity(new Intent(this, TaxCalActivity.class));
                else
                    ToastUtils.showShort("网络异常");
                break;
        }
    }
}
