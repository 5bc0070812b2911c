/*
 * Tests for the real-house screen, started the way a server icon starts it:
 * OtherUtils.jumpActivity queues an intent from the class name, and the test builds the activity
 * from that queued intent. One test checks that the binding's fields are the very views that
 * findViewById finds. The other follows the rules test: the study row opens an ad web screen on
 * this server's page with the token, the page's pass path is posted to, the bridge sends 1, and
 * the row then reads done; committing shows the seeded text.
 */
package com.jalrarix.rent.ui.activity.my;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.databinding.ActivityRealhouseBinding;
import com.jalrarix.rent.impl.BaseX5WebAppInterface;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.activity.other.web.AdvWebActivity;
import com.jalrarix.rent.utils.OtherUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The real-house service's screen, opened by its class name as the server's icons open it. */
@RunWith(RobolectricTestRunner.class)
public class RealHouseActivityTest {
    /**
     * A new BackendRule for each test, since JUnit makes a new instance per test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The texts and parts that the screen's binding holds are the ones the screen fills in and shows. */
    @Test
    public void theBindingHoldsTheViewsTheScreenFillsIn() {
        // The user is signed in with is_certify set to "1".
        SignedIn.nj(backend, "is_certify", "1");
        OtherUtils.jumpActivity("com.jalrarix.rent.ui.activity.my.RealHouseActivity");
        // getNextStartedActivity takes the intent that jumpActivity queued on the application, so
        // the screen is built as the app would start it.
        RealHouseActivity real = Robolectric.buildActivity(RealHouseActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ActivityRealhouseBinding binding = real.viewDataBinding;
        // assertSame checks identity, so each binding field must be the view on screen, not a
        // copy.
        assertSame(real.findViewById(R.id.layout_realhouse_hasbuy), binding.layoutRealhouseHasbuy);
        assertSame(real.findViewById(R.id.layout_realhouse_notbuy), binding.layoutRealhouseNotbuy);
        assertSame(real.findViewById(R.id.tv_realhouse_state), binding.tvRealhouseState);
        assertSame(real.findViewById(R.id.tv_realhouse_lastmoney), binding.tvRealhouseLastmoney);
        assertSame(real.findViewById(R.id.tv_realhouse_id), binding.tvRealhouseId);
        assertSame(real.findViewById(R.id.tv_realhouse_studyrule), binding.tvRealhouseStudyrule);
        assertSame(real.findViewById(R.id.tv_realhouse_notbuy_desp), binding.tvRealhouseNotbuyDesp);
    }

    @Test
    public void theRulesTestOpensItsPageWhosePassingMarksTheStepAndOpeningAsksTheQuestion() throws Exception {
        SignedIn.nj(backend, "is_certify", "1");
        OtherUtils.jumpActivity("com.jalrarix.rent.ui.activity.my.RealHouseActivity");
        RealHouseActivity real = Robolectric.buildActivity(RealHouseActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView study = real.findViewById(R.id.tv_realhouse_studyrule);
        // The row's state text comes in asynchronously; "去完成" is the state before the test is
        // passed.
        Idle.until(() -> study.getText().toString().equals("去完成"));

        // 学习规则: the rules' test, a page this server serves, opened with the user's token
        ((View) study.getParent()).performClick();
        // The click goes to the row holding the label, not to the label itself.
        AdvWebActivity web = Started.screen(real, AdvWebActivity.class);
        // The WebView is the first child of layout_x5webview.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.layout_x5webview)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL must be the page path followed by ?token= with at least one character after the
        // '='.
        assertTrue(url, url.startsWith(backend.server.baseUrl() + "/pages/real_house_paper?token=") && url.length() > url.indexOf('=') + 1);
        // Fetches the page over real HTTP from the test server; try-with-resources closes the
        // stream.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("放心看规则学习"));
        }

        // what the page does once answered right: posts to its pass path, then tells the app through the bridge
        HttpURLConnection pass = (HttpURLConnection) new URL(url.replace("?", "/pass?")).openConnection();
        // The pass path is made by inserting "/pass" before the query, so
        // .../real_house_paper?token=T becomes .../real_house_paper/pass?token=T.
        pass.setRequestMethod("POST");
        assertEquals(200, pass.getResponseCode());
        ((BaseX5WebAppInterface) shadowOf(page).getJavascriptInterface("house365js")).sendData(1);
        // sendData(1) finishes the web screen; Started.answer hands its result back to the
        // real-house screen, which must then show "已完成".
        Started.answer(real, web);
        Idle.until(() -> study.getText().toString().equals("已完成"));

        real.findViewById(R.id.tv_realhouse_commit).performClick();
        // The expected text is read from the backend seed rather than written out here.
        Idle.until(() -> ViewText.shows(real, backend.server.seed.get("real_house_text").getAsString()));
    }
}
