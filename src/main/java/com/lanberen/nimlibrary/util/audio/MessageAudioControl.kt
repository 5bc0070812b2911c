/*
 * Plays voice files through one shared instance that holds a single MediaPlayer. startAudio stops
 * whatever is playing, then prepares the new file synchronously and starts it. Completion, an
 * IOException or a later start all end in stopAudio, which releases the player and reports
 * onEndPlay for the item that was playing.
 */
package com.lanberen.nimlibrary.util.audio

import android.media.MediaPlayer
import java.io.IOException
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 语音消息播放，同一时间只播放一条
 */
class MessageAudioControl private constructor() {

    interface AudioControlListener {
        fun onAudioControllerReady(audio: Playable)

        fun onEndPlay(audio: Playable?)

        fun updatePlayingProgress(audio: Playable?, currPosition: Long)
    }

    var audioControlListener: AudioControlListener? = null
        private set

    private var player: MediaPlayer? = null

    private var playing: Playable? = null

    fun changeAudioControlListener(listener: AudioControlListener?) {
        audioControlListener = listener
    }

    // 播放前先停止正在播放的语音
    fun startAudio(audio: Playable, listener: AudioControlListener) {
        // Stopping before swapping the listener makes the previous listener hear the end of the
        // previous audio.
        stopAudio()
        audioControlListener = listener
        playing = audio
        player = MediaPlayer()
        try {
            player?.apply {
                setDataSource(audio.path)
                setOnCompletionListener { stopAudio() }
                prepare()
                start()
            }
        } catch (e: IOException) {
            stopAudio()
            return
        }
        listener.onAudioControllerReady(audio)
    }

    fun stopAudio() {
        player?.release()
        player = null
        // With nothing playing there is no callback, so repeated stops report at most once.
        val ended = playing ?: return
        playing = null
        audioControlListener?.onEndPlay(ended)
    }

    fun isMessagePlaying(message: IMMessage?): Boolean {
        // Matches by uuid, and only when the playing item is an AudioMessagePlayable.
        return message != null && (playing as? AudioMessagePlayable)?.message?.uuid == message.uuid
    }

    companion object {
        private val instance = MessageAudioControl()

        @JvmStatic
        fun getInstance() = instance
    }
}
