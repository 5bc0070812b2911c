/*
 * Shows one bid round for the id passed as the "bid_id" extra. It lets the user bid an amount of
 * beans, checking it live against their balance and the round's minimum, and counts down the time
 * left. initParams reads the id, wires the views and asks the presenter for the round info. The
 * presenter reports back through showCompetitiveInfoRsp and showCompetitiveRsp with a state code:
 * 1 shows a progress dialog, 10 carries the response, and 20 only closes the dialog. The last
 * loaded Competitive in mCompetitive drives the screen, the input checks and submission. A
 * confirmed recharge returns through onActivityResult, which reloads the round.
 */
package com.jalrarix.rent.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.Competitive;
import com.jalrarix.rent.net.model.CompetitiveResult;
import com.jalrarix.rent.presenter.ComptitivePresenter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.rent.ui.iview.IComptitiveView;
import com.jalrarix.rent.ui.view.MyClickSpan;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.OnTextViewClickListener;
import com.jalrarix.rent.ui.view.SpanTextView;
import com.jalrarix.rent.util.DateUtil;

import java.util.regex.Pattern;

public class ComptitiveActivity extends BaseActivity<IComptitiveView, ComptitivePresenter>
        implements IComptitiveView {
    @BindView(R.id.title)
    TextView vTitle;
    @BindView(R.id.comptitive_success_text)
    TextView vComptitiveSuccessText;
    @BindView(R.id.time_end_text)
    TextView vTimeEndText;
    /**
     * Its digit runs are styled through setKeyworkClickable in refreshView; it shows the current
     * bid count.
     */
    @BindView(R.id.info_text)
    SpanTextView                   vComptitiveInfoText;
    @BindView(R.id.competitive1)
    TextView vCompetitive1;
    @BindView(R.id.competitive2)
    TextView vCompetitive2;
    @BindView(R.id.competitive3)
    TextView vCompetitive3;
    @BindView(R.id.competitive4)
    TextView vCompetitive4;
    @BindView(R.id.refreshBtn)
    ImageButton mRefreshButton;
    @BindView(R.id.rulebtn)
    TextView    rulebtn;
    @BindView(R.id.tv_title)
    TextView               mTvTitle;
    @BindView(R.id.declare)
    TextView    mDeclare;
    @BindView(R.id.now_info_text)
    TextView mNowInfoText;
    @BindView(R.id.space_line1)
    View    mSpaceLine1;
    @BindView(R.id.hotimage)
    ImageView          vHotImage;
    @BindView(R.id.beans_notenough)
    TextView vBeansNotenough;
    @BindView(R.id.comptitive_btn)
    Button     vComptitiveBtn;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.join_competitive_text)
    TextView mJoinCompetitiveText;
    /**
     * Rewritten once a second by CountTime, with every digit run styled.
     */
    @BindView(R.id.bid_count_down)
    SpanTextView        countDownTimeText;
    @BindView(R.id.comptitive_success_ico)
    ImageView mComptitiveSuccessIco;
    @BindView(R.id.time_end_ico)
    ImageView                 mTimeEndIco;
    /**
     * Filled by dynamicRefreshEditPrompt with the user's balance, and the amount already bid once
     * they have bid. It is also the view that scrollToBottom brings into sight.
     */
    @BindView(R.id.competitive_num_atleast)
    SpanTextView   vCompetitiveNumAtleast;
    @BindView(R.id.join_competitive_textinfo)
    TextView                     vJoinCompetitiveTextinfo;
    @BindView(R.id.hot_text_layout)
    LinearLayout   mHotTextLayout;
    @BindView(R.id.check_box_layout)
    LinearLayout             mCheckBoxLayout;
    @BindView(R.id.hot_text)
    TextView    mHotText;
    @BindView(R.id.rootview)
    RelativeLayout      mRootview;
    @BindView(R.id.no_data)
    NoDataView             nodataView;
    @BindView(R.id.title_layout)
    RelativeLayout    mTitleLayout;
    @BindView(R.id.title_body_layout)
    RelativeLayout mTitleBodyLayout;
    @BindView(R.id.activity_competitive_bidding_scrollView)
    ScrollView          mScrollView;
	
    /**
     * The amount typed here is checked on every change by the watcher in setListener and sent
     * as-is by competitive().
     */
    @BindView(R.id.competitive_num)
    EditText vCompetitiveNumEdit;
	
    /**
     * The only progress dialog the screen keeps. Each state-1 callback replaces it, and the
     * back-key listener and the state-10 and state-20 branches dismiss it.
     */
    private RentDialogFragment mDialogFragment;

    /**
     * Created in findView and used by onActivityResult to post the reload. initParams therefore
     * must run findView before any result can arrive.
     */
    private Handler    handler;
    /**
     * The running countdown, or null. refreshView cancels it before starting a new one, and
     * finish/onDestroy cancel it so no tick touches a dead view.
     */
    private CountTime countTime;
    /**
     * Stays null if the launching intent has no "bid_id" extra. It is passed unchanged to both
     * presenter tasks.
     */
    private String     bid_id;

    private FragmentActivity mActivity;


    /**
     * Null until the first load that returns result 1 with data. The text watcher, competitive()
     * and the rule button all do nothing while it is null.
     */
    private Competitive mCompetitive;
    /**
     * Request code for RechargeActivity, started from the result dialog. Only this code triggers a
     * reload in onActivityResult.
     */
    public static final int COMPTITIVEREQUESTCODE = 1000;

    @Override
    public ComptitivePresenter createPresenter() {
        return new ComptitivePresenter();
    }

    @Override
    public void initParams() {
        // Reads the id first, so getData at the end of this method already has it. findView must
        // come before setListener and getData because it creates the handler that later reloads
        // depend on.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("bid_id")) {
                bid_id = intent.getStringExtra("bid_id");
            }
        }
        mActivity = this;
        findView();
        setListener();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, not the result code, so returning from recharge by any
        // route reloads the round info. The reload is posted to the handler rather than run
        // inline.
        if (requestCode == COMPTITIVEREQUESTCODE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            });
        }
    }

    /**
     * Lets showMyDialog hand the dialog it created to the click listener before the confirm button
     * is wired. Without that, the listener has no reference and cannot dismiss the dialog.
     */
    interface ConfirmListener extends View.OnClickListener {

        void getDialog(Dialog dialog);
    }

    /**
     * Builds and shows a two-button dialog. The left button just dismisses and is visible only
     * when isToRecharge is true. The right button is handed to clickListener, so closing the
     * dialog on confirm is that listener's job.
     */
    private Dialog showMyDialog(boolean isToRecharge,final String title, String message, ConfirmListener clickListener) {
        final Dialog dialog = new Dialog(mActivity, R.style.Dialog);
        View view = View.inflate(getApplicationContext(), R.layout.dialog_competitve_layout, null);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        Button btnLeft = (Button) view.findViewById(R.id.cancle);
        Button btnRight = (Button) view.findViewById(R.id.ok);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (isToRecharge) {
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }
        // Must run before setOnClickListener and show, so mDialog is already set when the user can
        // first tap confirm.
        clickListener.getDialog(dialog);

        btnRight.setOnClickListener(clickListener);

        dialog.show();
        return dialog;
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Back while a progress dialog is up cancels the running request and closes the
            // dialog. Returning true keeps the key from reaching the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.cancelCompetitiveTask();
                mPresenter.cancelCompetitiveInfoTask();
                mDialogFragment.dismiss();
                return true;
            }
            return false;
        }
    };

    @Override
    public void showCompetitiveInfoRsp(int state, Response<Competitive> response) {

        // State 1 shows nodataView with empty text behind the loading dialog. If state 10 then
        // fails, the view stays visible, so the screen shows a blank or error message instead of
        // stale content.
        switch (state) {
            case 1:
                nodataView.setVisibility(View.VISIBLE);
                nodataView.setText("");
                mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.text_loading));
                mDialogFragment.show(mActivity.getSupportFragmentManager(), "RentDialogFragment");
                mDialogFragment.setOnKeyListener(onKeyListener);
                break;
            case 10:
            	// The dialog may already be gone, for example after a back press; isVisible guards
            	// the dismiss.
            	if(mDialogFragment!=null && mDialogFragment.isVisible())
                 mDialogFragment.dismiss();
                if (response != null) {
                    if (response.getResult() == 1) {
                        nodataView.setVisibility(View.GONE);
                        Competitive competitive = response.getData();
                        if (competitive != null) {
                            // Stored before refreshView because refreshView's first check reads
                            // mCompetitive rather than its parameter.
                            mCompetitive = competitive;
                            refreshView(competitive);
                            return;
                        }

                    }
                }

                // Reached when the response is null, result is not 1, or data is null. nodataView
                // stays visible, and its text is the error message when one is present.
                if (response != null && response.getError() != null) {
                    nodataView.setText(response.getError().getMessage());
                }
                break;
            case 20:
            	if(mDialogFragment!=null && mDialogFragment.isVisible())
            	 mDialogFragment.dismiss();
                break;
        }
    }

    @Override
    public void showCompetitiveRsp(int state, final Response<CompetitiveResult> response) {
        switch (state) {
            case 1:
                // Closes any progress dialog still open from an earlier task first, so only one
                // RentDialogFragment is on screen and referenced.
                if (mDialogFragment != null && mDialogFragment.isVisible()) {
                    mDialogFragment.dismiss();
                }
                mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.text_submit));
                mDialogFragment.show(mActivity.getSupportFragmentManager(), "RentDialogFragment");
                mDialogFragment.setOnKeyListener(onKeyListener);
                break;
            case 10:
	            if(mDialogFragment!=null && mDialogFragment.isVisible())
	                mDialogFragment.dismiss();
                // A null response or null data returns without showing any result dialog.
                if (response == null) {
                    return;
                }
                final CompetitiveResult competitiveResult = response.getData();
                if (competitiveResult == null) {
                    return;
                }

                final String type = competitiveResult.getType();
                String showStr = "";
                boolean isToRecharge = false;

                try {
                    // A non-numeric type throws here and is caught below, leaving showStr empty so
                    // the server's error message is used instead. Result codes other than 1 and 0
                    // also leave showStr empty.
                    int typeInt = Integer.parseInt(type);
                    if (response.getResult() == 1) {
                        switch (typeInt) {
                            case 1:
                                showStr = "竞投成功";
                                break;
                        }
                    } else if (response.getResult() == 0) {
                        switch (typeInt) {
                            case 1:
                                showStr = "付费经纪人才有此权限！";
                                break;
                            case 2:
                                showStr = "您的房豆数不够了，去充值吧";
                                break;
                            case 3:
                                showStr = "该小区房源数量不足！";
                                break;
                            case 4:
                                showStr = "您的等级不够！";
                                break;
                            case 5:
                                showStr = "您投入的房豆不足！";
                                break;
                            case 100:
                                showStr = "本期竞投已结束，不能提交！";
                                break;
                            case 10:
                                showStr = "对不起，请稍后再试！";
                                break;
                            case 200:
                                showStr = "对不起，请稍后再试！";
                                break;
                        }
                        // Only a failure of type "2" shows the dialog's cancel button, giving the
                        // user a choice between recharging and closing.
                        if ("2".equals(competitiveResult.getType())) isToRecharge = true;
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // An unknown type, or a result with no mapped text, falls back to the error
                // message. If there is no error either, the dialog opens with an empty message.
                if ("".equals(showStr) && response.getError() != null) showStr = response.getError().getMessage();
                showMyDialog(isToRecharge,"通知", showStr,
                        new ConfirmListener() {
                            Dialog mDialog = null;

                            @Override
                            public void onClick(View v) {
                                if (mDialog != null && mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }

                                // Type "2" opens RechargeActivity whatever the result code.
                                // Otherwise a reload happens only after a successful bid, so the
                                // ranking and balance reflect it.
                                if (competitiveResult != null
                                        && "2".equals(competitiveResult.getType())) {
                                    Intent intent = new Intent(getApplicationContext(),
                                            RechargeActivity.class);
                                    mActivity.startActivityForResult(intent, COMPTITIVEREQUESTCODE);
                                } else {
                                    if (response != null && response.getResult() == 1) {
                                        getData();
                                    }
                                }
                            }

                            @Override
                            public void getDialog(Dialog dialog) {
                                mDialog = dialog;
                            }
                        });
                break;
            case 20:
            	if(mDialogFragment!=null && mDialogFragment.isVisible())
                mDialogFragment.dismiss();
                break;
        }
    }

    @Override
    public void finish() {
        // Cancels the pending info request and stops the countdown before the activity goes away,
        // so neither calls back into views of a finished screen.
        mPresenter.cancelCompetitiveInfoTask();
        if(countTime!=null){
            countTime.cancel();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer again for destruction that does not pass through finish(); calling
        // cancel twice is harmless for CountDownTimer.
        if(countTime!=null){
            countTime.cancel();
        }
        super.onDestroy();
    }

    /**
     * Ticks once per interval until the remaining bid time runs out. Each tick rewrites
     * countDownTimeText and styles its digit runs with the fixed accent color through MyClickSpan;
     * the click callbacks do nothing.
     */
    public class CountTime extends CountDownTimer {

        public CountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The final text is written out in full rather than formatted, so the display lands on
            // zero even if the last tick came a second early. The bid button is then disabled, and
            // only a reload with a new remaining time can re-enable it.
            String s = "剩余：0天00时00分00秒";
            SpannableString spanString = new SpannableString(s);
            countDownTimeText.setKeyworkClickable(spanString, Pattern.compile("\\d+"),
                    new MyClickSpan(new OnTextViewClickListener() {

                        @Override
                        public void setStyle(TextPaint ds) {
                            ds.setColor(Color.parseColor("#f89927"));

                        }

                        @Override
                        public void clickTextView(String text) {

                        }

                        @Override
                        public void clickOtherTextView(String text) {

                        }
                    }));
            vComptitiveBtn.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String pre = "剩余：";
            // DateUtil.formatDuring builds the text from the prefix and the remaining
            // milliseconds; the "\\d+" pattern below then picks out each number in it.
            String s = DateUtil.formatDuring(pre, millisUntilFinished);
            SpannableString spanString = new SpannableString(s);
            countDownTimeText.setKeyworkClickable(spanString, Pattern.compile("\\d+"),
                    new MyClickSpan(new OnTextViewClickListener() {
                        @Override
                        public void setStyle(TextPaint ds) {
                            ds.setColor(Color.parseColor("#f89927"));

                        }

                        @Override
                        public void clickTextView(String text) {

                        }

                        @Override
                        public void clickOtherTextView(String text) {

                        }
                    }));

        }
    }

    /**
     * 延迟 delayMillis 毫秒后，把 scroll 滚动到 inner 的底部
     */
    private void scrollToBottom(final ScrollView scroll, final View inner, int delayMillis) {
        // A new Handler made on the calling thread; every caller here runs on the UI thread, so
        // the runnable can touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                // Aligns inner's bottom edge, in its parent's coordinates, with the bottom of the
                // viewport, plus 5 px. For example, with bottom 1200 and height 800 the target is
                // 405; if scrollY is already 500, the method returns, so it never scrolls back up.
                int offset = inner.getBottom() - scroll.getHeight();
                if (offset < 0) {
                    offset = 0;
                }
                offset = offset + 5;

                if (offset < scroll.getScrollY()) {
                    return;
                }
                scroll.scrollTo(0, offset);
            }
        }, delayMillis);
    }

    private void setBeansNotenough(String drawer) {
        // Three leading spaces: the first is drawn as the icon by the ImageSpan over index 0 to 1,
        // and the other two separate it from the message.
        String s = "   " + drawer;
        SpannableString spanString = new SpannableString(s);
        Drawable draw = getResources().getDrawable(R.drawable.remind);
        // ImageSpan draws nothing visible unless the drawable has bounds, so they are set to its
        // intrinsic size.
        draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(draw, ImageSpan.ALIGN_BASELINE);
        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        vBeansNotenough.setText(spanString);


    }

    private void setListener() {
        vCompetitiveNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each change recomputes the preview. Typed 30 with my_score 50 and my_credit 200
            // gives total 80 and balance 170, and the warning hides unless 30 is below min_score.
            // Typed 250 gives a balance of -50, which shows the balance warning and is displayed
            // as 0.
            @Override
            public void afterTextChanged(Editable s) {
                if (mCompetitive == null) return;

                try {
                    // Empty or non-numeric text throws here. The catch skips the preview, and the
                    // empty-text branch below restores the server values.
                    int addNumber = Integer.parseInt(s.toString());

                    int mycount = Integer.parseInt(mCompetitive.getMy_score());
                    int myCreditInt = Integer.parseInt(mCompetitive.getMy_credit());
                    int total = mycount + addNumber;
                    int myCredit = myCreditInt - addNumber;
                    
                    if (myCredit < 0) {
                        vBeansNotenough.setVisibility(View.VISIBLE);
                        setBeansNotenough("您的房豆余额不够哦！");
                    } else if (mCompetitive != null&& Integer.parseInt(mCompetitive.getMin_score()) >addNumber) {
                        vBeansNotenough.setVisibility(View.VISIBLE);
                        setBeansNotenough("您输入的房豆太少了，再加点吧！");
                    } else {
                        vBeansNotenough.setVisibility(View.GONE);
                    }

                    myCredit = myCredit < 0 ? 0:myCredit;
                    dynamicRefreshEditPrompt("" + myCredit, "" + total);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // With the field cleared, the prompt goes back to the loaded balance and score.
                // The warning reappears only when min_score alone already exceeds the balance.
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
                // Runs after every edit, with no delay, so the prompt under the field stays in
                // view as it grows.
                scrollToBottom(mScrollView, vCompetitiveNumAtleast, 0);
            }
        });
    }

    /**
     * The amount is sent as the original string only if it parses and is at least min_score. Empty
     * or non-numeric input, or a non-numeric min_score, lands in the catch and shows the input
     * prompt instead.
     */
    public void competitive(String auctionNumber) {
        if (mCompetitive == null) return;
        try {
            int newAuctionNumber = Integer.parseInt(auctionNumber);
            if (newAuctionNumber >= Integer.parseInt(mCompetitive.getMin_score())) {
                mPresenter.competitiveTask(this, bid_id, auctionNumber);
            } else {
                showMyDialog(false,"提示", "您输入的房豆数低于最低可竞投的房豆数！", new ConfirmListener() {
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
        } catch (NumberFormatException e) {
            showMyDialog(false,"提示", "请输入房豆！", new ConfirmListener() {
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

    public void getData() {
        // Sends the round request; the presenter answers through showCompetitiveInfoRsp, first
        // with state 1, then with 10 or 20.
        mPresenter.competitiveInfoTask(this, bid_id);
    }

    public void findView() {
        // Setting the flags this way replaces the paint's existing flags with underline only.
        rulebtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        handler = new Handler();
        vCompetitiveNumEdit.setOnTouchListener(changeListener);
    }

    View.OnTouchListener changeListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Scrolling waits 200 ms after the finger lifts. Returning false lets the EditText
            // still take focus and place the cursor.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollToBottom(mScrollView, vCompetitiveNumAtleast, 200);
            }
            return false;
        }

    };

    /**
     * Builds the prompt under the input from the given balance and score strings. The button label
     * is reset first, so that leaving the default branch on a later call removes the "add to bid"
     * label.
     */
    private void dynamicRefreshEditPrompt(String myCredit, String mycount) {
        String s = "";
        vComptitiveBtn.setText("竞投");
        try {
            // winFlag -1 hides the result tip and shows only the balance, and 0 shows the tip and
            // the balance. Any other value shows the amount already bid, then the balance, and
            // relabels the button. A non-numeric winFlag throws, s stays empty, and the prompt is
            // cleared.
            int winFlag = Integer.parseInt(mCompetitive.getWinFlag());
            vJoinCompetitiveTextinfo.setText(mCompetitive.getResult_tip());
            vJoinCompetitiveTextinfo.setVisibility(View.VISIBLE);

            switch (winFlag) {
                case -1:
                	vJoinCompetitiveTextinfo.setVisibility(View.GONE);
                    s += getResources().getString(R.string.my_have_bean, myCredit);
                    break;
                case 0:
                    vJoinCompetitiveTextinfo.setTextColor(Color.parseColor("#3ebd2a"));
                    s += getResources().getString(R.string.my_have_bean, myCredit);
                    break;
                default:
                	vJoinCompetitiveTextinfo.setTextColor(Color.parseColor("#3ebd2a"));
                    s += getResources().getString(R.string.my_user_bean, mycount);
                    // The spaces separate the two figures and give the first number trailing
                    // whitespace, which the "\\d+\\s" pattern below needs in order to style it.
                    s += "     ";
                    s += getResources().getString(R.string.my_have_bean, myCredit);
                    vComptitiveBtn.setText("追加竞投");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableString spans = new SpannableString(s);
        vCompetitiveNumAtleast.setText(spans);
        // Only digit runs followed by whitespace match, so a number at the very end of the string
        // is left unstyled.
        vCompetitiveNumAtleast.setKeyworkClickable(spans, Pattern.compile("\\d+\\s"),
                new MyClickSpan(new OnTextViewClickListener() {
                    @Override
                    public void setStyle(TextPaint ds) {
                        ds.setColor(Color.parseColor("#f89927"));
                    }

                    @Override
                    public void clickTextView(String text) {
                    }

                    @Override
                    public void clickOtherTextView(String text) {

                    }
                }));

    }

    public void refreshView(Competitive competitive) {
        if (competitive == null) {
            return;
        }

        try {
            // A balance below the round's minimum shows the warning at once. Nothing here hides
            // it, so a later load with enough beans relies on the text watcher or the empty-field
            // branch to clear it.
            if (Integer.parseInt(mCompetitive.getMin_score()) > Integer.parseInt(mCompetitive.getMy_credit())) {
                setBeansNotenough("您的房豆余额不够哦！");
                vBeansNotenough.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        vTitle.setText(competitive.getBlock_name());

        // Heat levels A to D map to heat4 down to heat1. Any other value keeps whatever image the
        // view already shows.
        if ("A".equals(competitive.getBlock_heat_level())) {
            vHotImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heat4));
        } else if ("B".equals(competitive.getBlock_heat_level())) {
            vHotImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heat3));
        } else if ("C".equals(competitive.getBlock_heat_level())) {
            vHotImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heat2));
        } else if ("D".equals(competitive.getBlock_heat_level())) {
            vHotImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heat1));
        }

        String maxStr = competitive.getScore_max();
        String minStr = competitive.getScore_min();
        String s = getResources().getString(R.string.competitive_success_text, maxStr, minStr);
        vComptitiveSuccessText.setText(s);
        s = getResources().getString(R.string.time_end_text, competitive.getTotal_number());
        vTimeEndText.setText(s);
        try {
            // The server gives whole seconds; 90 becomes a 90000 ms timer ticking every 1000 ms. A
            // zero, negative or non-numeric value starts no new timer and leaves any running one
            // as it is.
            Long lv_bid_remain_time = Long.parseLong(competitive.getBid_remain_time());
            if (lv_bid_remain_time > 0) {
                if (countTime != null) {
                    countTime.cancel();
                    countTime = null;
                }
                countTime = new CountTime(lv_bid_remain_time * 1000, 1000);
                countTime.start();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        s = getResources().getString(R.string.now_info_content_info, competitive.getBid_number());
        SpannableString spans = new SpannableString(s);
        vComptitiveInfoText.setKeyworkClickable(spans, Pattern.compile("\\d+"),
                new MyClickSpan(new OnTextViewClickListener() {
                    @Override
                    public void setStyle(TextPaint ds) {
                        ds.setColor(Color.parseColor("#f89927"));
                    }

                    @Override
                    public void clickTextView(String text) {

                    }

                    @Override
                    public void clickOtherTextView(String text) {

                    }
                }));

        vCompetitiveNumEdit.setHint(competitive.getInputs_tips());

        // The submit tips go into the rule button's hint, so they only show while that view has no
        // text of its own.
        rulebtn.setHint(competitive.getSubmit_tips());

        // Must run before the bid_status switch below, which can override the button label set
        // here.
        dynamicRefreshEditPrompt(competitive.getMy_credit(), competitive.getMy_score());

        // Only the first four records are shown, in list order, in the four fixed slots. Extra
        // records are ignored, and with fewer records the remaining slots keep their earlier
        // content. Rank 0 gets a grey background and grey text; ranks 1 and 2 get their own
        // backgrounds with white text. Any other rank keeps the previous background.
        int index = 0;
        for (Competitive.recod record : competitive.getRecord_list()) {
            index++;
            int lv_rank = record.getRank();
            String lv_description = record.getSpan();

            switch (index) {
                case 1:
                    vCompetitive1.setText(lv_description);
                    vCompetitive1.setTextColor(Color.WHITE);
                    switch (lv_rank) {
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
                    vCompetitive2.setText(lv_description);
                    vCompetitive2.setTextColor(Color.WHITE);
                    switch (lv_rank) {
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
                    vCompetitive3.setText(lv_description);
                    vCompetitive3.setTextColor(Color.WHITE);
                    switch (lv_rank) {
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
                    vCompetitive4.setText(lv_description);
                    vCompetitive4.setTextColor(Color.WHITE);
                    switch (lv_rank) {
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
            // Status 1 enables bidding; 2 and 3 disable the button and the input and reset the
            // label. Any other status, or a non-numeric one, leaves both as they were.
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
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int initViews() {
        return R.layout.activity_competitive_bidding;
    }

    @OnClick({R.id.back, R.id.refreshBtn, R.id.comptitive_btn, R.id.rulebtn})
    public void onClick(View v) {
        // Ids are compared in an if-chain rather than a switch, so the R.id values need not be
        // compile-time constants.
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.refreshBtn) {
            getData();
        } else if (i == R.id.comptitive_btn) {
            String auctionNumber = vCompetitiveNumEdit.getText().toString();
            competitive(auctionNumber);
        } else if (i == R.id.rulebtn && mCompetitive != null) {
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("ccom.house365.rent.Intent_Extra_String_Name", getString(R.string.app_name));
            intent.putExtra("com.jalrarix.rent.Intent_Extra_String_Url", mCompetitive.getBlock_bid_rule());
            startActivity(intent);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public IComptitiveView createViewer() {
        // The activity is its own view interface, so the presenter's callbacks land on the
        // show*Rsp methods above.
        return this;
    }
}
