/*
 * Robolectric tests of the broker's shop screen against the backend rule's server. Before each
 * test a signed-in user publishes one sale house, and each test builds MyShopActivity and waits
 * for its shop-figures layout to gain children before touching anything. One test adds the house
 * to the shop and reads back the name, company and house list. The other two open the estate
 * chooser from two different entries: committing one estate saves it to the user's stored record
 * and shows it, while committing none leaves the chooser open and saves nothing.
 */
package com.jalrarix.rent.ui.activity.shop;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ShopCust;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.testing.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The broker's shop: its page with the houses on show, and its main estates. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private JsonObject user;
    private String hid;

    /**
     * Runs before every test, so each starts with a signed-in user and one published sale house in
     * estate 20012; the hid read from the reply is what the first test adds to the shop.
     */
    @Before
    public void signedInWithAHouse() {
        user = SignedIn.user(backend);
        hid = ShopCust.post(backend.server, user, "zsbapi/house/publish-house", "tab", "sell", "blockid", "20012", "title", "世纪城精装两房",
                "price", "300", "buildarea", "89", "housetype", "2|1|1").get("hid").getAsString();
    }

    private MyShopActivity openShop() {
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        // The figures layout gaining a child is taken as the sign that the shop has loaded;
        // reading views earlier would see the empty layout.
        Idle.until(() -> ((ViewGroup) shop.findViewById(R.id.layout_myshop_shopdata)).getChildCount() > 0);
        return shop;
    }

    @Test
    public void shopPageShowsTheShopAndItsHouses() {
        // The house is added to the shop before the activity is built, so the first load already
        // includes it.
        ShopCust.post(backend.server, user, "zsbapi/shop/house-add", "house_id", hid);
        MyShopActivity shop = openShop();
        assertEquals(SignedIn.TRUENAME, ((TextView) shop.findViewById(R.id.tv_myshop_name)).getText().toString());
        assertEquals(user.get("companyname").getAsString(), ((TextView) shop.findViewById(R.id.tv_myshop_address)).getText().toString());
        RecyclerView houses = shop.findViewById(R.id.rv_myshop_houseadd);
        // The house list fills separately from the header texts, so it needs its own wait before
        // searching for the title.
        Idle.until(() -> houses.getChildCount() > 0);
        assertNotNull(ViewText.find(houses, "世纪城精装两房"));
    }

    /** The estate chooser the shop opens from the given entry, its estates listed. */
    private static BlockChooseActivity chooseEstates(MyShopActivity shop, int entry) {
        shop.findViewById(entry).performClick();
        BlockChooseActivity choose = Started.screen(shop, BlockChooseActivity.class);
        // The chooser's list is reached as the first RecyclerView under frame_layout, matched by
        // type rather than by id.
        RecyclerView blocks = Views.first(choose.findViewById(R.id.frame_layout), RecyclerView.class);
        Idle.until(() -> blocks.getChildCount() > 0);
        return choose;
    }

    @Test
    public void mainEstatesAreChosenAndSaved() {
        MyShopActivity shop = openShop();
        BlockChooseActivity choose = chooseEstates(shop, R.id.layout_myshop_blockchoose);
        RecyclerView blocks = Views.first(choose.findViewById(R.id.frame_layout), RecyclerView.class);
        // Ticks the first estate row; the counter text then shows one chosen out of a limit of 5.
        blocks.getChildAt(0).findViewById(R.id.checkbox).performClick();
        assertEquals("已选（1/5）", ((TextView) choose.findViewById(R.id.tv_filter_num)).getText().toString());
        choose.findViewById(R.id.tv_filter_commit).performClick();
        Idle.until(choose::isFinishing);
        // The saved value is checked only after Started.answer has handed the finished chooser's
        // result back to the shop.
        Started.answer(shop, choose);

        // Estate 20012 is the one published in setup, and it comes back as the shop_blocks field
        // of the user's stored record.
        assertEquals("20012", backend.server.store.get("user", user.get("uid").getAsString()).get("shop_blocks").getAsString());
        RecyclerView shown = shop.findViewById(R.id.rv_myshop_blockadd);
        Idle.until(() -> shown.getChildCount() > 0);
        assertNotNull(ViewText.find(shown, "世纪城"));
        // A second, freshly built shop shows the estate too, so the choice was persisted rather
        // than only kept in the first screen.
        assertNotNull(ViewText.find(openShop().findViewById(R.id.rv_myshop_blockadd), "世纪城"));
    }

    @Test
    public void noEstateChosenSavesNothingAndStays() {
        MyShopActivity shop = openShop();
        // Reaches the same chooser through the other entry, tv_myshop_addblockchoose.
        BlockChooseActivity choose = chooseEstates(shop, R.id.tv_myshop_addblockchoose);
        choose.findViewById(R.id.tv_filter_commit).performClick();
        // Drains the main looper instead of waiting on a condition, because the expected outcome
        // is that nothing changes.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(choose.isFinishing());
        // The user record must not gain a shop_blocks key at all, not even an empty one.
        assertFalse(backend.server.store.get("user", user.get("uid").getAsString()).has("shop_blocks"));
    }
}
