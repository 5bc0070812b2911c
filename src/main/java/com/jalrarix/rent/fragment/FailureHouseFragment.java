/*
 * Lists houses that the list request req asks for, for the current user, in a pull-to-refresh list
 * that can be filtered by community and sorted through one shared popup, and lets the user select
 * several entries to delete at once. req carries the uid, mType, a fixed status and the chosen
 * filters, and every load hands it to GetHouseListTask together with the shared RefreshInfo and
 * the no-data view. The adapter drives selectHandler: what 0 carries the selection count and
 * updates the broadcast, labels and bottom bar, while what 1 reloads the list. Choosing a popup
 * entry changes req and reloads.
 */
package com.jalrarix.rent.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.jalrarix.rent.task.ActiviteTask;
import com.jalrarix.rent.task.DeleteTask;
import com.jalrarix.rent.task.GetHouseListTask;
import com.jalrarix.rent.ui.house.RequestCallback;
import com.jalrarix.rent.ui.house.adapter.FailureAdapater;
import com.jalrarix.rent.ui.view.MenuPopVindow;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.AsyncTask;

import java.util.Map;

/**
 * 已出租/失效房源fragment
 */
public class FailureHouseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tap targets that open the popup for sort order and community; the two text views below show
     * the current choice.
     */
    private View orderView;

    private View communityView;

    private TextView orderText;

    private TextView communityText;

    /**
     * A single popup serves both filters; the view id given to setData comes back as typeId in
     * onChoose, which uses it to tell the two apart.
     */
    private MenuPopVindow menuPopVindow;

    /**
     * Reused for every load, so a chosen filter or order stays in force across header reloads and
     * footer paging.
     */
    private ReqHouseList req = new ReqHouseList();

    private Map<String, String> orderMap;

    private FailureAdapater adapter;

    private PullToRefreshListView listView;

    /**
     * The same instance goes to each GetHouseListTask, and its refresh flag is set just before
     * each task starts.
     */
    private RefreshInfo refreshInfo = new RefreshInfo();

    private View bottomView;

    private CheckBox selectAllBox;

    private Button batchRefreshButton;

    private Button batchFailureButton;

    private NoDataView nodataView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_failure_house, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View root) {
        listView = (PullToRefreshListView) root.findViewById(R.id.list);
        adapter = new FailureAdapater(getActivity());
        adapter.setSelectHandler(selectHandler);
        // setType gives the adapter the fragment's mType, the same value written into req as its
        // app field.
        adapter.setType(mType);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(refreshListener);

        communityView = root.findViewById(R.id.btn_community);
        orderView = root.findViewById(R.id.btn_order);
        orderText = (TextView) root.findViewById(R.id.txt_order);
        communityText = (TextView) root.findViewById(R.id.txt_community);
        communityView.setOnClickListener(this);
        orderView.setOnClickListener(this);

        bottomView = root.findViewById(R.id.bottom_btn_layout);
        batchRefreshButton = (Button) root.findViewById(R.id.btn_left);
        batchFailureButton = (Button) root.findViewById(R.id.btn_right);
        selectAllBox = (CheckBox) root.findViewById(R.id.select_all);
        batchRefreshButton.setOnClickListener(this);
        batchFailureButton.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);

        // The left button is hidden, so the bottom bar offers only delete and select-all.
        batchRefreshButton.setVisibility(View.GONE);

        nodataView = (NoDataView) root.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_house_no_data);

        // 筛选弹出框
        menuPopVindow = new MenuPopVindow(getActivity());
        // Registered once, so every choice from either filter passes through menuCallback.
        menuPopVindow.setCallBack(menuCallback);
    }

    private void initData() {
        // req must be filled in before refreshData starts the first task. This needs
        // getCurrentUser() to return a user, and the status filter is fixed to "2".
        req.setApp(mType);
        req.setUid(RentApp.getInstance().getCurrentUser().getUid());
        req.setEsta("2");
        refreshData();
    }

    private Handler selectHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 多选状态
                case 0:
                    // arg1 is the number of selected houses; a count of 0 hides the bottom bar,
                    // and any other count relabels the buttons and shows it.
                    int selectCount = (int) msg.arg1;
                    Intent broadcast = new Intent("ACTION_DATA_EDIT");
                    broadcast.putExtra("is_edit", selectCount > 0);
                    // Skipped when the fragment is detached, since getActivity() then returns
                    // null.
                    if (getActivity() != null)
                        getActivity().sendBroadcast(broadcast);
                    if (selectCount == 0) {
                        hideBottomLayout();
                    } else {
                        batchRefreshButton.setText(getString(R.string.text_batch_activite, selectCount));
                        batchFailureButton.setText(getString(R.string.text_batch_delete, selectCount));
                        // For example, 4 of 4 selected checks the box and shows cancel-select-all;
                        // 3 of 4 unchecks it and shows select-all.
                        if (selectCount == adapter.getList().size()) {
                            selectAllBox.setText(R.string.text_cancel_select_all);
                            selectAllBox.setChecked(true);
                        } else {
                            selectAllBox.setText(R.string.text_select_all);
                            selectAllBox.setChecked(false);
                        }
                        showBottomLayout();
                    }
                    break;
                // 刷新已出租/失效列表
                case 1:
                    // what 1 needs no count; it simply reloads the list with the current req.
                    refreshData();
                    break;
            }
        }

        ;
    };

    private MenuPopVindow.chooseCallback menuCallback = new MenuPopVindow.chooseCallback() {

        @Override
        public void onChoose(KeyValueBean result, int typeId) {
            switch (typeId) {
                case R.id.btn_order:
                    // For order, the key goes into req.setOrder and the value both into
                    // req.setDesc and onto the label.
                    orderText.setText(result.getValue());
                    req.setOrder(result.getKey());
                    req.setDesc(result.getValue());
                    break;
                case R.id.btn_community:
                    // The "全部小区" entry clears the keyword to null and resets the label to "小区";
                    // any other entry becomes both the label and the keyword.
                    if (result.getValue().equals("全部小区")) {
                        communityText.setText("小区");
                        req.setKeyword(null);
                    } else {
                        communityText.setText(result.getValue());
                        req.setKeyword(result.getValue());
                    }
                    break;
            }
            // Reloads after every choice, even if the same entry is picked again.
            refreshData();
        }
    };

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onHeaderRefresh() {
            refreshData();
        }

        @Override
        public void onFooterRefresh() {
            FailureHouseFragment.this.getMoreData();
        }
    };

    @Override
    public void refreshData() {
        refreshInfo.refresh = true;
        // Exceptions from building or starting the task are printed and swallowed, so a failed
        // reload leaves the current list as it is.
        try {
            new GetHouseListTask(getActivity(), listView, refreshInfo, adapter, req, nodataView)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMoreData() {
        // false asks for the next page instead of a reload; req is passed unchanged, so paging
        // keeps the current filters.
        refreshInfo.refresh = false;
        new GetHouseListTask(getActivity(), listView, refreshInfo, adapter, req, nodataView).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    @Override
    public void selectAll(boolean flag) {
        if (flag) {
            adapter.setSelectAll();
        } else {
            adapter.clearSelect();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_community:// 小区
                // The popup opens only when the map is non-null; getCommunityMap is called once
                // for the check and again for setData.
                if (getCommunityMap() != null) {
                    menuPopVindow.setData(getCommunityMap(), v.getId());
                    menuPopVindow.show(v);
                    // Marks the tapped filter view as selected while its popup is shown.
                    communityView.setSelected(true);
                }
                break;
            case R.id.btn_order:// 排序
                if (getOrderMap() != null) {
                    menuPopVindow.setData(getOrderMap(), v.getId());
                    menuPopVindow.show(v);
                    orderView.setSelected(true);
                }
                break;
            case R.id.btn_right:// 批量删除
                batchDelete();
                break;
            case R.id.select_all:// 全选
                selectAll(selectAllBox.isChecked());
                break;
        }
    }

    private void batchActivite() {
        ActivityUtil.showConfrimDialog(getActivity(),
                getActivity().getString(R.string.msg_confirm_batch_activite), new DialogOnPositiveListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                new ActiviteTask(getActivity(), getSelectHouseIds(), mType, new RequestCallback() {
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

    private void batchDelete() {
        // The ids are read inside onPositive, so the houses deleted are those selected when the
        // user confirms; mType goes to the task along with them. A failure leaves the selection as
        // it was.
        ActivityUtil.showConfrimDialog(getActivity(),
                getActivity().getString(R.string.msg_confirm_batch_delete), new DialogOnPositiveListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                new DeleteTask(getActivity(), getSelectHouseIds(), mType, new RequestCallback() {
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
        // Selected ids 12 and 40 give ",12" then ",12,40", and substring(1) returns "12,40". This
        // expects at least one selected house; on an empty string substring(1) throws.
        String houseIds = "";
        for (int i = 0; i < adapter.getSelectHouse().size(); i++) {
            houseIds += "," + adapter.getSelectHouse().get(i);
        }
        return houseIds.substring(1);
    }

    @Override
    public boolean onBackPress() {
        // Returns true when nothing is selected; otherwise it clears the selection and returns
        // false.
        if (adapter.getSelectHouse().isEmpty()) {
            return true;
        } else {
            selectAll(false);
            return false;
        }
    }

    private void showBottomLayout() {
        // The guard stops the slide-in from replaying while the bar is already up.
        if (!bottomView.isShown()) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_in);
            bottomView.setVisibility(View.VISIBLE);
            bottomView.startAnimation(anim);
        }
    }

    private void hideBottomLayout() {
        // GONE is set in onAnimationEnd so the slide-out can play before the bar disappears; the
        // guard skips the animation when the bar is already hidden.
        if (bottomView.isShown()) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_out);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    bottomView.setVisibility(View.GONE);
                }
            });
            bottomView.startAnimation(animation);
        }
    }

    @Override
    public boolean isTouchOnMenu(MotionEvent ev) {
        // Any exception from the adapter is printed and the base class answers in its place.
        try {
            return adapter.isTouchOnMenu(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return super.isTouchOnMenu(ev);
        }

    }

    @Override
    public boolean isMenuShow() {
        // Same fallback as isTouchOnMenu: if the adapter throws, for instance while it is still
        // null, the base result is used.
        try {
            return adapter.isMenuShow();
        } catch (Exception e) {
            e.printStackTrace();
            return super.isMenuShow();
        }
    }

    @Override
    public void hideMenu() {
        // Exceptions from cancelMoreButtons are printed and ignored, so closing the menu never
        // throws out of this method.
        try {
            adapter.cancelMoreButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
