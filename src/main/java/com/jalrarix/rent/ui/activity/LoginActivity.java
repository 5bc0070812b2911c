/*
 * Drives the login screen: a splash image is shown first while a configuration dictionary loads,
 * then the form is either filled from the last saved account and submitted automatically or
 * revealed with an animation. Submitting runs a two-stage login. UserLoginTask checks the account
 * and city, then MTService is asked to log into the IM service, with a 5-second timeout. The stage
 * ends when the broadcast receiver gets UserInfoRsp or LoginRspERROR. Saved accounts are read in
 * the background and fill an autocomplete list whose rows can fill the form or delete the account.
 * A separate city picker supplies the city name and the service phone number.
 */
package com.jalrarix.rent.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.prirator.dbhelper.PlainTextDBHelper;
import com.prirator.message.model.BroadcastBean;
import com.prirator.message.model.UserInfoRsp;
import com.prirator.params.FusionField;
import com.prirator.tm.open.sdk.net.codec.GostDesBasae64Encrypter;
import com.jalrarix.rent.R;
import com.jalrarix.rent.config.Constants;
import com.jalrarix.rent.data.db.HistoryAccountDao;
import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.CityModel;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.net.model.UserAccount;
import com.jalrarix.rent.net.task.GetConfigTask;
import com.jalrarix.rent.net.task.GetOpenCityTask2;
import com.jalrarix.rent.net.task.UserLoginTask;
import com.jalrarix.rent.ui.fragment.RentDialogFragment;
import com.jalrarix.rent.util.PermissionHelper;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;
import com.jalrarix.sdk.test.TestUtils;
import com.jalrarix.sdk.widget.ArrayAdapter;
import com.lanberen.commonlibrary.commonutils.ACache;
import com.lanberen.commonlibrary.commonutils.BarUtils;
import com.lanberen.mt.params.InitParams;
import com.lanberen.tmbaseuilibrary.base.BaseIMActivity;
import com.lanberen.tmbaseuilibrary.service.MTService;

import java.util.List;

public class LoginActivity extends BaseIMActivity {

    /**
     * One dialog instance is created with the activity and shared by both login stages, so any
     * path that ends a login attempt dismisses this same fragment.
     */
    RentDialogFragment mDialogFragment = RentDialogFragment.newInstance("正在登录...");//用户登录过程中显示的对话框
    private AutoCompleteTextView mAccountView;
    private EditText mPasswordView;
    /**
     * Stays null until SetupAutoCompleteTask finds at least one saved account; the delete listener
     * that uses it is only attached to rows of this adapter.
     */
    private ArrayAdapter<UserAccount> mAccountAdapter;
    private EditText mLocationTextView;
    private TextView mCopyRightView;
    private View mFormContainer;
    private ImageView mZsbText;
    /**
     * Request code shared by both ways of opening CityChangeActivity, so onActivityResult handles
     * the password field's next action and a touch on the location field the same way.
     */
    private static final int Intent_Result_Code_Location = 101;
    private Button mSignInButton;

    /**
     * Holds the latest login task so a new attempt, the back key in the dialog, the legacy
     * progress dialog and onDestroy can cancel it.
     */
    private UserLoginTask mAuthTask = null;
    private GetConfigTask mGetConfigTask = null;

    /**
     * Attached to the login dialog while the first stage runs; the back key cancels the task,
     * closes the dialog and reveals the form, and returning true consumes the key.
     */
    View.OnKeyListener onKeyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键取消登录
            mAuthTask.cancel(true);
            mDialogFragment.dismiss();
            hideZsbText();
            return true;
        }
        return false;
    };

    /**
     * Set from the first-stage result and read later by the broadcast receiver, which needs its IM
     * id to save the IM credentials once UserInfoRsp arrives.
     */
    User user = null;

    /**
     * 更新UI的回调方法
     */
    private Async.Callback<AsyncResult<ConfigDictionary>> mGetConfigCallback = new Async.Callback<AsyncResult<ConfigDictionary>>() {

        @Override
        public void onPreExecute() {
        }

        // A null or failed result only reveals the form; nothing is filled in and no automatic
        // login is tried.
        @Override
        public void onPostExecute(AsyncResult<ConfigDictionary> result) {
            if (result == null) {
                hideZsbText();
                return;
            }
            if (result.ok) {
                // The dictionary is stored on the application before the saved account is read, so
                // it is in place before any login starts from here.
                RentApp.getInstance().setDictionary(result.result);
                HistoryAccountDao mAccountDao = new HistoryAccountDao(LoginActivity.this);
                UserAccount mLastAccount = mAccountDao.selectLastLoginAccount();

                // Returns null when the saved account's city differs from the profile's current
                // city, and as a side effect switches the profile to that city; for example,
                // current city A and saved city B leaves the profile on B and returns null.
                String cityname = getLoginCityName(mLastAccount);

                // Clearing the city here makes autoCompleteForm leave the location field blank and
                // makes checkAutoLogin return false on its city check.
                if (cityname == null) {
                    mLastAccount.city = null;
                }

                autoCompleteForm(mLastAccount);

                // Auto login sends the saved credentials directly through actualLogin and skips
                // attemptLogin's form checks; otherwise the form is revealed after an 800 ms
                // delay.
                if (checkAutoLogin(mLastAccount)) {
                    actualLogin(mLastAccount);
                } else {
                    delayedShowLoginForm();
                }
            } else {
                hideZsbText();
            }
        }

        // Only the login callback shows the dialog, so it is dismissed here just if visible.
        @Override
        public void onCancelled(AsyncResult<ConfigDictionary> result) {
            if (mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
        }
    };
    /**
     * 更新UI的回调方法
     */
    private Async.Callback<AsyncResult<com.jalrarix.rent.net.model.User>> mLoginCallback = new Async.Callback<AsyncResult<com.jalrarix.rent.net.model.User>>() {

        // The dialog is shown before the task runs, and the key listener is set each time because
        // the same fragment is reused for every attempt.
        @Override
        public void onPreExecute() {
            mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
            mDialogFragment.setOnKeyListener(onKeyListener);
        }

        @Override
        public void onPostExecute(AsyncResult<com.jalrarix.rent.net.model.User> result) {
            if (result == null) {
                mDialogFragment.dismiss();
                Toast.makeText(getApplication(), "登录数据异常", Toast.LENGTH_SHORT).show();
                hideZsbText();
                return;
            }

            // A successful first stage does not finish login; it moves on to the IM login, whose
            // outcome arrives through the broadcast receiver.
            if (result.ok) {
                user = result.getResult();
                // When the application's IM connection state is not Conn, the IM stage cannot run,
                // so cancelIMSign is run at once and the attempt is reported as failed.
                if (((RentApp) getApplication()).connState == BroadcastBean.MTCommand.Conn) {
                    PlainTextDBHelper.getInstance(Utils.getApp()).clearAllInfo();
                    // Local IM records are cleared before the request, and the password sent is
                    // the IM id encoded with GostDesBasae64Encrypter and FusionField.key32. The
                    // receiver stores the same two values later.
                    MTService.reqLogin(getApplicationContext(), result.getResult().getImid_str(), GostDesBasae64Encrypter.encode(result.getResult().getImid_str(), FusionField.key32));
                    // Timeout for the IM stage: if no UserInfoRsp or LoginRspERROR broadcast
                    // removes this callback within 5000 ms, cancelIMSign reports failure.
                    signInHandler.postDelayed(cancelIMSign, 5000);
                } else {
                    cancelIMSign.run();
                }
            } else {
                mDialogFragment.dismiss();
                Toast.makeText(getApplication(), result.errorMsg, Toast.LENGTH_SHORT).show();
                hideZsbText();
            }
        }

        // Cancellation comes from the back key, a newer attempt or onDestroy; the form is revealed
        // so the user can try again.
        @Override
        public void onCancelled(AsyncResult<com.jalrarix.rent.net.model.User> result) {
            if (mDialogFragment.isVisible()) {
                mDialogFragment.dismiss();
            }
            hideZsbText();
        }
    };

    /**
     * Created as a field on the thread that builds the activity, so cancelIMSign runs on that
     * thread's looper; the same handler must be used to remove it.
     */
    Handler signInHandler = new Handler();

    /**
     * Shared failure path for the IM stage: run directly when there is no IM connection, or by the
     * timer when no reply comes.
     */
    Runnable cancelIMSign = () -> {
        mDialogFragment.dismiss();
        Toast.makeText(getApplication(), "登录失败", Toast.LENGTH_SHORT).show();
        hideZsbText();
    };

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        // Only an emptied account field reopens the suggestion list; other edits leave filtering
        // to the AutoCompleteTextView.
        @Override
        public void afterTextChanged(Editable arg0) {
            if (arg0.toString().length() == 0) {
                showDropDown();
            }
        }
    };

    /**
     * The short delay lets the view finish handling the current text or focus event before the
     * popup is requested.
     */
    private void showDropDown() {
        new Handler().postDelayed(() -> {
            mAccountView.showDropDown();
        }, 200L);
    }

    /**
     * 选择帐号时弹出列表
     */
    private View.OnFocusChangeListener onAccountFocusChangeListener = new View.OnFocusChangeListener() {

        // Opens the saved-account list when the account field gains focus, unless the list is
        // already showing.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (!mAccountView.isPopupShowing()) {
                    showDropDown();
                }
            }
        }
    };

    /**
     * 选择帐号后自动填充表单
     */
    private OnClickListener mAccountItemClickListener = new OnClickListener() {

        // The tag is the UserAccount set in attachDataToView. An account saved without a password
        // does not fill the form, not even the username. The list is closed in both cases.
        @Override
        public void onClick(View v) {
            UserAccount selectedAccount = (UserAccount) v.getTag();
            if (null == selectedAccount.password
                    || "".equals(selectedAccount.password)) {
                // 密码为空
            } else {
                autoCompleteForm(selectedAccount);
            }
            mAccountView.dismissDropDown();
        }
    };

    /**
     * 点击历史记录列表中的删除按钮
     */
    private OnClickListener mAccountDeleteOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            UserAccount account = (UserAccount) v.getTag();
            String inputText = mAccountView.getText().toString();
            // Clears the password when the typed text matches the deleted username or is a prefix
            // of it; for example, input "ab" and account "abc" clears it, and so does an empty
            // input, since any string starts with "".
            if (mAccountView != null
                    && (mAccountView.getText().equals(account.username) || account.username
                    .startsWith(inputText))) {
                mPasswordView.setText("");// 删除账号会清空密码输入框
            }
            // The row is removed from the database by username and city, then from the adapter, so
            // the list and stored history stay the same.
            HistoryAccountDao dao = new HistoryAccountDao(LoginActivity.this);
            dao.delete(account.username, account.city);
            mAccountAdapter.remove(account);
            mAccountView.dismissDropDown();
        }
    };

    /**
     * Every failure path calls this to make sure the form becomes visible. It plays the splash
     * image's exit animation, and the form's enter animation starts when that ends.
     */
    private void hideZsbText() {

        // After the first reveal the image is GONE, so later calls return here and do nothing.
        if (mZsbText.getVisibility() != View.VISIBLE) {
            return;
        }

        AnimationListener mAnimationListener = new AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            // Setting fill-after keeps the form in its final animated state; the service phone
            // line is refreshed here because mServicePhone may have been set while the form was
            // hidden.
            @Override
            public void onAnimationEnd(Animation arg0) {
                Animation mFormAnim = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.anim_zsb_form_in);
                mZsbText.setVisibility(View.GONE);
                mFormContainer.setVisibility(View.VISIBLE);
                mFormAnim.setFillEnabled(true);
                mFormAnim.setFillAfter(true);
                mFormContainer.startAnimation(mFormAnim);
                showPhoneNumb();
                mCopyRightView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.textColor_normal2));
            }
        };

        // Uses the activity context, while the form animation above uses the application context.
        Animation mZsbAnimation = AnimationUtils.loadAnimation(this,R.anim.anim_zsb_form_out);
        mZsbAnimation.setAnimationListener(mAnimationListener);
        mZsbText.startAnimation(mZsbAnimation);
    }

    /**
     * A null result means the city was just switched to the saved account's city; otherwise the
     * current city's display name is returned, including when no account is given.
     */
    private String getLoginCityName(UserAccount mLastAccount) {
        String currentCity = AppProfile.getProfile(this).getCurrentCity();

        if (mLastAccount != null && !currentCity.equals(mLastAccount.city)) {
            // 用户可能切换了城市
            AppProfile.getProfile(this).setCurrentCity(mLastAccount.city);
            return null;
        } else {
            return Constants.getCityShowName(currentCity);
        }
    }

    /**
     * Every check must pass for auto login: saved username, password and a non-blank city; a city
     * matching the current one; a current user in UserProfile; and no logout flag in the launching
     * intent.
     */
    private boolean checkAutoLogin(UserAccount mLastAccount) {
        if (mLastAccount == null) {
            return false;
        }

        if (mLastAccount.username == null || mLastAccount.password == null) {
            return false;
        }

        if (mLastAccount.city == null || "".equals(mLastAccount.city.trim())) {
            return false;
        }

        // 城市没有切换
        String cityname = getLoginCityName(mLastAccount);

        // This second call only switches the city if the first call in the config callback did
        // not, since that call already set the profile to the account's city.
        if (cityname == null) {
            return false;
        }

        // 已有登录用户才自动登录
        UserProfile profile = UserProfile
                .getProfile(getApplicationContext());
        if (profile.getCurrentUser() == null) {
            return false;
        }

        // 有退出登录的标记
        if (getIntent()
                .getBooleanExtra(
                        "com.jalrarix.rent.fragment.UserFragment.Intent_Extra_Boolean_Is_Logout",
                        false)) {
            return false;
        }

        return true;
    }

    /**
     * The 800 ms delay keeps the splash image on screen briefly before the form animates in when
     * no auto login happens.
     */
    private void delayedShowLoginForm() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> {
            hideZsbText();
        }, 800);
    }

    /**
     * Saved accounts are read off the main thread; the adapter is installed later in
     * onPostExecute.
     */
    private void populateAutoComplete() {
        SetupAutoCompleteTask mSetupAutoCompleteTask = new SetupAutoCompleteTask();
        mSetupAutoCompleteTask.execute(null, null);
    }

    /**
     * Starts with only the splash image visible and the form hidden. The saved-account load starts
     * here. The broadcast receiver for the IM stage is built at the end of this method.
     */
    @Override
    public void initParams() {
        mFormContainer = findViewById(R.id.activity_login_form_container);
        mFormContainer.setVisibility(View.GONE);
        mZsbText = (ImageView) findViewById(R.id.activity_login_zsb_imageView);
        mZsbText.setVisibility(View.VISIBLE);
        mAccountView = (AutoCompleteTextView) findViewById(R.id.activity_login_account);
        mAccountView.setThreshold(0);
        mAccountView.addTextChangedListener(watcher);
        populateAutoComplete();

        mPasswordView = (EditText) findViewById(R.id.activity_login_password);
        // The login id or IME_NULL submits the form; the next action opens the city picker, then
        // returns false so the default handling still runs.
        mPasswordView
                .setOnEditorActionListener((arg0, id, arg2) -> {
                    if (id == R.id.activity_login_login
                            || id == EditorInfo.IME_NULL) {
                        attemptLogin();
                        return true;
                    }
                    if (id == EditorInfo.IME_ACTION_NEXT) {
                        Intent intent = new Intent(LoginActivity.this,
                                CityChangeActivity.class);
                        startActivityForResult(intent, Intent_Result_Code_Location);
                    }
                    return false;
                });
        mAccountView.setOnFocusChangeListener(onAccountFocusChangeListener);
        mSignInButton = (Button) findViewById(R.id.activity_login_sign_in_button);
        mSignInButton.setOnClickListener(v -> {
            attemptLogin();
        });

        // With no key listener the location field cannot be typed into; a city can only be chosen
        // through CityChangeActivity.
        mLocationTextView = (EditText) findViewById(R.id.activity_login_btn_location);
        mLocationTextView.setKeyListener(null);

        // Acts only on ACTION_DOWN so one touch opens one picker. The flag extra is 0 with the
        // current name when a city is shown, and 1 when the field is blank. Returning true
        // consumes the touch so no text editing begins.
        mLocationTextView.setOnTouchListener((v, event) -> {
            mLocationTextView.requestFocus();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Intent intent = new Intent(LoginActivity.this,
                        CityChangeActivity.class);
                String cityName = mLocationTextView.getText()
                        .toString();
                if (cityName != null && !"".equals(cityName.trim())) {
                    intent.putExtra(
                            "com.jalrarix.rent.ui.activity.CityChangeActivity.Intent_Extra_Int_Has_City",
                            0);
                    intent.putExtra(
                            "com.jalrarix.rent.ui.activity.CityChangeActivity.Intent_Extra_String_City",
                            cityName);
                } else {
                    intent.putExtra(
                            "com.jalrarix.rent.ui.activity.CityChangeActivity.Intent_Extra_Int_Has_City",
                            1);
                }
                startActivityForResult(intent, Intent_Result_Code_Location);
            }
            return true;
        });
        mLocationTextView.setCursorVisible(false);

        // Lets the keyboard's done action on the location field submit the form just like the
        // password field.
        mLocationTextView
                .setOnEditorActionListener((v, id, action) -> {
                    if (id == R.id.activity_login_login
                            || id == EditorInfo.IME_NULL) {
                        attemptLogin();
                        return true;
                    }
                    return false;
                });
        // This view shows the service phone line, and tapping it dials that number.
        mCopyRightView = (TextView) findViewById(R.id.activity_login_tv_service_phone);
        mCopyRightView.setOnClickListener(v -> {
            callPhone();
        });

        // Receives the IM stage's result. Each handled outcome removes the cancelIMSign timeout
        // first so the failure toast does not also fire.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(InitParams.actionName)) {
                    BroadcastBean broadcastBean1 = (BroadcastBean) intent.getSerializableExtra("broadcast");
                    // On success the user info is cached, and the IM username and its encoded
                    // password are saved to SPUtils. SplashActivity is then started with type 4,
                    // SINGLE_TOP and CLEAR_TOP, and this activity finishes.
                    if (broadcastBean1.getCommand() == BroadcastBean.MTCommand.UserInfoRsp) {
                        if (mDialogFragment != null && mDialogFragment.isVisible()) {
                            mDialogFragment.dismiss();
                        }
                        signInHandler.removeCallbacks(cancelIMSign);
                        UserInfoRsp userInfoRsp = (UserInfoRsp) ((BroadcastBean) intent.getSerializableExtra("broadcast")).getSerializable();
                        ACache.get(Utils.getApp()).put("UserInfoRsp", userInfoRsp);
                        SPUtils.getInstance().put("sp_uname", user.getImid_str());
                        SPUtils.getInstance().put("sp_pwd", GostDesBasae64Encrypter.encode(user.getImid_str(), FusionField.key32));
                        Intent intent1 = new Intent(LoginActivity.this, SplashActivity.class);
                        intent1.putExtra("type", 4);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent1);
                        finish();
                    }
                    // An IM login error closes the dialog, shows the wrong-credentials message and
                    // reveals the form for another try.
                    if (broadcastBean1.getCommand() == BroadcastBean.MTCommand.LoginRspERROR) {
                        if (mDialogFragment != null && mDialogFragment.isVisible()) {
                            mDialogFragment.dismiss();
                        }
                        signInHandler.removeCallbacks(cancelIMSign);
                        Toast.makeText(LoginActivity.this, "用户名或密码错误", Toast.LENGTH_SHORT).show();
                        hideZsbText();
                    }
                }
            }
        };
    }

    /**
     * Only the configuration fetch starts here; the config callback chooses between auto login and
     * showing the form.
     */
    @Override
    public void loadData() {
        getConfig();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BarUtils.setDark is called before super.onCreate.
        BarUtils.setDark(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing until a city has supplied a service phone; without CALL_PHONE permission it
     * only asks for it with request code 1, so the user taps again to place the call.
     */
    private void callPhone() {
        if (TextUtils.isEmpty(mServicePhone)) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callPhone = new Intent(Intent.ACTION_CALL, Uri
                    .parse("tel:" + mServicePhone));
            startActivity(callPhone);
        } else {
            PermissionHelper.reqPermissionPhone(this, 1);
        }
    }

    /**
     * Fills username, then password when one is saved, then the location field. A null account or
     * empty username leaves the form unchanged.
     */
    private void autoCompleteForm(UserAccount mLastAccount) {
        if (mLastAccount == null) {
            return;
        }
        if (mLastAccount.username == null || "".equals(mLastAccount.username)) {
            return;
        }
        mAccountView.setText(mLastAccount.username);

        if (mLastAccount.password == null || "".equals(mLastAccount.password)) {
            // 密码为空
        } else {
            mPasswordView.setText(mLastAccount.password);
        }
        String cityname = null;
        // A blank stored city clears the location field; otherwise its display name is shown and
        // used to look up the service phone.
        if (mLastAccount.city != null && !"".equals(mLastAccount.city.trim())) {
            cityname = Constants.getCityShowName(mLastAccount.city);
        }
        if (cityname != null) {
            mLocationTextView.setText(cityname);
            getCity(cityname);
        } else {
            mLocationTextView.setText("");
        }
    }

    /**
     * Removing the pending timeout and cancelling the login task keeps their callbacks from
     * running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        signInHandler.removeCallbacks(cancelIMSign);
        if (mAuthTask != null) {
            mAuthTask.cancel(true);
        }
    }

    /**
     * Clears the phone line when no number is known, so an earlier city's number is not left
     * showing.
     */
    private void showPhoneNumb() {
        if (TextUtils.isEmpty(mServicePhone)) {
            mCopyRightView.setText("");
        } else {
            mCopyRightView.setText(getString(R.string.service_tele, mServicePhone));
        }
    }

    private String mServicePhone = null;

    /**
     * Fetches the open cities and takes the phone of the first one whose name equals the given
     * display name. A null list or no match leaves mServicePhone unchanged.
     */
    private void getCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return;
        }
        GetOpenCityTask2 getCityTask = new GetOpenCityTask2(this);
        getCityTask.setCallback(new Async.Callback<List<CityModel>>() {
            public void onPreExecute() {
            }

            public void onPostExecute(List<CityModel> result) {
                if (result == null)
                    return;

                for (CityModel cityModel : result) {
                    if (cityModel.getCityname().equals(city)) {
                        mServicePhone = cityModel.getPhone();

                        showPhoneNumb();
                        break;
                    }
                }
            }

            public void onCancelled(List<CityModel> result) {
            }
        });
        getCityTask.execute();
    }

    /**
     * Reads the form and checks username, then password, then city, stopping at the first missing
     * value. Only a complete form is passed to actualLogin.
     */
    public void attemptLogin() {

        // Reset errors.
        mAccountView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        UserAccount mAccount = new UserAccount();
        mAccount.username = mAccountView.getText().toString();
        mAccount.password = mPasswordView.getText().toString();
        // The shown city name is converted with Constants.getCity before being sent; a blank field
        // or a null or empty result fails the city check below.
        String cityToUpload = mLocationTextView.getText().toString();
        if (cityToUpload == null || "".equals(cityToUpload.trim())) {
            // 无城市
            mAccount.city = null;
        } else {
            mAccount.city = Constants.getCity(cityToUpload);
        }

        // A missing username or password moves focus to that field with a hint. A missing city
        // only shows a toast, so focusView stays null for it.
        boolean cancel = false;
        View focusView = null;
        // Check for a non-empty username.
        if (TextUtils.isEmpty(mAccount.username)) {
            mAccountView.setHint(R.string.prompt_username);
            focusView = mAccountView;
            cancel = true;
        } else if (TextUtils.isEmpty(mAccount.password)) {
            mPasswordView.setHint(R.string.prompt_password);
            focusView = mPasswordView;
            cancel = true;
        } else if (mAccount.city == null || "".equals(mAccount.city)) {
            mLocationTextView.setText("");
            Toast.makeText(this, R.string.error_empty_city, Toast.LENGTH_SHORT)
                    .show();
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            if (focusView != null) {
                focusView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard on the field that needs input.
                imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
            }
            // Reveals the form in case validation failed while the splash image was still showing.
            hideZsbText();
        } else {
            actualLogin(mAccount);
        }
    }

    /**
     * Cancels any previous login task before starting a new one, so only the latest attempt's
     * callback drives the dialog and IM stage. Arguments go in the order username, password, city.
     */
    private void actualLogin(UserAccount mAccount) {
        if (mAuthTask != null) {
            mAuthTask.cancel(true);
        }
        mAuthTask = new UserLoginTask(this);
        mAuthTask.setCallback(mLoginCallback);
        mAuthTask.execute(mAccount.username, mAccount.password, mAccount.city);
    }


    /**
     * Same single-task rule as actualLogin: a repeated call cancels the earlier config request.
     */
    private void getConfig() {
        if (mGetConfigTask != null) {
            mGetConfigTask.cancel(true);
        }
        mGetConfigTask = new GetConfigTask(this);
        mGetConfigTask.setCallback(mGetConfigCallback);
        mGetConfigTask.execute();
    }

    /**
     * Only a RESULT_OK reply to the city request is handled. The returned city is converted with
     * getCityShowName before display, and the returned phone replaces mServicePhone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Intent_Result_Code_Location
                && resultCode == Activity.RESULT_OK) {
            // A null data intent makes getStringExtra throw NullPointerException, which is caught
            // and printed, leaving the form as it was.
            try {
                TestUtils.printIntent(data);
                String cityShowName = data.getStringExtra("com.jalrarix.rent.ui.activity.CityChangeActivity.Intent_Extra_String_City");
                cityShowName = Constants.getCityShowName(cityShowName);
                mServicePhone = data.getStringExtra("phone");
                showPhoneNumb();
                mLocationTextView.setText(cityShowName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Loads the saved accounts on a background thread and hands them to the main thread for the
     * autocomplete adapter.
     */
    class SetupAutoCompleteTask extends AsyncTask<Void, Void, List<UserAccount>> {

        @Override
        protected List<UserAccount> doInBackground(Void... params) {
            HistoryAccountDao mDao = new HistoryAccountDao(LoginActivity.this);
            List<UserAccount> list = mDao.select();
            return list;

        }

        @Override
        protected void onPostExecute(List<UserAccount> list) {
            // With no saved accounts no adapter is set, so the account field shows no suggestions.
            if (list != null && list.size() > 0)
                addUserNameToAutoComplete(list);
        }
    }

    /**
     * Builds a cancelable progress dialog that, when cancelled, cancels any running login task,
     * the same as the back key in RentDialogFragment.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在登录...  ");
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(arg0 -> {
            if (mAuthTask != null) {
                mAuthTask.cancel(true);
            }
        });
        return dialog;
    }

    /**
     * Replaces the whole adapter each time it is called, so the list shows exactly the given
     * accounts.
     */
    private void addUserNameToAutoComplete(List<UserAccount> list) {
        mAccountAdapter = new AutoCompleteAdapter(this, list);
        mAccountView.setAdapter(mAccountAdapter);
    }

    /**
     * onResume and onPause call openCurrentReceiver and closeCurrentReceiver as a matching pair.
     */
    @Override
    protected void onResume() {
        super.onResume();
        openCurrentReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCurrentReceiver();
    }

    /**
     * Back does not simply close the screen: it starts SplashActivity with type 3, SINGLE_TOP and
     * CLEAR_TOP, then finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("type", 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 历史账号自动填充列表
     *
     */
    private class AutoCompleteAdapter extends ArrayAdapter<UserAccount> {

        public AutoCompleteAdapter(Context context, List<UserAccount> accounts) {
            super(context, R.layout.activity_login_auto_complete_item, accounts);
        }

        /**
         * Each row tags its name, city and delete views with its UserAccount, which is how the
         * shared click listeners know which account was tapped or deleted.
         */
        @Override
        public View attachDataToView(int position, UserAccount data, View convertView) {
            // 用户名
            TextView mName = (TextView) convertView
                    .findViewById(R.id.activity_login_auto_complete_item_username);
            mName.setText(data.username);

            // 城市
            TextView mCity = (TextView) convertView
                    .findViewById(R.id.activity_login_auto_complete_item_cityname);
            // The stored city is converted to its display name, the same conversion
            // autoCompleteForm uses.
            mCity.setText(Constants.getCityShowName(data.city));

            // 删除按钮
            View btn_delete = convertView
                    .findViewById(R.id.activity_login_auto_complete_item_button);
            // The delete button gets its own listener, so tapping it deletes the account instead
            // of filling the form.
            btn_delete.setOnClickListener(mAccountDeleteOnClickListener);
            btn_delete.setTag(data);

            mName.setTag(data);
            mCity.setTag(data);

            // Tapping either the name or the city fills the form from that account.
            mName.setOnClickListener(mAccountItemClickListener);
            mCity.setOnClickListener(mAccountItemClickListener);
            return convertView;
        }
    }

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int initViews() {
        return R.layout.activity_login_zzl;
    }

    /**
     * The status bar color is black, and setStatusBarTranslucent returns 0.
     */
    @Override
    public int setStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int setStatusBarTranslucent() {
        return 0;
    }


}
