package com.jalrarix.rent.ui.activity.coupon;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.OrderCommitBean;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay sheet of the screens that sell for beans (opened as RealHouseActivity opens it, business type 0). */
@RunWith(RobolectricTestRunner.class)
public class CommonPayTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private CommonPayActivity open(String beans) {
        Activity seller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPayActivity.Companion.startActivity(seller, beans, "{}", "0");
        return Started.screen(seller, CommonPayActivity.class);
    }

    @Test
    public void beansOnHandPayAndTheSellerIsTold() {
        PayUser user = PayUser.signIn(backend, "13800000091");
        user.rechargePaid("1");
        List<OrderCommitBean> told = new ArrayList<>();
        RxBus.getDefault().toObservable(OrderCommitBean.class).subscribe(told::add);
        CommonPayActivity pay = open("30");
        Idle.until(() -> pay.findViewById(R.id.tv_pay) != null);
        assertEquals("30", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("70", ((TextView) pay.findViewById(R.id.tv_now_bean)).getText().toString());
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("30", told.get(0).getPayBean());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void tooFewBeansOfferTheMiniProgramThenClose() {
        PayUser.signIn(backend, "13800000092");
        CommonPayActivity pay = open("30");
        Idle.until(() -> pay.getSupportFragmentManager().findFragmentByTag("ChoiceDialog") != null);
        DialogFragment dialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("ChoiceDialog");
        assertEquals("房豆不足", ((TextView) dialog.getDialog().findViewById(R.id.tv_choice_message)).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_choice_pos).performClick();
        assertEquals("没有安装微信，无法跳转小程序", PayScreens.toast());
        Idle.until(pay::isFinishing);
    }
}
