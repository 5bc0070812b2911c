package com.jalrarix.rent.ui.base;

import com.lanberen.tmbaseuilibrary.base.BaseIMActivity;

/**
 * Base of the pay screens: a BaseIMActivity that loads nothing of its own when it opens.
 */
public abstract class BaseAppActivity extends BaseIMActivity {

    @Override
    public void loadData() {
    }
}
