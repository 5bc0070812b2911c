package com.lanberen.nimuilibrary.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the adapter_receive_let_b_call_c layout. It exposes three included sub-layouts
 * and one text view, and leaves the setters to the subclass.
 */
public abstract class AdapterReceiveLetBCallCBinding extends ViewDataBinding {

    // views
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;
    /**
     * Filled from a view located by id, not by a layout tag.
     */
    public final android.widget.TextView tvLetBCallCDesp;
    // variables
    @Bindable
    protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;
    @Bindable
    protected com.netease.nimlib.sdk.msg.model.IMMessage mImMessage;
    // regular getters
        public com.netease.nimlib.sdk.msg.model.IMMessage getImMessage() {
            return mImMessage;
        }
        public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
            return mEventImpl;
        }

    /**
     * Implementations store the value and schedule a rebind. The views update on the next binding
     * pass.
     */
    public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl bindingVar);
    public abstract void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage bindingVar);



    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     *
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static AdapterReceiveLetBCallCBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the layout with the specified binding component.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param component The binding component to use.
     *
     * @return The binding for the inflated layout.
     */
    @Deprecated
    @NonNull
    public static AdapterReceiveLetBCallCBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and does not attach, so the caller must add the view to a
        // container.
        return (AdapterReceiveLetBCallCBinding)ViewDataBinding.inflateInternal(inflater, com.lanberen.nimuilibrary.R.layout.adapter_receive_let_b_call_c, null, false, component);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group in which the inflated layout will be added.
     * @param attachToRoot <code>true</code> to add the inflated layout to the
     *                     <code>root</code> view.
     *
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static AdapterReceiveLetBCallCBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A root gives the layout its params from that parent even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the layout with the specified binding component.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The view group in which the inflated layout will be added.
     * @param attachToRoot <code>true</code> to add the inflated layout to the
     *                     <code>root</code> view.
     * @param component The binding component to use.
     *
     * @return The binding for the inflated layout.
     */
    @Deprecated
    @NonNull
    public static AdapterReceiveLetBCallCBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds because the resource is always adapter_receive_let_b_call_c.
        return (AdapterReceiveLetBCallCBinding)ViewDataBinding.inflateInternal(inflater, com.lanberen.nimuilibrary.R.layout.adapter_receive_let_b_call_c, root, attachToRoot, component);
    }

    /**
     * Binds an existing view of this layout.
     * @param view The root view of the layout.
     * @return The binding for the view.
     */
    @NonNull
    public static AdapterReceiveLetBCallCBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout with the specified binding component.
     * @param view The root view of the layout.
     * @param component The binding component to use.
     * @return The binding for the view.
     */
    @Deprecated
    @NonNull
    public static AdapterReceiveLetBCallCBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of adapter_receive_let_b_call_c for the result to be this
        // type.
        return (AdapterReceiveLetBCallCBinding)bind(component, view, com.lanberen.nimuilibrary.R.layout.adapter_receive_let_b_call_c);
    }

    /**
     * Views are resolved by the subclass and passed in once; the final fields never change
     * afterward.
     */
    protected AdapterReceiveLetBCallCBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding AuroraTvMsgitemDisplayName
        , android.widget.TextView TvLetBCallCDesp
        ) {
        // _localFieldCount sizes the slots that observe changes from the included sub-layouts.
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = AuroraIvMsgitemAvatar;
        this.auroraTvMsgitemDate = AuroraTvMsgitemDate;
        this.auroraTvMsgitemDisplayName = AuroraTvMsgitemDisplayName;
        this.tvLetBCallCDesp = TvLetBCallCDesp;
    }
}
