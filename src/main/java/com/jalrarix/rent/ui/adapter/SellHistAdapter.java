/*
 * Binds each HistInfo to a history row showing the promotion period, title, result badge, bid
 * word, participant count and up to two ranked entries. getView reuses rows through a ViewHolder
 * stored in the tag. It first blanks every field and then fills only those the item supplies.
 * ViewHolder.getViewById maps a record's list index to the text view that shows it.
 */
package com.jalrarix.rent.ui.adapter;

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
import com.jalrarix.rent.net.model.HistBid;
import com.jalrarix.rent.net.model.HistInfo;
import com.jalrarix.rent.util.DateUtil;

import java.util.List;

public class SellHistAdapter extends BaseCacheListAdapter<HistInfo> {
	private LayoutInflater inflater;
	public SellHistAdapter(Activity context) {
		super(context);
		inflater=LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.sellhist_list_item, null);
			viewHolder=new ViewHolder();
			viewHolder.tgqTv=(TextView)convertView.findViewById(R.id.tgqTv);
			viewHolder.block_name=(TextView) convertView.findViewById(R.id.block_name);
			viewHolder.xqc_bid_state=(TextView) convertView.findViewById(R.id.xqc_bid_state);
			viewHolder.jtc_txt=(TextView) convertView.findViewById(R.id.jtc_txt);
			viewHolder.bid_num_dott=(View) convertView.findViewById(R.id.bid_num_dott);
			viewHolder.bid_num=(TextView) convertView.findViewById(R.id.bid_num);
			viewHolder.valid_state=(ImageView) convertView.findViewById(R.id.valid_state);
			viewHolder.no1=(TextView) convertView.findViewById(R.id.no1);
			viewHolder.no2=(TextView) convertView.findViewById(R.id.no2);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		// Every field is reset first because rows are recycled; any value the item lacks then
		// stays blank instead of showing a previous item's data.
		viewHolder.tgqTv.setVisibility(View.GONE);
		viewHolder.tgqTv.setText("");
		viewHolder.block_name.setText("");
		viewHolder.jtc_txt.setText("");
		viewHolder.xqc_bid_state.setText("");
		viewHolder.xqc_bid_state.setBackgroundResource(0);
		//清空重置显示
		viewHolder.bid_num_dott.setBackgroundResource(R.drawable.dotted_line);
		viewHolder.bid_num.setText("");
		viewHolder.valid_state.setVisibility(View.GONE);
		viewHolder.no1.setText("");
		viewHolder.no2.setText("");
		
		HistInfo histInfo=getItem(position);
		if(!TextUtils.isEmpty(histInfo.getStartTime())&&!TextUtils.isEmpty(histInfo.getEndTime())){
			// The period line appears only when both the start and end times are present, each
			// formatted by DateUtil with the given pattern.
			viewHolder.tgqTv.setVisibility(View.VISIBLE);
			viewHolder.tgqTv.setText(DateUtil.toDateAndTime(histInfo.getStartTime(),"yyy.MM.dd")+"-"+DateUtil.toDateAndTime(histInfo.getEndTime(),"yyy.MM.dd")+"（推广期）");
		}
		if(!TextUtils.isEmpty(histInfo.getTitle()))
			viewHolder.block_name.setText(histInfo.getTitle());
		//1,成功;0,失败
		if(histInfo.getMy_result()==1){
			viewHolder.xqc_bid_state.setText("成功");
			viewHolder.xqc_bid_state.setBackgroundResource(R.drawable.bidsucc);
			// my_result 1 and 0 each set text and a badge, while other values keep the blank reset
			// state; padding follows the background because a background drawable can replace the
			// view's padding.
			viewHolder.xqc_bid_state.setPadding(8, 3, 8, 3);
		}else if(histInfo.getMy_result()==0){
			viewHolder.xqc_bid_state.setText("失败");
			viewHolder.xqc_bid_state.setBackgroundResource(R.drawable.bidfail);
			viewHolder.xqc_bid_state.setPadding(8, 3, 8, 3);
		}
		if(!TextUtils.isEmpty(histInfo.getBid_word()))
			viewHolder.jtc_txt.setText("竞投词："+histInfo.getBid_word());
		//增效    0是没增效   1是增效
		if(histInfo.getEsta()==0){
			// An esta of 0 shows the image; any other value hides it.
			viewHolder.valid_state.setVisibility(View.VISIBLE);
			viewHolder.valid_state.setBackgroundResource(R.drawable.btn_rob_fail);
		}else{
			viewHolder.valid_state.setVisibility(View.GONE);
		}
		//有效参竞人数
		viewHolder.bid_num.setText(histInfo.getNumber()+"人参与");
		
		List<HistBid> histBidList=histInfo.getRecord_list();
		// Each record fills the slot at its list index: index 0 goes to no1 and 1 to no2, and
		// getViewById returns null beyond that, so the NullPointerException from a third record is
		// swallowed by the empty catch and that record is skipped.
		if(histBidList!=null&&histBidList.size()>0){
			for(int i=0;i<histBidList.size();i++){
				HistBid hb=histBidList.get(i);
				try{
					TextView noTxt=(TextView) viewHolder.getViewById(i);
					// Rank 1 gets its own color; every other rank shares a second color.
					if(hb.getRank()==1){
						noTxt.setTextColor(Color.parseColor("#FA8C00"));
					}else if(hb.getRank()==2){
						noTxt.setTextColor(Color.parseColor("#666666"));
					}else{
						noTxt.setTextColor(Color.parseColor("#666666"));
					}
					// The label numbers by list position, not by rank: the second record reads
					// "NO.2：" followed by its span even if its rank is 1.
					noTxt.setText("NO."+(i+1)+"："+hb.getSpan());
				}catch(Exception e){
				}
			}
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView tgqTv;
		TextView block_name;
		TextView xqc_bid_state;
		TextView jtc_txt;
		View bid_num_dott;
		TextView bid_num;//有效参竞人数
		ImageView valid_state;//0是没增效   1是增效
		TextView no1;
		TextView no2;
		/**
		 * Returns the slot for a record index, or null for any index other than 0 or 1.
		 */
		private View getViewById(int i){
			switch (i) {
			case 0:
				return no1;
			case 1:
				return no2;
			default:
				break;
			}
			return null;
		}
	}
	
	
}
