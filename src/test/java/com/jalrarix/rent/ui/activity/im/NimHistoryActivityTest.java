/*
 * Robolectric tests of the conversation history screen, run against the fake server that
 * BackendRule provides. The first test puts an incoming image into the IM client's local store. It
 * then opens the chat from the home screen, sends a text reply, and reaches history through the
 * chat's right-hand popup menu, where it checks both rows in order. The second test opens history
 * directly with an "account" extra and checks that tapping a voice message whose file fails to
 * load starts no playback. Both tests sign in through ImSession before using the IM service.
 */
package com.jalrarix.rent.ui.activity.im;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.lanberen.nimlibrary.ui.viewholder.ImageViewHolder;
import com.lanberen.nimlibrary.util.audio.MessageAudioControl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conversation's history, opened from its menu. */
@RunWith(RobolectricTestRunner.class)
public class NimHistoryActivityTest {
    /**
     * Supplies the fake server; its server field is what ImSession.signIn is given in each test.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void showsTheCustomersImageAndTheReply() throws Exception {
        ImSession.signIn(backend.server);
        // A one-to-one image message in the conversation with account c9001.
        IMMessage photo = MessageBuilder.createImageMessage("c9001", SessionTypeEnum.P2P, new File("/sdcard/room.jpg"), "room.jpg");
        // Direction In and the sender account make this the customer's message rather than one the
        // broker sent.
        photo.setDirect(MsgDirectionEnum.In);
        photo.setFromAccount("c9001");
        // Saved to the local message store only, so history can list it without anything being
        // sent.
        NIMClient.getService(MsgService.class).saveMessageToLocal(photo, true);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        NimConversationActivity.gotoConversationActivity(index, "c9001", null, null);
        // Started.screen returns the NimConversationActivity that index started.
        NimConversationActivity chat = Started.screen(index, NimConversationActivity.class);
        Idle.until(() -> chat.findViewById(R.id.et_conversation_message) != null);
        ((EditText) chat.findViewById(R.id.et_conversation_message)).setText("这套房子周末可以看");
        chat.findViewById(R.id.btn_conversation_send).performClick();

        // The right navigation button opens a popup window, and its history entry starts
        // NimHistoryActivity.
        chat.findViewById(R.id.ib_nav_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_nimconversation_right_history).performClick();
        NimHistoryActivity history = Started.screen(chat, NimHistoryActivity.class);
        // Two adapter items are expected: the stored image, then the reply sent above.
        Idle.until(() -> history.findViewById(R.id.rv_conversation_history) != null
                && ((RecyclerView) history.findViewById(R.id.rv_conversation_history)).getAdapter().getItemCount() == 2);
        RecyclerView rows = history.findViewById(R.id.rv_conversation_history);
        // The adapter count can reach 2 before the rows are laid out, so the test also waits for
        // both child views.
        Idle.until(() -> rows.getChildCount() == 2);
        // Position 0 is the older image, bound by ImageViewHolder; position 1 is the text reply.
        assertTrue(rows.findViewHolderForAdapterPosition(0) instanceof ImageViewHolder);
        assertTrue(ImSession.textOf(rows.getChildAt(1)).contains("这套房子周末可以看"));
    }

    @Test
    public void aVoiceMessageWhoseFileCannotBeReadIsNotPlayed() throws Exception {
        ImSession.signIn(backend.server);
        // An empty file in the cache directory; createNewFile returning true means no file of that
        // name was there before.
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        assertTrue(voice.createNewFile());
        // ShadowMediaPlayer throws this IOException whenever this path is set as a data source, so
        // the file cannot be read for playback.
        ShadowMediaPlayer.addException(DataSource.toDataSource(voice.getPath()), new IOException("unreadable"));
        // The last argument is the clip's duration, 3000 ms.
        IMMessage audio = MessageBuilder.createAudioMessage("c9001", SessionTypeEnum.P2P, voice, 3000);
        audio.setDirect(MsgDirectionEnum.In);
        audio.setFromAccount("c9001");
        NIMClient.getService(MsgService.class).saveMessageToLocal(audio, true);
        // Built directly with the "account" extra, without going through the chat screen.
        NimHistoryActivity history = Robolectric.buildActivity(NimHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NimHistoryActivity.class).putExtra("account", "c9001")).setup().get();
        // One child row, the only message stored for c9001.
        Idle.until(() -> history.findViewById(R.id.rv_conversation_history) != null
                && ((RecyclerView) history.findViewById(R.id.rv_conversation_history)).getChildCount() == 1);

        ((RecyclerView) history.findViewById(R.id.rv_conversation_history)).getChildAt(0).findViewById(R.id.bubble).performClick();
        // After the failed data source, the audio controller must not report this message as
        // playing.
        assertFalse(MessageAudioControl.getInstance().isMessagePlaying(audio));
    }
}
