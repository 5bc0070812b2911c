/*
 * Two-tab picker of house lists, "sell" and "rent", with tab titles and fragments listed in
 * matching order. A clicked item is sent back to the caller as a RESULT_OK result together with
 * its tab, and the screen closes.
 */
package com.jalrarix.rent.ui.activity.rushhouse

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.ui.activity.base.BaseTabActivity
import com.jalrarix.rent.ui.fragment.HouseListFragment
import java.io.Serializable

class HouseCardListActivity : BaseTabActivity(), HouseListFragment.OnItemClickListener {
    override fun onItemCbClick(view: View, houseModels: ArrayList<HouseModel>) {

    }

    override fun setTitle(): String {
        return ""
    }

    override fun setTabTitles(): ArrayList<String> {
        return ArrayList<String>().apply {
            add("出售")
            add("出租")
        }
    }

    override fun setTabFragments(): ArrayList<Fragment> {
        return ArrayList<Fragment>().apply {
            add(HouseListFragment.newInstance("sell"))
            add(HouseListFragment.newInstance("rent"))
        }
    }

    /**
     * Puts the chosen HouseModel under "data" as Serializable and the tab string under "tab", so
     * the caller reads both from its onActivityResult.
     */
    override fun onItemClick(view: View, houseModel: HouseModel, tab: String) {
        val intent = Intent()
        intent.putExtra("data", houseModel as Serializable)
        intent.putExtra("tab", tab)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
