/*
 * Robolectric tests of sign-in against the backend rule's server: by user name and password, by an
 * SMS code, with a wrong password, and with empty fields. Successful paths are checked through
 * what UserConfig holds afterwards. Refusals are checked through the latest toast, the absence of
 * a started activity and an empty stored token. The typed() helper opens a sign-in screen preset
 * with the test city and fills both fields.
 */
package com.jalrarix.rent.ui.activity.sign;

import android.widget.EditText;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.utils.UserConfig;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in with user name and password or with a code, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private SignInActivity typed(String username, String password) {
        // SignedIn.screen presets the city, so only the two typed fields vary between tests.
        SignInActivity a = SignedIn.screen(SignedIn.CITY, SignedIn.CITY_NAME);
        ((EditText) a.findViewById(R.id.ed_ss_username)).setText(username);
        ((EditText) a.findViewById(R.id.ed_ss_pwd)).setText(password);
        return a;
    }

    @Test
    public void signInOpensIndexWithTheUsersNameAndCity() {
        // Clears the static account first, so the later check sees the value set by this sign-in
        // and not one left by another test.
        NIMClient.account = null;
        String uid = SignedIn.user(backend).get("uid").getAsString();
        assertEquals(uid, UserConfig.INSTANCE.readUID());
        assertEquals(SignedIn.CITY_NAME, UserConfig.INSTANCE.readCityName());
        // The IM account is the uid prefixed with b.
        assertEquals("b" + uid, NIMClient.account);
        // Index is built directly, and its header text must come to contain the user's true name.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Idle.until(() -> ((TextView) index.findViewById(R.id.tv_home_truename)).getText().toString().contains(SignedIn.TRUENAME));
    }

    @Test
    public void codeSignIn() {
        // Creates the account without signing in, so the sign-in under test is the code path.
        SignedIn.account(backend.server, SignedIn.CITY, SignedIn.USERNAME, SignedIn.PASSWORD, SignedIn.TRUENAME, SignedIn.TELNO);
        SignInActivity a = SignedIn.screen(SignedIn.CITY, SignedIn.CITY_NAME);
        a.findViewById(R.id.rb_login_via_phone).performClick();
        ((EditText) a.findViewById(R.id.ed_phone)).setText(SignedIn.TELNO);
        a.findViewById(R.id.tv_get_code).performClick();
        // The server keeps the code it sent; the test waits for it, then reads it back and types
        // it.
        Idle.until(() -> backend.server.code(SignedIn.TELNO) != null);
        ((EditText) a.findViewById(R.id.ed_code)).setText(backend.server.code(SignedIn.TELNO));
        a.findViewById(R.id.bt_ss_commit).performClick();
        // The SignedIn helpers passCaptcha and toSplash run in that order after commit.
        SignedIn.passCaptcha(a);
        SignedIn.toSplash(a);
        assertEquals(SignedIn.TRUENAME, UserConfig.INSTANCE.readTrueName());
        // The login type stored for this path is phone.
        assertEquals("phone", UserConfig.INSTANCE.readLoginType());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        SignedIn.account(backend.server, SignedIn.CITY, SignedIn.USERNAME, SignedIn.PASSWORD, SignedIn.TRUENAME, SignedIn.TELNO);
        SignInActivity a = typed(SignedIn.USERNAME, "wrong999");
        a.findViewById(R.id.bt_ss_commit).performClick();
        SignedIn.passCaptcha(a);
        Idle.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal starts no activity and leaves the stored token empty.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", UserConfig.INSTANCE.readToken());
    }

    @Test
    public void emptyFieldsStartNothing() {
        // The password is empty, so commit must start no screen.
        SignInActivity a = typed(SignedIn.USERNAME, "");
        a.findViewById(R.id.bt_ss_commit).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.rb_login_via_phone).performClick();
        // Switches to phone login with the phone field empty; asking for a code then only shows
        // the phone-number toast.
        a.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }
}
