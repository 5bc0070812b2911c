/*
 * Shows a price-validation result as a dialog with two panels. The constructor stores the context,
 * the validation result and an outer click listener. onCreate inflates the layout, finds the
 * views, wires the clicks and then calls initContentView, which picks the title, the info text and
 * the visible panel from the result's status flags. Each registered click first dismisses the
 * dialog and then hands the clicked view to the outer listener, so the caller tells the actions
 * apart by view id.
 */
package com.jalrarix.rent.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.HouseValidationInfo;

/**
 * <PRE>
 * 价格校验认证的弹窗,有两个panel,可以动态切换
 * </PRE>
 */
public class ValidationConfirmDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Read only once, in initContentView; when null, the texts and panel visibility stay as the
     * layout inflates them.
     */
    private HouseValidationInfo mPojo;

    TextView mTextView_Title;
    TextView mTextView_Info;
    TextView mTextView_Proceed;
    TextView mTextView_Check;

    LinearLayout mLinearLayout_Panel_One;
    LinearLayout mLinearLayout_Panel_Two;

    /**
     * Gets every registered click after the dismiss; when null, a click only closes the dialog.
     */
    private View.OnClickListener mOnClickListener;

    public ValidationConfirmDialog(Context context, View.OnClickListener onClickListener, HouseValidationInfo pojo) {
        super(context, R.style.prompt_dialog);
        // A tap outside closes the dialog without calling the outer listener.
        setCanceledOnTouchOutside(true);
        mContext = context;
        mPojo = pojo;
        mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_validation);

        //初始化控件树
        mTextView_Title = (TextView) findViewById(R.id.text_title);
        mTextView_Info = (TextView) findViewById(R.id.text_info);
        mTextView_Proceed = (TextView) findViewById(R.id.btn_proceed);
        mTextView_Check = (TextView) findViewById(R.id.btn_check);

        //初始化面板
        mLinearLayout_Panel_One = (LinearLayout) findViewById(R.id.linear_panel_one);
        mLinearLayout_Panel_Two = (LinearLayout) findViewById(R.id.linear_panel_two);

        //注册点击事件
        mLinearLayout_Panel_One.setOnClickListener(this);
        // Panel one is clickable as a whole, alongside the two buttons, and all three route to
        // onClick below.
        mTextView_Proceed.setOnClickListener(this);
        mTextView_Check.setOnClickListener(this);

        //初始化内容
        initContentView();
    }

    /**
     * 根据不同结果，显示不同的提示
     */
    private void initContentView() {
        //结果不能空
        if (mPojo != null) {
            // The flags are tested in priority order, with "1" meaning set: banned beats
            // intercepted, which beats suspected. A result with both the ban and the intercept
            // flag at "1" shows only the banned texts and panel one. If no flag is "1", nothing is
            // changed.
            if ("1".equals(mPojo.getBanPublishStatus())) { //不能发布
                mTextView_Title.setText(mContext.getText(R.string.title_banned_price));
                mTextView_Info.setText(mContext.getText(R.string.info_banned_price));

                // Only the banned case shows panel one; the intercepted and suspected cases show
                // panel two instead.
                mLinearLayout_Panel_One.setVisibility(View.VISIBLE);
                mLinearLayout_Panel_Two.setVisibility(View.GONE);
            } else if ("1".equals(mPojo.getSystemInterceptStatus())) { //拦截
                mTextView_Title.setText(mContext.getText(R.string.title_intercepted_price));
                mTextView_Info.setText(mContext.getText(R.string.info_intercepted_price));

                mLinearLayout_Panel_One.setVisibility(View.GONE);
                mLinearLayout_Panel_Two.setVisibility(View.VISIBLE);
            } else if ("1".equals(mPojo.getSuspectedShamStatus())) { //疑似假房源
                mTextView_Title.setText(mContext.getText(R.string.title_suspected_price));
                mTextView_Info.setText(mContext.getText(R.string.info_suspected_price));

                mLinearLayout_Panel_One.setVisibility(View.GONE);
                mLinearLayout_Panel_Two.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before forwarding, so it is already closed when the outer
        // listener opens another screen.
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }
}
