/*
 * Walks the package purchase flow under Robolectric against the fake backend. The buy helper signs
 * a phone user in, marks Alipay as installed, and goes from the empty package screen through the
 * offer list, the confirm sheet and the pay screen to the Alipay payment screen. The fields mine
 * and pay keep the package screen and the pay screen so tests can inspect them afterwards. A test
 * fixes the outcome by leaving the backend's payorder unpaid, or by marking it paid, before
 * PayScreens.untilPaid lets the polling finish. The renewal test instead creates paid orders
 * through the API and triggers a refresh by posting a BUY_PACKAGE_SUCCESS event on RxBus.
 */
package com.jalrarix.rent.ui.activity.meal;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.UpdateModel;
import com.jalrarix.rent.pay.JHPayActivity;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.lanberen.commonlibrary.commonutils.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Packages: one chosen from the user's package screen and paid with Alipay; unpaid nothing changes, paid it is in force. */
@RunWith(RobolectricTestRunner.class)
public class PackageBuyTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by buy or by the renewal test; read again after payment to see whether its list
     * refreshed.
     */
    private MyPackageActivity mine;
    /**
     * Set by buy; tests check whether it finishes and what it starts.
     */
    private PayActivity pay;

    /** Signed in, from the package screen: the first package on offer, opened now, paid with Alipay. */
    private JHPayActivity buy(String phone) {
        PayUser.signIn(backend, phone);
        PayScreens.alipayInstalled();
        mine = Robolectric.buildActivity(MyPackageActivity.class).setup().get();
        // A new user has no package, so the empty-data layout shows once loading ends; waiting for
        // it keeps the buy click from racing the load.
        Idle.until(() -> mine.findViewById(R.id.no_data_layout).isShown());
        mine.findViewById(R.id.tv_buy).performClick();
        BuyPackageActivity offer = Started.screen(mine, BuyPackageActivity.class);
        RecyclerView packages = offer.findViewById(R.id.recycler_view);
        // The offer list must hold four rows, and the row at index 1 is the one whose title the
        // pay screen asserts below.
        Idle.until(() -> packages.getChildCount() == 4);
        packages.getChildAt(1).performClick();
        // The confirm sheet is a DialogFragment added after the click, so the test polls until one
        // with a created dialog exists.
        Idle.until(() -> sheet(offer) != null);
        sheet(offer).getDialog().findViewById(R.id.tv_ensure).performClick();
        pay = Started.screen(offer, PayActivity.class);
        assertEquals("二手房月度套餐", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("立即开通", ((TextView) pay.findViewById(R.id.tv_open_model)).getText().toString());
        pay.findViewById(R.id.rb_alipay).performClick();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        // The payment screen is started some time after the confirm click, so the test waits for a
        // started intent before building it.
        Idle.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return Started.screen(pay, JHPayActivity.class);
    }

    /**
     * Returns the first fragment of the offer screen that is a DialogFragment with a created
     * dialog, or null while none is showing; buy polls on that null.
     */
    private static DialogFragment sheet(BuyPackageActivity offer) {
        for (Fragment f : offer.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void anUnpaidPackageIsNotInForce() {
        JHPayActivity alipay = buy("13800000041");
        // untilPaid lets the payment polling run until the payment screen closes with the order
        // still unpaid.
        PayScreens.untilPaid(alipay::isFinishing);
        Idle.until(() -> "支付失败".equals(PayScreens.toast()));
        assertFalse(pay.isFinishing());
        // No payorder in the store has paid set to true, so nothing was put in force.
        assertEquals(0, backend.server.store.all("payorder", o -> o.get("paid").getAsBoolean()).size());
    }

    @Test
    public void aPaidPackageShowsSuccessAndIsInForce() {
        JHPayActivity alipay = buy("13800000042");
        // Marks the first stored order paid before polling resumes, so the payment check comes
        // back paid.
        backend.server.store.all("payorder", o -> true).get(0).addProperty("paid", true);
        PayScreens.untilPaid(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity success = Started.screen(pay, PaySuccessActivity.class);
        assertEquals("成功支付￥99", ((TextView) success.findViewById(R.id.tv_pay_price)).getText().toString());
        assertEquals("您已成功开通套餐二手房月度套餐", ((TextView) success.findViewById(R.id.tv_title)).getText().toString());
        // Completing returns to the package screen, whose list is then expected to reload.
        success.findViewById(R.id.tv_complete).performClick();

        RecyclerView list = mine.findViewById(R.id.recycler_view);
        PayScreens.untilPaid(() -> list.getChildCount() == 1);
        assertEquals("二手房月度套餐", ((TextView) list.getChildAt(0).findViewById(R.id.tv_meal)).getText().toString());
        // The counter reads one of one active package.
        assertEquals("1/1", ((TextView) mine.findViewById(R.id.tv_active)).getText().toString());
        // The third tab shows the empty layout for this user, and switching back to the first tab
        // shows the list again.
        mine.findViewById(R.id.rb_label_3).performClick();
        assertTrue(mine.findViewById(R.id.no_data_layout).isShown());
        mine.findViewById(R.id.rb_label_1).performClick();
        assertTrue(list.isShown());
    }

    /** A package of the offer bought by the user (open_type 1 opens it now, 2 renews the one in force), its order paid. */
    private JsonObject paidPackage(PayUser user, String openType) {
        // Calls the package-pay API with add_id 1 and pay_type 2; the reply's bean_order_no names
        // the payorder record read next.
        String order = user.call("zsbapi/package/package-pay", "add_id", "1", "open_type", openType, "pay_type", "2")
                .getAsJsonObject("data").get("bean_order_no").getAsString();
        JsonObject paid = backend.server.store.get("payorder", order);
        // Marks the order paid directly in the store, skipping the payment screens.
        paid.addProperty("paid", true);
        return paid;
    }

    @Test
    public void aRenewalBoughtWhileTheWaitingTabIsCheckedIsListedThere() {
        PayUser user = PayUser.signIn(backend, "13800000043");
        paidPackage(user, "1");
        mine = Robolectric.buildActivity(MyPackageActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        Idle.until(() -> list.isShown() && list.getChildCount() == 1);
        // With only the opened package, the second tab starts empty.
        mine.findViewById(R.id.rb_label_2).performClick();
        assertTrue(mine.findViewById(R.id.no_data_layout).isShown());

        JsonObject renewal = paidPackage(user, "2");
        UpdateModel bought = new UpdateModel();
        bought.setType(UpdateModel.UpdateType.BUY_PACKAGE_SUCCESS);
        // The event is what tells the open package screen to reload, as a real purchase would.
        RxBus.getDefault().post(bought);
        // Advances the main looper by 500 ms so that work delayed by the event gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Idle.until(() -> list.isShown() && list.getChildCount() == 1);
        // After the reload the second tab must still be checked, and its single row shows the
        // renewal's begin and end joined by the separator.
        assertTrue(((RadioButton) mine.findViewById(R.id.rb_label_2)).isChecked());
        assertEquals(renewal.get("begin").getAsString() + " 至 " + renewal.get("end").getAsString(),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }
}
