/*
 * Sets up the messaging SDK and the shared image loader when the application process starts.
 * onCreate builds a TMConfig, passes it to TMManager, logs out any session that is still active,
 * and then logs in again with fixed credentials on a background thread. After that it configures
 * Universal Image Loader and installs the default resource handler.
 */
package com.jalrarix.im.ui.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.prirator.mt.sdk.TMConfig;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.MyMd5FileNameGenerator;
import com.prirator.mt.utils.ResourceUtil;
import com.jalrarix.im.ui.R;
import com.jalrarix.im.ui.activity.ConversationListActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UiApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		TMConfig config = new TMConfig();
		config.setMainClass(ConversationListActivity.class);
		config.setNotifyIcon(R.drawable.ic_message);
		config.setAppTag("ui");
		
		
		// The account manager used below is reached through this same TMManager singleton once it
		// has been given the config.
		TMManager.getInstance().init(this, config);

		// 已登录时先登出
		if (TMManager.getInstance().getAccountManager().isLogin()) {
			TMManager.getInstance().getAccountManager().logout(null);
		}
		// Login runs off the main thread, and onCreate does not wait for it, so the image loader
		// and resource handler may be ready before login completes.
		new Thread() {
			public void run() {
				Log.d("TMM", "login");
				String userText = "13800000000";
				String psdText = "YOUR_PASSWORD";
				TMManager.getInstance().getAccountManager().login(userText, psdText, null);
			}
		}.start();
		initImageLoader(this);
		
		ResourceUtil.setResourceHandler(new ResourceUtil.DefaultResourceHandler(this));
	}
	
	/**
	 * 初始化universal image
	 * @param context
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
		builder.threadPoolSize(5);
		builder.diskCacheFileNameGenerator(new MyMd5FileNameGenerator());
																	
		// The memory cache gets one eighth of the maximum heap. For example, a 256 MB heap gives
		// 32 MB.
		int memSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		builder.memoryCacheSize(memSize);

		// LIFO makes the most recently requested images load first.
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		ImageLoaderConfiguration config = builder.build();
		ImageLoader.getInstance().init(config);
	}
	
}
