/*
 * Tests sign in a payment user in city "sh" and buy package 1 through the package-pay API with
 * pay_type 2. Instead of completing a payment, each test marks the resulting order paid in the
 * backend store. They then check that the package appears in the "my" tab's package list, and that
 * a package whose dates have passed is not shown as current but is still returned by the center
 * API.
 */
package com.jalrarix.rent.ui.activity.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.MyTab;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.activity.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Outside Nanjing, "my" shows the user's packages in force and lists those bought. */
@RunWith(RobolectricTestRunner.class)
public class PackageListTest {
    /**
     * JUnit makes a new instance per test, so each test has its own backend and store.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void myPackagesListWhatWasBought() {
        PayUser user = PayUser.signIn(backend, "13800000101", "sh");
        // The reply's data.bean_order_no is the key of the order in the store's "payorder" table.
        String order = user.call("zsbapi/package/package-pay", "add_id", "1", "open_type", "1", "pay_type", "2")
                .getAsJsonObject("data").get("bean_order_no").getAsString();
        // Marking the order paid directly in the store stands in for the payment step.
        backend.server.store.get("payorder", order).addProperty("paid", true);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.my_layout).performClick();
        // The package list entry exists only after the "my" page has loaded.
        Idle.until(() -> index.findViewById(R.id.tv_more_packagelist) != null);
        // Clicks again until a screen start is queued; peekNextStartedActivity leaves the intent
        // in the queue so Started.screen can take it.
        PayScreens.untilPaid(() -> {
            index.findViewById(R.id.tv_more_packagelist).performClick();
            return org.robolectric.Shadows.shadowOf(index).peekNextStartedActivity() != null;
        });
        PackageListActivity list = Started.screen(index, PackageListActivity.class);
        // The list is found by position, as the first child of the root's second child, so any
        // change to the layout's order breaks this line.
        RecyclerView rows = (RecyclerView) ((ViewGroup) ((ViewGroup) list.viewDataBinding.getRoot()).getChildAt(1)).getChildAt(0);
        // Exactly one bought package is expected, and its title is the first TextView of the row.
        Idle.until(() -> rows.getChildCount() == 1);
        assertEquals("二手房月度套餐", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aPackageThatHasRunOutIsNoCurrentPackageOnMy() {
        // A package whose begin and end dates lie in the past must hide the package title row and
        // the marquee, but the center API still lists it.
        PayUser user = PayUser.signIn(backend, "13800000102", "sh");
        String order = user.call("zsbapi/package/package-pay", "add_id", "1", "open_type", "1", "pay_type", "2")
                .getAsJsonObject("data").get("bean_order_no").getAsString();
        JsonObject paid = backend.server.store.get("payorder", order);
        paid.addProperty("paid", true);
        paid.addProperty("begin", "2024-01-01");
        paid.addProperty("end", "2024-01-30");
        IndexActivity index = MyTab.open();
        assertEquals(View.GONE, index.findViewById(R.id.layout_my_package_title).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.marquee_my).getVisibility());
        assertNull(ViewText.find(index.getWindow().getDecorView(), "二手房月度套餐"));
        // The first entry of data.package_list is the package that was bought.
        JsonObject listed = user.call("zsbapi/broker/center").getAsJsonObject("data").getAsJsonArray("package_list").get(0).getAsJsonObject();
        assertEquals("二手房月度套餐", listed.get("title").getAsString());
    }
}
