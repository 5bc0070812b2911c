/*
 * Lets the user pick a community for a listing and returns it to the caller as a RESULT_OK intent
 * with the choice under "data". On open, the current user's saved picks for the app type given in
 * the intent extra are loaded from RentDBService and shown, with a footer that offers to clear
 * them. Each non-empty edit of the search box starts a GetBlockWithKeyword task that queries
 * HttpApi in the background and then swaps the list and footer state. Emptying the box cancels
 * that task and brings back the history. A picked community not already in history is saved before
 * the screen closes.
 */
package com.jalrarix.rent.ui.activity.publish;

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
import android.widget.LinearLayout;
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
import com.jalrarix.rent.data.db.RentDBService;
import com.jalrarix.rent.data.db.pojo.CustomersPojo;
import com.jalrarix.rent.net.api.HttpApi;
import com.jalrarix.rent.net.model.CommunityModel;
import com.jalrarix.rent.ui.activity.CommunityAddActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.view.CallPhoneConfirmDialog;
import com.jalrarix.rent.ui.view.Topbar;

import java.util.ArrayList;
import java.util.List;

public class CommunitySelectActivity extends FragmentActivity {


	private EditText etSearch;
    private ListView listView;

    /**
     * Holds the most recent search; a new edit cancels it before replacing it, so only the latest
     * keyword's task is kept here.
     */
    private GetBlockWithKeyword task;
    /**
     * Saved picks for the current user and type, loaded once in initData; the text watcher, footer
     * click and item click all read it, and clearing the history empties it in place.
     */
    private List<CommunityModel> historyCommunity;
    private CommunityListAdapter adapter;
    
    private LinearLayout llServiceTips;
    private View footerView;//无小区时进行添加或者添加历史记录时加入的view
    private TextView footerTextView;

    private TextView mTvService;
    public static final String Intent_Extra_String_APP = "com.jalrarix.rent.ui.activity.publish.CommunitySelectActivity.Intent_Extra_String_app";

    private String type;//用于区分搜索历史是哪个APP的
    private Topbar topbar;
    
    private String mCityName;
    /**
     * Number handed to the call confirmation dialog when the service tip in the footer is tapped.
     */
    private String mPhone = "010-55550100-1000";
    
    /**
     * Footer label for the history state, either the clear-history or the no-history string; it is
     * shown again whenever the search box is emptied.
     */
    private String footerViewDesc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_community);
        topbar = (Topbar) findViewById(R.id.topbar);
        mCityName = RentApp.getInstance().getCityName();
        // initView must run first: it reads type and creates the footer views that initData fills
        // in, and it adds the footer before initData sets the adapter.
        initView();
        initData();
    }

    protected void initView() {
        // Stays null when the launching intent has no such extra; the value is passed as is to
        // every history query, insert and delete.
        type = getIntent().getStringExtra(Intent_Extra_String_APP);
        etSearch = (EditText) findViewById(R.id.etSearch);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                // Any of these keyboard actions hides the soft keyboard; returning false leaves
                // the default editor handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE||
                        actionId == EditorInfo.IME_ACTION_GO||
                        actionId == EditorInfo.IME_ACTION_NEXT
                        ||actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    etSearch.getWindowToken(), 0);
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

                // Whitespace-only input counts as empty, so it restores the history rather than
                // searching.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (!DeviceUtil.isNetConnect(CommunitySelectActivity.this)) {
                        ActivityUtil.showToast(CommunitySelectActivity.this,
                                R.string.net_error);
                    } else {
                        // The earlier search is cancelled before a new one starts for the full
                        // current text.
                        if (task != null) {
                            task.cancel(true);
                        }
                        task = new GetBlockWithKeyword(
                                CommunitySelectActivity.this, s.toString());
                        task.execute();
                    }
                } else {
                    // With the box cleared, any pending search is cancelled, the footer goes back
                    // to the history label, and the footer, which a search with matches hides, is
                    // shown again.
                    if (task != null) {
                        task.cancel(true);
                    }
                    // Both branches show the history label; only the branch for this city also
                    // hides the phone tip that a no-match search may have shown.
                    if(mCityName.equals("南京")){
                        footerTextView.setVisibility(View.VISIBLE);
                        footerTextView.setText(footerViewDesc);
                        llServiceTips.setVisibility(View.GONE);//不显示拨打电话提示
                    }else{                      
                        footerTextView.setVisibility(View.VISIBLE);
                        footerTextView.setText(footerViewDesc);
                    }      
                    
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

        // Inflated with no parent because ListView.addFooterView attaches it below the list; its
        // text view doubles as the mode flag read by the footer click handler.
        footerView = LayoutInflater.from(this).inflate(
                R.layout.view_community_footer, null);
        footerTextView = (TextView) footerView.findViewById(R.id.tv_content);
        llServiceTips = (LinearLayout) footerView.findViewById(R.id.ll_phone_tips);
        mTvService=(TextView) footerView.findViewById(R.id.tv_365);
        mTvService.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              CustomersPojo customersPojo = new CustomersPojo();
                                              customersPojo.setTelno(
                                              		mPhone);
                                              customersPojo.setIntention(0);
                                              new CallPhoneConfirmDialog(CommunitySelectActivity.this,null,customersPojo).show();
                                          }
                                      }
                                     
        );
        
        
        listView = (ListView) findViewById(R.id.listView);
        listView.setFooterDividersEnabled(false);
        // The footer is added here, before initData calls setAdapter, which older ListView
        // versions require for footers.
        listView.addFooterView(footerView);
        
        footerView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The action depends on the exact footer text: the clear-history label wipes the
                // saved picks, the no-match label opens CommunityAddActivity, and any other text
                // does nothing.
                if (footerTextView.getText().equals(getString(R.string.clear_community_history))){
                    // Deletes this user's stored picks for the current type, then empties the
                    // shared list and switches the footer to the no-history label, so a second tap
                    // does nothing.
                    RentDBService.getInstance(CommunitySelectActivity.this)
                    .deleteCommunity(RentApp.getInstance().getCurrentUser().getUid(),type);
                    CommunitySelectActivity.this.historyCommunity.clear();
                    adapter.setList(historyCommunity);
                    
                    footerViewDesc = getString(R.string.no_community_history);
                    footerTextView.setVisibility(View.VISIBLE);
                    footerTextView.setText(footerViewDesc);
                    llServiceTips.setVisibility(View.GONE);
                }else if (footerTextView.getText().equals(getString(R.string.no_community))){
                    startActivity(new Intent(CommunitySelectActivity.this,
                            CommunityAddActivity.class));
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                CommunityModel community = (CommunityModel) adapter.getItem(position);
                // Relies on CommunityModel equality to avoid storing a pick that is already in
                // history; a new pick is written before the result is returned.
                if(!historyCommunity.contains(community))
                	RentDBService
                    .getInstance(CommunitySelectActivity.this)
                    .addCommunity(community,
                            RentApp.getInstance().getCurrentUser().getUid(),type);
                Intent intent = new Intent();
                // The caller receives the chosen model under the "data" extra with RESULT_OK, and
                // the screen closes.
                intent.putExtra("data", community);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the keyboard; returning false lets the list still
                // scroll and handle item clicks.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
    }

    protected void initData() {
        adapter = new CommunityListAdapter(this);
        historyCommunity = RentDBService.getInstance(this).getCommunityList(
                RentApp.getInstance().getCurrentUser().getUid(),type);
        
        // A non-empty history offers the clear action in the footer; an empty one shows the
        // no-history text, which the footer click ignores.
        if(historyCommunity.size()>0){
            footerViewDesc = getString(R.string.clear_community_history);
        }else{
            footerViewDesc = getString(R.string.no_community_history);
        }
        
        footerTextView.setVisibility(View.VISIBLE); //有历史纪录时，添加到“清空”字样的footer
        footerTextView.setText(footerViewDesc);
        
        llServiceTips.setVisibility(View.GONE);//不显示拨打电话提示
     
        adapter.setList(historyCommunity);
        listView.setAdapter(adapter);
       
    }

    private void setNoCommunityView(){
    }
    
    /**
     * Fetches communities matching one keyword off the main thread and then updates the list and
     * footer in onAfterDoInBackgroup.
     */
    public class GetBlockWithKeyword extends
            CommonAsyncTask<List<CommunityModel>> {
        private String keyword;
        /**
         * Set in onDoInBackgroup when the request throws, and read once the request is done.
         */
        private boolean failed;

        public GetBlockWithKeyword(Context context, String keyword) {
            super(context);
            this.keyword = keyword;
        }

        @Override
        public void onAfterDoInBackgroup(List<CommunityModel> result) {
            List<CommunityModel> array = result;
            // Every request error is caught in onDoInBackgroup and marks the task as failed. A
            // failure shows an error message instead of the no-match footer.
            if (failed) {
                ActivityUtil.showToast(CommunitySelectActivity.this,
                        R.string.net_error);
                // Empties the list and hides the whole footer, so neither stale results nor the
                // history controls stay visible.
                adapter.setList(new ArrayList<CommunityModel>());
                adapter.notifyDataSetChanged();
                footerView.setVisibility(View.GONE);
                return;
            }
            // A null result without a failure is treated as zero matches.
            if (array == null) {
                array = new ArrayList<CommunityModel>();
            }
            adapter.setList(array);
            adapter.notifyDataSetChanged();
            
            // Matches hide the footer; with none, the one city checked here shows the call tip and
            // every other city shows the no-match text, which makes the footer open the add
            // screen.
            if(array.size()>0){
                footerView.setVisibility(View.GONE);
            }else{
                if(mCityName.equals("南京")){//只有南京显示拨打电话提示
                    footerTextView.setVisibility(View.GONE);
                    llServiceTips.setVisibility(View.VISIBLE);
                }else{
                    footerTextView.setVisibility(View.VISIBLE);
                    footerTextView.setText(R.string.no_community);
                    llServiceTips.setVisibility(View.GONE);
                }
                footerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public List<CommunityModel> onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException  {
            HttpApi http = (HttpApi) RentApp.getInstance().getApi();
            List<CommunityModel> items = null;
            try {
                items = http.getBlockListBykeyword(keyword);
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
            // Returns null after any caught error; the failed flag, not the null, is what signals
            // the failure.
            return items;
        }

    }
}
