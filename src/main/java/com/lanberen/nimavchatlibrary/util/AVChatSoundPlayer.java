/*
 * Plays call tones through one app-wide player. Each play discards the previous ToneGenerator and
 * makes a new one at full volume on the voice-call stream. stop releases the generator and clears
 * the field.
 */
package com.lanberen.nimavchatlibrary.util;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Call progress tones: ringback while calling, and a short tone when the callee is busy, rejects
 * or does not answer.
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        /**
         * A negative duration keeps the ringback playing until stop is called. The other tones end
         * on their own after 3000 ms, but their generator is kept until the next play or stop.
         */
        CONNECTING(ToneGenerator.TONE_SUP_RINGTONE, -1),
        NO_RESPONSE(ToneGenerator.TONE_SUP_CONGESTION, 3000),
        PEER_BUSY(ToneGenerator.TONE_SUP_BUSY, 3000),
        PEER_REJECT(ToneGenerator.TONE_SUP_ERROR, 3000);

        private final int tone;
        private final int durationMs;

        RingerTypeEnum(int tone, int durationMs) {
            this.tone = tone;
            this.durationMs = durationMs;
        }
    }

    private static AVChatSoundPlayer instance;

    private ToneGenerator toneGenerator;

    /**
     * Created lazily; synchronized so two threads cannot build two instances.
     */
    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    // 播放提示音，先停掉正在播放的
    public synchronized void play(RingerTypeEnum type) {
        stop();
        toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(type.tone, type.durationMs);
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
