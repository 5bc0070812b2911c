/*
 * Builds, shows and returns stock dialogs so callers can dismiss them later. Each method sets the
 * texts and listeners first and then calls show. showCallDialog is a yes/no dialog with the call
 * prompt as its message. callPhone only opens the dialer with the number filled in.
 */
package com.jalrarix.rent.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.CustomersPojo;
import com.jalrarix.rent.ui.view.CallPhoneConfirmDialog;

/**
 * The app's stock dialogs: progress, OK, yes/no and the call-the-customer confirmations.
 */
public class DialogUtil {

    public static ProgressDialog showProgressDialog(Context context, String title, String msg, boolean horizontal,
                                                    DialogInterface.OnCancelListener cancelListener) {
        // A null key listener leaves key presses to the dialog's default handling.
        return showProgressDialog(context, title, msg, horizontal, cancelListener, null);
    }

    public static ProgressDialog showProgressDialog(Context context, String title, String msg, boolean horizontal,
                                                    DialogInterface.OnCancelListener cancelListener,
                                                    DialogInterface.OnKeyListener keyListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Horizontal shows a progress bar that the caller advances; otherwise an indefinite
        // spinner is shown.
        dialog.setProgressStyle(horizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setOnCancelListener(cancelListener);
        dialog.setOnKeyListener(keyListener);
        dialog.show();
        return dialog;
    }

    public static Dialog showOkAlertDialog(Context context, String msg, DialogInterface.OnClickListener ok) {
        // The button uses the platform's OK text; with a null listener a click just closes the
        // dialog.
        return new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, ok).show();
    }

    public static Dialog showYesNoAlertDialog(Context context, String title, String msg,
                                              DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, yes).setNegativeButton(android.R.string.cancel, no).show();
    }

    /**
     * Asks whether to call the customer; ok runs on "call".
     */
    public static Dialog showCallDialog(Context context, DialogInterface.OnClickListener ok) {
        // No title; the cancel button has no listener and only closes the dialog.
        return showYesNoAlertDialog(context, null, context.getString(R.string.im_make_call), ok, null);
    }

    public static void showCallDialogNew(Context context, CustomersPojo customer) {
        new CallPhoneConfirmDialog(context, null, customer).show();
    }

    /**
     * Opens the dialer with the number.
     */
    public static void callPhone(Context context, String phone) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the dialer; the
        // number goes after tel: exactly as given.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
