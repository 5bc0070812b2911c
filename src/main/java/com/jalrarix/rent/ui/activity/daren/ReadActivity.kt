/*
 * Lets the user fill in and submit an explanation of a residential block. It has seven category
 * text fields and a grid of images, and it starts from an ExplainBlockResponse passed in the
 * intent. Each category field opens MoreDespActivity for a result with its own request code from 1
 * to 7, and onActivityResult writes the returned text back into the matching field. ReadViewModel
 * picks and uploads the images and reports progress through MyHandler, which refreshes the grid
 * and re-evaluates the commit button. The block's status decides whether the form starts editable,
 * locked or under review. Submitting needs at least three filled categories and three uploaded
 * images.
 */
package com.jalrarix.rent.ui.activity.daren

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddExplainBlockRequest
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.beans.DeleteImageBean
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.ReadViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.imagelibrary.bean.UploadTaskBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.lang.ref.WeakReference

class ReadActivity : BaseRentActivity() {
    /**
     * Built lazily through a custom factory that hands the view model the handler, the number 12
     * and a two-entry parameter map. The number 12 matches the limit checked below when deciding
     * whether to append the add button. The handler is set when the activity is constructed, so it
     * already exists on the first access here.
     */
    private val vm by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(ReadViewModel::class.java)) {
                    return ReadViewModel(handler, 12, hashMapOf(
                        "position" to "LT",
                        "water_type" to "3"
                    )) as T
                }
                // Only ReadViewModel can be created; any other requested class throws.
                throw IllegalArgumentException(" unKnown ViewModel class ")
            }
        }).get(ReadViewModel::class.java)
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being constructed, so
     * it is bound to that thread's looper.
     */
    var handler:Handler = MyHandler(this)
    private class MyHandler(activity: ReadActivity) : Handler() {
        // Holds the activity weakly so queued upload messages do not keep a destroyed screen
        // alive; if it has been collected, the message is dropped.
        private val mActivity: WeakReference<ReadActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val v = mActivity.get()
            if (v != null) {
                if (msg.data == null) {
                    return
                }
                // Senders must put "path", "url" and an UploadState under "statue" into the
                // bundle. Path and url are forced non-null below, and the state is cast without a
                // check.
                val pathStr = msg.data.getString("path")
                val percent = msg.data.getInt("percent")
                val state = msg.data.getSerializable("statue") as UploadTaskBean.UploadState
                val url = msg.data.getString("url")
                v.vm.refreshPic(v.findViewById(R.id.layout_read_addimage), pathStr!!,
                    percent, state, url!!)
                // Only a finished upload re-checks the commit button, so its background follows
                // the number of uploaded images rather than each progress tick.
                if (state === UploadTaskBean.UploadState.UPLOADSUCCESS) {
                    v.changeCommitUI()
                }
            }
        }

    }

    /**
     * Holds the RxBus subscription made in initParams; it is cleared in onDestroy.
     */
    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Read from the "value" extra on first use; the cast throws if the extra is missing or of
     * another type.
     */
    private val bean by lazy {
        intent.getSerializableExtra("value") as ExplainBlockResponse
    }

    override fun initViews(): Int {
        return R.layout.activity_read
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = bean.block_name
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        // The right-hand nav text opens the review-rule page, and the sample link below opens the
        // demo page; both URLs come from Params.configResponse.
        findViewById<TextView>(R.id.tv_nav_right).text = "审核规则"
        findViewById<TextView>(R.id.tv_nav_right).setTextColor(Color.parseColor("#666666"))
        findViewById<TextView>(R.id.tv_nav_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            OtherUtils.jumpToWebByNormal(this, Params.configResponse.village_explain_rule)
        }
        findViewById<TextView>(R.id.tv_read_good).setOnClickListener {
            OtherUtils.jumpToWebByNormal(this, Params.configResponse.village_explain_demo)
        }
        findViewById<TextView>(R.id.tv_read_texttip).text =
                SpanUtils().append("分类解读 ：").setForegroundColor(Color.parseColor("#333333"))
                        .append("  至少需选择3项分类进行解读").setForegroundColor(Color.parseColor("#999999")).create()

        findViewById<TextView>(R.id.tv_read_pictip).text =
                SpanUtils().append("上传图片 ：").setForegroundColor(Color.parseColor("#333333"))
                        .append("  至少需上传3张小区图片").setForegroundColor(Color.parseColor("#999999")).create()

        findViewById<ImageView>(R.id.iv_home_desp_close).visibility = View.GONE

        // Each category passes its title, a request code and its current text. Codes 1 to 7 here
        // must stay in step with the branches in onActivityResult, or a returned value lands in
        // the wrong field.
        findViewById<TextView>(R.id.tv_read_housetype).setOnClickListener {
            jump("户型推荐", 1, (it as TextView).text.toString())
        }
        findViewById<TextView>(R.id.tv_house_things).setOnClickListener {
            jump("小区设施", 2, (it as TextView).text.toString())
        }
        findViewById<TextView>(R.id.tv_house_traffic).setOnClickListener {
            jump("交通出行", 3, (it as TextView).text.toString())
        }
        findViewById<TextView>(R.id.tv_house_life).setOnClickListener {
            jump("生活配套", 4, (it as TextView).text.toString())
        }
        findViewById<TextView>(R.id.tv_house_property).setOnClickListener {
            jump("物业管理", 5, (it as TextView).text.toString())
        }
        findViewById<TextView>(R.id.tv_house_school).setOnClickListener {
            jump("附近学校", 6, (it as TextView).text.toString())
        }
        findViewById<TextView>(R.id.tv_house_good).setOnClickListener {
            jump("优劣评析", 7, (it as TextView).text.toString())
        }
        // Any DeleteImageBean posted on the bus re-checks the commit button on the main thread, so
        // removing an image can grey the button out again.
        compositeDisposable.add(RxBus.getDefault().toObservable(DeleteImageBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    changeCommitUI()
                }
                .subscribe())

        // The safe call skips observation entirely when the live data is null. On success the
        // screen shows the server message, closes, and posts a DarenHistoryResponse so other bus
        // subscribers can react.
        vm.addExplainBlockResponse?.observe(this, object : BaseObserver2<EmptyResponse?>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse?>?) {
                ToastUtils.showShort(tResource?.data?.message)
                finish()
                RxBus.getDefault().post(DarenHistoryResponse())
            }
            override fun onError(tResource: Resource<EmptyResponse?>?) {

            }
        })

        // The button has two modes. When isCommitSuccess is true, which loadData sets for status
        // "1", a tap unlocks the form for editing instead of submitting.
        findViewById<TextView>(R.id.bt_read_commit).setOnClickListener {
            if (vm.isCommitSuccess) {
                vm.isCommitSuccess = false
                findViewById<TextView>(R.id.bt_read_commit).text = "提交"
                findViewById<TextView>(R.id.tv_read_housetype).isEnabled = true
                findViewById<TextView>(R.id.tv_house_things).isEnabled = true
                findViewById<TextView>(R.id.tv_house_traffic).isEnabled = true
                findViewById<TextView>(R.id.tv_house_life).isEnabled = true
                findViewById<TextView>(R.id.tv_house_property).isEnabled = true
                findViewById<TextView>(R.id.tv_house_school).isEnabled = true
                findViewById<TextView>(R.id.tv_house_good).isEnabled = true
                // Unlocking empties the grid and both view-model collections before re-adding the
                // block's images. This way the grid, picPath and imageUrlMaps start from the same
                // empty state.
                findViewById<GridLayout>(R.id.layout_read_addimage).removeAllViews()
                vm.picPath.clear()
                vm.imageUrlMaps.clear()
                for ((index, value) in bean.images.withIndex()) {
                    vm.addImage(this, findViewById(R.id.layout_read_addimage),
                        value, index, true, true)
                }
                // The add button is appended only below 12 images: 11 images gets one, 12 gets
                // none.
                if (bean.images.size < 12) {
                    // 最后添加一个添加按钮
                    vm.addImage(this, findViewById(R.id.layout_read_addimage), "", -1)
                }
            } else {
                // If the form does not meet the thresholds the tap does nothing; otherwise a
                // confirmation dialog must be accepted before the request is sent.
                if (checkCanCommit()) {
                    val sureAlert = ChoiceDialog.getInstanceByChoice("是否确认提交审核","确定", "取消")
                    sureAlert.setOnDialogPosListener {
                        val request = AddExplainBlockRequest()
                        request.block_id = bean.block_id
                        request.house_type = findViewById<TextView>(R.id.tv_read_housetype).text.toString()
                        request.facilities = findViewById<TextView>(R.id.tv_house_things).text.toString()
                        request.traffic = findViewById<TextView>(R.id.tv_house_traffic).text.toString()
                        request.support = findViewById<TextView>(R.id.tv_house_life).text.toString()
                        request.property = findViewById<TextView>(R.id.tv_house_property).text.toString()
                        request.school = findViewById<TextView>(R.id.tv_house_school).text.toString()
                        request.analyse = findViewById<TextView>(R.id.tv_house_good).text.toString()
                        val temp = arrayListOf<String>()
                        // The image list is the URLs held in imageUrlMaps, in the map's iteration
                        // order.
                        for (value in vm.imageUrlMaps.values) {
                            temp.add(value)
                        }
                        request.images = temp
                        vm.addExplainBlock(request)
                    }
                    sureAlert.show(this)
                }
            }
        }
    }

    override fun loadData() {
        // Deferred through the grid's message queue, so the fields and images are filled in only
        // after the view is attached.
        findViewById<GridLayout>(R.id.layout_read_addimage).post {
            findViewById<TextView>(R.id.tv_read_housetype).text = bean.house_type
            findViewById<TextView>(R.id.tv_house_things).text = bean.facilities
            findViewById<TextView>(R.id.tv_house_traffic).text = bean.traffic
            findViewById<TextView>(R.id.tv_house_life).text = bean.support
            findViewById<TextView>(R.id.tv_house_property).text = bean.property
            findViewById<TextView>(R.id.tv_house_school).text = bean.school
            findViewById<TextView>(R.id.tv_house_good).text = bean.analyse

            // Status "0" gets just the add button. Statuses "1", "2" and "3" show the existing
            // images, with the fifth argument true only for "2". Only status "2" with fewer than
            // 12 images also gets the add button, so 5 images at status "1" shows five with no add
            // button. Any other status shows no images.
            when(bean.status) {
                "0" -> {
                    vm.addImage(this, findViewById(R.id.layout_read_addimage),
                        "", -1)
                }
                "1", "2", "3" -> {
                    for ((index, value) in bean.images.withIndex()) {
                        vm.addImage(this, findViewById(R.id.layout_read_addimage),
                            value, index, bean.status == "2", true)
                    }
                    if (bean.status == "2" && bean.images.size < 12) {
                        // 最后添加一个添加按钮
                        vm.addImage(this, findViewById(R.id.layout_read_addimage), "", -1)
                    }
                }
            }

            // Status "1" locks every field and arms the unlock mode. Status "2" keeps the form
            // editable and shows the refusal reason with its remark. Status "3" disables the
            // button and all fields. Other statuses keep the layout's default button.
            when(bean.status) {
                "1" -> {
                    findViewById<TextView>(R.id.bt_read_commit).text = "审核已通过，点击更新内容"
                    findViewById<TextView>(R.id.bt_read_commit).setBackgroundResource(R.mipmap.bg_commit)
                    findViewById<TextView>(R.id.tv_read_housetype).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_things).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_traffic).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_life).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_property).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_school).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_good).isEnabled = false
                    vm.isCommitSuccess = true
                }
                "2" -> {
                    findViewById<TextView>(R.id.bt_read_commit).text = "提交"
                    findViewById<TextView>(R.id.bt_read_commit).setBackgroundResource(R.mipmap.bg_commit)
                    findViewById<LinearLayout>(R.id.layout_home_desp).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_home_desp).text = "${bean.refuse_reason}：${bean.remark}"
                }
                "3" -> {
                    findViewById<TextView>(R.id.bt_read_commit).text = "审核中"
                    findViewById<TextView>(R.id.bt_read_commit).isEnabled = false
                    findViewById<TextView>(R.id.tv_read_housetype).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_things).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_traffic).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_life).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_property).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_school).isEnabled = false
                    findViewById<TextView>(R.id.tv_house_good).isEnabled = false
                }
            }
        }
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Drops the bus subscription and stops the view model's upload tasks; any message already
     * queued is covered by MyHandler's weak reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        vm.upload.stopAllTask()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model sees every result first, whatever the code, so it can handle its own
        // picker results before the category codes are checked.
        vm.onActivityResult(requestCode, resultCode, data, this, findViewById(R.id.layout_read_addimage))
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                1 -> {
                    // A result without data sets the field's text to null.
                    findViewById<TextView>(R.id.tv_read_housetype).text = data?.getStringExtra("value1")
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_house_things).text = data?.getStringExtra("value1")
                }
                3 -> {
                    findViewById<TextView>(R.id.tv_house_traffic).text = data?.getStringExtra("value1")
                }
                4 -> {
                    findViewById<TextView>(R.id.tv_house_life).text = data?.getStringExtra("value1")
                }
                5 -> {
                    findViewById<TextView>(R.id.tv_house_property).text = data?.getStringExtra("value1")
                }
                6 -> {
                    findViewById<TextView>(R.id.tv_house_school).text = data?.getStringExtra("value1")
                }
                7 -> {
                    findViewById<TextView>(R.id.tv_house_good).text = data?.getStringExtra("value1")
                }
            }
            // Every successful result re-checks the commit button, including results that only the
            // view model handled.
            changeCommitUI()
        }
    }

    /**
     * The category title goes in "value" and the current text in "value1"; the edited text is read
     * back from "value1" of the result.
     */
    private fun jump(typeName:String, requestCode:Int, currentValue:String) {
        val intent = Intent(this, MoreDespActivity::class.java)
        intent.putExtra("value", typeName)
        intent.putExtra("value1", currentValue)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Counts how many of the seven category fields are non-empty.
     */
    private fun checkCanCommit(): Boolean {
        var typeLen = 0
        if (findViewById<TextView>(R.id.tv_read_housetype).text.isNotEmpty()) {
            typeLen++
        }
        if (findViewById<TextView>(R.id.tv_house_things).text.isNotEmpty()) {
            typeLen++
        }
        if (findViewById<TextView>(R.id.tv_house_traffic).text.isNotEmpty()) {
            typeLen++
        }
        if (findViewById<TextView>(R.id.tv_house_life).text.isNotEmpty()) {
            typeLen++
        }
        if (findViewById<TextView>(R.id.tv_house_property).text.isNotEmpty()) {
            typeLen++
        }
        if (findViewById<TextView>(R.id.tv_house_school).text.isNotEmpty()) {
            typeLen++
        }
        if (findViewById<TextView>(R.id.tv_house_good).text.isNotEmpty()) {
            typeLen++
        }
        // All three conditions must hold. With three categories filled, 4 uploaded URLs and 5
        // picked paths the result is false, because the two sizes must be equal even though both
        // thresholds of three are met.
        return vm.imageUrlMaps.size >= 3 && typeLen >= 3 &&
                vm.picPath.size == vm.imageUrlMaps.size
    }

    private fun changeCommitUI() {
        // Changes only the background; the button stays clickable, and a tap runs checkCanCommit
        // again.
        findViewById<TextView>(R.id.bt_read_commit).setBackgroundResource(
            if (checkCanCommit()) R.mipmap.bg_commit else R.mipmap.bg_commit_not)
    }

    /**
     * Declares that opening the album needs storage read and write permission; the annotation
     * names showNext as the method to run.
     */
    @NeedPermission(
            permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE],
            methodName = "showNext",
            permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
            permissionTitle = "存储"
    )
    fun showNext() {
        vm.choicePicFromAlbum(this)
    }

    @PermissionDenied(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun permissionDenied() {}
}
