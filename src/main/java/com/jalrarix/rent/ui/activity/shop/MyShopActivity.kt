/*
 * Runs the broker's own shop page. It loads the shop through ShopViewModel, fills the header,
 * marquee, stats row and the promoted block and house strips, and lets the user change the avatar,
 * pick blocks and houses, edit the self-description and share a business card. initParams must
 * register every observer and listener before loadData calls shopIndex, because all results arrive
 * through them. Picker screens report back through onActivityResult, keyed by request code. An
 * avatar upload goes from the upload listener through MyHandler to editShopImg. beansBlocks and
 * beansHouse are shared by the adapters, the result handler and the jump methods.
 */
package com.jalrarix.rent.ui.activity.shop

import android.Manifest
import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BlockChooseResponse
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.activity.house.HouseDetailNewActivity
import com.jalrarix.rent.ui.activity.house.HouseFilterListActivity
import com.jalrarix.rent.ui.adapter.MyShopBlockAdapter
import com.jalrarix.rent.ui.adapter.MyShopHouseAdapter
import com.jalrarix.rent.ui.activity.my.MyInfoActivity
import com.jalrarix.rent.ui.view.ShopNestedScrollView
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.MyShopNoticeMF
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UploadImageManager
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ShopViewModel
import com.jalrarix.rent.wxapi.SendWeixinUtils
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.views.LineIndicatorView
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.commonutils.Utils

import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Implements HouseUtils.OnAddImageListener so that HouseUtils.choosePic can call back into
 * choosePhoto or takePhoto once the user has picked a source for the new avatar.
 */
class MyShopActivity: BaseRentActivity(), HouseUtils.OnAddImageListener {
    override fun initViews(): Int {
        return R.layout.activity_myshop
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    /**
     * Wires every click target and installs all observers in one pass. Data only appears after
     * loadData triggers shopIndex, so until then the header shows the name and phone cached in
     * UserConfig.
     */
    override fun initParams() {
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_write_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_right).text = "预览"
        findViewById<TextView>(R.id.tv_nav_right).setTextColor(Color.WHITE)
        // Opens the shop preview as a mini program page. The current sell uid and city go in as
        // query parameters, so both must already be saved in UserConfig.
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            SendWeixinUtils.openWXMiniProgram(this@MyShopActivity, "pages/secondhouse/jjrdp?uid=${UserConfig.readSellUid()}&city=${UserConfig.readCity()}")
        }
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE
        findViewById<TextView>(R.id.tv_nav_title).text = "我的微店"
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(Color.WHITE)

        // Fades the header over the first 180dp of scroll. Example at a density where dp2px(180)
        // is 540px: at a scroll of 270, the background alpha is (540 − 270) / 540 = 0.5, and the
        // text and arrow color sits halfway between #333333 and white.
        findViewById<ShopNestedScrollView>(R.id.scroll_myshop).setOnShopScrollListener {

            if (it.toFloat() < SizeUtils.dp2px(180f).toFloat()) {
                findViewById<ImageView>(R.id.iv_myshop_bg).alpha = (SizeUtils.dp2px(180f).toFloat() - it.toFloat()) / SizeUtils.dp2px(180f).toFloat()

                // ArgbEvaluator returns the start color (#333333) at fraction 0 and the end color
                // (white) at fraction 1. A scroll of 0 gives fraction 1, so the bar starts white
                // and darkens as the user scrolls down.
                val applyColor = ArgbEvaluator().evaluate((SizeUtils.dp2px(180f) - it.toFloat()).toFloat() / SizeUtils.dp2px(180f).toFloat(), Color.parseColor("#333333"), Color.WHITE) as Int

                findViewById<TextView>(R.id.tv_nav_title).setTextColor(applyColor)
                findViewById<TextView>(R.id.tv_nav_right).setTextColor(applyColor)
                DrawableCompat.setTint(findViewById<ImageButton>(R.id.ib_nav_left).drawable, applyColor)
                findViewById<ImageButton>(R.id.ib_nav_left).setImageDrawable(findViewById<ImageButton>(R.id.ib_nav_left).drawable)
            } else {
                findViewById<ImageView>(R.id.iv_myshop_bg).alpha = 0f

                DrawableCompat.setTint(findViewById<ImageButton>(R.id.ib_nav_left).drawable, Color.BLACK)
                findViewById<ImageButton>(R.id.ib_nav_left).setImageDrawable(findViewById<ImageButton>(R.id.ib_nav_left).drawable)

                findViewById<TextView>(R.id.tv_nav_title).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.tv_nav_right).setTextColor(Color.parseColor("#333333"))
            }
        }
        findViewById<TextView>(R.id.tv_myshop_sharebussinesscard).setOnClickListener {
            shareBussinessCard()
        }
        findViewById<RelativeLayout>(R.id.layout_myshop_promotion).setOnClickListener {
            startActivity(Intent(this, PromotionHouseListActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.layout_myshop_marketingposter).setOnClickListener {
            startActivity(Intent(this, MarketingPosterListActivity::class.java).apply {
                // The poster list needs the QR code, which is only filled in once shopResponse
                // succeeds. A click before that sends an empty string.
                putExtra("value", shopQrcode)
            })
        }
        findViewById<RelativeLayout>(R.id.layout_myshop_news).setOnClickListener {
            OtherUtils.jumpToWebByMyShop(this, "${Params.configResponse.news_list_url}?city=${UserConfig.readCity()}&uid=${UserConfig.readUID()}")
        }
        findViewById<RelativeLayout>(R.id.layout_myshop_visitorrecordlist).setOnClickListener {
            startActivity(Intent(this, VisitorRecordListActivity::class.java).apply {
                // ableVisit comes from the shop response's able_visit and stays 0 until that
                // response arrives.
                putExtra("value", ableVisit)
            })
        }
        findViewById<LinearLayout>(R.id.layout_myshop_blockchoose).setOnClickListener {
            jumpBlockChoose()
        }
        findViewById<TextView>(R.id.tv_myshop_addblockchoose).setOnClickListener {
            jumpBlockChoose()
        }
        findViewById<LinearLayout>(R.id.layout_myshop_house).setOnClickListener {
            jumpHouseChoose()
        }
        findViewById<TextView>(R.id.tv_myshop_addhouse).setOnClickListener {
            jumpHouseChoose()
        }
        // Both the text and the edit icon first fetch the full profile. Its observer then opens
        // MyInfoActivity for result 136.
        findViewById<TextView>(R.id.tv_myshop_selfdesc).setOnClickListener {
            mVm.getMyData()
        }
        findViewById<ImageView>(R.id.iv_myshop_desp_edit).setOnClickListener {
            mVm.getMyData()
        }
        findViewById<TextView>(R.id.tv_myshop_name).text = UserConfig.readTrueName()
        findViewById<TextView>(R.id.tv_myshop_phone).text = UserConfig.readTelNo()
        // The address line is hidden until the shop response supplies a company.
        // shareBussinessCard later reads this text to decide whether the cards show a company.
        findViewById<TextView>(R.id.tv_myshop_address).text = ""
        findViewById<TextView>(R.id.tv_myshop_address).visibility = View.GONE

        // Both strips scroll horizontally inside the nested scroll view. Nested scrolling is
        // turned off so vertical drags reach the page scroll.
        findViewById<RecyclerView>(R.id.rv_myshop_blockadd).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_myshop_blockadd).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_myshop_blockadd).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_myshop_blockadd).adapter = adapterBlock
        findViewById<RecyclerView>(R.id.rv_myshop_houseadd).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_myshop_houseadd).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_myshop_houseadd).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_myshop_houseadd).adapter = adapterHouse

        // Each successful shop response fills every section. The stats views and list entries are
        // appended to the existing contents, not swapped for them.
        mVm.shopResponse?.observe(this, object: BaseObserver2<ShopResponse>(this) {
            override fun onSucess(tResource: Resource<ShopResponse>?) {
                if (tResource?.data != null) {
                    // Caches the shop image URL in UserConfig as well, so it can be read without
                    // this response.
                    UserConfig.writeShopPhoto(tResource?.data?.broker?.shop_img)

                    findViewById<TextView>(R.id.tv_myshop_name).text = tResource?.data?.broker?.username
                    findViewById<TextView>(R.id.tv_myshop_phone).text = tResource?.data?.broker?.telno
                    findViewById<TextView>(R.id.tv_myshop_address).text = tResource?.data?.broker?.company
                    // Hides the company line for both null and empty values, because
                    // TextUtils.isEmpty treats both as empty.
                    if (TextUtils.isEmpty(tResource?.data?.broker?.company)) {
                        findViewById<TextView>(R.id.tv_myshop_address).visibility = View.GONE
                    }
                    else {
                        findViewById<TextView>(R.id.tv_myshop_address).visibility = View.VISIBLE
                    }
                    if (tResource?.data?.broker?.shop_img != null) {
                        Utils.loadFresco(tResource.data?.broker?.shop_img, SizeUtils.dp2px(165f), SizeUtils.dp2px(165f), findViewById<SimpleDraweeView>(R.id.iv_myshop_avatar))
                    }
                    // Avatar changes are only allowed once shop data has loaded. The 102 and 105
                    // codes come back through onActivityResult, and the 1 limits the choice to one
                    // image.
                    findViewById<ImageView>(R.id.iv_myshop_avatar_change).setOnClickListener {
                        HouseUtils.choosePic(this@MyShopActivity, 102, 105, 1, this@MyShopActivity)
                    }
                    findViewById<TextView>(R.id.tv_myshop_selfdesc).text = tResource?.data?.broker?.selfdesc

                    // 初始化宣传资讯
                    if (tResource?.data?.roll!!.size > 0) {
                        findViewById<MarqueeView<LinearLayout, ShopResponse.RollBean>>(R.id.marquee_myshop).visibility = View.VISIBLE
                        // 注意当轮播公告只有一条时，无法出现滚动效果，这里人为设置了两条
                        val marqueeList = tResource.data?.roll as MutableList<ShopResponse.RollBean>
                        // marqueeList is the response's own list cast to mutable, so this addAll
                        // doubles that list in place. One item becomes two identical entries.
                        if (marqueeList.size == 1) {
                            marqueeList.addAll(tResource.data?.roll as MutableList)
                        }
                        marqueeFactory1.setData(marqueeList)
                        marqueeMyShop.setMarqueeFactory(marqueeFactory1)
                    } else {
                        findViewById<MarqueeView<LinearLayout, ShopResponse.RollBean>>(R.id.marquee_myshop).visibility = View.GONE
                    }

                    // Each stats tab becomes an inflated view whose first child shows the count
                    // and second child shows the label. Clicks route by position: 0 and 1 open
                    // visitor records, 2 opens shop history, and any later index does nothing.
                    tResource?.data?.shoptab?.forEachIndexed { index, bean ->
                        val view = LayoutInflater.from(this@MyShopActivity).inflate(R.layout.view_shopdata, null, false)
                        view.setOnClickListener {
                            when(index) {
                                0, 1 -> {
                                    startActivity(Intent(this@MyShopActivity, VisitorRecordListActivity::class.java).apply {
                                        putExtra("value", ableVisit)
                                    })
                                }
                                2 -> {
                                    startActivity(Intent(this@MyShopActivity, ShopHistoryActivity::class.java))
                                }
                            }
                        }
                        view as LinearLayout
                        (view.getChildAt(0) as TextView).text = bean.nums
                        (view.getChildAt(1) as TextView).text = bean.name
                        // Every entry gets weight 1, so the entries share the container's space
                        // equally.
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        params.weight = 1f
                        findViewById<LinearLayout>(R.id.layout_myshop_shopdata).addView(view, params)
                    }

                    // An empty list shows the large placeholder and hides the strip. A non-empty
                    // list does the reverse.
                    findViewById<LinearLayout>(R.id.layout_myshop_blockchoose).visibility = if (tResource?.data?.block?.size == 0)  View.VISIBLE else View.GONE
                    findViewById<RecyclerView>(R.id.rv_myshop_blockadd).visibility = if (tResource?.data?.block?.size == 0) View.GONE else View.VISIBLE
                    if (tResource?.data?.block?.size != 0) {
                        beansBlocks.addAll(tResource?.data?.block!!)
                        // Blocks are capped at 5. Example: 3 blocks from the server become 3 beans
                        // plus a trailing "" marker (4 items), and the text link is hidden. With 5
                        // blocks no marker is added and the text link shows instead. Because the
                        // list is typed Any, it can hold both beans and the marker.
                        if (beansBlocks.size < 5) {
                            beansBlocks.add("")
                            findViewById<TextView>(R.id.tv_myshop_addblockchoose).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tv_myshop_addblockchoose).visibility = View.VISIBLE
                        }
                        adapterBlock.notifyDataSetChanged()
                    }
                    findViewById<LinearLayout>(R.id.layout_myshop_house).visibility = if (tResource?.data?.house?.size == 0) View.VISIBLE else View.GONE
                    findViewById<RecyclerView>(R.id.rv_myshop_houseadd).visibility = if (tResource?.data?.house?.size == 0) View.GONE else View.VISIBLE
                    if (tResource?.data?.house?.size != 0) {
                        beansHouse.addAll(tResource?.data?.house!!)
                        // Houses follow the same rule as blocks but with a cap of 10: fewer than
                        // 10 adds the "" marker, exactly 10 shows the text link.
                        if (beansHouse.size < 10) {
                            beansHouse.add("")
                            findViewById<TextView>(R.id.tv_myshop_addhouse).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tv_myshop_addhouse).visibility = View.VISIBLE
                        }
                        adapterHouse.notifyDataSetChanged()
                    }

                    // These three values feed the visitor list, the poster list and the
                    // business-card share. They are read with !!, so they are expected in every
                    // non-null response.
                    ableVisit = tResource.data?.able_visit!!
                    shopQrcode = tResource.data?.qrcode!!
                    shopLink = tResource.data?.link!!
                }
            }

            override fun onError(tResource: Resource<ShopResponse>?) {
            }
        })
        // A successful avatar save shows the server message and posts REFRESH_HOME_DATA on RxBus,
        // so any subscriber holding home data can reload it.
        mVm.editShopImgResponse?.observe(this, object: BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource!!.data!!.message)

                val updateModel = UpdateModel()
                updateModel.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                RxBus.getDefault().post(updateModel)
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
        mVm.upload.addListener(object: UploadImageManager.UpdateCallBack {
            override fun updateFinish(isFinish: Boolean) {
            }

            // Each progress update from the upload manager is copied into a Bundle and sent to
            // handler. Only MyHandler touches the views, and the status is passed as a
            // Serializable so it can be compared by identity there.
            override fun updateMap(bean: UploadTaskModel?) {
                println("${bean!!.url}   ${bean.statue}   ${bean.progress}")

                val msg = Message()
                val data = Bundle()
                data.putString("path", bean.filePath)
                data.putInt("percent", bean.progress)
                data.putSerializable("statue", bean.statue)
                data.putString("url", bean.url)
                data.putInt("type", bean.extendType)
                msg.data = data
                handler.sendMessage(msg)
            }
        })
        // The profile fetched on a self-description tap is handed to MyInfoActivity. Whatever
        // self-description it returns comes back under request 136.
        mVm.myDataResonse?.observe(this, object: BaseObserver2<MyResponse>(this) {
            override fun onSucess(tResource: Resource<MyResponse>?) {
                startActivityForResult(Intent(this@MyShopActivity, MyInfoActivity::class.java).apply {
                    putExtra("value", tResource?.data)
                }, 136)
            }

            override fun onError(tResource: Resource<MyResponse>?) {
            }
        })
    }

    /**
     * This is the only place shop data is requested. Its result is handled by the shopResponse
     * observer from initParams.
     */
    override fun loadData() {
        mVm.shopIndex()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adjusts the root layout for the status bar, which this screen asks to be translucent.
        BarUtils.adjustStatusBar(this, findViewById<LinearLayout>(R.id.layout_myshop_rootlayout), 0)
    }

    override fun onResume() {
        super.onResume()

        // The marquee flips only while the page is in the foreground. onPause stops it again.
        findViewById<MarqueeView<LinearLayout, ShopResponse.RollBean>>(R.id.marquee_myshop).startFlipping()
    }

    override fun onPause() {
        super.onPause()

        findViewById<MarqueeView<LinearLayout, ShopResponse.RollBean>>(R.id.marquee_myshop).stopFlipping()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Puts the back arrow's tint back to white, its color at the top of the page, after the
        // scroll listener may have darkened it.
        DrawableCompat.setTint(findViewById<ImageButton>(R.id.ib_nav_left).drawable, Color.WHITE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled. A cancelled picker, crop or edit leaves the page unchanged.
        when(resultCode) {
            Activity.RESULT_OK -> {
                when(requestCode) {
                    // Request 102 returns a single file path under "path". It goes straight to
                    // cropping as request 108 with a 1:1 ratio.
                    102 -> {
                        val path = data?.extras?.getString("path")
                        Utils.cropImage(path!!, this@MyShopActivity, 108, 1f)
                    }
                    // Request 105 returns a list of Uris under "choiceImages". Only the first
                    // entry is cropped, and an empty list does nothing.
                    105 -> {
                        val paths = data?.extras?.getParcelableArrayList<Uri>("choiceImages")
                        if (paths!!.isNotEmpty()) {
                            Utils.cropImage(paths[0].path, this@MyShopActivity, 108, 1f)
                        }
                    }
                    // The cropped file is uploaded with type 0. Progress and the final URL come
                    // back through the upload listener and MyHandler, not through this method.
                    108 -> {
                        val path = data?.extras?.getString("path")
                        mVm.uploadPic(path!!, 0)
                    }
                    127 -> {
                        // The picker returns the complete selection, so the list is cleared first.
                        // Otherwise earlier picks and the old marker would stay.
                        beansHouse.clear()
                        beansHouse.addAll(data!!.getSerializableExtra("value") as ArrayList<ShopResponse.HouseBean>)

                        findViewById<LinearLayout>(R.id.layout_myshop_house).visibility = if (beansHouse.size == 0) View.VISIBLE else View.GONE
                        findViewById<RecyclerView>(R.id.rv_myshop_houseadd).visibility = if (beansHouse.size == 0) View.GONE else View.VISIBLE
                        // This re-applies the cap of 10 to the new selection. A selection of 0
                        // still gets a marker, and the placeholder shown above covers it.
                        if (beansHouse.size < 10) {
                            beansHouse.add("")
                            findViewById<TextView>(R.id.tv_myshop_addhouse).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tv_myshop_addhouse).visibility = View.VISIBLE
                        }
                        adapterHouse.notifyDataSetChanged()
                    }
                    // Block choices arrive as BlockChooseResponse and are converted to
                    // ShopResponse.BlockBean, so beansBlocks keeps a single bean type next to the
                    // "" marker. sell_num is stored as a string.
                    134 -> {
                        beansBlocks.clear()
                        val list = data!!.getSerializableExtra("value") as ArrayList<BlockChooseResponse>
                        list.forEach {
                            val bean = ShopResponse.BlockBean()
                            bean.block_id = it.block_id
                            bean.block_name = it.block_name
                            bean.image = it.image
                            bean.sell_num = it.sell_num.toString()
                            beansBlocks.add(bean)
                        }

                        findViewById<LinearLayout>(R.id.layout_myshop_blockchoose).visibility = if (beansBlocks.size == 0)  View.VISIBLE else View.GONE
                        findViewById<RecyclerView>(R.id.rv_myshop_blockadd).visibility = if (beansBlocks.size == 0) View.GONE else View.VISIBLE
                        if (beansBlocks.size < 5) {
                            beansBlocks.add("")
                            findViewById<TextView>(R.id.tv_myshop_addblockchoose).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tv_myshop_addblockchoose).visibility = View.VISIBLE
                        }
                        adapterBlock.notifyDataSetChanged()
                    }
                    // MyInfoActivity returns the edited self-description under "value". It
                    // replaces the shown text, which the second business card also copies.
                    136 -> {
                        findViewById<TextView>(R.id.tv_myshop_selfdesc).text = data?.getStringExtra("value")
                    }
                }
            }
        }
    }

    /**
     * The Handler is created on the thread that constructs the activity, so upload updates are
     * handled on that thread's looper. MyHandler keeps only a weak reference to the activity.
     */
    private var handler: Handler = MyHandler(this)

    /**
     * The annotation declares the storage permissions, with their title and description, that go
     * with choosePhoto. The call then opens the gallery for up to maxNum images under requestCode.
     */
    @NeedPermission(methodName = "choosePhoto", permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布", permissionTitle = "存储", permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    override fun choosePhoto(view: View, maxNum: Int, requestCode: Int) {
        Utils.choicePic(this, maxNum, requestCode)
    }

    /**
     * takePhoto carries camera and storage permissions and starts a capture under the given
     * request code. The false flag is passed through unchanged.
     */
    @NeedPermission(methodName = "takePhoto", permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能；", permissionTitle = "相机、存储", permissions = [Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    override fun takePhoto(view: View, requestCode: Int) {
        Utils.takePhoto(this@MyShopActivity, requestCode, false)
    }

    /**
     * The view model is created directly and only on first use, so it lives exactly as long as
     * this activity instance.
     */
    private val mVm: ShopViewModel by lazy { ShopViewModel() }

    /**
     * These three hold the shop response's qrcode, link and able_visit. They keep their defaults
     * until the first success.
     */
    internal var shopQrcode = ""
    internal var shopLink = ""
    internal var ableVisit = 0

    /**
     * The marquee factory and view are lazy, so the first access must come after the layout is
     * inflated.
     */
    internal val marqueeFactory1: MarqueeFactory<LinearLayout, ShopResponse.RollBean> by lazy {
        MyShopNoticeMF(this)
    }
    internal val marqueeMyShop by lazy {
        findViewById<MarqueeView<LinearLayout, ShopResponse.RollBean>>(R.id.marquee_myshop)
    }

    /**
     * Holds ShopResponse.BlockBean items plus at most one trailing "" marker. The adapter reads
     * this same list, so every change must be followed by notifyDataSetChanged.
     */
    internal val beansBlocks: ArrayList<Any> by lazy {
        arrayListOf<Any>()
    }
    /**
     * The adapter's callback reopens the block picker, the same as the placeholder and text link.
     */
    internal val adapterBlock: MyShopBlockAdapter by lazy {
        MyShopBlockAdapter(beansBlocks, {
            jumpBlockChoose()
        })
    }

    internal val beansHouse: ArrayList<Any> by lazy {
        arrayListOf<Any>()
    }
    /**
     * The first callback reopens the house picker. The second opens the tapped house's detail for
     * result 115, which onActivityResult does not handle.
     */
    internal val adapterHouse: MyShopHouseAdapter by lazy {
        MyShopHouseAdapter(beansHouse, {
            jumpHouseChoose()
        }, {
            HouseDetailNewActivity.startForResult(this, "sell", "1", it, 115)
        })
    }

    /**
     * Holds the card bitmap between the save click and savePhoto, because savePhoto has no
     * parameters.
     */
    private var tmpSaveBitmap: Bitmap? = null

    /**
     * Opens the block picker with a limit of 5 and the current block ids. The type check drops the
     * "" marker, so only real selections are passed in.
     */
    internal fun jumpBlockChoose() {
        startActivityForResult(Intent(this, BlockChooseActivity::class.java).apply {
            putExtra("value2", 5)
            putExtra("value3", beansBlocks.let {
                val list = arrayListOf<String?>()
                it.mapNotNull { if (it is ShopResponse.BlockBean) it else null }.forEach {
                    list.add(it.block_id)
                }
                list
            } as Serializable)
        }, 134)
    }

    /**
     * Opens the house filter list as a picker with a limit of 10 and the current houses. Beans are
     * filtered from the marker in the same way, and the result comes back as request 127.
     */
    internal fun jumpHouseChoose() {
        startActivityForResult(Intent(this, HouseFilterListActivity::class.java).apply {
            putExtra("value1", "主推房源")
            putExtra("value2", 10)
            putExtra("value3", beansHouse.let {
                val list = arrayListOf<ShopResponse.HouseBean>()
                it.mapNotNull { if (it is ShopResponse.HouseBean) it else null }.forEach {
                    list.add(it)
                }
                list
            } as Serializable)
        }, 127)
    }

    /**
     * Builds two business-card layouts, puts them in a pager inside an action sheet and wires
     * three share actions. Every action snapshots the share area of the page that is currently
     * shown.
     */
    private fun shareBussinessCard() {
        // Captured by the page listener and the click listeners. It is set by onPageSelected and
        // read when a share button is tapped.
        var currentPosition = 0

        val bussinessCardView1 = LayoutInflater.from(this).inflate(R.layout.view_myshop_bussinesscard_detail1, null, false)
        val iv_bussnesscard_detail1_avatar = bussinessCardView1.findViewById<SimpleDraweeView>(R.id.iv_bussnesscard_detail1_avatar)
        Utils.loadFresco(shopQrcode, SizeUtils.dp2px(100f), SizeUtils.dp2px(100f), iv_bussnesscard_detail1_avatar)
        bussinessCardView1.findViewById<TextView>(R.id.iv_bussnesscard_detail1_name).text = UserConfig.readTrueName()
        bussinessCardView1.findViewById<TextView>(R.id.iv_bussnesscard_detail1_phone).text = UserConfig.readTelNo()
        val iv_bussnesscard_detail1_comp = bussinessCardView1.findViewById<TextView>(R.id.iv_bussnesscard_detail1_comp)
        // The company line copies the page's address text, so a card made before the shop response
        // arrives has no company.
        iv_bussnesscard_detail1_comp.text = findViewById<TextView>(R.id.tv_myshop_address).text
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_myshop_address).text)) {
            iv_bussnesscard_detail1_comp.visibility = View.GONE
        }
        val area1 = bussinessCardView1.findViewById<LinearLayout>(R.id.layout_bussnesscard_detail1_share)

        val bussinessCardView2 = LayoutInflater.from(this).inflate(R.layout.view_myshop_bussinesscard_detail2, null, false)
        val iv_bussnesscard_detail2_avatar = bussinessCardView2.findViewById<SimpleDraweeView>(R.id.iv_bussnesscard_detail2_avatar)
        Utils.loadFresco(shopQrcode, SizeUtils.dp2px(100f), SizeUtils.dp2px(100f), iv_bussnesscard_detail2_avatar)
        bussinessCardView2.findViewById<TextView>(R.id.iv_bussnesscard_detail2_name).text = UserConfig.readTrueName()
        bussinessCardView2.findViewById<TextView>(R.id.iv_bussnesscard_detail2_phone).text = UserConfig.readTelNo()
        val iv_bussnesscard_detail2_comp = bussinessCardView2.findViewById<TextView>(R.id.iv_bussnesscard_detail2_comp)
        iv_bussnesscard_detail2_comp.text = findViewById<TextView>(R.id.tv_myshop_address).text
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_myshop_address).text)) {
            iv_bussnesscard_detail2_comp.visibility = View.GONE
        }
        // Only the second card carries the self-description. That is the main difference between
        // the two layouts.
        bussinessCardView2.findViewById<TextView>(R.id.iv_bussnesscard_detail2_selfdesc).text = findViewById<TextView>(R.id.tv_myshop_selfdesc).text
        val area2 = bussinessCardView2.findViewById<LinearLayout>(R.id.layout_bussnesscard_detail2_share)

        // The order of this list sets pager positions: 0 is the first card and 1 the second, which
        // matches the area1/area2 choice below.
        val viewlist = arrayListOf<View>()
        viewlist.add(bussinessCardView1)
        viewlist.add(bussinessCardView2)

        // Only the custom view is used. The empty titles, -1 values and empty callbacks leave the
        // action sheet's default buttons unused.
        val baseView = LayoutInflater.from(this).inflate(R.layout.view_myshop_bussinesscard, null, false)
        ActionSheetFactory.createCustomActionSheetFragment(this, "", "", -1,
                "", -1, "", -1, true, baseView,
                {
                }, {
                })
        // The indicator is fixed at two positions to match the two cards, and it starts on the
        // first.
        baseView.findViewById<LineIndicatorView>(R.id.indicator_myshop_share).setIndicatorNums(2)
        baseView.findViewById<LineIndicatorView>(R.id.indicator_myshop_share).setCurrentPosition(0)
        baseView.findViewById<ViewPager>(R.id.vp_myshop_share).adapter = BussinesscardAdapter(viewlist)
        baseView.findViewById<ViewPager>(R.id.vp_myshop_share).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                baseView.findViewById<LineIndicatorView>(R.id.indicator_myshop_share).setCurrentPosition(position)
            }
        })
        baseView.findViewById<LinearLayout>(R.id.layout_myshop_bussiness_share1).setOnClickListener {
            // Params.shareType is a shared global that is set just before each send: "11" for the
            // image share and "10" for the mini program share.
            Params.shareType = "11"
            SendWeixinUtils.sendWeixinImage(this@MyShopActivity, OtherUtils.getViewBitmap(if (currentPosition == 0) area1 else area2), true)
        }
        baseView.findViewById<LinearLayout>(R.id.layout_myshop_bussiness_share2).setOnClickListener {
            Params.shareType = "10"
            SendWeixinUtils.sendWXMiniProgram(this@MyShopActivity,
                    "${UserConfig.readTrueName()}的名片，发现更多优选房源",
                    shopLink,
                    "${UserConfig.readTrueName()}的名片，发现更多优选房源",
                    OtherUtils.getViewBitmap(if (currentPosition == 0) area1 else area2))
        }
        baseView.findViewById<LinearLayout>(R.id.layout_myshop_bussiness_share3).setOnClickListener {
            // The bitmap is taken at click time, so it shows the card as it currently looks.
            tmpSaveBitmap = OtherUtils.getViewBitmap(if (currentPosition == 0) area1 else area2)
            savePhoto()
        }
    }

    /**
     * The annotation declares the storage permissions needed to write the saved card.
     */
    @NeedPermission(methodName = "savePhoto", permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布", permissionTitle = "存储", permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE])
    fun savePhoto() {
        // The file name uses the current time in milliseconds, so each save writes a new file
        // instead of overwriting an earlier one.
        val edit_saveFile = InitParams.IMAGE_PATH + File.separator + System.currentTimeMillis().toString() + ".jpg"
        // ImageUtils.save with recycle true recycles tmpSaveBitmap after writing. Each save click
        // therefore captures a fresh bitmap first.
        ImageUtils.save(tmpSaveBitmap, edit_saveFile, Bitmap.CompressFormat.JPEG, true)
        // Asks the system to rescan the new file so it shows up in the photo album right away.
        OtherUtils.refreshAlbum(edit_saveFile)
        ToastUtils.showLong("已保存至手机相册")
    }

    /**
     * Pages over a fixed list of prebuilt views instead of inflating per position. The same view
     * objects are reused each time a page is shown.
     */
    private class BussinesscardAdapter: PagerAdapter {

        val views: ArrayList<View>

        constructor(views: ArrayList<View>) : super() {
            this.views = views
        }

        /**
         * instantiateItem returns the view itself as the page key, so identity comparison is
         * enough here.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return views.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        /**
         * The view is removed on destroy so it has no parent when instantiateItem adds it back
         * later.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(views[position])
        }

    }

    /**
     * The weak reference lets a pending upload message be handled, or skipped, without keeping a
     * finished activity in memory.
     */
    private class MyHandler internal constructor(activity: MyShopActivity) : Handler() {

        private val mActivity: WeakReference<MyShopActivity>

        init {
            mActivity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val theActivity = mActivity.get()
            if (theActivity != null && msg.data != null) {
                val data = msg.data
                // The cast expects every message to carry the "statue" key that updateMap always
                // puts in. Progress states other than success and failure are ignored.
                val statue = data.getSerializable("statue") as UploadTaskModel.UploadState
                val url = data.getString("url")
                // On success the new avatar is shown at once and the URL is saved to the shop
                // through editShopImg. The confirmation comes back through editShopImgResponse.
                if (statue === UploadTaskModel.UploadState.UPLOADSUCCESS) {
                    Utils.loadFresco(url, SizeUtils.dp2px(165f), SizeUtils.dp2px(165f), theActivity.findViewById<SimpleDraweeView>(R.id.iv_myshop_avatar))
                    theActivity.mVm.editShopImg(url!!)
                } else if (statue === UploadTaskModel.UploadState.UPLOADFAIL) {
                    ToastUtils.showShort("上传失败")
                }
            }
        }
    }
}
