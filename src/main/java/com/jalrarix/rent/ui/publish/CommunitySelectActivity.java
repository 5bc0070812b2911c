/*
 * Lets the user pick a community. When the search box is empty it shows the current user's saved
 * history for the type passed in the intent. As the text changes it shows keyword results fetched
 * by GetBlockWithKeyword instead. onCreate runs initView before initData, because initData writes
 * into footerTextView and listView, which initView creates. The footer's current text also decides
 * what a click on it does: the clear-history text deletes the stored history, and the no-community
 * text opens CommunityAddActivity. Picking a row saves it to history if it is new, then returns it
 * as the "data" extra with RESULT_OK.
 */
package com.jalrarix.rent.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.api.HttpApi;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.sqlite.RentDBService;
import com.jalrarix.rent.ui.view.Topbar;

import java.util.ArrayList;
import java.util.List;

public class CommunitySelectActivity extends FragmentActivity {
	/**
	 * Key of the intent extra read into type; type scopes the history query, the history insert
	 * and the history delete alike.
	 */
	public static final String Intent_Extra_String_APP = "com.jalrarix.rent.ui.publish.CommunitySelectActivity.Intent_Extra_String_app";
	private EditText etSearch;
	private ListView listView;
	private View footerView;
	private TextView footerTextView;
	/**
	 * Footer text for the empty-search state, restored whenever the box is cleared; after a
	 * history clear it becomes the no-history text.
	 */
	private String footerViewDesc;
	private CommunityListAdapter adapter;
	private List<Community> historyCommunity;
	/**
	 * Latest search task, kept so the next text change or a cleared box can cancel it.
	 */
	private GetBlockWithKeyword task;
	private String type;
	private Topbar topbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_community);
		topbar = (Topbar) findViewById(R.id.topbar);
		initView();
		initData();
	}

	protected void initView() {
		// type must be read here, before initData uses it for the history query.
		type = getIntent().getStringExtra(Intent_Extra_String_APP);
		etSearch = (EditText) findViewById(R.id.etSearch);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// IME_NULL covers a hardware Enter key; returning false below lets the editor's
				// default handling continue, so these actions only hide the keyboard.
				if (actionId == EditorInfo.IME_NULL
						|| actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_NEXT
						|| actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
				}
				return false;
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Only the emptiness check uses the trimmed text; the search gets the raw text.
				// For example, "  " counts as empty and restores history, while " a" is searched
				// as " a".
				if (!TextUtils.isEmpty(s.toString().trim())) {
					// When offline, only a toast is shown and the list keeps whatever it last
					// showed.
					if (!DeviceUtil.isNetConnect(CommunitySelectActivity.this)) {
						ActivityUtil.showToast(CommunitySelectActivity.this,
								R.string.net_error);
					} else {
						if (task != null) {
							task.cancel(true);
						}
						task = new GetBlockWithKeyword(
								CommunitySelectActivity.this, s.toString());
						task.execute();
					}
				} else {
					// Clearing the box cancels any running search and puts back the history list
					// and its footer.
					if (task != null) {
						task.cancel(true);
					}
					footerTextView.setText(footerViewDesc);
					footerView.setVisibility(View.VISIBLE);
					adapter.setList(historyCommunity);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// The footer is inflated and added here, before initData calls setAdapter, an order older
		// Android versions require for addFooterView.
		footerView = LayoutInflater.from(this).inflate(
				R.layout.view_community_footer, null);
		footerTextView = (TextView) footerView
				.findViewById(R.id.tv_content);
		listView = (ListView) findViewById(R.id.listView);
		listView.setFooterDividersEnabled(false);
		listView.addFooterView(footerView);

		footerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The footer's text is matched against resource strings; any other text, such as
				// the no-history one, makes the click do nothing.
				if (footerTextView.getText().equals(
						getString(R.string.clear_community_history))) {
					RentDBService.getInstance(CommunitySelectActivity.this)
							.deleteCommunity(
									RentApp.getInstance().getCurrentUser().getUid(),
									type);
					// This clears the same list object the adapter was given, so historyCommunity
					// and the adapter stay in step.
					historyCommunity.clear();
					adapter.setList(historyCommunity);
					footerViewDesc = getString(R.string.no_community_history);
					footerTextView.setText(footerViewDesc);
				} else if (footerTextView.getText().equals(
						getString(R.string.no_community))) {
					CommunitySelectActivity.this.startActivity(new Intent(
							CommunitySelectActivity.this,
							CommunityAddActivity.class));
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Community community = (Community) adapter.getItem(position);
				// contains relies on Community.equals, so an already saved community is not
				// inserted a second time.
				if (!historyCommunity.contains(community)) {
					RentDBService.getInstance(CommunitySelectActivity.this).addCommunity(
							community,
							RentApp.getInstance().getCurrentUser().getUid(), type);
				}
				Intent intent =new Intent();
				// putExtra only compiles here if Community is Serializable or Parcelable; the
				// caller reads it back under "data".
				intent.putExtra("data", community);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		// Any touch on the list hides the keyboard; returning false leaves scrolling and item
		// clicks to the list.
		listView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				return false;
			}
		});
	}

	protected void initData() {
		adapter = new CommunityListAdapter(this);
		// History is loaded per current user uid and the type from the intent.
		historyCommunity = RentDBService.getInstance(this).getCommunityList(
				RentApp.getInstance().getCurrentUser().getUid(), type);
		// Footer offers clearing only when there is history to clear; otherwise it shows the
		// no-history text.
		if (historyCommunity.size() > 0) {
			footerViewDesc = getString(R.string.clear_community_history);
		} else {
			footerViewDesc = getString(R.string.no_community_history);
		}
		footerTextView.setText(footerViewDesc);
		adapter.setList(historyCommunity);
		listView.setAdapter(adapter);
	}

	/**
	 * Background keyword search; its result replaces the adapter's list and decides whether the
	 * no-community footer shows.
	 */
	public class GetBlockWithKeyword extends
			CommonAsyncTask<List<Community>> {

		private String keyword;
		/**
		 * Set only by a caught exception in onDoInBackgroup and read in onAfterDoInBackgroup to
		 * choose the error path.
		 */
		private boolean failed;

		public GetBlockWithKeyword(Context context, String keyword) {
			super(context);
			this.keyword = keyword;
		}

		@Override
		public void onAfterDoInBackgroup(List<Community> result) {
			// A failed search shows an error message instead of the "no community" footer.
			if (failed) {
				ActivityUtil.showToast(CommunitySelectActivity.this,
						R.string.net_error);
				adapter.setList(new ArrayList<Community>());
				adapter.notifyDataSetChanged();
				footerView.setVisibility(View.GONE);
				return;
			}
			// A null result is treated as an empty result, so the "no community" footer shows.
			if (result == null) {
				result = new ArrayList<Community>();
			}
			adapter.setList(result);
			adapter.notifyDataSetChanged();
			if (result.size() <= 0) {
				footerTextView.setText(R.string.no_community);
				footerView.setVisibility(View.VISIBLE);
			} else {
				footerView.setVisibility(View.GONE);
			}
		}

		@Override
		public List<Community> onDoInBackgroup()
				throws NetworkUnavailableException, HtppApiException,
				HttpParseException {
			// API, network and parse errors are logged here and mark the task as failed.
			try {
				return ((HttpApi) RentApp.getInstance().getApi())
						.getBlockListBykeyword(keyword);
			} catch (HtppApiException e) {
				failed = true;
				CorePreferences.ERROR(e);
			} catch (NetworkUnavailableException e) {
				failed = true;
				e.printStackTrace();
			} catch (HttpParseException e) {
				failed = true;
				e.printStackTrace();
			}
			// Reached only after one of the caught exceptions, with failed already set.
			return null;
		}

	}
}
