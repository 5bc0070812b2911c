/*
 * Binds an IMMessage and an EventImpl handler to a received-sticker row. The message drives the
 * sticker image and a user-info container with its text, and is also forwarded to the included
 * avatar, date and display-name bindings. The handler goes to the avatar binding and answers long
 * presses on the RelativeLayout. Setters set bits in mDirtyFlags and request a rebind;
 * executeBindings copies and clears the bits, applies only the groups whose masks match, and then
 * runs the three included bindings. Whole-object changes in those included bindings arrive through
 * onFieldChange as local fields 0 to 2.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterReceiveStickerBindingImpl extends AdapterReceiveStickerBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the RelativeLayout, 2 the sticker view, 3 and 4 the
        // user-info container and its text, and 5 the date include inside the root. Slots 6 and 7
        // are the avatar and display-name includes inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {5},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar", "view_msgitem_display_name"},
            new int[] {6, 7},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar,
                com.lanberen.nimuilibrary.R.layout.view_msgitem_display_name});
        // No view is registered by id alone; every slot comes from the layout's own bound views or
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback24;

    public AdapterReceiveStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, one per included binding, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[5]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[7]
            );
        setContainedBinding(this.auroraIvMsgitemAvatar);
        this.auroraIvMsgitemSticker.setTag(null);
        setContainedBinding(this.auroraTvMsgitemDate);
        setContainedBinding(this.auroraTvMsgitemDisplayName);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
        // Runs after the long-click callback (source id 1) exists, so the first pass can attach
        // it. It also replaces the all-ones start value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It lies in every mask used in executeBindings
                // (0x28, 0x30 and 0x20), so the first pass applies every group.
                mDirtyFlags = 0x20L;
        }
        // Each included binding is refreshed too, so it rebinds its own views even when its inputs
        // have not changed.
        auroraTvMsgitemDate.invalidateAll();
        auroraIvMsgitemAvatar.invalidateAll();
        auroraTvMsgitemDisplayName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // runs all three.
        if (auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        if (auroraIvMsgitemAvatar.hasPendingBindings()) {
            return true;
        }
        if (auroraTvMsgitemDisplayName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing.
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
            // Bit 0x8 marks the handler as changed; executeBindings tests it through the mask
            // 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // Bit 0x10 marks the message as changed; executeBindings tests it through the mask
            // 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDisplayName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the date binding, 1 the display name and 2 the avatar, mapping to
        // dirty bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeAuroraTvMsgitemDate((com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) object, fieldId);
            case 1 :
                return onChangeAuroraTvMsgitemDisplayName((com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) object, fieldId);
            case 2 :
                return onChangeAuroraIvMsgitemAvatar((com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDate(com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit. Bits 0x1 to 0x4 are in none of the
        // masks in executeBindings, so they only make hasPendingBindings report true and cause
        // another pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDisplayName(com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding AuroraTvMsgitemDisplayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuroraIvMsgitemAvatar(com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during the pass sets a
            // new bit and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one value for the whole pass, even if a setter replaces a field
        // meanwhile.
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // Mask 0x28 is the handler bit 0x8 or the full-refresh bit 0x20. After setEventImpl alone
        // the flags are 0x8: 0x8 & 0x28 is nonzero but 0x8 & 0x30 is zero, so only the avatar's
        // handler is updated.
        if ((dirtyFlags & 0x28L) != 0) {
            this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
        }
        // Mask 0x30 is the message bit 0x10 or 0x20. A new message refreshes the sticker, the
        // user-info container and its text, and all three included bindings together.
        if ((dirtyFlags & 0x30L) != 0) {
            this.auroraIvMsgitemAvatar.setImMessage(imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListSticker(this.auroraIvMsgitemSticker, imMessage);
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            this.auroraTvMsgitemDisplayName.setImMessage(imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListShowUserInfo(this.mboundView3, imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListUserInfoValue(this.mboundView4, imMessage);
        }
        // The listener is attached only on a full refresh, since it reads the current fields when
        // it fires and never needs replacing.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnLongClickListener(mCallback24);
        }
        // The included bindings run after they have received their new values above.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(auroraTvMsgitemDisplayName);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        // The handler and message are read at the moment of the press, so the latest bound values
        // are used; with no handler, the press is reported as not consumed.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {



            // The handler's return value decides whether the long press is consumed.
            return eventImpl.onLongClick(view, imMessage);
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auroraTvMsgitemDate
        flag 1 (0x2L): auroraTvMsgitemDisplayName
        flag 2 (0x4L): auroraIvMsgitemAvatar
        flag 3 (0x8L): eventImpl
        flag 4 (0x10L): imMessage
        flag 5 (0x20L): null
    flag mapping end*/
}
