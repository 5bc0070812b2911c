/*
 * Binds a sent text-message row. The message's content goes to a text view through loadEmojiText,
 * the message and event handler go to three included sub-bindings, and a long press on the text
 * goes to the handler. Each setter flags a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears the bits and redoes only the branches they select.
 * The long-click listener is attached only by the full rebind that the constructor starts with
 * invalidateAll.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

public class AdapterSendTxtBindingImpl extends AdapterSendTxtBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0 includes the date layout in slot 4, and the view at 1
        // includes the avatar and send-operation layouts in slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {4},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar", "view_msgitem_send_oper"},
            new int[] {5, 6},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar,
                com.lanberen.nimuilibrary.R.layout.view_msgitem_send_oper});
        sViewsWithIds = new android.util.SparseIntArray();
        // bubble has no binding expression, so it is found by id and placed in slot 7.
        sViewsWithIds.put(R.id.bubble, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding mboundView11;
    @NonNull
    private final com.lanberen.nimlibrary.ui.view.AutoLinkNewSimpleDraweeSpanTextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Built in the constructor with this binding as its listener and 1 as the source id.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback25;

    public AdapterSendTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterSendTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each watched include; the bubble handed to the superclass is
        // the by-id view in slot 7.
        super(bindingComponent, root, 2
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[5]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            );
        setContainedBinding(this.auroraIvMsgitemAvatar);
        setContainedBinding(this.auroraTvMsgitemDate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (com.lanberen.nimlibrary.ui.view.AutoLinkNewSimpleDraweeSpanTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
        // Starts with a full rebind so the first pass attaches the long-click listener and loads
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        auroraTvMsgitemDate.invalidateAll();
        auroraIvMsgitemAvatar.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        if (auroraIvMsgitemAvatar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    /**
     * For example, after only this call the flags are 0x8. The next pass pushes the message (0x8 &
     * 0x18 is nonzero) and reloads the text (0x8 & 0x1c is nonzero), but skips the handler branch.
     */
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuroraTvMsgitemDate((com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) object, fieldId);
            case 1 :
                return onChangeAuroraIvMsgitemAvatar((com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDate(com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuroraIvMsgitemAvatar(com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setter that runs mid-pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imMessageContent = null;
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        // The content is read when the handler, the message or a full rebind is dirty, because
        // loadEmojiText takes both values. A null message leaves the content null, and that null
        // is still passed on.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (imMessage != null) {
                    // read imMessage.content
                    imMessageContent = imMessage.getContent();
                }
        }
        // 0x14 is the eventImpl bit or the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {

            this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
            this.mboundView11.setEventImpl(eventImpl);
        }
        // 0x18 is the imMessage bit or the full-rebind bit.
        if ((dirtyFlags & 0x18L) != 0) {

            this.auroraIvMsgitemAvatar.setImMessage(imMessage);
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            this.mboundView11.setImMessage(imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.changeReadedVisibility(this.mboundView3, imMessage);
        }
        // The long-click listener depends on no variable, so only a full rebind attaches it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnLongClickListener(mCallback25);
        }
        // For example, after setEventImpl alone the flags are 0x4, and 0x4 & 0x1c is nonzero, so
        // the text is reloaded with the new handler and the current content.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.lanberen.nimlibrary.binding.BindingAdapters.loadEmojiText(this.mboundView2, imMessageContent, eventImpl);
        }
        // The included bindings run after the values above are pushed, so they bind with this
        // pass's data.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(mboundView11);
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        // Each field is read once into a local, so the check and the call use the same handler.
        // Returning false when no handler is set reports the long press as not consumed.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
            // eventImpl.onLongClick
            return eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        else {
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auroraTvMsgitemDate
        flag 1 (0x2L): auroraIvMsgitemAvatar
        flag 2 (0x4L): eventImpl
        flag 3 (0x8L): imMessage
        flag 4 (0x10L): null
    flag mapping end*/
}
