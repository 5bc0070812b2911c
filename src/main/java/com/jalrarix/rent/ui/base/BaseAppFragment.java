/*
 * Base fragment that inflates its layout once, binds views with ButterKnife, then calls initParams
 * and loadData; later onCreateView calls reuse the cached view. Subclasses can opt into a recycler
 * list with an empty-state label and image, and a swipe-refresh layout. A top pull on that layout
 * resets to page 1, and a bottom pull advances a page while rows remain. Paging uses mPageIndex,
 * mPageSize and a total count that subclasses supply through setTotalSize, and loadData is the
 * hook they override to fetch the current page.
 */
package com.jalrarix.rent.ui.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.helper.SwipeRefresh.SwipeRefreshLayout;
import com.jalrarix.rent.ui.helper.SwipeRefresh.SwipeRefreshLayoutDirection;
import com.jalrarix.rent.ui.helper.recyclerview.RecyclerAdapter;

public abstract class BaseAppFragment extends Fragment {
    protected RecyclerAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected LinearLayoutManager mManager;
    protected TextView mContentNull;
    protected ImageView mContentNullImage;

    protected SwipeRefreshLayout mRefresh;
    protected int mPageIndex = 1;
    protected int mPageSize = 20;
    private int mTotalSize = 0;

    public View view = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only while the field is null, so initParams and loadData run once per
        // fragment instance, not on every view creation.
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, view);
            initParams();
            loadData();
        }
        // A cached view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Needs recycler_view, tv_text_null and iv_image_null in the layout, and must run after view
     * is set because lookups go through _findViewById.
     */
    protected void initRefreshRecyclerView() {
        mAdapter = new RecyclerAdapter(getContext());

        mRecyclerView = _findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(mAdapter);

        mManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setHasFixedSize(false);

        mContentNull = _findViewById(R.id.tv_text_null);
        mContentNullImage = _findViewById(R.id.iv_image_null);
    }

    protected void setTotalSize(int totalSize) {
        this.mTotalSize = totalSize;
    }

    protected int getTotalSize() {
        return mTotalSize;
    }

    /**
     * The null checks let this run even when initRefreshRecyclerView was never called or the
     * layout lacks the empty-state views.
     */
    protected void showNullUi(boolean isShowNull) {
        if (isShowNull) {
            if (mContentNull != null) {
                mContentNull.setVisibility(View.VISIBLE);
            }
            if (mContentNullImage != null) {
                mContentNullImage.setVisibility(View.VISIBLE);
            }
        } else {
            if (mContentNull != null) {
                mContentNull.setVisibility(View.GONE);
            }
            if (mContentNullImage != null) {
                mContentNullImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs swipe_refresh_layout in the layout; the listener sends a BOTTOM pull to
     * onRefreshBottom and any other direction to onRefreshTop.
     */
    protected void initSwipeRefreshLayout(SwipeRefreshLayoutDirection direction) {
        mRefresh = _findViewById(R.id.swipe_refresh_layout);
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        mRefresh.setDirection(direction);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipeRefreshLayoutDirection direction) {
                if (direction == SwipeRefreshLayoutDirection.BOTTOM)
                    onRefreshBottom();
                else
                    onRefreshTop();
            }
        });
    }

    public void onRefreshTop() {
        mPageIndex = 1;
        loadData();
    }

    /**
     * Loads the next page only while the items already requested fall short of the total. With
     * page size 20, index 2 and total 55, 40 < 55 so index becomes 3; at index 3, 60 >= 55 and the
     * spinner just stops. With the default total of 0 no further page is loaded.
     */
    public void onRefreshBottom() {
        int pageCount = mPageIndex * mPageSize;
        if (pageCount < mTotalSize) {
            ++mPageIndex;
            loadData();
        } else {
            mRefresh.setRefreshing(false);
        }
    }

    /**
     * Empty by default; subclasses override it to fetch page mPageIndex.
     */
    public void loadData() {

    }

    public void setTintDrawable(Drawable drawable, @ColorRes int tintColor) {
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), tintColor));
    }

    public Drawable getTintDrawable(@DrawableRes int drawableId, @ColorRes int tintColor) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        // Passing -1 as tintColor returns the drawable untinted.
        if (tintColor != -1) {
            setTintDrawable(drawable, tintColor);
        }
        return drawable;
    }

    /**
     * Unchecked cast to whatever type the caller assigns, so a wrong type surfaces as
     * ClassCastException at the call site; only usable once view has been inflated.
     */
    public <T> T _findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Starts the activity through the fragment's context, so the fragment must be attached.
     */
    public void startActivity(Class cls) {
        getContext().startActivity(new Intent(getContext(), cls));
    }

    public abstract int getLayoutId();

    public abstract void initParams();
}
