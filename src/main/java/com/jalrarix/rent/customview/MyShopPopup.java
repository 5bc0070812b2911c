/*
 * A full-screen popup that shows the shop layout and closes when the user touches outside it or
 * presses the back key.
 */
package com.jalrarix.rent.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalrarix.rent.R;

public class MyShopPopup extends PopupWindow {

    public MyShopPopup(Context context) {
        super();
        setContentView(View.inflate(context, R.layout.popup_shop, null));
        // 点击外部可关闭
        setOutsideTouchable(true);
        // 设置可以获取焦点
        setFocusable(true);
        // PopupWindow needs a background drawable to handle touches outside it. An empty
        // ColorDrawable supplies one that draws nothing.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 返回键关闭弹窗
        getContentView().setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v,
                                         int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dismiss();
                        }
                        // Returns false even after dismissing, so the key event still goes on to
                        // other handlers.
                        return false;
                    }
                });
    }
}
