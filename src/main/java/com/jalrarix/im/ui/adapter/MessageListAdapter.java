/*
 * Binds one conversation's messages to chat rows in a ListView. For each row it picks a text or
 * picture, file-transfer, voice or join-notice layout, and puts the row on the left or right
 * depending on whether the current user sent it. Messages come from the shared in-memory message
 * list (first page and pull-down paging) or straight from the database. Image, face, file and
 * sound workers post to updateHandler, which either redraws the whole list or patches the one
 * visible row for a message. File-transfer controls are kept in downLoadControlMap, keyed by
 * message local time, so their state survives row recycling. One MediaPlayer plays voice clips,
 * and recordingPosition marks the row that shows the playing icon.
 */
package com.jalrarix.im.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.prirator.mt.cache.CacheFile;
import com.prirator.mt.comparator.MessageListComp;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.eventbus.event.RefreshNickNameEvent;
import com.prirator.mt.http.UrlConstants;
import com.prirator.mt.message.send.MessageSenderContainer;
import com.prirator.mt.model.BaseFileControl;
import com.prirator.mt.model.DownLoadControl;
import com.prirator.mt.model.GroupMember;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.model.Message;
import com.prirator.mt.model.MessageMemoryList;
import com.prirator.mt.model.Observer;
import com.prirator.mt.model.SoundControl;
import com.prirator.mt.model.Subject;
import com.prirator.mt.model.UpLoadControl;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.service.TMConnection;
import com.prirator.mt.utils.ContactsUtil;
import com.prirator.mt.utils.NetWorkUtil;
import com.prirator.mt.utils.ToastUtil;
import com.prirator.mt.utils.Utils;
import com.jalrarix.im.ui.R;
import com.jalrarix.im.ui.activity.BaseActivity;
import com.jalrarix.im.ui.activity.ShowPictureActivity;
import com.jalrarix.im.ui.config.ConversationConfigManager;
import com.jalrarix.im.ui.img.ImageLoader;
import com.jalrarix.im.ui.utils.FaceIconUtil;
import com.jalrarix.im.ui.utils.FaceIconUtil.DownLoadPicInfo;
import com.jalrarix.im.ui.utils.FaceIconUtil.FaceMessage;
import com.jalrarix.im.ui.utils.ImageUtil;
import com.jalrarix.im.ui.view.MessageListView;
import com.jalrarix.im.ui.view.MessageView;
import com.jalrarix.im.ui.view.MessageView.MessageViewListner;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as an Observer, so any subject change turns into a full redraw through updateHandler. Acts
 * as the MediaPlayer completion listener, so a finished clip resets the playing icon.
 */
public class MessageListAdapter extends BaseAdapter implements Observer, MediaPlayer.OnCompletionListener {


    private static final String TAG = "MessageListAdapter";
    private static final boolean DEBUG = false;

    /**
     * Rebuilt on every bind. params places the content block (text, file or voice area), params2
     * sizes and places the send-time label, and params3 places the sender-name label of received
     * rows.
     */
    private LayoutParams params, params2, params3;
    private LayoutInflater mInflater = null;
    private BaseActivity mContext;
    private CacheFile cacheFile;
    private RequestClient requestClient;
    /**
     * Read directly by getCount and getView, so it must be non-null before the ListView asks for
     * rows. It is replaced by refreshMessageList, pullDownRefresh, refreshMessageFromDB and
     * setList.
     */
    public List<Message> list;
    public ImageLoader imageLoader;

    /**
     * Holder of the row most recently bound in getView. setHeadImg and downLoadImg write to
     * holder.head, so they act on that row.
     */
    private ViewHolder holder;
    private MessageListView mListview;

    /**
     * Message and direction flag of the row being bound. getView sets both before calling the
     * layout helpers that read them.
     */
    private Message message = null;
    private int flag;

    /**
     * Three label formats: the full date for messages from another year, month-day for earlier
     * days of this year, and hour-minute after the "today" text for messages from today.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat formatter1 = new SimpleDateFormat("MM-dd HH:mm");
    SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");

    private MediaPlayer mediaPlayer;
    private String userID;
    /**
     * Sent as the fileid query parameter when downLoadImg fetches a head image.
     */
    private String insertId = null;
    private boolean isHistory = false;
    /**
     * Maps a message's local time to its transfer control: a DownLoadControl for received file
     * rows and an UpLoadControl for sent file rows. A recycled row therefore finds the same
     * progress and pause state. saveFileInformation walks it and clearCache empties it.
     */
    private Map<Long, BaseFileControl> downLoadControlMap = new HashMap<>();
    public Map<Integer, ImageView> voiceMap = new HashMap<>();

    /**
     * Holds message paths (getMsg). Entries are added when a bound upload is incomplete and by
     * findDownFile, and removed when updateSingleView sees an upload reach full size.
     */
    public ArrayList<String> upLoadFile = new ArrayList<>(); //待上传的离线文件列表

    private boolean isGroup = false;

    private boolean isDiscussion = false;
    public Boolean isRecording = false; //是否正在录音的标识
    /**
     * The playing voice row's adapter index plus one, or -1 when nothing plays. For example,
     * playing the message at index 3 stores 4. This is the same one-step offset from ListView
     * positions that updateSingleView subtracts, so onCompletion can compare it with visible
     * positions directly.
     */
    private int recordingPosition = -1;

    /**
     * Values of what for messages posted to updateHandler. Voice, file and face updates carry the
     * affected message and patch one row; the others redraw everything.
     */
    public static final int UPDATE_MESSAGE = 0;
    public static final int UPDATE_VOICE = 1;
    public static final int UPDATE_FILE = 2;
    public static final int UPDATE_PICTURE = 3;
    public static final int UPDATE_FACE = 4;

    /**
     * Avatar source reused across rows. In one-to-one chats it is filled from the first received
     * message bound and then kept. In groups and discussions setHeadImg reloads it for every
     * message.
     */
    public String fileId = null;
    public String userFace = null;

    /**
     * Cache from sender id to display name for group rows. It is filled on first bind of each
     * sender and overwritten by both refreshNickName methods, so the database is read once per
     * sender.
     */
    private HashMap<String, String> nickNameMap = new HashMap<String, String>();
    private ResendMessageListener resendListener;
    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that builds the adapter. Worker callbacks from ImageLoader, the transfer controls,
     * SoundControl and FaceIconUtil therefore touch views on that thread.
     */
    public Handler updateHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_MESSAGE:
                    notifyDataSetChanged();
                    break;
                case UPDATE_VOICE:
                    Message message = (Message) msg.obj;
                    // The message whose voice file just arrived; only its visible row is redrawn.
                    updateSingleView(message, UPDATE_VOICE, 0l, null, null);
                    break;
                case UPDATE_FILE:
                    Message file_message = (Message) msg.obj;
                    // Bytes transferred so far travel in the message's data bundle under
                    // "totalsize".
                    long totalDownSize = msg.getData().getLong("totalsize");
                    updateSingleView(file_message, UPDATE_FILE, totalDownSize, null, null);
                    break;
                case UPDATE_PICTURE:
                    // Disabling transcript mode before the redraw stops the list from scrolling
                    // itself to the bottom when a picture finishes loading.
                    mListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                    notifyDataSetChanged();
                    break;
                case UPDATE_FACE:

                    // The object carries the message plus its list of animated faces;
                    // updateSingleView attaches them to the row's text view.
                    FaceMessage fm = (FaceMessage) msg.obj;
                    updateSingleView(fm.message, UPDATE_FACE, 0l, null, fm);
                    break;
            }
        }
    };
    private int messageCount;
    private ExecutorService executorService;

    /**
     * Non-history adapters load their newest page at once. History adapters start with a null
     * list, so setList or refreshMessageFromDB must run before the ListView binds. The four-thread
     * pool is shared by every transfer control this adapter creates.
     */
    public MessageListAdapter(BaseActivity context, String userID,
                              RequestClient requestClient, int messageCount, boolean isGroup, boolean isDiscussion,
                              boolean isHistory) {
        mContext = context;
        this.userID = userID;

        this.requestClient = requestClient;
        this.messageCount = messageCount;
        this.isHistory = isHistory;
        this.isGroup = isGroup;
        this.isDiscussion = isDiscussion;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = new ImageLoader(context);
        // Image loads report back through updateHandler, so a finished picture triggers the
        // UPDATE_PICTURE redraw.
        this.imageLoader.setmHandler(updateHandler);
        cacheFile = new CacheFile(context);
        if (!isHistory) refreshMessageList();
        executorService = Executors.newFixedThreadPool(4);
    }

    /**
     * Must be called before any handler update, pullDownRefresh, voice click or playback
     * completion, because each of these reads mListview.
     */
    public void setmListview(MessageListView mListview) {
        this.mListview = mListview;
    }

    /**
     * Patches one on-screen row in place instead of redrawing the list. The message's list index
     * is found with indexOf. The first and last visible ListView positions are shifted down by one
     * to become list indices, and rows outside that range are skipped because getView rebuilds
     * them when they scroll in. For example, with visible positions 5 to 12 the range is 4 to 11,
     * and a message at index 6 is child 2.
     */
    protected void updateSingleView(Message message, int UPDATE_MODE,
                                    long totalDownSize, DownLoadPicInfo d, FaceMessage fm) {
        if (list != null) {
            int index = list.indexOf(message);
            int visibleFirstPos = mListview.getFirstVisiblePosition() - 1;
            int visibleLastPos = mListview.getLastVisiblePosition() - 1;
            if (index - visibleFirstPos >= 0 && index <= visibleLastPos) {
                View view = mListview.getChildAt(index - visibleFirstPos);
                ViewHolder holder = (ViewHolder) view.getTag();
                switch (UPDATE_MODE) {
                    case UPDATE_VOICE:
                        // Duration shown as declared byte size divided by 1600, with a floor of 1.
                        // For example, "4000" gives 2'' and "800" gives 1''.
                        holder.voice_text.setText(String.valueOf(Math.max(1, Integer
                                .parseInt(message.getFileSize()) / 1600))
                                + "''");
                        holder.voiceProgress.setVisibility(View.GONE);
                        holder.voice_image.setVisibility(View.VISIBLE);
                        holder.voice_text.setVisibility(View.VISIBLE);
                        break;
                    case UPDATE_FILE:
                        // Total and current size both go through Utils.getFileSize, and the unit
                        // comes from the total size, so both numbers are shown in the same unit.
                        int max = Utils.getFileSize(Long.parseLong(message
                                .getFileSize()));
                        int progress = Utils.getFileSize(totalDownSize);
                        String unit = Utils
                                .getFileUnit(Long.parseLong(message
                                        .getFileSize()));
                        holder.progressBar.setProgress(progress);
                        holder.progressBar.setMax(max);

                        // The control is found by local time. A download control is pointed at the
                        // cached file named after getPicname; any other control is pointed at the
                        // local path held in getMsg.
                        BaseFileControl control = null;
                        long message_localTime = message.getLocalTime();
                        if (downLoadControlMap
                                .containsKey(message_localTime)) {
                            control = downLoadControlMap.get(message_localTime);
                        }

                        CacheFile cache = new CacheFile(mContext);

                        if (control instanceof DownLoadControl) {
                            File file = cache.getFile(message.getPicname());
                            if (file != null)
                                control.file = file;
                        } else {
                            File f = new File(message.getMsg());
                            if (f != null)
                                control.file = f;
                        }
                        // The transfer counts as complete only when the reported byte count equals
                        // the declared size exactly. The control is then marked both finished and
                        // paused, which is the state in which controlProgressClick opens the file
                        // instead of toggling the transfer.
                        if (totalDownSize == Long.parseLong(message.getFileSize())) {
                            setImageViewSrc(holder.imageView, message, true); // 完成都不要按钮
                            if (upLoadFile.contains(message.getMsg()))
                                upLoadFile.remove(message.getMsg());
                            control.finish = true;
                            control.pause = true;
                        } else {
                            setImageViewSrc(holder.imageView, message, false); // 没完成都要按钮
                            control.finish = false;
                        }
                        holder.nameText.setText(message.getPicname());
                        if (unit != null) {
                            holder.sizeText.setText(progress + unit + "/"
                                    + max + unit);
                        }
                        break;
                    // Hides the picture spinner and shows the text built in d.builder in the row's
                    // message view.
                    case UPDATE_PICTURE:
                        holder.picProgress.setVisibility(View.GONE);
                        holder.msgView.getTextMessage().setText(
                                d.builder);
                        holder.msgView.getTextMessage().setVisibility(View.VISIBLE);
                        holder.voice_text.setVisibility(View.VISIBLE);
                        break;
                    case UPDATE_FACE:

                        // Sets the post-processed text first. Each face is then bound to this
                        // row's text view, told how many faces share it, and started.
                        holder.msgView.getTextMessage().setText(fm.ssForPost);
                        for (int i = 0; i < fm.mFaceList.size(); i++) {
                            Log.d("MessageListAdapter", "face start");
                            fm.mFaceList.get(i).tv = holder.msgView
                                    .getTextMessage();
                            fm.mFaceList.get(i).setCount(
                                    fm.mFaceList.size());
                            fm.mFaceList.get(i).start(); // 开始
                        }
                        break;
                }
            }
        }
    }

    /**
     * Throws if list is null, which is the state of a history adapter before setList and of any
     * adapter after clearCache.
     */
    public int getCount() {
        return list.size();
    }

    public Object getItem(int arg0) {
        return null;
    }

    /**
     * The id is the row position, so ids shift whenever messages are inserted above a row.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sets the shared message and flag fields first, because showSendTime, layout_receive_or_send
     * and setHeadImg read them. View lookups happen only when a row is first inflated and are
     * cached in a ViewHolder stored as the view's tag. Since recycled rows can switch message
     * type, the layout helpers reset every visibility they rely on.
     */
    public View getView(final int position, View convertView, ViewGroup arg2) {
        this.message = list.get(position);
        flag = message.getMessageFalg();
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.chatting_item, null);
            holder.message_time = (TextView) convertView
                    .findViewById(R.id.tv_sendtime);
            holder.head = (ImageView) convertView.findViewById(R.id.userhead);
            holder.msgView = (MessageView) convertView
                    .findViewById(R.id.mv_chatcontent);
            holder.leftblankview = (RelativeLayout) convertView
                    .findViewById(R.id.rl_left_blank_view);
            holder.rightblankview = (RelativeLayout) convertView
                    .findViewById(R.id.rl_right_blank_view);
            holder.progressView = (RelativeLayout) convertView
                    .findViewById(R.id.rl_progress);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.iv_file_control);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_name_file);
            holder.sizeText = (TextView) convertView
                    .findViewById(R.id.tv_size_file);
            holder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.pb_file_progress);
            holder.voiceView = (RelativeLayout) convertView
                    .findViewById(R.id.rl_voice);
            holder.voice_image = (ImageView) convertView
                    .findViewById(R.id.iv_voice);
            holder.voice_text = (TextView) convertView
                    .findViewById(R.id.tv_voice_time);
            holder.voiceProgress = (ProgressBar) convertView
                    .findViewById(R.id.pb_voice_bar);
            holder.messagelinear = (LinearLayout) convertView
                    .findViewById(R.id.ll_chatcontent);
            holder.chatNameText = (TextView) convertView
                    .findViewById(R.id.tv_chatname);
            holder.picProgress = (RelativeLayout) convertView
                    .findViewById(R.id.rl_pic_bar);
            holder.rl_item = (RelativeLayout) convertView
                    .findViewById(R.id.rl_item);
            holder.sendState = (ImageButton) convertView
                    .findViewById(R.id.tv_send_state);
            holder.pb_state_bar = (ProgressBar) convertView
                    .findViewById(R.id.pb_state_bar);
            holder.voiceSendState = (ImageButton) convertView
                    .findViewById(R.id.tv_send_state2);
            holder.pb_state_bar2 = (ProgressBar) convertView
                    .findViewById(R.id.pb_state_bar2);
            holder.rl_state1 = (RelativeLayout) convertView
                    .findViewById(R.id.rl_state1);
            holder.rl_state2 = (RelativeLayout) convertView
                    .findViewById(R.id.rl_state2);
            holder.tv_join = (TextView) convertView
                    .findViewById(R.id.tv_join);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Must run before layout_receive_or_send. It records in the message whether the time label
        // is shown, and the layout reads that to choose top margins.
        showSendTime(position, message, holder);

        layout_receive_or_send(position, holder, message);

        // Records the direction flag the row was last bound with.
        holder.flag = flag;
        return convertView;
    }

    /**
     * Decides whether a time label sits above the message and how it reads. The first row always
     * shows one; later rows show one only when the gap to the previous message reaches the
     * configured interval. The choice is stored in the message as 2 (shown) or 1 (hidden). The
     * last row also gets 18dp of bottom padding.
     */
    private void showSendTime(final int position, final Message message,
                              final ViewHolder holder) {
        if (position == list.size() - 1) {
            holder.rl_item.setPadding(0, 0, 0, Utils.dip2px(18));
        } else {
            holder.rl_item.setPadding(0, 0, 0, 0);
        }

        // 发送时间显示

        params2 = new LayoutParams(Utils.dip2px(140),
                Utils.dip2px(17));
        params2.topMargin = Utils.dip2px(18);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // One Calendar is reused to read the year of the message and then the current year.
        Calendar ca = Calendar.getInstance();
        Date date = new Date(message.getServeTime());
        ca.setTime(date);
        int source_year = ca.get(Calendar.YEAR);

        Date date2 = new Date(System.currentTimeMillis());
        ca.setTime(date2);
        int current_year = ca.get(Calendar.YEAR);

        long current_time = message.getServeTime();
        // Label rules: another year uses the full date at 140dp width, an earlier day this year
        // uses month-day at 140dp, and today uses the today string plus hour-minute at 100dp. For
        // example, a message from today at 09:05 reads as the today text followed by 09:05.
        if (position == 0) {
            // 第一条 时间显示
            holder.message_time.setVisibility(View.VISIBLE);

            if ((current_year - source_year) == 0) {
                if (!isSameDay(current_time, System.currentTimeMillis())) {// 是否是同一天内的时间
                    // 等于同一天，显示时间。否则显示月日
                    params2.width = Utils.dip2px(140);
                    holder.message_time
                            .setText(formatter1.format(date));
                } else {
                    params2.width = Utils.dip2px(100);
                    holder.message_time
                            .setText(mContext
                                    .getString(R.string.today_send_time)
                                    + " "
                                    + formatter2.format(date).toString());
                }
            } else {
                params2.width = Utils.dip2px(140);
                holder.message_time
                        .setText(formatter.format(date));
            }

            message.setIsShowTime(2);
        } else {
            // The gap to the previous row's serve time is taken as an absolute value, so it does
            // not matter which of the two is earlier. For example, with a 60000 ms interval,
            // 10:00:00 followed by 10:00:45 is a 45000 ms gap, so the label is hidden and the
            // message marked 1.
            long last_time = list.get(position - 1).getServeTime();
            // Threshold in milliseconds comes from ConversationConfigManager's change call, made
            // for every row except the first that is bound.
            int interval = ConversationConfigManager.getInstance(mContext).change(-2, 60000, "none").intValue();
            if (Math.abs(current_time - last_time) >= interval) {
                holder.message_time.setVisibility(View.VISIBLE);

                if ((current_year - source_year) == 0) {
                    if (!isSameDay(current_time,
                            System.currentTimeMillis())) {// 是否是同一天内的时间
                        // 等于同一天，显示时间。否则显示月日
                        params2.width = Utils
                                .dip2px(140);
                        holder.message_time
                                .setText(formatter1.format(date));
                    } else {
                        params2.width = Utils
                                .dip2px(100);
                        holder.message_time.setText(mContext
                                .getString(R.string.today_send_time)
                                + " "
                                + formatter2.format(date).toString());
                    }
                } else {
                    params2.width = Utils.dip2px(140);
                    holder.message_time.setText(formatter.format(date));
                }

                message.setIsShowTime(2);
            } else {
                holder.message_time.setVisibility(View.GONE);
                message.setIsShowTime(1);
            }
        }
        // Applied after the branches so the chosen width takes effect. A hidden label gets the
        // params too.
        holder.message_time.setLayoutParams(params2);
    }

    /**
     * Compares the two instants as yyyy-MM-dd strings in the default time zone. For example, 23:59
     * and 00:01 of the next day count as different days. A new formatter is built on each call.
     */
    public boolean isSameDay(long day1, long day2) {
        // 判断是否在同一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String ds1 = sdf.format(day1);
        String ds2 = sdf.format(day2);
        if (ds1.equals(ds2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Works in two passes. The first uses the message's direction to set the side, send-state
     * controls, head, name label and margins. The second uses the message type to show exactly one
     * content area (file progress, voice, or text with join notice) and fill it. A row counts as
     * received only when flag is 1 and the sender id differs from the current user's id; every
     * other message, including a flag-1 message from the current user, takes the sent layout.
     */
    private void layout_receive_or_send(final int position,
                                        final ViewHolder holder, Message message) {
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params3 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ALIGN_BOTTOM);

        // Hidden up front because only the sent-voice branch shows the voice send-state area
        // again.
        holder.rl_state2.setVisibility(View.GONE);
        if (flag == 1
                && !message.getFromUserId().equals(
                ContactsUtil.getUserId())) {
            holder.rl_state1.setVisibility(View.GONE);
            holder.rl_state2.setVisibility(View.GONE);
            holder.sendState.setVisibility(View.GONE);
            holder.head.setVisibility(View.VISIBLE);
            holder.head.setOnClickListener(new OnHeadClickListener(message));
            holder.leftblankview.setVisibility(View.GONE);
            holder.rightblankview.setVisibility(View.VISIBLE);
            // Type 10 rows never get a sender name or head, in groups or elsewhere.
            if (isGroup && message.getMsgType() != 10) {
                holder.chatNameText.setVisibility(View.VISIBLE);
                String nickName = null;
                // Name lookup order for a group sender: group nickname, then contact remark, then
                // user nickname, then user name, then the message's own fromUserName. Blank values
                // count as missing. The result is cached under the sender id even when every
                // source is empty, so later rows of that sender skip the database.
                if (!nickNameMap.containsKey(message.getFromUserId())) {
                    GroupMember groupMember = GroupMemberDBDataHelper.getInstance(mContext.getApplicationContext()).getGroupMemberById(message.getConversationId(), message.getFromUserId());
                    if (groupMember != null && groupMember.getGroupNickName() != null) {
                        nickName = groupMember.getGroupNickName();
                    }
                    if (nickName == null || "".equals(nickName.trim())) {
                        MTUser user = MTUserDBDataHelper.getInstance(mContext.getApplicationContext())
                                .getMTuser(message.getFromUserId());

                        if (user != null) {
                            if (user.getRemark() != null && !"".equals(user.getRemark().trim())) {
                                nickName = user.getRemark();
                            } else {
                                nickName = user.getNickName();
                                if (nickName == null || "".equals(nickName.trim())) {
                                    nickName = user.getUserName();
                                }
                            }
                        }
                    }
                    if (nickName == null || "".equals(nickName.trim())) {
                        nickName = message.getFromUserName();
                    }
                    nickNameMap.put(message.getFromUserId(), nickName);
                } else {
                    nickName = nickNameMap.get(message.getFromUserId());
                }

                holder.chatNameText.setText(nickName + ":");
            } else if (isDiscussion && message.getMsgType() != 10) {

                MTUser user = MTUserDBDataHelper.getInstance(mContext.getApplicationContext())
                        .getMTuser(message.getFromUserId());
                String name_text = "";
                if (user != null) {
                    if (user.getRemark() != null
                            && !"".equals(user.getRemark().trim())) {
                        name_text = user.getRemark();
                    } else {
                        name_text = user.getNickName();
                        if (name_text == null || "".equals(name_text.trim())) {
                            name_text = user.getUserName();
                        }
                    }
                } else {
                    name_text = message.getFromUserName();
                }
                holder.chatNameText.setVisibility(View.VISIBLE);
                holder.chatNameText.setText(name_text);
            } else {
                holder.chatNameText.setVisibility(View.GONE);
            }

            if (message.getMsgType() != 10) {
                // setHeadImg draws into the shared holder field, which getView has just set to
                // this row's holder.
                setHeadImg(message);
                holder.head.setVisibility(View.VISIBLE);
            } else {
                holder.head.setVisibility(View.GONE);
            }

            // Received content sits on the left under the time label with a 70dp margin; the name
            // label gets 56dp. Only the last row gets extra bottom margin.
            params.addRule(RelativeLayout.BELOW, R.id.tv_sendtime);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            params.leftMargin = Utils.dip2px(70);
            if (position == list.size() - 1) {
                params.bottomMargin = Utils.dip2px(50);
                params3.bottomMargin = Utils.dip2px(10);
            } else {
                params.bottomMargin = Utils.dip2px(0);
                params3.bottomMargin = Utils.dip2px(0);
            }
            params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params3.addRule(RelativeLayout.BELOW, R.id.tv_sendtime);
            params3.leftMargin = Utils.dip2px(56);
            // The name label's top margin is 19dp when the time label shows and 16dp when not. In
            // groups and discussions the content moves down another 17dp (36 or 33) so it sits
            // under the name label.
            if (message.getIsShowTime() == 2) {
                params3.topMargin = Utils.dip2px(19);
            } else {
                params3.topMargin = Utils.dip2px(16);
            }
            if (message.getIsShowTime() == 2) {
                if (!isGroup && !isDiscussion) {
                    params.topMargin = Utils.dip2px(19);
                } else {
                    params.topMargin = Utils.dip2px(36);
                }
            } else {
                if (!isGroup && !isDiscussion) {
                    params.topMargin = Utils.dip2px(16);
                } else {
                    params.topMargin = Utils.dip2px(33);
                }
            }

            // Received rows get the receive background unless the message is marked as an offline
            // file with "1".
            if (!"1".equals(message.getIsOffLineFile())) { // 不是离线文件
                holder.msgView.setBackgroundResource(R.drawable.message_receive);
            }
        } else {
            if (message.getSendState() == 0 && !message.isSyncMsg()) {
                // 消息状态为待发送
                holder.rl_state1.setVisibility(View.VISIBLE);
                // Whether MessageSenderContainer still holds a job for this serve time decides
                // between a spinner (send in progress) and a tappable retry button.
                if (MessageSenderContainer.with(mContext).hashTime(
                        message.getServeTime())) {
                    holder.pb_state_bar.setVisibility(View.VISIBLE);
                    holder.sendState.setVisibility(View.GONE);
                    holder.sendState.setClickable(false);
                } else {
                    holder.sendState.setVisibility(View.VISIBLE);
                    holder.pb_state_bar.setVisibility(View.GONE);
                    holder.sendState.setClickable(true);
                    // The listener stores only the row index and looks the message up in list when
                    // tapped.
                    holder.sendState
                            .setOnClickListener(new ResendClickListener(
                                    position));
                }
            } else if (message.getSendState() == 2 && !message.isSyncMsg()) {//消息状态为发送未成功，重试按钮
                holder.rl_state1.setVisibility(View.VISIBLE);
                holder.sendState.setVisibility(View.VISIBLE);
                holder.pb_state_bar.setVisibility(View.GONE);
                holder.sendState.setClickable(true);
                holder.sendState
                        .setOnClickListener(new ResendClickListener(position));
            } else {
                // Sent or synced messages in any other state show no send-state control.
                holder.rl_state1.setVisibility(View.GONE);
                holder.pb_state_bar.setVisibility(View.GONE);
                holder.sendState.setVisibility(View.GONE);
                holder.sendState.setClickable(false);
            }
            holder.chatNameText.setVisibility(View.GONE);
            holder.leftblankview.setVisibility(View.VISIBLE);
            holder.rightblankview.setVisibility(View.GONE);
            holder.head.setVisibility(View.GONE);
            // Sent content is right-aligned with a 10dp margin. It has no name label, so group
            // chats get no extra top offset.
            params.addRule(RelativeLayout.BELOW, R.id.tv_sendtime);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = Utils.dip2px(10);
            if (position == list.size() - 1) {
                params.bottomMargin = Utils.dip2px(50);
                params3.bottomMargin = Utils.dip2px(10);
            } else {
                params.bottomMargin = Utils.dip2px(0);
                params3.bottomMargin = Utils.dip2px(0);
            }
            if (message.getIsShowTime() == 2) {
                params.topMargin = Utils.dip2px(19);
            } else {
                params.topMargin = Utils.dip2px(16);
            }
            holder.msgView.setBackgroundResource(R.drawable.message_send);
        }

        // Received type 2 rows show the file progress area, 70dp high with a 50dp right margin,
        // and hide the text and voice areas.
        if (message.getMsgType() == 2 && flag == 1) {
            // 文件类型消息
            params.height = Utils.dip2px(70);
            params.rightMargin = Utils.dip2px(50);
            holder.progressView.setLayoutParams(params);
            holder.progressView
                    .setBackgroundResource(R.drawable.message_receive);

            holder.messagelinear.setVisibility(View.GONE);
            holder.voiceView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.VISIBLE);

            long message_localTime = message.getLocalTime();
            DownLoadControl control;
            // The first bind creates the control with this row's progress view and position and
            // stores it by local time. Later binds only swap in the current message object, so the
            // control keeps the view and position it was created with.
            if (downLoadControlMap.containsKey(message_localTime)) {
                control = (DownLoadControl) downLoadControlMap
                        .get(message_localTime);
                control.setMessage(message);
            } else {
                control = new DownLoadControl(holder.progressView, message,
                        executorService, mContext, requestClient, position);
                control.setRefreshHandler(updateHandler);
                downLoadControlMap.put(message_localTime, control);
            }

            CacheFile cache = new CacheFile(mContext);
            // A received file is cached under its getPicname. When the file exists it is handed to
            // the control so a finished tap can open it.
            File file = cache.getFile(message.getPicname());
            if (file != null)
                control.file = file;

            // Progress comes from the control's file section: downloaded bytes against total size.
            // Equality marks the download finished. For example, 2048 of 2048 shows the finished
            // icon and sets finish true.
            int max = Utils.getFileSize(control.mCutFileInfoSection
                    .getFileSize());
            int progress = Utils.getFileSize(control.mCutFileInfoSection
                    .getTotalDownloadSize());
            String unit = Utils.getFileUnit(control.mCutFileInfoSection
                    .getFileSize());
            holder.progressBar.setMax(max);
            holder.progressBar.setProgress(progress);
            if (unit != null) {
                holder.sizeText
                        .setText(progress + unit + "/" + max + unit);
            }
            holder.nameText.setText(message.getPicname());
            if (control.mCutFileInfoSection.getFileSize() == control.mCutFileInfoSection
                    .getTotalDownloadSize()) {
                control.finish = true; // 文件下载完毕
                setImageViewSrc(holder.imageView, message, true); // 完成都不要按钮
            } else {
                control.finish = false;
                setImageViewSrc(holder.imageView, message, false); // 没完成都要按钮
            }

            // A new listener is attached on every bind, holding the control used for this bind.
            holder.imageView.setOnClickListener(new controlProgressClick(
                    message, holder.imageView, control));

        } else if (message.getMsgType() == 2
                && flag == 0) {// 上传文件的
            // Sent type 2 rows use the send-file background with a 100dp left margin. Progress is
            // the uploaded byte count from getHasUpdateSize.
            params.height = Utils.dip2px(70);
            params.leftMargin = Utils.dip2px(100);
            holder.progressView.setLayoutParams(params);
            holder.progressView
                    .setBackgroundResource(R.drawable.bg_send_file);

            holder.messagelinear.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.VISIBLE);
            holder.voiceView.setVisibility(View.GONE);

            long message_localTime = message.getLocalTime();
            UpLoadControl control;
            if (downLoadControlMap.containsKey(message_localTime)) {
                control = (UpLoadControl) downLoadControlMap
                        .get(message_localTime);
                control.setMessage(message);
            } else {
                control = new UpLoadControl(holder.progressView, message,
                        executorService, mContext, requestClient, position);
                control.setRefreshHandler(updateHandler);
                downLoadControlMap.put(message_localTime, control);
            }

            File f = new File(message.getMsg());
            if (f != null)
                control.file = f;

            int max = Utils.getFileSize(control.mCutFileInfoSection
                    .getFileSize());
            int progress = Utils.getFileSize(control.mCutFileInfoSection
                    .getHasUpdateSize());
            String unit = Utils.getFileUnit(control.mCutFileInfoSection
                    .getFileSize());
            holder.progressBar.setMax(max);
            holder.progressBar.setProgress(progress);
            if (unit != null) {
                holder.sizeText
                        .setText(progress + unit + "/" + max + unit);
            }
            holder.nameText.setText(message.getPicname());
            if (control.mCutFileInfoSection.getFileSize() == control.mCutFileInfoSection
                    .getHasUpdateSize()) {
                // A fully uploaded file is marked finished; an incomplete one has its local path
                // added once to upLoadFile before the button is drawn.
                control.finish = true; // 文件上传完毕
                setImageViewSrc(holder.imageView, message, true);

            } else {
                control.finish = false;
                if (!upLoadFile.contains(message.getMsg()))
                    upLoadFile.add(message.getMsg()); // 将待上传的文件,放入到集合中.
                setImageViewSrc(holder.imageView, message, false); // 没完成都要按钮
            }

            holder.imageView
                    .setOnClickListener(new controlProgressClick(message,
                            holder.imageView, control));

        } else if ((message.getMsgType() == 7
                && flag == 1) || message.getMsgType() == 7
                && message.isSyncMsg()) {
            holder.voiceSendState.setVisibility(View.GONE);
            params.height = Utils.dip2px(46);
            holder.voiceView.setLayoutParams(params);
            holder.voiceView
                    .setBackgroundResource(R.drawable.message_receive);

            LayoutParams image_params = new LayoutParams(
                    Utils.dip2px(29), Utils.dip2px(29));
            holder.voice_image.setBackgroundResource(R.drawable.record_stop);
            holder.voice_image.setLayoutParams(image_params);

            // The playing row is matched through the one-step offset kept in recordingPosition and
            // shows the record_in icon instead of record_stop.
            if (recordingPosition == position + 1) {// 这里position 是从0 开始的
                holder.voice_image
                        .setBackgroundResource(R.drawable.record_in);
            }

            LayoutParams text_params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            text_params.addRule(RelativeLayout.RIGHT_OF,
                    R.id.iv_voice);
            text_params.addRule(RelativeLayout.CENTER_VERTICAL);
            text_params.leftMargin = Utils.dip2px(9);
            holder.voice_text.setLayoutParams(text_params);
            holder.voice_text.setTextSize(15);

            // A missing or "0" size means nothing is known about the clip yet, so only the spinner
            // shows.
            if (message.getFileSize() == null
                    || "0".equals(message.getFileSize())) {
                holder.voiceProgress.setVisibility(View.VISIBLE);
                holder.voice_image.setVisibility(View.GONE);
                holder.voice_text.setVisibility(View.GONE);
            } else {

                // The clip is cached as getPicname plus ".amr". It counts as ready only when the
                // cached file's length equals the declared size.
                String filename = message.getPicname() + ".amr";
                File file = new CacheFile(mContext)
                        .getFile(filename);

                if (file.length() == Long.parseLong(message
                        .getFileSize())) {// 文件符合

                    int recordTime = Integer.parseInt(message
                            .getFileSize()) / 1600;

                    if (recordTime == 0) {
                        recordTime = 1;
                    }
                    holder.voice_text.setText(recordTime + "''");
                    holder.voiceProgress.setVisibility(View.GONE);
                    holder.voice_image.setVisibility(View.VISIBLE);
                    holder.voice_text.setVisibility(View.VISIBLE);

                } else {
                    // A download starts only when a remote file name is known, nothing is cached
                    // yet and the message is not already marked as downloading. Setting that mark
                    // to 1 before starting keeps later rebinds from starting a second download.
                    // Completion comes back as UPDATE_VOICE.
                    if (!"".equals(message.getLocalFileName()) && file.length() == 0
                            && message.getIsDownVoice() == 0) {
                        SoundControl soundControl = new SoundControl(
                                mContext);
                        soundControl.setHandler(updateHandler);
                        soundControl.setMessage(message);
                        message.setIsDownVoice(1);
                        soundControl.startDownLoad(message.getPicname() + ".amr", message.getLocalFileName(),
                                position);
                    } else {
                        holder.voiceProgress.setVisibility(View.VISIBLE);
                        holder.voice_image.setVisibility(View.GONE);
                        holder.voice_text.setVisibility(View.GONE);
                    }
                }

            }
            holder.voiceView.setVisibility(View.VISIBLE);

            // Overrides the receive background set above: plain received clips and synced clips
            // use different conversation backgrounds.
            if (!message.isSyncMsg()) {
                holder.voiceView.setBackgroundResource(R.drawable.bg_conversation_receive);
            } else {
                holder.voiceView.setBackgroundResource(R.drawable.bg_conversation_send);
            }

            holder.messagelinear.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            // Rebuilt on every bind with the clip name and this row's index; the listener adds the
            // one-step offset itself.
            holder.voiceView.setOnClickListener(new voiceClickListener(message
                    .getPicname(), message, holder.voice_image, position));
        } else if (message.getMsgType() == 7
                && flag == 0) {
            // Sent voice rows use the second state area, which follows the same
            // pending/failed/other rules as text rows.
            holder.rl_state2.setVisibility(View.VISIBLE);
            if (message.getSendState() == 0 && !message.isSyncMsg()) {
                // 消息状态为待发送
                if (MessageSenderContainer.with(mContext).hashTime(
                        message.getServeTime())) {
                    holder.pb_state_bar2.setVisibility(View.VISIBLE);
                    holder.voiceSendState.setVisibility(View.GONE);
                    holder.voiceSendState.setClickable(false);
                } else {
                    holder.pb_state_bar2.setVisibility(View.GONE);
                    holder.voiceSendState.setVisibility(View.VISIBLE);
                    holder.voiceSendState.setClickable(true);
                    holder.voiceSendState
                            .setOnClickListener(new ResendClickListener(
                                    position));
                }
            } else if (message.getSendState() == 2 && !message.isSyncMsg()) {
                holder.pb_state_bar2.setVisibility(View.GONE);
                holder.voiceSendState.setVisibility(View.VISIBLE);
                holder.voiceSendState.setClickable(true);
                holder.voiceSendState
                        .setOnClickListener(new ResendClickListener(
                                position));
            } else {
                holder.voiceSendState.setVisibility(View.GONE);
                holder.pb_state_bar2.setVisibility(View.GONE);
                holder.voiceSendState.setClickable(false);
            }

            params.height = Utils.dip2px(46);
            holder.voiceView.setLayoutParams(params);
            holder.voiceView.setBackgroundResource(R.drawable.bg_send_file);

            LayoutParams image_params = new LayoutParams(
                    Utils.dip2px(29), Utils.dip2px(29));
            holder.voice_image.setBackgroundResource(R.drawable.record_stop);
            holder.voice_image.setLayoutParams(image_params);

            if (recordingPosition == position + 1) {
                holder.voice_image
                        .setBackgroundResource(R.drawable.record_in);
            }

            LayoutParams text_params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            text_params.addRule(RelativeLayout.RIGHT_OF,
                    R.id.iv_voice);
            text_params.addRule(RelativeLayout.CENTER_VERTICAL);
            text_params.leftMargin = Utils.dip2px(9);
            holder.voice_text.setLayoutParams(text_params);
            holder.voice_text.setTextSize(15);

            // Sent clips must carry a numeric size, because it is parsed without a null check.
            // Sizes under 1600 bytes show as 1''.
            if (Integer.parseInt(message.getFileSize()) / 1600 < 1) {
                holder.voice_text.setText("1''");
            } else {
                holder.voice_text.setText(String.valueOf(Integer
                        .parseInt(message.getFileSize()) / 1600)
                        + "''");
            }

            holder.voiceProgress.setVisibility(View.GONE);
            holder.voice_image.setVisibility(View.VISIBLE);
            holder.voice_text.setVisibility(View.VISIBLE);

            holder.voiceView.setVisibility(View.VISIBLE);
            holder.voiceView
                    .setBackgroundResource(R.drawable.bg_conversation_send);

            holder.messagelinear.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            holder.voiceView.setOnClickListener(new voiceClickListener(message
                    .getPicname(), message, holder.voice_image, position));
        } else {
            // Type 8 rows with a picture name show the picture spinner. The spinner view is passed
            // to addTextMessage along with the message.
            if (message.getMsgType() == 8
                    && !"".equals(message.getPicname()))
                holder.picProgress.setVisibility(View.VISIBLE);
            else
                holder.picProgress.setVisibility(View.GONE);
            holder.messagelinear.setLayoutParams(params);
            holder.chatNameText.setLayoutParams(params3);
            // Face downloads report to this adapter's handler, so finished faces arrive as
            // UPDATE_FACE.
            FaceIconUtil.getInstance(mContext).setUpdateHandler(
                    updateHandler);
            // The callbacks let MessageView open a picture (in the configured activity if set,
            // otherwise ShowPictureActivity, with the path as "data"), read the recording flag and
            // request a full redraw.
            holder.msgView.addTextMessage(isHistory, position,
                    message, imageLoader, new MessageViewListner() {

                        @Override
                        public void showPicture(String path) {
                            Intent it;
                            if (TMManager.getInstance().getConfig().getShowPictureClass() != null) {
                                it = new Intent(mContext, TMManager.getInstance().getConfig().getShowPictureClass());
                            } else {
                                it = new Intent(mContext, ShowPictureActivity.class);
                            }
                            it.putExtra("data", path);
                            mContext.startActivity(it);
                        }

                        @Override
                        public boolean isRecord() {
                            return isRecording;
                        }

                        @Override
                        public void dataChanged() {
                            notifyDataSetChanged();
                        }

                    }, holder.picProgress);
            holder.messagelinear.setVisibility(View.VISIBLE);
            holder.voiceView.setVisibility(View.GONE);
            holder.voiceSendState.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
            holder.msgView.setFocusable(true);
            // Type 10 rows replace the bubble with a join notice. The name is the user's nickname,
            // or the message text when no user or nickname exists, and is inserted into the
            // join_tip string.
            if (message.getMsgType() == 10) {
                holder.messagelinear.setVisibility(View.GONE);
                holder.tv_join.setVisibility(View.VISIBLE);
                MTUser user = MTUserDBDataHelper.getInstance(mContext.getApplicationContext()).getMTuser(message.getFromUserId());
                String name;
                if (user != null && user.getNickName() != null) {
                    name = user.getNickName();
                } else {
                    name = message.getMsg();
                }
                holder.tv_join.setText(String.format(mContext.getString(R.string.join_tip), name));
            } else {
                holder.messagelinear.setVisibility(View.VISIBLE);
                holder.tv_join.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param imageView 用于设置背景的imageView
     * @param message   Message
     * @param b         boolean true 设置为完成背景；false 设置为未完成背景
     */

    private void setImageViewSrc(ImageView imageView, Message message, boolean b) {

        // Without a control for the message's local time the button keeps its current background.
        BaseFileControl control = downLoadControlMap.get(message.getLocalTime());

        if (control != null) {

            if (b) { // 当上传或者下载完成

                imageView
                        .setBackgroundResource(R.drawable.bg_file_finish);
            } else {// 当文件上传或者下载没完成

                // When unfinished: a paused download shows the download icon, a paused upload
                // shows the upload icon, and a running transfer of either kind shows the stop
                // icon.
                if (control.pause) { // 文件是暂停状态
                    if (control instanceof DownLoadControl) { // 判断这里是下载还是上传
                        imageView.setBackgroundResource(R.drawable.down_file);

                    } else { // 管理上传
                        imageView
                                .setBackgroundResource(R.drawable.bg_upload_file);

                    }
                } else { // 文件没有暂停

                    imageView.setBackgroundResource(R.drawable.down_file_stop);

                }

            }

        }

    }

    /**
     * The default avatar is set before the load starts, so a recycled row does not briefly show
     * the previous person's face. In one-to-one chats the cached fileId and userFace are reused
     * once set; groups and discussions reload them for every message.
     */
    private void setHeadImg(Message message) {
        if (fileId == null || userFace == null || isGroup || isDiscussion) {
            fileId = message.getFromUserFileid();
            userFace = message.getFromUserface();
        }
        holder.head.setImageResource(R.drawable.default_avatar0);
        ImageUtil.displayImg(userFace,
                fileId, holder.head);

    }

    /**
     * Stops and releases the single player and clears the field; it does nothing when no player
     * exists.
     */
    public void recycleMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void update(Subject subject) {
        // Goes through updateHandler so the redraw runs on the handler's thread rather than the
        // caller's.
        updateHandler.sendEmptyMessage(UPDATE_MESSAGE);
    }

    // 更新消息列表
    public void refreshMessageList() {

        // Conversation type passed to the message store: 0 for one-to-one, 1 for group, 4 for
        // discussion. The group flag wins when both are set.
        int conversationType = 0;
        if (isGroup) {
            conversationType = 1;
        } else if (isDiscussion) {
            conversationType = 4;
        }
        com.prirator.support.v1.diagnostics.android.Log.d("msgdebug", "get userID = " + userID + " messages");
        // Start time 0 and id 0 ask for the newest page of messageCount messages. The adapter then
        // takes the list the store holds.
        MessageMemoryList.getInstance(mContext).setMessageList(userID, 0l, 0, messageCount,
                conversationType, true);
        list = MessageMemoryList.getInstance(mContext).getMessageList();
    }

    // 下拉刷新更新
    public void pullDownRefresh() {
        // Loads an older page before the current top message, using that message's serve time and
        // id as the anchor, or the newest page when the list is empty.
        int conversationType = 0;
        if (isGroup) {
            conversationType = 1;
        } else if (isDiscussion) {
            conversationType = 4;
        }
        int count = 0;
        if (list.size() == 0) {
            count = MessageMemoryList.getInstance(mContext).setMessageList(
                    userID, 0l, 0, messageCount, conversationType, false);
        } else {
            count = MessageMemoryList.getInstance(mContext).setMessageList(
                    userID, list.get(0).getServeTime(), list.get(0).get_id(),
                    messageCount, conversationType, false);
        }
        list = MessageMemoryList.getInstance(mContext).getMessageList();
        // With transcript mode off the redraw does not scroll to the bottom. The count returned by
        // setMessageList is then used as the selection, so the view lands that many rows down.
        mListview.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        notifyDataSetChanged();
        mListview.onRefreshComplete();
        mListview.setSelection(count);
    }

    // 从数据库重新加载消息
    public void refreshMessageFromDB() {
        // Unlike the other loaders this one reads straight from the database and does not notify.
        // The caller must call notifyDataSetChanged afterwards.
        int conversationType = 0;
        if (isGroup)
            conversationType = 1;
        else if (isDiscussion)
            conversationType = 4;

        list = MessageDBDataHelper.getInstance(mContext).getMessageLimit(
                userID, messageCount, conversationType);
        // Reverses, in place, the order getMessageLimit returned the messages in.
        Collections.reverse(list);
    }

    /**
     * Loads the head image named by insertId into the head of the most recently bound row.
     */
    public void downLoadImg() {
        ImageUtil.getImageLoader().displayImage(
                UrlConstants.downloadHeadUrl + "?fileid=" + insertId,
                holder.head, ImageUtil.getSimpleImageOptions());
    }

    /**
     * Download controls save their progress through their own saveFileInformation. Upload controls
     * with a live thread get its quit flag set, which is checked by that thread.
     */
    public void saveFileInformation() {
        if (downLoadControlMap.size() != 0) {
            Iterator<Map.Entry<Long, BaseFileControl>> iter = downLoadControlMap
                    .entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<Long, BaseFileControl> entry = iter.next();

                if (entry.getValue() instanceof DownLoadControl) {
                    DownLoadControl val = (DownLoadControl) entry.getValue();
                    val.saveFileInformation();
                } else if (entry.getValue() instanceof UpLoadControl) {
                    UpLoadControl val = (UpLoadControl) entry.getValue();
                    if (val.getThread() != null) {
                        com.prirator.support.v1.diagnostics.android.Log.d("filedebug", "stop thread");
                        val.getThread().quit = true;
                    }

                }
            }
        }
    }

    /**
     * Per-row cache of view lookups, stored as the inflated row's tag and refilled on each bind.
     */
    static class ViewHolder {
        TextView message_time;

        ImageView head;

        LinearLayout messagelinear;
        RelativeLayout picProgress;
        MessageView msgView;

        RelativeLayout progressView;

        TextView sizeText;
        TextView nameText;
        ProgressBar progressBar;
        ImageView imageView;
        RelativeLayout leftblankview;
        RelativeLayout rightblankview;

        RelativeLayout voiceView;
        ImageView voice_image;
        TextView voice_text;
        ProgressBar voiceProgress;

        TextView chatNameText;
        int flag;
        RelativeLayout rl_item;
        ImageButton sendState;// 代表的是发送的状态
        ProgressBar pb_state_bar;
        TextView tv_join;//用户加入会话的提示.
        ImageButton voiceSendState;
        ProgressBar pb_state_bar2;
        RelativeLayout rl_state1;
        RelativeLayout rl_state2;

    }

    /**
     * Replaces the list without notifying the ListView.
     */
    public void setList(List<Message> list) {
        this.list = list;
    }

    public boolean isGroup() {
        return isGroup;
    }

    /**
     * Takes effect on the next bind, changing the name label and avatar caching rules.
     */
    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * Opens the file in whichever app handles its MIME type (from Utils.getMIMEType). It needs
     * mounted external storage and shows a toast when storage is missing or no app can view the
     * file.
     */
    private void openFile(File file) {
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, R.string.not_sdcard, 0).show();
        } else {
            try {

                Intent intent = new Intent();
                // 执行动作
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // 执行的数据类型
                String type = Utils.getMIMEType(file);
                intent.setDataAndType(Uri.fromFile(file), type);

                // 跳转

                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {

                Toast.makeText(mContext, R.string.cannot_open_file, 0)
                        .show();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // recordingPosition already holds a ListView-style position, so it is compared with the
        // visible range directly. The icon is reset only if that row is on screen, and the playing
        // index is always cleared.
        int visibleFirstPos = mListview.getFirstVisiblePosition();
        int visibleLastPos = mListview.getLastVisiblePosition();
        if (visibleFirstPos <= recordingPosition
                && recordingPosition <= visibleLastPos) {
            View view = mListview
                    .getChildAt(recordingPosition - visibleFirstPos);
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.voice_image
                    .setBackgroundResource(R.drawable.record_stop);
        }
        recordingPosition = -1;
    }

    /**
     * Releases without calling stop, because setup may have failed before playback began. It then
     * reuses onCompletion to reset the icon and index.
     */
    private void stopFailedVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        onCompletion(null);
    }

    // 查找未上传完成的离线文件
    public void findDownFile() {
        // Adds own offline-file messages whose fileDownInfo splits on the pipe into exactly three
        // fields, where the third field differs from the declared size. For example, "a|b|1024"
        // against size "2048" is added. No duplicate check is made here.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Message upMessage = list.get(i);
                if (upMessage != null) {
                    if ("1".equals(upMessage.getIsOffLineFile())
                            && upMessage.getMessageFalg() == 0) {
                        String uploadInfo = upMessage.getFileDownInfo();
                        if (uploadInfo != null) {
                            String[] temp = uploadInfo.split("\\|");
                            if (temp.length == 3 && temp[2] != null
                                    && upMessage.getFileSize() != null
                                    && !temp[2].equals(upMessage.getFileSize())) {
                                upLoadFile.add(upMessage.getMsg());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the configured user-info activity for the sender, with the sender id as
     * CONVERSATION_USERID and friend_card as the back text. Taps are ignored while recording or
     * when no activity class is configured.
     */
    class OnHeadClickListener implements OnClickListener {

        private Message message;

        public OnHeadClickListener(Message message) {
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            if (!isRecording && TMManager.getInstance().getConfig().getUserInfoClass() != null) {
                Intent it = new Intent(mContext, TMManager.getInstance().getConfig().getUserInfoClass());
                it.putExtra("CONVERSATION_USERID",
                        message.getFromUserId());
                mContext.setBackText(it, R.string.friend_card);
                mContext.startActivity(it);
            }
        }

    }

    /**
     * Drives a transfer through pause, resume and open. Taps are ignored while recording, and
     * without a network a toast is shown instead.
     */
    class controlProgressClick implements OnClickListener {

        private ImageView imageView;
        private Message message;
        private BaseFileControl control;

        // 构造传递需要的参数
        public controlProgressClick(Message message, ImageView imageView,
                                    BaseFileControl control) {
            // 传递的ImageView主要是为了设置文件是停止还是下载的背景设置
            this.message = message;
            this.imageView = imageView;
            this.control = control;
        }

        @Override
        public void onClick(View v) {
            if (isRecording) {

            } else {
                if(NetWorkUtil.checkNet(mContext)) {
                    // 这里是当附件暂停的时候点击开始下载
                    control = downLoadControlMap.get(message.getLocalTime());
                    // A paused and finished transfer opens the file. A paused but unfinished one
                    // shows the stop icon and sends code 2. A running one shows the pause icon for
                    // its kind and sends code 3.
                    if (control.pause) { // 控制开始下载/下载/完成

                        if (control.finish) {// 文件上传/下载完毕
                            openFile(control.file);
                        } else {
                            // 这里设置为等待的背景
                            // 文件暂停
                            imageView
                                    .setBackgroundResource(R.drawable.down_file_stop);
                            control.sendDownloadMessage(2, 0, 0);
                        }

                    } else { // 文件在进行上传和下载
                        // 阻止下载/上传/
                        // 设置为暂停背景
                        if (control instanceof DownLoadControl) {
                            imageView
                                    .setBackgroundResource(R.drawable.down_file);
                        } else {
                            imageView
                                    .setBackgroundResource(R.drawable.bg_upload_file);
                        }
                        control.sendDownloadMessage(3, 0, 0);
                    }
                }else{
                    ToastUtil.showMessage(mContext, R.string.net_unavailable);
                }
            }
        }
    }

    /**
     * Plays a voice clip on tap, with at most one clip playing across the adapter.
     */
    class voiceClickListener implements OnClickListener {
        private Message message;
        private ImageView voice_image;
        private String path = null;
        private int position;

        public voiceClickListener(String voiceFileName, Message message,
                                  ImageView voice_image, int position) {
            CacheFile cache = new CacheFile(mContext);
            // 这里的po 是从0 开始的
            File voiceFile = cache.getFile(voiceFileName);
            this.message = message;
            this.voice_image = voice_image;
            // Stored with the one-step offset so it can be compared with recordingPosition and
            // ListView positions directly.
            this.position = position + 1;
            // The playback path is the cache file for the clip name with ".amr" appended.
            path = voiceFile.getAbsolutePath() + ".amr";

        }

        @Override
        public void onClick(View v) {
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                Toast.makeText(mContext, R.string.not_sdcard, 0).show();
            } else {
                if (isRecording) {

                } else {
                    try {
                        // First resets the icon of any other playing row that is on screen. It
                        // then marks this row playing, releases the old player and starts a new
                        // one for this clip, so a second tap on the same row restarts it. Any
                        // failure from setup or playback is routed to stopFailedVoice, which
                        // resets the icon.
                        int visibleFirstPos = mListview
                                .getFirstVisiblePosition();
                        int visibleLastPos = mListview.getLastVisiblePosition();
                        if (visibleFirstPos <= recordingPosition
                                && recordingPosition <= visibleLastPos) {
                            View view = mListview.getChildAt(recordingPosition
                                    - visibleFirstPos);
                            ViewHolder holder = (ViewHolder) view.getTag();
                            holder.voice_image
                                    .setBackgroundResource(R.drawable.record_stop);
                        }

                        View view = mListview.getChildAt(position
                                - visibleFirstPos);
                        ViewHolder holder = (ViewHolder) view.getTag();
                        holder.voice_image
                                .setBackgroundResource(R.drawable.record_in);
                        recordingPosition = position;

                        recycleMedia();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(path);
                        mediaPlayer
                                .setOnCompletionListener(MessageListAdapter.this);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        stopFailedVoice();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        stopFailedVoice();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        stopFailedVoice();
                    } catch (IOException e) {
                        e.printStackTrace();
                        stopFailedVoice();
                    }
                }
            }

        }

    }

    /**
     * After this the list is null, so getCount throws until setList or a refresh runs. The
     * executor accepts no new transfer tasks.
     */
    public void clearCache() {
        if (list != null) {
            list.clear();
            list = null;
        }
        if (downLoadControlMap != null) {
            downLoadControlMap.clear();
            list = null;
        }
        executorService.shutdown();

    }

    /**
     * Sorts the list in place with MessageListComp; the caller must notify to redraw.
     */
    public void resetList() {
        Collections.sort(list, new MessageListComp(false));
    }

    public ResendMessageListener getResendListener() {
        return resendListener;
    }

    public void setResendListener(ResendMessageListener resendListener) {
        this.resendListener = resendListener;
    }

    /**
     * Resends the message at the stored index through resendListener, which must have been set.
     */
    class ResendClickListener implements OnClickListener {

        private int position;

        public ResendClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Checks are made in order (network, connection activation, local account) and only
            // the first failure is reported.
            if (!NetWorkUtil.checkNet(mContext)) {
                ToastUtil.showMessage(mContext, R.string.net_unavailable);
            } else if (!TMConnection.current.isActivated()) {
                ToastUtil.showMessage(mContext, R.string.connect_unavailable);
            } else if(TMManager.getInstance().getMTCacheManager().getmLocalAccount() == null){
                Toast.makeText(mContext, R.string.connecting,Toast.LENGTH_SHORT).show();
            }else{
                Message message = list.get(position);
                // Within each conversation kind, type 8 with a picture name resends the local
                // picture file, type 7 resends the local voice file through resendVoiceMessage,
                // and anything else resends the text. Each call also passes the serve time.
                if (isGroup) {
                    if (message.getMsgType() == 8
                            && !"".equals(message.getPicname())) {
                        resendListener.resendGroupPicMessage(
                                message.getLocalFileName(), message
                                        .getServeTime());
                    } else if (message.getMsgType() == 7) {
                        resendListener.resendVoiceMessage(
                                message.getLocalFileName(), message
                                        .getServeTime());
                    } else {
                        resendListener.resendGroupMessage(message.getMsg(),
                                message.getServeTime());
                    }
                } else if (isDiscussion) {
                    if (message.getMsgType() == 8
                            && !"".equals(message.getPicname())) {
                        resendListener.resendDiscussionPicMessage(
                                message.getLocalFileName(), message
                                        .getServeTime());
                    } else if (message.getMsgType() == 7) {
                        resendListener.resendVoiceMessage(
                                message.getLocalFileName(), message
                                        .getServeTime());
                    } else {
                        resendListener.resendDiscussionMessage(message.getMsg(),
                                message.getServeTime());
                    }
                } else {
                    if (message.getMsgType() == 8
                            && !"".equals(message.getPicname())) {
                        resendListener.resendPicMessage(
                                message.getLocalFileName(), message
                                        .getServeTime());
                    } else if (message.getMsgType() == 7) {
                        resendListener.resendVoiceMessage(
                                message.getLocalFileName(), message
                                        .getServeTime());
                    } else {
                        resendListener.resendMessage(message.getMsg(),
                                message.getServeTime());
                    }
                }
            }
        }
    }

    /**
     * A blank nickname in the event falls back to remark, then nickname, then user name from the
     * stored user. When no user exists the cached name becomes the empty string. The list is then
     * redrawn so group rows pick up the new name.
     */
    public void refreshNickName(RefreshNickNameEvent event){
        String getName = "";
        if("".equals(event.getNickName().trim())) {
            MTUser user = MTUserDBDataHelper.getInstance(mContext.getApplicationContext())
                    .getMTuser(event.getToUserId());
            if (user != null) {
                if (user.getRemark() != null && !"".equals(user.getRemark().trim())) {
                    getName = user.getRemark();
                } else if (user.getNickName() != null && !"".equals(user.getNickName().trim())) {
                    getName = user.getNickName();
                } else {
                    getName = user.getUserName();
                }
            }
        }else{
            getName = event.getNickName();
        }
        nickNameMap.put(event.getToUserId(), getName);
        notifyDataSetChanged();
    }

    /**
     * 刷新群成员的昵称。
     * 是群成员时取群昵称，群昵称为空则取showName；
     * 不是群成员时取用户备注，备注为空则取用户名。
     *
     * @param groupId
     * @param userId
     * @param showName
     */
    public void refreshNickName(String groupId, String userId, String showName) {
        String nickName = "";
        GroupMember member = GroupMemberDBDataHelper.getInstance(mContext.getApplicationContext()).getGroupMemberById(groupId, userId);
        // Users who are not group members skip the group nickname. Their remark is used unless it
        // is null or empty, and whitespace-only remarks count as set.
        if (member == null) {
            MTUser user = MTUserDBDataHelper.getInstance(mContext.getApplicationContext()).getMTuser(userId);
            if (user != null) {
                // An empty or missing remark falls back to the user name.
                if (user.getRemark() != null && !"".equals(user.getRemark())) {
                    nickName = user.getRemark();
                } else {
                    nickName = user.getUserName();
                }
            }
        } else {
            nickName = member.getGroupNickName();
            if (nickName == null || "".equals(nickName.trim())) {
                nickName = showName;
            }
        }

        // A blank result drops the cache entry, so the next bind of that sender resolves the name
        // from the database again.
        if (nickName != null && !"".equals(nickName.trim())) {
            nickNameMap.put(userId, nickName);
        } else if (nickNameMap.containsKey(userId)) {
            nickNameMap.remove(userId);
        }

        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen that owns the adapter. Text variants receive the message body and
     * path variants the local file name; each also gets the message's serve time.
     */
    public interface ResendMessageListener {
        public void resendMessage(String content, long serveTime);

        public void resendGroupMessage(String content, long serveTime);

        public void resendDiscussionMessage(String content, long serveTime);

        public void resendPicMessage(String path, long serveTime);

        public void resendVoiceMessage(String path, long serveTime);

        public void resendDiscussionPicMessage(String path, long serveTime);

        public void resendGroupPicMessage(String path, long serveTime);

        public void resendGroupVoiceMessage(String path, long serveTime);
    }

}
