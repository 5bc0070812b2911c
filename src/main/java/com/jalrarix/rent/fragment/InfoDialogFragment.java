/*
 * Shows a reward-result dialog chosen by a share type and a bonus type, both passed in as fragment
 * arguments through newInstance. onCreate reads them, using defaults when there are no arguments,
 * and sets a style with no title. onCreateView then shows or hides the success layout, its text
 * and the failure layout according to these values. The show(FragmentManager, String) override
 * first dismisses any earlier dialog under the same tag. dismiss() closes the dialog only while it
 * is visible and tolerates a state that has already been saved.
 */
package com.jalrarix.rent.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.umeng.analytics.MobclickAgent;

public class InfoDialogFragment extends DialogFragment {
    private static final boolean DEBUG = false;
    private static final String TAG = "RentDialogFragment";

    private View.OnKeyListener mKeyListener;
    private View mDialogView;

    private TextView mTextView_Success ;
    private LinearLayout mLinearLayout ;
    private RelativeLayout mRelativeLayout;

    /**
     * Both values are set in onCreate and read only in onCreateView, which runs after it.
     */
    private int ShareType ;
    private int BonusType ;

    /**
     * 分享类型
     */
    public static final int SHARE_TYPE_HOUSE = 0x00001111;
    public static final int SHARE_TYPE_NEWS = 0x00002222;

    public static final String BUNDLE_KEY_SHARE_TYPE = "BUNDLE_KEY_SHARE_TYPE";
    public static final String BUNDLE_KEY_BONUS_TYPE = "BUNDLE_KEY_BONUS_TYPE";


    public static InfoDialogFragment newInstance(int ShareType,int bonusType) {
        InfoDialogFragment f = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_SHARE_TYPE, ShareType);
        args.putInt(BUNDLE_KEY_BONUS_TYPE, bonusType);

        f.setArguments(args);

        return f;
    }


    /**
     * The earlier fragment under this tag is cast to DialogFragment, so the tag must not be in use
     * by a fragment of another type.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            DialogFragment df = (DialogFragment) prev;
            df.dismissAllowingStateLoss();
        }
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {

        return super.show(transaction, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the dialog behaves as bonus type 1 with the house share type.
        BonusType = getArguments() != null ? getArguments().getInt(BUNDLE_KEY_BONUS_TYPE) : 1;
        ShareType = getArguments() != null ? getArguments().getInt(BUNDLE_KEY_SHARE_TYPE) : SHARE_TYPE_HOUSE;

        int style = STYLE_NO_TITLE;
        setStyle(style, R.style.Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mDialogView = inflater.inflate(R.layout.fragment_info_dialog, container, false);
        mTextView_Success = (TextView)mDialogView.findViewById(R.id.text_tip_ok);
        mLinearLayout = (LinearLayout)mDialogView.findViewById(R.id.linear_tip_ok);
        mRelativeLayout = (RelativeLayout)mDialogView.findViewById(R.id.relative_tip_fail);
        // Type 1 shows the success layout with a message chosen by share type; 2 and 3 show that
        // layout without its text; 4 shows only the failure layout. Any other type leaves
        // visibility as the layout defines it.
        switch (BonusType){
            case 1:
                mLinearLayout.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.GONE);
                // A share type other than the two constants leaves the text unchanged from the
                // layout.
                switch(ShareType){
                case SHARE_TYPE_HOUSE:
                    mTextView_Success.setText("\n恭喜您获得10个房豆奖励!");
                    break;
                case SHARE_TYPE_NEWS:
                    mTextView_Success.setText("\n恭喜您获得20个房豆奖励!");
                    break;
                }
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
        
        mDialogView.findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mDialogView;
    }

    @Override
    public void dismiss() {
        // The dialog is closed only while visible; allowing state loss lets it close even after
        // the host's state has been saved, and an IllegalStateException is logged instead of
        // thrown.
        if (isVisible()) {

            try {
                super.dismissAllowingStateLoss();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Error dismissing");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}
