package com.jalrarix.core.util.lbs;

import android.content.Context;
import android.location.Location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The device's position from the Baidu location service.
 */
public class MyLocation {
	private final Context context;

	public MyLocation(Context context) {
		this.context = context;
	}

	/**
	 * Waits up to timeout ms (on a worker thread) for one position; null if none came. With gps
	 * the satellite fix may be used.
	 */
	public Location getLocationByBaiduLocApi(boolean gps, long timeout) throws InterruptedException {
		final Location[] result = new Location[1];
		final CountDownLatch latch = new CountDownLatch(1);
		LocationClient client = new LocationClient(context.getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(gps);
		client.setLocOption(option);
		client.registerLocationListener(new BDAbstractLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bd) {
				if (bd != null) {
					Location location = new Location("baidu");
					location.setLatitude(bd.getLatitude());
					location.setLongitude(bd.getLongitude());
					result[0] = location;
				}
				latch.countDown();
			}
		});
		client.start();
		try {
			latch.await(timeout, TimeUnit.MILLISECONDS);
		} finally {
			client.stop();
		}
		return result[0];
	}
}
