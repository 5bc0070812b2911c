/*
 * Variant of BaseCommonActivity that keeps the initial down event of each back press from the
 * superclass. On every activity start it also stores the start transition in AnimCommon, where
 * BaseTabActivity.onPause applies it once and then clears it.
 */
package com.jalrarix.core.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.jalrarix.core.anim.AnimBean;
import com.jalrarix.core.anim.AnimCommon;

public abstract class BaseMenuActivity extends BaseCommonActivity {

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only repeated back events, as produced by holding the key, reach super.onKeyDown.
            if (event.getRepeatCount() == 0)
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        AnimBean bean = getStartAnim();
        if (bean != null && bean.getIn() > 0 && bean.getOut() > 0) {
            AnimCommon.set(bean.getIn(), bean.getOut());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        AnimBean bean = getStartAnim();
        if (bean != null && bean.getIn() > 0 && bean.getOut() > 0) {
            AnimCommon.set(bean.getIn(), bean.getOut());
        }
    }
}
