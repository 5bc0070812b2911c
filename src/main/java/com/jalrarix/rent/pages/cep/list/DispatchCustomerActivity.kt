/*
 * Hosts the dispatch-customer screen: a TabLayout over a ViewPager filled by SectionsPagerAdapter,
 * plus a nav bar with back, help and filter buttons. The filter button opens
 * DispatchCustomerFilterActivity for a result. When that screen returns with code 101, the chosen
 * status, district and street go into the activity-scoped ActivityFilterViewModel, and the filter
 * icon switches between its plain and marked images. On creation and on every tab switch, the icon
 * is also refreshed from the global Params.cepFilter.
 */
package com.jalrarix.rent.pages.cep.list

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.ActivityDispatchCustomerBinding
import com.jalrarix.rent.pages.cep.filter.ActivityFilterViewModel
import com.jalrarix.rent.pages.cep.filter.DispatchCustomerFilterActivity
import com.jalrarix.rent.pages.cep.filter.Filter
import com.jalrarix.rent.utils.OtherUtils

class DispatchCustomerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDispatchCustomerBinding

    /**
     * Request code for the filter launch; onActivityResult reacts only when it comes back paired
     * with resFilterCode.
     */
    private val reqFilterCode = 100
    /**
     * The filter screen must finish with this result code rather than RESULT_OK, or
     * onActivityResult ignores its selection.
     */
    private val resFilterCode = 101

    /**
     * 1-based index of the selected tab: selecting the second tab (position 1) stores 2.
     */
    private var tab = 1

    private val viewModel: ActivityFilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDispatchCustomerBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        window.statusBarColor = getColor(android.R.color.white)
        // The status bar is white, so light-appearance mode turns its icons dark to keep them
        // visible.
        WindowCompat.getInsetsController(window, binding.root)?.isAppearanceLightStatusBars = true

        val sectionsPagerAdapter =
            SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        tabs.setupWithViewPager(viewPager)
        tabs.setSelectedTabIndicator(R.drawable.tab_indicator)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                this@DispatchCustomerActivity.tab = tab!!.position + 1
                // The icon is re-evaluated from Params.cepFilter on each tab change, not from the
                // values last returned to this activity.
                binding.nav.ibFilter.setImageResource(if(isFiltered()) R.mipmap.ic_rob_haschoicetag else R.mipmap.ic_rob_choicetag)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding.nav.apply {
            ibNavLeft.setOnClickListener {
                finish()
            }
            tvNavTitle.text = "派发客户"
            ibHelp.setOnClickListener{OtherUtils.jumpToWebByNormal(this@DispatchCustomerActivity, Params.configResponse.cep.help)}
            ibFilter.apply {
                setImageResource(if(isFiltered()) R.mipmap.ic_rob_haschoicetag else R.mipmap.ic_rob_choicetag)
                setOnClickListener {
                    // The activity's: android-all, the build's android classes, also shows View's hidden
                    // startActivityForResult, whose result would never reach onActivityResult below.
                    this@DispatchCustomerActivity.startActivityForResult(
                        Intent(applicationContext, DispatchCustomerFilterActivity::class.java),
                        reqFilterCode
                    )
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == reqFilterCode && resultCode == resFilterCode) {
            // A missing intent or extra becomes an empty string; with no data at all the district
            // is "" rather than "不限", so the icon below shows the marked image.
            val status = data?.getStringExtra("status") ?: ""
            val district = data?.getStringExtra("dist") ?: ""
            val street = data?.getStringExtra("street_id") ?: ""
            viewModel.setFilter(status, district, street)
            // The unmarked icon needs exactly an empty status, district "不限" and an empty street,
            // the same triple isFiltered compares against.
            if(status == "" && district == "不限" && street == ""){
                binding.nav.ibFilter.setImageResource(R.mipmap.ic_rob_choicetag)
            }else{
                binding.nav.ibFilter.setImageResource(R.mipmap.ic_rob_haschoicetag)
            }
        }
    }

    /**
     * Compares the global filter with the default triple through Filter's equals; a difference in
     * any field counts as filtered.
     */
    private fun isFiltered() = (Params.cepFilter != Filter("", "不限", ""))
}
