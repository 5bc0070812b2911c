// Stand-in for JPush's JPushMessage (cn.jiguang.sdk:jpush, not served): the result of an alias or
// tag operation, as handed to a JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {
    private int errorCode;
    private String alias;

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }
}
