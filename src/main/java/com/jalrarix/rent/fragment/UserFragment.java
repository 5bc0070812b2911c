/*
 * Shows the signed-in user's profile page. It reads the stored account and user from UserProfile
 * and fills the layout with photo, names, beans, credit, level, validity and star rating, then
 * picks which blocks to show from the current city name. When an account is stored, a
 * UserLoginTask runs with its credentials and city, and its callback replaces the stored user.
 * After layout, a certificate-status request runs, and its result shows or hides the verified
 * button. Tapping the verification row repeats that request, then opens IndentifyActivity, whose
 * result updates the same status field.
 */
package com.jalrarix.rent.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.prirator.mt.utils.SharedPreferencesUtil;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.ui.activity.LoginActivity;
import com.jalrarix.rent.MockActivity;
import com.jalrarix.rent.R;
import com.jalrarix.rent.api.LoadingDialog;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.im.util.IMUtils;
import com.jalrarix.rent.model.CertificateStatus;
import com.jalrarix.rent.model.User;
import com.jalrarix.rent.model.UserAccount;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.rent.task.UserLoginTask;
import com.jalrarix.rent.ui.pay.PayCenterAcitivity;
import com.jalrarix.rent.ui.pay.RechargeActivity;
import com.jalrarix.rent.ui.user.IndentifyActivity;
import com.jalrarix.rent.ui.user.ModifyPasswordActivity;
import com.jalrarix.rent.ui.user.SetttingActivity;
import com.jalrarix.rent.util.DateUtil;
import com.jalrarix.rent.util.Density;
import com.jalrarix.rent.util.ImageLoaderUtil;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;
import com.umeng.analytics.MobclickAgent;

public class UserFragment extends Fragment implements View.OnClickListener {
	private static final boolean DEBUG = false;
	private static final String TAG = "UserFragment";

	/**
	 * The argument is never read; each call returns a new fragment with no arguments set.
	 */
	public static UserFragment newInstance(int num) {
		UserFragment f = new UserFragment();
		return f;
	}

    private User mCurrentUser;
    private ImageButton mTitleSettingBtn;
    private UserAccount mCurrentUserAccount;
    private UserLoginTask mAuthTask;
    private ImageView iv_beans;
    private TextView textview_beans;
    /**
     * Holds the latest certificate request. The verification click replaces it after cancelling
     * the old one, and onDestroyView cancels it.
     */
    private GetIndentifyState getIndentifyStateTask;
    /**
     * Set either by a GetIndentifyState result or by the extra returned from IndentifyActivity,
     * and read by showHasCertifyButton and startCertifyActivity.
     */
    private CertificateStatus certificateStatus;//认证状态
    /**
     * onActivityResult does not compare against this code; it only checks the result code.
     */
    private static final int INDENTIFY_REQ = 11;

    private View.OnClickListener mTitleSettingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "page_enter_setting", RentApp.getInstance().getPublicParams());
            getActivity().startActivity(new Intent(getActivity(), SetttingActivity.class));
        }
    };

    /**
     * LoginActivity receives this key with the value true when the user logs out from this page.
     */
    public static final String Intent_Extra_Boolean_Is_Logout = "com.jalrarix.rent.fragment.UserFragment.Intent_Extra_Boolean_Is_Logout";

    @Override
	public void onDestroyView() {
    	// Stops a pending status request and re-login so their results do not try to update a
    	// destroyed view or a detached fragment.
    	if (getIndentifyStateTask != null && !getIndentifyStateTask.isCancelled()) {
			getIndentifyStateTask.cancel(true);
		}
    	if (mAuthTask != null && !mAuthTask.isCancelled()) {
			mAuthTask.cancel(true);
		}
		super.onDestroyView();
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        iv_beans= (ImageView) view.findViewById(R.id.iv_beans);
        textview_beans= (TextView) view.findViewById(R.id.textview_beans);
        String cityName= RentApp.getInstance().getCityName();

        // Null when no account is stored, in which case no login task is started.
        mCurrentUserAccount = UserProfile.getProfile(getActivity().getApplicationContext()).getCurrentUserAccount();

        mTitleSettingBtn = (ImageButton) view.findViewById(R.id.title_setting);
        mTitleSettingBtn.setOnClickListener(mTitleSettingClickListener);

        //update current userAccount city
        if (null != mCurrentUserAccount) {
            mAuthTask = new UserLoginTask(getActivity());
            mAuthTask.setCallback(mLoginCallback);
            // Parameters go in the order username, password, city; mLoginCallback stores the
            // returned user.
            mAuthTask.execute(new String[]{mCurrentUserAccount.username, mCurrentUserAccount.password, mCurrentUserAccount.city});
        }

        // Read synchronously, so the views below show the user stored before the login task
        // finishes; the callback stores the refreshed user but does not refill these views.
        mCurrentUser = UserProfile.getProfile(getActivity()).getCurrentUser();
        ImageLoaderUtil.getInstance().displayRecImage(mCurrentUser.getSmallphoto(), Density.of(5), (ImageView) view.findViewById(R.id.iv_photo), null);
        ((TextView) view.findViewById(R.id.tv_username)).setText(mCurrentUser.getTruename());
        ((TextView) view.findViewById(R.id.tv_company)).setText(mCurrentUser.getAgentname());
        ((TextView) view.findViewById(R.id.tv_beans)).setText(mCurrentUser.getHouseBean() + "");
        ((TextView) view.findViewById(R.id.tv_houses)).setText(mCurrentUser.getCredit() + "");
        ((TextView) view.findViewById(R.id.tv_uname)).setText(mCurrentUser.getUsername() + "");

        TextView tv_level = (TextView) view.findViewById(R.id.tv_level);
        if (null != mCurrentUser.getLevel()) {
            // Drops the first two characters of the level text and parses the rest. For a text
            // like "xx8" this yields 8, which picks the 7–9 background.
            int level = Integer.parseInt(mCurrentUser.getLevel().toString().substring(2));
            // Bands are 1–3, 4–6, 7–9, 10–12, and 13 or more, each with its own background.
            if (level < 4)
                tv_level.setBackgroundResource(R.drawable.lv1bg);
            else if (level < 7)
                tv_level.setBackgroundResource(R.drawable.lv4bg);
            else if (level < 10)
                tv_level.setBackgroundResource(R.drawable.lv7bg);
            else if (level < 13)
                tv_level.setBackgroundResource(R.drawable.lv10bg);
            else
                tv_level.setBackgroundResource(R.drawable.lv13bg);
        }
        // setBackgroundResource can replace the padding with the drawable's own, so the padding is
        // set after the background.
        tv_level.setPadding(15, 0, 10, 0);
        tv_level.setText(mCurrentUser.getLevel());

        TextView tv_describe = (TextView) view.findViewById(R.id.tv_describe);
        tv_describe.setText("最快还需" + mCurrentUser.getUpgrade_day() + "天升级为" + mCurrentUser.getNextLevel());

        TextView tv_post =  (TextView) view.findViewById(R.id.tv_post);
        tv_post.setText(TextUtils.isEmpty(mCurrentUser.getMaster_name())?"":mCurrentUser.getMaster_name());

        final LinearLayout linearLayout_showone= (LinearLayout) view.findViewById(R.id.linearlayout_showone);
        final LinearLayout linearLayout_showtwo= (LinearLayout) view.findViewById(R.id.linearlayout_showtwo);
        RatingBar mRatingBar= (RatingBar) view.findViewById(R.id.ratingBar);
        mRatingBar.setEnabled(false);
        LinearLayout paycenter_layout= (LinearLayout) view.findViewById(R.id.paycenter_layout);
        // City names are compared as literal strings, so getCityName must not return null here.
        // The first two cities show the star rating and bean icon; only the second also shows the
        // pay center and recharge button.
        if (cityName.equals("合肥")) {
            setupLevelRatingBar(tv_describe, linearLayout_showtwo, mRatingBar);
            iv_beans.setVisibility(View.VISIBLE);
            textview_beans.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_beans)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_houses)).setVisibility(View.GONE);

        }else if (cityName.equals("南京")){
            setupLevelRatingBar(tv_describe, linearLayout_showtwo, mRatingBar);
            iv_beans.setVisibility(View.VISIBLE);
            textview_beans.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_beans)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_houses)).setVisibility(View.GONE);
            //充值模块开关
            view.findViewById(R.id.paycenter_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.paycenter_layout_space).setVisibility(View.VISIBLE);
            view.findViewById(R.id.goto_recharge_btn).setVisibility(View.VISIBLE);

        }else{
            // In other cities the rating, the description and both info blocks end up invisible,
            // and the recharge button is removed from layout.
            linearLayout_showtwo.setVisibility(View.VISIBLE);
            mRatingBar.setVisibility(RatingBar.INVISIBLE);
            tv_describe.setVisibility(TextView.INVISIBLE);
            linearLayout_showone.setVisibility(LinearLayout.INVISIBLE);
            linearLayout_showtwo.setVisibility(LinearLayout.INVISIBLE);
            view.findViewById(R.id.goto_recharge_btn).setVisibility(View.GONE);
        }

        // The phone number is shown only when non-empty, although the click listener below is
        // attached in every case.
        if (!TextUtils.isEmpty(mCurrentUser.getMaster_telno())) {
				TextView temp = (TextView) view.findViewById(R.id.tv_post_tele);
				temp.setText(mCurrentUser.getMaster_telno());
				temp.setVisibility(View.VISIBLE);
		}

        ((TextView) view.findViewById(R.id.tv_account_type)).setText(mCurrentUser.getPackage_name());
        ((TextView) view.findViewById(R.id.tv_validity)).setText(Html.fromHtml(DateUtil.toMDate(mCurrentUser.getExpiredate()) + " &nbsp;&nbsp;<font color='#FFAC2A'>剩余" + mCurrentUser.getDays() + "天</font>"));

        ((ProgressBar) view.findViewById(R.id.pb_progress)).setProgress(mCurrentUser.getLevelWidth());
        // The star level drives both this rating bar and the countdown text built in
        // setupLevelRatingBar.
        mRatingBar.setRating(mCurrentUser.getStarlevel());

        view.findViewById(R.id.ll_moidy_password).setOnClickListener(this);
        view.findViewById(R.id.ll_quit).setOnClickListener(this);
        view.findViewById(R.id.ll_indenfity).setOnClickListener(this);
        view.findViewById(R.id.tv_post_tele).setOnClickListener(this);
        view.findViewById(R.id.goto_recharge_btn).setOnClickListener(this);
        view.findViewById(R.id.invite_layout).setOnClickListener(this);
        paycenter_layout.setOnClickListener(this);

		// A posted Runnable runs only once the view is attached, so the request starts after the
		// layout is in place. The -1 passed here replaces the string resource that the click path
		// gives for the loading message.
		view.post(new Runnable() {
			@Override
			public void run() {
				getIndentifyStateTask = new GetIndentifyState(getActivity() , -1);
				getIndentifyStateTask.execute();
			}
		});

        return view;
    }

    /**
     * Shows the rating bar and, for star levels below 5, a countdown text whose numbers are
     * coloured by character offset; at 5 or more the text is hidden.
     */
    private void setupLevelRatingBar(TextView inTv_describe,LinearLayout inLinearLayout_showtwo,RatingBar inMRatingBar) {
        inLinearLayout_showtwo.setVisibility(View.INVISIBLE);
        inMRatingBar.setVisibility(RatingBar.VISIBLE);

        if(mCurrentUser.getStarlevel() < 5) {
            inTv_describe.setVisibility(TextView.VISIBLE);
            int totalDays = mCurrentUser.getNext_update_day();
            // Days are split into 30-day months, so 75 days becomes 2 months and 15 days.
            int month = totalDays/30;
            int days = totalDays%30;
            SpannableString mSpannableString;
            if(month> 0){
                // "剩余" takes two characters, so the month digits start at index 2. The next star
                // level is at most 5, so it is always a single character, and only the month and
                // day widths shift the offsets.
                mSpannableString= new SpannableString("剩余" + month +"月"+ days +"天无违规记录，将升为" +(mCurrentUser.getStarlevel() + 1)+"星");
                // A month above 9 takes two digits, which moves every later offset right by one.
                if(month > 9){
                    mSpannableString.setSpan(new ForegroundColorSpan(0xFF52C06C), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableString.setSpan(new ForegroundColorSpan(0xFF52C06C), 5, (days>9)?7:6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableString.setSpan(new ForegroundColorSpan(0xFFEF6D15), (days>9)?17:16, (days>9)?18:17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    mSpannableString.setSpan(new ForegroundColorSpan(0xFF52C06C), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Worked case: month 2, days 15, star 3 gives "剩余2月15天无违规记录，将升为4星". The month
                    // span is 2–3 ("2"), the day span is 4–6 ("15"), and the star span is 16–17
                    // ("4").
                    mSpannableString.setSpan(new ForegroundColorSpan(0xFF52C06C), 4, (days>9)?6:5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSpannableString.setSpan(new ForegroundColorSpan(0xFFEF6D15), (days>9)?16:15, (days>9)?17:16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }else{
                // Worked case: days 15, star 3 gives "剩余15天无违规记录，将升为4星". The day span is 2–4 and
                // the star span is 14–15 ("4"); a single-digit day moves both spans one place
                // left.
                mSpannableString= new SpannableString("剩余" + days +"天无违规记录，将升为" + (mCurrentUser.getStarlevel() + 1) + "星");
                mSpannableString.setSpan(new ForegroundColorSpan(0xFF52C06C), 2, (days>9)?4:3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpannableString.setSpan(new ForegroundColorSpan(0xFFEF6D15), (days>9)?14:13, (days>9)?15:14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            inTv_describe.setText(mSpannableString);
        } else {
            inTv_describe.setVisibility(TextView.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_recharge_btn:
                Intent intent=new Intent(getActivity(),RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_post_tele:
                // ACTION_DIAL only fills in the dialer, so no CALL_PHONE permission is needed. The
                // number comes from getCurrentUser, not from mCurrentUser.
                Intent intent2=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+ RentApp.getInstance().getCurrentUser().getMaster_telno()));
                startActivity(intent2);
                break;
            case R.id.invite_layout:
                MobclickAgent.onEvent(getContext(), "btn_click_invite", RentApp.getInstance().getPublicParams());
                startActivity(MockActivity.genIntent(InviteFragment.class, null));
                break;
            case R.id.paycenter_layout:
                gotoRecharge();
                break;
            case R.id.ll_indenfity:
            	MobclickAgent.onEvent(getContext(), "btn_click_verify_id", RentApp.getInstance().getPublicParams());
            	// Cancels any earlier request so that only one status request, and its dialog, is
            	// active.
            	if (getIndentifyStateTask != null && !getIndentifyStateTask.isCancelled()) {
					getIndentifyStateTask.cancel(true);
				}
            	// The override calls super first, so certificateStatus is already set and the
            	// button updated before IndentifyActivity opens, and it opens only when a result
            	// arrived.
            	getIndentifyStateTask = new GetIndentifyState(getActivity(),R.string.loading){
            		public void doStuffWithResult(BaseBean result) {
						super.doStuffWithResult(result);
						if (result != null) {
							startCertifyActivity();
						} 
            		}
            	};
            	getIndentifyStateTask.execute();
                break;
            case R.id.ll_moidy_password:
            	MobclickAgent.onEvent(getContext(), "btn_click_change_password", RentApp.getInstance().getPublicParams());
                getActivity().startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
                break;
            case R.id.ll_quit:
            	MobclickAgent.onEvent(getContext(), "btn_click_logout", RentApp.getInstance().getPublicParams());
                // Logout clears the stored user, logs out of IM, sets the logout flag and stops
                // push before opening LoginActivity. It then finishes the host activity so that
                // back does not return to this page.
                UserProfile.getProfile(getActivity()).setCurrentUser(null);
                IMUtils.getInstance().logout();
                SharedPreferencesUtil.getInstance(getContext()).setLogout(true);
                JPushInterface.stopPush(getContext());
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                intent1.putExtra(UserFragment.Intent_Extra_Boolean_Is_Logout, true);
                getActivity().startActivity(intent1);
                getActivity().finish();
                break;
        }
    }

    private void gotoRecharge () {
        Intent intent = new Intent(getActivity(), PayCenterAcitivity.class);
        // Passes the current house bean count under the key "beans".
        intent.putExtra("beans", mCurrentUser.getHouseBean());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
    		Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the returned intent must be non-null and carry a
        // CertificateStatus under "data", or this line fails.
        if (Activity.RESULT_OK == resultCode) {
        	certificateStatus = (CertificateStatus) data.getSerializableExtra("data");
        	showHasCertifyButton();
        }
    }
    
    /**
     * The button shows when the three card fields sum to at least 3, for example 1+1+1; 1+0+1
     * hides it. The isVisible check keeps getView from being used once the view is gone.
     */
    private void showHasCertifyButton() {
    	if (isVisible()) {
    		if (certificateStatus.getBs_card()+ certificateStatus.getCe_card()+ certificateStatus.getId_card() >= 3) {
        		getView().findViewById(R.id.btn_indentify).setVisibility(View.VISIBLE);
        	} else {
        		getView().findViewById(R.id.btn_indentify).setVisibility(View.INVISIBLE);
        	}//显示已认证按钮
		}
    }
    
    private void startCertifyActivity() {
		Intent intent = new Intent(getActivity(), IndentifyActivity.class);
		// Sends the status just fetched, so IndentifyActivity starts from the same values this
		// page holds.
		intent.putExtra("certificate_status", certificateStatus);
		startActivityForResult(intent, INDENTIFY_REQ);
	}
    
    @Override
    public void onResume() {
        super.onResume();
        // Starts the page timer under the user_center string; onPause ends it with the same name,
        // so the two must stay paired.
        MobclickAgent.onPageStart(getString(R.string.user_center));
        MobclickAgent.onEvent(getContext(), "page_enter_user_center", RentApp.getInstance().getPublicParams());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.user_center));
    }

        /**
         * Callback for the login task started in onCreateView; its two empty methods mean nothing
         * happens before the task runs or after it is cancelled.
         */
        private Async.Callback<AsyncResult<User>> mLoginCallback = new Async.Callback<AsyncResult<User>>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(AsyncResult<User> result) {
            if (result.ok) {
                User user = result.result;
                // The returned user gets the city from the stored account before it replaces the
                // profile's current user.
                user.setCity(mCurrentUserAccount.city);
                UserProfile.getProfile(getActivity()).setCurrentUser(user);
            } else {
                // The toast uses the application context so that it does not hold the activity,
                // though getActivity must still be non-null when the callback runs.
                Toast.makeText(getActivity().getApplicationContext(), result.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancelled(AsyncResult<User> userAsyncResult) {

        }
    };
    
    /**
     * A LoadingDialog subclass. It passes an empty CertificateStatus and the message id to the
     * base class, fetches the status in the background, and hands the result back on the caller's
     * side.
     */
    class GetIndentifyState extends LoadingDialog {
    	public GetIndentifyState(Context activity,int loadingMsg){
	    	super(activity, new CertificateStatus(), loadingMsg);
	    }
		@Override
		public CommonResultInfo runInBackground(Object... params)
				throws HtppApiException, NetworkUnavailableException,
				HttpParseException {
			// Asks the API for every certificate type with the argument "all".
			return RentApp.getInstance().getApi().getCertificateStatusByUid("all");
		}
		
		@Override
		public void doStuffWithResult(BaseBean result) {
			// A null result leaves the previous certificateStatus and the button as they were.
			if (result!= null) {
				certificateStatus = (CertificateStatus) result;
				showHasCertifyButton();
            }
		}

	}
}
