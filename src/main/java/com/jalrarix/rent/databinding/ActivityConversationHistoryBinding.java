/*
 * Gives typed access to the two required children of the conversation-history layout. inflate
 * inflates activity_conversation_history and passes the root to bind. bind looks up each child by
 * id and returns a binding holding them, or throws NullPointerException naming the first id it
 * cannot find.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityConversationHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutConversation;

    @NonNull
    public final View layoutConversationNav;

    private ActivityConversationHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout layoutConversation, @NonNull View layoutConversationNav) {
        this.rootView = rootView;
        this.layoutConversation = layoutConversation;
        this.layoutConversationNav = layoutConversationNav;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it while attaching stays false.
        // The view is added afterwards only when asked, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_conversation_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id it was
        // looking for, so one error path serves both lookups and reports the first missing view in
        // check order.
        missingId: {
            id = com.jalrarix.rent.R.id.layout_conversation;
            FrameLayout layoutConversation = ViewBindings.findChildViewById(rootView, id);
            if (layoutConversation == null) {
                break missingId;
            }

            id = com.jalrarix.rent.R.id.layout_conversation_nav;
            View layoutConversationNav = ViewBindings.findChildViewById(rootView, id);
            if (layoutConversationNav == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityConversationHistoryBinding((LinearLayout) rootView, layoutConversation,
                    layoutConversationNav);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
