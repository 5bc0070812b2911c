/*
 * Robolectric tests of the estate write-up flow. An estate is found by search, and three parts are
 * written through `write`, each on MoreDespActivity. Three pictures are picked from the gallery
 * through an action sheet, and the send is confirmed in the "ChoiceDialog". The record is then
 * checked in the backend's "explain" store and in the history list. One test shows that two parts
 * are not enough to send. Two others seed a stored write-up with `written`, then recreate the
 * choice and history screens and check that each list still shows exactly one row.
 */
package com.jalrarix.rent.ui.activity.daren;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.ExplainBlockResponse;
import com.jalrarix.rent.testing.ActionSheets;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Gallery;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.Pictures;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.Views;
import com.jalrarix.rent.viewmodel.ReadViewModel;
import com.lanberen.commonlibrary.network.other.Resource;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The estate write-ups: an estate chosen, its write-up sent with pictures, the write-ups sent listed. */
@RunWith(RobolectricTestRunner.class)
public class DarenReadTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * TemporaryFolder gives each test its own directory, which is removed afterwards. The JPEG
     * files handed to the gallery are created there.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /** Writes one part on MoreDespActivity and hands the text back to the write-up screen. */
    private static void write(ReadActivity read, int part, String text) {
        // `part` is the view id of one section on the write-up screen. Clicking it is expected to
        // start MoreDespActivity, which is then taken as a running screen.
        read.findViewById(part).performClick();
        MoreDespActivity more = Started.screen(read, MoreDespActivity.class);
        ((EditText) more.findViewById(R.id.ed_moredesp)).setText(text);
        // The right navigation button sends the text. After that, the edit screen's answer is
        // delivered back to `read`.
        more.findViewById(R.id.tv_nav_right).performClick();
        Started.answer(read, more);
    }

    @Test
    public void anEstateIsChosenItsWriteUpSentAndListed() {
        SignedIn.nj(backend);
        ReadChoiceActivity choice = Robolectric.buildActivity(ReadChoiceActivity.class).setup().get();
        choice.findViewById(R.id.layout_readchoice_search).performClick();
        ReadSearchActivity search = Started.screen(choice, ReadSearchActivity.class);
        ((EditText) search.findViewById(R.id.ed_readsearch)).setText("睿城");
        RecyclerView found = Views.first(search.getWindow().getDecorView(), RecyclerView.class);
        // The search must narrow to exactly one estate row before that row is clicked.
        Idle.until(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // The row click starts the next screen asynchronously, so the test waits for a started
        // intent before asking for ReadActivity.
        Idle.until(() -> shadowOf(search).peekNextStartedActivity() != null);
        ReadActivity read = Started.screen(search, ReadActivity.class);
        assertEquals("苏宁睿城", ((TextView) read.findViewById(R.id.tv_nav_title)).getText().toString());

        // Three parts are written here. The second test shows that two parts leave the write-up
        // unsent.
        write(read, R.id.tv_read_housetype, "三房两厅南北通透，采光很好");
        write(read, R.id.tv_house_traffic, "地铁一号线新街口站步行五分钟");
        write(read, R.id.tv_house_school, "对口游府西街小学，步行可达");
        GridLayout pictures = read.findViewById(R.id.layout_read_addimage);
        // The first cell of the picture grid opens the action sheet. Idling the main looper lets
        // the sheet show before it is looked up.
        pictures.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheets.shown(read).findViewById(R.id.pop_three_choice2).performClick();
        Gallery.pick(read, Gallery.jpeg(tmp.getRoot(), "p1.jpg"), Gallery.jpeg(tmp.getRoot(), "p2.jpg"), Gallery.jpeg(tmp.getRoot(), "p3.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        // Picked pictures upload asynchronously, and committing before all three are uploaded
        // would send fewer images.
        Idle.until(() -> Pictures.uploaded(pictures) == 3);
        read.findViewById(R.id.bt_read_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Committing shows a confirmation dialog under the tag "ChoiceDialog". Its positive view
        // is clicked to send.
        DialogFragment sure = (DialogFragment) read.getSupportFragmentManager().findFragmentByTag("ChoiceDialog");
        sure.getDialog().findViewById(R.id.tv_choice_pos).performClick();
        // The screen finishing is the sign that the send has completed.
        Idle.until(read::isFinishing);

        // The predicate `e -> true` keeps every stored "explain" record, and the first one is the
        // record just sent.
        JsonObject sent = backend.server.store.all("explain", e -> true).get(0);
        assertEquals(3, sent.getAsJsonArray("images").size());
        // The choice screen is still alive, so its right navigation button opens the history of
        // write-ups sent.
        choice.findViewById(R.id.tv_nav_right).performClick();
        DarenHistoryActivity history = Started.screen(choice, DarenHistoryActivity.class);
        RecyclerView sentList = Views.first(history.getWindow().getDecorView(), RecyclerView.class);
        Idle.until(() -> sentList.getChildCount() == 1);
    }

    /** Fewer than three parts written: the write-up is not offered for sending. */
    @Test
    public void aWriteUpOfTwoPartsIsNotSent() {
        SignedIn.nj(backend);
        // The estate bean is built by hand and passed as the "value" extra, so ReadActivity opens
        // without going through search.
        ExplainBlockResponse estate = new ExplainBlockResponse();
        estate.setStatus("0");
        estate.setBlock_id("20001");
        estate.setBlock_name("苏宁睿城");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("value", estate);
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, open).setup().get();
        write(read, R.id.tv_read_housetype, "三房两厅南北通透，采光很好");
        write(read, R.id.tv_house_traffic, "地铁一号线新街口站步行五分钟");
        read.findViewById(R.id.bt_read_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Neither the confirmation dialog nor a stored record exists, so the commit went no
        // further.
        assertNull(read.getSupportFragmentManager().findFragmentByTag("ChoiceDialog"));
        assertTrue(backend.server.store.all("explain", e -> true).isEmpty());
    }

    /** A write-up of the signed-in user, kept for the estate 20001. */
    private void written(JsonObject user) {
        JsonObject e = new JsonObject();
        // The id joins the user's uid with "-20001", so each user holds one record for this
        // estate. For example, uid "7" gives "7-20001".
        e.addProperty("id", user.get("uid").getAsString() + "-20001");
        e.addProperty("uid", user.get("uid").getAsString());
        e.addProperty("block_id", "20001");
        e.addProperty("block_name", "苏宁睿城");
        e.addProperty("status", "3");
        e.addProperty("created_at", "2024-01-01 00:00:00");
        e.add("images", new JsonArray());
        backend.server.store.put("explain", e);
    }

    /** The estate list turned (recreated) once it has loaded: it lists the estate once, as before. */
    @Test
    public void theEstatesWrittenUpAreListedOnceAfterTheScreenIsTurned() {
        // SignedIn.nj returns the user object, and its uid is used to seed the write-up.
        written(SignedIn.nj(backend));
        ActivityController<ReadChoiceActivity> choice = Robolectric.buildActivity(ReadChoiceActivity.class).setup();
        RecyclerView list = Views.first(choice.get().getWindow().getDecorView(), RecyclerView.class);
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        // The test keeps using this ViewModel instance after recreate, relying on it being the one
        // the recreated screen reads.
        ReadViewModel vm = new ViewModelProvider(choice.get()).get(ReadViewModel.class);
        // The value before recreation is kept so that a new load can be told apart from the old
        // result.
        Object kept = vm.getExplainBlockPublishedBlockResponse().getValue();
        choice.recreate();
        // Waiting for a different value whose status is SUCESS makes sure the reload after
        // recreation has finished before rows are counted.
        Idle.until(() -> vm.getExplainBlockPublishedBlockResponse().getValue() != kept
                && vm.getExplainBlockPublishedBlockResponse().getValue().getStatus() == Resource.Status.SUCESS);
        RecyclerView turned = Views.first(choice.get().getWindow().getDecorView(), RecyclerView.class);
        // The count must be one and not two, which rules out reloaded rows being added to the
        // earlier ones.
        assertEquals(1, turned.getAdapter().getItemCount());
    }

    /** The write-ups sent, turned (recreated) once listed: the write-up is still listed. */
    @Test
    public void theWriteUpsSentAreStillListedAfterTheScreenIsTurned() {
        written(SignedIn.nj(backend));
        ActivityController<DarenHistoryActivity> history = Robolectric.buildActivity(DarenHistoryActivity.class).setup();
        RecyclerView list = Views.first(history.get().getWindow().getDecorView(), RecyclerView.class);
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        history.recreate();
        // After recreate, the list is looked up again on the new activity, because the old view
        // belongs to the destroyed instance.
        RecyclerView turned = Views.first(history.get().getWindow().getDecorView(), RecyclerView.class);
        Idle.until(() -> turned.getAdapter().getItemCount() == 1);
    }
}
