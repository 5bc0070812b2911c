/*
 * Lists the users in the local store, one nickname per row. A tap starts the activity that the
 * MTApplication returns for that user's id. onResume rereads the users from PlainTextDBHelper into
 * both the users field and the adapter, in the same order. A row's position therefore maps to the
 * same index in users once the header rows are taken off. The host activity may add a header view
 * by implementing OnHeaderViewSetListener.
 */
package com.lanberen.tmuilibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanberen.tmbaseuilibrary.app.MTApplication;
import com.prirator.dbhelper.PlainTextDBHelper;
import com.prirator.message.model.UserInfoRsp;

import java.util.List;

/**
 * The IM conversations: one row per user chatted with, under the host's header view; a tap
 * opens the conversation the application names for that user.
 */
public class ChatListFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    /**
     * Holds the users in the same order as the adapter's rows, so a row index picks its user; it
     * is replaced on every resume.
     */
    private List<UserInfoRsp> users;

    /** Implemented by the host screen to put its own view above the list. */
    public interface OnHeaderViewSetListener {
        View getHeadView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        // Only a host that implements the listener gets a header; any other host shows the bare
        // list.
        if (getActivity() instanceof OnHeaderViewSetListener) {
            list.addHeaderView(((OnHeaderViewSetListener) getActivity()).getHeadView());
        }
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header rows too. With one header, a tap on the first
                // user gives position 1 and index 0, while a tap on the header gives -1 and is
                // ignored.
                int index = position - ((ListView) parent).getHeaderViewsCount();
                if (index >= 0) {
                    startActivity(((MTApplication) getActivity().getApplication()).getNotificationIntent(users.get(index).getUserId()));
                }
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        users = PlainTextDBHelper.getInstance(getActivity()).getFriends();
        // Clearing before adding keeps rows from doubling each time the fragment resumes.
        adapter.clear();
        for (UserInfoRsp user : users) {
            adapter.add(user.getUserNickName());
        }
    }
}
