package com.jalrarix.im.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.mt.common.FusionField;
import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.db.SystemMessageDBDataHelper;
import com.prirator.mt.model.Conversation;
import com.prirator.mt.model.Group;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.receiver.HeartbeatLogic;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.ToastUtil;
import com.prirator.mt.utils.Utils;
import com.jalrarix.im.model.MessageEvent;
import com.jalrarix.im.ui.R;
import com.jalrarix.im.ui.adapter.ConversationListAdapter;
import com.jalrarix.im.ui.config.ConversationConfigManager;
import com.jalrarix.im.ui.dialog.ActionConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the conversation list and a multi-select delete mode. It keeps the list in step with
 * broadcasts about unread counts, names, deletions and connection state.
 */
public class ConversationFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private static final String TAG = "ConversationFragment";
    private static final boolean DEBUG = false;
    private ConversationListAdapter mConversationListAdapter;
    private ListView mListView;
    private ImageView cancelIcon;
    private ImageView delIcon;
    private View mEmptyHint;
    private PopupWindow mMenuPop;
    private RelativeLayout countLayout;
    private RelativeLayout deleteBar;
    private TextView selectCount;
    private LinearLayout statusHint;
    private ProgressBar progressBar;
    private TextView exceptionHint;
    private View view;

    private EditModeChangeListener editModeChangeListener;

    /**
     * This receiver is registered in onCreate and unregistered in onDestroy. It can therefore run
     * while no view exists, for example between onDestroyView and onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            /**
             * 清除消息红点
             */
            if ("com.prirator.mt.intent.action.CLEAR_CONVERSATION_UNREAD_COUNT".equals(action)) {
                // A missing type reads as -1. The id is compared with equals, so it must not be
                // null.
                int conversationType = intent.getIntExtra("conversationType", -1);
                String conversationId = intent.getStringExtra("conversationId");
                clearUnreadCount(conversationType, conversationId);
            } else if ("com.prirator.mt.intent.action.UPDATE_CONVERSATION_SHOWNAME".equals(action)) {
                /**
                 * 有备注名没有时显示nickName
                 */
                String conversationId = intent.getStringExtra("conversationId");
                String showName = intent.getStringExtra("showName");
                updateRemark(conversationId, showName);
            } else if ("com.prirator.mt.intent.action.UPDATE_GROUP_REMARK_ACTION".equals(action)) {
                // 修改群备注时调用更新会话中
                String conversationId = intent.getStringExtra("conversationId");
                String groupRemark = intent.getStringExtra("groupRemark");
                updateGroupRemark(conversationId, groupRemark);
            } else if ("com.prirator.mt.intent.action.DELETE_SYSTEM_MESSAGE_CONVERSATION".equals(action)) {
                deleteSystemMsgConversation();
            } else if ("com.prirator.mt.intent.action.DELETE_WARNING_MESSAGE_CONVERSATION_ACTION".equals(action)) {
                deleteWarningMsgConversation();
            } else if ("com.prirator.mt.intent.action.NO_NETWORK".equals(action)) {
                showException(R.string.no_network);
            } else if ("com.prirator.mt.intent.action.NETWORK_NOT_AVAILABLE".equals(action)) {
                showException(R.string.connect_fail);
            } else if ("com.prirator.mt.intent.action.ESTABLISH_CONNECT".equals(action)) {
                hideStatusHint();
            } else if ("com.prirator.mt.intent.action.START_FETCH_LEAVEWORD".equals(action)) {
                showProgressBar();
            } else if ("com.prirator.mt.intent.action.FINISH_FETCH_LEAVEWORD".equals(action)) {
                hideStatusHint();
            } else if ("com.prirator.mt.intent.action.INCOMING_MESSAGE".equals(action)) {
                refresh();
            } else if ("com.prirator.mt.intent.action.CLEAR_CHAT_RECORD".equals(action)) {
                refresh();
            } else if ("com.prirator.mt.intent.action.GROUP_DELETED".equals(action)) {
                refresh();
            } else if ("com.prirator.mt.intent.action.FINISH_FETCH_SINGLE_LEAVEWORD".equals(action)) {
                refresh();
            } else if ("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE".equals(action)) {
                refresh();
            } else if ("com.prirator.mt.intent.action.REFRESH_GROUP_SETTING".equals(action)) {
                // Repaints rows without reloading the list.
                mConversationListAdapter.notifyDataSetChanged();
            } else if ("com.prirator.mt.intent.action.UPDATE_CONVERSATION_DISCUSSION_NAME".equals(action)) {
                String conversationId = intent.getStringExtra("conversationId");
                String discussionName = intent.getStringExtra("discussionName");
                updateDiscussionName(conversationId, discussionName);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceivers();
        Utils.init(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_conversation, container, false);

        statusHint = (LinearLayout) view.findViewById(R.id.status_hint);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        exceptionHint = (TextView) view.findViewById(R.id.tv_exception);
        deleteBar = (RelativeLayout) view.findViewById(R.id.rl_delete_bar);
        cancelIcon = (ImageView) view.findViewById(R.id.iv_cancel);
        countLayout = (RelativeLayout) view.findViewById(R.id.rl_selected_count);
        delIcon = (ImageView) view.findViewById(R.id.iv_delete);
        cancelIcon.setOnClickListener(this);
        countLayout.setOnClickListener(this);
        delIcon.setOnClickListener(this);
        selectCount = (TextView) view.findViewById(R.id.tv_selected_count);
        mListView = (ListView) view.findViewById(R.id.lv_conversation);
        mEmptyHint = view.findViewById(R.id.empty_hint);
        mConversationListAdapter = new ConversationListAdapter(getActivity());
        mListView.setAdapter(mConversationListAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        refresh();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One second after the view appears, this sends INCOMING_MESSAGE. The receiver registered
        // in onCreate handles that action with refresh(), so the list is reloaded from the
        // database a second time.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().sendBroadcast(new Intent("com.prirator.mt.intent.action.INCOMING_MESSAGE"));
            }
        }, 1000);
    }

    /**
     * Detaches the inflated layout from its parent, which must be non-null at this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * A new action needs both an entry in this filter and a branch in onReceive. The two sets hold
     * the same 17 actions.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.prirator.mt.intent.action.CLEAR_CONVERSATION_UNREAD_COUNT");
        filter.addAction("com.prirator.mt.intent.action.UPDATE_CONVERSATION_SHOWNAME");
        filter.addAction("com.prirator.mt.intent.action.UPDATE_GROUP_REMARK_ACTION");
        filter.addAction("com.prirator.mt.intent.action.DELETE_SYSTEM_MESSAGE_CONVERSATION");
        filter.addAction("com.prirator.mt.intent.action.NETWORK_NOT_AVAILABLE");
        filter.addAction("com.prirator.mt.intent.action.ESTABLISH_CONNECT");
        filter.addAction("com.prirator.mt.intent.action.START_FETCH_LEAVEWORD");
        filter.addAction("com.prirator.mt.intent.action.FINISH_FETCH_LEAVEWORD");
        filter.addAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
        filter.addAction("com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE");
        filter.addAction("com.prirator.mt.intent.action.FINISH_FETCH_SINGLE_LEAVEWORD");
        filter.addAction("com.prirator.mt.intent.action.CLEAR_CHAT_RECORD");
        filter.addAction("com.prirator.mt.intent.action.GROUP_DELETED");
        filter.addAction("com.prirator.mt.intent.action.NO_NETWORK");
        filter.addAction("com.prirator.mt.intent.action.REFRESH_GROUP_SETTING");
        filter.addAction("com.prirator.mt.intent.action.DELETE_WARNING_MESSAGE_CONVERSATION_ACTION");
        filter.addAction("com.prirator.mt.intent.action.UPDATE_CONVERSATION_DISCUSSION_NAME");

        // The three-argument registerReceiver with RECEIVER_NOT_EXPORTED exists from API 33. It
        // keeps broadcasts from other apps out of this receiver, while this app's own broadcasts,
        // such as the one sent from onViewCreated, still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceiver, filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HeartbeatLogic.getInstance().resetHeartbeat();
        TMManager.getInstance().getAccountManager().uiLogin();
    }

    /**
     * The status-hint methods catch every exception, so a call that arrives while the views are
     * null only prints a stack trace.
     */
    public void showProgressBar() {
        try {
            statusHint.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            exceptionHint.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showException(int res) {
        try {
            statusHint.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            exceptionHint.setVisibility(View.VISIBLE);
            exceptionHint.setText(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideStatusHint() {
        try {
            statusHint.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on both type and id, and changes only the first match. The adapter is notified even
     * when nothing matched. Rows are changed in place and nothing is written to the database.
     */
    private void clearUnreadCount(int conversationType, String conversationId) {
        int count = mConversationListAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Conversation conversation = (Conversation) mConversationListAdapter.getItem(i);
            if (conversationType == conversation.getConversationType()) {
                if (conversationId.equals(conversation.getConversationId())) {
                    conversation.setUnreadCount(0);
                    break;
                }
            }
        }
        mConversationListAdapter.notifyDataSetChanged();
    }

    /**
     * Only type 0 rows are checked. A null newRemark is stored as it is.
     */
    private void updateRemark(String conversationId, String newRemark) {
        int count = mConversationListAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Conversation conversation = (Conversation) mConversationListAdapter.getItem(i);
            int conversationType = conversation.getConversationType();
            if (conversationType == 0) {
                if (conversationId.equals(conversation.getConversationId())) {
                    conversation.setRemark(newRemark);
                    break;
                }
            }
        }
        mConversationListAdapter.notifyDataSetChanged();
    }

    /**
     * Only type 1 rows are checked, and only the first with a matching id is changed.
     */
    private void updateGroupRemark(String conversationId, String newGroupRemark) {
        int count = mConversationListAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Conversation conversation = (Conversation) mConversationListAdapter.getItem(i);
            if (conversation.getConversationType() == 1) {
                if (conversationId.equals(conversation.getConversationId())) {
                    conversation.setGroupNote(newGroupRemark);
                    break;
                }
            }
        }
        mConversationListAdapter.notifyDataSetChanged();
    }

    /**
     * Only type 4 rows are checked, and only the first with a matching id is changed.
     */
    private void updateDiscussionName(String conversationId, String name) {
        int count = mConversationListAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Conversation conversation = (Conversation) mConversationListAdapter.getItem(i);
            if (conversation.getConversationType() == 4) {
                if (conversationId.equals(conversation.getConversationId())) {
                    conversation.setDiscussionName(name);
                    break;
                }
            }
        }
        mConversationListAdapter.notifyDataSetChanged();
    }

    private void deleteSystemMsgConversation() {
        int count = mConversationListAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Conversation conversation = (Conversation) mConversationListAdapter.getItem(i);
            // Only the first row whose id is "-1" is deleted, from the database as type 2 and from
            // the adapter. The loop breaks at once because removing index i shifts every later
            // row.
            if ("-1".equals(conversation.getConversationId())) {
                ConversationDBDataHelper.getInstance(getActivity().getApplicationContext()).deleteConversation(
                        2, conversation.getConversationId());
                mConversationListAdapter.remove(i);
                mConversationListAdapter.notifyDataSetChanged();
                break;
            }
        }
        mConversationListAdapter.notifyDataSetChanged();
        showOrHideEmptyHint();

    }

    private void deleteWarningMsgConversation() {
        int count = mConversationListAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Conversation conversation = (Conversation) mConversationListAdapter.getItem(i);
            // Same as for "-1", but matches id "-2" and deletes it from the database as type 3.
            if ("-2".equals(conversation.getConversationId())) {
                ConversationDBDataHelper.getInstance(getActivity().getApplicationContext()).deleteConversation(
                        3, conversation.getConversationId());
                mConversationListAdapter.remove(i);
                mConversationListAdapter.notifyDataSetChanged();
                break;
            }
        }
        mConversationListAdapter.notifyDataSetChanged();
        showOrHideEmptyHint();

    }

    /**
     * Only a type 0 row whose id equals userId is changed.
     */
    public void updateAvatar(String userId, String userFace, String fileId) {
        int size = mConversationListAdapter.getCount();
        for (int i = 0; i < size; i++) {
            Conversation conversation = (Conversation) mConversationListAdapter.getItem(i);
            int conversationType = conversation.getConversationType();
            if (conversationType == 0) {
                if (userId.equals(conversation.getConversationId())) {
                    conversation.setUserFace(userFace);
                    conversation.setFileid(fileId);
                    // Unlike the other update methods, this notifies only when a row was actually
                    // changed.
                    mConversationListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Any exception, including the one a detached fragment throws when getActivity() returns null,
     * is printed. The adapter is left in whatever state it had reached at that point.
     */
    public void refresh() {

        try {
            boolean showAdd = true;
            // showAdd defaults to true when the activity intent lacks the extra.
            if (getActivity().getIntent() != null)
                showAdd = getActivity().getIntent().getBooleanExtra("showAdd", true);
            mConversationListAdapter.setShowAdd(showAdd);

            List<Conversation> list = ConversationDBDataHelper.getInstance(getActivity()).getAllConversationInfo();
            List<Conversation> newList = new ArrayList<Conversation>();
            // Only type 0 conversations are put into the list. Every other type read from the
            // database is dropped here.
            for (Conversation c : list) {
                if (c.getConversationType() == 0) {
                    newList.add(c);
                }
            }

            // Clear and addAll replace the whole list. Any in-memory change made by the update
            // methods is lost unless the database holds it too.
            mConversationListAdapter.clear();
            mConversationListAdapter.addAll(newList);
            mConversationListAdapter.notifyDataSetChanged();

            showOrHideEmptyHint();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies names, remark and avatar from the user table into type 0 rows, and group name and
     * note from the group table into type 1 rows. A row whose user or group is not found keeps its
     * current values.
     */
    private void setMutableField(List<Conversation> list) {

        for (Conversation conversation : list) {
            int conversationType = conversation.getConversationType();
            String conversationId = conversation.getConversationId();

            if (conversationType == 0) {
                MTUser user = MTUserDBDataHelper.getInstance(getActivity().getApplicationContext()).getMTuser(
                        conversationId);
                if (user != null) {
                    conversation.setNickName(user.getNickName());
                    conversation.setRemark(user.getRemark());
                    conversation.setUserFace(user.getUserFace());
                    conversation.setFileid(user.getFileid());
                }
            } else if (conversationType == 1) {
                Group group = GroupDBDataHelper.getInstance(getActivity().getApplicationContext()).getGroup(
                        conversationId);
                if (group != null) {
                    conversation.setGroupName(group.getGroupName());
                    conversation.setGroupNote(group.getGroupNote());
                }
            }
        }

    }

    /**
     * The list and the empty hint are never visible at the same time.
     */
    private void showOrHideEmptyHint() {
        if (mConversationListAdapter.getCount() == 0) {
            mEmptyHint.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mEmptyHint.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the delete bar and reports Del or Normal to the listener, which may be null.
     */
    private void changPage(boolean isSelectState) {
        if (isSelectState) {
            deleteBar.setVisibility(View.VISIBLE);
            if (null != editModeChangeListener) {
                editModeChangeListener.modeChange(EditModeChangeListener.Del);
            }
        } else {
            deleteBar.setVisibility(View.GONE);
            if (null != editModeChangeListener) {
                editModeChangeListener.modeChange(EditModeChangeListener.Normal);
            }
        }
    }

    public boolean isSelectState() {
        return mConversationListAdapter.isSelectState();
    }

    /**
     * While the select-all menu is showing, a call only closes it. A later call leaves selection
     * mode and clears every selection.
     */
    public void cancelSelect() {
        if (null != mMenuPop && mMenuPop.isShowing()) {
            mMenuPop.dismiss();
        } else {
            changPage(false);
            mConversationListAdapter.setSelectState(false);
            mConversationListAdapter.resetSelect();
            mConversationListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.iv_cancel) {
            if (mConversationListAdapter.isSelectState()) {
                changPage(false);
                mConversationListAdapter.setSelectState(false);
                mConversationListAdapter.resetSelect();
                mConversationListAdapter.notifyDataSetChanged();
            }
        } else if (viewId == R.id.iv_delete) {
            // Deleting needs at least one selected row. With none selected, a toast is shown and
            // no dialog opens.
            final int selectCount = mConversationListAdapter.getSelectCount();
            if (selectCount < 1) {
                ToastUtil.showMessage(getActivity().getApplicationContext(), R.string.not_choose_hint);
                return;
            }

            ActionConfirmDialog dialog = new ActionConfirmDialog();
            dialog.setMessage(getResources().getString(R.string.delete_conversation_msg));
            dialog.setOnActionConfirmListener(new ActionConfirmDialog.OnActionConfirmListener() {

                @Override
                public void onConfirm() {

                    // Deleting from the database first, before any adapter row is removed, lets
                    // getItem(pos) read each selected row at its original position. Removing rows
                    // inside this loop would shift the later positions.
                    List<Integer> selectPos = mConversationListAdapter.getSelectPos();
                    for (Integer pos : selectPos) {
                        Conversation conversation = (Conversation) mConversationListAdapter.getItem(pos);
                        ConversationDBDataHelper.getInstance(getActivity().getApplicationContext()).deleteConversation(
                                conversation.getConversationType(), conversation.getConversationId());

                        // A type 2 conversation also has its system messages cleared, on top of
                        // the conversation row itself.
                        if (conversation.getConversationType() == 2) {
                            SystemMessageDBDataHelper.getInstance(getActivity().getApplicationContext())
                                    .deleteAllMessage();
                        }
                    }

                    // 按位置降序删除，避免前面的删除影响后面的下标
                    Collections.sort(selectPos, new Comparator<Integer>() {

                        // Sorts in descending order. With positions {1, 3} selected, row 3 is
                        // removed before row 1, so both indexes still point at the rows that were
                        // chosen. In ascending order, removing 1 first would move the old row 3 to
                        // index 2.
                        @Override
                        public int compare(Integer lhs, Integer rhs) {
                            if (lhs > rhs) {
                                return -1;
                            } else if (lhs < rhs) {
                                return 1;
                            } else {
                                return 0;
                            }

                        }
                    });
                    // Each remove must use positions that are still valid. This holds only because
                    // the list was sorted high to low just above.
                    for (Integer pos : selectPos) {
                        mConversationListAdapter.remove(pos);
                    }

                    changPage(false);
                    mConversationListAdapter.setSelectState(false);
                    mConversationListAdapter.resetSelect();
                    mConversationListAdapter.notifyDataSetChanged();
                    showOrHideEmptyHint();
                    ToastUtil.showMessage(getActivity(), R.string.delete_ok);
                }
            });
            dialog.show(getFragmentManager(), null);

        } else if (viewId == R.id.rl_selected_count) {
            showMenuPop();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // In selection mode the row's checkbox and the adapter's selection flag are flipped
        // together, so the two stay in step.
        if (mConversationListAdapter.isSelectState()) {
            CheckBox chk = (CheckBox) view.findViewById(R.id.chk_conversation);
            if (chk.isChecked()) {
                chk.setChecked(false);
                mConversationListAdapter.setSelect(position, false);
            } else {
                chk.setChecked(true);
                mConversationListAdapter.setSelect(position, true);
            }
            // The label is the choose string followed by the count in parentheses. With 3 rows
            // selected it ends in "(3)".
            selectCount.setText(getResources().getString(R.string.choose) + "("
                    + mConversationListAdapter.getSelectCount() + ")");
        } else {
            Intent intent = new Intent();
            Conversation conversation = (Conversation) mConversationListAdapter.getItem(position);
            int conversationType = conversation.getConversationType();
            String conversationId = conversation.getConversationId();

            if (conversationType == 0) {
                intent.setClass(getActivity(), ConversationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CONVERSATION_USER_NAME", conversation.getNickName());
                // A non-empty remark takes priority over the nickname for the title passed on.
                if (!TextUtils.isEmpty(conversation.getRemark()))
                    intent.putExtra("CONVERSATION_USER_NAME", conversation.getRemark());
                else {
                    intent.putExtra("CONVERSATION_USER_NAME", conversation.getNickName());
                }
                intent.putExtra("CONVERSATION_FILE_ID", conversation.getFileid());
                intent.putExtra("CONVERSATION_USER_FACE", conversation.getUserFace());
                intent.putExtra("CONVERSATION_IS_GROUP", false);

            } else if (conversationType == 1) {
                intent.setClass(getActivity(), ConversationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CONVERSATION_USER_NAME", conversation.getGroupName());
                intent.putExtra("CONVERSATION_IS_GROUP", true);
            } else if (conversationType == 4) {
                intent.setClass(getActivity(), ConversationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CONVERSATION_USER_NAME", conversation.getDiscussionName());
                intent.putExtra("CONVERSATION_IS_DISCUSSION", true);
            }
            // The id is added for every type. Only types 0, 1 and 4 set a target class.
            intent.putExtra("CONVERSATION_USERID", conversationId);
            // The event is posted before the activity starts, with this user as sender and the
            // conversation id as receiver.
            MessageEvent event = new MessageEvent();
            event.fromId = ContactsUtil.getUserId();
            event.toId = conversationId;
            EventBus.getDefault().post(event);
            startActivity(intent);

            // 将对应会话消息数设为0
            if (conversation.getUnreadCount() > 0) {
                // The unread count is reset in the database and on the row. The badge on the
                // clicked row is hidden directly instead of through the adapter.
                ConversationDBDataHelper.getInstance(getActivity().getApplicationContext()).updateUnreadCount(
                        conversationType, conversationId, 0);
                conversation.setUnreadCount(0);
                view.findViewById(R.id.tv_unread_count).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Returning true consumes the long press, so no item click follows it.
        Conversation item = (Conversation) mConversationListAdapter.getItem(position);
        if (item != null) {
            ConversationConfigManager.getInstance(getActivity()).onDelConversation(getActivity(), this,
                    item.getConversationId());
            return true;
        }
        return false;
    }

    /**
     * modeChange receives Normal (0) when selection mode ends and Del (1) when it starts.
     */
    public interface EditModeChangeListener {
        public static final int Normal = 0;
        public static final int Del = 1;

        public void modeChange(int mode);
    }

    private void showMenuPop() {
        // The popup is built on the first call and reused afterwards.
        if (null != mMenuPop) {
            mMenuPop.showAsDropDown(countLayout, 0, 0);
        } else {
            LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = mInflater.inflate(R.layout.group_members_select_all, null);
            mMenuPop = new PopupWindow(contentView, Utils.dip2px(FusionField.menuWindowW),
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);

            TextView tv_group_members_select_all = (TextView) contentView.findViewById(R.id.tv_group_members_select_all);
            tv_group_members_select_all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mMenuPop.dismiss();
                    // 全选
                    if (mConversationListAdapter.isSelectState()) {
                        // Select all acts only in selection mode and marks every row in the
                        // adapter.
                        for (int i = 0; i < mConversationListAdapter.getCount(); i++) {
                            mConversationListAdapter.setSelect(i, true);
                        }
                        mConversationListAdapter.notifyDataSetChanged();
                        selectCount.setText(getResources().getString(R.string.choose) + "("
                                + mConversationListAdapter.getSelectCount() + ")");
                    }
                }
            });

            // A non-null background is set together with setOutsideTouchable, so a touch outside
            // the popup closes it.
            mMenuPop.setBackgroundDrawable(new BitmapDrawable(getResources()));
            mMenuPop.setOutsideTouchable(true);

            mMenuPop.setAnimationStyle(R.style.select_all_pop_menu_animation);
            mMenuPop.showAsDropDown(countLayout, 0, 0);
        }
    }
}
