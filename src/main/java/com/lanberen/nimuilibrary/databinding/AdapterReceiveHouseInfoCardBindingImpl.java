/*
 * Concrete binding for the received house-info card row. A static table assigns each bound view
 * and include a slot in a 12-entry array; the constructor fills the array, registers the three
 * included bindings and creates three listeners. Setters record a bit in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears the bits under a lock, pushes the variables into
 * the includes, attaches listeners on the first pass, and runs the includes' own bindings. Taps on
 * the bubble and on tvGrant come back through source ids 1–3 and are forwarded to EventImpl
 * together with the current IMMessage, but only when an EventImpl is set.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.BR;

public class AdapterReceiveHouseInfoCardBindingImpl extends AdapterReceiveHouseInfoCardBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots in total. Slot 0 (root) holds the date include in slot 4. Slot 1
        // holds the avatar include in slot 5 and the send-oper include in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {4},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar", "view_msgitem_send_oper"},
            new int[] {5, 6},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar,
                com.lanberen.nimuilibrary.R.layout.view_msgitem_send_oper});
        // Views that only need an id lookup and have no expressions take fixed slots 7 to 11,
        // which match the casts used in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.title, 7);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.pic, 8);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.tv_content, 9);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.tv, 10);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.divider, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding mboundView11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback11;

    public AdapterReceiveHouseInfoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 12-entry array using the two
        // static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveHouseInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves local field ids 0 and 1, which onFieldChange maps to the date and
        // avatar includes. The bubble sits in slot 2 and tvGrant in slot 3.
        super(bindingComponent, root, 2
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[5]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.auroraIvMsgitemAvatar);
        setContainedBinding(this.auroraTvMsgitemDate);
        // Clears the tag that the layout used for slot mapping, so the tag is free again after
        // mapping is done.
        this.bubble.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The send-oper include has no public field and no local field id, so changes inside it
        // never mark this binding dirty.
        this.mboundView11 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.tvGrant.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 2);
        // This schedules the first full pass, which is where the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 is part of both masks used in
                // executeBindings (0x14 & 0x10 and 0x18 & 0x10 are both nonzero), so this one bit
                // triggers every block.
                mDirtyFlags = 0x10L;
        }
        auroraTvMsgitemDate.invalidateAll();
        auroraIvMsgitemAvatar.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its three includes still has work to do before the
     * next pass.
     */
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
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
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
            // Bit 0x4 matches mask 0x14 but not 0x18 (0x4 & 0x18 = 0), so the next pass pushes
            // only the EventImpl into the includes.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's eventImpl property about the change; requestRebind
        // then schedules the view update.
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18, so the next pass pushes only the message into the
            // three includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to each include so that LiveData expressions inside
        // them follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0 and 1 come from the local field count of 2 passed to the super constructor.
        // Any other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeAuroraTvMsgitemDate((com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) object, fieldId);
            case 1 :
                return onChangeAuroraIvMsgitemAvatar((com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDate(ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; a change to a single
        // property of it returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuroraIvMsgitemAvatar(ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass sees one consistent pair of
        // values.
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        if ((dirtyFlags & 0x14L) != 0) {

            this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
            this.mboundView11.setEventImpl(eventImpl);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.auroraIvMsgitemAvatar.setImMessage(imMessage);
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            this.mboundView11.setImMessage(imMessage);
        }
        // Listener objects never change after construction, so they are attached only on a full
        // pass (bit 0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubble.setOnClickListener(mCallback10);
            this.bubble.setOnLongClickListener(mCallback11);
            this.tvGrant.setOnClickListener(mCallback12);
        }
        // The includes run their own bindings after they have received the new variables from the
        // blocks above.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(mboundView11);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;



        // Source id 2 is the long click and is handled separately. With no EventImpl set, a tap
        // does nothing.
        switch(sourceId) {
            case 1: {
                // eventImpl != null
                eventImplJavaLangObjectNull = (eventImpl) != (null);
                if (eventImplJavaLangObjectNull) {




                    eventImpl.bCheckHouseInfo(callbackArg_0, imMessage);
                }
                break;
            }
            case 3: {
                // eventImpl != null
                eventImplJavaLangObjectNull = (eventImpl) != (null);
                if (eventImplJavaLangObjectNull) {




                    eventImpl.clickAgreeGrantPhone(callbackArg_0, imMessage);
                }
                break;
            }
        }
    }
    /**
     * Returns false when no EventImpl is set, so the long click is not consumed and normal
     * handling continues.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;
        // eventImpl.onLongClick(callbackArg_0, imMessage)
        boolean eventImplOnLongClickCallbackArg_0Ba = false;



        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {




            eventImplOnLongClickCallbackArg_0Ba = eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        return eventImplOnLongClickCallbackArg_0Ba;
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
