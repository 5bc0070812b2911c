/*
 * Shows the saved grab history as a list. Once the views exist, a background task reads the
 * records from the local grab database and loads them into the adapter, or shows the no-data view
 * when there are none. The title bar's left button closes the screen. The task's completion
 * callback writes to the adapter and the no-data view, so initView must set up both before
 * initData starts the task.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.GrabHistoryInfo;
import com.jalrarix.rent.ui.adapter.GrabHistoryAdapter;
import com.jalrarix.rent.ui.util.GrabDBService;
import com.jalrarix.rent.ui.util.TitleUitl;

import java.util.List;

public class GrabHistoryActivity extends BaseCommonActivity {

	private GrabHistoryAdapter adapter;
	private ListView listView;

	private View nodataView;
	private View titleLayout;

	private TitleUitl titleUtil;
	@Override
	protected void preparedCreate(Bundle savedInstanceState) {
		setContentView(R.layout.grab_history);
	}

	@Override
	protected void initView() {
		titleLayout = findViewById(R.id.title_layout);
		titleUtil = new TitleUitl();
		titleUtil.setUpTitle(titleLayout, R.drawable.bt_back, R.string.text_grab_history, -1);
		titleUtil.getLeftBt().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		listView = (ListView) findViewById(R.id.list);
		adapter = new GrabHistoryAdapter(this);
		
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(itemClickListener);
		nodataView = findViewById(R.id.nodata);
	}

	@Override
	protected void initData() {
		new GetHistoryTask(this).execute();
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, 
				int position, long id) {
			// Looks up the tapped record in the adapter by its list position.
			GrabHistoryInfo info = (GrabHistoryInfo) adapter.getItem(position);
		}
		
	};
	/**
	 * Inner (non-static) so that its completion callback can reach the activity's adapter and
	 * no-data view. The string id passed to the parent is the loading text.
	 */
	class GetHistoryTask extends CommonAsyncTask<List<GrabHistoryInfo>>{


		public GetHistoryTask(Context context) {
			super(context, R.string.text_loading);
		}

		@Override
		public List<GrabHistoryInfo> onDoInBackgroup()
				throws NetworkUnavailableException, HtppApiException,
				HttpParseException {
			
			// Runs off the UI thread. The context here is the one handed to the parent
			// constructor, and it is used to get the database service instance.
			return GrabDBService.getInstance(context).getHistoryList();
		}

		@Override
		public void onAfterDoInBackgroup(List<GrabHistoryInfo> result) {
			// A null or empty result only shows the no-data view and leaves any rows already in
			// the adapter as they are.
			if (null == result || result.isEmpty()) {
				nodataView.setVisibility(View.VISIBLE);
			} else {
				// Clearing first makes a reload replace the old rows instead of appending to them.
				adapter.clear();
				adapter.addAll(result);
				adapter.notifyDataSetChanged();
				nodataView.setVisibility(View.GONE);
			}
		}
		
		
	}
}
