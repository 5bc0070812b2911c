/*
 * Renders past bid records (HistInfo) as rows showing a promotion period, title, result badge, bid
 * word, participant count and up to two ranked entries. getView reuses a cached ViewHolder, resets
 * every field, and then fills only the parts the item provides. The inner ViewHolder maps record
 * indexes 0 and 1 to the two rank text views.
 */
package com.jalrarix.rent.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.model.HistBid;
import com.jalrarix.rent.model.HistInfo;
import com.jalrarix.rent.util.DateUtil;

import java.util.List;

public class SellHistAdapter extends BaseCacheListAdapter<HistInfo> {
    private LayoutInflater inflater;
    public SellHistAdapter(Activity context){
        super(context);
        inflater=LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View view, ViewGroup group) {
        ViewHolder holder=null;
        if (view==null) {
            view=inflater.inflate(R.layout.sellhist_list_item, null);
            holder=new ViewHolder();
            holder.tgqTv=(TextView) view.findViewById(R.id.tgqTv);
            holder.block_name=(TextView) view.findViewById(R.id.block_name);
            holder.xqc_bid_state=(TextView) view.findViewById(R.id.xqc_bid_state);
            holder.jtc_txt=(TextView) view.findViewById(R.id.jtc_txt);
            holder.bid_num_dott=view.findViewById(R.id.bid_num_dott);
            holder.bid_num=(TextView) view.findViewById(R.id.bid_num);
            holder.valid_state=(ImageView) view.findViewById(R.id.valid_state);
            holder.no1=(TextView) view.findViewById(R.id.no1);
            holder.no2=(TextView) view.findViewById(R.id.no2);
            view.setTag(holder);
        }else{
            holder=(ViewHolder) view.getTag();
        }
        // Resets must run before the item's data is applied, because each field below is set only
        // when data is present; otherwise a recycled row would keep the previous item's values.
        holder.tgqTv.setVisibility(View.GONE);
        holder.tgqTv.setText("");
        holder.block_name.setText("");
        holder.jtc_txt.setText("");
        holder.xqc_bid_state.setText("");
        holder.xqc_bid_state.setBackgroundResource(0);
        holder.bid_num_dott.setBackgroundResource(R.drawable.dotted_line);
        holder.bid_num.setText("");
        holder.valid_state.setVisibility(View.GONE);
        holder.no1.setText("");
        holder.no2.setText("");
        HistInfo histInfo=getItem(pos);
        // The period line shows only when both start and end are present. Each date is formatted
        // by DateUtil with the same pattern, and the two are joined by a hyphen and followed by
        // the （推广期） suffix.
        if(!TextUtils.isEmpty(histInfo.getStartTime()) && !TextUtils.isEmpty(histInfo.getEndTime())){
            holder.tgqTv.setVisibility(View.VISIBLE);
            holder.tgqTv.setText(DateUtil.toDateAndTime(histInfo.getStartTime(), "yyy.MM.dd")+"-"+DateUtil.toDateAndTime(histInfo.getEndTime(), "yyy.MM.dd")+"（推广期）");
        }
        if(!TextUtils.isEmpty(histInfo.getTitle())){
            holder.block_name.setText(histInfo.getTitle());
        }
        // my_result 1 and 0 choose the success and failure badges; any other value leaves the
        // badge cleared. Padding follows the background because a background resource can reset
        // padding.
        if(histInfo.getMy_result()==1){
            holder.xqc_bid_state.setText("成功");
            holder.xqc_bid_state.setBackgroundResource(R.drawable.bidsucc);
            holder.xqc_bid_state.setPadding(8, 3, 8, 3);
        }else if(histInfo.getMy_result()==0){
            holder.xqc_bid_state.setText("失败");
            holder.xqc_bid_state.setBackgroundResource(R.drawable.bidfail);
            holder.xqc_bid_state.setPadding(8, 3, 8, 3);
        }
        if(!TextUtils.isEmpty(histInfo.getBid_word())){
            holder.jtc_txt.setText("竞投词："+histInfo.getBid_word());
        }
        // esta 0 shows the btn_rob_fail image; any other value hides it.
        if(histInfo.getEsta()==0){
            holder.valid_state.setVisibility(View.VISIBLE);
            holder.valid_state.setBackgroundResource(R.drawable.btn_rob_fail);
        }else{
            holder.valid_state.setVisibility(View.GONE);
        }
        // The count is always shown, including 0; e.g. 5 gives "5人参与".
        holder.bid_num.setText(histInfo.getNumber()+"人参与");
        List<HistBid> histList=histInfo.getRecord_list();
        // Labels use list order, not rank: the entry at index 0 becomes "NO.1：" plus its span.
        // Only indexes 0 and 1 have a view; from index 2 on, getViewById returns null,
        // setTextColor throws, and the empty catch skips that entry.
        if(histList!=null && histList.size()>0){
            for(int i=0;i<histList.size();i++){
                HistBid hb=histList.get(i);
                try {
                    TextView tv=(TextView) holder.getViewById(i);
                    // Rank 1 is orange; every other rank gets the same gray.
                    if(hb.getRank()==1){
                        tv.setTextColor(Color.parseColor("#FA8C00"));
                    }else if(hb.getRank()==2) {
                        tv.setTextColor(Color.parseColor("#666666"));
                    }else{
                        tv.setTextColor(Color.parseColor("#666666"));
                    }
                    tv.setText("NO."+(i+1)+"："+hb.getSpan());
                } catch (Exception e) {
                }
            }
        }
        return view;
    }

    class ViewHolder{
        TextView tgqTv;
        TextView block_name,xqc_bid_state,jtc_txt,bid_num;
        View bid_num_dott;
        ImageView valid_state;
        TextView no1,no2;
        /**
         * Returns null for any index other than 0 or 1.
         */
        private View getViewById(int id){
            switch(id){
                case 0:return no1;
                case 1:return no2;
            }
            return null;
        }

    }
}
