/*
 * Shows a recharge screen where the user picks one of four preset amounts or types an amount, sees
 * the matching bean count, and pays through Alipay. Pay settings come from a PayInfo passed in the
 * launching intent or, failing that, from GetPayInfoTask. refreshView applies those settings to
 * the labels. The preset buttons' selected state, the typed field and the ischangeFormBox flag
 * decide what changeNum and onClick read as the current amount. Paying runs GetOrderInfoTask,
 * hands the resulting Order to AlipayTask, and opens HouseBeanDetailActivity once payment is
 * confirmed.
 */
package com.jalrarix.rent.ui.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.jalrarix.rent.R;
import com.jalrarix.rent.WebViewActivity;
import com.jalrarix.rent.fragment.RentDialogFragment;
import com.jalrarix.rent.model.Order;
import com.jalrarix.rent.model.PayInfo;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.task.GetOrderInfoTask;
import com.jalrarix.rent.task.GetPayInfoTask;
import com.jalrarix.rent.ui.alipay.AlipayCallback;
import com.jalrarix.rent.ui.alipay.AlipayTask;
import com.jalrarix.sdk.os.Async;

/**
 * Also acts as the click listener for the back button, the four presets, the agreement link and
 * the pay button, all dispatched by view id in onClick.
 */
public class RechargeActivity extends FragmentActivity implements OnClickListener {

    /**
     * Preset amount buttons. Their labels are an amount followed by the yuan suffix, and every
     * parser here drops the label's last character to get the number back. Which button is
     * selected marks the chosen preset.
     */
    private Button tenNumTextView, fiftyNumTextView, oneHundredNumTextView,
	    twoHundredNumTextView;
    /**
     * mNumEditText holds a typed amount. The invoice title text is sent as the third argument of
     * the order request.
     */
    private EditText mNumEditText, invoiceTitleEt;
    private TextView mRechargeTextView, mBeanNumTextView, mActivityTextView,
	    mActivityTitleTextView;
    private Button mGotoPay;
    private ImageButton backtn;
    private CheckBox cb;

    private GetPayInfoTask mGetPayInfoTask;
    private GetOrderInfoTask mGetOrderInfoTask;
    private String[] mPriceKind;

    /**
     * Beans shown equal (int)(amount * mBeanrRatio). With the default ratio 10, an amount of 50
     * shows 500 beans. refreshView replaces this with the server's init rate.
     */
    private float mBeanrRatio = 10;
    /**
     * Lower and upper bounds for a typed amount, checked only when paying. refreshView replaces
     * minpay with the server's minimum price.
     */
    private int minpay = 5;
    private int maxpay = 10000000;

    private PayInfo info;

    /**
     * Shared progress dialog. It starts as a loading dialog, and MyOrderCallback replaces it with
     * a submit dialog, so every later dismiss acts on whichever instance was made last.
     */
    private RentDialogFragment mDialogFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_recharge);
	initView();
	setListener();

    }

    public void initView() {
	mDialogFragment = RentDialogFragment.newInstance(getResources()
		.getString(R.string.text_loading));
	mActivityTextView = (TextView) findViewById(R.id.activity_txt);
	tenNumTextView = (Button) findViewById(R.id.ten_num);
	fiftyNumTextView = (Button) findViewById(R.id.fifty_num);
	oneHundredNumTextView = (Button) findViewById(R.id.one_hundred_num);
	twoHundredNumTextView = (Button) findViewById(R.id.two_hundred_num);
	mRechargeTextView = (TextView) findViewById(R.id.recharge_num3);
	mBeanNumTextView = (TextView) findViewById(R.id.price_num);
	mNumEditText = (EditText) findViewById(R.id.other_num);
	invoiceTitleEt = (EditText) findViewById(R.id.invoice_title_et);
	mActivityTitleTextView = (TextView) findViewById(R.id.content);
	cb = (CheckBox) findViewById(R.id.alipay_checkbox);
	mGotoPay = (Button) findViewById(R.id.goto_pay);
	backtn = (ImageButton) findViewById(R.id.back);

	// When the caller already supplied a PayInfo under "info", the screen is filled immediately
	// and no network request is made.
	Intent intent = this.getIntent();
	if (intent != null && intent.hasExtra("info")) {
	    info = (PayInfo) intent.getSerializableExtra("info");
	    refreshView();
	} else {
	    mGetPayInfoTask = new GetPayInfoTask(this);
	    mGetPayInfoTask.setCallback(new MyCallback());
	    mGetPayInfoTask.execute();
	}

    }

    /**
     * Callback for GetPayInfoTask. It shows the loading dialog before the request and fills or
     * closes the screen afterwards.
     */
    private class MyCallback implements Async.Callback<Response<PayInfo>> {

	@Override
	public void onPreExecute() {
	    mDialogFragment
		    .show(getSupportFragmentManager(), "RentDialogFragment");
	    mDialogFragment.setOnKeyListener(onKeyListener);
	}

	@Override
	public void onPostExecute(Response<PayInfo> result) {
	    // Result code 1 means success. Any other outcome closes the activity, because the screen
	    // has no pay settings to show without a PayInfo.
	    if (result != null && result.getResult() == 1) {
		info = result.getData();
		refreshView();
		// The dialog is dismissed only when visible, since the back-key listener may already have
		// dismissed it.
		if (mDialogFragment.isVisible()) {
		    mDialogFragment.dismiss();
		}
	    } else {
		if (mDialogFragment.isVisible()) {
		    mDialogFragment.dismiss();
		}
		if (result != null && result.getError() != null)
		    Toast.makeText(getApplication(),
			    result.getError().getMessage(), Toast.LENGTH_SHORT)
			    .show();
		finish();

	    }
	}

	@Override
	public void onCancelled(Response<PayInfo> result) {
	    if(mDialogFragment.isVisible())
	    {
		mDialogFragment.dismiss();
	    }
	    finish();
	}

    }

    /**
     * Attached to each progress dialog. Back dismisses the dialog and cancels the pay-info task if
     * one was created, and returns true so the key is consumed. Every other key returns false and
     * passes through.
     */
    OnKeyListener onKeyListener = new OnKeyListener() {

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
	    boolean ret = true;
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:
		if (mGetPayInfoTask != null) {
		    mGetPayInfoTask.cancel(true);
		}
		mDialogFragment.dismiss();
		break;
	    default:
		ret = false;
	    }
	    return ret;
	}
    };

    /**
     * A null view is ignored, which matters in onDestroy where getCurrentFocus can return null.
     */
    public void collapseSoftInputMethod(View inputText) {
	if (inputText != null) {
	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			/* hide the soft keyboard */
	    imm.hideSoftInputFromWindow(inputText.getWindowToken(),
				    InputMethodManager.HIDE_NOT_ALWAYS);
	}
    }

    /**
     * Asks for the soft keyboard on the given field, then recalculates the displayed amount and
     * beans.
     */
    public void collapseSoftInputMethod_up(View inputText) {

	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

	imm.showSoftInput(inputText,InputMethodManager.SHOW_IMPLICIT);
	changeNum();

    }

    private void refreshView() {

	// Both parses share one try, so if the rate fails to parse, the minimum price is not parsed
	// either. Values that fail to parse keep their previous values, initially 10 and 5.
	try {
	    mBeanrRatio = Float.parseFloat(info.getInit_rate());
	    minpay = Integer.parseInt(info.getMin_price());
	} catch (NumberFormatException e) {
	    e.printStackTrace();
	}

	// Only the exact string "0" hides the promotion text. Any other value, null included, shows
	// the title and the description.
	if ("0".equals(info.getIs_active())) {
	    mActivityTitleTextView.setVisibility(View.GONE);
	    mActivityTextView.setVisibility(View.GONE);

	} else {
	    mActivityTextView.setVisibility(View.VISIBLE);
	    mActivityTitleTextView.setVisibility(View.VISIBLE);
	    mActivityTextView.setText(info.getActive_desc());
	}

	mPriceKind = info.getPrice_kind();

	if (mPriceKind != null && mPriceKind.length > 0) {
	    tenNumTextView.setText(mPriceKind[0]
		    + getResources().getString(R.string.yuan));
	    fiftyNumTextView.setText(mPriceKind[1]
		    + getResources().getString(R.string.yuan));
	    oneHundredNumTextView.setText(mPriceKind[2]
		    + getResources().getString(R.string.yuan));
	    twoHundredNumTextView.setText(mPriceKind[3]
		    + getResources().getString(R.string.yuan));

	}

	// The third preset, when present, is shown as the initial selection, and its amount and beans are filled in.
	if (mPriceKind != null && mPriceKind.length > 2) {
	    mRechargeTextView.setText(oneHundredNumTextView.getText());
	    // For example, a third preset of "100" with ratio 10 shows 1000 beans.
	    mBeanNumTextView
		    .setText((int)(Integer.parseInt(mPriceKind[2]) * mBeanrRatio)+ getResources()
			    .getString(R.string.bean));
	    oneHundredNumTextView.setSelected(true);
	}

    }

    private void setListener() {

	// The pay button is enabled exactly while the agreement checkbox is checked.
	cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

	    @Override
	    public void onCheckedChanged(CompoundButton buttonView,
		    boolean isChecked) {

		if (!isChecked) {
		    mGotoPay.setEnabled(false);
		} else {
		    mGotoPay.setEnabled(true);
		}
	    }

	});

	// Tapping either field makes both focusable by touch, focuses the tapped one and raises the
	// keyboard.
	mNumEditText.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
				mNumEditText.setFocusableInTouchMode(true);
				invoiceTitleEt.setFocusableInTouchMode(true);
				mNumEditText.requestFocus();
				collapseSoftInputMethod_up(mNumEditText);
		    }
	});

	invoiceTitleEt.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
				mNumEditText.setFocusableInTouchMode(true);
				invoiceTitleEt.setFocusableInTouchMode(true);
				invoiceTitleEt.requestFocus();
				collapseSoftInputMethod_up(invoiceTitleEt);
	    }
	});

	// Releasing a touch anywhere on the scroll view hides the keyboard. Returning false leaves the
	// scroll view free to handle the touch normally.
	findViewById(R.id.recharge_srcoll).setOnTouchListener(
		new View.OnTouchListener() {

	    @SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					collapseSoftInputMethod(mNumEditText);
				break;
				default:
				break;
			    }
			    return false;
			}

	});
	findViewById(R.id.alipay_checkdetail).setOnClickListener(this);

	tenNumTextView.setOnClickListener(this);
	fiftyNumTextView.setOnClickListener(this);
	oneHundredNumTextView.setOnClickListener(this);
	twoHundredNumTextView.setOnClickListener(this);
	backtn.setOnClickListener(this);

	mGotoPay.setOnClickListener(this);
	mNumEditText.setOnEditorActionListener(new OnEditorActionListener() {

	    @Override
	    public boolean onEditorAction(TextView v, int actionId,
		    KeyEvent event) {
		// For the two action ids tested, the keyboard is hidden and the event is consumed. All
		// other actions return false so default handling runs.
		if (actionId == 6 || actionId == 1)

		    collapseSoftInputMethod(mNumEditText);
		else
		    return false;
		return true;
	    }
	});

	mNumEditText.addTextChangedListener(new TextWatcher() {

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before,
		    int count) {

		// A preset click sets ischangeFormBox before clearing the field. This skips one change
		// event, so clearing the field neither deselects the just-chosen preset nor overwrites its
		// totals through changeNum.
		if(ischangeFormBox)
		    ischangeFormBox=false;
		else
		    {
		    String num_str = mNumEditText.getText().toString();
		    // Non-empty typed text deselects every preset, so changeNum falls through to the typed
		    // value.
		    if (num_str != null && !"".equals(num_str)) {
			tenNumTextView.setSelected(false);
			fiftyNumTextView.setSelected(false);
			oneHundredNumTextView.setSelected(false);
			twoHundredNumTextView.setSelected(false);
		    }
		    changeNum();
		    }

			}

	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count,
		    int after) {

	    }

	    @Override
	    public void afterTextChanged(Editable s) {
	    }
	});

	mNumEditText.setOnKeyListener(new OnKeyListener() {

	    @Override
	    public boolean onKey(View v, int keyCode, KeyEvent event) {

		return false;
	    }

	});
	// Losing focus recalculates, so the totals match whatever was left in the field.
	mNumEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
	    @Override
	    public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
		    changeNum();
		}
	    }
	});

    }

    /**
     * Reads the amount from the selected preset's label without its last character. If no preset
     * is selected, or the label fails to parse, num stays 0 and the typed field is parsed instead.
     * For example, field "30" with ratio 10 shows 30 yuan and 300 beans. An empty or non-numeric
     * field leaves 0 yuan and 0 beans.
     */
    public void changeNum() {

	int num = 0;
	try {
	    if (tenNumTextView.isSelected()) {
		String str = tenNumTextView.getText().toString();
		num = Integer.parseInt(str.substring(0, str.length() - 1));
	    } else if (fiftyNumTextView.isSelected()) {
		String str = fiftyNumTextView.getText().toString();
		num = Integer.parseInt(str.substring(0, str.length() - 1));

	    } else if (oneHundredNumTextView.isSelected()) {

		String str = oneHundredNumTextView.getText().toString();
		num = Integer.parseInt(str.substring(0, str.length() - 1));

	    } else if (twoHundredNumTextView.isSelected()) {
		String str = twoHundredNumTextView.getText().toString();
		num = Integer.parseInt(str.substring(0, str.length() - 1));

	    }

	} catch (NumberFormatException e) {

	    e.printStackTrace();
	}
	if (num == 0)
	    try {
		num = Integer.parseInt(mNumEditText.getText().toString());
	    } catch (NumberFormatException e) {

		e.printStackTrace();
	    }

	mRechargeTextView.setText(num
		+ getResources().getString(R.string.yuan));
	mBeanNumTextView.setText((int)(num * mBeanrRatio)
		+ getResources().getString(R.string.bean));

    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	// Hides the keyboard for whichever view still has focus, if any.
	collapseSoftInputMethod(getCurrentFocus());
    }

    @Override
    public void finish() {

	super.finish();
    }
    /**
     * Set just before a preset click clears the custom field, and reset by the text watcher on the
     * next change it receives.
     */
    private boolean ischangeFormBox=false;


    /**
     * Clears all four preset selections so that at most one is selected after a preset click.
     */
    private void unfouse()
    {
	tenNumTextView.setSelected(false);
	fiftyNumTextView.setSelected(false);
	oneHundredNumTextView.setSelected(false);
	twoHundredNumTextView.setSelected(false);

    }

    @Override
    public void onClick(View v) {

	try {
	    switch (v.getId()) {
	    case R.id.back:
		finish();
		break;
	    case R.id.ten_num:
        // The flag must be set before mNumEditText.setText("") below, because that call reaches
        // the text watcher.
        ischangeFormBox=true;
		unfouse();
		tenNumTextView.setSelected(true);
		mRechargeTextView.setText(tenNumTextView.getText());
		String str = tenNumTextView.getText().toString();
		// The amount is the label minus its last character. This parse only succeeds when the unit
		// suffix is one character. Otherwise the NumberFormatException is caught at the end of
		// onClick and the bean label is left unchanged.
		String num = str.subSequence(0, str.length() - 1).toString();
		mBeanNumTextView.setText((int)(Integer.parseInt(num) * mBeanrRatio)
			+ getResources().getString(R.string.bean));
		mNumEditText.setText("");

		break;
	    case R.id.fifty_num:
        ischangeFormBox=true;
		unfouse();
		fiftyNumTextView.setSelected(true);
		String str2 = fiftyNumTextView.getText().toString();
		String num2 = str2.subSequence(0, str2.length() - 1).toString();
		mRechargeTextView.setText(fiftyNumTextView.getText());
		mNumEditText.setText("");
		mBeanNumTextView.setText((int)(Integer.parseInt(num2) * mBeanrRatio)
			+ getResources().getString(R.string.bean));

		break;
	    case R.id.one_hundred_num:
        ischangeFormBox=true;
		unfouse();
		oneHundredNumTextView.setSelected(true);
		String str3 = oneHundredNumTextView.getText().toString();
		String num3 = str3.subSequence(0, str3.length() - 1).toString();
		mRechargeTextView.setText(oneHundredNumTextView.getText());
		mNumEditText.setText("");
		mBeanNumTextView.setText((int)(Integer.parseInt(num3) * mBeanrRatio)
			+ getResources().getString(R.string.bean));

		break;
	    case R.id.two_hundred_num:
        ischangeFormBox=true;
		unfouse();
		twoHundredNumTextView.setSelected(true);
		String str4 = twoHundredNumTextView.getText().toString();
		String num4 = str4.subSequence(0, str4.length() - 1).toString();
		mRechargeTextView.setText(twoHundredNumTextView.getText());
		mNumEditText.setText("");
		mBeanNumTextView.setText((int)(Integer.parseInt(num4) * mBeanrRatio)
			+ getResources().getString(R.string.bean));
		break;

	    // Opens the payment agreement in WebViewActivity, passing the app name and a page address
	    // as extras.
	    case R.id.alipay_checkdetail:
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("ccom.house365.rent.Intent_Extra_String_Name",
			getString(R.string.app_name));
		intent.putExtra("com.jalrarix.rent.Intent_Extra_String_Url",
			"http://agreement.example/payment/agreement/");
		startActivity(intent);
		break;
	    case R.id.goto_pay:

		// Without the agreement checked, a toast asks the user to accept it and no order is made.
		if (cb.isChecked()) {

		    try {
			// Range checks apply only to a typed amount. An empty field throws
			// NumberFormatException, which is caught, and the order goes ahead with the selected
			// preset, or stops if no preset is selected.
			int num1 = Integer.parseInt(mNumEditText.getText().toString());
			// A typed amount outside [minpay, maxpay] shows a toast, clears the field and stops
			// before any order is created.
			if (num1 < minpay) {
			    Toast.makeText(getApplicationContext(),
				    R.string.numtoosmall, Toast.LENGTH_SHORT)
				    .show();
			    mNumEditText.setText("");
			    break;
			} else if (num1 > maxpay) {
			    Toast.makeText(getApplicationContext(),
				    R.string.numtoolarge, Toast.LENGTH_SHORT)
				    .show();
			    mNumEditText.setText("");
			    break;
			}
		    } catch (Exception e) {

			e.printStackTrace();
			// With the field empty or unparsable, the order goes ahead only if a preset is
			// selected.
			if (!tenNumTextView.isSelected() && !fiftyNumTextView.isSelected()
				&& !oneHundredNumTextView.isSelected()
				&& !twoHundredNumTextView.isSelected()) {
			    Toast.makeText(getApplicationContext(),
				    R.string.numtoosmall, Toast.LENGTH_SHORT)
				    .show();
			    break;
			}
		    }
		    mGetOrderInfoTask = new GetOrderInfoTask(this);
		    mGetOrderInfoTask.setCallback(new MyOrderCallback());
		    // pay_kind is "0" when the field has any text, meaning a typed amount, and "1" when a
		    // preset is used.
		    String pay_kind = "1";
		    if (mNumEditText.getText() != null
			    && mNumEditText.getText().length() > 0) {
			pay_kind = "0";
		    }
		    // The amount sent is the recharge label minus its suffix. That label holds either the
		    // clicked preset's text or the value changeNum last computed from the field.
		    String rechargeText = mRechargeTextView.getText().toString();
		    mGetOrderInfoTask
			    .execute(pay_kind, rechargeText.substring(0, rechargeText.length() - 1),
				     invoiceTitleEt.getText().toString());
		} else {
		    Toast.makeText(getApplicationContext(),
			    R.string.pay_agreement, Toast.LENGTH_SHORT).show();
		}

		break;
	    default:
		break;
	    }
	} catch (NumberFormatException e) {
	    e.printStackTrace();
	} catch (Resources.NotFoundException e) {
	    e.printStackTrace();
	}

    }

    /**
     * Callback for GetOrderInfoTask. A successful order starts the Alipay payment, and a failed
     * one leaves the screen open so the user can try again.
     */
    private class MyOrderCallback implements
	    Async.Callback<Response<Order>> {

	@Override
	public void onPreExecute() {
	    // Replaces the shared dialog field, so the dismiss calls below and the back-key listener
	    // act on this submit dialog.
	    mDialogFragment = RentDialogFragment.newInstance(getResources().getString(
		    R.string.text_submit));
	    mDialogFragment.show(getSupportFragmentManager(), "RentDialogFragment");
	    mDialogFragment.setOnKeyListener(onKeyListener);

	}

	@Override
	public void onPostExecute(Response<Order> result) {
	    if (result != null && result.getResult() == 1) {

		final Order order = result.getData();

		// When the Alipay callback reports a confirmed payment, the bean detail screen opens for
		// the order's pid and type and this activity closes. An unconfirmed payment leaves the
		// user on this screen.
		AlipayTask ali = new AlipayTask(RechargeActivity.this,
			new AlipayCallback() {
			    @Override
			    public void onPayed(boolean sure_pay) {
				if (sure_pay) {
				    Intent intent = new Intent(
					    RechargeActivity.this,
					    HouseBeanDetailActivity.class);
				    intent.putExtra("pid",
					    order.getPid());
				    intent.putExtra("type",
					    order.getType());
				    startActivity(intent);
				    finish();
				}

			    }
			});
		ali.pay(order.getOrd_desc(), order.getOrd_desc(),
			order.getPrice(), order.getPage_ret_url(),
			order.getTransaction_id(), order.getPid(),
			order.getType());
		// The submit dialog is dismissed after ali.pay returns.
		if (mDialogFragment.isVisible()) {
		    mDialogFragment.dismiss();
		}
	    } else {
		if (mDialogFragment.isVisible()) {
		    mDialogFragment.dismiss();
		}
		// The server's error message is shown when there is one. Unlike a pay-info failure, the
		// activity stays open.
		if (result != null && result.getError() != null)
		    Toast.makeText(getApplication(),
			    result.getError().getMessage(), Toast.LENGTH_SHORT)
			    .show();

	    }
	}

	@Override
	public void onCancelled(Response<Order> result) {
	    // Cancelling only dismisses the dialog. The activity stays open and no payment starts.
	    if (mDialogFragment.isVisible()) {
		mDialogFragment.dismiss();
	    }
	}

    }

}
