/*
 * Binds a chat row for a sent virtual-house card. An EventImpl handler and an IMMessage are stored
 * on the binding and pushed into the included date, avatar and house bindings. The bubble and the
 * card's text view are wired to click and long-click callbacks that pass the message back to the
 * handler. Setters and child-change hooks set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the object's lock, updates only the
 * groups whose bits are set, and runs the children's pending bindings. The constructor's call to
 * invalidateAll is what gets the listeners attached on the first pass.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanberen.nimuilibrary.BR;

public class AdapterSendVirtualhousecardBindingImpl extends AdapterSendVirtualhousecardBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: views 0 to 3 of this layout plus the three included layouts. The
        // includes land in slot 4 (date, inside view 0), slot 5 (avatar, inside view 1) and slot 6
        // (house, inside view 2). mapBindings below uses the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {4},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar"},
            new int[] {5},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar});
        sIncludes.setIncludes(2, 
            new String[] {"view_msgitem_house"},
            new int[] {6},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_house});
        // Null because no view in this layout is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemHouseBinding mboundView2;

    /**
     * Bit set of pending work, decoded in the flag mapping at the end of the class. It starts as
     * all ones, but the constructor's invalidateAll replaces it with 0x10 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterSendVirtualhousecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the seven-slot array that the private
        // constructor casts into typed views and child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterSendVirtualhousecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the date and avatar child bindings, which
        // onFieldChange handles as ids 0 and 1. Slot 2 is the bubble and slot 3 is the card's text
        // view.
        super(bindingComponent, root, 2
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[5]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Marking the included bindings as contained routes a rebind requested by a child through
        // this binding.
        setContainedBinding(this.auroraIvMsgitemAvatar);
        setContainedBinding(this.auroraTvMsgitemDate);
        // Clears the tags that mapBindings used to locate these views. The root gets its own tag
        // from setRootTag, so a later bind on the same view finds this binding.
        this.bubble.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemHouseBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.tvSendVirtualhousecard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and pushes
        // the initial, possibly null, variables to the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x10 alone already satisfies every mask in
                // executeBindings: 0x10 & 0x14, 0x10 & 0x18 and 0x10 & 0x10 are all non-zero.
                mDirtyFlags = 0x10L;
        }
        auroraTvMsgitemDate.invalidateAll();
        auroraIvMsgitemAvatar.invalidateAll();
        mboundView2.invalidateAll();
        // The children are invalidated before the rebind is scheduled, so their own flags are
        // already set when that pass runs them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The object's own flags are read under the same lock the setters use. The children
            // are then asked in turn, and the first one with pending work ends the search.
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
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than eventImpl and imMessage, so the caller can tell this
        // layout does not declare it. A wrong type for a known id throws ClassCastException from
        // the cast.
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
        // Only the dirty bit is guarded by the lock; the field write is not. Null is accepted and
        // reaches the children, and the click callbacks then do nothing.
        this.mEventImpl = EventImpl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        // Same pattern as setEventImpl, but with bit 0x8, which routes the message into all three
        // included bindings.
        this.mImMessage = ImMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any LiveData they observe follows this
        // row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the date binding and 1 is the avatar binding, matching the count of 2
        // passed to the super constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAuroraTvMsgitemDate((com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) object, fieldId);
            case 1 :
                return onChangeAuroraIvMsgitemAvatar((com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDate(com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty; a single-property change
        // returns false. No branch in executeBindings tests 0x1 or 0x2, so these bits make
        // hasPendingBindings true and the next pass only runs the children's executeBindingsOn.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass therefore sets fresh bits for the next pass instead of being lost. The
            // variables are then read once into locals.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        // 0x14 means eventImpl (0x4) or invalidate-all (0x10). For example, after only
        // setImMessage the flags are 0x8: 0x8 & 0x14 = 0 skips this block, while 0x8 & 0x18 = 0x8
        // runs the next one.
        if ((dirtyFlags & 0x14L) != 0) {
            auroraIvMsgitemAvatar.setEventImpl(eventImpl);
            mboundView2.setEventImpl(eventImpl);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            auroraIvMsgitemAvatar.setImMessage(imMessage);
            auroraTvMsgitemDate.setImMessage(imMessage);
            mboundView2.setImMessage(imMessage);
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation, such as the one after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bubble.setOnClickListener(mCallback39);
            this.bubble.setOnLongClickListener(mCallback40);
            this.tvSendVirtualhousecard.setOnClickListener(mCallback41);
        }
        // The children run their own pending bindings after receiving this pass's handler and
        // message.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(mboundView2);
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnLongClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the bubble, which opens the house card, and id 3 is the card's text view.
        // Any other id does nothing, and a null handler makes either click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventImpl
                com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
                // imMessage
                com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
                // eventImpl != null
                boolean eventImplJavaLangObjectNull = false;
                // eventImpl != null
                eventImplJavaLangObjectNull = (eventImpl) != (null);
                if (eventImplJavaLangObjectNull) {
                    eventImpl.openHouseCard(callbackArg_0, imMessage);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // eventImpl
                com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
                // imMessage
                com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
                // eventImpl != null
                boolean eventImplJavaLangObjectNull = false;
                // eventImpl != null
                eventImplJavaLangObjectNull = (eventImpl) != (null);
                if (eventImplJavaLangObjectNull) {
                    eventImpl.clickVirtualHousecard(callbackArg_0, imMessage);
                }
                break;
            }
        }
    }
    /**
     * Only one long-click source exists (id 2, on the bubble), so sourceId is not examined. With
     * no handler the method returns false and the long press is left unconsumed; otherwise the
     * handler's answer is returned.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;
        // result
        boolean result = false;


        // eventImpl != null
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {


            result = eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        return result;
    }
    /* flag mapping
        flag 0 (0x1L): auroraTvMsgitemDate
        flag 1 (0x2L): auroraIvMsgitemAvatar
        flag 2 (0x4L): eventImpl
        flag 3 (0x8L): imMessage
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
