/*
 * Handles a detected copied code. Once the main thread first goes idle, it asks the user whether
 * to open the code. On confirmation it passes the "value" extra to CodeViewModel.checkCopy. The
 * observer registered in initParams gets the result through checkCopyResponse and opens either the
 * rent or the sell customer detail screen. Every outcome ends the activity: declining, an error,
 * or a success with or without data.
 */
package com.jalrarix.rent.ui.activity.other

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CheckCopyResponse
import com.jalrarix.rent.ui.activity.rob.RobCustomersDetailActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersRentDetailActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.CodeViewModel
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource

class CodeActivity:BaseActivity() {
    /**
     * Created on first use and scoped to this activity, so the observer and checkCopy share one
     * view model.
     */
    private val vm by lazy {
        ViewModelProvider(this)[CodeViewModel::class.java]
    }

    override fun initViews(): Int {
        return R.layout.activity_code
    }

    override fun initParams() {
        // Registered before the idle handler below, so the observer is in place before checkCopy
        // can be called. If checkCopyResponse is null, nothing is observed.
        vm.checkCopyResponse?.observe(this,object :BaseObserver2<CheckCopyResponse>(this) {

            override fun onError(tResource: Resource<CheckCopyResponse>) {
                finish()
            }

            override fun onSucess(tResource: Resource<CheckCopyResponse>) {
                if (tResource?.data != null) {
                    var intent: Intent
                    // Any tbl other than "rent" falls through to the sell detail screen.
                    if (tResource.data?.tbl.equals("rent")) {
                        intent = Intent(this@CodeActivity, RobCustomersRentDetailActivity::class.java)
                        intent.putExtra("value", tResource.data?.rent_qkh_detail)
                        // value1 is true only when mid is neither null, empty nor "0". For
                        // example, mid "15" gives true, while mid "0" or "" gives false.
                        intent.putExtra("value1", tResource.data?.rent_qkh_detail!!.mid.isNullOrEmpty()==false && tResource.data?.rent_qkh_detail!!.mid.equals("0")==false)
                    } else {
                        intent = Intent(this@CodeActivity, RobCustomersDetailActivity::class.java)
                        intent.putExtra("value", tResource.data?.sell_qkh_detail)
                        intent.putExtra("value1", tResource.data?.sell_qkh_detail!!.mid?.isNullOrEmpty()==false && tResource.data?.sell_qkh_detail!!.mid.equals("0")==false)
                    }
                    startActivity(intent)
                }
                finish()
            }
        })

        // Runs when the main queue has no pending messages, which is after the launch work has
        // drained. Returning false removes the handler, so the dialog is shown only once.
        Looper.myQueue().addIdleHandler {
            val dialog = ChoiceDialog.getInstanceByChoice("检测到一个口令，是否立即查看", "确定", "取消")
            dialog.setOnDialogPosListener {
                vm.checkCopy(intent.getStringExtra("value")!!)
            }
            dialog.setOnDialogNegListener {
                finish()
            }
            dialog.show(this)
            return@addIdleHandler false
        }
    }

    override fun loadData() {

    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
