/*
 * Shows a titled list of KeyValueBean items passed in by the caller and returns the one that is
 * tapped. The caller supplies the title under TITLE and a serializable list under
 * BASIC_NAME_PAIR_LIST. A tap sends back the bean as "data" and its index under POSTION with
 * RESULT_OK, then closes the screen.
 */
package com.jalrarix.rent.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.view.Topbar;

import java.util.List;

/**
 * @Description: 通用列表使用activity
 */
public class KeyValueListActivity extends Activity implements
		AdapterView.OnItemClickListener {
	public final static String TITLE = "title";
	public final static  String BASIC_NAME_PAIR_LIST = "basic_name_pair_list";
	public final static String POSTION = "postion";
	private ListView lv_list;
	private KeyValueAdapter adapter;
	private List<KeyValueBean> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initView();
	}

	private void initView() {
		Topbar topbar = (Topbar) findViewById(R.id.topbar);
		topbar.setTitle(getIntent().getStringExtra(TITLE));
		// The list is cast unchecked from the serializable extra, and this same reference is kept
		// so onItemClick can look up the tapped bean.
		list = (List<KeyValueBean>) getIntent().getSerializableExtra(
				BASIC_NAME_PAIR_LIST);
		lv_list = (ListView) findViewById(R.id.lv_list);
		adapter = new KeyValueAdapter(KeyValueListActivity.this);
		adapter.setList(list);
		lv_list.setAdapter(adapter);
		// A transparent selector removes the default press highlight, leaving the adapter's own
		// background colors.
		lv_list.setSelector(new ColorDrawable(Color.TRANSPARENT));
		lv_list.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("data", list.get(position));
		intent.putExtra(POSTION, position);
		setResult(RESULT_OK, intent);
		finish();
	}
}
