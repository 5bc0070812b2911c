/*
 * Builds a shareable listing poster screen from the HouseModel passed as "value" and the agent
 * profile kept in UserConfig, inside a template layout picked by the "type" extra. The photo is
 * replaced through an action sheet whose three choices call this activity's listener methods, and
 * the picked image comes back through onActivityResult. Camera shots go through a preview and then
 * a crop (102, then 111, then 108), gallery picks go straight to the crop (105, then 108), and
 * result 135 loads a ready image string. Title banners are fetched by the view model in loadData
 * into list, which showPosTitle reads. The commit button shares the make_pos_final layout.
 */
package com.jalrarix.rent.ui.activity.shop

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.PosTitleResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.adapter.PosTitleAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.MakePosViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils

class MakePosterActivity : BaseRentActivity(), HouseUtils.onPosAddImageListener {

    /**
     * Set only in initParams, so setHouseInfo and every image result handled in onActivityResult
     * depend on initParams having run first.
     */
    private lateinit var picChoose: SimpleDraweeView
    private val vm: MakePosViewModel by lazy{
        MakePosViewModel()
    }
    /**
     * Read on first access. A missing or null "value" extra makes the non-null cast throw, so
     * every path that touches houseModel needs that extra.
     */
    private val houseModel: HouseModel by lazy{
        intent.getSerializableExtra("value") as HouseModel
    }
    /**
     * Holds the title banners offered by showPosTitle. It is refilled in place on each successful
     * fetch and emptied on error, so an error leaves the banner picker disabled.
     */
    val list: ArrayList<PosTitleResponse> by lazy{
        ArrayList<PosTitleResponse>()
    }
    /**
     * URL of the last banner the user confirmed. It stays empty until confirm is tapped while the
     * banner view has a tag, and it is the value the banner reverts to when the sheet is
     * dismissed.
     */
    private var picPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {
        // The LiveData is nullable here. If it is null, no observer is registered, list stays
        // empty and the floating button does nothing.
        vm.posTitleListResonse?.observe(this, object : BaseObserver2<MutableList<PosTitleResponse>>(){
            override fun onError(tResource: Resource<MutableList<PosTitleResponse>>?) {
                list.clear()
            }

            override fun onSucess(resource: Resource<MutableList<PosTitleResponse>>?) {
                list.clear()
                (resource?.data as List<PosTitleResponse>?)?.forEach {
                    list.add(it)
                }
            }
        })
        // The request is issued only after the observer is attached, so the result has somewhere
        // to go.
        vm.getPosTitleList()
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "房源海报"
        findViewById<TextView>(R.id.tv_nav_right).text = "更换图片"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            // Passes 102 as the camera request code and 105 as the gallery request code, with at
            // most one picture. These codes must match the branches in onActivityResult.
            choosePic(this, 102, 105, 1, this)
        }

        // Values 0 to 7 each select their own template. Any other value, including the default of
        // -1 when no "type" is given, falls back to the same template as 0.
        val custom = when(intent.getIntExtra("type", -1)){
            0-> {
                LayoutInflater.from(this).inflate(R.layout.jishou_pos, null, false)
            }
            1->{
                LayoutInflater.from(this).inflate(R.layout.zizhu_pos, null, false)
            }
            2->{
                LayoutInflater.from(this).inflate(R.layout.chaodi_pos, null, false)
            }
            3->{
                LayoutInflater.from(this).inflate(R.layout.dujia_pos, null, false)
            }
            4->{
                LayoutInflater.from(this).inflate(R.layout.gangxu_pos, null, false)
            }
            5->{
                LayoutInflater.from(this).inflate(R.layout.haofang_pos, null, false)
            }
            6->{
                LayoutInflater.from(this).inflate(R.layout.linjin_pos, null, false)
            }
            7->{
                LayoutInflater.from(this).inflate(R.layout.sunpan_pos, null, false)
            }
            else->{
                LayoutInflater.from(this).inflate(R.layout.jishou_pos, null, false)
            }
        }
        // The template is attached before the poster views are looked up with findViewById, so
        // those lookups can find views that live inside the template.
        findViewById<LinearLayout>(R.id.custom_content).addView(custom)

        picChoose = findViewById(R.id.pic_choose)

        Utils.loadFresco(UserConfig.readShopPhoto(), SizeUtils.dp2px(47f), SizeUtils.dp2px(47f), findViewById(R.id.pos_head_img))
        findViewById<TextView>(R.id.pos_user_name).text = UserConfig.readTrueName()
        findViewById<TextView>(R.id.pos_user_phone).text = UserConfig.readTelNo()

        findViewById<FloatingActionButton>(R.id.fab_pos).setOnClickListener {
            showPosTitle()
        }

        findViewById<TextView>(R.id.make_pos_commit).setOnClickListener {
            // Reads the house straight from the intent extra again instead of going through
            // houseModel.
            share(findViewById<LinearLayout>(R.id.make_pos_final), (intent.getSerializableExtra("value") as HouseModel).copyShareContent.toString(), "20")
        }
        Utils.loadFresco(houseModel.qrCode, SizeUtils.dp2px(100f), SizeUtils.dp2px(100f), findViewById(R.id.share_pic))

        setHouseInfo()
    }

    private fun setHouseInfo(){
        // Each field is written only when the model value is non-empty, so otherwise the
        // template's own default text stays visible.
        if(!TextUtils.isEmpty(houseModel?.blockshowname)){
            findViewById<TextView>(R.id.pos_house_name).text = houseModel.blockshowname
        }
        if(!TextUtils.isEmpty(houseModel?.price)){
            findViewById<TextView>(R.id.price).text = houseModel.price
        }
        if(!TextUtils.isEmpty(houseModel?.buildarea)){
            findViewById<TextView>(R.id.area).text = houseModel.buildarea
        }
        // A room layout is shown only for the three residential types and only when roomType is
        // non-empty. For example, "住宅" with an empty roomType, or any other infoType, shows "-".
        val layout = when(houseModel?.infoType){
            "住宅","公寓","别墅"->{
                if(!TextUtils.isEmpty(houseModel?.roomType)){
                    true
                }
                else{
                    false
                }
            }
            else->{
                false
            }
        }
        findViewById<TextView>(R.id.house_layout).text = if(layout){
            houseModel.roomType
        }
        else{
            "-"
        }
        // The photo is loaded at the same 330×231 dp size used for every later replacement of it.
        if(!TextUtils.isEmpty(houseModel.imagePath)){
            Utils.loadFresco(houseModel.imagePath, SizeUtils.dp2px(330f), SizeUtils.dp2px(231f), picChoose)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_make_pos
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. A cancelled pick or crop leaves the current photo
        // unchanged.
        if(resultCode==RESULT_OK){
            when(requestCode){
                102->{
                    // Throws if the camera result has no "path". Otherwise the shot goes to the
                    // preview screen, which reports back with request 111.
                    val path = data?.extras?.getString("path")!!
                    val intent = Intent(this, CameraPreviewActivity::class.java)
                    intent.putExtra("path", path)
                    startActivityForResult(intent, 111)
                }
                111->{
                    // The 1.43 crop ratio matches the 330×231 dp photo box (330 / 231 ≈ 1.43). The
                    // cropped image returns with request 108.
                    Utils.cropImage(data?.extras?.getString("path")!!, this, 108, 1.43f)
                }
                108->{
                    val path = data?.extras!!.getString("path")!!
                    if(!TextUtils.isEmpty(path)){
                        Utils.loadFresco("file://$path", SizeUtils.dp2px(330f), SizeUtils.dp2px(231f), picChoose)
                    }
                }
                105->{
                    // Throws if the extra is missing. Only the first URI is used, which matches
                    // the single-picture limit passed to choosePic.
                    val list = data?.extras?.getParcelableArrayList<Uri>("choiceImages")!!
                    if(list.isNotEmpty()){
                        val path = list[0].path
                        Utils.cropImage(path!!, this, 108, 1.43f)
                    }
                }
                135->{
                    // Takes a list of image strings under "value1" and shows the first one
                    // directly, without cropping.
                    val models = data?.getStringArrayListExtra("value1")!!
                    if(models.isNotEmpty()){
                        Utils.loadFresco(models[0], SizeUtils.dp2px(330f), SizeUtils.dp2px(231f), picChoose)
                    }
                }
            }
        }
    }

    fun choosePic(activity: FragmentActivity, cameraRequest: Int, picRequest: Int, maxPic: Int, listener: HouseUtils.onPosAddImageListener) {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.pos_choose_pic_layout, null, false)
        // The sheet is created before the click listeners are set because each listener closes it
        // after handing off to listener.
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "", -1, "", -1, "", -1, true, inflate, { }, { 0 })
        val choice1 = inflate.findViewById<TextView>(R.id.pop_choice1)
        choice1.text = "拍照"
        choice1.setOnClickListener {
            listener.takePhoto(it, cameraRequest)
            fragment.dismiss()
        }
        val choice2 = inflate.findViewById<TextView>(R.id.pop_choice2)
        choice2.text = "从手机相册选择"
        choice2.setOnClickListener {
            listener.choosePhoto(it, maxPic, picRequest)
            fragment.dismiss()
        }
        val choice3 = inflate.findViewById<TextView>(R.id.pop_choice3)
        choice3.text = "从房源相册选择"
        choice3.setOnClickListener {
            // The gallery request code is passed here, but houseChoose does not use it.
            listener.houseChoose(it, picRequest)
            fragment.dismiss()
        }
        val choice4 = inflate.findViewById<TextView>(R.id.pop_cancel)
        choice4.text = "取消"
        choice4.setOnClickListener {
            fragment.dismiss()
        }
    }

    // Runs through PermissionAspect once the listed permissions are granted
    @NeedPermission(methodName = "choosePhoto", permissionDesc = "您可在开启权限后可将照片、媒体内容、文件保存到本地，同时允许访问您的照片、媒体内容用于房源发布", permissionTitle = "存储",
        permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    override fun choosePhoto(view: View, maxNum: Int, requestCode: Int) {
        Utils.choicePic(this, maxNum, requestCode)
    }

    @NeedPermission(methodName = "takePhoto", permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能；", permissionTitle = "相机、存储",
        permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    /**
     * Opens the camera for the given request code. onActivityResult then routes that code (102
     * from choosePic) into the preview-and-crop chain.
     */
    override fun takePhoto(view: View, requestCode: Int) {
        Utils.takePhoto(this, requestCode, false)
    }

    override fun houseChoose(view: View, requestCode: Int) {
        // Opens the house photo list with the current model. The view and requestCode arguments
        // are not used here.
        HousePicListActivity.goToShareWithResult(houseModel, 1, this)
    }

    fun showPosTitle(){
        // Nothing is shown until loadData has filled list with at least one banner.
        if(list.isEmpty()){
            return
        }
        val inflate = LayoutInflater.from(this).inflate(R.layout.pos_title_layout, null, false)
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(this, "", "", -1, "", -1, "", -1, true, inflate, { }, { 0 })
        val posRecycler = inflate.findViewById<RecyclerView>(R.id.recycler_pos_title)
        val bigTitle = findViewById<SimpleDraweeView>(R.id.big_title)
        posRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        posRecycler.adapter = PosTitleAdapter(list, object : PosTitleAdapter.OnChoiceListener{
            override fun choice(p: PosTitleResponse, position: Int) {
                // Picking an item only previews it on the banner. It becomes final when confirm
                // stores the banner's tag in picPath.
                Utils.loadFresco(p.poster_img, 264f, 63f, bigTitle)
            }
        })

        val close = inflate.findViewById<TextView>(R.id.tv_cancel)
        val confirm = inflate.findViewById<TextView>(R.id.tv_confirm)
        close.setOnClickListener {
            fragment.dismiss()
        }
        confirm.setOnClickListener {
            if(bigTitle.tag!=null){
                picPath = bigTitle.tag.toString()
            }
            fragment.dismiss()
        }
        fragment.setOnDismissListener {
            // Runs on every dismissal, including after confirm. If the banner's tag differs from
            // picPath, the banner is reloaded from picPath. For example, previewing banner A and
            // then tapping close with picPath empty reloads the empty path, which undoes the
            // preview.
            if(bigTitle.tag?.toString()!=picPath){
                Utils.loadFresco(picPath, 264f, 63f, bigTitle)
            }
        }
    }
}
