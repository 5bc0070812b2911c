/*
 * Shows the packages that the launching activity passes as a serializable "packages" extra.
 * PackageListAdapter is handed to the layout through data binding. The adapter wraps the beans
 * list itself, so initParams fills that list in place and then notifies the adapter. Nothing is
 * loaded from the network.
 */
package com.jalrarix.rent.ui.activity.my

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.databinding.ActivityPackagelistBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.PackageListAdapter
import com.lanberen.commonlibrary.commonutils.BarUtils

class PackageListActivity : BaseRentDataBindingActivity<ActivityPackagelistBinding>() {

    val beans by lazy { ArrayList<MyResponse.PackageListBean>() }
    /**
     * Holds the same beans instance, so the list must be changed in place rather than reassigned,
     * or the adapter would keep showing the old one.
     */
    val adapter by lazy { PackageListAdapter(beans) }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarTranslucent() = 0

    override fun setStatusBarColor() = Color.WHITE

    override fun initViews(): Int = R.layout.activity_packagelist

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "我的套餐"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }

        // data binding variable id of the adapter
        viewDataBinding.setVariable(2, adapter)
        // The extra must be present, because a null value fails the cast to the non-null list
        // type.
        beans.addAll(intent.getSerializableExtra("packages") as ArrayList<MyResponse.PackageListBean>)
        adapter.notifyDataSetChanged()
    }

    override fun loadData() {

    }
}
