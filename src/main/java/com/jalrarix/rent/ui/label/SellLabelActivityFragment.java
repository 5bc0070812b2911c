/*
 * Lets the user choose how many of one label to buy, shows its original, discounted and total
 * price, and opens a confirmation screen with the count and label. The label comes from the host
 * activity's intent extra "tag". When that extra is missing, initData starts GetBidIndexTask, and
 * its callback takes the first entry of the returned sale list. The touch listener on the plus and
 * minus buttons changes buyLabelNum, and refreshData redraws the buttons and prices from the
 * shared fields after every change. A result code of 1 from the confirmation screen writes a
 * returned credit into the current user's profile.
 */
package com.jalrarix.rent.ui.label;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.rent.net.model.BidIndex;
import com.jalrarix.rent.net.model.LabelModel;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.ui.activity.BuyLabelConfirmActivity;
import com.jalrarix.rent.net.task.GetBidIndexTask;
import com.jalrarix.sdk.os.Async;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SellLabelActivityFragment extends Fragment implements View.OnClickListener {
    private String TAG = SellLabelActivityFragment.class.getSimpleName();
    private boolean DEBUG = true;
    private Button mBtnBuy;
    private ImageButton mBtnAdd;
    private TextView mInputNum;
    private ImageButton mBtnMinus;

    private TextView mTvTotalPrice;
    /**
     * Starts at 1, and the touch listener clamps it to the range 1 to 99 after every change.
     */
    private int buyLabelNum = 1;
    /**
     * Recomputed in refreshData as buyLabelNum times discountPrice; for example, 3 labels at a
     * discount price of 20 give 60.
     */
    private int totalPrice = 0;
    private int discountPrice = 0;
    private int oriPrice = 0;

    private TextView mTvOriginalPrice;
    private TextView mTvDiscountPrice;

    /**
     * Stays null until it is read from the intent or loaded by the bid index request, and the buy
     * button stays disabled while it is null.
     */
    private LabelModel model;
    private RentDialogFragment mDialogFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sell_label_buy, container, false);
        // initView must run first because refreshData writes to the views it looks up; initData
        // then disables the buy button and may start a network load.
        initView(v);
        refreshData();
        initData();
        return v;
    }

    private void refreshData() {


        mBtnBuy.setEnabled(null != model);
        mBtnBuy.setBackgroundResource(null != model ? R.drawable.buy_icon : R.drawable.buy_bg2);
        // initView disabled these buttons, but this call in onCreateView enables them right away,
        // so the count can change before any label has loaded.
        mBtnAdd.setEnabled(true);
        mBtnMinus.setEnabled(true);
        mInputNum.setText(buyLabelNum + "");

        totalPrice = buyLabelNum * discountPrice;
        mTvTotalPrice.setText(totalPrice + "");

        mTvDiscountPrice.setText(discountPrice + "房豆");
        mTvOriginalPrice.setText(oriPrice + "房豆");
        // setPaintFlags replaces all paint flags with strike-through, which is why anti-aliasing
        // is switched back on in the next line.
        mTvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOriginalPrice.getPaint().setAntiAlias(true);


    }

    private void initView(View rootView) {
        mBtnBuy = (Button) rootView.findViewById(R.id.buy);
        mTvTotalPrice = (TextView) rootView.findViewById(R.id.total_price);
        mBtnAdd = (ImageButton) rootView.findViewById(R.id.num_add);
        mBtnMinus = (ImageButton) rootView.findViewById(R.id.num_minus);
        mInputNum = (TextView) rootView.findViewById(R.id.buy_num);
        mTvOriginalPrice = (TextView) rootView.findViewById(R.id.original_price);
        mTvDiscountPrice = (TextView) rootView.findViewById(R.id.discount_price);

        // A touch listener is used instead of a click listener so that press, hold and release can
        // each be timed.
        mBtnAdd.setOnTouchListener(onTouchListener);
        mBtnMinus.setOnTouchListener(onTouchListener);

        mBtnBuy.setOnClickListener(this);

        mBtnAdd.setEnabled(false);
        mBtnMinus.setEnabled(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy: {
                // Logs an analytics event with the app's shared public parameters before the
                // confirmation screen opens.
                MobclickAgent.onEvent(getActivity(), "btn_click_purchase", RentApp.getInstance().getPublicParams());
                Intent intent = new Intent(getActivity(), BuyLabelConfirmActivity.class);
                intent.putExtra("INTENT_LABEL_BUY_COUNT", buyLabelNum);
                intent.putExtra("INTENT_LABEL_MODEL", model);
                // onActivityResult switches on the result code and never checks this request code
                // of 10.
                startActivityForResult(intent, 10);
                break;
            }
        }
        refreshData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 1: {
                if (data.hasExtra("credit")) {
                    // Because hasExtra was checked first, the default of 0 is never used; the
                    // value is stored as the user's house bean count.
                    int credit = data.getIntExtra("credit", 0);
                    UserProfile.getProfile(getActivity()).getCurrentUser().setHouseBean(credit);
                }

                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    // Tap changes the count by one; holding repeats, and after a long hold steps by ten.
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        // Time of the press or of the last repeat step; new steps wait until at least minDurn has
        // passed since it.
        long lastPressTime;
        long pressStartTime;
        // Times are in milliseconds: 200 ms is both the tap limit and the repeat interval, and
        // after 4000 ms of holding each step becomes ten.
        int minDurn = 200;
        int longDurn = 4000;
        int max = 99;
        int min = 1;


        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int step = 1;
            // Any view other than num_add counts as the minus button.
            if (v.getId() != R.id.num_add) {
                step = -1;
            }
            int longStep = step * 10;

            int action = event.getActionMasked();
            long now = System.currentTimeMillis();
            // This value is computed before ACTION_DOWN resets pressStartTime, so it is only
            // meaningful for move events.
            long durn = now - pressStartTime;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    pressStartTime = System.currentTimeMillis();
                    lastPressTime = now;
                    break;
                case MotionEvent.ACTION_UP:
                    // A release adds a step only if it comes within 200 ms of the press or of the
                    // last repeat; a press held for 300 ms with no move events changes nothing.
                    if (now - lastPressTime < minDurn) {
                        buyLabelNum += step;
                        if (buyLabelNum > max) {
                            buyLabelNum = max;
                        } else if (buyLabelNum < min) {
                            buyLabelNum = min;
                        }
                    }
                    refreshData();
                    break;
                case MotionEvent.ACTION_MOVE:
                    long lastDurn = now - lastPressTime;
                    // Repeats happen only while move events arrive, at most one per 200 ms; past 4
                    // seconds each step is ten, so holding plus at 95 gives 105, which is clamped
                    // to 99.
                    if (durn > longDurn && lastDurn > minDurn) {
                        buyLabelNum += longStep;
                        lastPressTime = now;
                    } else if (lastDurn > minDurn) {
                        buyLabelNum += step;
                        lastPressTime = now;
                    }

                    if (buyLabelNum > max) {
                        buyLabelNum = max;
                    } else if (buyLabelNum < min) {
                        buyLabelNum = min;
                    }
                    refreshData();
                    break;

                default:
                    break;
            }

            // The icons are updated after every event, so they always match the clamped count: a
            // grey plus at 99, the plain minus at 1, and the light minus in between.
            if (buyLabelNum == max) {
                mBtnAdd.setImageResource(R.drawable.add_gray);
                mBtnMinus.setImageResource(R.drawable.minus_light);
            } else if (buyLabelNum == min) {
                mBtnAdd.setImageResource(R.drawable.add);
                mBtnMinus.setImageResource(R.drawable.minus);
            } else {
                mBtnAdd.setImageResource(R.drawable.add);
                mBtnMinus.setImageResource(R.drawable.minus_light);
            }

            // Returning true consumes every event, so the button's own touch handling never runs.
            return true;
        }
    };

    private void initData() {

        // If the cast fails, the exception is swallowed and model stays null, so the label is
        // loaded from the network instead.
        if (getActivity().getIntent().hasExtra("tag")) {
            try {
                model = (LabelModel) getActivity().getIntent().getSerializableExtra("tag");
            } catch (Exception e) {

            }
        }

        // In the branch where the intent supplied a label, refreshData re-enables this button;
        // otherwise it stays disabled until the callback sets a model.
        mBtnBuy.setEnabled(false);
        mBtnBuy.setBackgroundResource(R.drawable.buy_bg2);

        if (null == model) {
            GetBidIndexTask getBidIndexTask = new GetBidIndexTask(getActivity());
            getBidIndexTask.setCallback(mGetBidCellCallback);
            getBidIndexTask.execute("MobileBid", "getBidList", "获取竞投推广首页");
        } else {
            // Integer.parseInt requires both prices to be decimal integer strings, and throws
            // NumberFormatException otherwise.
            oriPrice = Integer.parseInt(model.getTagPrice());
            discountPrice = Integer.parseInt(model.getTagDiscountPrice());
            refreshData();
        }
    }

    private Async.Callback<Response<BidIndex>> mGetBidCellCallback = new Async.Callback<Response<BidIndex>>() {

        @Override
        public void onPreExecute() {
            if (DEBUG) {
                Log.v(TAG, "onPreExecute()");
            }
            // A new loading dialog is created for each request, and both onPostExecute and
            // onCancelled dismiss it.
            mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.text_loading));
            mDialogFragment.show(getFragmentManager(), "RentDialogFragment");
        }

        @Override
        public void onPostExecute(Response<BidIndex> result) {
            if (DEBUG) {
                Log.v(TAG, "onPostExecute()" + result);
            }

            if (null != mDialogFragment && mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }


            // This check ignores the result code, so a message other than success can produce this
            // toast as well as the error toast further down.
            if (null != result.getMsg() && !"".equals(result.getMsg()) && !"success".equalsIgnoreCase(result.getMsg())) {
                Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
            }

            // Only a result code of 1 updates the label, and only the first entry of the list is
            // used; an empty or null list leaves the buy button disabled.
            if (result.getResult() == 1) {
                List<LabelModel> lst = result.getData().getTag_sale();
                if (null != lst && lst.size() > 0) {
                    model = lst.get(0);
                    oriPrice = Integer.parseInt(model.getTagPrice());
                    discountPrice = Integer.parseInt(model.getTagDiscountPrice());
                    refreshData();
                }

            } else {
                // Shows the error's localized message if there is an error, and a fixed text
                // otherwise.
                Exception error = result.getError();
                if (null != error) {
                    error.printStackTrace();
                    Toast.makeText(getActivity(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
                }

            }

        }

        @Override
        public void onCancelled(Response<BidIndex> result) {
            if (DEBUG) {
                Log.v(TAG, "onCancelled()");
            }

            // Cancelling only closes the dialog, so model and the prices keep their previous
            // values.
            if (null != mDialogFragment && mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
        }
    };


}
