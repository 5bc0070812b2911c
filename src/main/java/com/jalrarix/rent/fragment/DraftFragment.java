/*
 * Shows the current user's drafts of type mType in a pull-to-refresh list and lets the user pick
 * several of them to publish or delete in one go. Rows are loaded page by page from the local
 * database by GetDraftTask. The adapter reports selection changes through selectHandler, which
 * broadcasts the edit state, relabels the batch buttons and select-all box, and slides the bottom
 * action bar in or out. A header pull calls refreshData and a footer pull calls getMoreData; both
 * start a GetDraftTask on one shared RefreshInfo, after setting its refresh flag. Both batch
 * actions ask for confirmation first and clear the selection only when their task succeeds.
 */
package com.jalrarix.rent.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;

import com.jalrarix.core.adapter.BaseListAdapter;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.inter.DialogOnPositiveListener;
import com.jalrarix.core.task.BaseListAsyncTask;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.RefreshInfo;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshBase;
import com.jalrarix.core.view.pulltorefresh.PullToRefreshListView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.DraftInfo;
import com.jalrarix.rent.sqlite.RentDBService;
import com.jalrarix.rent.task.DeleteDrafTask;
import com.jalrarix.rent.task.DraftPublishTask;
import com.jalrarix.rent.ui.house.RequestCallback;
import com.jalrarix.rent.ui.house.adapter.DraftAdapter;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.AsyncTask;

import java.util.List;

/**
 * 草稿箱fragment
 */
public class DraftFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built in initView and given selectHandler, so every selection change in the list comes back
     * to this fragment through that handler.
     */
    private DraftAdapter adapter;

    private PullToRefreshListView listView;

    /**
     * The same instance goes to every GetDraftTask, so the page size and refresh flag set here are
     * the ones the task reads.
     */
    private RefreshInfo refreshInfo = new RefreshInfo();

    /**
     * Bottom action bar holding the batch buttons and select-all box; visible only while at least
     * one draft is selected.
     */
    private View bottomView;

    private CheckBox selectAllBox;

    private NoDataView nodataView;

    private Button batchRefreshButton;

    private Button batchFailureButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because refreshData passes listView and adapter to
        // the task and both must already exist.
        View view = inflater.inflate(R.layout.fragment_draft, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View root) {
        listView = (PullToRefreshListView) root.findViewById(R.id.list);
        adapter = new DraftAdapter(getActivity());
        adapter.setSelectHandler(selectHandler);
        adapter.setType(mType);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(refreshListener);

        bottomView = root.findViewById(R.id.bottom_btn_layout);
        batchRefreshButton = (Button) root.findViewById(R.id.btn_left);
        batchFailureButton = (Button) root.findViewById(R.id.btn_right);
        selectAllBox = (CheckBox) root.findViewById(R.id.select_all);
        batchRefreshButton.setOnClickListener(this);
        batchFailureButton.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);

        nodataView = (NoDataView) root.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_draft_no_data);
    }

    private void initData() {
        // Set before the first refreshData so that the very first query already uses 20 rows per
        // page.
        refreshInfo.setAvgpage(20);
        refreshData();
    }

    /**
     * Only arg1 is read, as the current selection count; msg.what is ignored. Handler() binds to
     * the looper of the thread that builds the fragment.
     */
    private Handler selectHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int selectCount = msg.arg1;
            Intent broadcast = new Intent("ACTION_DATA_EDIT");
            // is_edit is true while anything is selected and false once the count drops to 0, so
            // ACTION_DATA_EDIT receivers can follow the edit mode.
            broadcast.putExtra("is_edit", selectCount > 0);
            // Skipped when the fragment is detached, since getActivity() then returns null.
            if (getActivity() != null)
                getActivity().sendBroadcast(broadcast);
            if (selectCount == 0) {
                hideBottomLayout();
            } else {
                batchRefreshButton.setText(getString(R.string.text_batch_publish, selectCount));
                batchFailureButton.setText(getString(R.string.text_batch_delete, selectCount));
                // With 3 of 3 drafts selected the box is checked and reads cancel-select-all; with
                // 2 of 3 it is unchecked and reads select-all, so the next tap selects the rest.
                if (selectCount == adapter.getList().size()) {
                    selectAllBox.setText(R.string.text_cancel_select_all);
                    selectAllBox.setChecked(true);
                } else {
                    selectAllBox.setText(R.string.text_select_all);
                    selectAllBox.setChecked(false);
                }
                showBottomLayout();
            }
        }

        ;
    };

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener() {
        @Override
        public void onHeaderRefresh() {
            refreshData();
        }

        @Override
        public void onFooterRefresh() {
            DraftFragment.this.getMoreData();
        }
    };

    @Override
    public void refreshData() {
        // true marks a full reload from a header pull; getMoreData sets false to ask for the next
        // page. The new Object[]{null} passes one null argument to the task.
        refreshInfo.refresh = true;
        new GetDraftTask(getActivity(), listView, refreshInfo, adapter).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    public void getMoreData() {
        refreshInfo.refresh = false;
        new GetDraftTask(getActivity(), listView, refreshInfo, adapter).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    /**
     * Inner class so that onAfterRefresh can reach nodataView. Its fields hold the same
     * RefreshInfo and adapter that were handed to super.
     */
    class GetDraftTask extends BaseListAsyncTask<DraftInfo> {

        private RefreshInfo refreshInfo;

        private BaseListAdapter adapter;

        public GetDraftTask(Context context, PullToRefreshListView listview,
                            RefreshInfo refreshInfo, BaseListAdapter adapter) {
            super(context, listview, refreshInfo, adapter);
            this.refreshInfo = refreshInfo;
            this.adapter = adapter;
        }

        /**
         * Reads from the local database through RentDBService, not over HTTP; the HTTP exceptions
         * in the throws clause belong to the overridden signature.
         */
        @Override
        public List<DraftInfo> onDoInBackgroup() throws NetworkUnavailableException,
                HtppApiException, HttpParseException {
            // Requires getCurrentUser() to return a user. The page number and page size come from the
            // shared refreshInfo.
            return RentDBService.getInstance(context).getDraftList(
                    RentApp.getInstance().getCurrentUser().getUid(), mType, refreshInfo.page,
                    refreshInfo.getAvgpage());
        }

        @Override
        protected void onAfterRefresh(List<DraftInfo> result) {
            // super runs first so the adapter already holds the loaded rows before isEmpty is
            // checked.
            super.onAfterRefresh(result);
            if (nodataView != null) {
                // An empty adapter after a load shows the no-drafts view; any rows hide it again.
                if (adapter.isEmpty()) {
                    nodataView.setVisibility(View.VISIBLE);
                } else {
                    nodataView.setVisibility(View.GONE);
                }
            }
        }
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
            case R.id.btn_left:// 批量发布
                batchPublish();
                break;
            case R.id.btn_right:// 批量删除
                batchDelete();
                break;
            case R.id.select_all:// 全选
                selectAll(selectAllBox.isChecked());
                break;
        }
    }

    private void batchDelete() {
        // The ids are read inside onPositive, so the drafts deleted are those selected when the
        // user confirms. onFailed does nothing, so the selection stays on failure.
        ActivityUtil.showConfrimDialog(getActivity(),
                getActivity().getString(R.string.msg_confirm_batch_delete_draft),
                new DialogOnPositiveListener() {
                    @Override
                    public void onPositive(DialogInterface dialog) {
                        new DeleteDrafTask(getActivity(), getSelectDraftIds(), new RequestCallback() {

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

    private void batchPublish() {
        ActivityUtil.showConfrimDialog(getActivity(),
                getActivity().getString(R.string.msg_confirm_batch_publish_draft),
                new DialogOnPositiveListener() {
                    @Override
                    public void onPositive(DialogInterface dialog) {
                        // Publishing passes the selected DraftInfo objects themselves, unlike
                        // delete, which passes a joined id string.
                        new DraftPublishTask(getActivity(), adapter.getSelectDraft(), new RequestCallback() {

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

    private String getSelectDraftIds() {
        // Drafts with ids 5 and 9 give ",5" then ",5,9", and substring(1) drops the leading comma
        // to return "5,9". This expects at least one selected draft; on an empty string
        // substring(1) throws.
        String Ids = "";
        for (int i = 0; i < adapter.getSelectDraft().size(); i++) {
            Ids += "," + ((DraftInfo) adapter.getSelectDraft().get(i)).getId();
        }
        return Ids.substring(1);
    }

    @Override
    public boolean onBackPress() {
        // Returns true when nothing is selected; otherwise it clears the selection and returns
        // false.
        if (adapter.getSelectDraft().isEmpty()) {
            return true;
        } else {
            selectAll(false);
            return false;
        }
    }

    private void showBottomLayout() {
        // The isShown guard stops the slide-in from replaying on each selection change while the
        // bar is already up.
        if (!bottomView.isShown()) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_in);
            bottomView.setVisibility(View.VISIBLE);
            bottomView.startAnimation(anim);
        }
    }

    private void hideBottomLayout() {
        // GONE is set only in onAnimationEnd so the slide-out can play; hiding at once would cut
        // the animation off. The guard skips the animation when the bar is already hidden.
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
        return adapter.isTouchOnMenu(ev);
    }

    @Override
    public boolean isMenuShow() {
        // adapter is null until initView runs, so the base answer is used before the view exists.
        if (adapter != null) {
            return adapter.isMenuShow();
        } else {
            return super.isMenuShow();
        }
    }

    @Override
    public void hideMenu() {
        // Closes the row menu that cancelMoreButtons controls in the adapter.
        adapter.cancelMoreButtons();
    }
}
