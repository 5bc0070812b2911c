/*
 * Feeds WeChat OpenSDK responses into WXEntryActivity through WeChat.answer and WeChat.sent and
 * checks what the entry screen does with each. A mini-program answer is posted on RxBus as a
 * PayBean, and a sent share is recorded on the server with its type. Sharing an article from
 * AdvWebActivity earns beans once. Each test expects the entry screen to finish after handling the
 * answer.
 */
package com.jalrarix.rent.wxapi;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.PayBean;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.WeChat;
import com.jalrarix.rent.ui.activity.other.web.AdvWebActivity;
import com.jalrarix.rent.utils.OtherUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's answers, delivered as WeChat delivers them (the OpenSDK's own message channel), reach WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aMiniProgramAnswerGoesToThePaymentPlugin() {
        List<PayBean> paid = new ArrayList<>();
        // Subscribing first, so that the PayBean posted while the answer is handled is collected.
        RxBus.getDefault().toObservable(PayBean.class).subscribe(paid::add);
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.extMsg = "{}";
        WXEntryActivity entry = WeChat.answer(resp);
        assertTrue(entry.isFinishing());
        assertEquals(1, paid.size());
    }

    @Test
    public void aSentShareIsCounted() {
        PayUser.signIn(backend, "13800000071");
        // Params.shareType is a static field set before the answer arrives; the stored share is
        // then matched on the same value.
        Params.shareType = "41";
        WXEntryActivity entry = WeChat.sent();
        assertTrue(entry.isFinishing());
        // The report is sent asynchronously, so the test waits until exactly one share of that
        // type is stored.
        Idle.until(() -> backend.server.store.all("share", s -> s.get("type").getAsString().equals("41")).size() == 1);
    }

    @Test
    public void aSharedArticleIsRewardedOnceADay() {
        PayUser user = PayUser.signIn(backend, "13800000072");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String article = backend.server.baseUrl() + "/s/article1?from=mp.weixin.qq.com";
        OtherUtils.jumpToWebByAdv(host, article);
        AdvWebActivity web = Started.screen(host, AdvWebActivity.class);
        WebView page = (WebView) ((FrameLayout) web.findViewById(R.id.layout_x5webview)).getChildAt(0);
        // Robolectric's WebView loads no page, so the client's onPageFinished is called directly
        // with the article URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, article);
        shared(web);
        Idle.until(() -> "分享文章成功，奖励5房豆".equals(PayScreens.toast()));
        // A second share of the same article follows the rewarded one; the server still reports 5,
        // the amount of one reward.
        shared(web);
        assertEquals("5", user.call("zsbapi/pay/bean-config").getAsJsonObject("data").get("broker_bean").getAsString());
    }

    /** WeChat answers that the article was shared; the screen has heard back from the server. */
    private static void shared(AdvWebActivity web) {
        WeChat.sent();
        // idleFor advances the main looper's clock by 600 ms, so messages delayed by handling the
        // share run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The loading dialog being gone means the share request has come back.
        Idle.until(() -> web.getSupportFragmentManager().findFragmentByTag("NetworkLoadingDialog") == null);
    }
}
