/*
 * Binds customer entries to list rows and handles their two buttons. getView reuses rows through a
 * ViewHolder kept in the view tag, fills the row from the item at that position, and attaches a
 * ClickListener that holds that position and holder. In mode 0 the action button starts a grab
 * flow or a call dialog, depending on whether the customer was already bought and on its sell
 * count. In other modes the button only opens the call dialog. The open button toggles an expanded
 * flag stored on the item itself, so a row's expansion survives row recycling.
 */
package com.jalrarix.rent.adapter;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.SpikeActivity;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.pojo.CustomersPojo;
import com.jalrarix.rent.pojo.RecomPojo;
import com.jalrarix.rent.pojo.TodayPushNumPojo;
import com.jalrarix.rent.task.CallPushTask;
import com.jalrarix.rent.task.GrobCustomerTask;
import com.jalrarix.rent.ui.view.PromptDialog;
import com.jalrarix.rent.util.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomerAdapter extends BaseCacheListAdapter<CustomersPojo> {
    
    private LayoutInflater inflater;

    /**
     * Display mode passed in by the screen: 0 shows grab state and sell counts, and any other
     * value shows every row as a call row.
     */
    private int mType;
    /**
     * Kept with its activity type so grab handling can read its today push counts and hand it to
     * GrobCustomerTask.
     */
    private SpikeActivity spikeActivity;
    
    public CustomerAdapter(SpikeActivity context, int type) {
        super(context);
        spikeActivity = context;
        inflater = LayoutInflater.from(context);
        mType = type;
    }
    
    @Override
    public View getView(int pos, View view, ViewGroup group) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; the holder caches the child
        // lookups so later binds skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.customer_list_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.phoneView = (TextView) view.findViewById(R.id.phone);
            holder.labelView = (ImageView) view.findViewById(R.id.label);
            // 意向星级
            holder.mImageView_Intention=(ImageView) view.findViewById(R.id.image_intention);
            holder.textItentionView = (TextView) view.findViewById(R.id.text_customer_itention);
            holder.mTextView_Reason=(TextView) view.findViewById(R.id.text_reason);
            holder.intentionLayout = (LinearLayout) view.findViewById(R.id.itention_layout);
            holder.infoView = (TextView) view.findViewById(R.id.info);
            holder.pushTimeLayout = view.findViewById(R.id.push_time_layout);
            holder.pushTimeView = (TextView) view.findViewById(R.id.push_time);
            holder.pushTimeTextView = (TextView) view.findViewById(R.id.text_push_time);
            holder.robNumView = (TextView) view.findViewById(R.id.rob_num);
            holder.robButton = (ImageView) view.findViewById(R.id.btn);
            holder.openButton = (ImageView) view.findViewById(R.id.open_button);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
    
        CustomersPojo info = getItem(pos);
        // Expansion is applied first from the item's open flag, so a recycled row does not keep
        // the previous item's expanded look.
        hideInfoView(info, holder);
        showItentionStar(info.getLevel(), holder.intentionLayout);
        holder.nameView.setText("潜客" + info.getPid());
        if (!TextUtils.isEmpty(info.getTelno())) {
            holder.phoneView.setText(info.getTelno());
        } else {
            holder.phoneView.setText("");
        }
        if (!TextUtils.isEmpty(info.getType())) {
            holder.labelView.setImageResource(info.getType().equals("sell") ? R.drawable.ico_label_buy : R.drawable.ico_label_rent);
        }
        // getInfoString joins address, content and remark as HTML, and Html.fromHtml turns the
        // <br><br> separators into blank lines.
        holder.infoView.setText(Html.fromHtml(getInfoString(info)));
        // A fresh listener is made on each bind so it carries the current position and holder; the
        // item is looked up again at click time.
        ClickListener clickListener = new ClickListener(pos, holder);
        holder.robButton.setOnClickListener(clickListener);
        holder.openButton.setOnClickListener(clickListener);
        // Re-enabled on every bind because a recycled row may have been disabled below for a
        // sold-out item.
        holder.robButton.setEnabled(true);
        
        if (mType == 0) {
            Date addtime = info.getAddtime();
            if (addtime != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf.format(addtime.getTime()).toString();
                holder.pushTimeView.setText(sdf  
                        .format(addtime.getTime()).toString());
            } else {
                holder.pushTimeView.setText("");
            }
            holder.robNumView.setVisibility(View.VISIBLE);
            holder.robNumView.setText(R.string.text_rob_num);
            // Not bought: with sellnum under 5 (e.g. 4) the grab image is shown; at 5 or more the
            // button is disabled, with the fail image and the alternate count text.
            if (info.getIsBuy() == 0) {
                if (info.getSellnum() < 5) {
                    holder.robButton.setImageResource(R.drawable.btn_rob);
                } else {
                    holder.robButton.setEnabled(false);
                    holder.robNumView.setText(R.string.text_rob_num1);
                    holder.robButton.setImageResource(R.drawable.btn_rob_fail);
                }
                int black = holder.phoneView.getResources().getColor(R.color.shallow_gray);
                holder.phoneView.setTextColor(black);
            } else {
                // Already bought, so the button becomes a call button, the phone number is
                // highlighted and the count text is hidden.
                holder.robButton.setImageResource(R.drawable.btn_call);
                int color = holder.phoneView.getResources().getColor(
                        R.color.textColor_selected);
                holder.phoneView.setTextColor(color);
                holder.robNumView.setVisibility(View.GONE);
            }
        } else {
            // Non-zero modes have no grab step: the count is hidden and the button is always a
            // call button.
            Date addtime = info.getAddtime();
            if (addtime != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf.format(addtime.getTime()).toString();
                holder.pushTimeView.setText(sdf  
                        .format(addtime.getTime()).toString());
            } else {
                holder.pushTimeView.setText("");
            }
            holder.robNumView.setVisibility(View.GONE);
            holder.robButton.setImageResource(R.drawable.btn_call);
            int color = holder.phoneView.getResources().getColor(R.color.textColor_selected);
            holder.phoneView.setTextColor(color);
        }
        holder.mTextView_Reason.setText(info.getRecommendReason());
        // Intention 0 hides the icon but keeps its space (INVISIBLE); values 1 to 3 pick
        // increasingly strong rating images.
        switch(info.getIntention()){
            case 0:
                holder.mImageView_Intention.setVisibility(View.INVISIBLE);     
                break;
            case 1:
                holder.mImageView_Intention.setVisibility(View.VISIBLE);   
                holder.mImageView_Intention.setImageResource(R.drawable.img_rate_none);   
                break;
            case 2:
                holder.mImageView_Intention.setVisibility(View.VISIBLE);   
                holder.mImageView_Intention.setImageResource(R.drawable.img_rate_normal);   
                break;
            case 3:
                holder.mImageView_Intention.setVisibility(View.VISIBLE);   
                holder.mImageView_Intention.setImageResource(R.drawable.img_rate_strong);   
                break;
        }
        //按抢到后根据状态更改字体颜色
        changeInfoColor(info, holder); 
        return view;
    }

    /**
     * A null content gives an empty string even if address or remark are set. Otherwise the
     * non-empty parts are joined, with <br><br> before content and before remark. For example,
     * address "A", content "B" and no remark give "A<br><br>B".
     */
    private String getInfoString(CustomersPojo info) {
        String s;
        if (info.getContent() == null) {
            s = "";
        } else {
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(info.getAddress())) {
                sb.append(info.getAddress());
            }
            if (!TextUtils.isEmpty(info.getContent())) {
                sb.append("<br><br>");
                sb.append(info.getContent());
            }
            if (!TextUtils.isEmpty(info.getRemark())) {
                sb.append("<br><br>");
                sb.append(info.getRemark());
            }
            s = sb.toString();
        }
        return s;
    }
    
    /**
     * Open rows show the close icon, the push time row and up to 100 info lines. Closed rows show
     * the open icon, hide the push time and clip info to one line. Used both when binding and when
     * toggling.
     */
    private void hideInfoView(CustomersPojo info, ViewHolder holder) {
        if (info.isOpen()) {
            holder.openButton.setImageResource(R.drawable.btn_close_d);
            if (mType != 0) {
            }
            holder.pushTimeLayout.setVisibility(View.VISIBLE);
            holder.infoView.setMaxLines(100);
        } else {
            holder.openButton.setImageResource(R.drawable.btn_open_d);
            holder.pushTimeLayout.setVisibility(View.GONE);
            holder.infoView.setMaxLines(1);
        }
    }
    
    /**
     * Gray text marks a not-bought customer whose sellnum is exactly 5; every other case uses the
     * normal color. The color is applied to the name, info, intention and push time labels.
     */
    private void changeInfoColor(CustomersPojo info, ViewHolder holder){
    	int color;
        if (info.getIsBuy() == 0 && info.getSellnum() == 5) {
            color = context.getResources().getColor(R.color.shallow_gray);
        } else {
            color = context.getResources().getColor(
                    R.color.textColor_normal2);
        }
        holder.textItentionView.setTextColor(color);
        holder.infoView.setTextColor(color);
        holder.pushTimeTextView.setTextColor(color);
        holder.nameView.setTextColor(color);
    }

    /**
     * Shows the first N children of the star layout, where N is the parsed level, and hides the
     * rest. For example, "3" with five children shows three. A level that is not a number, null
     * included, throws NumberFormatException, which is caught, so the children are left unchanged.
     */
    private void showItentionStar(String starString, LinearLayout layout) {
        try {
            int star = Integer.parseInt(starString);
            for (int i = 0; i < layout.getChildCount(); i++) {
                layout.getChildAt(i).setVisibility(i < star ? View.VISIBLE : View.GONE);
            }
        } catch (NumberFormatException e) {}
    }

    /**
     * Shows a confirm dialog with the grab cost and the current balance from today's push counts.
     * On confirm the dialog is dismissed, and only RecomPojo items start GrobCustomerTask, with
     * the pid as a string and the item's fcode.
     */
    private void grobCustomer(final CustomersPojo info,
            final TodayPushNumPojo todayPushNumPojo) {

        final PromptDialog dialog = new PromptDialog(context);
        dialog.setConfirmGrobView(todayPushNumPojo.getHouseBeanCost(), todayPushNumPojo.getHouseBean(), new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                if (info instanceof RecomPojo) {
                    RecomPojo recomInfo = (RecomPojo) info;
                    new GrobCustomerTask(spikeActivity, "" + info.getPid(), recomInfo.getFcode()).execute();
                }
            }
        });
        dialog.show();
    }
    
    /**
     * On a dialog button press, dismisses the dialog, dials the customer's number and starts
     * CallPushTask with the pid and number.
     */
    @Deprecated
    private void callCustomer(final CustomersPojo info) {
        DialogUtil.showCallDialog(context, new DialogInterface.OnClickListener() {
            
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                // 电话点击时拨打电话
                    DialogUtil.callPhone(context, info.getTelno());
                    new CallPushTask(context,
                            "" + info.getPid(),info.getTelno()).execute();
            }
        });
    }
    
    /**
     * Message dialog used when the sell count has reached 5.
     */
    private void grobFailed() {
        PromptDialog dialog = new PromptDialog(context);
        dialog.setMessage(context.getString(R.string.text_rob_fial));
        dialog.show();
    }
    
    class ViewHolder {
        TextView nameView;
        TextView phoneView;
        ImageView labelView;
        ImageView mImageView_Intention;
        TextView textItentionView;
        LinearLayout intentionLayout;
        TextView infoView;
        View pushTimeLayout;
        TextView pushTimeView;
        TextView pushTimeTextView;
        TextView robNumView;
        ImageView robButton;
        ImageView openButton;

        TextView mTextView_Reason;
    }
    
    /**
     * Handles both the rob button and the open button of one row, and tells them apart by view id.
     */
    class ClickListener implements View.OnClickListener {
        
        private int pos;
        private ViewHolder holder;
        
        public ClickListener(int pos, ViewHolder holder) {
            this.pos = pos;
            this.holder = holder;
        }
        
        public void onClick(View v) {
            final CustomersPojo info = getItem(pos);
            switch (v.getId()) {
                case R.id.btn:
                    // Mirrors the getView rules: in mode 0, a not-bought customer under 5 sells
                    // logs an analytics event and starts the grab dialog, and at 5 or more shows
                    // the failure dialog. A bought customer, or any other mode, gets the call
                    // dialog.
                    if (mType == 0) {
                        if (info.getIsBuy() == 0) {
                            if (info.getSellnum() < 5) {
                                MobclickAgent.onEvent(context,
                                        "btn_click_rob_buy",
                                        RentApp.getInstance().getPublicParams());
                                grobCustomer(info, spikeActivity.getTodayPushNumPojo());
                            } else {
                                grobFailed();
                            }
                        } else {
                            //电话点击时拨打电话
                            DialogUtil.showCallDialogNew(context, info);
                        }
                    } else {
                        //电话点击时拨打电话
                        DialogUtil.showCallDialogNew(context, info);
                    }
                    break;
                case R.id.open_button:
                    // Flipping the flag on the item and reapplying hideInfoView updates only this
                    // row without a data change notice; the next bind reads the same flag.
                    info.setOpen(!info.isOpen());
                    hideInfoView(info, holder);
                    break;
                default:
                    break;
            }
        }
    }
}
