/*
 * Shows a house's images in up to three titled grids and lets the user pick a limited number of
 * them, badging each pick with its order. The observer in initParams rebuilds the grids whenever
 * the view model publishes an image response, and loadData starts that request. Each tile's click
 * handler keeps choiceList and choiceImageList in step, and updates the counter and the commit
 * button. On commit, the picked URLs are either sent to the activity class named in the "value1"
 * extra or returned to the caller when that extra is empty.
 */
package com.jalrarix.rent.ui.activity.shop

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.gridlayout.widget.GridLayout
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseImagesResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.HousePicListViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.commonutils.Utils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.android.synthetic.main.activity_housepiclist.*
import kotlinx.android.synthetic.main.view_housepic.view.*
import kotlinx.android.synthetic.main.view_housepic_title.view.*
import org.jetbrains.anko.backgroundResource
import java.util.LinkedList

class HousePicListActivity : BaseRentActivity() {

    /**
     * Created on first use; its houseImagesResponse feeds the observer registered in initParams.
     */
    private val vm by lazy {
        HousePicListViewModel()
    }
    /**
     * Badge views of the selected tiles in selection order; a badge's position plus one is the
     * number it shows.
     */
    private val choiceList by lazy {
        LinkedList<TextView>()
    }
    /**
     * Image URLs of the selected tiles, added and removed together with choiceList so both lists
     * stay the same length.
     */
    private val choiceImageList by lazy {
        ArrayList<String>()
    }

    companion object {
        // 分享房源
        fun goToShare(houseModel: HouseModel, actionString: String, context: Context) {
            val intent = Intent(context, HousePicListActivity::class.java)
            intent.putExtra("value", houseModel)
            intent.putExtra("value1", actionString)
            intent.putExtra("value2", 9)
            context.startActivity(intent)
        }
        // 选择图片后返回结果
        fun goToShareWithResult(houseModel: HouseModel, maxNum: Int, context: Context) {
            val intent = Intent(context, HousePicListActivity::class.java)
            intent.putExtra("value", houseModel)
            intent.putExtra("value1", "")
            intent.putExtra("value2", maxNum)
            (context as AppCompatActivity).startActivityForResult(intent, 135)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_housepiclist
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "选择图片"
        nav_layout.setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        // The maximum comes from the "value2" extra; with no extra it is 0, and then no tile can
        // be selected.
        tv_filter_num.text = "已选（0/${intent.getIntExtra("value2", 0)}）"

        // The safe call means no observer is registered if the view model exposes no live data.
        vm.houseImagesResponse?.observe(this, object: BaseObserver2<HouseImagesResponse>() {
            override fun onSucess(tResource: Resource<HouseImagesResponse>?) {
                // Clears earlier sections so that a repeated response does not duplicate the
                // grids.
                layout_housepiclist.removeAllViews()
                if (tResource?.data != null) {
                    val model = tResource.data
                    // A section is added only when its list has entries, so an empty category
                    // shows neither a title nor a grid.
                    if (model?.room_pic!!.size > 0) {
                        addImage(model?.room_pic!!, "室内图")
                    }
                    if (model?.outdoor_pic!!.size > 0) {
                        addImage(model?.outdoor_pic!!, "外景图")
                    }
                    if (model?.house_type_pic!!.size > 0) {
                        addImage(model?.house_type_pic!!, "户型图")
                    }
                }
            }
            override fun onError(tResource: Resource<HouseImagesResponse>?) {
            }
        })
        // The minimum selection depends on the target: 2 for puzzle and long promotion, 4 for
        // puzzle music, and 1 otherwise; below it, a tap does nothing.
        tv_filter_commit.setOnClickListener {
            if (intent.getStringExtra("value1") == PuzzleActivity::class.java.name) { // 拼图
                if (choiceList.size >= 2) {
                    jumpToShare()
                }
            } else if (intent.getStringExtra("value1") == LongPromotionActivity::class.java.name) { // 长图推荐
                if (choiceList.size >= 2) {
                    jumpToShare()
                }
            } else if (intent.getStringExtra("value1") == MusicChoiceActivity::class.java.name) { // 拼图音乐
                if (choiceList.size >= 4) {
                    jumpToShare()
                }
            } else {
                if (choiceList.size >= 1) {
                    // An empty target means the screen was opened for a result, so the picks are
                    // returned instead of starting another activity.
                    if (intent.getStringExtra("value1") == "") {
                        backToFrom()
                    } else {
                        jumpToShare()
                    }
                }
            }
        }
    }

    /**
     * 添加图片
     */
    private fun addImage(pic: List<String>, title: String) {
        // Builds one titled section: a title view and then a grid of 100dp tiles, both appended to
        // the vertical container.
        val layout = LayoutInflater.from(this).inflate(R.layout.view_housepic_grid, null, false) as GridLayout
        val view_title = LayoutInflater.from(this).inflate(R.layout.view_housepic_title, null, false)
        view_title.tv_housepic_title.text = title
        layout_housepiclist.addView(view_title)
        pic.forEachIndexed { index, s ->
            val view = LayoutInflater.from(this).inflate(R.layout.view_housepic, null, false)
            val btn = view.tv_housepic
            view.setOnClickListener {
                // Deselecting clears the tile and renumbers the remaining badges; for example,
                // with picks 1, 2 and 3, removing 2 relabels the third as 2.
                if (choiceList.contains(btn)) {
                    btn.backgroundResource = R.drawable.shape_housepic_nor
                    btn.text = ""
                    choiceList.remove(btn)
                    choiceImageList.remove(s)
                    choiceList.forEachIndexed { index, tv ->
                        tv.text = (index + 1).toString()
                    }
                } else {
                    // Selection is ignored once the maximum from "value2" is reached.
                    if (choiceList.size < intent.getIntExtra("value2", 0)) {
                        btn.backgroundResource = R.drawable.shape_housepic_sel
                        btn.text = (choiceList.size + 1).toString()
                        choiceList.add(btn)
                        choiceImageList.add(s)
                        if (intent.getStringExtra("value1") == PuzzleActivity::class.java.name) { // 拼图
                            // For the puzzle target, a load of the picked image in RGB_565 starts
                            // here; its callbacks do nothing with the result.
                            Picasso.with(com.blankj.utilcode.util.Utils.getApp())
                                .load(s)
                                .config(Bitmap.Config.RGB_565)
                                .into(object : Target {
                                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                    }

                                    override fun onBitmapFailed(errorDrawable: Drawable?) {
                                    }

                                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                                    }
                                })
                        }
                    }
                }
                // Runs after every tap, whether it added, removed or changed nothing. It switches
                // the commit button's background at the same per-target minimum used by the commit
                // handler.
                if (intent.getStringExtra("value1") == PuzzleActivity::class.java.name) { // 拼图
                    if (choiceList.size >= 2) {
                        tv_filter_commit.backgroundResource = R.drawable.shape_usagesurvey_1_title
                    } else {
                        tv_filter_commit.backgroundResource = R.drawable.shape_house_piclist
                    }
                } else if (intent.getStringExtra("value1") == LongPromotionActivity::class.java.name) { // 长图推荐
                    if (choiceList.size >= 2) {
                        tv_filter_commit.backgroundResource = R.drawable.shape_usagesurvey_1_title
                    } else {
                        tv_filter_commit.backgroundResource = R.drawable.shape_house_piclist
                    }
                } else if (intent.getStringExtra("value1") == MusicChoiceActivity::class.java.name) { // 拼图音乐
                    if (choiceList.size >= 4) {
                        tv_filter_commit.backgroundResource = R.drawable.shape_usagesurvey_1_title
                    } else {
                        tv_filter_commit.backgroundResource = R.drawable.shape_house_piclist
                    }
                } else {
                    if (choiceList.size >= 1) {
                        tv_filter_commit.backgroundResource = R.drawable.shape_usagesurvey_1_title
                    } else {
                        tv_filter_commit.backgroundResource = R.drawable.shape_house_piclist
                    }
                }
                tv_filter_num.text = "已选（${choiceList.size}/${intent.getIntExtra("value2", 0)}）"
            }
            val iv = view.iv_housepic
            Utils.loadFresco(s, SizeUtils.dp2px(100f), SizeUtils.dp2px(100f), iv)
            val params = GridLayout.LayoutParams()
            params.height = SizeUtils.dp2px(100f)
            params.width = SizeUtils.dp2px(100f)
            params.marginEnd = SizeUtils.dp2px(7.5f)
            // The tile count divided by 3, rounded up, gives the number of rows. Tiles in the last
            // row get no bottom margin. For 7 pics there are 3 rows, so index 6 (row 3) gets 0 and
            // index 5 (row 2) gets 7.5dp.
            params.bottomMargin = if ((if (pic.size%3==0) pic.size/3 else pic.size/3+1) == (index/3+1)) 0 else SizeUtils.dp2px(7.5f)
            layout.addView(view, params)
        }
        layout_housepiclist.addView(layout)
    }

    override fun loadData() {
        // Always requests the "sell" image set. The "value" extra must be a HouseModel, or the
        // cast throws.
        vm.getHouseImages("sell", (intent.getSerializableExtra("value") as HouseModel).id)
    }

    private fun jumpToShare() {
        // 跳转到分享界面
        val intent = Intent()
        // Resolves the target by class name inside this app's package; the non-null assertion
        // throws if "value1" is missing.
        intent.component =
            ComponentName(com.blankj.utilcode.util.Utils.getApp().packageName, this.intent.getStringExtra("value1")!!)
        intent.putExtra("value", this.intent.getSerializableExtra("value"))
        // Forwards the house and the picked URLs under the same keys this screen reads, "value"
        // and "value1".
        intent.putStringArrayListExtra("value1", choiceImageList)
        startActivity(intent)
    }

    private fun backToFrom() {
        val intent = Intent()
        intent.putStringArrayListExtra("value1", choiceImageList)
        // Returns the URLs under "value1" with RESULT_OK to the activity that started this screen
        // for request 135.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the dark status bar before super.onCreate runs the base class setup.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    /**
     * Returns 0 to the base class's status-bar translucency hook.
     */
    override fun setStatusBarTranslucent(): Int {
        return 0
    }
}
