/*
 * Shows the incoming VR call screen, built in code: a caller line from the call's extra data, an
 * answer button and a hang-up button. The host activity supplies the TelVRListener callbacks, and
 * BaseAVManager carries out receive and hangUp. While the view exists, the fragment listens to
 * call state and closes the activity on any state other than CONN or CALLEE_ACK_AGREE.
 */
package com.lanberen.nimavchatlibrary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanberen.nimavchatlibrary.manager.BaseAVManager;
import com.lanberen.nimlibrary.params.AVChatTypeEnum;

import org.json.JSONObject;

/**
 * 来电接听页：显示来电的用户和房源，接听或拒绝；通话结束后关闭页面
 */
public class TelFragment extends Fragment implements BaseAVManager.AVChatTypeListener {

    public interface TelVRListener {
        void accept();

        void reject();

        void audioPermission();
    }

    private TelVRListener listener;
    private Button answer;

    /**
     * Stores the account under BaseAVChatFragment's key; this class itself never reads it back.
     */
    public static TelFragment getInstance(String account) {
        TelFragment fragment = new TelFragment();
        Bundle args = new Bundle();
        args.putString(BaseAVChatFragment.KEY_ACCOUNT, account);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement TelVRListener; any other host fails here with
        // ClassCastException.
        listener = (TelVRListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView caller = new TextView(inflater.getContext());
        caller.setGravity(Gravity.CENTER);
        // 通话的扩展信息中带有用户昵称和房源
        try {
            // Any exception while reading this, such as a missing customer or cardInfo key, falls
            // back to the generic caller text.
            JSONObject extra = new JSONObject(BaseAVManager.avChatData.getExtra());
            caller.setText(extra.getJSONObject("customer").getString("customerNickname") + "发起VR带看\n" + extra.getJSONObject("cardInfo").getString("houseTitle"));
        } catch (Exception e) {
            caller.setText("VR带看来电");
        }
        layout.addView(caller);
        answer = new Button(inflater.getContext());
        answer.setText("接听");
        // Steps run in order: the permission callback, then receive, then accept. The button is
        // then hidden so a second tap cannot answer again; the hang-up button stays visible.
        answer.setOnClickListener(v -> {
            listener.audioPermission();
            BaseAVManager.getInstance().receive();
            listener.accept();
            answer.setVisibility(View.GONE);
        });
        layout.addView(answer);
        Button hangUp = new Button(inflater.getContext());
        hangUp.setText("挂断");
        // Ends the call through the manager, tells the host, then closes the activity.
        hangUp.setOnClickListener(v -> {
            BaseAVManager.getInstance().hangUp();
            listener.reject();
            requireActivity().finish();
        });
        layout.addView(hangUp);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with onDestroyView, so state callbacks stop once the view is gone.
        BaseAVManager.getInstance().setAvChatTypeListener(this);
        BaseAVManager.getInstance().observeAVChatState(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseAVManager.getInstance().setAvChatTypeListener(null);
        BaseAVManager.getInstance().observeAVChatState(false);
    }

    // 对方挂断、无人接听、连接失败等结束通话时关闭页面
    @Override
    public void chatTypeChange(AVChatTypeEnum avChatTypeEnum) {
        if (avChatTypeEnum != AVChatTypeEnum.CONN && avChatTypeEnum != AVChatTypeEnum.CALLEE_ACK_AGREE && getActivity() != null) {
            getActivity().finish();
        }
    }
}
