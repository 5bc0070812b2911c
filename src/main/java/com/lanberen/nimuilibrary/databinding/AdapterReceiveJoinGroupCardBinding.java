package com.lanberen.nimuilibrary.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the join-group card. It exposes the included sub-layouts and both text views as
 * public final fields, and leaves the setters to the subclass.
 */
public abstract class AdapterReceiveJoinGroupCardBinding extends ViewDataBinding {

    // views
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding auroraTvMsgitemDate;
    public final com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding auroraTvMsgitemDisplayName;
    /**
     * Filled from a view located by id, not by a layout tag.
     */
    public final android.widget.TextView tvJoinGroup;
    public final android.widget.TextView tvJoinGroupDesp;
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
     * Implementations store the value and schedule a rebind. The views change on the next binding
     * pass, not inside the call.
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
    public static AdapterReceiveJoinGroupCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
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
    public static AdapterReceiveJoinGroupCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and does not attach, so the result must be added to a container
        // by the caller.
        return (AdapterReceiveJoinGroupCardBinding)ViewDataBinding.inflateInternal(inflater, com.lanberen.nimuilibrary.R.layout.adapter_receive_join_group_card, null, false, component);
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
    public static AdapterReceiveJoinGroupCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing a root lets the layout take its params from that parent even when attachToRoot
        // is false.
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
    public static AdapterReceiveJoinGroupCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds because the resource is always adapter_receive_join_group_card.
        return (AdapterReceiveJoinGroupCardBinding)ViewDataBinding.inflateInternal(inflater, com.lanberen.nimuilibrary.R.layout.adapter_receive_join_group_card, root, attachToRoot, component);
    }

    /**
     * Binds an existing view of this layout.
     * @param view The root view of the layout.
     * @return The binding for the view.
     */
    @NonNull
    public static AdapterReceiveJoinGroupCardBinding bind(@NonNull android.view.View view) {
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
    public static AdapterReceiveJoinGroupCardBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The view must be the root of adapter_receive_join_group_card for the result to be this
        // type.
        return (AdapterReceiveJoinGroupCardBinding)bind(component, view, com.lanberen.nimuilibrary.R.layout.adapter_receive_join_group_card);
    }

    /**
     * The subclass resolves these views from its bindings array and hands them in once; the fields
     * never change afterward.
     */
    protected AdapterReceiveJoinGroupCardBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate
        , com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding AuroraTvMsgitemDisplayName
        , android.widget.TextView TvJoinGroup
        , android.widget.TextView TvJoinGroupDesp
        ) {
        // _localFieldCount sizes the change-observer slots. The subclass passes 3, one per
        // included sub-layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.auroraIvMsgitemAvatar = AuroraIvMsgitemAvatar;
        this.auroraTvMsgitemDate = AuroraTvMsgitemDate;
        this.auroraTvMsgitemDisplayName = AuroraTvMsgitemDisplayName;
        this.tvJoinGroup = TvJoinGroup;
        this.tvJoinGroupDesp = TvJoinGroupDesp;
    }
}
