/*
 * One Robolectric test drives feedback from the home screen opened by NjHome. Tapping the label
 * "意见反馈" starts FeedBackActivity. Two gallery pictures are added and left to finish, then the text
 * is sent and the toast is awaited. Finally the feedback list opened from the same screen must
 * show the text and the second picture view.
 */
package com.jalrarix.rent.ui.activity.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Feedback from Home's icon: text and two pictures sent, then listed. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void feedbackWithPicturesSentAndListed() {
        IndexActivity index = NjHome.open(backend);
        ViewText.tap(index, "意见反馈");
        FeedBackActivity fb = Started.screen(index, FeedBackActivity.class);
        ViewGroup pictures = fb.findViewById(R.id.layout_feedback_addimage);
        // Before any picture is added, the grid holds one child, which is the cell clicked to add
        // pictures.
        Idle.until(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        ViewText.tap(fb, "从相册获取");
        Gallery.pick(fb, Gallery.jpeg(tmp.getRoot(), "a.jpg"), Gallery.jpeg(tmp.getRoot(), "b.jpg"));
        // The test waits until two cells exist and each has its mask hidden, and only then sends.
        Idle.until(() -> pictures.getChildCount() == 2 && pictures.getChildAt(0).findViewById(R.id.view_mask).getVisibility() == View.GONE
                && pictures.getChildAt(1).findViewById(R.id.view_mask).getVisibility() == View.GONE);
        ((EditText) fb.findViewById(R.id.ed_feedback)).setText("房源列表加载慢");
        fb.findViewById(R.id.tv_feedback_commit).performClick();
        // The toast "提交成功" is taken as the sign that the send was answered.
        Idle.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        ViewText.tap(fb, "我的建议");
        FeedBackListActivity list = Started.screen(fb, FeedBackListActivity.class);
        Idle.until(() -> ViewText.shows(list, "房源列表加载慢"));
        // The second picture view in the list is visible, matching the two pictures sent.
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_feedback_desp2).getVisibility());
    }
}
