/*
 * Robolectric tests drive the shop's poster screens against the fake backend, with a user signed
 * in before each test. shareFirstHouse() opens the promotion list and picks a way to share its
 * first house, and choosePictures() then selects that house's first n pictures. Each test seeds
 * pictures and a house through ShopCust before calling these helpers. The sharing tests end in
 * shareToWeChat(), which expects the WeChat-not-installed toast and then checks the share type
 * left in Params.shareType. Other tests cover a collage with an unreachable picture, the music
 * list of a picture video, a cancelled title sheet and saving a marketing poster to the album.
 */
package com.jalrarix.rent.ui.activity.shop;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Gallery;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.ShopCust;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.ui.fragment.PuzzleFragment;
import com.xiaopo.flying.puzzle.PuzzleView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posters of the shop: one of the user's own picture, a house on one of the poster templates, a collage and a long
 * picture of a house's pictures, and the platform's marketing posters (saved too); all shared to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The signed-in user's record, used to upload pictures and publish houses as that user.
     */
    private JsonObject user;

    @Before
    public void signedIn() {
        user = SignedIn.user(backend);
    }

    private static byte[] png(int color) {
        // A 60 by 40 bitmap filled with one color and compressed to PNG bytes, so that each color
        // gives a distinct upload.
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The share sheet's first way (WeChat), sharing directly where the copy text is offered first; the
     * WeChat SDK answers that WeChat is not installed here.
     */
    private static void shareToWeChat(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // The share sheet is taken as the most recently added fragment on the screen.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
        RecyclerView ways = sheet.getDialog().findViewById(R.id.more_choice_sheet_list);
        Idle.until(() -> ways.getChildCount() > 0);
        ways.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The copy-text dialog appears only on some paths, so its negative button is pressed only
        // when the dialog is there.
        DialogFragment copy = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ChoiceDialog");
        if (copy != null) {
            copy.getDialog().findViewById(R.id.tv_choice_neg).performClick();
        }
        assertEquals("您未安装微信，分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** The shop's promotion list: its first house's share sheet, the given way chosen and confirmed. */
    private static PromotionHouseListActivity shareFirstHouse(String way) {
        // The promotion entry of the shop opens the list, whose first row is the house published
        // by the test.
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        shop.findViewById(R.id.layout_myshop_promotion).performClick();
        PromotionHouseListActivity houses = Started.screen(shop, PromotionHouseListActivity.class);
        RecyclerView list = houses.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list loads once its search field has rested
        Idle.until(() -> list.getChildCount() > 0);
        // Tapping a row brings up the "shareDialog" sheet, which is shown once the looper has run.
        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment share = (DialogFragment) houses.getSupportFragmentManager().findFragmentByTag("shareDialog");
        RecyclerView ways = share.getDialog().findViewById(R.id.recycler_choice_share);
        Idle.until(() -> ways.getChildCount() > 0);
        ((View) ViewText.find(ways, way).getParent()).performClick();
        share.getDialog().findViewById(R.id.layout_confirm).performClick();
        // Peeks rather than takes the queued start, so the caller can still build that screen with
        // Started.screen.
        Idle.until(() -> shadowOf(houses).peekNextStartedActivity() != null);
        return houses;
    }

    /** The house picture chooser houses opened: its first n pictures chosen and confirmed. */
    private static HousePicListActivity choosePictures(PromotionHouseListActivity houses, int n) {
        // The chooser lays out two groups, and the second is the grid of the house's pictures,
        // whose first n are tapped.
        HousePicListActivity choose = Started.screen(houses, HousePicListActivity.class);
        ViewGroup groups = choose.findViewById(R.id.layout_housepiclist);
        Idle.until(() -> groups.getChildCount() == 2);
        ViewGroup grid = (ViewGroup) groups.getChildAt(1);
        for (int i = 0; i < n; i++) grid.getChildAt(i).performClick();
        // The counter shows the number chosen out of a maximum of 9, for example "已选（2/9）" after
        // two taps.
        assertEquals("已选（" + n + "/9）", ((TextView) choose.findViewById(R.id.tv_filter_num)).getText().toString());
        choose.findViewById(R.id.tv_filter_commit).performClick();
        return choose;
    }

    @Test
    public void aPosterIsMadeFromAChosenPictureAndShared() {
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        // Waits for the shop data to load before navigating.
        Idle.until(() -> ((ViewGroup) shop.findViewById(R.id.layout_myshop_shopdata)).getChildCount() > 0);
        shop.findViewById(R.id.layout_myshop_marketingposter).performClick();
        MarketingPosterListActivity posters = Started.screen(shop, MarketingPosterListActivity.class);
        posters.findViewById(R.id.fab_localshoppromotion).performClick();
        CustomMarketingPosterActivity make = Started.screen(posters, CustomMarketingPosterActivity.class);
        // Sharing stays disabled until a picture has been chosen.
        assertFalse(make.findViewById(R.id.pos_share_commit).isEnabled());

        make.findViewById(R.id.layout_custommarketingposter_picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment from = (DialogFragment) make.getSupportFragmentManager().getFragments().get(0);
        // Of the source choices, the third is hidden; the second leads to the gallery, which hands
        // back a JPEG from the cache directory.
        assertEquals(View.GONE, from.getDialog().findViewById(R.id.pop_choice3).getVisibility());
        from.getDialog().findViewById(R.id.pop_choice2).performClick();
        Gallery.pick(make, Gallery.jpeg(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"));

        assertTrue(make.findViewById(R.id.pos_share_commit).isEnabled());
        assertEquals(View.GONE, make.findViewById(R.id.tv_custommarketingposter_picker).getVisibility());
        // The poster carries the signed-in user's true name.
        assertEquals(SignedIn.TRUENAME, ((TextView) make.findViewById(R.id.pos_user_name)).getText().toString());
        make.findViewById(R.id.pos_share_commit).performClick();
        shareToWeChat(make);
        // This path leaves share type "21", while the collage, long-picture and house-template
        // paths leave "22", "23" and "20".
        assertEquals("21", Params.shareType);
    }

    @Test
    public void aCollageIsMadeFromSeveralPicturesOfAHouseAndShared() throws Exception {
        // The two uploaded URLs are joined with a comma into the house's room_pic.
        String pics = ShopCust.upload(backend.server, user, png(0xFFCC3333)) + "," + ShopCust.upload(backend.server, user, png(0xFF33CC33));
        ShopCust.post(backend.server, user, "zsbapi/house/publish-house", "tab", "sell", "blockid", "20012", "title", "世纪城精装两房",
                "price", "300", "buildarea", "89", "housetype", "2|1|1", "room_pic", pics);

        HousePicListActivity choose = choosePictures(shareFirstHouse("拼图海报"), 2);
        PuzzleActivity puzzle = Started.screen(choose, PuzzleActivity.class);
        // Both chosen pictures are handed to the puzzle screen, which picks a layout with two
        // areas.
        assertEquals(2, puzzle.getIntent().getStringArrayListExtra("value1").size());
        PuzzleFragment preview = (PuzzleFragment) puzzle.getSupportFragmentManager().findFragmentById(R.id.layout_puzzle_real);
        assertEquals(2, preview.getPuzzleLayout().getAreaCount());
        // the pictures download in the background and arrive in batches some 200 ms apart: let that time pass
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The sleep gives the download threads real time to run while the looper clock
            // advances by 100 ms at a time.
            Thread.sleep(50);
        }
        puzzle.findViewById(R.id.tv_nav_right).performClick();
        SharePuzzleActivity poster = Started.screen(puzzle, SharePuzzleActivity.class);
        // The poster screen receives the path of the saved collage, which must be a non-empty
        // file.
        assertTrue(new File(poster.getIntent().getStringExtra("value1")).length() > 0);
        assertEquals("世纪城精装两房", ((TextView) poster.findViewById(R.id.iv_adapter_share_title)).getText().toString());

        poster.findViewById(R.id.tv_sharepuzzle_commit).performClick();
        shareToWeChat(poster);
        assertEquals("22", Params.shareType);
    }

    @Test
    public void aCollageOneOfWhosePicturesIsGoneIsMadeOfTheOther() throws Exception {
        // The second URL names a file that was never uploaded, so fetching it fails.
        ArrayList<String> pics = new ArrayList<>(List.of(ShopCust.upload(backend.server, user, png(0xFFFF0000)), backend.server.baseUrl() + "/files/gone.png"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class).putStringArrayListExtra("value1", pics);
        // The puzzle screen is built directly from an intent carrying the two URLs, skipping the
        // share flow.
        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the pieces the puzzle view holds (its stand-in keeps them in "pieces")
        Field pieces = PuzzleView.class.getDeclaredField("pieces");
        pieces.setAccessible(true);
        List<?> held = (List<?>) pieces.get(puzzle.findViewById(R.id.puzzle_view));
        // the pictures arrive in batches some 200 ms apart: let that time pass
        Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return held.size() == 2;
        });
    }

    @Test
    public void thePlatformsMusicIsListedForAPictureVideoOfAHouse() {
        RecyclerView list = musicList(backend.server.baseUrl() + "/files/m1.mp3").findViewById(R.id.rv_musicchoice);
        // The stored music's file name must appear as a row in the list.
        assertTrue(ViewText.find(list, "轻快钢琴") != null);
    }

    @Test
    public void aMusicWhoseFileCannotBeOpenedIsNotPlayed() {
        String path = backend.server.baseUrl() + "/files/gone.mp3";
        // Makes any media player that is given this path throw an IOException as its data source
        // is set.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("unreachable"));
        MusicChoiceActivity screen = musicList(path);
        ViewText.find(screen.findViewById(R.id.rv_musicchoice), "轻快钢琴").performClick();
        // Picking music that cannot be opened leaves the screen open instead of returning a
        // choice.
        assertFalse(screen.isFinishing());
    }

    /** The music screen of a picture video of a house, listing one piece of music at path. */
    private MusicChoiceActivity musicList(String path) {
        // Stores one music record whose file is at path, then publishes a house with four uploaded
        // pictures and opens the picture-video way for it.
        JsonObject music = new JsonObject();
        music.addProperty("key", "m1");
        music.addProperty("file_name", "轻快钢琴");
        music.addProperty("file_path", path);
        backend.server.store.put("music", music);
        StringBuilder pics = new StringBuilder();
        // The pictures are colored 0xFF000000 | i * 0x3311: black for i = 0, then 0xFF003311,
        // 0xFF006622 and 0xFF009933.
        for (int i = 0; i < 4; i++) pics.append(i == 0 ? "" : ",").append(ShopCust.upload(backend.server, user, png(0xFF000000 | i * 0x3311)));
        ShopCust.post(backend.server, user, "zsbapi/house/publish-house", "tab", "sell", "blockid", "20012", "title", "世纪城精装两房",
                "price", "300", "buildarea", "89", "housetype", "2|1|1", "room_pic", pics.toString());

        HousePicListActivity choose = choosePictures(shareFirstHouse("图片视频"), 4);
        MusicChoiceActivity screen = Started.screen(choose, MusicChoiceActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_musicchoice);
        // Waits for the music list's adapter to reach two items before handing back the screen.
        Idle.until(() -> list.getAdapter().getItemCount() == 2);
        return screen;
    }

    @Test
    public void aHousePosterIsMadeFromATemplateAndShared() throws Exception {
        String pic = ShopCust.upload(backend.server, user, png(0xFF3333CC));
        ShopCust.post(backend.server, user, "zsbapi/house/publish-house", "tab", "sell", "blockid", "20012", "title", "世纪城精装两房",
                "price", "300", "buildarea", "89", "housetype", "2|1|1", "room_pic", pic);
        PromotionHouseListActivity houses = shareFirstHouse("房源海报");

        LocalShopPromotionActivity templates = Started.screen(houses, LocalShopPromotionActivity.class);
        RecyclerView grid = templates.findViewById(R.id.rv_localshoppromotion);
        // The template grid offers eight templates.
        assertEquals(8, grid.getAdapter().getItemCount());
        // Each of the eight consecutive resource ids must resolve to a drawable with a positive
        // width.
        for (int id = 2131689502; id <= 2131689509; id++) {
            assertTrue(templates.getResources().getDrawable(id, null).getIntrinsicWidth() > 0);
        }
        Idle.until(() -> grid.getChildCount() > 1);
        // The second template, at index 1, is passed on as type 1.
        grid.getChildAt(1).performClick();

        MakePosterActivity poster = Started.screen(templates, MakePosterActivity.class);
        assertEquals(1, poster.getIntent().getIntExtra("type", -1));
        assertEquals("世纪城", ((TextView) poster.findViewById(R.id.pos_house_name)).getText().toString());
        // The price of 300 is shown with its unit suffix.
        assertEquals("300万", ((TextView) poster.findViewById(R.id.price)).getText().toString());

        // title art: the sheet lists the titles, one is picked and confirmed
        Idle.until(() -> !poster.getList().isEmpty());
        poster.findViewById(R.id.fab_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> sheets = poster.getSupportFragmentManager().getFragments();
        View sheet = sheets.get(sheets.size() - 1).getView();
        RecyclerView titles = sheet.findViewById(R.id.recycler_pos_title);
        Idle.until(() -> titles.getChildCount() > 0);
        titles.getChildAt(0).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SimpleDraweeView title = poster.findViewById(R.id.big_title);
        // The chosen title art is applied to the big title, whose tag becomes the uploaded
        // picture's URL and which gets an image controller.
        assertEquals(pic, title.getTag());
        assertTrue(title.hasController());

        poster.findViewById(R.id.make_pos_commit).performClick();
        shareToWeChat(poster);
        assertEquals("20", Params.shareType);
    }

    /** The title sheet left by its cancel closes and the poster keeps the title it had. */
    @Test
    public void theTitleSheetCancelledKeepsThePostersTitle() throws Exception {
        String pic = ShopCust.upload(backend.server, user, png(0xFF3333CC));
        ShopCust.post(backend.server, user, "zsbapi/house/publish-house", "tab", "sell", "blockid", "20012", "title", "世纪城精装两房",
                "price", "300", "buildarea", "89", "housetype", "2|1|1", "room_pic", pic);
        PromotionHouseListActivity houses = shareFirstHouse("房源海报");
        LocalShopPromotionActivity templates = Started.screen(houses, LocalShopPromotionActivity.class);
        RecyclerView grid = templates.findViewById(R.id.rv_localshoppromotion);
        Idle.until(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        MakePosterActivity poster = Started.screen(templates, MakePosterActivity.class);

        Idle.until(() -> !poster.getList().isEmpty());
        poster.findViewById(R.id.fab_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> sheets = poster.getSupportFragmentManager().getFragments();
        Fragment sheet = sheets.get(sheets.size() - 1);
        RecyclerView titles = sheet.requireView().findViewById(R.id.recycler_pos_title);
        Idle.until(() -> titles.getChildCount() > 0);
        titles.getChildAt(0).performClick();
        // The cancel is pressed after a title has been picked, so the pick must not reach the
        // poster.
        sheet.requireView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is removed from the fragment manager, and the title tag stays empty.
        assertFalse(poster.getSupportFragmentManager().getFragments().contains(sheet));
        assertEquals("", ((SimpleDraweeView) poster.findViewById(R.id.big_title)).getTag());
    }

    @Test
    public void aLongPosterIsMadeFromSeveralPicturesOfAHouseAndShared() {
        String pics = ShopCust.upload(backend.server, user, png(0xFFCC3333)) + "," + ShopCust.upload(backend.server, user, png(0xFF33CC33));
        ShopCust.post(backend.server, user, "zsbapi/house/publish-house", "tab", "sell", "blockid", "20012", "title", "世纪城精装两房",
                "price", "300", "buildarea", "89", "housetype", "2|1|1", "room_pic", pics);

        HousePicListActivity choose = choosePictures(shareFirstHouse("长图推荐"), 2);
        LongPromotionActivity poster = Started.screen(choose, LongPromotionActivity.class);
        assertEquals("分享海报", ((TextView) poster.findViewById(R.id.tv_nav_title)).getText().toString());
        // One view is laid out for each of the two chosen pictures.
        assertEquals(2, ((ViewGroup) poster.findViewById(R.id.layout_longpromotion)).getChildCount());
        assertEquals("世纪城精装两房", ((TextView) poster.findViewById(R.id.iv_adapter_share_title)).getText().toString());

        poster.findViewById(R.id.tv_longpromotion_commit).performClick();
        shareToWeChat(poster);
        assertEquals("23", Params.shareType);
    }

    @Test
    public void aMarketingPosterIsSavedAndShared() {
        JsonObject published = new JsonObject();
        published.addProperty("type_id", "1");
        published.addProperty("type_name", "节日");
        published.addProperty("poster_img", ShopCust.upload(backend.server, user, png(0xFF33CCCC)));
        published.addProperty("share_type", "24");
        backend.server.store.put("poster", published);

        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        Idle.until(() -> ((ViewGroup) shop.findViewById(R.id.layout_myshop_shopdata)).getChildCount() > 0);
        shop.findViewById(R.id.layout_myshop_marketingposter).performClick();
        MarketingPosterListActivity posters = Started.screen(shop, MarketingPosterListActivity.class);
        // The list of posters is the second child of recycler_view1's parent; its first row is the
        // poster seeded above.
        RecyclerView shown = (RecyclerView) ((ViewGroup) posters.findViewById(R.id.recycler_view1).getParent()).getChildAt(1);
        Idle.until(() -> shown.getChildCount() > 0);
        shown.getChildAt(0).performClick();

        MarketingPosterDetailActivity poster = Started.screen(posters, MarketingPosterDetailActivity.class);
        assertEquals("营销海报", ((TextView) poster.findViewById(R.id.tv_nav_title)).getText().toString());
        poster.findViewById(R.id.layout_marketingposterdetail_save).performClick();
        // Saving runs asynchronously, so the success toast is awaited before the album is queried.
        Idle.until(() -> "已保存至手机相册".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor album = poster.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // The device album now holds exactly one image, the saved poster.
            assertEquals(1, album.getCount());
        }
        poster.findViewById(R.id.layout_marketingposterdetail_wechat).performClick();
        Idle.until(() -> "您未安装微信，分享失败".equals(ShadowToast.getTextOfLatestToast()));
        // The share type comes from the stored poster's share_type, "24".
        assertEquals("24", Params.shareType);
    }
}
