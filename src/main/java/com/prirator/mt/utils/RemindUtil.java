/*
 * Plays the alert for an incoming message according to the phone's ringer mode and the user's
 * settings. Silent mode does nothing, vibrate mode always vibrates, and normal mode rings and
 * vibrates only as SettingsDBHelper allows. The three public entry points differ only in which raw
 * sound is played. A single static MediaPlayer and Vibrator are reused across calls.
 */
package com.prirator.mt.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.prirator.mt.db.SettingsDBHelper;
import com.prirator.mt.resource.R;

public class RemindUtil {
    private static final int USER_MESSAGE = 0;
    private static final int GROUP_MESSAGE = 1;
    private static final int SYSTEM_MESSAGE = 2;
    private static MediaPlayer mMediaPlayer;
    private static Vibrator mVibrator;

    public static void receiveUserMessage(Context context) {
        receiveMessage(context, USER_MESSAGE);
    }

    public static void receiveGroupMessage(Context context) {
        receiveMessage(context, GROUP_MESSAGE);
    }

    public static void receiveSystemMessage(Context context) {
        receiveMessage(context, SYSTEM_MESSAGE);
    }

    private static void receiveMessage(Context context, int messageType) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Any other ringer mode matches no case and gives no alert.
        switch (audioManager.getRingerMode()) {
        case AudioManager.RINGER_MODE_SILENT:
            break;
        // 只有震动
        case AudioManager.RINGER_MODE_VIBRATE:
            // Vibrate mode ignores the vibration setting.
            vibrate(context);
            break;
        // 有声音
        case AudioManager.RINGER_MODE_NORMAL:
            boolean isSound = SettingsDBHelper.getInstance(context).isSound();
            if (isSound) {
                ring(context, messageType);
            }
            boolean vibration = SettingsDBHelper.getInstance(context).isVibrates();
            if (vibration) {
                vibrate(context);
            }
            break;
        }
    }

    private static void ring(Context context, int messageType) {
        String ringPath = "android.resource://" + context.getPackageName();
        try {
            Uri uri = null;
            switch (messageType) {
            case USER_MESSAGE:
                uri = Uri.parse(ringPath + "/" + ResourceUtil.getResourceId(R.raw.ring_user_message_high));
                break;
            case GROUP_MESSAGE:
                uri = Uri.parse(ringPath + "/" + ResourceUtil.getResourceId(R.raw.ring_group_message_high));
                break;
            case SYSTEM_MESSAGE:
                uri = Uri.parse(ringPath + "/" + ResourceUtil.getResourceId(R.raw.ring_system_message_high));
                break;
            }

            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            // reset lets the shared player be reused and stops a sound still playing, so a new
            // message cuts off the previous one.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(context, uri);
            // Played on the ring stream, so its volume follows the ringer volume.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void vibrate(Context context) {
        try {
            if (mVibrator == null) {
                mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }

            // Off 100 ms, on 100, off 100, on 100; repeat index -1 plays the pattern once.
            long[] pattern = { 100, 100, 100, 100 };
            mVibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
