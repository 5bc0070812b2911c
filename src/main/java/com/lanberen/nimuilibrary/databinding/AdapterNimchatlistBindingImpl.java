/*
 * Binds one recent-conversation row. A RecentContact fills the avatar, name, identity, time,
 * message preview and status views, and an EventImpl receives the row's click and long-click. Each
 * setter ORs in a dirty bit and requests a rebind. executeBindings later takes those bits and
 * pushes values into the views. The two listeners read the current fields only when an event fires
 * and pass them on to EventImpl.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

public class AdapterNimchatlistBindingImpl extends AdapterNimchatlistBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have a layout id but no bound value get fixed slots 7 to 11 in the bindings
        // array; they are only handed to the base class as public fields.
        sViewsWithIds.put(R.id.layout_adapter_conversationlist_avatar, 7);
        sViewsWithIds.put(R.id.iv_adapter_conversationlist_avatarchange, 8);
        sViewsWithIds.put(R.id.tv_adapter_conversationlist_avatarchange, 9);
        sViewsWithIds.put(R.id.tv_adapter_conversationlist_from, 10);
        sViewsWithIds.put(R.id.tv_adapter_conversationlist_remotestate, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.facebook.drawee.span.SimpleDraweeSpanTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnLongClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback44;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterNimchatlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 6 hold the views that receive values,
        // and slots 7 to 11 hold the id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterNimchatlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // The tags that located the bound views are cleared, and setRootTag then stores this
        // binding on the root view.
        this.ivAdapterConversationlist.setTag(null);
        this.layoutAdapterConversationlist.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.facebook.drawee.span.SimpleDraweeSpanTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAdapterConversationlistName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 2);
        // The ids 2 and 1 come back as sourceId in the callback methods below; each method handles
        // a single listener here, so it ignores the id.
        mCallback44 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings both fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones starting value instead of ORing into it.
                // Bit 0x4 lies inside the 0x5 mask, so on its own it rebinds every value, and it
                // is the only bit that reattaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit (0x1 contact, 0x2 handler, 0x4 full pass) means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recentContact == variableId) {
            setRecentContact((com.netease.nimlib.sdk.msg.model.RecentContact) variable);
        }
        else if (BR.eventImpl == variableId) {
            setEventImpl((com.lanberen.nimlibrary.binding.EventImpl) variable);
        }
        else {
            // Unknown variable ids are rejected with false instead of being cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecentContact(@Nullable com.netease.nimlib.sdk.msg.model.RecentContact RecentContact) {
        this.mRecentContact = RecentContact;
        synchronized(this) {
            // ORing keeps any pending 0x2 or 0x4 bit until the next executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recentContact);
        super.requestRebind();
    }
    @Override
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new handler alone changes no
            // view; the fixed listeners read mEventImpl when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter that runs during
            // binding sets fresh bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recentContactContactIdUtilitiesGetDateTimeForIMListItemView = null;
        java.lang.String recentContactTimeStampJavaLangStringUtilitiesGetDateTimeForIMListItemView = null;
        com.netease.nimlib.sdk.msg.model.RecentContact recentContact = mRecentContact;
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;

        // 0x5 covers a contact change (0x1) and a full pass (0x4). Example: after both setters the
        // flags are 0x3, and 0x3 & 0x5 = 0x1, so the views rebind; 0x3 & 0x4 = 0, so the listeners
        // stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                long recentContactTimeStamp = 0;

                // With a null contact the id stays null and the time stays 0. Both are still
                // passed to the time formatter and the adapters, so the row is rebound with these
                // values and is not skipped.
                if (recentContact != null) {
                    // read recentContact.contactId
                    recentContactContactIdUtilitiesGetDateTimeForIMListItemView = recentContact.getContactId();
                    // read recentContact.time
                    recentContactTimeStamp = recentContact.getTime();
                }

                // read OtherUtils.getFriendlyTimeSpanByNow(recentContact.time)
                recentContactTimeStampJavaLangStringUtilitiesGetDateTimeForIMListItemView = com.lanberen.nimlibrary.util.OtherUtils.getFriendlyTimeSpanByNow(recentContactTimeStamp);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The contact id feeds the avatar, identity and name. The formatted time goes to
            // mboundView4, and the whole RecentContact goes to the preview and status views.
            com.lanberen.nimlibrary.binding.BindingAdapters.loadAvatarImage(this.ivAdapterConversationlist, recentContactContactIdUtilitiesGetDateTimeForIMListItemView);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatIdentity(this.mboundView3, recentContactContactIdUtilitiesGetDateTimeForIMListItemView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, recentContactTimeStampJavaLangStringUtilitiesGetDateTimeForIMListItemView);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadEmojiTextWithAttachment(this.mboundView5, recentContact);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadHasFBSLastSignTime(this.mboundView6, recentContact);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatName(this.tvAdapterConversationlistName, recentContactContactIdUtilitiesGetDateTimeForIMListItemView);
            com.lanberen.nimlibrary.binding.BindingAdapters.checkUserInfoExists(this.tvAdapterConversationlistName, recentContactContactIdUtilitiesGetDateTimeForIMListItemView);
        }
        // Listeners are attached only on a full pass. They are fixed objects that look up the
        // fields at event time, so a contact or handler change needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutAdapterConversationlist.setOnClickListener(mCallback44);
            this.layoutAdapterConversationlist.setOnLongClickListener(mCallback45);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // recentContact
        com.netease.nimlib.sdk.msg.model.RecentContact recentContact = mRecentContact;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        // Both fields were copied to locals, so a setter on another thread cannot swap the handler
        // between this null check and the call.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {


            return eventImpl.onLongClick(callbackArg_0, recentContact);
        }
        // With no handler the long-click returns false, so the event is left unconsumed.
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // recentContact
        com.netease.nimlib.sdk.msg.model.RecentContact recentContact = mRecentContact;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {


            // With no handler the click does nothing. recentContact may be null here and is passed
            // on as it is.
            eventImpl.gotoConversationActivity(callbackArg_0, recentContact);
        }
    }

}
