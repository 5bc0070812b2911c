/*
 * Tests of the dialogs the main screen shows on start, one at a time. Each test seeds the fake
 * backend's store or config before building IndexActivity, then reads and taps dialog text through
 * ViewText. Covered are the consent prompt, the real-name request (optional or required by
 * config), an advert followed by a coupon, a forced update, a copied code that opens CodeActivity,
 * and device-permission requests on the Message tab. The last test recreates the activity
 * mid-sequence and checks that a dialog added afterwards still shows.
 */
package com.jalrarix.rent.ui.activity.index;

import android.app.KeyguardManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ImSession;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.activity.other.CodeActivity;
import com.lanberen.commonlibrary.dialog.ChoiceDialog;
import com.lanberen.commonlibrary.dialog.DialogManager;
import com.lanberen.nimlibrary.util.ClipboardUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** What the main screen shows on start, one after another, when the platform offers it. */
@RunWith(RobolectricTestRunner.class)
public class IndexDialogsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The real-name request's full text, matched exactly by ViewText.
     */
    private static final String REAL_NAME = "亲爱的经纪人朋友，为进一步加强您租售宝账号的安全性及享受更多的平台服务，请您进行租售宝账号实名认证";

    /**
     * Builds the main screen and accepts the consent prompt, which the tests using this helper do
     * before looking for later dialogs.
     */
    private IndexActivity start() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Idle.until(() -> ViewText.shows(index, "同意授权"));
        ViewText.tap(index, "同意授权");
        return index;
    }

    @Test
    public void advertThenCouponAfterTheRealNameRequest() {
        // SignedIn.user returns the user's JSON, whose uid ties the coupon to this user.
        JsonObject u = SignedIn.user(backend);
        JsonObject adv = new JsonObject();
        // Type "0" with a title and an app image is the advert shown as a popup.
        adv.addProperty("type", "0");
        adv.addProperty("title", "春季活动");
        adv.addProperty("app_image", "http://127.0.0.1/adv.png");
        backend.server.store.put("popup", adv);
        JsonObject coupon = new JsonObject();
        coupon.addProperty("uid", u.get("uid").getAsString());
        coupon.addProperty("status", "1");
        coupon.addProperty("name", "无门槛5房豆优推券");
        coupon.addProperty("discount", "5");
        coupon.addProperty("end", "2027-12-31");
        backend.server.store.put("coupon", coupon);

        IndexActivity index = start();
        Idle.until(() -> ViewText.shows(index, REAL_NAME));
        // Here the real-name request can be cancelled, and the advert follows it.
        ViewText.tap(index, "取消");
        Idle.until(() -> index.getSupportFragmentManager().findFragmentByTag("adv") != null);
        // The advert is a DialogFragment tagged "adv"; its close button sits inside the dialog,
        // not the activity's views.
        View advView = ((DialogFragment) index.getSupportFragmentManager().findFragmentByTag("adv")).getDialog().findViewById(R.id.iv_adv_close);
        // Closing the advert lets the coupon dialog come next.
        advView.performClick();
        Idle.until(() -> ViewText.shows(index, "送您1张优惠券"));
        assertEquals(true, ViewText.shows(index, "无门槛5房豆优推券"));
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        SignedIn.user(backend);
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", 200040300);
        v.addProperty("versionName", "4.3.0");
        v.addProperty("versionDes", "修复若干问题");
        // isForced true is the case under test: the update must not be put off.
        v.addProperty("isForced", true);
        v.addProperty("downloadUrl", backend.server.baseUrl() + "/files/apk");
        backend.server.store.put("version", v);

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Idle.until(() -> index.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") != null);
        DialogFragment update = (DialogFragment) index.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment");
        Idle.until(() -> update.getDialog() != null);
        assertEquals(true, ViewText.shows(index, "修复若干问题"));
        // A forced update hides the "later" button and cannot be cancelled.
        assertEquals(View.GONE, update.getDialog().findViewById(R.id.tv_update_later).getVisibility());
        assertFalse(update.isCancelable());
    }

    @Test
    public void realNameDemandedWhenTheConfigSaysSo() {
        // With ident_switch set to 1, the real-name request offers no cancel button.
        backend.server.seed.getAsJsonObject("config").addProperty("ident_switch", 1);
        SignedIn.user(backend);
        IndexActivity index = start();
        Idle.until(() -> ViewText.shows(index, REAL_NAME));
        assertFalse(ViewText.shows(index, "取消"));
        ViewText.tap(index, "确定");
        Idle.until(() -> !ViewText.shows(index, REAL_NAME));
        // Confirming opens the certification screen.
        AliCertificationActivity cert = Started.screen(index, AliCertificationActivity.class);
        ((EditText) cert.findViewById(R.id.ed_cetification_name)).setText("张三");
        ((EditText) cert.findViewById(R.id.ed_cetification_id)).setText("110101199001011234");
        cert.findViewById(R.id.tv_cetification).performClick();
        // Certification stops with a toast asking to install the payment app, since it is not
        // installed under Robolectric.
        assertEquals("请安装支付宝", ShadowToast.getTextOfLatestToast());
        cert.onBackPressed();
        // Started.answer hands the certification screen's result back to index, after which the
        // required request shows again.
        Started.answer(index, cert);
        Idle.until(() -> ViewText.shows(index, REAL_NAME));
    }

    @Test
    public void aCopiedCodeOpensCodeActivityLast() {
        // copycode_switch 1 turns on the check of the clipboard for a code.
        backend.server.seed.getAsJsonObject("config").addProperty("copycode_switch", 1);
        SignedIn.user(backend);
        ClipboardUtils.copyText("看看这位客户 #ZSB8K2Q");
        IndexActivity index = start();
        Idle.until(() -> ViewText.shows(index, REAL_NAME));
        // The copied-code screen comes last, only after the real-name request is dismissed.
        ViewText.tap(index, "取消");
        CodeActivity code = Started.screen(index, CodeActivity.class);
        // The whole clipboard text, not just the code, is passed in the "value" extra.
        assertEquals("看看这位客户 #ZSB8K2Q", code.getIntent().getStringExtra("value"));
        Idle.until(() -> ViewText.shows(code, "检测到一个口令，是否立即查看"));
    }

    @Test
    public void aRotationDuringTheMessageTabsFirstDialogsLeavesLaterDialogsToShow() throws Exception {
        // The xiaomi brand, with both stored flags removed, makes the Message tab raise its
        // device-permission requests as on a first start.
        ShadowBuild.setBrand("xiaomi");
        SPUtils.getInstance().remove("displayOnScreen"); // as on a first start: SPUtils keeps its preferences across tests
        SPUtils.getInstance().remove("igNoreBattery");
        ImSession.signIn(backend.server);
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
        // A secure keyguard is set so that the lock-screen display request applies.
        shadowOf(home.get().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        home.get().findViewById(R.id.message_layout).performClick();
        Idle.until(() -> ViewText.shows(home.get(), "为确保您能有效接收客户咨询信息，请您前往权限管理并允许『锁屏显示』和『后台弹出界面』。"));

        // Recreating the activity stands in for a rotation while the first request is showing.
        IndexActivity index = home.recreate().get(); // the battery request still waits behind the lock-screen one
        // A dialog added after the recreation must still reach the screen, so the dialog queue
        // still works after the rotation.
        DialogManager.getInstance().addDialog(index, ChoiceDialog.getInstanceByTextCommit("有新的客户咨询", "知道了"));
        Idle.until(() -> ViewText.shows(index, "有新的客户咨询"));
    }
}
