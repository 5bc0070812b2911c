/*
 * Tests the web screens as the app's openers start them, and the JS bridge that their pages call.
 * Before each test a payment user signs in, and EntrustBuyActivity becomes the host that every
 * opener starts from. Helpers take the started screen with Started.screen and read its WebView
 * from layout_x5webview. The checks cover the loaded URL and headers, link takeover, keeping a
 * single page fragment on recreation, and the screen each bridge method starts or the result it
 * sets.
 */
package com.jalrarix.rent.ui.activity.other.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.AuthBean;
import com.jalrarix.rent.impl.BaseX5WebAppInterface;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.jalrarix.rent.testing.PayUser;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.ui.activity.popularize.EntrustBuyActivity;
import com.jalrarix.rent.utils.OtherUtils;
import com.jalrarix.rent.utils.UserConfig;
import com.lanberen.commonlibrary.commonutils.RxBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web screens as their openers start them, and the JS bridge their pages call. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * A new BackendRule for each test, since JUnit makes a new instance per test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The host is shared by every helper: each opener starts from it, and Started.screen takes the
     * screen it queued.
     */
    private Activity host;
    private String page;

    /**
     * A page on the test server with id 7 is the URL that every screen must load.
     */
    @Before
    public void signIn() {
        PayUser.signIn(backend, "13800000051");
        host = Robolectric.buildActivity(EntrustBuyActivity.class).setup().get();
        page = backend.server.baseUrl() + "/h5/page?id=7";
    }

    /**
     * The cast fails if layout_x5webview is not a FrameLayout or its first child is not a WebView.
     */
    static WebView webView(Activity web) {
        return (WebView) ((FrameLayout) web.findViewById(R.id.layout_x5webview)).getChildAt(0);
    }

    /** The web screen `open` starts from the host, of type `type`: the URL its WebView loaded. */
    private <T extends Activity> String loaded(Consumer<Activity> open, Class<T> type) {
        // The opener queues the start on the host, and the next line builds that screen from it.
        open.accept(host);
        return shadowOf(webView(Started.screen(host, type))).getLastLoadedUrl();
    }

    @Test
    public void eachWebScreenLoadsItsPage() {
        // Each opener must load the page URL unchanged.
        assertEquals(page, loaded(a -> OtherUtils.jumpToWebByTitle(a, page, "规则"), NormalWebActivity.class));
        assertEquals(page, loaded(a -> OtherUtils.jumpToWebByNews(a, page, "资讯"), IndexNewsWebActivity.class));
        assertEquals(page, loaded(a -> OtherUtils.jumpToWebByMyShop(a, page), MyShopWebActivity.class));
        assertEquals(page, loaded(a -> OtherUtils.jumpToWebByMyShopIndexOtherCity(a, page, "店铺"), MyShopWebIndexOtherCityActivity.class));
        assertEquals(page, loaded(a -> OtherUtils.jumpToWebByAdv(a, page), AdvWebActivity.class));
        // as HouseDetailActivity opens a house's VR page
        assertEquals(page, loaded(a -> a.startActivity(new Intent(a, VRWebActivity.class).putExtra("url", page)
                .putExtra("IWebAppName", "house365js").putExtra("IWebApp", (Parcelable) new BaseX5WebAppInterface())), VRWebActivity.class));
        // a human check asked for by the server (the AuthBean TokenInterceptor posts) opens the check page with the user's token
        AuthBean check = new AuthBean();
        // The verify URL is the page that the check screen must load.
        check.setVerify_url(page);
        RxBus.getDefault().post(check);
        // The host reacts to the RxBus event asynchronously, so the test waits for a queued start.
        Idle.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        AuthWebActivity auth = Started.screen(host, AuthWebActivity.class);
        assertEquals(page, shadowOf(webView(auth)).getLastLoadedUrl());
        // The token must go as a "token" HTTP header, not in the URL.
        assertEquals(UserConfig.INSTANCE.readToken(), shadowOf(webView(auth)).getLastAdditionalHttpHeaders().get("token"));
    }

    @Test
    public void aLinkNoInstalledAppOpensLeavesThePageOpen() {
        // Opens both screens before Robolectric starts refusing intents that no installed app
        // resolves.
        NormalWebActivity normal = open(a -> OtherUtils.jumpToWebByTitle(a, page, "规则"), NormalWebActivity.class);
        AdvWebActivity adv = open(a -> OtherUtils.jumpToWebByAdv(a, page), AdvWebActivity.class);
        // With checkActivities on, startActivity throws when no activity resolves the intent, so a
        // tel: or weixin: start here finds no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The screen must take the tel: link over rather than let the WebView load it.
        assertTrue(link(normal, "tel:4008181365"));
        // The result for the weixin: link is not asserted; only that neither screen finishes.
        link(adv, "weixin://dl/business/?t=a1");
        assertFalse(normal.isFinishing() || adv.isFinishing());
    }

    /**
     * Like loaded, but returns the screen itself.
     */
    private <T extends Activity> T open(Consumer<Activity> open, Class<T> type) {
        open.accept(host);
        return Started.screen(host, type);
    }

    /** The page of web navigates to url: whether the screen took it over. */
    private static boolean link(Activity web, String url) {
        WebView view = webView(web);
        // Asks the screen's WebViewClient what it would do when the page navigates to url.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void theOldWebScreenKeepsOnePageWhenRecreated() {
        // After recreate the fragment manager must hold one fragment, whose view is a WebView that
        // loaded the page.
        Intent open = new Intent(host, com.jalrarix.rent.ui.activity.WebViewActivity.class)
                .putExtra(com.jalrarix.rent.ui.activity.WebViewActivity.Intent_Extra_String_Url, page);
        ActivityController<com.jalrarix.rent.ui.activity.WebViewActivity> web =
                Robolectric.buildActivity(com.jalrarix.rent.ui.activity.WebViewActivity.class, open).setup();
        web.recreate();
        List<android.support.v4.app.Fragment> pages = web.get().getSupportFragmentManager().getFragments();
        assertEquals(1, pages.size());
        assertEquals(page, shadowOf((WebView) pages.get(0).getView()).getLastLoadedUrl());
    }

    /** A page as the server opens it in the ad screen, with the bridge it calls. */
    private BaseX5WebAppInterface bridge(AdvWebActivity[] web) {
        // The array is an out-parameter: each call opens a new ad screen and leaves it in web[0],
        // and returns that screen's "house365js" bridge.
        OtherUtils.jumpToWebByAdv(host, page);
        web[0] = Started.screen(host, AdvWebActivity.class);
        return (BaseX5WebAppInterface) shadowOf(webView(web[0])).getJavascriptInterface("house365js");
    }

    private static String opened(Activity web) {
        Intent next = shadowOf(web).getNextStartedActivity();
        // The short class name is relative to the app package, such as
        // ".ui.activity.taoke.TaoPackageActivity"; null when nothing was started.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void eachBridgeMethodOpensItsScreen() {
        AdvWebActivity[] web = new AdvWebActivity[1];
        BaseX5WebAppInterface js = bridge(web);
        // Pairs each bridge method with the screen it must start; null means it starts nothing.
        Object[][] screens = {
                {(Runnable) js::openTao, ".ui.activity.taoke.TaoPackageActivity"},
                {(Runnable) js::openRob, ".ui.activity.rob.RobCustomersActivity"},
                {(Runnable) js::openRushHouse, ".ui.activity.rushhouse.GrabHouseActivity"},
                {(Runnable) js::openExpert, ".ui.activity.expert.CommunityExpertActivity"},
                {(Runnable) js::openVRApply, ".ui.activity.house.VRApplyActivity"},
                {(Runnable) js::openPopularize, ".ui.activity.popularize.PopularizeMainActivity"},
                {(Runnable) js::openHouseBeanRecharge, ".ui.activity.my.HouseBeanRechargeActivity"},
                {(Runnable) js::releaseSale, ".ui.activity.house.ReleaseSaleActivity"},
                {(Runnable) js::couponBuyList, ".ui.activity.coupon.CouponBuyListActivity"},
                {(Runnable) js::openDaren, ".ui.activity.daren.ReadChoiceActivity"},
                {(Runnable) js::openMyShop, ".ui.activity.shop.MyShopActivity"},
                {(Runnable) js::openUserfulTao, ".ui.activity.taoke.UsefulTaoActivity"},
                {(Runnable) js::openTaoChoose, ".ui.activity.taoke.TaoChooseActivity"},
                {(Runnable) js::openShareView, null},
        };
        // opened takes each intent off the queue, so each row sees only its own start.
        for (Object[] s : screens) {
            ((Runnable) s[0]).run();
            assertEquals(s[1], opened(web[0]));
        }
        js.openHouseSellList();
        // openHouseSellList opens a screen with tab_key "sell".
        assertEquals("sell", shadowOf(web[0]).getNextStartedActivity().getStringExtra("tab_key"));
        js.openYQYJ();
        // openYQYJ gives a URL made of "?token=" and the token alone.
        assertEquals("?token=" + UserConfig.INSTANCE.readToken(), shadowOf(web[0]).getNextStartedActivity().getStringExtra("url"));
        js.openMarketingPosterList();
        // The poster list screen starts asynchronously, so the test waits for a queued start.
        Idle.until(() -> shadowOf(web[0]).peekNextStartedActivity() != null);
        assertEquals(".ui.activity.shop.MarketingPosterListActivity", opened(web[0]));
        js.couponList();
        // Without WeChat installed, couponList shows this toast.
        assertEquals("没有安装微信，无法跳转小程序", PayScreens.toast());
        js.openMiniProgram("gh_mini", "pages/index");
        // openMiniProgram starts no screen here.
        assertEquals(null, opened(web[0]));

        js.onShare("河西两房", "三室朝南", page, "http://img.example/1.png");
        // The share sheet's dialog exists only after onShare, so the test waits for it.
        Idle.until(() -> web[0].actionSheetFragment.getDialog() != null);
        View qq = find(web[0].actionSheetFragment.getDialog().getWindow().getDecorView(), "QQ");
        qq.performClick();
        // Tapping QQ starts a screen whose extras carry the title, text, URL and image given to
        // onShare.
        Intent share = shadowOf(web[0]).getNextStartedActivity();
        assertEquals("河西两房", share.getStringExtra("title"));
        assertEquals("三室朝南", share.getStringExtra("text"));
        assertEquals(page, share.getStringExtra("url"));
        assertEquals("http://img.example/1.png", share.getStringExtra("imageUrl"));
        js.onShareWithMiniProgram("河西两房", "三室朝南", "gh_mini", "pages/house", "");
        Idle.until(() -> web[0].actionSheetFragment.getDialog() != null);
        // A mini program share shows the same sheet, with the WeChat friend choice.
        assertNotNull(find(web[0].actionSheetFragment.getDialog().getWindow().getDecorView(), "微信好友"));

        js.sendData(5);
        // sendData(5) finishes the screen with 5 as the "value" extra of its result.
        assertTrue(web[0].isFinishing());
        assertEquals(5, shadowOf(web[0]).getResultIntent().getIntExtra("value", 0));
        // A new screen and bridge each time, since the previous screen is already finishing.
        bridge(web).checkCaptchaSuccess();
        assertEquals(Activity.RESULT_OK, shadowOf(web[0]).getResultCode());
        bridge(web).onClose();
        assertTrue(web[0].isFinishing());
        bridge(web).closeCaptcha();
        assertTrue(web[0].isFinishing());
    }

    private static View find(View v, String text) {
        // Depth-first search returning the first TextView whose text equals the given text;
        // contentEquals compares CharSequence content, so styled text still matches; null when
        // nothing matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
