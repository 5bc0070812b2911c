/*
 * Shows VR appointment management as three tabs, each a VrManageFragment given a status code; the
 * right-hand nav text opens VRApplyActivity.
 */
package com.jalrarix.rent.ui.activity.house

import androidx.fragment.app.Fragment

import com.jalrarix.rent.ui.activity.base.BaseTabActivity
import com.jalrarix.rent.ui.fragment.VrManageFragment

class VRManageActivity : BaseTabActivity() {

    override fun setTabTitles() = arrayListOf("未拍摄", "已拍摄", "已取消")

    override fun setTabFragments(): ArrayList<Fragment> {
        val array = arrayListOf<Fragment>()
        // Codes "1" to "3" follow the title order, so each tab matches the fragment at the same
        // index.
        array.add(VrManageFragment.newInstance("1"))
        array.add(VrManageFragment.newInstance("2"))
        array.add(VrManageFragment.newInstance("3"))
        return array
    }

    override fun setTitle(): String {
        return "预约管理"
    }

    override fun initParams() {
        super.initParams()

        setRightText("VR申请") {
            VRApplyActivity.jumpNormal(this, 12)
        }
    }
}
