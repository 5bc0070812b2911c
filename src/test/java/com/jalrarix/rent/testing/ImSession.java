package com.jalrarix.rent.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrarix.rent.RentApp;
import com.jalrarix.rent.beans.SignInResponse;
import com.jalrarix.rent.viewmodel.SignInViewModel;
import com.lanberen.nimavchatlibrary.manager.BaseAVManager;
import com.lanberen.nimlibrary.manager.AuthManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The IM side of a signed-in broker: the NIM stand-in emptied, the broker signed in, customers writing. */
public final class ImSession {
    private ImSession() {
    }

    /**
     * Empties the NIM stand-in and ends any call left (they keep their state in statics across
     * tests), runs the SDK start the app runs after the privacy consent, registers a broker in city
     * sh with the backend stand-in and signs in as SignInActivity does: what SignInViewModel
     * stores, then the IM login. Returns the broker's IM account.
     */
    public static String signIn(BackendServer server) throws ReflectiveOperationException {
        Field services = NIMClient.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
        NIMClient.status = StatusCode.UNLOGIN;
        NIMClient.account = null;
        for (String call : new String[]{"offered", "current"}) {
            Field f = AVChatManager.class.getDeclaredField(call);
            f.setAccessible(true);
            f.set(AVChatManager.getInstance(), f.getType() == long.class ? (Object) 0L : null);
        }
        BaseAVManager.getInstance().stop();
        ((RentApp) RuntimeEnvironment.getApplication()).initSdks();

        SignedIn.account(server, "sh", "broker", "abc12345", "王经理", "13900000000");
        SignInViewModel vm = new SignInViewModel();
        AtomicReference<Object> result = new AtomicReference<>();
        vm.updateConfigAndSignIn("broker", "abc12345", "sh", result::set, result::set, () -> { }, d -> { });
        Idle.until(() -> result.get() != null);
        SignInResponse signIn = (SignInResponse) result.get();
        vm.afterSignInSucess(signIn, "abc12345", MMKV.defaultMMKV(), "account");
        AuthManager.firstLogin(signIn.getBrokerInfo().getAccid(), signIn.getBrokerInfo().getAcc_token(), new RequestCallbackWrapper<LoginInfo>() {
            @Override
            public void onResult(int code, LoginInfo info, Throwable exception) {
            }
        });
        return signIn.getBrokerInfo().getAccid();
    }

    /** A customer's text message reaching the broker, as the IM server would deliver it. */
    public static IMMessage customerSays(String customer, String text) {
        IMMessage m = MessageBuilder.createTextMessage(customer, SessionTypeEnum.P2P, text);
        m.setDirect(MsgDirectionEnum.In);
        m.setFromAccount(customer);
        NIMClient.getService(MsgService.class).saveMessageToLocal(m, true);
        return m;
    }

    /** The messages of the session with this account kept on the device, oldest first. */
    public static List<IMMessage> session(String account) {
        List<IMMessage> kept = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                kept.addAll(result);
            }
        });
        return kept;
    }

    /** All the text a view shows, its TextViews' texts joined by newlines. */
    public static String textOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(textOf(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Clicks the view under root that shows exactly this text. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }
}
