/*
 * Walks the promotion flows end to end under Robolectric against the backend BackendRule serves.
 * The flows cover choosing houses, a page, a position and days, applying coupons, paying in house
 * beans, and reading the orders back in the history and its detail. The static helpers hold the
 * shared click paths: choose takes a house on the main screen and hands the chooser to pick, order
 * then adds a coupon and pays, and chooseHouse does the house step on the one-step
 * PopularizeActivity form. The text helpers read labels, and children reports -1 for a view not
 * yet inflated, so Idle.until conditions stay false instead of throwing.
 */
package com.jalrarix.rent.ui.activity.popularize;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity;
import com.jalrarix.rent.utils.OtherUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Promotion: houses chosen, their pages, positions and days, a coupon, the order and its history. */
@RunWith(RobolectricTestRunner.class)
public class PopularizeTest {
    /**
     * Each test method gets its own backend, since JUnit builds a new instance per test.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void promotionOfTwoHousesIsOrderedAndListedInTheHistory() {
        PayUser user = PayUser.signIn(backend, "13800000001");
        for (String title : new String[]{"河西两房", "南湖三房"}) {
            // Each house is published and then registered with real-add, which is what makes the
            // promotion pickers list it.
            user.call("zsbapi/manage/real-add", "hid", user.publish("sell", title, "300"));
        }
        // Recharge option 2 is expected to leave 300 beans, the balance the last assertion
        // subtracts from.
        user.rechargePaid("2");
        PopularizeMainActivity main = Robolectric.buildActivity(PopularizeMainActivity.class).setup().get();
        // A tip panel is shown on entry; it is closed and its GONE state awaited so it cannot
        // cover later clicks.
        Idle.until(() -> main.findViewById(R.id.layout_tipwithtext_desp).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_tipwithtext_close).performClick();
        Idle.until(() -> main.findViewById(R.id.layout_tipwithtext_desp).getVisibility() == View.GONE);

        // Picker row 0 is 南湖三房 here; with two coupons usable, the first coupon brings its 60-bean
        // price down to 50.
        order(main, 0, "南湖三房", "2张可用", "50");
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // A placed order starts the history screen and then a fresh main screen; the second order
        // is placed on that fresh screen.
        Started.screen(main, PopularizeHistoryActivity.class);
        PopularizeMainActivity next = Started.screen(main, PopularizeMainActivity.class);
        // Only one coupon is left now, and it brings 60 down to 55.
        order(next, 1, "河西两房", "1张可用", "55");

        PopularizeHistoryActivity history = Started.screen(next, PopularizeHistoryActivity.class);
        // The second order again starts a main screen after the history one.
        assertEquals(PopularizeMainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        RecyclerView orders = history.findViewById(R.id.rv_popularizehistory);
        Idle.until(() -> orders.getChildCount() == 2);
        ((ViewGroup) orders.getChildAt(1)).getChildAt(0).performClick();
        PopularizeHistoryDetailActivity detail = Started.screen(history, PopularizeHistoryDetailActivity.class);
        Idle.until(() -> text(detail, R.id.tv_popularize_title).equals("南湖三房"));
        assertEquals("二手房列表", text(detail, R.id.tv_popularize_page));
        assertEquals("第1位", text(detail, R.id.tv_popularize_priority));
        assertEquals("50房豆", text(detail, R.id.tv_popularize_total));
        // 300 - 50 - 55 = 195: the recharge minus the two discounted orders.
        assertEquals(300 - 50 - 55, Integer.parseInt(user.call("zsbapi/pay/bean-config").getAsJsonObject("data").get("broker_bean").getAsString()));
    }

    @Test
    public void entrustPurchaseIsOpenedFromTheMenu() {
        PayUser.signIn(backend, "13800000002");
        PopularizeMainActivity main = Robolectric.buildActivity(PopularizeMainActivity.class).setup().get();
        main.findViewById(R.id.ib_nav_right).performClick();
        // The entrust item sits in the same popup menu as the rules item.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_nimconversation_right_wtg).performClick();
        EntrustBuyActivity entrust = Started.screen(main, EntrustBuyActivity.class);
        // The state reads 未开通 before the paid confirmation and 已开通 after it, and the button then
        // switches to its cancel label.
        Idle.until(() -> text(entrust, R.id.tv_popularize_entrustbuy_state).equals("未开通"));
        entrust.findViewById(R.id.tv_popularize_entrustbuy_commit).performClick();
        PayScreens.confirm(entrust);
        Idle.until(() -> text(entrust, R.id.tv_popularize_entrustbuy_state).equals("已开通"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消委托购", text(entrust, R.id.tv_popularize_entrustbuy_commit));
    }

    @Test
    public void theOneStepFormOrdersInBeansAndTheHistoryListsIt() {
        PayUser user = PayUser.signIn(backend, "13800000003");
        user.call("zsbapi/manage/real-add", "hid", user.publish("sell", "河西两房", "300"));
        OtherUtils.jumpActivity(PopularizeActivity.class.getName());
        // jumpActivity starts the form from the application context, so the intent is taken from
        // the application's started list and the form is built from it.
        PopularizeActivity form = Robolectric.buildActivity(PopularizeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.tv_popularize_title).performClick();
        PopularizeHouseListActivity houses = Started.screen(form, PopularizeHouseListActivity.class);
        RecyclerView list = houses.findViewById(R.id.recycler_view);
        Idle.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        PayScreens.back(houses, form);
        form.findViewById(R.id.tv_popularize_type).performClick();
        // The chooser fills in page, position and two days and returns to the form.
        PayScreens.back(pick(Started.screen(form, PopularizeChoiceActivity.class)), form);
        // Page, position and two days give the same 60-bean total the main screen shows.
        assertEquals("60房豆", text(form, R.id.tv_popularize_total));
        // The exchange list fills in only after the choice is made, so the commit waits for it.
        Idle.until(() -> children(form, R.id.rv_popularize_exchangetype_list) > 0);

        // With no beans yet, the first commit opens the pay screen, and confirming there ends with
        // that screen closing and no order.
        form.findViewById(R.id.layout_popularize_commit).performClick();
        CommonPayActivity refused = Started.screen(form, CommonPayActivity.class);
        PayScreens.confirm(refused);
        Idle.until(refused::isFinishing);
        // After recharging to 100 beans, the same form commits again and this time pays.
        user.rechargePaid("1");
        form.findViewById(R.id.layout_popularize_commit).performClick();
        CommonPayActivity pay = Started.screen(form, CommonPayActivity.class);
        Idle.until(() -> pay.findViewById(R.id.tv_pay) != null);
        pay.findViewById(R.id.tv_pay).performClick();
        Idle.until(form::isFinishing);

        RecyclerView orders = Robolectric.buildActivity(PopularizeHistoryActivity.class).setup().get().findViewById(R.id.rv_popularizehistory);
        Idle.until(() -> orders.getChildCount() == 1);
        // One order is listed and 60 of the 100 beans are gone, leaving 40.
        assertEquals(100 - 60, Integer.parseInt(user.call("zsbapi/pay/bean-config").getAsJsonObject("data").get("broker_bean").getAsString()));
    }

    @Test
    public void anotherHouseChosenAfterAFullSelectionDropsTheFormerExchange() {
        PayUser user = PayUser.signIn(backend, "13800000004");
        for (String title : new String[]{"河西两房", "南湖三房"}) {
            user.call("zsbapi/manage/real-add", "hid", user.publish("sell", title, "300"));
        }
        OtherUtils.jumpActivity(PopularizeActivity.class.getName());
        PopularizeActivity form = Robolectric.buildActivity(PopularizeActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        chooseHouse(form, 0);
        form.findViewById(R.id.tv_popularize_type).performClick();
        PayScreens.back(pick(Started.screen(form, PopularizeChoiceActivity.class)), form);
        Idle.until(() -> children(form, R.id.rv_popularize_exchangetype_list) > 0);
        // A reference to the first exchange row, kept while the first house is still selected.
        View exchange = ((ViewGroup) form.findViewById(R.id.rv_popularize_exchangetype_list)).getChildAt(0);

        // Another house is taken after a full selection; clicking the old exchange row must then
        // bring back neither the exchange panel nor a total.
        chooseHouse(form, 1);
        exchange.performClick();
        assertEquals(View.GONE, form.findViewById(R.id.layout_popularize_exchangetype_root).getVisibility());
        assertEquals("", text(form, R.id.tv_popularize_total));
    }

    @Test
    public void anOrderWithoutDatesShowsItsDetail() {
        PayUser user = PayUser.signIn(backend, "13800000005");
        user.rechargePaid("1");
        String house = user.publish("sell", "河西两房", "300");
        // A one-day order for tomorrow is placed through the API, in the same two steps as the
        // cancellation test.
        String key = user.call("zsb/cpt-api/add-cpt-prepare", "id", house, "tab", "sell", "cpt_id", "", "category", "1", "category_id", "102",
                "configure_val_level", "1", "dates[0]", new SimpleDateFormat("yyyy-M-d").format(new Date(System.currentTimeMillis() + 86_400_000L)),
                "hash_key", "").getAsJsonObject("data").get("hash_key").getAsString();
        user.call("zsb/cpt-api/cpt-batch-order", "hash_key", key);
        String order = user.call("zsbapi/cpt/order-list").getAsJsonObject("data").getAsJsonArray("order").get(0).getAsJsonObject().get("order_id").getAsString();
        // The stored order's dates are replaced by an empty array before the detail loads it.
        backend.server.store.get("cptorder", order).add("dates", new JsonArray());
        PopularizeHistoryDetailActivity detail = Robolectric.buildActivity(PopularizeHistoryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PopularizeHistoryDetailActivity.class).putExtra("value", order)).setup().get();
        Idle.until(() -> text(detail, R.id.tv_popularize_title).equals("河西两房"));
        // With no dates, the time field is empty and the state shows 暂未推广.
        assertEquals("", text(detail, R.id.tv_popularize_time));
        assertEquals("暂未推广", text(detail, R.id.tv_popularize_time_has));
    }

    /** On the one-step form: the house at `house` in the picker. */
    private static void chooseHouse(PopularizeActivity form, int house) {
        form.findViewById(R.id.tv_popularize_title).performClick();
        PopularizeHouseListActivity houses = Started.screen(form, PopularizeHouseListActivity.class);
        RecyclerView list = houses.findViewById(R.id.recycler_view);
        // Waits until the row at that index exists, so index 1 needs two loaded rows.
        Idle.until(() -> list.getChildCount() > house);
        list.getChildAt(house).findViewById(R.id.item_layout).performClick();
        PayScreens.back(houses, form);
    }

    /** From the main screen: the house at `house` in the picker, page 2 of the first type, position 1, two days, the first usable coupon, ordered. */
    private static void order(PopularizeMainActivity main, int house, String title, String coupons, String price) {
        // Checks the row the choice produced: its label path, the base price 60 and the coupon
        // count.
        View row = choose(main, house, title);
        assertEquals("首页推荐 - 二手房列表 - 第1位", text(row, R.id.tv_adapter_popularizemain_choice_title));
        assertEquals("60", text(row, R.id.tv_adapter_popularizemain_choice_price));
        assertEquals(coupons, text(row, R.id.tv_adapter_popularizemain_choice_coupon));

        // The coupon label opens the coupon picker, where the first coupon is ticked and
        // confirmed.
        row.findViewById(R.id.tv_adapter_popularizemain_choice_coupon).performClick();
        PopularizeCouponActivity coupon = Started.screen(main, PopularizeCouponActivity.class);
        Idle.until(() -> children(coupon, R.id.recycler_view) > 0);
        ((ViewGroup) coupon.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.cb_coupon).performClick();
        coupon.findViewById(R.id.layout_coupon_ensure).performClick();
        PayScreens.back(coupon, main);
        // The main screen's total shows the discounted price once the coupon comes back.
        Idle.until(() -> price.equals(text(main, R.id.tv_popularizemain_allprice)));
        main.findViewById(R.id.tv_popularizemain_pay).performClick();
        PayScreens.confirm(main);
        // Paying finishes the main screen, and callers read the toast only after this wait.
        Idle.until(main::isFinishing);
    }

    /** The house at `house` in the picker, page 2 of the first type, position 1 and two days chosen: the row the main screen lists. */
    static View choose(PopularizeMainActivity main, int house, String title) {
        main.findViewById(R.id.layout_popularizemain_add).performClick();
        PopularizeChoiceHouseListActivity houses = Started.screen(main, PopularizeChoiceHouseListActivity.class);
        RecyclerView list = houses.findViewById(R.id.recycler_view);
        // Lets anything the picker posts with a delay of up to 600 ms run before its rows are
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Idle.until(() -> list.getChildCount() > house);
        list.getChildAt(house).findViewById(R.id.item_layout).performClick();
        PayScreens.back(houses, main);
        // Back on the main screen, the title of the house just taken is shown.
        assertEquals(title, text(main, R.id.tv_popularizemain_housetitle));

        // The chooser opens right after the house is taken; pick fills it in and commits.
        PayScreens.back(pick(Started.screen(main, PopularizeChoiceActivity.class)), main);
        // One choice row appears once the chooser has committed; it is returned so callers can
        // check its labels.
        Idle.until(() -> children(main, R.id.layout_popularizemain_allchoices) == 1);
        return ((ViewGroup) main.findViewById(R.id.layout_popularizemain_allchoices)).getChildAt(0);
    }

    /** On the chooser: page 2 of the first type, position 1 and two days, committed. */
    static PopularizeChoiceActivity pick(PopularizeChoiceActivity choice) {
        // Child 1 of the first frame is the page taken; the position grid then appears with three
        // cells, and cell 0 is taken.
        Idle.until(() -> children(choice, R.id.fl_frag_popularizechoice_1) == 2);
        ((ViewGroup) choice.findViewById(R.id.fl_frag_popularizechoice_1)).getChildAt(1).performClick();
        Idle.until(() -> children(choice, R.id.grid_frag_popularizechoice_2_priority) == 3);
        ((ViewGroup) choice.findViewById(R.id.grid_frag_popularizechoice_2_priority)).getChildAt(0).performClick();
        Idle.until(() -> children(choice, R.id.layout_frag_popularizechoice_3) > 1);
        // Child 1 of the day layout is a month grid; cells with an empty day label are padding and
        // are skipped.
        ViewGroup month = (ViewGroup) ((ViewGroup) choice.findViewById(R.id.layout_frag_popularizechoice_3)).getChildAt(1);
        // The loop stops after two clicks, so it relies on the month holding at least two labelled
        // days.
        for (int i = 0, picked = 0; picked < 2; i++) {
            if (((TextView) month.getChildAt(i).findViewById(R.id.tv_popularizechoice_item4)).length() > 0) {
                month.getChildAt(i).performClick();
                picked++;
            }
        }
        choice.findViewById(R.id.tv_frag_popularizechoice_3_commit).performClick();
        return choice;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int children(android.app.Activity screen, int id) {
        ViewGroup v = screen.findViewById(id);
        // -1 means the view is not inflated yet, which keeps a condition such as == 2 false rather
        // than throwing.
        return v == null ? -1 : v.getChildCount();
    }
}
