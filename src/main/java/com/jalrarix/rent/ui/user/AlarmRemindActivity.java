/*
 * Lets the user switch reminder alarms on or off and pick a daily time window for them, keeping
 * both in Preference. The period is picked through KeyValueListActivity and returned in
 * onActivityResult, which splits the range into hour and minute keys. The checkbox drives
 * RentApp's reply alarm directly. Leaving by the title back button or by the back key returns an
 * Intent whose timeview extra carries the period, or a fixed placeholder when alarms are off.
 */
package com.jalrarix.rent.ui.user;

import android.app.Activity;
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
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueListActivity;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.Constants;
import com.jalrarix.rent.util.Preference;

import java.io.Serializable;

public class AlarmRemindActivity extends FragmentActivity {
	private ImageButton view_title_back;
	private Topbar topbar;
	private CheckBox cb_push;
	private TextView  ll_period;
	/**
	 * Period picked during this visit. It is null until onActivityResult sets it.
	 */
	private String timevalue;
	/**
	 * Request code for the period picker launched from the ll_alarm row.
	 */
	private static final int TIME_REQ = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_remind);
		topbar = (Topbar) findViewById(R.id.topbar);
		initView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			if (TIME_REQ == requestCode) {
				KeyValueBean bean = (KeyValueBean) data.getSerializableExtra("data");
				String startTime = bean.getValue();
				// For a value of 08:30-22:00 the splits give begin 8 and 30 and stop 22 and 0,
				// which are stored as four ints. A value without a dash or colon throws
				// ArrayIndexOutOfBoundsException, and a non-numeric part throws
				// NumberFormatException.
				String[] strings=startTime.split("-");
				String[] beginNumbers=strings[0].split(":");
				String [] endNumbers=strings[1].split(":");
				// 存储时间段
				Preference.putInt("push_begin_hours",Integer.parseInt(beginNumbers[0]));
				Preference.putInt("push_begin_minues", Integer.parseInt(beginNumbers[1]));
				Preference.putInt("push_stop_hours",Integer.parseInt(endNumbers[0]));
				Preference.putInt("push_stop_minues", Integer.parseInt(endNumbers[1]));
				int beginh=Integer.parseInt(beginNumbers[0]);
				int beginm=Integer.parseInt(beginNumbers[1]);
				int endh=Integer.parseInt(endNumbers[0]);
				int endm=Integer.parseInt(endNumbers[1]);
				Preference.putString("push_setting_time", bean.getValue());
				// The alarm is re-enabled after the new window is stored only when reminders are
				// on. With the box unchecked, the window is only saved.
				if(cb_push.isChecked()){
					RentApp.getInstance().enableReplyAlarm();
				}
				timevalue = bean.getValue();
				ll_period.setText(timevalue);
			}
		}
	}
	
	protected void initView(){
		topbar.setTitle(R.string.to_do_with_alarm);
		view_title_back = (ImageButton)findViewById(R.id.view_title_back);
		view_title_back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// When reminders are on, the stored period replaces timevalue in the extra
				// whenever one is stored, and only then is push_setting_selected set to true. When
				// reminders are off, the flag is cleared and the placeholder text is returned
				// instead. onKeyDown repeats this same logic.
				if(cb_push.isChecked()){
				Intent requestsetting= new Intent();
					if (timevalue != null && timevalue != ""){
				        requestsetting.putExtra("timeview", timevalue);
				    }
				    if (Preference.getString("push_setting_time", "") != null && Preference.getString("push_setting_time", "") !=""){
				    	 requestsetting.putExtra("timeview", Preference.getString("push_setting_time", ""));
				    	 Preference.putBoolean("push_setting_selected",true);
				    }
				    setResult(Activity.RESULT_OK,requestsetting);
					finish();
				}else{
					Intent requestsetting= new Intent();
					Preference.putBoolean("push_setting_selected",false);
				     requestsetting.putExtra("timeview", "未设置");
				     setResult(Activity.RESULT_OK,requestsetting);
					finish();
				}
			}
		});
		cb_push = (CheckBox) findViewById(R.id.cb_push);
		// The saved state is applied before the listener is attached, so restoring it calls
		// neither enableReplyAlarm nor disableReplyAlarm.
		cb_push.setChecked(Preference.getBoolean("is_enable_to_do", false));
		cb_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {	
					// Each toggle is saved right away, whatever way the screen is left later.
					Preference.putBoolean("is_enable_to_do", isChecked);
					if (isChecked) {
						RentApp.getInstance().enableReplyAlarm();
					} else {
						RentApp.getInstance().disableReplyAlarm();
					}
			}
			
		});
		ll_period = (TextView) findViewById(R.id.ll_period);
		findViewById(R.id.ll_alarm).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AlarmRemindActivity.this,
						KeyValueListActivity.class);
				// The selectable periods come from Constants.getPeroids and are cast to
				// Serializable so they can travel as an Intent extra.
				intent.putExtra("basic_name_pair_list",
						(Serializable) Constants.getPeroids());
				intent.putExtra("title", "时间选择");
				startActivityForResult(intent, TIME_REQ);
			}
		});
		// Shows the last saved period, or empty text if none has been chosen.
		ll_period.setText(Preference.getString("push_setting_time", ""));
		
	}
	
	// 如果是返回键，则稍后点击的操作与点击完成按钮一样。
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted. Every other key goes to the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (cb_push.isChecked()) {
			Intent requestsetting = new Intent();
			if (timevalue != null && timevalue != "") {
				requestsetting.putExtra("timeview", timevalue);
			}
			if (Preference.getString("push_setting_time", "") != null && Preference.getString("push_setting_time", "") != "") {
				requestsetting.putExtra("timeview", Preference.getString("push_setting_time", ""));
				Preference.putBoolean("push_setting_selected", true);
			}
			setResult(Activity.RESULT_OK, requestsetting);
			finish();
		} else {
			Intent requestsetting = new Intent();
			Preference.putBoolean("push_setting_selected", false);
			requestsetting.putExtra("timeview", "未设置");
			setResult(Activity.RESULT_OK, requestsetting);
			finish();
		}
		return false;		
	}


	
}
