/*
 * Central singleton of the SDK. init stores the application context and config, creates the caches
 * and RequestClient, turns off JVM DNS caching and sets up logging. It then gives out lazily
 * created managers and clients, and starts, binds and stops MTService. Session teardown methods
 * combine three steps in different subsets: cancelling the heartbeat alarm, closing the connector
 * and stopping the service, with database and cache resets added for logout paths. It also holds
 * session state shared across the SDK, such as the token, the current conversation id and the NTP
 * clock offset that HeartbeatReceiver writes from its sync thread.
 */
package com.prirator.mt.sdk;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.prirator.afinal.db.table.TableInfo;
import com.prirator.mt.cache.MTCacheManager;
import com.prirator.mt.db.CategoryDBDataHelper;
import com.prirator.mt.db.ConversationDBDataHelper;
import com.prirator.mt.db.DataTimeRecordDBHelper;
import com.prirator.mt.db.GroupDBDataHelper;
import com.prirator.mt.db.GroupMemberDBDataHelper;
import com.prirator.mt.db.LocalAccountDBDataHelper;
import com.prirator.mt.db.MTUserDBDataHelper;
import com.prirator.mt.db.MessageDBDataHelper;
import com.prirator.mt.db.SettingsDBHelper;
import com.prirator.mt.db.SystemMessageDBDataHelper;
import com.prirator.mt.model.MTUser;
import com.prirator.mt.receiver.HeartbeatLogic;
import com.prirator.mt.sdk.manager.AccountManager;
import com.prirator.mt.sdk.manager.ChatManager;
import com.prirator.mt.service.MTService;
import com.prirator.mt.service.MTServiceConnection;
import com.prirator.mt.service.RequestClient;
import com.prirator.mt.service.TMTransaction;
import com.prirator.mt.service.TMTransactionHandler;
import com.prirator.mt.utils.ApplicationLifecycleHandler;
import com.prirator.mt.utils.FriendStatusCache;
import com.prirator.mt.utils.MyMd5FileNameGenerator;
import com.prirator.mt.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.security.Security;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TMManager {
	private String mConversationId;
	private String mToken;
	private Context mContext;
	/**
	 * Created lazily by the synchronized getInstance; mContext stays null until init runs.
	 */
	private static TMManager instance;
	/**
	 * Milliseconds from the NTP sync, reset to 0 when a sync request fails.
	 */
	private long offset = 0;
	private ChatManager chatManager;
	private AccountManager accountManager;
	private RequestClient mRequestClient;
	private FriendStatusCache mFriendStatusCache;
	private MTCacheManager mMTCacheManager;
	private TMConfig config;
	/**
	 * Static and never assigned here, so it has to be set before bindService uses it.
	 */
	public static MTServiceConnection mMTServiceConnection;
	public static String ChannelId = "";
	public static String mGroupId;
	public Map<String, Integer> groupHaveLeaveMessageMap = new HashMap<String, Integer>();
	public Map<String, Integer> discussionHaveLeaveMessageMap = new HashMap<String, Integer>();
	private NotificationConfig notificationConfig;

	public static boolean needShowConversation = false;

	private static final String TAG = "TMManager";

	/**
	 * init already creates this; the null check covers use before init.
	 */
	public MTCacheManager getMTCacheManager() {
		if (mMTCacheManager == null) {
			mMTCacheManager = new MTCacheManager();
		}
		return mMTCacheManager;
	}

	public FriendStatusCache getFriendStatusCache() {
		if (mFriendStatusCache == null) {
			mFriendStatusCache = new FriendStatusCache();
		}
		return mFriendStatusCache;
	}
	/**
	 * The next getFriendStatusCache call then builds a new, empty cache.
	 */
	public void clearFriendStatusCache(){
		 mFriendStatusCache = null;
	}

	public void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
		// Five loader threads.
		configBuilder.threadPoolSize(5);

		configBuilder.diskCacheFileNameGenerator(new MyMd5FileNameGenerator());
		// An eighth of the maximum heap, e.g. 256 MB max gives a 32 MB memory cache.
		int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		configBuilder.memoryCacheSize(memoryCacheSize);
		// LIFO runs the most recently queued image tasks first.
		configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
		ImageLoaderConfiguration config = configBuilder.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * The alarm is cancelled first because HeartbeatReceiver restarts MTService when it finds it
	 * not running.
	 */
	public void shutDown() {
		stopAlarm();
		closeConnector();
		closedService();
	}
	
	/**
	 * 切换账号
	 * 
	 * @param context
	 */
	public void switchAccount(Context context) {
		Log.i(TAG, "call switch account");
		com.prirator.support.v1.diagnostics.android.Log.i(TAG, "call switch account");
		// Uses the stored application context, not the parameter. Unlike kickOff, it leaves the
		// alarm, connector and service running.
		SharedPreferencesUtil.getInstance(mContext)
				.setLogout(true);
		resetDB();
		mMTCacheManager.clearAllCache();
		mFriendStatusCache = null;
	}

	/**
	 * Same three steps as shutDown.
	 */
	public void stopSesssion(){
		stopAlarm();
		closeConnector();
		closedService();
	}
	/**
	 * kickoff
	 * 
	 * @param context
	 */
	public void kickOff(Context context) {
		// Full teardown followed by wiping the local tables and caches.
		Log.i(TAG, "call kick off");
		stopAlarm();
		SharedPreferencesUtil.getInstance(mContext)
				.setLogout(true);
		closeConnector();
		closedService();
		resetDB();
		mMTCacheManager.clearAllCache();
		mFriendStatusCache = null;
	}

	/**
	 * 清除缓存
	 * 
	 */
	public void clearCache() {
		// Like kickOff, but the connector is not closed here.
		stopAlarm();
		SharedPreferencesUtil.getInstance(mContext)
				.setLogout(true);
		closedService();
		resetDB();
		mMTCacheManager.clearAllCache();
		mFriendStatusCache = null;
	}

	/**
	 * <p>
	 * 启动MTService服务
	 * </p>
	 * 
	 */
	public void startService() {
		Intent serviceIntent = new Intent(mContext, MTService.class);
		mContext.startService(serviceIntent);
	}
	
	/**
	 * <p>
	 * 启动MTService服务
	 * </p>
	 * 
	 */
	public void startService(Handler loadingHandle) {
		Intent serviceIntent = new Intent(mContext, MTService.class);
		mContext.startService(serviceIntent);
		// The handle is stored statically on MTService after the start request is made.
		MTService.setLoadingHandle(loadingHandle);
	}
	

	/**
	 * bindService to MTService
	 * 
	 */
	public void bindService() {
		// BIND_AUTO_CREATE creates the service if it is not running.
		mContext.bindService(new Intent(mContext, MTService.class), mMTServiceConnection,
				Context.BIND_AUTO_CREATE);
	}

	/**
	 * 
	 * <p>
	 * 关闭MTService服务
	 * </p>
	 * 
	 * @throws IllegalArgumentException
	 */
	public void closedService() throws IllegalArgumentException {
		// Despite the throws clause, every exception is caught and printed, so callers never see
		// one.
		try {
			MTService service = MTService.getInstance();
			if (service != null) {
				service.stopSelf();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * <p>
	 * whether service is running
	 * </p>
	 * 
	 * @param context
	 * @param className
	 * @return
	 */
	public static boolean isServiceExisted(Context context, String className) {
		// Linear scan of running services comparing the full class name.
		ActivityManager activityManager = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);

		if (!(serviceList.size() > 0)) {
			return false;
		}

		for (int i = 0; i < serviceList.size(); i++) {
			ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);
			ComponentName serviceName = serviceInfo.service;

			if (serviceName.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * <p>
	 * 关闭连接
	 * </p>
	 * 
	 */
	public void closeConnector() {
		// getRequestClient creates a client if none exists, so this never works on a null client.
		this.getRequestClient().closeConnector();
	}

	/**
	 * 启动定时器
	 */
	public void startAlarm() {
		// Only registers when HeartbeatLogic has no interval yet.
		HeartbeatLogic.getInstance().registerForLogin(mContext);
	}

	/**
	 * 停止定时器
	 */
	public void stopAlarm() {
		HeartbeatLogic.getInstance().unregister(mContext);
	}

	/**
	 * 
	 * <p>
	 * 重置所有数据表
	 * </p>
	 * 
	 */
	private void resetDB() {
		// Resets each table helper, then clears TableInfo.
		CategoryDBDataHelper.reset();
		GroupDBDataHelper.reset();
		ConversationDBDataHelper.reset();
		MTUserDBDataHelper.reset();
		MessageDBDataHelper.reset();
		SystemMessageDBDataHelper.reset();
		GroupMemberDBDataHelper.reset();
		LocalAccountDBDataHelper.reset();
		SettingsDBHelper.reset();
		DataTimeRecordDBHelper.reset();
		TableInfo.clear();
	}

	/**
	 * Empty body; calls have no effect.
	 */
	public void logLifeTime(Class<?> mClass, String content) {

	}

	public String getConversationId() {
		return mConversationId;
	}

	public void setConversationId(String conversationId) {
		this.mConversationId = conversationId;
	}

	public RequestClient getRequestClient() {
		if (mRequestClient == null) {
			mRequestClient = new RequestClient(mContext);
		}
		return mRequestClient;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public String getToken() {
		return mToken;
	}

	public void setToken(String token) {
		this.mToken = token;
	}

	public TMConfig getConfig() {
		return config;
	}

	public void setConfig(TMConfig config) {
		this.config = config;
	}

	/**
	 * 获取已经登录了的用户ID,没有登录返回null
	 * 
	 * @return
	 */
	public String getLoginId() {
		// The stored last id is returned only while the account manager reports a login.
		boolean isLogin = getAccountManager().isLogin();
		if (isLogin) {
			return SharedPreferencesUtil.getInstance(mContext)
					.getLastId();
		} else {
			return null;
		}

	}
	
	/**
	 * 获取已经登录了的用户
	 * @return
	 */
	public MTUser getLoginUser() {
		MTUser user = null;
		String id = getLoginId();
		// Null or empty ids skip the database lookup and give null.
		if (!StringUtils.isEmpty(id)) {
			user = MTUserDBDataHelper.getInstance(mContext).getMTuser(id);
		}
		return user;
	}

	public void init(Context context, TMConfig config) {
		// The application context is kept, not the passed-in one.
		this.mContext = context.getApplicationContext();
		this.setConfig(config);
		// Replaces any existing caches and request client with new ones, so calling init again
		// drops their state.
		mMTCacheManager = new MTCacheManager();
		mFriendStatusCache = new FriendStatusCache();
		mRequestClient = new RequestClient(mContext);
		// A TTL of 0 for both successful and failed lookups makes each connection resolve the host
		// again.
		Security.setProperty("networkaddress.cache.ttl", String.valueOf(0));
		Security.setProperty("networkaddress.cache.negative.ttl", String.valueOf(0));
		com.prirator.support.v1.diagnostics.android.Log.setDebug(true);
		com.prirator.support.v1.diagnostics.android.Log.setLevel(-1);
		com.prirator.support.v1.diagnostics.android.Log.setLocalLogFileOutput(mContext, 7);
		// The lifecycle handler is only set up on API level 19 and above.
		if(android.os.Build.VERSION.SDK_INT >= 19){
			ApplicationLifecycleHandler.init(context);
		}
	}

	public Context getContext() {
		return this.mContext;
	}

	/**
	 * Synchronized so concurrent first calls share one ChatManager.
	 */
	public synchronized ChatManager getChatManager() {
		if (chatManager == null) {
			chatManager = new ChatManager(mContext);
		}
		return chatManager;
	}

	public synchronized AccountManager getAccountManager() {
		if (accountManager == null) {
			accountManager = new AccountManager(mContext);
		}
		return accountManager;
	}

	public NotificationConfig getNotificationConfig() {
		return notificationConfig;
	}

	public void setNotificationConfig(NotificationConfig notificationConfig) {
		this.notificationConfig = notificationConfig;
	}

	/**
	 * Synchronized lazy creation of the single instance.
	 */
	public synchronized static TMManager getInstance() {
		if (instance == null) {
			instance = new TMManager();
		}
		return instance;
	}

	/**
	 * Forwards every observer callback to the wrapped IMessageCallBack; with a null observer each
	 * call does nothing.
	 */
	public static class DefaultHandler extends TMTransactionHandler {
		private IMessageCallBack mObserver;

		public DefaultHandler(IMessageCallBack observer) {
			mObserver = observer;
		}

		@Override
		public void onCompleted() {
			if (mObserver != null) {
				((IMessageCallBack) mObserver).onCompleted();
			}
		}

		@Override
		public void onError(Throwable e) {
			if (mObserver != null) {
				((IMessageCallBack) mObserver).onError(e);
			}
		}

		@Override
		public void onNext(TMTransaction t) {
			if (mObserver != null) {
				((IMessageCallBack) mObserver).onNext(t);
			}
		}

		@Override
		public void onSchedule(TMTransaction transaction) {
			if (mObserver != null) {
				((IMessageCallBack) mObserver).onSchedule(transaction);
			}
		}

	}
}
