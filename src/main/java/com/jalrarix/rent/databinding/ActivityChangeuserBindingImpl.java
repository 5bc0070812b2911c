/*
 * Wires the account switch layout to a presenter and a paired flag. setPresenter sets bit 0x1,
 * setIsPaired bit 0x2 and invalidateAll bit 0x4, each under the object lock and followed by a
 * rebind request; executeBindings takes and clears the bits. The click listeners are installed
 * only on a full rebind and look up mPresenter when tapped. The visibility of the paired row and
 * the add row is recomputed whenever the flag changes or everything is rebound.
 */
package com.jalrarix.rent.databinding;

public class ActivityChangeuserBindingImpl extends ActivityChangeuserBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_changeuser_delete, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_changeuser_cancel, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_changeuser_avatar1, 4);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_changeuser_avatar1, 5);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_changeuser, 6);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_changeuser_avatar2, 7);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_changeuser_avatar2, 8);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_changeuser_delete2, 9);
    }
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;

    public ActivityChangeuserBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // There are ten slots: the root at 0, the tagged add row at 1 and the eight ids above at 2
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityChangeuserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (com.facebook.drawee.view.SimpleDraweeView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.RelativeLayout) bindings[6], (com.facebook.drawee.view.SimpleDraweeView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[9]);
        ((android.view.View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        } else if (55 == variableId) {
            setIsPaired((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is outside both masks in executeBindings, so no view changes; the listeners
            // already read the new presenter when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setIsPaired(@androidx.annotation.Nullable java.lang.Boolean IsPaired) {
        this.mIsPaired = IsPaired;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each listener does nothing while mPresenter is null, so taps that come before
            // setPresenter are dropped.
            this.layoutChangeuser.setOnClickListener(v -> { if (mPresenter != null) mPresenter.clickChangeUser(v); });
            this.mboundView1.setOnClickListener(v -> { if (mPresenter != null) mPresenter.clickAddUser(v); });
            this.ivChangeuserDelete2.setOnClickListener(v -> { if (mPresenter != null) mPresenter.clickDeleteChangeUser(v); });
        }
        // Mask 0x6 takes a new flag (0x2) or a full rebind (0x4). A presenter change alone gives
        // 0x1 & 0x6 = 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset flag shows the add row and hides the
            // paired row.
            boolean paired = safeUnbox(mIsPaired);
            this.layoutChangeuser.setVisibility(paired ? android.view.View.VISIBLE : android.view.View.GONE);
            // The two rows are always opposite: true gives the paired row VISIBLE and the add row
            // GONE, and false gives the reverse.
            this.mboundView1.setVisibility(paired ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
