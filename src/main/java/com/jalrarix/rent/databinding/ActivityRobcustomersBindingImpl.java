/*
 * Implements the rob customers binding for a layout with one included title layout. The layout has
 * no variables of its own. Its only binding work is to pass invalidation, pending checks, the
 * lifecycle owner and executeBindings on to the included title binding. mapBindings fills five
 * slots: 0 the root, 1 an optional top-tip view, 2 the title include, 3 the title text view and 4
 * the pager.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public class ActivityRobcustomersBindingImpl extends ActivityRobcustomersBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all. The root at index 0 holds one include, named layout_title, which is
    // stored at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {2},
        new int[] {com.jalrarix.rent.R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.custom_title, 3);
    sViewsWithIds.put(R.id.vp_robcustomer, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  @Nullable
  private final com.jalrarix.rent.databinding.ViewToptipBinding mboundView02;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LayoutTitleBinding mboundView0;

  public ActivityRobcustomersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityRobcustomersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (com.jalrarix.rent.databinding.LayoutTitleBinding) bindings[2];
    // Sets this binding as the container of the included title binding.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    // Slot 1 is optional. It is wrapped in a ViewToptipBinding only when mapBindings found a view
    // there; otherwise the field is null.
    this.mboundView02 = bindings[1] != null ? com.jalrarix.rent.databinding.ViewToptipBinding.bind((android.view.View)bindings[1]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The included title is invalidated too, so both bindings rebind.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title also counts as pending here.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included title uses the same lifecycle owner.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No flag selects any local work, so after clearing them only the included title is bound.
      mDirtyFlags = 0;
    }
    // batch bindings
    executeBindingsOn(mboundView0);
  }
}
