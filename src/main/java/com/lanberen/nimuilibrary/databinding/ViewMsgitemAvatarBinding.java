/*
 * Stores the message and event handler that the avatar part of a message row binds. A subclass
 * implements both setters to push a new value into the avatar view, and the getters return the
 * stored fields. The house-card row hands both values to this binding when its own dirty bits call
 * for it.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the avatar binding of a message row: the sender's avatar, whose click goes to
 * eventImpl.gotoUserInfo.
 */
public abstract class ViewMsgitemAvatarBinding extends ViewDataBinding {

    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;

    @Bindable
    protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

    /**
     * No views are exposed as fields, so only the three standard arguments are passed on.
     */
    protected ViewMsgitemAvatarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage);

    @Nullable
    public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
        return mImMessage;
    }

    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl);

    @Nullable
    public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
        return mEventImpl;
    }
}
