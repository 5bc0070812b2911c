/*
 * Lists houses of the "sell" kind in a fragment and lets the user pick one to return to the
 * calling screen. A click stores the chosen house in a field and asks the view model for that
 * house's VR state. The observer set up in initParams receives the answer. A state of "2" sends
 * the stored house back as the "data" extra with RESULT_OK and closes the screen, while "1" only
 * shows a toast.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.VRStateRequest
import com.jalrarix.rent.beans.VRStateResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.HouseListFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.HouseViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import java.util.ArrayList

class HouseSellListActivity : BaseRentActivity(), HouseListFragment.OnItemClickListener {

    private lateinit var viewModel: HouseViewModel
    var house: HouseModel? = null

    override fun initViews(): Int = R.layout.activity_house_sell

    override fun initParams() {
        initTitle()
        viewModel = ViewModelProviders.of(this).get(HouseViewModel::class.java)
        // The safe call means that if the view model has no vrStateResponse, no observer is
        // attached and clicks never get an answer.
        viewModel.vrStateResponse?.observe(this, object : BaseObserver2<AllInfoResponse<VRStateResponse>>(this) {
            override fun onSucess(tResource: Resource<AllInfoResponse<VRStateResponse>>?) {
                // Any other state, or a null resource, data or state, does nothing and leaves the
                // screen open.
                if (tResource?.data?.data?.state=="1"){
                    ToastUtils.showShort("该房源已申请vr")
                } else if (tResource?.data?.data?.state=="2"){
                    val it = Intent()
                    it.putExtra("data",house)
                    setResult(Activity.RESULT_OK,it)
                    finish()
                }
            }

            override fun onError(tResource: Resource<AllInfoResponse<VRStateResponse>>?) {
            }
        })
        // The commit still goes through after the state has been saved, but the fragment may then
        // be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, HouseListFragment.newInstance("sell")).commitAllowingStateLoss()
    }

    override fun loadData() {

    }

    private fun initTitle() {
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_title).setText(R.string.house_list_title)
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this,R.color.text_color))
    }

    /**
     * The tab argument is ignored. Each click overwrites house, so if two checks are pending, the
     * last clicked house is the one returned.
     */
    override fun onItemClick(view: View, houseModel: HouseModel, tab: String) {
        house = houseModel
        val request = VRStateRequest()
        request.hid = houseModel.id
        viewModel.checkVRState(request)
    }

    override fun onItemCbClick(view: View, houseModels: ArrayList<HouseModel>) {
    }

    override fun setStatusBarColor(): Int = -1
    override fun setStatusBarTranslucent(): Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }
}
