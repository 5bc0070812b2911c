package com.jalrarix.rent.testing;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's answers, delivered as WeChat delivers them (the OpenSDK's own message channel) to WXEntryActivity. */
public final class WeChat {
    private WeChat() {
    }

    /** WeChat answers with resp: the entry screen it opens. */
    public static WXEntryActivity answer(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + Params.weixinAppID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // the SDK's channel signs the message; WeChat marks it as its own
        Intent delivered = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get();
    }

    /** WeChat answers that a share was sent. */
    public static WXEntryActivity sent() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        return answer(resp);
    }
}
