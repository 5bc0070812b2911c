/*
 * Drives a list of a user's valid house listings, either rent or sell, where each row offers
 * detail view, refresh, push, edit, share, invalidate and a checkbox for multi-select. One
 * ClickListener is bound per row and dispatches on the clicked view id; most actions log an
 * analytics event, block the visitor package, confirm in a dialog, then run a network task. Shared
 * state is the list of selected house ids and the single open slide-in action panel; selection
 * changes are reported to a Handler as a count. Callers should set the list view, type, handler
 * and request before rows are clicked, because those paths read them.
 */
package com.jalrarix.rent.ui.house.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.adapter.BaseCacheListAdapter;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.inter.DialogOnPositiveListener;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.TimeUtil;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.ManagerActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.Community;
import com.jalrarix.rent.model.House;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.model.ReqHouseList;
import com.jalrarix.rent.task.GetHouseDetailTask;
import com.jalrarix.rent.task.GetMyBlockListTask;
import com.jalrarix.rent.task.InvalidTask;
import com.jalrarix.rent.task.PushTask;
import com.jalrarix.rent.task.RefreshTask;
import com.jalrarix.rent.ui.house.RequestCallback;
import com.jalrarix.rent.ui.publish.HousePublishActivity;
import com.jalrarix.rent.util.ShareOperation;
import com.jalrarix.sdk.os.AsyncResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection is kept by house id rather than row position, so checks survive reloads and reordering
 * as long as the ids stay the same.
 */
public class ValidAdapter extends BaseCacheListAdapter<House> {
    /**
     * The one row action panel currently open, or null; showMoreButtons hides any previous panel
     * and cancelMoreButtons clears this, so at most one panel is tracked.
     */
    private View moreButton;
    /**
     * Ids of checked houses; addSelect toggles, so each id appears at most once.
     */
    private List<String> selectHouse = new ArrayList<String>();
    /**
     * Disabled while an action panel is open; it must be set before any "more" tap, since
     * showMoreButtons calls it unconditionally.
     */
    private PullToRefreshListView listView;
    private LayoutInflater inflater;
    private Handler handler;//接收选中条数变化的消息
    private String type;//两种资源  出租/出售
    /**
     * Request handed to GetMyBlockListTask after an invalidation succeeds, to reload the community
     * list.
     */
    private ReqHouseList req;
    /**
     * Last community list received after an invalidation, also passed to ManagerActivity.fragment.
     */
    private List<Community> communities;

    public ValidAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setListView(PullToRefreshListView listView) {
        this.listView = listView;
    }

    public void setSelectHandler(Handler handler) {
        this.handler = handler;
    }
    public void setType(String type) {
        this.type = type;
    }
    public List<String> getSelectHouse() {
        return selectHouse;
    }

    private class ViewHolder {
        TextView titleView, infoView, timeView;
        ImageView refreshedView, refreshButton, moreButton;
        View labelView, moreButtonView, failureButton, editButton, pushButton, pushLabel, contentView, picLabel, qualityLabel,label_360,viewButton;

        public TextView pushButtonTv;

        public ImageView pushButtonIv;
        CheckBox checkBox;
    }

    /**
     * Built fresh on every bind so the captured position matches the row's current item even when
     * views are recycled.
     */
    private class ClickListener implements View.OnClickListener {
        private View moreButtonview;
        private int pos;

        public ClickListener(int pos, View v) {
            this.pos = pos;
            this.moreButtonview = v;
        }

        @Override
        public void onClick(View v) {
            // Any click first closes the open panel; a tap on "more" then reopens one, so tapping
            // it again on the same row replays the slide-in.
            cancelMoreButtons();
            // The house is looked up from the position captured at bind time, so it reflects the
            // adapter's data as of the click.
            final House info = getItem(pos);
            switch (v.getId()) {
                case R.id.content_layout:
                    // 进详情页
                    new GetHouseDetailTask(context, R.string.loading) {
                        @Override
                        public void doStuffWithResult(BaseBean result) {
                            super.doStuffWithResult(result);
                            Intent viewIntent = new Intent(context, HousePublishActivity.class);
                            viewIntent.putExtra("is_look", true);
                            viewIntent.putExtra("grass_house", (House) result);
                            viewIntent.putExtra("app_house_type", type);
                            viewIntent.putExtra("edit_house", 1);
                            context.startActivity(viewIntent);
                        }
                    }.execute(info.getId(), type);

                    break;
                case R.id.more:
                    // The panel only opens when nothing is selected, keeping the per-row menu and
                    // multi-select from being active together.
                    if (selectHouse.isEmpty()) {
                        showMoreButtons(moreButtonview);
                    }
                    break;
                case R.id.refresh:
                    // The event name depends on type; a type other than rent or sell logs nothing
                    // but the action still continues.
                    if("rent".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_rent_house_refresh", RentApp.getInstance().getPublicParams());
                    } else if("sell".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_sale_house_refresh", RentApp.getInstance().getPublicParams());
                    }

                    // Users on the visitor package get a no-permission toast and the click ends
                    // here, before any dialog or task.
                    if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                        ActivityUtil.showToast(context, "您的账户暂无发布权限");
                        return;
                    }
                    // A single-row refresh is offered only when nothing is selected; RefreshTask
                    // is given a null callback, so this adapter is not told the outcome.
                    if (selectHouse.isEmpty()) {
                        ActivityUtil.showConfrimDialog(context, context.getString(R.string.msg_confirm_refresh), new DialogOnPositiveListener() {
                            @Override
                            public void onPositive(DialogInterface dialog) {
                                new RefreshTask(context, info.getId(), type, null).execute();
                            }
                        });
                    }
                    break;
                case R.id.push://推广
                    if("rent".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_rent_house_rush", RentApp.getInstance().getPublicParams());
                    } else if("sell".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_sale_house_rush", RentApp.getInstance().getPublicParams());
                    }

                    if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                        ActivityUtil.showToast(context, "您的账户暂无发布权限");
                        return;
                    }
                    // istag 0 means pushing is unavailable (getView also disables the button); 1
                    // means currently pushed, so the dialog asks to cancel, and any other value
                    // asks to set. For example istag 2 shows the set-push message and PushTask
                    // receives true.
                    if (info.getIstag() == 0) return;
                    String msg;
                    if (info.getIstag() == 1) {
                        msg = context.getString(R.string.msg_confirm_cancel_push);
                    } else {
                        msg = context.getString(R.string.msg_confirm_set_push);
                    }
                    ActivityUtil.showConfrimDialog(context, msg, new DialogOnPositiveListener() {
                        @Override
                        public void onPositive(DialogInterface dialog) {
                            // istag is read again when the user confirms, so the on/off flag
                            // follows the item's value at that moment.
                            new PushTask(context, info.getId(), info.getIstag() == 1 ? false : true, type).execute();
                        }
                    });
                    break;
                case R.id.edit:
                    if("rent".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_rent_house_edit", RentApp.getInstance().getPublicParams());
                    } else if("sell".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_sale_house_edit", RentApp.getInstance().getPublicParams());
                    }

                    if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                        ActivityUtil.showToast(context, "您的账户暂无发布权限");
                        return;
                    }
                    new GetHouseDetailTask(context, R.string.loading) {
                        @Override
                        public void doStuffWithResult(BaseBean result) {
                            super.doStuffWithResult(result);
                            Intent editIntent = new Intent(context, HousePublishActivity.class);
                            editIntent.putExtra("grass_house", (House) result);
                            editIntent.putExtra("app_house_type", type);
                            editIntent.putExtra("edit_house", 1);
                            context.startActivity(editIntent);
                        }
                    }.execute(info.getId(), type);

                    break;
                case R.id.rent_share:
                    if("rent".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_rent_house_share", RentApp.getInstance().getPublicParams());
                    } else if("sell".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_sale_house_share", RentApp.getInstance().getPublicParams());
                    }

                    if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                        ActivityUtil.showToast(context, "您的账户暂无发布权限");
                        return;
                    }
                    // context is cast to Activity to find its root content view, which the share
                    // call uses; nothing is shared for other types.
                    if ("sell".equals(type)) {
                        ShareOperation.shareSellHouse(context, ((Activity) context).findViewById(android.R.id.content),info);
                    } else if ("rent".equals(type)) {
                        ShareOperation.shareRentHouse(context, ((Activity) context).findViewById(android.R.id.content),info);
                    }
                    break;
                case R.id.failure:
                    if("rent".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_rent_house_disable", RentApp.getInstance().getPublicParams());
                    } else if("sell".equals(type)) {
                        MobclickAgent.onEvent(context, "btn_click_sale_house_disable", RentApp.getInstance().getPublicParams());
                    }

                    if (RentApp.getInstance().getCurrentUser().getPackage_name().equals("访客")) {
                        ActivityUtil.showToast(context, "您的账户暂无发布权限");
                        return;
                    }
                    // After a confirmed invalidation succeeds, the id is dropped from the
                    // selection (which reports the new count), then the community list is reloaded
                    // using getReq() and pushed into ManagerActivity.fragment; failure does
                    // nothing here.
                    ActivityUtil.showConfrimDialog(context, context.getString(R.string.msg_confirm_invalid), new DialogOnPositiveListener() {
                        @Override
                        public void onPositive(DialogInterface dialog) {
                            new InvalidTask(context, info.getId(), type, new RequestCallback() {
                                @Override
                                public void onSuccess() {
                                    removeSelectHouse(info);
                                    new GetMyBlockListTask((Activity) context,getReq()) {
                                        @Override
                                        protected void onPostExecute(
                                                AsyncResult<List<Community>> result) {
                                            // result.result is stored and forwarded as is, without
                                            // a null check.
                                            List<Community> s = result.result;
                                            communities = s;
                                            ManagerActivity.fragment.setCommunityList(communities); //刷新楼盘数
                                        }

                                    }.execute();


                                }

                                @Override
                                public void onFailed() {
                                }
                            }).execute();
                        }
                    });
                    break;
                case R.id.selected:
                    // The CheckBox has already toggled itself on click, so only the id list is
                    // updated and the new count reported, with no rebind.
                    addSelect(info);
                    checkSelectNum();
                default:
                    break;
            }
        }
    }

    /**
     * Uses the view holder pattern: views are looked up once per inflated row and reused via the
     * tag.
     */
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the item layout's root layout params are not applied.
            convertView = inflater.inflate(R.layout.validhouse_list_item, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.selected);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.labelView = convertView.findViewById(R.id.label_layout);
            holder.picLabel = convertView.findViewById(R.id.label_more_pic);
            holder.qualityLabel = convertView.findViewById(R.id.label_high_quality);
            holder.pushLabel = convertView.findViewById(R.id.label_push);
            holder.label_360 = convertView.findViewById(R.id.label_360);
            holder.infoView = (TextView) convertView.findViewById(R.id.house_info);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.refreshedView = (ImageView) convertView.findViewById(R.id.refreshed);
            holder.refreshButton = (ImageView) convertView.findViewById(R.id.refresh);
            holder.moreButton = (ImageView) convertView.findViewById(R.id.more);
            holder.moreButtonView = convertView.findViewById(R.id.more_layout);
            holder.pushButton = convertView.findViewById(R.id.push);
            holder.pushButtonIv = (ImageView) convertView.findViewById(R.id.iv_push);
            holder.pushButtonTv = (TextView) convertView.findViewById(R.id.tv_push);
            holder.editButton = convertView.findViewById(R.id.edit);
            holder.viewButton = convertView.findViewById(R.id.rent_share);
            holder.failureButton = convertView.findViewById(R.id.failure);
            holder.contentView = convertView.findViewById(R.id.content_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        House info = (House) getItem(pos);
        // Check state is recomputed from selectHouse on every bind so a recycled row never keeps
        // another item's check.
        holder.checkBox.setChecked(selectHouse.contains(info.getId()));
        // The row's panel view is captured so a "more" click opens the panel of this row only.
        ClickListener clothListener = new ClickListener(pos, holder.moreButtonView);
        holder.refreshButton.setOnClickListener(clothListener);
        holder.moreButton.setOnClickListener(clothListener);
        holder.pushButton.setOnClickListener(clothListener);
        holder.editButton.setOnClickListener(clothListener);
        holder.viewButton.setOnClickListener(clothListener);
        holder.failureButton.setOnClickListener(clothListener);
        holder.contentView.setOnClickListener(clothListener);
        holder.checkBox.setOnClickListener(clothListener);
        holder.titleView.setText(info.getBlockshowname());
        holder.infoView.setText(getHouseInfoString(info));
        // Update time is formatted with date and seconds, as in 2020-01-31 08:05:09.
        holder.timeView.setText(TimeUtil.toDateWithFormat(info.getUpdatetime(), "yyyy-MM-dd HH:mm:ss"));
        // A grade of 1 overrides the pic label set here: with isstar 1 and grade 1 only the
        // quality label shows.
        holder.picLabel.setVisibility(info.getIsstar() == 1 ? View.VISIBLE : View.GONE);
        holder.qualityLabel.setVisibility(info.getGrade() == 1 ? View.VISIBLE : View.GONE);
        if(info.getGrade() == 1) {
            holder.picLabel.setVisibility(View.GONE);
        }
        holder.pushLabel.setVisibility(info.getIstag() == 1 ? View.VISIBLE : View.GONE);
        // The 360 label shows only when is360 equals 2.
        holder.label_360.setVisibility(info.getIs360()==2 ? View.VISIBLE : View.GONE);
        // The refreshed marker appears once the item has been refreshed at least once.
        holder.refreshedView.setVisibility(info.getRefreshcount() > 0 ? View.VISIBLE : View.GONE);
        //推广样式
        holder.pushButton.setEnabled(true);
        // Push styling is reset to the defaults first because recycled rows would otherwise keep
        // the previous item's state; istag 0 then disables and greys it, 1 marks it selected, and
        // other values keep the defaults.
        holder.pushButton.setSelected(false);
        holder.pushButtonIv.setEnabled(true);
        holder.pushButtonTv.setTextColor(context.getResources().getColor(R.color.black));
        if(info.getIstag()==0){
            holder.pushButton.setEnabled(false);
            holder.pushButtonIv.setEnabled(false);
            holder.pushButtonTv.setTextColor(context.getResources().getColor(R.color.gray_light));
        }else  if(info.getIstag()==1){
            holder.pushButton.setEnabled(true);
            holder.pushButton.setSelected(true);
            holder.pushButtonIv.setEnabled(true);
            holder.pushButtonTv.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    /**
     * Builds a summary like "type/3室1厅/89㎡ /5000" plus the price unit string. With room 0 the
     * whole room/hall segment is omitted, including the hall count.
     */
    private String getHouseInfoString(House info) {
        StringBuffer sb = new StringBuffer();
        String infotype = "";
        int typevalue = info.getInfotype();
        // The infotype dictionary may be absent, in which case no type prefix is added.
        List<KeyValueBean> keyValueBeans = RentApp.getInstance().getDictionary() == null ? null : RentApp.getInstance().getDictionary().getInfotype();
        if (keyValueBeans != null) {
            for (KeyValueBean kv : keyValueBeans) {
                String typekey = kv.getKey();
                try {
                    // Dictionary keys are strings; keys that fail to parse as integers are skipped
                    // by the empty catch, and the first numeric match wins.
                    int typekeyvalue = Integer.parseInt(typekey);
                    if (typekeyvalue == typevalue) {
                        infotype = kv.getValue();
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
        // The type segment and its slash appear only when a non-empty label was found.
        if (infotype != null && !"".equals(infotype)) sb.append(infotype).append("/");
        sb.append(info.getRoom() == 0 ? "" : (info.getRoom() + "室" + info.getHall() + "厅/")).append(info.getBuildarea())
                .append("㎡ ").append("/")
                .append(info.getPrice()).append(info.getPriceunit_str());
        return sb.toString();
    }

    /**
     * 如果菜单正在显示，加上动画后隐藏
     */
    public void cancelMoreButtons() {
        // The exit animation is started but visibility goes to GONE right away; the reference is
        // cleared so later calls are no-ops. The list view's enabled state is not changed here.
        if (moreButton != null) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_right_out);
            moreButton.startAnimation(animation);
            moreButton.setVisibility(View.GONE);
            moreButton = null;
        }
    }

    /**
     * view执行动画后显示
     */
    private void showMoreButtons(View v) {
        // A panel still tracked here is hidden without animation before the new one slides in.
        if (moreButton != null) {
            moreButton.setVisibility(View.GONE);
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_right_in);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animation);
        moreButton = v;
        // Scrolling and item clicks are blocked while a panel is open.
        listView.setEnabled(false);
    }

    /**
     * 切换房源的选中状态
     */
    private void addSelect(House house) {
        // Toggles by id: a second click on the same house removes it.
        if (selectHouse.contains(house.getId())) {
            selectHouse.remove(house.getId());
        } else {
            selectHouse.add(house.getId());
        }
    }

    /**
     * Removes only the first matching id, then reports the count even when the id was not
     * selected.
     */
    private void removeSelectHouse(House house) {
        for (int i = 0; i < selectHouse.size(); i++) {
            if (house.getId().equals(selectHouse.get(i))) {
                selectHouse.remove(i);
                break;
            }
        }
        checkSelectNum();
    }

    /**
     * 通知handler当前选中条数
     */
    public void checkSelectNum() {
        // An empty data list clears the selection first, so ids left from a previous load are not
        // counted.
        if (getList().isEmpty()) selectHouse.clear();
        if (handler != null) {
            // Message what is 0 and arg1 carries the selection size; nothing is sent when no
            // handler is set.
            Message msg = handler.obtainMessage(0);
            msg.arg1 = selectHouse.size();
            handler.sendMessage(msg);
        }
    }

    /**
     * Replaces the selection with every loaded house id; notifyDataSetChanged rebinds checkboxes
     * and, through the override below, reports the count.
     */
    public void setSelectAll() {
        selectHouse.clear();
        for (int i = 0; i < getList().size(); i++) {
            selectHouse.add(((House) getList().get(i)).getId());
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinding unchecks every row and the override reports a count of 0.
     */
    public void clearSelect() {
        selectHouse.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns true when the touch's y falls within a band 140 pixels tall starting at the open
     * panel's top; x is ignored, and ev.getY() is compared directly with the panel's window y
     * coordinate.
     */
    public boolean isTouchOnMenu(MotionEvent ev) {
        if(moreButton!=null){
            int[] vloc=new int[2];
            moreButton.getLocationInWindow(vloc);
            return ev.getY()<vloc[1]||ev.getY()>(vloc[1]+140)?false:true;
        }
        return false;
    }
    /**
     * isShown also requires all ancestors to be visible, so a panel in a detached or hidden row
     * reports false.
     */
    public boolean isMenuShow(){
        return moreButton==null?false:moreButton.isShown();
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        checkSelectNum();
    }

    /**
     * Read by the invalidate success path; null if setReq was never called.
     */
    public ReqHouseList getReq() {
        return req;
    }

    public void setReq(ReqHouseList req) {
        this.req = req;
    }

}
