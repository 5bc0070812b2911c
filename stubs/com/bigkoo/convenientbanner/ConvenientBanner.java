// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner 2.1.x, not served): a banner that
// shows its pages in a horizontal, page-snapping RecyclerView, turns them on a timer (back to the
// first after the last when it may loop) and shows page dots when given indicator images.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages as a horizontal, page-snapping RecyclerView of exactly data.size() items, so
 * looping only jumps back to page 0 without animation once the timer passes the last page, and a
 * drag can't wrap past either end; the library's banner instead scrolls through a much longer
 * virtual list so that looping stays smooth. Touching the banner doesn't pause the timer here,
 * unlike the library, which stops turning on touch-down and restarts on release.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT(RelativeLayout.ALIGN_PARENT_LEFT),
        ALIGN_PARENT_RIGHT(RelativeLayout.ALIGN_PARENT_RIGHT),
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);

        final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicator;
    private final Runnable turnTask = this::turn;
    private List<T> data = new ArrayList<>();
    private int[] indicatorRes;
    private int current;
    private long turningTime;
    private boolean turning;
    private boolean canLoop = true;
    private boolean manualPageable = true;
    private OnItemClickListener itemClickListener;
    private OnPageChangeListener pageChangeListener;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // taking the moves away from the RecyclerView keeps a drag from paging
                return !manualPageable && e.getActionMasked() == MotionEvent.ACTION_MOVE;
            }
        });
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (pageChangeListener != null) {
                    pageChangeListener.onScrollStateChanged(rv, newState);
                }
                int page = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page != RecyclerView.NO_POSITION && page != current) {
                    select(page);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (pageChangeListener != null) {
                    pageChangeListener.onScrolled(rv, dx, dy);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicator, lp);
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator creator, List<T> datas) {
        data = datas;
        current = 0;
        pager.setAdapter(new RecyclerView.Adapter<Holder<T>>() {
            @SuppressWarnings("unchecked")
            @Override
            public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
                return (Holder<T>) creator.createHolder(view);
            }

            @Override
            public void onBindViewHolder(final Holder<T> holder, int position) {
                holder.updateUI(data.get(position));
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.getBindingAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        updateIndicator();
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        turning = true;
        removeCallbacks(turnTask);
        postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public ConvenientBanner<T> setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    /** Dot images: [0] for the other pages, [1] for the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorId) {
        indicatorRes = pageIndicatorId;
        updateIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        for (PageIndicatorAlign a : PageIndicatorAlign.values()) {
            lp.removeRule(a.rule);
        }
        lp.addRule(align.rule);
        indicator.setLayoutParams(lp);
        return this;
    }

    private void turn() {
        if (!turning || data.size() < 2) {
            return;
        }
        int next = current + 1;
        if (next < data.size()) {
            pager.smoothScrollToPosition(next);
        } else if (canLoop) {
            next = 0;
            pager.scrollToPosition(next);
        } else {
            return;
        }
        select(next);
        postDelayed(turnTask, turningTime);
    }

    private void select(int page) {
        current = page;
        updateIndicator();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(page);
        }
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        for (int i = 0; indicatorRes != null && i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorRes[i == current ? 1 : 0]);
            dot.setPadding(6, 0, 6, 12);
            indicator.addView(dot);
        }
    }
}
