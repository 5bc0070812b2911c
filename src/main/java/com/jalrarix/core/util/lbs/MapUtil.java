/*
 * Location helpers: flat-earth distance between two coordinates, formatting that distance as
 * metres or kilometres, a square bounding box around a point, a runtime probe for the Google Maps
 * add-on classes, and a dialog that sends the user to location settings. The formatting methods
 * and their Location overloads all go through distance, which returns kilometres. The bounding box
 * uses its own metres-per-degree field rather than distance.
 */
package com.jalrarix.core.util.lbs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;

import com.jalrarix.core.R;
import com.jalrarix.core.inter.ConfirmDialogListener;
import com.jalrarix.core.util.AbstractCallBack;
import com.jalrarix.core.util.ActivityUtil;

import java.math.BigDecimal;

public class MapUtil {

	private static final double ItudePer = 0.00899289;

	private static final double PI = 3.14159265;
	/**
	 * This is the radius in metres; distance divides its metre result by 1000 to return
	 * kilometres.
	 */
	private static final double RADIUS = 6371229;

	private static final int DEVIANTLAT = -2083;

	private static final int DEVIANTLNG = 5169;
	/**
	 * Public and mutable; GetTwoPointLocation divides by it to turn metres into degrees.
	 */
	public static int latlongTometre = 110950;

	/**
	 * 两点之间的距离
	 * 
	 * @param srcLat
	 * @param srcLag
	 * @param destLat
	 * @param destLag
	 * @return
	 */
	public static double distance(double srcLat, double srcLag, double destLat,
			double destLag) {
		// Equirectangular approximation: longitude degrees are scaled by the cosine of the mean
		// latitude, then combined with hypot. For two points on the equator one degree of
		// longitude apart, lagPerPixData is about 111199 m, giving about 111.2 km.
		double avglatitude = ((destLat + srcLat) / 2) * PI / 180;

		double avgcoslatLen = RADIUS * Math.cos(avglatitude);

		double lagPerPixData = PI * avgcoslatLen / 180;

		double latPerPixData = PI * RADIUS / 180;

		return Math.hypot((destLag - srcLag) * lagPerPixData, (destLat - srcLat)
				* latPerPixData) / 1000;
	}

	/**
	 * 经度换算系数
	 * 
	 * @return
	 */
	public static double getLngPer(double lat) {
		// Scales the latitude factor by the cosine of the latitude; at 60 degrees the result is
		// half of ItudePer.
		return ItudePer * Math.cos(Math.toRadians(lat));
	}

	/**
	 * 纬度换算系数
	 * 
	 * @return
	 */
	public static double getLatPer() {
		return ItudePer;
	}

	/**
	 * 获取两点距离
	 * 
	 * @param srcLat
	 * @param srcLag
	 * @param destLat
	 * @param destLag
	 * @return
	 */
	public static String getDistance(double srcLat, double srcLag,
			double destLat, double destLag) {
		double distance = distance(srcLat, srcLag, destLat, destLag) * 1000;
		// Above 10000 m the kilometres are truncated, so 12345.6 m gives 12km. Below that the
		// metres are truncated, so 850.7 m gives 850m.
		if (distance > 10000) {
			return ((int) (distance / 1000)) + "km";
		}
		return ((int) distance) + "m";
	}

	/**
	 * 获取两点距离
	 * 
	 * @param location
	 * @param destLat
	 * @param destLag
	 * @return
	 */
	public static String getDistance(Location location, double destLat,
			double destLag) {
		return getDistance(location.getLatitude(), location.getLongitude(),
				destLat, destLag);
	}
	

	/**
	 * 获取两点精确距离
	 * 
	 * @param srcLat
	 * @param srcLag
	 * @param destLat
	 * @param destLag
	 * @return
	 */
	public static String getDistanceDecimal(double srcLat, double srcLag,
			double destLat, double destLag) {
		double distance = distance(srcLat, srcLag, destLat, destLag) * 1000;
		if (distance > 1000) {
			double dis=distance/1000;
			// w is the whole-metre remainder. 2000.4 m gives w=0 and "2km", while 2345.6 m gives
			// w=345 and 2.3456 rounded half-up to "2.35km". Exactly 1000 m is not above the
			// threshold and prints "1000m".
			int s=(int) distance;
			int d=s/1000;
			int w=s%1000;
			if(w==0){
				return d+"km";
			}
			BigDecimal b=new BigDecimal(dis);
			return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"km";
		}
		return ((int) distance) + "m";
	}

	/**
	 * 获取两点精确距离
	 * 
	 * @param location
	 * @param destLat
	 * @param destLag
	 * @return
	 */
	public static String getDistanceDecimal(Location location, double destLat,
			double destLag) {
		return getDistanceDecimal(location.getLatitude(),
				location.getLongitude(), destLat, destLag);
	}

	/**
	 * 根据一点区域范围
	 * 
	 * @param lat
	 * @param lng
	 * @param metres
	 * @return double[][]={{leftTopLat,leftTopLong}, {rightBottomLat,
	 *         rigthBottomLong}};
	 */
	public static double[][] GetTwoPointLocation(double lat, double lng,
			int metres) {
		// Each corner sits metres away from the centre, so each axis offset is metres/sqrt(2). For
		// 1000 m that is about 707.1 m, or about 0.00637 degrees. The same degree offset is
		// applied to both latitude and longitude, with no latitude correction.
		double offsetData = Math.sqrt(Math.pow(metres, 2) / 2.0);
		double offset = offsetData / latlongTometre;

		double[][] result = new double[2][2];
		result[0][0] = lat + offset;// left top lat
		result[0][1] = lng - offset;// left top lng
		result[1][0] = lat - offset;// right bottom lat
		result[1][1] = lng + offset;// right bottom lng
		return result;
	}
	/** 
	* 检测是否存在google地图库
	*  
	* @return 
	*/ 
	public  static boolean isAvailableGoogleMap() {
		try {
			// Class.forName throws when a class is absent, and the catch turns that into false;
			// all seven classes must load for true.
			Class.forName("com.google.android.maps.MapView");
			Class.forName("com.google.android.maps.GeoPoint");
			Class.forName("com.google.android.maps.MapController");
			Class.forName("com.google.android.maps.Overlay");
			Class.forName("com.google.android.maps.OverlayItem");
			Class.forName("com.google.android.maps.Projection");
			Class.forName("com.google.android.maps.MapActivity");
			return true;
		} catch (Exception e) { 
			return false;
		} 
	}

	// 请求打开gps

	public static void openGpsDialog(final Context context, int requestCode,
			final AbstractCallBack finshMethod) {
		// The dialog's buttons decide the flow: accepting opens location settings, and declining
		// hands control back through finshMethod.
		ActivityUtil.showConfrimDialog(context, R.string.text_location_no,
				R.string.text_location_yes, R.string.text_location_title,
				requestCode, new ConfirmDialogListener() {

					@Override
					public void onPositive(DialogInterface dialog) {
						// context is cast to Activity, so a non-Activity context fails here. The
						// settings result returns to that activity under requestCode.
						Intent gpsOptionsIntent = new Intent(
								android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						((Activity) context).startActivityForResult(
								gpsOptionsIntent, requestCode);
					}

					@Override
					public void onNegative(DialogInterface dialog) {
						// Declining closes the dialog and then runs the callback; accepting never
						// runs it.
						dialog.cancel();
						finshMethod.doCallBack();
					}
				});
	}

}
