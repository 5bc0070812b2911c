/*
 * Gives app code one receiver for SDK chat messages and app push notifications. The constructor
 * loads IMImplement's ReceicerBase by name and links it back to this object. register and
 * unregisterReceiver act on that inner receiver, whose incoming messages come back through
 * resloverIMMessage. When the class cannot be loaded the inner receiver stays null, and those
 * calls do nothing.
 */
package com.jalrarix.rent.im.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class IMReceicer extends BroadcastReceiver implements IReceicer {

	IReceicer receicer;

	public IMReceicer() {
		if (receicer == null) {
			Class<?> clazz;
			try {
				clazz = Class.forName("com.jalrarix.rent.im.util.IMImplement$ReceicerBase");
				receicer = (IReceicer) clazz.newInstance();

				receicer.setInternal(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A notification-action intent goes to resloverPushMessage with its serialized message
		// extra; any other intent goes to the inner receiver when there is one.
		String action = intent.getAction();
		if (IMConstant.NOTIFICATION_MESSAGE_ACTION.equals(action)) {
			MessageData messageData = (MessageData) intent.getSerializableExtra("message");
			resloverPushMessage(intent, messageData);
		} else if (receicer != null) {
			receicer.onReceive(context, intent);
		}
	}

	public abstract void resloverIMMessage(Intent intent, String from, String to, String conid, int messageCount);

	public abstract void resloverPushMessage(Intent intent, MessageData messageData);

    @Override
    public void register(Context context) {
        if (receicer != null) {
            receicer.register(context);
        }

    }

    @Override
    public void setInternal(IMReceicer receicer) {}

    public void addFilter(IntentFilter filter) {
        filter.addAction(IMConstant.NOTIFICATION_MESSAGE_ACTION);
    }

    public void unregisterReceiver(Context context) {
        if (receicer != null) {
            receicer.unregisterReceiver(context);
        }
    }
}
