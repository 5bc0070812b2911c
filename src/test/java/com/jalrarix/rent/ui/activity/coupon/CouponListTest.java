/*
 * Robolectric tests of the coupon list screen, each run against the test backend held by the rule.
 * A signed-in user gets coupons either through direct backend calls or by redeeming a code in the
 * list's exchange dialog. Each test then waits for the list to reach a given row count. Two tests
 * go on through the filter button to the tag-choice screen, commit one tag, and check the list
 * again. `issue` writes a redeemable code straight into the backend store, and `redeem` drives the
 * dialog and returns its input field.
 */
package com.jalrarix.rent.ui.activity.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's coupons, filtered by the tags chosen on the tag screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own BackendRule
     * and its own store.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theChosenBusinessFiltersTheList() {
        PayUser user = PayUser.signIn(backend, "13800000111");
        // The user's coupons are claimed on the backend before the list screen is built, so its
        // first load already finds the three rows waited for below.
        user.call("zsbapi/cpt-coupon/get-coupon");
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the test waits on the adapter count instead of reading
        // it once.
        Idle.until(() -> list.getAdapter().getItemCount() == 3);
        coupons.findViewById(R.id.ib_filter).performClick();
        CouponTagChoiceActivity tags = Started.screen(coupons, CouponTagChoiceActivity.class);
        ViewGroup business = tags.findViewById(R.id.layout_coupontag_usetype);
        Idle.until(() -> business.getChildCount() == 2);
        // Two tag views appear, and the one at index 1 must carry the label 优推 before it is
        // clicked, so the click is known to pick that business.
        assertEquals("优推", ((TextView) business.getChildAt(1)).getText().toString());
        business.getChildAt(1).performClick();
        tags.findViewById(R.id.tv_coupontag_commit).performClick();
        PayScreens.back(tags, coupons);
        // The list is still expected to hold three rows after this business is committed as the
        // filter.
        Idle.until(() -> list.getAdapter().getItemCount() == 3);
        coupons.findViewById(R.id.ib_filter).performClick();
        // The list keeps the committed choice and sends it back when the filter opens again.
        // "1102" is also the business_type that `issue` writes.
        assertEquals("1102", shadowOf(coupons).getNextStartedActivity().getStringExtra("value1"));
    }

    /** A code the platform issued (kind "couponcode") with `count` coupons of one kind. */
    private void issue(String code, String kind, int count) {
        // The JSON is lenient, with single quotes and unquoted keys, which Gson's parseString
        // accepts. The name is "兑换" plus the kind, so kind "满减券" gives the row title "兑换满减券"
        // checked in the last test.
        String coupon = "{name: '兑换" + kind + "', business_type: '1102', discount: '10', price_limit: '0', preferential_type_name: '" + kind
                + "', start: '2026-01-01', end: '2027-12-31', tag: '1'}";
        // Collections.nCopies repeats the same coupon `count` times. With count 2 the stored
        // record's array holds two identical entries.
        backend.server.store.put("couponcode", JsonParser.parseString("{code: '" + code + "', coupons: [" + String.join(",", Collections.nCopies(count, coupon)) + "]}").getAsJsonObject());
    }

    /** The code typed into the exchange dialog of the list and sent: the dialog's field. */
    private static EditText redeem(CouponListActivity coupons, String code) {
        coupons.findViewById(R.id.ib_contant).performClick();
        // requireView throws while the fragment has no view, so the test first waits for the
        // fragment tagged "coupon" to be attached.
        Idle.until(() -> coupons.getSupportFragmentManager().findFragmentByTag("coupon") != null);
        View dialog = ((DialogFragment) coupons.getSupportFragmentManager().findFragmentByTag("coupon")).requireView();
        EditText field = dialog.findViewById(R.id.ed_getnewcoupon);
        field.setText(code);
        dialog.findViewById(R.id.btn_getnewcoupon_positive).performClick();
        // The field is returned so the caller can watch it being emptied once the dialog has
        // handled the answer.
        return field;
    }

    @Test
    public void anIssuedCodeGivesItsCouponsOnce() {
        PayUser.signIn(backend, "13800000112");
        issue("YT2026", "代金券", 2);
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // Before any redeeming, the list shows its no-data layout instead of rows.
        Idle.until(() -> coupons.findViewById(R.id.layout_empty_couponlist_nodata).getVisibility() == View.VISIBLE);
        redeem(coupons, "YT2026");
        Idle.until(() -> list.getAdapter().getItemCount() == 3);
        // The same code is sent a second time through a new dialog.
        EditText again = redeem(coupons, "YT2026");
        // The emptied field is the sign that the second request has been answered. Only after that
        // is the row count read.
        Idle.until(() -> again.length() == 0);
        // The count is still three, so the second redemption added no coupons.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theChosenKindFiltersTheList() {
        PayUser user = PayUser.signIn(backend, "13800000113");
        user.call("zsbapi/cpt-coupon/get-coupon");
        issue("MJ2026", "满减券", 1);
        // The code is assigned on the backend directly, so the list starts with four rows without
        // using the dialog.
        user.call("zsbapi/coupon/assign-coupon-by-code", "code", "MJ2026");
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        Idle.until(() -> list.getAdapter().getItemCount() == 4);
        coupons.findViewById(R.id.ib_filter).performClick();
        CouponTagChoiceActivity tags = Started.screen(coupons, CouponTagChoiceActivity.class);
        ViewGroup kinds = tags.findViewById(R.id.layout_coupontag_conpontype);
        Idle.until(() -> kinds.getChildCount() == 3);
        // The kinds row must show three views, and the one at index 2 must read "满减券".
        assertEquals("满减券", ((TextView) kinds.getChildAt(2)).getText().toString());
        kinds.getChildAt(2).performClick();
        tags.findViewById(R.id.tv_coupontag_commit).performClick();
        PayScreens.back(tags, coupons);
        // The test waits for both the adapter count and the laid-out children, because
        // getChildAt(0) below needs a bound row view.
        Idle.until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("兑换满减券", ((TextView) list.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
    }
}
