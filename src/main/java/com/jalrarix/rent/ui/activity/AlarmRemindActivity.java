/*
 * Lets the user turn a to-do reminder on or off and pick the time window it covers, keeping every
 * choice in Preference keys so the screen can rebuild itself when reopened. onCreate binds the top
 * bar, then initView wires the back button, the checkbox and the period row. Tapping the period
 * row opens KeyValueListActivity for a result, and onActivityResult parses the chosen "start-stop"
 * text into four integer preferences plus the raw string. Leaving by the toolbar back button or
 * the hardware back key returns RESULT_OK with a "timeview" extra describing the current setting.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.config.Constants;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueListActivity;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.Preference;

import java.io.Serializable;

public class AlarmRemindActivity extends FragmentActivity {
    private final static int TIME_REQ = 1;
    private ImageButton view_title_back;
    private CheckBox cb_push;
    private TextView ll_period;
    private Topbar topbar;
    /**
     * Window picked during this visit; null until onActivityResult has run.
     */
    private String timevalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_remind);
        topbar = findViewById(R.id.topbar);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && TIME_REQ == requestCode) {
            KeyValueBean keyValueBean = (KeyValueBean) data.getSerializableExtra("data");
            // The picked value must look like "hours:minutes-hours:minutes": "08:30-22:00" splits
            // into start {"08","30"} and stop {"22","00"}, and parseInt("08") gives 8. Text
            // without "-" or ":" throws ArrayIndexOutOfBoundsException, and non-digits throw
            // NumberFormatException.
            String dateRegion[] = keyValueBean.getValue().split("-");
            String startDate[] = dateRegion[0].split(":");
            String stopDate[] = dateRegion[1].split(":");
            Preference.putInt("push_begin_hours", Integer.parseInt(startDate[0]));
            Preference.putInt("push_begin_minues", Integer.parseInt(startDate[1]));
            Preference.putInt("push_stop_hours", Integer.parseInt(stopDate[0]));
            Preference.putInt("push_stop_minues", Integer.parseInt(stopDate[1]));

            int push_begin_hours = Integer.parseInt(startDate[0]);
            int push_begin_minues = Integer.parseInt(startDate[1]);
            int push_stop_hours = Integer.parseInt(stopDate[0]);
            int push_stop_minues = Integer.parseInt(stopDate[1]);

            // The raw string is what initView shows when the screen reopens and what the back
            // handlers send back.
            Preference.putString("push_setting_time", keyValueBean.getValue());
            cb_push.isChecked();
            timevalue = keyValueBean.getValue();
            ll_period.setText(timevalue);
        }
    }

    /**
     * Must run after onCreate has assigned topbar, since the title is set on it first. cb_push is
     * only read inside the back listener's click, by which time it is assigned further down.
     */
    protected void initView() {
        topbar.setTitle(R.string.to_do_with_alarm);
        view_title_back = (ImageButton) findViewById(R.id.view_title_back);
        view_title_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // When enabled, the stored window is put last and replaces the one picked this
                // visit. Since onActivityResult writes both, they normally agree.
                // push_setting_selected only becomes true when a stored window exists.
                if (cb_push.isChecked()) {
                    Intent intent = new Intent();
                    if (timevalue != null && timevalue != "") {
                        intent.putExtra("timeview", timevalue);
                    }
                    if (Preference.getString("push_setting_time", "") != null && Preference.getString("push_setting_time", "") != "") {
                        intent.putExtra("timeview", Preference.getString("push_setting_time", ""));
                        Preference.putBoolean("push_setting_selected", true);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // When disabled, the caller receives a fixed "not set" label instead of a time
                    // window.
                    Intent intent = new Intent();
                    Preference.putBoolean("push_setting_selected", false);
                    intent.putExtra("timeview", "未设置");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        cb_push = (CheckBox) findViewById(R.id.cb_push);
        // The saved state is restored before the listener is attached, so this restore does not
        // write the preference back.
        cb_push.setChecked(Preference.getBoolean("is_enable_to_do", false));
        cb_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Preference.putBoolean("is_enable_to_do", isChecked);
            }
        });
        ll_period = (TextView) findViewById(R.id.ll_period);
        findViewById(R.id.ll_alarm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(AlarmRemindActivity.this, KeyValueListActivity.class);
                // Constants.getPeroids() is sent as a Serializable extra; the list it returns must
                // actually be serializable or putExtra fails at runtime.
                intent.putExtra("basic_name_pair_list", (Serializable) Constants.getPeroids());
                intent.putExtra("title", "时间选择");
                startActivityForResult(intent, TIME_REQ);

            }
        });
        // Shows the last saved window, or an empty label if none was ever picked.
        ll_period.setText(Preference.getString("push_setting_time", ""));
    }

    /**
     * Hardware back repeats the toolbar back logic so both exits deliver the same result; every
     * other key falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (cb_push.isChecked()) {
            Intent intent = new Intent();
            if (timevalue != null && timevalue != "") {
                intent.putExtra("timeview", timevalue);
            }
            if (Preference.getString("push_setting_time", "") != null && Preference.getString("push_setting_time", "") != "") {
                intent.putExtra("timeview", Preference.getString("push_setting_time", ""));
                Preference.putBoolean("push_setting_selected", true);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            Preference.putBoolean("push_setting_selected", false);
            intent.putExtra("timeview", "未设置");
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }
}
