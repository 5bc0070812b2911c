/*
 * Lets the user write a text comment about a block, attach pictures and rate the block with one
 * overall score and five sub-scores, then submits them through VillageCommentPublishViewModel.
 * initParams sets up the navigation bar, the score rows, the picture area and the listeners, so
 * the score fields exist only after it has run. Picture picks come back through onActivityResult,
 * and upload progress arrives as messages on MyHandler, which passes each one to vm.refreshPic.
 * Commit sends the text, the uploaded URLs and the six scores through vm.feedbackCommit. On
 * success the observer resets the form, posts ActivityFinish on RxBus and finishes the activity.
 */
package com.jalrarix.rent.ui.activity.comment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bigkoo.convenientbanner.utils.ScreenUtil
import com.blankj.utilcode.util.ConvertUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ActivityFinish
import com.jalrarix.rent.beans.VillageCommentPublishResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.view.HouseCommentScoreView
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.VillageCommentPublishViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.imagelibrary.bean.UploadTaskBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.android.synthetic.main.activity_village_comment_publish.*

import java.lang.ref.WeakReference
import java.util.ArrayList

class VillageCommentPublishActivity : BaseRentActivity(), Presenter {
    /**
     * Created when the activity is constructed, so the no-argument Handler binds to the main
     * looper. The lazy view model factory hands it to the view model, which lets upload progress
     * reach MyHandler.
     */
    var handler: Handler = MyHandler(this)

    /**
     * csvScore is the only score view given this activity as presenter. Moving its rating copies
     * the same value into all five sub-score rows: a rating of 4 sets traffic, matching,
     * education, quality and management to 4.
     */
    override fun clickVillageCommentPublishRatingBar(ratingBar: RatingBar, rating: Float) {
        super.clickVillageCommentPublishRatingBar(ratingBar, rating)
        csvTraffic.updateScore(rating)
        csvMatching.updateScore(rating)
        csvEducation.updateScore(rating)
        csvQuality.updateScore(rating)
        csvManagement.updateScore(rating)
    }

    private var blockName: String = ""
    private var blockId: String = ""

    override fun initParams() {
        // Both extras are asserted non-null, so launching without them throws. The companion
        // startActivity sets both keys.
        blockName = intent.getStringExtra("intent_block_name")!!
        blockId = intent.getStringExtra("intent_block_id")!!
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "发表评论"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE

        tv_block_name.text = getString(R.string.comment_publish_block_name, blockName)

        initScoreView()

        tv_comment_publish_standard.setOnClickListener {

        }
        // Let the edit text scroll on its own instead of its scrolling parent
        ed_village_comment_publish.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK strips the pointer index, so the compare also works for
            // multi-touch events. On finger up the parent may intercept again, and returning false
            // leaves the event to the EditText itself.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // The observer is attached only if feedBack2Response is non-null. On success the form is
        // reset before the activity finishes.
        vm.feedBack2Response?.observe(this, object : BaseObserver2<AllInfoResponse<VillageCommentPublishResponse>>(this) {
            override fun onSucess(t: Resource<AllInfoResponse<VillageCommentPublishResponse>>?) {
                ToastUtils.showShort(t?.data?.message)
                ed_village_comment_publish.setText("")

                vm.picPath.clear()
                vm.imageUrlMaps.clear()

                layout_village_comment_publish_addimage.removeAllViews()
                // Adds the empty add-picture slot back after all views are removed. It uses the
                // same "" path and -1 arguments as the first call in the post block below.
                vm.addImage(this@VillageCommentPublishActivity, layout_village_comment_publish_addimage, "", -1)

                csvScore.updateScore(0f)
                csvTraffic.updateScore(0f)
                csvMatching.updateScore(0f)
                csvEducation.updateScore(0f)
                csvQuality.updateScore(0f)
                csvManagement.updateScore(0f)

                // Tells any RxBus subscriber listening for ActivityFinish that a comment was
                // published.
                RxBus.getDefault().post(ActivityFinish())
                finish()
            }

            override fun onError(t: Resource<AllInfoResponse<VillageCommentPublishResponse>>?) {
            }
        })

        // Deferred with post so the container is attached before the first slot is added. The
        // picker settings are set on the view model before that first addImage call reads them.
        layout_village_comment_publish_addimage.post {
            vm.isInitPic = true
            vm.picId = R.mipmap.ic_upload_pic1
            vm.isRepeatPicAllowed = true
            vm.addImage(this, layout_village_comment_publish_addimage, "", -1)
        }

        // RxBinding's textChanges also emits the current text on subscribe, so the counter shows
        // "0/500" right away and "12/500" after 12 characters. The 500 here is only shown as text.
        // The subscription is disposed in onDestroy.
        disposable = ed_village_comment_publish.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    tv_village_comment_publish_num.text = "${ed_village_comment_publish.text.toString().length}/${500}"
                }

        tv_village_comment_publish_commit.setOnClickListener {
            // The raw length is checked, so an empty box shows the toast and sends nothing.
            if (ed_village_comment_publish.text.toString().length > 0) {
                // Commit stops silently while uploads are unfinished: the count of picked paths
                // must equal the count of returned URLs.
                // For example, 3 picked and 2 uploaded returns here with no message. With no URLs
                // back yet for picked images, commit also stops.
                if (vm.picPath.size != vm.imageUrlMaps.size) {
                    return@setOnClickListener
                }
                // Only the URL values of imageUrlMaps are sent. By this point the size check above
                // has matched them one-to-one with picPath.
                val list = ArrayList<String>()
                vm.imageUrlMaps.forEach { (_, s2) ->
                    list.add(s2)
                }

                // Each score is read from its view at commit time. feedbackCommit takes the five
                // sub-scores first and the overall score last.
                val score = csvScore.score
                val scoreTraffic = csvTraffic.score
                val scoreMatching = csvMatching.score
                val scoreEducation = csvEducation.score
                val scoreQuality = csvQuality.score
                val scoreManagement = csvManagement.score

                val trim = ed_village_comment_publish.text.toString()
                // The variable named trim holds the untrimmed text.
                vm.feedbackCommit(blockId, trim, list, scoreTraffic, scoreMatching, scoreEducation, scoreQuality, scoreManagement, score)
            } else {
                ToastUtils.showShort("请填写评论内容")
            }
        }
    }

    /**
     * Assigned in initScoreView, which initParams calls. Both the rating callback and commit read
     * these, so they must not run before initParams.
     */
    private lateinit var csvScore: HouseCommentScoreView
    private lateinit var csvTraffic: HouseCommentScoreView
    private lateinit var csvMatching: HouseCommentScoreView
    private lateinit var csvEducation: HouseCommentScoreView
    private lateinit var csvQuality: HouseCommentScoreView
    private lateinit var csvManagement: HouseCommentScoreView

    /**
     * Builds the overall row with a 15dp left margin, then a 0.5dp #EEEEEE divider, then five
     * sub-rows indented 35dp. Each row is given a one-entry map from its label to "0". The overall
     * row passes 1 as the last constructor argument and the sub-rows pass 0. All five sub-rows
     * share one LayoutParams object.
     */
    private fun initScoreView() {
        var layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(ConvertUtils.dp2px(15f), ScreenUtil.dip2px(this, 15f), 0, 0)
        val configScore = hashMapOf("综合评价" to "0")
        csvScore = HouseCommentScoreView(this, configScore, 1f, 1, 1)
        csvScore.setPresenter(this)
        comment_score_view.addView(csvScore, layoutParams)

        val viewLine = View(this)
        viewLine.setBackgroundColor(Color.parseColor("#EEEEEE"))
        val layoutParams1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(0.5f))
        layoutParams1.leftMargin = ConvertUtils.dp2px(15f)
        layoutParams1.rightMargin = ConvertUtils.dp2px(15f)
        layoutParams1.topMargin = ConvertUtils.dp2px(15f)
        comment_score_view.addView(viewLine, layoutParams1)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(ConvertUtils.dp2px(35f), ScreenUtil.dip2px(this, 15f), 0, 0)
        var config = hashMapOf("交通" to "0")
        csvTraffic = HouseCommentScoreView(this, config, 1f, 1, 0)
        comment_score_view.addView(csvTraffic, layoutParams)

        config = hashMapOf("配套" to "0")
        csvMatching = HouseCommentScoreView(this, config, 1f, 1, 0)
        comment_score_view.addView(csvMatching, layoutParams)

        config = hashMapOf("教育" to "0")
        csvEducation = HouseCommentScoreView(this, config, 1f, 1, 0)
        comment_score_view.addView(csvEducation, layoutParams)

        config = hashMapOf("品质" to "0")
        csvQuality = HouseCommentScoreView(this, config, 1f, 1, 0)
        comment_score_view.addView(csvQuality, layoutParams)

        config = hashMapOf("物业" to "0")
        csvManagement = HouseCommentScoreView(this, config, 1f, 1, 0)
        comment_score_view.addView(csvManagement, layoutParams)
    }

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0

    /**
     * Built on first access. The factory creates VillageCommentPublishViewModel with the
     * activity's handler and throws for any other requested class. Because of ViewModelProvider,
     * the same instance is returned for this activity's ViewModelStore.
     */
    private val vm: VillageCommentPublishViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(VillageCommentPublishViewModel::class.java)) {
                    return VillageCommentPublishViewModel(handler, 9) as T
                } else {
                    throw IllegalArgumentException(" unKnown ViewModel class ")
                }
            }
        }).get(VillageCommentPublishViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is set dark before super.onCreate runs the base activity setup.
        BarUtils.setDark(this);
        super.onCreate(savedInstanceState)
    }

    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Stops the character-counter subscription so it no longer updates views of a destroyed
        // activity.
        disposable?.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands picker results to the view model together with the picture container, which adds
        // the chosen pictures there.
        vm.onActivityResult(requestCode, resultCode, data, this, layout_village_comment_publish_addimage)
    }

    private fun check() {
        tv_village_comment_publish_commit.setBackgroundResource(if (ed_village_comment_publish.text.toString().length > 0) R.mipmap.bg_commit else R.mipmap.bg_commit_not)
    }

    override fun initViews(): Int {
        return R.layout.activity_village_comment_publish
    }

    override fun loadData() {

    }

    @NeedPermission(
            methodName = "showNext",
            permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布",
            permissionTitle = "存储",
            permissions = [android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE])
    /**
     * Opens the album picker through the view model. The annotation names the two storage
     * permissions that go with this call.
     */
    fun showNext() {
        vm.choicePicFromAlbum(this)
    }

    @PermissionDenied(permissions = [android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE])
    fun permissionDenied() {

    }

    /**
     * Holds the activity only weakly, so pending upload messages do not keep it alive. A message
     * that arrives after the activity is collected is ignored.
     */
    private class MyHandler(activity: VillageCommentPublishActivity) : Handler() {
        private val mActivity: WeakReference<VillageCommentPublishActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            mActivity.get()?.run {
                if (msg.data != null) {
                    val path = msg.data.getString("path")
                    val percent = msg.data.getInt("percent")
                    // Reads the bundle keys path, percent, statue and url. path and url are
                    // asserted non-null, so a message missing either one throws here.
                    val state = msg.data.getSerializable("statue") as UploadTaskBean.UploadState
                    val url = msg.data.getString("url")

                    vm.refreshPic(layout_village_comment_publish_addimage, path!!, percent, state, url!!)
                }
            }
        }
    }

    companion object {
        /**
         * Puts the block id and name under the exact keys that initParams reads back with non-null
         * assertions.
         */
        fun startActivity(context: Context, block_id: String, block_name: String) {
            val intent = Intent(context, VillageCommentPublishActivity::class.java)
            intent.putExtra("intent_block_id", block_id)
            intent.putExtra("intent_block_name", block_name)
            context.startActivity(intent)
        }
    }
}
