package com.jalrarix.rent.testing;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.house.HouseSearchActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Drives the house screens as a user does: the sheets and dialogs the fields open, lists, the picture picker. */
public final class HouseForm {
    private HouseForm() {
    }

    /** The next activity started for the given screen (others started before it, e.g. the picture picker, are skipped). */
    public static Intent next(Class<?> screen) {
        List<Intent> others = new ArrayList<>();
        Intent[] found = new Intent[1];
        try {
            // a screen may start it only once the server has answered
            Idle.until(() -> {
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; others.add(i))
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return (found[0] = i) != null;
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(screen.getSimpleName() + " not started, only " + others);
        }
        return found[0];
    }

    /** The view of the sheet or dialog (a dialog fragment) shown last that holds the given view, once it is shown. */
    public static View sheet(FragmentActivity a, int holding) {
        View[] shown = new View[1];
        Idle.until(() -> {
            List<Fragment> fs = a.getSupportFragmentManager().getFragments();
            for (int i = fs.size() - 1; i >= 0 && shown[0] == null; i--)
                if (fs.get(i) instanceof DialogFragment && fs.get(i).isAdded() && !fs.get(i).isRemoving() && fs.get(i).getView() != null
                        && fs.get(i).getView().findViewById(holding) != null) shown[0] = fs.get(i).getView();
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The row view of a list at a position, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * In the estate search the form has just started for a result: types the keyword, picks the
     * first estate found and hands the choice back to the form.
     */
    public static void estate(FragmentActivity form, String keyword) {
        HouseSearchActivity search = Started.screen(form, HouseSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView found = search.findViewById(R.id.rv_search);
        Idle.until(() -> found.getAdapter().getItemCount() > 0);
        row(found, 0).performClick();
        Started.answer(form, search);
    }

    /** The house type sheet: the cells of rooms, halls and bathrooms (1-3 rooms, 0-2 halls/bathrooms). */
    public static void houseType(FragmentActivity a, int rooms, int halls, int baths) {
        a.findViewById(R.id.et_house_style).performClick();
        View s = sheet(a, R.id.tv_housepublish_housetype_close);
        ((ViewGroup) s.findViewById(R.id.layout_housepublish_housetype1)).getChildAt(rooms).performClick();
        ((ViewGroup) s.findViewById(R.id.layout_housepublish_housetype2)).getChildAt(halls).performClick();
        ((ViewGroup) s.findViewById(R.id.layout_housepublish_housetype3)).getChildAt(baths).performClick();
        s.findViewById(R.id.tv_housepublish_housetype_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the field, then the index-th option of the choice sheet it opens, then the sheet's close. */
    public static void choose(FragmentActivity a, int field, int index) {
        a.findViewById(field).performClick();
        View s = sheet(a, R.id.tv_housepublish_propertytype_close);
        ((ViewGroup) s.findViewById(R.id.layout_housepublish_propertytype)).getChildAt(index).performClick();
        s.findViewById(R.id.tv_housepublish_propertytype_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the field, then the option of the choice sheet it opens that shows label, then the sheet's close. */
    public static void choose(FragmentActivity a, int field, String label) {
        a.findViewById(field).performClick();
        View s = sheet(a, R.id.tv_housepublish_propertytype_close);
        ViewText.tap(s.findViewById(R.id.layout_housepublish_propertytype), label);
        s.findViewById(R.id.tv_housepublish_propertytype_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the field (none for -1: the sheet is shown already), types into the sheet's edit
     * fields (ids and texts in turn), clicks the sheet's close.
     */
    public static void type(FragmentActivity a, int field, int close, Object... idText) {
        if (field != -1) a.findViewById(field).performClick();
        View s = sheet(a, close);
        for (int i = 0; i < idText.length; i += 2) ((TextView) s.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        s.findViewById(close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds one picture to a grid: clicks its add button (or, once it holds pictures, the grid's add
     * cell), picks "from the album" in the sheet, picks a new JPEG in the gallery and waits until
     * the grid shows it uploaded. (The form names its copies by the clock's millisecond, which
     * Robolectric only moves between looper runs, so pictures are picked one at a time.)
     */
    public static void picture(FragmentActivity a, int button, int grid) throws IOException {
        ViewGroup cells = a.findViewById(grid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before, already followed
        }
        (a.findViewById(button).getVisibility() == View.VISIBLE ? a.findViewById(button) : cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.iv_releasehousepic)).performClick();
        sheet(a, R.id.pop_choice2).findViewById(R.id.pop_choice2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File dir = Files.createTempDirectory("pics").toFile();
        Gallery.pick(a, Gallery.jpeg(dir, "house.jpg"));
        Idle.until(() -> {
            for (int i = 0; i < cells.getChildCount(); i++)
                if (cells.getChildAt(i).getTag() instanceof String && !"".equals(cells.getChildAt(i).getTag()) && cells.getChildAt(i).findViewById(R.id.view_mask).getVisibility() != View.GONE) return false;
            return true;
        });
    }
}
