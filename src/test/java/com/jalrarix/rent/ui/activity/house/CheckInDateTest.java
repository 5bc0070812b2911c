/*
 * One Robolectric test of the check-in date on the rent form. A rent house is published through
 * HouseAgent, and the form is opened in edit mode with a HouseModel carrying only its id. The test
 * waits for the title to load and lets delayed work run. It then sets a day in the platform
 * DatePicker dialog and confirms it. Both the form's text and the stored house's "checkin_time"
 * must show that day.
 */
package com.jalrarix.rent.ui.activity.house;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.HouseModel;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.HouseAgent;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rent form's check-in date picker (ando TimePickerBuilder): the day picked is what the form shows and saves. */
@RunWith(RobolectricTestRunner.class)
public class CheckInDateTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void thePickedDayIsShownAndSaved() {
        SignedIn.nj(backend);
        HouseModel house = new HouseModel();
        // Only the id is set on the model, and the form loads the house's other fields itself.
        house.setId(HouseAgent.published("rent", "苏宁睿城 精装两居", "4500"));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ReleaseRentActivity.class).putExtra("house_model_key", house);
        ReleaseRentActivity form = Robolectric.buildActivity(ReleaseRentActivity.class, edit).setup().get();
        // A non-empty title shows that the house has been loaded into the form.
        Idle.until(() -> ((TextView) form.findViewById(R.id.et_house_title)).getText().length() > 0);
        // The main looper clock is advanced 600 ms so that work the form posts with a delay runs
        // before the date field is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        form.findViewById(R.id.et_rent_check_in_time).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(2098, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2098-05-20", ((TextView) form.findViewById(R.id.et_rent_check_in_time)).getText().toString());

        // The right navigation button saves the form, and the screen finishing marks the save as
        // done.
        form.findViewById(R.id.tv_nav_right).performClick();
        Idle.until(form::isFinishing);
        // The stored house is found by the id kept on the model, and its "checkin_time" must match
        // the text shown.
        assertEquals("2098-05-20", backend.server.store.find("house", h -> h.get("id").getAsString().equals(house.getId())).get("checkin_time").getAsString());
    }
}
