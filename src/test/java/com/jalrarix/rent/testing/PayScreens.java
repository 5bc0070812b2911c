package com.jalrarix.rent.testing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Following a screen to the screen it starts, and back with its result (promotion and pay tests). */
public final class PayScreens {
    private PayScreens() {
    }

    /** Hands the result `screen` set (when it finished) back to `to`, which started it (see Started.screen). */
    public static void back(Activity screen, Activity to) {
        Idle.until(screen::isFinishing);
        Started.answer(to, screen);
    }

    /** Taps the positive button of the ChoiceDialog `screen` shows. */
    public static void confirm(FragmentActivity screen) {
        Idle.until(() -> screen.getSupportFragmentManager().findFragmentByTag("ChoiceDialog") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ChoiceDialog")).getDialog().findViewById(R.id.tv_choice_pos).performClick();
    }

    /** The device has an app that opens alipays:// links, as OtherUtils.hasAlipayApplication asks. */
    public static void alipayInstalled() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "PayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
    }

    /** Lets the clock run (JHPayActivity asks the server every 3 s for 9 s) until the condition holds. */
    public static void untilPaid(BooleanSupplier condition) {
        for (int i = 0; i < 30 && !condition.getAsBoolean(); i++) {
            Idle.until(() -> true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Idle.until(condition);
    }

    /** The text of the latest toast, also of one shown with its own view (blankj's ToastUtils). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
