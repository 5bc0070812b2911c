package com.jalrarix.rent.ui.activity.coupon;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's coupons, filtered by the tags chosen on the tag screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theChosenBusinessFiltersTheList() {
        PayUser user = PayUser.signIn(backend, "13800000111");
        user.call("zsbapi/cpt-coupon/get-coupon");
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        Idle.until(() -> list.getAdapter().getItemCount() == 3);
        coupons.findViewById(R.id.ib_filter).performClick();
        CouponTagChoiceActivity tags = Started.screen(coupons, CouponTagChoiceActivity.class);
        ViewGroup business = tags.findViewById(R.id.layout_coupontag_usetype);
        Idle.until(() -> business.getChildCount() == 2);
        assertEquals("优推", ((TextView) business.getChildAt(1)).getText().toString());
        business.getChildAt(1).performClick();
        tags.findViewById(R.id.tv_coupontag_commit).performClick();
        PayScreens.back(tags, coupons);
        Idle.until(() -> list.getAdapter().getItemCount() == 3);
        coupons.findViewById(R.id.ib_filter).performClick();
        assertEquals("1102", shadowOf(coupons).getNextStartedActivity().getStringExtra("value1"));
    }
}
