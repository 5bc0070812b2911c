/*
 * Shows a confirm dialog as a DialogFragment whose texts live in its arguments, while its
 * listeners and custom view live only in fields. The static factories fill the arguments, the
 * setters attach the rest before show, and onCreateView reads both to fill the layout, hiding any
 * empty text. Fields are lost when the system recreates the fragment, so onSaveInstanceState
 * records whether any were set, and onCreate then closes the restored copy.
 */
package com.lanberen.commonlibrary.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.R;

/**
 * A centred dialog: optional title, a message or a custom view, and one or two buttons. A button
 * runs its listener, then closes the dialog.
 */
public class ChoiceDialog extends DialogFragment {
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POS = "pos";
    private static final String NEG = "neg";
    /**
     * Saved-state key holding whether a listener or custom view was set on the instance being
     * saved.
     */
    private static final String BOUND = "bound";

    public interface OnDialogPos {
        void onPos();
    }

    public interface OnDialogNeg {
        void onNeg();
    }

    public interface OnDialogDismiss {
        void onDismiss();
    }

    private OnDialogPos onDialogPos;
    private OnDialogNeg onDialogNeg;
    /**
     * Package-private so DialogManager can read the listener already set and chain its own queue
     * step after it.
     */
    OnDialogDismiss onDialogDismiss;
    private View customerView;

    /**
     * Texts go into arguments so they survive recreation; a null text later hides its view, so a
     * null neg gives a one-button dialog.
     */
    private static ChoiceDialog create(String title, String message, String pos, String neg) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(POS, pos);
        args.putString(NEG, neg);
        ChoiceDialog dialog = new ChoiceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /** A message with a confirm and a cancel button. */
    public static ChoiceDialog getInstanceByChoice(String message, String pos, String neg) {
        return create(null, message, pos, neg);
    }

    /** A title and a message with a confirm and a cancel button. */
    public static ChoiceDialog getInstanceByChoiceWithTitle(String title, String message, String pos, String neg) {
        return create(title, message, pos, neg);
    }

    /** A message with a single button. */
    public static ChoiceDialog getInstanceByTextCommit(String message, String pos) {
        return create(null, message, pos, null);
    }

    /** The view given to setCustomerView with a confirm and a cancel button. */
    public static ChoiceDialog getInstanceByCustomerView(String pos, String neg) {
        return create(null, null, pos, neg);
    }

    public void setCustomerView(View customerView) {
        this.customerView = customerView;
    }

    public void setOnDialogPosListener(OnDialogPos onDialogPos) {
        this.onDialogPos = onDialogPos;
    }

    public void setOnDialogNegListener(OnDialogNeg onDialogNeg) {
        this.onDialogNeg = onDialogNeg;
    }

    public void setOnDialogDismissListener(OnDialogDismiss onDialogDismiss) {
        this.onDialogDismiss = onDialogDismiss;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "ChoiceDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean(BOUND)) {
            // Listeners and the custom view are not kept across recreation, so close instead of showing a dead dialog.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // For example, a dialog from getInstanceByTextCommit with no listeners saves false and
        // shows again after rotation, since all its texts come from arguments.
        outState.putBoolean(BOUND, onDialogPos != null || onDialogNeg != null || onDialogDismiss != null || customerView != null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commonlibrary_dialog_choice, container, false);
        Bundle args = requireArguments();
        setText(view.findViewById(R.id.tv_choice_title), args.getString(TITLE));
        TextView message = view.findViewById(R.id.tv_choice_message);
        message.setText(args.getString(MESSAGE));
        message.setVisibility(customerView == null ? View.VISIBLE : View.GONE);
        if (customerView != null) {
            // A view can have only one parent; when the dialog's view is rebuilt, the custom view
            // still hangs in the old layout, and addView would throw without this removal.
            if (customerView.getParent() != null) {
                ((ViewGroup) customerView.getParent()).removeView(customerView);
            }
            ((FrameLayout) view.findViewById(R.id.layout_choice_custom)).addView(customerView);
        }
        TextView pos = view.findViewById(R.id.tv_choice_pos);
        setText(pos, args.getString(POS));
        // The listener runs before dismissal; dismissAllowingStateLoss avoids the exception that
        // dismiss throws once the activity's state is saved.
        pos.setOnClickListener(v -> {
            if (onDialogPos != null) {
                onDialogPos.onPos();
            }
            dismissAllowingStateLoss();
        });
        TextView neg = view.findViewById(R.id.tv_choice_neg);
        setText(neg, args.getString(NEG));
        // Copied after setText, so the divider between the buttons goes away exactly when the
        // cancel button is hidden.
        view.findViewById(R.id.v_choice_divider).setVisibility(neg.getVisibility());
        neg.setOnClickListener(v -> {
            if (onDialogNeg != null) {
                onDialogNeg.onNeg();
            }
            dismissAllowingStateLoss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Runs after super.onStart has shown the dialog, so the window exists; the width is
            // four fifths of the screen (1080 px gives 864 px) and the height wraps the content.
            getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every close, by button or otherwise; under DialogManager this is what lets the
        // next queued dialog show.
        if (onDialogDismiss != null) {
            onDialogDismiss.onDismiss();
        }
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // A null or empty text hides the view, so the dialog shows only the parts it was given.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
