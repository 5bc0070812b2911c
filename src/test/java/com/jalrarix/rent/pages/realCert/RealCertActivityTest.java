package com.jalrarix.rent.pages.realCert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Gallery;
import com.jalrarix.rent.testing.HouseAgent;
import com.jalrarix.rent.testing.HouseForm;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.appeal.VideoResultActivity;
import com.jalrarix.rent.ui.activity.house.HouseDetailNewActivity;
import com.jalrarix.rent.ui.activity.house.HouseManageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certifying a house for sale as real: pictures of its papers and a video of it. */
@RunWith(RobolectricTestRunner.class)
public class RealCertActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private String house;
    private HouseManageActivity manage;
    private RealCertActivity cert;

    /** From the sale list's row, whose certificate line opens the certification; then its edit mode. */
    @Before
    public void openTheCertification() {
        SignedIn.nj(backend);
        house = HouseAgent.published("sell", "九华山小区 三居", "320");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), HouseManageActivity.class).putExtra("tab_key", "sell");
        manage = Robolectric.buildActivity(HouseManageActivity.class, list).setup().get();
        // Gives the list's delayed work 600 ms of looper time before its fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The sale rows live in the fragment tagged "activate"; requireView throws if that
        // fragment has no view yet.
        RecyclerView rows = manage.getSupportFragmentManager().findFragmentByTag("activate").requireView().findViewById(R.id.recycler_view);
        Idle.until(() -> rows.getAdapter().getItemCount() == 1);
        TextView line = HouseForm.row(rows, 0).findViewById(R.id.real_cert);
        // A freshly published house starts uncertified, which fixes the row's starting text.
        assertEquals("真房源凭证：未认证", line.getText().toString());
        HouseForm.row(rows, 0).findViewById(R.id.ll_real_cert).performClick();
        // HouseForm.next gives the intent the row's click started, so the certification screen is
        // built with that house's extras.
        cert = Robolectric.buildActivity(RealCertActivity.class, HouseForm.next(RealCertActivity.class)).setup().get();
        Idle.until(() -> ((RecyclerView) cert.findViewById(R.id.rv_pics)).getAdapter() != null);
        // Pressing the bottom button here enters edit mode; tests that press it again submit.
        cert.findViewById(R.id.bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "take a video" choice of the first video, answered by the camera with a local file of the given length. */
    private void takeVideo(long millis) throws Exception {
        cert.findViewById(R.id.iv_upload_video1).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.take_video).performClick();
        File video = File.createTempFile("house", ".mp4");
        // A few bytes make the file exist and be non-empty; its duration comes from the metadata
        // registered next.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        // The camera's answer hands the file's path back under "path".
        Started.answer(cert, Activity.RESULT_OK, new Intent().putExtra("path", video.getPath()));
    }

    @Test
    public void aCertificationWithPicturesAndAVideoIsSent() throws Exception {
        RecyclerView pics = cert.findViewById(R.id.rv_pics);
        for (int art : new int[]{2131231093, 2131231017}) { // the add-a-picture slot's and video cover's res:/// ids
            assertTrue(cert.getResources().getDrawable(art, null).getIntrinsicWidth() > 0);
        }
        // Row 0 is the add-a-picture slot, so before any pick the list has only that row.
        assertEquals(android.view.View.GONE, HouseForm.row(pics, 0).findViewById(R.id.del).getVisibility()); // the add-a-picture slot can't be deleted
        HouseForm.row(pics, 0).findViewById(R.id.pic).performClick();
        // Each call removes one queued start, so the loop empties the queue and the gallery step
        // below meets only the picker.
        while (shadowOf(cert).getNextStartedActivity() != null) {
            // screens started before, already followed
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_album).performClick();
        Gallery.pick(cert, Gallery.jpeg(Files.createTempDirectory("papers").toFile(), "paper.jpg"));
        // Two rows means the add slot plus the one picked picture.
        Idle.until(() -> pics.getAdapter().getItemCount() == 2);

        // the recorded video is looked at in the preview, then kept
        takeVideo(15_000);
        VideoResultActivity result = Started.screen(cert, VideoResultActivity.class);
        result.findViewById(R.id.iv_videoresult_next).performClick();
        // Hands the preview's result back to the certification screen, which then shows the
        // video's delete button.
        Started.answer(cert, result);
        Idle.until(() -> cert.findViewById(R.id.del_video1).getVisibility() == android.view.View.VISIBLE);

        cert.findViewById(R.id.bottom_button).performClick();
        Idle.until(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = backend.server.store.get("house", house).getAsJsonObject("certificateInfo");
        assertEquals("1", sent.get("check_status").getAsString());
        // Only the picked picture is sent; the add slot does not count.
        assertEquals(1, sent.getAsJsonArray("images").size());
        assertTrue(sent.get("video").getAsString().contains("files/"));
    }

    @Test
    public void theHousePageLeftWhenItsHouseIsGoneCloses() {
        // With the record removed, the detail page finds nothing for this id.
        backend.server.store.remove("house", house);
        cert.findViewById(R.id.check_house_detail).performClick();
        HouseDetailNewActivity detail = Started.screen(cert, HouseDetailNewActivity.class);
        Idle.until(() -> detail.findViewById(R.id.layout_empty_nodata).getVisibility() == android.view.View.VISIBLE);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aVideoShorterThanTenSecondsIsRefused() throws Exception {
        takeVideo(6_000);
        // 6 000 ms is below ten seconds, so the video is refused with a toast.
        assertEquals("视频时长过短，上传失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPictureNothingIsSent() {
        // Pressed in edit mode with no picture, the button shows only the warning toast.
        cert.findViewById(R.id.bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请至少上传一张图片！", ShadowToast.getTextOfLatestToast());
    }
}
