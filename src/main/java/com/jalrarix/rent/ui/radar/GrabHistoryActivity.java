/*
 * Shows the locally stored grab history in a list under a title bar whose back button closes the
 * screen. A GetHistoryTask reads the records from GrabDBService and fills the shared adapter, or
 * shows the no-data view when nothing comes back. Tapping a record whose status is 1 opens a chat
 * with that record's sender through IMUtils.
 */
package com.jalrarix.rent.ui.radar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalrarix.core.activity.BaseCommonActivity;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.im.util.IMUtils;
import com.jalrarix.rent.net.model.GrabHistoryInfo;
import com.jalrarix.rent.ui.adapter.GrabHistoryAdapter;
import com.jalrarix.rent.ui.util.GrabDBService;
import com.jalrarix.rent.ui.util.TitleUitl;

import java.util.List;

public class GrabHistoryActivity extends BaseCommonActivity {

    private View                 titleLayout;
    private TitleUitl            titleUtil;
    private ListView      listView;
    /**
     * Shared by the list view, the item click listener and GetHistoryTask, which replaces its
     * contents.
     */
    private GrabHistoryAdapter adapter;
    /**
     * Shown only when the loaded history is null or empty, and hidden once records arrive.
     */
    private View                nodataView;

    @Override
    protected void preparedCreate(Bundle savedInstanceState) {
        setContentView(R.layout.grab_history);
    }

    @Override
    protected void initView() {
        titleLayout = findViewById(R.id.title_layout);
        titleUtil = new TitleUitl();
        titleUtil.setUpTitle(titleLayout, R.drawable.bt_back, R.string.text_grab_history, -1);
        titleUtil.getLeftBt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = (ListView) findViewById(R.id.list);
        adapter = new GrabHistoryAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        nodataView = findViewById(R.id.nodata);
    }

    @Override
    protected void initData() {
        // Starts the history load. The list stays empty until the task delivers its result.
        new GetHistoryTask(this).execute();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
            GrabHistoryInfo info = (GrabHistoryInfo) adapter.getItem(pos);
            // Only records with status 1 open a conversation, keyed by the record's msgFrom. A tap
            // on a record with any other status does nothing.
            if(info.getStatus()==1){
                IMUtils.getInstance().startConversationActivity(GrabHistoryActivity.this, "", info.getMsgFrom(), "", null);               
            }
        }
    };

    class GetHistoryTask extends CommonAsyncTask<List<GrabHistoryInfo>> {

        public GetHistoryTask(Context context) {
            super(context,R.string.text_loading);
        }

        @Override
        public void onAfterDoInBackgroup(List<GrabHistoryInfo> r) {
            // A null or empty result leaves the adapter's contents untouched and only makes the
            // no-data view visible. A non-empty result is cleared in before adding, so repeated
            // loads do not duplicate rows.
            if (r != null && !r.isEmpty()) {
                adapter.clear();
                adapter.addAll(r);
                adapter.notifyDataSetChanged();
                nodataView.setVisibility(View.GONE);
            } else {
                nodataView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public List<GrabHistoryInfo> onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
            // Returns whatever list GrabDBService gives back. Both the null and the empty case are
            // handled in onAfterDoInBackgroup.
            return GrabDBService.getInstance(context).getHistoryList();
        }

    }
}
