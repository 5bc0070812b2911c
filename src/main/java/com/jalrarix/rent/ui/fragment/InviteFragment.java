/*
 * Shows the current user's invite code, invite count and QR code image, and lets the user copy the
 * code or share an invite text through a six-cell grid. onCreateView inflates the layout, binds
 * the views and the grid in initView, then starts GetInviteInfoTask. That task asks the API for
 * invite info by the user's phone number, stores the answer in mInfo and fills the views. Grid
 * taps are ignored until mInfo is set, because share builds its text from mInfo's title. The grid
 * icons and the itemNames array are read by the same position.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.sop.Constants;
import com.jalrarix.core.sop.ShareUtil;
import com.jalrarix.core.sop.bean.Share;
import com.jalrarix.core.sop.bean.ShareType;
import com.jalrarix.core.sop.message.SystemMessage;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.view.NoScrollGridView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.InviteInfo;
import com.jalrarix.rent.net.model.InviteResultInfo;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.util.TitleUitl;
import com.jalrarix.rent.ui.view.Topbar;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 邀请好友界面
 */

public class InviteFragment extends Fragment implements View.OnClickListener{
    private static final boolean DEBUG = false ;
    private static final String TAG = "InviteFragment";
    private Topbar mTitleLayout;
    private ImageView qrCodeView;
    private TextView inviteCodeView;
    //被邀请的人数
    private TextView inviteCountView;
     /**
      * Read from the "num" argument in onCreate, or 1 when the fragment has no arguments; in this
      * class it is only logged.
      */
     int mNum;
     private TitleUitl titleUitl;
     private View titleLayout;
     private NoScrollGridView noScrollGridView;
     private String [] itemNames;
     /**
      * Grid icons in the position order that share switches on: 0 and 1 go to the same send path
      * with friend circle on or off, and 2 to 5 each have their own branch. getCount returns this
      * array's length, so R.array.invite_mode needs at least six names or getView indexes past the
      * end of itemNames.
      */
     private int [] itemIcons = new int[]{R.drawable.sop_wx_friend_circle_logo,R.drawable.sop_wx_friend_logo,R.drawable.sop_qqzone_logo,R.drawable.sop_sina_logo,R.drawable.sop_tencent_weibo_logo,R.drawable.sop_message_logo};
    /**
     * Invite data from the last successful fetch; it stays null until GetInviteInfoTask gets
     * result code 1.
     */
    private InviteInfo mInfo;

    /**
     * Puts num in the argument bundle rather than a field, so the value survives when the platform
     * recreates the fragment through its no-argument constructor.
     */
    public static InviteFragment newInstance(int num) {
        InviteFragment f = new InviteFragment();

// Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);

        return f;
    }

    /**
     * When creating, retrieve this instance's number from its arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        Log.i(TAG, "InviteFragment.onCreate()" + mNum);
    }

    /**
     * The invite code is drawn underlined through its paint flags, and tapping it goes to onClick,
     * which copies the code.
     */
    protected void initView(View view) {
        mTitleLayout = (Topbar) view.findViewById(R.id.fragment_invite_title);
        mTitleLayout.setTitle(R.string.more_invite);
        qrCodeView = (ImageView) view.findViewById(R.id.fragment_invite_qr_code);
        inviteCodeView = (TextView) view.findViewById(R.id.fragment_invite_invite_code);
        inviteCodeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        inviteCountView = (TextView) view.findViewById(R.id.fragment_invite_invite_count);
        initShareGridView(view);
        inviteCodeView.setOnClickListener(this);
    }

    private void initShareGridView(View view) {
        // The names are loaded before the adapter is set, because getView reads itemNames by
        // position.
        itemNames=getResources().getStringArray(R.array.invite_mode);
        noScrollGridView=(NoScrollGridView)view.findViewById(R.id.fragment_invite_share_gridview);
        noScrollGridView.setAdapter(new InviteModeAdapter());
        noScrollGridView.setOnItemClickListener(mInviteListener);
    }

    /**
     * A new fetch starts each time the view is created; its result is written into views bound by
     * initView, so initView has to run first.
     */
    protected void initData() {
        new GetInviteInfoTask(getActivity()).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "InviteFragment.onCreateView()" + mNum);
        View v = inflater.inflate(R.layout.fragment_invite, container, false);
        initView(v);
        initData();
        return v;
    }
    private AdapterView.OnItemClickListener mInviteListener = new AdapterView.OnItemClickListener() {



        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // share dereferences mInfo, so taps that come before the invite info has loaded do
            // nothing.
            if (mInfo != null) {
                share(position);
            }
        }
    };

    /**
     * Builds one share text from the invite title plus a fixed link, resets the shared Share
     * object and attaches it to ShareUtil, then dispatches by grid position. Positions 0 and 1
     * send text with a thumbnail and set friend circle only for 0. Position 2 fills the same
     * fields with friend circle true and calls shareToQzone. Positions 3 and 4 pass different
     * package names to shareToWeiBo, 5 sends the text as a system message, and any other position
     * does nothing.
     */
    private void share(int position) {
        String shareStr=mInfo.getTitle()+"http://app.example";
        ShareUtil shareUtil= ShareUtil.getInstance();
        shareUtil.setActivity(getActivity());
        Share share=Share.getInstance();
        // clearData runs before any field is set, so values left on this instance by an earlier
        // share are reset first.
        share.clearData();
        shareUtil.setShare(share);
        switch (position) {
            case 0:
            case 1:
                share.setFriendCircle(position==0);
                share.setTitle(shareStr);
                share.setDescription(shareStr);
                share.setShareType(ShareType.TXT);
                // Bitmap.copy makes a new, immutable ARGB_8888 bitmap, so the thumbnail is
                // separate from the bitmap held by the launcher drawable.
                share.setThumb(((BitmapDrawable)getResources().getDrawable(R.drawable.ic_launcher)).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
                Constants.setWEIXIN_APP_ID("YOUR_WEIXIN_APP_ID");
             // The send call runs on a new thread; it fetches ShareUtil through getInstance again
             // and uses the activity and Share set above.
             new Thread(){
                 @Override
                 public void run() {
                     ShareUtil.getInstance().weixinApi();
                 }
             }.start();
                break;
            case 2:
                share.setFriendCircle(true);
                share.setTitle(shareStr);
                share.setDescription(shareStr);
                share.setShareType(ShareType.TXT);
                share.setThumb(((BitmapDrawable)getResources().getDrawable(R.drawable.ic_launcher)).getBitmap().copy(Bitmap.Config.ARGB_8888, false));
                shareUtil.setShare(share);
                shareUtil.shareToQzone();
                break;
            case 3:
                shareUtil.shareToWeiBo(getActivity(), "com.sina.weibo", shareStr, "");
                break;
            case 4:
                shareUtil.shareToWeiBo(getActivity(), "com.tencent.WBlog", shareStr, "");
                break;
            case 5:
                SystemMessage.sendMsg(getActivity(), shareStr);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fragment_invite_invite_code:
                // This is the older, text-only clipboard API; setText replaces the clipboard with
                // the trimmed code, and a toast then confirms the copy.
                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String s = inviteCodeView.getText().toString();
                clip.setText(s.trim());
                ActivityUtil.showToast(getActivity(),R.string.text_code_has_copy);
                break;
            default:
                break;
        }
    }

    /**
     * Each cell is one TextView with its icon drawn above its name. Casting a recycled convertView
     * back to TextView holds because this adapter only ever creates TextViews.
     */
    class InviteModeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemIcons.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the icon's resource id, boxed as an Integer.
            return itemIcons[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            TextView tv;
            if(convertView==null){
                tv=new TextView(getActivity());
                tv.setCompoundDrawablePadding(5);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.BLACK);
                v=tv;
            }else {
                v=convertView;
                tv=(TextView)v;
            }
            tv.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(itemIcons[position]),null,null);
            tv.setText(itemNames[position]);
            return v;
        }
    }
    /**
     * onDoInBackgroup reads the current user's phone number and calls getInviteInfo, which may
     * throw the declared network, API or parse exceptions. onAfterDoInBackgroup then turns the
     * result into view updates or a toast.
     */
    class GetInviteInfoTask extends CommonAsyncTask<InviteResultInfo>{

        public GetInviteInfoTask(Context context) {
            super(context,R.string.text_get_invite_info);
        }

        @Override
        public void onAfterDoInBackgroup(InviteResultInfo result) {

                // There are three outcomes. A null result shows a generic request-error toast, and
                // a result code other than 1 shows the server's message. Code 1 stores the data in
                // mInfo and fills only the views whose value is non-empty, leaving the rest as
                // laid out; the QR image is loaded from the code_image URL by ImageLoader.
                if (result!=null){
                    if (result.getResult()==1){
                        mInfo=result.getData();
                        if (mInfo!=null){
                            if (!TextUtils.isEmpty(mInfo.getCode())){
                                inviteCodeView.setText(mInfo.getCode());
                            }
                            if (!TextUtils.isEmpty(mInfo.getNum())){
                                inviteCountView.setText(mInfo.getNum());
                            }
                            if (!TextUtils.isEmpty(mInfo.getCode_image())) {
                                ImageLoader.getInstance().displayImage(mInfo.getCode_image(), qrCodeView);
                            }
                        }
                    }else {
                        ActivityUtil.showToast(context,result.getMsg());
                    }
                }else {
                    ActivityUtil.showToast(context,R.string.text_http_request_error);
                }

        }
        @Override
        public InviteResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
            // getCurrentUser is dereferenced without a check, so this fetch relies on a logged-in
            // user.
            String userMobile= RentApp.getInstance().getCurrentUser().getTelno();
            return RentApp.getInstance().getApi().getInviteInfo(userMobile);
        }
    }
}
