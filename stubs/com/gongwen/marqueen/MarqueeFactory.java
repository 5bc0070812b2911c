// Stand-in for MarqueeView's MarqueeFactory (com.gongwen:marqueelibrary, not served): makes one
// item view per data entry for a MarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<E> data;
    private final List<T> views = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public List<E> getData() {
        return data;
    }

    public void setData(List<E> data) {
        this.data = data;
        views.clear();
        for (E e : data) {
            views.add(generateMarqueeItemView(e));
        }
        if (marqueeView != null) {
            marqueeView.showViews(views);
        }
    }

    void attach(MarqueeView<T, E> view) {
        marqueeView = view;
        view.showViews(views);
    }
}
