/*
 * Builds a SpanTextView directly, gives it the text "from 12 to 34", a digit pattern and one
 * MyClickSpan, and checks that each match gets its own span. Clicking the first span must hand
 * back only the text it covers.
 */
package com.jalrarix.rent.ui.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;

/** The text is shown with every keyword styled and clickable, and a click reports the keyword clicked. */
@RunWith(RobolectricTestRunner.class)
public class SpanTextViewTest {

    @Test
    public void theTextIsShownWithEachOfTwoKeywordsSpannedAndTheFirstReportsItself() {
        SpanTextView view = new SpanTextView(RuntimeEnvironment.getApplication(), null);
        List<String> clicked = new ArrayList<>();
        SpannableString text = new SpannableString("from 12 to 34");
        // One MyClickSpan is passed as a template; only clickTextView records anything, so any
        // other callback leaves the list unchanged.
        view.setKeyworkClickable(text, Pattern.compile("\\d+"), new MyClickSpan(new OnTextViewClickListener() {
            @Override
            public void clickTextView(String s) {
                clicked.add(s);
            }

            @Override
            public void clickOtherTextView(String s) {
            }

            @Override
            public void setStyle(TextPaint ds) {
            }
        }));
        Spanned shown = (Spanned) view.getText();
        // \d+ matches "12" and "34", so the single span passed in must yield two spans on the
        // shown text.
        assertEquals(2, shown.getSpans(0, shown.length(), MyClickSpan.class).length);
        // "from " is five characters, so indices 5 to 7 cover "12" and the span found there
        // belongs to the first keyword.
        shown.getSpans(5, 7, MyClickSpan.class)[0].onClick(view);
        assertEquals(Collections.singletonList("12"), clicked);
    }
}
