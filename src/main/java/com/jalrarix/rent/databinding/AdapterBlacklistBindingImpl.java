/*
 * Binds one row of a blacklist list: a root LinearLayout holding an avatar image, a name text and
 * a remove text. Setting the presenter or the user info sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears the flags under the object's lock, loads the
 * avatar and name from the user's account, and attaches the single click callback to the remove
 * view. A click on that view reaches _internalCallbackOnClick, which passes the view and the
 * current user info to the presenter if one is set.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterBlacklistBindingImpl extends AdapterBlacklistBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mRemoveClickCallback;

    public AdapterBlacklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, and the private constructor casts them in order: slot 0 is
        // the root layout, slot 1 the image and slots 2 and 3 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterBlacklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBlacklist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBlacklist.setTag(null);
        this.tvBlacklistRemove.setTag(null);
        setRootTag(root);
        // listeners
        mRemoveClickCallback = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so only the full-rebind bit 0x4 is
                // left. Because 0x4 is inside the 0x6 mask used in executeBindings, a full pass
                // reloads the avatar and name and also attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, so this is true from construction until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller the variable is not part of this layout.
        // Ids 35 and 5 are the same ids the setters pass to notifyPropertyChanged.
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (5 == variableId) {
            setBean((com.netease.nimlib.sdk.uinfo.model.NimUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings tests only the masks 0x6 and 0x4, so bit 0x1 changes no view. A new
            // presenter is still used because the click handler reads mPresenter when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.netease.nimlib.sdk.uinfo.model.NimUserInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new bean reloads the avatar and name on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change is ever
        // reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter running meanwhile then sets its
        // bit again and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAccount = null;
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        com.netease.nimlib.sdk.uinfo.model.NimUserInfo bean = mBean;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves the account null, and that null is passed to both loaders.
                if (bean != null) {
                    beanAccount = bean.getAccount();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanberen.nimlibrary.binding.BindingAdapters.loadAvatarImage(this.ivBlacklist, beanAccount);
            com.lanberen.nimlibrary.binding.BindingAdapters.loadChatName(this.tvBlacklist, beanAccount);
        }
        // Example: after construction the flags are 0x4, so 0x4 & 0x6 = 4 and 0x4 & 0x4 = 4. The
        // first pass therefore loads the views with a null account and attaches the listener. A
        // later setBean gives 0x2, which skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvBlacklistRemove.setOnClickListener(mRemoveClickCallback);
        }
    }

    // Callback implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // bean
        com.netease.nimlib.sdk.uinfo.model.NimUserInfo bean = mBean;



        // Presenter and bean are read once into locals so the check and the call see the same
        // values. With no presenter the click is dropped, while a null bean is passed through.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.clickSettingRemoveBlackList(callbackArg_0, bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
