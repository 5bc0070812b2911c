package com.jalrarix.rent.ui.activity.appeal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A complaint the platform filed about a house, appealed with the owner's details and a picture. */
@RunWith(RobolectricTestRunner.class)
public class AppealTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void complaintAppealedWithAPictureThenListedWithItsDetail() {
        IndexActivity index = NjHome.open(backend);
        JsonObject report = new JsonObject();
        report.addProperty("uid", backend.server.store.find("user", u -> true).get("uid").getAsString());
        report.addProperty("hid", "");
        report.addProperty("type", "1");
        report.addProperty("type_name", "虚假房源");
        report.addProperty("reason", "房源已售出仍在展示");
        report.addProperty("info_appeal", "1");
        report.addProperty("video_appeal", "0");
        report.addProperty("report_time", "2026-12-01");
        backend.server.store.put("report", report);

        ViewText.tap(index, "举报管理");
        Intent listIntent = shadowOf(index).getNextStartedActivity();
        ActivityController<AppealListActivity> listController = Robolectric.buildActivity(AppealListActivity.class, listIntent).setup();
        AppealListActivity list = listController.get();
        Idle.until(() -> ViewText.shows(list, "去申诉"));
        ViewText.tap(list, "去申诉");
        AppealDetailActivity appeal = Started.screen(list, AppealDetailActivity.class);
        assertEquals(View.GONE, appeal.findViewById(R.id.layout_appealdetail_video).getVisibility());
        ((EditText) appeal.findViewById(R.id.ed_appealdetail_name)).setText("赵业主");
        ((EditText) appeal.findViewById(R.id.ed_appealdetail_tel)).setText("13600000001");
        ((EditText) appeal.findViewById(R.id.ed_appealdetail_reason)).setText("房源仍在售，业主可证明");
        ViewGroup pictures = appeal.findViewById(R.id.layout_appealdetail_addimage);
        Idle.until(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        ViewText.tap(appeal, "从相册获取");
        Gallery.pick(appeal, Gallery.jpeg(tmp.getRoot(), "deed.jpg"));
        Idle.until(() -> pictures.getChildAt(0).findViewById(R.id.view_mask).getVisibility() == View.GONE);
        appeal.findViewById(R.id.layout_appealdetail_only).performClick();
        Idle.until(() -> shadowOf(appeal).peekNextStartedActivity() != null);
        assertEquals("申诉已提交", ShadowToast.getTextOfLatestToast());
        listController.newIntent(shadowOf(appeal).getNextStartedActivity());

        ViewPager pages = list.findViewById(R.id.vp_appeallist);
        pages.setCurrentItem(1);
        Idle.until(() -> ViewText.shows(list, "申诉中"));
        ViewText.tap(list, "虚假房源");
        ReportDetailActivity detail = Started.screen(list, ReportDetailActivity.class);
        Idle.until(() -> ViewText.shows(detail, "房源已售出仍在展示"));
        ViewText.tap(list, "申诉中");
        AppealDetailActivity sent = Started.screen(list, AppealDetailActivity.class);
        assertEquals("房源仍在售，业主可证明", ((TextView) sent.findViewById(R.id.ed_appealdetail_reason)).getText().toString());
        assertFalse(sent.findViewById(R.id.ed_appealdetail_reason).isEnabled());
    }
}
