/*
 * Connects the certification layout to its presenter. The constructor maps the tagged views into
 * an array, hands them to the base and marks the binding dirty so the first pass runs. mDirtyFlags
 * is shared by the setters and executeBindings under the object lock: bit 0x2 means a full rebind
 * and bit 0x1 a new presenter. The click listener looks up mPresenter only when tapped, so it is
 * installed once on a full rebind and still follows later presenter changes.
 */
package com.jalrarix.rent.databinding;

public class ActivityAlicertificationBindingImpl extends ActivityAlicertificationBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalrarix.rent.R.id.ed_cetification_name, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ed_cetification_id, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_cetification, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_cetification, 4);
    }

    public ActivityAlicertificationBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // There are five slots: the root at 0 and the four views whose ids are listed above at 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAlicertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[1], (android.widget.EditText) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[4]);
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings only tests 0x2, so the
            // listener is not reinstalled. The listener already in place reads the new presenter
            // on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs while
            // views are being updated leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCetification.setOnClickListener(v -> { if (mPresenter != null) mPresenter.aliCetification(v); });
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
