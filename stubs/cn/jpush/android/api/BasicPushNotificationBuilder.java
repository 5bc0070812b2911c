// Stand-in for JPush's BasicPushNotificationBuilder (cn.jiguang.sdk:jpush, not served): the style
// of push notifications. No pushes arrive in this build, so it is only kept.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
