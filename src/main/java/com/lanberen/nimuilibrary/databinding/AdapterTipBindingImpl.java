/*
 * Binds an IMMessage to a tip row whose root LinearLayout holds an included date sub-binding and a
 * tip TextView. setImMessage stores the message, sets a dirty bit and asks for a rebind.
 * executeBindings then takes the bits under the lock, passes the message to the date sub-binding,
 * fills the tip text through BindingAdapters.loadChatListTipContent, and runs the sub-binding's
 * own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are also passed on to
 * the date sub-binding, so the two stay in step.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterTipBindingImpl extends AdapterTipBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the root LinearLayout, and it includes view_msgitem_date,
        // whose binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {2},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        // There are no id-only views; the tip TextView is reached by its binding slot 1.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public AdapterTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 3-element array laid out as 0 root, 1 tip
        // TextView, 2 date binding; the private constructor casts by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the date sub-binding is observed as local field 0, the
        // only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the date binding as contained in this one, so its changes are reported back
        // through onFieldChange.
        setContainedBinding(this.auroraTvMsgitemDate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags on captured views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the message even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with the full-rebind bit 0x4; because 0x4 is
                // inside the 0x6 mask, the message is re-applied on the next pass.
                mDirtyFlags = 0x4L;
        }
        auroraTvMsgitemDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts as well, so a pending change only in the date view still
        // reports true.
        if (auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.imMessage is accepted; any other id returns false, and a value that is not an
        // IMMessage fails the cast.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuroraTvMsgitemDate((com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDate(com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false and
        // leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset in one synchronized step, so a setter that runs during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        // Example: after setImMessage alone the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
        // views update; a date-view change alone gives 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListTipContent(this.tvTip, imMessage);
        }
        // This runs after the message has been handed over, so the date view binds the new message
        // in the same pass.
        executeBindingsOn(auroraTvMsgitemDate);
    }
    // pending-change bits: 0x1 included date view, 0x2 imMessage, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
