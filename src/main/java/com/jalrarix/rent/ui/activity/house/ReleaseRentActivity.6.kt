package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.CloneUtils
import com.google.gson.Gson
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.config.OfficeType
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import java.math.BigDecimal

/**
 * 描述：发布出租信息
 */
class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter
    , HouseUtils.OnAddImageListener {

    // Each index remembers the last choice so that its dialog opens preselected.
    internal var fitmentIndex: Int = 0
    internal var forwardIndex: Int = 0
    internal var priceUnitIndex: Int = 0
    internal var rentTypeIndex: Int = 0
    internal var paymentIndex: Int = 0
    internal var officeTypeIndex: Int = 0
    internal var officeUnionRentTypeIndex: Int = 0
    internal var officeBrandIndex: Int = 0

    internal var publishRequest: PublishRentRequest? = null
    internal lateinit var viewModel: ReleaseViewModel
    internal var brandsOfficeBuilding: OfficeType? = null
    private var chooseBasicServices: ArrayList<FlowTagModel>? = null

    /**
     * 选择入住时间
     */
    override fun clickHouseCheckInTime(view: View) {
        super.clickHouseCheckInTime(view)
        viewModel.showAddCheckInTime(this, getCheckInTime(), findViewById(R.id.et_rent_check_in_time), clickHouseCheckInTime = {
            changeRequiredViewColor(binding.withoutTimeCheckbox, binding.tvCheckInTimeTitle, binding.etRentCheckInTime, binding.etRentCheckInTime, binding.rlRentCheckInTime)
        }
        )
    }

    /**
     * 选择租金单位
     */
    override fun clickRentUnit(view: View) {
        super.clickRentUnit(view)
        //写字楼需要单独判断
        if (publishRequest?.infotype == "3" && UserConfig.readCity() == "nj") {
            if (TextUtils.isEmpty(publishRequest?.office_type)) {
                ToastUtils.showShort("请选择写字楼类型")
                return
            }
            if (publishRequest?.office_type == "2") {
                if (TextUtils.isEmpty(publishRequest?.office_union_rent_type)) {
                    ToastUtils.showShort("请选择房型")
                    return
                }
                if (publishRequest?.office_union_rent_type == "1") { //独立工位
                    viewModel.showCommonChoice(this, Params.configResponse.house.union_position_priceunit.tag_name,
                        Params.configResponse.house.union_position_priceunit.tag_val, priceUnitIndex) { tag_name, tag_val ->
                        priceUnitIndex = tag_val
                        publishRequest?.priceunit = tag_name
                        // tag_check true marks the field as filled in.
                        findViewById<TextView>(R.id.tv_rent_unit).setTag(R.id.tag_check, true)
                        findViewById<TextView>(R.id.tv_rent_unit).text = tag_name
                        if (!TextUtils.isEmpty(publishRequest?.price)) {
                            //租金单位改变需要计算整层租金
                            val positionnum = if (findViewById<TextView>(R.id.et_office_building_positionnum).text.toString().isEmpty()) 0 else findViewById<TextView>(R.id.et_office_building_positionnum).text.toString().toInt()
                            var rent: Double = 0.0
                            when (tag_val) {
                                0 -> rent = 0.01
                                1 -> rent = (positionnum * 0.01) * 0.01
                                2 -> rent = (2 * 0.01) * 0.01
                                3 -> rent = (4 * 0.01) * 0.01
                                4 -> rent = (8 * 0.01) * 0.01
                                5 -> rent = (16 * 0.01) * 0.01
                                6 -> rent = (24 * 0.01) * 0.01
                            }

                            // The factor times the price gives the whole-floor rent. For tag_val 2
                            // the factor is 2 × 0.01 × 0.01 = 0.0002. The price is scaled to 2
                            // decimals first, and the product is scaled to 2 decimals again before
                            // it is shown and stored.
                            val d = BigDecimal(rent).multiply(BigDecimal(publishRequest?.price.toString()).setScale(2)).setScale(2)
                            findViewById<TextView>(R.id.et_office_building_overallrent).text = d.toString()
                            publishRequest?.office_overallrent = d.toString()
                        }
                    }
                } else if (publishRequest?.office_union_rent_type == "2") { //联合办公室
                    viewModel.showCommonChoice(this, Params.configResponse.house.union_alone_priceunit.tag_name,
                        Params.configResponse.house.union_alone_priceunit.tag_val, priceUnitIndex) { tag_name, tag_val ->
                        priceUnitIndex = tag_val
                        publishRequest?.priceunit = tag_name
                        // The stored priceunit keeps the full name; only the label drops "元/".
                        val unitText = tag_name.replace("元/", "")
                        findViewById<TextView>(R.id.tv_rent_unit).setTag(R.id.tag_check, true)
                        findViewById<TextView>(R.id.tv_rent_unit).text = unitText
                        // With no price entered, the overall rent is left as it was. Otherwise,
                        // for this unit, the overall rent equals the price.
                        if (!TextUtils.isEmpty(publishRequest?.price)) {
                            findViewById<TextView>(R.id.et_office_building_overallrent)
                                    .text = publishRequest?.price.toString()
                            publishRequest?.office_overallrent = publishRequest?.price.toString()
                        }
                    }
                }

                // Shared-office types never fall through to the general list. If
                // office_union_rent_type is neither "1" nor "2", no dialog opens.
                return
            }
        }
        viewModel.showCommonChoice(this, Params.configResponse.house.priceunit.tag_name,
            Params.configResponse.house.priceunit.tag_val, priceUnitIndex) { tag_name, tag_val ->
            priceUnitIndex = tag_val
            publishRequest?.priceunit = tag_name
            findViewById<TextView>(R.id.tv_rent_unit).setTag(R.id.tag_check, true)
            findViewById<TextView>(R.id.tv_rent_unit).text = tag_name
        }
    }

    /**
     * 选择出租方式
     */
    override fun clickRentMode(view: View) {
        super.clickRentMode(view)
        viewModel.showCommonChoice(this, Params.configResponse.house.renttype.tag_name,
            Params.configResponse.house.renttype.tag_val, rentTypeIndex) { tag_name, tag_val ->
            rentTypeIndex = tag_val
            publishRequest?.renttype = tag_name
            findViewById<TextView>(R.id.tv_rent_mode).setTag(R.id.tag_check, true)
            findViewById<TextView>(R.id.tv_rent_mode).text = tag_name
        }
    }

    /**
     * 选择付款方式
     */
    override fun clickPayment(view: View) {
        super.clickPayment(view)
        viewModel.showCommonChoice(this, Params.configResponse.house.payment.tag_name,
            Params.configResponse.house.payment.tag_val, paymentIndex) { tag_name, tag_val ->
            paymentIndex = tag_val
            // Only the text before the first "/" is stored and shown. A name without "/" is kept
            // whole.
            publishRequest?.payment = tag_name.split("/")[0]
            findViewById<TextView>(R.id.et_rent_payment).setTag(R.id.tag_check, true)
            findViewById<TextView>(R.id.et_rent_payment).text = publishRequest?.payment
        }
    }

    /**
     * 选择楼层数
     */
    override fun clickHouseFloor(view: View) {
        super.clickHouseFloor(view)
        if (!TextUtils.isEmpty(publishRequest!!.buildingfloor)) {
            // buildingfloor is written as "val|name|1|1", so floor[1] is the name and floor[2] is
            // "1". These are passed as the dialog's starting values.
            val floor = publishRequest!!.buildingfloor.split("|")
            try {

                viewModel.showAddFloor(this, floor[1], floor[2], findViewById(R.id.et_house_floor), clickHouseFloor = { first, second ->
                    publishRequest?.buildingfloor = first.tag_val + "|" + first.tag_name + "|1|1"
                    findViewById<TextView>(R.id.et_house_floor).text = first.tag_val + "层"

                    changeRequiredViewColor(binding.withoutFloorCheckbox, binding.tvFloorTitle, binding.tvHouseFloor, binding.etHouseFloor, binding.rlHouseFloor)
                })
            } catch (e: Exception) {
                // Reached when the stored value has fewer than three parts, or when showAddFloor
                // throws. The dialog then opens with empty defaults, and this callback does not
                // recolour the required-field views.
                viewModel.showAddFloor(this, "", "", findViewById(R.id.et_house_floor), clickHouseFloor = { floor1, floor2 ->
                    publishRequest?.buildingfloor = floor1.tag_val + "|" + floor1.tag_name + "|1|1"
                    findViewById<TextView>(R.id.et_house_floor).text = floor1.tag_val + "层"

                })
            }
        } else {
            viewModel.showAddFloor(this, "", "", findViewById(R.id.et_house_floor), clickHouseFloor = { floor1, floor2 ->
                publishRequest?.buildingfloor = floor1.tag_val + "|" + floor1.tag_name + "|1|1"
                findViewById<TextView>(R.id.et_house_floor).text = floor1.tag_val + "层"


                changeRequiredViewColor(binding.withoutFloorCheckbox, binding.tvFloorTitle, binding.tvHouseFloor, binding.etHouseFloor, binding.rlHouseFloor)
            })
        }

    }

    /**
     * 房屋装修
     */
    override fun clickHouseDecorate(view: View) {
        super.clickHouseDecorate(view)
        viewModel.showCommonChoice(this, Params.configResponse.house.fitment.tag_name,
            Params.configResponse.house.fitment.tag_val, fitmentIndex) { tag_name, tag_val ->
            fitmentIndex = tag_val
            publishRequest?.fitment = tag_name
            findViewById<TextView>(R.id.et_house_decorate).setTag(R.id.tag_check, true)
            findViewById<TextView>(R.id.et_house_decorate).text = tag_name
        }
    }

    /**
     * 房屋朝向
     */
    override fun clickHouseOrientation(view: View) {
        super.clickHouseOrientation(view)
        viewModel.showCommonChoice(this, Params.configResponse.house.forward.tag_name,
            Params.configResponse.house.forward.tag_val, forwardIndex) { tag_name, tag_val ->
            forwardIndex = tag_val
            publishRequest?.forward = tag_name
            findViewById<TextView>(R.id.et_house_orientation).setTag(R.id.tag_check, true)
            findViewById<TextView>(R.id.et_house_orientation).text = tag_name
        }
    }

    /**
     * 写字楼
     */
    override fun clickOffice(view: View) {
        super.clickOffice(view)
        val house = Params.configResponse.house
        // One three-wheel picker fills et_office_building from the office_building, registered and
        // division lists, in that order.
        chooseThreeLoopView(
            findViewById(R.id.et_office_building),
            house.office_building.tag_val,
            house.registered.tag_val, house.division.tag_val)

    }


    /**
     * 选择物业类型
     */
    override fun clickOfficeBuildingType(view: View) {
        super.clickOfficeBuildingType(view)
        val house = Params.configResponse.house
        // Without an office_type list in the config, the click does nothing.
        if (house.office_type == null) return
        viewModel.showCommonChoice(this, house.office_type.tag_name, house.office_type.tag_val, officeTypeIndex) { tag_name, tag_val ->
            officeTypeIndex = tag_val
            // office_type is stored as index + 1, so index 1 is saved as "2". That is the value
            // clickRentUnit checks before it shows the shared-office unit lists.
            publishRequest?.office_type = (tag_val + 1).toString()
            if (tag_val == 1) {
                binding.llOfficeBuildingManyRoom.visibility = View.VISIBLE
                binding.llOfficeBuildingOneRoom.visibility = View.GONE
            } else {
                binding.llOfficeBuildingManyRoom.visibility = View.GONE
                binding.llOfficeBuildingOneRoom.visibility = View.VISIBLE
                // Index 3 has no whole-floor rent, so its title and field are hidden.
                if (tag_val == 3) {
                    binding.tvOfficeBuildingAllRent.visibility = View.GONE
                    binding.etOfficeBuildingAllRent.visibility = View.GONE
                } else {
                    binding.tvOfficeBuildingAllRent.visibility = View.VISIBLE
                    binding.etOfficeBuildingAllRent.visibility = View.VISIBLE
                }

            }
            findViewById<TextView>(R.id.et_office_building_type).setTag(R.id.tag_check, true)
            findViewById<TextView>(R.id.et_office_building_type).text = tag_name
            //清空数据
            binding.etOfficeBuildingBrand.text = ""
            binding.etOfficeBuildingAllRent.text = ""
            binding.etPrice.text = ""
            binding.etOfficeBuildingDeposit.text = ""
            binding.tvOfficeBuildingBrand.setTag(R.id.tag_check, false)
            binding.etOfficeBuildingAllRent.setTag(R.id.tag_check, false)
            binding.etPrice.setTag(R.id.tag_check, false)
            binding.etOfficeBuildingDeposit.setTag(R.id.tag_check, false)
            binding.etOfficeBuildingUnionSingleAllRent.text = ""
            binding.etOfficeBuildingUnionRentType.setTag(R.id.tag_check, false)
            binding.etOfficeBuildingUnionSingleAllRent.setTag(R.id.tag_check, false)
        }
    }


    /**
     * 写字楼品牌
     */
    override fun clickOfficeBrand(view: View) {
        super.clickOfficeBrand(view)

        // No brand list has been loaded yet, so there is nothing to choose from.
        if (brandsOfficeBuilding == null) {
            return
        }

        val supertype = CloneUtils.deepClone(brandsOfficeBuilding, OfficeType::class.java)

        val no_brand = Tag_val()
        no_brand.tag_name = "无品牌"
        no_brand.tag_id = "-1"
        supertype!!.tag_val.add(0, no_brand)

        // A "无品牌" entry is put at position 0 of a deep clone, so brandsOfficeBuilding keeps its
        // own list unchanged. Every dialog index is therefore one higher than the matching brand
        // index, and officeBrandIndex + 1 preselects the right row.
        viewModel.showCommonChoice(this, supertype.tag_name, supertype.tag_val, officeBrandIndex + 1) { tag_name, tag_val ->
            officeBrandIndex = tag_val - 1
            if (officeBrandIndex > -1) {
                val brand = Gson().toJson(brandsOfficeBuilding?.tag_val?.get(officeBrandIndex))
                publishRequest?.office_brand = brand
            } else {
                publishRequest?.office_brand = null
            }

            findViewById<TextView>(R.id.et_office_building_brand).setTag(R.id.tag_check, true)
            findViewById<TextView>(R.id.et_office_building_brand).text = tag_name
            //清空数据
            binding.etOfficeBuildingAllRent.text = ""
            binding.etPrice.text = ""
            binding.etOfficeBuildingDeposit.text = ""

            binding.etOfficeBuildingAllRent.setTag(R.id.tag_check, false)
            binding.etPrice.setTag(R.id.tag_check, false)
            binding.etOfficeBuildingDeposit.setTag(R.id.tag_check, false)


        }
    }

    /**
     * 联合办公房屋类型
     */

    override fun clickOfficeUnionRentType(view: View) {
        super.clickOfficeUnionRentType(view)
        val house = Params.configResponse.house
        // Without an office_union_rent_type list in the config, the click does nothing.
        if (house.office_union_rent_type == null) return
        viewModel.showCommonChoice(this, house.office_union_rent_type.tag_name, house.office_union_rent_type.tag_val, officeUnionRentTypeIndex) { tag_name, tag_val ->
            officeUnionRentTypeIndex = tag_val
            // Stored as index + 1. Index 0 becomes "1" (独立工位) and index 1 becomes "2" (联合办公室), the
            // values clickRentUnit branches on.
            publishRequest?.office_union_rent_type = (tag_val + 1).toString()
            if (tag_val == 0) {
                binding.llOfficeUnionRentPositionNum.visibility = View.VISIBLE
                binding.llOfficeUnionRentAloneRentNum.visibility = View.GONE
                binding.llOfficeUnionRentEveryNum.visibility = View.VISIBLE
                // The overall rent and its related views show only when office_buildtype is unset
                // or "2".
                if (TextUtils.isEmpty(publishRequest?.office_buildtype) || publishRequest?.office_buildtype == "2") {
                    binding.cfOfficeBuildingPublic.visibility = View.VISIBLE
                    binding.tvOfficeBuildingOverallrentTitle.visibility = View.VISIBLE
                    binding.etOfficeBuildingOverallrent.visibility = View.VISIBLE
                } else {
                    binding.cfOfficeBuildingPublic.visibility = View.GONE
                    binding.tvOfficeBuildingOverallrentTitle.visibility = View.GONE
                    binding.etOfficeBuildingOverallrent.visibility = View.GONE
                }
                // The overall rent is recomputed only when a price already exists.
                publishRequest?.price?.toString()?.let {
                    val positionnum = if (binding.etOfficeBuildingPositionnum.text.toString().isEmpty()) 0 else binding.etOfficeBuildingPositionnum.text.toString().toInt()
                    // Picks the same factors as the tag_val switch in clickRentUnit, but by unit
                    // name instead of index. The names listed here have to match the
                    // union_position_priceunit names, or the else branch (factor 0.01) is used.
                    val rent: Double = when (publishRequest?.priceunit) {
                        "元/1个/工位/月" -> (positionnum * 0.01) * 0.01
                        "元/2个/工位/月" -> (2 * 0.01) * 0.01
                        "元/4个/工位/月" -> (4 * 0.01) * 0.01
                        "元/8个/工位/月" -> (8 * 0.01) * 0.01
                        "元/16个/工位/月" -> (16 * 0.01) * 0.01
                        "元/24个/工位/月" -> (24 * 0.01) * 0.01
                        else -> 0.01
                    }


                    val d = BigDecimal(rent).multiply(BigDecimal(it).setScale(2)).setScale(2)
                    binding.etOfficeBuildingOverallrent.text = d.toString()
                    publishRequest?.office_overallrent = d.toString()
                }
            } else {
                binding.llOfficeUnionRentPositionNum.visibility = View.GONE
                binding.llOfficeUnionRentAloneRentNum.visibility = View.VISIBLE
                binding.llOfficeUnionRentEveryNum.visibility = View.GONE
                binding.cfOfficeBuildingPublic.visibility = View.GONE
                binding.tvOfficeBuildingOverallrentTitle.visibility = View.GONE
                binding.etOfficeBuildingOverallrent.visibility = View.GONE
            }


            binding.etOfficeBuildingUnionSingleAllRent.text = ""
            binding.etOfficeBuildingUnionRentType.setTag(R.id.tag_check, true)
            binding.etOfficeBuildingUnionRentType.text = tag_name
            // Only one count belongs to each mode. Choosing workstations clears the office rent
            // count, and choosing offices clears the position count.
            if (tag_val == 0) {
                publishRequest?.office_alone_rentnum = null
            } else {
                publishRequest?.office_positionnum = null
                publishRequest?.price?.let {
                    binding.etRent.text = it

                    //计算整层
                    val d = BigDecimal(it).multiply(BigDecimal(0.01)).setScale(2)
                    binding.etOfficeBuildingOverallrent.text = d.toString()
                }
            }
        }
    }

    /**
     * 独立办公室租金数量
     */
    override fun clickOfficeUnionRentAllRentNum(view: View) {
        super.clickOfficeUnionRentAllRentNum(view)
        // The field's current text is passed as the starting value, and the result is written back
        // into the same field.
        viewModel.showAddUnionRent(this, "可租量", findViewById<TextView>(R.id.et_office_building_allrentnum).text.toString(), findViewById<TextView>(R.id.et_office_building_allrentnum))
    }

    /**
     * 每间工位数
     */
    override fun clickOfficeUnionRentEveryNum(view: View) {
        super.clickOfficeUnionRentEveryNum(view)
        viewModel.showAddUnionRent(this, "每间工位数", findViewById<TextView>(R.id.et_office_building_everynum).text.toString(), findViewById<TextView>(R.id.et_office_building_everynum))
    }

    /**
     * 工位数
     */
    override fun clickOfficeUnionRentPositionNum(view: View) {
        super.clickOfficeUnionRentPositionNum(view)
        viewModel.showAddUnionRent(this, "工位数", findViewById<TextView>(R.id.et_office_building_positionnum).text.toString(), findViewById<TextView>(R.id.et_office_building_positionnum))

    }

    override fun clickOfficeBaseService(view: View) {
        super.clickOfficeBaseService(view)
        chooseBasicServices()
    }
}
