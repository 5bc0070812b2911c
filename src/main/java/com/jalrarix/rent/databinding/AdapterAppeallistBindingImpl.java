/*
 * Fills one appeal row from an UnAppealedListResponse and wires its clicks to a Presenter. The
 * setters record a dirty bit (0x1 for response, 0x2 for presenter), notify listeners and queue a
 * rebind, and invalidateAll sets 0x4. When the response or a full refresh is pending,
 * executeBindings copies the address, type name, reject reason and appeal name into four
 * TextViews. A full refresh also attaches two click listeners that read the current presenter and
 * response at click time.
 */
package com.jalrarix.rent.databinding;

public class AdapterAppeallistBindingImpl extends AdapterAppeallistBinding {
    /**
     * Only the image is found by id, at slot 5; slots 1 to 4 are the tagged TextViews.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_appeallist, 5);
    }
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;

    public AdapterAppeallistBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 6 slots: the root, four text views and one image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdapterAppeallistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[5]);
        ((android.view.View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and the only one that installs the click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 38 and 35 are the same numbers the setters pass to notifyPropertyChanged; any other
        // id returns false.
        if (38 == variableId) {
            setResponse((com.jalrarix.rent.beans.UnAppealedListResponse) variable);
        } else if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setResponse(@androidx.annotation.Nullable com.jalrarix.rent.beans.UnAppealedListResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the response bit 0x1 plus the full bit 0x4. Setting only the presenter gives a
        // mask of 0x2, and 0x2 & 0x5 = 0, so the texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // Read once, so all four texts come from the same response.
            com.jalrarix.rent.beans.UnAppealedListResponse r = mResponse;
            // A null response puts null text in all four views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, r == null ? null : r.getAddress());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, r == null ? null : r.getType_name());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, r == null ? null : r.getReject_reason());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, r == null ? null : r.getAppeal_name());
        }
        // Listeners are set only on a full refresh. They read mPresenter and mResponse at tap
        // time, so later setter calls need no new listeners, and a tap does nothing while either
        // one is null.
        if ((dirtyFlags & 0x4L) != 0) {
            getRoot().setOnClickListener(v -> { if (mPresenter != null && mResponse != null) mPresenter.clickAppealListGo(v, mResponse); });
            // The appeal-name text gets its own listener, so a tap on it goes to clickAppealGo and
            // the row listener does not receive it.
            this.mboundView4.setOnClickListener(v -> { if (mPresenter != null && mResponse != null) mPresenter.clickAppealGo(v, mResponse); });
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
