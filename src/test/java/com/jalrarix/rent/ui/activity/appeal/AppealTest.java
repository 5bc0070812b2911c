/*
 * Drives the complaint-appeal screens end to end against the test backend. A report row is put
 * into the backend store, the list is opened from the home screen's 举报管理 entry, and each detail
 * screen is followed with Started.screen so its request code is kept. appealFromTheList leaves the
 * list's controller in listController; sentFromTheList needs it to hand the existing list the
 * intent the detail starts after a submit, and then reopens the sent appeal from the 申诉中 page. The
 * video test swaps Geocoder for Street and seeds a GPS fix, so the address it checks comes from
 * that shadow.
 */
package com.jalrarix.rent.ui.activity.appeal;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Gallery;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.NjHome;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.activity.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A complaint the platform filed about a house, appealed with the owner's details and a picture, or with videos where the device is. */
@RunWith(RobolectricTestRunner.class)
public class AppealTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Written only by appealFromTheList and read by sentFromTheList and the picture test. Calling
     * sentFromTheList before appealFromTheList would meet a null controller. Reusing it lets
     * newIntent reach the list already on screen instead of building a second one.
     */
    private ActivityController<AppealListActivity> listController;

    /** A complaint the platform filed (appealed with the owner's details, or with videos), opened from the list. */
    private AppealDetailActivity appealFromTheList(String infoAppeal, String videoAppeal) {
        // The report's uid is copied from the first user row the store returns (the predicate
        // accepts any row), so NjHome.open must already have put the signed-in user there.
        IndexActivity index = NjHome.open(backend);
        JsonObject report = new JsonObject();
        report.addProperty("uid", backend.server.store.find("user", u -> true).get("uid").getAsString());
        report.addProperty("hid", "");
        report.addProperty("type", "1");
        report.addProperty("type_name", "虚假房源");
        report.addProperty("reason", "房源已售出仍在展示");
        // infoAppeal and videoAppeal choose the detail's form: the picture test passes "1","0" and
        // sees the video section GONE, and the video test passes "0","1".
        report.addProperty("info_appeal", infoAppeal);
        report.addProperty("video_appeal", videoAppeal);
        report.addProperty("report_time", "2026-12-01");
        backend.server.store.put("report", report);

        ViewText.tap(index, "举报管理");
        // The index starts the list with a plain start, so its intent is taken straight from the
        // shadow rather than through Started.screen.
        Intent listIntent = shadowOf(index).getNextStartedActivity();
        listController = Robolectric.buildActivity(AppealListActivity.class, listIntent).setup();
        AppealListActivity list = listController.get();
        Idle.until(() -> ViewText.shows(list, "去申诉"));
        ViewText.tap(list, "去申诉");
        // Started.screen records the request code the 去申诉 tap carried, so Started.answer could
        // later route a result from this detail to the list's onActivityResult.
        return Started.screen(list, AppealDetailActivity.class);
    }

    /** After the answer "申诉已提交", the list's 申诉中 tab opens the appeal as sent, read-only. */
    private AppealDetailActivity sentFromTheList(AppealDetailActivity appeal) {
        // The detail starts the list again once the backend accepts the appeal; waiting for that
        // start means the 申诉已提交 toast checked next has already been shown.
        Idle.until(() -> shadowOf(appeal).peekNextStartedActivity() != null);
        assertEquals("申诉已提交", ShadowToast.getTextOfLatestToast());
        // newIntent hands the detail's intent to the list kept in listController, so the same
        // activity reloads and the list read back below is that one.
        listController.newIntent(shadowOf(appeal).getNextStartedActivity());
        AppealListActivity list = listController.get();
        ViewPager pages = list.findViewById(R.id.vp_appeallist);
        // Index 1 is the page holding appeals in progress. It is made current before 申诉中 is looked
        // up and tapped.
        pages.setCurrentItem(1);
        Idle.until(() -> ViewText.shows(list, "申诉中"));
        ViewText.tap(list, "申诉中");
        return Started.screen(list, AppealDetailActivity.class);
    }

    @Test
    public void complaintAppealedWithAPictureThenListedWithItsDetail() {
        AppealDetailActivity appeal = appealFromTheList("1", "0");
        AppealListActivity list = listController.get();
        // The form chosen by "1","0" has no video section.
        assertEquals(View.GONE, appeal.findViewById(R.id.layout_appealdetail_video).getVisibility());
        ((EditText) appeal.findViewById(R.id.ed_appealdetail_name)).setText("赵业主");
        ((EditText) appeal.findViewById(R.id.ed_appealdetail_tel)).setText("13600000001");
        ((EditText) appeal.findViewById(R.id.ed_appealdetail_reason)).setText("房源仍在售，业主可证明");
        ViewGroup pictures = appeal.findViewById(R.id.layout_appealdetail_addimage);
        // The picture grid is filled asynchronously; waiting for exactly one child means its first
        // slot exists before it is clicked.
        Idle.until(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        ViewText.tap(appeal, "从相册获取");
        // Gallery.pick answers the picker with a jpeg written into the temporary folder.
        Gallery.pick(appeal, Gallery.jpeg(tmp.getRoot(), "deed.jpg"));
        // The slot's view_mask is hidden only after the picked picture has been handled, so the
        // submit below runs after that.
        Idle.until(() -> pictures.getChildAt(0).findViewById(R.id.view_mask).getVisibility() == View.GONE);
        // layout_appealdetail_only is the submit control of the detail.
        appeal.findViewById(R.id.layout_appealdetail_only).performClick();
        AppealDetailActivity sent = sentFromTheList(appeal);
        // The complaint's row is titled by its type_name 虚假房源, and tapping it opens
        // ReportDetailActivity, which shows the stored reason.
        ViewText.tap(list, "虚假房源");
        ReportDetailActivity detail = Started.screen(list, ReportDetailActivity.class);
        Idle.until(() -> ViewText.shows(detail, "房源已售出仍在展示"));
        assertEquals("房源仍在售，业主可证明", ((TextView) sent.findViewById(R.id.ed_appealdetail_reason)).getText().toString());
        // The reopened appeal shows the typed reason in a disabled field, so it is read-only.
        assertFalse(sent.findViewById(R.id.ed_appealdetail_reason).isEnabled());
    }

    /** The close image that the report detail's binding holds is the one that closes the screen. */
    @Test
    public void theReportDetailClosesByTheCloseImageItsBindingHolds() {
        // The report detail is built directly from an intent with position 0, without going
        // through the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class).putExtra("position", 0);
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, open).setup().get();
        // The click goes through viewDataBinding, so it reaches the close image the binding holds.
        detail.viewDataBinding.ivReportdetailClose.performClick();
        assertTrue(detail.isFinishing());
    }

    /** Both tabs of an empty list, reloaded while the server can't be reached, say the network failed, not that there are no complaints. */
    @Test
    public void anEmptyListReloadedWithoutTheServerSaysTheNetworkFailed() {
        IndexActivity index = NjHome.open(backend);
        ViewText.tap(index, "举报管理");
        AppealListActivity list = Robolectric.buildActivity(AppealListActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        List<View> tabs = new ArrayList<>();
        // The tabs are collected again on every poll, because a fragment's view can still be null
        // on early polls. The wait ends when both pages show 暂无举报记录 for the empty store.
        Idle.until(() -> {
            tabs.clear();
            for (Fragment f : list.getSupportFragmentManager().getFragments()) if (f.getView() != null) tabs.add(f.getView());
            return tabs.size() == 2 && tabs.stream().allMatch(t -> "暂无举报记录".contentEquals(((TextView) t.findViewById(R.id.tv_empty_nodata)).getText()));
        });
        // With the server stopped, the reloads triggered below get no answer.
        backend.server.stop();
        // Clicking the empty placeholder makes each tab reload.
        for (View tab : tabs) tab.findViewById(R.id.layout_empty_nodata).performClick();
        // Both pages must switch to the network-failure text, not keep the no-records text.
        Idle.until(() -> tabs.stream().allMatch(t -> "网络开了小差\n请点击页面刷新".contentEquals(((TextView) t.findViewById(R.id.tv_empty_nodata)).getText())));
    }

    /** The platform's address service: the place of any fix is this street. */
    @Implements(Geocoder.class)
    public static class Street {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, "南京市鼓楼区中山路1号");
            return List.of(a);
        }
    }

    @Test
    @Config(shadows = Street.class)
    public void videoAppealMadeWhereTheDeviceIsThenListedWithItsVideos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All four permissions are granted up front, so the location lookup and the video picking
        // meet no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.06);
        fix.setLongitude(118.78);
        // A last known GPS fix must exist for the detail to look up an address. Its coordinates do
        // not matter, because Street ignores them.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AppealDetailActivity appeal = appealFromTheList("0", "1");
        Idle.until(() -> ViewText.shows(appeal, "南京市鼓楼区中山路1号"));

        File video = tmp.newFile("house.mp4");
        // The same small file written here is picked for both video slots.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // For each slot, the click opens the picker and Gallery.pick answers it. The detail then
        // starts VideoResultActivity for a result, and its next button sets that result.
        // Started.answer hands the result to the detail under the recorded request code. The play
        // icon appearing in the slot marks the video as taken.
        for (int slot : new int[]{R.id.iv_appealdetail_video1, R.id.iv_appealdetail_video2}) {
            appeal.findViewById(slot).performClick();
            Gallery.pick(appeal, video);
            VideoResultActivity preview = Started.screen(appeal, VideoResultActivity.class);
            preview.findViewById(R.id.iv_videoresult_next).performClick();
            Started.answer(appeal, preview);
            Idle.until(() -> appeal.findViewById(slot).findViewById(R.id.iv_releasehousepic_play).getVisibility() == View.VISIBLE);
        }
        appeal.findViewById(R.id.layout_appealdetail_only).performClick();
        AppealDetailActivity sent = sentFromTheList(appeal);

        // The store has one appeal, so any-row lookup returns it.
        JsonObject stored = backend.server.store.find("appeal", a -> true);
        assertEquals("南京市鼓楼区中山路1号", stored.get("position_info").getAsString());
        String asset = stored.getAsJsonArray("appeal_vedio").get(0).getAsJsonObject().get("assetId").getAsString();
        // The stored assetId contains "/files/", the path the test backend gives an uploaded file.
        assertTrue(asset.contains("/files/"));
        assertEquals("南京市鼓楼区中山路1号", ((TextView) sent.findViewById(R.id.tv_appealdetail_address)).getText().toString());
        View shown = sent.findViewById(R.id.iv_appealdetail_video1);
        // The reopened appeal's first video slot is tagged with the same asset the backend stored,
        // and shows the play icon.
        assertEquals(asset, shown.getTag());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.iv_releasehousepic_play).getVisibility());
    }
}
