/*
 * Fills a visitor row from a VisitorListResponse.ListBean and routes its two taps to the
 * Presenter. Each setter stores its variable, ORs in a dirty bit (showCopy 0x1, presenter 0x2,
 * bean 0x4) and requests a rebind; invalidateAll sets 0x8, which stands for a full rebind.
 * executeBindings copies and clears the bits under the lock, then updates only the views whose
 * inputs changed. These are the copy button's visibility, the avatar, the istf view, the name and
 * sub-info text, and the listeners on a full rebind. Taps on the root and on the copy button reach
 * _internalCallbackOnClick with source ids 1 and 2, and both read the presenter and bean at that
 * moment.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterVisitorrecordBindingImpl extends AdapterVisitorrecordBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback13;

    public AdapterVisitorrecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of mapped views: the root at index 0 and five tagged children at indices
        // 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterVisitorrecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order comes from the layout's tags: 1 avatar, 2 name, 3 istf, 4 sub-info, 5
        // copy, passed in the order the super constructor expects.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to find these views are cleared once the views are mapped.
        this.ivVisitorrecord.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVisitorrecordCopy.setTag(null);
        this.tvVisitorrecordIstf.setTag(null);
        this.tvVisitorrecordName.setTag(null);
        this.tvVisitorrecordSubinfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask that executeBindings tests (0x9, 0xc and 0x8), so
                // after this call all views and listeners are set again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 44, 35 and 5 are showCopy, presenter and bean; any other id changes nothing and
        // returns false.
        if (44 == variableId) {
            setShowCopy((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (5 == variableId) {
            setBean((com.jalrarix.rent.beans.VisitorListResponse.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCopy(@Nullable java.lang.Boolean ShowCopy) {
        this.mShowCopy = ShowCopy;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x9, so only the copy button's visibility is
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in none of the masks that executeBindings tests; the presenter takes
            // effect at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.jalrarix.rent.beans.VisitorListResponse.ListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0xc, which refreshes the avatar, the istf view, the
            // name and the sub-info.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so outside changes to the bean's contents do not trigger a
        // rebind; only a new setBean does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNickName = null;
        int showCopyViewVISIBLEViewGONE = 0;
        java.lang.Boolean showCopy = mShowCopy;
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        com.jalrarix.rent.beans.VisitorListResponse.ListBean Bean = mBean;
        java.lang.String beanAllSubInfo = null;

        // Mask 0x9 means showCopy changed (0x1) or a full rebind is pending (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                // read showCopy unboxed, null counts as false
                boolean showCopyBooleanValue = ViewDataBinding.safeUnbox(showCopy);
            if ((dirtyFlags & 0x9L) != 0) {
                if(showCopyBooleanValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read showCopy ? View.VISIBLE : View.GONE
                showCopyViewVISIBLEViewGONE = ((showCopyBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc means the bean changed (0x4) or a full rebind is pending; with a null bean,
        // both strings stay null and the text views are set to no text.
        if ((dirtyFlags & 0xcL) != 0) {
                if (Bean != null) {
                    // read bean.nick_name
                    beanNickName = Bean.getNick_name();
                    // read bean.allSubInfo
                    beanAllSubInfo = Bean.getAllSubInfo();
                }
        }
        // Listeners are attached only on a full rebind, since the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback13);
            this.tvVisitorrecordCopy.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The avatar and istf adapters get the bean as is, which may be null.
            com.jalrarix.rent.binding.BindingAdapters.setShowVisitorAvatar(this.ivVisitorrecord, Bean);
            com.jalrarix.rent.binding.BindingAdapters.setIsTfUser(this.tvVisitorrecordIstf, Bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitorrecordName, beanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisitorrecordSubinfo, beanAllSubInfo);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: showCopy null or false gives GONE, and true gives VISIBLE.
            this.tvVisitorrecordCopy.setVisibility(showCopyViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter and bean are read when the tap happens, so a bean set after the last binding
        // pass is already the one passed.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Presenter
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // bean
                com.jalrarix.rent.beans.VisitorListResponse.ListBean Bean = mBean;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    // With no presenter the tap is ignored; the bean may be null and is passed
                    // through unchanged.
                    Presenter.clickVisitor(callbackArg_0, Bean);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Presenter
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // bean
                com.jalrarix.rent.beans.VisitorListResponse.ListBean Bean = mBean;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    // Same rule as the root tap: this needs a presenter, and the bean is passed
                    // even if it is null.
                    Presenter.clickCopyVisitorWX(callbackArg_0, Bean);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
