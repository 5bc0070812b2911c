/*
 * Robolectric tests of NimConversationActivity, the broker's chat with one customer, run against
 * BackendRule's backend and an IM session from ImSession. Setup stores customer c9001 with a
 * phone, has the customer send one message, then opens the chat through gotoConversationActivity
 * from IndexActivity, so each test starts with that incoming message at index 0. listed() reads
 * the fragment's message list from its view model, and rowView and row read what the RecyclerView
 * renders for a position. Tests send replies, images and cards, set an alias, dial, grant a phone
 * and request ratings, then check the messages, rows, toasts and the backend store.
 */
package com.jalrarix.rent.ui.activity.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.HouseForm;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.ui.activity.rushhouse.HouseCardListActivity;
import com.jalrarix.rent.utils.UserConfig;
import com.lanberen.imagelibrary.camera.PickActivity;
import com.lanberen.nimlibrary.bean.AutoReplyResponse;
import com.lanberen.nimlibrary.extension.GuideContactAttachment;
import com.lanberen.nimlibrary.extension.HouseAttachment;
import com.lanberen.nimlibrary.extension.HouseInfoCardAttachment;
import com.lanberen.nimlibrary.extension.HouseInfoGrantedPhoneAttachment;
import com.lanberen.nimlibrary.extension.InviteMakeCallAttachment;
import com.lanberen.nimlibrary.manager.FriendManager;
import com.lanberen.nimlibrary.manager.UserManager;
import com.lanberen.nimlibrary.ui.adapter.AutoReplyListAdapter;
import com.lanberen.nimlibrary.ui.fragment.NimConversationFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A conversation with a customer: replies, images, cards, a rating asked, the alias, the phone. */
@RunWith(RobolectricTestRunner.class)
public class NimConversationActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The conversation under test, built fresh in setup.
     */
    private NimConversationActivity chat;

    @Before
    public void openTheCustomersConversation() throws Exception {
        ImSession.signIn(backend.server);
        JsonObject customer = new JsonObject(); // the platform's customer behind the IM account
        customer.addProperty("id", "c9001");
        customer.addProperty("phone", "13811112222");
        // The phone stored here is the one the dial test expects.
        backend.server.store.put("imuser", customer);
        // This message sits at index 0 of the list in every test.
        ImSession.customerSays("c9001", "房子还在吗？");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        NimConversationActivity.gotoConversationActivity(index, "c9001", null, null);
        // gotoConversationActivity only starts the activity; the test builds it from the started
        // intent.
        Intent open = shadowOf(index).getNextStartedActivity();
        chat = Robolectric.buildActivity(NimConversationActivity.class, open).setup().get();
        // The conversation list exists only after the screen has loaded, so tests wait for it.
        Idle.until(() -> chat.findViewById(R.id.rv_conversation) != null);
    }

    private List<IMMessage> listed() {
        // Reads the messages from the fragment's view model, not from the rendered rows.
        return ((NimConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.layout_conversation)).getVm().getMessages();
    }

    /** The list's row at this position. */
    private View rowView(int position) {
        RecyclerView rows = chat.findViewById(R.id.rv_conversation);
        // A RecyclerView creates holders only for rows on screen, so the row is scrolled to first.
        rows.scrollToPosition(position);
        Idle.until(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the list's row at this position shows. */
    private String row(int position) {
        // All the text the row shows, gathered by ImSession.textOf.
        return ImSession.textOf(rowView(position));
    }

    @Test
    public void aReplyAndAnImageAreSentAndListed() throws Exception {
        ((EditText) chat.findViewById(R.id.et_conversation_message)).setText("还在，周末可以看房");
        chat.findViewById(R.id.btn_conversation_send).performClick();

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The "相册" card starts PickActivity; the test answers it with the file written above.
        ImSession.click(chat.findViewById(R.id.layout_conversation_cards), "相册");
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        // Answering returns the intent the chat started, so its target can be checked.
        Intent pick = Started.answer(chat, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choiceImages", picked));
        assertEquals(PickActivity.class.getName(), pick.getComponent().getClassName());

        // The customer's message, the text reply and the image make three.
        Idle.until(() -> listed().size() == 3);
        assertEquals("还在，周末可以看房", listed().get(1).getContent());
        assertEquals(MsgStatusEnum.success, listed().get(2).getStatus());
        assertTrue(row(1).contains("还在，周末可以看房"));
        // The image message keeps a path to a .jpg file.
        assertTrue(((ImageAttachment) listed().get(2).getAttachment()).getPath().endsWith(".jpg"));
    }

    @Test
    public void anAliasSetFromTheMenuBecomesTheTitle() {
        chat.findViewById(R.id.ib_nav_right).performClick();
        // The right-hand menu opens a popup; its remark entry opens the alias dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.view_nimconversation_remark).performClick();
        // The dialog fragment tagged "setAlias" appears later, so the test polls for it.
        Idle.until(() -> chat.getSupportFragmentManager().findFragmentByTag("setAlias") != null);
        Dialog alias = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("setAlias")).getDialog();
        ((EditText) alias.findViewById(R.id.et_set_alias)).setText("看房的张先生");
        alias.findViewById(R.id.btn_confirm).performClick();

        Idle.until(() -> ((TextView) chat.findViewById(R.id.tv_nav_title)).getText().toString().equals("看房的张先生"));
        // The alias is also kept by FriendManager for the account, not only shown in the title.
        assertEquals("看房的张先生", FriendManager.getAliasByAccount("c9001"));
    }

    @Test
    public void aHouseChosenFromTheBrokersListIsSentAsACard() throws Exception {
        JsonObject house = new JsonObject();
        // The house belongs to the signed-in broker on the sale tab, so the card list offers it.
        house.addProperty("uid", UserConfig.INSTANCE.readUID());
        house.addProperty("tab", "sell");
        house.addProperty("esta", "1");
        house.addProperty("title", "徐汇滨江两房");
        house.addProperty("price_format", "520万");
        house.addProperty("shareUrl", "https://m.example/h/1");
        backend.server.store.put("house", house);
        ImSession.click(chat.findViewById(R.id.layout_conversation_cards), "房源");
        HouseCardListActivity houses = Started.screen(chat, HouseCardListActivity.class);
        Idle.until(() -> { // the list loads once the search box's debounce has passed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return houses.findViewById(R.id.item_layout) != null;
        });
        houses.findViewById(R.id.item_layout).performClick();
        // Hands the chosen house back to the chat, which sends it as the last message.
        Started.answer(chat, houses);

        IMMessage card = listed().get(listed().size() - 1);
        assertEquals("徐汇滨江两房", card.getContent());
        // The card's JSON carries the house's shareUrl under "cpUrl".
        assertEquals("https://m.example/h/1", new JSONObject(((HouseAttachment) card.getAttachment()).getHouseJson()).getString("cpUrl"));
        assertTrue(row(listed().size() - 1).contains("徐汇滨江两房"));
    }

    @Test
    public void contactRequestsSinceTheCustomersLastReplyAreSentThenConfirmedThenRefused() {
        View cards = chat.findViewById(R.id.layout_conversation_cards);
        ImSession.click(cards, "电话");
        // The first request goes out as a contact card at index 1.
        assertTrue(listed().get(1).getAttachment() instanceof GuideContactAttachment);

        ImSession.click(cards, "电话");
        // A second request before the customer answers needs confirming in a dialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("短时间内的多次请求，会引起用户反感，是否继续发送？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> listed().size() == 3);

        ImSession.click(cards, "电话");
        // A third is refused with a toast, and the list stays at three.
        assertEquals("你已经在短时间内向用户发送多次请求，请耐心等待用户答复", ShadowToast.getTextOfLatestToast());
        assertEquals(3, listed().size());

        ImSession.customerSays("c9001", "可以，您打给我吧");
        ImSession.click(cards, "电话");
        // After the customer's reply at index 3, a new request goes out at once at index 4.
        assertTrue(listed().get(4).getAttachment() instanceof GuideContactAttachment);
    }

    @Test
    public void aReplySentWhileOfflineFailsAndIsResentFromItsRow() {
        // Setting the SDK status to CONNECTING makes the send fail.
        NIMClient.status = StatusCode.CONNECTING; // the connection dropped, the SDK reconnects
        ((EditText) chat.findViewById(R.id.et_conversation_message)).setText("稍等，我查一下");
        chat.findViewById(R.id.btn_conversation_send).performClick();
        assertEquals(MsgStatusEnum.fail, listed().get(1).getStatus());
        // A failed message shows the status image in its row, which opens the resend sheet.
        View resend = rowView(1).findViewById(R.id.status_image);
        assertEquals(View.VISIBLE, resend.getVisibility());

        NIMClient.status = StatusCode.LOGINED; // back online
        resend.performClick();
        // The resend sheet is a dialog fragment found by the tag the chat gives it.
        Idle.until(() -> chat.getSupportFragmentManager().findFragmentByTag("") != null);
        Dialog sheet = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        ImSession.click(sheet.getWindow().getDecorView(), "重发");
        Idle.until(() -> listed().get(1).getStatus() == MsgStatusEnum.success);
        // Once resent, the status image is hidden again.
        assertEquals(View.GONE, rowView(1).findViewById(R.id.status_image).getVisibility());
    }

    @Test
    public void theCustomerIsDialledThroughAVirtualNumber() {
        chat.findViewById(R.id.ll_call).performClick();

        Idle.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent opens the dialer on the phone stored for c9001 in setup; nothing is
        // called directly.
        assertEquals("tel:13811112222", dial.getDataString());
    }

    @Test
    public void aPhoneInvitationNeverCarriesAPhoneNumberInItsWording() throws Exception {
        JsonObject wording = new JsonObject(); // the broker's invitation, as configured
        // The wording belongs to the signed-in broker's IM account and holds a phone number.
        wording.addProperty("accid", UserManager.getUserAccount().getFirst());
        wording.addProperty("reply", "有需要请直接打我电话13912345678");
        wording.addProperty("is_system", "3");
        backend.server.store.put("autoreply", wording);
        chat.findViewById(R.id.ll_invite_call).performClick();

        Idle.until(() -> listed().size() == 2);
        JSONObject card = new JSONObject(((InviteMakeCallAttachment) listed().get(1).getAttachment()).getInviteMakeCallJson());
        // The configured wording, which holds a phone number, is replaced by a default invitation.
        assertEquals("您好，您这边的买房需求是什么?我可以为您推荐，可以直接拨打电话联系我。", card.getString("markedWords"));
        // The card's tips tell the broker about the replacement.
        assertEquals("为保障平台规范，已将您邀请语中配置的手机号码替换为邀请联系语", card.getString("tips"));
    }

    @Test
    public void aRatingAskedOfTheCustomerIsNotAskedAgainBeforeHeAnswers() {
        View cards = chat.findViewById(R.id.layout_conversation_cards);
        ImSession.click(cards, "邀请评价");
        // The first request adds a message and one "appraise" record in the backend.
        Idle.until(() -> listed().size() == 2 && backend.server.store.all("appraise", a -> true).size() == 1);
        ImSession.click(cards, "邀请评价");
        Idle.until(() -> "已邀请对方评价，请等待对方评价".equals(PayScreens.toast()));
        // The second is refused with a toast, and no message is added.
        assertEquals(2, listed().size());
    }

    @Test
    public void grantingThePhoneOnACustomersInfoCardSendsItAndRecordsTheGrant() throws Exception {
        // A customer's info card is saved as an incoming message, as if received.
        IMMessage card = MessageBuilder.createCustomMessage("c9001", SessionTypeEnum.P2P, "",
                new HouseInfoCardAttachment("{\"datum_id\":\"88\",\"datum_type\":\"1\",\"city\":\"sh\"}"));
        card.setDirect(MsgDirectionEnum.In);
        card.setFromAccount("c9001");
        NIMClient.getService(MsgService.class).saveMessageToLocal(card, true);
        Idle.until(() -> listed().size() == 2);

        TextView grant = rowView(1).findViewById(R.id.tv_grant);
        grant.performClick();
        assertEquals("已授权，点击查看资料", grant.getText().toString());
        // The session holds the customer's text, the card, then the grant at index 2.
        IMMessage sent = ImSession.session("c9001").get(2);
        JSONObject granted = new JSONObject(((HouseInfoGrantedPhoneAttachment) sent.getAttachment()).getHouseInfoGrantedPhoneJson());
        assertEquals("13900000000", granted.getString("phone"));
        // The backend's "grant" store records the granted phone, polled since it arrives later.
        Idle.until(() -> !backend.server.store.all("grant", g -> g.get("phone").getAsString().equals("13900000000")).isEmpty());
    }

    @Test
    public void aReplyDeletedFromTheRepliesListIsNamedByItsId() {
        List<AutoReplyResponse> replies = new ArrayList<>();
        // The reply's numeric id 42 is passed to the delete callback as the string "42".
        replies.add(new Gson().fromJson("{\"id\":42,\"reply\":\"周末可以看房\",\"is_system\":0}", AutoReplyResponse.class));
        List<String> deleted = new ArrayList<>();
        RecyclerView list = new RecyclerView(chat);
        list.setLayoutManager(new LinearLayoutManager(chat));
        list.setAdapter(new AutoReplyListAdapter(replies, deleted::add));
        // A long press on the reply text asks for confirmation before deleting.
        HouseForm.row(list, 0).findViewById(R.id.tv_autoapplylist).performLongClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("42"), deleted);
    }

    @Test
    public void backRightAfterOpeningLeavesTheConversation() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        NimConversationActivity.gotoConversationActivity(index, "c9001", null, null);
        NimConversationActivity again = Robolectric.buildActivity(NimConversationActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        // Backing out at once, before any further step, finishes the screen.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
