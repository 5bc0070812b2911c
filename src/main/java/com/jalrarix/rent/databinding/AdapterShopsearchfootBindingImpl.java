/*
 * Binds a footer row whose root LinearLayout, when tapped, passes the click to the bound
 * Presenter's goToAddShop. The constructor maps the single root view, creates one click callback
 * with source id 1 and calls invalidateAll, which sets dirty bit 0x2 and schedules
 * executeBindings. setPresenter stores the presenter and sets bit 0x1, but executeBindings reacts
 * only to 0x2, attaching the listener. The presenter is read when the click happens, in
 * _internalCallbackOnClick. mDirtyFlags is state shared between setters and the binding pass, and
 * every access to it is inside synchronized(this).
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterShopsearchfootBindingImpl extends AdapterShopsearchfootBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback97;

    public AdapterShopsearchfootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 means mapBindings collects only the root into bindings[0]; there are no
        // includes and no id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterShopsearchfootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending 0x1 bit is replaced; nothing is lost, because
                // executeBindings never tests 0x1.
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
        // 35 is the presenter variable id; any other id leaves the binding unchanged and returns
        // false.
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
            // Bit 0x1 records the change, but no branch in executeBindings tests it, because the
            // presenter is only read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter running meanwhile
            // sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        // Only bit 0x2 attaches the listener, so it is set after construction or invalidateAll,
        // not on every presenter change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback97);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;

        // The presenter is copied to a local first, so the null check and the call use the same
        // reference; with no presenter the tap does nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {
            Presenter.goToAddShop(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
