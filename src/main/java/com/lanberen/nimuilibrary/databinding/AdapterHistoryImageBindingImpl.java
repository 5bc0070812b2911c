/*
 * Binds one image row of the message history list, with a time caption, a photo view, and included
 * avatar and display-name layouts. setEventImpl and setImMessage store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values into the views and the includes. The photo's click listener is attached
 * on the full pass that invalidateAll starts, and each click reads whatever handler and message
 * are current at that moment.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

/**
 * Fills the image history row; a click on the image opens the image viewer.
 */
public class AdapterHistoryImageBindingImpl extends AdapterHistoryImageBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root, 1 the time text, 2 the photo, and 3 and 4 the avatar
        // and name includes, both placed directly under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"view_msgitem_avatar", "view_msgitem_display_name"},
            new int[] {3, 4},
            new int[] {R.layout.view_msgitem_avatar, R.layout.view_msgitem_display_name});
        // With no id-only views, mapBindings finds every view through its binding tag or include
        // position.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding mboundView3;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding mboundView4;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AdapterHistoryImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 5-slot array; the private constructor then
        // casts slot by slot, so a slot whose type disagrees with the layout fails here with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterHistoryImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the photo, goes to the base class, which exposes it as auroraIvMsgitemPhoto; the
        // 0 means no observable fields are watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The view's tag is cleared once it has been mapped; the same is done for each bound view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[3];
        // Registers the include as a child binding so it is rebound and given the lifecycle owner
        // together with this row.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.auroraIvMsgitemPhoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback1, because the pass that invalidateAll schedules is
        // the one that attaches mCallback1 to the photo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; the 0x4 bit alone
                // reaches every branch of executeBindings, since 0x4 & 0x5 = 4 and 0x4 & 0x6 = 4.
                mDirtyFlags = 0x4L;
        }
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first; the includes are asked afterwards, outside
        // it.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id changes nothing and returns false.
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

    @Override
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            // Bit 0 feeds only the 0x5 branch, which hands the handler to the avatar include.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // Bit 1 feeds the 0x6 branch: after only this call the flags are 0x2, so 0x2 & 0x5 = 0
            // skips the handler push, while 0x2 & 0x6 = 2 refreshes time, photo and both includes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so anything they observe follows this row's lifecycle.
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter that runs during this pass
            // marks a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setEventImpl(eventImpl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null message passes time 0L to getFriendlyTimeSpanByNow instead of dereferencing
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.lanberen.nimlibrary.util.OtherUtils.getFriendlyTimeSpanByNow(imMessage != null ? imMessage.getTime() : 0L));
            // The loader receives the message itself, which may be null.
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListImageUrl(this.auroraIvMsgitemPhoto, imMessage);
            this.mboundView3.setImMessage(imMessage);
            this.mboundView4.setImMessage(imMessage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.auroraIvMsgitemPhoto.setOnClickListener(mCallback1);
        }
        // Runs the includes' pending bindings after they received new values above, so the whole
        // row settles in one pass.
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.mboundView4);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not read because only callback id 1 exists; the fields are read at click
        // time, not at bind time.
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // With no handler set, the click does nothing.
        if (eventImpl != null) {
            eventImpl.openBigImageViewActivity(callbackArg_0, imMessage);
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
