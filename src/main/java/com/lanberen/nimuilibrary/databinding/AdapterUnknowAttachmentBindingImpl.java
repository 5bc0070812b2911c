/*
 * Binds an IMMessage and an EventImpl to a row with avatar, date and display-name sub-bindings.
 * Each setter sets its own dirty bit and asks for a rebind. executeBindings passes the message to
 * all three sub-bindings and the handler to the avatar only, then runs their pending work. A
 * long-click listener, created once, is attached to the inner RelativeLayout on a full rebind.
 * When the view is long-clicked, the listener calls _internalCallbackOnLongClick, which forwards
 * the click to EventImpl.onLongClick with the current message.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

public class AdapterUnknowAttachmentBindingImpl extends AdapterUnknowAttachmentBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: slot 0, the root LinearLayout, includes the date view at 2; slot 1, the
    // RelativeLayout, includes the avatar at 3 and the display name at 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"view_msgitem_date"},
        new int[] {2},
        new int[] {R.layout.view_msgitem_date});
    sIncludes.setIncludes(1, 
        new String[] {"view_msgitem_avatar", "view_msgitem_display_name"},
        new int[] {3, 4},
        new int[] {R.layout.view_msgitem_avatar,
            R.layout.view_msgitem_display_name});
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback46;

  public AdapterUnknowAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterUnknowAttachmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 3 matches the three cases in onFieldChange: 0 date, 1 display name, 2
    // avatar.
    super(bindingComponent, root, 3
        , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[3]
        , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[2]
        , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[4]
        );
    setContainedBinding(this.auroraIvMsgitemAvatar);
    setContainedBinding(this.auroraTvMsgitemDate);
    setContainedBinding(this.auroraTvMsgitemDisplayName);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The listener is created before invalidateAll, so the first full pass has a non-null listener
    // to attach; the source id 1 is ignored by _internalCallbackOnLongClick.
    mCallback46 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit; it lies in all three masks of executeBindings, so every
        // view is refreshed.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Each included binding is checked in turn, so pending work in any one of them reports true.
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
        // Bit 0x8 is tested only by the 0x28 mask, which feeds the avatar's handler.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.eventImpl);
    super.requestRebind();
  }

  @Override
  public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
    this.mImMessage = ImMessage;
    synchronized(this) {
        // Bit 0x10 is tested by the 0x30 mask, which passes the message to all three sub-bindings.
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
    // Each sub-binding has its own bit: date 0x1, display name 0x2, avatar 0x4; a field id other
    // than BR._all returns false.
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
  private boolean onChangeAuroraTvMsgitemDate(
      com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAuroraTvMsgitemDisplayName(
      com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding AuroraTvMsgitemDisplayName,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAuroraIvMsgitemAvatar(
      com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

    // Example: setEventImpl alone gives 0x8 & 0x28 = 0x8, so the avatar gets the handler, while
    // 0x8 & 0x30 = 0, so the message is not sent again.
    if ((dirtyFlags & 0x28L) != 0) {
      this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.auroraIvMsgitemAvatar.setImMessage(imMessage);
      this.auroraTvMsgitemDate.setImMessage(imMessage);
      this.auroraTvMsgitemDisplayName.setImMessage(imMessage);
    }
    // The listener is attached only on a full rebind; it reads mEventImpl when the click happens,
    // so a later handler change needs no re-attach.
    if ((dirtyFlags & 0x20L) != 0) {
      this.mboundView1.setOnLongClickListener(mCallback46);
    }
    // Sub-bindings run after they have received the new values, so they bind those values in this
    // same pass.
    executeBindingsOn(auroraTvMsgitemDate);
    executeBindingsOn(auroraIvMsgitemAvatar);
    executeBindingsOn(auroraTvMsgitemDisplayName);
  }

  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    // Both fields are read at click time, so the handler sees the latest setter values, even
    // before executeBindings has run.
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    boolean eventImplJavaLangObjectNull = false;
    boolean eventImplOnLongClickCallbackArg0ImMessage = false;
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

    // without a handler the long click is not consumed
    eventImplJavaLangObjectNull = (eventImpl) != (null);
    if (eventImplJavaLangObjectNull) {
      // The handler's return value becomes the long-click result that is handed back to the view.
      eventImplOnLongClickCallbackArg0ImMessage = eventImpl.onLongClick(callbackArg_0, imMessage);
    }
    return eventImplOnLongClickCallbackArg0ImMessage;
  }
  // pending-change bits: 0x1 date view, 0x2 display-name view, 0x4 avatar view,
  // 0x8 eventImpl, 0x10 imMessage, 0x20 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
