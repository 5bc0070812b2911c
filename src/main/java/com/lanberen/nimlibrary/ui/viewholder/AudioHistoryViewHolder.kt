/*
 * Shows a voice message in the conversation history list and plays it when tapped. The owner must
 * set audioControl and imMessage before calling changeUI. If this message is the one playing,
 * changeUI re-attaches onPlayListener and restarts the animation; otherwise it shows the static
 * icon. Tapping the bubble downloads the audio file first when it is missing, then starts playback
 * through audioControl with onPlayListener. Playback callbacks change the animation only when
 * isTheSame matches the voice view's tag to the message uuid.
 */
package com.lanberen.nimlibrary.ui.viewholder

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter
import com.lanberen.nimlibrary.util.audio.AudioMessagePlayable
import com.lanberen.nimlibrary.util.audio.MessageAudioControl
import com.lanberen.nimlibrary.util.audio.Playable
import com.lanberen.nimuilibrary.R
import java.io.File

class AudioHistoryViewHolder(val viewDataBinding: ViewDataBinding, val adapter: ConversationHistoryAdapter) : RecyclerView.ViewHolder(viewDataBinding.root) {
    /**
     * One listener per holder, so audioControl can tell by identity whether this holder registered
     * the current listener.
     */
    val onPlayListener = object : MessageAudioControl.AudioControlListener {
        override fun onAudioControllerReady(audio: Playable) {
            // 当前播放的不是这个消息，则不处理
            if (!isTheSame(imMessage!!)) {
                return
            }
            startVoicePlayAnimation()
        }

        override fun onEndPlay(audio: Playable?) {
            // 当前播放的不是这个消息，则不处理
            if (!isTheSame(imMessage!!)) {
                return
            }
            stopVoicePlayAnimation()
        }

        override fun updatePlayingProgress(audio: Playable?, currPosition: Long) {
            isTheSame(imMessage!!)
        }
    }
    val audioDataBinding: ViewDataBinding = viewDataBinding

    private var voiceAnimation: AnimationDrawable? = null

    var audioControl: MessageAudioControl? = null

    var imMessage: IMMessage? = null
    /**
     * 更改UI
     */
    fun changeUI() {
        // Throws if audioControl or imMessage is still null, so both must be assigned before this
        // call.
        if (audioControl!!.isMessagePlaying(imMessage)) {
            audioControl!!.changeAudioControlListener(onPlayListener)
            startVoicePlayAnimation()
        } else {
            // Clears the listener only when it is this holder's own, so another holder's
            // registered listener stays attached.
            if (audioControl!!.audioControlListener != null && audioControl!!.audioControlListener == onPlayListener) {
                audioControl!!.changeAudioControlListener(null)
            }
            val voiceView = audioDataBinding.root.findViewById<View>(R.id.iv_voice) as ImageView
            voiceView.setImageResource(R.mipmap.ease_chatfrom_voice_playing)
        }
        audioDataBinding.root.findViewById<View>(R.id.bubble) as RelativeLayout
        (audioDataBinding.root.findViewById<View>(R.id.bubble) as RelativeLayout).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onItemClick()
            }
        })
    }


    /**
     * 播放语音
     */
    private fun onItemClick() {
        // Without audioControl a tap does nothing; imMessage must hold an AudioAttachment or the
        // cast throws.
        if (audioControl != null) {
            val attachment = imMessage!!.attachment as AudioAttachment
            val path: String = attachment.pathForSave
            if (!File(path).exists()) {
                // 语音文件不存在时先下载，下载成功后再播放
                MessageManager.downloadAttachment(imMessage!!, object : RequestCallbackWrapper<Void?>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                        // Any result code other than 200 skips playback and reports nothing to the
                        // user.
                        if (code == 200) {
                            audioControl!!.startAudio(AudioMessagePlayable(imMessage!!), onPlayListener)
                        }
                    }

                })
            } else {
                audioControl!!.startAudio(AudioMessagePlayable(imMessage!!), onPlayListener)
            }
        }
    }

    /**
     * 播放语音动画
     */
    private fun startVoicePlayAnimation() {
        val voiceView = audioDataBinding.root.findViewById<View>(R.id.iv_voice) as ImageView
        // 切换语音动画
        voiceView.setImageResource(R.drawable.voice_from_icon)
        // The cast succeeds only if voice_from_icon resolves to an AnimationDrawable; any other
        // drawable type throws ClassCastException.
        voiceAnimation = voiceView.drawable as AnimationDrawable
        voiceAnimation!!.start()
    }

    /**
     * 停止播放动画
     */
    private fun stopVoicePlayAnimation() {
        val voiceView = audioDataBinding.root.findViewById<View>(R.id.iv_voice) as ImageView
        // The animation is null when it never started in this holder; then only the static icon is
        // restored.
        if (voiceAnimation != null) {
            voiceAnimation!!.stop()
        }
        voiceView.setImageResource(R.mipmap.ease_chatfrom_voice_playing)
    }

    fun isTheSame(message: IMMessage): Boolean {
        val voiceView = audioDataBinding.root.findViewById<View>(R.id.iv_voice) as ImageView
        val voiceTag = voiceView.tag
        // Example: with uuid "abc", the tag must read "iv_anim_abc"; a missing tag always gives
        // false.
        return voiceTag != null && voiceTag.toString() == "iv_anim_" + message.uuid
    }
}
