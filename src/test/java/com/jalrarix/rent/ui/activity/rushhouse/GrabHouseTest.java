/*
 * Robolectric tests drive the house-grabbing screens against the fake backend that BackendRule
 * supplies. offer() seeds a "grab" record in the backend's store, and signedInGrabHouses() signs a
 * user in with a given bean balance and starts GrabHouseActivity. list() then reaches the
 * RecyclerView inside one of its tab fragments by tag. Each test clicks through the views, waits
 * for asynchronous loads with Idle.until, and then checks toasts, started screens, adapter
 * contents or stored records. Records are seeded before the list that shows them loads, which for
 * the "had" tab happens only after its button is clicked.
 */
package com.jalrarix.rent.ui.activity.rushhouse;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.ActionSheets;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.adapter.GrabHouseAdapter;
import com.jalrarix.rent.utils.UserConfig;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Houses to grab: bidding for one in beans, the fixed-price list, an after-sale for a house grabbed. */
@RunWith(RobolectricTestRunner.class)
public class GrabHouseTest {
    /**
     * A fresh fake backend for each test; its server.store holds the records that the app's calls
     * read and that the tests seed or inspect.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Builds and stores a grab record for a house with nested house details, ending one hour from
     * now. With bidding set, it also gets a bid window that opened a minute ago and closes in an
     * hour. For example, now = 1000 gives endtime "4600", bid_start_time "940" and bid_end_time
     * "4600". The stored object is returned so that a test can add fields, such as status or
     * buyer, before the screen loads it.
     */
    private JsonObject offer(String title, boolean bidding) {
        // Times are kept as strings of Unix seconds, so milliseconds are divided down before
        // offsets in seconds are added.
        long now = System.currentTimeMillis() / 1000;
        JsonObject h = new JsonObject();
        h.addProperty("house_id", backend.server.store.nextId());
        h.addProperty("title", title);
        h.addProperty("district", "玄武区");
        h.addProperty("blockname", "苏宁睿城");
        h.addProperty("grab_price", "20");
        h.addProperty("status", "0");
        h.addProperty("endtime", String.valueOf(now + 3600));
        if (bidding) {
            h.addProperty("bid_start_time", String.valueOf(now - 60));
            h.addProperty("bid_end_time", String.valueOf(now + 3600));
        }
        JsonObject house = new JsonObject();
        house.addProperty("pic1", "");
        house.addProperty("room_type", "3室2厅");
        house.addProperty("buildarea", "98");
        house.addProperty("price_format", "320万");
        house.addProperty("esta", "1");
        house.addProperty("infotype", "1");
        h.add("house", house);
        return backend.server.store.put("grab", h);
    }

    /**
     * Finds the tab fragment by its tag and returns its recycler_view. The fragment must already
     * be added and have a view, otherwise this throws, which is why the "had" tests wait for the
     * tag first.
     */
    private static RecyclerView list(GrabHouseActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f.getView().findViewById(R.id.recycler_view);
    }

    /**
     * The bean balance is passed to the sign-in as a string. setup() creates, starts and resumes
     * the activity, so its first tab begins loading at once.
     */
    private GrabHouseActivity signedInGrabHouses(int beans) {
        SignedIn.nj(backend, "bean", "" + beans);
        return Robolectric.buildActivity(GrabHouseActivity.class).setup().get();
    }

    /** The bidding tab lists the houses open for bids; a bid in beans marks the house as bid on. */
    @Test
    public void aBidIsPaidInBeansAndMarksTheHouse() {
        offer("三室两厅出售", true);
        GrabHouseActivity a = signedInGrabHouses(100);
        RecyclerView bidding = list(a, "bidding");
        // Waits until the one seeded house is bound as a row before its buttons are touched.
        Idle.until(() -> bidding.getChildCount() == 1);
        bidding.getChildAt(0).findViewById(R.id.tv_rush).performClick();
        BiddingGrabHousePayActivity pay = Started.screen(a, BiddingGrabHousePayActivity.class);
        Idle.until(() -> pay.findViewById(R.id.ed_bidding_beans) != null);
        ((EditText) pay.findViewById(R.id.ed_bidding_beans)).setText("30");
        // The payable beans follow the typed 30 only once the pay info for that bid has come back,
        // so confirming before this would act on stale info.
        Idle.until(() -> "30".contentEquals(((TextView) pay.findViewById(R.id.tv_will_pay_beans)).getText()));
        pay.findViewById(R.id.tv_confirm).performClick();

        // The pay screen finishing is the sign that the bid went through.
        Idle.until(pay::isFinishing);
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());
        // The bidding list reloads after the bid, and a bid status of "3" on its only item is what
        // marks the house as bid on.
        Idle.until(() -> bidding.getChildCount() == 1 && "3".equals(((GrabHouseAdapter) bidding.getAdapter()).getList().get(0).getBid_status()));
    }

    /** The coupon line, tapped while the pay info for the typed bid is still on its way, waits for it; then it opens the coupons. */
    @Test
    public void theCouponLineTappedBeforeThePayInfoCameOpensTheCouponsOnceItHas() {
        offer("三室两厅出售", true);
        GrabHouseActivity a = signedInGrabHouses(100);
        RecyclerView bidding = list(a, "bidding");
        Idle.until(() -> bidding.getChildCount() == 1);
        bidding.getChildAt(0).findViewById(R.id.tv_rush).performClick();
        BiddingGrabHousePayActivity pay = Started.screen(a, BiddingGrabHousePayActivity.class);
        Idle.until(() -> pay.findViewById(R.id.ed_bidding_beans) != null);
        ((EditText) pay.findViewById(R.id.ed_bidding_beans)).setText("30");
        Idle.until(() -> pay.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        // This first tap comes while the pay info for the typed 30 may still be on its way.
        pay.findViewById(R.id.rl_coupon).performClick();

        Idle.until(() -> "30".contentEquals(((TextView) pay.findViewById(R.id.tv_will_pay_beans)).getText()));
        // A second tap, made after the info has arrived, must bring up the "couponList" fragment.
        pay.findViewById(R.id.rl_coupon).performClick();
        Idle.until(() -> pay.getSupportFragmentManager().findFragmentByTag("couponList") != null);
    }

    @Test
    public void theFilterOffersTheGrabStatesAndListsTheChosenOnesHouses() {
        offer("三室两厅出售", true);
        // Status "1" sets this house apart from the first one; it is the house that the third
        // state tag should leave in the list.
        offer("两室一厅出售", true).addProperty("status", "1");
        GrabHouseActivity a = signedInGrabHouses(100);
        // With no filter applied yet, both seeded houses are listed.
        Idle.until(() -> list(a, "bidding").getChildCount() == 2);
        a.findViewById(R.id.ib_filter).performClick();
        FilterActivity filter = Started.screen(a, FilterActivity.class);
        RecyclerView states = filter.findViewById(R.id.flowTagView1);
        // The filter offers three grab states, and the one at index 2 is the state picked here.
        Idle.until(() -> states.getChildCount() == 3);
        TextView grabbed = states.getChildAt(2).findViewById(R.id.tv_name);
        assertEquals("已抢光", grabbed.getText().toString());
        grabbed.performClick();
        filter.findViewById(R.id.tv_ensure).performClick();
        // Hands the filter screen's result back to the grab list, which reloads with the chosen
        // state.
        Started.answer(a, filter);

        Idle.until(() -> list(a, "bidding").getAdapter().getItemCount() == 1);
        assertEquals("两室一厅出售", ((GrabHouseAdapter) list(a, "bidding").getAdapter()).getList().get(0).getTitle());
    }

    @Test
    public void anAfterSaleIsAskedForAHouseGrabbed() {
        GrabHouseActivity a = signedInGrabHouses(100);
        JsonObject house = offer("两室一厅出售", false);
        // Marking the signed-in user as buyer is what puts the house on the "had" tab.
        house.addProperty("buyer", UserConfig.INSTANCE.readUID());
        a.findViewById(R.id.rb_had).performClick();
        // The "had" fragment is added only after its button is clicked, so its tag is awaited
        // before list() can look inside it.
        Idle.until(() -> a.getSupportFragmentManager().findFragmentByTag("had") != null && list(a, "had").getChildCount() == 1);
        TextView afterSale = list(a, "had").getChildAt(0).findViewById(R.id.tv_rushhouse_aftersale);
        afterSale.performClick();
        RushAfterSaleActivity ask = Started.screen(a, RushAfterSaleActivity.class);
        // Committing with no category chosen is refused with a prompt toast.
        ask.findViewById(R.id.tv_rob_aftersale_commit).performClick();
        assertEquals("请选择售后申请类别", ShadowToast.getTextOfLatestToast());

        ask.findViewById(R.id.tv_rob_aftersale).performClick();
        // Runs the posted work so that the category action sheet is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the action sheet's current choice as the category.
        ActionSheets.shown(ask).findViewById(R.id.tv_actionsheet_ok).performClick();
        ((EditText) ask.findViewById(R.id.ed_rob_aftersale)).setText("房东已出售");
        ask.findViewById(R.id.tv_rob_aftersale_commit).performClick();

        Idle.until(ask::isFinishing);
        // The grabbed row's after-sale label changes once the request is in, on the same row view
        // that was clicked.
        assertEquals("处理中", afterSale.getText().toString());
        // The tip screen's intent is taken from the list activity and then built to show that it
        // starts with that intent.
        Intent tip = shadowOf(a).getNextStartedActivity();
        assertEquals(RushAfterSaleTipActivity.class.getName(), tip.getComponent().getClassName());
        Robolectric.buildActivity(RushAfterSaleTipActivity.class, tip).setup();
        // The single after-sale record in the store keeps the typed description.
        JsonObject kept = backend.server.store.all("aftersale", x -> true).get(0);
        assertEquals("房东已出售", kept.get("desc").getAsString());
    }

    /** A long press on a house grabbed asks whether to delete it, and letting go opens nothing else. */
    @Test
    public void aLongPressToDeleteAHouseGrabbedOpensNoDetail() {
        GrabHouseActivity a = signedInGrabHouses(100);
        offer("两室一厅出售", false).addProperty("buyer", UserConfig.INSTANCE.readUID());
        a.findViewById(R.id.rb_had).performClick();
        Idle.until(() -> a.getSupportFragmentManager().findFragmentByTag("had") != null && list(a, "had").getChildCount() == 1);
        View row = list(a, "had").getChildAt(0);
        // Drains every start queued so far, so that the final assertNull sees only what the long
        // press itself starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }

        long down = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
        // The ACTION_UP below reuses this down time, so both events belong to one gesture at the
        // row's centre.
        row.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper past the long-press timeout, plus a 200 ms margin, runs the
        // row's pending long-press check while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs anything the release posted, such as a click, before the assertions look for a
        // detail screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("ChoiceDialog"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * The houses to grab at a fixed price: TokenInterceptor signs their list call (a path of
     * Params.blackList) with RentAuth, whose native library "native-lib" can't load on the JVM.
     * The error ends the call's OkHttp thread inside the app: nothing reaches the backend, the
     * tab's list stays empty and refreshing.
     */
    @Test
    public void theWaitListCallStopsAtItsNativeSignature() {
        // Uncaught errors from any thread, including OkHttp's, are recorded here instead of ending
        // the run; the old handler is restored in finally so later tests are unaffected.
        AtomicReference<Throwable> died = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died.set(e));
        try {
            offer("两室一厅出售", false);
            GrabHouseActivity a = signedInGrabHouses(100);
            a.findViewById(R.id.rb_wait).performClick();
            // Waits until the call's thread has died.
            Idle.until(() -> died.get() != null);
            StringBuilder chain = new StringBuilder();
            // Joins each throwable in the cause chain into one string, which also serves as the
            // assertion's failure message.
            for (Throwable e = died.get(); e != null; e = e.getCause()) chain.append(e);
            // The top error must be a LinkageError, a type that UnsatisfiedLinkError extends, and
            // the library name must appear somewhere in the chain.
            assertTrue(chain.toString(), died.get() instanceof LinkageError && chain.toString().contains("native-lib"));
            // Lets the main thread finish its posted work, so the empty list and the running
            // refresh are what remains after the failure.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, list(a, "wait").getAdapter().getItemCount());
            assertTrue(((SmartRefreshLayout) a.getSupportFragmentManager().findFragmentByTag("wait").getView().findViewById(R.id.swipe_rush)).isRefreshing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
