/*
 * Shows one house listing, fetched by its id and tab, with a picture gallery, a VR entry point and
 * an edit button. startForResult puts the id and tab into the intent; initParams reads them,
 * creates the view model and observes its response. loadData sends the request. On success the
 * observer stores the response and passes it to setData, and on error it shows a tap-to-retry
 * panel that calls loadData again. The edit button opens a release screen with request code 115;
 * an OK result reloads the listing and makes doBack return RESULT_OK to the caller.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.databinding.ActivityHouseDetailBinding
import com.jalrarix.rent.impl.BaseX5WebAppInterface
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.other.web.VRWebActivity
import com.jalrarix.rent.ui.adapter.HouseDetailPickerAdapter
import com.jalrarix.rent.ui.view.GalleryTransformer
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.HouseDetailModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.commonutils.Utils
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView

class HouseDetailActivity : BaseRentDataBindingActivity<ActivityHouseDetailBinding>() {
    /**
     * Read from the "house_release_type_key" extra; "sell" and "rent" choose both the price label
     * and which release screen the edit button opens.
     */
    private var tab: String? = null
    private var id: String? = null
    /**
     * Holds the last successful response; it stays null until the first success, and the edit
     * button passes it to the release screen.
     */
    private var houseDetailResponse: GetHouseDetailResponse? = null
    private lateinit var viewModel: HouseDetailModel
    /**
     * Set to true after an edit returns OK and never reset, so back navigation reports RESULT_OK
     * even if a later reload fails.
     */
    private var isEditSuccess = false

    companion object {
        /**
         * The context is cast to Activity so that a result can come back, which means callers must
         * pass an Activity.
         */
        fun startForResult(context: Context, tab: String, hid: String, requestCode: Int) {
            val intent = Intent(context, HouseDetailActivity::class.java)
            intent.putExtra("house_id_key", hid)
            intent.putExtra("house_release_type_key", tab)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    override fun loadData() {
        var getHouseDetailRequest = GetHouseDetailRequest()
        // A missing id or tab is sent as an empty string rather than null.
        getHouseDetailRequest.id = if (id != null) id!! else ""
        getHouseDetailRequest.tab = if (tab != null) tab!! else ""
        // Uses viewModel, which is assigned in initParams, so initParams has to run before the
        // first load.
        viewModel.getHouseDetail(getHouseDetailRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        tab = intent.getStringExtra("house_release_type_key")
        // The label depends only on the tab extra; any value other than "sell" gets the rent
        // label.
        findViewById<TextView>(R.id.tv_price_label).text = if (tab == "sell") "售价" else "租金"
        id = intent.getStringExtra("house_id_key")
        BarUtils.adjustStatusBar(this, findViewById<RelativeLayout>(R.id.layout), 0)
        findViewById<AppCompatImageView>(R.id.title_iv_back).setOnClickListener { doBack() }
        findViewById<AppCompatImageView>(R.id.title_iv_back1).setOnClickListener { doBack() }

        viewModel = ViewModelProviders.of(this).get(HouseDetailModel::class.java)
        viewModel.houseDetailResponse?.observe(this, object :
            BaseObserver<AllInfoResponse<GetHouseDetailResponse>>(this) {
            override fun onSucess(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
                dismissDialog()
                // The nested payload may be null; setData then shows the empty-data panel instead
                // of the content.
                houseDetailResponse = tResource?.data?.data
                setData(houseDetailResponse)
            }

            override fun onError(tResource: Resource<AllInfoResponse<GetHouseDetailResponse>>?) {
                dismissDialog()
                // Hides the content and shows the empty panel; tapping its text repeats the same
                // request through loadData.
                findViewById<RelativeLayout>(R.id.layout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.no_data_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_empty_data).text = "网络开了小差\n请点击页面刷新"
                findViewById<TextView>(R.id.tv_empty_data).setOnClickListener {
                    loadData()
                }
            }
        })

        // Both branches use request code 115, which onActivityResult checks; a tab that is neither
        // "sell" nor "rent" makes the button do nothing.
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            if (tab == "sell") {
                ReleaseSaleActivity.startForResult(this, houseDetailResponse!!, 115)
            } else if (tab == "rent") {
                ReleaseRentActivity.startForResult(this, houseDetailResponse!!, 115)
            }
        }
    }

    /**
     * Runs after every successful load, so each reload rebinds all fields, the transformer, the
     * listener and the adapter.
     */
    fun setData(data: GetHouseDetailResponse?) {
        if (data != null) {
            findViewById<RelativeLayout>(R.id.layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.no_data_layout).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.no_data_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty_data).text = "暂无数据"
        }

        findViewById<TextView>(R.id.tv_desc).text = data?.title
        findViewById<TextView>(R.id.tv_price).text = data?.price_format
        // Only infotypes "1", "2" and "7" show room_type; every other infotype, or null data,
        // shows "-".
        if (data?.infotype == "1" || data?.infotype == "2" || data?.infotype == "7") {
            findViewById<TextView>(R.id.tv_style).text = data?.room_type
        } else {
            findViewById<TextView>(R.id.tv_style).text = "-"
        }
        findViewById<TextView>(R.id.tv_area).text = data?.buildarea_format
        findViewById<TextView>(R.id.tv_release_time).text = "发布时间：" + data?.creattime
        findViewById<TextView>(R.id.tv_belong).text = "所属小区：" + data?.blockshowname
        findViewById<TextView>(R.id.tv_house_number).text = "房源编号：" + data?.id


        findViewById<DiscreteScrollView>(R.id.picker_house_detail).setOrientation(DSVOrientation.HORIZONTAL)
        findViewById<DiscreteScrollView>(R.id.picker_house_detail).setItemTransformer(
            GalleryTransformer.Builder()
                .setMinScale(1f)
                .setElevation(SizeUtils.dp2px(10f), SizeUtils.dp2px(4f))
                .setOverlapDistance(SizeUtils.dp2px(-2f))
                .build()
        )

        // The order puts the VR cover first, then room, outdoor and house-type pictures, so
        // position 0 is the VR cover when vr_pic is set. For example, vr_pic plus three room
        // pictures gives four items, and the counter starts at "1/4".
        val pics: ArrayList<String> = arrayListOf()
        if (data != null) {
            if (!TextUtils.isEmpty(data.vr_pic)) {
                pics.add(data.vr_pic)
            }
            if (data.room_pic?.isNotEmpty() == true) {
                pics.addAll(data.room_pic!!)
            }
            if (data.outdoor_pic?.isNotEmpty() == true) {
                pics.addAll(data.outdoor_pic!!)
            }
            if (data.house_type_pic?.isNotEmpty() == true) {
                pics.addAll(data.house_type_pic!!)
            }
        }
        // With no gallery pictures the counter is hidden and pic1 is used as a single image;
        // without pic1 as well, the scroller is replaced by the default image view.
        findViewById<TextView>(R.id.tv_img_count).visibility = if (pics.isEmpty()) {
            if (data != null && !TextUtils.isEmpty(data.pic1)) {
                pics.add(data.pic1)
            } else {
                findViewById<DiscreteScrollView>(R.id.picker_house_detail).visibility = View.GONE
                findViewById<SimpleDraweeView>(R.id.iv_default).visibility = View.VISIBLE
            }
            View.GONE
        } else {
            View.VISIBLE
        }
        // Converts the 0-based position to a 1-based counter over pics.size, and shows the VR icon
        // only on the first item when vr_url is set.
        findViewById<DiscreteScrollView>(R.id.picker_house_detail).addOnItemChangedListener { viewHolder, adapterPosition ->
            findViewById<TextView>(R.id.tv_img_count).text = "${adapterPosition + 1}/${pics.size}"
            findViewById<ImageView>(R.id.iv_vr).visibility =
                if (TextUtils.isEmpty(data?.vr_url) || adapterPosition != 0) View.GONE else View.VISIBLE
        }

        findViewById<DiscreteScrollView>(R.id.picker_house_detail).adapter =
            HouseDetailPickerAdapter(pics,
                object : HouseDetailPickerAdapter.OnItemClickListener {
                    override fun onItemClick(item: String, position: Int) {
                        // All picture strings become Uris, and the preview opens at the tapped
                        // position, so it can page through the whole gallery.
                        val list = arrayListOf<Uri>()
                        for (pic in pics) {
                            list.add(Uri.parse(pic))
                        }
                        Utils.showPreview(this@HouseDetailActivity, position, list)
                    }
                })

        // This sets the starting VR icon state before any item-change callback has run.
        findViewById<ImageView>(R.id.iv_vr).visibility =
            if (TextUtils.isEmpty(data?.vr_url))
                View.GONE else View.VISIBLE
        // Opens the VR web page and passes share extras; the share title joins the user's true
        // name with the block name, room type and area.
        findViewById<ImageView>(R.id.iv_vr).setOnClickListener {
            val intent = Intent(this, VRWebActivity::class.java)
            intent.putExtra("url", data?.vr_url)
            intent.putExtra("IWebAppName", "house365js")
            intent.putExtra("IWebApp", BaseX5WebAppInterface() as Parcelable)
            //x5webview shareUrl跳转
            intent.putExtra("type", "vrShare")
            intent.putExtra(
                "shareTitle",
                UserConfig.readTrueName() + "邀请您体验vr看房-" + data!!.blockshowname + " " + data.room_type + " " + data.buildarea_format
            )
            intent.putExtra("shareUrl", data.share_vr_url)
            intent.putExtra("sharePic", data.pic1)
            intent.putExtra("shareText", "随时随地，想看就看")
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the edit screens (code 115) marks the edit as done and refreshes
        // the listing.
        if (resultCode == Activity.RESULT_OK && requestCode == 115) {
            isEditSuccess = true
            loadData()
        }
    }

    /**
     * Sends system back through doBack as well, so the edit result reaches the caller either way.
     */
    override fun onBackPressed() {
        doBack()
    }

    private fun doBack() {
        if (isEditSuccess) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Gives the base class the layout to inflate for this screen.
     */
    override fun initViews(): Int {
        return R.layout.activity_house_detail
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }
}
