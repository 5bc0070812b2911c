/*
 * Binds a received voice-message row. An IMMessage and an EventImpl handler are pushed into the
 * row's own views and into three included layouts: date, avatar and display name. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * those bits and updates only the views whose inputs changed, then flushes the included bindings.
 * A long click on the bubble goes through _internalCallbackOnLongClick to whichever EventImpl is
 * current at that moment.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterReceiveAudioBindingImpl extends AdapterReceiveAudioBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots. Slots 0 to 7 hold the row's own views, and slots 8 to 10
        // receive the included bindings. Root view 0 includes the date layout into slot 8, and
        // view 1 includes the avatar and display-name layouts into slots 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {8},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar", "view_msgitem_display_name"},
            new int[] {9, 10},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar,
                com.lanberen.nimuilibrary.R.layout.view_msgitem_display_name});
        // No view is looked up by id alone, so every slot is filled from the tagged views and the
        // includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Long-click listener with source id 1, created once and attached to the bubble only on a full
     * rebind.
     */
    private final android.view.View.OnLongClickListener mCallback56;
    /**
     * Bit set of pending work: 0x1, 0x2 and 0x4 mean the date, display-name or avatar include
     * changed, 0x8 is eventImpl, 0x10 is imMessage and 0x20 is a full rebind. It starts with every
     * bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    public AdapterReceiveAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the three includes, which report back
        // through onFieldChange as ids 0 to 2.
        super(bindingComponent, root, 3
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[8]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Links each include to this binding so its changes come back through onFieldChange. The
        // setTag(null) calls clear the layout tags that were needed only to map views into slots.
        setContainedBinding(this.auroraIvMsgitemAvatar);
        this.auroraIvMsgitemReadStatus.setTag(null);
        setContainedBinding(this.auroraTvMsgitemDate);
        setContainedBinding(this.auroraTvMsgitemDisplayName);
        this.bubble.setTag(null);
        this.ivVoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
        // The listener must exist before this call, because the full rebind it schedules attaches
        // the listener to the bubble.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside both masks, 0x28 and 0x30, and is the only bit that triggers
                // listener setup, so one full rebind refreshes everything.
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
            // Pending means this row has dirty bits or any include has unflushed work of its own.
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
        // The field is written before the bit is set, so the rebind that follows reads the new
        // handler.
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
        // Local ids follow the order in which the includes are observed: 0 is date, 1 is display
        // name and 2 is avatar. Any other id is ignored.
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
        // Only a whole-object change marks the include dirty. A notification for a single property
        // returns false and leaves the flags untouched.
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
            // The flags are read and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        java.lang.String imMessageGetUuid = null;
        java.lang.String msgitemIvVoiceTag = null;
        com.netease.nimlib.sdk.msg.constant.MsgStatusEnum imMessageGetStatus = null;

        // Example: after only setImMessage the flags are 0x10. Since 0x10 & 0x30 is non-zero, the
        // message-derived values are read. Since 0x10 & 0x28 and 0x10 & 0x20 are both zero, the
        // avatar handler and the bubble listener stay as they were.
        if ((dirtyFlags & 0x30L) != 0) {
            if (imMessage != null) {
                // read imMessage.getUuid()
                imMessageGetUuid = imMessage.getUuid();
                // read imMessage.getStatus()
                imMessageGetStatus = imMessage.getStatus();
            }


            // read ("iv_anim_") + (imMessage.getUuid())
            msgitemIvVoiceTag = ("iv_anim_") + (imMessageGetUuid);
        }
        // Runs when eventImpl changed (0x8) or on a full rebind (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

                auroraIvMsgitemAvatar.setEventImpl(eventImpl);
        }
        // A null message is passed on as is to each adapter and include, and the read-status
        // adapter then receives a null status.
        if ((dirtyFlags & 0x30L) != 0) {

            com.lanberen.nimlibrary.binding.BindingAdapters.changeConversationListAudioRead(this.auroraIvMsgitemReadStatus, imMessageGetStatus);
            auroraIvMsgitemAvatar.setImMessage(imMessage);
            auroraTvMsgitemDate.setImMessage(imMessage);
            auroraTvMsgitemDisplayName.setImMessage(imMessage);
                // The tag ties the voice icon to the message uuid; for example, uuid abc gives
                // iv_anim_abc.
                this.ivVoice.setTag(msgitemIvVoiceTag);
            com.lanberen.nimlibrary.binding.BindingAdapters.changeConversationListAudiolength(this.mboundView4, imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListShowUserInfo(this.mboundView6, imMessage);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListUserInfoValue(this.mboundView7, imMessage);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.bubble.setOnLongClickListener(mCallback56);
        }
        // Flushes the includes right away, after their inputs were set above, instead of waiting
        // for their own scheduled pass.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(auroraTvMsgitemDisplayName);
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = (eventImpl) != (null);
        // With no handler the method returns false, so the long click is not consumed by this
        // view.
        if (eventImplJavaLangObjectNull) {
            return eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        return false;
    }
}
