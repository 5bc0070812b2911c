/*
 * Binds one contact row. A NimUserInfo supplies the avatar, display name and star icon, and an
 * EventImpl receives a click and a long-click on the row body plus a click on the star. Each
 * setter ORs in a dirty bit and requests a rebind. executeBindings takes those bits to fill the
 * views. The three listeners read the current fields when they fire and are routed by source id to
 * EventImpl.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterNimcontactBindingImpl extends AdapterNimcontactBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener, com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every slot in the bindings array comes from a bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnLongClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterNimcontactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 root LinearLayout, 1 row RelativeLayout, 2 avatar, 3 name text,
        // 4 star image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterNimcontactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.ivAdapterFriendlist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
        mCallback2 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x4 set, which lies in both executeBindings masks, so the first pass
        // fills the views and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones starting value; 0x4 alone is enough to
                // trigger a complete rebind.
                mDirtyFlags = 0x4L;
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
        if (BR.eventImpl == variableId) {
            setEventImpl((com.lanberen.nimlibrary.binding.EventImpl) variable);
        }
        else if (BR.nimUserInfo == variableId) {
            setNimUserInfo((com.netease.nimlib.sdk.uinfo.model.NimUserInfo) variable);
        }
        else {
            // Ids other than eventImpl and nimUserInfo are rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            // Unlike the chat row, the handler here is bit 0x1. That bit is outside both masks, so
            // swapping the handler only schedules an empty pass; the listeners read mEventImpl
            // when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    @Override
    public void setNimUserInfo(@Nullable com.netease.nimlib.sdk.uinfo.model.NimUserInfo NimUserInfo) {
        this.mNimUserInfo = NimUserInfo;
        synchronized(this) {
            // Bit 0x2 for the user info falls inside the 0x6 mask, so it refreshes the avatar,
            // name and star.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nimUserInfo);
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
            // The flags are taken and cleared under one lock, so a setter that runs meanwhile
            // queues its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        java.lang.String nimUserInfoAccountNimUserInfoName = null;
        com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo = mNimUserInfo;
        java.lang.String nimUserInfoAccount = null;

        // 0x6 means user info (0x2) or a full pass (0x4). Example: if only setEventImpl ran since
        // the last pass, the flags are 0x1, and 0x1 & 0x6 = 0, so neither block below runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null user info leaves account and name null. They are still passed to the
                // adapters, together with the null user info itself.
                if (nimUserInfo != null) {
                    // read nimUserInfo.account
                    nimUserInfoAccount = nimUserInfo.getAccount();
                    // read nimUserInfo.name
                    nimUserInfoAccountNimUserInfoName = nimUserInfo.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanberen.nimlibrary.binding.BindingAdapters.loadAvatarImage(this.ivAdapterFriendlist, nimUserInfoAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nimUserInfoAccountNimUserInfoName);
            // The star view receives the whole NimUserInfo, not only the account.
            com.lanberen.nimlibrary.binding.BindingAdapters.loadcontactStar(this.mboundView4, nimUserInfo);
        }
        // Set only on a full pass: mboundView1 gets both the click and the long-click, and
        // mboundView4 gets its own click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnLongClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean eventImplJavaLangObjectNull = false;
        boolean eventImplJavaLangObjectNull1 = false;
        com.lanberen.nimlibrary.binding.EventImpl eventImpl;
        com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo;

        // Any sourceId other than 2 or 3 falls through with no action.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // eventImpl != null
                eventImplJavaLangObjectNull1 = false;
                // eventImpl
                eventImpl = mEventImpl;
                // nimUserInfo
                nimUserInfo = mNimUserInfo;



                // The fields were copied to locals, so a concurrent setter cannot change the
                // handler between this check and the clickStar call.
                eventImplJavaLangObjectNull1 = (eventImpl) != (null);
                if (eventImplJavaLangObjectNull1) {


                    eventImpl.clickStar(callbackArg_0, nimUserInfo);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventImpl
                eventImpl = mEventImpl;
                // eventImpl != null
                eventImplJavaLangObjectNull = false;
                // nimUserInfo
                nimUserInfo = mNimUserInfo;



                // Same guard for the row click; with no handler the click does nothing.
                eventImplJavaLangObjectNull = (eventImpl) != (null);
                if (eventImplJavaLangObjectNull) {


                    eventImpl.clickContact(callbackArg_0, nimUserInfo);
                }
                break;
            }
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // nimUserInfo
        com.netease.nimlib.sdk.uinfo.model.NimUserInfo nimUserInfo = mNimUserInfo;



        // The long-click result is whatever deleteContact returns; without a handler it is false,
        // leaving the event unconsumed.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {


            return eventImpl.deleteContact(callbackArg_0, nimUserInfo);
        }
        return false;
    }

}
