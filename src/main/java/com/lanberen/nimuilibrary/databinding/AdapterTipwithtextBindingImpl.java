/*
 * Binds an IMMessage to a tip-with-text row: a root LinearLayout with an included date
 * sub-binding, plus a TextView found by id. setImMessage sets bit 0x4 and asks for a rebind.
 * executeBindings passes the message to the date sub-binding and then runs that binding's pending
 * work. The text view is not written here, and setEventImpl only stores its handler, so a new
 * handler alone triggers no rebind. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * all passed on to the date sub-binding.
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

public class AdapterTipwithtextBindingImpl extends AdapterTipwithtextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Slot 0, the root, includes view_msgitem_date, whose binding lands in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"view_msgitem_date"},
        new int[] {1},
        new int[] {R.layout.view_msgitem_date});
    sViewsWithIds = new SparseIntArray();
    // tv_tipwithtext is looked up by its id into slot 2 rather than by a binding tag.
    sViewsWithIds.put(R.id.tv_tipwithtext, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterTipwithtextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterTipwithtextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 means the date sub-binding is observed as local field 0; slots 1
    // and 2 become the date binding and the text view.
    super(bindingComponent, root, 1
        , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    setContainedBinding(this.auroraTvMsgitemDate);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared, because the text view was found by id and carries no binding
    // tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This resets to the full-rebind bit 0x8, which falls in the 0xc mask that executeBindings
        // tests.
        mDirtyFlags = 0x8L;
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
    if (auroraTvMsgitemDate.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Two ids are accepted; any other id returns false without changing state.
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
    // No dirty bit and no notification are set here; the handler is only kept for getEventImpl.
    this.mEventImpl = EventImpl;
  }

  @Override
  public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
    this.mImMessage = ImMessage;
    synchronized(this) {
        // Bit 0x4, together with 0x8, makes up the 0xc mask checked in executeBindings.
        mDirtyFlags |= 0x4L;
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
  private boolean onChangeAuroraTvMsgitemDate(
      com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x1 lies outside 0xc, so a date-view change alone only causes executeBindingsOn to
          // run.
          mDirtyFlags |= 0x1L;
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
    com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

    // Example: setImMessage gives 0x4 & 0xc = 0x4, so the message is passed on; after
    // invalidateAll, 0x8 & 0xc is also non-zero; 0x1 alone gives 0.
    if ((dirtyFlags & 0xcL) != 0) {
      this.auroraTvMsgitemDate.setImMessage(imMessage);
    }
    // Runs the date binding's pending work after the message has been handed over.
    executeBindingsOn(auroraTvMsgitemDate);
  }
  // pending-change bits: 0x1 included date view, 0x4 imMessage, 0x8 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
