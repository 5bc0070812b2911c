package com.jalrarix.rent.ui.activity.im;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.lanberen.imagelibrary.camera.PickActivity;
import com.lanberen.nimlibrary.ui.fragment.NimConversationFragment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A conversation with a customer: replies, images, cards, the alias. */
@RunWith(RobolectricTestRunner.class)
public class NimConversationActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private NimConversationActivity chat;

    @Before
    public void openTheCustomersConversation() throws Exception {
        ImSession.signIn(backend.server);
        ImSession.customerSays("c9001", "房子还在吗？");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        NimConversationActivity.gotoConversationActivity(index, "c9001", null, null);
        Intent open = shadowOf(index).getNextStartedActivity();
        chat = Robolectric.buildActivity(NimConversationActivity.class, open).setup().get();
        Idle.until(() -> chat.findViewById(R.id.rv_conversation) != null);
    }

    private List<IMMessage> listed() {
        return ((NimConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.layout_conversation)).getVm().getMessages();
    }

    /** What the list's row at this position shows. */
    private String row(int position) {
        RecyclerView rows = chat.findViewById(R.id.rv_conversation);
        rows.scrollToPosition(position);
        Idle.until(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return ImSession.textOf(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void aReplyAndAnImageAreSentAndListed() throws Exception {
        ((EditText) chat.findViewById(R.id.et_conversation_message)).setText("还在，周末可以看房");
        chat.findViewById(R.id.btn_conversation_send).performClick();

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImSession.click(chat.findViewById(R.id.layout_conversation_cards), "相册");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(PickActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choiceImages", picked));

        Idle.until(() -> listed().size() == 3);
        assertEquals("还在，周末可以看房", listed().get(1).getContent());
        assertEquals(MsgStatusEnum.success, listed().get(2).getStatus());
        assertTrue(row(1).contains("还在，周末可以看房"));
        assertTrue(((ImageAttachment) listed().get(2).getAttachment()).getPath().endsWith(".jpg"));
    }
}
