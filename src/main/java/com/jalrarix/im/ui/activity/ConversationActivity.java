/*
 * Runs one chat screen for a single user, a group or a discussion, chosen by intent extras. It
 * loads or creates the conversation record, zeroes its unread count, and shows its messages
 * through a MessageListAdapter in a pull-down list. Typed text, faces, quick phrases, camera
 * shots, gallery pictures and single-chat voice clips become MessageRequest objects sent through
 * sendMessage, which first merges the extraData tag map; picked files instead go to the
 * conversation list manager as an UploadFileRequest. Updates come back as broadcasts handled by
 * mReceiver and re-posted onto the main-thread handler, and as EventBus events delivered to the
 * three methods ending in MainThread. When the activity is reused through onNewIntent, the
 * per-conversation fields are reloaded before checkUser, createConversation and restoreData, and
 * restoreData rebuilds the adapter, controls and menu for the new peer.
 */
package com.jalrarix.im.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.prirator.mt.common.FusionField;
import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.DiscussionDBDataHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.eventbus.event.ClearEvent;
import com.prirator.mt.eventbus.event.RefreshNickNameEvent;
import com.prirator.mt.eventbus.event.RefreshPullDownEvent;
import com.prirator.mt.manager.ConversationListManager;
import com.prirator.mt.message.business.GetDiscussionLeaveMessageSender;
import com.prirator.mt.message.business.GetGroupLeaveMessageSender;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.Conversation;
import com.prirator.mt.model.Discussion;
import com.prirator.mt.model.Group;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.model.MessageMemoryList;
import com.prirator.mt.model.SoundControl;
import com.prirator.mt.protocol.message.msg.MessageRequest;
import com.prirator.mt.protocol.message.user.UploadFileRequest;
import com.prirator.mt.receiver.HeartbeatLogic;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.sdk.manager.MessageFactory;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.NetWorkUtil;
import com.prirator.mt.utils.SharedPreferencesUtil;
import com.prirator.mt.utils.ToastUtil;
import com.prirator.mt.utils.UserUtil;
import com.prirator.mt.utils.Utils;
import com.jalrarix.im.ui.R;
import com.jalrarix.im.ui.adapter.FaceGVAdapter;
import com.jalrarix.im.ui.adapter.MessageListAdapter;
import com.jalrarix.im.ui.adapter.wordsListAdapter;
import com.jalrarix.im.ui.config.ConversationConfigManager;
import com.jalrarix.im.ui.utils.FaceIconUtil;
import com.jalrarix.im.ui.view.MessageListView;
import com.jalrarix.im.ui.view.ScrollOverListView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class ConversationActivity extends BaseActivity implements View.OnClickListener, SoundControl.RecorderListener,
        ScrollOverListView.OnPullDownListener, ScrollOverListView.onMyScrollListener, View.OnTouchListener,
        MessageListAdapter.ResendMessageListener
{

    private static final String TAG = "ConversationActivity";

    private static final boolean DEBUG = false;

    private Button iv_send;

    private ImageView iv_more;

    private ImageView iv_recorder;

    private ImageView iv_menu;

    public String[] arrs;

    /**
     * Phrase strings loaded from the phrase array each time the quick-words tab is opened. The
     * item click listener indexes straight into this array, so it must stay in step with the
     * wordsListAdapter built from it.
     */
    private String[] arr;

    private ImageView iv_back;

    private EditText et_input;

    private LinearLayout ll_conversation_content;

    private ImageView iv_conversation_photo;

    private ImageView iv_conversation_words;

    private ImageView iv_conversation_img;

    private ImageView iv_conversation_file;

    private ImageView iv_conversation_face;

    private LinearLayout ll_con_words;

    private LinearLayout ll_con_face;

    private LinearLayout ll_con_photo;

    private LinearLayout ll_con_img;

    private PopupWindow mMenuPop;

    private PopupWindow copyPopup;

    private ListView lv_conversation_words;

    private LinearLayout ll_con_file;

    private LinearLayout rl_conversation_tab;

    /**
     * Peer id for the open chat: a user id for single chats, otherwise the group or discussion id.
     * It keys every database lookup, message request and broadcast match in this class, and
     * onNewIntent replaces it.
     */
    private String userID;

    /**
     * Display name taken from the intent. It is the title fallback in setTitle and the receiver.
     * checkUser's lookup callbacks and the REFRESH_GROUP_LIST broadcast overwrite it.
     */
    private String userName;

    private TextView tv_title;

    private TextView tv_title_right;

    /**
     * Number of face pages, set to 4 in showConversationMoreWindow. The pager's page count and the
     * number of page dots both follow from it.
     */
    private int totalpage = 0;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: camera capture,
     * gallery pick and file pick.
     */
    private static final int CAMERA_UPDATA = 0;

    private static final int ALBUM_UPDATA = 1;

    private static final int FILE_SELECT_CODE = 2;

    private Map<String, String> update_map = new HashMap<String, String>();

    /**
     * File name given to the camera, set by getPhotoFileName. While it is null, a camera result is
     * ignored.
     */
    private String takePhotoName;

    private MessageListView mMessageListview;

    private MessageListAdapter mMessageListAdapter;

    private ConversationListManager mConversationListManager;

    private RelativeLayout ll_record_layout;

    private RelativeLayout record_rl;

    private TextView record_text;

    private ImageView record_img;

    private SoundControl soundControl;

    /**
     * Chat kind flags. Every branch in this class tests isGroup before isDiscussion, so a chat
     * with both set is handled as a group, and a chat with neither set is a single chat.
     */
    private boolean isGroup = false;

    private Vibrator mVibrator;

    /**
     * Bound to the main looper, so runnables posted from the user lookup callbacks and from
     * mReceiver run on the UI thread. They run only after the UI work in progress, such as
     * onCreate, has returned.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The launch intent captured by getIntentData. onNewIntent does not update this field; the
     * other intent reads in this class go through getIntent().
     */
    Intent intent;

    private TextView tv_number;

    /**
     * Face grid pages shown by the pager, one view per page index. showConversationMoreWindow
     * fills it once, and the pager adapter reads it directly.
     */
    private final List<View> listview = new ArrayList<View>();

    private TabHost tabhost;

    private FaceIconUtil faceIconUtil;

    /**
     * Face drawable resource ids from FaceIconUtil, indexed by the absolute face number worked out
     * in the grid click handler.
     */
    private int[] iconfaceRsId;

    private RelativeLayout rl_spot_layout;

    private ViewPager facesViews;

    private HashMap<String, String> extraData; // 标识字段，发送消息时如需添加标识字段，向这里add即可

    private boolean isDiscussion = false;

    private MTUser mtUser;

    MTUserDBDataHelper mtUserDBDataHelper;

    /**
     * Sent with the intent and passed on to the adapter and to the stored user record; checkUser
     * writes them over local data when overwriting is on.
     */
    private String fileId = null;

    private String userFace = null;

    /**
     * Full path of the camera's output file, built by getPhotoFileName and read back when the
     * camera result arrives.
     */
    private String filePath;

    /**
     * Count of messages that arrived while the list was not at the bottom. tv_number shows it, and
     * onMyScroll shrinks it as the user scrolls down.
     */
    private int unread_messages = 0;

    /**
     * True while the hold-to-talk panel replaces the keyboard. The recorder button toggles it, and
     * any action that shows the keyboard or the tab panel resets it.
     */
    private boolean isVoiceMode = false;

    private ImageView record_click;

    private ImageView record_bg1;

    private ImageView record_bg2;

    /**
     * Record for this chat after createConversation, which guarantees its unread count is zero.
     */
    private Conversation conversation;

    /**
     * Face grid shape: 7 columns by 3 rows gives 21 cells per page. The last cell is the delete
     * key, leaving 20 faces per page.
     */
    private static final int FACE_COLUMN_LIMIT = 7;

    private static final int FACE_ROW_LIMIT = 3;

    /**
     * The chat screen in the foreground. onStart sets it and onStop clears it, so current()
     * returns null whenever no chat is visible.
     */
    private static ConversationActivity current = null;

    /**
     * Fetched lazily by whichever handler first needs to hide the soft keyboard.
     */
    private InputMethodManager inputMethodManager;

    @Override
    protected void onResume() {
        super.onResume();

        // 重置心跳，若socket未连接则上线一次
        HeartbeatLogic.getInstance().resetHeartbeat();
        TMManager.getInstance().getAccountManager().uiLogin();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 利用eventbus，将任务提交到主线程中处理
        registEventBus();
        // Order matters here. getIntentData fills userID and the flags that checkUser and
        // createConversation read, and all three run before setContentView, so none of them may
        // touch views. The title update from checkUser is posted to handler, so it runs only after
        // initView has created tv_title.
        getIntentData();
        checkUser();
        createConversation();
        setContentView(R.layout.conversation_main);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The receiver is registered before initView builds mMessageListAdapter. Its work is
        // posted to handler, so the adapter is touched only after onCreate has returned.
        registerReceivers();

        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This instance is reused for another conversation. Every per-conversation field is
        // reloaded first, because checkUser, createConversation and restoreData all read them.
        // getIntent() must answer the new intent too: the extra data, checkUser's force flags and
        // onStart's preset first message are read from it.
        setIntent(intent);
        userID = intent.getStringExtra("CONVERSATION_USERID");
        isGroup = intent.getBooleanExtra("CONVERSATION_IS_GROUP", false);
        isDiscussion = intent.getBooleanExtra("CONVERSATION_IS_DISCUSSION", false);
        userName = intent.getStringExtra("CONVERSATION_USER_NAME");
        fileId = intent.getStringExtra("CONVERSATION_FILE_ID");
        userFace = intent.getStringExtra("CONVERSATION_USER_FACE");
        // Tells TMManager which conversation is open; onDestroy sets it back to null.
        TMManager.getInstance().setConversationId(userID);
        try {
            // Any tag map from the previous intent is dropped here. If the new intent carries none
            // and no user name is configured, extraData ends up null, and sendMessage creates an
            // empty one later.
            extraData = (HashMap<String, String>) getIntent().getSerializableExtra("INTENT_EXTRA_DATA");
            if (!StringUtils.isEmpty(ConversationConfigManager.getInstance(this).getUserName())) {
                if (extraData == null) {
                    extraData = new HashMap<String, String>();
                }
                extraData.put("nickname", ConversationConfigManager.getInstance(this).getUserName());
                extraData.put("userface", ConversationConfigManager.getInstance(this).getUserFace());
            }
        } catch (Exception e) {
            Log.e("ConversationActivity", e.getMessage(), e);
        }
        // Runs only after the fields above hold the new peer. With the old values, the title
        // lookup, the conversation record and the rebuilt adapter would all point at the previous
        // chat.
        checkUser();
        createConversation();
        restoreData();// 数据重置
        super.onNewIntent(intent);
    }

    private void getIntentData() {
        // onNewIntent repeats exactly these reads, so any new per-conversation extra has to be
        // read in both places.
        intent = getIntent();
        userID = intent.getStringExtra("CONVERSATION_USERID");
        isGroup = intent.getBooleanExtra("CONVERSATION_IS_GROUP", false);
        isDiscussion = intent.getBooleanExtra("CONVERSATION_IS_DISCUSSION", false);
        userName = intent.getStringExtra("CONVERSATION_USER_NAME");
        fileId = intent.getStringExtra("CONVERSATION_FILE_ID");
        userFace = intent.getStringExtra("CONVERSATION_USER_FACE");
        TMManager.getInstance().setConversationId(userID);
        try {
            extraData = (HashMap<String, String>) getIntent().getSerializableExtra("INTENT_EXTRA_DATA");
            // When a user name is configured, the sender's nickname and face are added to the tag
            // map, and sendMessage copies them into every outgoing request. A failed cast or
            // lookup is only logged and leaves extraData as it stood.
            if (!StringUtils.isEmpty(ConversationConfigManager.getInstance(this).getUserName())) {
                if (extraData == null) {
                    extraData = new HashMap<String, String>();
                }
                extraData.put("nickname", ConversationConfigManager.getInstance(this).getUserName());
                extraData.put("userface", ConversationConfigManager.getInstance(this).getUserFace());
            }
        } catch (Exception e) {
            Log.e("ConversationActivity", e.getMessage(), e);
        }

    }

    private void createConversation() {
        // 获取会话，不存在时先创建空会话再获取
        mConversationListManager = ConversationListManager.getInstance(this);
        // Type codes used with the list manager and the database helpers: 1 for a group, 4 for a
        // discussion, 0 for a single chat. showDeleteDialog uses the same mapping.
        if (isGroup) {
            conversation = mConversationListManager.getConversation(1, userID);
        } else if (isDiscussion) {

            conversation = mConversationListManager.getConversation(4, userID);
        } else {
            conversation = mConversationListManager.getConversation(0, userID);
        }
        // A missing record is first created empty from a text request with no body and then
        // fetched again. The unread check below dereferences conversation, so this second fetch
        // has to return a record.
        if (conversation == null) {
            createEmptyConversation();
            if (isGroup) {
                conversation = mConversationListManager.getConversation(1, userID);
            } else if (isDiscussion) {
                conversation = mConversationListManager.getConversation(4, userID);
            } else {
                conversation = mConversationListManager.getConversation(0, userID);
            }
        }
        // 把未读数重置回0
        if (conversation.getUnreadCount() > 0) {
            // Both the stored row and the in-memory object are reset, so the conversation list and
            // this screen agree on zero unread.
            ConversationDBDataHelper.getInstance(getApplicationContext()).updateUnreadCount(conversation.getConversationType(),
                    conversation.getConversationId(), 0);
            conversation.setUnreadCount(0);
        }
    }

    private void checkUser() {
        mtUserDBDataHelper = MTUserDBDataHelper.getInstance(this);
        MTUser mtUser = mtUserDBDataHelper.getMTuser(userID);

        // With the defaults, intent values overwrite stored user data unless the caller turns that
        // off. A server fetch happens only when the user is missing locally or the caller forces
        // it.
        final boolean forceUpdateUserInfo = getIntent().getBooleanExtra("INTENT_FORCE_UPDATE_USERINFO", true);
        final boolean forceFetchUserInfo = getIntent().getBooleanExtra("INTENT_FORCE_FETCH_USERINFO", false);

        // Example: a known user with default extras takes the intent's name, face and file id and
        // is saved at once. No server call is made and the title keeps whatever initView set.
        if (null != mtUser && !forceFetchUserInfo) {
            // 用传入的信息更新本地用户
            if (forceUpdateUserInfo) {
                mtUser.setNickName(userName);
                mtUser.setUserFace(userFace);
                mtUser.setFileid(fileId);
                mtUserDBDataHelper.saveMTUser(mtUser);
            }
        } else {// 本地没有该用户或需强制获取时，去服务端获取
            new UserUtil(new UserUtil.IUserInfoListener() {
                @Override
                public void onUserInfo(MTUser user) {
                    // The intent's name, face and file id are laid over the fetched user only when
                    // overwriting is on. userName then takes the user's nickname, so with
                    // overwriting on it keeps the intent name.
                    if (user != null && forceUpdateUserInfo) {
                        user.setNickName(userName);
                        user.setUserFace(userFace);
                        user.setFileid(fileId);
                    }
                    if (user != null) {
                        userName = user.getNickName();
                    }
                    // setTitle touches tv_title, so it goes through the main-looper handler. When
                    // checkUser runs from onCreate, posting also makes sure initView has already
                    // created tv_title.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setTitle();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // 出现异常时，仍新建一条user数据存入本地库
                    MTUser user = new MTUser();
                    user.setUserId(userID);
                    user.setNickName(userName);
                    user.setUserFace(userFace);
                    user.setFileid(fileId);
                    mtUserDBDataHelper.saveMTUser(user);

                    // The user was built from userName, so this assignment keeps the intent's
                    // name; the post then refreshes the title with it.
                    userName = user.getNickName();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setTitle();
                        }
                    });
                }
            }).getUserInfo(userID);
        }
    }

    /**
     * Uses EventBus's named-method registration: each name is a method prefix, and the matching
     * handlers at the end of this class end in MainThread, so their events are delivered on the UI
     * thread. onDestroy unregisters the whole subscriber.
     */
    private void registEventBus() {
        // 发送消息成功后清空editText
        EventBus.getDefault().register(this, "clearEditText", ClearEvent.class);
        // 下拉刷新完成
        EventBus.getDefault().register(this, "refreshPullDownView", RefreshPullDownEvent.class);
        // 刷新昵称
        EventBus.getDefault().register(this, "refreshNickName", RefreshNickNameEvent.class);
    }

    /**
     * All fifteen actions added here are dispatched in mReceiver. A new case there also needs its
     * action added to this filter, and the receiver stays registered until onDestroy.
     */
    private void registerReceivers() {
        IntentFilter mMessagefilter = new IntentFilter();
        mMessagefilter.addAction("com.prirator.mt.intent.action.CONVERSATION_CHANGE_ACTION_MESSAGE");
        mMessagefilter.addAction("com.prirator.mt.intent.action.GET_MEDIA_FILE");
        mMessagefilter.addAction("com.prirator.mt.intent.action.GET_OFFLINE_FILE");
        mMessagefilter.addAction("com.prirator.mt.intent.action.EMPTY_USER_CHAT_LOG");
        mMessagefilter.addAction("com.prirator.mt.intent.action.GROUP_DELETED");
        mMessagefilter.addAction("com.prirator.mt.intent.action.EMPTY_GROUP_CHAT_LOG");
        mMessagefilter.addAction("com.prirator.mt.intent.action.FINISH_FETCH_SINGLE_LEAVEWORD");
        mMessagefilter.addAction("com.prirator.mt.intent.action.RECEPT_NTY_ACTION");
        mMessagefilter.addAction("com.prirator.mt.intent.action.UPDATE_CONVERSATION_SHOWNAME");
        mMessagefilter.addAction("com.prirator.mt.intent.action.DELETE_FRIEND");

        mMessagefilter.addAction("com.prirator.mt.intent.action.CHANGE_MESSAGE_STATE");
        mMessagefilter.addAction("com.prirator.mt.intent.action.UPDATE_GROUP_REMARK_ACTION");
        mMessagefilter.addAction("com.prirator.mt.intent.action.UPDATE_CONVERSATION_DISCUSSION_NAME");
        mMessagefilter.addAction("com.prirator.mt.intent.action.REFRESH_GROUP_LIST");
        // 解散讨论组广播
        mMessagefilter.addAction("com.prirator.mt.intent.action.DISCUSSION_DELETED_ACTION");
        registerReceiver(mReceiver, mMessagefilter);
    }

    private void initView() {
        mMessageListview = (MessageListView) findViewById(R.id.lv_messages);
        mMessageListview.setonMyScrollListener(this);
        mMessageListview.setShowHeader();
        mMessageListview.setOnPullDownListener(this);
        mMessageListview.setOnTouchListener(this);
        mMessageListview.setHideFooter();
        // restoreData repeats this exact adapter setup for a reused activity, so any change here
        // belongs there too.
        mMessageListAdapter = new MessageListAdapter(ConversationActivity.this, userID, requestClient, 10, isGroup, isDiscussion, false);
        mMessageListAdapter.setmListview(mMessageListview);
        // 消息重发监听
        mMessageListAdapter.setResendListener(this);
        mMessageListAdapter.fileId = fileId;
        mMessageListAdapter.userFace = userFace;
        mMessageListAdapter.setGroup(isGroup);
        mMessageListAdapter.findDownFile();
        mMessageListview.setAdapter(mMessageListAdapter);
        // Selecting position getCount() opens the list scrolled to its last message.
        mMessageListview.setSelection(mMessageListAdapter.getCount());

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        // The right-hand title action appears only when the configuration enables it for this
        // name. Its click does something only in a single chat, where it passes the stored user's
        // phone number to the configuration's add handler.
        if (ConversationConfigManager.getInstance(this).isConversationShowRightText(userName)) {
            // 右添加按钮显示
            tv_title_right.setText(ConversationConfigManager.getInstance(this).getConversationRightText());
            tv_title_right.setVisibility(View.VISIBLE);
            tv_title_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGroup && !isDiscussion) {
                        MTUser user = MTUserDBDataHelper.getInstance(getApplicationContext()).getMTuser(userID);
                        ConversationConfigManager.getInstance(ConversationActivity.this).onAddClick(ConversationActivity.this, userID,
                                userName, user.getTelephone());
                    }
                }
            });
        }

        setTitle();

        View titleBar = findViewById(R.id.conversation_title);
        int color = ConversationConfigManager.getInstance(this).getConversationColor();
        // A configured color of -1 means none, so the layout's own title background stays.
        if (color != -1) {
            titleBar.setBackgroundColor(color);
        }

        iv_send = (Button) findViewById(R.id.iv_conversation_send);
        iv_send.setOnClickListener(this);
        iv_recorder = (ImageView) findViewById(R.id.iv_conversation_recorder);
        iv_recorder.setOnClickListener(this);
        iv_more = (ImageView) findViewById(R.id.iv_conversation_more);
        iv_more.setOnClickListener(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(this);
        tv_number = (TextView) findViewById(R.id.tv_number);
        iv_menu.setVisibility(View.GONE);
        ll_conversation_content = (LinearLayout) findViewById(R.id.ll_conversation_content);
        rl_conversation_tab = (LinearLayout) findViewById(R.id.rl_conversation_tab);
        et_input = (EditText) findViewById(R.id.et_conversation_input);
        et_input.setOnClickListener(this);
        // A long press on the input opens the small paste popup instead of the platform's text
        // menu.
        et_input.setOnLongClickListener(new EditInputLongClickListener());

        facesViews = (ViewPager) findViewById(R.id.vp_conversation_faces);
        // 设置缓存的页面数量
        facesViews.setOffscreenPageLimit(3);
        rl_spot_layout = (RelativeLayout) findViewById(R.id.rl_spot_layout);

        tabhost = (TabHost) findViewById(R.id.tabhost);

        tabhost.setup();
        // 加载布局，根据声明的id取id
        tabhost.addTab(tabhost.newTabSpec("face").setIndicator("face").setContent(R.id.ll_conversation_content));
        tabhost.addTab(tabhost.newTabSpec("words").setIndicator("words").setContent(R.id.lv_conversation_words));
        tabhost.addTab(tabhost.newTabSpec("photo").setIndicator("photo").setContent(R.id.ll_conversation_photo));
        tabhost.addTab(tabhost.newTabSpec("img").setIndicator("img").setContent(R.id.ll_conversation_img));
        tabhost.addTab(tabhost.newTabSpec("file").setIndicator("file").setContent(R.id.ll_conversation_file));

        iv_conversation_face = (ImageView) findViewById(R.id.iv_conversation_face);
        iv_conversation_words = (ImageView) findViewById(R.id.iv_conversation_words);
        iv_conversation_img = (ImageView) findViewById(R.id.iv_conversation_img);
        iv_conversation_file = (ImageView) findViewById(R.id.iv_conversation_file);
        iv_conversation_photo = (ImageView) findViewById(R.id.iv_conversation_photo);

        ll_con_face = (LinearLayout) findViewById(R.id.ll_con_face);
        ll_con_img = (LinearLayout) findViewById(R.id.ll_con_img);
        ll_con_photo = (LinearLayout) findViewById(R.id.ll_con_photo);
        ll_con_words = (LinearLayout) findViewById(R.id.ll_con_words);
        ll_con_file = (LinearLayout) findViewById(R.id.ll_con_file);

        lv_conversation_words = (ListView) findViewById(R.id.lv_conversation_words);
        ll_record_layout = (RelativeLayout) findViewById(R.id.ll_record_layout);
        record_rl = (RelativeLayout) findViewById(R.id.record_rl);
        record_text = (TextView) findViewById(R.id.record_text);
        record_img = (ImageView) findViewById(R.id.record_img);
        record_click = (ImageView) findViewById(R.id.iv_record_click);
        record_bg1 = (ImageView) findViewById(R.id.iv_record_bg1);
        record_bg2 = (ImageView) findViewById(R.id.iv_record_bg2);

        ll_record_layout.setOnTouchListener(new recordTouchListener());

        // 聊天界面点击“表情”时
        ll_con_face.setOnClickListener(new tabClickListener());
        // 聊天界面点击“图片”时
        ll_con_img.setOnClickListener(new tabClickListener());
        // 聊天界面点击“相机”时
        ll_con_photo.setOnClickListener(new tabClickListener());
        // 聊天界面点击“习语”时
        ll_con_words.setOnClickListener(new tabClickListener());
        // 聊天界面点击“文件”时
        ll_con_file.setOnClickListener(new tabClickListener());

        // 群聊和讨论组不允许发送文件和语音
        if (isGroup || isDiscussion) {
            ll_con_file.setVisibility(View.GONE);
            iv_recorder.setVisibility(View.GONE);
        }

        mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        soundControl = new SoundControl(this);
        soundControl.setRecorderListener(this);
        faceIconUtil = FaceIconUtil.getInstance(this);
        // 生成聊天界面表情集合

        showConversationMoreWindow();

        // Runs after the chat kind is known, because the menu's details label depends on it.
        initPop();
    }

    /**
     * Picks the title in order of preference. A group uses its note, then its stored name, then
     * userName. A discussion uses its stored name, then userName. A single chat uses the stored
     * remark, then userName. A configured title then overrides any of these.
     */
    private void setTitle() {
        if (isGroup) {
            Group group = GroupDBDataHelper.getInstance(this).getGroup(userID);
            if (null != group) {
                String groupName = group.getGroupNote();
                if (null != groupName && !"".equals(groupName)) {
                    tv_title.setText(group.getGroupNote());
                } else {
                    tv_title.setText(group.getGroupName());
                }
            } else {
                tv_title.setText(userName);
            }
        } else if (isDiscussion) {
            Discussion discussion = DiscussionDBDataHelper.getInstance(this).getDiscussion(userID);
            if (null != discussion) {
                tv_title.setText(discussion.getDiscussionName());
            } else {
                tv_title.setText(userName);
            }
        } else {
            MTUser user = MTUserDBDataHelper.getInstance(getApplicationContext()).getMTuser(userID);
            if (user != null && user.getRemark() != null && !"".equals(user.getRemark())) {
                tv_title.setText(user.getRemark());
            } else {
                tv_title.setText(userName);
            }
        }

        // A non-empty configured title replaces the name chosen above. Otherwise the chosen name
        // is passed through the configuration's change hook with mode 0, and its result is shown.
        String title = ConversationConfigManager.getInstance(this).getConversationTitle();
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            String name = tv_title.getText().toString();
            String name1 = ConversationConfigManager.getInstance(this).change(0, name, name);
            tv_title.setText(name1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        current = this;
        // 首次进入时发送预置的消息
        String firstMessage = getIntent().getExtras().getString("CONVERSATION_FIRST");
        boolean sended = getIntent().getBooleanExtra("INTENT_FIRST_SEND", false);
        if (!StringUtils.isEmpty(firstMessage) && !sended) {
            // The flag is written back onto the intent before sending, so onStart running again
            // after another screen closes does not send the preset message a second time.
            getIntent().putExtra("INTENT_FIRST_SEND", true);
            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Text, userID, firstMessage);
            sendMessage(request);
        }
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop, so current() stops returning this screen as soon as it
        // leaves the foreground.
        current = null;
        super.onStop();
        // 离开聊天页时需手动dismiss菜单
        if (null != mMenuPop && mMenuPop.isShowing()) {
            mMenuPop.dismiss();
        }
    }

    private void restoreData() {
        // Tears the old adapter down in the same steps as onDestroy: leave-word cache, write flag,
        // image loader thread, saved file info, caches and media players.
        MessageMemoryList.getInstance(this).clearLeaveWordMessage();
        MessageMemoryList.getInstance(this).isWriteAble = false;
        mMessageListAdapter.imageLoader.stopThread();
        mMessageListAdapter.saveFileInformation();
        mMessageListAdapter.clearCache();
        mMessageListAdapter.recycleMedia();

        // The list is detached from the old adapter before the new one is built and attached.
        mMessageListview.setAdapter(null);

        mMessageListAdapter = null;

        mMessageListAdapter = new MessageListAdapter(ConversationActivity.this, userID, requestClient, 10, isGroup, isDiscussion, false);
        mMessageListAdapter.setmListview(mMessageListview);
        mMessageListAdapter.setResendListener(this);
        mMessageListAdapter.fileId = fileId;
        mMessageListAdapter.userFace = userFace;
        mMessageListAdapter.setGroup(isGroup);
        mMessageListAdapter.findDownFile();
        mMessageListview.setAdapter(mMessageListAdapter);
        mMessageListview.setSelection(mMessageListAdapter.getCount());
        setTitle();

        // 群聊和讨论组不允许发送文件和语音
        if (isGroup || isDiscussion) {
            ll_con_file.setVisibility(View.GONE);
            iv_recorder.setVisibility(View.GONE);
            ll_record_layout.setVisibility(View.GONE);
            isVoiceMode = false;
        } else {
            ll_con_file.setVisibility(View.VISIBLE);
            iv_recorder.setVisibility(View.VISIBLE);
        }
        // The menu popup is inflated fresh from its layout, so for a single chat the details label
        // goes back to the layout's default text.
        initPop();
    }

    @Override
    protected void onDestroy() {
        // Counterpart of setConversationId in getIntentData; after this, TMManager sees no open
        // chat.
        TMManager.getInstance().setConversationId(null);
        MessageMemoryList.getInstance(this).clearLeaveWordMessage();
        MessageMemoryList.getInstance(this).isWriteAble = false;
        mMessageListAdapter.imageLoader.stopThread();
        mMessageListAdapter.saveFileInformation();
        mMessageListAdapter.clearCache();
        mMessageListAdapter.recycleMedia();

        mMessageListview.setAdapter(null);

        if (update_map != null) {
            update_map.clear();
            update_map = null;
        }

        // Matches registerReceivers and registEventBus in onCreate; both must be undone here, or
        // the destroyed activity would keep receiving callbacks.
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // 重置心跳，若socket未连接则上线一次
        HeartbeatLogic.getInstance().resetHeartbeat();
        TMManager.getInstance().getAccountManager().uiLogin();

        // Every click first resets the heartbeat and asks for a UI login, so any user action keeps
        // the connection alive before it is handled.
        int id = v.getId();
        // 语音录制
        if (id == R.id.iv_conversation_recorder) {
            // 若底部布局处于展开状态，则隐藏
            if (View.GONE != tabhost.getVisibility()) {
                tabhost.setVisibility(View.GONE);
                rl_conversation_tab.setVisibility(View.GONE);
            }
            // 当前为语音录制模式，切换为打字模式
            if (isVoiceMode) {
                ll_record_layout.setVisibility(View.GONE);
                isVoiceMode = false;
            } else {// 当前为打字模式，切换为语音录制模式
                // The input method service is fetched on first use and then reused by onClick and
                // onTouch.
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                ll_record_layout.setVisibility(View.VISIBLE);
                isVoiceMode = true;
            }
        }
        // 点击功能按钮（点击后收起键盘，展示tab-view）
        else if (id == R.id.iv_conversation_more) {
            // Pressing the more button always leaves voice mode and lets the list follow new rows
            // to the bottom.
            isVoiceMode = false;
            // 拖动后位置在最底端
            mMessageListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            // When the panel is hidden, the hold-to-talk panel is closed and the keyboard asked to
            // hide. The tab panel then opens through openKeyboard's 500 ms timer. When the panel
            // is showing, the same button closes it and restores the up-arrow icon.
            if (View.GONE == tabhost.getVisibility()) {
                ll_record_layout.setVisibility(View.GONE);
                // 收起软键盘
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // 延迟展开底部布局
                openKeyboard();
            } else {// 底部布局展开时，变更按钮样式，隐藏底部布局
                iv_more.setImageResource(R.drawable.ic_chat_drop_up);
                tabhost.setVisibility(View.GONE);
                rl_conversation_tab.setVisibility(View.GONE);
            }
        }
        // 点击输入栏的发送按钮时触发
        else if (id == R.id.iv_conversation_send) {
            // Text longer than 1000 characters is refused with a centred toast and stays in the
            // input. Shorter text is sent as-is, and this branch does not clear the input;
            // clearEditTextMainThread does that when a ClearEvent arrives.
            if (et_input.getText().toString().length() > 1000) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.toast_beyond_content, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // The message category follows the chat kind: Group, Discussion, or Message for a
                // single chat.
                if (isGroup) {
                    MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Group, MessageFactory.MessageType.Text, userID,
                            et_input.getText().toString());
                    sendMessage(request);
                } else if (isDiscussion) {
                    MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Discussion, MessageFactory.MessageType.Text,
                            userID, et_input.getText().toString());
                    sendMessage(request);
                } else {
                    MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Text, userID,
                            et_input.getText().toString());
                    sendMessage(request);
                }
            }
        }
        // 返回，直接finish当前activity
        else if (id == R.id.iv_back) {
            finish();
        }
        // 点击右上角弹出的popwindow
        else if (id == R.id.iv_menu) {
            mMenuPop.showAsDropDown(v, 0, 0);
        } else if (id == R.id.et_conversation_input) {
            // Tapping the input closes the tab panel and the hold-to-talk panel, so only the
            // keyboard is shown, and lets the list follow new rows to the bottom.
            mMessageListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            isVoiceMode = false;
            tabhost.setVisibility(View.GONE);
            ll_record_layout.setVisibility(View.GONE);
            rl_conversation_tab.setVisibility(View.GONE);
        } else if (id == R.id.tv_details) {// 点击“聊天详情”，跳转到详情界面
            if (mMenuPop != null && mMenuPop.isShowing()) {
                mMenuPop.dismiss();
            }
            // 按需调取详情界面
            if (null != TMManager.getInstance().getConfig().getUserInfoClass()) {
                Intent intent = new Intent(this, TMManager.getInstance().getConfig().getUserInfoClass());
                intent.putExtra("CONVERSATION_USERID", userID);
                startActivity(intent);
            }
        } else if (id == R.id.tv_delete_chatting) {// 点击“删除聊天记录”显示dialog
            if (mMenuPop != null && mMenuPop.isShowing()) {
                mMenuPop.dismiss();
            }
            showDeleteDialog();
        }
    }

    public void showAirMessageDiagle() {
        final Dialog dialog = new Dialog(this, R.style.customDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_delete_account, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        title.setText(R.string.friendly_reminder);

        TextView msg = (TextView) view.findViewById(R.id.tv_dialog_message);
        String s = getString(R.string.read_air_message);
        msg.setText(s);

        Button btnOk = (Button) view.findViewById(R.id.bt_dialog_positive);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming sends the user-settings request, stores 1 as the roaming-chat
                // preference, closes the dialog and any open menu, then shows a confirmation
                // toast.
                TMManager.getInstance().getRequestClient().setUserSettingsRequest();
                SharedPreferencesUtil.getInstance(ConversationActivity.this).setRoamingChatting(1);
                dialog.dismiss();
                if (mMenuPop != null && mMenuPop.isShowing()) {
                    mMenuPop.dismiss();
                }
                Toast.makeText(ConversationActivity.this, getResources().getString(R.string.setting_ok), Toast.LENGTH_SHORT).show();
            }
        });

        Button btnCancel = (Button) view.findViewById(R.id.bt_dialog_negative);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog height is fixed at 160 dp, converted to pixels by Utils.
        params.height = Utils.dip2px(160);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /*
     * 删除对话消息记录界面
     */
    public void showDeleteDialog() {

        final Dialog dialog = new Dialog(this, R.style.customDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_delete_account, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        title.setText(R.string.friendly_reminder);

        TextView msg = (TextView) view.findViewById(R.id.tv_dialog_message);
        String s = getString(R.string.delete_chatlog_or_not);
        msg.setText(s);

        Button btnOk = (Button) view.findViewById(R.id.bt_dialog_positive);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 确定删除消息
                MessageMemoryList.getInstance(ConversationActivity.this).clearMemory(userID);
                // Same type codes as createConversation: 0 for a single chat, 1 for a group, 4 for
                // a discussion.
                int conversationType = 0;
                if (isGroup) {
                    conversationType = 1;
                } else if (isDiscussion) {
                    conversationType = 4;
                }
                MessageDBDataHelper.getInstance(getApplicationContext()).deleteMessages(conversationType, userID);
                // The conversation row itself is kept, only its empty flag is set to 0. The
                // INCOMING_MESSAGE broadcast then lets listeners of that action refresh their
                // views.
                ConversationDBDataHelper.getInstance(ConversationActivity.this).updateEmptyFlag(conversationType, userID, 0);
                Intent changeStateIntent = new Intent("com.prirator.mt.intent.action.INCOMING_MESSAGE");
                sendBroadcast(changeStateIntent);
                dialog.dismiss();
                if (null != mMenuPop) {
                    mMenuPop.dismiss();
                }
            }
        });

        Button btnCancel = (Button) view.findViewById(R.id.bt_dialog_negative);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = Utils.dip2px(160);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    private void send_file(String file_path) {
        // Checks run in order: network, then an empty file, then a duplicate upload, then a
        // logged-in local account. The first failing check shows its toast and stops the send.
        if (!NetWorkUtil.checkNet(ConversationActivity.this)) {
            ToastUtil.showMessage(ConversationActivity.this, R.string.net_unavailable);
            return;
        }

        File file = new File(file_path);
        // A path that does not exist skips the size check and carries on; only an existing
        // zero-byte file is refused here.
        if (file.exists()) {
            if (file.length() == 0) {
                Toast.makeText(ConversationActivity.this, R.string.not_upload_empty_file, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A path already in the adapter's upload set is refused, so the same file is not queued
        // twice.
        if (mMessageListAdapter.upLoadFile.contains(file_path)) {
            Toast.makeText(ConversationActivity.this, R.string.file_uploading, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TMManager.getInstance().getMTCacheManager().getmLocalAccount() == null) {
            Toast.makeText(ConversationActivity.this, R.string.connecting, Toast.LENGTH_SHORT).show();
            return;
        }
        mMessageListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // Jumps to the last row so the new upload entry comes into view.
        mMessageListview.setSelection(mMessageListAdapter.getCount() - 1);
        UploadFileRequest request = new UploadFileRequest();
        request.setFromUserId(ContactsUtil.getUserId());
        request.setToUserId(userID);
        request.setSrc("IM");
        request.setFilepath(file_path);
        request.setFilename(file.getName());
        request.setFileSize(String.valueOf(file.length()));
        // The timestamp is the local clock plus TMManager's offset.
        request.setTime(String.valueOf(System.currentTimeMillis() + TMManager.getInstance().getOffset()));
        // The first upload to this peer creates the conversation row from the request; later ones
        // update the existing row with it.
        if (!ConversationListManager.getInstance(ConversationActivity.this).checkConversationExist(request)) {
            ConversationListManager.getInstance(ConversationActivity.this).createConversation(request);
        } else {
            ConversationListManager.getInstance(ConversationActivity.this).updateConversation(request, mtUser);
        }
        et_input.setText("");
    }

    /**
     * Strips the outer brackets from each "[/:...]" token. For example, "hi [/:smile]!" becomes
     * "hi /:smile!". The match is non-greedy, so "[/:a][/:b]" becomes "/:a/:b" instead of one long
     * match.
     */
    private String phraseSendText(String string) {
        // 按正则匹配的方式获得string
        Pattern p1 = Pattern.compile("\\[/:.+?\\]");
        Matcher mat = p1.matcher(string);
        String oldString = null;
        while (mat.find()) {
            oldString = mat.group();
            String newString = oldString.substring(1, oldString.length() - 1);
            string = string.replace(oldString, newString);
        }
        return string;
    }

    /**
     * Builds a text request with a null body only to carry the category and peer id that the list
     * manager needs to create an empty conversation row.
     */
    private void createEmptyConversation() {
        if (isGroup) {
            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Group, MessageFactory.MessageType.Text, userID, null);
            ConversationListManager.getInstance(this).createEmptyConversation(request);
        } else if (isDiscussion) {
            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Discussion, MessageFactory.MessageType.Text, userID, null);
            ConversationListManager.getInstance(this).createEmptyConversation(request);
        } else {
            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Text, userID, null);
            ConversationListManager.getInstance(this).createEmptyConversation(request);
        }
    }

    private void initPop() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.conversation_menu, null);

        // Menu items route back to this activity's onClick, which tells them apart by view id.
        view.findViewById(R.id.tv_chatlog).setOnClickListener(this);
        view.findViewById(R.id.tv_details).setOnClickListener(this);
        view.findViewById(R.id.tv_delete_chatting).setOnClickListener(this);

        // 根据是否为群聊改变 “chat details” menu文本信息
        if (isGroup) {
            ((TextView) view.findViewById(R.id.tv_details)).setText(R.string.group_show_details);
        } else if (isDiscussion) {
            ((TextView) view.findViewById(R.id.tv_details)).setText(R.string.discussion_show_details);
        }

        // The width comes from FusionField's menu width converted from dp, and the height wraps
        // the content.
        mMenuPop = new PopupWindow(view, Utils.dip2px(FusionField.menuWindowW), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Together with outside-touchable and focusable, a background drawable lets a tap outside
        // or the back key close the popup.
        mMenuPop.setBackgroundDrawable(new BitmapDrawable(getResources()));
        // popup window的消失操作
        mMenuPop.setOutsideTouchable(true);
        mMenuPop.setFocusable(true);
        // popup window的打开及关闭过程动画
        mMenuPop.setAnimationStyle(R.style.pop_menu_animation);
    }

    private void showConversationMoreWindow() {
        // The face ids are loaded and the face map created before any grid page is built, because
        // each page adapter and click handler reads them.
        iconfaceRsId = faceIconUtil.getFaceIconRsId();
        faceIconUtil.createFaceMap();

        int column = FACE_COLUMN_LIMIT;
        int row = FACE_ROW_LIMIT;
        // 21 cells per page. With 4 pages that is 84 cells, 80 of them face slots and 4 delete
        // keys.
        final int pageItemCount = column * row;
        totalpage = 4;

        int i;
        for (i = 0; i < totalpage; i++) {
            listview.add(getViewPageItem(column, pageItemCount, i));
        }

        // 设置页码指示点
        rl_spot_layout.removeAllViews();
        for (i = 0; i < totalpage; ++i) {
            ImageView iv = new ImageView(this);
            // Dot ids start at 1, so RIGHT_OF can name the previous dot by the id i. For example,
            // the third dot has id 3 and sits to the right of id 2, the second dot. Only the first
            // dot starts highlighted.
            iv.setId(i + 1);
            if (i == 0) {
                iv.setBackgroundResource(R.drawable.d2);
            } else {
                iv.setBackgroundResource(R.drawable.d1);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = Utils.px2dip(30);
            layoutParams.rightMargin = Utils.px2dip(30);
            // -1 is RelativeLayout.TRUE, which turns the centring rule on.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            if (i != 0) {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, i);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, i);
            }
            rl_spot_layout.addView(iv, layoutParams);
        }
        facesViews.setAdapter(new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return listview.size();
            }

            // The page view is only removed from the pager; it stays in listview, so
            // instantiateItem can add the same view back later.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ((ViewPager) container).removeView(listview.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ((ViewPager) container).addView(listview.get(position));
                return listview.get(position);
            }
        });
        facesViews.setOnPageChangeListener(new PageChangeListener());
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Starts at 0 to match the first dot, which showConversationMoreWindow draws highlighted.
         */
        private int curIndex = 0;

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int curPage) {
            // Dot child index equals page index, so the old dot is dimmed and the new one
            // highlighted by position alone.
            rl_spot_layout.getChildAt(curIndex).setBackgroundResource(R.drawable.d1);
            rl_spot_layout.getChildAt(curPage).setBackgroundResource(R.drawable.d2);
            this.curIndex = curPage;
        }
    }

    private View getViewPageItem(int column, final int pageItemCount, final int index) {
        LayoutInflater inflater = getLayoutInflater();
        View pageItemView = inflater.inflate(R.layout.faces_grid, null);
        final GridView gridview = (GridView) pageItemView.findViewById(R.id.gv_faces);
        gridview.setNumColumns(column);
        gridview.setAdapter(new FaceGVAdapter(pageItemCount, index, iconfaceRsId, inflater, gridview));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // 表情的点击操作
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Drawable drawable = null;
                // 是否为编辑删除操作，默认为是，选中表情时为否
                boolean isEditDelete = true;
                // Each page holds pageItemCount - 1 faces, so page index starts at face index *
                // 20. For example, cell 5 on page 1 is face 25.
                int start = index * (pageItemCount - 1);
                // The last cell of every page is the delete key.
                if (position == pageItemCount - 1) {
                    drawable = getResources().getDrawable(R.drawable.icon_chat_insert_emoticon_del_normal);
                } else {
                    position = position + start;
                    if (position == 73) {
                        drawable = getResources().getDrawable(R.drawable.icon_chat_insert_emoticon_del_normal);
                    } else {
                        isEditDelete = false;
                        // The page offset has already been added, so position now indexes the full
                        // face id array.
                        int resourceId = iconfaceRsId[position];
                        drawable = getResources().getDrawable(resourceId);
                    }
                }

                if (isEditDelete) {
                    int selectionStart = et_input.getSelectionStart();
                    if (selectionStart > 0) {
                        String body = et_input.getText().toString().substring(0, selectionStart);
                        if (!TextUtils.isEmpty(body)) {
                            String tempStr = body.substring(selectionStart - 1, selectionStart);
                            // A closing bracket just before the cursor, with a "[" before it,
                            // means a whole face token ends there. Everything from the last "["
                            // up to the cursor is removed in one step, not just one character.
                            if ("]".equals(tempStr) && body.lastIndexOf("[") >= 0) {
                                int start_face = body.lastIndexOf("[");
                                int end_face = selectionStart;
                                et_input.getText().delete(start_face, end_face);
                                return;
                            }
                            et_input.getText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                } else {
                    // The drawable needs bounds before the span can draw it; its intrinsic size is
                    // used.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    // The text inserted is the face key in square brackets, covered by the image
                    // span. The input's plain text therefore keeps the bracketed token while it
                    // shows the picture, and the delete branch above relies on that token shape.
                    String str = "[" + faceIconUtil.getFaceKey(position, ConversationActivity.this) + "]";
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(imageSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int currentPosition = et_input.getSelectionStart();
                    et_input.getText().insert(currentPosition, spannableString);
                }
            }
        });
        return pageItemView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String file_path;
        // Cancelled or failed picks are ignored silently; only RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case CAMERA_UPDATA:
                    // filePath was set together with takePhotoName by getPhotoFileName before the
                    // camera started.
                    if (takePhotoName != null) {
                        // ajustPic rotates the saved photo by its stored orientation. A false
                        // result means the rotation step failed, and the photo is not sent.
                        boolean update = ajustPic(filePath);
                        if (update) {
                            if (isGroup) {
                                MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Group, MessageFactory.MessageType.Picture, userID,
                                        filePath);
                                sendMessage(request);
                            } else if (isDiscussion) {
                                MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Discussion, MessageFactory.MessageType.Picture,
                                        userID, filePath);
                                sendMessage(request);
                            } else {
                                MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Picture, userID,
                                        filePath);
                                sendMessage(request);
                            }
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), R.string.select_file_send, Toast.LENGTH_LONG);
                            break;
                        }

                    }
                    break;

                case ALBUM_UPDATA:
                    String image_path = Utils.findFilePath(data, this);
                    if (image_path == null) {
                        ToastUtil.showMessage(getApplicationContext(), R.string.re_select, Toast.LENGTH_LONG);
                        break;
                    }
                    File updatefile = new File(image_path);
                    try {
                        // Decoding proves the file is a readable image. Only the check matters, so
                        // the bitmap is recycled at once.
                        Bitmap tempMap = BitmapFactory.decodeStream(new FileInputStream(updatefile));
                        if (tempMap == null) {
                            ToastUtil.showMessage(getApplicationContext(),"选择源文件有错误", Toast.LENGTH_LONG);
                            break;
                        } else {
                            tempMap.recycle();
                        }
                    } catch (FileNotFoundException e) {
                        ToastUtil.showMessage(getApplicationContext(),"选择源文件有错误", Toast.LENGTH_LONG);
                        break;
                    }
                    // 10 * 1024 * 1024 = 10,485,760 bytes is the largest picture accepted.
                    if (updatefile.length() > 10 * 1024 * 1024) {
                        ToastUtil.showMessage(getApplicationContext(), R.string.select_file_send, Toast.LENGTH_LONG);
                        break;
                    }
                    if (image_path != null) {
                        if (isGroup) {
                            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Group, MessageFactory.MessageType.Picture, userID,
                                    image_path);
                            sendMessage(request);
                        } else if (isDiscussion) {
                            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Discussion, MessageFactory.MessageType.Picture, userID,
                                    image_path);
                            sendMessage(request);
                        } else {
                            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Picture, userID,
                                    image_path);
                            sendMessage(request);
                        }
                    }

                    break;
                case FILE_SELECT_CODE:
                    // 获得文件的路径
                    file_path = Utils.findFilePath(data, this);
                    if (file_path == null) {
                        ToastUtil.showMessage(getApplicationContext(), R.string.re_select, Toast.LENGTH_LONG);
                        break;
                    }
                    File file = new File(file_path);
                    // 30 * 1024 * 1024 = 31,457,280 bytes is the largest file accepted; smaller
                    // files go through send_file's own checks.
                    if (file.length() > 30 * 1024 * 1024) {
                        ToastUtil.showMessage(getApplicationContext(), R.string.not_send_file, Toast.LENGTH_LONG);
                        break;
                    }
                    send_file(file_path);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Single exit for all message requests built on this screen: the tag map is passed through the
     * configuration's change hook with mode 2 and the peer id, stored back, and copied into the
     * request's extra data before the chat manager sends it.
     */
    private void sendMessage(MessageRequest request) {
        if (extraData == null) {
            extraData = new HashMap<String, String>();
        }
        extraData = ConversationConfigManager.getInstance(this).change(2, extraData,
                request.getToUserId());
        request.getExtraData().putAll(extraData);
        TMManager.getInstance().getChatManager().sendMessage(request);

        // Switching to always-scroll lets the list follow the new message to the bottom.
        mMessageListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    private boolean ajustPic(String file_path) {
        // 读取图片旋转角度并校正
        int degree = Utils.readPictureDegree(file_path);
        boolean update = Utils.rotaingImageView(degree, file_path);
        return update;
    }

    /**
     * Builds a camera output path and, as a side effect, sets takePhotoName and filePath, which
     * onActivityResult reads. The name is "IMG_" followed by date, time and milliseconds plus
     * ".jpg". It goes in the external cache directory on SDK levels above 7, otherwise in the
     * internal cache.
     */
    private Uri getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss_SSS");
        takePhotoName = dateFormat.format(date) + ".jpg";
        if (Build.VERSION.SDK_INT > 7) {
            filePath = this.getExternalCacheDir() + "/" + takePhotoName;
        } else {
            filePath = this.getCacheDir() + "/" + takePhotoName;
        }
        Uri imageUri = Uri.fromFile(new File(filePath));
        return imageUri;
    }

    // 底部功能tab的点击监听
    private class tabClickListener implements View.OnClickListener {

        /**
         * Highlights the chosen tab icon, resets the other four to normal, switches the TabHost by
         * tag, then performs that tab's action.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_con_face) {
                iv_conversation_face.setImageResource(R.drawable.icon_chat_insert_emoticon_pressed);
                iv_conversation_words.setImageResource(R.drawable.ic_chat_quick_reply_normal);
                iv_conversation_photo.setImageResource(R.drawable.icon_chat_camera_normal);
                iv_conversation_img.setImageResource(R.drawable.icon_chat_photo_normal);
                iv_conversation_file.setImageResource(R.drawable.ic_chat_files_normal);
                tabhost.setCurrentTabByTag("face");
                et_input.requestFocus();
            } else if (id == R.id.ll_con_words) {
                iv_conversation_face.setImageResource(R.drawable.icon_chat_insert_emoticon_normal);
                iv_conversation_words.setImageResource(R.drawable.ic_chat_quick_reply_pressed);
                iv_conversation_photo.setImageResource(R.drawable.icon_chat_camera_normal);
                iv_conversation_img.setImageResource(R.drawable.icon_chat_photo_normal);
                iv_conversation_file.setImageResource(R.drawable.ic_chat_files_normal);

                Resources res = getResources();
                // The phrase array and its adapter are rebuilt on every visit. Tapping a phrase
                // sends it at once as a text message of the current chat kind, without going
                // through the input.
                arr = res.getStringArray(R.array.phrase);
                lv_conversation_words.setAdapter(new wordsListAdapter(ConversationActivity.this, arr));
                lv_conversation_words.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                        if (isGroup) {
                            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Group, MessageFactory.MessageType.Text, userID, arr[position]);
                            sendMessage(request);
                        } else if (isDiscussion) {
                            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Discussion, MessageFactory.MessageType.Text, userID,
                                    arr[position]);
                            sendMessage(request);
                        } else {
                            MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Text, userID, arr[position]);
                            sendMessage(request);
                        }
                    }
                });

                tabhost.setCurrentTabByTag("words");
                et_input.requestFocus();
            } else if (id == R.id.ll_con_photo) {
                iv_conversation_face.setImageResource(R.drawable.icon_chat_insert_emoticon_normal);
                iv_conversation_words.setImageResource(R.drawable.ic_chat_quick_reply_normal);
                iv_conversation_photo.setImageResource(R.drawable.icon_chat_camera_pressed);
                iv_conversation_img.setImageResource(R.drawable.icon_chat_photo_normal);
                iv_conversation_file.setImageResource(R.drawable.ic_chat_files_normal);
                tabhost.setCurrentTabByTag("photo");
                // The camera starts only when external storage is mounted, because the output path
                // may lie on it; otherwise only the tab switches.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent photo_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photo_intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileName());
                    startActivityForResult(photo_intent, CAMERA_UPDATA);
                }
            } else if (id == R.id.ll_con_img) {
                iv_conversation_face.setImageResource(R.drawable.icon_chat_insert_emoticon_normal);
                iv_conversation_words.setImageResource(R.drawable.ic_chat_quick_reply_normal);
                iv_conversation_photo.setImageResource(R.drawable.icon_chat_camera_normal);
                iv_conversation_img.setImageResource(R.drawable.icon_chat_photo_pressed);
                iv_conversation_file.setImageResource(R.drawable.ic_chat_files_normal);
                tabhost.setCurrentTabByTag("img");
                // Picking from the gallery accepts any image type; the chosen path is checked in
                // onActivityResult.
                Intent img_intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                img_intent.setType("image/*");
                startActivityForResult(img_intent, ALBUM_UPDATA);
            } else if (id == R.id.ll_con_file) {
                iv_conversation_face.setImageResource(R.drawable.icon_chat_insert_emoticon_normal);
                iv_conversation_words.setImageResource(R.drawable.ic_chat_quick_reply_normal);
                iv_conversation_photo.setImageResource(R.drawable.icon_chat_camera_normal);
                iv_conversation_img.setImageResource(R.drawable.icon_chat_photo_normal);
                iv_conversation_file.setImageResource(R.drawable.ic_chat_files_pressed);
                tabhost.setCurrentTabByTag("file");
                Intent new_intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                new_intent.setType("*/*");
                new_intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Without any app that handles the open-file request, startActivityForResult
                // throws, and a toast asks the user to install a file manager.
                try {
                    startActivityForResult(new_intent, FILE_SELECT_CODE);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ConversationActivity.this, R.string.install_file_manager, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void finishRecorder(String File_Path) {
        // Called by SoundControl with the finished recording's path. The recorder and vibration
        // are stopped only when both objects exist.
        if (soundControl != null && mVibrator != null) {
            soundControl.stopRecorder(true);
            mVibrator.cancel();
        }

        // Voice is always sent in the single-chat category; the recorder button is hidden for
        // groups and discussions.
        MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Voice, userID, File_Path);

        record_rl.setVisibility(View.GONE);
        record_click.setBackgroundResource(R.drawable.click_normal);
        record_bg1.setBackgroundResource(R.drawable.click_voice_normal);
        record_bg2.setBackgroundResource(R.drawable.click_voice_normal);

        sendMessage(request);
    }

    /**
     * Shows the bottom tab panel rather than the keyboard: a Timer thread waits 500 ms, then sends
     * message 1 to keyboardHandler.
     */
    private void openKeyboard() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                keyboardHandler.sendEmptyMessage(1);
            }
        }, 500);

    }

    /**
     * Created during construction on the main thread with the no-argument constructor, so it runs
     * on the UI looper and may change views. The message's what value is not read.
     */
    private Handler keyboardHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 展开底部布局
            rl_conversation_tab.setVisibility(View.VISIBLE);
            tabhost.setVisibility(View.VISIBLE);
            iv_more.setImageResource(R.drawable.ic_chat_drop_down);
        }
    };

    @Override
    public void onRefresh() {

        // For a group or discussion, a stored flag of 0 for this peer means a local page is
        // loaded. A non-zero or missing flag sends a request for the stored leave messages, and
        // the receiver's FINISH_FETCH_SINGLE_LEAVEWORD branch then deals with the fetched
        // messages.
        if (isGroup) {
            if (TMManager.getInstance().groupHaveLeaveMessageMap.containsKey(userID)) {
                if (TMManager.getInstance().groupHaveLeaveMessageMap.get(userID).intValue() == 0) {
                    mMessageListAdapter.pullDownRefresh();
                } else {
                    MessageSenderContainer.with(getApplicationContext()).toSend(new GetGroupLeaveMessageSender(getApplicationContext(), userID));
                }
            } else {
                MessageSenderContainer.with(getApplicationContext()).toSend(new GetGroupLeaveMessageSender(getApplicationContext(), userID));
            }
        } else if (isDiscussion) {
            if (TMManager.getInstance().discussionHaveLeaveMessageMap.containsKey(userID)) {
                if (TMManager.getInstance().discussionHaveLeaveMessageMap.get(userID).intValue() == 0) {
                    mMessageListAdapter.pullDownRefresh();
                } else {
                    MessageSenderContainer.with(getApplicationContext()).toSend(
                            new GetDiscussionLeaveMessageSender(getApplicationContext(), userID));
                }
            } else {
                MessageSenderContainer.with(getApplicationContext()).toSend(new GetDiscussionLeaveMessageSender(getApplicationContext(), userID));
            }
        } else {
            // Single chats always page from local data.
            mMessageListAdapter.pullDownRefresh();
        }
    }

    @Override
    public void onMore() {

    }

    @Override
    public void onMyScroll(int position) {

        // Keeps the unread badge no larger than the rows below the given position. For example,
        // count 50, position 45 and unread 8 clamps the badge to 5. A position at or past the end
        // zeroes it and hides the badge, and values over 99 show as "99+".
        int count = mMessageListAdapter.list.size();

        if (count - position <= 0) {
            unread_messages = 0;
        }

        if (unread_messages != 0 && unread_messages > count - position) {
            unread_messages = count - position;
        }

        if (null != tv_number) {
            if (unread_messages > 99) {
                tv_number.setText("99+");
            } else {
                tv_number.setText("" + unread_messages);
            }
        }

        if (unread_messages == 0) {
            tv_number.setVisibility(View.GONE);
        } else {
            tv_number.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the list hides the keyboard, the tab panel and the hold-to-talk panel. It
        // returns false so the list still scrolls and handles the touch itself.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                isVoiceMode = false;
                // 拖动后位置在最底端
                mMessageListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                iv_more.setImageResource(R.drawable.ic_chat_drop_up);
                tabhost.setVisibility(View.GONE);
                rl_conversation_tab.setVisibility(View.GONE);
                ll_record_layout.setVisibility(View.GONE);
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Hold-to-talk gesture: pressing starts recording, releasing stops it, and dragging above the
     * top edge switches the prompt to cancel. All other controls are disabled while recording.
     */
    private class recordTouchListener implements View.OnTouchListener {
        private long end_time;
        private long startTime;
        private File file = null;
        private FileOutputStream dos = null;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean handled = false;
            // Without mounted storage only a toast is shown and false is returned, so the layout
            // gets no more events from that gesture.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(ConversationActivity.this, R.string.not_sdcard, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            // 录制语音时，禁止进行各项操作
                            iv_send.setEnabled(false);
                            iv_more.setEnabled(false);
                            iv_recorder.setEnabled(false);
                            iv_menu.setEnabled(false);
                            iv_back.setEnabled(false);
                            et_input.setEnabled(false);
                            mMessageListAdapter.isRecording = true;

                            record_click.setBackgroundResource(R.drawable.click_pressed);
                            record_bg1.setBackgroundResource(R.drawable.click_voice_pressed);
                            record_bg2.setBackgroundResource(R.drawable.click_voice_pressed);
                            // Pattern: wait 100 ms, vibrate 50 ms; a repeat index of -1 plays it
                            // once.
                            mVibrator.vibrate(new long[] { 100, 50 }, -1);
                            startTime = System.currentTimeMillis();
                            record_rl.setVisibility(View.VISIBLE);
                            record_img.setImageResource(R.drawable.record_microphone);
                            record_text.setText(R.string.send_cancel);
                            soundControl.start();
                            break;
                        }
                        case MotionEvent.ACTION_UP:
                            com.prirator.support.v1.diagnostics.android.Log.d("ding", "ACTION_UP");
                            // 录制语音结束时，放开各项操作
                            iv_send.setEnabled(true);
                            iv_more.setEnabled(true);
                            iv_recorder.setEnabled(true);
                            iv_menu.setEnabled(true);
                            et_input.setEnabled(true);
                            iv_back.setEnabled(true);
                            mMessageListAdapter.isRecording = false;

                            record_click.setBackgroundResource(R.drawable.click_normal);
                            record_bg1.setBackgroundResource(R.drawable.click_voice_normal);
                            record_bg2.setBackgroundResource(R.drawable.click_voice_normal);
                            record_rl.setVisibility(View.GONE);
                            end_time = System.currentTimeMillis();
                            // A negative Y means the finger was released above the layout's top
                            // edge, which the move handler shows as cancel; that case calls
                            // stopRecorder(true). A release inside calls stopRecorder(false) and
                            // cancels the vibration. Neither is called when the recorder has
                            // already stopped.
                            if (soundControl.state != SoundControl.RecorderState.stop) {
                                if (event.getY() < 0) {
                                    soundControl.stopRecorder(true);
                                } else {
                                    soundControl.stopRecorder(false);
                                    mVibrator.cancel();
                                }
                            }
                            // The too-short toast needs both a press under 1000 ms and
                            // SoundControl's own isShortly flag; the flag is cleared after every
                            // release.
                            if (end_time - startTime < 1000 && soundControl.isShortly) {
                                Toast.makeText(ConversationActivity.this, R.string.voice_shortly, Toast.LENGTH_SHORT).show();
                            }
                            soundControl.isShortly = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (event.getY() < 0) {
                                record_img.setImageResource(R.drawable.record_cancel);
                                record_text.setText(R.string.fingle_cancel);
                            } else {
                                record_img.setImageResource(R.drawable.record_microphone);
                                record_text.setText(R.string.send_cancel);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (file != null) {
                        file.delete();
                    }

                    e.printStackTrace();
                }
                // Returning true keeps this listener receiving the MOVE and UP events that finish
                // the gesture.
                handled = true;
            }
            return handled;
        }
    }

    class EditInputLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            showCopyPopUpWindow(v);
            // Returning true consumes the long press, so the platform's own text menu does not
            // open as well.
            return true;
        }

    }

    public void showCopyPopUpWindow(View v) {
        LinearLayout layout = new LinearLayout(this);
        TextView tv = new TextView(this);
        tv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setBackgroundResource(R.drawable.bg_copy);
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setText(getString(R.string.op_stick));
        tv.setGravity(Gravity.CENTER);
        layout.addView(tv);
        // A 120 by 120 pixel popup, placed by the line below so that its bottom edge sits at the
        // top edge of the input.
        copyPopup = new PopupWindow(layout, 120, 120);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        copyPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
        copyPopup.setOutsideTouchable(true);
        copyPopup.setFocusable(true);
        copyPopup.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - copyPopup.getHeight());

        tv.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Only clipboard text is pasted; it is inserted through decodeText so face codes
                // in it show as images.
                if (clipboardManager.hasText()) {
                    CharSequence paste = clipboardManager.getText();
                    decodeText(paste.toString());
                }
                copyPopup.dismiss();
            }

        });

    }

    private void decodeText(String string) {
        // 粘贴数据
        faceIconUtil = FaceIconUtil.getInstance(ConversationActivity.this);
        // Two FaceIconUtil passes turn the pasted text into a SpannableStringBuilder with face
        // spans. It is inserted at the cursor, so any text after the cursor stays in place.
        String newString = faceIconUtil.replaceAddBounce(string);
        SpannableStringBuilder builder = faceIconUtil.replaceFaceMsgWithBounce(newString);
        int currentPosition = et_input.getSelectionStart();
        et_input.getText().insert(currentPosition, builder);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // 处理聊天主界面的更新
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // 在UI线程上运行
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    String name = intent.getStringExtra("fromUser");
                    String to = intent.getStringExtra("toUser");
                    String conid = intent.getStringExtra("conId");
                    int messageCount = intent.getIntExtra("messageCount", 0);

                    if ("com.prirator.mt.intent.action.CONVERSATION_CHANGE_ACTION_MESSAGE".equals(action)) {
                        // Checks whether the list was at the bottom before the new messages
                        // arrived. For example, 30 rows with 2 new gives 29; if the last visible
                        // position is 29 the list follows to the bottom, otherwise it stays put
                        // and the 2 are added to the unread badge.
                        int size = mMessageListAdapter.list.size() - messageCount + 1;
                        if (size == mMessageListview.getLastVisiblePosition()) {
                            mMessageListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        } else {
                            mMessageListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                            unread_messages += messageCount;
                        }

                        // A resend rebuilds the adapter's list before redrawing, since the
                        // original entry has been removed.
                        if (intent.getBooleanExtra("isResend", false)) {
                            mMessageListAdapter.resetList();
                        }
                        mMessageListAdapter.notifyDataSetChanged();

                    // 刷新图片视频和语音文件的下载
                    } else if ("com.prirator.mt.intent.action.GET_MEDIA_FILE".equals(action)) {
                        // Only redraws when the downloaded file belongs to this chat, matched
                        // against the sender, the receiver or the conversation id.
                        if (userID.equals(name) || userID.equals(to) || userID.equals(conid)) {
                            mMessageListAdapter.notifyDataSetChanged();
                        }
                    } else if ("com.prirator.mt.intent.action.GET_OFFLINE_FILE".equals(action)) {
                        String filename = intent.getStringExtra("filename");
                        String localfilename = intent.getStringExtra("localfilename");
                    } else if ("com.prirator.mt.intent.action.EMPTY_USER_CHAT_LOG".equals(action)) {
                        mMessageListAdapter.notifyDataSetChanged();
                    } else if ("com.prirator.mt.intent.action.EMPTY_GROUP_CHAT_LOG".equals(action)) {
                        mMessageListAdapter.notifyDataSetChanged();
                    } else if ("com.prirator.mt.intent.action.CHANGE_MESSAGE_STATE".equals(action)) {
                        mMessageListAdapter.notifyDataSetChanged();
                    }
                    // group被解散
                    else if ("com.prirator.mt.intent.action.GROUP_DELETED".equals(action)) {
                        String id = intent.getStringExtra("groupId");
                        // The screen closes only when it shows that same group; the discussion and
                        // friend cases below follow the same rule.
                        if (isGroup && null != id && id.equals(userID)) {
                            finish();
                        }
                    }
                    // 讨论组被解散
                    else if ("com.prirator.mt.intent.action.DISCUSSION_DELETED_ACTION".equals(action)) {
                        String id = intent.getStringExtra("discussionId");
                        if (isDiscussion && null != id && id.equals(userID)) {
                            finish();
                        }
                    }
                    // 离线消息获取完成，这里给与加载显示
                    else if ("com.prirator.mt.intent.action.FINISH_FETCH_SINGLE_LEAVEWORD".equals(action)) {
                        if (isGroup || isDiscussion) {
                            // When the fetched messages fit at the current position, they are
                            // copied into memory and the list scrolls down; otherwise a normal
                            // local page is loaded.
                            if (MessageMemoryList.getInstance(ConversationActivity.this).justLeaveMessagePosition()) {
                                MessageMemoryList.getInstance(ConversationActivity.this).copyLeaveWordToMemory();
                                mMessageListview.setSelection(mMessageListview.getBottom());
                            } else {
                                mMessageListAdapter.pullDownRefresh();
                            }
                            // 总是清空离线消息集合
                            MessageMemoryList.getInstance(ConversationActivity.this).clearLeaveWordMessage();
                        }
                        // 单聊
                        else {
                            MessageMemoryList.getInstance(ConversationActivity.this).copyLeaveWordToMemory();
                        }
                    } else if ("com.prirator.mt.intent.action.RECEPT_NTY_ACTION".equals(action)) {
                        // 不处理
                    } else if ("com.prirator.mt.intent.action.UPDATE_CONVERSATION_SHOWNAME".equals(action)) {
                        if (isGroup) {
                            // In a group this updates one member's display name in the message
                            // rows, keyed by that member's conversation id.
                            mMessageListAdapter.refreshNickName(
                                    userID, 
                                    intent.getStringExtra("conversationId"), 
                                    intent.getStringExtra("showName"));
                        } else {
                            String id = intent.getStringExtra("conversationId");
                            if (isGroup && null != id && id.equals(userID)) {
                                String showName = intent.getStringExtra("showName");
                                if (null != showName && !"".equals(showName)) {
                                    tv_title.setText(showName);
                                } else {
                                    tv_title.setText(intent.getStringExtra("nickName"));
                                }
                            }
                        }
                    }
                    // 删除好友通知
                    else if ("com.prirator.mt.intent.action.DELETE_FRIEND".equals(action)) {
                        String delete_id = intent.getStringExtra("userId");
                        if (userID.equals(delete_id)) {
                            finish();
                        }
                    } else if ("com.prirator.mt.intent.action.UPDATE_GROUP_REMARK_ACTION".equals(action)) {
                        String id = intent.getStringExtra("conversationId");
                        if (isGroup && null != id && id.equals(userID)) {
                            String text = intent.getStringExtra("groupRemark");
                            // A blank remark, after trimming, falls back to userName.
                            if (null != text && !"".equals(text.trim())) {
                                tv_title.setText(text);
                            } else {
                                tv_title.setText(userName);
                            }
                        }
                    } else if ("com.prirator.mt.intent.action.REFRESH_GROUP_LIST".equals(action)) {
                        String id = intent.getStringExtra("conversationId");
                        if (isGroup && null != id && id.equals(userID)) {
                            // The group is reloaded from the database, and userName takes its
                            // stored name, so later fallbacks use it. The note, when not blank, is
                            // shown in its place.
                            Group group = GroupDBDataHelper.getInstance(getApplicationContext()).getGroup(id);
                            String groupName = group.getGroupNote();
                            userName = group.getGroupName();
                            if (null != groupName && !"".equals(groupName.trim())) {
                                tv_title.setText(groupName);
                            } else {
                                tv_title.setText(group.getGroupName());
                            }
                        }
                    } else if ("com.prirator.mt.intent.action.UPDATE_CONVERSATION_DISCUSSION_NAME".equals(action)) {
                        String id = intent.getStringExtra("conversationId");
                        if (isDiscussion && null != id && id.equals(userID)) {
                            String text = intent.getStringExtra("discussionName");
                            // A blank new name, after trimming, falls back to userName.
                            if (null != text && !"".equals(text.trim())) {
                                tv_title.setText(text);
                            } else {
                                tv_title.setText(userName);
                            }
                        }
                    }
                }
            });
        }
    };

    @Override
    public void resendMessage(String msg, long time) {
        // Each resend builds a fresh request from the stored body or path, sends it, and then
        // deletes the failed original from memory and the database by its timestamp. The new
        // message gets a new time and therefore a new entry.
        MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Text, userID, msg);
        sendMessage(request);
        // 删除原来的消息
        MessageMemoryList.getInstance(getApplicationContext()).deleteMessage(userID, time);
        MessageDBDataHelper.getInstance(getApplicationContext()).deleteMessage(time);
    }

    @Override
    public void resendPicMessage(String picPath, long time) {
        MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Picture, userID, picPath);
        sendMessage(request);
        // 删除原来的消息
        MessageMemoryList.getInstance(getApplicationContext()).deleteMessage(userID, time);
        MessageDBDataHelper.getInstance(getApplicationContext()).deleteMessage(time);
    }

    @Override
    public void resendVoiceMessage(String picPath, long time) {
        MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Message, MessageFactory.MessageType.Voice, userID, picPath);
        sendMessage(request);
        // 删除原来的消息
        MessageMemoryList.getInstance(getApplicationContext()).deleteMessage(userID, time);
        MessageDBDataHelper.getInstance(getApplicationContext()).deleteMessage(time);
    }

    @Override
    public void resendGroupMessage(String msg, long time) {
        MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Group, MessageFactory.MessageType.Text, userID, msg);
        sendMessage(request);
        // 删除原来的消息
        MessageMemoryList.getInstance(getApplicationContext()).deleteMessage(userID, time);
        MessageDBDataHelper.getInstance(getApplicationContext()).deleteMessage(time);
    }

    @Override
    public void resendGroupPicMessage(String picPath, long time) {
        MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Group, MessageFactory.MessageType.Picture, userID, picPath);
        sendMessage(request);
        // 删除原来的消息
        MessageMemoryList.getInstance(getApplicationContext()).deleteMessage(userID, time);
        MessageDBDataHelper.getInstance(getApplicationContext()).deleteMessage(time);
    }

    @Override
    public void resendGroupVoiceMessage(String picPath, long time) {
    }

    @Override
    public void resendDiscussionMessage(String msg, long time) {
        MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Discussion, MessageFactory.MessageType.Text, userID, msg);
        sendMessage(request);
        // 删除原来的消息
        MessageMemoryList.getInstance(getApplicationContext()).deleteMessage(userID, time);
        MessageDBDataHelper.getInstance(getApplicationContext()).deleteMessage(time);
    }

    @Override
    public void resendDiscussionPicMessage(String picPath, long time) {
        MessageRequest request = MessageFactory.createMessage(MessageFactory.MessageCategory.Discussion, MessageFactory.MessageType.Picture, userID, picPath);
        sendMessage(request);
        // 删除原来的消息
        MessageMemoryList.getInstance(getApplicationContext()).deleteMessage(userID, time);
        MessageDBDataHelper.getInstance(getApplicationContext()).deleteMessage(time);
    }

    /**
     * Returns the chat screen in the foreground, or null between onStop and the next onStart.
     */
    public static ConversationActivity current() {
        return current;
    }

    /**
     * Delivered on the UI thread for ClearEvent, through the "clearEditText" registration.
     */
    public void clearEditTextMainThread(ClearEvent event) {
        et_input.setText("");
    }

    /**
     * Ends the pull-down spinner when a RefreshPullDownEvent arrives.
     */
    public void refreshPullDownViewMainThread(RefreshPullDownEvent event) {
        mMessageListview.onRefreshComplete();
    }

    /**
     * Passes a nickname change on to the adapter, which redraws the matching rows.
     */
    public void refreshNickNameMainThread(RefreshNickNameEvent event) {
        mMessageListAdapter.refreshNickName(event);
    }

}
