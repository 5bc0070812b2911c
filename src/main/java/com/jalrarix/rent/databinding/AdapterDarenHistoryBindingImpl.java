/*
 * Binds one daren history row: presenter and response arrive through setters or setVariable, each
 * setting a dirty bit and requesting a rebind. executeBindings takes and clears the flags, reads
 * two strings from the response and hands the response to two adapters for the status and edit
 * views. A single click listener on the root is attached after full invalidation and forwards
 * every click, with the current response, to the presenter's edit action.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterDarenHistoryBindingImpl extends AdapterDarenHistoryBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback109;

    public AdapterDarenHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped views: index 0 is the root and 1 to 4 are the public text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterDarenHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indexes 1 to 4 fill textView to textView4 in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // The first pass fills all views and attaches the root listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both tested masks, 0x6 and 0x4, include this bit, so a full invalidation runs
                // every step.
                mDirtyFlags = 0x4L;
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
        // Ids 35 and 38 are the only ones accepted; others return false.
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (38 == variableId) {
            setResponse((com.jalrarix.rent.beans.DarenHistoryResponse) variable);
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
            // Not in any tested mask: a presenter change does not redraw, it is only read when the
            // row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setResponse(@Nullable com.jalrarix.rent.beans.DarenHistoryResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
            // Bit 0x2 reruns every text and adapter step in the 0x6 block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock so concurrent setter bits survive into the next
            // pass.
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        java.lang.String responseCreated_at = null;
        com.jalrarix.rent.beans.DarenHistoryResponse response = mResponse;
        java.lang.String responseBlock_name = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null response leaves both strings null, which the text adapters then bind.
                if (response != null) {
                    // read response.created_at
                    responseCreated_at = response.getCreated_at();
                    // read response.block_name
                    responseBlock_name = response.getBlock_name();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // These adapters get the whole response, possibly null, and decide the text
            // themselves.
            com.jalrarix.rent.binding.BindingAdapters.readHistoryEdit(this.textView4, response);
            com.jalrarix.rent.binding.BindingAdapters.readHistoryStatue(this.textView, response);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, responseBlock_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, responseCreated_at);
        }
        // Attaches the root listener only after invalidateAll, not on each response change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback109);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // response
        com.jalrarix.rent.beans.DarenHistoryResponse response = mResponse;



        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // No sourceId switch: the only listener is the root's, so every click here comes from the
        // row; it is dropped when no presenter is set, while a null response is passed through.
        if (presenterJavaLangObjectNull) {




            presenter.clickBlockPublishedBlockEdit(callbackArg_0, response);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): response
        flag 2 (0x4L): null
    flag mapping end*/
}
