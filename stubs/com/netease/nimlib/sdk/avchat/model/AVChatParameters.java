// Stands in for the NIM SDK class AVChatParameters (the parameter keys the app sets).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatParameters {
    public static final String KEY_AUDIO_HIGH_QUALITY = "audio_high_quality";
    public static final String KEY_SERVER_AUDIO_RECORD = "server_audio_record";
    public static final String KEY_SERVER_RECORD_MODE = "server_record_mode";
}
