/*
 * Covers changing the password with an SMS code. The change helper fills in the phone, asks for a
 * code, waits until the fake server holds one for that phone, then types the code and the new
 * password and commits. Tests reach the screen from settings or, for a weak password, from
 * sign-in. They prove the result by signing in again with SignedIn.signIn or by reading the
 * password in the backend's user record.
 */
package com.jalrarix.rent.ui.activity.my;

import android.view.View;
import android.widget.EditText;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.MyTab;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.activity.sign.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the password with a code sent to the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private ChangePasswordActivity fromSettings() {
        SettingActivity settings = MyTab.settings();
        // Searches the whole decor view for the label rather than only the content view.
        ViewText.tap(settings.getWindow().getDecorView(), "修改密码");
        return Started.screen(settings, ChangePasswordActivity.class);
    }

    private void change(ChangePasswordActivity a, String phone, String pwd) {
        ((EditText) a.findViewById(R.id.ed_changepassword_phone)).setText(phone);
        a.findViewById(R.id.btn_changepassword_code).performClick();
        // Polls the fake server until it has issued a code for this phone; that code is then typed
        // in unchanged.
        Idle.until(() -> backend.server.code(phone) != null);
        ((EditText) a.findViewById(R.id.ed_changepassword_code)).setText(backend.server.code(phone));
        ((EditText) a.findViewById(R.id.ed_changepassword_pwd)).setText(pwd);
        a.findViewById(R.id.bt_changepassword_commit).performClick();
    }

    @Test
    public void changedPasswordSignsIn() {
        SignedIn.user(backend);
        ChangePasswordActivity a = fromSettings();
        // Uses the account's own phone number, so the code request is accepted.
        change(a, SignedIn.TELNO, "newpass99");
        Idle.until(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password works only if the backend stored it.
        SignedIn.signIn(SignedIn.CITY, SignedIn.CITY_NAME, SignedIn.USERNAME, "newpass99");
    }

    @Test
    public void anotherPhoneOrAShortPasswordIsRefused() {
        SignedIn.user(backend);
        ChangePasswordActivity a = fromSettings();
        ((EditText) a.findViewById(R.id.ed_changepassword_phone)).setText("13900009999");
        a.findViewById(R.id.btn_changepassword_code).performClick();
        assertEquals("请确认手机号码是否正确", ShadowToast.getTextOfLatestToast());

        // "short12" has seven characters; the change is refused and the screen stays open.
        change(a, SignedIn.TELNO, "short12");
        Idle.until(() -> true);
        assertFalse(a.isFinishing());
        // The stored password is still the original, so neither attempt changed it.
        assertEquals(SignedIn.PASSWORD, backend.server.store.find("user", u -> true).get("password").getAsString());
    }

    @Test
    public void aWeakPasswordMustBeChangedBeforeSignIn() {
        // Creates the account with the five-character password "abc12".
        SignedIn.account(backend.server, SignedIn.CITY, SignedIn.USERNAME, "abc12", SignedIn.TRUENAME, SignedIn.TELNO);
        SignInActivity in = SignedIn.screen(SignedIn.CITY, SignedIn.CITY_NAME);
        ((EditText) in.findViewById(R.id.ed_ss_username)).setText(SignedIn.USERNAME);
        ((EditText) in.findViewById(R.id.ed_ss_pwd)).setText("abc12");
        in.findViewById(R.id.bt_ss_commit).performClick();
        // Passing the captcha finishes sign-in, and the weak password makes it open the change
        // screen.
        SignedIn.passCaptcha(in);
        Idle.until(() -> shadowOf(in).peekNextStartedActivity() != null);
        ChangePasswordActivity a = Started.screen(in, ChangePasswordActivity.class);
        // The nav bar's back button is hidden, so the screen can't be left without changing the
        // password.
        assertEquals(View.GONE, a.findViewById(com.lanberen.commonlibrary.R.id.ib_nav_left).getVisibility());
        change(a, SignedIn.TELNO, "strong123");
        Idle.until(a::isFinishing);
        SignedIn.signIn(SignedIn.CITY, SignedIn.CITY_NAME, SignedIn.USERNAME, "strong123");
        // The backend now stores the new password.
        assertTrue(backend.server.store.find("user", u -> true).get("password").getAsString().equals("strong123"));
    }
}
