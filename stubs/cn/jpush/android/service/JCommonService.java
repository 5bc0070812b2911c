// Stand-in for JPush's JCommonService (cn.jiguang.sdk:jpush, not served): the service the push
// SDK binds to in the app's process. There is no push connection here, so it offers no binder.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
