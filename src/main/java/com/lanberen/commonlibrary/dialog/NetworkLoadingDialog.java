/*
 * Shows a loading dialog the user can't dismiss, whose text comes from its arguments. The caller
 * shows it and later calls close or closeWithText, and the dismiss listener hears every closing.
 * Both close paths end in close, which does nothing unless the fragment is attached.
 */
package com.lanberen.commonlibrary.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.R;

/**
 * A spinner with a line of text, shown while something is loading; the user can't close it.
 */
public class NetworkLoadingDialog extends DialogFragment {
    private static final String TEXT = "text";

    public interface DialogDismissListener {
        void onDismiss();
    }

    private DialogDismissListener dialogDismissListener;

    public static NetworkLoadingDialog getInstance() {
        return getInstance(null);
    }

    /** text: the line under the spinner; null shows the default one. */
    public static NetworkLoadingDialog getInstance(String text) {
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        NetworkLoadingDialog dialog = new NetworkLoadingDialog();
        dialog.setArguments(args);
        // Not cancelable, so back presses and outside touches leave it open; only close or
        // closeWithText end it.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "NetworkLoadingDialog");
    }

    /** Closes the dialog if it is showing. */
    public void close() {
        // Guards calls made before show or after the dialog has already closed, including the
        // delayed close from closeWithText.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** Shows text in place of the spinner for a second, then closes. */
    public void closeWithText(String text) {
        View view = getView();
        // There is no view yet, or none any more, so there is nowhere to show the text and the
        // dialog closes at once.
        if (view == null) {
            close();
            return;
        }
        view.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_loading)).setText(text);
        // Runs after 1000 ms; if the dialog was closed in the meantime, the isAdded check makes
        // this close do nothing.
        view.postDelayed(this::close, 1000);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commonlibrary_dialog_loading, container, false);
        String text = requireArguments().getString(TEXT);
        // A null text keeps the one set in the layout.
        if (text != null) {
            ((TextView) view.findViewById(R.id.tv_loading)).setText(text);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogDismissListener != null) {
            dialogDismissListener.onDismiss();
        }
    }
}
