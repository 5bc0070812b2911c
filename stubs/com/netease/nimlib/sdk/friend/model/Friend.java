// Stands in for the NIM SDK interface Friend, as a class: the alias and the extension fields given
// a friend.
package com.netease.nimlib.sdk.friend.model;

import java.util.Map;

public class Friend {
    private String alias;
    private Map<String, Object> extension;

    /** null until set. */
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /** null until set. */
    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
