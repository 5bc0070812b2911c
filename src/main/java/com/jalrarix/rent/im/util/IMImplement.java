/*
 * Binds the app to the messaging SDK. Implement is the IMAdapter that IMUtils loads by name: init
 * configures and starts the SDK, applies push options and registers an IMAccountLogic and a
 * ConversationConfig. login then goes through the helper's account logic, which tells the SDK
 * whether to sign in as the current user or as an anonymous device account. ConversationConfig
 * masks conversation titles and handles deletion and profile data, and ReceicerBase lets
 * IMReceicer get SDK broadcasts by forwarding them to it.
 */
package com.jalrarix.rent.im.util;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.prirator.mt.common.FusionField;
import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.net.codec.GostDesBasae64Encrypter;
import com.prirator.mt.sdk.IAccountCallBack;
import com.prirator.mt.sdk.NotificationConfig;
import com.prirator.mt.sdk.TMConfig;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.NotificationUtil;
import com.prirator.mt.utils.ResourceUtil;
import com.jalrarix.core.util.DeviceUtil;
import com.jalrarix.im.ui.activity.ConversationFragment;
import com.jalrarix.im.ui.config.ConversationConfigManager;
import com.jalrarix.im.util.AccountLogic;
import com.jalrarix.im.util.IMHelper;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.ui.activity.MainActivity;
import com.jalrarix.rent.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class IMImplement {

    /**
     * Loaded by name in IMReceicer's constructor, which calls setInternal at once; until then
     * internal is null and both forwarding methods would throw.
     */
    public static class ReceicerBase extends com.jalrarix.im.util.ReceicerBase implements IReceicer {
        private IMReceicer internal;
        @Override
        protected void resloverIMMessage(Intent intent, String from, String to, String conid, int messageCount) {
            internal.resloverIMMessage(intent, from, to, conid, messageCount);
        }

        /**
         * Lets the IMReceicer add its own actions, such as the notification action, to the filter
         * built in register.
         */
        protected void addFilter(IntentFilter filter) {
            internal.addFilter(filter);
        }

        @Override
        public void setInternal(IMReceicer receicer) {
            internal = receicer;
        }
    }


    public static class ConversationConfig extends ConversationConfigManager {
        private static final String TAG = "ConversationConfig";

        public ConversationConfig(Context context) {
            super(context);
            // init builds this object only for what the constructor does to the inherited state
            // and does not keep a reference to it.
            setSubClassName(ConversationConfig.class.getName());
            instance = null;
        }

        /**
         * Masks values for target types 0 and -1 and returns every other value unchanged. A phone
         * number keeps all but its first seven characters, so 13812345678 becomes *******5678. Any
         * other title is cut before its last '|' and keeps at most its last four characters, so
         * abcdef|zsb becomes *******cdef and abc becomes *******abc; an empty title becomes seven
         * asterisks alone.
         */
        @Override
        public <T> T change(int targetType, T orignal, String name) {
            T result = orignal;
            try {
                Object o = orignal;
                switch (targetType) {
                    case 0:
                    case -1:
                        if (isPhone(name)) {
                            String phone = (String) orignal;
                            if (phone.length() > 7) {
                                phone = "*******" + phone.substring(7);
                            }
                            o = phone;
                        } else {
                            String titile = (String) o;
                            if (StringUtils.isEmpty(titile)) {
                                o = "*******";
                            } else {
                                int idx = titile.lastIndexOf("|");
                                // Requiring idx > 0 leaves a title that starts with '|' whole.
                                if (idx > 0) {
                                    titile = titile.substring(0, idx);
                                }

                                if (titile.length() > 4) {
                                    o = "*******" + titile.substring(titile.length() - 4);
                                } else {
                                    o = "*******" + titile;
                                }
                            }

                        }
                        break;
                }
                // Any exception in this block, such as a null original at getClass or a non-String
                // value cast to String above, is logged and the original value is returned.
                Class<? extends Object> clazz = orignal.getClass();
                result = (T) clazz.cast(o);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            return result;
        }

        /**
         * True when isMobileNO, given the name and a pattern of 1 followed by ten digits, returns
         * null or an empty string.
         */
        private boolean isPhone(String name) {
            return TextUtils.isEmpty(com.jalrarix.common.util.StringUtils.isMobileNO(name, "[1]\\d{10}"));
        }

        @Override
        public int getConversationColor() {
            return mContext.getResources().getColor(R.color.active_color);
        }

        /**
         * Asks for confirmation first. Only on yes is the conversation deleted from the SDK
         * database with type 0, the list fragment reloaded and an event posted so the main screen
         * recounts unread messages; the no listener does nothing.
         */
        @Override
       public void onDelConversation(final Context context, final ConversationFragment fragment, final String id) {
           DialogUtil.showYesNoAlertDialog(
                   context,
                   "删除对话",
                   "是否确定删除该对话？",
                   new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           ConversationDBDataHelper.getInstance(context).deleteConversation(0, id);
                           fragment.refresh();
                           EventBus.getDefault().post(new MainActivity.EB_Event_InvalidateUnreadMessage());
                       }
                   },
                   new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                       }
                   });
       }

        @Override
        public String getUserFace() {
            return UserProfile.getProfile(mContext).getCurrentUser().getSmallphoto();
        }

        @Override
        public String getUserName(){
            return UserProfile.getProfile(mContext).getCurrentUser().getTruename();
        }
        
    }

    /**
     * Chooses and supplies the SDK account: the current user's IM id when a username is stored,
     * otherwise an anonymous account tied to the device.
     */
    public static class IMAccountLogic extends AccountLogic {
        private static final String TAG = "IMAccountLogic";

        @Override
        protected void checkLoginType() {
            String mobile = UserProfile.getProfile(TMManager.getInstance().getContext()).getCurrentUser().getUsername();
            // A null or empty username counts as not logged in, so the SDK gets the anonymous
            // account.
            if (mobile != null && !mobile.equals("")) {
                loginType = User;
            } else {
                loginType = Anonymous;
            }
        }

        /**
         * The user password is made by encoding the IM id with FusionField.key32. The anonymous
         * name is the lowercased device ID plus '|zsb', so a device id ABC1 gives abc1|zsb, and
         * every anonymous account shares one fixed password.
         */
        @Override
        public IAccountCallBack.Account getAccount(int type) {
            IAccountCallBack.Account account = new IAccountCallBack.Account();
            if (type == User) {
                account.name = UserProfile.getProfile(TMManager.getInstance().getContext()).getCurrentUser().getImid_str();
                account.password = GostDesBasae64Encrypter.encode(account.name, FusionField.key32);
            } else {
                account.name = DeviceUtil.getDeviceId(TMManager.getInstance().getContext()).toLowerCase() + "|"
                        + IMConstant.ZSB;
                account.password = "123456";
            }
            if (DEBUG) Log.d(TAG, "login type:" + type + ",name:" + account.name + ".");
            return account;
        }

    }

    public static class Implement extends IMHelper implements IMAdapter {

        public Implement() {
            super(new IMAccountLogic());
        }

        @Override
        public void init(Application application) {
            TMConfig config = new TMConfig();
            config.setMainClass(MainActivity.class);
            config.setNotifyIcon(R.drawable.ic_launcher);
            config.setAppTag("rent");
            config.setAppName(application.getResources().getString(R.string.app_name));
            TMManager.getInstance().init(application, config);
            // set some accountCallBack
            TMManager.getInstance().getAccountManager().setAccountCallBack(new IMAccountLogic());
            FusionField.messageHeaderDomain = "JJ365";
            // set public resources from local
            ResourceUtil.setResourceHandler(new ResourceUtil.DefaultResourceHandler(application));
            // set ConversationConfig
            new ConversationConfig(application);

            // Applies the saved push preference through enablePush so the SDK's notification
            // config matches it from startup.
            enablePush(application, AppProfile.getProfile(application).isEnablePush(true));
            JPushHelper.getInstance(application).init();
        }

        /**
         * Copies the six fields of the SDK's last message for this user into the app's own Message
         * type, or returns null when the helper finds none.
         */
        @Override
        public Message getLastMessageByUser(Context context, String user) {
            com.jalrarix.im.model.Message m = super.getLastMessage(context, user);
            Message m1 = null;
            if (m != null) {
                m1 = new Message();
                m1.setConversationId(m.getConversationId());
                m1.setFromUser(m.getFromUser());
                m1.setMessage(m.getMessage());
                m1.setMessageType(m.getMessageType());
                m1.setServerTime(m.getServerTime());
                m1.setToUser(m.getToUser());
            }
            return m1;
        }

        /**
         * Converts each SDK message the same way; a null list from the helper yields an empty
         * list, never null.
         */
        @Override
        public List<Message> getLastMessages(Context context) {
            List<com.jalrarix.im.model.Message> l = super.getLastMessage(context);
            List<Message> l1 = new ArrayList<Message>();
            if (l != null) {
                for (com.jalrarix.im.model.Message unit : l) {
                    Message m1 = new Message();
                    m1.setConversationId(unit.getConversationId());
                    m1.setFromUser(unit.getFromUser());
                    m1.setMessage(unit.getMessage());
                    m1.setMessageType(unit.getMessageType());
                    m1.setServerTime(unit.getServerTime());
                    m1.setToUser(unit.getToUser());
                    l1.add(m1);
                }
            }
            return l1;
        }

        /**
         * Adapts the app's callback to the SDK's callback type. iLoginCallBack must be non-null,
         * because each result is forwarded to it without a check.
         */
        @Override
        public void login(int taoFang, final ILoginCallBack iLoginCallBack) {
            getAccountLogic().login(taoFang, new com.prirator.mt.sdk.ILoginCallBack() {
                @Override
                public void onSuccess(String s) {
                    iLoginCallBack.onSuccess(s);
                }

                @Override
                public void onFail(Throwable throwable) {
                    iLoginCallBack.onFail(throwable);
                }
            });
        }

        /**
         * Enabling installs a notification config that opens MainActivity, shows no toast and also
         * broadcasts NotificationBroadcastAction; disabling clears the config with null.
         */
        @Override
        public void enablePush(Context context, boolean enable) {
            if(enable){
                NotificationConfig notificationConfig = new NotificationConfig();
                notificationConfig.setEnable(true);
                notificationConfig.setIcon(R.drawable.ic_launcher);
                notificationConfig.setNeedToast(false);
                notificationConfig.setNotificationActivityClass(MainActivity.class);
                notificationConfig.setEnableBroadcast(true);
                notificationConfig.setBoardcaseAction(IMConstant.NotificationBroadcastAction);
                TMManager.getInstance().setNotificationConfig(notificationConfig);
            }else{
                TMManager.getInstance().setNotificationConfig(null);
            }
        }

        @Override
        public void removeNotification() {
            NotificationUtil.getInstance(TMManager.getInstance().getContext()).remove();
        }

    }

}
