/*
 * Puts a sender's chat name in the TextView that is the layout root by passing the message's
 * from-account to BindingAdapters.loadChatName. Setting the message sets dirty bit 0x1 and
 * requests a rebind, while the first pass comes from invalidateAll's bit 0x2. executeBindings
 * reads and resets the bits under the object's lock and calls the adapter when either bit is set.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class ViewMsgitemDisplayNameBindingImpl extends ViewMsgitemDisplayNameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ViewMsgitemDisplayNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, for the root TextView, with no included layouts and no extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewMsgitemDisplayNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so hasPendingBindings stays true only until
                // the first pass runs.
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
        if (BR.imMessage == variableId) {
            setImMessage((com.netease.nimlib.sdk.msg.model.IMMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imMessage);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // imMessage.getFromAccount()
        java.lang.String imMessageGetFromAccount = null;
        // imMessage != null
        boolean imMessageJavaLangObjectNull = false;

        // For example, flags 0x2 on the first pass give 0x2 & 0x3 = 2, so the adapter runs even
        // when no message was set.
        if ((dirtyFlags & 0x3L) != 0) {

            imMessageJavaLangObjectNull = (imMessage) != (null);
            if (imMessageJavaLangObjectNull) {


                imMessageGetFromAccount = imMessage.getFromAccount();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With no message, the adapter gets a null account.
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatName(this.mboundView0, imMessageGetFromAccount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
