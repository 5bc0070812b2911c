/*
 * Connects a received house-card row to its message and event handler. Setting either value marks
 * a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under
 * the lock and passes the values down to the four included bindings (date, avatar, display name,
 * house) according to the bits set. It attaches the bubble's click listeners on a full pass.
 * Clicks on the bubble reach the two callback objects, which call back into this class. Those
 * callbacks read the current fields at click time, so a later setImMessage takes effect without
 * attaching the listeners again.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

/**
 * Fills the includes; a click on the card opens the house and a long click offers the message menu.
 */
public class AdapterReceiveHousecardBindingImpl extends AdapterReceiveHousecardBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the includes under slot 0 (the root) fill slots 2, 3 and 4, and the
        // include under slot 1 (the bubble) fills slot 5, which is why the constructor casts
        // bindings[2] to bindings[5] to binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"view_msgitem_date", "view_msgitem_avatar", "view_msgitem_display_name"},
            new int[] {2, 3, 4},
            new int[] {R.layout.view_msgitem_date, R.layout.view_msgitem_avatar, R.layout.view_msgitem_display_name});
        sIncludes.setIncludes(1,
            new String[] {"view_msgitem_house"},
            new int[] {5},
            new int[] {R.layout.view_msgitem_house});
        // No slot here is filled by an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding mboundView2;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding mboundView3;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding mboundView4;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemHouseBinding mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnLongClickListener mCallback2;

    public AdapterReceiveHousecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array from the inflated root using the include table
        // above, and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveHousecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the bubble, goes to the base class, which exposes it publicly; a local field
        // count of 0 means no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag read while mapping is cleared, and setRootTag later stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[2];
        // Linking each include to this binding routes the include's rebind requests through the
        // parent.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.bubble.setTag(null);
        this.mboundView5 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemHouseBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 2);
        // Called last, so every field, including both callbacks, exists before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: it drops the initial all-ones value and any leftover
                // bits and keeps only 0x4, the full-pass bit. Since 0x5 and 0x6 both contain 0x4,
                // the next executeBindings pushes both values and attaches the listeners, e.g. 0x4
                // & 0x5 = 0x4 != 0.
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated too, because its own dirty flags decide whether it redraws
        // when executeBindingsOn runs.
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The row is pending if this binding or any include has unapplied changes; the
            // includes are checked after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false so the caller can tell the variable
        // is not part of this layout, and a value of the wrong type fails the cast with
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

    @Override
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            // The OR keeps other pending bits; setting both values before a pass leaves 0x3, and a
            // single executeBindings handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so a setter that runs during
            // binding marks a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // 0x5 is the eventImpl bit or the full-pass bit, and only the avatar and house includes
        // take the handler. Example: after setImMessage alone the flags are 0x2, and 0x2 & 0x5 =
        // 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setEventImpl(eventImpl);
            this.mboundView5.setEventImpl(eventImpl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All four includes show the message; 0x6 covers setImMessage and a full pass.
            this.mboundView2.setImMessage(imMessage);
            this.mboundView3.setImMessage(imMessage);
            this.mboundView4.setImMessage(imMessage);
            this.mboundView5.setImMessage(imMessage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners do not depend on either value, so they are attached only on a full
            // pass; they read the fields when clicked.
            this.bubble.setOnClickListener(mCallback1);
            this.bubble.setOnLongClickListener(mCallback2);
        }
        // Runs each include's pending bindings in this same pass, so the values handed down above
        // are applied now.
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView5);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // With no handler it returns false so the long click is not consumed; the message may be
        // null and is passed as it is.
        if (eventImpl != null) {
            return eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        return false;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        if (eventImpl != null) {
            // Nothing happens on a click while no handler is set; the message is passed even if
            // null.
            eventImpl.openHouseCard(callbackArg_0, imMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventImpl
        flag 1 (0x2L): imMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
