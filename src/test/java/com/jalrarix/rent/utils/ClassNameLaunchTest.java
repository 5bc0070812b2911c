/*
 * Opens each listed activity as a signed-in user and collects every failure, so one run reports
 * all broken screens instead of stopping at the first. The first test creates each intent through
 * OtherUtils.jumpActivity from a full class name and takes it from Robolectric's record of started
 * activities. The second builds intents by hand with the extras each screen reads. open loads the
 * class the intent targets, runs it through setup and drains the main looper. It records the
 * screen as failed if anything throws or no content view is found.
 */
package com.jalrarix.rent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalrarix.rent.beans.HouseModel;
import com.jalrarix.rent.ui.activity.coupon.CouponTagChoiceActivity;
import com.jalrarix.rent.ui.activity.expert.CommuityReadActivity;
import com.jalrarix.rent.ui.activity.house.HousePosterActivity;
import com.jalrarix.rent.ui.activity.shop.DataAnalysisActivity;
import com.jalrarix.rent.ui.activity.shop.VisitorFootprintsActivity;

import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that no other screen names: the server hands their class names to the home icons, ads and
 * house rows, and OtherUtils.jumpActivity opens them. Each opens from that launch, signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassNameLaunchTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Names are relative to com.jalrarix.rent, which eachScreenOpensFromItsClassName prepends.
     */
    private static final String[] SCREENS = {
            "ui.activity.coupon.CouponListActivity",
            "ui.activity.house.BuildNumberActivity",
            "ui.activity.house.HouseDescActivity", "ui.activity.house.HouseDetailActivity",
            "ui.activity.house.RoomAddActivity",
            "ui.activity.house.RoomNumberActivity", "ui.activity.house.UnitNumberActivity",
            "ui.activity.index.AliCertificationResultActivity", "ui.activity.my.RealHouseActivity",
            "ui.activity.my.WXQrcodeActivity", "ui.activity.popularize.PopularizeActivity",
            "ui.activity.popularize.PopularizeHouseListActivity", "ui.activity.school.TaoSchoolActivity",
            "ui.activity.sign.AddShopActivity"};

    @Test
    public void eachScreenOpensFromItsClassName() {
        SignedIn.user(backend);
        // Failures are gathered rather than thrown, so the final assertion lists all of them at
        // once.
        List<String> failed = new ArrayList<>();
        for (String screen : SCREENS) {
            OtherUtils.jumpActivity("com.jalrarix.rent." + screen);
            // jumpActivity gets no activity, so the started intent is read from the application's
            // shadow; had nothing been started it would be null, and open would record the
            // resulting NullPointerException.
            open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), screen, failed);
        }
        // Comparing with an empty list makes a failure print every collected entry.
        assertEquals(new ArrayList<String>(), failed);
    }

    /** Screens that read what their caller puts in the intent: the poster its house, the coupon filter its three choices, the footprints and data analysis a visitor, the reading form its estate. */
    @Test
    public void screensOpenWithTheirCallersExtras() {
        SignedIn.user(backend);
        Context app = RuntimeEnvironment.getApplication();
        List<String> failed = new ArrayList<>();
        // Each screen gets the extra keys it reads, here a HouseModel with default fields under
        // house_model_key.
        open(new Intent(app, HousePosterActivity.class).putExtra("house_model_key", new HouseModel()), "HousePosterActivity", failed);
        open(new Intent(app, CouponTagChoiceActivity.class).putExtra("value1", "").putExtra("value2", "").putExtra("value3", ""), "CouponTagChoiceActivity", failed);
        open(new Intent(app, VisitorFootprintsActivity.class).putExtra("value", "b1"), "VisitorFootprintsActivity", failed);
        open(new Intent(app, DataAnalysisActivity.class).putExtra("value", "1"), "DataAnalysisActivity", failed);
        open(new Intent(app, CommuityReadActivity.class).putExtra("value", "小区").putExtra("value1", "1"), "CommuityReadActivity", failed);
        assertEquals(new ArrayList<String>(), failed);
    }

    private static void open(Intent launch, String screen, List<String> failed) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(type, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // A screen counts as opened only if its window has a content frame after setup.
            if (shown.findViewById(android.R.id.content) == null) failed.add(screen + ": no content");
        } catch (Throwable e) {
            failed.add(screen + ": " + e);
        }
    }
}
