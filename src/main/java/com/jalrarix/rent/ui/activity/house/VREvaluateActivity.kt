/*
 * Builds a rating screen for the VR shoot passed in the intent: a header row of four option
 * labels, then one row for each entry in the configured score list, each row with four clickable
 * images. A click records the chosen option for that row in scoreMap and moves the highlight
 * through scoreUIMap, and check() then recolours the submit text. Submitting sends a JSON object
 * keyed by each score item's id to the view model. A successful response shows a toast, posts the
 * bean on RxBus and closes the screen.
 */
package com.jalrarix.rent.ui.activity.house

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.VrManageBean
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.VREvaluateViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

import org.jetbrains.anko.textColor
import org.json.JSONObject

class VREvaluateActivity : BaseRentActivity() {

    private val vm by lazy {
        ViewModelProviders.of(this).get(VREvaluateViewModel::class.java)
    }
    private val bean by lazy {
        // The non-null cast throws if the "value" extra is missing or is not a VrManageBean.
        intent.getSerializableExtra("value") as VrManageBean
    }
    /**
     * Both image arrays line up by index with textDesps, so option index 0..3 picks the matching
     * label, selected image and normal image.
     */
    private val imageDespsSel = arrayOf(R.mipmap.ic_evaluate1_sel, R.mipmap.ic_evaluate2_sel, R.mipmap.ic_evaluate3_sel, R.mipmap.ic_evaluate4_sel)
    private val imageDespsNor = arrayOf(R.mipmap.ic_evaluate1_nor, R.mipmap.ic_evaluate2_nor, R.mipmap.ic_evaluate3_nor, R.mipmap.ic_evaluate4_nor)
    private val textDesps = arrayOf("不满", "一般", "满意", "超赞")
    // score row index -> selected option index
    private val scoreMap by lazy {
        hashMapOf<String, String>()
    }
    // score row index -> currently selected image view
    private val scoreUIMap by lazy {
        hashMapOf<String, ImageView>()
    }

    override fun setStatusBarTranslucent() = 0

    override fun setStatusBarColor() = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "拍摄评价"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_nav_right).text = "提交"
        findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#99FF5C35")
        findViewById<TextView>(R.id.tv_nav_right).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            // Submission only goes ahead once every row has a choice; otherwise the click does
            // nothing.
            if (scoreMap.size == Params.configResponse.vr_score_list.size) {
                val jsonObject = JSONObject()
                scoreMap.forEach {
                    // Options are sent 0-based: picking the third image in row 1 puts
                    // vr_score_list[1].id -> 2.
                    jsonObject.put(Params.configResponse.vr_score_list.get(it.key.toInt()).id, it.value.toInt())
                }

                vm.vRScore(bean.vr_id, jsonObject.toString())
            }
        }

        findViewById<TextView>(R.id.tv_vrevaluate_name).text = bean.shot_name
        for (item in textDesps) {
            val textView = LayoutInflater.from(this).inflate(R.layout.adapter_vrevaluate_tv, null, false) as TextView
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            textView.text = item
            textView.gravity = Gravity.CENTER
            findViewById<LinearLayout>(R.id.layout_evaluate_0).addView(textView, params)
        }

        // Rows are built in list order, so row index i here is the same index used later to look
        // up the score item's id.
        for (i in 0 until Params.configResponse.vr_score_list.size) {
            val linearLayout = LayoutInflater.from(this).inflate(R.layout.adapter_vrevaluate_layout, null, false)
            val item = linearLayout.findViewById<LinearLayout>(R.id.layout_vrevaluate_layout)
            val textView = linearLayout.findViewById<TextView>(R.id.tv_vrevaluate_layout)
            textView.text = Params.configResponse.vr_score_list.get(i).name
            // Each listener captures its own row index i and option index i1.
            for (i1 in imageDespsNor.indices) {
                val imageView = LayoutInflater.from(this).inflate(R.layout.adapter_vrevaluate_iv, null, false) as ImageView
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.weight = 1f
                imageView.setOnClickListener {
                    // Before the new choice is recorded, the previously highlighted image in this
                    // row is reset to its normal icon so that only one image per row shows as
                    // selected.
                    if (scoreUIMap.containsKey(i.toString()) && scoreMap.containsKey(i.toString())) {
                        scoreUIMap.get(i.toString())!!.setImageResource(imageDespsNor[scoreMap.get(i.toString())!!.toInt()])
                    }
                    scoreMap.put(i.toString(), i1.toString())
                    scoreUIMap.put(i.toString(), imageView)
                    imageView.setImageResource(imageDespsSel[i1])

                    check()
                }
                // Every image starts in its unselected state.
                imageView.setImageResource(imageDespsNor[i1])
                item.addView(imageView, params)
            }
            findViewById<LinearLayout>(R.id.layout_vrevaluate).addView(linearLayout)
        }

        // The observer is only registered when the view model exposes a non-null LiveData.
        vm.vRScoreResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                RxBus.getDefault().post(bean)
                finish()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })

    }

    /**
     * Turns the submit text fully opaque when every row is scored and back to translucent
     * otherwise, and returns that same condition.
     */
    private fun check(): Boolean {
        var isCheck = false
        if (scoreMap.size == Params.configResponse.vr_score_list.size) {
            isCheck = true
            findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#FF5C35")
        } else {
            isCheck = false
            findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#99FF5C35")
        }
        return isCheck
    }

    override fun initViews() = R.layout.activity_vrevaluate

    override fun loadData() {}

}
