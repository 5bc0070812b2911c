/*
 * Opens AutoReplyEditActivity with a reply passed as the "AutoReplyResponse" extra, changes its
 * text and taps commit against the test backend. The test waits until either a toast appears or
 * the screen starts finishing. It then requires the screen to stay open and the toast to show the
 * server's refusal text.
 */
package com.lanberen.nimlibrary.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.PayScreens;
import com.lanberen.nimlibrary.bean.AutoReplyResponse;
import com.lanberen.nimuilibrary.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Editing a quick reply. */
@RunWith(RobolectricTestRunner.class)
public class AutoReplyEditActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aRefusedEditKeepsTheScreenAndSaysWhy() {
        // The test expects the backend to know no reply with id 42, which is what makes the save
        // get refused.
        AutoReplyResponse gone = new Gson().fromJson("{\"id\":42,\"reply\":\"周末可以看房\",\"is_system\":0}", AutoReplyResponse.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AutoReplyEditActivity.class).putExtra("AutoReplyResponse", gone);
        AutoReplyEditActivity edit = Robolectric.buildActivity(AutoReplyEditActivity.class, open).setup().get();
        ((EditText) edit.findViewById(R.id.ed_autoreply_edit)).setText("工作日也可以看房");
        edit.findViewById(R.id.tv_autoreply_commit).performClick();

        // Waiting on either outcome stops a wrongful finish from hanging the wait; the assertions
        // then tell which outcome happened.
        Idle.until(() -> PayScreens.toast() != null || edit.isFinishing());
        assertFalse(edit.isFinishing());
        assertEquals("回复不存在", PayScreens.toast());
    }
}
