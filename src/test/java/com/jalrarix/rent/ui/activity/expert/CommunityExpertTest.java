/*
 * Robolectric tests of the estate expert screens. `openFirstEstate` signs in a user holding 100
 * beans, opens the first estate of the expert list, and waits for the bidding detail to allow a
 * bid. A bid of 30 goes through CommonPayActivity, which is built from the started intent because
 * Robolectric does not launch it by itself. The test then checks that the detail and a freshly
 * built history list show the bid. A bid of 9 is refused with a toast and starts nothing. One test
 * checks that the binding's views are the same objects the layout holds.
 */
package com.jalrarix.rent.ui.activity.expert;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.Views;
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The estate expert: the estates open for bids, a bid in house beans, its history and detail. */
@RunWith(RobolectricTestRunner.class)
public class CommunityExpertTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static RecyclerView loadedList(Activity a) {
        RecyclerView list = Views.first(a.getWindow().getDecorView(), RecyclerView.class);
        // The adapter may not be set yet, and rows may not be laid out. Waiting for all three
        // conditions keeps getChildAt(0) from returning null.
        Idle.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private BiddingDetailActivity openFirstEstate() {
        // The user is given "bean" "100", which covers the 30-bean bid made later.
        SignedIn.nj(backend, "bean", "100");
        CommunityExpertActivity experts = Robolectric.buildActivity(CommunityExpertActivity.class).setup().get();
        loadedList(experts).getChildAt(0).performClick();
        BiddingDetailActivity detail = Started.screen(experts, BiddingDetailActivity.class);
        // The commit button reading "立即出价" is the sign that the detail has loaded and a bid can be
        // made.
        Idle.until(() -> "立即出价".contentEquals(((TextView) detail.findViewById(R.id.tv_biddingdetail_commit)).getText()));
        return detail;
    }

    /** The state and date texts that the screen's binding holds are the ones the screen fills in. */
    @Test
    public void theBindingHoldsTheStateAndDateTextsTheScreenShows() {
        SignedIn.nj(backend, "bean", "100");
        CommunityExpertActivity experts = Robolectric.buildActivity(CommunityExpertActivity.class).setup().get();
        // assertSame checks identity, so the binding field must be the exact view found by id, not
        // just an equal one.
        assertSame(experts.findViewById(R.id.tv_communityexpert_state), experts.viewDataBinding.tvCommunityexpertState);
        assertSame(experts.findViewById(R.id.tv_communityexpert_today), experts.viewDataBinding.tvCommunityexpertToday);
    }

    @Test
    public void aBidInBeansShowsInTheDetailAndTheHistory() {
        BiddingDetailActivity detail = openFirstEstate();
        ((EditText) detail.findViewById(R.id.ed_biddingdetail_beans)).setText("30");
        detail.findViewById(R.id.tv_biddingdetail_commit).performClick();
        // getNextStartedActivity removes the intent from the queue. The pay screen is then built
        // from that intent by hand.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonPayActivity.class.getName(), pay.getComponent().getClassName());
        FragmentActivity payScreen = Robolectric.buildActivity(CommonPayActivity.class, pay).setup().get();
        Idle.until(() -> payScreen.findViewById(R.id.tv_pay) != null);
        payScreen.findViewById(R.id.tv_pay).performClick();

        TextView bid = detail.findViewById(R.id.tv_biddingdetail_beans);
        // The detail screen is still alive behind the payment and is expected to update to the
        // amount entered, "30" giving "30房豆".
        Idle.until(() -> "30房豆".contentEquals(bid.getText()));
        assertEquals("已出价", ((TextView) detail.findViewById(R.id.tv_biddingdetail_commit)).getText().toString());

        // The history screen is built fresh, and it must list exactly the one bid made.
        BiddingHistoryActivity history = Robolectric.buildActivity(BiddingHistoryActivity.class).setup().get();
        assertEquals(1, loadedList(history).getAdapter().getItemCount());
    }

    @Test
    public void aBidBelowTheMinimumIsRefused() {
        BiddingDetailActivity detail = openFirstEstate();
        ((EditText) detail.findViewById(R.id.ed_biddingdetail_beans)).setText("9");
        detail.findViewById(R.id.tv_biddingdetail_commit).performClick();
        assertEquals("出价不可低于10房豆", ShadowToast.getTextOfLatestToast());
        // No intent is queued, so the payment screen is never started for a refused bid.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
