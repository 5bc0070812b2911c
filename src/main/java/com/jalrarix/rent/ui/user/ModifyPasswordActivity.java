/*
 * Changes the user's password. The submit button in the top bar hides the keyboard, checks the
 * three fields in order and, if they pass, sends the old and new passwords through ModifyPassword.
 * A failed check shows a toast and moves focus and the keyboard to the offending field. A non-null
 * server result shows a success toast and clears all three fields.
 */
package com.jalrarix.rent.ui.user;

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
import com.jalrarix.rent.api.LoadingDialog;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.ui.view.Topbar;

public class ModifyPasswordActivity extends FragmentActivity {
	private Topbar topbar;
	/**
	 * Used only to delay the keyboard request in showKeyInput.
	 */
	private Handler handler = new Handler();
	private EditText et_old_password;
	private EditText et_new_password;
	private EditText et_repate_password;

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

		topbar.setRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow( ModifyPasswordActivity.this
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				String oldpassword = et_old_password.getText().toString();
				String newpassword = et_new_password.getText().toString();
				String repeat_password = et_repate_password.getText()
						.toString();
				// Checks stop at the first failure: empty old password, then empty new password,
				// then new and repeated passwords differing. An empty repeat fails the last check,
				// because the new password is already known to be non-empty.
				if (TextUtils.isEmpty(oldpassword)) {
					ActivityUtil.showToast(ModifyPasswordActivity.this,
							R.string.old_password_not_null);
					showKeyInput(et_old_password);
				} else if (TextUtils.isEmpty(newpassword)) {
					ActivityUtil.showToast(ModifyPasswordActivity.this,
							R.string.new_password_not_null);
					showKeyInput(et_new_password);
				} else if (!newpassword.equals(repeat_password)) {
					ActivityUtil.showToast(ModifyPasswordActivity.this,
							R.string.password_not_same);
					showKeyInput(et_repate_password);
				} else {
					// 请求服务器修改密码
					new ModifyPassword(ModifyPasswordActivity.this,
							R.string.modify_password_loading).execute(
							oldpassword, newpassword);
				}
			}
		});
	}

	/**
	 * Focuses the field at once and asks for the soft keyboard 200 ms later through this
	 * activity's handler.
	 */
	private void showKeyInput(final EditText editText) {
		editText.requestFocus();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//弹出键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, 0);
			}
		}, 200L);
	}

	class ModifyPassword extends LoadingDialog {
		public ModifyPassword(Context activity, int loadingMsg) {
			super(activity, new BaseBean() {
			}, loadingMsg, false, true);
		}

		@Override
		public CommonResultInfo runInBackground(Object... params)
				throws HtppApiException, NetworkUnavailableException,
				HttpParseException {
			// Arguments are positional, the old password first and the new one second, as passed
			// to execute.
			return RentApp.getInstance().getApi()
					.modifyPassword((String) params[0], (String) params[1]);
		}

		@Override
		public void doStuffWithResult(BaseBean result) {
			// Only a non-null result counts as success; otherwise the fields keep their text so
			// the user can retry.
			if (result != null) {
				ActivityUtil.showToast(ModifyPasswordActivity.this,
						R.string.modify_password_success);
				et_old_password.setText("");
				et_new_password.setText("");
				et_repate_password.setText("");
			}
		}
	}
}
