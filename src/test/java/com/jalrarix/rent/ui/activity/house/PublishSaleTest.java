/*
 * Robolectric tests of the sale publishing form, opened from HouseManageActivity's add button on
 * its "sell" tab and run against BackendRule's backend. openTheForm also picks the "九华山" estate
 * and enters building 3, unit 2, room 501, so every test starts with an estate and a room set.
 * Tests type values through HouseForm, submit with the right-hand navigation button, then read
 * back the stored record, the list row, the form's fields or a sheet's text. The first test also
 * follows the VR offer shown after publishing into the list's start of VRApplyActivity.
 */
package com.jalrarix.rent.ui.activity.house;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.HouseModel;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.HouseForm;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a house for sale from the sale list's add button. */
@RunWith(RobolectricTestRunner.class)
public class PublishSaleTest {
    /**
     * Supplies the server whose store and seed data the tests read and change.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private HouseManageActivity manage;
    private ReleaseSaleActivity form;

    @Before
    public void openTheForm() {
        SignedIn.nj(backend);
        // "sell" makes the add button start ReleaseSaleActivity rather than the rent form.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), HouseManageActivity.class).putExtra("tab_key", "sell");
        manage = Robolectric.buildActivity(HouseManageActivity.class, list).setup().get();
        manage.findViewById(R.id.fab).performClick();
        form = Started.screen(manage, ReleaseSaleActivity.class);
        form.findViewById(R.id.et_house_estate).performClick();
        HouseForm.estate(form, "九华山");
        form.findViewById(R.id.tv_house_buildingroom).performClick();
        // -1 stands where a field to tap would go, because the previous line already opened the
        // building sheet.
        HouseForm.type(form, -1, R.id.tv_housepublish_addbuilding_close,
                R.id.ed_housepublish_addbuilding, "3", R.id.ed_housepublish_addunit, "2", R.id.ed_housepublish_addroom, "501");
    }

    @Test
    public void aSaleHouseWithPicturesIsPublishedListedAndOfferedAVrShoot() throws Exception {
        HouseForm.type(form, R.id.et_house_area, R.id.tv_housepublish_area_close, R.id.ed_housepublish_area, "96");
        // The price 320 appears in the list as "320万", so it is entered in units of 万.
        HouseForm.type(form, R.id.et_house_price, R.id.tv_housepublish_price_close, R.id.ed_housepublish_price, "320");
        HouseForm.type(form, R.id.et_house_floor, R.id.tv_housepublish_floor_close, R.id.ed_housepublish_floor_current, "7", R.id.ed_housepublish_floor_all, "11");
        HouseForm.choose(form, R.id.et_house_decorate, 2);
        HouseForm.choose(form, R.id.et_house_orientation, 0);
        // houseType(form, 2, 2, 1) is sent as "3|2|1": the room index is one below the count, hall
        // and bath go as passed.
        HouseForm.houseType(form, 2, 2, 1);
        form.findViewById(R.id.et_house_taxation).performClick();
        // The taxation sheet is confirmed with the option it opens on.
        HouseForm.sheet(form, R.id.tv_actionsheet_ok).findViewById(R.id.tv_actionsheet_ok).performClick();
        // more details: lift, last trade, year built, ownership
        form.findViewById(R.id.tv_housepublish_detai_more).performClick();
        // The detail sheet's rows, in the order of the comment above: rows 0 and 3 take their
        // first inline option, rows 1 and 2 open sheets that are confirmed as they open.
        View more = HouseForm.sheet(form, R.id.tv_housepublish_moredetail_close);
        ViewGroup rows = more.findViewById(R.id.layout_housepublish_moredetail_add);
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.layout_housepublish_moredetail_inner)).getChildAt(0).performClick();
        rows.getChildAt(1).findViewById(R.id.tv_housepublish_moredetail_inner2_value).performClick();
        HouseForm.sheet(form, R.id.tv_actionsheet_ok).findViewById(R.id.tv_actionsheet_ok).performClick();
        rows.getChildAt(2).findViewById(R.id.tv_housepublish_moredetail_inner2_value).performClick();
        HouseForm.sheet(form, R.id.tv_actionsheet_ok).findViewById(R.id.tv_actionsheet_ok).performClick();
        ((ViewGroup) rows.getChildAt(3).findViewById(R.id.layout_housepublish_moredetail_inner)).getChildAt(0).performClick();
        more.findViewById(R.id.tv_housepublish_moredetail_close).performClick();
        HouseForm.type(form, R.id.et_house_desc, R.id.tv_housepublish_comment_close, R.id.ed_housepublish_comment, "满五唯一，采光好");
        HouseForm.picture(form, R.id.iv_upload1, R.id.gl_indoor);
        HouseForm.picture(form, R.id.iv_upload1, R.id.gl_indoor);
        HouseForm.picture(form, R.id.iv_upload3, R.id.gl_house_style);
        // The title is composed from the estate, the room counts and the 96 m² area.
        assertEquals("九华山小区 3室2厅1卫 96平米", ((TextView) form.findViewById(R.id.et_house_title)).getText().toString());

        form.findViewById(R.id.tv_nav_right).performClick();
        // Waits for the toast rather than for the form to finish, because the form stays open to
        // show the VR offer.
        Idle.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = backend.server.store.find("house", h -> true);
        assertEquals("3|2|1", sent.get("housetype").getAsString());
        // Floor 7 of 11 is sent as "0|7|11".
        assertEquals("0|7|11", sent.get("buildingfloor").getAsString());
        assertEquals("501", sent.get("roomnum").getAsString());
        // "2005" comes from the year-built sheet confirmed as it opened.
        assertEquals("2005", sent.get("buildyear").getAsString());
        // The two indoor pictures and the one layout picture are summed over both arrays, so the
        // count holds however they are split.
        assertEquals(3, sent.getAsJsonArray("room_pic").size() + sent.getAsJsonArray("house_type_pic").size());

        // the offer of a VR shoot, accepted: the list opens the VR application for this room
        View offer = HouseForm.sheet(form, R.id.tv_choice_pos);
        assertEquals("发布成功，是否预约VR拍摄？", ((TextView) offer.findViewById(R.id.tv_choice_message)).getText().toString());
        // Accepting the offer finishes the form; the list, once answered, starts VRApplyActivity.
        offer.findViewById(R.id.tv_choice_pos).performClick();
        Idle.until(form::isFinishing);
        Started.answer(manage, form);
        Intent vr = HouseForm.next(VRApplyActivity.class);
        // The list passes the published house as a serialized HouseModel under "house_model_key".
        HouseModel room = (HouseModel) vr.getSerializableExtra("house_model_key");
        // The model's id matches the id the backend gave the stored record.
        assertEquals(sent.get("id").getAsString(), room.getId());
        assertEquals("501", room.getRoomnum());

        RecyclerView listed = manage.getSupportFragmentManager().findFragmentByTag("activate").requireView().findViewById(R.id.recycler_view);
        Idle.until(() -> listed.getAdapter().getItemCount() == 1);
        // The list shows the price with its 万 unit.
        assertEquals("320万", ((TextView) HouseForm.row(listed, 0).findViewById(R.id.tv_house_active_item_price)).getText().toString());
    }

    @Test
    public void anEstateWithATradeCodeKeepsItsCodeFieldsWhenTheHouseTypeChanges() {
        // Each seeded block gets show_hy_code 1 and the config lists the types "1" and "2" before
        // the estate is picked again, so the re-picked estate brings the new flag.
        for (JsonElement block : backend.server.seed.getAsJsonArray("blocks")) block.getAsJsonObject().addProperty("show_hy_code", 1);
        Params.configResponse.setSell_hy_code_show_type(new String[]{"1", "2"});
        form.findViewById(R.id.et_house_estate).performClick();
        HouseForm.estate(form, "九华山");
        // The code fields are shown once an estate with the flag is picked.
        assertEquals(View.VISIBLE, form.findViewById(R.id.sell_check_num_layout_nj).getVisibility());
        HouseForm.choose(form, R.id.et_type, "别墅");
        // They stay visible after the type is changed to villa.
        assertEquals(View.VISIBLE, form.findViewById(R.id.sell_check_num_layout_nj).getVisibility());
    }

    @Test
    public void anOfficesAreaTypedOverTheOldOneReplacesIt() {
        HouseForm.choose(form, R.id.et_type, "写字楼");
        HouseForm.type(form, R.id.et_house_area, R.id.tv_housepublish_area_close, R.id.ed_housepublish_area, "96");
        // Reopens the area sheet over a field that already holds 96.
        form.findViewById(R.id.et_house_area).performClick();
        View sheet = HouseForm.sheet(form, R.id.tv_housepublish_area_close);
        EditText area = sheet.findViewById(R.id.ed_housepublish_area);
        // The whole old text is replaced, not appended to.
        area.getText().replace(0, area.length(), "80");
        sheet.findViewById(R.id.tv_housepublish_area_close).performClick();
        // Runs the work the close posted, so the field shows the new area.
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows only the new area, 80 plus the unit, not a mix with 96.
        assertEquals("80平米", ((TextView) form.findViewById(R.id.et_house_area)).getText().toString());
    }

    @Test
    public void aPriceBegunWithAPointShowsTheUnitPriceOnceItIsANumber() {
        HouseForm.type(form, R.id.et_house_area, R.id.tv_housepublish_area_close, R.id.ed_housepublish_area, "96");
        form.findViewById(R.id.et_house_price).performClick();
        View sheet = HouseForm.sheet(form, R.id.tv_housepublish_price_close);
        TextView price = sheet.findViewById(R.id.ed_housepublish_price);
        TextView unitPrice = sheet.findViewById(R.id.tv_housepublish_unitprice);
        price.setText(".");
        shadowOf(Looper.getMainLooper()).idle();
        // A lone "." is not a number, so no unit price is shown.
        assertEquals("", unitPrice.getText().toString());
        price.setText(".5");
        shadowOf(Looper.getMainLooper()).idle();
        // ".5" is 0.5 万, 5000 元; over the 96 ㎡ area that is 52.08, shown as 52.
        assertEquals("单价52元/㎡", unitPrice.getText().toString());
    }

    @Test
    public void aResidenceOutsideFifteenToFiveHundredSquareMetresIsRefused() {
        HouseForm.type(form, R.id.et_house_area, R.id.tv_housepublish_area_close, R.id.ed_housepublish_area, "12");
        form.findViewById(R.id.tv_nav_right).performClick();
        // An area of 12 is below 15, so the submit shows a message sheet and nothing is sent.
        assertEquals("住宅面积范围需为15-500", ((TextView) HouseForm.sheet(form, R.id.tv_choice_message).findViewById(R.id.tv_choice_message)).getText().toString());
        assertTrue(backend.server.store.all("house", h -> true).isEmpty());
    }
}
