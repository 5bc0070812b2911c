/*
 * Shows a management screen for opening a paid service and drives the steps to open it. Once the
 * UI thread goes idle, it asks PayViewModel for an index record and a meal check, and the
 * observers registered in initParams turn each LiveData result into visibility, text and colour
 * changes. The latest index record is kept in response, and the click handlers payBean,
 * clickCertification and studyRule read it to decide which step to start. Opening happens through
 * vm.realOpen, which is reached either from a confirm dialog or from an OrderCommitBean posted on
 * RxBus. Its result makes the screen reload the index, so the view keeps following the server
 * state.
 */
package com.jalrarix.rent.ui.activity.my

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.FreeMealResonse
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RealIndexResponse
import com.jalrarix.rent.beans.RealOpenResponse
import com.jalrarix.rent.beans.StudyResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityRealhouseBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.activity.index.AliCertificationActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.PayViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

class RealHouseActivity : BaseRentDataBindingActivity<ActivityRealhouseBinding>(), Presenter {
    
    /**
     * Set in initParams, which must run before loadData or any click handler. Until then every
     * vm?. call is skipped silently.
     */
    var vm: PayViewModel?=null
    /**
     * The last index payload from a successful load, or null before the first one. It is
     * overwritten even when the payload is null, and every click handler does nothing while it is
     * null.
     */
    var response: RealIndexResponse?=null
    /**
     * The RxBus subscription made in initParams, disposed and cleared in onDestroy so the bus
     * stops calling realOpen for a destroyed activity.
     */
    private var disposable: Disposable?=null

    override fun initViews(): Int {
        return R.layout.activity_realhouse
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the status bar is switched to dark mode before the base
        // class sets up the layout and bar colour.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {
        // The idle handler runs once, the first time the main queue empties, and returning false
        // unregisters it. Both requests therefore start after the first layout pass instead of
        // during setup.
        Looper.myQueue().addIdleHandler{
            vm?.getRealIndex()
            vm?.freeMeal()
            return@addIdleHandler false
        }
    }

    override fun initParams() {
        vm = ViewModelProviders.of(this).get(PayViewModel::class.java)

        // When the study check returns a non-empty URL, it is opened with the stored token
        // appended directly to the end, for example "…?t=" followed by the token.
        vm?.studyCheckResponse?.observe(this, object : BaseObserver2<StudyResponse>(this) {
            override fun onSucess(tResource: Resource<StudyResponse>?) {
                if (!TextUtils.isEmpty(tResource?.data?.getUrl())) {
                    OtherUtils.jumpToWebByAdv(this@RealHouseActivity, tResource!!.data?.getUrl()+UserConfig.readToken(), 1)
                }
            }

            override fun onError(tResource: Resource<StudyResponse>?) {

            }
        })

        // An error reveals the image and text inside the empty container that initParams left
        // hidden, so the page shows the tap-to-retry hint.
        vm?.realIndexResponse?.observe(this, object : BaseObserver2<RealIndexResponse>(this) {
            override fun onError(tResource: Resource<RealIndexResponse>?) {
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.iv_empty_nodata).visibility=View.VISIBLE
                findViewById<TextView>(R.id.tv_empty_nodata).visibility=View.VISIBLE
            }

            override fun onSucess(tResource: Resource<RealIndexResponse>?) {
                // Cached before any view is touched, so the click handlers see the same data that
                // the screen is drawn from.
                this@RealHouseActivity.response = tResource?.data
                findViewById<TextView>(R.id.tv_realhouse_lastmoney).text = (if (tResource == null || tResource.data == null) null else tResource.data?.getFrozen_bean()).toString()
                // Status 1 or 2 shows the opened layout. Any other value, or a missing payload,
                // falls through to the not-opened layout with its two to-do items.
                if (tResource != null && tResource.data != null && tResource.data?.getReal_status() == 1) {
                    findViewById<LinearLayout>(R.id.layout_realhouse_hasbuy).visibility=View.VISIBLE
                    findViewById<LinearLayout>(R.id.layout_realhouse_notbuy).visibility=View.GONE
                    // In this branch the status is 1, so the inner check always appends the
                    // suffix. The status-2 branch below runs the same expression and always gets
                    // an empty suffix.
                    findViewById<TextView>(R.id.tv_realhouse_state).text= ("已开通" + (if (tResource == null || tResource.data == null || tResource.data?.getReal_status() != 1) "" else "(ka)"))
                    var updateModel: UpdateModel?=null
                    updateModel = UpdateModel()
                    updateModel.type = UpdateModel.UpdateType.REFRESH_FXK
                    // Posts a refresh event on RxBus so other subscribers can update once the
                    // service is shown as opened.
                    RxBus.getDefault().post(updateModel)
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.GONE
                } else if (tResource != null && tResource.data != null && tResource.data?.getReal_status() == 2) {
                    findViewById<LinearLayout>(R.id.layout_realhouse_hasbuy).visibility=View.VISIBLE
                    findViewById<LinearLayout>(R.id.layout_realhouse_notbuy).visibility=View.GONE
                    findViewById<TextView>(R.id.tv_realhouse_state).text=("已开通" + (if (tResource == null || tResource.data == null || tResource.data?.getReal_status() != 1) "" else "(ka)"))
                    var updateModel: UpdateModel?=null
                    updateModel = UpdateModel()
                    updateModel.type = UpdateModel.UpdateType.REFRESH_FXK
                    RxBus.getDefault().post(updateModel)
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.layout_realhouse_hasbuy).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.layout_realhouse_notbuy).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tv_realhouse_state).text="未开通"
                    // The ID step reads "done" only when is_idcard is exactly 1. Any other value,
                    // including a missing payload, shows the to-do text in full-strength colour.
                    // When done, the same colour is used with 0x99 alpha.
                    findViewById<TextView>(R.id.tv_realhouse_id).text=(if (tResource == null || tResource.data == null || tResource.data?.getIs_idcard() != 1) "去完成" else "已完成")
                    findViewById<TextView>(R.id.tv_realhouse_id).setTextColor(if (tResource == null || tResource.data == null || tResource.data?.getIs_idcard() != 1) Color.parseColor("#FF5C35") else Color.parseColor(
                        "#99FF5C35"
                    ))
                    findViewById<TextView>(R.id.tv_realhouse_studyrule).text=(if (tResource == null || tResource.data == null || tResource.data?.getIs_paper() != 1) "去完成" else "已完成")
                    findViewById<TextView>(R.id.tv_realhouse_studyrule).setTextColor(if (tResource == null || tResource.data == null || tResource.data?.getIs_paper() != 1) Color.parseColor("#FF5C35") else Color.parseColor(
                        "#99FF5C35"
                    ))
                    // The submit background is the active one only when both is_idcard and
                    // is_paper equal 1. For example, idcard 1 with paper 0 still gets
                    // bg_commit_not.
                    findViewById<TextView>(R.id.tv_realhouse_commit).setBackgroundResource(if (tResource == null || tResource.data == null || tResource.data?.getIs_idcard() != 1) R.mipmap.bg_commit_not else if (tResource == null || tResource.data == null || tResource.data?.getIs_paper() != 1) R.mipmap.bg_commit_not else R.mipmap.bg_commit)
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.GONE
                }
            }
        })

        vm?.realOpenResponse?.observe(this, object : BaseObserver2<AllInfoResponse<RealOpenResponse>>(this) {
            override fun onSucess(tResource: Resource<AllInfoResponse<RealOpenResponse>>?) {
                // When the payload, its inner data, or a state equal to 1 is missing, the server
                // message is toasted and the index is reloaded to show the new status. A state of
                // 1 leaves the screen unchanged.
                if (tResource == null || tResource.data == null || tResource.data?.data == null || tResource.data?.data?.getState() != 1) {
                    ToastUtils.showShort(if (tResource == null || tResource.data == null) null else tResource.data?.message)
                    vm?.getRealIndex()
                }
            }

            override fun onError(tResource: Resource<AllInfoResponse<RealOpenResponse>>?) {

            }
        })

        vm?.freeMealResonse?.observe(this, object : BaseObserver2<FreeMealResonse>(this) {
            override fun onSucess(tResource: Resource<FreeMealResonse>?) {
                // Only an explicit is_pay of 0 shows the blocking notice dialog. A null payload
                // shows nothing.
                if (tResource != null && tResource.data != null && tResource.data?.getIs_pay() == 0) {
                    ChoiceDialog.getInstanceByTextCommit("当前无法开通放心看业务，请先办理出售套餐", "确定").show(this@RealHouseActivity)
                }
            }

            override fun onError(tResource: Resource<FreeMealResonse>?) {

            }
        })

        // Every OrderCommitBean posted while this subscription lives calls realOpen on the main
        // thread, whatever the bean carries.
        disposable = RxBus.getDefault().toObservable(OrderCommitBean::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext { s: OrderCommitBean ->
            //业务成功，开通放心看
            vm?.realOpen()
        }.subscribe()

        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text="放心看管理"
        (findViewById<RelativeLayout>(R.id.nav_layout)).setBackgroundColor(Color.WHITE)
        (findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left)).setImageResource(R.mipmap.ic_arrow_black_left)
        (findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left)).setOnClickListener {
            finish()
        }
        // Passes this activity, as the Presenter, to the data binding under the given variable id.
        viewDataBinding.setVariable(35, this)

        // The agreement line is built from four segments. The two blue segments each open a
        // configured rule URL when tapped.
        val utils = SpanUtils()
                .append("开通即表示已阅读并同意")
                .setForegroundColor(Color.parseColor("#999999"))
                .append(" 放心看计划 ")
                .setForegroundColor(Color.parseColor("#006EFF"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        OtherUtils.jumpToWebByNormal(this@RealHouseActivity, Params.configResponse.real_house_rule)
                    }

                    // Left empty so the default link styling is not applied. The span keeps the
                    // blue set by setForegroundColor and gets no underline.
                    override fun updateDrawState(ds: TextPaint) {

                    }
                })
                .append("和")
                .setForegroundColor(Color.parseColor("#999999"))
                .append(" 365放心看保证金协议")
                .setForegroundColor(Color.parseColor("#006EFF"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        OtherUtils.jumpToWebByNormal(this@RealHouseActivity, Params.configResponse.cash_protocol)
                    }

                    override fun updateDrawState(ds: TextPaint) {

                    }
                })
        findViewById<TextView>(R.id.tv_realhouse_notbuy_desp).text=utils.create()
        // LinkMovementMethod is needed for the ClickableSpans to receive taps. The transparent
        // highlight hides the selection colour when a link is pressed.
        findViewById<TextView>(R.id.tv_realhouse_notbuy_desp).movementMethod=LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_realhouse_notbuy_desp).highlightColor=Color.TRANSPARENT

        findViewById<TextView>(R.id.tv_empty_nodata).text="网络开了小差\n请点击页面刷新"
        // Starting state before any result arrives: the empty container is visible but its image
        // and text are hidden. onError reveals them, and each success branch hides the container.
        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.VISIBLE
        findViewById<ImageView>(R.id.iv_empty_nodata).visibility=View.GONE
        findViewById<TextView>(R.id.tv_empty_nodata).visibility=View.GONE
        findViewById<LinearLayout>(R.id.layout_empty_nodata).setOnClickListener {
            // A tap on the empty area reloads the index.
            vm?.getRealIndex()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 comes from clickCertification. The index is reloaded only when the
        // returned "value" extra is 1, and a missing extra defaults to 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            if (data.getIntExtra("value",0) == 1) {
                vm?.getRealIndex()
            }
        }
    }

    /**
     * Starts opening only when both is_paper and is_idcard equal 1. A frozen account gets an
     * informational dialog. is_mistake 1 goes to the payment screen with the pay_bean amount as a
     * string, an empty JSON object and "0". Otherwise the server text is shown in a confirm dialog
     * whose positive button calls realOpen.
     */
    override fun payBean(view: View) {
        super.payBean(view)
        if (response != null) {
            if (response!!.getIs_paper() == 1) {
                if (response!!.getIs_idcard() == 1) {
                    if (response!!.getIs_frozen() == 1) {
                        ChoiceDialog.getInstanceByTextCommit(response!!.getText(), "确定").show(this@RealHouseActivity)
                    } else {
                        if (response!!.getIs_mistake() == 1) {
                            CommonPayActivity.startActivity(this, response!!.getPay_bean().toString(), JSONObject().toString(),"0")
                        } else {
                            val dialog = ChoiceDialog.getInstanceByChoice(response!!.getText(), "确定", "取消")
                            dialog.setOnDialogPosListener {
                                vm?.realOpen()
                            }
                            dialog.show(this@RealHouseActivity)
                        }
                    }
                }
            }
        }
    }

    override fun clickCertification(view: View) {
        super.clickCertification(view)
        if (response != null) {
            // Only a value of exactly 0 opens certification. Any other value, such as 1 for done,
            // does nothing.
            if (response!!.getIs_idcard() == 0) {
                startActivityForResult(Intent(this@RealHouseActivity, AliCertificationActivity::class.java), 1)
            }
        }
    }

    override fun studyRule(view: View) {
        super.studyRule(view)
        if (response != null) {
            // Only is_paper 0 asks for the study URL. The observer on studyCheckResponse then
            // opens it.
            if (response!!.getIs_paper() == 0) {
                vm?.getStudyCheck()
            }
        }
    }
}
