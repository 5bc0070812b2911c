// Stand-in for RecyclerItemDecoration's ItemDecorations (com.github.magiepooh:
// recycler-itemdecoration, not served): a vertical list divider drawn under each item of the given
// view types, and under the last item.
package com.github.magiepooh.recycleritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorations {
    public static Builder vertical(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final SparseArray<Drawable> byType = new SparseArray<>();
        private Drawable last;

        Builder(Context context) {
            this.context = context;
        }

        public Builder type(int viewType, int drawableRes) {
            byType.put(viewType, context.getDrawable(drawableRes));
            return this;
        }

        public Builder last(int drawableRes) {
            last = context.getDrawable(drawableRes);
            return this;
        }

        public RecyclerView.ItemDecoration create() {
            return new RecyclerView.ItemDecoration() {
                private Drawable divider(View view, RecyclerView parent) {
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.Adapter<?> adapter = parent.getAdapter();
                    if (position == RecyclerView.NO_POSITION || adapter == null) {
                        return null;
                    }
                    return position == adapter.getItemCount() - 1 && last != null
                            ? last : byType.get(adapter.getItemViewType(position));
                }

                private int height(Drawable d) {
                    return d == null ? 0 : Math.max(1, d.getIntrinsicHeight());
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, 0, 0, height(divider(view, parent)));
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        Drawable d = divider(child, parent);
                        if (d != null) {
                            d.setBounds(parent.getPaddingLeft(), child.getBottom(),
                                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height(d));
                            d.draw(c);
                        }
                    }
                }
            };
        }
    }
}
