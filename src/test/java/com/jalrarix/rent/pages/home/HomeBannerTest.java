package com.jalrarix.rent.pages.home;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.NjHome;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.lanberen.commonlibrary.views.LineIndicatorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home's banner (ConvenientBanner): the platform's banners shown as pages, turned every 4 s, the line below following. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theBannerTurnsItsPagesAndBackToTheFirst() {
        for (String img : new String[]{"a.png", "b.png", "c.png"}) {
            JsonObject b = new JsonObject();
            b.addProperty("img", "http://127.0.0.1/" + img);
            // Each put adds another record under the same kind, and the adapter count of 3 below
            // depends on that.
            backend.server.store.put("banner", b);
        }
        IndexActivity index = NjHome.open(backend);
        View banner = index.findViewById(R.id.banner);
        LineIndicatorView line = index.findViewById(R.id.bannerIndicator);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's first child is its RecyclerView, whose adapter has one item per stored
        // banner.
        assertEquals(3, ((RecyclerView) ((android.view.ViewGroup) banner).getChildAt(0)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, line.getVisibility());
        int[] seen = new int[3];
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            seen[i] = line.getCurrentPosition();
        }
        // Three pages start at 0, so the steps land on 1, then 2, then wrap back to 0.
        assertEquals("1 2 0", seen[0] + " " + seen[1] + " " + seen[2]);
    }
}
