/*
 * Shows one house's bidding state and lets the user bid "beans" on it, either on the listing
 * itself (bidType "1") or on one of its hot-search keywords (bidType "2"). getData starts
 * GetHadedHouseCompetitiveInfoTask. MyCallback stores the reply in mCompetitive and calls
 * refreshView, which fills the grid, the rank slots, the prompts and the CountTime countdown.
 * Typing an amount lets the TextWatcher recompute balance warnings from mCompetitive. The bid
 * button calls competitive, which validates the amount and runs HadedHouseCompetitiveTask;
 * MyCompetitiveCallback then shows a result dialog whose OK button either reloads or opens
 * recharge. Most handlers do nothing until a first load has set mCompetitive, and the selected
 * keyword is tracked in bid (for submitting) and bidRes (for loading).
 */
package com.jalrarix.rent.ui.activity;

import android.app.Dialog;
import android.content.Intent;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.Competitive;
import com.jalrarix.rent.net.model.CompetitiveResult;
import com.jalrarix.rent.net.model.HadedHouseCompetitive;
import com.jalrarix.rent.net.model.HotSearch;
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.net.task.GetHadedHouseCompetitiveInfoTask;
import com.jalrarix.rent.net.task.GetHouseDetailTask;
import com.jalrarix.rent.net.task.HadedHouseCompetitiveTask;
import com.jalrarix.rent.ui.activity.publish.HousePublishActivity;
import com.jalrarix.rent.ui.adapter.EfficientAdapter;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.rent.ui.view.MyClickSpan;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.OnTextViewClickListener;
import com.jalrarix.rent.ui.view.SpanTextView;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.sdk.os.Async;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ComptitiveHouseHadedActivity extends FragmentActivity {

    /**
     * Empty list the adapter is built with; refreshView later swaps in the real data through
     * setDataSource.
     */
    private ArrayList<HotSearch> datas;

    private EfficientAdapter<HotSearch> mAdapter;

    private NoDataView nodataView;

    /**
     * The running countdown for the current bidding period; refreshView replaces it on each load
     * and finish cancels it.
     */
    private CountTime countTime;

    /**
     * Created in findView on the main thread, so work posted through it by postRefreshView runs on
     * the main thread.
     */
    private Handler handler;

    private ScrollView mScrollView;

    private ImageButton mRefreshButton;

    /**
     * Request code for RechargeActivity; like EDITREQUESTCODE (for HousePublishActivity), its
     * return triggers a reload in onActivityResult.
     */
    public static final int COMPTITIVEREQUESTCODE = 1000;
    public static final int EDITREQUESTCODE = 1001;

    /**
     * Height in pixels of one keyword-grid row; refreshView multiplies it by the row count to size
     * the GridView.
     */
    private int itemHeight;

    /**
     * Both come from the launching intent; bidType "1" means listing bidding and "2" means keyword
     * bidding, and other values leave the layout's defaults.
     */
    private String house_id;
    private String bidType;

    /**
     * Keyword id sent with every load; it starts from the "bid" extra and is replaced when the
     * user taps another keyword.
     */
    private String bidRes;

    private TextView rulebtn;
    private TextView recoderbtn;

    /**
     * Reply of the last successful load; null until then, and click handlers and the text watcher
     * return early while it is null.
     */
    private HadedHouseCompetitive mCompetitive;

    private GetHadedHouseCompetitiveInfoTask mCompetitiveInfoTask;
    private HadedHouseCompetitiveTask mCompetitiveTask;

    /**
     * Keyword id used for submitting and for the record page; set by a grid tap or filled lazily
     * from mCompetitive.getBid().
     */
    private String bid;

    private TextView vTitle;
    private TextView vActivityTitle;
    private SpanTextView vComptitiveInfoText;
    private SpanTextView countDownTimeText;
    private TextView vCompetitive1;
    private TextView vCompetitive2;
    private TextView vJoinCompetitiveTextinfo;
    private TextView competitive_word;
    private TextView vBeansNotenough;// 豆不足
    private SpanTextView vCompetitiveNumAtleast;
    private Button vComptitiveBtn;
    private EditText vCompetitiveNumEdit;

    private GridView mCompititiveWords;

    private TextView VNoHotWord;

    /**
     * The progress dialog currently shown; both callbacks and the back-key listener share it.
     */
    private RentDialogFragment mDialogFragment;

    /**
     * 处理竞投输入框的滚动
     */
    View.OnTouchListener changeListener = new View.OnTouchListener() {

        // Runs on finger lift and schedules a scroll 200 ms later so the prompt below the input
        // stays visible once the keyboard has opened; returning false lets the EditText still
        // handle the touch (focus, cursor).
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    scrollToBottom(mScrollView, vCompetitiveNumAtleast, 200);
                    break;

            }
            return false;
        }
    };


    /**
     * Handles the load task: it shows a loading dialog with the no-data view visible but blank,
     * then on a result either hides that view and refreshes, or leaves the view in place showing
     * the error.
     */
    private class MyCallback implements Async.Callback<Response<HadedHouseCompetitive>> {

        @Override
        public void onPreExecute() {
            nodataView.setVisibility(View.VISIBLE);
            nodataView.setText("");

            mDialogFragment = RentDialogFragment.newInstance(getResources().getString(
                    R.string.text_loading));
            mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
            mDialogFragment.setOnKeyListener(onKeyListener);
        }

        @Override
        public void onPostExecute(Response<HadedHouseCompetitive> result) {
            // The progress dialog is closed first, whatever the outcome.
            if (mDialogFragment != null && mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
            // Only result code 1 with non-null data counts as success, and only then is the
            // no-data view hidden.
            if (result != null && result.getResult() == 1) {
                nodataView.setVisibility(View.GONE);
                HadedHouseCompetitive hadedhousecompetitive = result.getData();
                if (hadedhousecompetitive != null) {
                    // Marks as selected the keyword whose bid equals the returned bid and clears
                    // the rest, so the grid highlights the current keyword; for example, with
                    // keywords A, B and C and returned bid B, only B is selected.
                    if (hadedhousecompetitive.getBid() != null) {
                        ArrayList<HotSearch> hotSearch = hadedhousecompetitive.getHot_search();
                        if (hotSearch != null) {
                            for (HotSearch word : hotSearch) {
                                if (word.getBid().equals(hadedhousecompetitive.getBid())) {
                                    word.setSetlected(true);
                                } else {
                                    word.setSetlected(false);
                                }
                            }
                            // In listing mode the first entry is also forced selected, in addition
                            // to any entry that matched.
                            if ("1".equals(bidType)) {
                                if (hotSearch.size() > 0) {
                                    hotSearch.get(0).setSetlected(true);
                                }
                            }

                        }

                    }
                    // Stored before refreshView because the text watcher that refreshView's prompt
                    // updates, and every click handler, read mCompetitive.
                    mCompetitive = hadedhousecompetitive;
                    refreshView(hadedhousecompetitive);
                    return;
                }

            }
            // On failure the no-data view stays visible with the server's message; without an
            // error object it stays blank.
            if (result != null && result.getError() != null) {
                nodataView.setText(result.getError().getMessage());
            }

        }

        @Override
        public void onCancelled(Response<HadedHouseCompetitive> result) {
            if (mDialogFragment != null && mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
        }

    }

    /**
     * Handles the submit task: it swaps any loading dialog for a "submitting" one, then turns the
     * result code and type into a notice dialog.
     */
    private class MyCompetitiveCallback implements Async.Callback<Response<CompetitiveResult>> {

        @Override
        public void onPreExecute() {
            // A load may still be showing its dialog, so that one is closed before the new one is
            // created and the field overwritten.
            if (mDialogFragment != null && mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
            mDialogFragment = RentDialogFragment.newInstance(getResources().getString(
                    R.string.text_submit));
            mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
            mDialogFragment.setOnKeyListener(onKeyListener);
        }

        @Override
        public void onPostExecute(final Response<CompetitiveResult> result) {
            if (mDialogFragment != null && mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
            if (result == null) {
                return;
            }
            final CompetitiveResult competitiveResult = result.getData();
            if (competitiveResult == null) {
                return;
            }
            // The message depends on both the result code and the numeric type; a non-numeric type
            // throws, which leaves value empty. For example, result 0 with type 2 gives the "not
            // enough beans, go recharge" text and turns on the second button.
            String value = "";
            boolean isShowBtn2 = false;
            try {
                int type = Integer.parseInt(competitiveResult.getType());
                if (result.getResult() == 1) {
                    switch (type) {
                        case 1:
                            value = "竞投成功";
                            break;
                        default:
                            break;
                    }

                } else if (result.getResult() == 0) {
                    switch (type) {
                        case 1:
                            value = "付费经纪人才有此权限！";
                            break;
                        case 2:
                            value = "您的房豆数不够了，去充值吧";
                            break;
                        case 3:
                            value = "该小区房源数量不足！";
                            break;
                        case 4:
                            value = "您的等级不够！";
                            break;

                        case 5:
                            value = "您投入的房豆不足！";
                            break;
                        case 10:
                            value = "对不起，请稍后再试！";
                            break;
                        case 100:
                            value = "本期竞投已结束，不能提交！";
                            break;
                        case 200:
                            value = "对不起，请稍后再试！";
                            break;
                        default:
                            break;
                    }
                    // Only type 2 gets the cancel button, so the user can choose between
                    // recharging and dismissing.
                    if ("2".equals(competitiveResult.getType())) {
                        isShowBtn2 = true;
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Falls back to the server's error text when no fixed message matched, such as result
            // 1 with a type other than 1, or an unknown failure type.
            if ("".equals(value) && result.getError() != null) {
                value = result.getError().getMessage();
            }

            final String msg = value;
            // The type is checked before the result code, so type 2 always opens RechargeActivity,
            // whose return reloads through onActivityResult. A success reloads so the new ranking
            // shows, and any other case only closes the dialog.
            ConfirmListener listener = new ConfirmListener() {

                Dialog mDialog = null;

                @Override
                public void onClick(View v) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (competitiveResult != null && "2".equals(competitiveResult.getType())) {
                        Intent intent = new Intent(getApplicationContext(), RechargeActivity.class);
                        startActivityForResult(intent, COMPTITIVEREQUESTCODE);
                    } else if (result != null && result.getResult() == 1) {
                        getData();
                    }

                }

                // Called by showMyDialog before the dialog is shown, so onClick has the dialog to
                // dismiss.
                public void getDialog(Dialog dialog) {
                    this.mDialog = dialog;
                }
            };
            showMyDialog(isShowBtn2, "通知", msg, listener);
        }

        @Override
        public void onCancelled(Response<CompetitiveResult> result) {
            if (mDialogFragment != null && mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
        }

    }

    /**
     * 在主线程中刷新界面
     */
    private void postRefreshView() {
        // Posting defers getData to the next pass of the main-thread message loop instead of
        // running it inside onActivityResult.
        handler.post(new Runnable() {

            @Override
            public void run() {
                getData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored, so the screen reloads even when the recharge or edit screen
        // was left without a change.
        switch (requestCode) {
            case COMPTITIVEREQUESTCODE: {
                postRefreshView();
            }
                break;

            case EDITREQUESTCODE: {
                postRefreshView();
            }
                break;
            default:
                break;
        }
    }

    /**
     * A click listener that is also handed the dialog it belongs to, because showMyDialog creates
     * the dialog only after the listener exists.
     */
    interface ConfirmListener extends View.OnClickListener {

        public void getDialog(Dialog dialog);

    }

    /**
     * Builds the notice dialog from dialog_competitve_layout with the given title and message.
     * Cancel only dismisses and is visible only when isShowBtn2 is true, while OK runs the
     * listener, which is responsible for dismissing. Callers here ignore the returned dialog.
     */
    private Dialog showMyDialog(boolean isShowBtn2, String title, String msg,
                                final ConfirmListener listener) {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View content = View.inflate(getApplicationContext(), R.layout.dialog_competitve_layout,
                null);
        TextView vtitle = (TextView) content.findViewById(R.id.title);
        TextView vmessage = (TextView) content.findViewById(R.id.message);
        vtitle.setText(title);
        vmessage.setText(msg);

        Button btnCancle = (Button) content.findViewById(R.id.cancle);
        Button btnOK = (Button) content.findViewById(R.id.ok);
        dialog.addContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        btnCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (isShowBtn2) {
            btnCancle.setVisibility(View.VISIBLE);
        } else {
            btnCancle.setVisibility(View.GONE);
        }

        // Must happen before show; otherwise the listener's onClick would find no dialog and leave
        // it open.
        listener.getDialog(dialog);

        btnOK.setOnClickListener(listener);

        dialog.show();
        return dialog;
    }

    /**
     * While a progress dialog is showing, Back cancels the load task and closes the dialog;
     * returning true consumes the key so the activity itself is not finished, and other keys pass
     * through.
     */
    android.view.View.OnKeyListener onKeyListener = new android.view.View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mCompetitiveInfoTask.cancel(true);
                mDialogFragment.dismiss();
                return true;
            }
            return false;
        }
    };

    /**
     * The extras are read before findView because findView chooses the title and keyword views
     * from bidType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("house_id")) {
                house_id = intent.getStringExtra("house_id");
            }
            if (intent.hasExtra("bidType")) {
                bidType = intent.getStringExtra("bidType");// 竞价类型
            }
            if (intent.hasExtra("bid")) {
                bidRes = intent.getStringExtra("bid"); // 热搜词编号
            }
        }

        setContentView(R.layout.activity_competitive_had);
        datas = new ArrayList<HotSearch>();
        findView();
        // The selected-keyword bitmap is decoded only to measure it, and 8 px (2 * 4) is added;
        // for example, a 40 px tall image gives 48 px rows.
        itemHeight = BitmapFactory.decodeResource(getResources(),
                R.drawable.hot_search_word_selected)
                .getHeight() + 2 * 4;
        setListener();
        // Loading starts last, after every view and listener exists, so the callback can update
        // all of them.
        getData();

    }

    /**
     * Binds the views and the keyword adapter, and sets the title and keyword-label visibility by
     * bidType.
     */
    public void findView() {
        mAdapter = new EfficientAdapter<HotSearch>(getApplicationContext(), datas) {

            @Override
            protected void initView(View convertView) {
                // The holder is created on the first inflate and kept in the view's tag, so
                // recycled item views reuse it.
                HoldView viewHolder = convertView != null ? (HoldView) convertView.getTag() : null;
                if (viewHolder == null) {
                    viewHolder = new HoldView();
                    viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_word);
                    convertView.setTag(viewHolder);
                }
            }

            @Override
            protected void bindView(View convertView, HotSearch data, int position) {
                // The entry's selected flag is copied to the text view's selected state, which the
                // item layout can use to mark the chosen keyword.
                HoldView holdView = (HoldView) convertView.getTag();
                if (holdView != null) {
                    holdView.tv.setText(data.getKeyword());
                    if (data.isSetlected()) {
                        holdView.tv.setSelected(true);
                    } else {
                        holdView.tv.setSelected(false);
                    }
                }

            }

            @Override
            protected int getItemLayout() {
                return R.layout.item_hot_word;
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
        rulebtn = (TextView) findViewById(R.id.rulebtn);
        recoderbtn = (TextView) findViewById(R.id.recoderbtn);

        VNoHotWord = (TextView) findViewById(R.id.no_hot_word);

        nodataView = (NoDataView) findViewById(R.id.no_data);

        mRefreshButton = (ImageButton) findViewById(R.id.refreshBtn);

        vCompetitiveNumEdit = (EditText) findViewById(R.id.competitive_num);

        rulebtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        recoderbtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        handler = new Handler();
        vCompetitiveNumEdit.setOnTouchListener(changeListener);

        mScrollView = (ScrollView) findViewById(R.id.activity_competitive_bidding_scrollView);

        mCompititiveWords = (GridView) findViewById(R.id.compititive_words);
        mCompititiveWords.setAdapter(mAdapter);
        // Three columns; refreshView divides the keyword count by 3.0 to get the matching number
        // of rows.
        mCompititiveWords.setNumColumns(3);

        if ("1".equals(bidType)) { // 房源竞价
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
     * Shows content after a warning icon: the first of the three leading spaces is covered by an
     * ImageSpan over [0,1) holding the remind drawable, and the other two separate the icon from
     * the text.
     */
    private void setBeansNotenough(String content) {
        SpannableString prompt = new SpannableString("   " + content);
        Drawable drawable = getResources().getDrawable(R.drawable.remind);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        prompt.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        vBeansNotenough.setText(prompt);
    }

    /**
     * Same icon-plus-text layout as setBeansNotenough, applied to the "no keyword" prompt.
     */
    private void setNoHotWord(String content) {
        SpannableString prompt = new SpannableString("   " + content);
        Drawable drawable = getResources().getDrawable(R.drawable.remind);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        prompt.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        VNoHotWord.setText(prompt);
    }

    /**
     * After delayMillis, scrolls so the bottom of inner (in its parent's coordinates) sits 5 px
     * above the viewport's bottom edge. For example, with inner bottom 900 and scroll height 600
     * the offset is 305; if the view is already scrolled to 400, nothing moves, so it only ever
     * scrolls down.
     */
    private void scrollToBottom(final ScrollView scroll, final View inner, int delayMillis) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (scroll != null && inner != null) {
                    int offset = inner.getBottom() - scroll.getHeight();
                    if (offset < 0) {
                        offset = 0;
                    }

                    offset += 5;
                    if (offset < scroll.getScrollY()) {// 再上升就要隐藏了提示
                        return;
                    }
                    scroll.scrollTo(0, offset);
                }
            }

        }, delayMillis);
    }

    public void setListener() {
        recoderbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The record page needs loaded data; the bid falls back to the loaded one, and if
                // it is still blank the user is asked to pick a keyword instead.
                if (mCompetitive != null) {
                    Intent intent = new Intent(ComptitiveHouseHadedActivity.this,
                            PassBidActivity.class);
                    if (bid == null || "".equals(bid.trim())) {
                        bid = mCompetitive.getBid();
                    }

                    if (bid != null && !"".equals(bid.trim())) {
                        intent.putExtra("bid", bid);
                        intent.putExtra("houseId", mCompetitive.getHouse_id());
                        intent.putExtra("type", mCompetitive.getType());
                        startActivity(intent);
                    } else {
                        showMyDialog(false, "提示", "请选中热搜词竞投！", new ConfirmListener() {
                            Dialog mDialog;

                            @Override
                            public void onClick(View v) {
                                if (mDialog != null && mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                            }

                            @Override
                            public void getDialog(Dialog dialog) {
                                this.mDialog = dialog;
                            }
                        });
                    }
                }
            }
        });

        // The no-keyword prompt doubles as a link. Users whose package name equals the visitor
        // label get a "no publish permission" toast; others have the house detail fetched and
        // opened in HousePublishActivity for editing, and returning from that screen reloads via
        // EDITREQUESTCODE.
        VNoHotWord.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                    ActivityUtil.showToast(getApplicationContext(), "您的账户暂无发布权限");
                } else if (mCompetitive != null) {
                    new GetHouseDetailTask(ComptitiveHouseHadedActivity.this, R.string.loading) {
                        @Override
                        public void doStuffWithResult(BaseBean data) {
                            super.doStuffWithResult(data);
                            Intent intent = new Intent(ComptitiveHouseHadedActivity.this,
                                    HousePublishActivity.class);

                            intent.putExtra("grass_house", (House) data);
                            intent.putExtra("app_house_type", "sell");
                            intent.putExtra("isFromCompetitive", true);
                            intent.putExtra("edit_house", 1);
                            startActivityForResult(intent, EDITREQUESTCODE);
                        }
                    }.execute(mCompetitive.getHouse_id(), "sell");
                }
            }
        });

        // Taps before a load, or on the keyword already selected, are ignored. Otherwise the
        // tapped keyword becomes both the submit bid and the load bidRes, and a reload lets
        // MyCallback move the highlight. The position indexes mCompetitive.getHot_search(), the
        // list the grid shows in keyword mode.
        mCompititiveWords.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCompetitive == null
                        || mCompetitive.getHot_search() == null
                        || mCompetitive.getHot_search().get(position)
                                .isSetlected()) {
                    return;// 重复点击已被选中的热搜词
                }
                bid = mCompetitive.getHot_search().get(position)
                        .getBid();
                bidRes = bid;
                getData();
            }

        });
        // The raw text is passed on; competitive does the parsing and reports empty or non-numeric
        // input.
        vComptitiveBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str = vCompetitiveNumEdit.getText().toString();
                competitive(str);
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

        // Opens the bidding rules URL from the last load in WebViewActivity, with the app name
        // under the name extra.
        rulebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCompetitive == null) {
                    return;
                }
                Intent intent = new Intent(ComptitiveHouseHadedActivity.this, WebViewActivity.class);
                intent.putExtra("ccom.house365.rent.Intent_Extra_String_Name", getString(R.string.app_name));
                intent.putExtra("com.jalrarix.rent.Intent_Extra_String_Url", mCompetitive
                        .getBid_rule());
                startActivity(intent);
            }
        });
        vCompetitiveNumEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the prompt from the typed amount. Example: credit 100, score 30, minimum
            // 20. Input 50 gives score 80 and credit 50 and hides the warning; input 10 shows "too
            // few beans"; input 150 gives credit -50, shows "balance not enough" and displays
            // credit 0. Empty or non-numeric text makes parseInt throw, so this block is skipped.
            @Override
            public void afterTextChanged(Editable s) {
                if (mCompetitive == null) {
                    return;
                }
                try {
                    int number = Integer.parseInt(s.toString());
                    int myCredit = 0;
                    int myscore = 0;
                    myscore = Integer.parseInt(mCompetitive.getMy_score()) + number;
                    myCredit = Integer.parseInt(mCompetitive.getMy_credit()) - number;
                    if (myCredit < 0) {
                        vBeansNotenough.setVisibility(View.VISIBLE);
                        setBeansNotenough("您的房豆余额不够哦！");
                    } else {
                        if (mCompetitive != null
                                && Integer.parseInt(mCompetitive.getMin_score()) <= number) {
                            vBeansNotenough.setVisibility(View.GONE);
                        } else {
                            vBeansNotenough.setVisibility(View.VISIBLE);
                            setBeansNotenough("您输入的房豆太少了，再加点吧！");
                        }
                    }
                    // Clamped so the prompt never shows a negative balance.
                    myCredit = myCredit < 0 ? 0 : myCredit;
                    dynamicRefreshEditPrompt(myCredit + "", myscore + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // With the field emptied, the server's own credit and score come back, and the
                // warning stays only if the minimum exceeds the balance, the same check
                // refreshView makes.
                if (s == null || "".equals(s.toString())) {// 没有输入
                    dynamicRefreshEditPrompt(mCompetitive.getMy_credit(), mCompetitive.getMy_score());
                    vBeansNotenough.setVisibility(View.GONE);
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

                // Scrolls straight away on each edit so the changing prompt stays in view.
                scrollToBottom(mScrollView, vCompetitiveNumAtleast, 0);
            }
        });
    }

    /**
     * Any unfinished earlier load is cancelled before a new one starts with the current bidType,
     * house_id and bidRes; onCreate, the refresh button, grid taps, a successful bid and returning
     * from recharge or edit all come through here.
     */
    public void getData() {
        // 取消任务
        if (mCompetitiveInfoTask != null && !mCompetitiveInfoTask.isCancelled()) {
            mCompetitiveInfoTask.cancel(true);
        }

        mCompetitiveInfoTask = new GetHadedHouseCompetitiveInfoTask(this, bidType, house_id, bidRes);
        mCompetitiveInfoTask.setCallback(new MyCallback());
        mCompetitiveInfoTask.execute();
    }

    /**
     * Checks run in order: parse the amount (failure gives "please enter beans"), resolve the bid
     * (none gives "select a keyword"), compare with the minimum, then submit. For example, with
     * minimum 20, input 15 shows the below-minimum dialog and input 25 starts the task.
     */
    public void competitive(String inputs) {
        // 取消任务
        if (mCompetitiveTask != null && !mCompetitiveTask.isCancelled()) {
            mCompetitiveTask.cancel(true);
        }

        try {
            int number = Integer.parseInt(inputs);
            // Falls back to the bid from the last load; with no load yet and no tapped keyword,
            // bid stays null.
            if (bid == null && mCompetitive != null) {
                bid = mCompetitive.getBid();
            }
            if (bid == null) {
                showMyDialog(false, "提示", "请选中热搜词竞投！", new ConfirmListener() {
                    Dialog mDialog;

                    @Override
                    public void onClick(View v) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void getDialog(Dialog dialog) {
                        this.mDialog = dialog;
                    }
                });
            } else {
                if (number >= Integer.parseInt(mCompetitive.getMin_score())) {
                    // The original text is sent, not the parsed number, so input such as "025"
                    // goes out unchanged.
                    mCompetitiveTask = new HadedHouseCompetitiveTask(this, house_id, bid, inputs);
                    mCompetitiveTask.setCallback(new MyCompetitiveCallback());
                    mCompetitiveTask.execute();
                } else {
                    showMyDialog(false, "提示", "您输入的房豆数低于最低可竞投的房豆数！", new ConfirmListener() {
                        Dialog mDialog;

                        @Override
                        public void onClick(View v) {
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        }

                        @Override
                        public void getDialog(Dialog dialog) {
                            this.mDialog = dialog;
                        }
                    });
                }
            }
        } catch (NumberFormatException e) {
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
                    this.mDialog = dialog;
                }
            });
        }
    }

    /**
     * Stops the load and the countdown so neither updates this screen's views after it closes.
     */
    @Override
    public void finish() {
        if (mCompetitiveInfoTask != null && !mCompetitiveInfoTask.isCancelled()) {
            mCompetitiveInfoTask.cancel(true);
        }
        if (countTime != null) {
            countTime.cancel();
        }
        super.finish();
    }

    /**
     * Builds the balance prompt from winFlag: -1 hides the result tip and shows only the balance;
     * 0 shows the tip in green with the balance; any other value also shows the used score first
     * and relabels the button as an added bid. The label is reset first, so a new load undoes an
     * earlier relabel. A non-numeric winFlag or a null mCompetitive leaves the prompt empty.
     */
    private void dynamicRefreshEditPrompt(String myCredit, String score) {
        vComptitiveBtn.setText("竞投");
        String prompt = "";
        try {
            int myXuanShang = Integer.parseInt(mCompetitive.getWinFlag());
            vJoinCompetitiveTextinfo.setText(mCompetitive.getResult_tip());
            vJoinCompetitiveTextinfo.setVisibility(View.VISIBLE);
            switch (myXuanShang) {
                case -1:
                    vJoinCompetitiveTextinfo.setVisibility(View.GONE);
                    prompt += getResources().getString(R.string.my_have_bean, myCredit);
                    break;
                case 0:
                    vJoinCompetitiveTextinfo.setTextColor(Color.parseColor("#3ebd2a"));
                    prompt += getResources().getString(R.string.my_have_bean, myCredit);
                    break;

                default:
                    vJoinCompetitiveTextinfo.setTextColor(Color.parseColor("#3ebd2a"));
                    prompt += getResources().getString(R.string.my_user_bean, score) + "     ";
                    prompt += getResources().getString(R.string.my_have_bean, myCredit);
                    vComptitiveBtn.setText("追加竞投");
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only digit runs followed by whitespace are coloured orange; the span's click methods are
        // empty, so it serves only for colour.
        SpannableString highl = new SpannableString(prompt);
        vCompetitiveNumAtleast.setText(highl);
        vCompetitiveNumAtleast.setKeyworkClickable(highl, Pattern.compile("\\d+\\s"),
                new MyClickSpan(new OnTextViewClickListener() {

                    @Override
                    public void setStyle(TextPaint ds) {
                        ds.setColor(Color.parseColor("#f89927"));
                    }

                    @Override
                    public void clickTextView(String str) {


                    }

                    @Override
                    public void clickOtherTextView(String str) {

                    }
                }));

    }

    /**
     * Pushes a loaded reply into every view; a null reply changes nothing.
     */
    public void refreshView(HadedHouseCompetitive data) {
        if (data == null) {
            return;
        }

        // grid row count
        if (data.getHot_search() != null && data.getHot_search().size() > 0) {
            // For example, 7 keywords give ceil(7 / 3.0) = 3 rows, so the grid is 3 * itemHeight
            // tall; this runs in both modes, based on the hot-search list size.
            int row = (int) Math.ceil(data.getHot_search().size() / 3.0);// 实际行数
            if (row > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCompititiveWords
                        .getLayoutParams();
                params.height = row * itemHeight;
                mCompititiveWords.setLayoutParams(params);
            }
        }

        // Keyword mode shows the server list, or the no-keyword prompt when it is empty; listing
        // mode shows a single selected entry built from bid_word with a null bid.
        if ("2".equals(bidType)) {

            if (data.getHot_search() != null && data.getHot_search().size() > 0) {
                mAdapter.setDataSource(data.getHot_search());
                mCompititiveWords.setVisibility(View.VISIBLE);
                VNoHotWord.setVisibility(View.GONE);
            } else {
                setNoHotWord(getResources().getString(R.string.no_seach_words));
                mCompititiveWords.setVisibility(View.GONE);
                VNoHotWord.setVisibility(View.VISIBLE);
            }

        } else {
            ArrayList<HotSearch> hots = new ArrayList<HotSearch>();
            HotSearch hot = new HotSearch(null, data.getBid_word(), true);
            hots.add(hot);
            mAdapter.setDataSource(hots);
            mCompititiveWords.setVisibility(View.VISIBLE);
            VNoHotWord.setVisibility(View.GONE);
        }

        // Joins the keywords with single spaces and trims the trailing one, so ["a", "b"] shows as
        // "a b"; a null list leaves the text unchanged.
        String hot_search_word = "";
        if (data.getHot_search_word() != null) {
            for (String one : data.getHot_search_word()) {
                hot_search_word = hot_search_word + one + " ";
            }
            competitive_word.setText(hot_search_word.trim());
        }
        // Only shows the warning, when the minimum exceeds the balance; hiding it is left to the
        // text watcher.
        try {
            if (data.getMin_score() != null && data.getMy_credit() != null
                    && Integer.parseInt(data.getMin_score()) > Integer.parseInt(data.getMy_credit())) {
                setBeansNotenough("您的房豆余额不够哦！");
                vBeansNotenough.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        vTitle.setText(data.getTitle());

        // The remaining time is in seconds and becomes milliseconds with one-second ticks; the old
        // timer is cancelled first so only one timer writes the countdown text, and a new one
        // starts only for positive values.
        try {

            if (data.getBid_remain_time() != null) {
                String time = data.getBid_remain_time();
                Long times = Long.parseLong(time);
                if (times > 0) {
                    if (countTime != null) {
                        countTime.cancel();
                        countTime = null;
                    }
                    countTime = new CountTime(times * 1000, 1000);
                    countTime.start();
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The bid count is formatted into the info string, and its digit runs are coloured orange.
        SpannableString number = new SpannableString(getResources().getString(
                R.string.now_info_content_info, new Object[]{data.getBid_number()}));

        vComptitiveInfoText.setKeyworkClickable(number, Pattern.compile("\\d+"), new MyClickSpan(
                new OnTextViewClickListener() {

                    @Override
                    public void setStyle(TextPaint ds) {
                        ds.setColor(Color.parseColor("#f89927"));

                    }

                    @Override
                    public void clickTextView(String str) {


                    }

                    @Override
                    public void clickOtherTextView(String str) {

                    }

                }));

        // Both texts come from the server; the submit tip is set as the rule link's hint, which a
        // TextView shows only while its text is empty.
        vCompetitiveNumEdit.setHint(data.getInputs_tips());
        rulebtn.setHint(data.getSubmit_tips());
        // The prompt is rebuilt from the server values, independent of any amount already typed.
        dynamicRefreshEditPrompt(data.getMy_credit(), data.getMy_score());

        // Only the first two records are used, filling the two rank slots. Rank 0 gets a gray
        // background and gray text, 1 orange and 2 blue; other ranks keep white text on the
        // previous background, and further records are ignored.
        ArrayList<Competitive.recod> recordlist = data.getRecord_list();
        if (recordlist != null) {
            int i = 0;

            for (Competitive.recod recod : recordlist) {
                i++;
                int recod_type = recod.getRank();
                String decribe = recod.getSpan();
                switch (i) {
                    case 1:
                        vCompetitive1.setText(decribe);
                        vCompetitive1.setTextColor(Color.WHITE);
                        switch (recod_type) {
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
                        vCompetitive2.setText(decribe);
                        vCompetitive2.setTextColor(Color.WHITE);
                        switch (recod_type) {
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

                    default:
                        break;
                }
            }
        }
        // Status 1 enables the input and the button; 2 (ended) and 3 (not started) disable both
        // and reset the label; other values leave them as they are.
        try {
            if (data.getBid_status() != null) {
                switch (Integer.parseInt(data.getBid_status())) {
                    case 1:// 竞投开始
                        vComptitiveBtn.setEnabled(true);
                        vCompetitiveNumEdit.setEnabled(true);
                        break;
                    case 2:// 竞投结束
                        vComptitiveBtn.setEnabled(false);
                        vComptitiveBtn.setText("竞投");
                        vCompetitiveNumEdit.setEnabled(false);
                        break;
                    case 3:// 竞投未开始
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

    /**
     * Per-item holder kept in each grid view's tag so the keyword TextView is found only once.
     */
    class HoldView {

        TextView tv;

    }

    /**
     * Countdown for the bidding period: each second it rewrites the remaining time with orange
     * digits, and when it finishes it shows zero time and disables the bid button, while the input
     * field stays enabled.
     */
    public class CountTime extends CountDownTimer {
        public CountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            countDownTimeText.setKeyworkClickable(
                    new SpannableString("剩余：0天00时00分00秒"),
                    Pattern.compile("\\d+"), new MyClickSpan(
                            new OnTextViewClickListener() {

                                @Override
                                public void setStyle(TextPaint ds) {
                                    ds.setColor(Color
                                            .parseColor("#f89927"));
                                }

                                @Override
                                public void clickTextView(String str) {

                                }

                                @Override
                                public void clickOtherTextView(String str) {
                                }
                            }));

            vComptitiveBtn.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // DateUtil.formatDuring turns the milliseconds left into a text after the given
            // prefix; the span is rebuilt on every tick because the digits change.
            SpannableString cdString = new SpannableString(
                    DateUtil.formatDuring("剩余：", millisUntilFinished));
            countDownTimeText.setKeyworkClickable(cdString,
                    Pattern.compile("\\d+"), new MyClickSpan(
                            new OnTextViewClickListener() {

                                @Override
                                public void setStyle(TextPaint ds) {
                                    ds.setColor(Color.parseColor("#f89927"));
                                }

                                @Override
                                public void clickTextView(String str) {
                                }

                                @Override
                                public void clickOtherTextView(String str) {
                                }
                            }));
        }
    }
}
