/*
 * Robolectric tests drive the "my" profile and settings screens against the backend that
 * BackendRule provides. Each test first signs a user in with SignedIn.user, opens screens through
 * MyTab, and takes each started screen with Started.screen. Results are checked on screen and also
 * in UserConfig, in NIMClient, or in the JSON user record that SignedIn.user returns, which the
 * backend changes as requests arrive.
 */
package com.jalrarix.rent.ui.activity.my;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.MyTab;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.ui.activity.other.web.NormalWebActivity;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;
import com.jalrarix.rent.utils.UserConfig;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My profile and the settings: shop text, phone, notifications, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own BackendRule;
     * tests reach its server through backend.server for verification codes, the data store and the
     * base URL.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Fails with ClassCastException if the id is not a TextView, and with NullPointerException if
     * the screen lacks that id.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The shop text and WeChat id are only typed in; the test passes only if leaving the screen by
     * back saves them, because a newly opened profile screen must show them again.
     */
    @Test
    public void profileShowsTheUserAndKeepsTheShopText() {
        SignedIn.user(backend);
        IndexActivity index = MyTab.open();
        index.findViewById(R.id.layout_my_id).performClick();
        MyInfoActivity info = Started.screen(index, MyInfoActivity.class);
        assertEquals(SignedIn.TRUENAME, text(info, R.id.tv_selfinfo_name));
        assertEquals(SignedIn.USERNAME, text(info, R.id.tv_selfinfo_id));
        assertEquals(SignedIn.CITY_NAME, text(info, R.id.tv_selfinfo_city));
        ((EditText) info.findViewById(R.id.tv_selfinfo_shopinfo)).setText("十年老店，专注学区房");
        ((EditText) info.findViewById(R.id.tv_selfinfo_wx)).setText("zs_wx01");
        info.onBackPressed();
        // Waits until the first profile screen is finishing, so the second click below starts from
        // the index with that screen already on its way out.
        Idle.until(info::isFinishing);

        index.findViewById(R.id.layout_my_id).performClick();
        MyInfoActivity again = Started.screen(index, MyInfoActivity.class);
        // The new screen fills its fields asynchronously, so the test waits for the WeChat field
        // before it reads the shop text.
        Idle.until(() -> "zs_wx01".equals(text(again, R.id.tv_selfinfo_wx)));
        assertEquals("十年老店，专注学区房", text(again, R.id.tv_selfinfo_shopinfo));
    }

    /**
     * First the old number is proved with a wrong and then the right code, then the new number
     * gets its own code, and the change must reach both the local config and the backend record.
     */
    @Test
    public void phoneChangedWithACodeToEachNumberAWrongCodeRefused() {
        JsonObject u = SignedIn.user(backend);
        SettingActivity settings = MyTab.settings();
        ViewText.tap(settings, "手机号");
        ChangePhone1Activity old = Started.screen(settings, ChangePhone1Activity.class);
        ((EditText) old.findViewById(R.id.ed_changephone1_phone)).setText(SignedIn.TELNO);
        old.findViewById(R.id.btn_changephone1_code).performClick();
        // The code exists only once the server has recorded a send for that number.
        Idle.until(() -> backend.server.code(SignedIn.TELNO) != null);
        ((EditText) old.findViewById(R.id.ed_changephone1_code)).setText("000000".equals(backend.server.code(SignedIn.TELNO)) ? "111111" : "000000");
        // The code typed above differs from the server's by construction: if the real code is
        // 000000 it types 111111, otherwise 000000.
        old.findViewById(R.id.bt_changephone1_commit).performClick();
        Idle.until(() -> ViewText.shows(old, "验证码错误"));
        // A refused code must not move on to the second step.
        assertNull(shadowOf(old).getNextStartedActivity());

        ((EditText) old.findViewById(R.id.ed_changephone1_code)).setText(backend.server.code(SignedIn.TELNO));
        // Retries on the same screen with the code the server actually sent.
        old.findViewById(R.id.bt_changephone1_commit).performClick();
        ChangePhone2Activity neu = Started.screen(old, ChangePhone2Activity.class);
        ((EditText) neu.findViewById(R.id.ed_changephone2_phone)).setText("13700000077");
        neu.findViewById(R.id.btn_changephone2_code).performClick();
        Idle.until(() -> backend.server.code("13700000077") != null);
        ((EditText) neu.findViewById(R.id.ed_changephone2_code)).setText(backend.server.code("13700000077"));
        neu.findViewById(R.id.bt_changephone2_commit).performClick();
        // A one-element array lets the lambda store the intent, since a lambda may only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the assignment inside the
        // condition is what keeps it for the asserts.
        Idle.until(() -> (next[0] = shadowOf(neu).getNextStartedActivity()) != null);
        assertEquals(SettingActivity.class.getName(), next[0].getComponent().getClassName());
        // Both the stored number and the backend's user record must hold the new number.
        assertEquals("13700000077", UserConfig.INSTANCE.readTelNo());
        assertEquals("13700000077", u.get("telno").getAsString());
    }

    /**
     * The switch starts on, turning it off must be confirmed by the server and stored as "0", and
     * a newly opened settings screen must show it still off.
     */
    @Test
    public void notificationSwitchIsKept() {
        JsonObject u = SignedIn.user(backend);
        SettingActivity settings = MyTab.settings();
        ViewText.tap(settings, "消息通知");
        NotificationActivtiy n = Started.screen(settings, NotificationActivtiy.class);
        CompoundButton zfy = n.findViewById(R.id.sb_notification_zfy);
        assertEquals(true, zfy.isChecked());
        zfy.setChecked(false);
        // The success toast is the sign that the change request has finished, so the record is
        // read only after it appears.
        Idle.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", u.get("jg_zfy").getAsString());
        n.onBackPressed();
        // Hands the notification screen's result back to settings before a new settings screen is
        // opened.
        Started.answer(settings, n);

        SettingActivity fresh = MyTab.settings();
        ViewText.tap(fresh, "消息通知");
        assertFalse(((CompoundButton) Started.screen(fresh, NotificationActivtiy.class).findViewById(R.id.sb_notification_zfy)).isChecked());
    }

    @Test
    public void signOutReturnsToSignIn() {
        SignedIn.user(backend);
        SettingActivity settings = MyTab.settings();
        ViewText.tap(settings, "退出登录");
        // Sign-out asks for confirmation; only the confirm tap starts the splash screen.
        ViewText.tap(settings, "确定");
        Intent splash = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The default of 0 makes this fail if the "type" extra is absent.
        assertEquals(5, splash.getIntExtra("type", 0));
        // Signing out must empty the stored token and clear the NIM account.
        assertEquals("", UserConfig.INSTANCE.readToken());
        assertNull(NIMClient.account);
    }

    @Test
    public void settingsCheckForUpdatesAndOpenAbout() {
        SignedIn.user(backend);
        SettingActivity settings = MyTab.settings();
        ViewText.tap(settings, "检查更新");
        Idle.until(() -> "亲，您已经是最新版本了哦".equals(ShadowToast.getTextOfLatestToast()));
        ViewText.tap(settings, "关于我们");
        AboutActivity about = Started.screen(settings, AboutActivity.class);
        about.findViewById(R.id.tv_about_agreement).performClick();
        assertEquals(NormalWebActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
