/*
 * Binds the send-status indicator of a message item: an image and a progress bar inside a
 * container, driven by a message's status value, with a click on the image asking an event handler
 * to resend that message. Setters store the handler or message, mark a dirty bit and request a
 * rebind; executeBindings later reads and clears the bits and pushes the status value to two
 * binding adapters. Click handling goes through one callback object that reads the current handler
 * and message when the click happens.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class ViewMsgitemSendOperBindingImpl extends ViewMsgitemSendOperBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout statusContainer;
    @NonNull
    private final android.widget.ImageView statusImage;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewMsgitemSendOperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is how many views the layout maps; the private constructor reads exactly
        // indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMsgitemSendOperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.statusContainer = (android.widget.RelativeLayout) bindings[0];
        // Tags used to locate views are cleared so the views don't keep them after mapping.
        this.statusContainer.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[1];
        this.statusImage.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones starting value with 0x4, so the first executeBindings both
        // attaches the listener and applies the status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because both masks tested in
                // executeBindings include 0x4.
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
        if (BR.eventImpl == variableId) {
            setEventImpl((com.lanberen.nimlibrary.binding.EventImpl) variable);
        }
        else if (BR.imMessage == variableId) {
            setImMessage((com.netease.nimlib.sdk.msg.model.IMMessage) variable);
        }
        else {
            // Unknown ids are reported back as not set instead of failing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            // Bit 0x1 falls outside both masks in executeBindings, so a new handler triggers no
            // view update and is only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask: 0x2 & 0x6 is nonzero, so the status adapters rerun,
            // while 0x2 & 0x4 is zero, so the listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero passed to the superclass
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter called during binding
            // marks a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        int imMessageStatusView = 0;
        com.netease.nimlib.sdk.msg.constant.MsgStatusEnum imMessageStatus = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (imMessage != null) {
                    // read imMessage.status
                    imMessageStatus = imMessage.getStatus();
                }


                // If the message or its status is null, the adapters receive 0.
                if (imMessageStatus != null) {
                    // read imMessage.status.value
                    imMessageStatusView = imMessageStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only on a full invalidation because mCallback1 never changes.
            this.statusImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanberen.nimlibrary.binding.BindingAdapters.changeConversationListImageStatue(this.statusImage, imMessageStatusView);
            com.lanberen.nimlibrary.binding.BindingAdapters.changeConversationListProgressStatue(this.progressBar, imMessageStatusView);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        boolean eventImplJavaLangObjectNull = false;
        boolean imMessageJavaLangObjectNull = false;



        eventImplJavaLangObjectNull = (eventImpl) != (null);
        imMessageJavaLangObjectNull = (imMessage) != (null);
        // The source id is not checked, since only one callback exists. Local copies keep a
        // concurrent setter from nulling a value between this check and the call.
        if ((eventImplJavaLangObjectNull) && (imMessageJavaLangObjectNull)) {

            eventImpl.resendIMMessage(callbackArg_0, imMessage.getUuid());
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventImpl
        flag 1 (0x2L): imMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
