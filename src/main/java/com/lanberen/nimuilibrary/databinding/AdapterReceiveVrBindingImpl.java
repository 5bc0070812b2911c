/*
 * Binds a received message row built from adapter_receive_vr: a date include at the root, avatar
 * and display-name includes in a RelativeLayout, a house include in a LinearLayout, plus a
 * LinearLayout and TextView filled by the BindingAdapters user-info loaders. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock and forwards only the changed values to the four includes and two
 * views. Avatar, date and display name are the observed local fields, while the house include is
 * only contained and fed from here. A long click on the house container hands the view and current
 * message to eventImpl.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;
import com.lanberen.nimuilibrary.generated.callback.OnLongClickListener;

public class AdapterReceiveVrBindingImpl extends AdapterReceiveVrBinding implements OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, views 0 to 4 and includes 5 to 8; slot 0, the root, holds the date include
        // at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {5},
            new int[] {R.layout.view_msgitem_date});
        // Slot 1 holds avatar at slot 6 and display name at slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar", "view_msgitem_display_name"},
            new int[] {6, 7},
            new int[] {R.layout.view_msgitem_avatar,
                R.layout.view_msgitem_display_name});
        // Slot 2, the LinearLayout that later gets the long-click listener, holds the house
        // include at slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"view_msgitem_house"},
            new int[] {8},
            new int[] {R.layout.view_msgitem_house});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * House include from slot 8; it has no local field id, so onFieldChange never receives its
     * changes.
     */
    @Nullable
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemHouseBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback62;

    public AdapterReceiveVrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all nine slots in one walk of root; the size here and in sIncludes
        // must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveVrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count stays 3 because only avatar, date and display name are observed; slots 6, 5, 7
        // follow the superclass parameter order.
        super(bindingComponent, root, 3
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[6]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[5]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[7]
            );
        setContainedBinding(this.auroraIvMsgitemAvatar);
        setContainedBinding(this.auroraTvMsgitemDate);
        setContainedBinding(this.auroraTvMsgitemDisplayName);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemHouseBinding) bindings[8];
        // Makes the house include rebind through this binding, like the other three.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x20 is kept; each mask in executeBindings includes it,
                // so the next pass sets every variable and the listener.
                mDirtyFlags = 0x20L;
        }
        auroraTvMsgitemDate.invalidateAll();
        auroraIvMsgitemAvatar.invalidateAll();
        auroraTvMsgitemDisplayName.invalidateAll();
        // The house include keeps its own dirty flags, so it is invalidated along with the other
        // three.
        mboundView21.invalidateAll();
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
        if (auroraTvMsgitemDisplayName.hasPendingBindings()) {
            return true;
        }
        // Pending work in the house include counts too, so the row is not reported as settled
        // while the include still needs a pass.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same two variables as the text row; unknown ids return false and a wrongly typed value
        // fails the cast.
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
            // 0x8 is the eventImpl bit, read by the avatar and house includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // 0x10 is the imMessage bit; it refreshes all four includes and both user-info views
            // on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDisplayName.setLifecycleOwner(lifecycleOwner);
        // The owner reaches all four includes, the house one included.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // A whole-object change in the date include sets 0x1 and returns true so the base class
        // schedules a rebind.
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
            // Copy and clear under the lock so bits set by a setter during this pass survive for
            // the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals give the pass one consistent pair of values.
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        // 0x28 means eventImpl changed or full rebind. Example: after setEventImpl alone the flags
        // are 0x8, so only this guarded block runs, and each include still executes its own
        // bindings below.
        if ((dirtyFlags & 0x28L) != 0) {
            this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
            this.mboundView21.setEventImpl(eventImpl);
        }
        // 0x30 means imMessage changed or full rebind; a null message is forwarded as is.
        if ((dirtyFlags & 0x30L) != 0) {
            this.auroraIvMsgitemAvatar.setImMessage(imMessage);
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            this.auroraTvMsgitemDisplayName.setImMessage(imMessage);
            this.mboundView21.setImMessage(imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListShowUserInfo(this.mboundView3, imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListUserInfoValue(this.mboundView4, imMessage);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener goes on the house container, and only during a full rebind.
            this.mboundView2.setOnLongClickListener(mCallback62);
        }
        // Includes run after receiving this pass's values, with the house include last.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(auroraTvMsgitemDisplayName);
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;
        // Stays false, leaving the long click unconsumed, when eventImpl is null.
        boolean callbackResult = false;

        eventImplJavaLangObjectNull = (eventImpl != null);
        if (eventImplJavaLangObjectNull) {

            // eventImpl decides the result; imMessage may be null.
            callbackResult = eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        return callbackResult;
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
