/*
 * Lets a voice message be played from its attachment's save path; a message without an
 * AudioAttachment makes reading path throw.
 */
package com.lanberen.nimlibrary.util.audio

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 语音消息的本地文件
 */
class AudioMessagePlayable(val message: IMMessage) : Playable {
    override val path: String
        get() = (message.attachment as AudioAttachment).pathForSave
}
