// Stands in for the NIM SDK class AudioAttachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;
import java.util.Map;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    public AudioAttachment(File file, long duration) {
        super(file);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    protected Map<String, Object> json() {
        Map<String, Object> m = super.json();
        m.put("dur", duration);
        return m;
    }
}
