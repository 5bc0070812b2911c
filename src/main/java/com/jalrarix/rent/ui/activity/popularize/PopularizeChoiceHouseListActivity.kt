/*
 * Lets the user pick one house from a list of houses in "sell" mode and returns it to the activity
 * that started this one. A click on a list item stores the house and tab, then asks the view model
 * to run the isReal check for that house. If the check succeeds, the house and tab go back as the
 * result and the screen closes. If it fails with result 101 or 102, a dialog offers to open
 * RealCertActivity for that house. The house and tab fields must be set before the check, because
 * both observer callbacks read them.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.HouseListFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.HouseViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import java.util.ArrayList

class PopularizeChoiceHouseListActivity : BaseRentActivity(), HouseListFragment.OnItemClickListener {

    /**
     * Both fields are null until the first item click; the isReal observer reads them, so they
     * hold the house whose check is running.
     */
    private var houseModel: HouseModel? = null
    private var tab: String? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(HouseViewModel::class.java)
    }

    companion object {

        /**
         * The context is cast to Activity to start this screen for a result, so any non-Activity
         * context throws ClassCastException. The caller gets the chosen house in its activity
         * result under the request code it passed.
         */
        fun start(context: Context, requestCode: Int) {
            Intent(context, PopularizeChoiceHouseListActivity::class.java).apply {
                (context as Activity).startActivityForResult(this, requestCode)
            }
        }

    }

    override fun initViews(): Int {
        return R.layout.activity_house_sell
    }

    override fun loadData() {
    }

    override fun initParams() {
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_nav_title).text = "选择房源"
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.text_color))

        // commitAllowingStateLoss lets the list fragment be added even if the activity's state has
        // already been saved, at the risk of that transaction not being restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, HouseListFragment.newInstance("sell"))
            .commitAllowingStateLoss()

        viewModel.isRealResponse?.observe(this, object : BaseObserver2<AllInfoResponse<EmptyResponse>>(this) {
            override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
                // A null exception, or any result code other than 101 and 102, leaves the user on
                // the list with no message.
                tResource?.exception?.let {
                    // Result codes 101 and 102 offer to open the certification page
                    if (it.result == 101 || it.result == 102) {
                        ChoiceDialog.getInstanceByChoice(
                            it.message,
                            if (it.result == 101) "去上传" else "去修改", "取消"
                        ).apply {
                            this.setOnDialogPosListener {
                                Intent(this@PopularizeChoiceHouseListActivity, RealCertActivity::class.java).apply {
                                    putExtra("houseId", houseModel?.id)
                                    putExtra("isEdit", true)
                                    putExtra("houseState", houseModel?.esta)
                                    startActivity(this)
                                }
                            }
                        }.show(this@PopularizeChoiceHouseListActivity)
                    }
                }
            }

            override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
                val intent = Intent()
                // The caller reads the chosen house under "house_model_key" and the tab passed by
                // the fragment under "tab_key".
                intent.putExtra("house_model_key", houseModel)
                intent.putExtra("tab_key", tab)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun onItemClick(
        view: View,
        houseModel: HouseModel,
        tab: String
    ) {
        this.houseModel = houseModel
        this.tab = tab
        // The check always uses "sell" as its type, whatever tab the fragment reported; the tab is
        // only passed back in the result.
        viewModel.isReal(houseModel.id, "sell")
    }

    override fun onItemCbClick(
        view: View,
        houseModels: ArrayList<HouseModel>
    ) {

    }
}
