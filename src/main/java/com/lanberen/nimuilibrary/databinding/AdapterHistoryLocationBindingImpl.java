/*
 * Binds one location row in the message history. It caches the views found in the inflated layout
 * and keeps a bitmask of which variables changed. On the next pass it pushes the message into two
 * included sub-layouts, a relative-time caption, the location title and a click listener. Setters
 * store the value, set a dirty bit and request a rebind; executeBindings reads and clears the mask
 * under the object lock and touches only views whose inputs changed. A click on the location area
 * hands the clicked view and the current message to the event handler, if one is set.
 */
package com.lanberen.nimuilibrary.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

public class AdapterHistoryLocationBindingImpl extends AdapterHistoryLocationBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: indices 0 to 5 are views of this layout, and the layouts included inside
        // views 1 and 2 land in slots 6 and 7, which the constructor reads back as child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"view_msgitem_avatar"}, new int[] {6}, new int[] {R.layout.view_msgitem_avatar});
        sIncludes.setIncludes(2, new String[] {"view_msgitem_display_name"}, new int[] {7}, new int[] {R.layout.view_msgitem_display_name});
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the handler changed, 0x2 the message and 0x4 a full refresh; starting at -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * One listener for the location area; the id 1 given to it is the sourceId that
     * _internalCallbackOnClick receives.
     */
    private final android.view.View.OnClickListener mCallback47;

    public AdapterHistoryLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @Nullable android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterHistoryLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find this view, so the finished view carries
        // no leftover tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[6];
        // Registers the included binding as a child so it shares this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets the texts, the sub-bindings and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh also redraws the included sub-layouts,
        // not only this row's own views.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use; the children are asked only when this
            // binding has nothing pending itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller that sets variables by id can tell this layout
        // does not declare it.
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
            // The handler is read only at click time, so bit 0x1 alone triggers no view work in
            // executeBindings; observers are still notified and a pass is scheduled.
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
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes zero local fields, so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        java.lang.String aDBHISTORYLOCATIONCAPTIONImImMessage = null;

        // 0x6 covers a new message (0x2) or a full refresh (0x4); after only setImMessage the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the caption, title and sub-bindings are redone.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read com.lanberen.nimlibrary.util.OtherUtils.getFriendlyTimeSpanByNow(imMessage.time)
                    aDBHISTORYLOCATIONCAPTIONImImMessage = com.lanberen.nimlibrary.util.OtherUtils.getFriendlyTimeSpanByNow(imMessage != null ? imMessage.getTime() : 0L);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView11.setImMessage(imMessage);
            this.mboundView21.setImMessage(imMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, aDBHISTORYLOCATIONCAPTIONImImMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListLocationTitle(this.mboundView5, imMessage);
        }
        // The listener depends on neither variable, so it is attached only on a full refresh:
        // flags 0x2 give 0x2 & 0x4 = 0 and skip this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback47);
        }
        // The children run after they received the message above, so they render the same message
        // in this frame.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;


        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        eventImplJavaLangObjectNull = (eventImpl) != (null);
        // With no handler set a click does nothing; the message may be null and is passed on as it
        // is.
        if (eventImplJavaLangObjectNull) {




            eventImpl.gotoMapPreview(callbackArg_0, imMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventImpl
        flag 1 (0x2L): imMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
