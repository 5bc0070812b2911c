/*
 * Turns the texts, icons and column count stored by setItems into a GridLayout of TextView cells
 * when the base sheet builds its content, so setItems must come first. Each cell's click reports
 * its own index and then closes the sheet.
 */
package com.lanberen.commonlibrary.views.actionsheet.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * A sheet of choices in cols columns, each a text with an optional icon above it; a tap hands the
 * choice's position to the listener and closes the sheet.
 */
public class GridActionSheetFragment extends ActionSheetFragment {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private String[] items;
    private int[] icons;
    private int cols;
    private OnItemClickListener itemClickListener;

    /** titleHeight: height of the title in pixels, 0 for its own; icons may be null. */
    public void setItems(int titleHeight, String[] items, int[] icons, int cols, OnItemClickListener itemClickListener) {
        // Stored in the base sheet's field; the factory's one-column list passes 0 here.
        this.titleHeight = titleHeight;
        this.items = items;
        this.icons = icons;
        this.cols = cols;
        this.itemClickListener = itemClickListener;
    }

    @Override
    View createContent(LayoutInflater inflater, ViewGroup parent) {
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(cols);
        // Cells split the full screen width: at 1080 pixels and cols 4 each cell is 270 wide. cols
        // must be at least 1, as the width is divided by it.
        int cellWidth = inflater.getContext().getResources().getDisplayMetrics().widthPixels / cols;
        // 12 dp in pixels: at density 2.0 this is 24 pixels above and below each text, and 12
        // between icon and text.
        int padding = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            TextView item = new TextView(inflater.getContext());
            item.setText(items[i]);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setWidth(cellWidth);
            // Icons match items by index; items past the end of icons, or all of them when icons
            // is null, show text only.
            if (icons != null && i < icons.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
                item.setCompoundDrawablePadding(padding / 2);
            }
            // An effectively final copy of i, so each click handler reports its own position
            // rather than the loop's last value.
            int position = i;
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
                // The sheet closes on every tap, with or without a listener.
                dismissAllowingStateLoss();
            });
            grid.addView(item);
        }
        return grid;
    }
}
