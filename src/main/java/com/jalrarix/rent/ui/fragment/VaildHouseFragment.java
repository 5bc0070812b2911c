/*
 * Shows one page of houses in a pull-to-refresh list, with dropdown filters for house type, label,
 * community and order, plus a bottom bar for batch refresh or batch invalidation of selected rows.
 * Every filter choice edits the shared ReqHouseList req and then calls refreshData, which starts a
 * GetHouseListTask using req, refreshInfo, the adapter and the list. The adapter reports selection
 * changes through selectHandler, and that handler drives the bottom bar, the select-all box and an
 * edit-state broadcast. onCreateView must run initView before initData, since the adapter is
 * handed the list found in initView. The first load runs in onActivityCreated.
 */
package com.jalrarix.rent.ui.fragment;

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
import com.jalrarix.rent.callback.RequestCallback;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.net.model.ReqHouseList;
import com.jalrarix.rent.net.task.GetHouseListTask;
import com.jalrarix.rent.net.task.InvalidTask;
import com.jalrarix.rent.net.task.RefreshTask;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.adapter.ValidAdapter;
import com.jalrarix.rent.ui.view.MenuPopVindow;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class VaildHouseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Paging state shared by all load tasks; its refresh flag picks a reload from the start
     * (refreshData) or loading the next page (getMoreData), and its page size is set to 20 in
     * initData.
     */
    private RefreshInfo refreshInfo = new RefreshInfo();
    /**
     * The one request object shared with the adapter and each load task, so menu choices made here
     * change what every later load asks for.
     */
    private ReqHouseList req = new ReqHouseList();
    private ValidAdapter adapter;
    private PullToRefreshListView listView;
    private View houseTypeView, labelView, communityView, orderView;
    private TextView houseTypeText, labelText, communityText;
    private MenuPopVindow menuPopVindow;
    private View bottomView;
    private CheckBox selectAllBox;
    private Button batchRefreshButton, batchFailureButton;
    private NoDataView nodataView;
    /**
     * Options for the house-type menu, built in initData; key "0" is the one menuCallback turns
     * into a null filter.
     */
    private List<KeyValueBean> refreshMap;

    /**
     * Receives selection events from the adapter: what 0 carries the selected row count in arg1,
     * and what 1 asks for a reload.
     */
    private Handler selectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // selection changed; on error fall through and reload the list
                    try {
                        int count = msg.arg1;
                        Intent intent = new Intent("ACTION_DATA_EDIT");
                        // Tells listeners whether any row is selected, for example count 3 sends
                        // is_edit true and count 0 sends false; the broadcast is skipped when the
                        // fragment is detached.
                        intent.putExtra("is_edit", count > 0);
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.sendBroadcast(intent);
                        }
                        if (count == 0) {
                            hideBottomLayout();
                        } else {
                            batchRefreshButton.setText(getString(R.string.text_batch_refresh, count));
                            batchFailureButton.setText(getString(R.string.text_batch_failure, count));
                            // When every loaded row is selected, for example 20 of 20, the box
                            // turns checked and offers to cancel; any smaller count resets it.
                            if (count == adapter.getList().size()) {
                                selectAllBox.setText(R.string.text_cancel_select_all);
                                selectAllBox.setChecked(true);
                            } else {
                                selectAllBox.setText(R.string.text_select_all);
                                selectAllBox.setChecked(false);
                            }

                            showBottomLayout();
                        }
                        // Returning here keeps a normal selection update from falling into case 1
                        // and reloading the list.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case 1:
                    refreshData();
                default:
                    break;
            }
        }
    };

    private MenuPopVindow.chooseCallback menuCallback = new MenuPopVindow.chooseCallback() {

        // Each choice updates one request field and its button caption, then always reloads, even
        // when the same option is chosen again.
        @Override
        public void onChoose(KeyValueBean kb, int viewid) {
            switch (viewid) {
                case R.id.btn_house_type:
                    houseTypeText.setText(kb.getValue());
                    // Key "0" clears the house-type filter with null; any other key, such as "2",
                    // is sent as is.
                    req.setIsrefresh(kb.getKey().equals("0") ? null : kb.getKey());
                    break;
                case R.id.btn_label:

                    // The catch-all label value gets a fixed caption, and key "1" is sent as null
                    // so no tag filter applies.
                    if (kb.getValue().equals("全部")) {
                        labelText.setText("全部标签");
                    } else {
                        labelText.setText(kb.getValue());
                    }
                    req.setTag(kb.getKey().equals("1") ? null : kb.getKey());
                    break;
                case R.id.btn_order:
                    // Both halves of the order option are sent: the key as the order and the value
                    // as desc.
                    req.setOrder(kb.getKey());
                    req.setDesc(kb.getValue());
                    break;
                case R.id.btn_community:
                    // The catch-all community entry resets the caption and drops the keyword; any
                    // other community name becomes the search keyword itself.
                    if (kb.getValue().equals("全部小区")) {
                        communityText.setText("小区");
                        req.setKeyword(null);
                    } else {
                        communityText.setText(kb.getValue());
                        req.setKeyword(kb.getValue());

                    }

                    break;
                default:
                    break;
            }
            refreshData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must come before initData, which passes listView to the adapter.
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
        labelText = ((TextView) view.findViewById(R.id.txt_label));
        communityText = ((TextView) view.findViewById(R.id.txt_community));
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

        // One popup serves all four filter buttons; the view id given to setData is what onChoose
        // later switches on.
        menuPopVindow = new MenuPopVindow(getActivity());
        menuPopVindow.setCallBack(menuCallback);
    }

    private void initData() {

        refreshMap = new ArrayList<>();
        refreshMap.add(new KeyValueBean("0", "全部房源"));
        refreshMap.add(new KeyValueBean("2", "今日已刷新"));
        refreshMap.add(new KeyValueBean("1", "今日未刷新"));

        // mType tags the request, the adapter and both batch tasks with the same value.
        req.setApp(mType);
        // This assumes a logged-in user is present when the view is created; getCurrentUser returning
        // null would throw here.
        req.setUid(RentApp.getInstance().getCurrentUser().getUid());
        req.setEsta("1");

        adapter = new ValidAdapter(getActivity());
        // Selection changes in the adapter come back through selectHandler, and setReq lets the
        // adapter read the same filters used here.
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
        // The first load waits until the activity exists, since the task is given getActivity().
        refreshData();

    }

    @Override
    public void refreshData() {
        // refreshData and getMoreData differ only in this flag; the pull header calls one and the
        // pull footer the other.
        refreshInfo.refresh = true;
        // Both loads pass the same refreshInfo, so the flag a task sees is the one set just before
        // it, unless another load changes it in the meantime.
        new GetHouseListTask(getActivity(), listView, refreshInfo, adapter, req, nodataView)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    public void getMoreData() {
        refreshInfo.refresh = false;
        new GetHouseListTask(getActivity(), listView, refreshInfo, adapter, req, nodataView)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    @Override
    public void selectAll(boolean is) {
        if (is) {
            adapter.setSelectAll();
        } else {
            adapter.clearSelect();
        }
    }

    @Override
    public void onClick(View v) {
        // The filter buttons open the shared popup under the tapped view and mark that button
        // selected; label, community and order do nothing while their option list is null.
        switch (v.getId()) {
            case R.id.btn_house_type:
                menuPopVindow.setData(refreshMap, v.getId());
                menuPopVindow.show(v);
                houseTypeView.setSelected(true);
                break;
            case R.id.btn_label:
                if (getLabelMap() != null) {
                    menuPopVindow.setData(getLabelMap(), v.getId());
                    menuPopVindow.show(v);
                    labelView.setSelected(true);
                }
                break;
            case R.id.btn_community:
                if (getCommunityMap() != null) {
                    menuPopVindow.setData(getCommunityMap(), v.getId());
                    menuPopVindow.show(v);
                    communityView.setSelected(true);
                }
                break;
            case R.id.btn_left:
                batchRefresh();
                break;
            case R.id.btn_right:
                batchInvalid();
                break;
            case R.id.select_all:
                // A CheckBox toggles its state before its click listener runs, so isChecked
                // already reflects the new choice: checked selects all, unchecked clears.
                selectAll(selectAllBox.isChecked());
                break;
            case R.id.btn_order:
                if (getOrderMap() != null) {
                    menuPopVindow.setData(getOrderMap(), v.getId());
                    menuPopVindow.show(v);
                    orderView.setSelected(true);
                }
                break;
        }
    }

    private void batchRefresh() {
        // The selected ids are read only when the user confirms, so the ids sent are the selection
        // at that moment.
        ActivityUtil.showConfrimDialog(getActivity(), getActivity().getString(R.string.msg_confirm_batch_refresh), new DialogOnPositiveListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                new RefreshTask(getActivity(), getSelectHouseIds(), mType, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        // Success clears the selection, which hides the bar through selectHandler;
                        // failure leaves the selection as it was.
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
                // Same flow as batchRefresh, but invalidates the selected houses instead of
                // refreshing them.
                new InvalidTask(getActivity(), getSelectHouseIds(), mType, new RequestCallback() {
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

    private String getSelectHouseIds() {
        // Builds a leading-comma list and then strips the first character; for example ids 12 and
        // 15 give ",12,15" and then "12,15".
        String result = "";
        for (int i = 0; i < adapter.getSelectHouse().size(); i++) {
            result = result + "," + adapter.getSelectHouse().get(i);
        }
        try {
            // With nothing selected, result is empty and substring(1) throws; the exception is
            // caught, so an empty string is returned.
            result = result.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onBackPress() {
        // Returns true only when no house is selected; otherwise the back press clears the
        // selection and returns false.
        if (adapter.getSelectHouse().isEmpty()) {
            return true;
        } else {
            selectAll(false);
            return false;
        }
    }

    private void showBottomLayout() {
        // isShown is true only while the bar and all its ancestors are visible, so a bar already
        // on screen is not slid in again.
        if (bottomView.isShown()) {
            return;
        } else {
            Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_in);
            bottomView.setVisibility(View.VISIBLE);
            bottomView.startAnimation(slideIn);
        }
    }

    private void hideBottomLayout() {
        if (!bottomView.isShown()) {
            return;
        } else {
            Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_out);
            slideIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The bar becomes GONE only after the slide-out ends, so it stays visible
                    // while it animates away, and stays when rows were selected again meanwhile.
                    if (adapter.getSelectHouse().isEmpty()) {
                        bottomView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bottomView.startAnimation(slideIn);
        }
    }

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

    /**
     * Assigned during field initialization, so it is already set when initData registers it before
     * onCreateView returns.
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
}
