/*
 * Exercises the bean pay sheet. open() starts CommonPayActivity through its companion from a bare
 * seller activity and follows it with Started.screen. Outcomes are caught through RxBus
 * subscriptions and listener callbacks that record into lists, because the sheet reports a payment
 * on the bus instead of returning it. The last two tests host CommonPayFragment and
 * CommonExchangeFragment directly in a plain AppCompatActivity to reach cases of their own.
 */
package com.jalrarix.rent.ui.activity.coupon;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.OrderCommitBean;
import com.jalrarix.rent.beans.PayBeanInfo;
import com.jalrarix.rent.beans.PayResponse;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.fragment.pay.CommonExchangeFragment;
import com.jalrarix.rent.ui.fragment.pay.CommonPayFragment;
import com.lanberen.commonlibrary.commonutils.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay sheet of the screens that sell for beans (opened as RealHouseActivity opens it, business type 0). */
@RunWith(RobolectricTestRunner.class)
public class CommonPayTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private CommonPayActivity open(String beans) {
        Activity seller = Robolectric.buildActivity(Activity.class).setup().get();
        // The params "{}" and business type "0" match how the class comment says RealHouseActivity
        // opens the sheet.
        CommonPayActivity.Companion.startActivity(seller, beans, "{}", "0");
        return Started.screen(seller, CommonPayActivity.class);
    }

    @Test
    public void beansOnHandPayAndTheSellerIsTold() {
        PayUser user = PayUser.signIn(backend, "13800000091");
        // rechargePaid credits the user's beans. The 70 shown next to the 30 price below depends
        // on that credit.
        user.rechargePaid("1");
        List<OrderCommitBean> told = new ArrayList<>();
        // The subscription is made before the sheet opens, so the OrderCommitBean posted on
        // payment is not missed.
        RxBus.getDefault().toObservable(OrderCommitBean.class).subscribe(told::add);
        CommonPayActivity pay = open("30");
        Idle.until(() -> pay.findViewById(R.id.tv_pay) != null);
        assertEquals("30", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("70", ((TextView) pay.findViewById(R.id.tv_now_bean)).getText().toString());
        // The payment with beans on hand posts and finishes without waiting: both are asserted
        // straight after the click.
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("30", told.get(0).getPayBean());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void tooFewBeansOfferTheMiniProgramThenClose() {
        // No recharge here, so the user lacks beans and the sheet shows ChoiceDialog instead of
        // paying.
        PayUser.signIn(backend, "13800000092");
        CommonPayActivity pay = open("30");
        Idle.until(() -> pay.getSupportFragmentManager().findFragmentByTag("ChoiceDialog") != null);
        DialogFragment dialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("ChoiceDialog");
        assertEquals("房豆不足", ((TextView) dialog.getDialog().findViewById(R.id.tv_choice_message)).getText().toString());
        // The positive choice tries to open WeChat's mini program. WeChat is not installed in the
        // test environment, so the toast is shown and the sheet then finishes.
        dialog.getDialog().findViewById(R.id.tv_choice_pos).performClick();
        assertEquals("没有安装微信，无法跳转小程序", PayScreens.toast());
        Idle.until(pay::isFinishing);
    }

    @Test
    public void aPaymentWithoutAChosenCouponIsReported() {
        PayUser.signIn(backend, "13800000093");
        PayBeanInfo info = new PayBeanInfo();
        info.setPay_money("3");
        info.setBean_num("30");
        // usable_count "0" makes the coupon line read 无可用, so no coupon is chosen.
        info.setUsable_count("0");
        // The fragment is built from this info directly, without the activity's backend request.
        CommonPayFragment sheet = CommonPayFragment.newInstance("{}", info, "0");
        List<String> told = new ArrayList<>();
        sheet.setPayListener(new CommonPayFragment.OnPayListener() {
            public void dismissFragment() {
            }

            public void chooseCoupon(String use_param, String business_type) {
            }

            public void exchange(String couponId, String payBean) {
                told.add(couponId + "/" + payBean);
            }

            public void error() {
            }
        });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        assertEquals("无可用", ((TextView) sheet.requireView().findViewById(R.id.tv_coupon)).getText().toString());
        PayResponse paid = new PayResponse();
        paid.setPayType(2);
        paid.setCode("0");
        // A PayResponse with payType 2 and code "0" posted on the bus drives the sheet to call
        // exchange. It reports coupon id "0" and the 30 beans, which gives "0/30".
        RxBus.getDefault().post(paid);
        Idle.until(() -> !told.isEmpty());
        assertEquals("0/30", told.get(0));
    }

    @Test
    public void anExchangeSheetWithoutPayInfoCloses() {
        PayUser.signIn(backend, "13800000094");
        // Built with null pay info, the exchange sheet calls dismissFragment.
        CommonExchangeFragment sheet = CommonExchangeFragment.newInstance("{}", null, "0");
        List<String> closed = new ArrayList<>();
        sheet.setOnExchangeListener(new CommonExchangeFragment.OnExchangeListener() {
            public void chooseCoupon(String use_param, String business_type) {
            }

            public void dismissFragment() {
                closed.add("closed");
            }

            public void exchange(String couponId, String payBean) {
            }
        });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        // The single call comes during commitNow itself, since no wait runs before this count.
        assertEquals(1, closed.size());
    }
}
