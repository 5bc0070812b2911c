package com.jalrarix.rent.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.CityResponse;
import com.jalrarix.rent.impl.BaseX5WebAppInterface;
import com.jalrarix.rent.ui.activity.other.web.NormalWebActivity;
import com.jalrarix.rent.ui.activity.sign.SignInActivity;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user for tests of the screens behind sign-in: an account in the backend stand-in, signed
 * in through SignInActivity, so the app holds what its own sign-in stores (UserConfig, MMKV, config,
 * the IM account). Then launch the screen under test, e.g. IndexActivity.
 */
public final class SignedIn {
    public static final String CITY = "bj", CITY_NAME = "北京", USERNAME = "agent01", PASSWORD = "abcd1234",
            TRUENAME = "张三", TELNO = "13800000001";

    private SignedIn() {
    }

    /** The default account, signed in. */
    public static JsonObject user(BackendRule backend) {
        JsonObject u = account(backend.server, CITY, USERNAME, PASSWORD, TRUENAME, TELNO);
        signIn(CITY, CITY_NAME, USERNAME, PASSWORD);
        return u;
    }

    /** The agent of "nj" (the stand-in's estates are there, its forms ask the most), fields of his record set (name, value, ...), signed in. */
    public static JsonObject nj(BackendRule backend, String... fields) {
        JsonObject u = account(backend.server, "nj", "njagent", PASSWORD, "王五", "13800000009");
        for (int i = 0; i < fields.length; i += 2) u.addProperty(fields[i], fields[i + 1]);
        signIn("nj", "南京", "njagent", PASSWORD);
        return u;
    }

    /** An account in the stand-in, as its sign-up keeps one. */
    public static JsonObject account(BackendServer server, String city, String username, String password, String truename, String telno) {
        JsonObject u = new JsonObject();
        String uid = server.store.nextId();
        u.addProperty("id", uid);
        u.addProperty("uid", uid);
        u.addProperty("city", city);
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("truename", truename);
        u.addProperty("telno", telno);
        u.addProperty("companyname", "链家");
        u.addProperty("agent_code", "c1");
        u.addProperty("regdate", "2024-01-01 00:00:00");
        u.addProperty("expire", System.currentTimeMillis() / 1000 + 365 * 86400L);
        u.addProperty("accid", "b" + uid);
        u.addProperty("acc_token", "t" + uid);
        return server.store.put("user", u);
    }

    /** SignInActivity with the city chosen and the agreement ticked. */
    public static SignInActivity screen(String city, String cityName) {
        return choose(Robolectric.buildActivity(SignInActivity.class).setup().get(), city, cityName);
    }

    /** Chooses the city on a (the city as CityActivity answers it) and ticks the agreement. */
    public static SignInActivity choose(SignInActivity a, String city, String cityName) {
        CityResponse c = new CityResponse();
        c.setCity_py(city);
        c.setCity_name(cityName);
        a.findViewById(R.id.tv_ss_city).performClick();
        Started.answer(a, Activity.RESULT_OK, new Intent().putExtra("value", c));
        ((CheckBox) a.findViewById(R.id.sign_in_checkbox)).setChecked(true);
        return a;
    }

    /**
     * Signs in through SignInActivity (city, the two fields, the agreement, the commit button, the
     * captcha) and waits until it opens SplashActivity with type 2; returns that intent.
     */
    public static Intent signIn(String city, String cityName, String username, String password) {
        SignInActivity a = screen(city, cityName);
        ((EditText) a.findViewById(R.id.ed_ss_username)).setText(username);
        ((EditText) a.findViewById(R.id.ed_ss_pwd)).setText(password);
        a.findViewById(R.id.bt_ss_commit).performClick();
        passCaptcha(a);
        return toSplash(a);
    }

    /** Waits until the sign-in (or account switch) opens SplashActivity with type 2 (the way to IndexActivity); returns that intent. */
    public static Intent toSplash(Activity a) {
        Intent[] next = new Intent[1];
        Idle.until(() -> {
            // account switches go on after 2 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        if (!SplashActivity.class.getName().equals(next[0].getComponent().getClassName()) || next[0].getIntExtra("type", 0) != 2)
            throw new AssertionError("sign-in did not return to the splash: " + next[0]);
        return next[0];
    }

    /**
     * The sliding captcha SignInActivity opens before it signs in: a web page a person slides, which
     * then calls the app's JS bridge checkCaptchaSuccess(); its result goes back to the sign-in.
     */
    public static void passCaptcha(SignInActivity a) {
        NormalWebActivity web = Started.screen(a, NormalWebActivity.class);
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.layout_x5webview)).getChildAt(0);
        ((BaseX5WebAppInterface) shadowOf(view).getJavascriptInterface(web.getIntent().getStringExtra("IWebAppName"))).checkCaptchaSuccess();
        Started.answer(a, web);
    }
}
