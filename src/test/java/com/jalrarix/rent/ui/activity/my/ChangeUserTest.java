/*
 * Tests the account switcher, which keeps several accounts on the device. The addAccount helper
 * opens the switcher from settings, taps the add entry and submits a username and password on the
 * sign-in screen, leaving the captcha and splash steps to the caller. Tests check the current uid
 * and true name through UserConfig, the names in the switcher's two avatar slots, and the latest
 * toast. One test writes the MMKV sets user_pair and username_pwd directly, which puts a second
 * account on the device without signing it in.
 */
package com.jalrarix.rent.ui.activity.my;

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
import com.jalrarix.rent.ui.activity.sign.SignInActivity;
import com.jalrarix.rent.utils.UserConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Switching between two accounts kept on this device. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static ChangeUserActivity fromSettings() {
        SettingActivity settings = MyTab.settings();
        ViewText.tap(settings.getWindow().getDecorView(), "切换账号");
        return Started.screen(settings, ChangeUserActivity.class);
    }

    private static SignInActivity addAccount(String username, String password) {
        ChangeUserActivity change = fromSettings();
        ViewText.tap(change.getWindow().getDecorView(), "＋ 添加账号");
        // SignedIn.choose picks the city on the sign-in screen before the credentials are typed.
        SignInActivity in = SignedIn.choose(Started.screen(change, SignInActivity.class), SignedIn.CITY, SignedIn.CITY_NAME);
        ((EditText) in.findViewById(R.id.ed_ss_username)).setText(username);
        ((EditText) in.findViewById(R.id.ed_ss_pwd)).setText(password);
        in.findViewById(R.id.bt_ss_commit).performClick();
        return in;
    }

    @Test
    public void addASecondAccountThenSwitchBack() {
        JsonObject first = SignedIn.user(backend);
        // The second account exists only on the backend until the sign-in flow below adds it.
        JsonObject second = SignedIn.account(backend.server, SignedIn.CITY, "agent02", "efgh5678", "李四", "13800000002");
        SignInActivity in = addAccount("agent02", "efgh5678");
        SignedIn.passCaptcha(in);
        SignedIn.toSplash(in);
        // After adding, the device is signed in as the second account.
        assertEquals(second.get("uid").getAsString(), UserConfig.INSTANCE.readUID());

        ChangeUserActivity change = fromSettings();
        // The first slot shows the current account and the second slot the other one; tapping
        // layout_changeuser switches to the other.
        assertEquals("agent02", ((TextView) change.findViewById(R.id.tv_changeuser_avatar1)).getText().toString());
        assertEquals(SignedIn.USERNAME, ((TextView) change.findViewById(R.id.tv_changeuser_avatar2)).getText().toString());
        change.findViewById(R.id.layout_changeuser).performClick();
        SignedIn.toSplash(change);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(first.get("uid").getAsString(), UserConfig.INSTANCE.readUID());
        // The true name is restored along with the uid.
        assertEquals(SignedIn.TRUENAME, UserConfig.INSTANCE.readTrueName());
    }

    @Test
    public void anAccountWhosePasswordHoldsTheAddedAccountsIdIsStillOfferedToSwitchBack() {
        JsonObject added = SignedIn.account(backend.server, SignedIn.CITY, SignedIn.USERNAME, SignedIn.PASSWORD, SignedIn.TRUENAME, SignedIn.TELNO);
        // The password is "abcd" followed by the uid of the account added later, so its text
        // contains that account's id.
        String password = "abcd" + added.get("uid").getAsString();
        SignedIn.account(backend.server, SignedIn.CITY, "agent03", password, "王五", "13800000003");
        // Signs in as agent03 first; the account whose uid appears in agent03's password is added
        // afterwards.
        SignedIn.signIn(SignedIn.CITY, SignedIn.CITY_NAME, "agent03", password);
        SignInActivity in = addAccount(SignedIn.USERNAME, SignedIn.PASSWORD);
        SignedIn.passCaptcha(in);
        SignedIn.toSplash(in);
        assertEquals(added.get("uid").getAsString(), UserConfig.INSTANCE.readUID());

        ChangeUserActivity change = fromSettings();
        // agent03 still appears in the second slot, so a password containing the added uid does
        // not keep it from being offered.
        assertEquals("agent03", ((TextView) change.findViewById(R.id.tv_changeuser_avatar2)).getText().toString());
    }

    @Test
    public void addingTheSignedInAccountAgainIsRefused() {
        SignedIn.user(backend);
        SignInActivity in = addAccount(SignedIn.USERNAME, SignedIn.PASSWORD);
        // Adding the signed-in account again is refused with a toast, and no screen is started.
        assertEquals("该账户已登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(in).getNextStartedActivity());
    }

    @Test
    public void aSwitchToAPhoneAccountWhoseConfigFailsKeepsTheSignedInAccountsToken() {
        JsonObject first = SignedIn.user(backend);
        String own = UserConfig.INSTANCE.readToken();
        MMKV kv = MMKV.defaultMMKV();
        // Copies the stored set into a new HashSet before adding, so the set read from MMKV is not
        // changed in place.
        Set<String> pairs = new HashSet<>(kv.decodeStringSet("user_pair", new HashSet<>()));
        // Pairs the signed-in uid with 9001, joined by " & ".
        pairs.add(first.get("uid").getAsString() + " & 9001");
        kv.encode("user_pair", pairs);
        Set<String> accounts = new HashSet<>(kv.decodeStringSet("username_pwd", new HashSet<>()));
        // Adds an '&'-joined entry that starts with the same 9001 uid and includes a phone field;
        // this account is never signed in.
        accounts.add("9001&agent09&&bj&&phone&t9001&2024-01-01&北京");
        kv.encode("username_pwd", accounts);

        ChangeUserActivity change = fromSettings();
        // Removing the config seed after the switcher has opened makes the switch's config request
        // fail.
        backend.server.seed.remove("config");
        change.findViewById(R.id.layout_changeuser).performClick();
        // The wait ends once the switch row is enabled again.
        Idle.until(() -> change.findViewById(R.id.layout_changeuser).isEnabled());
        assertEquals("切换失败", ShadowToast.getTextOfLatestToast());
        // A failed switch leaves the signed-in account's token unchanged.
        assertEquals(own, UserConfig.INSTANCE.readToken());
    }
}
