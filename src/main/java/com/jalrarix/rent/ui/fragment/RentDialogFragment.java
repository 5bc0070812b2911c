/*
 * Shows a progress dialog whose message comes from the arguments bundle that newInstance sets, and
 * passes the dialog's key events to an optional View.OnKeyListener. Create it through newInstance,
 * because onCreateDialog reads the message from getArguments(). The listener is read again on
 * every key, so setOnKeyListener may be called at any time before a key arrives.
 */
package com.jalrarix.rent.ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;

/**
 * Loading dialog with a message. A key listener set with setOnKeyListener receives the dialog's
 * keys (e.g. back to cancel the running request).
 */
public class RentDialogFragment extends DialogFragment {
    private static final String KEY_MSG = "msg";
    private View.OnKeyListener onKeyListener;

    public static RentDialogFragment newInstance(String msg) {
        RentDialogFragment fragment = new RentDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments().getString(KEY_MSG));
        // Only touches outside the dialog are blocked. Back can still cancel it unless the key
        // listener consumes that key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Returning false when no listener is set leaves the key to the dialog's default
                // handling. The listener receives the fragment's getView(), not the dialog, as its
                // view argument.
                return onKeyListener != null && onKeyListener.onKey(getView(), keyCode, event);
            }
        });
        return dialog;
    }

    public void setOnKeyListener(View.OnKeyListener listener) {
        onKeyListener = listener;
    }
}
