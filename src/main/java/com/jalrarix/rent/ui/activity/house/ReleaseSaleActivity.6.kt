package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.View
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import kotlinx.android.synthetic.main.activity_release_sale.*

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter,
    HouseUtils.OnAddImageListener {


    var buildBeans: ArrayList<BuildBean>? = null
    private var currentInfoType: String? = null
    // Index into the fitment tag lists of the last choice. It is passed back so reopening the
    // chooser preselects it, and it starts at the first entry.
    var fitmentIndex = 0
    var publishRequest: PublishSellRequest? = null

    private lateinit var viewModel: ReleaseViewModel

    fun goToBuild() {

        try {
            if (!TextUtils.isEmpty(publishRequest!!.buildingnum) && !TextUtils.isEmpty(publishRequest!!.unitnum) && !TextUtils.isEmpty(
                    publishRequest!!.roomnum
                )
            ) {
                // "-1" stays when the entered numbers are not found in the loaded building list
                publishRequest!!.buildingId = "-1"
                publishRequest!!.unitId = "-1"
                publishRequest!!.roomId = "-1"
                // A building, unit or room number with no match leaves an empty list, so [0]
                // throws. The catch below absorbs it, and every id not reached keeps "-1".
                buildBeans!!.filter { it.buildingnum == publishRequest!!.buildingnum }.map {
                            publishRequest!!.buildingId = it.buildingid
                            it.unit
                        }[0]!!.filter { it.unitnum == publishRequest!!.unitnum }.map {
                            publishRequest!!.unitId = it.unitid
                            it.room
                        }[0]!!.filter { it.roomnum == publishRequest!!.roomnum }.map {
                            publishRequest!!.roomId = it.roomid
                        }
            } else if (TextUtils.isEmpty(publishRequest!!.buildingId) && TextUtils.isEmpty(publishRequest!!.unitId) && TextUtils.isEmpty(
                    publishRequest!!.roomId
                )
            ) {
                // Marks the ids unresolved only when some number was typed. When all three numbers
                // are blank the ids stay empty.
                if (!(TextUtils.isEmpty(publishRequest!!.buildingnum) && TextUtils.isEmpty(publishRequest!!.unitnum) && TextUtils.isEmpty(
                        publishRequest!!.roomnum
                    ))
                ) {
                    publishRequest!!.buildingId = "-1"
                    publishRequest!!.unitId = "-1"
                    publishRequest!!.roomId = "-1"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Empty ids are not "-1", so a request with no ids and no numbers also takes this branch.
        if (publishRequest!!.buildingId != "-1" && publishRequest!!.unitId != "-1" && publishRequest!!.roomId != "-1") {
            // With no loaded buildings there is nothing to pick from, so the manual entry dialog
            // opens instead.
            if (buildBeans!!.size == 0) {
                viewModel.showAddBuildingNumber(
                    this,
                    publishRequest!!.buildingnum,
                    publishRequest!!.unitnum,
                    publishRequest!!.roomnum,
                    tv_house_buildingroom
                )
            } else {
                viewModel.showBuildingRoom(
                    this,
                    buildBeans!!,
                    publishRequest!!.buildingnum,
                    publishRequest!!.buildingId,
                    publishRequest!!.unitnum,
                    publishRequest!!.unitId,
                    publishRequest!!.roomnum,
                    publishRequest!!.roomId,
                    tv_house_buildingroom
                )
            }
        } else {
            viewModel.showAddBuildingNumber(
                this,
                publishRequest!!.buildingnum,
                publishRequest!!.unitnum,
                publishRequest!!.roomnum,
                tv_house_buildingroom
            )
        }
    }

    override fun clickCheckNumNj(view: View) {
        super.clickCheckNumNj(view)
        viewModel.showCheckNumNj(this, et_sell_check_num_nj.text.toString(), et_sell_check_num_nj)
    }

    override fun clickHyCodeIntro(view: View) {
        super.clickHyCodeIntro(view)
        OtherUtils.jumpToWebByNormal(this, Params.configResponse.hy_code_get_url)
    }

    private fun showCheckNumNj(showHyCode: Int = 0) {
        val sellHyCodeShowType = Params.configResponse.sell_hy_code_show_type
        val sellHyPicShowType = Params.configResponse.sell_hy_pic_show_type
        // Shown only for city "nj" with showHyCode == 1 and when the configured show types contain
        // currentInfoType. The input field always gets the same visibility as its layout.
        sell_check_num_layout_nj.visibility =
            if (UserConfig.readCity() == "nj" && showHyCode == 1) {
                if (sellHyCodeShowType.contains(currentInfoType)) {
                    et_sell_check_num_nj.visibility = View.VISIBLE
                    View.VISIBLE
                } else {
                    et_sell_check_num_nj.visibility = View.GONE
                    View.GONE
                }
            } else {
                et_sell_check_num_nj.visibility = View.GONE
                View.GONE
            }
        // Uses the same city and flag check as above, but with the picture show types, so the QR
        // code can show without the input field.
        sell_hy_qrcode_layout_nj.visibility = if (UserConfig.readCity() == "nj" && showHyCode == 1) {
            if (sellHyPicShowType.contains(currentInfoType)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
    }

    override fun clickHouseFloor(view: View) {
        super.clickHouseFloor(view)
        if (!TextUtils.isEmpty(publishRequest!!.buildingfloor)) {
            // A value such as "x|5|18" yields floor "5" and total floor "18". A value with fewer
            // than three parts throws on indexing, and the catch opens the dialog blank.
            val strings: List<String> =
                publishRequest!!.buildingfloor.split("|")
            try {
                viewModel.showAddFloor(
                    this,
                    strings[1],
                    strings[2],
                    et_house_floor,
                    object : Function2<String, String, Unit> {
                        override fun invoke(floor: String, totalFloor: String) {
                            publishRequest!!.buildingfloor = floor
                        }
                    })
            } catch (e: Exception) {
                viewModel.showAddFloor(
                    this, "", "", et_house_floor,
                    object : Function2<String, String, Unit> {
                        override fun invoke(floor: String, totalFloor: String) {
                            publishRequest!!.buildingfloor = floor
                        }
                    })
            }
        } else {
            viewModel.showAddFloor(
                this, "", "", et_house_floor,
                object : Function2<String, String, Unit> {
                    override fun invoke(floor: String, totalFloor: String) {
                        publishRequest!!.buildingfloor = floor
                    }
                })
        }

    }

    override fun clickHouseDecorate(view: View) {
        super.clickHouseDecorate(view)
        val fitment = Params.configResponse.house.fitment
        viewModel.showCommonChoice(
            this,
            fitment.tag_name,
            fitment.tag_val,
            fitmentIndex,
            object : Function2<String, Int, Unit> {
                override fun invoke(fitment: String, index: Int) {
                    publishRequest!!.fitment = fitment
                    // Saved only after a choice, so cancelling keeps the previous index.
                    fitmentIndex = index
                }

            }
        )
    }


}
