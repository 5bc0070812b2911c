/*
 * Shows one house's bid state and lets the user submit an amount of their balance as a bid on it,
 * either directly ("1" bid type) or through one of its hot-search words ("2"). getData runs
 * GetHadedHouseCompetitiveInfoTask, and MyCallback stores the result in mCompetitive before
 * refreshView draws the word grid, countdown, records, balance line and button states from it.
 * Edits to the amount field preview the new balance through dynamicRefreshEditPrompt. The submit
 * button goes through competitive() to HadedHouseCompetitiveTask, whose callback shows an outcome
 * dialog that may open recharge or reload. mCompetitive stays null until the first load succeeds,
 * and most listeners do nothing until then.
 */
package com.jalrarix.rent;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.adapter.EfficientAdapter;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.fragment.RentDialogFragment;
import com.jalrarix.rent.model.Competitive;
import com.jalrarix.rent.model.CompetitiveResult;
import com.jalrarix.rent.model.HadedHouseCompetitive;
import com.jalrarix.rent.model.HotSearch;
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.GetHadedHouseCompetitiveInfoTask;
import com.jalrarix.rent.task.GetHouseDetailTask;
import com.jalrarix.rent.task.HadedHouseCompetitiveTask;
import com.jalrarix.rent.ui.activity.PassBidActivity;
import com.jalrarix.rent.ui.pay.RechargeActivity;
import com.jalrarix.rent.ui.publish.HousePublishActivity;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.rent.view.MyClickSpan;
import com.jalrarix.rent.view.OnTextViewClickListener;
import com.jalrarix.rent.view.SpanTextView;
import com.jalrarix.sdk.os.Async;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ComptitiveHouseHadedActivity extends FragmentActivity {
	/**
	 * Request code used when opening the recharge screen; onActivityResult reloads when that
	 * screen returns.
	 */
	public static final int COMPTITIVEREQUESTCODE = 1000;
	/**
	 * Request code used when opening the edit-listing screen; its return also triggers a reload.
	 */
	public static final int EDITREQUESTCODE       = 1001;
	private TextView        vTitle;
	private TextView        vActivityTitle;
	private SpanTextView    vComptitiveInfoText;
	private SpanTextView    countDownTimeText;
	private GridView        mCompititiveWords;
	private TextView        vCompetitive1;
	private TextView        vCompetitive2;
	private TextView        vJoinCompetitiveTextinfo;
	private TextView        competitive_word;
	private TextView        vBeansNotenough;
	private SpanTextView    vCompetitiveNumAtleast;
	private EditText        vCompetitiveNumEdit;
	private Button          vComptitiveBtn;
	private ScrollView      mScrollView;
	private Handler         handler;
	private TextView        rulebtn;
	private TextView        recoderbtn;
	private CountTime       countTime;
	/**热搜词竞投页面的热搜词部分数据*/
	private ArrayList<HotSearch> datas;
	/**热搜词竞投页面的热搜词部分数据适配器*/
	private EfficientAdapter<HotSearch> mAdapter;
	
	/**
	 * Bid id used for submissions and the records screen. It is set when a grid item is picked, or
	 * filled from mCompetitive when still null or blank.
	 */
	private String          bid;
	/**
	 * Bid id sent with every info request. It starts from the launching intent's "bid" extra and
	 * is replaced when a grid item is clicked.
	 */
	private String			bidRes;
	/**
	 * Latest successfully loaded bid info, replaced on each successful load and read by nearly
	 * every listener.
	 */
	private HadedHouseCompetitive mCompetitive;
	private ImageButton mRefreshButton;
	private GetHadedHouseCompetitiveInfoTask mCompetitiveInfoTask;
	private HadedHouseCompetitiveTask mCompetitiveTask;
	/**
	 * Progress dialog shared by both callbacks and the back-key listener. The submit callback
	 * dismisses any visible one before creating its own.
	 */
	private RentDialogFragment           mDialogFragment;
	private NoDataView nodataView;
	private String house_id;
	/**
	 * "1" or "2" from the launching intent. It picks the title, whether the word section shows and
	 * how the grid is filled; other values leave the layout defaults.
	 */
	private String bidType;
	private TextView                        VNoHotWord;
	/**
	 * Pixel height of one grid row, set in onCreate and multiplied by the row count in
	 * refreshView.
	 */
	private int itemHeight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Extras are read before findView because findView branches on bidType.
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("house_id")) {
				house_id = intent.getStringExtra("house_id");
			}
			if (intent.hasExtra("bidType")) {
				bidType = intent.getStringExtra("bidType");
			}
			if(intent.hasExtra("bid")){
			    bidRes  = intent.getStringExtra("bid");
			}
		}
		
		
		setContentView(R.layout.activity_competitive_had);
		datas = new ArrayList<HotSearch>();
		// findView must run before setListener, which attaches listeners to the views it looks up.
		findView();
		
		// The grid is sized by hand, so one row's height is taken from this drawable plus a fixed
		// 8. For example, a 40-pixel-high image gives rows of 48.
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.hot_search_word_selected);
		itemHeight = bm.getHeight() + 8;
		
		setListener();
		// Starts the first load; the screen fills in only when MyCallback receives the data.
		getData();
		
	}
	
	public void findView() {
		// initView attaches a HoldView tag to each row view once, and bindView reuses that tag to
		// show the keyword and mirror the item's selected flag on the TextView.
		this.mAdapter = new EfficientAdapter<HotSearch>(getApplicationContext(),
				datas) {

					@Override
					protected int getItemLayout() {
						return R.layout.item_hot_word;
					}

					@Override
					protected void initView(View v) {
						HoldView holdView = null;
						// A row view that already carries a holder keeps it, so findViewById runs
						// only for new rows.
						if (v != null && v.getTag() != null) {
							holdView = (HoldView) v.getTag();
						}

						if (holdView == null) {
							holdView = new HoldView();
							holdView.tv = (TextView) v
									.findViewById(R.id.tv_word);
							v.setTag(holdView);
						}
					}

					@Override
					protected void bindView(View v, HotSearch data, int pos) {
						HoldView holdView = (HoldView) v.getTag();
						// A row without a holder is left unbound rather than failing.
						if (holdView != null) {
							holdView.tv.setText(data.getKeyword());
							if (data.isSetlected()) {
								holdView.tv.setSelected(true);
							} else {
								holdView.tv.setSelected(false);
							}
						}
					}
				};
		
		vTitle = (TextView) findViewById(R.id.handed_house_title);
		vActivityTitle = (TextView) findViewById(R.id.tv_title);
		vComptitiveInfoText = (SpanTextView) findViewById(R.id.info_text);
		countDownTimeText = (SpanTextView) findViewById(R.id.bid_count_down);
		vCompetitive1 = (TextView) findViewById(R.id.competitive1);
		vCompetitive2 = (TextView) findViewById(R.id.competitive2);
		vJoinCompetitiveTextinfo = (TextView) findViewById(R.id.join_competitive_textinfo);
		competitive_word = (TextView) findViewById(R.id.competitive_word);
		vBeansNotenough = (TextView) findViewById(R.id.beans_notenough);
		vCompetitiveNumAtleast = (SpanTextView) findViewById(R.id.competitive_num_atleast);
		vComptitiveBtn = (Button) findViewById(R.id.comptitive_btn);
		rulebtn = (TextView)findViewById(R.id.rulebtn);
		recoderbtn = (TextView)findViewById(R.id.recoderbtn);
		VNoHotWord = (TextView) findViewById(R.id.no_hot_word);
		nodataView = (NoDataView) findViewById(R.id.no_data);
		mRefreshButton = (ImageButton)findViewById(R.id.refreshBtn);
		vCompetitiveNumEdit = (EditText) findViewById(R.id.competitive_num);
		
		rulebtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		recoderbtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		// Created on the main thread; postRefreshView queues reloads through it.
		handler = new Handler();
		vCompetitiveNumEdit.setOnTouchListener(changeListener);
		mScrollView = (ScrollView) findViewById(R.id.activity_competitive_bidding_scrollView);
		mCompititiveWords = (GridView)findViewById(R.id.compititive_words);
		mCompititiveWords.setAdapter(mAdapter);
		// Three columns; refreshView divides the word count by 3 to match when it sizes the grid.
		mCompititiveWords.setNumColumns(3);
		
		// Only "1" and "2" change the title and the word section; other values keep what the
		// layout declares.
		if ("1".equals(bidType)) {
			vActivityTitle.setText(getResources().getString(R.string.housing_competitive));
			findViewById(R.id.competitive_word_title).setVisibility(View.GONE);
			competitive_word.setVisibility(View.GONE);
		} else if ("2".equals(bidType)) {
			vActivityTitle.setText(getResources().getString(R.string.hot_seach_competitive));
			findViewById(R.id.competitive_word_title).setVisibility(View.VISIBLE);
			competitive_word.setVisibility(View.VISIBLE);
		}
		
		
	}

	/**
	 * When the finger lifts in the amount field, it scrolls 200 ms later so the minimum-bid line
	 * stays in view. Returning false leaves the EditText to handle the touch as usual.
	 */
	View.OnTouchListener changeListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				scrollToBottom(mScrollView, vCompetitiveNumAtleast, 200);
			}
			return false;
		}
	};
	
	/**
	 * Prefixes three spaces to the prompt and puts the remind icon as an ImageSpan over the first
	 * one, so the icon comes before the text with two spaces of gap. Without setBounds the
	 * drawable would have no size to draw.
	 */
	private void setBeansNotenough(String Prompt) {
		SpannableString spannableString = new SpannableString("   " + Prompt);
		Drawable d = getResources().getDrawable(R.drawable.remind);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		vBeansNotenough.setText(spannableString);
	}
	
	/**
	 * Same icon-prefixed layout as setBeansNotenough, written to the no-word label.
	 */
	private void setNoHotWord(String Prompt) {
		SpannableString spannableString = new SpannableString("   " + Prompt);
		Drawable d = getResources().getDrawable(R.drawable.remind);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		VNoHotWord.setText(spannableString);
	}
	

	/**
	 * After delay ms, scrolls so that inner's bottom lands 5 px above the scroll view's lower
	 * edge, and only ever scrolls down. For example, bottom 1200 and height 800 give offset 400
	 * and scrollTo(0, 405); if the view is already at 500, nothing moves. If inner fits, the
	 * offset clamps to 0.
	 */
	private void scrollToBottom(final ScrollView scroll, final View inner,
                                int delay) {

		// A new Handler on the calling thread for each call; the posted runnable is not tracked or
		// removed.
		Handler mHandler = new Handler();

		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}

				int offset = inner.getBottom() - scroll.getHeight();
				if (offset < 0) {
					offset = 0;
				}
				
				if (offset + 5 >= scroll.getScrollY()) {
					scroll.scrollTo(0, offset + 5);
				}

			}

		}, delay);

	}
	

	public void setListener() {
		recoderbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing until data has loaded. A blank bid falls back to the loaded one,
				// and if it is still blank, a dialog asks the user to pick a word.
				if (mCompetitive != null) {
					Intent intent = new Intent(ComptitiveHouseHadedActivity.this, PassBidActivity.class);
					if (bid == null || "".equals(bid.trim())) {
						bid = mCompetitive.getBid();
					}
					if (bid != null && !"".equals(bid.trim())){
						intent.putExtra("bid", bid);
						intent.putExtra("houseId", mCompetitive.getHouse_id());
						intent.putExtra("type", mCompetitive.getType());
						startActivity(intent);
					}else{
						// showMyDialog hands the dialog to getDialog before wiring OK, so this
						// listener can dismiss its own dialog.
						showMyDialog(false, "提示", "请选中热搜词竞投！", new ConfirmListener(){
							Dialog mDialog;
							@Override
							public void onClick(View v) {
								if (mDialog != null && mDialog.isShowing()) {
									mDialog.dismiss();
								}
							}
							@Override
							public void getDialog(Dialog dialog) {
								mDialog = dialog;
							}});
					}
				}
			}
		});
		
		VNoHotWord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Users whose package name equals the fixed label get a toast instead of the edit
				// flow.
				if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
					ActivityUtil.showToast(getApplicationContext(), "您的账户暂无发布权限");
				} else if (mCompetitive != null) {
					// Fetches the house detail as "sell" and opens the publish screen in edit mode
					// with the House result. EDITREQUESTCODE makes its return reload this screen.
					new GetHouseDetailTask(ComptitiveHouseHadedActivity.this, R.string.loading){
						@Override
						public void doStuffWithResult(BaseBean result) {
							super.doStuffWithResult(result);
							Intent editIntent = new Intent(ComptitiveHouseHadedActivity.this, HousePublishActivity.class);
							editIntent.putExtra("grass_house", (House)result);
							editIntent.putExtra("app_house_type", "sell");
							editIntent.putExtra("isFromCompetitive", true);
							editIntent.putExtra("edit_house", 1);
							startActivityForResult(editIntent, EDITREQUESTCODE);
						};
					}.execute(mCompetitive.getHouse_id(),"sell");
				}
			}
		});
		

		
		mCompititiveWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only an unselected item acts; tapping the selected one does nothing. The picked
				// bid becomes both bid and bidRes, so the reload asks for that word and later
				// submissions use it.
				if(mCompetitive!=null
						&&mCompetitive.getHot_search()!=null
						&&!mCompetitive.getHot_search().get(position).isSetlected()){
					bid = mCompetitive.getHot_search().get(position).getBid();
					bidRes = bid;
					getData();
				}
			}
		});
		
		vComptitiveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the raw text on; competitive() does all parsing and validation.
				String score = vCompetitiveNumEdit.getText().toString();
				competitive(score);
			}
		});
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mRefreshButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			getData();
				
			}
		});

		rulebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The rule URL comes from the loaded data, so there is nothing to open before the
				// first load.
				if (mCompetitive == null) {
					return;
				}
				Intent intent = new Intent(ComptitiveHouseHadedActivity.this,WebViewActivity.class);
				intent.putExtra("ccom.house365.rent.Intent_Extra_String_Name", getString(R.string.app_name));
				intent.putExtra("com.jalrarix.rent.Intent_Extra_String_Url", mCompetitive.getBid_rule());
				startActivity(intent);
			}
		});
		
		vCompetitiveNumEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Previews the typed amount: the score grows by it and the balance shrinks by it.
				// For example, score 50, credit 100 and typed 30 show 80 and 70; typed 120 gives
				// credit -20, which shows the balance prompt and previews credit as 0. When the
				// balance is enough but the amount is below min_score, the too-few prompt shows
				// instead.
				if (mCompetitive != null) {
					try {
						int num = Integer.parseInt(s.toString());
						int score = Integer.parseInt(mCompetitive.getMy_score()) + num;
						int credit = Integer.parseInt(mCompetitive.getMy_credit()) - num;
						if(credit<0){
							vBeansNotenough.setVisibility(View.VISIBLE);
							setBeansNotenough("您的房豆余额不够哦！");
						}else{
							if(mCompetitive!=null&&Integer.parseInt(mCompetitive.getMin_score())>num){
								vBeansNotenough.setVisibility(View.VISIBLE);
								setBeansNotenough("您输入的房豆太少了，再加点吧！");
							}else{
								vBeansNotenough.setVisibility(View.GONE);
							}
						}						
						if(credit < 0){
							credit = 0;
						}
						dynamicRefreshEditPrompt(credit+"", score+"");
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					
					// For a cleared field, the server values come back and the balance prompt
					// reappears only when min_score exceeds the whole balance, the same test
					// refreshView uses.
					if (s == null || "".equals(s.toString())) {
						dynamicRefreshEditPrompt(mCompetitive.getMy_credit(), mCompetitive.getMy_score());
						vBeansNotenough.setVisibility(View.GONE);
						
						try {
							if (Integer.parseInt(mCompetitive.getMin_score()) > Integer.parseInt(mCompetitive.getMy_credit())) {
								setBeansNotenough("您的房豆余额不够哦！");
								vBeansNotenough.setVisibility(View.VISIBLE);
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						
					}
					// Keeps the minimum-bid line visible after every edit, with no delay.
					scrollToBottom(mScrollView, vCompetitiveNumAtleast, 0);
				}
			}
		});
		
	}
	
	
	 
	/**
	 * Cancels any unfinished info request, then queries with bidType, house_id and bidRes;
	 * MyCallback handles the result. Clicks on grid items, refresh and returning screens all come
	 * through here.
	 */
	public void getData(){
	    if(mCompetitiveInfoTask != null && mCompetitiveInfoTask.isCancelled() == false){
	        mCompetitiveInfoTask.cancel(true);
	    }
	    mCompetitiveInfoTask = new GetHadedHouseCompetitiveInfoTask(this,bidType,house_id,bidRes);
	    mCompetitiveInfoTask.setCallback(new MyCallback());
	    mCompetitiveInfoTask.execute();
	}
	
	/**
	 * Any pending submission is cancelled first, even if this input then fails validation. The
	 * score is parsed before anything else, so empty or non-numeric text goes straight to the
	 * enter-amount dialog.
	 */
	public void competitive(String score){
		if(mCompetitiveTask != null && mCompetitiveTask.isCancelled() == false){
			mCompetitiveTask.cancel(true);
		}
		
		try {
			int score_i = Integer.parseInt(score);
			// With no chosen bid, the loaded one is used; if both are null, the pick-a-word dialog
			// shows.
			if(bid==null && mCompetitive!=null){
				bid = mCompetitive.getBid();
			}
			if(bid==null){
				showMyDialog(false, "提示", "请选中热搜词竞投！", new ConfirmListener(){
					Dialog mDialog;
					@Override
					public void onClick(View v) {
						if (mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					}
					@Override
					public void getDialog(Dialog dialog) {mDialog = dialog;
					}});
			}else{
				// Equal to the minimum passes. For example, with min 10, input 10 submits and
				// input 8 shows the below-minimum dialog. The original string, not score_i, is
				// sent.
				if (score_i >= Integer.parseInt(mCompetitive.getMin_score())) {
					mCompetitiveTask = new HadedHouseCompetitiveTask(this,house_id,bid,score);
					mCompetitiveTask.setCallback(new MyCompetitiveCallback());
					mCompetitiveTask.execute();
				}else{
					showMyDialog(false, "提示", "您输入的房豆数低于最低可竞投的房豆数！", new ConfirmListener(){
						Dialog mDialog;
						@Override
						public void onClick(View v) {
							if (mDialog != null && mDialog.isShowing()) {
								mDialog.dismiss();
							}
						}
						@Override
						public void getDialog(Dialog dialog) {mDialog = dialog;
						}});
				}
			}

		} catch (NumberFormatException e1) {
			showMyDialog(false, "提示", "请输入房豆！", new ConfirmListener(){
				Dialog mDialog;
				@Override
				public void onClick(View v) {
					if (mDialog != null && mDialog.isShowing()) {
						mDialog.dismiss();
					}
				}
				@Override
				public void getDialog(Dialog dialog) {mDialog = dialog;
				}});
		}
	}
	
	
	
	/**
	 * Rebuilds the balance line and button label from winFlag. -1 hides the result tip and shows
	 * only the balance; 0 shows the tip in green with the balance; any other value also shows the
	 * spent score and relabels the button for an added bid.
	 */
	private void dynamicRefreshEditPrompt(String My_credit,String My_score){
		// The label is reset first, so only the default branch below changes it.
		vComptitiveBtn.setText("竞投");
		
		String competitiveNumAtleast = "";
		// If winFlag does not parse, the catch leaves the line empty and the button at the default
		// label.
		try {
			int winFlag = Integer.parseInt(mCompetitive.getWinFlag());
			vJoinCompetitiveTextinfo.setText(mCompetitive.getResult_tip());
			vJoinCompetitiveTextinfo.setVisibility(View.VISIBLE);
			switch (winFlag) {
			case -1:
				vJoinCompetitiveTextinfo.setVisibility(View.GONE);
				competitiveNumAtleast += getResources().getString(R.string.my_have_bean, My_credit);
				break;
			case 0:
				vJoinCompetitiveTextinfo.setTextColor(Color.parseColor("#3ebd2a"));
				competitiveNumAtleast += getResources().getString(R.string.my_have_bean, My_credit);
				break;
			default:
				vJoinCompetitiveTextinfo.setTextColor(Color.parseColor("#3ebd2a"));
				competitiveNumAtleast += getResources().getString(R.string.my_user_bean, My_score) + "     ";
				competitiveNumAtleast += getResources().getString(R.string.my_have_bean, My_credit);
				vComptitiveBtn.setText("追加竞投");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SpannableString str = new SpannableString(competitiveNumAtleast);
		vCompetitiveNumAtleast.setText(str);
		// Digit runs followed by whitespace get the orange style. The click callbacks are empty,
		// so the span only colours the text.
		vCompetitiveNumAtleast.setKeyworkClickable(str, Pattern.compile("\\d+\\s"), new MyClickSpan(new OnTextViewClickListener() {
			
			@Override
			public void setStyle(TextPaint tp) {
				tp.setColor(Color.parseColor("#f89927"));
			}
			
			@Override
			public void clickTextView(String clickString) {
				
			}

			@Override
			public void clickOtherTextView(String clickString) {
				
			}
		}));
	}
	
	public void refreshView(HadedHouseCompetitive competitive) {
		if (competitive != null) {
			if (competitive.getHot_search() != null && competitive.getHot_search().size() >0) {
				// Rows are ceil(count / 3); for example, 7 words give 3 rows and a height of 3 *
				// itemHeight. The cast assumes the grid sits in a RelativeLayout.
				int lines = (int) Math.ceil(competitive.getHot_search().size() / 3.0);
				if (lines > 0) {
					
					RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)mCompititiveWords.getLayoutParams();
					linearParams.height = itemHeight * lines;
					mCompititiveWords.setLayoutParams(linearParams);
				}				
			}
			
			// Type "2" shows the server's words or the no-word prompt. Other types show one
			// pre-selected item built from bid_word with a null bid.
			if("2".equals(bidType)){
				if (competitive.getHot_search() != null && competitive.getHot_search().size() > 0) {
					mAdapter.setDataSource(competitive.getHot_search());
					mCompititiveWords.setVisibility(View.VISIBLE);
					VNoHotWord.setVisibility(View.GONE);
				}else{
					setNoHotWord(getResources().getString(R.string.no_seach_words));
					mCompititiveWords.setVisibility(View.GONE);
					VNoHotWord.setVisibility(View.VISIBLE);
				}
			}else{
				ArrayList<HotSearch> searchs = new ArrayList<HotSearch>();
				searchs.add(new HotSearch(null, competitive.getBid_word(), true));
				mAdapter.setDataSource(searchs);
				mCompititiveWords.setVisibility(View.VISIBLE);
				VNoHotWord.setVisibility(View.GONE);
			}			
						
			// Words are joined with single spaces and the trailing one trimmed. A null list leaves
			// the previous text.
			String Hot_search_word = "";
			if (competitive.getHot_search_word() != null) {
				for (String s : competitive.getHot_search_word()) {
					Hot_search_word += s + " ";
				}
				competitive_word.setText(Hot_search_word.trim());
			}
			
			try {
				// This only shows the prompt; the text watcher is what hides it again.
				if(competitive.getMin_score()!=null&&competitive.getMy_credit()!=null&&Integer.parseInt(competitive.getMin_score())>Integer.parseInt(competitive.getMy_credit())){
					setBeansNotenough("您的房豆余额不够哦！");
					vBeansNotenough.setVisibility(View.VISIBLE);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			vTitle.setText(competitive.getTitle());
			
			try {
				// Remaining seconds become milliseconds, and any running timer is cancelled so
				// only one ticks. A zero or negative time leaves the current timer and text as
				// they are.
				if (competitive.getBid_remain_time()!=null) {
					Long time = Long.parseLong(competitive.getBid_remain_time());
					if (time > 0) {
						if (countTime!=null) {
							countTime.cancel();
							countTime = null;
						}
						countTime = new CountTime(time * 1000, 1000);
						countTime.start();
					}					
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
			
			// The bid count is formatted into the resource string, and its digit runs are coloured
			// orange.
			String num = competitive.getBid_number();
			SpannableString str = new SpannableString(getResources().getString(R.string.now_info_content_info, num));
			vComptitiveInfoText.setKeyworkClickable(str, Pattern.compile("\\d+"), new MyClickSpan(new OnTextViewClickListener() {
				
				@Override
				public void setStyle(TextPaint tp) {
					tp.setColor(Color.parseColor("#f89927"));
				}
				
				@Override
				public void clickTextView(String clickString) {
					
				}

				@Override
				public void clickOtherTextView(String clickString) {
					
				}
			}));
			
			
			vCompetitiveNumEdit.setHint(competitive.getInputs_tips());
			rulebtn.setHint(competitive.getSubmit_tips());
			
			// Shows the server's balance and score before the user types anything.
			dynamicRefreshEditPrompt(competitive.getMy_credit(),competitive.getMy_score());

			// Only the first two records are shown. Rank 0 gets a grey background and grey text, 1
			// orange and 2 blue; other ranks keep the earlier background. With fewer than two
			// records, the second slot keeps its earlier content.
			ArrayList<Competitive.recod> list = competitive.getRecord_list();
			int count = 0;
			if (list != null) {
				for (Competitive.recod r : list) {
					count++;
					int rank = r.getRank();
					String s = r.getSpan();
					switch (count) {
					case 1:
						vCompetitive1.setText(s);
						vCompetitive1.setTextColor(Color.WHITE);
						switch (rank) {
						case 0:
							vCompetitive1.setBackgroundResource(R.drawable.no1gay);
							vCompetitive1.setTextColor(Color.GRAY);
							break;
						case 1:
							vCompetitive1.setBackgroundResource(R.drawable.no1_oragen);
                            break;
						case 2:
							vCompetitive1.setBackgroundResource(R.drawable.no1blue);
							break;
						default:
							break;
						}
						break;
					case 2:
						vCompetitive2.setText(s);
						vCompetitive2.setTextColor(Color.WHITE);
						switch (rank) {
						case 0:
							vCompetitive2.setBackgroundResource(R.drawable.no2gay);
							vCompetitive2.setTextColor(Color.GRAY);
							break;
						case 1:
							vCompetitive2.setBackgroundResource(R.drawable.no2_oragen);
							break;
						case 2:
							vCompetitive2.setBackgroundResource(R.drawable.no2blue);
							break;
						default:
							break;
						}
						break;
					}
				}
			}
			
			// Status 1 enables input, and 2 or 3 disable it and reset the label. Other values and
			// a null status leave the current states.
			try {
				if (competitive.getBid_status()!=null) {
					int bid_status = Integer.parseInt(competitive.getBid_status());
					switch (bid_status) {
					case 1:
						vComptitiveBtn.setEnabled(true);
						vCompetitiveNumEdit.setEnabled(true);
						break;
					case 2:
						vComptitiveBtn.setEnabled(false);
						vComptitiveBtn.setText("竞投");
						vCompetitiveNumEdit.setEnabled(false);
						break;
					case 3:
						vComptitiveBtn.setEnabled(false);
						vComptitiveBtn.setText("竞投");
						vCompetitiveNumEdit.setEnabled(false);
						break;
					default:
						break;
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * Posting makes the reload run after the current main-thread message, such as
	 * onActivityResult, has finished.
	 */
	private void postRefreshView() {
		handler.post(new Runnable() {
			public void run() {
				getData();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is ignored, so even a cancelled return reloads the data.
		switch (requestCode) {
		case COMPTITIVEREQUESTCODE:
			postRefreshView();
			break;
		case EDITREQUESTCODE:
			postRefreshView();
			break;
		default:
			break;
		}
	}
	/**
	 * The cancel button is hidden unless asked for, and the heading comes from a string resource.
	 * The listener receives the dialog before it is set as the OK handler, so its onClick can
	 * dismiss it.
	 */
	private Dialog showMyDialog(boolean cancleBtnIsShow ,String title, String message,ConfirmListener confirmListener) {
		final Dialog dialog = new Dialog(this, R.style.Dialog);
		View view = View.inflate(getApplicationContext(), R.layout.dialog_competitve_layout, null);
		
		TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(R.string.prompt);
        
        TextView messageView = (TextView) view.findViewById(R.id.message);
        messageView.setText(message);
        Button cancleButton  = (Button) view.findViewById(R.id.cancle);
        Button confimBtn = (Button) view.findViewById(R.id.ok);
        
        dialog.addContentView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT));
        
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        if(cancleBtnIsShow){
			cancleButton.setVisibility(View.VISIBLE);
		}else{
			cancleButton.setVisibility(View.GONE);
		}
        confirmListener.getDialog(dialog);
        confimBtn.setOnClickListener(confirmListener);
        dialog.show();
        return dialog;
	}
	 
	 /**
	  * Back on the progress dialog cancels the info request, even while a submission is running,
	  * dismisses the dialog and consumes the key.
	  */
	 View.OnKeyListener onKeyListener = new View.OnKeyListener() {

	        @Override
	        public boolean onKey(View v, int keyCode, KeyEvent event) {
	            boolean flag = false;
	            if (keyCode == KeyEvent.KEYCODE_BACK) {
	                mCompetitiveInfoTask.cancel(true);
	                mDialogFragment.dismiss();
	                flag = true;
	            }
	            return  flag;
	        }
	    };
	 
	/**
	 * OK-button handler that is handed its dialog first, so it can close it.
	 */
	interface ConfirmListener extends View.OnClickListener{
		public void getDialog(Dialog dialog);
	}
	private class MyCallback implements Async.Callback<Response<HadedHouseCompetitive>> {

		@Override
		public void onPreExecute() {
			// The placeholder is shown with empty text while loading and is hidden only on
			// success.
			nodataView.setVisibility(View.VISIBLE);
			nodataView.setText("");
            mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.text_loading));
            mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
            mDialogFragment.setOnKeyListener(onKeyListener);
        }

		@Override
		public void onPostExecute(Response<HadedHouseCompetitive> result) {
			if(mDialogFragment != null && mDialogFragment.isVisible()){
				mDialogFragment.dismiss();
			}
			// On success, each word is marked selected when its bid equals the returned bid. For
			// bidType "1", the first word is also forced selected. If the returned bid is null,
			// the flags stay as the server sent them.
			if (result != null && result.getResult() == 1) {
				nodataView.setVisibility(View.GONE);
				HadedHouseCompetitive competitive = result.getData();
				if(competitive!=null){
					if(competitive.getBid()!=null){
						ArrayList<HotSearch> hotSearchs = competitive.getHot_search();
						if(hotSearchs!=null){
							for(HotSearch hotSearch : hotSearchs){
								if(hotSearch.getBid().equals(competitive.getBid())){
									hotSearch.setSetlected(true);
								}else{
									hotSearch.setSetlected(false);
								}
							}
								
							if("1".equals(bidType)){
								if(hotSearchs.size()>0){
									hotSearchs.get(0).setSetlected(true);
								}
							}
						}
					}
					// mCompetitive must be set before refreshView, since dynamicRefreshEditPrompt
					// reads it rather than its argument.
					mCompetitive = competitive;
					refreshView(competitive);
					return;
				}
			}
		    // On failure, the placeholder stays visible showing the error message, if any.
		    if(result != null && result.getError() != null) {
		        nodataView.setText(result.getError().getMessage());
		    }
		}

		@Override
		public void onCancelled(Response<HadedHouseCompetitive> result) {
			if(mDialogFragment != null && mDialogFragment.isVisible()){
				mDialogFragment.dismiss();
			}
		} 
	}
	
	private class MyCompetitiveCallback implements Async.Callback<Response<CompetitiveResult>> {

		@Override
		public void onPreExecute() {
            if(mDialogFragment != null && mDialogFragment.isVisible()){
                mDialogFragment.dismiss();
            }
            mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.text_submit));
            mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
            mDialogFragment.setOnKeyListener(onKeyListener);
		}

		@Override
		public void onPostExecute(final Response<CompetitiveResult> result) {
			if (mDialogFragment != null && mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }

				// The message depends on result and type: result 1 with type 1 is success, and
				// result 0 maps types to failure texts. Type "2" shows the cancel button as well.
				if (result != null) {
					final CompetitiveResult cr = result.getData();
					if (cr != null) {
						String message = "";
						boolean isCancleShow = false;
						try {
							// A non-numeric type throws here, leaving the message empty for the
							// error fallback below.
							int type = Integer.parseInt(cr.getType());
							if (result.getResult() == 1) {
								switch (type) {
								case 1:
									message = "竞投成功";
									break;
								}
							} else if (result.getResult() == 0) {
								switch (type) {
								case 1:
									message = "付费经纪人才有此权限！";
									break;
								case 2:
									message = "您的房豆数不够了，去充值吧";
									break;
								case 3:
									message = "该小区房源数量不足！";
									break;
								case 4:
									message = "您的等级不够！";
									break;
								case 5:
									message = "您投入的房豆不足！";
									break;
								case 100:
									message = "本期竞投已结束，不能提交！";
									break;
								case 10:
									message = "对不起，请稍后再试！";
									break;
								case 200:
									message = "对不起，请稍后再试！";
									break;
								}
								
								if ("2".equals(cr.getType())) {
									isCancleShow = true;
								}
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						// For any code without a message of its own, the error message is shown if
						// there is one.
						if ("".equals(message) && result.getError() != null) {
							message = result.getError().getMessage();
						}

						ConfirmListener confirmListener = new ConfirmListener() {
							Dialog mDialog = null;
							@Override
							public void onClick(View v) {
								if (mDialog != null && mDialog.isShowing()) {
									mDialog.dismiss();
								}
								// The recharge screen opens on type "2" alone, and its return
								// reloads via COMPTITIVEREQUESTCODE. Otherwise a successful
								// submission reloads at once.
								if (cr != null && "2".equals(cr.getType())) {
									Intent intent = new Intent(getApplicationContext(),RechargeActivity.class);
									startActivityForResult(intent, COMPTITIVEREQUESTCODE);
								}else if(result!=null&&result.getResult()==1){
									getData();
								}
							}

							@Override
							public void getDialog(Dialog dialog) {
								mDialog = dialog;

							}
						};

						showMyDialog(isCancleShow, "通知", message, confirmListener);

					}

				}
			
		}

		@Override
		public void onCancelled(Response<CompetitiveResult> result) {
			if(mDialogFragment != null && mDialogFragment.isVisible()){
                mDialogFragment.dismiss();
            }
		} 
	}
	@Override
	public void finish() {
		// Stops the info request and the countdown so neither keeps updating views after closing.
		if (mCompetitiveInfoTask != null && mCompetitiveInfoTask.isCancelled() == false) {
			mCompetitiveInfoTask.cancel(true);
		}
		if (countTime != null) {
			countTime.cancel();
		}
		super.finish();
	};
	
	/**
	 * Counts down from the server's remaining time and redraws the text each second with its
	 * digits coloured orange. When it ends, it shows zero and disables the submit button, while
	 * the amount field stays enabled.
	 */
	public class CountTime extends CountDownTimer {

		public CountTime(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			countDownTimeText.setKeyworkClickable(new SpannableString("剩余：0天00时00分00秒"), Pattern.compile("\\d+"), new MyClickSpan(new OnTextViewClickListener() {
				@Override
				public void setStyle(TextPaint tp) {
					tp.setColor(Color.parseColor("#f89927"));
				}
				
				@Override
				public void clickTextView(String clickString) {
					
				}

				@Override
				public void clickOtherTextView(String clickString) {
					
				}
			}));
			vComptitiveBtn.setEnabled(false);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			
			countDownTimeText.setKeyworkClickable(new SpannableString(DateUtil.formatDuring("剩余：", millisUntilFinished)), Pattern.compile("\\d+"), new MyClickSpan(new OnTextViewClickListener() {
				@Override
				public void setStyle(TextPaint tp) {
					tp.setColor(Color.parseColor("#f89927"));
				}
				
				@Override
				public void clickTextView(String clickString) {
					
				}

				@Override
				public void clickOtherTextView(String clickString) {
					
				}
			}));
		}
	}

	/**
	 * Row-view tag holding the keyword TextView so bindView can skip findViewById.
	 */
	class HoldView {
		TextView tv;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session calls; each onResume call is paired with the onPause call below.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
