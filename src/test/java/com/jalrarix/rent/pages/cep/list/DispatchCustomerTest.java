/*
 * Drives DispatchCustomerActivity against the BackendRule's server. Before each test, a user signs
 * in, two customer records for that user go into the server's cep collection, and the activity is
 * built. Most tests then read the first page fragment's RecyclerView. The tests cover listing,
 * filtering by state through DispatchCustomerFilterActivity, a dial that must not repeat after a
 * recreate, saving a remark through RemarkDialog, and the load-more footer on an empty tab.
 */
package com.jalrarix.rent.pages.cep.list;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.pages.cep.filter.DispatchCustomerFilterActivity;
import com.jalrarix.rent.pages.cep.filter.Filter;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customers the platform dispatched to the broker: listed by tab, filtered, given a remark. */
@RunWith(RobolectricTestRunner.class)
public class DispatchCustomerTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private ActivityController<DispatchCustomerActivity> controller;
    private DispatchCustomerActivity screen;

    /**
     * Stores one record on tab 1 for the given owner uid, with the given id, name and status. The
     * other fields are fixed, including an empty remark and show_btn 1.
     */
    private void dispatched(String uid, String id, String name, String status, String statusText) {
        backend.server.store.put("cep", JsonParser.parseString("{\"id\":\"" + id + "\",\"uid\":\"" + uid + "\",\"tab\":\"1\",\"name\":\"" + name
                + "\",\"status\":\"" + status + "\",\"status_text\":\"" + statusText + "\",\"status_color\":\"#FF5C35\",\"district\":\"海淀区\",\"street\":\"\","
                + "\"area\":\"海淀区\",\"price\":\"200-300万\",\"remark\":\"\",\"remark_default\":\"添加备注\",\"detail\":\"两室，近地铁\","
                + "\"ctime\":\"2024-05-01\",\"show_btn\":1,\"phone\":\"13900000007\"}").getAsJsonObject());
    }

    @Before
    public void twoCustomersDispatched() {
        // Params.cepFilter is static and outlives each test, so it is reset here to keep a state
        // chosen in an earlier test from hiding rows.
        Params.cepFilter = new Filter("", Params.DISTRICT_DEFAULT, "");
        JsonObject u = SignedIn.user(backend);
        dispatched(u.get("uid").getAsString(), "c1", "刘先生", "1", "待跟进");
        dispatched(u.get("uid").getAsString(), "c2", "陈女士", "2", "跟进中");
        controller = Robolectric.buildActivity(DispatchCustomerActivity.class).setup();
        screen = controller.get();
    }

    /**
     * Waits until the adapter reports count items and the RecyclerView has that many child views,
     * so that getChildAt indexes are valid.
     */
    private RecyclerView list(int count) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = page.requireView().findViewById(R.id.recyclerView);
        Idle.until(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
        return rows;
    }

    @Test
    public void dispatchedBuyersAreListed() {
        RecyclerView rows = list(2);
        assertNotNull(ViewText.find(rows, "刘先生"));
        assertNotNull(ViewText.find(rows, "跟进中"));
    }

    @Test
    public void theListIsFilteredByState() {
        list(2);
        screen.findViewById(R.id.ib_filter).performClick();
        DispatchCustomerFilterActivity filter = Started.screen(screen, DispatchCustomerFilterActivity.class);
        RecyclerView states = filter.findViewById(R.id.rv_status);
        Idle.until(() -> states.getChildCount() > 0);
        // Picks the state shown for status 1 and confirms; of the two records, only c1 has that
        // status.
        ViewText.find(states, "待跟进").performClick();
        filter.findViewById(R.id.confirm).performClick();
        Started.answer(screen, filter);

        // With the filter applied, the list should hold one row, c1, and the other customer must
        // be gone.
        RecyclerView rows = list(1);
        assertNotNull(ViewText.find(rows, "刘先生"));
        assertNull(ViewText.find(rows, "陈女士"));
    }

    @Test
    public void aNumberDialledOnceIsNotDialledAgainWhenTheScreenIsRebuilt() {
        // The dial intent is awaited rather than read at once, so work the click starts later is
        // still caught.
        list(2).getChildAt(0).findViewById(R.id.call).performClick();
        Idle.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());

        // recreate rebuilds the activity the way a configuration change does. After the list shows
        // again, no further activity may start, so the earlier dial must not replay.
        screen = controller.recreate().get();
        list(2);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRemarkIsWrittenAndKept() {
        RecyclerView rows = list(2);
        // Row 0 holds c2, the second record stored, as the store check on c2 at the end shows.
        rows.getChildAt(0).findViewById(R.id.layout_remark).performClick();
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        Idle.until(() -> page.getChildFragmentManager().findFragmentByTag("RemarkDialog") != null);
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("RemarkDialog");
        ((EditText) dialog.requireView().findViewById(R.id.et_remark)).setText("周末看房\n");
        dialog.requireView().findViewById(R.id.confirm).performClick();

        Idle.until(() -> ViewText.find(rows, "周末看房") != null);
        // The server store is checked as well as the row, which shows the remark was sent and
        // kept, not only displayed.
        assertEquals("周末看房", backend.server.store.get("cep", "c2").get("remark").getAsString());
    }

    @Test
    public void pullingUpUnderAnEmptyFirstPageStopsTheFooter() {
        list(2);
        // The second tab has no customers, so its first page comes back empty.
        Fragment second = screen.getSupportFragmentManager().getFragments().get(1);
        Idle.until(() -> ViewText.find(second.requireView(), screen.getString(R.string.empty_nodata)) != null);
        SmartRefreshLayout layout = second.requireView().findViewById(R.id.refreshLayout);

        // autoLoadMore must start a load. After five seconds of main-looper time, the layout must
        // be back in None rather than left loading under an empty first page.
        assertTrue(layout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(RefreshState.None, layout.getState());
    }
}
