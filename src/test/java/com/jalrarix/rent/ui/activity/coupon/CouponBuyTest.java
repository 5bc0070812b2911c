/*
 * Buys a coupon package through four screens: list, detail, CommonPayActivity, and JHPayActivity,
 * each followed with Started.screen, with Alipay marked installed. buy() returns the payment
 * screen and leaves the pay sheet in the array it is given. The two tests differ in whether the
 * stored payorder is marked paid before PayScreens.untilPaid lets the payment screen finish. The
 * paid case then opens the user's coupon list to find the package's coupons.
 */
package com.jalrarix.rent.ui.activity.coupon;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.OrderOnlyMoneyCommitBean;
import com.jalrarix.rent.pay.JHPayActivity;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.lanberen.commonlibrary.commonutils.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coupon packages: listed, one opened and bought with Alipay; unpaid nothing comes and the pay sheet stays, paid it closes and the coupons are the user's. */
@RunWith(RobolectricTestRunner.class)
public class CouponBuyTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Signed in, the package on offer opened from the list and bought: the payment screen, and the pay screen under it. */
    private JHPayActivity buy(String phone, CommonPayActivity[] pay) {
        PayUser.signIn(backend, phone);
        PayScreens.alipayInstalled();
        CouponBuyListActivity list = Robolectric.buildActivity(CouponBuyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_othermessage);
        // The backend offers exactly one package, so the list must show one row titled 优推券包.
        Idle.until(() -> rows.getChildCount() == 1);
        assertEquals("优推券包", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_couponbuy_title)).getText().toString());
        rows.getChildAt(0).performClick();
        CouponBuyDetailActivity detail = Started.screen(list, CouponBuyDetailActivity.class);
        // The buy button reads 立即购买 only after the detail has loaded, so the click waits for that
        // text.
        Idle.until(() -> "立即购买".equals(((TextView) detail.findViewById(R.id.tv_couponbuydetail_buy)).getText().toString()));
        detail.findViewById(R.id.tv_couponbuydetail_buy).performClick();
        pay[0] = Started.screen(detail, CommonPayActivity.class);
        Idle.until(() -> pay[0].findViewById(R.id.tv_pay) != null);
        assertEquals("30", ((TextView) pay[0].findViewById(R.id.tv_pay_money)).getText().toString());
        pay[0].findViewById(R.id.rb_alipay).performClick();
        pay[0].findViewById(R.id.tv_pay).performClick();
        // The pay sheet starts the payment screen only after its order request returns, so the
        // next start is awaited here.
        Idle.until(() -> org.robolectric.Shadows.shadowOf(pay[0]).peekNextStartedActivity() != null);
        return Started.screen(pay[0], JHPayActivity.class);
    }

    @Test
    public void anUnpaidCouponPackageBringsNoCoupons() {
        CommonPayActivity[] pay = new CommonPayActivity[1];
        JHPayActivity alipay = buy("13800000031", pay);
        // Nothing marked the order paid, so this run takes the failed path.
        PayScreens.untilPaid(alipay::isFinishing);
        Idle.until(() -> "支付失败".equals(PayScreens.toast()));
        // The failed payment shows 支付失败 but leaves the pay sheet open, and no coupon rows are
        // created.
        assertFalse(pay[0].isFinishing());
        assertEquals(0, backend.server.store.all("coupon", c -> true).size());
    }

    @Test
    public void aPaidCouponPackageClosesThePaySheetAndListsItsCoupons() {
        CommonPayActivity[] pay = new CommonPayActivity[1];
        JHPayActivity alipay = buy("13800000032", pay);
        List<OrderOnlyMoneyCommitBean> told = new ArrayList<>();
        // Subscribing before the payment finishes catches the OrderOnlyMoneyCommitBean the paid
        // path posts.
        RxBus.getDefault().toObservable(OrderOnlyMoneyCommitBean.class).subscribe(told::add);
        // Marking the stored order paid before untilPaid makes the payment screen find it paid.
        backend.server.store.all("payorder", o -> true).get(0).addProperty("paid", true);
        PayScreens.untilPaid(alipay::isFinishing);
        Idle.until(pay[0]::isFinishing);
        // isNeedFinish on the posted bean is true on the paid path.
        assertTrue(told.get(0).isNeedFinish());

        CouponListActivity mine = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView coupons = mine.findViewById(R.id.recycler_view);
        // The paid package yields four coupons, counted on the adapter because rows exist only
        // after layout.
        Idle.until(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 4);
        coupons.measure(0, 0);
        // Measuring and laying out with a fixed size makes the RecyclerView create its child rows;
        // without it getChildAt(0) could return null.
        coupons.layout(0, 0, 1080, 6000);
        assertEquals("优推券包10房豆券", ((TextView) ((ViewGroup) coupons.getChildAt(0)).findViewById(R.id.tv_type)).getText().toString());
    }
}
