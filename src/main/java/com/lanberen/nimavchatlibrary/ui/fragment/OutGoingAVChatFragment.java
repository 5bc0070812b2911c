/*
 * Creates the fragment for a call the user places: the static factory stores account, call data,
 * user info and the VR card item in arguments, which the base class reads in onViewCreated. Unlike
 * the incoming variant it stores no chat id and adds no lifecycle behaviour.
 */
package com.lanberen.nimavchatlibrary.ui.fragment;

import android.os.Bundle;

import com.lanberen.nimlibrary.bean.ExtraMessageItem;
import com.lanberen.nimlibrary.bean.VRUserInfo;

/**
 * 拨打
 */
public class OutGoingAVChatFragment extends BaseAVChatFragment {
    // 拨打
    public static OutGoingAVChatFragment outgoingCall(String account, String extendSendTelData, VRUserInfo vrUserInfo, ExtraMessageItem extraVrCardMessageItem) {
        OutGoingAVChatFragment fragment = new OutGoingAVChatFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ACCOUNT, account);
        args.putString(KEY_EXTEND_SENDTELDATA, extendSendTelData);
        args.putSerializable(KEY_VRUSERINFO, vrUserInfo);
        args.putSerializable(KEY_EXTEND_VRCARD, extraVrCardMessageItem);
        fragment.setArguments(args);
        return fragment;
    }
}
