/*
 * A Robolectric test seeds two school banners and two articles in two categories. It opens
 * TaoSchoolActivity through OtherUtils.jumpActivity with the class name and builds the activity
 * from the intent queued on the application. It checks the two tabs, the banner and its indicator,
 * and the first tab's article row. It then opens that article, expects the web screen to get the
 * article's url, and expects the stored click count to rise by one.
 */
package com.jalrarix.rent.ui.activity.school;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.HouseForm;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.utils.OtherUtils;
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The agents' school, opened by its class name as the server's banners and icons open it. */
@RunWith(RobolectricTestRunner.class)
public class TaoSchoolTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Stores a record of the given kind from key/value pairs taken in turns, so put("x", "a", "1",
     * "b", "2") stores {a: "1", b: "2"}. An odd count of strings runs past the array at kv[i + 1]
     * and throws.
     */
    private JsonObject put(String kind, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return backend.server.store.put(kind, o);
    }

    @Test
    public void theTabsBannerAndArticlesShowAndAnOpenedArticleCountsItsClick() {
        SignedIn.user(backend);
        put("college_banner", "url", "http://img.example/b1.png", "jump_url", "http://h5.example/b1");
        put("college_banner", "url", "http://img.example/b2.png", "jump_url", "http://h5.example/b2");
        // The article is kept so that its click_number, 3 here, can be watched after the row is
        // opened.
        JsonObject article = put("college", "category", "1", "title", "带看前的准备", "jump_url", "http://h5.example/a1", "media_type", "2", "click_number", "3");
        put("college", "category", "2", "title", "房源标题怎么写", "jump_url", "http://h5.example/a2", "media_type", "1", "click_number", "0");

        // Opening by class name queues an intent on the application rather than starting the
        // screen, so the next line takes that intent and builds the activity from it.
        OtherUtils.jumpActivity("com.jalrarix.rent.ui.activity.school.TaoSchoolActivity");
        TaoSchoolActivity school = Robolectric.buildActivity(TaoSchoolActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TabLayout tabs = school.findViewById(R.id.tab_layout);
        // Categories 1 and 2 of the two articles yield the two tabs, which load asynchronously.
        Idle.until(() -> tabs.getTabCount() == 2);
        assertEquals("新手入门", tabs.getTabAt(0).getText().toString());
        assertEquals("经纪技巧", tabs.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, school.findViewById(R.id.banner_school).getVisibility());
        assertEquals(View.VISIBLE, school.findViewById(R.id.indicator_school).getVisibility());

        ViewPager pager = school.findViewById(R.id.view_pager);
        // The fragment of the first page shows the articles of category 1, so only one row is
        // expected.
        RecyclerView list = ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.recycler_view);
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        View row = HouseForm.row(list, 0);
        assertEquals("带看前的准备", ((TextView) row.findViewById(R.id.title_school)).getText().toString());
        // The view count is the stored click_number, 3, followed by a suffix.
        assertEquals("3次浏览", ((TextView) row.findViewById(R.id.num_school)).getText().toString());

        row.performClick();
        Intent web = shadowOf(school).getNextStartedActivity();
        assertEquals("http://h5.example/a1", web.getStringExtra("url"));
        // Opening the article reports a click, and the stored count goes from 3 to 4.
        Idle.until(() -> article.get("click_number").getAsString().equals("4"));
    }
}
