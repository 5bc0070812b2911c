/*
 * Robolectric tests of VRApplyActivity, which books a VR shoot for a house for sale and is opened
 * with VRManageActivity's right-hand navigation button. Setup signs in, has the agent publish one
 * sale house, waits for the application to load, then picks that house through
 * HouseSellListActivity so its room fills the form. The tests then book a slot through the time
 * sheet, confirm and pay, or check that a slot already in the store is refused, or that the submit
 * button's state follows the chosen shoot mode. Bookings are read back from the backend's "vr"
 * store.
 */
package com.jalrarix.rent.ui.activity.house;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.HouseAgent;
import com.jalrarix.rent.testing.HouseForm;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity;
import com.jalrarix.rent.ui.fragment.VrManageFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for a VR shoot of a house for sale from the VR bookings, and the bookings list. */
@RunWith(RobolectricTestRunner.class)
public class VRApplyActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Id returned for the seeded house, compared with the hid of the booking made.
     */
    private String house;
    private VRApplyActivity apply;

    /** The bookings' "VR申请", then the house picked from the agent's sale houses. */
    @Before
    public void openTheApplicationForAHouse() {
        SignedIn.nj(backend);
        house = HouseAgent.published("sell", "九华山小区 三居", "320");
        VRManageActivity bookings = Robolectric.buildActivity(VRManageActivity.class).setup().get();
        bookings.findViewById(R.id.tv_nav_right).performClick();
        apply = Started.screen(bookings, VRApplyActivity.class);
        // getVrHouseResponse is non-null once the screen's first load has arrived; nothing is
        // tapped before then.
        Idle.until(() -> apply.getVrHouseResponse() != null);

        apply.findViewById(R.id.et_house_estate).performClick();
        HouseSellListActivity pick = Started.screen(apply, HouseSellListActivity.class);
        // Advances the main looper's clock by 600 ms before the list fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView houses = pick.getSupportFragmentManager().findFragmentById(R.id.frame_layout).requireView().findViewById(R.id.recycler_view);
        // The adapter may not be set yet, so it is checked for null before its count.
        Idle.until(() -> houses.getAdapter() != null && houses.getAdapter().getItemCount() == 1);
        HouseForm.row(houses, 0).findViewById(R.id.item_layout).performClick();
        Idle.until(pick::isFinishing);
        // Hands the picker's result to the application, which fills the room field from it.
        Started.answer(apply, pick);
        assertEquals("501", ((TextView) apply.findViewById(R.id.et_room)).getText().toString());
    }

    @Test
    public void aShootIsBookedAndListedAmongTheUnshotOnes() {
        apply.findViewById(R.id.et_select_date).performClick();
        View times = HouseForm.sheet(apply, R.id.tv_ensure);
        GridView slots = times.findViewById(R.id.flow_tag_view_time);
        // Builds the view of slot 1, the "13:00-15:00" slot asserted later, and taps its Item.
        slots.getAdapter().getView(1, null, slots).findViewById(R.id.Item).performClick();
        times.findViewById(R.id.tv_ensure).performClick();
        // Submitting asks for confirmation before anything is sent.
        apply.findViewById(R.id.tv_submit).performClick();

        // asked to confirm, then "paid" in beans: the shoot costs none
        View ask = HouseForm.sheet(apply, R.id.tv_choice_pos);
        assertEquals("确认预约VR拍摄？", ((TextView) ask.findViewById(R.id.tv_choice_message)).getText().toString());
        ask.findViewById(R.id.tv_choice_pos).performClick();
        // The payment screen is built from the intent the application started, since Robolectric
        // does not start it on its own.
        CommonPayActivity pay = Robolectric.buildActivity(CommonPayActivity.class, HouseForm.next(CommonPayActivity.class)).setup().get();
        Idle.until(() -> pay.findViewById(R.id.tv_pay) != null);
        pay.findViewById(R.id.tv_pay).performClick();
        // The application finishes once payment is done, and the booking is then in the store.
        Idle.until(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject booked = backend.server.store.find("vr", v -> true);
        assertEquals(house, booked.get("hid").getAsString());
        // The booked time is the label of the slot chosen above.
        assertEquals("13:00-15:00", booked.get("order_time").getAsString());

        // the bookings opened again (the open list reloads only when pulled)
        VRManageActivity again = Robolectric.buildActivity(VRManageActivity.class).setup().get();
        // The fragment is found by its type among all fragments, not by a tag.
        Fragment unshot = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VrManageFragment).findFirst().get();
        RecyclerView listed = unshot.requireView().findViewById(R.id.recycler_view);
        // The list fills later, so the test polls until the one new booking shows.
        Idle.until(() -> listed.getAdapter().getItemCount() == 1);
        assertEquals("小区名称：九华山小区", ((TextView) HouseForm.row(listed, 0).findViewById(R.id.tv_block_name)).getText().toString());
    }

    @Test
    public void aSlotBookedAlreadyShowsAsTakenAndCannotBeChosen() {
        // another agent's shoot booked for tomorrow 13:00-15:00, then an application opened
        JsonObject other = new JsonObject();
        // The last assertion shows the picker's date is tomorrow, so the other booking is made on
        // that date.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        other.addProperty("order_date", tomorrow);
        other.addProperty("order_time", "13:00-15:00");
        other.addProperty("shot_status", "1");
        // Stored before the application is built, so its load already sees the slot taken.
        backend.server.store.put("vr", other);
        VRApplyActivity again = Robolectric.buildActivity(VRApplyActivity.class).setup().get();
        Idle.until(() -> again.getVrHouseResponse() != null);

        again.findViewById(R.id.et_select_date).performClick();
        View times = HouseForm.sheet(again, R.id.tv_ensure);
        GridView slots = times.findViewById(R.id.flow_tag_view_time);
        slots.getAdapter().getView(1, null, slots).findViewById(R.id.Item).performClick();
        times.findViewById(R.id.tv_ensure).performClick();
        // Choosing slot 1, the same time as the other booking, leaves the date field empty.
        assertEquals("", ((TextView) again.findViewById(R.id.et_select_date)).getText().toString());
        slots.getAdapter().getView(0, null, slots).findViewById(R.id.Item).performClick();
        times.findViewById(R.id.tv_ensure).performClick();
        // Slot 0 is free, so the field shows the date and its "09:00-12:00" label.
        assertEquals(tomorrow + " 09:00-12:00", ((TextView) again.findViewById(R.id.et_select_date)).getText().toString());
    }

    @Test
    public void aShootByAPhotographerCannotBeSentWithoutATime() {
        ((TextView) apply.findViewById(R.id.et_phone)).setText("13800007001");
        // Runs the work the text change posted before the button's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // With a phone but no time chosen, the submit stays disabled.
        assertFalse(apply.findViewById(R.id.tv_submit).isEnabled());
        apply.findViewById(R.id.layout_vrapply_byme).performClick();
        // Choosing the shoot by the agent himself enables the submit with no time chosen.
        assertTrue(apply.findViewById(R.id.tv_submit).isEnabled());
    }
}
