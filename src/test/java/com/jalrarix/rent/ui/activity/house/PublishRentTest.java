/*
 * Robolectric tests that drive the rent publishing form against the in-process backend held by
 * BackendRule, then check what reached the backend store and what the list screen or form shows.
 * Every test starts in openTheForm: it signs in, builds HouseManageActivity on its rent tab, taps
 * the add button and keeps the ReleaseRentActivity that tap started. fill and chooseEstate enter
 * the residence fields in the order a user would. Screens opened along the way are reached through
 * Started.screen, and Started.answer is called with a launcher and the screen it started once that
 * screen is done. Only the crop test installs the SelfSetMatrix shadow.
 */
package com.jalrarix.rent.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.HouseAgent;
import com.jalrarix.rent.testing.HouseForm;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.Pictures;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.lanberen.imagelibrary.camera.PickActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyMatrix;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing a house for rent from the rent list's add button. */
@RunWith(RobolectricTestRunner.class)
public class PublishRentTest {
    /**
     * The rule's server holds the store every test reads back; the empty-store assertions show it
     * starts with no houses except those a test adds itself.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The list screen the form is opened from; the first test returns to it to find the new row.
     */
    private HouseManageActivity manage;
    /**
     * The form under test, set by openTheForm before each test.
     */
    private ReleaseRentActivity form;

    @Before
    public void openTheForm() {
        // Signs in against this rule's backend before any screen is built.
        SignedIn.nj(backend);
        // The "tab_key" extra "rent" makes the add button lead to the rent form; the sale tests
        // pass "sell" and get the sale form.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), HouseManageActivity.class).putExtra("tab_key", "rent");
        // setup() takes the activity through create, start and resume, so its views, the add
        // button among them, exist before the click.
        manage = Robolectric.buildActivity(HouseManageActivity.class, list).setup().get();
        manage.findViewById(R.id.fab).performClick();
        // Takes the ReleaseRentActivity the tap started; every later step acts on it.
        form = Started.screen(manage, ReleaseRentActivity.class);
    }

    @Test
    public void aRentHouseWithPicturesIsPublishedAndListed() throws Exception {
        // The rent 4500 typed here is what the list row later shows as "4500元/月".
        fill("4500");
        HouseForm.picture(form, R.id.iv_upload1, R.id.gl_indoor);
        // Two pictures into the indoor grid become the two room_pic entries asserted below, and
        // the one outdoor picture the single outdoor_pic entry.
        HouseForm.picture(form, R.id.iv_upload1, R.id.gl_indoor);
        HouseForm.picture(form, R.id.iv_upload2, R.id.gl_outdoor);
        // The right-hand navigation button submits the form; every test publishes through it.
        form.findViewById(R.id.tv_nav_right).performClick();
        // The form finishes after a successful publish, so the toast is read only once that has
        // happened.
        Idle.until(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The predicate accepts any record, which is enough because the published house is the
        // only one in the store.
        JsonObject sent = backend.server.store.find("house", h -> true);
        // fill calls houseType(form, 1, 1, 1) and "2|1|1" is sent: the first index is one below
        // the room count, while hall and bath go as passed, matching the title "2室1厅1卫".
        assertEquals("2|1|1", sent.get("housetype").getAsString());
        assertEquals("南北通透，拎包入住", sent.get("remark").getAsString());
        // The deposit typed in fill arrives unchanged as a string.
        assertEquals("9000", sent.get("deposit").getAsString());
        assertEquals(2, sent.getAsJsonArray("room_pic").size());
        assertEquals(1, sent.getAsJsonArray("outdoor_pic").size());

        // Hands the finished form back to the list screen before its rows are read.
        Started.answer(manage, form);
        // The rows belong to the fragment tagged "activate"; requireView throws if that fragment
        // has no view yet.
        RecyclerView rows = manage.getSupportFragmentManager().findFragmentByTag("activate").requireView().findViewById(R.id.recycler_view);
        // The adapter fills later, so the test polls until exactly the one published house is
        // there.
        Idle.until(() -> rows.getAdapter().getItemCount() == 1);
        View row = HouseForm.row(rows, 0);
        assertEquals("苏宁睿城", ((TextView) row.findViewById(R.id.tv_name)).getText().toString().trim());
        // Built from the house type, the room counts and the 89 ㎡ area entered in fill.
        assertEquals("住宅 | 2室1厅1卫 | 89㎡", ((TextView) row.findViewById(R.id.tv_info)).getText().toString().trim());
        assertEquals("4500元/月", ((TextView) row.findViewById(R.id.tv_house_active_item_price)).getText().toString());
    }

    /** Matrix as on a device when set from itself (the crop screen's image view does): Robolectric's legacy one empties itself first. */
    @Implements(Matrix.class)
    public static class SelfSetMatrix extends ShadowLegacyMatrix {
        @Implementation
        @Override
        protected void set(Matrix src) {
            // Shadow.extract(src) returns src's own shadow, so it equals this only when a matrix
            // is set from itself; the held values are then kept instead of being cleared and
            // copied back.
            if (Shadow.extract(src) != this) super.set(src);
        }
    }

    /**
     * The shadow applies to this test alone, the only one that goes through the crop screen.
     */
    @Test
    @Config(shadows = SelfSetMatrix.class)
    public void aPhotoCroppedOnTheCropScreenIsUploadedWithTheHouse() throws Exception {
        fill("4500");
        // Tapping the first upload slot opens a choice sheet; its pop_choice1 option starts
        // PickActivity as the camera.
        form.findViewById(R.id.iv_upload1).performClick();
        HouseForm.sheet(form, R.id.pop_choice1).findViewById(R.id.pop_choice1).performClick();
        PickActivity camera = Started.screen(form, PickActivity.class);
        // The camera answers with a 60×30 bitmap in its "data" extra, which the form receives on
        // the next line.
        Started.answer(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888)));
        Started.answer(form, camera);

        // The form then opens a second PickActivity, which opens UCropActivity on the photo.
        PickActivity pick = Started.screen(form, PickActivity.class);
        UCropActivity crop = Started.screen(pick, UCropActivity.class);
        // The crop menu exists only once the crop screen has loaded, so no clicks are made before
        // it appears.
        Idle.until(() -> crop.findViewById(R.id.menu_crop) != null);
        ((ViewGroup) crop.findViewById(R.id.layout_aspect_ratio)).getChildAt(4).performClick();
        // The fifth aspect-ratio option is tapped first; the final assertion expects its 16:9
        // shape in the upload.
        crop.findViewById(R.id.menu_crop).performClick();
        Idle.until(crop::isFinishing);
        // Results go back in reverse launch order: crop to pick, then pick to form.
        Started.answer(pick, crop);
        Started.answer(form, pick);
        // Waits until the indoor grid counts one upload, so the submitted room_pic holds the
        // cropped image.
        Idle.until(() -> Pictures.uploaded(form.findViewById(R.id.gl_indoor)) == 1);
        form.findViewById(R.id.tv_nav_right).performClick();
        Idle.until(form::isFinishing);

        BitmapFactory.Options kept = new BitmapFactory.Options();
        // Only the image's bounds are decoded from the URL the backend recorded, with no pixel
        // memory allocated.
        kept.inJustDecodeBounds = true;
        try (InputStream in = new URL(backend.server.store.find("house", h -> true).getAsJsonArray("room_pic").get(0).getAsString()).openStream()) {
            BitmapFactory.decodeStream(in, null, kept);
        }
        // A 16:9 crop such as 1600×900 gives 1.778, inside the 0.05 tolerance; the photo's own
        // 60×30 shape gives 2.0, off by 0.22, so a skipped crop fails here.
        assertEquals(16f / 9, (float) kept.outWidth / kept.outHeight, 0.05f);
    }

    @Test
    public void emptyRequiredFieldsAreRefusedOneByOne() {
        // With nothing filled, the submit stops at the first missing field, the estate.
        form.findViewById(R.id.tv_nav_right).performClick();
        assertEquals("请填写小区", ShadowToast.getTextOfLatestToast());
        chooseEstate();
        form.findViewById(R.id.tv_nav_right).performClick();
        // Each submit names only the next missing field in turn: estate, then area, then rent.
        assertEquals("请填写出租面积", ShadowToast.getTextOfLatestToast());
        HouseForm.type(form, R.id.et_house_area, R.id.tv_housepublish_area_close, R.id.ed_housepublish_area, "89");
        form.findViewById(R.id.tv_nav_right).performClick();
        assertEquals("请填写租金", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the backend.
        assertTrue(backend.server.store.all("house", h -> true).isEmpty());
    }

    @Test
    public void aRentFarAboveTheEstatesMeanIsPublishedOnlyAfterConfirming() {
        // Seeds one published rent house in the "苏宁" estate at 4000, so 40000 is far above the
        // estate's mean.
        HouseAgent.published("rent", "苏宁睿城 两居", "4000");
        fill("40000");
        form.findViewById(R.id.tv_nav_right).performClick();
        // Submitting now shows a choice sheet instead of publishing.
        View ask = HouseForm.sheet(form, R.id.tv_choice_neg);
        assertEquals("价格高于小区均价", ((TextView) ask.findViewById(R.id.tv_choice_message)).getText().toString());
        // Declining leaves the form open, and the store still holds only the seeded house.
        ask.findViewById(R.id.tv_choice_neg).performClick();
        assertFalse(form.isFinishing());
        assertEquals(1, backend.server.store.all("house", h -> true).size());

        // A second submit asks again; accepting publishes and brings the store to two houses.
        form.findViewById(R.id.tv_nav_right).performClick();
        HouseForm.sheet(form, R.id.tv_choice_pos).findViewById(R.id.tv_choice_pos).performClick();
        Idle.until(form::isFinishing);
        assertEquals(2, backend.server.store.all("house", h -> true).size());
    }

    @Test
    public void anOfficeInAnEstateWithBrandsOffersThemAndIsPublishedWithTheChosenOne() {
        // Choosing the office type shows the building-type row and hides the frontage row.
        HouseForm.choose(form, R.id.et_type, "写字楼");
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_office_building_type).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.layout_frontage).getVisibility());
        form.findViewById(R.id.et_house_estate).performClick();
        HouseForm.estate(form, "万达");
        HouseForm.choose(form, R.id.et_office_building_type, "联合办公品牌");
        // The brand field appears only after the brand kind of building is chosen, and not at
        // once, so the test polls for it.
        Idle.until(() -> form.findViewById(R.id.et_office_building_brand).getVisibility() == View.VISIBLE);
        HouseForm.choose(form, R.id.et_office_building_brand, "青禾共享办公");
        assertEquals("青禾共享办公", ((TextView) form.findViewById(R.id.et_office_building_brand)).getText().toString());

        HouseForm.type(form, R.id.et_house_area, R.id.tv_housepublish_area_close, R.id.ed_housepublish_area, "120");
        HouseForm.type(form, R.id.et_house_price, R.id.tv_housepublish_rentprice_close, R.id.ed_housepublish_rentprice, "800");
        // Index 0 picks the first option of each list.
        HouseForm.choose(form, R.id.et_rent_unit, 0);
        HouseForm.choose(form, R.id.et_rent_mode, 0);
        HouseForm.choose(form, R.id.et_payment, 0);
        HouseForm.type(form, R.id.et_house_floor, R.id.tv_housepublish_floor_close, R.id.ed_housepublish_floor_current, "5", R.id.ed_housepublish_floor_all, "18");
        HouseForm.choose(form, R.id.et_house_decorate, 1);
        HouseForm.choose(form, R.id.et_house_orientation, 0);
        HouseForm.type(form, R.id.et_office_building_positionnum, R.id.tv_housepublish_unionrent_close, R.id.ed_housepublish_unionrent, "20");
        // Opens the office building choice and confirms it with the dialog's "确定" button.
        form.findViewById(R.id.et_office_building).performClick();
        ViewText.tap(form, "确定");
        HouseForm.type(form, R.id.et_house_desc, R.id.tv_housepublish_comment_close, R.id.ed_housepublish_comment, "近地铁，可注册");
        form.findViewById(R.id.tv_nav_right).performClick();
        Idle.until(form::isFinishing);
        JsonObject sent = backend.server.store.find("house", h -> true);
        // The record carries "3" as infotype for an office and the brand as its id "2", not its
        // name.
        assertEquals("3", sent.get("infotype").getAsString());
        assertEquals("2", sent.get("brand_id").getAsString());
    }

    /** The estate picked in the estate search the form opens. */
    private void chooseEstate() {
        // Opening the estate field starts the estate search; HouseForm.estate picks the result for
        // the typed text.
        form.findViewById(R.id.et_house_estate).performClick();
        HouseForm.estate(form, "苏宁");
    }

    /** Every required field of a residence in nj, as a user fills them. */
    private void fill(String rent) {
        // Every residence field that the rent form requires, plus floor, type and description, so
        // a submit goes through.
        chooseEstate();
        HouseForm.type(form, R.id.et_house_area, R.id.tv_housepublish_area_close, R.id.ed_housepublish_area, "89");
        // The residence uses the _zhuzhai price and choice fields, while the office test fills the
        // plain ones.
        HouseForm.type(form, R.id.et_house_price_zhuzhai, R.id.tv_housepublish_rentprice_close, R.id.ed_housepublish_rentprice, rent);
        HouseForm.type(form, R.id.et_house_deposit, R.id.tv_housepublish_deposit_close, R.id.ed_housepublish_deposit, "9000");
        HouseForm.choose(form, R.id.et_rent_mode_zhuzhai, 0);
        HouseForm.choose(form, R.id.et_payment_zhuzhai, 0);
        HouseForm.choose(form, R.id.et_house_decorate_zhuzhai, 1);
        HouseForm.choose(form, R.id.et_house_orientation_zhuzhai, 0);
        HouseForm.type(form, R.id.et_house_floor, R.id.tv_housepublish_floor_close, R.id.ed_housepublish_floor_current, "5", R.id.ed_housepublish_floor_all, "18");
        HouseForm.houseType(form, 1, 1, 1);
        HouseForm.type(form, R.id.et_house_desc, R.id.tv_housepublish_comment_close, R.id.ed_housepublish_comment, "南北通透，拎包入住");
        // The title is composed from estate, rooms and area; checking it confirms the earlier
        // steps took effect.
        assertEquals("苏宁睿城 2室1厅1卫 89平米", ((TextView) form.findViewById(R.id.et_house_title)).getText().toString());
    }
}
