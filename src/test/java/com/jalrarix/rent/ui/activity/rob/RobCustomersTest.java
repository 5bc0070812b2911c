/*
 * Drives the rob-customer screens under Robolectric. Customers are seeded into the BackendRule
 * server's store under push for buyers or qkh for renters, opened through CodeActivity from a
 * copied code, bought with house beans on CommonPayActivity, then listed, filtered, followed up
 * and taken to after-sale. The @Before step signs in and gives the account 100 beans, so every
 * test starts from that balance unless it lowers it. bought skips the screens and buys through the
 * bid-customer call, while robFor20Beans is the shared paid path through the screens, checking the
 * drop from 100 to 80.
 */
package com.jalrarix.rent.ui.activity.rob;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ShopCust;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity;
import com.jalrarix.rent.ui.activity.other.CodeActivity;
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment;
import com.lanberen.commonlibrary.views.wheelview.LoopView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Customers bought for house beans: one shared by a code is robbed, listed, filtered, followed up and taken to after-sale. */
@RunWith(RobolectricTestRunner.class)
public class RobCustomersTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The signed-in account as SignedIn returns it; tests read its uid to look up the stored user.
     */
    private JsonObject user;

    @Before
    public void signedIn() {
        // Every test starts with 100 beans.
        user = beans(SignedIn.user(backend), 100);
    }

    /** A buyer the platform offers, as the stand-in holds it. */
    private void offer(String id, String name) {
        // paybean 20 is the price the rob button shows, and the code field holds #ZSB plus the id,
        // the text the code tests pass to openCode.
        backend.server.store.put("push", JsonParser.parseString("{\"id\":\"" + id + "\",\"pushid\":\"" + id + "\",\"type\":\"sell\",\"title\":\"求购 " + name
                + "\",\"name\":\"" + name + "\",\"phone\":\"13900000009\",\"paybean\":\"20\",\"paybean_plus\":\"30\",\"btn_rush\":1,\"btn_plus\":0,"
                + "\"district\":\"海淀区\",\"street\":\"\",\"code\":\"#ZSB" + id + "#\",\"pushtime\":\"2024-05-01 10:00\","
                + "\"detail\":[{\"title\":\"预算\",\"value\":\"300万\"}]}").getAsJsonObject());
    }

    /** A renter the platform offers, as the stand-in holds it. */
    private void renter(String id, String name) {
        // pay_bean is a number here, whereas buyer records hold paybean as a string.
        backend.server.store.put("qkh", JsonParser.parseString("{\"id\":\"" + id + "\",\"push_id\":\"" + id + "\",\"title\":\"" + name + "\",\"phone\":\"13900000008\","
                + "\"pay_bean\":20,\"district\":\"海淀区\",\"code\":\"#ZSB" + id + "#\",\"detail\":[{\"title\":\"租金\",\"value\":\"5000元\"}]}").getAsJsonObject());
    }

    private void bought(String id, String name) {
        offer(id, name);
        // Bought through the API, so the list tests start with the customer already owned.
        ShopCust.post(backend.server, user, "zsbapi/push/bid-customer", "pushid", id);
    }

    private static RecyclerView rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.rv_robcustomers);
        // Returns only once at least one row is bound.
        Idle.until(() -> list.getChildCount() > 0);
        return list;
    }

    /** CodeActivity as the home screen opens it for a copied text, its question answered yes; it closes once the code is looked up. */
    private static CodeActivity openCode(String copied) {
        // The copied text arrives in the value extra; the screen asks in a ChoiceDialog, and its
        // positive button is clicked.
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, new Intent().putExtra("value", copied)).setup().get();
        Idle.until(() -> code.getSupportFragmentManager().findFragmentByTag("ChoiceDialog") != null);
        ((DialogFragment) code.getSupportFragmentManager().findFragmentByTag("ChoiceDialog")).getDialog().findViewById(R.id.tv_choice_pos).performClick();
        Idle.until(code::isFinishing);
        return code;
    }

    /** The action sheet the screen shows. */
    private static ActionSheetFragment sheet(FragmentActivity screen) {
        // Returns the first action sheet found; a screen with none fails the test.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ActionSheetFragment) return (ActionSheetFragment) f;
        throw new AssertionError("no sheet shown");
    }

    /** The account's house beans, as a recharge leaves them. */
    private static JsonObject beans(JsonObject account, int n) {
        // Sets the bean property on the given object and returns that same object, so it can wrap
        // the SignedIn.user call.
        account.addProperty("bean", String.valueOf(n));
        return account;
    }

    /** The detail's rob button, at 20 beans, paid on the pay screen: the success screen follows and the account has 80 beans left. */
    private void robFor20Beans(Activity detail) {
        TextView rob = detail.findViewById(R.id.tv_robcustomersdetail);
        // The label shows the 20-bean price before the click.
        assertEquals("20房豆  抢客户", rob.getText().toString());
        rob.performClick();
        FragmentActivity pay = Started.screen(detail, CommonPayActivity.class);
        Idle.until(() -> pay.findViewById(R.id.tv_pay) != null);
        pay.findViewById(R.id.tv_pay).performClick();
        // Waits until paying makes the detail start its next screen, then checks that it is the
        // success screen.
        Idle.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(RobSuccessActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // 100 - 20 = 80 in the stored user.
        assertEquals("80", backend.server.store.get("user", user.get("uid").getAsString()).get("bean").getAsString());
    }

    @Test
    public void aCustomerSharedByCodeIsRobbedForBeansAndThenListedWithItsDetail() {
        offer("p1", "李先生");
        // The code is embedded in surrounding text, so the lookup must find it inside the copied
        // string.
        CodeActivity code = openCode("复制整段#ZSBp1#打开");

        RobCustomersDetailActivity detail = Started.screen(code, RobCustomersDetailActivity.class);
        robFor20Beans(detail);

        RobCustomersActivity mine = Robolectric.buildActivity(RobCustomersActivity.class).setup().get();
        rows(mine).getChildAt(0).performClick();
        RobCustomersDetailActivity again = Started.screen(mine, RobCustomersDetailActivity.class);
        // The reopened detail shows the budget value from the record's detail list.
        assertNotNull(ViewText.find(again.getWindow().getDecorView(), "300万"));
        // After-sale is offered once the customer is owned.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_robcustomersdetail_aftersales).getVisibility());
    }

    @Test
    public void aRenterSharedByCodeIsRobbedForBeansAndThenListedOnTheRentTab() {
        renter("q1", "王先生");
        // A code from the qkh collection opens the rent detail rather than the buyer detail.
        RobCustomersRentDetailActivity detail = Started.screen(openCode("#ZSBq1#"), RobCustomersRentDetailActivity.class);
        robFor20Beans(detail);

        RobCustomersActivity mine = Robolectric.buildActivity(RobCustomersActivity.class).setup().get();
        // Renters are listed under the rent tab.
        mine.findViewById(R.id.tv_myrobcustomers_change_rent).performClick();
        RecyclerView list = mine.findViewById(R.id.rv_robcustomers);
        Idle.until(() -> ViewText.find(list, "王先生") != null);
        list.getChildAt(0).performClick();
        RobCustomersRentDetailActivity again = Started.screen(mine, RobCustomersRentDetailActivity.class);
        assertNotNull(ViewText.find(again.getWindow().getDecorView(), "5000元"));
        // Once the renter is owned, the button offers contact instead of a price.
        assertEquals("联系客户", ((TextView) again.findViewById(R.id.tv_robcustomersdetail)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_robcustomersdetail_aftersales).getVisibility());
    }

    @Test
    public void myCustomersAreFilteredByFollowUpState() {
        bought("p1", "李先生");
        bought("p2", "张女士");
        // Only p2 gets a follow-up, with follow_type 2.
        ShopCust.post(backend.server, user, "zsbapi/qkh/tel-follow", "mid", "p2", "follow_type", "2");
        RobCustomersActivity mine = Robolectric.buildActivity(RobCustomersActivity.class).setup().get();
        RecyclerView list = rows(mine);
        assertEquals(2, list.getAdapter().getItemCount());

        mine.findViewById(R.id.ib_filter).performClick();
        RobTagChoiceActivity choice = Started.screen(mine, RobTagChoiceActivity.class);
        // This tag is expected to keep only p2, the customer marked with follow_type 2.
        ViewText.find(choice.findViewById(R.id.layout_robtagchoice_followup), "微信沟通").performClick();
        choice.findViewById(R.id.tv_robtagchoice_commit).performClick();
        // The chooser's answer is handed back to the list, which then reloads with the filter.
        Started.answer(mine, choice);

        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        Idle.until(() -> ViewText.find(list, "求购 张女士") != null);
    }

    @Test
    public void aFollowUpIsWrittenFromTheList() {
        bought("p1", "李先生");
        RobCustomersActivity mine = Robolectric.buildActivity(RobCustomersActivity.class).setup().get();
        RecyclerView list = rows(mine);
        // A fresh row's follow-up label opens an action sheet, and idling the main looper lets the
        // sheet show.
        ViewText.find(list.getChildAt(0), "未跟进").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheetFragment sheet = sheet(mine);
        ((LoopView) sheet.getDialog().findViewById(R.id.loop_view)).setInitPosition(2);
        sheet.getDialog().findViewById(R.id.tv_actionsheet_ok).performClick();

        Idle.until(() -> ViewText.find(list, "带看") != null);
        assertEquals("3", backend.server.store.get("push", "p1").getAsJsonObject("follow_record").get("follow_type").getAsString());
    }

    @Test
    public void anAfterSaleIsAskedForFromTheDetail() {
        bought("p1", "李先生");
        RobCustomersActivity mine = Robolectric.buildActivity(RobCustomersActivity.class).setup().get();
        rows(mine).getChildAt(0).performClick();
        RobCustomersDetailActivity detail = Started.screen(mine, RobCustomersDetailActivity.class);
        detail.findViewById(R.id.tv_robcustomersdetail_aftersales).performClick();
        RobAfterSaleActivity afterSale = Started.screen(detail, RobAfterSaleActivity.class);

        afterSale.findViewById(R.id.tv_rob_aftersale_commit).performClick();
        // With no category chosen, the commit is refused by toast.
        assertEquals("请选择售后申请类别", ShadowToast.getTextOfLatestToast());
        afterSale.findViewById(R.id.layout_rob_aftersale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheetFragment sheet = sheet(afterSale);
        ((LoopView) sheet.getDialog().findViewById(R.id.loop_view)).setInitPosition(1);
        sheet.getDialog().findViewById(R.id.tv_actionsheet_ok).performClick();
        assertEquals("非本人", ((TextView) afterSale.findViewById(R.id.tv_rob_aftersale)).getText().toString());
        afterSale.findViewById(R.id.tv_rob_aftersale_commit).performClick();
        // With a category but no description, the commit is still refused.
        assertEquals("请填写售后问题简述", ShadowToast.getTextOfLatestToast());
        ((EditText) afterSale.findViewById(R.id.ed_rob_aftersale)).setText("电话是别人的");
        afterSale.findViewById(R.id.tv_rob_aftersale_commit).performClick();
        Idle.until(afterSale::isFinishing);

        // Once the after-sale screen's answer reaches the detail, the detail opens the tip screen.
        Started.answer(detail, afterSale);
        assertEquals(RobAfterSaleTipActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Any record matches, since this test creates only one after-sale.
        JsonObject asked = backend.server.store.find("aftersale", a -> true);
        assertEquals("2", asked.get("type").getAsString());
        assertEquals("电话是别人的", asked.get("desc").getAsString());
    }

    @Test
    public void anUnknownCodeOpensNothing() {
        CodeActivity code = openCode("#ZSBnone#");
        // An unmatched code closes CodeActivity without starting anything.
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void tooFewBeansRobNothing() {
        // 5 beans, below the 20-bean price.
        beans(user, 5);
        offer("p1", "李先生");
        RobCustomersDetailActivity detail = Started.screen(openCode("#ZSBp1#"), RobCustomersDetailActivity.class);
        detail.findViewById(R.id.tv_robcustomersdetail).performClick();
        FragmentActivity pay = Started.screen(detail, CommonPayActivity.class);
        Idle.until(() -> pay.getSupportFragmentManager().findFragmentByTag("ChoiceDialog") != null);
        DialogFragment refused = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("ChoiceDialog");
        // The pay screen refuses with the bean shortage dialog, and its negative button closes the
        // pay screen.
        assertNotNull(ViewText.find(refused.getDialog().getWindow().getDecorView(), "房豆不足"));
        refused.getDialog().findViewById(R.id.tv_choice_neg).performClick();
        Idle.until(pay::isFinishing);
        // Nothing is started, no buyer is recorded and the balance stays at 5.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNull(backend.server.store.get("push", "p1").get("buyer"));
        assertEquals("5", backend.server.store.get("user", user.get("uid").getAsString()).get("bean").getAsString());
    }
}
