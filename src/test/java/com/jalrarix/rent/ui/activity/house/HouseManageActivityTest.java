/*
 * Robolectric tests of the agent's house management screen. The @Before step signs in, publishes
 * two rent houses and one for sale, and opens the screen on the rent tab. `rows` reads a tab's
 * list from its fragment, found by the tag "activate" or "invalid". `openDetail` clicks a row and
 * builds the detail screen from the intent it starts. Other tests cover search, edit and save,
 * taking a house off the list and deleting it from the invalid tab, and an agent refused the form.
 */
package com.jalrarix.rent.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.HouseAgent;
import com.jalrarix.rent.testing.HouseForm;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The agent's rent houses: the list, its search, a house's detail, editing and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class HouseManageActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private HouseManageActivity manage;
    /**
     * This holds the id of the two-room house, used to check the detail id and its deletion.
     */
    private String twoRooms;

    @Before
    public void twoRentHousesAndOneForSale() {
        SignedIn.nj(backend);
        twoRooms = HouseAgent.published("rent", "苏宁睿城 精装两居", "4500");
        HouseAgent.published("rent", "苏宁睿城 三居室", "6000");
        // This house is for sale, so the rent tab's lists are expected to leave it out.
        HouseAgent.published("sell", "九华山小区 三居", "320");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), HouseManageActivity.class).putExtra("tab_key", "rent");
        manage = Robolectric.buildActivity(HouseManageActivity.class, list).setup().get();
        // the list loads once its search box has been still for half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private RecyclerView rows(String tag) {
        // requireView throws if the fragment has no view yet, so callers wait on the fragment
        // before reading rows.
        return manage.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.recycler_view);
    }

    private static String price(RecyclerView rows, int i) {
        return ((TextView) HouseForm.row(rows, i).findViewById(R.id.tv_house_active_item_price)).getText().toString();
    }

    @Test
    public void theListShowsTheRentHousesNewestFirst() {
        Idle.until(() -> rows("activate").getAdapter().getItemCount() == 2);
        // The house published second is at row 0, giving the newest-first order.
        assertEquals("6000元/月", price(rows("activate"), 0));
        assertEquals("4500元/月", price(rows("activate"), 1));
    }

    @Test
    public void theSearchFindsAHouseByAWordOfItsTitle() {
        Idle.until(() -> rows("activate").getAdapter().getItemCount() == 2);
        ((TextView) manage.getSupportFragmentManager().findFragmentByTag("activate").requireView().findViewById(R.id.ed_houselist_search)).setText("两居");
        // The main looper clock is advanced past the half-second pause so that the search runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Idle.until(() -> rows("activate").getAdapter().getItemCount() == 1);
        assertEquals("4500元/月", price(rows("activate"), 0));
    }

    private HouseDetailNewActivity openDetail(int row) {
        Idle.until(() -> rows("activate").getAdapter().getItemCount() == 2);
        HouseForm.row(rows("activate"), row).findViewById(R.id.content_layout).performClick();
        // The detail screen is built from the intent that the row click started.
        HouseDetailNewActivity detail = Robolectric.buildActivity(HouseDetailNewActivity.class, HouseForm.next(HouseDetailNewActivity.class)).setup().get();
        Idle.until(() -> detail.getHouseDetailResponse() != null);
        return detail;
    }

    /** All texts shown in a view and its children, joined. */
    private static String texts(View v) {
        // A TextView starts the string with its own text, and any other view starts it empty. A
        // ViewGroup then appends each child's texts recursively, each after a space. For example,
        // a layout holding one TextView "删除" gives " 删除".
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(' ').append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsWhatWasEntered() {
        // Row 1 holds the older, two-room house, because rows are newest first.
        HouseDetailNewActivity detail = openDetail(1);
        assertEquals("苏宁睿城 精装两居", text(detail, R.id.tv_housedetail_title));
        assertEquals("4500元/月", text(detail, R.id.tv_housedetail_price));
        assertEquals("2室1厅1卫", text(detail, R.id.tv_housedetail_type));
        assertEquals("89㎡", text(detail, R.id.tv_housedetail_area));
        assertEquals("5层/18层", text(detail, R.id.tv_housedetail_floor));
        assertEquals("住宅", text(detail, R.id.tv_housedetail_infotype));
        assertEquals(twoRooms, text(detail, R.id.tv_housedetail_id));
    }

    @Test
    public void aRentEditedFromTheDetailShowsThere() {
        HouseDetailNewActivity detail = openDetail(1);
        detail.findViewById(R.id.tv_housedetail_edit).performClick();
        ReleaseRentActivity form = Started.screen(detail, ReleaseRentActivity.class);
        // Time is advanced so that the form's delayed loading has run before its title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("苏宁睿城 精装两居", text(form, R.id.et_house_title));
        // The rent price is entered as 4800 through the price field, its close view and its input.
        HouseForm.type(form, R.id.et_house_price_zhuzhai, R.id.tv_housepublish_rentprice_close, R.id.ed_housepublish_rentprice, "4800");
        form.findViewById(R.id.tv_nav_right).performClick();
        Idle.until(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The form's answer is handed back to the detail screen, which must then show the new
        // price.
        Started.answer(detail, form);
        Idle.until(() -> text(detail, R.id.tv_housedetail_price).equals("4800元/月"));
        // The store still holds three houses, so the edit changed the house in place and did not
        // add a new one.
        assertEquals(3, backend.server.store.all("house", h -> true).size());
    }

    @Test
    public void aHouseTakenOffTheListIsDeletedFromTheInvalidOnes() {
        Idle.until(() -> rows("activate").getAdapter().getItemCount() == 2);
        // Row 1, the two-room house, is taken off the list and confirmed in the sheet, which
        // leaves one active row.
        HouseForm.row(rows("activate"), 1).findViewById(R.id.btn_invalid).performClick();
        HouseForm.sheet(manage, R.id.tv_choice_pos).findViewById(R.id.tv_choice_pos).performClick();
        Idle.until(() -> rows("activate").getAdapter().getItemCount() == 1);

        manage.findViewById(R.id.rb_invalid).performClick();
        // Switching to the invalid tab loads its list after the same pause, so the clock is
        // advanced first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Idle.until(() -> manage.getSupportFragmentManager().findFragmentByTag("invalid") != null && rows("invalid").getAdapter().getItemCount() == 1);
        HouseForm.row(rows("invalid"), 0).findViewById(R.id.iv_more).performClick();
        View menu = HouseForm.sheet(manage, R.id.recycler_view_share);
        RecyclerView choices = menu.findViewById(R.id.recycler_view);
        // The menu choice is found by its text and not by position. Only a choice whose texts
        // contain "删除" is clicked.
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View choice = HouseForm.row(choices, i);
            if (texts(choice).contains("删除")) choice.performClick();
        }
        HouseForm.sheet(manage, R.id.tv_choice_pos).findViewById(R.id.tv_choice_pos).performClick();
        // The test first waits for the record to leave the store, then for the invalid list to
        // empty.
        Idle.until(() -> backend.server.store.get("house", twoRooms) == null);
        Idle.until(() -> rows("invalid").getAdapter().getItemCount() == 0);
        assertNull(backend.server.store.get("house", twoRooms));
    }

    @Test
    public void anAgentWhoseAccountIsNotOpenForRentIsRefusedTheForm() {
        // The stored user is changed after the screen has opened, so only the later fab click sees
        // open_rent "0".
        backend.server.store.find("user", u -> u.get("username").getAsString().equals("njagent")).addProperty("open_rent", "0");
        manage.findViewById(R.id.fab).performClick();
        Idle.until(() -> ViewText.shows(manage, "您的账号未开通出租房源发布权限"));
        // The refusal text is shown and no screen is started.
        assertNull(shadowOf(manage).getNextStartedActivity());
    }
}
