/*
 * Robolectric tests of the shop's visitor screens: each test puts a visit record straight into the
 * backend rule's store under the signed-in user's uid, then drives the activities that read it.
 * They follow the path from MyShopActivity's figures or visitor-record entry to the visitor list
 * and on to one visitor's detail, with its footprints and its analysis fragment. Other tests open
 * the shop history, the marquee, a customer record started by intent, and an analysis screen that
 * has no user id. Track dates come from LocalDate.now(), so the day-window counts stay relative to
 * the day of the run.
 */
package com.jalrarix.rent.ui.activity.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.VisitorListResponse;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ShopCust;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The shop's visitors, as the stand-in holds them: the list, one visitor's footprints and analysis, the figures and shop history they make. */
@RunWith(RobolectricTestRunner.class)
public class VisitorRecordTest {
    /**
     * Provides the server and store that each test seeds; the rule is an instance field, so every
     * test gets its own.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void visitorsAndTheirFootprintsShowWhatTheBackendHolds() {
        JsonObject u = SignedIn.user(backend);
        // One visit with a single track entry; shop_uid ties it to the signed-in user, and
        // allSubInfo and update_time_format are the texts the list and the detail show later.
        backend.server.store.put("visit", JsonParser.parseString("{\"shop_uid\":\"" + u.get("uid").getAsString() + "\",\"user_id\":\"88\",\"openid\":\"o88\","
                + "\"unionid\":\"u88\",\"nick_name\":\"小周\",\"avatar_url\":\"\",\"update_time_format\":\"今天 10:20\",\"allSubInfo\":\"浏览了店铺 2 次\","
                + "\"is_tf_user\":0,\"ableVisit\":1,\"track\":[{\"image\":\"\",\"type_format\":\"浏览房源\",\"time_format\":\"10:20\",\"source\":\"店铺\","
                + "\"title\":\"世纪城精装两房\",\"desc\":\"300万\",\"lables\":[]}]}").getAsJsonObject());

        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        // Waits for the figures layout to fill, as the sign the shop has loaded, before tapping
        // the visitor-record entry.
        Idle.until(() -> ((ViewGroup) shop.findViewById(R.id.layout_myshop_shopdata)).getChildCount() > 0);
        shop.findViewById(R.id.layout_myshop_visitorrecordlist).performClick();
        VisitorRecordListActivity list = Started.screen(shop, VisitorRecordListActivity.class);
        // The list is the first RecyclerView inside the swipe container, matched by type.
        RecyclerView rows = Views.first(list.findViewById(R.id.swipy_popularizehistory), RecyclerView.class);
        // Exactly one row is expected because exactly one visit was stored.
        Idle.until(() -> rows.getChildCount() == 1);
        assertNotNull(ViewText.find(rows, "浏览了店铺 2 次"));
        rows.getChildAt(0).performClick();

        VisitorRecordDetailActivity detail = Started.screen(list, VisitorRecordDetailActivity.class);
        assertEquals("小周", ((TextView) detail.findViewById(R.id.tv_visitorrecord_name)).getText().toString());
        // The detail shows update_time_format with 访问 appended, giving 今天 10:20访问.
        assertEquals("今天 10:20访问", ((TextView) detail.findViewById(R.id.tv_visitorrecord_subinfo)).getText().toString());
        RecyclerView footprints = detail.findViewById(R.id.rv_visitorfootprints);
        Idle.until(() -> footprints.getChildCount() == 1);
        assertNotNull(ViewText.find(footprints, "世纪城精装两房"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_visitorrecord_copy).getVisibility());
    }

    @Test
    public void shopHistoryCountsTheHousesLookedAtWithinTheDaysChosen() {
        JsonObject u = SignedIn.user(backend);
        // Two views of the same house: one dated today and one three days ago, both as ISO dates
        // from LocalDate.
        String today = LocalDate.now().toString(), threeDaysAgo = LocalDate.now().minusDays(3).toString();
        backend.server.store.put("visit", JsonParser.parseString("{\"shop_uid\":\"" + u.get("uid").getAsString() + "\",\"user_id\":\"88\",\"nick_name\":\"小周\","
                + "\"track\":[{\"kind\":\"sell\",\"date\":\"" + today + "\",\"title\":\"世纪城精装两房\"},"
                + "{\"kind\":\"sell\",\"date\":\"" + threeDaysAgo + "\",\"title\":\"世纪城精装两房\"}]}").getAsJsonObject());

        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        ViewGroup figures = shop.findViewById(R.id.layout_myshop_shopdata);
        // Three figures are expected, and the third, at index 2, is the one that opens the shop
        // history.
        Idle.until(() -> figures.getChildCount() == 3);
        figures.getChildAt(2).performClick();
        ShopHistoryActivity history = Started.screen(shop, ShopHistoryActivity.class);
        // The history list belongs to the history screen's first fragment, so it is reached
        // through the fragment manager rather than the activity.
        RecyclerView houses = (RecyclerView) history.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler_view);
        Idle.until(() -> houses.getChildCount() == 1);
        // Under the default window the house counts 1, so the view from three days ago falls
        // outside it.
        assertEquals("1", ((TextView) houses.getChildAt(0).findViewById(R.id.history_num)).getText().toString());

        history.findViewById(R.id.choose_date).performClick();
        // Picks day_7 in the most recent popup window; three days ago now falls inside the window,
        // so the count must rise to 2.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.day_7).performClick();
        Idle.until(() -> "2".contentEquals(((TextView) houses.getChildAt(0).findViewById(R.id.history_num)).getText()));
    }

    /** A house of the user, for sale in estate blockid at 300万 and 89㎡; gives its id. */
    private String house(JsonObject u, String blockid) {
        // Reads the new id from the house_id field of the server's reply.
        return ShopCust.post(backend.server, u, "zsbapi/house/publish-house", "tab", "sell", "title", "两房", "blockid", blockid,
                "price", "300", "buildarea", "89", "housetype", "2|1|1").get("house_id").getAsString();
    }

    /** Visitor 88 of u's shop, who looked at a house of estate 20001 today and one of estate 20003 three days ago. */
    private void visitor88(JsonObject u) {
        // The house() calls run while the JSON string is built, so both houses exist before the
        // visit is stored; the track holds the hid of a house in estate 20001 dated today and one
        // in estate 20003 dated three days ago.
        backend.server.store.put("visit", JsonParser.parseString("{\"shop_uid\":\"" + u.get("uid").getAsString() + "\",\"user_id\":\"88\",\"openid\":\"o88\","
                + "\"unionid\":\"u88\",\"nick_name\":\"小周\",\"track\":[{\"kind\":\"sell\",\"date\":\"" + LocalDate.now() + "\",\"hid\":\"" + house(u, "20001") + "\",\"title\":\"苏宁睿城两房\"},"
                + "{\"kind\":\"sell\",\"date\":\"" + LocalDate.now().minusDays(3) + "\",\"hid\":\"" + house(u, "20003") + "\",\"title\":\"金陵世纪花园两房\"}]}").getAsJsonObject());
    }

    @Test
    public void theShopCountsTodaysVisitorsAndViewsAndAVisitorsAnalysisSharesOutTheHousesSeen() {
        JsonObject u = SignedIn.user(backend);
        visitor88(u);
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        ViewGroup figures = shop.findViewById(R.id.layout_myshop_shopdata);
        Idle.until(() -> figures.getChildCount() == 3);
        // Each figure's first child holds its number; for the one visitor with two track entries
        // the expected values are 1, 1 and 2, in that order.
        String[] counted = {"1", "1", "2"};
        for (int i = 0; i < 3; i++) assertEquals(counted[i], ((TextView) ((ViewGroup) figures.getChildAt(i)).getChildAt(0)).getText().toString());

        // The first figure opens the same visitor list that the record-list entry opened in the
        // first test.
        figures.getChildAt(0).performClick();
        VisitorRecordListActivity list = Started.screen(shop, VisitorRecordListActivity.class);
        RecyclerView rows = Views.first(list.findViewById(R.id.swipy_popularizehistory), RecyclerView.class);
        Idle.until(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        VisitorRecordDetailActivity detail = Started.screen(list, VisitorRecordDetailActivity.class);
        // The analysis is the detail screen's second fragment, taken by index 1.
        View analysis = detail.getSupportFragmentManager().getFragments().get(1).requireView();
        // Waits for the analysis layout to turn visible; reading earlier would see unfilled texts.
        Idle.until(() -> analysis.findViewById(R.id.layout_dataanalysis).getVisibility() == View.VISIBLE);
        // Two estates ranked 1 and 2 in one text, separated by spaces; their names are not in the
        // seeded visit, so they come from the backend's data for estates 20001 and 20003.
        assertEquals("1 新街口      2 夫子庙", ((TextView) analysis.findViewById(R.id.tv_shopdataanalysis_top_bk_name)).getText().toString());
        ViewGroup prices = analysis.findViewById(R.id.layout_shopdataanalysis_bottom_jg);
        // Both houses are priced 300, so the price breakdown has a single band, 300-500万, holding
        // 100.0% of them.
        assertEquals(1, prices.getChildCount());
        assertEquals("300-500万", ((TextView) prices.getChildAt(0).findViewById(R.id.tv_shopdataanalysis_bottom_left)).getText().toString());
        assertEquals("100.0%", ((TextView) prices.getChildAt(0).findViewById(R.id.tv_shopdataanalysis_bottom_right)).getText().toString());
    }

    @Test
    public void theShopsMarqueeTellsWhatItsVisitorsLookedAtNewestFirst() {
        visitor88(SignedIn.user(backend));
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        ViewGroup marquee = shop.findViewById(R.id.marquee_myshop);
        Idle.until(() -> marquee.getVisibility() == View.VISIBLE);
        assertEquals(2, marquee.getChildCount());
        // The newest entry comes first: the house viewed today rather than the one from three days
        // ago, and its time text is today's ISO date.
        assertEquals("小周浏览了苏宁睿城两房", ((TextView) marquee.getChildAt(0).findViewById(R.id.tv_myshop_noticeitem_info)).getText().toString());
        assertEquals(LocalDate.now().toString(), ((TextView) marquee.getChildAt(0).findViewById(R.id.tv_myshop_noticeitem_time)).getText().toString());
    }

    @Test
    public void aBoughtCustomersRecordListsTheFootprintsHeLeftInTheShop() {
        visitor88(SignedIn.user(backend));
        // as My customers opens it for a customer: only his user id
        VisitorListResponse.ListBean customer = new VisitorListResponse.ListBean();
        // Only user_id is set, so the record screen has to find the footprints from that id alone.
        customer.setUser_id("88");
        VisitorRecordOtherRentActivity record = Robolectric.buildActivity(VisitorRecordOtherRentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitorRecordOtherRentActivity.class).putExtra("value", customer)).setup().get();
        RecyclerView footprints = record.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rv_visitorfootprints);
        // Counts adapter items rather than child views, so the check is that both footprints
        // loaded, whether or not both rows have been laid out.
        Idle.until(() -> footprints.getAdapter().getItemCount() == 2);
        assertNotNull(ViewText.find(footprints, "苏宁睿城两房"));
    }

    @Test
    public void withoutVisitorsTheListSaysSo() {
        SignedIn.user(backend);
        // Opened directly, with no visit stored for this user.
        VisitorRecordListActivity list = Robolectric.buildActivity(VisitorRecordListActivity.class).setup().get();
        Idle.until(() -> list.findViewById(R.id.layout_empty_nodata).getVisibility() == View.VISIBLE);
        assertEquals("当前暂无访客", ((TextView) list.findViewById(R.id.tv_empty_nodata)).getText().toString());
    }

    @Test
    public void theAnalysisOfAVisitorWithoutUserIdSaysHeHasNotAuthorised() {
        SignedIn.user(backend);
        // as the server's class-name launch opens it for a visitor who gave no user id
        DataAnalysisActivity analysis = Robolectric.buildActivity(DataAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataAnalysisActivity.class)).setup().get();
        // Waits until the screen holds at least one fragment, then reads the first one.
        Idle.until(() -> !analysis.getSupportFragmentManager().getFragments().isEmpty());
        View shown = analysis.getSupportFragmentManager().getFragments().get(0).requireView();
        // With no user id in the intent, the no-show layout appears carrying the not-authorised
        // text.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layout_dataanalysis_noshow).getVisibility());
        assertEquals("该用户未授权，无法展示具体数据信息", ((TextView) shown.findViewById(R.id.tv_dataanalysis_noshow)).getText().toString());
    }
}
