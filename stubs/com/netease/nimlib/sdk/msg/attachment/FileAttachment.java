// Stands in for the NIM SDK class FileAttachment: a file message's file. The file stays where it
// is, so the saved path is the file's own path.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileAttachment implements MsgAttachment {
    private final String path;
    private final String extension;

    public FileAttachment(File file) {
        path = file.getPath();
        String name = file.getName();
        extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : null;
    }

    public String getPath() {
        return path;
    }

    public String getPathForSave() {
        return path;
    }

    /** The file is not uploaded anywhere: it has no URL. */
    public String getUrl() {
        return null;
    }

    public String getExtension() {
        return extension;
    }

    protected Map<String, Object> json() {
        Map<String, Object> m = new HashMap<>();
        m.put("path", path);
        m.put("ext", extension);
        return m;
    }

    @Override
    public String toJson(boolean send) {
        return new JSONObject(json()).toString();
    }
}
