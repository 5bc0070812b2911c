/*
 * Full-screen player for a single video, fed either by a file path or by a remote URL from the
 * launching Intent. When the extra "intnet_url_path" is non-empty, loadData downloads that URL
 * into InitParams.CACHE_PATH behind a loading dialog. On success the path handed to onSuccess is
 * broadcast on RxBus as a VideoBean tagged with "intent_position", and playback then starts on the
 * main thread. Without that extra, onResume plays "intent_path" directly. onDestroy suspends the
 * view and cancels the download by the same URL.
 */
package com.jalrarix.rent.ui.activity.appeal;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.AppealDetailRequest;
import com.jalrarix.rent.ui.activity.base.BaseRentActivity;
import com.jalrarix.rent.ui.view.MyVideoView;
import com.jalrarix.rent.utils.ToastUtils;
import com.lanberen.commonlibrary.commonutils.BarUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.params.InitParams;

public class LocalVideoPlayerActivity extends BaseRentActivity {
    private MyVideoView video_localvideoplayer;

    private String videoPath = "";

    @Override
    public int setStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 1;
    }

    @Override
    public int initViews() {
        return R.layout.activity_localvideoplayer;
    }

    @Override
    public void initParams() {
        BarUtils.adjustStatusBar(this, (ViewGroup) findViewById(R.id.layout_localvideo_player_root), 0);

        // Color 0 is fully transparent ARGB, so the nav bar and its divider at 177 let the video
        // behind them show through; the back button gets a replacement image and simply finishes
        // the activity.
        findViewById(R.id.nav_layout).setBackgroundColor(0);
        ((ImageView) findViewById(com.lanberen.commonlibrary.R.id.ib_nav_left)).setImageResource(R.mipmap.ic_arrow_write_left);
        findViewById(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener((view) -> finish());
        findViewById(R.id.view_nav_line).setBackgroundColor(0);

        video_localvideoplayer = findViewById(R.id.video_localvideoplayer);
        // MediaController attaches the standard play, pause and seek overlay to the video view.
        video_localvideoplayer.setMediaController(new MediaController(LocalVideoPlayerActivity.this));
        video_localvideoplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

            }
        });
        video_localvideoplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
    }

    @Override
    public void loadData() {
        // Remote mode is chosen only by a non-empty download URL; onResume tests the complementary
        // condition, so exactly one of the two sources is used.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intnet_url_path"))) {
            downloadVideo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BarUtils.setDark(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning to the activity sets the
        // path and calls start again; in remote mode nothing happens here and the download
        // callback starts playback instead.
        if (TextUtils.isEmpty(getIntent().getStringExtra("intnet_url_path"))) {
            String path = getIntent().getStringExtra("intent_path");
            video_localvideoplayer.setVideoPath(path);
            video_localvideoplayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (video_localvideoplayer != null) {
            video_localvideoplayer.suspend();
        }
        // The download URL doubles as the cancel key and matches the first argument given to
        // asyncDownload.
        OKHttpHelper.getInstance().getOkHttpUtils().cancel(getIntent().getStringExtra("intnet_url_path"));
    }

    // 下载视频
    private void downloadVideo() {
        NetworkLoadingDialog dialog = NetworkLoadingDialog.getInstance("正在下载视频");
        dialog.show(this);
        OKHttpHelper.getInstance().getOkHttpUtils().
                asyncDownload(getIntent().getStringExtra("intnet_url_path"), InitParams.CACHE_PATH, new OKHttpUtils.RequestListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String url) {
                        // 发送数据
                        AppealDetailRequest.VideoBean videoBean = new AppealDetailRequest.VideoBean();
                        videoBean.setUrl(url);
                        videoBean.setAssetId(getIntent().getStringExtra("intent_position"));
                        // The VideoBean is posted before the main-thread hop, so RxBus subscribers
                        // receive the new path whether or not playback then succeeds.
                        RxBus.getDefault().post(videoBean);

                        // UI and VideoView calls are posted to the main looper because this code
                        // does not fix which thread the download callback runs on.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // 关闭dialog
                            dialog.close();
                            videoPath = url;
                            // 加载已下载的视频
                            video_localvideoplayer.setVideoPath(videoPath);
                            video_localvideoplayer.start();
                        });
                    }

                    @Override
                    public void onError() {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // 关闭dialog
                            dialog.close();
                        });
                        // On failure nothing is posted on RxBus, so listeners only ever see
                        // successful downloads, and the screen closes itself.
                        ToastUtils.showShort("视频下载失败");
                        finish();
                    }
                }, null);
    }
}
