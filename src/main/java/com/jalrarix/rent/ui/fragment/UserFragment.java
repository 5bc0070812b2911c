/*
 * Shows the signed-in user's profile screen and handles its actions. initUserInfo fills the bound
 * views from the cached User in UserProfile and asks the UserPresenter for an auth refresh, whose
 * answer comes back through showAuthRsp. A GetIndentifyState background task loads the certificate
 * status, which decides whether the certified badge button shows and is handed to
 * IndentifyActivity. The city name chooses between a layout with star rating, bean balance and
 * recharge button and one that hides them. Clicks open password, certificate, settings, recharge
 * and dialer screens, or clear stored login data and return to SplashActivity.
 */
package com.jalrarix.rent.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.profile.AppProfile;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.api.LoadingDialog;
import com.jalrarix.rent.net.model.CertificateStatus;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.net.model.UserAccount;
import com.jalrarix.rent.presenter.UserPresenter;
import com.jalrarix.rent.ui.activity.IndentifyActivity;
import com.jalrarix.rent.ui.activity.ModifyPasswordActivity;
import com.jalrarix.rent.ui.activity.RechargeActivity;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.activity.SettingActivity;
import com.jalrarix.rent.ui.activity.SplashActivity;
import com.jalrarix.rent.ui.iview.IUserView;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.rent.util.Density;
import com.jalrarix.rent.util.ImageLoaderUtil;
import com.jalrarix.sdk.os.AsyncResult;
import com.lanberen.commonlibrary.commonutils.ACache;

public class UserFragment extends HBaseFragment<IUserView, UserPresenter> implements IUserView {
    /**
     * Request code passed to startActivityForResult when startCertifyActivity opens
     * IndentifyActivity.
     */
    private final static int INDENTIFY_REQ = 11;
    @BindView(R.id.f_scrollView)
    ScrollView mFScrollView;
    @BindView(R.id.pb_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_uname)
    TextView mTvUname;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_post_desc)
    TextView mTvPostDesc;
    @BindView(R.id.tv_post_tele)
    TextView mTvPostTele;
    @BindView(R.id.tv_post_uname)
    TextView mTvPostUname;
    @BindView(R.id.iv_beans)
    ImageView mIvBeans;
    @BindView(R.id.tv_beans)
    TextView mTvBeans;
    @BindView(R.id.tv_account_type)
    TextView mTvAccountType;
    @BindView(R.id.tv_account_type_desc)
    TextView mTvAccountTypeDesc;
    @BindView(R.id.tv_validity)
    TextView mTvValidity;
    @BindView(R.id.tv_validity_desc)
    TextView mTvValidityDesc;
    @BindView(R.id.v_dash)
    View mVDash;
    @BindView(R.id.ll_moidy_password)
    LinearLayout mLlMoidyPassword;
    @BindView(R.id.ll_indenfity)
    LinearLayout mLlIndenfity;
    @BindView(R.id.ll_set)
    LinearLayout mLlSetting;
    @BindView(R.id.ll_quit)
    LinearLayout mLlQuit;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_setting)
    ImageButton mTitleSettingBtn;
    @BindView(R.id.iv_house)
    ImageView mIvHouse;
    @BindView(R.id.tv_houses)
    TextView mTvHouses;
    @BindView(R.id.btn_indentify)
    Button mBtnIndentify;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    
    @BindView(R.id.textview_beans)
    TextView textview_beans;
    @BindView(R.id.goto_recharge_btn)
    Button mGotoRechargeBtn;

    private Activity mActivity;

    /**
     * City read once in onCreate; onResume uses this copy, while initUserInfo reads the city again
     * on every call.
     */
    private String mCityName;

    /**
     * Latest certificate status, written by GetIndentifyState or by IndentifyActivity's result,
     * and passed back to IndentifyActivity when it is opened.
     */
    private CertificateStatus certificateStatus;

    /**
     * Holds the most recent status task so onClick and onDestroyView can cancel it.
     */
    private GetIndentifyState getIndentifyStateTask;

    /**
     * Set by initUserInfo; showAuthRsp reads its city when the auth reply arrives, so initUserInfo
     * must have run first.
     */
    private UserAccount mCurrentUserAccount;
    private User mCurrentUser;

    public static final String Intent_Extra_Boolean_Is_Logout = "com.jalrarix.rent.fragment.UserFragment.Intent_Extra_Boolean_Is_Logout";

    @BindView(R.id.linearlayout_showone)
    LinearLayout linearLayout_showone;
    @BindView(R.id.linearlayout_showtwo)
    LinearLayout linearLayout_showtwo;

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    public static UserFragment newInstance(int num) {
        UserFragment f = new UserFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cached activity is the context later passed to userAuthTask.
        mCityName = RentApp.getInstance().getCityName();
        mActivity = getActivity();
    }

    @Override
    public void initParams() {
        // Fills the views from cached data first, then starts the status request; here -1 is
        // passed as the text id, unlike the R.string.loading used from onClick.
        initUserInfo();
        getIndentifyStateTask = new GetIndentifyState(getActivity(), -1);
        getIndentifyStateTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Literal-first equals also handles a null city. For the two cities named here, settings
        // is reached through its list row and the quit row and title button are hidden; any other
        // city gets the opposite.
        if("南京".equals(mCityName)||"合肥".equals(mCityName)){
            mLlSetting.setVisibility(View.VISIBLE);
            mLlQuit.setVisibility(View.GONE);
            mTitleSettingBtn.setVisibility(View.GONE);
        }else{
            mLlSetting.setVisibility(View.GONE);
            mLlQuit.setVisibility(View.VISIBLE);
            mTitleSettingBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide do not get onResume again, so the profile is
        // reloaded here each time this one becomes visible.
        if (!hidden) initUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getIndentifyStateTask != null
                && !getIndentifyStateTask.isCancelled()) {
            // Cancels the pending status task when the view is torn down, since its callback
            // touches the bound views.
            getIndentifyStateTask.cancel(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK is handled the same way: the "data" extra is read as
        // a CertificateStatus and the badge is refreshed.
        if (Activity.RESULT_OK == resultCode) {
            certificateStatus = (CertificateStatus) data.getSerializableExtra("data");
            showHasCertifyButton();
        }
    }

    @OnClick({R.id.ll_moidy_password, R.id.ll_indenfity, R.id.ll_set, R.id.title_setting, R.id.ll_quit, R.id.tv_post_tele,R.id.goto_recharge_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_moidy_password:
                getActivity().startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
                break;

            case R.id.ll_indenfity:
                // The previous status task is cancelled before the field is replaced with a new
                // one.
                if (getIndentifyStateTask != null
                        && !getIndentifyStateTask.isCancelled()) {
                    getIndentifyStateTask.cancel(true);
                }
                // This subclass first runs the base doStuffWithResult, which stores the status and
                // updates the badge, then opens IndentifyActivity with that fresh status; nothing
                // opens when the request returns null.
                getIndentifyStateTask = new GetIndentifyState(getActivity(), R.string.loading) {
                    @Override
                    public void doStuffWithResult(BaseBean result) {
                        super.doStuffWithResult(result);
                        if (result != null) {
                            startCertifyActivity();
                        }
                    }
                };
                getIndentifyStateTask.execute();
                break;
            case R.id.ll_set:
            case R.id.title_setting:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            case R.id.ll_quit:
                // Logout order: clear the cached user and login state, reset the push alias,
                // delete the saved username and password with an immediate commit, drop the cached
                // user-info response, then restart at SplashActivity.
                UserProfile.getProfile(Utils.getApp()).setCurrentUser(null);
                AppProfile.getProfile(Utils.getApp()).logout();

                // Replaces the JPush alias with an empty string, using sequence 0.
                JPushInterface.setAlias(Utils.getApp(),0,"");

                SPUtils.getInstance().remove("sp_uname", true);
                SPUtils.getInstance().remove("sp_pwd", true);

                //注销时删除已存储的用户数据
                ACache.get(Utils.getApp()).remove("UserInfoRsp");

                Intent i = new Intent(getActivity(), SplashActivity.class);
                // SplashActivity receives type 2; CLEAR_TOP with SINGLE_TOP reuses an existing
                // SplashActivity in the task and removes the activities above it instead of
                // stacking a new one.
                i.putExtra("type", 2);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                getActivity().finish();
                break;

            case R.id.tv_post_tele:
                // ACTION_DIAL only fills in the dialer; the user still places the call, so no
                // CALL_PHONE permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + RentApp.getInstance().getCurrentUser().getMaster_telno()));
                startActivity(intent);
                break;
            case R.id.goto_recharge_btn:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
        }
    }

    @Override
    public void showAuthRsp(int requestCode, AsyncResult<User> result) {
        // 10 is the request code of the user auth task
        if (requestCode == 10) {
            // On success the returned user takes its city from the account that initUserInfo
            // stored, replaces the cached user, and only the bean count is redrawn; on failure the
            // error message is shown as a toast.
            if (result.ok) {
                User user = result.result;
                user.setCity(mCurrentUserAccount.city);
                UserProfile.getProfile(getActivity()).setCurrentUser(user);
                mTvBeans.setText(String.valueOf(user.getHouseBean()));
            } else {
                ToastUtils.showShort(result.errorMsg);
            }
        }
    }

    private void initUserInfo() {

        // This local shadows the field, so the city here is read fresh each call rather than taken
        // from the copy made in onCreate.
        String mCityName = RentApp.getInstance().getCityName();

        mCurrentUserAccount = UserProfile.getProfile(getActivity().getApplicationContext()).getCurrentUserAccount();
        // The auth refresh starts only when an account is stored; its answer arrives later in
        // showAuthRsp.
        if (mCurrentUserAccount != null)
            mPresenter.userAuthTask(mActivity, mCurrentUserAccount);

        // The rest of the method reads the cached User directly and expects one to be present.
        mCurrentUser = UserProfile.getProfile(getActivity()).getCurrentUser();
        ImageLoaderUtil.getInstance().displayRecImage(mCurrentUser.getSmallphoto(), Density.of(5), mIvPhoto, null);
        mTvUsername.setText(mCurrentUser.getTruename());
        mTvCompany.setText(mCurrentUser.getAgentname());
        mTvBeans.setText(mCurrentUser.getHouseBean()+"");
        mTvHouses.setText(mCurrentUser.getCredit()+"");
        mTvUname.setText(mCurrentUser.getUsername()+"");
        if (mCurrentUser.getLevel()!=null){
            // The level text from index 2 onward is parsed as a number and mapped to one of five
            // badge backgrounds: below 4, 4–6, 7–9, 10–12, and 13 or more; for example 8 picks
            // lv7bg. A non-numeric tail makes parseInt throw NumberFormatException.
            int userLevel = Integer.parseInt(mCurrentUser.getLevel().toString().substring(2));
            if (userLevel<4){
                mTvLevel.setBackgroundResource(R.drawable.lv1bg);
            }else if (userLevel<7){
                mTvLevel.setBackgroundResource(R.drawable.lv4bg);
            }else if (userLevel<10){
                mTvLevel.setBackgroundResource(R.drawable.lv7bg);
            }else if (userLevel<13){
                mTvLevel.setBackgroundResource(R.drawable.lv10bg);
            }else {
                mTvLevel.setBackgroundResource(R.drawable.lv13bg);
            }
        }
        // Applied after the background, because setting a background drawable can replace the
        // view's padding with the drawable's own.
        mTvLevel.setPadding(15,0,10,0);
        mTvLevel.setText(mCurrentUser.getLevel());
        mTvDescribe.setText("最快还需"+mCurrentUser.getUpgrade_day()+"天升级为"+mCurrentUser.getNextLevel());
        mTvPost.setText(TextUtils.isEmpty(mCurrentUser.getMaster_name())?"":mCurrentUser.getMaster_name());
        mRatingBar.setEnabled(false);

        // The two named cities take identical branches: the star rating with upgrade text, the
        // bean balance and the recharge button. Every other city hides the rating, the
        // description, both show layouts and the recharge button.
        if(mCityName.equals("合肥")){
            setupLevelRatingBar(mTvDescribe, linearLayout_showtwo, mRatingBar);
            mIvBeans.setVisibility(View.VISIBLE);
            textview_beans.setVisibility(View.GONE);
            mTvBeans.setVisibility(View.VISIBLE);
            mTvHouses.setVisibility(View.GONE);
            mGotoRechargeBtn.setVisibility(View.VISIBLE);
        }else if(mCityName.equals("南京")){
            setupLevelRatingBar(mTvDescribe, linearLayout_showtwo, mRatingBar);
            mIvBeans.setVisibility(View.VISIBLE);
            textview_beans.setVisibility(View.GONE);
            mTvBeans.setVisibility(View.VISIBLE);
            mTvHouses.setVisibility(View.GONE);
            mGotoRechargeBtn.setVisibility(View.VISIBLE);
        }else{
            linearLayout_showtwo.setVisibility(View.VISIBLE);
            mRatingBar.setVisibility(View.INVISIBLE);
            mTvDescribe.setVisibility(View.INVISIBLE);
            linearLayout_showone.setVisibility(View.INVISIBLE);
            linearLayout_showtwo.setVisibility(View.INVISIBLE);
            mGotoRechargeBtn.setVisibility(View.GONE);
        }
        // The phone row is filled and shown only when the master's number is non-empty.
        if(!TextUtils.isEmpty(mCurrentUser.getMaster_telno())){
            mTvPostTele.setText(mCurrentUser.getMaster_telno());
            mTvPostTele.setVisibility(View.VISIBLE);
        }
        mTvAccountType.setText(mCurrentUser.getPackage_name());
        // The expiry date is formatted by DateUtil and followed by two non-breaking spaces, then
        // the remaining-days text coloured through an HTML font tag.
        mTvValidity.setText(Html.fromHtml(DateUtil.toMDate(mCurrentUser.getExpiredate()) + " &nbsp;&nbsp;<font color='#FFAC2A'>" + "剩余"+ mCurrentUser.getDays()+ "天" + "</font>"));

        mPbProgress.setProgress(mCurrentUser.getLevelWidth());
        mRatingBar.setRating(mCurrentUser.getStarlevel());
    }

    private void startCertifyActivity() {
        Intent intent = new Intent(getActivity(), IndentifyActivity.class);
        intent.putExtra("certificate_status", certificateStatus);
        startActivityForResult(intent, INDENTIFY_REQ);
    }

    private void showHasCertifyButton() {
        // Skips the update while the fragment is not visible, which includes a task finishing
        // after the view has gone.
        if (!isVisible()) return;
        // The three card fields are summed; for example 1+1+1 = 3 shows the button, while 1+0+1 =
        // 2 makes it invisible but keeps its space.
        if (certificateStatus.getBs_card() + certificateStatus.getCe_card() + certificateStatus.getId_card()>=3) {
            mBtnIndentify.setVisibility(View.VISIBLE);
        } else
            mBtnIndentify.setVisibility(View.INVISIBLE);
    }

    /**
     * Loading-dialog task that fetches the certificate status for "all" in the background and
     * hands the parsed CertificateStatus to doStuffWithResult; a null result leaves
     * certificateStatus unchanged.
     */
    private class GetIndentifyState extends LoadingDialog {

        public GetIndentifyState(Context context, int textId) {
            super(context, new CertificateStatus(), textId);
        }

        @Override
        public CommonResultInfo runInBackground(Object... params) throws HtppApiException, NetworkUnavailableException, HttpParseException {
            return RentApp.getInstance().getApi().getCertificateStatusByUid("all");
        }

        @Override
        public void doStuffWithResult(BaseBean result) {
            if (result != null) {
                certificateStatus = (CertificateStatus) result;
                showHasCertifyButton();
            }
        }
    }

    private void setupLevelRatingBar(TextView textView, LinearLayout monthDayLayout, RatingBar ratingBar) {
        // Shows the rating and hides the month/day layout; below five stars it also writes an
        // upgrade message with coloured spans.
        monthDayLayout.setVisibility(View.INVISIBLE);
        ratingBar.setVisibility(View.VISIBLE);
        if ((mCurrentUser.getStarlevel()) < 5) {
            textView.setVisibility(View.VISIBLE);
            // Remaining days are split into 30-day months; for example 75 gives month 2 and days
            // 15.
            int mLeftDays = mCurrentUser.getNext_update_day();
            int month = mLeftDays / 30;
            int days = mLeftDays % 30;
            SpannableString mMsp = null;
            // Highlight the month/day numbers and the target star level
            if (month > 0) {
                mMsp = new SpannableString("剩余" + month + "月" + days + "天无违规记录，将升为" + (mCurrentUser.getStarlevel() + 1) + "星");
                // Span indices count the message's characters: "剩余" takes 0–1, so the month starts
                // at 2. For month 12 and days 5 the month sits at 2–3, 月 at 4, the day at 5, 天 at
                // 6, ten more characters at 7–15 and the star digit at 16.
                if (month > 9) {
                    mMsp.setSpan(new ForegroundColorSpan(Color.parseColor("#52C06C")), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mMsp.setSpan(new ForegroundColorSpan(Color.parseColor("#52C06C")), 5, days > 9 ? 7 : 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mMsp.setSpan(new ForegroundColorSpan(Color.parseColor("#EF6D15")), days > 9 ? 17 : 16, days > 9 ? 18 : 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // One-digit month: for month 2 and days 15 the month is at 2, 月 at 3, the days
                    // at 4–5, 天 at 6 and the star digit at 16. A star level below 5 keeps the
                    // target star to one digit, so a one-character span covers it.
                    mMsp.setSpan(new ForegroundColorSpan(Color.parseColor("#52C06C")), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mMsp.setSpan(new ForegroundColorSpan(Color.parseColor("#52C06C")), 4, days > 9 ? 6 : 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mMsp.setSpan(new ForegroundColorSpan(Color.parseColor("#EF6D15")), days > 9 ? 16 : 15, days > 9 ? 17 : 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Under 30 days: for days 7 the 7 is at 2, 天 at 3 and the star digit at 13.
                mMsp = new SpannableString("剩余" + days + "天无违规记录，将升为" + (mCurrentUser.getStarlevel() + 1) + "星");
                mMsp.setSpan(new ForegroundColorSpan(Color.parseColor("#52C06C")), 2, days > 9 ? 4 : 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mMsp.setSpan(new ForegroundColorSpan(Color.parseColor("#EF6D15")), days > 9 ? 14 : 13, days > 9 ? 15 : 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(mMsp);
        } else {
            // At five stars or more, no upgrade message is shown.
            textView.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public IUserView createViewer() {
        // The fragment itself is the IUserView the presenter reports to, for example through
        // showAuthRsp.
        return UserFragment.this;
    }
}
