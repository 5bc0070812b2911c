/*
 * Builds a popup menu with its text items in a row and shows it centred horizontally on a given
 * screen point, with its bottom edge at that point. Get a new window from getInstance, configure
 * its Builder (bindView must come before show, because show anchors on that view), then call show.
 * Tapping an item dismisses the popup and reports the anchor view, the anchor's position and the
 * item's index. A touch outside also closes it.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 长按弹出的横排菜单，显示在按下位置的上方
 */
public class QPopuWindow extends PopupWindow {

    public interface OnPopuListItemClickListener {
        void onPopuListItemClick(View anchorView, int anchorViewPosition, int position);
    }

    private final Context context;
    /**
     * There is one builder per window. It is an inner class, so show can reach the window's
     * context and dismiss.
     */
    private final Builder builder = new Builder();

    private QPopuWindow(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        // Being outside-touchable and focusable lets a touch outside or the back key dismiss the
        // popup.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public static QPopuWindow getInstance(Context context) {
        return new QPopuWindow(context);
    }

    public Builder getBuilder() {
        return builder;
    }

    public class Builder {
        private View anchorView;
        private int anchorViewPosition;
        /**
         * Defaults to no items, so show without a list displays only the empty background.
         */
        private String[] items = new String[0];
        private int x;
        private int y;
        private OnPopuListItemClickListener listener;

        public Builder bindView(View anchorView, int anchorViewPosition) {
            this.anchorView = anchorView;
            this.anchorViewPosition = anchorViewPosition;
            return this;
        }

        public Builder setPopupItemList(String[] items) {
            this.items = items;
            return this;
        }

        // 屏幕坐标：菜单水平居中于x，底边位于y
        public Builder setPointers(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setOnPopuListItemClickListener(OnPopuListItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            LinearLayout layout = new LinearLayout(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(SizeUtils.dp2px(4));
            layout.setBackground(background);
            for (int i = 0; i < items.length; i++) {
                // Copied into a final local so each click reports its own index.
                final int position = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setTextColor(Color.WHITE);
                item.setTextSize(14);
                item.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
                // The popup closes even when no listener is set.
                item.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onPopuListItemClick(anchorView, anchorViewPosition, position);
                    }
                });
                layout.addView(item);
            }
            setContentView(layout);
            // The content is measured unconstrained so its size is known before placing it. The
            // offsets then move it left by half its width and up by its full height: a 200×60 menu
            // for point (500, 800) goes to (400, 740).
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // anchorView supplies the window to attach to, so bindView must have been called
            // first.
            showAtLocation(anchorView, Gravity.NO_GRAVITY, x - layout.getMeasuredWidth() / 2, y - layout.getMeasuredHeight());
        }
    }
}
