/*
 * Implements the activity_realhouse binding: it locates the views, then routes three click targets
 * to Presenter methods. Each clickable view gets a callback object carrying a source id (1 to 3),
 * and a click on it comes back through _internalCallbackOnClick. Dirty bits record pending work:
 * 0x1 means the presenter changed and 0x2 means the whole binding must be refreshed.
 * executeBindings attaches the listeners only on a 0x2 pass. The presenter is read at click time
 * instead, so replacing it needs no new listeners.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRealhouseBindingImpl extends ActivityRealhouseBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots, 5 to 17, in the
     * bindings array. Slots 0 to 4 are filled by mapBindings from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2. Guarded
     * by synchronized(this), because setters can run on any thread while executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built only when slot 4 holds a view, so code using it must allow for null.
     */
    @Nullable
    private final com.jalrarix.rent.databinding.ViewEmptylistBinding mboundView01;

    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    /**
     * One listener per clickable view: mCallback110 is source 1, mCallback111 is source 2 and
     * mCallback112 is source 3.
     */
    private final android.view.View.OnClickListener mCallback111;

    private final android.view.View.OnClickListener mCallback112;

    private final android.view.View.OnClickListener mCallback110;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_realhouse_state, 5);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_realhouse_lastmoney, 6);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_realhouse_notbuy, 7);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_realhouse_id, 8);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_realhouse_studyrule, 9);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_realhouse_mistake, 10);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_realhouse_notbuy_desp, 11);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_realhouse_hasbuy, 12);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_realhouse1, 13);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_realhouse2, 14);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_realhouse3, 15);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_realhouse4, 16);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_realhouse5, 17);
    }

    public ActivityRealhouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 to 17, matching the highest slot, 17, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRealhouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which agrees with onFieldChange always returning false. The
        // slots feed the parent's parameters in order; for example, slot 3 becomes
        // tvRealhouseCommit and slot 13 becomes ivRealhouse1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView01 = bindings[4] != null ? com.jalrarix.rent.databinding.ViewEmptylistBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRealhouseCommit.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback111 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback112 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 3);
        mCallback110 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 and schedules a pass, so the first executeBindings attaches all three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x1; 0x2 already triggers
                // everything executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id this binding uses for the presenter, the same one setPresenter notifies.
        // Any other id returns false, telling the caller the variable was not taken.
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests 0x1, so setting a presenter only updates the field and
            // notifies; clicks pick up the new value when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during the pass sets fresh bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;

        // True only after invalidateAll. For example, if the flags are 0x1 after setPresenter
        // alone, the body is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // Source 1 (mboundView1) calls clickCertification, source 2 (mboundView2) calls
            // studyRule, and source 3 (tvRealhouseCommit) calls payBean.
            this.mboundView1.setOnClickListener(mCallback110);
            this.mboundView2.setOnClickListener(mCallback111);
            this.tvRealhouseCommit.setOnClickListener(mCallback112);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean PresentergetIsLogin = false;
        boolean PresentergetIsLogin1 = false;
        android.view.View callbackArg_2;
        com.jalrarix.rent.binding.Presenter presenterStudyRule;
        com.jalrarix.rent.binding.Presenter presenterClickCertification;
        // Each case reads mPresenter when the click happens, and does nothing when it is null, so
        // clicks made before setPresenter are silently ignored.
        switch(sourceId) {
            case 1: {
                presenterClickCertification = mPresenter;
                PresentergetIsLogin = (presenterClickCertification) != null;
                // presenter != null
                if (PresentergetIsLogin) {
                    presenterClickCertification.clickCertification(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterStudyRule = mPresenter;
                PresentergetIsLogin1 = (presenterStudyRule) != null;
                // presenter != null
                if (PresentergetIsLogin1) {
                    // The clicked view is passed through unchanged to the presenter method.
                    callbackArg_2 = callbackArg_0;
                    presenterStudyRule.studyRule(callbackArg_2);
                }
                break;
            }
            case 3: {
                presenterClickCertification = mPresenter;
                PresentergetIsLogin = (presenterClickCertification) != null;
                // presenter != null
                if (PresentergetIsLogin) {
                    presenterClickCertification.payBean(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed is 0), so no field change ever
        // asks for a rebind.
        return false;
    }
}
