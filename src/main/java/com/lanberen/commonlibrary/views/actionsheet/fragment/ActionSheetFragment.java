/*
 * Base of the bottom sheets: subclasses supply the content view and, optionally, the object OK
 * hands back, while this class builds the shared head, buttons and window. init stores the texts,
 * colours and listeners and must run before the view is created, since onCreateView reads them to
 * fill and hide the parts. Every button press ends with dismissAllowingStateLoss. Back or a touch
 * outside reports to the same cancel listener as the cancel button.
 */
package com.lanberen.commonlibrary.views.actionsheet.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanberen.commonlibrary.R;

/**
 * A sheet rising from the bottom of the screen: a head with title (cancel on its left and OK on
 * its right for sheets that confirm), the sheet's own content, and a cancel button at the bottom
 * for sheets that pick. Empty texts leave their part out; a colour of -1 keeps the default one.
 */
public abstract class ActionSheetFragment extends DialogFragment {

    public interface OnOKListener {
        /** o: what the sheet hands back, as each sheet says. */
        void onOKClick(Object o);
    }

    public interface OnCancelListener {
        void onCancelClick();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private String title;
    private int titleColor;
    /**
     * Package visible, like okListener, so code in this package can set them; a height of 0 or
     * less keeps the title's own height.
     */
    int titleHeight;
    private String okText;
    private int okColor;
    private String cancelText;
    private int cancelColor;
    private boolean cancelInHead;
    OnOKListener okListener;
    private OnCancelListener cancelListener;
    private OnDismissListener onDismissListener;

    /**
     * The head and buttons. cancelInHead: the cancel button sits left of the title instead of at
     * the bottom.
     */
    public void init(String title, int titleColor, String okText, int okColor, String cancelText, int cancelColor,
                     boolean cancelInHead, OnOKListener okListener, OnCancelListener cancelListener) {
        this.title = title;
        this.titleColor = titleColor;
        this.okText = okText;
        this.okColor = okColor;
        this.cancelText = cancelText;
        this.cancelColor = cancelColor;
        this.cancelInHead = cancelInHead;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    /** The content under the head. */
    abstract View createContent(LayoutInflater inflater, ViewGroup parent);

    /** What OK hands to its listener. */
    Object result() {
        return null;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commonlibrary_actionsheet, container, false);
        TextView titleView = setText(view, R.id.tv_actionsheet_title, title, titleColor);
        if (titleHeight > 0) {
            titleView.setHeight(titleHeight);
        }
        // The OK listener gets result() from the subclass, which is null unless the subclass
        // overrides it; the sheet closes after the listener returns, even when there is no
        // listener.
        setText(view, R.id.tv_actionsheet_ok, okText, okColor).setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onOKClick(result());
            }
            dismissAllowingStateLoss();
        });
        // Only the chosen cancel view is filled here; the other is left as the layout has it.
        TextView cancel = setText(view, cancelInHead ? R.id.tv_actionsheet_cancel : R.id.tv_actionsheet_bottom_cancel, cancelText, cancelColor);
        // A dismiss doesn't count as a cancel, so onCancel isn't called as well and the listener
        // runs once.
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancelClick();
            }
            dismissAllowingStateLoss();
        });
        // The head is hidden only when it would be empty: no title, no OK text, and no cancel in
        // it. A picking sheet with no title, for example, loses its head because its cancel sits
        // at the bottom.
        view.findViewById(R.id.layout_actionsheet_head).setVisibility(
                TextUtils.isEmpty(title) && TextUtils.isEmpty(okText) && !(cancelInHead && !TextUtils.isEmpty(cancelText)) ? View.GONE : View.VISIBLE);
        FrameLayout content = view.findViewById(R.id.layout_actionsheet_content);
        // createContent runs each time the view is created, and what it returns is placed in the
        // content frame.
        content.addView(createContent(inflater, content));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the sheet to the bottom at full width; zero decor padding lets it reach the screen
        // edges, and the clear background leaves only the layout's own background drawn.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Back and a touch outside arrive here and report like the cancel button.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancelClick();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private static TextView setText(View root, int id, String text, int color) {
        TextView view = root.findViewById(id);
        view.setText(text);
        // -1 falls back to the default colour; any other value is used as the colour int.
        view.setTextColor(color == -1 ? Color.parseColor("#333333") : color);
        // Null or empty text hides the view, which is how unused parts are left out.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }
}
