/*
 * Shows how long ago a message was sent, in the single TextView that is the layout root.
 * setImMessage stores the message, sets bit 0x1 under the lock and asks for a rebind.
 * executeBindings takes and clears the bits, and if 0x1 or invalidateAll's 0x2 is set, it turns
 * the message time into text with OtherUtils.getFriendlyTimeSpanByNow. The text is measured from
 * the moment of binding and changes only on a later rebind.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class ViewMsgitemDateBindingImpl extends ViewMsgitemDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ViewMsgitemDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewMsgitemDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass with only bit 0x2, so the text is set even if no message is ever
        // bound.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched.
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
        // Returns false because no observable fields are tracked; the constructor passed 0 local
        // fields to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a message set during this pass sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imMessage != null
        boolean imMessageJavaLangObjectNull = false;
        // imMessage.getTime()
        long imMessageGetTime = 0L;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // OtherUtils.getFriendlyTimeSpanByNow(imMessage.getTime())
        java.lang.String otherUtilsGetFriendlyTimeSpanByNowImMessageGetTime = null;

        // 0x3 joins the message bit 0x1 and the invalidation bit 0x2; either one recomputes the
        // text, for example flags 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

            imMessageJavaLangObjectNull = (imMessage) != (null);
            if (imMessageJavaLangObjectNull) {


                imMessageGetTime = imMessage.getTime();
            }
            // a missing message is shown as time 0
            otherUtilsGetFriendlyTimeSpanByNowImMessageGetTime = com.lanberen.nimlibrary.util.OtherUtils.getFriendlyTimeSpanByNow(imMessageGetTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, otherUtilsGetFriendlyTimeSpanByNowImMessageGetTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
