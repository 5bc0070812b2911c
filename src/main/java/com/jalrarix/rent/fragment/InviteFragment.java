/*
 * Loads the current user's invite data in the background and shows the invite code, the invite
 * count and a QR code image. The user can then copy the code or send an invite text through one of
 * six share channels. onCreateView inflates the layout, initView binds the views and the share
 * grid, and initData starts GetInviteInfoTask, whose callback stores the result in mInfo and fills
 * the views. Grid clicks do nothing until mInfo is set; after that share(pos) builds the text and
 * picks the channel by grid position. That position ties together itemIcons, the invite_mode
 * string array and the cases in share, so all three must stay in the same order.
 */
package com.jalrarix.rent.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.InviteInfo;
import com.jalrarix.rent.model.InviteResultInfo;
import com.jalrarix.rent.ui.util.TitleUitl;
import com.jalrarix.rent.ui.view.Topbar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 邀请
 *
 */
public class InviteFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "InviteFragment";
    private static final boolean DEBUG = false;
    private View titleLayout;
    private TitleUitl titleUitl;
    /**
     * Grid icons in display order. Positions 0 to 5 are also the case numbers in share and the
     * indexes into itemNames, so the invite_mode array needs at least as many entries as this
     * array, or getView throws.
     */
    private int itemIcons[] = new int[]{R.drawable.sop_wx_friend_circle_logo,
            R.drawable.sop_wx_friend_logo, R.drawable.sop_qqzone_logo,
            R.drawable.sop_sina_logo, R.drawable.sop_tencent_weibo_logo,
            R.drawable.sop_message_logo,};
    private String[] itemNames;
    private Topbar mTitleLayout;
    private ImageView qrCodeView;
    private TextView inviteCodeView;
    private TextView inviteCountView;
    private NoScrollGridView noScrollGridView;
    /**
     * Read from the arguments in onCreate and only logged in this class.
     */
    int mNum;
    /**
     * Stays null until GetInviteInfoTask gets a result code of 1 with non-null data; share clicks
     * do nothing while it is null.
     */
    private InviteInfo mInfo;


    /**
     * Create a new instance of InviteFragment, providing "num" as an
     * argument.
     */
    public static InviteFragment newInstance(int num) {
        InviteFragment f = new InviteFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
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
        // Falls back to 1 when the fragment was made with the plain constructor instead of
        // newInstance.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        Log.i(TAG, "InviteFragment.onCreate()" + mNum);

    }

    /**
     * Binds the views that the task callback later writes to, so it has to run before initData in
     * onCreateView.
     */
    protected void initView(View v) {
        mTitleLayout = (Topbar) v.findViewById(R.id.fragment_invite_title);
        mTitleLayout.setTitle(R.string.more_invite);
        qrCodeView = (ImageView) v.findViewById(R.id.fragment_invite_qr_code);
        inviteCodeView = (TextView) v.findViewById(R.id.fragment_invite_invite_code);
        // Paint.setFlags replaces the paint's whole flag set with the underline flag rather than
        // adding it to the existing flags.
        inviteCodeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        inviteCountView = (TextView) v.findViewById(R.id.fragment_invite_invite_count);
        initShareGridView(v);
        inviteCodeView.setOnClickListener(this);
    }

    private void initShareGridView(View v) {
        // The names are loaded before the adapter is attached because getView indexes itemNames by
        // position.
        itemNames = getResources().getStringArray(R.array.invite_mode);
        noScrollGridView = (NoScrollGridView) v.findViewById(R.id.fragment_invite_share_gridview);
        noScrollGridView.setAdapter(new InviteModeAdapter());
        // mInviteListener is a field initializer, so it is already assigned when this runs from
        // onCreateView.
        noScrollGridView.setOnItemClickListener(mInviteListener);
    }

    protected void initData() {
        // Runs on every onCreateView, so a recreated view fetches the invite data again.
        new GetInviteInfoTask(getActivity()).execute();
    }

    /**
     * Inflates the invite layout and starts loading the invite info.
     */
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
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            if (mInfo != null) {
                share(pos);
            }
        }
    };

    private void share(int pos) {
        // The title and the fixed link are joined with no separator; a null title would appear as
        // the text null.
        String content = mInfo.getTitle() + "http://app.rent-share.example";

        ShareUtil util = ShareUtil.getInstance();
        util.setActivity(getActivity());
        Share share = Share.getInstance();
        // ShareUtil and Share are shared singletons, so clearData drops fields left from an
        // earlier share before this one sets its own.
        share.clearData();
        util.setShare(share);
        switch (pos) {
            case 0://微信朋友圈
            case 1://微信好友
                // Position 0 posts to the friend circle and position 1 to a single friend; both
                // use the rest of this case.
                share.setFriendCircle(pos == 0 ? true : false);
                share.setTitle(content);
                share.setDescription(content);
                share.setShareType(ShareType.TXT);
                // The launcher icon is cast to BitmapDrawable, so it must be a bitmap resource;
                // copy makes a separate immutable ARGB_8888 bitmap for the thumbnail.
                Bitmap bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
                share.setThumb(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                Constants.setWEIXIN_APP_ID("zsb");
                // weixinApi runs on a new thread and reads the singleton Share configured above,
                // so those setters must come before it starts.
                new Thread(){
                    @Override
                    public void run() {
                        ShareUtil.getInstance().weixinApi();
                    };
                }.start();
                break;
            case 2://qq空间
                share.setFriendCircle(true);
                share.setTitle(content);
                share.setDescription(content);
                share.setShareType(ShareType.TXT);
                Bitmap bitmap1 = ((BitmapDrawable)getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
                share.setThumb(bitmap1.copy(Bitmap.Config.ARGB_8888, false));
                util.setShare(share);
                util.shareToQzone();
                break;
            case 3://新浪微博
                String weiboPkgName = "com.sina.weibo";

                // The package name selects which Weibo app receives the text; the last argument is
                // passed empty.
                util.shareToWeiBo(getActivity(), weiboPkgName, content, "");
                break;
            case 4://腾讯微博
                String tQqPkgName = "com.tencent.WBlog";
                util.shareToWeiBo(getActivity(), tQqPkgName, content, "");
                break;
            case 5://短信
                SystemMessage.sendMsg(getActivity(), content);
                break;
            // Positions outside 0 to 5 do nothing.
            default:
                break;
        }
    }

    /**
     * Supplies one grid cell per icon; getItem returns the drawable resource id, not a view or a
     * name.
     */
    class InviteModeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemIcons.length;
        }

        @Override
        public Object getItem(int position) {
            return itemIcons[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            TextView textView;
            // A new TextView is set up only when no recycled view is passed in. The icon and label
            // are set on every call because a recycled cell still shows its old position.
            if (view == null) {
                textView = new TextView(getActivity());
                textView.setCompoundDrawablePadding(5);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.BLACK);
                view = textView;
            } else {
                textView = (TextView) view;
            }
            Drawable drawable = getResources().getDrawable(itemIcons[pos]);
            // Places the icon above the label.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            textView.setText(itemNames[pos]);
            return view;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the invite code view registers this listener.
        switch (view.getId()) {
            case R.id.fragment_invite_invite_code:
                String text = inviteCodeView.getText().toString();
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the code as displayed, trimmed. Before the task fills the view, this is
                // whatever text the layout gives it.
                cmb.setText(text.trim());
                ActivityUtil.showToast(getActivity(), R.string.text_code_has_copy);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class name, so the analytics page time
        // covers the visible period.
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    class GetInviteInfoTask extends CommonAsyncTask<InviteResultInfo> {

        public GetInviteInfoTask(Context context) {
            super(context, R.string.text_get_invite_info);
        }

        @Override
        public void onAfterDoInBackgroup(InviteResultInfo resultInfo) {
            // A null result shows a generic request error, a result code other than 1 shows the
            // server's message, and code 1 fills the views. Each field replaces the layout's text
            // or image only when it is not empty.
            if (resultInfo != null) {
                if (resultInfo.getResult() == 1) {
                    mInfo = resultInfo.getData();
                    if (mInfo != null) {
                        if (!TextUtils.isEmpty(mInfo.getCode())) {
                            inviteCodeView.setText(mInfo.getCode());
                        }
                        if (!TextUtils.isEmpty(mInfo.getNum())) {
                            inviteCountView.setText(mInfo.getNum());
                        }
                        if (!TextUtils.isEmpty(mInfo.getCode_image())) {
                            // ImageLoader fetches the QR image from the returned address and sets
                            // it on qrCodeView asynchronously.
                            ImageLoader.getInstance().displayImage(mInfo.getCode_image(), qrCodeView);
                        }
                    }
                } else {
                    ActivityUtil.showToast(context, resultInfo.getMsg());
                }
            } else {
                ActivityUtil.showToast(context, R.string.text_http_request_error);
            }
        }

        @Override
        public InviteResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
            // Runs in the background. The request is keyed by the value of getTelno() on
            // getCurrentUser().
            InviteResultInfo resultInfo = RentApp.getInstance().getApi().getInviteInfo(RentApp.getInstance().getCurrentUser().getTelno());
            return resultInfo;
        }

    }
}
