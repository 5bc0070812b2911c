/*
 * Redeems a coupon code. The positive button sends the typed text to
 * CouponListViewModel.assignCouponByCode, and the observer registered in getCustomView handles the
 * reply. canClick locks out further requests until a reply arrives. On error the input is cleared;
 * on success the dialog closes and a CouponListResponse is posted on RxBus. A global-layout
 * listener on the activity's decor view shows or hides view_getnewcoupon_layout by how much of the
 * window is visible; dismissDialog removes it through the dismiss listener. The input is focused
 * and the keyboard opened 100 ms after the view is built.
 */
package com.jalrarix.rent.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.CouponListResponse;
import com.jalrarix.rent.utils.BaseObserver2;
import com.jalrarix.rent.viewmodel.CouponListViewModel;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.network.other.EmptyResponse;
import com.lanberen.commonlibrary.network.other.Resource;

import java.util.Objects;

public class GetNewCouponFragment extends CommonDialogFragment {
    private View view;
    private CouponListViewModel viewModel;
    // 节流锁
    private boolean canClick = true;

    @Override
    public View getCustomView(LayoutInflater inflater, ViewGroup container) {
        // Scoped to this fragment. The observer is attached before view is inflated below; it only
        // reads view when a reply arrives, by which point the field is set.
        viewModel = ViewModelProviders.of(this).get(CouponListViewModel.class);
        viewModel.getAssignCouponByCodeResponse().observe(this, new BaseObserver2<EmptyResponse>() {
            @Override
            public void onError(Resource<EmptyResponse> value) {
                // Unlocks the button so the user can retry with a new code.
                canClick = true;
                ((EditText) view.findViewById(R.id.ed_getnewcoupon)).setText("");
            }

            @Override
            public void onSucess(Resource<EmptyResponse> value) {
                canClick = true;
                KeyboardUtils.hideSoftInput(view);
                dismissDialog();

                // Posts a new CouponListResponse on the bus for any subscriber listening for that
                // type.
                RxBus.getDefault().post(new CouponListResponse());
            }
        });
        view = inflater.inflate(R.layout.fragment_getnewcoupon, container, false);
        view.findViewById(R.id.btn_getnewcoupon_negative).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(view.findViewById(R.id.ed_getnewcoupon));
            dismissDialog();
        });
        view.findViewById(R.id.btn_getnewcoupon_positive).setOnClickListener(v -> {
            String code = ((EditText) view.findViewById(R.id.ed_getnewcoupon)).getText().toString();
            // Empty codes are ignored. While a request is outstanding, canClick stays false, so
            // extra taps do not send duplicates.
            if (canClick && !TextUtils.isEmpty(code)) {
                KeyboardUtils.hideSoftInput(view.findViewById(R.id.ed_getnewcoupon));
                viewModel.assignCouponByCode(code);
                canClick = false;
            }
        });

        // 监听键盘弹出和收回
        final FragmentActivity fragmentActivity = Objects.requireNonNull(getActivity());
        Window window = fragmentActivity.getWindow();
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1, so the first layout pass, where keyboardHeight is zero or more, always
            // sets the visibility.
            private int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                window.getDecorView().getWindowVisibleDisplayFrame(r);
                int displayHeight = r.bottom - r.top;
                int height = window.getDecorView().getHeight();
                int keyboardHeight = height - displayHeight;
                if (previousKeyboardHeight != keyboardHeight) {
                    // Example: decor height 2000 and visible frame 1200 give 0.6, which is not
                    // above 0.8, so the layout is shown. A visible frame of 1900 gives 0.95, so it
                    // is hidden.
                    boolean hide = displayHeight * 1.0f / height > 0.8;
                    if (hide) {
                        view.findViewById(R.id.view_getnewcoupon_layout).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.view_getnewcoupon_layout).setVisibility(View.VISIBLE);
                    }
                }
                previousKeyboardHeight = height;
            }
        };
        window.getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Replaces any dismiss listener set earlier, since the base keeps only one. The layout
        // listener is removed only when dismissDialog runs.
        setOnDismissListener(() -> {
            window.getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(onGlobalLayoutListener);
        });

        ((AppCompatActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Focus is requested now, but the keyboard is opened 100 ms later on the current thread's
        // looper. The view is inflated without attaching, so it is not yet in a window when this
        // method returns.
        view.findViewById(R.id.ed_getnewcoupon).setFocusableInTouchMode(true);
        view.findViewById(R.id.ed_getnewcoupon).requestFocus();
        new Handler().postDelayed(() -> {
            KeyboardUtils.showSoftInput(view.findViewById(R.id.ed_getnewcoupon));
        }, 100);
        return view;
    }

    /**
     * Takes no arguments; callers show it with show(activity, tag).
     */
    public static CommonDialogFragment getInstance() {
        GetNewCouponFragment getNewCouponFragment = new GetNewCouponFragment();
        return getNewCouponFragment;
    }

    /**
     * Adds nothing to the base, which restores the dismissed state and hides the keyboard.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
