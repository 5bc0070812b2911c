/*
 * Tests of the main screen after sign-in: which tabs show, Home's figures and grid icons and the
 * screens they open, the house list's banner, the usage overview with a figure that has no value,
 * and the My tab's figures. Each test seeds the fake backend through SignedIn and the server
 * store, builds the activity, and waits with Idle.until for data loaded off the main thread. Users
 * from the "nj" seed get NewHomeFragment and UsageSurveyActivity instead of the other home and
 * OtherUsageSurveyActivity.
 */
package com.jalrarix.rent.ui.activity.index;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.UsageSurveyResponse;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.MyTab;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.pages.home.NewHomeFragment;
import com.jalrarix.rent.ui.activity.house.HouseManageActivity;
import com.jalrarix.rent.ui.activity.meal.MyPackageActivity;
import com.jalrarix.rent.ui.activity.my.ChangeUserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after sign-in: its tabs, Home's figures and icons, My's figures. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Reads a TextView's current text by view id.
     */
    private static String text(IndexActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheUsersHousesAndItsIconsOpenTheirScreens() {
        JsonObject u = SignedIn.user(backend);
        // One sale house of the user's, with esta "1" and a creation time of now in the server's
        // date format.
        JsonObject h = new JsonObject();
        h.addProperty("uid", u.get("uid").getAsString());
        h.addProperty("tab", "sell");
        h.addProperty("esta", "1");
        h.addProperty("creattime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        backend.server.store.put("house", h);

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Message and My tabs show, while Find stays hidden.
        assertEquals(View.VISIBLE, index.findViewById(R.id.message_layout).getVisibility());
        assertEquals(View.VISIBLE, index.findViewById(R.id.my_layout).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.find_layout).getVisibility());
        // The one stored house counts as active out of one, and being created now makes the added
        // figure 1.
        Idle.until(() -> "激活: 1/1".equals(text(index, R.id.tv_home_active)));
        assertEquals("1", text(index, R.id.tv_home_add));

        // The loop runs over eight consecutive drawable ids, both ends included; each must load
        // with a positive intrinsic width.
        for (int icon = 2131689647; icon <= 2131689654; icon++) { // the icons' res:/// ids
            assertTrue(index.getResources().getDrawable(icon, null).getIntrinsicWidth() > 0);
        }
        ViewText.tap(index.findViewById(R.id.grid_home_tab3), "出售管理");
        Intent manage = shadowOf(index).getNextStartedActivity();
        assertEquals(HouseManageActivity.class.getName(), manage.getComponent().getClassName());
        // The sale-management grid item opens the house manager on its "sell" tab.
        assertEquals("sell", manage.getStringExtra("tab_key"));
        ViewText.tap(index.findViewById(R.id.grid_home_tab3), "签到");
        // The sign-in grid item gives a success toast once the server answers.
        Idle.until(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHouseListShowsThePlatformsBanner() {
        JsonObject b = new JsonObject();
        b.addProperty("img", "http://127.0.0.1/a.png");
        backend.server.store.put("banner", b);
        SignedIn.user(backend);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Idle.until(() -> ViewText.find(index.findViewById(R.id.grid_home_tab3), "出售管理") != null);
        ViewText.tap(index.findViewById(R.id.grid_home_tab3), "出售管理");
        HouseManageActivity manage = Started.screen(index, HouseManageActivity.class);
        // 600 ms of looper time lets the house manager attach its "activate" fragment before its
        // view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View list = manage.getSupportFragmentManager().findFragmentByTag("activate").requireView();
        Idle.until(() -> list.findViewById(R.id.banner_layout).getVisibility() == View.VISIBLE);
        // The banner's first child is a RecyclerView whose adapter holds one item, for the one
        // stored banner.
        assertEquals(1, ((RecyclerView) ((ViewGroup) list.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void usageOverviewShowsTheUsersHouses() {
        SignedIn.user(backend);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Idle.until(() -> ViewText.find(index.findViewById(R.id.grid_home_tab3), "使用概况") != null);
        ViewText.tap(index.findViewById(R.id.grid_home_tab3), "使用概况");
        OtherUsageSurveyActivity usage = Started.screen(index, OtherUsageSurveyActivity.class);
        View list = usage.findViewById(R.id.layout_otheruseagesurvey);
        Idle.until(() -> ViewText.find(list, "出售房源") != null);
        // The overview's row list also includes the shop figure.
        assertEquals("店铺", ViewText.find(list, "店铺").getText().toString());
    }

    /** A figure of the usage overview as the server sends it when it has no value for it. */
    private static List<UsageSurveyResponse.ItemBean> figureWithoutValue() {
        return new Gson().fromJson("[{\"name\":\"本周带看\",\"value\":null,\"peer\":\"\"}]",
                new TypeToken<List<UsageSurveyResponse.ItemBean>>() {}.getType());
    }

    @Test
    public void aUsageFigureWithoutAValueShowsItsName() {
        SignedIn.user(backend);
        OtherUsageSurveyActivity usage = Robolectric.buildActivity(OtherUsageSurveyActivity.class).setup().get();
        LinearLayout list = usage.findViewById(R.id.layout_otheruseagesurvey);
        Idle.until(() -> ViewText.find(list, "出售房源") != null);
        // innerItem is called directly with that figure; its name must still appear in the list.
        usage.innerItem(figureWithoutValue(), list);
        assertNotNull(ViewText.find(list, "本周带看"));
    }

    @Test
    public void myShowsTheUsersNameShopAndSignInState() {
        SignedIn.user(backend);
        IndexActivity index = MyTab.open();
        // SignedIn.TRUENAME is the seeded user's real name.
        assertEquals(SignedIn.TRUENAME, text(index, R.id.tv_my_name));
        assertEquals("链家", text(index, R.id.tv_my_shop));
        // The sign-in state reads "签到" until tapped; after the server answers it becomes "已签到".
        assertEquals("签到", text(index, R.id.tv_my_issign));
        index.findViewById(R.id.tv_my_issign).performClick();
        Idle.until(() -> "已签到".equals(text(index, R.id.tv_my_issign)));
    }

    @Test
    public void otherCitiesHomeListsNewsAndThePackageCentreOpensFromHomeAndMy() {
        // A user of the other cities' home, with a news item, a package order and an account
        // manager seeded.
        JsonObject u = SignedIn.user(backend), news = new JsonObject(), order = new JsonObject(), manager = new JsonObject();
        news.addProperty("title", "本周新政解读");
        backend.server.store.put("news", news);
        // Each pair is a field name and value of the package order, all stored as strings.
        for (String[] kv : new String[][]{{"uid", u.get("uid").getAsString()}, {"kind", "package"}, {"title", "二手房月度套餐"}, {"begin", "2024-01-01"}, {"end", "2024-01-30"}})
            order.addProperty(kv[0], kv[1]);
        // A paid order whose package has run out, so packages are offered again.
        order.addProperty("paid", true); // run out: packages are offered again
        backend.server.store.put("payorder", order);
        manager.addProperty("name", "赵经理");
        backend.server.store.put("manager", manager);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Idle.until(() -> ViewText.shows(index, "本周新政解读"));
        ViewText.tap(index.findViewById(R.id.grid_home_tab3), "套餐");
        // The grid's package item opens MyPackageActivity.
        assertEquals(MyPackageActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        index.findViewById(R.id.my_layout).performClick();
        // The My tab shows the seeded account manager.
        Idle.until(() -> "赵经理".equals(text(index, R.id.tv_my_manager_name)));
        index.findViewById(R.id.tv_more_packagelist).performClick();
        assertEquals(MyPackageActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void njHomeIsTheNewHomeWithItsUsageOverview() {
        SignedIn.nj(backend);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // For this seed the home fragment tagged "one" is NewHomeFragment.
        assertTrue(index.getSupportFragmentManager().findFragmentByTag("one") instanceof NewHomeFragment);
        // The name and the click listener on the "more data" link both come from loaded data, so
        // the test waits for both.
        Idle.until(() -> "王五".equals(text(index, R.id.name)) && index.findViewById(R.id.tv_check_more_data).hasOnClickListeners());
        assertEquals("在售房源", text(index, R.id.tv_name));
        index.findViewById(R.id.iv_change_account).performClick();
        assertEquals(ChangeUserActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        index.findViewById(R.id.tv_check_more_data).performClick();
        UsageSurveyActivity usage = Started.screen(index, UsageSurveyActivity.class);
        Idle.until(() -> ViewText.find(usage.getWindow().getDecorView(), "出租房源") != null);
    }

    @Test
    public void njUsageFigureWithoutAValueShowsItsName() {
        SignedIn.nj(backend);
        UsageSurveyActivity usage = Robolectric.buildActivity(UsageSurveyActivity.class).setup().get();
        LinearLayout list = usage.findViewById(R.id.layout_useagesurvey);
        Idle.until(() -> ViewText.find(list, "出租房源") != null);
        // The same figure without a value, given to the other usage screen, must still show its
        // name.
        usage.innerItem(figureWithoutValue(), list);
        assertNotNull(ViewText.find(list, "本周带看"));
    }
}
