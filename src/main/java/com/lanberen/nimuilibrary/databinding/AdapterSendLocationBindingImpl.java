/*
 * Binds the sent-location row: a root LinearLayout with an included date binding, an inner
 * RelativeLayout with included avatar and send-operation bindings, and a clickable RelativeLayout
 * whose two TextViews show the location title and read state. As in the other row bindings,
 * setters set bits in mDirtyFlags and request a rebind. executeBindings forwards the handler and
 * message to the three child bindings, fills the TextViews through BindingAdapters, and attaches
 * the click and long-click listeners after a full invalidate. Clicks call eventImpl.gotoMapPreview
 * and long clicks call eventImpl.onLongClick, each with the message current at that moment.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

public class AdapterSendLocationBindingImpl extends AdapterSendLocationBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 root, 1 inner RelativeLayout, 2 clickable RelativeLayout, 3 and 4 TextViews, 5
    // date, 6 avatar, 7 send-operation, 8 bubble.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"view_msgitem_date"},
        new int[] {5},
        new int[] {R.layout.view_msgitem_date});
    // Slot 1 includes two layouts, the avatar at slot 6 and the send-operation view at slot 7.
    sIncludes.setIncludes(1, 
        new String[] {"view_msgitem_avatar", "view_msgitem_send_oper"},
        new int[] {6, 7},
        new int[] {R.layout.view_msgitem_avatar,
        R.layout.view_msgitem_send_oper});
    sViewsWithIds = new android.util.SparseIntArray();
    // bubble is found by its id instead of a binding tag and lands in slot 8.
    sViewsWithIds.put(R.id.bubble, 8);
  }

  @NonNull

  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  @NonNull
  private final com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding mboundView11;

  @NonNull
  private final android.widget.RelativeLayout mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  private final android.view.View.OnLongClickListener mCallback20;

  private final android.view.View.OnClickListener mCallback19;

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public AdapterSendLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AdapterSendLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // Two observed fields: date binding as field 0 and avatar as field 1; the send-operation
    // binding is contained but has no field slot, so onFieldChange never receives it.
    super(bindingComponent, root, 2
        , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[6]
        , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[5]
        , (android.widget.RelativeLayout) bindings[8]
        );
    setContainedBinding(this.auroraIvMsgitemAvatar);
    setContainedBinding(this.auroraTvMsgitemDate);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding) bindings[7];
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);

    // Source ids 2 and 1 come back as sourceId, but each callback method serves one listener, so
    // neither checks it.
    this.mCallback20 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 2);
    this.mCallback19 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-invalidate bit; it lies inside the 0x14, 0x18 and 0x10 masks, so the
      // first pass sets every value and both listeners.
      mDirtyFlags = 0x10L;
    }
    auroraTvMsgitemDate.invalidateAll();
    auroraIvMsgitemAvatar.invalidateAll();
    mboundView11.invalidateAll();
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
    // Pending work in any of the three child bindings counts as pending here.
    if (mboundView11.hasPendingBindings()) {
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
    // False means this layout has no variable with that id.
    return variableSet;
  }

  @Override
  public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
    this.mEventImpl = EventImpl;
    synchronized(this) {
      // Bit 0x4 sends the handler on to the avatar and send-operation bindings on the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.eventImpl);
    super.requestRebind();
  }

  @Override
  public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
    this.mImMessage = ImMessage;
    synchronized(this) {
      // Bit 0x8 refreshes all three children and both TextViews on the next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.imMessage);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
    auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
    // Each child gets the same owner as this binding.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAuroraTvMsgitemDate((com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) object, fieldId);
      case 1 :
        return onChangeAuroraIvMsgitemAvatar((com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAuroraTvMsgitemDate(ViewMsgitemDateBinding AuroraTvMsgitemDate,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Only whole-object changes of the date binding set 0x1; no branch of executeBindings
          // tests that bit alone.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAuroraIvMsgitemAvatar(ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      // Snapshot and clear under the lock so a setter running during binding leaves its bit for
      // the next pass.
      mDirtyFlags = 0;
    }
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
    // 0x14 is eventImpl (0x4) plus full invalidate (0x10). After only setEventImpl, 0x4 & 0x14 =
    // 0x4 pushes the handler, while 0x4 & 0x18 = 0 leaves the TextViews and message alone.
    if ((dirtyFlags & 0x14L) != 0) {
      this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
      this.mboundView11.setEventImpl(eventImpl);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.auroraIvMsgitemAvatar.setImMessage(imMessage);
      this.auroraTvMsgitemDate.setImMessage(imMessage);
      this.mboundView11.setImMessage(imMessage);
      com.lanberen.nimlibrary.binding.BindingAdapters.loadChatListLocationTitle(this.mboundView3, imMessage);
      com.lanberen.nimlibrary.binding.BindingAdapters.changeReadedVisibility(this.mboundView4, imMessage);
    }
    // Listeners are set only on a full invalidate; the callbacks read mEventImpl and mImMessage
    // when fired, so later variable changes need no re-registration.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView2.setOnClickListener(mCallback19);
      this.mboundView2.setOnLongClickListener(mCallback20);
    }
    // Children run their bindings in this pass, after receiving the new values above.
    executeBindingsOn(auroraTvMsgitemDate);
    executeBindingsOn(auroraIvMsgitemAvatar);
    executeBindingsOn(mboundView11);
  }
  // callback impls
  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // eventImpl
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    // imMessage
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
    // eventImpl != null
    boolean eventImplJavaLangObjectNull = false;



    // Without a handler the long click returns false and is not consumed.
    eventImplJavaLangObjectNull = (eventImpl) != (null);
    if (eventImplJavaLangObjectNull) {




      return eventImpl.onLongClick(callbackArg_0, imMessage);
    }
    return false;
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // eventImpl
    com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
    // imMessage
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
    // eventImpl != null
    boolean eventImplJavaLangObjectNull = false;



    // With no handler set, a click does nothing.
    eventImplJavaLangObjectNull = (eventImpl) != (null);
    if (eventImplJavaLangObjectNull) {



      eventImpl.gotoMapPreview(callbackArg_0, imMessage);
    }
  }
}
