/*
 * Shows a paged, pull-to-refresh list of the current user's houses, filtered by one shared
 * ReqHouseList that four popup filter menus edit before each reload. Loading always goes through
 * GetHouseListTask, with refreshInfo.refresh telling it whether this is a fresh load or the next
 * page. The adapter reports selection changes to selectHandler, which broadcasts the edit state
 * and shows or hides a bottom bar. That bar's select-all, batch refresh and batch invalid actions
 * act on the selected houses, and the batch actions send their comma-joined IDs to RefreshTask or
 * InvalidTask after a confirmation dialog.
 */
package com.jalrarix.rent.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrarix.core.inter.DialogOnPositiveListener;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.KeyValueBean;
import com.jalrarix.rent.model.ReqHouseList;
import com.jalrarix.rent.task.GetHouseListTask;
import com.jalrarix.rent.task.InvalidTask;
import com.jalrarix.rent.task.RefreshTask;
import com.jalrarix.rent.ui.house.RequestCallback;
import com.jalrarix.rent.ui.house.adapter.ValidAdapter;
import com.jalrarix.rent.ui.view.MenuPopVindow;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class VaildHouseFragment extends BaseFragment implements View.OnClickListener {


    private PullToRefreshListView      listView;
    private View                       houseTypeView, labelView, communityView, orderView;
    private TextView                   houseTypeText, labelText, communityText;

    /**
     * Shared by every GetHouseListTask; initData sets its page size to 20, and its refresh flag
     * marks which kind of load is running.
     */
    private RefreshInfo                refreshInfo  = new RefreshInfo();
    /**
     * One request object reused for every load, so filter choices made in menuCallback persist
     * across reloads and page loads; the adapter holds the same instance.
     */
    private ReqHouseList               req          = new ReqHouseList();
    private ValidAdapter               adapter;
    private View                       bottomView;
    private CheckBox                   selectAllBox;
    private Button                     batchRefreshButton, batchFailureButton;
    private NoDataView                 nodataView;
    /**
     * Messages come from the adapter: what 0 carries the selected-house count in arg1, and what 1
     * only reloads the list.
     */
    private Handler                    selectHandler      = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        int select_houses_count = msg.arg1;
                        // is_edit is true whenever at least one house is selected. The activity
                        // null check covers a message handled after the fragment has detached.
                        Intent intent = new Intent("ACTION_DATA_EDIT");
                        intent.putExtra("is_edit", select_houses_count > 0);
                        FragmentActivity activity = getActivity();
                        if(activity != null){
                            activity.sendBroadcast(intent);
                        }

                        if (select_houses_count == 0) {
                            hideBottomLayout();
                        } else {
                            batchRefreshButton.setText(getString(R.string.text_batch_refresh, select_houses_count));
                            batchFailureButton.setText(getString(R.string.text_batch_failure, select_houses_count));

                            // Example: 3 selected out of 3 listed gives "3" in both button labels
                            // and a checked select-all box showing the cancel text; 2 out of 3
                            // leaves the box unchecked.
                            if (select_houses_count == adapter.getList().size()) {
                                selectAllBox.setText(R.string.text_cancel_select_all);
                                selectAllBox.setChecked(true);
                            } else {
                                selectAllBox.setText(R.string.text_select_all);
                                selectAllBox.setChecked(false);
                            }
                            showBottomLayout();
                        }
                        // Reached only when no exception was thrown, so the case 1 reload below is
                        // skipped on success.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // on error, fall through and reload the list
                case 1:
                    refreshData();
                    break;
                default:
                    break;
            }
        }

    };
    private MenuPopVindow              menuPopVindow;
    private List<KeyValueBean>         refreshMap;
    /**
     * type_id is the id of the button that opened the popup, passed through setData in onClick.
     * Each branch updates req and the matching label, then refreshData reloads from the start with
     * the new filters.
     */
    private MenuPopVindow.chooseCallback menuCallback = new MenuPopVindow.chooseCallback() {
        @Override
        public void onChoose(KeyValueBean result, int type_id) {
            switch (type_id) {
                case R.id.btn_order:
                    // The chosen entry's key becomes the sort field and its value the direction.
                    req.setOrder(result.getKey());
                    req.setDesc(result.getValue());
                    break;
                case R.id.btn_community:
                    // The catch-all community entry clears the keyword and restores the default
                    // label; any other value is used as the keyword filter as shown.
                    if (result.getValue().equals("全部小区")) {
                        communityText.setText("小区");
                        req.setKeyword(null);
                    } else {
                        communityText.setText(result.getValue());
                        req.setKeyword(result.getValue());
                    }
                    break;
                case R.id.btn_house_type:
                    houseTypeText.setText(result.getValue());
                    String refresh = null;
                    // Key "0" is the first refreshMap entry and clears the filter to null;
                    // choosing key "2" sends isrefresh "2".
                    if (!result.getKey().equals("0")) {
                        refresh = result.getKey();
                    }
                    req.setIsrefresh(refresh);
                    break;
                case R.id.btn_label:
                    String tag = null;
                    // The label text is chosen from the entry's value, but the tag filter is
                    // chosen separately from its key, where key "1" means no tag.
                    if (result.getValue().equals("全部")) {
                        labelText.setText("全部标签");
                    } else {
                        labelText.setText(result.getValue());
                    }
                    if (result.getKey().equals("1")) {
                        tag = null;
                    } else {
                        tag = result.getKey();
                    }
                    req.setTag(tag);
                    break;
                default:
                    break;
            }
            refreshData();
        }
    };

    /**
     * Pulling the header reloads from the start; pulling the footer fetches the next page.
     */
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {

        @Override
        public void onHeaderRefresh() {
            refreshData();
        }

        @Override
        public void onFooterRefresh() {
            getMoreData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData hands listView to the adapter and
        // attaches the refresh listener to it.
        View view = inflater.inflate(R.layout.fragment_valid_house, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.list);

        houseTypeView = view.findViewById(R.id.btn_house_type);
        labelView = view.findViewById(R.id.btn_label);
        communityView = view.findViewById(R.id.btn_community);
        orderView = view.findViewById(R.id.btn_order);
        houseTypeText = (TextView) view.findViewById(R.id.house_type);
        labelText = (TextView) view.findViewById(R.id.txt_label);
        communityText = (TextView) view.findViewById(R.id.txt_community);

        houseTypeView.setOnClickListener(this);
        labelView.setOnClickListener(this);
        communityView.setOnClickListener(this);
        orderView.setOnClickListener(this);


        bottomView = view.findViewById(R.id.bottom_btn_layout);
        selectAllBox = (CheckBox) view.findViewById(R.id.select_all);
        batchRefreshButton = (Button) view.findViewById(R.id.btn_left);
        batchFailureButton = (Button) view.findViewById(R.id.btn_right);
        batchRefreshButton.setOnClickListener(this);
        batchFailureButton.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);

        nodataView = (NoDataView) view.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_house_no_data);

        // One popup serves all four filter buttons; the button id given with each setData call
        // tells menuCallback which filter to change.
        menuPopVindow = new MenuPopVindow(getActivity());
        menuPopVindow.setCallBack(menuCallback);
    }

    private void initData() {
        // Options for the house-type menu; their keys go to setIsrefresh in menuCallback, except
        // "0", which clears it.
        refreshMap = new ArrayList<>();
        refreshMap.add(new KeyValueBean("0", "全部房源"));
        refreshMap.add(new KeyValueBean("2", "今日已刷新"));
        refreshMap.add(new KeyValueBean("1", "今日未刷新"));

        // mType comes from the base class and is used both as the request's app value and as the
        // adapter's type.
        req.setApp(mType);
        req.setUid(RentApp.getInstance().getCurrentUser().getUid());
        req.setEsta("1");

        adapter = new ValidAdapter(getActivity());
        // The adapter gets the handler so selection changes come back here, and gets req so it
        // sees the same filters.
        adapter.setSelectHandler(selectHandler);
        adapter.setType(mType);
        adapter.setListView(listView);
        adapter.setReq(req);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(refreshListener);
        refreshInfo.setAvgpage(20);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here rather than in onCreateView, once the activity exists.
        refreshData();
    }

    @Override
    public void refreshData() {
        refreshInfo.refresh = true;
        // A new task is built on every call and run on the thread pool with a single null
        // argument. It receives the list, adapter and empty view so it can fill them with the
        // result.
        new GetHouseListTask(getActivity(), listView, refreshInfo, adapter, req, nodataView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    public void getMoreData() {
        // Same request and RefreshInfo as refreshData, with the flag cleared so the task fetches
        // the next page.
        refreshInfo.refresh = false;
        new GetHouseListTask(getActivity(), listView, refreshInfo, adapter, req, nodataView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    @Override
    public void selectAll(boolean isSelectAll) {
        if (isSelectAll) {
            adapter.setSelectAll();
        } else {
            adapter.clearSelect();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                // Order, community and label menus open only when their option list is non-null.
                // The house-type menu always opens because refreshMap is built in initData.
                if(getOrderMap() != null) {
                    menuPopVindow.setData(getOrderMap(), view.getId());
                    menuPopVindow.show(view);
                    // Marks the filter button as selected while its popup is open.
                    orderView.setSelected(true);
                }
                break;
            case R.id.select_all:
                selectAll(selectAllBox.isChecked());
                break;
            case R.id.btn_left:
                batchRefresh();
                break;
            case R.id.btn_right:
                batchInvalid();
                break;
            case R.id.btn_community:
                if(getCommunityMap() != null) {
                    menuPopVindow.setData(getCommunityMap(), view.getId());
                    menuPopVindow.show(view);
                    communityView.setSelected(true);
                }
                break;
            case R.id.btn_house_type:
                menuPopVindow.setData(refreshMap, view.getId());
                menuPopVindow.show(view);
                houseTypeView.setSelected(true);
                break;
            case R.id.btn_label:
                if(getLabelMap() != null) {
                    menuPopVindow.setData(getLabelMap(), view.getId());
                    menuPopVindow.show(view);
                    labelView.setSelected(true);
                }
                break;
            default:
        }
    }

    private void batchRefresh() {
        // Nothing is sent unless the user confirms the dialog.
        ActivityUtil.showConfrimDialog(getActivity(), getActivity().getString(R.string.msg_confirm_batch_refresh), new DialogOnPositiveListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                // Selected IDs are read when the user confirms, not when the dialog opens. On
                // success the selection is cleared; on failure it is kept.
                new RefreshTask(getActivity(), getSelectHouseIds(), mType,new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        adapter.clearSelect();
                    }

                    @Override
                    public void onFailed() {

                    }
                }).execute();
            }
        });
    }

    private void batchInvalid() {
        ActivityUtil.showConfrimDialog(getActivity(), getActivity().getString(R.string.msg_confirm_batch_invalid), new DialogOnPositiveListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                // Same flow as batchRefresh, but it marks the selected houses invalid through
                // InvalidTask.
                new InvalidTask(getActivity(), getSelectHouseIds(), mType,new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        adapter.clearSelect();
                    }

                    @Override
                    public void onFailed() {

                    }
                }).execute();
            }

        });
    }

    /**
     * Example: selected [12, 7] builds ",12,7", and dropping the first character gives "12,7".
     * With nothing selected, substring(1) throws on the empty string, the exception is caught, and
     * the result stays empty.
     */
    private String getSelectHouseIds() {
        String select_house_ids = "";
        for (int i = 0; i < adapter.getSelectHouse().size(); i++) {
            select_house_ids += "," + adapter.getSelectHouse().get(i);
        }
        try{
            select_house_ids = select_house_ids.substring(1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return select_house_ids;
    }

    @Override
    public boolean onBackPress() {
        if (adapter.getSelectHouse().isEmpty()) {
            return true;
        } else {
            selectAll(false);
            return false;
        }
    }

    private void showBottomLayout() {
        // The isShown check stops the slide-in animation from replaying when the bar is already
        // visible.
        if (!bottomView.isShown()) {
            Animation an = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_in);
            bottomView.setVisibility(View.VISIBLE);
            bottomView.startAnimation(an);
        }
    }

    private void hideBottomLayout() {
        // The bar is set to GONE only when the animation ends, so the slide-out stays visible;
        // setting it earlier would hide the bar at once.
        if (bottomView.isShown()) {
            Animation an = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_out);
            an.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomView.setVisibility(View.GONE);
                }
            });
            bottomView.startAnimation(an);
        }
    }

    /**
     * The next three methods pass menu queries and hiding straight to the adapter, which owns the
     * per-row menus.
     */
    @Override
    public boolean isTouchOnMenu(MotionEvent event) {
        return adapter.isTouchOnMenu(event);
    }

    @Override
    public boolean isMenuShow() {
        return adapter.isMenuShow();
    }

    @Override
    public void hideMenu() {
        adapter.cancelMoreButtons();
    }


}
