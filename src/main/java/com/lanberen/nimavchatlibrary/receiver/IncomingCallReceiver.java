package com.lanberen.nimavchatlibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Tracks the phone's own call state (android.intent.action.PHONE_STATE), so a VR call is answered
 * busy while a phone call rings or goes on.
 */
public class IncomingCallReceiver extends BroadcastReceiver {

    public enum PhoneCallStateEnum {
        IDLE, RINGING, OFFHOOK
    }

    public static PhoneCallStateEnum stateEnum = PhoneCallStateEnum.IDLE;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            stateEnum = PhoneCallStateEnum.RINGING;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            stateEnum = PhoneCallStateEnum.OFFHOOK;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            stateEnum = PhoneCallStateEnum.IDLE;
        }
    }
}
