/*
 * Loads one bid's details for the "bid_id" passed in the intent through GetCompetitiveInfoTask,
 * keeps the result in mCompetitive and draws it with refreshView. As the user types a bean amount,
 * a text watcher previews the remaining credit and total score and shows warnings. The button runs
 * competitive(), which checks the minimum and submits a CompetitiveTask. Its outcome appears in a
 * dialog from showMyDialog: a type 2 failure leads to RechargeActivity, and any return from it
 * reloads the data. Both callbacks share mDialogFragment as the progress dialog, and a CountTime
 * timer shows the time left and disables the button at zero.
 */
package com.jalrarix.rent.ui.comptitive;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.WebViewActivity;
import com.jalrarix.rent.fragment.RentDialogFragment;
import com.jalrarix.rent.model.Competitive;
import com.jalrarix.rent.model.CompetitiveResult;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.CompetitiveTask;
import com.jalrarix.rent.task.GetCompetitiveInfoTask;
import com.jalrarix.rent.ui.pay.RechargeActivity;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.rent.view.MyClickSpan;
import com.jalrarix.rent.view.OnTextViewClickListener;
import com.jalrarix.rent.view.SpanTextView;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ComptitiveActivity extends FragmentActivity {
	/**
	 * Stays null if the intent has no "bid_id" extra, and is then passed unchanged to both tasks.
	 */
	private String bid_id;
	/**
	 * Used to start RechargeActivity and to recognise its return in onActivityResult, which
	 * reloads the bid data.
	 */
	public static final int COMPTITIVEREQUESTCODE = 1000;
	private TextView vTitle, vComptitiveSuccessText, vTimeEndText,
			vJoinCompetitiveTextinfo, vBeansNotenough, rulebtn, vCompetitive1,
			vCompetitive2, vCompetitive3, vCompetitive4;// 报头信息,
	/**
	 * Last bid data that loaded successfully; null until the first load succeeds. The rule link,
	 * the text watcher and competitive() all do nothing, or return early, while it is null.
	 */
	private Competitive mCompetitive;
	private Button vComptitiveBtn;
	private EditText vCompetitiveNumEdit;
	private SpanTextView vCompetitiveNumAtleast, countDownTimeText;// 竞投数额信息
	private ScrollView mScrollView;
	private ImageView vHotImage;
	private SpanTextView vComptitiveInfoText;// 竞投信息
	/**
	 * Kept so getData can cancel an earlier load before starting a new one, and so the back key
	 * and finish() can cancel it.
	 */
	private GetCompetitiveInfoTask mCompetitiveInfoTask;
	private CompetitiveTask mCompetitiveTask;
	/**
	 * Progress dialog shared by both callbacks; each onPreExecute replaces the reference with a
	 * new instance.
	 */
	private RentDialogFragment mDialogFragment;
	/**
	 * Replaced on each refresh that has time left; cancelled in onDestroy and finish so ticks stop
	 * updating views.
	 */
	private CountTime countTime;
	private NoDataView nodataView;
	private ImageButton mRefreshButton;
	/**
	 * Created in findView; onActivityResult uses it to defer reloading.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("bid_id")) {
			bid_id = intent.getStringExtra("bid_id");
		}
		// The layout must be set before findView looks up views, and findView must run before
		// setListener uses them; the load starts last, once every listener is in place.
		setContentView(R.layout.activity_competitive_bidding);
		findView();
		setListener();
		getData();
	}

	public void findView() {
		vTitle = (TextView) findViewById(R.id.title);
		vHotImage = (ImageView) findViewById(R.id.hotimage);
		vTimeEndText = (TextView) findViewById(R.id.time_end_text);
		vComptitiveSuccessText = (TextView) findViewById(R.id.comptitive_success_text);
		vComptitiveInfoText = (SpanTextView) findViewById(R.id.info_text);
		countDownTimeText = (SpanTextView) findViewById(R.id.bid_count_down);
		vCompetitive1 = (TextView) findViewById(R.id.competitive1);
		vCompetitive2 = (TextView) findViewById(R.id.competitive2);
		vCompetitive3 = (TextView) findViewById(R.id.competitive3);
		vCompetitive4 = (TextView) findViewById(R.id.competitive4);
		vJoinCompetitiveTextinfo = (TextView) findViewById(R.id.join_competitive_textinfo);
		vBeansNotenough = (TextView) findViewById(R.id.beans_notenough);
		vCompetitiveNumAtleast = (SpanTextView) findViewById(R.id.competitive_num_atleast);
		vComptitiveBtn = (Button) findViewById(R.id.comptitive_btn);
		rulebtn = (TextView) findViewById(R.id.rulebtn);
		nodataView = (NoDataView) findViewById(R.id.no_data);
		mRefreshButton = (ImageButton) findViewById(R.id.refreshBtn);
		vCompetitiveNumEdit = (EditText) findViewById(R.id.competitive_num);
		// Underlines the rule text so it reads as a link.
		rulebtn.getPaint().setFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
		handler = new Handler();
		// mScrollView is assigned on the next line, after this listener is attached; it is only
		// read once a touch arrives, and by then it is set.
		vCompetitiveNumEdit.setOnTouchListener(changeListener);
		mScrollView = (ScrollView) findViewById(R.id.activity_competitive_bidding_scrollView);
	}

	/**
	 * 提示语
	 * 
	 * @param Prompt
	 */
	private void setBeansNotenough(String Prompt) {
		// The three leading spaces leave room for the icon: the ImageSpan covers only index 0, so
		// the other two spaces form a gap before the prompt.
		SpannableString spannableString = new SpannableString("   " + Prompt);

		Drawable d = getResources().getDrawable(R.drawable.remind);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
		spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		vBeansNotenough.setText(spannableString);
	}

	// 输入框点击后，能够拖动到底部
	View.OnTouchListener changeListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Acts only on the finger-up event and returns false, so the EditText still handles
			// the touch itself (focus, cursor, keyboard).
			if (event.getAction() == MotionEvent.ACTION_UP) {
				scrollToBottom(mScrollView, vCompetitiveNumAtleast, 200);
			}
			return false;
		}
	};

	/**
	 * 滚动到指定控件
	 * 
	 * @param scroll
	 * @param inner
	 */
	private void scrollToBottom(final ScrollView scroll, final View inner,
			int delay) {
		// A fresh Handler on the calling (main) thread, so the scroll runs after the given delay,
		// once the current event has been handled.
		Handler mHandler = new Handler();
		Runnable run = new Runnable() {
			@Override
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}
				// offset最大值就是整个内容大小
				int offset = inner.getBottom() - scroll.getHeight();
				if (offset < 0) {
					offset = 0;
				}
				// Only scrolls when the current position is at or above the target, so this never
				// moves the content back up.
				if (offset + 5 >= scroll.getScrollY()) {
					scroll.scrollTo(0, offset + 5);
				}
			}
		};
		mHandler.postDelayed(run, delay);
	}

	public void setListener() {

		vComptitiveBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Raw text is passed on unchecked; competitive() parses it and handles empty or
				// non-numeric input.
				String score = vCompetitiveNumEdit.getText().toString();
				competitive(score);
			}
		});

		findViewById(R.id.back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mRefreshButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getData();
			}
		});

		rulebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCompetitive == null) {
					return;
				}
				// Opens the rule page from the loaded data in WebViewActivity, passing the app
				// name and the URL under these extra keys.
				Intent intent = new Intent(ComptitiveActivity.this,
						WebViewActivity.class);
				intent.putExtra("ccom.house365.rent.Intent_Extra_String_Name",
						getString(R.string.app_name));
				intent.putExtra("com.jalrarix.rent.Intent_Extra_String_Url",
						mCompetitive.getBlock_bid_rule());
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
				// Example with my_score 20, my_credit 50 and min_score 10. Typing 30 gives score
				// 50 and credit 20, which meets the minimum, so the warning is hidden. Typing 60
				// gives credit -10: the balance warning shows and the preview shows 0 left and 80
				// invested. Typing 5 gives credit 45 but is below the minimum, so the "too few"
				// warning shows.
				if (mCompetitive != null) {
					try {
						int num = Integer.parseInt(s.toString());
						int score = Integer.parseInt(mCompetitive.getMy_score())
								+ num;
						int credit = Integer.parseInt(mCompetitive
								.getMy_credit()) - num;
						if (credit < 0) {
							vBeansNotenough.setVisibility(View.VISIBLE);
							setBeansNotenough("您的房豆余额不够哦！");
						} else {
							if (mCompetitive != null
									&& Integer.parseInt(mCompetitive
											.getMin_score()) <= num) {
								vBeansNotenough.setVisibility(View.GONE);
							} else {
								vBeansNotenough.setVisibility(View.VISIBLE);
								setBeansNotenough("您输入的房豆太少了，再加点吧！");
							}
						}
						if (credit < 0) {
							credit = 0;
						}
						dynamicRefreshEditPrompt(credit + "", score + "");
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					// Cleared input restores the loaded credit and score and hides the warning.
					// The balance warning is shown again when the minimum already exceeds the
					// credit, the same check refreshView makes.
					if (s == null || "".equals(s.toString())) {
						dynamicRefreshEditPrompt(mCompetitive.getMy_credit(),
								mCompetitive.getMy_score());
						vBeansNotenough.setVisibility(View.GONE);
						// 房豆余额不够，房豆输入不够过滤
						try {
							if (Integer.parseInt(mCompetitive.getMin_score()) > Integer
									.parseInt(mCompetitive.getMy_credit())) {
								setBeansNotenough("您的房豆余额不够哦！");
								vBeansNotenough.setVisibility(View.VISIBLE);
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					// A zero delay still posts the scroll, so it runs after this text change has
					// been laid out.
					scrollToBottom(mScrollView, vCompetitiveNumAtleast, 0);
				}

			}
		});
	}

	public void getData() {
		// A new task object is created for each load, with a fresh MyCallback; any earlier one
		// still running is cancelled first.
		if (mCompetitiveInfoTask != null
				&& !mCompetitiveInfoTask.isCancelled()) {
			mCompetitiveInfoTask.cancel(true);
		}
		mCompetitiveInfoTask = new GetCompetitiveInfoTask(
				ComptitiveActivity.this, bid_id);
		mCompetitiveInfoTask.setCallback(new MyCallback());
		mCompetitiveInfoTask.execute();
	}

	/**
	 * 竞投
	 * 
	 * @param score
	 */
	public void competitive(String score) {
		// The previous submission is cancelled even if this input then fails validation.
		if (mCompetitiveTask != null && !mCompetitiveTask.isCancelled()) {
			mCompetitiveTask.cancel(true);
		}
		try {
			// Parsing comes before the null check, so empty or non-numeric input shows the "enter
			// beans" dialog even before any data has loaded.
			int score_i = Integer.parseInt(score);
			if (mCompetitive == null) {
				return;
			}
			// 判断竞投信息是否符合金额最低要求
			if (score_i >= Integer.parseInt(mCompetitive.getMin_score())) {
				mCompetitiveTask = new CompetitiveTask(
						ComptitiveActivity.this, bid_id, score);
				mCompetitiveTask
						.setCallback(new MyCompetitiveCallback());
				mCompetitiveTask.execute();
			} else {
				// 弹出不能竞投框
				showMyDialog(false, "提示", "您输入的房豆数低于最低可竞投的房豆数！",
						new ConfirmListener() {
							// Receives the dialog through getDialog before any click is possible,
							// so onClick can dismiss it.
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
							}
						});
			}

		} catch (NumberFormatException e1) {
			showMyDialog(false, "提示", "请输入房豆！", new ConfirmListener() {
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
				}
			});
		}

	}

	/**
	 * 实时刷新竞拍底部信息
	 * 
	 * @param My_credit
	 * @param My_score
	 */
	private void dynamicRefreshEditPrompt(String My_credit, String My_score) {
		// Resets the button label on every call; only the default branch below changes it to the
		// follow-up label.
		vComptitiveBtn.setText("竞投");
		String competitiveNumAtleast = "";

		try {
			// winFlag -1 hides the result tip and shows only the remaining beans. 0 shows the tip
			// in green plus the remaining beans. Any other value also shows the beans already
			// invested. A non-numeric flag throws here, which leaves the summary text empty.
			final int winFlag = Integer.parseInt(mCompetitive.getWinFlag());
			vJoinCompetitiveTextinfo.setText(mCompetitive.getResult_tip());
			vJoinCompetitiveTextinfo.setVisibility(View.VISIBLE);
			switch (winFlag) {
			case -1:
				vJoinCompetitiveTextinfo.setVisibility(View.GONE);
				// 显示剩余房豆数
				competitiveNumAtleast += getResources()
						.getString(R.string.my_have_bean, My_credit);
				break;
			case 0:
				vJoinCompetitiveTextinfo.setTextColor(Color
						.parseColor("#3ebd2a"));
				// 显示剩余房豆数
				competitiveNumAtleast += getResources()
						.getString(R.string.my_have_bean, My_credit);
				break;
			default:
				vJoinCompetitiveTextinfo.setTextColor(Color
						.parseColor("#3ebd2a"));
				// 显示已经投入的豆数
				competitiveNumAtleast += getResources().getString(
						R.string.my_user_bean, My_score)
						+ "     ";
				// 显示剩余房豆数
				competitiveNumAtleast += getResources()
						.getString(R.string.my_have_bean, My_credit);
				vComptitiveBtn.setText("追加竞投");
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		SpannableString str = new SpannableString(competitiveNumAtleast);
		vCompetitiveNumAtleast.setText(str);
		// Only runs of digits followed by whitespace get the orange style, so a number right at
		// the end of the text stays unstyled; the click handlers are empty, so this only styles
		// the text.
		vCompetitiveNumAtleast.setKeyworkClickable(str,
				Pattern.compile("\\d+\\s"), new MyClickSpan(
						new OnTextViewClickListener() {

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

	/**
	 * The min/credit check reads mCompetitive rather than the argument; the only caller sets
	 * mCompetitive to this same object first. This method only ever shows the warning; hiding it
	 * is left to the text watcher.
	 */
	public void refreshView(Competitive competitive) {
		if (competitive != null) {
			// 房豆余额不够，房豆输入不够过滤
			try {
				if (Integer.parseInt(mCompetitive.getMin_score()) > Integer
						.parseInt(mCompetitive.getMy_credit())) {
					setBeansNotenough("您的房豆余额不够哦！");
				vBeansNotenough.setVisibility(View.VISIBLE);
				}
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
			vTitle.setText(competitive.getBlock_name());
			// Heat levels A to D map to heat4 down to heat1; any other value keeps the previous
			// image.
			if ("A".equals(competitive.getBlock_heat_level())) {
				vHotImage.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.heat4));
			} else if ("B".equals(competitive.getBlock_heat_level())) {
				vHotImage.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.heat3));
			} else if ("C".equals(competitive.getBlock_heat_level())) {
				vHotImage.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.heat2));
			} else if ("D".equals(competitive.getBlock_heat_level())) {
				vHotImage.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.heat1));
			}
			String score_max = competitive.getScore_max(); // 最高价格
			String score_min = competitive.getScore_min(); // 最低价格
			vComptitiveSuccessText.setText(getResources().getString(
					R.string.competitive_success_text, score_max, score_min));
			vTimeEndText.setText(getResources().getString(
					R.string.time_end_text, competitive.getTotal_number()));
			// 倒计时开始------------------------------------------
			try {
				// The remaining time is in seconds: for example "3600" becomes 3,600,000 ms,
				// ticking once a second. If it is zero or less, or not a number, no new timer
				// starts and any running one keeps going.
				Long time = Long.parseLong(competitive.getBid_remain_time());
				if (time > 0) {

					// 设置倒计时时间
					if (countTime != null) {
						countTime.cancel();
						countTime = null;
					}
					countTime = new CountTime(time * 1000, 1000);
					// 开始调用倒计时
					countTime.start();
				}
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}// 倒计时结束------------------------------------------
			String num1 = competitive.getBid_number();
			SpannableString str = new SpannableString(getResources().getString(
					R.string.now_info_content_info, num1));
			// Styles every run of digits in the bid-count text in orange.
			vComptitiveInfoText.setKeyworkClickable(str,
					Pattern.compile("\\d+"), new MyClickSpan(
							new OnTextViewClickListener() {

								@Override
								public void setStyle(TextPaint tp) {
									tp.setColor(Color.parseColor("#f89927"));
								}

								@Override
								public void clickTextView(String clickString) {

								}

								@Override
								public void clickOtherTextView(
										String clickString) {

								}
							}));
			vCompetitiveNumEdit.setHint(competitive.getInputs_tips());
			rulebtn.setHint(competitive.getSubmit_tips());
			dynamicRefreshEditPrompt(competitive.getMy_credit(),
					competitive.getMy_score());
			// Only the first four records are shown, and extra ones are skipped. With fewer
			// records, the unused views keep whatever they showed before.
			ArrayList<Competitive.recod> list = competitive.getRecord_list();
			int count = 0;
			for (Competitive.recod recod : list) {
				count++;
				int rank = recod.getRank();
				String span = recod.getSpan();

				switch (count) {
				case 1:
					vCompetitive1.setText(span);
					vCompetitive1.setTextColor(Color.WHITE);
					// Rank 0 gives a grey background with grey text, 1 orange and 2 blue; any
					// other rank keeps the previous background but with white text.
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
					}
					break;
				case 2:
					vCompetitive2.setText(span);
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
					}
					break;
				case 3:
					vCompetitive3.setText(span);
					vCompetitive3.setTextColor(Color.WHITE);
					switch (rank) {
					case 0:
						vCompetitive3.setBackgroundResource(R.drawable.no3gay);
						vCompetitive3.setTextColor(Color.GRAY);
						break;
					case 1:
						vCompetitive3.setBackgroundResource(R.drawable.no3_oragen);
						break;
					case 2:
						vCompetitive3.setBackgroundResource(R.drawable.no3blue);
						break;
					}
					break;
				case 4:
					vCompetitive4.setText(span);
					vCompetitive4.setTextColor(Color.WHITE);
					switch (rank) {
					case 0:
						vCompetitive4.setBackgroundResource(R.drawable.no4gay);
						vCompetitive4.setTextColor(Color.GRAY);
						break;
					case 1:
						vCompetitive4.setBackgroundResource(R.drawable.no4_oragen);
						break;
					case 2:
						vCompetitive4.setBackgroundResource(R.drawable.no4blue);
						break;
					}
					break;
				}
			}
			try {
				// Status 1 enables input. Status 2 or 3 disables it and overrides the follow-up
				// label set by dynamicRefreshEditPrompt just above. Any other value leaves the
				// enabled state as it was.
				int status = Integer.parseInt(competitive.getBid_status());
				switch (status) {
				case 1:// 可以提价
					vComptitiveBtn.setEnabled(true);
					vCompetitiveNumEdit.setEnabled(true);
					break;
				case 2:// 不能提价
					vComptitiveBtn.setEnabled(false);
					vComptitiveBtn.setText("竞投");
					vCompetitiveNumEdit.setEnabled(false);
					break;
				case 3:// 不能提价
					vComptitiveBtn.setEnabled(false);
					vComptitiveBtn.setText("竞投");
					vCompetitiveNumEdit.setEnabled(false);
					break;
				default:
					break;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}
	}

	/* 内嵌完成倒计时类 */
	public class CountTime extends CountDownTimer {
		// 参数依次为总时长,和计时的时间间隔
		public CountTime(long millisInFuture, long countDownInterval) {
			// Pass the total time and the tick interval, both in milliseconds; refreshView uses
			// one-second ticks.
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// At zero this shows an all-zero time and disables the button, but leaves the input
			// field as it is.
			countDownTimeText.setKeyworkClickable(new SpannableString(
					"剩余：0天00时00分00秒"), Pattern.compile("\\d+"),
					new MyClickSpan(new OnTextViewClickListener() {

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
		public void onTick(long millisUntilFinished) {// 计时过程显示

			// DateUtil builds the text from the prefix and the milliseconds left; each digit run
			// is coloured orange.
			countDownTimeText.setKeyworkClickable(new SpannableString(DateUtil
					.formatDuring("剩余：", millisUntilFinished)), Pattern
					.compile("\\d+"), new MyClickSpan(
					new OnTextViewClickListener() {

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

	private class MyCompetitiveCallback implements
			Async.Callback<Response<CompetitiveResult>> {

		@Override
		public void onPreExecute() {
			// Closes any progress dialog still visible before showing the "submitting" one; the
			// key listener lets the back key cancel the request.
			if (mDialogFragment != null && mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
			mDialogFragment = RentDialogFragment.newInstance(getResources()
					.getString(R.string.text_submit));
			mDialogFragment.show(getSupportFragmentManager(),
					"RentDialogFragment");
			mDialogFragment.setOnKeyListener(onKeyListener);
		}

		@Override
		public void onPostExecute(final Response<CompetitiveResult> result) {
			if (mDialogFragment != null && mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
			if (result != null) {
				final CompetitiveResult cr = result.getData();
				if (cr != null) {
					String message = "";
					boolean isCancleShow = false;
					try {
						// Result 1 with type 1 means success, and result 0 maps each type to a
						// reason. An unknown or non-numeric type leaves message empty, so the
						// error text below is used instead.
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
							case 10:
								message = "对不起，请稍后再试！";
								break;
							case 100:
								message = "本期竞投已结束，不能提交！";
								break;
							case 200:
								message = "对不起，请稍后再试！";
								break;
							}
							// Only a type 2 failure shows the cancel button, because confirming it
							// opens the recharge screen.
							if ("2".equals(cr.getType())) {
								isCancleShow = true;
							}
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					// If there is still no message and no error, the dialog opens with an empty
					// message.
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
							// 跳转充值页面
							if (cr != null && "2".equals(cr.getType())) {
								Intent intent = new Intent(
										getApplicationContext(),
										RechargeActivity.class);
								startActivityForResult(intent,
										COMPTITIVEREQUESTCODE);
							} else if (result != null && result.getResult() == 1) {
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
			if (mDialogFragment != null && mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
		}

	}

	/**
	 * @param cancleBtnIsShow
	 *            取消按钮是否显示
	 * @param title
	 *            标题
	 * @param message
	 *            显示信息
	 * @param confirmListener
	 *            确定回调
	 * @return
	 */
	private Dialog showMyDialog(boolean cancleBtnIsShow, String title,
			String message, ConfirmListener confirmListener) {
		// Builds the dialog from its own layout; the cancel button only dismisses it.
		final Dialog dialog = new Dialog(this, R.style.Dialog);

		View view = View.inflate(getApplicationContext(),
				R.layout.dialog_competitve_layout, null);
		((TextView) view.findViewById(R.id.title)).setText(R.string.prompt);
		TextView messageView = (TextView) view.findViewById(R.id.message);

		messageView.setText(message);
		Button cancleButton = (Button) view.findViewById(R.id.cancle);
		Button confimBtn = (Button) view.findViewById(R.id.ok);
		dialog.addContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		cancleButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		if (cancleBtnIsShow) {
			cancleButton.setVisibility(View.VISIBLE);
		} else {
			cancleButton.setVisibility(View.GONE);
		}
		
		// The listener gets the dialog before it is attached and shown, so a confirm click can
		// always reach it.
		confirmListener.getDialog(dialog);
		confimBtn.setOnClickListener(confirmListener);

		dialog.show();
		return dialog;
	}

	/**
	 * A click handler that also receives its dialog, so it can dismiss it on confirm.
	 */
	interface ConfirmListener extends OnClickListener {

		abstract void getDialog(Dialog dialog);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is not checked, so any return from the recharge screen reloads. The
		// reload is posted so it runs after this callback returns.
		switch (requestCode) {
		case COMPTITIVEREQUESTCODE:
			handler.post(new Runnable() {

				@Override
				public void run() {
					getData();
				}
			});
			break;
		}

	}

	private class MyCallback implements Async.Callback<Response<Competitive>> {

		@Override
		public void onPreExecute() {
			// The empty no-data view stays up behind the loading dialog. It is hidden on success
			// and shows the error text on failure; with no error it stays visible and blank.
			nodataView.setVisibility(View.VISIBLE);
			nodataView.setText("");
			mDialogFragment = RentDialogFragment.newInstance(getResources()
					.getString(R.string.text_loading));
			mDialogFragment.show(getSupportFragmentManager(),
					"RentDialogFragment");
			mDialogFragment.setOnKeyListener(onKeyListener);
		}

		@Override
		public void onPostExecute(Response<Competitive> result) {
			if (mDialogFragment != null && mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
			// Success needs result 1 and non-null data; result 1 with null data falls through to
			// the error text.
			if (result != null && result.getResult() == 1) {
				nodataView.setVisibility(View.GONE);
				Competitive competitive = result.getData();
				if (competitive != null) {
					mCompetitive = competitive;
					refreshView(mCompetitive);
					return;
				}
			}
			if (result != null && result.getError() != null) {
				nodataView.setText(result.getError().getMessage());
			}

		}

		@Override
		public void onCancelled(Response<Competitive> result) {
			if (mDialogFragment != null && mDialogFragment.isVisible()) {
				mDialogFragment.dismiss();
			}
		}
	}

	View.OnKeyListener onKeyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Back consumes the key, cancels whichever tasks exist and closes the progress dialog;
			// other keys pass through by returning false.
			boolean ret = true;
			switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				// 取消加载任务
				if (mCompetitiveTask != null) {
					mCompetitiveTask.cancel(true);
				}
				// Not null here: this listener is attached only in onPreExecute, which runs after
				// getData has assigned the task in onCreate.
				mCompetitiveInfoTask.cancel(true);
				mDialogFragment.dismiss();
				break;
			default:
				ret = false;
				break;
			}
			return ret;
		}

	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops ticks that would otherwise keep updating views after the activity is destroyed.
		if (countTime != null) {
			countTime.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	public void finish() {
		// Cancels the load and the timer before the activity closes.
		if (mCompetitiveInfoTask != null
				&& !mCompetitiveInfoTask.isCancelled()) {
			mCompetitiveInfoTask.cancel(true);
		}
		if (countTime != null) {
			countTime.cancel();
		}
		super.finish();
	}
}
