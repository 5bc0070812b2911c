/*
 * Runs a registration form that collects a city, a shop, personal details, a phone verification
 * code and photos, then builds a SignUpRequest and hands it to SignUpViewModel. initParams wires
 * the views, observers and click listeners. loadData then seeds the view model's city state from
 * the launching intent, or requests the city list. City choice, shop search and photo capture or
 * picking come back through onActivityResult by request code, and upload progress reaches the
 * UploadView widgets through MyHandler. A 500 ms interval keeps re-evaluating canCommit to restyle
 * the submit button, and onDestroy tears down the timer, the interval and the forever-observer.
 */
package com.jalrarix.rent.ui.activity.sign

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.beans.SignUpRequest
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.view.UploadView
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.SignUpViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.bean.UploadTaskBean
import com.lanberen.imagelibrary.camera.CameraPreviewActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class SignUpActivity : BaseRentActivity() {
    private var view_signup_upload1: UploadView? = null
    private var view_signup_upload2: UploadView? = null
    private var view_signup_upload3: UploadView? = null
    /**
     * SignUpViewModel obtained in initParams; it holds the city list, chosen city, agent code,
     * company name and uploaded image keys. It stays null until initParams runs, and most
     * listeners dereference it with !!.
     */
    private var vm: SignUpViewModel? = null
    /**
     * Registered with observeForever, so it is not tied to the lifecycle; it is kept here so
     * onDestroy can remove exactly this instance.
     */
    private var cityObserval: BaseObserver2<List<CityResponse>>? = null

    /**
     * Created while the activity is constructed, so the no-arg Handler binds to the main looper;
     * it reaches the activity only through a WeakReference.
     */
    private var handler: Handler = MyHandler(this)

    /**
     * Subscription of the 500 ms submit-button poll, disposed in onDestroy.
     */
    private var checkDisposable: Disposable? = null

    override fun initViews(): Int {
        return R.layout.activity_sign_up
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the "value1" extra (location city name) and the "value2" extra (serialized
     * CityResponse list). Only when both are present does hasCityData fill the city label and the
     * two layouts get toggled. Otherwise showNext fetches the list, so a launch with only "value1"
     * still stores the location city but also fires a request. Nothing runs while vm is null.
     */
    override fun loadData() {
        vm?.let {
            if (intent.getStringExtra("value1") != null) {
                it.currentLocationCity = intent.getStringExtra("value1")
            }
            if (intent.getSerializableExtra("value2") != null) {
                it.cityList.addAll((intent.getSerializableExtra("value2") as ArrayList<CityResponse>))
            }
            if (intent.getStringExtra("value1") != null && intent.getSerializableExtra("value2") != null) {
                val view = findViewById<TextView>(R.id.tv_signup_city)
                it.hasCityData(view)
                // Exactly one of the two layouts is visible: for no chosen city or any city_py
                // other than "nj", othercity shows and othercity2 hides; for "nj" it is the
                // reverse.
                findViewById<LinearLayout>(R.id.layout_signup_othercity).visibility = if (it.currentChoiceCity != null && it.currentChoiceCity!!.city_py == "nj") View.GONE else View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_signup_othercity2).visibility = if (it.currentChoiceCity != null && it.currentChoiceCity!!.city_py == "nj") View.VISIBLE else View.GONE
            } else {
                showNext()
            }
        }
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "经纪人注册"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }

        view_signup_upload1 = findViewById(R.id.view_signup_upload1)
        view_signup_upload2 = findViewById(R.id.view_signup_upload2)
        view_signup_upload3 = findViewById(R.id.view_signup_upload3)
        view_signup_upload1?.initPic(R.mipmap.ic_signup_1)
        view_signup_upload2?.initPic(R.mipmap.ic_signup_2)
        view_signup_upload3?.initPic(R.mipmap.ic_signup_3)
        view_signup_upload1?.loadPic("")
        view_signup_upload2?.loadPic("")
        view_signup_upload3?.loadPic("")

        // Every vm?. call above this line would silently do nothing, so the view model must be
        // fetched before the observers and listeners below are attached.
        vm = ViewModelProviders.of(this).get(SignUpViewModel::class.java)

        // Both outcomes set endCityRequest, which lets a later tap on the city row retry; only
        // success hands the resource to startLocated with the city label and both layouts.
        cityObserval = object : BaseObserver2<List<CityResponse>>() {
            override fun onError(tResource: Resource<List<CityResponse>>?) {
                vm?.endCityRequest = true
            }

            override fun onSucess(tResource: Resource<List<CityResponse>>?) {
                vm?.endCityRequest = true
                vm?.startLocated(findViewById(R.id.tv_signup_city), findViewById(R.id.layout_signup_othercity), findViewById(R.id.layout_signup_othercity2), tResource)
            }
        }

        // observeForever keeps delivering while the activity is stopped; the matching
        // removeObserver is in onDestroy.
        vm?.cityResonse?.observeForever(cityObserval!!)

        // Lifecycle-bound observer: on success it toasts the server message and closes the screen;
        // the error branch does nothing here.
        vm?.signUpResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onError(tResource: Resource<EmptyResponse>?) {

            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                finish()
            }
        })

        // Upload progress is forwarded to the main thread through the handler
        // The listener captures only the handler, which holds the activity weakly.
        val uploadHandler = handler
        vm?.upload?.addListener { bean ->
            println("${bean.url}   ${bean.statue}   ${bean.progress}")
            // The bundle keys must match those MyHandler.handleMessage reads, and "path" must be
            // non-null there because it is unwrapped with !!.
            val message = Message()
            val bundle = Bundle()
            bundle.putString("path", bean.filePath)
            bundle.putInt("percent", bean.progress)
            bundle.putSerializable("statue", bean.statue)
            bundle.putString("url", bean.url)
            message.data = bundle
            uploadHandler.sendMessage(message)
        }
        // Each UploadView is registered with its slot number 1 to 3; onActivityResult sends
        // request codes 105/111 to slot 1, 106/112 to slot 2 and 107/113 to slot 3.
        vm?.addUploadViewListener(view_signup_upload1!!, this, 1)
        vm?.addUploadViewListener(view_signup_upload2!!, this, 2)
        vm?.addUploadViewListener(view_signup_upload3!!, this, 3)

        // Opens CityActivity with request code 6, passing whatever city state is known. If the
        // previous list request has ended and the list is still empty, it requests again, so a
        // failed load is retried on the next tap.
        findViewById<LinearLayout>(R.id.layout_signup_city).setOnClickListener {
            val intent = Intent(this, CityActivity::class.java)
            if (vm?.currentChoiceCity != null) {
                intent.putExtra("value", vm!!.currentChoiceCity)
            }
            if (vm?.currentLocationCity != null) {
                intent.putExtra("value1", vm?.currentLocationCity)
            }
            if (vm?.cityList!!.size > 0) {
                intent.putExtra("value2", vm?.cityList)
            }
            startActivityForResult(intent, 6)
            if (vm?.endCityRequest!! && vm?.cityList!!.size == 0) {
                vm?.requestCityList()
            }
        }

        // Requests a code only when the trimmed phone is exactly 11 characters; a 10-character
        // entry is ignored without a message.
        findViewById<Button>(R.id.btn_signup_code).setOnClickListener {
            if (!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.ed_signup_phone).text.toString()) && findViewById<AppCompatEditText>(R.id.ed_signup_phone).text.toString().trim().length == 11) {
                vm?.getCode(findViewById<AppCompatEditText>(R.id.ed_signup_phone).text.toString().trim())
            }
        }

        // Builds the agreement line from two clickable titles in an accent colour joined by a grey
        // connector; each title opens its web page through OtherUtils. The empty updateDrawState
        // skips ClickableSpan's default link colour and underline, so the foreground colours set
        // here stay in effect.
        val utils = SpanUtils()
            .append("《用户协议》").setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {}

                override fun onClick(widget: View) {
                    OtherUtils.jumpToWebByNormal(this@SignUpActivity, "http://www.rental-portal.example/zhuan-ti/zsb-rule-description")
                }
            }).setForegroundColor(Color.parseColor("#FF5C35"))
            .append("及").setForegroundColor(Color.parseColor("#999999"))
            .append("《隐私政策》").setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {}

                override fun onClick(widget: View) {
                    OtherUtils.jumpToWebByNormal(this@SignUpActivity, "http://www.rental-portal.example/zsbapi/public/zsb-privacy-rules")
                }
            }).setForegroundColor(Color.parseColor("#FF5C35"))
        findViewById<TextView>(R.id.tv_signup_tip).text = utils.create()
        // Without LinkMovementMethod the TextView never dispatches ClickableSpan clicks; the
        // transparent highlight hides the tap highlight.
        findViewById<TextView>(R.id.tv_signup_tip).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_signup_tip).highlightColor = Color.TRANSPARENT

        // Does nothing until a city is chosen; otherwise it opens the shop search (result code
        // 131) scoped to the city's city_py.
        findViewById<LinearLayout>(R.id.layout_signup_shopname).setOnClickListener {
            if (vm!!.currentChoiceCity != null) {
                val intent = Intent(this, ShopSearchActivity::class.java)
                intent.putExtra("cityCode", vm!!.currentChoiceCity!!.city_py)
                startActivityForResult(intent, 131)
            }
        }
        // Flips open_sell between 0 and 1 and swaps the icon; the sell and rent flags only matter
        // for city "nj", where canCommit needs at least one of them on.
        findViewById<ImageView>(R.id.iv_signup_type_sell).setOnClickListener {
            if (open_sell == 0) {
                findViewById<ImageView>(R.id.iv_signup_type_sell).setImageResource(R.mipmap.ic_pay_choice_sel)
                open_sell = 1
            } else {
                findViewById<ImageView>(R.id.iv_signup_type_sell).setImageResource(R.mipmap.ic_pay_choice_nor)
                open_sell = 0
            }
        }
        findViewById<ImageView>(R.id.iv_signup_type_rent).setOnClickListener {
            if (open_rent == 0) {
                findViewById<ImageView>(R.id.iv_signup_type_rent).setImageResource(R.mipmap.ic_pay_choice_sel)
                open_rent = 1
            } else {
                findViewById<ImageView>(R.id.iv_signup_type_rent).setImageResource(R.mipmap.ic_pay_choice_nor)
                open_rent = 0
            }
        }

        // canCommit runs first; it checks currentChoiceCity for null, so the !! below only runs
        // with a chosen city. The stricter checks then stop at the first failure with a toast:
        // login name 4 to 24 and password 4 to 16 characters (not for "nj"), then name, phone, ID
        // number and the agreement checkbox.
        findViewById<TextView>(R.id.tv_signup).setOnClickListener {
            if (canCommit()) {
                if (vm!!.currentChoiceCity!!.city_py != "nj") {
                    if (findViewById<AppCompatEditText>(R.id.ed_signup_signinname).text.toString().trim().length < 4 ||
                        findViewById<AppCompatEditText>(R.id.ed_signup_signinname).text.toString().trim().length > 24
                    ) {
                        ToastUtils.showShort("请输入有效登录账号")
                        return@setOnClickListener
                    } else if (findViewById<AppCompatEditText>(R.id.ed_signup_signinpwd).text.toString().trim().length < 4 ||
                        findViewById<AppCompatEditText>(R.id.ed_signup_signinpwd).text.toString().trim().length > 16
                    ) {
                        ToastUtils.showShort("请输入有效登录密码")
                        return@setOnClickListener
                    } else if (!Pattern.compile("^[0-9a-zA-Z]+\$").matcher(
                            findViewById<AppCompatEditText>(
                                R.id.ed_signup_signinpwd
                            ).text.toString().trim()
                        ).matches()
                    ) {
                        ToastUtils.showShort("请输入有效登录密码")
                        return@setOnClickListener
                    }
                }

                if (findViewById<AppCompatEditText>(R.id.ed_signup_realname).text.toString().trim().length < 2 ||
                    findViewById<AppCompatEditText>(R.id.ed_signup_realname).text.toString().trim().length > 10
                ) {
                    ToastUtils.showShort("请输入有效真实姓名")
                    return@setOnClickListener
                } else if (!Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(
                        findViewById<AppCompatEditText>(R.id.ed_signup_realname).text.toString().trim()
                    ).matches()
                ) {
                    ToastUtils.showShort("请输入有效真实姓名")
                    return@setOnClickListener
                } else if (findViewById<AppCompatEditText>(R.id.ed_signup_phone).text.toString().trim().length != 11) {
                    ToastUtils.showShort("请输入有效手机号码")
                    return@setOnClickListener
                } else if (findViewById<AppCompatEditText>(R.id.ed_signup_id).text.toString()
                        .trim().length < 15 || findViewById<AppCompatEditText>(
                        R.id.ed_signup_id
                    ).text.toString().trim().length > 18
                ) {
                    ToastUtils.showShort("请输入有效身份证号")
                    return@setOnClickListener
                } else if (!Pattern.compile("(^\\d{15}\$)|(^\\d{17}([0-9]|X|x)\$)").matcher(
                        findViewById<AppCompatEditText>(
                            R.id.ed_signup_id
                        ).text.toString().trim()
                    ).matches()
                ) {
                    ToastUtils.showShort("请输入有效身份证号")
                    return@setOnClickListener
                } else if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
                    ToastUtils.showShort("请勾选同意用户协议和隐私政策")
                    return@setOnClickListener
                }
                // For "nj" the login name and password are sent empty and the sell/rent flags go
                // as "0"/"1" strings; for other cities the credentials are sent and the flags are
                // left unset. Image1 and Image2 are guaranteed by canCommit; a missing Image3
                // becomes an empty certificate_photo. The certificate number is sent as typed,
                // with no check.
                val signUpRequest = SignUpRequest()
                signUpRequest.city = vm!!.currentChoiceCity!!.city_py
                signUpRequest.truename = findViewById<AppCompatEditText>(R.id.ed_signup_realname).text.toString().trim()
                if (vm!!.currentChoiceCity!!.city_py != "nj") {
                    signUpRequest.username = findViewById<AppCompatEditText>(R.id.ed_signup_signinname).text.toString().trim()
                    signUpRequest.password = findViewById<AppCompatEditText>(R.id.ed_signup_signinpwd).text.toString().trim()
                } else {
                    signUpRequest.username = ""
                    signUpRequest.password = ""
                    signUpRequest.open_sell = open_sell.toString()
                    signUpRequest.open_rent = open_rent.toString()
                }
                signUpRequest.idno = findViewById<AppCompatEditText>(R.id.ed_signup_id).text.toString().trim()
                signUpRequest.certificate_id = findViewById<AppCompatEditText>(R.id.ed_signup_no).text.toString().trim()
                signUpRequest.telno = findViewById<AppCompatEditText>(R.id.ed_signup_phone).text.toString().trim()
                signUpRequest.code = findViewById<AppCompatEditText>(R.id.ed_signup_code).text.toString().trim()
                signUpRequest.agent_code = vm!!.agentcode
                signUpRequest.companyname = vm!!.companyname
                signUpRequest.smallphoto = vm!!.signUpImages["Image1"]
                signUpRequest.idphoto = vm!!.signUpImages["Image2"]
                if (vm!!.signUpImages.containsKey("Image3")) {
                    signUpRequest.certificate_photo = vm!!.signUpImages["Image3"]
                } else {
                    signUpRequest.certificate_photo = ""
                }
                vm?.signUp(signUpRequest)
            }
        }

        // Polls on the main thread every 500 ms; the button shows bg_commit only when canCommit
        // holds and the agreement box is ticked.
        checkDisposable = Observable.interval(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            canCommit()
            findViewById<TextView>(R.id.tv_signup).setBackgroundResource(if (canCommit() && findViewById<CheckBox>(R.id.checkbox).isChecked) R.mipmap.bg_commit else R.mipmap.bg_commit_not)
        }

        // On a successful code request it toasts the message and starts a 60 s countdown with 1 s
        // ticks, but only if none is running, so repeated successes never stack timers.
        vm?.getCodeResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onError(tResource: Resource<EmptyResponse>?) {
            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                if (countDownTimer == null) {
                    countDownTimer = object : CountDownTimer(60000, 1000) {
                        override fun onFinish() {
                            countDownTimer = null
                            findViewById<Button>(R.id.btn_signup_code).text = "获取验证码"
                            findViewById<Button>(R.id.btn_signup_code).isEnabled = true
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            if (!isFinishing) {
                                // A tick at 59 980 ms left rounds to 60 and shows 60s; the button
                                // stays disabled until onFinish re-enables it and clears the
                                // reference for the next countdown.
                                findViewById<Button>(R.id.btn_signup_code).text = "${Math.round(millisUntilFinished * 1.0 / 1000)}s后重新获取"
                                findViewById<Button>(R.id.btn_signup_code).isEnabled = false
                            }
                        }
                    }
                    countDownTimer?.start()
                }
            }
        })
    }

    /**
     * Each flag is 0 or 1, toggled by the sell and rent icons and read by canCommit and the submit
     * handler.
     */
    private var open_rent: Int = 0
    private var open_sell: Int = 0

    private fun checkCanSignUp() {
    }

    /**
     * True when every required input is filled: chosen city and its label, real name, ID, phone,
     * code, the agent code and company name from shop search, and uploaded images under Image1 and
     * Image2. The final if-expression adds login name and password for cities other than "nj", or
     * at least one of the sell/rent flags for "nj". The null check comes first, so the later
     * currentChoiceCity!! is reached only with a chosen city.
     */
    private fun canCommit(): Boolean {
        return vm!!.currentChoiceCity != null &&
                !TextUtils.isEmpty(findViewById<TextView>(R.id.tv_signup_city).text) &&
                !TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.ed_signup_realname).text) &&
                !TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.ed_signup_id).text) &&
                !TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.ed_signup_phone).text) &&
                !TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.ed_signup_code).text) &&
                !TextUtils.isEmpty(vm!!.agentcode) &&
                !TextUtils.isEmpty(vm!!.companyname) &&
                vm!!.signUpImages.containsKey("Image1") &&
                vm!!.signUpImages.containsKey("Image2") &&
                if (vm!!.currentChoiceCity!!.city_py != "nj") {
                    !TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.ed_signup_signinname).text) &&
                            !TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.ed_signup_signinpwd).text)
                } else {
                    (open_sell != 0 || open_rent != 0)
                }
    }

    /**
     * Non-null only while a verification countdown is running.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Cancelling the timer stops ticks touching views after destruction. The forever-observer must
     * be removed because its anonymous object calls findViewById and so holds the activity, and
     * the view model's LiveData would otherwise keep it reachable.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null

        checkDisposable?.dispose()
        checkDisposable = null

        vm?.cityResonse?.removeObserver(cityObserval!!)

        KeyboardUtils.hideSoftInput(window.decorView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results fall through untouched, keeping the previous city, shop and
        // images.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Applies the city returned by CityActivity and toggles the two layouts by the
                // same "nj" rule as loadData.
                6 -> {
                    // 选择城市
                    vm!!.currentChoiceCity = data!!.getSerializableExtra("value") as CityResponse
                    findViewById<TextView>(R.id.tv_signup_city).text = vm!!.currentChoiceCity!!.city_name
                    findViewById<LinearLayout>(R.id.layout_signup_othercity).visibility = if (vm!!.currentChoiceCity!!.city_py == "nj") View.GONE else View.VISIBLE
                    findViewById<LinearLayout>(R.id.layout_signup_othercity2).visibility = if (vm!!.currentChoiceCity!!.city_py == "nj") View.VISIBLE else View.GONE
                    checkCanSignUp()
                }
                // A picker result carries a "choiceImages" Uri list; an empty list returns early,
                // otherwise the first Uri's path is uploaded into the slot for 105, 106 or 107.
                105, 106, 107 -> {
                    var imgPath: ArrayList<Uri>? = null
                    if (data != null && data.extras != null) {
                        imgPath = data.extras!!.getParcelableArrayList<Uri>("choiceImages")
                    }
                    if (imgPath != null && imgPath.size == 0) return
                    when (requestCode) {
                        105 -> vm?.uploadImage(imgPath!![0].path!!, view_signup_upload1!!)
                        106 -> vm?.uploadImage(imgPath!![0].path!!, view_signup_upload2!!)
                        107 -> vm?.uploadImage(imgPath!![0].path!!, view_signup_upload3!!)
                    }
                }
                // A capture result is forwarded to CameraPreviewActivity under a mapped code, for
                // example 103 becomes 112, so the confirmed preview lands in slot 2.
                102, 103, 104 -> {
                    val destRequestCode = when (requestCode) {
                        102 -> 111
                        103 -> 112
                        else -> 113
                    }
                    var imgPath: String? = null
                    if (data != null && data.extras != null) {
                        imgPath = data.extras!!.getString("path")
                    }
                    val intent = Intent(this, CameraPreviewActivity::class.java)
                    intent.putExtra("path", imgPath!!)
                    startActivityForResult(intent, destRequestCode)
                }
                // Uploads the path confirmed in CameraPreviewActivity into the slot chosen by the
                // 111 to 113 mapping above.
                111, 112, 113 -> {
                    var imgPath: String? = null
                    if (data != null && data.extras != null) {
                        imgPath = data.extras!!.getString("path")
                    }
                    when (requestCode) {
                        111 -> vm?.uploadImage(imgPath!!, view_signup_upload1!!)
                        112 -> vm?.uploadImage(imgPath!!, view_signup_upload2!!)
                        113 -> vm?.uploadImage(imgPath!!, view_signup_upload3!!)
                    }
                }
                // Shop search returns the agent code in "value1" and the company name in "value";
                // canCommit requires both.
                131 -> {
                    vm?.agentcode = data!!.getStringExtra("value1")!!
                    vm?.companyname = data.getStringExtra("value")!!
                    findViewById<TextView>(R.id.ed_signup_shopname).text = vm?.companyname
                }
            }
        }
    }

    /**
     * Fallback used by loadData when the intent lacks city data; the response arrives through
     * cityObserval.
     */
    fun showNext() {
        vm?.requestCityList()
    }

    /**
     * Declared without inner, so it holds no implicit activity reference. The WeakReference lets
     * the activity be collected, and messages that arrive after that are dropped.
     */
    private class MyHandler(activity: SignUpActivity) : Handler() {
        private val mActivity: WeakReference<SignUpActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            if (activity != null && msg.data != null) {
                val path = msg.data.getString("path")!!
                val percent = msg.data.getInt("percent")
                val statue = msg.data.getSerializable("statue") as UploadTaskBean.UploadState
                val url = msg.data.getString("url")

                // Only paths containing .jpg, .png or .jpeg anywhere are forwarded, so "/x/a.webp"
                // is ignored. All three views go to refreshImage together with the path, progress,
                // state and url.
                if (path.indexOf(".jpg") != -1 || path.indexOf(".png") != -1 || path.indexOf(".jpeg") != -1) {
                    activity.vm?.refreshImage(activity.view_signup_upload1!!, activity.view_signup_upload2!!, activity.view_signup_upload3!!, path, percent, statue, url!!)
                }
            }
        }
    }
}
