// Stand-in for ConvenientBanner's OnPageChangeListener (com.bigkoo:convenientbanner 2.1.x, not
// served): scrolling of the banner's pages and the page now shown.
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
