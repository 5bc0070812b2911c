/*
 * Screen for writing an explanation of one residential block: the user picks a type on a wheel
 * picker, writes 20 to 200 characters and attaches one uploaded picture, then submits through
 * CommunityReadViewModel. loadData fetches any earlier record for block_id, and the
 * explainBlockResponse observer turns its status into an editable, approved, rejected or
 * under-review layout, setting vm.canCheck along the way. Upload progress from UploadImageManager
 * is copied into a Message and handled by MyHandler, which redraws the UploadView and, on success,
 * restyles the commit button. canCommit is the shared gate for the main button's click and for
 * changeCommitUI, which runs on text changes, picker confirmation and upload success.
 */
package com.jalrarix.rent.ui.activity.expert

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.view.UploadView
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.UploadImageManager
import com.jalrarix.rent.viewmodel.CommunityReadViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment
import com.lanberen.commonlibrary.views.wheelview.LoopView
import com.lanberen.imagelibrary.camera.CameraPreviewActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

import java.lang.ref.WeakReference

import org.jetbrains.anko.backgroundResource

/**
 * 小区解读
 */
class CommuityReadActivity : BaseRentActivity() {
    /**
     * Assigned in initParams and dereferenced with !! by the observers, onActivityResult and
     * MyHandler, so none of them may run before initParams.
     */
    private var iv_communityread_image: UploadView? = null
    private val vm by lazy { CommunityReadViewModel() }
    /**
     * Extra "value" is only shown as the name; extra "value1" is the id sent to blockList and
     * addExplainBlock, read lazily so the intent is available.
     */
    private val blockname:String? by lazy { intent.getStringExtra("value") }
    private val block_id by lazy { intent.getStringExtra("value1") }
    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to that thread's Looper, and every upload update is applied there.
     */
    private var handler: Handler = MyHandler(this)


    override fun initViews(): Int {
        return R.layout.activity_commuityread
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "小区解读"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.ed_communityread_name).text = blockname
        iv_communityread_image = findViewById<UploadView>(R.id.iv_communityread_image)
        // A null status means nothing has been submitted yet, so the form stays editable and
        // canCommit may pass.
        vm.explainBlockResponse?.observe(
            this,
            object : BaseObserver2<ExplainBlockResponse>(this) {
                override fun onSucess(tResource: Resource<ExplainBlockResponse>?) {
                    if (tResource != null && tResource.data != null) {
                        when(tResource.data!!.status) {
                            null->{
                                vm.canCheck = true
                            }
                            "1"->{
                                vm.canCheck = false
                                // The server type is a 1-based string while vm.types is 0-based:
                                // type "2" shows types[1]. "0" or a non-numeric value would fail
                                // here.
                                findViewById<TextView>(R.id.ed_communityread_type).text=vm.types.get(tResource.data!!.type.toInt()-1)
                                vm.choiceType = tResource.data!!.type
                                findViewById<EditText>(R.id.ed_communityread_content).setText(tResource.data!!.content)
                                // The last argument is true for the approved and rejected states
                                // and false for the under-review state.
                                vm.addExistsImage(
                                    tResource.data!!.img_original_url,
                                    iv_communityread_image!!,
                                    this@CommuityReadActivity,true
                                )
                                findViewById<TextView>(R.id.layout_communityread_commit).text = "审核已通过"
                                // Only the approved state reveals this second button. Its handler
                                // repeats the canCommit checks but not canCheck, so it can
                                // resubmit while the main button cannot.
                                findViewById<TextView>(R.id.layout_communityread_commit2).visibility = View.VISIBLE
                            }
                            "2"->{
                                vm.canCheck = true
                                findViewById<LinearLayout>(R.id.layout_communityread_desp).visibility = View.VISIBLE
                                // Shows the refusal reason and the remark joined by a full-width
                                // colon.
                                findViewById<TextView>(R.id.tv_communityread_desp).text="${tResource.data!!.refuse_reason}：${tResource.data!!.remark}"
                                // The description is made focusable in touch mode before
                                // requestFocus, because a plain TextView would otherwise not take
                                // focus.
                                findViewById<TextView>(R.id.tv_communityread_desp).isFocusable = true
                                findViewById<TextView>(R.id.tv_communityread_desp).isFocusableInTouchMode = true
                                findViewById<TextView>(R.id.tv_communityread_desp).requestFocus()
                                findViewById<TextView>(R.id.ed_communityread_type).text=vm.types.get(tResource.data!!.type.toInt()-1)
                                vm.choiceType = tResource.data!!.type
                                findViewById<EditText>(R.id.ed_communityread_content).setText(tResource.data!!.content)
                                vm.addExistsImage(
                                    tResource.data!!.img_original_url,
                                    iv_communityread_image!!,
                                    this@CommuityReadActivity,true
                                )
                                findViewById<TextView>(R.id.layout_communityread_commit).text = "重新提交"
                            }
                            "3"->{
                                vm.canCheck = false
                                findViewById<TextView>(R.id.ed_communityread_type).text=vm.types.get(tResource.data!!.type.toInt()-1)
                                vm.choiceType = tResource.data!!.type
                                findViewById<EditText>(R.id.ed_communityread_content).setText(tResource.data!!.content)
                                vm.addExistsImage(
                                    tResource.data!!.img_original_url,
                                    iv_communityread_image!!,
                                    this@CommuityReadActivity,false
                                )
                                // In the under-review state the type field, the content and the
                                // commit button are all disabled, and the button gets the inactive
                                // background.
                                findViewById<TextView>(R.id.ed_communityread_type).isEnabled = false
                                findViewById<EditText>(R.id.ed_communityread_content).isEnabled = false
                                findViewById<TextView>(R.id.layout_communityread_commit).text = "审核中"
                                findViewById<TextView>(R.id.layout_communityread_commit).isEnabled = false
                                findViewById<TextView>(R.id.layout_communityread_commit).backgroundResource = R.mipmap.bg_commit_not
                            }
                        }
                    }
                }

                override fun onError(tResource: Resource<ExplainBlockResponse>?) {

                }
            })
        vm.addExplainBlockResponse?.observe(
            this,
            object : BaseObserver2<EmptyResponse?>(this) {
                override fun onSucess(tResource: Resource<EmptyResponse?>?) {
                    // Any successful save shows the server message and closes the screen, so the
                    // user returns to the previous page.
                    ToastUtils.showShort(tResource?.data?.message)
                    finish()
                }

                override fun onError(tResource: Resource<EmptyResponse?>?) {

                }
            })
        vm.upload.addListener(object : UploadImageManager.UpdateCallBack{
            override fun updateMap(bean: UploadTaskModel?) {
                // The data is copied into a Bundle and posted so that refreshImage runs on the
                // handler's thread rather than on the thread that fires this callback.
                if (bean!=null) {
                    println("${bean.url}   ${bean.statue.toString()}   ${bean.progress}")
                    var msg = Message()
                    var bundle = Bundle()
                    bundle.putString("path", bean.filePath)
                    bundle.putInt("percent", bean.progress)
                    // The upload state is put into the Bundle as a Serializable, and MyHandler
                    // casts it back to UploadTaskModel.UploadState.
                    bundle.putSerializable("statue", bean.statue)
                    bundle.putString("url", bean.url)
                    msg.data = bundle
                    handler.sendMessage(msg)
                }
            }

            override fun updateFinish(finish: Boolean) {
            }
        })
        // Called with an empty path and a false flag before any picture has been chosen.
        vm.addImage("",iv_communityread_image!!, this@CommuityReadActivity,false)
        // RxBinding's textChanges emits the current text on subscription, so the button style is
        // set once right away and again on every edit. The subscription is cleared in onDestroy.
        compositeDisposable.add(findViewById<EditText>(R.id.ed_communityread_content).textChanges()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Consumer {
                changeCommitUI()
            }))
        findViewById<TextView>(R.id.ed_communityread_type).setOnClickListener {
            val cityView = LayoutInflater.from(this@CommuityReadActivity).inflate(R.layout.custom_one_looper_view, null, false)
            val loopView = cityView.findViewById<View>(R.id.loop_view) as LoopView
            // The picker opens on the stored choice: an empty choiceType gives position 0, and
            // choiceType "3" gives position 2.
            initLooper(loopView, vm.types, if (TextUtils.isEmpty(vm.choiceType)) 0 else vm.choiceType.toInt()-1)
            ActionSheetFactory.createCustomActionSheetFragment(this@CommuityReadActivity, "", "", -1, "确定", ContextCompat.getColor(this@CommuityReadActivity, R.color.colorPrimary), "取消",
                Color.parseColor("#666666"), true, cityView, object : ActionSheetFragment.OnOKListener {
                    override fun onOKClick(o: Any?) {
                        // The 0-based wheel index goes back to the 1-based type string, so index 1
                        // is stored as "2".
                        vm.choiceType = (loopView.selectedItem+1).toString()
                        findViewById<TextView>(R.id.ed_communityread_type).text = vm.types.get(loopView.selectedItem)
                        changeCommitUI()
                    }
                }, object : ActionSheetFragment.OnCancelListener {
                    override fun onCancelClick() {
                    }
                })
        }
        findViewById<EditText>(R.id.ed_communityread_content).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Stops a scrolling parent from taking over gestures, so the multi-line field can
                // scroll its own text. Returning false lets the EditText still handle the event.
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                return false
            }
        })
        findViewById<TextView>(R.id.layout_communityread_commit).setOnClickListener {
            // The !! lookup relies on canCommit having just checked that picPath[0] has a key in
            // imageUrlMaps. The first picked path's mapped URL is what gets submitted.
            if (canCommit()) {
                vm.addExplainBlock(
                    block_id,
                    findViewById<EditText>(R.id.ed_communityread_content).text.toString(),
                    vm.choiceType.toInt(),
                    vm.imageUrlMaps[vm.picPath.get(0)]!!
                )
            }
        }
        findViewById<TextView>(R.id.layout_communityread_commit2).setOnClickListener {
            if (!TextUtils.isEmpty(vm.choiceType) && findViewById<EditText>(R.id.ed_communityread_content).text.toString().length >= 20 && findViewById<EditText>(
                    R.id.ed_communityread_content
                ).text.toString().length <= 200 && vm.picPath.size != 0 && vm.imageUrlMaps.containsKey(vm.picPath.get(0))
            ) {
                vm.addExplainBlock(
                    block_id,
                    findViewById<EditText>(R.id.ed_communityread_content).text.toString(),
                    vm.choiceType.toInt(),
                    vm.imageUrlMaps[vm.picPath.get(0)]!!
                )
            }
        }
    }

    override fun loadData() {
        // The result arrives asynchronously through the explainBlockResponse observer set up in
        // initParams.
        vm.blockList(block_id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    /**
     * Created on first use in initParams. clear() in onDestroy disposes the text-change
     * subscription.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Code 102 returns a captured path that is passed to CameraPreviewActivity under code
            // 111. Code 111 then returns the confirmed path, and code 105 returns gallery URIs.
            when (requestCode) {
                102 -> {
                    val path = data?.extras?.getString("path")!!
                    val intent = Intent(this, CameraPreviewActivity::class.java)
                    intent.putExtra("path", path)
                    startActivityForResult(intent, 111)
                }
                105 -> {
                    var list = data?.extras?.getParcelableArrayList<Uri>("choiceImages")
                    if (list != null && list.size > 0) {
                        // Only the first chosen URI is used. Paths are appended, but commits
                        // always read picPath[0], so the earliest added picture is the one
                        // submitted.
                        vm.picPath.add(list[0].path!!)
                        vm.addImage(list[0].path!!, iv_communityread_image!!, this@CommuityReadActivity,true)
                    }
                }
                111 -> {
                    var path = data?.extras?.getString("path")
                    vm.picPath.add(path!!)
                    vm.addImage(path!!, iv_communityread_image!!, this@CommuityReadActivity,true)
                }
            }
        }
    }

    /**
     * setInitPosition is called after setItems, and position must be a valid index into strings.
     */
    fun initLooper(loopView: LoopView, strings: ArrayList<String>, position: Int) {
        loopView.setNotLoop()
        loopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        loopView.setItems(strings)
        loopView.setTextSize(15f)
        loopView.setCenterTextColor(ContextCompat.getColor(this@CommuityReadActivity, R.color.text_color))
        loopView.setOuterTextColor(ContextCompat.getColor(this@CommuityReadActivity, R.color.textColor_999999))
        loopView.setInitPosition(position)
    }

    /**
     * Returns false whenever canCheck is false, which is the approved and under-review states.
     * Otherwise, with choiceType "1", 19 characters fail and 20 to 200 pass, provided picPath[0]
     * already has a key in imageUrlMaps.
     */
    private fun canCommit(): Boolean {
        if(!vm.canCheck) {
            return false
        }
        return !TextUtils.isEmpty(
            vm.choiceType
        ) && findViewById<EditText>(
            R.id.ed_communityread_content
        ).text.toString().length >= 20 && findViewById<EditText>(
            R.id.ed_communityread_content
        ).text.toString().length <= 200 && vm.picPath.size != 0 && vm.imageUrlMaps.containsKey(vm.picPath.get(0))
    }

    /**
     * This only changes the background image. The click handler calls canCommit again, so styling
     * and submission cannot drift apart.
     */
    fun changeCommitUI() {
        findViewById<TextView>(R.id.layout_communityread_commit)
            .backgroundResource = if (canCommit()) R.mipmap.bg_commit else R.mipmap.bg_commit_not
    }

    /*****************************回调 */
    private class MyHandler : Handler {
        /**
         * A weak reference keeps queued upload messages from holding a finished activity. Once it
         * has been collected, handleMessage drops the message.
         */
        private val mActivity: WeakReference<CommuityReadActivity>

        constructor(activity: CommuityReadActivity) : super() {
            mActivity = WeakReference<CommuityReadActivity>(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            if (activity != null && msg.data!=null) {
                var path = msg.data.getString("path")
                var percent = msg.data.getInt("percent")
                var statue = msg.data.getSerializable("statue") as UploadTaskModel.UploadState
                var url = msg.data.getString("url")
                activity.vm.refreshImage(
                    activity.iv_communityread_image!!,
                    path!!,
                    percent,
                    statue,
                    url!!
                )
                // Progress updates only redraw the image, and only a success status re-evaluates
                // whether the commit button looks active.
                if(statue== UploadTaskModel.UploadState.UPLOADSUCCESS) {
                    activity.changeCommitUI()
                }
            }
        }
    }
}
