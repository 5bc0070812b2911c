/*
 * Checks that DecimalFilter(2) on a plain EditText refuses an edit that would leave more than two
 * digits after the point, while a replacement that keeps two is allowed.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The publish form's area and price fields: at most two digits after the point. */
@RunWith(RobolectricTestRunner.class)
public class DecimalFilterTest {

    private static EditText field(String text) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // The filter is set before the text, so the starting text passes through it too.
        field.setFilters(new InputFilter[]{new DecimalFilter(2)});
        field.setText(text);
        return field;
    }

    @Test
    public void pastedDigitsBeyondTheLimitAreRefused() {
        EditText area = field("89.");
        // Appending 567 would make three decimals, so the whole insertion is dropped rather than
        // cut to two.
        area.getText().append("567");
        assertEquals("89.", area.getText().toString());
    }

    @Test
    public void aSelectedDecimalCanBeRetyped() {
        EditText area = field("89.56");
        // Replacing index 4, the 6, with 7 keeps two decimals, so the edit is accepted.
        area.getText().replace(4, 5, "7");
        assertEquals("89.57", area.getText().toString());
    }
}
