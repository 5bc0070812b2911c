/*
 * Base class for full-screen, non-cancelable dialog fragments that track their own visibility in
 * isDismiss, so repeated show or dismiss calls are ignored. show adds the fragment through a
 * transaction that tolerates state loss. dismissDialog removes it the same way and then notifies
 * an optional OnDismissListener. onCreateView styles the dialog window and blocks the back key
 * before handing layout to the subclass's getCustomView. After recreation, onActivityCreated
 * restores the saved flag and closes a dialog that was showing; it also hides any open soft
 * keyboard.
 */
package com.jalrarix.rent.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;

import java.lang.reflect.Field;

public abstract class CommonDialogFragment extends DialogFragment {
    // Fragment管理器
    private FragmentManager manager;
    // 是否已经取消
    private boolean isDismiss = true;

    /**
     * Set on attach. This class and its subclasses cast it to FragmentActivity or
     * AppCompatActivity, so the host must be one.
     */
    public Context context;

    private OnDismissListener dismissListener;

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    protected void onAttachToContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Assigns context here only below API 23; at 23 and above, onAttach(Context) alone sets it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup happens here, before getCustomView builds the content, since a title
        // feature must be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        // Full screen width and matching-parent height, together with the transparent background,
        // let the custom view cover the screen and draw its own frame.
        wl.width = ScreenUtils.getScreenWidth();
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // With cancel and outside-touch disabled and the back key consumed (the listener returns
        // true), only dismissDialog closes the dialog; other keys return false and pass through.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });//屏蔽返回键
        return getCustomView(inflater, container);
    }

    public abstract View getCustomView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null bundle means recreation. The manager is fetched again because it is not
        // saved; dismissDialog then closes the dialog if the saved flag was false, so it does not
        // reappear after, for example, rotation.
        if (savedInstanceState != null) {
            isDismiss = savedInstanceState.getBoolean("isDismiss");
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            if (fragmentActivity != null)
                manager = fragmentActivity.getSupportFragmentManager();
            dismissDialog();
        }
        // Assumes context is already set by onAttach; a null context here throws
        // NullPointerException.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            View currentFocusView = ((FragmentActivity) context).getCurrentFocus();
            if (currentFocusView != null) {
                inputManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示dialog
     */
    public void show(final FragmentActivity fragmentActivity, final String tag) {
        // 已销毁或正在显示则返回
        if (fragmentActivity.isDestroyed()) {
            return;
        }
        // A second show while already shown returns without adding the fragment again.
        if (!isDismiss) {
            return;
        }
        // 获取Fragment管理器
        manager = fragmentActivity.getSupportFragmentManager();
        // 通过反射设置DialogFragment内部的显示状态
        try {
            // Sets DialogFragment's private shown-state fields the way its own show does. If a
            // field is absent, the stack trace is printed and the fragment is still added.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.setBoolean(this, false);
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.setBoolean(this, true);
        } catch (NoSuchFieldException|IllegalAccessException e) {
            e.printStackTrace();
        }
        // 显示dialogFragment
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets show run after the activity has saved its state, at the cost of
        // the add not being restored.
        ft.commitAllowingStateLoss();
        // The flag flips as soon as the commit is queued, so a second show before the transaction
        // executes is already rejected.
        isDismiss = false;
    }

    /**
     * 取消dialog
     */
    public void dismissDialog() {
        if (isDismiss) {
            return;
        }
        // The flag is set before dismissing, so a nested call, for example from the listener,
        // returns early. The listener runs in finally even if dismissAllowingStateLoss throws.
        isDismiss = true;
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dismissListener!=null)
                dismissListener.dismissFragment();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onActivityCreated to decide whether a recreated dialog must be closed.
        outState.putBoolean("isDismiss", isDismiss);
    }

    public interface OnDismissListener {
        void dismissFragment();
    }
}
