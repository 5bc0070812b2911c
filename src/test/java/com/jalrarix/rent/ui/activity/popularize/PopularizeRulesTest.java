/*
 * Checks, under Robolectric, what the promotion screens refuse and the rules page they link to.
 * Each test drives real activities against the backend that BackendRule serves, signing in a user
 * with its own number and seeding houses, beans or orders through PayUser calls to that backend.
 * It then clicks through PopularizeMainActivity, PopularizeChoiceActivity or
 * PopularizeHistoryDetailActivity and asserts on toasts, dialogs, started screens and the
 * backend's orders or bean balance. Idle.until is used wherever a screen fills in after a backend
 * reply, so assertions run only once the views they read exist.
 */
package com.jalrarix.rent.ui.activity.popularize;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.other.web.NormalWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the promotion screens refuse (no house yet, no days, too few beans), and the rules page they open. */
@RunWith(RobolectricTestRunner.class)
public class PopularizeRulesTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own BackendRule and
     * starts from that backend's initial data.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aPageIsChosenOnlyForAChosenHouse() {
        // No house is registered with real-add here, so the add-choice entry has no chosen house
        // to act on.
        PayUser.signIn(backend, "13800000011");
        PopularizeMainActivity main = Robolectric.buildActivity(PopularizeMainActivity.class).setup().get();
        main.findViewById(R.id.tv_popularizemain_addchoice).performClick();
        assertEquals("请先选择推广房源", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast: no chooser screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theRulesMenuOpensThePromotionRulesPage() throws Exception {
        PayUser.signIn(backend, "13800000015");
        PopularizeMainActivity main = Robolectric.buildActivity(PopularizeMainActivity.class).setup().get();
        // The right navigation button opens a popup menu, and its item is looked up in the latest
        // popup window Robolectric recorded.
        main.findViewById(R.id.ib_nav_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_nimconversation_right_desp).performClick();
        NormalWebActivity web = Started.screen(main, NormalWebActivity.class);
        // The web screen hosts its WebView as the first child of layout_x5webview, and the shadow
        // keeps the last URL it was asked to load.
        String page = shadowOf((WebView) web.<ViewGroup>findViewById(R.id.layout_x5webview).getChildAt(0)).getLastLoadedUrl();
        assertEquals(backend.server.baseUrl() + "/pages/house_promotion", page);
        // Fetching the same URL with OkHttp shows that the backend serves a page with the rules
        // heading, not only that the screen points at it.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()) {
            assertTrue(r.body().string().contains("<h3>优推规则</h3>"));
        }
    }

    @Test
    public void aPromotionWithoutDaysIsRefused() {
        PayUser user = PayUser.signIn(backend, "13800000013");
        String house = user.publish("sell", "河西两房", "300");
        // The chooser gets the house id and tab in value1 and value2; the empty list and empty
        // strings give it no earlier selection.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopularizeChoiceActivity.class).putExtra("value1", house)
                .putExtra("value2", "sell").putExtra("value3", new ArrayList<>()).putExtra("value4", "").putExtra("value5", "");
        PopularizeChoiceActivity choice = Robolectric.buildActivity(PopularizeChoiceActivity.class, intent).setup().get();
        // Two children in the first frame means both page options are built; child 0 is taken
        // here, while pick in PopularizeTest takes child 1.
        Idle.until(() -> choice.<ViewGroup>findViewById(R.id.fl_frag_popularizechoice_1).getChildCount() == 2);
        choice.<ViewGroup>findViewById(R.id.fl_frag_popularizechoice_1).getChildAt(0).performClick();
        // The priority grid is created only after a page is chosen, so the null check keeps the
        // wait from throwing before its three cells exist.
        Idle.until(() -> choice.findViewById(R.id.grid_frag_popularizechoice_2_priority) != null
                && choice.<ViewGroup>findViewById(R.id.grid_frag_popularizechoice_2_priority).getChildCount() == 3);
        choice.<ViewGroup>findViewById(R.id.grid_frag_popularizechoice_2_priority).getChildAt(2).performClick();
        Idle.until(() -> choice.findViewById(R.id.tv_frag_popularizechoice_3_commit) != null);
        // Committing with a position but no day is refused by toast, and the chooser stays open.
        choice.findViewById(R.id.tv_frag_popularizechoice_3_commit).performClick();
        assertEquals("请选择推广日期", ShadowToast.getTextOfLatestToast());
        assertFalse(choice.isFinishing());
    }

    @Test
    public void anOrderBeyondTheBeansOnHandIsRefused() {
        PayUser user = PayUser.signIn(backend, "13800000012");
        // real-add registers the published house so the main screen's picker lists it; no recharge
        // is made, so the account cannot pay for the order.
        user.call("zsbapi/manage/real-add", "hid", user.publish("sell", "河西两房", "300"));
        PopularizeMainActivity main = Robolectric.buildActivity(PopularizeMainActivity.class).setup().get();
        PopularizeTest.choose(main, 0, "河西两房");
        main.findViewById(R.id.tv_popularizemain_pay).performClick();
        PayScreens.confirm(main);
        // The wait succeeds only when a ChoiceDialog is shown whose message is the bean shortage
        // text.
        Idle.until(() -> main.getSupportFragmentManager().findFragmentByTag("ChoiceDialog") instanceof DialogFragment
                && "房豆不足".equals(((TextView) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ChoiceDialog"))
                .getDialog().findViewById(R.id.tv_choice_message)).getText().toString()));
        assertFalse(main.isFinishing());
        // No order reaches the backend when the beans fall short.
        assertEquals(0, user.call("zsbapi/cpt/order-list").getAsJsonObject("data").getAsJsonArray("order").size());
    }

    @Test
    public void aPromotionCancelledMidwayRefundsFourFifthsOfTheDaysToCome() {
        PayUser user = PayUser.signIn(backend, "13800000014");
        // Recharge option 1 is expected to leave 100 beans, the figure the final assertion starts
        // from.
        user.rechargePaid("1");
        String house = user.publish("sell", "河西两房", "300");
        // Month and day are unpadded; the same pattern formats today and tomorrow, which is
        // 86,400,000 ms later.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
        // The order is placed through the API in two steps: prepare returns a hash_key, and
        // cpt-batch-order places the order that key names.
        String key = user.call("zsb/cpt-api/add-cpt-prepare", "id", house, "tab", "sell", "cpt_id", "", "category", "1", "category_id", "102",
                "configure_val_level", "1", "dates[0]", day.format(new Date()), "dates[1]", day.format(new Date(System.currentTimeMillis() + 86_400_000L)),
                "hash_key", "").getAsJsonObject("data").get("hash_key").getAsString();
        user.call("zsb/cpt-api/cpt-batch-order", "hash_key", key);
        // The just-placed order is the only one in the list.
        String order = user.call("zsbapi/cpt/order-list").getAsJsonObject("data").getAsJsonArray("order").get(0).getAsJsonObject().get("order_id").getAsString();
        PopularizeHistoryDetailActivity detail = Robolectric.buildActivity(PopularizeHistoryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PopularizeHistoryDetailActivity.class).putExtra("value", order)).setup().get();
        // The cancel entry is shown only once the detail has loaded, so the click waits for it.
        Idle.until(() -> detail.findViewById(R.id.layout_popularize_commit).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.layout_popularize_commit).performClick();
        PayScreens.confirm(detail);
        // A cancel that is accepted finishes the detail screen and leaves a toast.
        Idle.until(detail::isFinishing);
        assertEquals("已取消推广", ShadowToast.getTextOfLatestToast());
        // The two days cost 60, or 30 each; today has begun, so only tomorrow's 30 count and four
        // fifths of them, 24, come back: 100 - 60 + 24 = 64.
        assertEquals(100 - 60 + 60 / 2 * 4 / 5, user.call("zsbapi/pay/bean-config").getAsJsonObject("data").get("broker_bean").getAsInt());
    }
}
