/*
 * Builds the fragment for an incoming call. The factory packs account, call data, chat id and user
 * info into arguments but no VR card. Once the activity is created, it reports the call as in
 * progress to the host, using the chat id it was given rather than the manager's.
 */
package com.lanberen.nimavchatlibrary.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanberen.nimlibrary.bean.VRUserInfo;

/**
 * 来电
 */
public class InComingAVChatFragment extends BaseAVChatFragment {
    // 来电
    public static InComingAVChatFragment incomingCall(String account, String extendSendTelData, String chatId, VRUserInfo vrUserInfo) {
        InComingAVChatFragment fragment = new InComingAVChatFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ACCOUNT, account);
        args.putString(KEY_EXTEND_SENDTELDATA, extendSendTelData);
        args.putString(KEY_CHATID, chatId);
        args.putSerializable(KEY_VRUSERINFO, vrUserInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // vrListener is set in onAttach, which runs before onActivityCreated.
        if (vrListener!=null) {
            vrListener.onCalling(getArguments().getString(KEY_CHATID));
        }
    }
}
