/*
 * Binds a received guide-contact-card row. An IMMessage and an EventImpl are pushed into the row's
 * user-info views and into three included layouts: date, avatar and display name. Setters set bits
 * in mDirtyFlags and request a rebind. executeBindings clears those bits under the lock, refreshes
 * only the affected parts and then flushes the includes. Two text views get click listeners, and
 * _internalCallbackOnClick sends each click to the current EventImpl according to its source id.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

public class AdapterReceiveGuideContactCardBindingImpl extends AdapterReceiveGuideContactCardBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. Slots 0 to 5 hold the row's tagged views, 6 to 8 the included date,
        // avatar and display-name bindings, and 9 a view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {6},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar", "view_msgitem_display_name"},
            new int[] {7, 8},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar,
                com.lanberen.nimuilibrary.R.layout.view_msgitem_display_name});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_guide_contact_desp is found by id into slot 9. It gets no setTag(null) and is never
        // updated in executeBindings.
        sViewsWithIds.put(R.id.tv_guide_contact_desp, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mCallback49 carries source id 2 and is set on tvCallMe. mCallback48 carries source id 1 and
     * is set on tvMakeCall.
     */
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback48;
    /**
     * Bits: 0x1, 0x2 and 0x4 mean the date, display-name or avatar include changed, 0x8 is
     * eventImpl, 0x10 is imMessage and 0x20 is a full rebind. It starts with every bit set until
     * invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1L;
    public AdapterReceiveGuideContactCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveGuideContactCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed includes. Slot 3 becomes tvCallMe, slot 9 the description view
        // and slot 2 tvMakeCall.
        super(bindingComponent, root, 3
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[7]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[6]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the includes as contained bindings so their changes reach onFieldChange.
        setContainedBinding(this.auroraIvMsgitemAvatar);
        setContainedBinding(this.auroraTvMsgitemDate);
        setContainedBinding(this.auroraTvMsgitemDisplayName);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCallMe.setTag(null);
        this.tvMakeCall.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches both masks, 0x28 and 0x30, as well as the listener block, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        auroraTvMsgitemDate.invalidateAll();
        auroraIvMsgitemAvatar.invalidateAll();
        auroraTvMsgitemDisplayName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This row has dirty bits, or an include still has work of its own to flush.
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
        if (auroraTvMsgitemDisplayName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A variable of the wrong type fails the cast with a
        // ClassCastException.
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
        // The field is written before the bit is set, so the scheduled pass sees the new handler.
        this.mEventImpl = EventImpl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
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
        // Local ids are 0 for date, 1 for display name and 2 for avatar. Other ids are ignored.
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
        // Only a whole-object change marks the include dirty. Single-property notifications return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDisplayName(com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding AuroraTvMsgitemDisplayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuroraIvMsgitemAvatar(com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs mid-pass sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        // Example: after only setEventImpl the flags are 0x8. Since 0x8 & 0x28 is non-zero, the
        // avatar receives the new handler. Since 0x8 & 0x30 is zero, the message views are left
        // untouched.
        if ((dirtyFlags & 0x28L) != 0) {

                auroraIvMsgitemAvatar.setEventImpl(eventImpl);
        }
        // The message is passed on as is, null included, to the three includes and to both
        // user-info adapters.
        if ((dirtyFlags & 0x30L) != 0) {

                auroraIvMsgitemAvatar.setImMessage(imMessage);
                auroraTvMsgitemDate.setImMessage(imMessage);
                auroraTvMsgitemDisplayName.setImMessage(imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListShowUserInfo(this.mboundView4, imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListUserInfoValue(this.mboundView5, imMessage);
        }
        // Listeners are attached only on a full rebind. A later handler change needs no
        // re-attachment, because the callbacks read mEventImpl when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvCallMe.setOnClickListener(mCallback49);
            this.tvMakeCall.setOnClickListener(mCallback48);
        }
        // Flushes the includes now, after their inputs were set above.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(auroraTvMsgitemDisplayName);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id selects the button: 2 is tvCallMe and 1 is tvMakeCall. Any other id, or a
        // null handler, makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // eventImpl
                com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
                // imMessage
                com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
                // eventImpl != null
                boolean eventImplJavaLangObjectNull = (eventImpl) != (null);
                if (eventImplJavaLangObjectNull) {
                    eventImpl.guideContactCallMe(callbackArg_0, imMessage);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // eventImpl
                com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
                // imMessage
                com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
                // eventImpl != null
                boolean eventImplJavaLangObjectNull = (eventImpl) != (null);
                if (eventImplJavaLangObjectNull) {
                    eventImpl.guideContactMakeCall(callbackArg_0, imMessage);
                }
                break;
            }
        }
    }
}
