/*
 * A Robolectric test of sign-up reached through the sign-in screen's button. It picks a city and a
 * shop through their own picker screens, fills the form, requests and types an SMS code, uploads
 * two pictures through the picture dialog and a gallery pick, ticks the agreement and submits. It
 * then checks the user record the server stored and signs in with the new credentials. The helpers
 * wrap the repeated steps: choose() drives a started picker screen and returns its result, and
 * picture() drives one upload slot.
 */
package com.jalrarix.rent.ui.activity.sign;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Gallery;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.utils.UserConfig;
import com.jalrarix.rent.viewmodel.SignUpViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up from the sign-in screen: city, code, shop, pictures, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private SignUpActivity open() {
        SignInActivity in = Robolectric.buildActivity(SignInActivity.class).setup().get();
        in.findViewById(R.id.bt_signup).performClick();
        SignUpActivity up = Started.screen(in, SignUpActivity.class);
        SignUpViewModel vm = new ViewModelProvider(up).get(SignUpViewModel.class);
        // Waits for the city list so that the city picker has rows when it opens.
        Idle.until(() -> vm.getCityList().size() > 0);
        return up;
    }

    /** Opens the screen the host started, taps the row showing text and hands the answer back. */
    private static void choose(Activity host, Class<? extends Activity> screen, int list, String text, String search) {
        Activity a = Started.screen(host, screen);
        // When a search term is given it is typed first, so the list narrows to matching shops
        // before the tap.
        if (search != null) ((EditText) a.findViewById(R.id.ed_shopsearch)).setText(search);
        View rows = a.findViewById(list);
        // Waits until a row with the text exists, since the list is filled from the server.
        Idle.until(() -> ViewText.find(rows, text) != null);
        ViewText.tap(rows, text);
        // Hands the picker's result back to host, which then shows the choice.
        Started.answer(host, a);
    }

    private void picture(SignUpActivity up, int slot, String name) {
        up.findViewById(slot).performClick();
        // Idles the main looper so the dialog fragment opened by the click is added before the
        // loop looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : up.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment) ((DialogFragment) f).getDialog().findViewById(R.id.pop_three_choice2).performClick();
        // A JPEG file created in the temporary folder is returned as the gallery pick.
        Gallery.pick(up, Gallery.jpeg(tmp.getRoot(), name));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void signUpWithTwoPicturesThenSignIn() {
        SignUpActivity up = open();
        up.findViewById(R.id.layout_signup_city).performClick();
        choose(up, CityActivity.class, R.id.rv_city, "北京", null);
        up.findViewById(R.id.layout_signup_shopname).performClick();
        choose(up, ShopSearchActivity.class, R.id.rv_shopsearch, "北京麦田房产海淀店", "麦田");
        type(up, R.id.ed_signup_signinname, "wangwu");
        type(up, R.id.ed_signup_signinpwd, "pass1234");
        type(up, R.id.ed_signup_realname, "王五");
        type(up, R.id.ed_signup_id, "110101199001011234");
        type(up, R.id.ed_signup_phone, "13900000002");
        up.findViewById(R.id.btn_signup_code).performClick();
        Idle.until(() -> backend.server.code("13900000002") != null);
        type(up, R.id.ed_signup_code, backend.server.code("13900000002"));
        picture(up, R.id.view_signup_upload1, "head.jpg");
        picture(up, R.id.view_signup_upload2, "id.jpg");
        // Submits only after both slots' view_mask views are GONE.
        Idle.until(() -> up.findViewById(R.id.view_signup_upload1).findViewById(R.id.view_mask).getVisibility() == View.GONE
                && up.findViewById(R.id.view_signup_upload2).findViewById(R.id.view_mask).getVisibility() == View.GONE);
        ((CheckBox) up.findViewById(R.id.checkbox)).setChecked(true);
        // The agreement box is ticked just before tapping sign-up.
        up.findViewById(R.id.tv_signup).performClick();
        Idle.until(up::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Finds the stored user by the typed username.
        JsonObject u = backend.server.store.find("user", x -> x.get("username").getAsString().equals("wangwu"));
        // agent_code comes out as BJ001 for the city and shop chosen above.
        assertEquals("BJ001", u.get("agent_code").getAsString());
        // Both pictures are stored as http URLs.
        assertTrue(u.get("smallphoto").getAsString().startsWith("http") && u.get("idphoto").getAsString().startsWith("http"));

        // Signing in with city bj and the new password shows the account works, and the true name
        // UserConfig then holds is the one typed in the form.
        SignedIn.signIn("bj", "北京", "wangwu", "pass1234");
        assertEquals("王五", UserConfig.INSTANCE.readTrueName());
    }
}
