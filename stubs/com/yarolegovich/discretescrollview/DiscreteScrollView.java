// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): a
// RecyclerView that snaps one item to its centre, passes each item's distance from the centre to
// the item transformer, and tells the listeners which item is current once scrolling stops (and
// after the first layout).
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private DSVOrientation orientation = DSVOrientation.HORIZONTAL;
    private DiscreteScrollItemTransformer transformer;
    private int current = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain LinearLayoutManager with a PagerSnapHelper does the snapping here, whereas
        // DiscreteScrollView lays out and snaps items with a layout manager of its own.
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    public DSVOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DSVOrientation orientation) {
        this.orientation = orientation;
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        current = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        if (current == NO_POSITION) {
            updateCurrent();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            updateCurrent();
        }
    }

    private void updateCurrent() {
        View centre = snapHelper.findSnapView(layoutManager);
        int position = centre == null ? NO_POSITION : getChildAdapterPosition(centre);
        if (position != NO_POSITION && position != current) {
            current = position;
            for (OnItemChangedListener<ViewHolder> l : new ArrayList<>(listeners)) {
                l.onCurrentItemChanged(getChildViewHolder(centre), position);
            }
        }
    }

    private void transformItems() {
        if (transformer == null) {
            return;
        }
        boolean horizontal = orientation == DSVOrientation.HORIZONTAL;
        float centre = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float position = size == 0 ? 0 : (childCentre - centre) / size;
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }
}
