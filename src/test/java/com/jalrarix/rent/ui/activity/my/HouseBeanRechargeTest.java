/*
 * Covers the house-bean recharge screen and its Alipay payment. The open helper signs a phone user
 * in and marks Alipay as installed. The pay helper picks the second of four bean tiles and taps
 * the last child of the screen's root view, which starts the payment screen. As in the package
 * tests, a test leaves the backend's payorder unpaid or marks it paid before PayScreens.untilPaid
 * lets the polling finish, then checks the balance, any success screen and the record list. One
 * test switches on aggregated pay in the backend config and moves the payment screen to the
 * background and back by hand.
 */
package com.jalrarix.rent.ui.activity.my;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.pay.JHPayActivity;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** House beans: a package chosen and paid with Alipay; unpaid it stays as it was, paid it is credited and listed. */
@RunWith(RobolectricTestRunner.class)
public class HouseBeanRechargeTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The signed-in payer, set by open.
     */
    private PayUser user;

    /** The recharge screen with the 300-bean package chosen and paid for: the payment screen it opens. */
    private JHPayActivity pay(HouseBeanRechargeActivity recharge) {
        ViewGroup tiles = recharge.findViewById(R.id.layout_recharge_beans);
        // Tile index 1 of the four is the one paid for, and the success text later reads 300.0.
        Idle.until(() -> tiles.getChildCount() == 4);
        tiles.getChildAt(1).findViewById(R.id.layout_recharge_beans_root).performClick();
        // The pay button is reached as the last child of the data-binding root, so it must stay
        // last in that layout.
        ViewGroup root = (ViewGroup) recharge.viewDataBinding.getRoot();
        root.getChildAt(root.getChildCount() - 1).performClick();
        // The payment screen is started only after the order request, so the test waits for a
        // started intent.
        Idle.until(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        return Started.screen(recharge, JHPayActivity.class);
    }

    private HouseBeanRechargeActivity open(String phone) {
        user = PayUser.signIn(backend, phone);
        PayScreens.alipayInstalled();
        return Robolectric.buildActivity(HouseBeanRechargeActivity.class).setup().get();
    }

    @Test
    public void withoutAlipayNothingIsOrdered() {
        // Signs in without calling alipayInstalled, so paying is refused with a toast and no
        // payorder is created.
        PayUser.signIn(backend, "13800000023");
        HouseBeanRechargeActivity recharge = Robolectric.buildActivity(HouseBeanRechargeActivity.class).setup().get();
        // Waits for the tiles to load, because the pay tap on an unloaded screen would prove
        // nothing.
        Idle.until(() -> ((ViewGroup) recharge.findViewById(R.id.layout_recharge_beans)).getChildCount() == 4);
        ViewGroup root = (ViewGroup) recharge.viewDataBinding.getRoot();
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals("请安装支付宝", PayScreens.toast());
        assertEquals(0, backend.server.store.all("payorder", o -> true).size());
    }

    @Test
    public void anUnpaidRechargeCreditsNothing() {
        HouseBeanRechargeActivity recharge = open("13800000021");
        JHPayActivity pay = pay(recharge);
        // untilPaid lets the payment polling run until the payment screen closes with the order
        // unpaid.
        PayScreens.untilPaid(pay::isFinishing);
        Idle.until(() -> "支付失败".equals(PayScreens.toast()));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        // The balance still shows "0", and no success screen was started.
        assertEquals("0", ((TextView) recharge.findViewById(R.id.tv_housebeanrecharge_beans)).getText().toString());
    }

    @Test
    public void withAggregatedPayTheChinaUmsPluginIsAskedAndTheRechargeEndsUnpaid() {
        // Setting app_polymer_pay to 1 in the seeded config turns on aggregated pay for this test
        // only.
        backend.server.seed.getAsJsonObject("config").addProperty("app_polymer_pay", 1);
        HouseBeanRechargeActivity recharge = open("13800000024");
        JHPayActivity pay = pay(recharge);
        // handed the plugin's request, it waits for the payment app (without one it closes at once)
        assertFalse(pay.isFinishing());
        // the payment app comes to the front, then the user comes back: the order is asked for, unpaid
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        // Pausing and stopping both screens, as when another app comes to the front, should make
        // the app show its background toast.
        for (Activity a : new Activity[]{pay, recharge}) {
            device.callActivityOnPause(a);
            device.callActivityOnStop(a);
        }
        Idle.until(() -> "租售宝已切换至后台运行".equals(PayScreens.toast()));
        // Only the payment screen is brought back, and its resume triggers the order query.
        device.callActivityOnRestart(pay);
        device.callActivityOnStart(pay);
        device.callActivityOnResume(pay);
        PayScreens.untilPaid(pay::isFinishing);
        Idle.until(() -> "支付失败".equals(PayScreens.toast()));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals("0", ((TextView) recharge.findViewById(R.id.tv_housebeanrecharge_beans)).getText().toString());
    }

    @Test
    public void aPaidRechargeShowsSuccessAndIsListed() {
        HouseBeanRechargeActivity recharge = open("13800000022");
        JHPayActivity pay = pay(recharge);
        // Marks the first stored order paid before polling resumes.
        JsonObject order = backend.server.store.all("payorder", o -> true).get(0);
        order.addProperty("paid", true);
        PayScreens.untilPaid(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        PaySucessActivity success = Started.screen(recharge, PaySucessActivity.class);
        // The amount is shown with one decimal place.
        assertEquals("您已成功支付300.0元", ((TextView) success.findViewById(R.id.tv_paysucess)).getText().toString());
        success.findViewById(R.id.layout_paysucess).performClick();
        // PayScreens.back returns from the success screen to the recharge screen, whose balance is
        // then expected to read 300.
        PayScreens.back(success, recharge);
        Idle.until(() -> "300".equals(((TextView) recharge.findViewById(R.id.tv_housebeanrecharge_beans)).getText().toString()));

        // The nav bar's right button opens the recharge records.
        recharge.findViewById(R.id.tv_nav_right).performClick();
        HouseBeanRechargeListActivity records = Started.screen(recharge, HouseBeanRechargeListActivity.class);
        // The RecyclerView is the first child of the swipe layout.
        RecyclerView list = (RecyclerView) ((ViewGroup) records.findViewById(R.id.swipy_housebeanchargelist)).getChildAt(0);
        Idle.until(() -> list.getChildCount() == 1);
        // The single record lists the 300 beans just bought.
        assertEquals("300", ((TextView) list.getChildAt(0).findViewById(R.id.tv_housebeanrechargelist_num)).getText().toString());
    }
}
