/*
 * Records voice clips from the microphone into AMR-NB files in the cache, and downloads voice
 * files into the cache over HTTP. start() runs startRecorder on a new thread. stopRecorder either
 * cancels, discards clips shorter than one second, or hands the file path to
 * RecorderListener.finishRecorder. The state field and isQuickClick cover a release that arrives
 * before recording has actually begun. startDownLoad runs getVoice on its own thread, which saves
 * the file and then posts a message to the handler set through setHandler, so setHandler and
 * setMessage must be called before a download finishes.
 */
package com.prirator.mt.model;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.prirator.mt.cache.CacheFile;
import com.prirator.mt.http.UrlConstants;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 声音控件总控制类,可应用于Activity等
 * 
 */
public class SoundControl {

    private static final String TAG = "SoundControl";

    // 默认最大录制时间,1分钟,单位:毫秒
    private int defalutMaxTime = 60 * 1000;
    // 录音文件存放路径
    private String File_Path = null;
    // 录音对象
    private MediaRecorder mediaRecorder;
    // 录音点开始/结束时间
    private long start_time = 0;
    /**
     * Set in stopRecorder; its difference from start_time decides whether the clip is too short.
     */
    private long end_time = 0;
    // 判断录音是否很短
    public boolean isShortly = false;
    // 判断快速点击
    private boolean isQuickClick = false;

    // 录音文件
    private File tempAudioFile;
    // 录音状态
    public RecorderState state = RecorderState.stop;

    // 录音监听者
    private RecorderListener recorderListener;
    // 语音消息
    private Message message = null;

    // 主线程的handler
    private Handler handler = null;

    /**
     * Used for the CacheFile and for the error Toast.
     */
    private Context mContext;

    /**
     * Cache file name of the voice being downloaded. startDownLoad sets it and the download thread
     * reads it.
     */
    private String voicename = null;

    /**
     * Server file id derived in startDownLoad and used as the fileid query parameter.
     */
    private String localFileName = null;

    /**
     * Supplies the file for both recordings and downloads.
     */
    private CacheFile cacheFile;

    public SoundControl(Context context) {
        mContext = context;
        cacheFile = new CacheFile(context);
    }

    public void setRecorderListener(RecorderListener recorderListener) {
        this.recorderListener = recorderListener;
    }

    /**
     * Must be set before getVoice succeeds, because getVoice posts to it without a null check.
     */
    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 开启线程开始录音
     */
    public void start() {
        // Each call starts a new thread. The state check in startRecorder rejects a start while
        // one is pending or running.
        new Thread() {
            @Override
            public void run() {
                startRecorder();
            }
        }.start();
    }


    private void startRecorder() {
        try {
            // Proceeds only from the stop state.
            if (state == RecorderState.before_recording || state == RecorderState.after_recording) {
                return;
            }
            // 判断录音前状态
            state = RecorderState.before_recording;

            // 定义录音文件名
            GuidCreator myGUID = new GuidCreator();
            String gid = myGUID.toString();

            // 创建录音文件
            tempAudioFile = cacheFile.getFile(gid + ".amr");

            // MediaRecorder requires source, then output format, then encoder, then output file,
            // all before prepare() and start().
            mediaRecorder = new MediaRecorder();
            // 设置音频文件的来源为话筒
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录音文件的输出格式,AMR为小文件
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            // 设置录音文件的编码格式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            tempAudioFile.createNewFile();
            // 设置音频文件的存放地址
            mediaRecorder.setOutputFile(tempAudioFile.getAbsolutePath());
            // 设置最大录音时间
            mediaRecorder.setMaxDuration(defalutMaxTime);
            // 设置监听错误
            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    // 录音失败，释放资源
                    try {
                        mediaRecorder.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediaRecorder.release();
                    mediaRecorder = null;
                    state = RecorderState.stop;
                    Toast.makeText(mContext, "录音发生错误", Toast.LENGTH_SHORT).show();
                }
            });
            // 设置最大录音时间的监听器
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        mr.release();
                        mediaRecorder = null;
                        recorderListener.finishRecorder(tempAudioFile.getAbsolutePath());
                        state = RecorderState.stop;
                    }
                }
            });

            mediaRecorder.prepare();
            mediaRecorder.start();
            // start_time is taken only after recording has really started, so setup time is not
            // counted.
            start_time = System.currentTimeMillis();
            state = RecorderState.after_recording;
            // A release that came during setup is handled now. The stop lands milliseconds after
            // start, so stopRecorder treats the clip as too short and deletes it.
            if (isQuickClick) {
                stopRecorder(false);
            }
        } catch (Exception e) {
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            isQuickClick = false;
            state = RecorderState.stop;
            e.printStackTrace();
        }
    }

    /**
     * isReset cancels: the flags are reset and the recorder stopped, the file is kept and the
     * listener is not called. Otherwise it finishes a running recording, or marks a quick click if
     * setup has not finished.
     */
    public void stopRecorder(boolean isReset) {
        if (isReset) {
            try {
                // 重置录音状态和按钮
                state = RecorderState.stop;
                isQuickClick = false;
                isShortly = false;
                mediaRecorder.stop();
                mediaRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (state == RecorderState.after_recording && mediaRecorder != null) {
            // A clip from 5000 to 5600 ms lasts 600 ms, which is under 1000, so its file is
            // deleted and isShortly becomes true. A clip of 1000 ms or more goes to
            // finishRecorder.
            end_time = System.currentTimeMillis();
            try {
                mediaRecorder.stop();
                mediaRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            state = RecorderState.stop;
            mediaRecorder = null;
            // 判断录音时间
            if (end_time - start_time < 1000) {
                // 时间过短
                deleteFile();
                isQuickClick = false;
                isShortly = true;

            } else {
                isShortly = false;
                if (recorderListener != null) {
                    recorderListener.finishRecorder(tempAudioFile.getAbsolutePath());
                }
                isQuickClick = false;
            }
        } else if (state == RecorderState.before_recording) {
            // 录音尚未开始时松开，开始后立即停止
            isQuickClick = true;
        }
    }

    /**
     * 
     * <p>
     * 方法名: deleteFile
     * </p>
     */
    private void deleteFile() {
        // Deletes the current recording's file if it exists.
        if (tempAudioFile.exists()) {
            tempAudioFile.delete();
        }
    }

    /**
     * 
     * <p>
     * 方法名: isSdcardexit
     * </p>
     * 
     * <p>
     * Description: SD卡是否存在
     * </p>
     * 
     * @return
     */
    private boolean isSdcardexit() {
        // True only in the MEDIA_MOUNTED state, so read-only or absent storage returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    /**
     * This object is returned as obj in the handler message that getVoice posts.
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    public void startDownLoad(String voicename, String localFileName, int position) {
        Log.d(TAG, "startDownLoad");
        this.voicename = voicename;
        // The server id is the second '_'-separated field after every '*' is removed. "ab_cd_ef*"
        // gives "cd". A name without '_' throws on the caller's thread.
        this.localFileName = localFileName.replace("*", "").split("_")[1];
        DownLoadVoiceThread thread = new DownLoadVoiceThread(position);
        thread.start();
    }

    /**
     * Carries only the list position; it reads the file names from the outer fields when it runs.
     */
    class DownLoadVoiceThread extends Thread {
        private int position;

        public DownLoadVoiceThread(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            getVoice(voicename, localFileName, position);
        }
    }

    /**
     * Downloads fileid with type voice and the session token into the cache file named voicename,
     * with 30-second connect and read timeouts.
     */
    public void getVoice(String voicename, String localFileName, int position) {

        File file = cacheFile.getFile(voicename);
        try {
            StringBuilder sb = new StringBuilder(UrlConstants.downloadHeadUrl);
            sb.append("?fileid=").append(localFileName).append("&type=").append("voice")
                    .append("&token=").append(TMManager.getInstance().getToken());
            URL imageUrl = new URL(sb.toString());
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            InputStream is = conn.getInputStream();
            OutputStream os = new FileOutputStream(file);
            // The streams and the connection are closed even if the copy fails.
            try {
                Utils.CopyStream(is, os);
            } finally {
                os.close();
                is.close();
                conn.disconnect();
            }
        } catch (Exception ex) {
            // On any failure the method returns without posting anything to the handler.
            ex.printStackTrace();
            return;
        }
        android.os.Message msg = null;
        Log.d(TAG, "get voice finish");
        // On success it posts what 1, with the stored message as obj and the list position as
        // arg1.
        msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = message;
        msg.arg1 = position;
        msg.sendToTarget();
    }

    /**
     * 录音监听器
     */
    public interface RecorderListener {
        /**
         * 完成录音
         * 
         * @param filAddr
         */
        public void finishRecorder(String filAddr);
    }

    /**
     * 录音状态
     */
    public enum RecorderState {

        /** 录音之前状态 */
        before_recording,
        /** 录音之后状态 */
        after_recording,
        /** 停止状态 */
        stop;
    }
}
