/*
 * Displays a small result dialog whose content is chosen from arguments given to newInstance. A
 * bonus type picks between a success panel, with or without text, and a failure panel, and a share
 * type picks the default reward text. onCreate reads the arguments once and onCreateView applies
 * them to the inflated layout. show and dismiss are overridden to tolerate calls made after the
 * host's state was saved, and to replace any dialog already shown under the same tag.
 */
package com.jalrarix.rent.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;

public class InfoDialogFragment extends DialogFragment {
    private static final boolean DEBUG = false;
    private static final String TAG = "RentDialogFragment";
    public static final String BUNDLE_KEY_SHARE_TYPE = "BUNDLE_KEY_SHARE_TYPE";
    public static final String BUNDLE_KEY_BONUS_TYPE = "BUNDLE_KEY_BONUS_TYPE";
    public static final int SHARE_TYPE_HOUSE = 0x1111;
    public static final int SHARE_TYPE_NEWS = 0x2222;


    private int BonusType;
    private int ShareType;
    private View mDialogView;

    private LinearLayout mLinearLayout;
    private RelativeLayout mRelativeLayout;

    private TextView mTextView_Success ;

    /**
     * Packs both types and an optional message into the arguments so they survive re-creation of
     * the fragment; a non-empty message later replaces the default reward text.
     */
    public static InfoDialogFragment newInstance(int mSharedType,int mBonusType,String msg) {
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_SHARE_TYPE,mSharedType);
        bundle.putInt(BUNDLE_KEY_BONUS_TYPE, mBonusType);
        bundle.putString("msg", msg);
        infoDialogFragment.setArguments( bundle );
        return infoDialogFragment;
    }


    /**
     * Dismisses any fragment already registered under the tag before adding this one, so repeated
     * calls leave a single dialog. Committing with state loss allowed avoids the exception a
     * normal commit throws after the host saved its state, at the cost of the change not being
     * restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        final Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the dialog falls back to bonus type 1 with the house reward text; with
        // arguments that lack a key, getInt yields 0 for it instead.
        BonusType = getArguments() != null ? (getArguments().getInt(BUNDLE_KEY_BONUS_TYPE)) : 1;
        ShareType = getArguments() != null ? (getArguments().getInt(BUNDLE_KEY_SHARE_TYPE)) : SHARE_TYPE_HOUSE;
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mDialogView = inflater.inflate(R.layout.fragment_info_dialog, container, false);
        mTextView_Success = ((TextView) mDialogView.findViewById(R.id.text_tip_ok));
        mLinearLayout = ((LinearLayout) mDialogView.findViewById(R.id.linear_tip_ok));
        mRelativeLayout = ((RelativeLayout) mDialogView.findViewById(R.id.relative_tip_fail));

        // Type 0 and any unlisted value leave the layout's default visibility untouched. Types 2
        // and 3 show the success panel without its text, and 4 shows only the failure panel.
        switch (BonusType){
            case 0:
                break;
            case 1:
                mLinearLayout.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.GONE);
                String contentText = null;
                switch (ShareType){
                    case SHARE_TYPE_HOUSE:
                        contentText = "\n" + "恭喜您获得5个房豆奖励!";
                        break;
                    case SHARE_TYPE_NEWS:
                        contentText = "\n" + "恭喜您获得10个房豆奖励!";
                        break;
                }

                // If the share type matches neither constant and no message was given, contentText
                // stays null and the text view is left empty.
                String text = null;
                if( getArguments() != null ){
                    text = getArguments().getString("msg", null);
                }
                if( !TextUtils.isEmpty(text) ){
                    contentText = text;
                }
                mTextView_Success.setText(contentText);
                break;
            case 2:
            case 3:
                mLinearLayout.setVisibility(View.VISIBLE);
                mTextView_Success.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.GONE);
                break;
            case 4:
                mLinearLayout.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
                break;
        }

        // The view with id text closes the dialog through the overridden dismiss below.
        mDialogView.findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                dismiss();
            }
        });

        return mDialogView;
    }

    /**
     * Does nothing unless the dialog is visible, so a call before display or a second call is
     * ignored. The state-loss variant avoids a crash when the host has already saved its state,
     * and any IllegalStateException still raised is logged and swallowed.
     */
    @Override
    public void dismiss() {
        if (isVisible()){
            try {
                super.dismissAllowingStateLoss();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Error dismissing");
            }
        }
    }

}
