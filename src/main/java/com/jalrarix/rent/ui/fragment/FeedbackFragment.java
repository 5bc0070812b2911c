/*
 * Runs a feedback form in which the user types a message and an optional mobile number, prefilled
 * from the stored profile, and submits it through a FeedbackTask. The title bar's back button asks
 * for confirmation only when the message field has text, and the bar's right-hand text is the
 * submit action. Submitting checks the input, cancels any earlier task and starts a new one;
 * mFeedbackTaskCallback shows a progress dialog while it runs, turns the result into a toast and
 * finishes the activity on success.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.inter.DialogOnPositiveListener;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.core.util.RegexUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.task.FeedbackTask;
import com.jalrarix.rent.ui.view.Topbar;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class FeedbackFragment extends Fragment {
    private static final String TAG = "FeedbackFragment";
    private static final boolean DEBUG = false;

    private Topbar mTitleLayout;
    private EditText etMobile;
    private EditText etFeedback;
    private ImageButton mBtnback;

    protected FeedbackTask mFeedbackTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // A submission still in flight is cancelled when the fragment is destroyed.
        if (mFeedbackTask != null) {
            mFeedbackTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        initView(view);
        initData();
        return view;
    }

    protected void initView(View view) {
        mTitleLayout = (Topbar) view.findViewById(R.id.fragment_feedback_title);
        mTitleLayout.setTitle(R.string.feedback);
        etMobile = (EditText) view.findViewById(R.id.fragment_feedback_editText_mobile);
        // The mobile field starts out with the current user's phone number from UserProfile.
        etMobile.setText(UserProfile.getProfile(getActivity()).getCurrentUser().getTelno());
        etFeedback = (EditText) view.findViewById(R.id.fragment_feedback_editText_content);
        mTitleLayout.setRightText(R.string.submit);
        mBtnback = (ImageButton) mTitleLayout.findViewById(R.id.view_title_back);
    }

    protected void initData() {
        // Relies on initView having already found mBtnback and mTitleLayout.
        mBtnback.setOnClickListener(mBackOnClickListener);
        mTitleLayout.setRightTextListener(mSubmitOncListener);
    }

    // 返回键
    private View.OnClickListener mBackOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 判断是否有填写内容，有询问是否确认返回
            if (!TextUtils.isEmpty(etFeedback.getText().toString())) {
                ActivityUtil.showConfrimDialog(getActivity(), R.string.text_feedback_confrim, new DialogOnPositiveListener() {

                    @Override
                    public void onPositive(DialogInterface dialog) {
                        getActivity().finish();
                    }
                });
            } else {
                getActivity().finish();
            }
        }
    };

    // 提交按钮
    private View.OnClickListener mSubmitOncListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String feedbackContent = etFeedback.getText().toString().trim();
            String mobile = etMobile.getText().toString().trim();

            // The content is trimmed before the check, so text made only of whitespace counts as
            // empty and the field is cleared.
            if (TextUtils.isEmpty(feedbackContent)) {
                showToast(R.string.text_feedback_null);
                etFeedback.setText("");
                etFeedback.requestFocus();
                return;
            } else if (!TextUtils.isEmpty(mobile) && !RegexUtil.isNumberWithLen(mobile, 11)) {
                showToast(R.string.text_validate_mobile);
                etMobile.requestFocus();
                return;
            }

            // Cancelling the previous task first keeps only the latest submission alive, since
            // mFeedbackTask is also what onDestroy and the back key cancel.
            if (mFeedbackTask != null) {
                mFeedbackTask.cancel(true);
            }
            mFeedbackTask = new FeedbackTask(getActivity());
            mFeedbackTask.setCallback(mFeedbackTaskCallback);
            // The raw feedback text is sent; the mobile number is sent trimmed, as validated.
            mFeedbackTask.execute(etFeedback.getText().toString(), mobile);
        }
    };

    private Async.Callback<AsyncResult<CommonResultInfo>> mFeedbackTaskCallback = new Async.Callback<AsyncResult<CommonResultInfo>>() {
        // This one dialog instance is created with the callback and reused for every submission
        // from this fragment.
        RentDialogFragment mDialogFragment = RentDialogFragment.newInstance("正在提交...");
        private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                // Back while the dialog is up cancels the task, closes the dialog and consumes the
                // key; any other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mFeedbackTask.cancel(true);
                    mDialogFragment.dismiss();
                    return true;
                }
                return false;
            }
        };

        @Override
        public void onPreExecute() {
            mDialogFragment.show(getChildFragmentManager(), RentDialogFragment.class.getSimpleName());
            mDialogFragment.setOnKeyListener(onKeyListener);
        }

        @Override
        public void onPostExecute(AsyncResult<CommonResultInfo> result) {
            mDialogFragment.dismiss();
            // A failed request shows the task's error message; otherwise result 1 means success
            // and closes the screen, a null body shows a generic error, and any other body shows
            // its own message.
            if (!result.ok) {
                Toast.makeText(getActivity(), result.errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }
            CommonResultInfo info = result.result;
            if (result.result != null && result.result.getResult() == 1) {
                showToast(R.string.text_feedback_send_success);
                getActivity().finish();
            } else if (info == null) {
                showToast(R.string.app_error);
            } else {
                showToast(info.getMsg());
            }
        }

        @Override
        public void onCancelled(AsyncResult<CommonResultInfo> result) {
            // The visibility check avoids a second dismiss when the back key has already closed
            // the dialog.
            if (mDialogFragment.isVisible())
                mDialogFragment.dismiss();
        }
    };

    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
