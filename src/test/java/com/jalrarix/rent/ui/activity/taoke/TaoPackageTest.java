/*
 * Drives the customer-package screens against the test backend. It covers buying a package with
 * beans and then picking a district block, and the not-enough-beans dialog. It also covers the
 * pushed-customer lists on the two tabs of TaoPackageActivity and the packages-in-use list. Tests
 * seed records straight into backend.server.store through packageInForce and pushed, open screens
 * with Robolectric, and wait on their views with Idle.until. After the UI actions they read the
 * store again to check what reached the server. page and tab search the activity's fragments for
 * TaoPackageFragment, so they succeed only once the fragment manager has attached one.
 */
package com.jalrarix.rent.ui.activity.taoke;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.ActionSheets;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.Views;
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity;
import com.jalrarix.rent.ui.activity.im.NimConversationActivity;
import com.jalrarix.rent.ui.fragment.TaoPackageFragment;
import com.jalrarix.rent.utils.UserConfig;
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment;
import com.lanberen.nimlibrary.manager.UserManager;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer packages: offered, bought in beans, their blocks, the packages in use. */
@RunWith(RobolectricTestRunner.class)
public class TaoPackageTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Timestamps use this pattern in the JVM's default zone; SimpleDateFormat keeps internal
     * state, so the shared instance is only used from the test methods' thread.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static TaoPackageFragment page(TaoPackageActivity home) {
        // Gives the first TaoPackageFragment attached, or null while none is, which callers poll
        // on.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof TaoPackageFragment) return (TaoPackageFragment) f;
        return null;
    }

    /** TaoChooseActivity with the packages on offer listed, reached from the package screen of a user without one. */
    private TaoChooseActivity packagesOnOffer() {
        TaoPackageActivity home = Robolectric.buildActivity(TaoPackageActivity.class).setup().get();
        // Waits for both the fragment and its view, because the click below needs a created view.
        Idle.until(() -> page(home) != null && page(home).getView() != null);
        Fragment sample = page(home);
        sample.getView().findViewById(R.id.tv_buy).performClick();
        TaoChooseActivity choose = Started.screen(home, TaoChooseActivity.class);
        RecyclerView offer = choose.findViewById(R.id.recycler_view);
        // Waits for the server's offers to fill the adapter with exactly two items and for at
        // least one row to be laid out, so callers can use getChildAt(0).
        Idle.until(() -> offer.getAdapter().getItemCount() == 2 && offer.getChildCount() > 0);
        return choose;
    }

    @Test
    public void aPackageIsBoughtInBeansAndABlockChosenForIt() {
        // The user starts with 500 beans; the test ends expecting 200, so the first package
        // offered must cost 300.
        SignedIn.nj(backend, "bean", "500");
        TaoChooseActivity choose = packagesOnOffer();
        ((RecyclerView) choose.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_buy).performClick();
        CommonPayActivity pay = Started.screen(choose, CommonPayActivity.class);
        Idle.until(() -> pay.findViewById(R.id.tv_pay) != null);
        pay.findViewById(R.id.tv_pay).performClick();

        // The payment result arrives asynchronously, so the test waits until choose has started
        // its next activity before fetching it.
        Idle.until(() -> shadowOf(choose).peekNextStartedActivity() != null);
        TaoPaySuccessActivity done = Started.screen(choose, TaoPaySuccessActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_add).getVisibility());
        done.findViewById(R.id.tv_add).performClick();
        MainBlockActivity blocks = Started.screen(done, MainBlockActivity.class);
        blocks.findViewById(R.id.tv_add1).performClick();
        // the sheet opens once the districts have come back from the server
        Idle.until(() -> blocks.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ActionSheetFragment));
        ActionSheets.shown(blocks).findViewById(R.id.tv_confirm).performClick();
        RecyclerView chosen = blocks.findViewById(R.id.recycler_view);
        Idle.until(() -> chosen.getChildCount() == 1);

        // The predicate accepts any user, so this reads the first stored one: 500 beans minus the
        // 300-bean package leaves 200.
        assertEquals("200", backend.server.store.find("user", u -> true).get("bean").getAsString());
        // The block confirmed on the sheet is stored as a plate carrying its district.
        JsonObject plate = backend.server.store.all("plate", p -> true).get(0);
        assertEquals("玄武区", plate.get("district").getAsString());
    }

    @Test
    public void withoutBeansNothingIsBought() {
        // Signed in without the bean argument used above, so the payment screen opens its
        // not-enough dialog instead of paying.
        SignedIn.nj(backend);
        TaoChooseActivity choose = packagesOnOffer();
        ((RecyclerView) choose.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_buy).performClick();
        CommonPayActivity pay = Started.screen(choose, CommonPayActivity.class);
        Idle.until(() -> pay.getSupportFragmentManager().findFragmentByTag("ChoiceDialog") != null);
        DialogFragment notEnough = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("ChoiceDialog");
        assertEquals("房豆不足", ((TextView) notEnough.getDialog().findViewById(R.id.tv_choice_message)).getText().toString());
        // The positive button tries to open a WeChat mini program; the toast checked below is what
        // the app shows when that cannot happen here.
        notEnough.getDialog().findViewById(R.id.tv_choice_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("没有安装微信，无法跳转小程序", ShadowToast.getTextOfLatestToast());
        // Nothing is started from the choose screen and no tkb record, the store's kind for a
        // bought package, was created.
        assertNull(shadowOf(choose).getNextStartedActivity());
        assertTrue(backend.server.store.all("tkb", t -> true).isEmpty());
    }

    /** A monthly package of the signed-in user, in force since yesterday. */
    private JsonObject packageInForce() {
        // One day is 86,400,000 ms, so the package runs from a day before now to 29 days after and
        // is in force throughout the test.
        long now = System.currentTimeMillis();
        JsonObject bought = new JsonObject();
        // broker_id ties the package to the signed-in user, whose id UserConfig holds once
        // SignedIn has run.
        bought.addProperty("broker_id", UserConfig.INSTANCE.readUID());
        bought.addProperty("package_title", "淘客包月度套餐");
        bought.addProperty("bean_num", "300");
        bought.addProperty("match_tpl", "每日推送5位意向客户");
        bought.addProperty("effect_start_time", TIME.format(new Date(now - 86_400_000L)));
        bought.addProperty("effect_end_time", TIME.format(new Date(now + 29 * 86_400_000L)));
        // put returns the stored object; pushed reads its id field, so put must have assigned one.
        return backend.server.store.put("tkb", bought);
    }

    /** A customer the package pushed to broker, with what the list shows of him. */
    private JsonObject pushed(JsonObject pack, String broker, String telno) {
        JsonObject customer = new JsonObject(), push = new JsonObject();
        // The customer gets a fresh store id; his accid is "c" plus the masked number, the IM
        // account the chat later opens with.
        customer.addProperty("uid", backend.server.store.nextId());
        customer.addProperty("telno", telno);
        customer.addProperty("accid", "c" + telno);
        customer.addProperty("district", "玄武区");
        customer.addProperty("room", "3");
        push.addProperty("broker_id", broker);
        push.addProperty("tkb_package_id", pack.get("id").getAsString());
        push.addProperty("uid", customer.get("uid").getAsString());
        push.addProperty("create_time", TIME.format(new Date()));
        // The customer record is nested inside the push rather than stored on its own.
        push.add("tkb_customer", customer);
        return backend.server.store.put("tkbpush", push);
    }

    /** The tab of the package screen ("1" new customers, "2" followed up), once its list has loaded. */
    private static View tab(TaoPackageActivity home, String tab) {
        // The view is kept in an AtomicReference because the lambda may only capture effectively
        // final locals.
        AtomicReference<View> v = new AtomicReference<>();
        Idle.until(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof TaoPackageFragment && tab.equals(f.getArguments().getString("param1")) && f.getView() != null) v.set(f.getView());
            // Loaded means the view exists and its SwipyRefreshLayout has stopped refreshing;
            // reading earlier could see an empty adapter.
            return v.get() != null && !((SwipyRefreshLayout) v.get().findViewById(R.id.swipe_index)).isRefreshing();
        });
        return v.get();
    }

    private static String telno(View tab, int row) {
        // Reads tv_name of a laid-out row, which on these rows shows the customer's number; an
        // unlaid row makes getChildAt return null and this throw.
        return ((TextView) ((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aPushedCustomerNeverMetIsChattedWithAndFollowedUp() {
        SignedIn.nj(backend);
        JsonObject pack = packageInForce();
        // Two pushes for the signed-in broker; the list is expected to put 0002, the one stored
        // later, on top.
        pushed(pack, UserConfig.INSTANCE.readUID(), "139****0001");
        JsonObject chatted = pushed(pack, UserConfig.INSTANCE.readUID(), "139****0002");
        // The imuser record links the IM account to the full phone number the chat title is
        // expected to show.
        JsonObject behind = new JsonObject(); // the platform's customer behind the IM account
        behind.addProperty("id", "c139****0002");
        behind.addProperty("phone", "13912340002");
        backend.server.store.put("imuser", behind);
        // No user info is cached for the account, so the title can only come from fetching the
        // customer.
        assertNull(UserManager.getUserInfo("c139****0002")); // not met on this phone yet
        TaoPackageActivity home = Robolectric.buildActivity(TaoPackageActivity.class).setup().get();
        View fresh = tab(home, "1");
        assertEquals(2, ((RecyclerView) fresh.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals("139****0002", telno(fresh, 0));
        // The followed-up tab starts empty, since no push has a first_chat_time yet.
        assertEquals(0, ((RecyclerView) tab(home, "2").findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        ((RecyclerView) fresh.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_im).performClick();
        NimConversationActivity chat = Started.screen(home, NimConversationActivity.class);
        assertEquals("c139****0002", chat.getIntent().getStringExtra("account"));
        Idle.until(() -> chat.findViewById(R.id.et_conversation_message) != null);
        ((EditText) chat.findViewById(R.id.et_conversation_message)).setText("您好，玄武区的三房还在看吗？");
        chat.findViewById(R.id.btn_conversation_send).performClick();
        // The sent text becomes the first message of that account's IM session.
        assertEquals("您好，玄武区的三房还在看吗？", ImSession.session("c139****0002").get(0).getContent());
        // the title once the chat has fetched the customer
        Idle.until(() -> ((TextView) chat.findViewById(R.id.tv_nav_title)).getText().toString().equals("13912340002"));
        // Polls the push object the test holds until the server has stamped first_chat_time on it.
        Idle.until(() -> chatted.has("first_chat_time"));
        // A new TaoPackageActivity loads both lists again: 0001 stays in the new tab while 0002
        // has moved to the followed-up tab.
        TaoPackageActivity again = Robolectric.buildActivity(TaoPackageActivity.class).setup().get();
        assertEquals("139****0001", telno(tab(again, "1"), 0));
        View followed = tab(again, "2");
        assertEquals(1, ((RecyclerView) followed.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("139****0002", telno(followed, 0));
    }

    @Test
    public void withNoCustomerPushedTheListIsEmpty() {
        SignedIn.nj(backend);
        // The push belongs to another broker, so the signed-in user's new tab must be empty and
        // show no_data_layout.
        pushed(packageInForce(), "someone else", "139****0003");
        View fresh = tab(Robolectric.buildActivity(TaoPackageActivity.class).setup().get(), "1");
        assertEquals(0, ((RecyclerView) fresh.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void thePackagesInUseListWhatWasBought() {
        SignedIn.nj(backend);
        packageInForce();

        TaoPackageActivity home = Robolectric.buildActivity(TaoPackageActivity.class).setup().get();
        // Waits for the right nav button to become visible before clicking it.
        Idle.until(() -> home.findViewById(R.id.ib_nav_right).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.ib_nav_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second cell of the action sheet's grid opens the packages-in-use screen.
        Views.first(ActionSheets.shown(home).getWindow().getDecorView(), GridLayout.class).getChildAt(1).performClick();
        UsefulTaoActivity useful = Started.screen(home, UsefulTaoActivity.class);
        RecyclerView list = useful.findViewById(R.id.recycler_view);
        Idle.until(() -> list.getChildCount() == 1);
        assertEquals("淘客包月度套餐", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
