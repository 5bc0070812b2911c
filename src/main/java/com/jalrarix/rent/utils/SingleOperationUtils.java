/*
 * Per-activity helper: the host activity forwards onCreate, onResume, onPause and onDestroy to it.
 * Between onCreate and onDestroy it listens on RxBus for SingleBean and AuthBean events, which
 * TokenInterceptor posts for result codes -3 and -4, and may open SingleShowActivity or
 * AuthWebActivity in response. State shared with other screens lives in static Params flags:
 * isSingleSign marks that the single-sign screen is due, isOpenSingleSign that it has already been
 * opened, and showCode that the clipboard should be checked on the next resume. The other methods
 * act on the same activity: tab text views, a notification-settings prompt shown once per channel,
 * share sheets, and saving a view as a JPEG.
 */
package com.jalrarix.rent.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.AuthBean;
import com.jalrarix.rent.beans.ChoiceModel;
import com.jalrarix.rent.beans.HouseModel;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.SingleBean;
import com.jalrarix.rent.impl.BaseX5WebAppInterface;
import com.jalrarix.rent.ui.activity.base.BaseRentActivity;
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity;
import com.jalrarix.rent.ui.activity.other.CodeActivity;
import com.jalrarix.rent.ui.activity.other.SingleShowActivity;
import com.jalrarix.rent.ui.activity.other.web.AuthWebActivity;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;
import com.jalrarix.rent.ui.adapter.MoreChoiceAdapter;
import com.jalrarix.rent.ui.fragment.ShareDialogFragment;
import com.jalrarix.rent.wxapi.SendWeixinUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.dialog.ChoiceDialog;
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory;
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment;
import com.lanberen.nimlibrary.util.ClipboardUtils;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

// 只打开一个
public class SingleOperationUtils {

    /**
     * Host activity, used as the context for every intent, inflated view and dialog the helper
     * creates.
     */
    private FragmentActivity activity;
    /**
     * Set by onPause and cleared by onResume. While it is true, a SingleBean event only records
     * its title and flag, and the screen opens on the next onResume instead.
     */
    private boolean isPause = false;
    /**
     * Title from the last SingleBean event, kept so that onResume can pass it to showSingle later;
     * it stays "" until an event arrives.
     */
    private String title = "";
    /**
     * Holds both bus subscriptions made in onCreate so that onDestroy can drop them together.
     */
    private CompositeDisposable singleDisposable=new CompositeDisposable();

    public SingleOperationUtils(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Call once per host creation, paired with onDestroy; each call adds two more subscriptions to
     * singleDisposable.
     */
    public void onCreate() {
        singleDisposable.add(RxBus.getDefault().toObservable(SingleBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(singleBean -> {
                    // The title is stored before any check, so it is kept even when the event is
                    // otherwise ignored because there is no user or the host is paused.
                    title = singleBean.getTitle();
                    // With an empty UID the event changes nothing but the title;
                    // Params.isSingleSign keeps its previous value.
                    if (!TextUtils.isEmpty(UserConfig.INSTANCE.readUID())) {
                        // 用户存在即开启
                        if (!Params.isSingleSign) {
                            // This flag is static on Params, so once it is set, the onResume of
                            // any activity using this helper will try to open the single-sign
                            // screen.
                            Params.isSingleSign = true;
                        }
                        // Opens the screen only while the host is in the foreground and no
                        // single-sign screen has been opened yet; showSingle sets
                        // isOpenSingleSign, so repeated events do not stack launches.
                        if (!isPause) {
                            if (!Params.isOpenSingleSign) {
                                showSingle(title);
                            }
                        }
                    }
                })
                .subscribe());
        singleDisposable.add(RxBus.getDefault().toObservable(AuthBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<AuthBean>() {
                    @Override
                    public void accept(AuthBean authBean) throws Throwable {
                        // An AuthBean whose verify_url is null or empty is ignored;
                        // TokenInterceptor posts one like that when the verify_url in the body
                        // cannot be parsed.
                        if (!TextUtils.isEmpty(authBean.getVerify_url())) {
                            showAuth(authBean.getVerify_url());
                        }
                    }
                }).subscribe());
    }

    /**
     * The single-sign check comes first. When both it and showCode are pending, showCode is left
     * set until a resume on which single-sign is not due.
     */
    public void onResume() {
        isPause = false;
        if (Params.isSingleSign && !Params.isOpenSingleSign) {
            showSingle(title);
        } else if (Params.showCode) {
            // Cleared before the clipboard is read, so each setting of the flag leads to at most
            // one check.
            Params.showCode = false;
            // post queues the clipboard read on the main thread to run after onResume returns, not
            // during it.
            activity.getWindow().getDecorView().post(() -> {
                CharSequence charSequence = ClipboardUtils.getText();
                if (charSequence != null) {
                    String str = charSequence.toString();
                    try {
                        // Only text containing "#ZSB" is handled; for example "abc#ZSBxyz"
                        // matches, while empty text or text without the marker is left on the
                        // clipboard.
                        if (!TextUtils.isEmpty(str) && str.contains("#ZSB")) {
                            Log.d("TAGTAGTAG", str);
                            // The config switch decides only whether CodeActivity opens. Matching
                            // text is wiped from the clipboard either way, so the same text will
                            // not fire on the next resume.
                            if (Params.configResponse.getCopycode_switch() == 1) {
                                Intent intent = new Intent(activity, CodeActivity.class);
                                intent.putExtra("value", str);
                                activity.startActivity(intent);
                            }
                            ClipboardUtils.copyText("");
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    public void onPause() {
        isPause = true;
    }

    public void onDestroy() {
        // clear disposes both bus subscriptions but leaves the container usable, so a later
        // onCreate can subscribe again.
        singleDisposable.clear();
    }

    /**
     * The open flag is set before startActivity, so events that arrive while the activity is
     * launching already see the screen as open.
     */
    private void showSingle(String t) {
        // 单点登录
        Params.isOpenSingleSign = true;
        Intent intent = new Intent(activity, SingleShowActivity.class);
        intent.putExtra("title", t);
        activity.startActivity(intent);
    }

    /**
     * Unlike showSingle, it checks no Params flag, so each AuthBean with a non-empty url starts
     * another AuthWebActivity.
     */
    private void showAuth(String v) {
        // 人机认证拦截
        Intent intent = new Intent(activity, AuthWebActivity.class);
        intent.putExtra("title", "三六五网 - 人机检测防护页面");
        intent.putExtra("IWebAppName", "house365js");
        intent.putExtra("IWebApp", new BaseX5WebAppInterface());
        intent.putExtra("verify_url", v);
        activity.startActivity(intent);
    }

    /**
     * 高亮tab
     *
     * @param tab
     */
    public void highLightTab(TabLayout.Tab tab) {
        // Tabs that already have a custom view are left untouched, so calling this again neither
        // restyles the tab nor updates its text.
        if (tab.getCustomView() == null) {
            TextView textView = new TextView(activity);
            // applyDimension with COMPLEX_UNIT_PX returns 14 unchanged, so the text size ends up
            // as 14sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, activity.getResources().getDisplayMetrics()));
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER);
            textView.setText(tab.getText());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.setCustomView(textView);
        }
    }

    /**
     * Same as highLightTab but with a caller-given colour. Both skip tabs that already have a
     * custom view, so whichever of the two runs first for a tab fixes its colour.
     */
    public void highLightTabOtherColor(TabLayout.Tab tab, int color) {
        if (tab.getCustomView() == null) {
            TextView textView = new TextView(activity);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, activity.getResources().getDisplayMetrics()));
            textView.setTextColor(color);
            textView.setGravity(Gravity.CENTER);
            textView.setText(tab.getText());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.setCustomView(textView);
        }
    }

    public void showNotificationTip(final String channelId) {
        String channel = channelId;
        // The prompt is keyed by channel id in default MMKV storage, and the key is written before
        // the dialog shows, so each channel is prompted once even if the dialog is closed without
        // action.
        if (!MMKV.defaultMMKV().getBoolean(channel, false)) {
            MMKV.defaultMMKV().putBoolean(channel, true);
            // The message depends on the channel id; any id other than the three listed gives an
            // empty message, but the dialog still shows and the key is still stored.
            ChoiceDialog choiceDialog = ChoiceDialog.getInstanceByTextCommit(
                    channelId.equals("channel_default1")?"打开消息提醒，以便及时收到新精准客户买房需求的服务推送":(
                            channelId.equals("channel_default2")?"打开消息提醒，以便及时收到新房东卖房需求的服务推送":(
                                    channelId.equals("channel_default3")?"打开消息提醒，以便及时收到新客户买房需求的服务推送":""
                            )
                    )
                    , "确定");
            // Settings open from the dismiss listener, so they follow whatever dismissal
            // ChoiceDialog reports, not a particular button.
            choiceDialog.setOnDialogDismissListener(() -> {
                try {
                    Intent intent;
                    // From Android O onward this opens the per-channel notification settings using
                    // the public extras. Older versions get the action string with "app_package"
                    // and "app_uid" extras. The intents are started from the application context,
                    // which is why FLAG_ACTIVITY_NEW_TASK is added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, Utils.getApp().getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                        Utils.getApp().startActivity(intent);
                    } else {
                        intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", Utils.getApp().getPackageName());
                        intent.putExtra("app_uid", Utils.getApp().getApplicationInfo().uid);
                        Utils.getApp().startActivity(intent);
                    }
                } catch (Exception e) {
                    // If either start throws, for example because no activity handles the action,
                    // the app-details settings screen is opened instead.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", Utils.getApp().getPackageName(), null));
                    Utils.getApp().startActivity(intent);
                }
            });
            choiceDialog.show(activity);
        }
    }

    /**
     * 返回到闪屏页
     */
    public void backToSplash() {
        Intent intent = new Intent(activity, SplashActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing SplashActivity in the task has the
        // activities above it finished and receives the intent through onNewIntent. If there is
        // none, a new one is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void share(View needToBeShareView, String copyText, String shareType) {
        // The share type goes into static Params before the sheet is shown, so it is already set
        // when a menu item is chosen.
        Params.shareType = shareType;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.more_choice_sheet_layout_oneline, null, false);
        CustomActionSheetFragment actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, contentView, param -> {

        }, () -> {

        });
        RecyclerView recyclerView = contentView.findViewById(R.id.more_choice_sheet_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The position indexes the detail share menu from HouseUtils. Positions 0 and 1 call
        // sendWeixinImage with true and with false, and position 2 saves the image; any other
        // position only dismisses the sheet.
        recyclerView.setAdapter(new MoreChoiceAdapter(HouseUtils.INSTANCE.getMyShopHouseDetailShareMenu(), new MoreChoiceAdapter.OnChoiceListener() {
            @Override
            public void choice(ChoiceModel model, int position) {
                actionSheetFragment.dismiss();

                switch (position) {
                    case 0:
                        // With no copy text the image is sent at once. Otherwise a dialog asks
                        // first: the positive button copies the text and then sends, the negative
                        // one sends without copying. The bitmap is taken from the view when the
                        // user chooses, not when share is called.
                        if (TextUtils.isEmpty(copyText)) {
                            SendWeixinUtils.sendWeixinImage(activity, com.lanberen.commonlibrary.commonutils.Utils.getViewBitmap(needToBeShareView), true);
                        } else {
                            ChoiceDialog choiceDialog = ChoiceDialog.getInstanceByChoiceWithTitle("是否复制文案", copyText, "复制分享", "直接分享");
                            choiceDialog.setOnDialogPosListener(() -> {
                                OtherUtils.copyValue(activity, copyText);
                                SendWeixinUtils.sendWeixinImage(activity, com.lanberen.commonlibrary.commonutils.Utils.getViewBitmap(needToBeShareView), true);
                            });
                            choiceDialog.setOnDialogNegListener(() -> {
                                SendWeixinUtils.sendWeixinImage(activity, com.lanberen.commonlibrary.commonutils.Utils.getViewBitmap(needToBeShareView), true);
                            });
                            choiceDialog.show(activity);
                        }
                        break;
                    case 1:
                        if (TextUtils.isEmpty(copyText)) {
                            SendWeixinUtils.sendWeixinImage(activity, com.lanberen.commonlibrary.commonutils.Utils.getViewBitmap(needToBeShareView), false);
                        } else {
                            ChoiceDialog choiceDialog = ChoiceDialog.getInstanceByChoiceWithTitle("是否复制文案", copyText, "复制分享", "直接分享");
                            choiceDialog.setOnDialogPosListener(() -> {
                                OtherUtils.copyValue(activity, copyText);
                                SendWeixinUtils.sendWeixinImage(activity, com.lanberen.commonlibrary.commonutils.Utils.getViewBitmap(needToBeShareView), false);
                            });
                            choiceDialog.setOnDialogNegListener(() -> {
                                SendWeixinUtils.sendWeixinImage(activity, com.lanberen.commonlibrary.commonutils.Utils.getViewBitmap(needToBeShareView), false);
                            });
                            choiceDialog.show(activity);
                        }
                        break;
                    case 2:
                        // Only hosts that extend one of the two base activities save anything at
                        // position 2; for other hosts the choice only closes the sheet.
                        if (activity instanceof BaseRentActivity) {
                            ((BaseRentActivity) activity).saveImage(needToBeShareView);
                        } else if (activity instanceof BaseRentDataBindingActivity) {
                            ((BaseRentDataBindingActivity) activity).saveImage(needToBeShareView);
                        }
                        break;
                }
            }
        }));
        // Cancel only dismisses the sheet, so shareType stays set in Params.
        TextView cancel = contentView.findViewById(R.id.more_choice_sheet_cancel);
        cancel.setOnClickListener(v -> {
            actionSheetFragment.dismiss();
        });
    }

    public void shareVideo(String copyText) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.more_choice_sheet_layout_oneline, null, false);
        CustomActionSheetFragment actionSheetFragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, contentView, param -> {

        }, () -> {

        });
        RecyclerView recyclerView = contentView.findViewById(R.id.more_choice_sheet_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Positions 0 and 1 behave the same: they call gotoWeixin with just the activity, so no
        // media is passed, and the optional copy text is the only content placed on the clipboard
        // first.
        recyclerView.setAdapter(new MoreChoiceAdapter(HouseUtils.INSTANCE.getMyShopHouseVideoShareMenu(), new MoreChoiceAdapter.OnChoiceListener() {
            @Override
            public void choice(ChoiceModel model, int position) {
                actionSheetFragment.dismiss();

                switch (position) {
                    case 0:
                    case 1:
                        if (TextUtils.isEmpty(copyText)) {
                            SendWeixinUtils.gotoWeixin(activity);
                        } else {
                            ChoiceDialog choiceDialog = ChoiceDialog.getInstanceByChoiceWithTitle("是否复制文案", copyText, "复制分享", "直接分享");
                            choiceDialog.setOnDialogNegListener(() -> {
                                SendWeixinUtils.gotoWeixin(activity);
                            });
                            choiceDialog.setOnDialogPosListener(() -> {
                                OtherUtils.copyValue(activity, copyText);
                                SendWeixinUtils.gotoWeixin(activity);
                            });
                            choiceDialog.show(activity);
                        }
                        break;
                }
            }
        }));
        TextView cancel = contentView.findViewById(R.id.more_choice_sheet_cancel);
        cancel.setOnClickListener(v -> {
            actionSheetFragment.dismiss();
        });
    }

    public void shareShop(HouseModel houseModel) {
        // The top menu items come first and the middle items after them, in one list handed to
        // ShareDialogFragment together with the house under the tag "shareDialog".
        ArrayList<ChoiceModel> models = new ArrayList<>();
        models.addAll(HouseUtils.INSTANCE.getMyShopTopShareMenu());
        models.addAll(HouseUtils.INSTANCE.getMyShopMiddleShareMenu());
        ShareDialogFragment.getInstance(models, houseModel).show(activity, "shareDialog");
    }

    /**
     * 保存图片至本地
     *
     * @param needToBeShareView
     */
    public void saveImage(final View needToBeShareView) {
        // Writes to the public Pictures folder on the io thread. The file name is a millisecond
        // count plus ".jpg". If writing fails, saveImageToAlbum throws, so no toast appears.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // 缓存到本地
            String fileDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getPath();
            String fileName = System.currentTimeMillis() + ".jpg";
            // The full path is the public Pictures directory, the platform file separator and the
            // generated name.
            final String filePath = fileDir + File.separator + fileName;

            // The bitmap is captured inside the io-thread callback, not at the moment saveImage is
            // called.
            Bitmap bitmap = com.lanberen.commonlibrary.commonutils.Utils.getViewBitmap(needToBeShareView);
            saveImageToAlbum(needToBeShareView.getContext(), filePath, bitmap);
            // Emitted only after saveImageToAlbum has returned, so the toast means the file was
            // written and the scan was requested.
            emitter.onNext(filePath);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String filePath) {
                        // ToastUtils uses the application context, so the toast can show even if
                        // the view's activity has finished.
                        ToastUtils.showLong("已保存至手机相册");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes the bitmap as JPEG at quality 100. Any failure is wrapped in a RuntimeException,
     * which Observable.create turns into onError.
     */
    private void saveImageToAlbum(Context context, String filePath, Bitmap bitmap) {
        File file = new File(filePath);
        try {
            // try-with-resources closes the stream before the scan broadcast, so the scanner sees
            // a complete file.
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            }
            // The media-scanner broadcast asks the system to index the new file so that gallery
            // apps list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
