/*
 * Binds each SellBidUnit into a bidding row and sends taps to the publish, edit or bid screens.
 * getView picks one of three row layouts per item. When the expiry check is 0, it shows a tip
 * whose link loads house templates and opens HousePublishActivity for a result. When isstar is 3,
 * it shows the xqc and rsc bid buttons and their state labels, set by bid_status and block_check.
 * Otherwise it shows a tip whose tap loads the house details and opens the publish screen in edit
 * mode. Bid buttons get a ClickListener that looks up the item by position only when tapped.
 */
package com.jalrarix.rent.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.ComptitiveHouseHadedActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.SellBidActivity;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.model.HouseTemplate;
import com.jalrarix.rent.model.SellBidUnit;
import com.jalrarix.rent.task.GetHouseDetailTask;
import com.jalrarix.rent.task.GetHouseTemplate;
import com.jalrarix.rent.ui.publish.HousePublishActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellBidAdapter extends BaseCacheListAdapter<SellBidUnit> {

    /**
     * Kept as an Activity rather than a plain Context because the publish link calls
     * startActivityForResult on it; it also serves toasts, tasks and analytics.
     */
    private Activity context;
    private LayoutInflater inflater;

    public SellBidAdapter(Activity context){
        super(context);
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public View getView(final int pos, View view, ViewGroup group) {
        // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only when a
        // row is first inflated.
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.sellbid_list_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.block_name);
            holder.descView = (TextView) view.findViewById(R.id.block_desc);
            holder.tipLay = (LinearLayout) view.findViewById(R.id.bid_nogthing_lay);
            holder.btnLay = (LinearLayout) view.findViewById(R.id.bid_btn_lay);
            holder.tipView = (TextView) view.findViewById(R.id.nothing_tip);
            holder.modifyView = (TextView) view.findViewById(R.id.nothing_next);
            holder.xqcBidBtn=(TextView) view.findViewById(R.id.xqc_bid);
            holder.xqcBidState=(TextView) view.findViewById(R.id.xqc_bid_state);
            holder.rscBidBtn=(TextView) view.findViewById(R.id.rsc_bid);
            holder.rscBidState=(TextView) view.findViewById(R.id.rsc_bid_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Name and title fall back to an empty string so a recycled row never shows the previous
        // item's text.
        SellBidUnit sellBidUnit=getItem(pos);
        if(!TextUtils.isEmpty(sellBidUnit.getBlock_name())) {
            holder.nameView.setText(sellBidUnit.getBlock_name());
        }else{
            holder.nameView.setText("");
        }
        if(!TextUtils.isEmpty(sellBidUnit.getTitle())){
            holder.descView.setText(sellBidUnit.getTitle());
        }else{
            holder.descView.setText("");
        }
        // Expiry check 0 takes the publish-tip branch whatever isstar or bid_status hold; only
        // nonzero values can reach the bid buttons.
        if(sellBidUnit.getExpiretime_check()==0){
            holder.tipLay.setVisibility(View.VISIBLE);
            holder.btnLay.setVisibility(View.GONE);
            holder.tipLay.setTag(sellBidUnit.getHouse_id());
            holder.tipLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accounts whose package name equals 访客 get a toast instead of the publish
                    // screen. getCurrentUser() and its package name must be non-null, or this throws.
                    if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")){
                        ActivityUtil.showToast(context,"您的账户暂无发布权限");
                    }else {
                        // The template list goes to the publish screen; a null result becomes an
                        // empty list, so the extra is never null.
                        GetHouseTemplate task = new GetHouseTemplate(context,R.string.loading) {
                            @Override
                            public void doStuffWithResult(List<HouseTemplate> result) {
                                List<HouseTemplate> templateList = null;
                                if(result == null){
                                    templateList = new ArrayList<HouseTemplate>();
                                }else{
                                    templateList = result;
                                }
                                Intent houseIntent = new Intent(context, HousePublishActivity.class);
                                houseIntent.putExtra("app_house_type", SellBidActivity.app);
                                houseIntent.putExtra("house_template_list", (Serializable) templateList);
                                // Request code 1 is what the hosting activity's onActivityResult
                                // receives when the publish screen returns.
                                context.startActivityForResult(houseIntent,1);
                            }

                            @Override
                            protected void doWithError() {
                                // On a failed load the publish screen still opens, with an empty
                                // template list, through the null path above.
                                doStuffWithResult(null);
                            }
                        };
                        task.setNotResultEquals0Error(true);
                        // The app type from SellBidActivity is the task's only argument and is
                        // also sent to the publish screen as app_house_type.
                        task.execute(new String[]{SellBidActivity.app});
                    }
                }
            });
            // The link text is set only together with a tip; with no tip both texts are cleared,
            // so the layout stays tappable but shows nothing.
            if(!TextUtils.isEmpty(sellBidUnit.getExpiretime_check_tip())){
                holder.tipView.setText(sellBidUnit.getExpiretime_check_tip());
                holder.modifyView.setText("发布房源");
                holder.modifyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }else{
                holder.tipView.setText("");
                holder.modifyView.setText("");
            }
        }else{

            // isstar 3 is the only value that shows the bid buttons; any other value falls to the
            // edit-house tip below.
            if (sellBidUnit.getIsstar() == 3){
                holder.tipLay.setVisibility(View.GONE);
                holder.btnLay.setVisibility(View.VISIBLE);
                // bid_status 1 makes both buttons open the bid screen, 2 removes both listeners,
                // and 3 keeps them tappable so results can be viewed. Any other value skips the
                // text, state and listener updates and reaches only the padding below.
                if(sellBidUnit.getBid_status()==1){
                    // block_check 1 opens the xqc bid; 0 shows block_check_tip on the bidend
                    // background and removes the listener. Other values leave the xqc button as it
                    // was.
                    if (sellBidUnit.getBlock_check()==1){
                        // A negative winFlag hides the state label, 0 shows 未投中 in orange, and a
                        // positive rank n shows "NO.n" in blue, e.g. 2 gives "NO.2".
                        if (sellBidUnit.getWinFlag_one() > -1){
                            holder.xqcBidState.setVisibility(View.VISIBLE);
                            if (sellBidUnit.getWinFlag_one() == 0){
                                holder.xqcBidState.setTextColor(Color.parseColor("#FA9A00"));
                                holder.xqcBidState.setText("未投中");
                            }else{
                                holder.xqcBidState.setTextColor(Color.parseColor("#42A2DF"));
                                holder.xqcBidState.setText("NO."+sellBidUnit.getWinFlag_one());
                            }
                        }else{
                            holder.xqcBidState.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(sellBidUnit.getSubmit_tip_one())){
                            holder.xqcBidBtn.setText(sellBidUnit.getSubmit_tip_one());
                            holder.xqcBidBtn.setBackgroundResource(R.drawable.bidactive);
                        }
                        // bidType 1 marks the xqc button; the listener resolves the item from pos
                        // only at tap time.
                        ClickListener clickListener = new ClickListener(pos, 1);
                        holder.xqcBidBtn.setOnClickListener(clickListener);
                    }else if (sellBidUnit.getBlock_check()==0){
                        if (!TextUtils.isEmpty(sellBidUnit.getBlock_check_tip())){
                            holder.xqcBidBtn.setText(sellBidUnit.getBlock_check_tip());
                        }
                        holder.xqcBidBtn.setBackgroundResource(R.drawable.bidend);
                        holder.xqcBidState.setVisibility(View.GONE);
                        holder.xqcBidBtn.setOnClickListener(null);
                    }
                    // Within this status the rsc button does not depend on block_check: it follows
                    // the same winFlag rules with winFlag_two and always gets a listener with
                    // bidType 2.
                    if (sellBidUnit.getWinFlag_two() > -1){
                        holder.rscBidState.setVisibility(View.VISIBLE);
                        if (sellBidUnit.getWinFlag_two() == 0){
                            holder.rscBidState.setTextColor(Color.parseColor("#FA9A00"));
                            holder.rscBidState.setText("未投中");
                        }else{
                            holder.rscBidState.setTextColor(Color.parseColor("#42A2DF"));
                            holder.rscBidState.setText("NO."+sellBidUnit.getWinFlag_two());
                        }
                    }else{
                        holder.rscBidState.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(sellBidUnit.getSubmit_tip_two())){
                        holder.rscBidBtn.setText(sellBidUnit.getSubmit_tip_two());
                        holder.rscBidBtn.setBackgroundResource(R.drawable.bidactive);
                    }
                    ClickListener clickListener1 = new ClickListener(pos, 2);
                    holder.rscBidBtn.setOnClickListener(clickListener1);
                }else if(sellBidUnit.getBid_status()==2){//暂未开始
                    // Before the start both state labels are hidden and both listeners cleared, so
                    // a recycled row cannot open a bid; the xqc text still follows block_check.
                    if (sellBidUnit.getBlock_check()==1){
                        holder.xqcBidBtn.setText("暂未开始");
                        holder.xqcBidBtn.setBackgroundResource(R.drawable.bidbtn3);
                    }else if (sellBidUnit.getBlock_check()==0){
                        if (!TextUtils.isEmpty(sellBidUnit.getBlock_check_tip())){
                            holder.xqcBidBtn.setText(sellBidUnit.getBlock_check_tip());
                        }
                        holder.xqcBidBtn.setBackgroundResource(R.drawable.bidend);
                    }
                    holder.xqcBidState.setVisibility(View.GONE);
                    holder.rscBidState.setVisibility(View.GONE);
                    holder.rscBidBtn.setText("暂未开始");
                    holder.rscBidBtn.setBackgroundResource(R.drawable.bidbtn3);
                    holder.xqcBidBtn.setOnClickListener(null);
                    holder.rscBidBtn.setOnClickListener(null);
                }else if(sellBidUnit.getBid_status()==3){//已结束
                    // Once ended, the state label is always shown: a negative winFlag gives 未参与, 0
                    // gives 失败 in gray, and n gives "成功NO.n", e.g. 1 gives "成功NO.1". The rsc label
                    // below uses winFlag_two the same way.
                    if (sellBidUnit.getBlock_check()==1){
                        holder.xqcBidState.setVisibility(View.VISIBLE);
                        if (sellBidUnit.getWinFlag_one() > -1){
                            if (sellBidUnit.getWinFlag_one() == 0){
                                holder.xqcBidState.setText("失败");
                                holder.xqcBidState.setTextColor(Color.GRAY);
                            }else{
                                holder.xqcBidState.setTextColor(Color.parseColor("#42A2DF"));
                                holder.xqcBidState.setText("成功"+"NO."+sellBidUnit.getWinFlag_one());
                            }
                        }else{
                            holder.xqcBidState.setText("未参与");
                            holder.xqcBidState.setTextColor(Color.GRAY);
                        }
                        holder.xqcBidBtn.setText("已结束");
                        holder.xqcBidBtn.setBackgroundResource(R.drawable.bidend);
                        // Ended xqc bids stay tappable with bidType 1 so the result screen can
                        // still be opened.
                        ClickListener clickListener = new ClickListener(pos, 1);
                        holder.xqcBidBtn.setOnClickListener(clickListener);
                    }else if (sellBidUnit.getBlock_check()==0){
                        if (!TextUtils.isEmpty(sellBidUnit.getBlock_check_tip())){
                            holder.xqcBidBtn.setText(sellBidUnit.getBlock_check_tip());
                        }
                        holder.xqcBidBtn.setBackgroundResource(R.drawable.bidend);
                        holder.xqcBidState.setVisibility(View.GONE);
                        holder.xqcBidBtn.setOnClickListener(null);
                    }
                    holder.rscBidState.setVisibility(View.VISIBLE);
                    if (sellBidUnit.getWinFlag_two() > -1){
                        if (sellBidUnit.getWinFlag_two() == 0){
                            holder.rscBidState.setText("失败");
                            holder.rscBidState.setTextColor(Color.GRAY);
                        }else{
                            holder.rscBidState.setTextColor(Color.parseColor("#42A2DF"));
                            holder.rscBidState.setText("成功"+"NO."+sellBidUnit.getWinFlag_two());
                        }
                    }else{
                        holder.rscBidState.setText("未参与");
                        holder.rscBidState.setTextColor(Color.GRAY);
                    }
                    holder.rscBidBtn.setText("已结束");
                    holder.rscBidBtn.setBackgroundResource(R.drawable.bidend);
                    ClickListener clickListener1 = new ClickListener(pos, 2);
                    holder.rscBidBtn.setOnClickListener(clickListener1);
                }
                // Padding is applied after all the background changes because setting a background
                // resource can replace a view's padding with the drawable's; the values are in
                // pixels.
                holder.xqcBidBtn.setPadding(10, 8, 10, 8);
                holder.xqcBidState.setPadding(10, 8, 10, 8);
                holder.rscBidBtn.setPadding(10, 8, 10, 8);
                holder.rscBidState.setPadding(10, 8, 10, 8);
            }else{
                // The house id stored as the layout's tag is read back in onClick to load the
                // house for editing.
                holder.tipLay.setVisibility(View.VISIBLE);
                holder.btnLay.setVisibility(View.GONE);
                holder.tipLay.setTag(sellBidUnit.getHouse_id());
                holder.tipLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")){
                            ActivityUtil.showToast(context,"您的账户暂无发布权限");
                        }else {
                            // Loads the house by id and app type, then opens the publish screen in
                            // edit mode (edit_house 1); the result must be a House for the cast to
                            // succeed.
                            new GetHouseDetailTask(context,R.string.loading) {
                                @Override
                                public void doStuffWithResult(BaseBean result) {
                                    super.doStuffWithResult(result);
                                    Intent editIntent=new Intent(context,HousePublishActivity.class);
                                    editIntent.putExtra("grass_house", (House)result);
                                    editIntent.putExtra("app_house_type", SellBidActivity.app);
                                    editIntent.putExtra("edit_house", 1);
                                    context.startActivity(editIntent);
                                }
                            }.execute(v.getTag().toString(),SellBidActivity.app);
                        }
                    }
                });
                if(!TextUtils.isEmpty(sellBidUnit.getStar_tip())){
                    holder.tipView.setText(sellBidUnit.getStar_tip());
                    holder.modifyView.setText("修改房源资料");
                    holder.modifyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }
        return view;

    }

    /**
     * Caches one row's views. tipLay, tipView and modifyView belong to the tip layout, and btnLay
     * with the four xqc and rsc views belongs to the button layout; getView shows only one of the
     * two layouts at a time.
     */
    class ViewHolder{
        TextView nameView;
        TextView descView;
        LinearLayout tipLay;
        TextView tipView,modifyView;
        //带按钮的View
        LinearLayout btnLay;
        TextView xqcBidBtn,rscBidBtn,xqcBidState,rscBidState;
    }
    /**
     * Holds a position and a bid type (1 for xqc, 2 for rsc) rather than the item, so the item is
     * fetched from the adapter when tapped.
     */
    class ClickListener implements View.OnClickListener{
        private int pos;
        private int bidType;
        public ClickListener(int pos,int bidType) {
            this.pos=pos;
            this.bidType = bidType;
        }
        @Override
        public void onClick(View v) {
            // Logs an analytics event with the app's shared public parameters before navigating.
            MobclickAgent.onEvent(context, "btn_click_bid_secondhand_house", RentApp.getInstance().getPublicParams());
            SellBidUnit info=getItem(pos);
            Intent bidIntent=new Intent(context,ComptitiveHouseHadedActivity.class);
            bidIntent.putExtra("house_id", info.getHouse_id());
            bidIntent.putExtra("bid", info.getBid());
            // bidType is sent as a String, e.g. "1", so the receiving screen must read it as a
            // string extra.
            bidIntent.putExtra("bidType", bidType+"");
            context.startActivity(bidIntent);
        }

    }
}
