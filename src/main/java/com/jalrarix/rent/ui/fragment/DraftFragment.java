/*
 * Lists the current user's drafts, read page by page from RentDBService by the inner GetDraftTask,
 * and lets the user select drafts for batch publish or delete. The adapter reports each selection
 * change as a message to selectHandler, with arg1 holding the number of selected drafts. The
 * handler sends an "ACTION_DATA_EDIT" broadcast, relabels the batch buttons and the select-all
 * box, and slides the bottom bar in or out. The batch buttons open a confirm dialog and then run
 * DraftPublishTask or DeleteDrafTask with the current selection, clearing the selection on
 * success. Back presses and menu queries from the host are answered through the adapter.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.Context;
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
import com.jalrarix.rent.callback.RequestCallback;
import com.jalrarix.rent.data.db.RentDBService;
import com.jalrarix.rent.net.model.DraftInfo;
import com.jalrarix.rent.net.task.DeleteDrafTask;
import com.jalrarix.rent.net.task.DraftPublishTask;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.adapter.DraftAdapter;
import com.jalrarix.rent.ui.view.NoDataView;
import com.jalrarix.sdk.os.AsyncTask;

import java.util.List;

public class DraftFragment extends BaseFragment implements View.OnClickListener
{

    private DraftAdapter adapter;
    private PullToRefreshListView listView;
    private Button batchRefreshButton;
    private Button batchFailureButton;
    private CheckBox selectAllBox;
    private NoDataView nodataView;
    private View bottomView;
    private Animation hideAnimation;
    private RefreshInfo refreshInfo = new RefreshInfo();
    /**
     * The adapter posts messages here with arg1 set to the current number of selected drafts.
     */
    private Handler selectHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            int size = msg.arg1;
            Intent intent = new Intent("ACTION_DATA_EDIT");
            // is_edit is true when at least one draft is selected: arg1 2 gives true, and 0 gives
            // false.
            intent.putExtra("is_edit", size > 0);
            // getActivity is null once the fragment is detached, so the broadcast is skipped then,
            // while the view updates below still run.
            if(getActivity()!=null){
                getActivity().sendBroadcast(intent);
            }
            if (size == 0) {
                hideBottomLayout();
            } else {
                // The labels carry the count, so selecting 3 drafts puts 3 into both the publish
                // and the delete label.
                batchRefreshButton.setText(getString(R.string.text_batch_publish, size));
                batchFailureButton.setText(getString(R.string.text_batch_delete, size));
                // The box is checked only when the selection equals the loaded list: 5 of 5 shows
                // the cancel text checked, and 4 of 5 shows select-all unchecked.
                if (size == adapter.getList().size()) {
                    selectAllBox.setText(R.string.text_cancel_select_all);
                    selectAllBox.setChecked(true);
                } else {
                    selectAllBox.setText(R.string.text_select_all);
                    selectAllBox.setChecked(false);
                }

                showBottomLayout();
            }
        }
    };
    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener()
    {
        @Override
        public void onHeaderRefresh()
        {
            refreshData();
        }

        @Override
        public void onFooterRefresh()
        {
            getMoreData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_draft, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view)
    {
        listView = (PullToRefreshListView) view.findViewById(R.id.list);
        adapter = new DraftAdapter(getActivity());
        // The handler is wired before the list is attached, so selection changes made from the
        // list reach the bottom bar.
        adapter.setSelectHandler(selectHandler);
        // The same mType filters the database query in GetDraftTask.
        adapter.setType(mType);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(refreshListener);
        bottomView = view.findViewById(R.id.bottom_btn_layout);
        batchRefreshButton = (Button) view.findViewById(R.id.btn_left);
        batchFailureButton = (Button) view.findViewById(R.id.btn_right);
        selectAllBox = (CheckBox) view.findViewById(R.id.select_all);
        batchRefreshButton.setOnClickListener(this);
        batchFailureButton.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);
        nodataView = (NoDataView) view.findViewById(R.id.no_data);
        nodataView.setText(R.string.text_draft_no_data);
    }

    private void initData()
    {
        refreshInfo.setAvgpage(20);
        refreshData();
    }

    @Override
    public void refreshData()
    {
        refreshInfo.refresh = true;
        // Runs on the thread pool executor with a single null parameter; the task reads its page
        // and page size from refreshInfo, not from the parameter.
        new GetDraftTask(getActivity(), listView, refreshInfo, adapter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
    }

    public void getMoreData()
    {
        // This is the same task as refreshData; only the refresh flag differs, false here for a
        // footer load.
        refreshInfo.refresh = false;
        new GetDraftTask(getActivity(), listView, refreshInfo, adapter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});

    }

    @Override
    public void selectAll(boolean selectAll)
    {
        // Only the adapter's selection is changed here.
        if (selectAll) {
            adapter.setSelectAll();
        } else {
            adapter.clearSelect();
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.btn_left:
                batchPublish();
                break;
            case R.id.btn_right:
                batchDelete();
                break;
            case R.id.select_all:
                // A CheckBox toggles its state before its click listener runs, so isChecked here
                // is the new state: checked means select everything.
                selectAll(selectAllBox.isChecked());
                break;
        }
    }

    private void batchDelete()
    {
        ActivityUtil.showConfrimDialog(getActivity(), getActivity().getString(R.string.msg_confirm_batch_delete_draft), new DialogOnPositiveListener()
        {
            @Override
            public void onPositive(DialogInterface dialog)
            {
                // The id string is built when the user confirms, so it reflects the selection at
                // that moment.
                new DeleteDrafTask(getActivity(), getSelectDraftIds(), new RequestCallback()
                {
                    @Override
                    public void onSuccess()
                    {
                        // On success only the selection is cleared and the list is not reloaded
                        // here; failure leaves the selection as it is.
                        adapter.clearSelect();
                    }

                    @Override
                    public void onFailed()
                    {

                    }
                }).execute();
            }
        });


    }

    private void batchPublish()
    {
        ActivityUtil.showConfrimDialog(getActivity(), getActivity().getString(R.string.msg_confirm_batch_publish_draft), new DialogOnPositiveListener()
        {
            @Override
            public void onPositive(DialogInterface dialog)
            {
                // Publishing gets the selected draft objects themselves rather than a joined id
                // string.
                new DraftPublishTask(getActivity(), adapter.getSelectDraft(), new RequestCallback()
                {
                    @Override
                    public void onSuccess()
                    {
                        adapter.clearSelect();
                    }

                    @Override
                    public void onFailed()
                    {

                    }
                }).execute();
            }
        });
    }

    /**
     * Joins the selected ids with commas: ids 3, 7 and 9 build ",3,7,9", which becomes "3,7,9". An
     * empty selection, possible while the bar slides out, gives "".
     */
    private String getSelectDraftIds()
    {
        String ids = "";
        for (int i = 0; i < adapter.getSelectDraft().size(); i++) {
            ids += "," + adapter.getSelectDraft().get(i).getId();
        }
        return ids.isEmpty() ? ids : ids.substring(1);
    }


    @Override
    public boolean onBackPress()
    {
        // While drafts are selected, the first back press only clears the selection and reports
        // false; once nothing is selected it reports true.
        if (adapter.getSelectDraft().isEmpty()) {
            return true;
        } else {
            selectAll(false);
            return false;
        }
    }

    private void showBottomLayout()
    {
        // This guard keeps the slide-in from restarting on every selection change while the bar is
        // already visible and not sliding out.
        if (bottomView.isShown() && hideAnimation == null) return;
        hideAnimation = null;
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_in);
        bottomView.setVisibility(View.VISIBLE);
        bottomView.startAnimation(anim);
    }

    private void hideBottomLayout()
    {
        // When the bar is already hidden, repeated zero-count messages do nothing.
        if (!bottomView.isShown()) return;
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_out);
        // Records the running slide-out so that onAnimationEnd and showBottomLayout can tell
        // whether it is still the current one.
        hideAnimation = anim;
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The bar is hidden only if this slide-out is still current. If showBottomLayout
                // cleared hideAnimation, or a newer hide replaced it, the bar is left alone.
                if (animation == hideAnimation) {
                    hideAnimation = null;
                    bottomView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        bottomView.startAnimation(anim);
    }

    @Override
    public boolean isTouchOnMenu(MotionEvent event)
    {
        return adapter.isTouchOnMenu(event);
    }

    @Override
    public boolean isMenuShow()
    {
        // The adapter is null until onCreateView runs, so the base class answers before then.
        if(adapter!=null){
            return adapter.isMenuShow();
        }else{
            return super.isMenuShow();
        }

    }

    @Override
    public void hideMenu()
    {
        adapter.cancelMoreButtons();
    }

    class GetDraftTask extends BaseListAsyncTask<DraftInfo>
    {
        /**
         * Holds the same RefreshInfo and adapter given to the base constructor; they are used for
         * the query's paging and for the empty check.
         */
        private RefreshInfo refreshInfo;
        private BaseListAdapter adapter;

        public GetDraftTask(Context context, PullToRefreshListView pullToRefreshListView, RefreshInfo refreshInfo, BaseListAdapter adapter)
        {
            super(context, pullToRefreshListView, refreshInfo, adapter);
            this.refreshInfo = refreshInfo;
            this.adapter = adapter;
        }

        @Override
        public List<DraftInfo> onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException
        {

            // Queries by the logged-in user's uid, mType, the current page and the page size,
            // which is 20 as set in initData.
            return RentDBService.getInstance(context).getDraftList(RentApp.getInstance().getCurrentUser().getUid(), mType, refreshInfo.page, refreshInfo.getAvgpage());
        }

        @Override
        protected void onAfterRefresh(List<DraftInfo> result)
        {
            super.onAfterRefresh(result);
            // Runs after the base onAfterRefresh, so isEmpty reflects the adapter after the base
            // class has handled the result; nodataView is the fragment's field, set in initView.
            if (nodataView != null) {
                if (adapter.isEmpty()) {
                    nodataView.setVisibility(View.VISIBLE);
                } else {
                    nodataView.setVisibility(View.GONE);
                }
            }
        }

    }
}
