/*
 * Runs a product-feedback form where the user picks a feedback type, types text and attaches
 * pictures, then submits them through FeedBack2ViewModel. loadData asks the ViewModel for the
 * types, and the feedBackTypeResponse observer builds one selectable chip per type. Upload
 * progress comes back as messages to the handler that the factory passes into the ViewModel, and
 * MyHandler turns each message into a refreshPic call on the image grid. Submitting needs
 * non-empty text and an uploaded URL for every chosen picture. A successful submit resets the
 * text, pictures and type selection.
 */
package com.jalrarix.rent.ui.activity.feedback

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.FlexboxLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.FeedBackTypeResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.FeedBack2ViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.imagelibrary.bean.UploadTaskBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.lang.ref.WeakReference

class FeedBackActivity : BaseRentActivity() {

    private var disposable: Disposable? = null

    /**
     * Lazy, so the factory runs on first use in initParams, after construction has set handler;
     * the ViewModel then receives that handler instance.
     */
    private val vm by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Only FeedBack2ViewModel can be built; a request for any other class ends in
                    // the exception below.
                    if (modelClass.isAssignableFrom(
                            FeedBack2ViewModel::class.java
                        )
                    ) {
                        return FeedBack2ViewModel(
                            handler,
                            2
                        ) as T
                    }
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
            })[FeedBack2ViewModel::class.java]
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun initViews(): Int {
        return R.layout.activity_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    var handler: android.os.Handler = MyHandler(this)

    /**
     * Holds the activity only weakly, so a message still queued after the activity is gone is
     * dropped instead of reaching it.
     */
    private class MyHandler(activity: FeedBackActivity) : android.os.Handler() {

        private val mActivity: WeakReference<FeedBackActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity: FeedBackActivity? = mActivity.get()
            if (activity != null) {
                // Expects the keys path, percent, statue (an UploadTaskBean.UploadState) and url
                // in the message bundle, and redraws that picture's progress in the image grid.
                if (msg.data != null) {
                    val path = msg.data.getString("path")
                    val percent = msg.data.getInt("percent")
                    val uploadState = msg.data.getSerializable("statue") as UploadTaskBean.UploadState
                    val url = msg.data.getString("url")
                    activity.vm.refreshPic(activity.findViewById(R.id.layout_feedback_addimage),path!!, percent, uploadState, url!!)
                    activity.check()
                }
            }
        }

    }

    override fun initParams() {
        // Type 1 is used when the starting intent carries no feedBackType extra.
        vm.choiceFeedBackType = intent.getIntExtra("feedBackType", 1)

        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "产品建议"

        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)

        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)

        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_nav_right).text = "我的建议"//反馈

        findViewById<TextView>(R.id.tv_nav_right).setTextColor(ContextCompat.getColor(this, R.color.textColor_666666))

        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener{
            startActivity(Intent(this, FeedBackListActivity::class.java))
        }

        // Each chip is highlighted if its id matches the current choice; tapping one turns every
        // chip in vm.textViewList grey, then highlights the tapped one and stores its id.
        vm.feedBackTypeResponse?.observe(this, object : BaseObserver2<List<FeedBackTypeResponse>>() {
            override fun onSucess(tResource: Resource<List<FeedBackTypeResponse>>?) {
                tResource?.data?.let {
                    for (i in it.indices) {
                        val item: FeedBackTypeResponse = it[i]

                        val textView = LayoutInflater.from(this@FeedBackActivity)
                            .inflate(R.layout.view_feedback_type, null, false) as TextView
                        textView.text = item.typename

                        if (item.id == vm.choiceFeedBackType) {
                            textView.setBackgroundColor(Color.parseColor("#1aff5c35"))
                            textView.setTextColor(Color.parseColor("#FF5C35"))
                        }

                        val params = FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        )
                        textView.setOnClickListener {
                            vm.textViewList.forEach {
                                it.setBackgroundColor(Color.parseColor("#fff6f6f6"))
                                it.setTextColor(Color.parseColor("#666666"))
                            }
                            textView.setBackgroundColor(Color.parseColor("#1aff5c35"))
                            textView.setTextColor(Color.parseColor("#FF5C35"))

                            vm.choiceFeedBackType = item.id
                        }
                        params.height = SizeUtils.dp2px(30f)
                        // Four chips share the screen width minus 70dp; e.g. a 1080px-wide screen
                        // at density 3 gives (1080 - 210) / 4 = 217px per chip.
                        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(70f)) / 4
                        params.setMargins(0, SizeUtils.dp2px(10f), SizeUtils.dp2px(9f), 0)
                        findViewById<FlexboxLayout>(R.id.layout_feedback_choice).addView(textView, params)

                        // Chips are kept in response order, and the success handler relies on
                        // index 0 being the first type.
                        vm.textViewList.add(textView)
                    }
                }
            }

            override fun onError(tResource: Resource<List<FeedBackTypeResponse>>?) {

            }
        })

        // After a successful submit the form is reset and the image grid is rebuilt with a single
        // add-picture slot.
        vm.feedBack2Response?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {

                ToastUtils.showShort(tResource?.data?.message)

                findViewById<AppCompatEditText>(R.id.ed_feedback).setText("")
                vm.picPath.clear()
                vm.imageUrlMaps.clear()
                vm.choiceFeedBackType = 1

                findViewById<GridLayout>(R.id.layout_feedback_addimage).removeAllViews()
                vm.addImage(this@FeedBackActivity, findViewById<GridLayout>(R.id.layout_feedback_addimage), "", -1)
                // Clicking the first chip re-highlights it and sets choiceFeedBackType to that
                // chip's id, which replaces the 1 set above.
                vm.textViewList[0].performClick()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {

            }
        })

        // Deferred with post, so the first add-picture slot is created after the current setup
        // pass rather than inside it.
        findViewById<GridLayout>(R.id.layout_feedback_addimage).post {
            vm.addImage(
                this@FeedBackActivity,
                findViewById<GridLayout>(R.id.layout_feedback_addimage),
                "",
                -1
            )
        }

        // textChanges emits the current text as soon as it is subscribed, so the counter and
        // button state are set at startup too; e.g. 12 typed characters show "12/200".
        disposable = findViewById<AppCompatEditText>(R.id.ed_feedback).textChanges()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                findViewById<TextView>(R.id.tv_feedback_num).text =
                    "${findViewById<AppCompatEditText>(R.id.ed_feedback).text.toString().length}/200"
                check()
            }


        // A tap does nothing while the text is empty.
        findViewById<TextView>(R.id.tv_feedback_commit).setOnClickListener {
            if (findViewById<AppCompatEditText>(R.id.ed_feedback).text.toString().isNotEmpty()) {
                // Wait until every selected picture has finished uploading
                if (vm.picPath.size != vm.imageUrlMaps.size) {
                    return@setOnClickListener
                }
                // Only the uploaded URLs from imageUrlMaps are sent, not the local paths.
                val images = arrayListOf<String>()
                vm.imageUrlMaps.forEach {
                    images.add(it.value)
                }
                vm.feedbackCommit(
                    findViewById<AppCompatEditText>(R.id.ed_feedback).text.toString(),
                    vm.choiceFeedBackType,
                    images
                )
            }
        }


    }

    /**
     * The types arrive later through the feedBackTypeResponse observer set up in initParams.
     */
    override fun loadData() {
        vm.questionType()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the text-change subscription, so it no longer writes to this activity's views.
        disposable?.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are handed to the ViewModel together with the image grid, so the chosen
        // pictures can be added there.
        vm.onActivityResult(
            requestCode,
            resultCode,
            data,
            this,
            findViewById(R.id.layout_feedback_addimage)
        )
    }

    /**
     * Switches the submit button's background based only on whether text is present; pending
     * uploads do not change it.
     */
    private fun check() {
        val textView = findViewById<TextView>(R.id.tv_feedback_commit)

        if (findViewById<AppCompatEditText>(R.id.ed_feedback).text.toString()
                .isNotEmpty()
        ) {
            textView.setBackgroundResource(R.mipmap.bg_commit)

        } else {
            textView.setBackgroundResource(R.mipmap.bg_commit_not)
        }
    }

    /**
     * methodName names this same method; choicePicFromAlbum runs only with both storage
     * permissions granted.
     */
    @NeedPermission(
        methodName = "showNext",
        permissionTitle = "存储",
        permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
        permissions = [
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        ]
    )
    /**
     * Picking and uploading are left to the ViewModel; the chosen picture comes back through
     * onActivityResult.
     */
    fun showNext() {
        vm.choicePicFromAlbum(this)
    }

    /**
     * If either storage permission is refused, this empty handler runs and the picker is not
     * opened.
     */
    @PermissionDenied(permissions = ["android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"])
    fun permissionDenied() {
    }

}
