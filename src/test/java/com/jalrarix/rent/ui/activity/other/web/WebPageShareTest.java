/*
 * Tests the share actions of two web screens opened from the home screen. Each test signs in,
 * opens the screen from IndexActivity by tapping a text, and reports the page loaded through the
 * WebView's chrome client, since the checks on the share button come after that. The shop test
 * follows the QQ share intent; the article test checks the title taken from the article URL and a
 * one-time share reward in the backend's bean log.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.testing.WeChat;
import com.jalrarix.rent.ui.activity.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.jalrarix.rent.testing.SignedIn.CITY;
import static com.jalrarix.rent.testing.SignedIn.CITY_NAME;
import static com.jalrarix.rent.testing.SignedIn.PASSWORD;
import static com.jalrarix.rent.testing.SignedIn.TELNO;
import static com.jalrarix.rent.testing.SignedIn.TRUENAME;
import static com.jalrarix.rent.testing.SignedIn.USERNAME;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web shop and a WeChat article, opened from the other cities' home: their share once the page has loaded. */
@RunWith(RobolectricTestRunner.class)
public class WebPageShareTest {
    /**
     * A new BackendRule for each test, since JUnit makes a new instance per test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The engine reports the page loaded (its progress reaches 100). */
    private static void finished(Activity web) {
        // Calls onProgressChanged with 100 on the chrome client the screen registered, as the
        // engine would at the end of a load.
        WebView page = WebPagesTest.webView(web);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
    }

    @Test
    public void theWebShopOfAnAgentNotOpenForSaleSharesItsPage() {
        // The account is created with open_sell "0" before sign-in, so the flag is already in the
        // record that sign-in reads.
        JsonObject u = SignedIn.account(backend.server, CITY, USERNAME, PASSWORD, TRUENAME, TELNO);
        u.addProperty("open_sell", "0");
        SignedIn.signIn(CITY, CITY_NAME, USERNAME, PASSWORD);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewText.tap(index, "微店");
        MyShopWebIndexOtherCityActivity shop = Started.screen(index, MyShopWebIndexOtherCityActivity.class);
        finished(shop);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ib_nav_right).getVisibility());
        shop.findViewById(R.id.ib_nav_right).performClick();
        // Waits for the share sheet to show both WeChat choices before tapping QQ.
        Idle.until(() -> ViewText.shows(shop, "朋友圈") && ViewText.shows(shop, "微信好友"));
        ViewText.tap(shop, "QQ");
        // The QQ intent carries the shop URL, the base URL plus "/shop/" and the user's uid, and a
        // title made of the real name followed by "的房源微店".
        Intent qq = shadowOf(shop).getNextStartedActivity();
        assertEquals(backend.server.baseUrl() + "/shop/" + u.get("uid").getAsString(), qq.getStringExtra("url"));
        assertEquals(TRUENAME + "的房源微店", qq.getStringExtra("title"));
    }

    @Test
    public void aWeChatArticleFromTheNewsSharesItsTitleAndIsRewardedOnce() {
        // The news item is put into the store before sign-in, so the home screen lists it when it
        // loads.
        JsonObject news = new JsonObject();
        news.addProperty("title", "本周新政解读");
        // The title in the URL is encoded as UTF-8 so it can be read back from the query.
        news.addProperty("jump", "https://mp.weixin.qq.com/s/a1?title=" + URLEncoder.encode("新政解读：首付比例下调", StandardCharsets.UTF_8)
                + "&img=http://img.example/a1.png");
        backend.server.store.put("news", news);
        JsonObject u = SignedIn.user(backend);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewText.tap(index, "本周新政解读");
        IndexNewsWebActivity web = Started.screen(index, IndexNewsWebActivity.class);
        finished(web);
        assertEquals(View.VISIBLE, web.findViewById(R.id.ib_nav_right).getVisibility());
        // The screen's title comes from the URL's title parameter, not from the news item's own
        // title.
        assertEquals("新政解读：首付比例下调", ((TextView) web.findViewById(com.lanberen.commonlibrary.R.id.tv_nav_title)).getText().toString());
        WeChat.sent();
        // After WeChat.sent(), the main looper is moved on 600 ms before the reward toast is
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Idle.until(() -> "分享文章成功，奖励5房豆".equals(PayScreens.toast()));
        // One share must write exactly one "分享奖励" bean log entry and leave the user with 5 beans.
        assertEquals(1, backend.server.store.all("beanlog", l -> l.get("remark").getAsString().equals("分享奖励")).size());
        assertEquals("5", u.get("bean").getAsString());
    }
}
