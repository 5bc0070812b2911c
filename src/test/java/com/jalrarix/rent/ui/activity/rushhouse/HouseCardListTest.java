/*
 * A single Robolectric test stores one house for sale that belongs to the signed-in user and opens
 * the house card list. It waits for the list to load the house, then picks its row. The screen
 * must end with RESULT_OK and a result intent carrying that house as a HouseModel under "data",
 * along with its tab.
 */
package com.jalrarix.rent.ui.activity.rushhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.HouseModel;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.utils.UserConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** House cards for a chat: the user's houses on offer are listed; the one picked is given back. */
@RunWith(RobolectricTestRunner.class)
public class HouseCardListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theHousesOnOfferAreListedAndThePickedOneIsGivenBack() {
        SignedIn.nj(backend);
        JsonObject h = new JsonObject();
        // The uid ties the house to the signed-in user, so it counts among the user's own houses.
        h.addProperty("uid", UserConfig.INSTANCE.readUID());
        h.addProperty("tab", "sell");
        h.addProperty("esta", "1");
        h.addProperty("title", "南北通透三居");
        h.addProperty("blockid", "20001");
        h.addProperty("blockshowname", "苏宁睿城");
        h.addProperty("price_format", "320");
        h.addProperty("buildarea_format", "98");
        // The id is assigned by the store, so it is read back to compare with the id that the
        // picked card returns.
        String id = backend.server.store.put("house", h).get("id").getAsString();

        HouseCardListActivity cards = Robolectric.buildActivity(HouseCardListActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // the list loads after the search field's 500 ms debounce on the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the debounce has been run, the list still loads asynchronously, so the single row
        // is awaited.
        Idle.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        Intent result = shadowOf(cards).getResultIntent();
        // The id of the returned model must match the stored house, and its tab must match the
        // "sell" tab that was stored.
        assertEquals(id, ((HouseModel) result.getSerializableExtra("data")).getId());
        assertEquals("sell", result.getStringExtra("tab"));
    }
}
