/*
 * Checks the old password, the new one and its repeat in the submit handler, then sends the change
 * through a loading-dialog task. Checking stops at the first failure, which shows a toast and
 * refocuses that field with the keyboard. Only when all checks pass does ModifyPassword run, with
 * old and new passwords as its two parameters. A non-null result clears all three fields.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.api.LoadingDialog;
import com.jalrarix.rent.ui.view.Topbar;

public class ModifyPasswordActivity extends FragmentActivity {
    private Topbar topbar;
    private EditText et_old_password;
    private EditText et_new_password;
    private EditText et_repate_password;
    /**
     * Used only to delay showing the keyboard in showKeyInput.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        topbar = (Topbar) findViewById(R.id.topbar);
        initView();
    }


    protected void initView() {
        topbar.setRightText(R.string.submit);
        topbar.setTitle(R.string.password_modify);
        et_old_password = (EditText) findViewById(R.id.et_old_password);
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_repate_password = (EditText) findViewById(R.id.et_repate_password);
        topbar.setRightTextListener(new View.OnClickListener()

                                    {
                                        @Override
                                        public void onClick(View v) {
                                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                                            String oldPasswrod = et_old_password.getText().toString();
                                            String newPassword = et_new_password.getText().toString();
                                            String repatePassword = et_repate_password.getText().toString();
                                            // Order is old empty, then new empty, then mismatch;
                                            // for example new "abc" with repeat "abd" shows the
                                            // mismatch toast and focuses the repeat field.
                                            if (TextUtils.isEmpty(oldPasswrod)) {
                                                ActivityUtil.showToast(ModifyPasswordActivity.this, R.string.old_password_not_null);
                                                showKeyInput(et_old_password);
                                                return;
                                            }
                                            if (TextUtils.isEmpty(newPassword)) {
                                                ActivityUtil.showToast(ModifyPasswordActivity.this, R.string.new_password_not_null);
                                                showKeyInput(et_new_password);
                                                return;
                                            }
                                            // An empty repeat needs no check of its own: the new
                                            // password is already non-empty, so equals fails and
                                            // the mismatch toast is shown.
                                            if (!newPassword.equals(repatePassword)) {
                                                ActivityUtil.showToast(ModifyPasswordActivity.this, R.string.password_not_same);
                                                showKeyInput(et_repate_password);
                                                return;
                                            }
                                            // Order matters: runInBackground reads index 0 as the
                                            // old password and index 1 as the new one.
                                            new ModifyPassword(ModifyPasswordActivity.this, R.string.modify_password_loading).execute(oldPasswrod, newPassword);
                                        }
                                    }

        );
    }

    private void showKeyInput(final EditText editText) {
        editText.requestFocus();
        // Focus is requested at once, but the keyboard is shown 200 ms later on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * Inner class, so the result handler can reach the activity's fields and context.
     */
    class ModifyPassword extends LoadingDialog {

        public ModifyPassword(Context context, int messageResId) {
            super(context, new BaseBean() {
            }, messageResId, false, true);
        }

        @Override
        public CommonResultInfo runInBackground(Object... params) throws HtppApiException, NetworkUnavailableException, HttpParseException {
            return RentApp.getInstance().getApi().modifyPassword((String) params[0], (String) params[1]);
        }

        @Override
        public void doStuffWithResult(BaseBean bean) {
            // A non-null bean is taken as success; a null bean leaves the typed fields untouched.
            if (bean != null) {
                ActivityUtil.showToast(ModifyPasswordActivity.this, R.string.modify_password_success);
                et_old_password.setText("");
                et_new_password.setText("");
                et_repate_password.setText("");
            }
        }
    }
}
