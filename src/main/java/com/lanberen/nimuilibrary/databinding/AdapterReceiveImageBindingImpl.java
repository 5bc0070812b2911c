/*
 * Concrete binding for the received-image row. It maps the inflated tree into eight slots,
 * registers three included layouts as child bindings, and pushes the message and event handler
 * into the views. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes the flags and resets them to zero under the lock, updates only the views whose bits
 * are set, and then lets each child binding run its own pending work. Clicks and long clicks on
 * the photo come back through the two callback methods, which read the handler and message current
 * at the moment of the event.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.BR;

public class AdapterReceiveImageBindingImpl extends AdapterReceiveImageBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eight slots are: slots 0–4 for the root, the RelativeLayout, the photo, the inner
        // LinearLayout and the TextView, and slots 5–7 for the three includes, matching the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The date include sits directly under the root view (slot 0) and its binding is stored in
        // slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {5},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        // The avatar and display-name includes sit inside the RelativeLayout at slot 1 and are
        // stored in slots 6 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar", "view_msgitem_display_name"},
            new int[] {6, 7},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar,
                com.lanberen.nimuilibrary.R.layout.view_msgitem_display_name});
        // No views are looked up by id alone; every view used here is reached through its slot.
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
    private final android.view.View.OnLongClickListener mCallback14;
    /**
     * Both listeners are built once in the constructor and attached to the photo only on a pass
     * where flag 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public AdapterReceiveImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched child bindings, matching local field ids 0–2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[5]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[7]
            );
        // Registering each include as contained makes its change notifications reach onFieldChange
        // with its local field id.
        setContainedBinding(this.auroraIvMsgitemAvatar);
        // The tags were needed only to find views while mapping, so they are cleared once the
        // views are held in fields.
        this.auroraIvMsgitemPhoto.setTag(null);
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
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback14 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 2);
        // The ids 1 and 2 come back as sourceId; the callback methods ignore them because each one
        // serves a single view.
        mCallback13 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        // Starts with only flag 0x20 set; 0x20 is part of every mask in executeBindings, so the
        // first pass binds all values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already forces every branch in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, so they also rebind fully instead of relying on their
        // own flags.
        auroraTvMsgitemDate.invalidateAll();
        auroraIvMsgitemAvatar.invalidateAll();
        auroraTvMsgitemDisplayName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit here, or any child with pending work, means a rebind is still due.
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
        // Dispatches on the BR id and returns false for an id this layout does not declare, so a
        // caller can detect a variable that did not apply.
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

    /**
     * Sets flag 0x8, which executeBindings passes to the avatar include under mask 0x28. The click
     * callbacks read mEventImpl directly, so they see the new handler even before the rebind runs.
     */
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    /**
     * Sets flag 0x10, which sits in mask 0x30, so every message-dependent view is refreshed
     * together.
     */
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
        // Passed on to each include so their own observed data follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDisplayName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the date, display-name and avatar includes; any other id
        // returns false.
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
    /**
     * Returns true and sets bit 0x1 only for a BR._all notification; for any other field id it
     * returns false and sets no bit.
     */
    private boolean onChangeAuroraTvMsgitemDate(com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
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
       // Taking and clearing the flags under the lock means a setter racing with this pass sets
       // its bit for the next pass, so the change is not lost.
       synchronized(this) {
           dirtyFlags = mDirtyFlags;
           mDirtyFlags = 0;
       }
        // Read once, so every view in this pass uses the same handler and message.
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        // Example: after only setEventImpl the flags are 0x8. 0x8 & 0x28 is nonzero, so the avatar
        // gets the handler, while 0x8 & 0x30 is zero, so the message views are left alone.
        if ((dirtyFlags & 0x28L) != 0) {
            this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.auroraIvMsgitemAvatar.setImMessage(imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListImageUrl(this.auroraIvMsgitemPhoto, imMessage);
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            this.auroraTvMsgitemDisplayName.setImMessage(imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListShowUserInfo(this.mboundView3, imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListUserInfoValue(this.mboundView4, imMessage);
        }
        // Only the initial pass or an invalidateAll pass carries 0x20, so the listeners are set at
        // most once per full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.auroraIvMsgitemPhoto.setOnClickListener(mCallback13);
            this.auroraIvMsgitemPhoto.setOnLongClickListener(mCallback14);
        }
        // The children run after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(auroraTvMsgitemDisplayName);
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        // With no handler the long click is not consumed and false is returned; otherwise the
        // handler's onLongClick result decides.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {


            return eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        // With no handler the click does nothing; otherwise the tapped view and the message
        // current at click time go to openBigImageViewActivity.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {


            eventImpl.openBigImageViewActivity(callbackArg_0, imMessage);
        }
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
