/*
 * Binds each SellBidUnit to a list row that either offers a house action or shows two bid columns,
 * and opens follow-up screens from taps. getView reuses rows through a ViewHolder kept in the view
 * tag, then picks one of three layouts. When expiretime_check is 0, the tip area loads house
 * templates and opens the publish screen. When isstar is 3, the button area shows the first and
 * second bid columns according to bid_status and block_check. Otherwise the tip area loads the
 * house detail and opens the publish screen in edit mode; bid buttons use ClickListener, which
 * looks the item up again by position when tapped.
 */
package com.jalrarix.rent.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.House;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.net.model.SellBidUnit;
import com.jalrarix.rent.net.task.GetHouseDetailTask;
import com.jalrarix.rent.net.task.GetHouseTemplate;
import com.jalrarix.rent.ui.activity.ComptitiveHouseHadedActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.SellBidActivity;
import com.jalrarix.rent.ui.activity.publish.HousePublishActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellBidAdapter extends BaseCacheListAdapter<SellBidUnit> {
	/**
	 * Kept as an Activity rather than a plain Context because the template flow needs
	 * startActivityForResult.
	 */
	private Activity context;
	private LayoutInflater inflater;
	
	public SellBidAdapter(Activity context) {
		super(context);
		this.context=context;
		this.inflater=LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		// Rows are inflated once and their child views cached in a ViewHolder stored as the tag;
		// recycled rows reuse it, so anything a branch below does not set keeps the previous
		// item's value.
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.sellbid_list_item, null);
			viewHolder.nameView=(TextView) convertView.findViewById(R.id.block_name);
			viewHolder.descView=(TextView) convertView.findViewById(R.id.block_desc);
			viewHolder.tipLay=(LinearLayout) convertView.findViewById(R.id.bid_nogthing_lay);
			viewHolder.btnLay=(LinearLayout) convertView.findViewById(R.id.bid_btn_lay);
			viewHolder.tipView=(TextView) convertView.findViewById(R.id.nothing_tip);
			viewHolder.modifyView=(TextView) convertView.findViewById(R.id.nothing_next);
			viewHolder.xqcBidBtn=(TextView) convertView.findViewById(R.id.xqc_bid);
			viewHolder.xqcBidState=(TextView) convertView.findViewById(R.id.xqc_bid_state);
			viewHolder.rscBidBtn=(TextView) convertView.findViewById(R.id.rsc_bid);
			viewHolder.rscBidState=(TextView) convertView.findViewById(R.id.rsc_bid_state);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		// Empty or null names and titles are written as empty text so a recycled row does not show
		// the previous item's values.
		SellBidUnit su=getItem(position);
		if(!TextUtils.isEmpty(su.getBlock_name())){
			viewHolder.nameView.setText(su.getBlock_name());
		}else{
			viewHolder.nameView.setText("");
		}
		if(!TextUtils.isEmpty(su.getTitle())){
			viewHolder.descView.setText(su.getTitle());
		}else{
			viewHolder.descView.setText("");
		}
		//是否有房源
		if(su.getExpiretime_check()==0){
			// An expiretime_check of 0 shows the tip area instead of the bid buttons, and the
			// house id is stored on the tip area's tag.
			viewHolder.tipLay.setVisibility(View.VISIBLE);
			viewHolder.btnLay.setVisibility(View.GONE);
			viewHolder.tipLay.setTag(su.getHouse_id());
			viewHolder.tipLay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Users whose package name equals the fixed label compared here get a toast,
					// and no request is made.
					if(RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")){
						ActivityUtil.showToast(context, "您的账户暂无发布权限");
					}else{
						// The template task runs asynchronously; its result callback opens
						// HousePublishActivity for a result with request code 1, passing
						// SellBidActivity.app and the template list.
						final GetHouseTemplate getHouseTemplate = new GetHouseTemplate(context,R.string.loading) {

							@Override
							public void doStuffWithResult(List<HouseTemplate> result) {
								// A null result, including the one forced by doWithError, becomes
								// an empty list, so the publish screen still opens when loading
								// the templates fails.
								if (result == null) {
									result = new ArrayList<HouseTemplate>();
								}
								Intent intent = new Intent(SellBidAdapter.this.context,HousePublishActivity.class);
								intent.putExtra("app_house_type", SellBidActivity.app);
								// The cast holds for the ArrayList built above; a non-null result
								// must also be Serializable or this line throws
								// ClassCastException.
								intent.putExtra("house_template_list", (Serializable) result);
								SellBidAdapter.this.context.startActivityForResult(intent,1);
							}

							@Override
							protected void doWithError() {
								doStuffWithResult(null);
							}

						};
						getHouseTemplate.setNotResultEquals0Error(true);
						getHouseTemplate.execute(SellBidActivity.app);
					}
				}
			});
			// The link text and underline are applied only when a tip is supplied; otherwise both
			// texts are cleared.
			if(!TextUtils.isEmpty(su.getExpiretime_check_tip())){
				viewHolder.tipView.setText(su.getExpiretime_check_tip());
				viewHolder.modifyView.setText("发布房源");
				// Paint.setFlags replaces all paint flags with the underline flag rather than
				// adding it to the existing ones.
				viewHolder.modifyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
			}else{
				viewHolder.tipView.setText("");
				viewHolder.modifyView.setText("");
			}
		}else{
			if(su.getIsstar()==3){//星级房源
				// isstar 3 switches to the button area; bid_status then selects confirming (1),
				// not started (2) or ended (3), and any other status leaves the buttons as the
				// recycled row had them.
				viewHolder.tipLay.setVisibility(View.GONE);
				viewHolder.btnLay.setVisibility(View.VISIBLE);
				if(su.getBid_status()==1){//确认中
					//板块最终确认状态 0-未确认 1-确认
					if(su.getBlock_check()==1){
						
						// A winFlag_one above -1 means the first bid was entered: 0 shows the
						// not-won label, and any positive value shows the rank, e.g. 2 becomes
						// "NO.2"; -1 or below hides the state.
						if(su.getWinFlag_one()>-1){
							viewHolder.xqcBidState.setVisibility(View.VISIBLE);
							//0-未投中 其他-名次
							if(su.getWinFlag_one()==0){
								viewHolder.xqcBidState.setTextColor(Color.parseColor("#FA9A00"));
								viewHolder.xqcBidState.setText("未投中");
							}else{
								viewHolder.xqcBidState.setTextColor(Color.parseColor("#42A2DF"));
								viewHolder.xqcBidState.setText("NO."+su.getWinFlag_one());
							}
						}else{//未参竞
							viewHolder.xqcBidState.setVisibility(View.GONE);
						}
						// Button text and active background change only when a submit tip is
						// given; the listener is attached either way.
						if(!TextUtils.isEmpty(su.getSubmit_tip_one())){
							viewHolder.xqcBidBtn.setText(su.getSubmit_tip_one());
							viewHolder.xqcBidBtn.setBackgroundResource(R.drawable.bidactive);
						}
						// bidType 1 marks the first column, and ClickListener passes it on as the
						// string "1".
						ClickListener clistener=new ClickListener(position,1);
						viewHolder.xqcBidBtn.setOnClickListener(clistener);
					}else if(su.getBlock_check()==0){
						//截止时间描述
						if(!TextUtils.isEmpty(su.getBlock_check_tip())){
							viewHolder.xqcBidBtn.setText(su.getBlock_check_tip());
						}
						// With block_check 0, the first column shows the deadline tip on the ended
						// background, hides its state and removes its listener, so tapping it does
						// nothing.
						viewHolder.xqcBidBtn.setBackgroundResource(R.drawable.bidend);
						viewHolder.xqcBidState.setVisibility(View.GONE);
						viewHolder.xqcBidBtn.setOnClickListener(null);
					}
					// The second column follows the same winFlag rule as the first but does not
					// depend on block_check.
					if(su.getWinFlag_two()>-1){
						viewHolder.rscBidState.setVisibility(View.VISIBLE);
						if(su.getWinFlag_two()==0){
							viewHolder.rscBidState.setTextColor(Color.parseColor("#FA9A00"));
							viewHolder.rscBidState.setText("未投中");
						}else{
							viewHolder.rscBidState.setTextColor(Color.parseColor("#42A2DF"));
							viewHolder.rscBidState.setText("NO."+su.getWinFlag_two());
						}
					}else{
						viewHolder.rscBidState.setVisibility(View.GONE);
					}
					if(!TextUtils.isEmpty(su.getSubmit_tip_two())){
						viewHolder.rscBidBtn.setText(su.getSubmit_tip_two());
						viewHolder.rscBidBtn.setBackgroundResource(R.drawable.bidactive);
					}
					// bidType 2 marks the second column.
					ClickListener rscListener=new ClickListener(position,2);
					viewHolder.rscBidBtn.setOnClickListener(rscListener);
				}else if(su.getBid_status()==2){//未开始
					//板块最终确认状态 0-未确认 1-确认
					if(su.getBlock_check()==1){
						// While not started, both states are hidden and both buttons lose their
						// click listeners.
						viewHolder.xqcBidBtn.setText("暂未开始");
						viewHolder.xqcBidBtn.setBackgroundResource(R.drawable.bidbtn3);
					}else if(su.getBlock_check()==0){
						if(!TextUtils.isEmpty(su.getBlock_check_tip())){
							viewHolder.xqcBidBtn.setText(su.getBlock_check_tip());
						}
						viewHolder.xqcBidBtn.setBackgroundResource(R.drawable.bidend);
					}
					viewHolder.xqcBidState.setVisibility(View.GONE);
					viewHolder.rscBidState.setVisibility(View.GONE);
					viewHolder.rscBidBtn.setText("暂未开始");
					viewHolder.rscBidBtn.setBackgroundResource(R.drawable.bidbtn3);
					viewHolder.xqcBidBtn.setOnClickListener(null);
					viewHolder.rscBidBtn.setOnClickListener(null);
				}else if(su.getBid_status()==3){//已经结束
					// Once ended, both states are always shown: a rank on success, or gray text
					// for a loss or no entry. Both buttons stay clickable, the first only when
					// block_check is 1.
					if(su.getBlock_check()==1){
						viewHolder.xqcBidState.setVisibility(View.VISIBLE);
						// Ended columns distinguish three cases: winFlag 0 shows the failure label
						// in gray, a positive value shows the success label with the rank, e.g. 3
						// becomes "成功NO.3", and a value below 0 shows the not-entered label in
						// gray.
						if(su.getWinFlag_one()>-1){
							if(su.getWinFlag_one()==0){
								viewHolder.xqcBidState.setText("失败");
								viewHolder.xqcBidState.setTextColor(Color.GRAY);
							}else{
								viewHolder.xqcBidState.setTextColor(Color.parseColor("#42A2DF"));
								viewHolder.xqcBidState.setText("成功NO."+su.getWinFlag_one());
							}
						}else{//未参竞，灰色
							viewHolder.xqcBidState.setText("未参与");
							viewHolder.xqcBidState.setTextColor(Color.GRAY);
						}
						viewHolder.xqcBidBtn.setText("已结束");
						viewHolder.xqcBidBtn.setBackgroundResource(R.drawable.bidend);
						ClickListener clistener=new ClickListener(position,1);
						viewHolder.xqcBidBtn.setOnClickListener(clistener);
					}else if(su.getBlock_check()==0){
						if(!TextUtils.isEmpty(su.getBlock_check_tip())){
							viewHolder.xqcBidBtn.setText(su.getBlock_check_tip());
						}
						viewHolder.xqcBidBtn.setBackgroundResource(R.drawable.bidend);
						viewHolder.xqcBidState.setVisibility(View.GONE);
						viewHolder.xqcBidBtn.setOnClickListener(null);
					}
					// Unlike the first column, the second state is made visible whatever
					// block_check is.
					viewHolder.rscBidState.setVisibility(View.VISIBLE);
					if(su.getWinFlag_two()>-1){
						if(su.getWinFlag_two()==0){
							viewHolder.rscBidState.setText("失败");
							viewHolder.rscBidState.setTextColor(Color.GRAY);
						}else{
							viewHolder.rscBidState.setTextColor(Color.parseColor("#42A2DF"));
							viewHolder.rscBidState.setText("成功NO."+su.getWinFlag_two());
						}
					}else{
						viewHolder.rscBidState.setText("未参与");
						viewHolder.rscBidState.setTextColor(Color.GRAY);
					}
					viewHolder.rscBidBtn.setText("已结束");
					viewHolder.rscBidBtn.setBackgroundResource(R.drawable.bidend);
					ClickListener rscListener=new ClickListener(position,2);
					viewHolder.rscBidBtn.setOnClickListener(rscListener);
				}
				// Padding is reapplied after the backgrounds are set because setting a background
				// drawable can replace a view's padding with the drawable's own; the values are in
				// pixels.
				viewHolder.xqcBidBtn.setPadding(10, 8, 10, 8);
				viewHolder.xqcBidState.setPadding(10, 8, 10, 8);
				viewHolder.rscBidBtn.setPadding(10, 8, 10, 8);
				viewHolder.rscBidState.setPadding(10, 8, 10, 8);
			}else{
				// Any isstar other than 3 goes back to the tip area, now used to edit the existing
				// house rather than publish a new one.
				viewHolder.tipLay.setVisibility(View.VISIBLE);
				viewHolder.btnLay.setVisibility(View.GONE);
				viewHolder.tipLay.setTag(su.getHouse_id());
				viewHolder.tipLay.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if(RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")){
							ActivityUtil.showToast(context, "您的账户暂无发布权限");
						}else{
							// The detail task runs with the house id read back from the tip area's
							// tag and SellBidActivity.app; a null tag would throw at toString.
							new GetHouseDetailTask(context,R.string.loading) {
								@Override
								public void doStuffWithResult(BaseBean result) {
									super.doStuffWithResult(result);
									// The result is cast to House, so the task must deliver a
									// House; the publish screen opens with edit_house set to 1 and
									// no result is expected back.
									Intent intent = new Intent(SellBidAdapter.this.context, HousePublishActivity.class);
									intent.putExtra("grass_house", (House) result);
									intent.putExtra("app_house_type", SellBidActivity.app);
									intent.putExtra("edit_house", 1);//编辑房源
									SellBidAdapter.this.context.startActivity(intent);
								}
							}.execute(v.getTag().toString(),SellBidActivity.app);
						}
					}
				});
				// Unlike the expiretime branch, nothing is cleared when star_tip is empty, so the
				// row keeps whatever tip texts it last showed.
				if(!TextUtils.isEmpty(su.getStar_tip())){
					viewHolder.tipView.setText(su.getStar_tip());
					viewHolder.modifyView.setText("修改房源资料");
					viewHolder.modifyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
				}
			}
		}
		return convertView;
	}
	/**
	 * Child views of one row, cached so getView avoids findViewById on recycled rows.
	 */
	class ViewHolder{
		TextView nameView;
		TextView descView;
		//无房源
		LinearLayout tipLay;
		TextView tipView;
		TextView modifyView;
		//按钮可点击
		LinearLayout btnLay;
		TextView xqcBidBtn;
		TextView xqcBidState;
		TextView rscBidBtn;
		TextView rscBidState;
	}
	/**
	 * Click handler for a bid button, holding the row position and the column (1 or 2) it belongs
	 * to.
	 */
	class ClickListener implements OnClickListener{
		private int pos;
		private int bidType;
		public ClickListener(int pos,int bid){
			this.pos=pos;
			this.bidType=bid;
		}
		@Override
		public void onClick(View v) {
			// The item is fetched again by position at click time, so it reflects the adapter's
			// data when tapped rather than when the row was bound.
			SellBidUnit su=getItem(pos);
			Intent intent=new Intent(context,ComptitiveHouseHadedActivity.class);
			intent.putExtra("house_id", su.getHouse_id());
			intent.putExtra("bid",su.getBid());
			// bidType is sent as a string, e.g. "1" or "2".
			intent.putExtra("bidType", bidType+"");
			context.startActivity(intent);
		}
	}
}
