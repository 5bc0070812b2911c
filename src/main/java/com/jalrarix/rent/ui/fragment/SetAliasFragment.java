/*
 * Asks for an alias. Confirm passes the typed text to an optional OnConfirmClickListener and then
 * closes the dialog; cancel only closes it. Both hide the keyboard first. The input is focused and
 * the soft keyboard opened 100 ms after the view is built.
 */
package com.jalrarix.rent.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalrarix.rent.R;

public class SetAliasFragment extends CommonDialogFragment {
    private View view;
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public View getCustomView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_set_alias, container, false);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(view.findViewById(R.id.et_set_alias));
            dismissDialog();
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The text is passed as typed, even when empty. Without a listener set through
            // setOnConfirmClickListener, confirming only closes the dialog.
            String alias = ((EditText) view.findViewById(R.id.et_set_alias)).getText().toString();
            KeyboardUtils.hideSoftInput(view.findViewById(R.id.et_set_alias));
            if (onConfirmClickListener != null)
                onConfirmClickListener.confirm(alias);
            dismissDialog();
        });
        ((AppCompatActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Focus is taken now, but the keyboard is opened after a 100 ms delay, because the
        // inflated view is not yet attached to a window when this method returns.
        view.findViewById(R.id.et_set_alias).setFocusableInTouchMode(true);
        view.findViewById(R.id.et_set_alias).requestFocus();
        new Handler().postDelayed(() -> {
            KeyboardUtils.showSoftInput(view.findViewById(R.id.et_set_alias));
        }, 100);
        return view;
    }

    /**
     * Returns a fresh instance with no arguments. Callers set the confirm listener before calling
     * show.
     */
    public static SetAliasFragment getInstance() {
        SetAliasFragment fragment = new SetAliasFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public interface OnConfirmClickListener {
        void confirm(String aliasValue);
    }
}
