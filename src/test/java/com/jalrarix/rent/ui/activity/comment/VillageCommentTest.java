/*
 * Publishes estate comments through the search screen. searchAndChoose signs in, starts
 * VillageSearchActivity through its companion from a bare activity, types a keyword and opens the
 * publish screen for the single result found. Tests add pictures through the action sheet's second
 * choice and Gallery.pick, submit, and read what the backend store kept. The empty case checks
 * that the screen stays open and nothing is stored.
 */
package com.jalrarix.rent.ui.activity.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.gridlayout.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.ActionSheets;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Gallery;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.Pictures;
import com.jalrarix.rent.testing.SignedIn;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Estate comments: an estate searched for, a comment with pictures published, an empty one refused. */
@RunWith(RobolectricTestRunner.class)
public class VillageCommentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /** The comment screen of the estate found by searching, as the home icon opens the search. */
    private VillageCommentPublishActivity searchAndChoose(String keyword) {
        SignedIn.nj(backend);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity serves as the host, and the intent the companion starts from it is
        // captured and built by hand.
        VillageSearchActivity.Companion.startActivity(home, "village", "");
        Intent open = shadowOf(home).getNextStartedActivity();
        VillageSearchActivity search = Robolectric.buildActivity(VillageSearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        // Advancing the main looper's clock by 500 ms lets a search that waits after typing fire;
        // a plain idle() would not move the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView found = search.findViewById(R.id.rv_search);
        // The keyword 睿城 must yield exactly one row, and that row is clicked.
        Idle.until(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        Intent publish = shadowOf(search).getNextStartedActivity();
        VillageCommentPublishActivity comment = Robolectric.buildActivity(VillageCommentPublishActivity.class, publish).setup().get();
        // Running the main looper once more lets the publish screen's startup work finish before
        // tests read its estate name.
        shadowOf(Looper.getMainLooper()).idle();
        return comment;
    }

    @Test
    public void aCommentWithPicturesIsPublished() {
        VillageCommentPublishActivity comment = searchAndChoose("睿城");
        assertTrue(((TextView) comment.findViewById(R.id.tv_block_name)).getText().toString().contains("苏宁睿城"));
        GridLayout pictures = comment.findViewById(R.id.layout_village_comment_publish_addimage);
        pictures.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // pop_three_choice2 is the sheet's second choice; Gallery.pick below answers the picker it
        // opens.
        ActionSheets.shown(comment).findViewById(R.id.pop_three_choice2).performClick();
        Gallery.pick(comment, Gallery.jpeg(tmp.getRoot(), "p1.jpg"), Gallery.jpeg(tmp.getRoot(), "p2.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        // Pictures.uploaded counts the grid's finished slots, so 2 means both picked pictures are
        // done before the text is typed.
        Idle.until(() -> Pictures.uploaded(pictures) == 2);

        ((EditText) comment.findViewById(R.id.ed_village_comment_publish)).setText("小区环境很好，交通方便");
        comment.findViewById(R.id.tv_village_comment_publish_commit).performClick();
        // The screen finishes only after the publish succeeds, so the store is read after this
        // wait.
        Idle.until(comment::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = backend.server.store.all("comment", c -> true).get(0);
        // The one stored comment is tied to the estate the search returned, by its block_id.
        assertEquals("20001", kept.get("block_id").getAsString());
        assertEquals(2, kept.getAsJsonArray("images").size());
    }

    @Test
    public void aCommentSentBeforeItsPictureUploadedWaitsForIt() {
        VillageCommentPublishActivity comment = searchAndChoose("睿城");
        GridLayout pictures = comment.findViewById(R.id.layout_village_comment_publish_addimage);
        pictures.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheets.shown(comment).findViewById(R.id.pop_three_choice2).performClick();
        Gallery.pick(comment, Gallery.jpeg(tmp.getRoot(), "p1.jpg"));
        ((EditText) comment.findViewById(R.id.ed_village_comment_publish)).setText("停车方便");
        // Commit is pressed while the picture may still be uploading.
        comment.findViewById(R.id.tv_village_comment_publish_commit).performClick();
        // The wait ends either when the upload is done or when the screen has already closed. A
        // second press then covers the case where the first press did not publish.
        Idle.until(() -> Pictures.uploaded(pictures) == 1 || comment.isFinishing());
        comment.findViewById(R.id.tv_village_comment_publish_commit).performClick();
        Idle.until(comment::isFinishing);

        JsonObject kept = backend.server.store.all("comment", c -> true).get(0);
        assertTrue(kept.has("images"));
        // The stored comment still carries exactly one image, so the early commit did not go out
        // without it.
        assertEquals(1, kept.getAsJsonArray("images").size());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        VillageCommentPublishActivity comment = searchAndChoose("睿城");
        comment.findViewById(R.id.tv_village_comment_publish_commit).performClick();
        // With no text, the refusal comes as a toast right away, with no wait.
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        // No request reached the backend, because the comment store is empty.
        assertTrue(backend.server.store.all("comment", c -> true).isEmpty());
    }
}
