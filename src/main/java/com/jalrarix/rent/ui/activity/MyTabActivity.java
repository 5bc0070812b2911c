/*
 * Builds the app's four-tab main screen for BaseTabActivity from parallel lists of fragments,
 * tags, selected and normal icons, and label and image view ids, where position i in each list
 * describes the same tab. The current city from RentApp decides which fragment fills the first tab
 * and whether the second tab's button is shown. loadData opens the first tab, registers the device
 * with push and starts a version check that may show an update dialog. onClick maps each tab
 * button to its tag, and the message tab also refreshes the cached user avatar first. Back reopens
 * SplashActivity instead of only closing this screen.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.prirator.dbhelper.PlainTextDBHelper;
import com.prirator.message.model.UserInfoRsp;
import com.google.gson.Gson;
import com.jalrarix.net.model.VersionResponse;
import com.jalrarix.rent.R;
import com.jalrarix.rent.customview.Title;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.ui.base.BaseTabActivity;
import com.jalrarix.rent.ui.fragment.HotRentFragment;
import com.jalrarix.rent.ui.fragment.HouseFragment;
import com.jalrarix.rent.ui.fragment.RentFragment;
import com.jalrarix.rent.ui.fragment.UserFragment;
import com.lanberen.commonlibrary.bean.UpdateModel;
import com.lanberen.commonlibrary.commonutils.ACache;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.views.AppUpdateDialogFragment;
import com.lanberen.tmbaseuilibrary.utils.IntentWrapper;
import com.lanberen.tmuilibrary.fragment.ChatListFragment;

import java.util.ArrayList;

/**
 * Also implements ChatListFragment's header callback, so the chat tab's list gets the header built
 * in getHeadView.
 */
public class MyTabActivity extends BaseTabActivity implements ChatListFragment.OnHeaderViewSetListener {
    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        // For the two listed cities the first tab is HotRentFragment, and every other city,
        // including a null name, gets RentFragment. Calling equals on the literal keeps a null
        // city name from throwing.
        String cityName = RentApp.getInstance().getCityName();
        if ("南京".equals(cityName) || "合肥".equals(cityName)) {
            list.add(new HotRentFragment());
        } else {
            list.add(new RentFragment());
        }
        // The last three fragments are fixed, so the list always has four entries, one for each
        // tag and icon entry below.
        list.add(new HouseFragment());
        list.add(new ChatListFragment());
        list.add(new UserFragment());
        return list;
    }

    @Override
    public ArrayList<String> getTags() {
        // onClick switches tabs by these same literals, so a renamed tag must be renamed there as
        // well.
        ArrayList<String> list = new ArrayList<>();
        list.add("one");
        list.add("two");
        list.add("three");
        list.add("four");
        return list;
    }

    @Override
    public int getContainerLayout() {
        return R.id.main_framelayout;
    }

    @Override
    public ArrayList<Integer> getSelPic() {
        ArrayList<Integer> list = new ArrayList<>();
        // Selected icons in tab order, matching getNorPic; the first tab shows the same icon
        // whichever fragment it holds.
        list.add(R.drawable.icon_hotrent_press);
        list.add(R.drawable.icon_house_press);
        list.add(R.drawable.icon_msg_press);
        list.add(R.drawable.icon_user_press);
        return list;
    }

    @Override
    public int getSelColor() {
        return ContextCompat.getColor(this, R.color.textColor_selected);
    }

    @Override
    public ArrayList<Integer> getNorPic() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.icon_hotrent);
        list.add(R.drawable.icon_house);
        list.add(R.drawable.icon_msg);
        list.add(R.drawable.icon_user);
        return list;
    }

    @Override
    public int getNorColor() {
        return ContextCompat.getColor(this, R.color.textColor_normal);
    }

    @Override
    public ArrayList<Integer> getTextViews() {
        // Label view ids, one per tab, in the same order as the fragments and icons.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.id.index_text);
        list.add(R.id.fav_text);
        list.add(R.id.message_text);
        list.add(R.id.my_text);
        return list;
    }

    @Override
    public ArrayList<Integer> getImageViews() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.id.index_image);
        list.add(R.id.fav_image);
        list.add(R.id.message_image);
        list.add(R.id.my_image);
        return list;
    }

    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }

    @Override
    public int initViews() {
        return R.layout.activity_index;
    }

    @Override
    public void initParams() {
        super.initParams();
        String cityName = RentApp.getInstance().getCityName();
        // This is the city test from getFragments inverted, so outside the two cities the second
        // tab's button is hidden, though its fragment is still created.
        if (!"南京".equals(cityName) && !"合肥".equals(cityName)) {
            findViewById(R.id.fav_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        // Opens the first tab by reading its tag from getTags rather than repeating the literal.
        switchFragment(getTags().get(0));

        // Logs the push registration id, resumes push in case it was stopped, and sets an alias
        // made from the device id string plus a fixed suffix; the 1 is the sequence number JPush
        // returns in its alias callback.
        Log.d("MyTabActivity", JPushInterface.getRegistrationID(this));
        JPushInterface.resumePush(this);
        JPushInterface.setAlias(this, 1, RentApp.getInstance().getDeviceIdString() + "_zsb");

        getVersion();
    }

    @OnClick({R.id.index_layout, R.id.fav_layout, R.id.message_layout, R.id.my_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_layout:
                // 主页
                switchFragment("one");
                break;
            case R.id.fav_layout:
                switchFragment("two");
                break;
            case R.id.message_layout:
                // 消息
                //添加后台运行白名单
                if (!SPUtils.getInstance().getBoolean("zsbWriteList")) {
                    IntentWrapper.whiteListMatters(this, "租售宝即时通讯功能");
                    SPUtils.getInstance().put("zsbWriteList", true);
                }

                // Copies the current user's small photo into the cached UserInfoRsp and writes it
                // back under the same key before the chat list opens; when nothing is cached, this
                // step is skipped.
                UserInfoRsp userInfoRsp = (UserInfoRsp) ACache.get(this).getAsObject("UserInfoRsp");
                if (userInfoRsp != null) {
                    userInfoRsp.setUserHeadId(UserProfile.getProfile(this).getCurrentUser().getSmallphoto());
                    ACache.get(this).put("UserInfoRsp", userInfoRsp);
                }

                switchFragment("three");
                // The cast depends on switchFragment having just made the ChatListFragment
                // registered under "three" the currentFragment.
                conversationFragment = (ChatListFragment) currentFragment;
                break;
            case R.id.my_layout:
                // 我的
                switchFragment("four");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Reopens SplashActivity with type 1; with CLEAR_TOP and SINGLE_TOP, an existing
        // SplashActivity in the task is reused instead of a new one being stacked, and then this
        // activity finishes.
        Intent intent = new Intent(MyTabActivity.this, SplashActivity.class);
        intent.putExtra("type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

        finish();
    }

    @Override
    public View getHeadView() {
        // Builds the chat list's header: two rows that open NoticeActivity and SpikeActivity, and
        // a Title showing only its text with the back and right areas hidden.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_headmsg, null, false);
        ((RelativeLayout) headView.findViewById(R.id.rl_notice)).setOnClickListener(view -> {
                    startActivity(new Intent(MyTabActivity.this, NoticeActivity.class));
                });
        ((RelativeLayout) headView.findViewById(R.id.rl_rob)).setOnClickListener(view -> {
                    startActivity(new Intent(MyTabActivity.this, SpikeActivity.class));
                });
        Title headTitle = (Title) headView.findViewById(R.id.title);
        Title.TitleData data = headTitle.new TitleData();
        data.titleTVLVisible = true;
        data.backRLLVisible = false;
        data.rightRLVisible = false;
        data.titleTVContent = "消息";
        headTitle.setData(data, this);
        return headView;
    }

    private void getVersion() {
        // Requests the version info asynchronously; onStart and onError are empty, so a failed
        // check produces no message.
        httpHelper.getOkHttpUtils().asyncGet("https://app.rental.example/ver.php?app=rent", new OKHttpUtils.RequestListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                VersionResponse versionResponse = new Gson().fromJson(s, VersionResponse.class);
                // An update is offered only when the server's code exceeds the fixed build number:
                // 200000372 shows the dialog, while 200000371 or lower does nothing.
                if (versionResponse.getVersionCode() > 200000371) {
                    //更新
                    new Handler().post(() -> {
                        UpdateModel updateModel = new UpdateModel();
                        updateModel.setContent(versionResponse.getVersionDes());
                        updateModel.setTitle(versionResponse.getVersionName());
                        updateModel.setVersion("" + versionResponse.getVersionCode());
                        updateModel.setForced(versionResponse.isForced() ? 1 : 0);
                        updateModel.setUrl(versionResponse.getDownloadUrl());
                        AppUpdateDialogFragment.getInstance(updateModel, 1, R.drawable.ic_launcher, R.drawable.ic_launcher).show(MyTabActivity.this);
                    });
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts unread messages through the shared database helper each time this screen
        // returns to the foreground.
        PlainTextDBHelper.getInstance(Utils.getApp()).getAllUnreadMessageNum();
    }
}
