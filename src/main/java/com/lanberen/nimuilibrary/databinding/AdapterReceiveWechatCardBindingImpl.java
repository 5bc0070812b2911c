/*
 * Implements the wechat-card binding. The constructor maps the layout's 16 binding slots into an
 * array, stores them in fields and creates one click callback. Setters and change notices from
 * included bindings set bits in mDirtyFlags. executeBindings takes and clears those bits under a
 * lock, then pushes only the affected values into views and included bindings. The message drives
 * the three includes, two BindingAdapters calls and the avatar image loaded from the sender's
 * account. The copy button sends clicks through _internalCallbackOnClick to the event handler,
 * along with the current message.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterReceiveWechatCardBindingImpl extends AdapterReceiveWechatCardBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots in total. The root view at index 0 holds the date include in slot 6, and index
    // 1 holds the avatar and display-name includes in slots 7 and 8.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"view_msgitem_date"},
        new int[] {6},
        new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
    sIncludes.setIncludes(1, 
        new String[] {"view_msgitem_avatar", "view_msgitem_display_name"},
        new int[] {7, 8},
        new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar,
            com.lanberen.nimuilibrary.R.layout.view_msgitem_display_name});
    // These views are found by id rather than by binding tag; each number is the view's slot in
    // the array that mapBindings builds.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.bubble, 9);
    sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.title, 10);
    sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.ll_code, 11);
    sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.wc_code, 12);
    sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.ll_qrcode, 13);
    sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.wc_qrcode, 14);
    sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.wc_hint, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @Nullable
  private final android.view.View.OnClickListener mCallback26;
  /**
   * Starts with every bit set, and invalidateAll in the constructor then narrows it to 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterReceiveWechatCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills 16 slots with views and include bindings, guided
    // by the two static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AdapterReceiveWechatCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 matches the three cases in onFieldChange. Slots 2 and 3 (wcAvatar, wcCopy) come from
    // binding tags; the other slots come from the id table or the includes.
    super(bindingComponent, root, 3
      , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[7]
      , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[6]
      , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.TextView) bindings[10]
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[15]
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
      );
    // Registering the includes as contained bindings routes their rebind requests through this
    // binding.
    setContainedBinding(this.auroraIvMsgitemAvatar);
    setContainedBinding(this.auroraTvMsgitemDate);
    setContainedBinding(this.auroraTvMsgitemDisplayName);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.wcAvatar.setTag(null);
    this.wcCopy.setTag(null);
    setRootTag(root);
    // listeners
    mCallback26 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
    // Sets up the first pass so that every branch of executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is set, and it lies in both masks 0x28 and 0x30. For example, 0x20 & 0x28 =
        // 0x20, so the next pass rebinds the handler, the message and the click listener.
        mDirtyFlags = 0x20L;
    }
    // The includes are invalidated too, so they also rebind in full on the next pass.
    auroraTvMsgitemDate.invalidateAll();
    auroraIvMsgitemAvatar.invalidateAll();
    auroraTvMsgitemDisplayName.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed, even if the includes are clean.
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
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not applied.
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
      // 0x8 marks eventImpl dirty; requestRebind schedules a pass instead of updating the views at
      // once.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.eventImpl);
    super.requestRebind();
  }
  public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
    this.mImMessage = ImMessage;
    synchronized(this) {
      // 0x10 marks imMessage dirty, which affects every branch masked with 0x30.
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
    // Local field ids 0 to 2 are the three includes; any other id reports no change.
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
    // Only a whole-object change (BR._all) marks the include dirty. A change to a single property
    // returns false and leaves the flags alone.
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
      // The flags are copied and cleared inside the lock, so a setter that runs during this pass
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imMessageFromAccount = null;
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

    // 0x30 is the imMessage bit 0x10 plus the full-invalidate bit 0x20. After setImMessage alone
    // the flags are 0x10, and 0x10 & 0x30 is nonzero, so the account is read. A null message
    // leaves the account null.
    if ((dirtyFlags & 0x30L) != 0) {

        if (imMessage != null) {
            // read imMessage.fromAccount
            imMessageFromAccount = imMessage.getFromAccount();
        }
    }
    // 0x28 covers eventImpl (0x8) plus full invalidation (0x20); only the avatar include receives
    // the handler.
    if ((dirtyFlags & 0x28L) != 0) {

        this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.auroraIvMsgitemAvatar.setImMessage(imMessage);
        this.auroraTvMsgitemDate.setImMessage(imMessage);
        this.auroraTvMsgitemDisplayName.setImMessage(imMessage);
        com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListShowUserInfo(this.mboundView4, imMessage);
        com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListUserInfoValue(this.mboundView5, imMessage);
        // Receives the account read above, which is null when there is no message.
        com.lanberen.nimlibrary.binding.BindingAdapters.loadAvatarImage(this.wcAvatar, imMessageFromAccount);
    }
    // Runs only on full invalidation, because the listener object never changes after
    // construction.
    if ((dirtyFlags & 0x20L) != 0) {

        this.wcCopy.setOnClickListener(mCallback26);
    }
    // The includes run their pending bindings after their variables were set above, so they see
    // the new values in this same pass.
    executeBindingsOn(auroraTvMsgitemDate);
    executeBindingsOn(auroraIvMsgitemAvatar);
    executeBindingsOn(auroraTvMsgitemDisplayName);
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // eventImpl != null
    boolean eventImplAndroidDatabindingLibraryBindingEventImplNull = false;
    // imMessage
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
    // eventImpl
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;


    // The fields are read at click time, so the click uses the current handler and message rather
    // than those of the last bind. With no handler the click is ignored, and sourceId goes
    // unchecked because id 1 is the only callback this class creates.
    eventImplAndroidDatabindingLibraryBindingEventImplNull = (eventImpl) != (null);
    if (eventImplAndroidDatabindingLibraryBindingEventImplNull) {





        eventImpl.wechatCodeCopied(callbackArg_0, imMessage);
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): auroraTvMsgitemDate
        flag 1 (0x2L): auroraTvMsgitemDisplayName
        flag 2 (0x4L): auroraIvMsgitemAvatar
        flag 3 (0x8L): eventImpl
        flag 4 (0x10L): imMessage
        flag 5 (0x20L): null
    flag mapping end*/
}
