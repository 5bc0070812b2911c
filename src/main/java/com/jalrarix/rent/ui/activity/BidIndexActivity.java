/*
 * Shows three promotion cards (block bid, sell bid and sell label) fed by BidIndexPresenter. The
 * presenter reports through showBigIndexRsp: type 1 shows a loading dialog, type 20 dismisses it,
 * and type 10 dismisses it and applies the response. refreshView splits the data among the card
 * refreshers, which start a CountTime per card from server seconds. When a countdown finishes it
 * marks the card and fetches again through initData, so a new status can start the next countdown.
 * Timers and the pending task are cancelled on destroy, or when back is pressed while the loading
 * dialog shows.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.BidIndex;
import com.jalrarix.rent.net.model.BidModel;
import com.jalrarix.rent.net.model.LabelModel;
import com.jalrarix.rent.presenter.BidIndexPresenter;
import com.jalrarix.rent.ui.base.BaseActivity;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.rent.ui.iview.IBidIndexView;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.rent.util.DateUtil;

import java.util.List;

public class BidIndexActivity extends BaseActivity<IBidIndexView, BidIndexPresenter> implements IBidIndexView {
    @BindView(R.id.bid_lay1)
    LinearLayout mBidLay1;
    @BindView(R.id.tilte_desc1)
    TextView mTilteDesc1;
    @BindView(R.id.promote_view1)
    TextView mPromoteView1;
    @BindView(R.id.remain_tip1)
    TextView mRemainTip1;
    @BindView(R.id.remain_view1)
    TextView mRemainView1;
    @BindView(R.id.bid_lay2)
    LinearLayout mBidLay2;
    @BindView(R.id.tilte_desc2)
    TextView mTilteDesc2;
    @BindView(R.id.promote_view2)
    TextView mPromoteView2;
    @BindView(R.id.remain_tip2)
    TextView mRemainTip2;
    @BindView(R.id.remain_view2)
    TextView mRemainView2;
    @BindView(R.id.bid_lay3)
    LinearLayout mBidLay3;
    @BindView(R.id.tilte_desc3)
    TextView mTilteDesc3;
    @BindView(R.id.promote_view3)
    TextView mPromoteView3;
    @BindView(R.id.remain_tip3)
    TextView mRemainTip3;
    @BindView(R.id.remain_view3)
    TextView mRemainView3;
    @BindView(R.id.topbar)
    Topbar mTopbar;
    /**
     * Sale tags from the latest successful response; the first one is passed to SellLabelActivity.
     */
    private List<LabelModel> sellTags;
    private RentDialogFragment mDialogFragment;
    private CountTime countTime1;
    private CountTime countTime2;
    private CountTime countTime3;
    /**
     * Server message kept for the empty view; an empty string means the default text is used.
     */
    private String nodataTips = "";
    /**
     * Last status per card, -1 until a response arrives; CountTime.onFinish reads these to decide
     * whether to show the ended text.
     */
    private int countState1 = -1;
    private int countState2 = -1;
    private int countState3 = -1;
    @BindView(R.id.no_data)
    NoDataView mNoData;
    @BindView(R.id.frameContent)
    FrameLayout mFrameContent;
    @Override
    public BidIndexPresenter createPresenter() {
        return new BidIndexPresenter();
    }

    @Override
    public void initParams() {
        mTopbar.setTitle(R.string.cell_expert);
        mNoData.setText(R.string.bid_nothing);
    }


    @Override
    public IBidIndexView createViewer() {
        return this;
    }

    @Override
    public int initViews() {
        return R.layout.bid_index;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task and all timers are stopped so no late callback or tick updates views of a
        // destroyed activity.
        mPresenter.cancelBidTask();
        if (countTime1 != null) {
            countTime1.cancel();
            countTime1 = null;
        }
        if (countTime2 != null) {
            countTime2.cancel();
            countTime2 = null;
        }
        if (countTime3 != null) {
            countTime3.cancel();
            countTime3 = null;
        }

    }

    /**
     * Private, and in this class called only from CountTime.onFinish, to refetch after a countdown
     * ends.
     */
    private void initData() {
        mPresenter.getBidIndexTask(this);
    }


    @OnClick({R.id.bid_lay1, R.id.bid_lay2, R.id.bid_lay3})
    public void onClick(View view) {
        Intent intent = null;
        // Only the three card ids are bound, so intent is always set before startActivity.
        switch (view.getId()) {
            case R.id.bid_lay1:
                intent = new Intent(this, CellExpertActivity.class);
                break;
            case R.id.bid_lay2:
                intent = new Intent(this, SellBidActivity.class);
                intent.putExtra("app", "sell");
                break;
            case R.id.bid_lay3:
                intent = new Intent(this, SellLabelActivity.class);
                intent.putExtra("app", "rent");
                // Passes the first stored tag, or null if none arrived yet.
                intent.putExtra("tag", sellTags !=null && sellTags.size()>0 ? sellTags.get(0) : null);
                break;
        }
        startActivity(intent);
    }

    /**
     * Only the first tag fills card 3; a null or empty list leaves the card text as it was.
     */
    private void refreshSellLabel(List<LabelModel> tag_sale) {
        if (tag_sale != null && tag_sale.size() > 0) {
            LabelModel labelModel = tag_sale.get(0);
            mTilteDesc3.setText(labelModel.getTitle());
            mRemainView3.setText(labelModel.getRule());
            mPromoteView3.setText("产品说明：" + labelModel.getDescription());
        }
    }

    /**
     * A null body counts as having no data.
     */
    private void refreshView(BidIndex bidIndex) {
        if (bidIndex != null) {
            BidModel block_bid = bidIndex.getBlock_bid();
            BidModel sell_bid = bidIndex.getSell_bid();

            refreshBlockBid(block_bid);
            refreshSellBid(sell_bid);
            refreshSellLabel(bidIndex.getTag_sale());
        } else {
            displayNodataView();
        }
    }

    /**
     * Status 2 counts down to the start from bid_start_time, status 1 counts down to the end from
     * bid_remain_time, and status 3 shows a zero duration. Any other status updates only the
     * title. Times arrive as seconds in strings: "3600" becomes CountTime(3600000, 1000, 1),
     * ticking each second for an hour. A non-numeric string throws NumberFormatException.
     */
    private void refreshBlockBid(BidModel model) {
        if (model != null) {
            if (!TextUtils.isEmpty(model.getTitle())) {
                mTilteDesc1.setText(model.getTitle());
            }
            countState1 = model.getStatus();
            if (countState1 == 2) {
                mRemainTip1.setText("距开始：");
                if (model.getBid_start_time() != null && model.getBid_start_time().length() > 0) {
                    long bid_start_time = Long.parseLong(model.getBid_start_time());
                    if (bid_start_time > 0) {
                        // Any earlier timer is cancelled first, so a refetch after onFinish never
                        // leaves two timers writing into the same view.
                        if (countTime1 != null) {
                            countTime1.cancel();
                            countTime1 = null;
                        }
                        // Card 1 uses timer index 1, which decides which views onTick and onFinish
                        // write to.
                        countTime1 = new CountTime(bid_start_time * 1000, 1000, 1);
                        countTime1.start();
                    }
                }
                if (!TextUtils.isEmpty(model.getTg_start_time()) && !TextUtils.isEmpty(model.getTg_end_time()))
                    mPromoteView1.setText("下期推广时间：" + DateUtil.toDateAndTime(model.getTg_start_time(), "yyy.MM.dd") + "-" + DateUtil.toDateAndTime(model.getTg_end_time(), "yyy.MM.dd"));
            } else if (countState1 == 1) {
                mRemainTip1.setText("距结束：");


                // Zero or a missing value starts no timer, so the view keeps its previous text.
                if (model.getBid_remain_time() != null && model.getBid_remain_time().length() > 0) {
                    long bid_start_time = Long.parseLong(model.getBid_remain_time());
                    if (bid_start_time > 0) {
                        if (countTime1 != null) {
                            countTime1.cancel();
                            countTime1 = null;
                        }
                        countTime1 = new CountTime(bid_start_time * 1000, 1000, 1);
                        countTime1.start();
                    }
                }
                if (!TextUtils.isEmpty(model.getTg_start_time()) && !TextUtils.isEmpty(model.getTg_end_time()))
                    mPromoteView1.setText("本期推广时间：" + DateUtil.toDateAndTime(model.getTg_start_time(), "yyy.MM.dd") + "-" + DateUtil.toDateAndTime(model.getTg_end_time(), "yyy.MM.dd"));
            } else if (countState1 == 3) {
                mRemainTip1.setText("已结束：");
                mRemainView1.setText("0天00时00分00秒");
                if (!TextUtils.isEmpty(model.getTg_start_time()) && !TextUtils.isEmpty(model.getTg_end_time()))
                    mPromoteView1.setText("本期推广时间：" + DateUtil.toDateAndTime(model.getTg_start_time(), "yyy.MM.dd") + "-" + DateUtil.toDateAndTime(model.getTg_end_time(), "yyy.MM.dd"));

            }
        }
    }

    /**
     * Same flow as refreshBlockBid, but for card 2 views, countTime2 and timer index 2.
     */
    private void refreshSellBid(BidModel model) {
        if (model != null) {
            if (!TextUtils.isEmpty(model.getTitle())) {
                mTilteDesc2.setText(model.getTitle());
            }

            countState2 = model.getStatus();
            if (countState2 == 2) {
                mRemainTip2.setText("距开始：");
                if (model.getBid_start_time() != null && model.getBid_start_time().length() > 0) {
                    long bid_start_time = Long.parseLong(model.getBid_start_time());
                    if (bid_start_time > 0) {
                        if (countTime2 != null) {
                            countTime2.cancel();
                            countTime2 = null;
                        }
                        // Index 2 routes ticks to mRemainView2.
                        countTime2 = new CountTime(bid_start_time * 1000, 1000, 2);
                        countTime2.start();
                    }
                }
                if (!TextUtils.isEmpty(model.getTg_start_time()) && !TextUtils.isEmpty(model.getTg_end_time()))
                    mPromoteView2.setText("下期推广时间：" + DateUtil.toDateAndTime(model.getTg_start_time(), "yyy.MM.dd") + "-" + DateUtil.toDateAndTime(model.getTg_end_time(), "yyy.MM.dd"));
            } else if (countState2 == 1) {
                mRemainTip2.setText("距结束：");
                if (model.getBid_remain_time() != null && model.getBid_remain_time().length() > 0) {
                    long bid_start_time = Long.parseLong(model.getBid_remain_time());
                    if (bid_start_time > 0) {
                        if (countTime2 != null) {
                            countTime2.cancel();
                            countTime2 = null;
                        }
                        countTime2 = new CountTime(bid_start_time * 1000, 1000, 2);
                        countTime2.start();
                    }
                }
                if (!TextUtils.isEmpty(model.getTg_start_time()) && !TextUtils.isEmpty(model.getTg_end_time()))
                    mPromoteView2.setText("本期推广时间：" + DateUtil.toDateAndTime(model.getTg_start_time(), "yyy.MM.dd") + "-" + DateUtil.toDateAndTime(model.getTg_end_time(), "yyy.MM.dd"));
            } else if (countState2 == 3) {

                mRemainTip2.setText("已结束：");
                mRemainView2.setText("0天00时00分00秒");
                if (!TextUtils.isEmpty(model.getTg_start_time()) && !TextUtils.isEmpty(model.getTg_end_time()))
                    mPromoteView2.setText("本期推广时间：" + DateUtil.toDateAndTime(model.getTg_start_time(), "yyy.MM.dd") + "-" + DateUtil.toDateAndTime(model.getTg_end_time(), "yyy.MM.dd"));

            }
        }
    }

    /**
     * Prefers the server message saved from a type 10 response over the default empty-state text.
     */
    private void displayNodataView() {
        mNoData.setVisibility(View.VISIBLE);
        if (nodataTips.length() > 0)
            mNoData.setText(nodataTips);
        else mNoData.setText(R.string.bid_nothing);
    }


    @Override
    public void showBigIndexRsp(int type, Response<BidIndex> resp) {
        // Type codes come from the presenter; any other value is ignored.
        switch (type) {
            case 1:
                try {
                    // getString can throw NotFoundException, which is caught so a missing resource
                    // only skips the dialog.
                    mDialogFragment = RentDialogFragment.newInstance(getResources().getString(R.string.text_loading));
                    mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
                    // Lets back while loading cancel the request and timers through onKeyListener.
                    mDialogFragment.setOnKeyListener(onKeyListener);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                try {
                    if (mDialogFragment != null && mDialogFragment.isVisible()) {
                        mDialogFragment.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                try {
                    if (mDialogFragment != null && mDialogFragment.isVisible()) {
                        mDialogFragment.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A message that is non-empty and not "success" (compared case-insensitively) is
                // kept as the empty-view text.
                if (resp.getMsg() != null && !"".equals(resp.getMsg()) && !"success".equalsIgnoreCase(resp.getMsg())) {
                    nodataTips = resp.getMsg();
                }
                // Result 1 counts as success; a success with a null body still reaches
                // displayNodataView through refreshView.
                if (resp.getResult() == 1) {
                    mNoData.setVisibility(View.GONE);
                    // Stored before refreshView so a tap on card 3 uses the same tags that were
                    // just displayed.
                    sellTags = resp.getData() != null ? resp.getData().getTag_sale() : null;

                    refreshView(resp.getData());
                } else {
                    // A transport error is reported as a toast and the empty view stays as it was;
                    // a failure without an error shows the empty view.
                    Exception error = resp.getError();
                    if (error != null) {
                        error.printStackTrace();
                        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        displayNodataView();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Installed on the loading dialog. Back cancels the task and all timers, dismisses the dialog
     * and consumes the key; other keys return false so the dialog handles them.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //这里处理后退事件
                mPresenter.cancelBidTask();
                if (countTime1 != null) {
                    countTime1.cancel();
                    countTime1 = null;
                }
                if (countTime2 != null) {
                    countTime2.cancel();
                    countTime2 = null;
                }
                if (countTime3 != null) {
                    countTime3.cancel();
                    countTime3 = null;
                }
                mDialogFragment.dismiss();
                return true;
            }
            return false; //默认返回 false
        }
    };

    /**
     * Inner, not static, so it can reach the activity's views and status fields; index 1 to 3
     * picks the card.
     */
    public class CountTime extends CountDownTimer {
        private int index = 1;

        public CountTime(long millisInFuture, long countDownInterval, int index) {
            super(millisInFuture, countDownInterval);  //倒计时，间隔
            this.index = index;
        }

        @Override
        public void onFinish() {
            // The ended text is written only when the card was counting toward its end (status 1).
            // A finished countdown to a start just refetches, so the new status arrives from the
            // server.
            if (index == 1) {
                if (countState1 == 1) {
                    mRemainTip1.setText("已结束：");
                    mRemainView1.setText("0天00时00分00秒");
                }
            } else if (index == 2) {
                if (countState2 == 1) {
                    mRemainTip2.setText("已结束：");
                    mRemainView2.setText("0天00时00分00秒");
                }

            } else if (index == 3) {
                if (countState3 == 1) {
                    mRemainTip3.setText("已结束：");
                    mRemainView3.setText("0天00时00分00秒");
                }

            }
            // Refetching lets the card move on, for example from status 2 to 1, and start the next
            // countdown.
            initData();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (index == 1) {
                // DateUtil.formatDuring turns the remaining milliseconds into the text shown each
                // second.
                mRemainView1.setText(DateUtil.formatDuring(millisUntilFinished));
            } else if (index == 2) {
                mRemainView2.setText(DateUtil.formatDuring(millisUntilFinished));
            } else if (index == 3) {
                mRemainView3.setText(DateUtil.formatDuring(millisUntilFinished));
            }
        }
    }
}
