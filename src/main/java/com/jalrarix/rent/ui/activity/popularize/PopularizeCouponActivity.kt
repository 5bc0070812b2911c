/*
 * Shows a coupon picker with two tabs, one for usable and one for unusable coupons, and returns to
 * its caller when closed. The companion launcher stores three strings as intent extras. loadData
 * sends the first two to the view model's coupon-list request, and initParams observes that
 * request's LiveData. When a successful response arrives, the success handler builds one
 * ChooseCouponFragment per list, adds count-bearing tab titles and wires up the ViewPager and
 * TabLayout on the main thread. Until a successful response arrives, the pager has no adapter and
 * shows nothing.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.app.Activity
import android.content.Intent
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CptCouponListOuterResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.popularize.ChooseCouponFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.PopularizeViewModel
import com.lanberen.commonlibrary.commonutils.mainThread
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.preview.ViewPagerFragmentAdapter

/**
 * 选择优惠券
 */
class PopularizeCouponActivity : BaseRentActivity() {

    /**
     * This view model is scoped to this activity and is created on first use, in initParams or
     * loadData.
     */
    private val vm by lazy {
        ViewModelProvider(this)[PopularizeViewModel::class.java]
    }

    /**
     * fragments and titles stay index-aligned: position 0 is the usable list and position 1 the
     * unusable list. SectionsPagerAdapter reads both lists by the same position.
     */
    val fragments: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }
    val titles: ArrayList<String> by lazy { ArrayList<String>() }

    override fun initParams() {
        // With a safe call, a null LiveData means no observer is registered and the tabs are never
        // built. onError is empty, so a failed load also leaves the pager empty.
        vm.cptCouponListResponse?.observe(this, object: BaseObserver2<CptCouponListOuterResponse>(this) {
            override fun onError(tResource: Resource<CptCouponListOuterResponse>?) {

            }

            override fun onSucess(tResource: Resource<CptCouponListOuterResponse>?) {
                mainThread {
                    if(tResource?.data != null) {
                        // The first argument tells the two pages apart: "1" marks usable coupons
                        // and "2" unusable ones. Each !! throws a NullPointerException if an extra
                        // is missing, for example when the activity is started without instance.
                        fragments.add(
                            ChooseCouponFragment.getInstance(
                                "1",
                                intent.getStringExtra("value1")!!,
                                intent.getStringExtra("value2")!!,
                                intent.getStringExtra("value3")!!,
                                tResource.data!!.canUsevalues
                            )
                        )
                        fragments.add(
                            ChooseCouponFragment.getInstance(
                                "2",
                                intent.getStringExtra("value1")!!,
                                intent.getStringExtra("value2")!!,
                                intent.getStringExtra("value3")!!,
                                tResource.data!!.canNotUsevalues
                            )
                        )
                        // For example, 3 usable and 0 unusable coupons give the tab titles
                        // "可用优惠券(3)" and "不可用优惠券(0)".
                        titles.addAll(
                            arrayListOf(
                                "可用优惠券(${tResource.data!!.canUsevalues.size})",
                                "不可用优惠券(${tResource.data!!.canNotUsevalues.size})"
                            )
                        )
                        val layout = findViewById<RelativeLayout>(R.id.layout)
                        // Tapping the outer layout takes the same exit path as the back button.
                        layout.setOnClickListener {
                            onBackPressed()
                        }
                        val viewPager = findViewById<ViewPager>(R.id.view_pager)
                        // The adapter is attached only after both fragments are added, because
                        // getCount reads fragments.size.
                        viewPager.adapter = SectionsPagerAdapter(supportFragmentManager)
                        val tabs = findViewById<TabLayout>(R.id.tab_layout)
                        // setupWithViewPager creates one tab per page and labels it from
                        // getPageTitle.
                        tabs.setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
                    }
                }
            }
        })
    }

    /**
     * Only the first two extras are sent with the request; the third extra is used only by the
     * fragments.
     */
    override fun loadData() {
        // 优惠券列表
        vm.cptCouponList(
            intent.getStringExtra("value1")!!,
            intent.getStringExtra("value2")!!
        )
    }

    override fun initViews(): Int {
        return R.layout.coupon_choose_tab_layout
    }

    override fun setStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.dialog_bg_color)
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    /**
     * The activity always finishes with RESULT_OK and no data Intent.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    inner class SectionsPagerAdapter(fm: FragmentManager) :
        ViewPagerFragmentAdapter(fragments, fm) {
        /**
         * Each position must exist in titles, so titles needs at least as many entries as
         * fragments.
         */
        override fun getPageTitle(position: Int): String {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    companion object {

        /**
         * 跳转
         * @param activity AppCompatActivity
         * @param hash_key String
         * @param cpt_id String
         * @param coupon_id String
         * @param requestCode Int
         */
        fun instance(activity: AppCompatActivity, hash_key: String, cpt_id: String, coupon_id: String, requestCode: Int) {
            // The extra keys value1, value2 and value3 are the ones that loadData and the success
            // handler read back.
            val intent = Intent(activity, PopularizeCouponActivity::class.java)
            intent.putExtra("value1", hash_key)
            intent.putExtra("value2", cpt_id)
            intent.putExtra("value3", coupon_id)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
