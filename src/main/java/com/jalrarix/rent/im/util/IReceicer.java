/*
 * The calls IMReceicer makes on its inner receiver, which is linked back to it through
 * setInternal.
 */
package com.jalrarix.rent.im.util;

import android.content.Context;
import android.content.Intent;

public interface IReceicer {
	public void setInternal(IMReceicer receicer);

	public void onReceive(Context context, Intent intent);

	public void register(Context context);

	public void unregisterReceiver(Context context);
}
