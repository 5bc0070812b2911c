/*
 * Shows a pull-to-refresh list of the current user's houses, with a community filter and a sort
 * order picked from one shared pop-up menu, and lets the user select houses and delete them in
 * batch. A single ReqHouseList is filled in initData, changed by the menu callback, and handed to
 * every GetHouseListTask, so the filters stay in effect for both header refreshes and footer page
 * loads. The adapter reports selection changes through selectHandler, which updates the bottom
 * action bar and the select-all box and sends an edit-state broadcast. initView must run before
 * initData, because the first refresh already needs the list view, the adapter and the empty-state
 * view.
 */
package com.jalrarix.rent.ui.fragment;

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
import com.jalrarix.rent.callback.RequestCallback;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.net.model.ReqHouseList;
import com.jalrarix.rent.net.task.ActiviteTask;
import com.jalrarix.rent.net.task.DeleteTask;
import com.jalrarix.rent.net.task.GetHouseListTask;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.adapter.FailureAdapater;
import com.jalrarix.rent.ui.view.MenuPopVindow;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.AsyncTask;

import java.util.Map;

public class FailureHouseFragment extends BaseFragment implements View.OnClickListener {

    private PullToRefreshListView listView;
    private NoDataView nodataView;
    /**
     * The same instance is passed to every list task; refreshData and getMoreData only flip its
     * refresh flag before starting a task, so it tells the task which of the two kinds of load was
     * asked for.
     */
    private RefreshInfo refreshInfo = new RefreshInfo();
    private FailureAdapater adapter;
    /**
     * One request object is reused for every load, so the keyword, order and desc fields set from
     * the menu stay in effect for later refreshes and page loads.
     */
    private ReqHouseList req = new ReqHouseList();
    private Map<String, String> orderMap;
    private MenuPopVindow menuPopVindow;
    private View communityView, orderView;
    private TextView orderText, communityText;
    private Button batchRefreshButton, batchFailureButton;
    private CheckBox selectAllBox;
    private View bottomView;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_failure_house, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.list);
        adapter = new FailureAdapater(getActivity());
        // The adapter calls back through selectHandler, so selection changes drive the bottom bar
        // and the select-all box.
        adapter.setSelectHandler(selectHandler);
        adapter.setType(mType);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(refreshListener);
        communityView = view.findViewById(R.id.btn_community);
        orderView = view.findViewById(R.id.btn_order);
        orderText = (TextView) view.findViewById(R.id.txt_order);
        communityText = (TextView) view.findViewById(R.id.txt_community);
        communityView.setOnClickListener(this);
        orderView.setOnClickListener(this);
        bottomView = view.findViewById(R.id.bottom_btn_layout);
        batchRefreshButton = (Button) view.findViewById(R.id.btn_left);
        batchFailureButton = (Button) view.findViewById(R.id.btn_right);
        selectAllBox = (CheckBox) view.findViewById(R.id.select_all);
        batchRefreshButton.setOnClickListener(this);
        batchFailureButton.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);

        // The left batch button is hidden, leaving delete as the only batch action shown in the
        // bottom bar.
        batchRefreshButton.setVisibility(View.GONE);

        nodataView = (NoDataView) view.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_house_no_data);

        // One pop-up instance serves both the community and the order buttons; onChoose tells them
        // apart by the button id passed to setData.
        menuPopVindow = new MenuPopVindow(getActivity());
        menuPopVindow.setCallBack(menuCallback);
    }

    private void initData() {
        // The request is filled once with the fragment's mType, the logged-in user's uid and a
        // fixed esta value before the first load.
        req.setApp(mType);
        req.setUid(RentApp.getInstance().getCurrentUser().getUid());
        req.setEsta("2");
        refreshData();
    }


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
    public void refreshData() {
        // Marks this as a full reload; the try/catch only prints the stack trace if the task
        // cannot be started.
        refreshInfo.refresh = true;
        try {
            new GetHouseListTask(getActivity(), listView, refreshInfo, adapter, req, nodataView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMoreData() {
        // Uses the same task as refreshData but clears the refresh flag for a next-page load; here
        // an exception from starting the task is not caught.
        refreshInfo.refresh = false;
        new GetHouseListTask(getActivity(), listView, refreshInfo, adapter, req, nodataView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    @Override
    public void selectAll(boolean select) {
        // true makes the adapter select every row, false clears the whole selection.
        if (select) {
            adapter.setSelectAll();
        } else {
            adapter.clearSelect();
        }
    }

    private MenuPopVindow.chooseCallback menuCallback = new MenuPopVindow.chooseCallback() {
        @Override
        public void onChoose(KeyValueBean keyValueBean, int id) {
            // id is the button id that onClick passed to setData, so it tells which menu the
            // chosen entry came from.
            switch (id) {
                case R.id.btn_community:
                    // Picking the literal all-communities label resets the button text and clears
                    // the keyword, removing the filter; any other entry becomes both the button
                    // label and the keyword.
                    if (keyValueBean.getValue().equals("全部小区")) {
                        communityText.setText("小区");
                        req.setKeyword(null);
                    } else {
                        communityText.setText(keyValueBean.getValue());
                        req.setKeyword(keyValueBean.getValue());
                    }
                    break;
                case R.id.btn_order:
                    orderText.setText(keyValueBean.getValue());
                    // The entry's key becomes the order field and its display value is stored as
                    // desc, and that value is also shown on the button.
                    req.setOrder(keyValueBean.getKey());
                    req.setDesc(keyValueBean.getValue());
                    break;
            }
            // Every choice, including picking the current one again, reloads the list with the
            // updated request.
            refreshData();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_community:
                // The menu opens only when the map getter returns non-null; setSelected marks
                // which button owns the open menu.
                if (getCommunityMap() != null) {
                    menuPopVindow.setData(getCommunityMap(), v.getId());
                    menuPopVindow.show(v);
                    communityView.setSelected(true);
                }
                break;
            case R.id.btn_order:
                if (getOrderMap() != null) {
                    menuPopVindow.setData(getOrderMap(), v.getId());
                    menuPopVindow.show(v);
                    orderView.setSelected(true);
                }
                break;
            case R.id.btn_right:
                batchDelete();
                break;
            case R.id.select_all:
                // The box has already toggled when the click arrives, so its new checked state is
                // passed straight to selectAll.
                selectAll(selectAllBox.isChecked());
                break;
        }
    }

    private void batchActivite() {
        ActivityUtil.showConfrimDialog(getActivity(), getActivity().getString(R.string.msg_confirm_batch_activite), new DialogOnPositiveListener() {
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

    /**
     * Asks for confirmation first; only the positive button starts a DeleteTask with the
     * comma-joined selected ids and the fragment's mType.
     */
    private void batchDelete() {
        ActivityUtil.showConfrimDialog(getActivity(), getActivity().getString(R.string.msg_confirm_batch_delete), new DialogOnPositiveListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                new DeleteTask(getActivity(), getSelectHouseIds(), mType, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        // On success the adapter's selection is cleared; onFailed does nothing, so
                        // the selection stays as it was.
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
     * Each selected entry is prefixed with a comma and the leading comma is stripped, so entries
     * 12 and 34 give ",12,34" and then "12,34"; with nothing selected the empty string is returned
     * unchanged.
     */
    private String getSelectHouseIds() {
        String ids = "";
        for (int i = 0; i < adapter.getSelectHouse().size(); i++) {
            ids += "," + adapter.getSelectHouse().get(i);
        }
        return ids.isEmpty() ? ids : ids.substring(1);
    }


    /**
     * Returns true when nothing is selected; otherwise this back press is spent clearing the whole
     * selection and false is returned.
     */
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
        // The isShown guard keeps the slide-in animation from replaying on every selection change
        // while the bar is already visible.
        if (bottomView.isShown()) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_in);
        bottomView.setVisibility(View.VISIBLE);
        bottomView.startAnimation(animation);
    }

    private void hideBottomLayout() {
        // Returns early when the bar is not showing, so repeated zero-count messages do not replay
        // the slide-out.
        if (!bottomView.isShown()) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The selection is checked again when the slide-out ends, so if a row was selected
                // meanwhile the bar stays visible instead of disappearing.
                if (adapter.getSelectHouse().isEmpty()) {
                    bottomView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bottomView.startAnimation(animation);
    }

    /**
     * what 0 carries the current selection count in arg1; what 1 asks for a list reload.
     */
    private Handler selectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int selectCount = msg.arg1;
                    // Broadcasts whether any house is selected; the send is skipped once the
                    // fragment is detached and getActivity returns null.
                    Intent intent = new Intent("ACTION_DATA_EDIT");
                    intent.putExtra("is_edit", selectCount > 0);
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(intent);
                    }
                    if (selectCount == 0) {

                        hideBottomLayout();

                    } else {
                        // Both labels put the count into format strings, so with 3 selected each
                        // button's text is formatted with 3.
                        batchRefreshButton.setText(getString(R.string.text_batch_activite, selectCount));
                        batchFailureButton.setText(getString(R.string.text_batch_delete, selectCount));
                        // The select-all box is checked only when every loaded row is selected: 5
                        // of 5 shows the cancel-all text with the box checked, 4 of 5 shows the
                        // select-all text with it unchecked.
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
                case 1:
                    refreshData();
                    break;
            }
        }
    };

    @Override
    public boolean isTouchOnMenu(MotionEvent event) {
        try {
            // Asks the adapter whether the touch hit a row's swipe menu; any exception there falls
            // back to the base class answer.
            return adapter.isTouchOnMenu(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.isTouchOnMenu(event);
    }

    @Override
    public boolean isMenuShow() {

        try {
            // Any exception from the adapter falls back to the base class answer.
            return adapter.isMenuShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.isMenuShow();
    }

    @Override
    public void hideMenu() {
        try {
            // Closes any open row menu in the adapter; an exception is printed and otherwise
            // ignored.
            adapter.cancelMoreButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
