/*
 * Preview screen that loops one video on a TextureView through a MediaPlayer. When launched with
 * "intent_type" set to "1", it also lets the user accept or discard the video as an activity
 * result. The source is either "intent_path" or a file downloaded from "intnet_url_path", and a
 * downloaded file is broadcast on RxBus as a VideoBean. The download and the TextureView's surface
 * become ready in no fixed order, so isInitFinish and hasDownloadFinish record each side, and
 * whichever finishes second calls playVideo. Both flags are touched only on the main thread, in
 * the surface callback and in a main-looper post.
 */
package com.jalrarix.rent.ui.activity.appeal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.AppealDetailRequest;
import com.jalrarix.rent.ui.activity.base.BaseRentActivity;
import com.jalrarix.rent.utils.ToastUtils;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.params.InitParams;

public class VideoResultActivity extends BaseRentActivity {
    private MediaPlayer mMediaPlayer;

    private Surface mSurface;

    private TextureView textureView;

    /**
     * Example: surface first sets isInitFinish=true while hasDownloadFinish is false, so nothing
     * plays; the later download post sets hasDownloadFinish, sees isInitFinish, and plays.
     */
    private boolean isInitFinish = false;
    private boolean hasDownloadFinish = false;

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
        return R.layout.activity_videoresult;
    }

    @Override
    public void initParams() {
        ImageView iv_videoresult_delete = findViewById(R.id.iv_videoresult_delete);
        ImageView iv_videoresult_next = findViewById(R.id.iv_videoresult_next);
        // The "intent_type" extra must be present because equals is called on it directly; any
        // value other than "1" hides both buttons and leaves a view-only player.
        if (getIntent().getStringExtra("intent_type").equals("1")) {
            iv_videoresult_delete.setOnClickListener((view) -> {
                // Delete is reported to the caller as a cancel.
                setResult(RESULT_CANCELED, new Intent());
                finish();
            });
            iv_videoresult_next.setOnClickListener((view) -> {
                Intent intent = new Intent();
                intent.putExtra("intent_path", getIntent().getStringExtra("intent_path"));
                intent.putExtra("intent_coverpath", getIntent().getStringExtra("intent_coverpath"));
                setResult(RESULT_OK, intent);
                finish();
            });
        }
        else {
            iv_videoresult_delete.setVisibility(View.GONE);
            iv_videoresult_next.setVisibility(View.GONE);
        }
        // 视频播放层
        textureView = (TextureView) findViewById(R.id.textureView);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // Playback waits for this callback because playVideo builds its Surface from
                // getSurfaceTexture, which is only usable once the surface exists.
                if (TextUtils.isEmpty(getIntent().getStringExtra("intnet_url_path"))) {
                    String path = getIntent().getStringExtra("intent_path");
                    playVideo(path);
                }
                else {
                    isInitFinish = true;
                    // Covers the case where the download finished before the surface; otherwise
                    // the download callback starts playback later.
                    if (hasDownloadFinish) {
                        playVideo(videoPath);
                    }
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    @Override
    public void loadData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intnet_url_path"))) {
            downloadVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            // Stop, reset, then release frees the player, and nulling it keeps a repeated teardown
            // from touching a released object; the Surface created in playVideo is released
            // separately below.
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intnet_url_path"))) {
            OKHttpHelper.getInstance().getOkHttpUtils().cancel(getIntent().getStringExtra("intnet_url_path"));
        }
    }

    // 播放视频
    private void playVideo(String path) {
        try {
            mMediaPlayer = new MediaPlayer();
            // setDataSource can throw for an unreadable path, which lands in the catch below.
            mMediaPlayer.setDataSource(path);
            Surface surface = new Surface(textureView.getSurfaceTexture());
            mSurface = surface;
            mMediaPlayer.setSurface(surface);
            // Looping plus start-on-prepared means the video plays on its own and repeats until
            // the activity is destroyed.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // prepareAsync returns at once and start is deferred to the prepared listener, so the
            // UI thread does not wait on preparation.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // The failed player is released and cleared so onDestroy skips it; a Surface that was
            // already created stays for onDestroy to release.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            ToastUtils.showShort("视频播放失败");
        }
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
                        RxBus.getDefault().post(videoBean);

                        // The flag updates run on the main looper, the same thread as the surface
                        // callback, so the two readiness checks cannot interleave.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            hasDownloadFinish = true;
                            videoPath = url;
                            if (isInitFinish) {
                                playVideo(videoPath);
                            }
                            // 关闭dialog
                            dialog.close();
                        });
                    }

                    @Override
                    public void onError() {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // 关闭dialog
                            dialog.close();
                        });
                        // On failure nothing is posted on RxBus, and no result is set before
                        // finish, so the caller receives RESULT_CANCELED.
                        ToastUtils.showShort("视频下载失败");
                        finish();
                    }
                }, null);
    }
}
