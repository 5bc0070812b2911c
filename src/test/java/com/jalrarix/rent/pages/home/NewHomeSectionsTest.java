package com.jalrarix.rent.pages.home;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.jalrarix.rent.R;
import com.jalrarix.rent.pages.cep.list.DispatchCustomerActivity;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.NjHome;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.activity.house.HouseManageActivity;
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.ui.activity.popularize.PopularizeActivity;
import com.jalrarix.rent.ui.activity.popularize.PopularizeMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The new home's sections from the user's customers and package and the platform's content, its important icons and its tip bar. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeSectionsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Parses the literal as a JSON object and stores it under the given kind; malformed JSON
     * throws before anything is stored.
     */
    private void put(String kind, String json) {
        backend.server.store.put(kind, JsonParser.parseString(json).getAsJsonObject());
    }

    @Test
    public void sectionsShowWhatIsStoredAndDispatchedCustomersOpenTheirList() {
        // The records below carry this uid so the backend can match them to the signed-in agent.
        String uid = SignedIn.nj(backend).get("uid").getAsString();
        put("cep", "{\"uid\":\"" + uid + "\",\"tab\":\"1\",\"name\":\"刘先生\",\"status\":\"1\"}");
        put("push", "{\"buyer\":\"" + uid + "\",\"name\":\"陈女士\"}");
        put("task", "{\"title\":\"每日任务\",\"all_btn\":\"全部任务\",\"xcx_appId\":\"gh_1\",\"xcx_href\":\"pages/task\",\"item\":[{\"title\":\"发布一套房源\"}]}");
        put("poster", "{\"poster_list\":[{\"user_id\":\"1\",\"username\":\"李四\",\"count\":\"12\",\"avatar\":\"\"}],\"xcx_poster_path\":\"pages/poster\",\"appId\":\"gh_1\"}");
        put("payorder", "{\"uid\":\"" + uid + "\",\"kind\":\"package\",\"paid\":true,\"title\":\"二手房月度套餐\",\"days\":\"30\",\"begin\":\"2020-01-01\",\"end\":\"2099-12-31\"}");
        // Built only after every record is stored, so the home's first load already finds them.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Both section titles appear only once the backend answers, so the test waits for them
        // before checking the lists.
        Idle.until(() -> ViewText.shows(index, "派单客户") && ViewText.shows(index, "求购客户"));
        assertNotNull(ViewText.find(index.findViewById(R.id.rv_cep), "待跟进"));
        assertEquals(View.VISIBLE, index.findViewById(R.id.layout_my_points).getVisibility());
        assertNotNull(ViewText.find(index.findViewById(R.id.tab_points), "每日任务"));
        assertEquals(View.VISIBLE, index.findViewById(R.id.layout_poster).getVisibility());
        assertEquals(View.VISIBLE, index.findViewById(R.id.rv_data).getVisibility());
        index.findViewById(R.id.cep_click_area).performClick();
        // getNextStartedActivity consumes this intent, so the publish_sell check below cannot see
        // it.
        assertEquals(DispatchCustomerActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        index.findViewById(R.id.publish_sell).performClick();
        // The sale form starts some time after the tap returns, so the test waits until an intent
        // is queued.
        Idle.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        assertEquals(ReleaseSaleActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredTipShowsAndItsTapOpensTheScreenItNames() {
        // android_url holds a full class name, and tapping the tip is expected to start that
        // class.
        put("tip", "{\"app_title\":\"推广房源，获客更多\",\"android_url\":\"com.jalrarix.rent.ui.activity.popularize.PopularizeActivity\"}");
        IndexActivity index = NjHome.open(backend);
        Idle.until(() -> ViewText.shows(index, "推广房源，获客更多"));
        ViewText.tap(index.findViewById(R.id.mv_tips), "推广房源，获客更多");
        // The tip's screen is started through the application context, so it is read from the
        // application's shadow rather than the activity's.
        assertEquals(PopularizeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSellRentAndPromotionManagersOpenTheirScreens() {
        IndexActivity index = NjHome.open(backend);
        ViewText.tap(index, "出售管理");
        assertEquals("sell", started(index, HouseManageActivity.class).getStringExtra("tab_key"));
        ViewText.tap(index, "出租管理");
        assertEquals("rent", started(index, HouseManageActivity.class).getStringExtra("tab_key"));
        ViewText.tap(index, "推广管理");
        started(index, PopularizeMainActivity.class);
    }

    /**
     * Fails with the expected screen's simple name when nothing was started; otherwise it checks
     * the class and returns the intent so its extras can be read.
     */
    private static Intent started(IndexActivity index, Class<?> screen) {
        Intent next = shadowOf(index).getNextStartedActivity();
        assertNotNull("nothing started for " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
