package com.lanberen.tmbaseuilibrary.base;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.mt.params.InitParams;

/**
 * Base screen of the old IM UI library: onCreate colours the status bar, shows the layout from
 * initViews(), binds the annotated views, then runs initParams() and loadData(). A receiver set
 * by the screen hears the IM service's broadcasts between openCurrentReceiver() and
 * closeCurrentReceiver().
 */
public abstract class BaseIMActivity extends FragmentActivity {

    protected BroadcastReceiver receiver;
    protected OKHttpHelper httpHelper = OKHttpHelper.getInstance();

    /** The layout id of the screen. */
    public abstract int initViews();

    public abstract void initParams();

    public abstract void loadData();

    /** Colour of the status bar; black unless the screen says otherwise. */
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    /** 1: the screen draws under a transparent status bar. */
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(setStatusBarTranslucent() == 1 ? Color.TRANSPARENT : setStatusBarColor());
        setContentView(initViews());
        ButterKnife.bind(this);
        initParams();
        loadData();
    }

    protected void openCurrentReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(InitParams.actionName));
        }
    }

    protected void closeCurrentReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }
}
