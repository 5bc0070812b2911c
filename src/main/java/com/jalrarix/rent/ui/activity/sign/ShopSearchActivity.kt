/*
 * Search text is debounced and sent to vm.companyList with the trimmed text and the city code.
 * Each answer replaces beans and adds an empty string as the final row. Row taps come back through
 * the Presenter methods clickShop and goToAddShop, and both paths end in back, which sets the
 * result and closes the screen. The text subscription is held in disposable and disposed in
 * onDestroy.
 */
package com.jalrarix.rent.ui.activity.sign

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CompanyListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.adapter.ShopSearchAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.ShopSearchViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.ClearEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Finds the company (shop) an agent signs up under in the city "cityCode", as the search text is
 * typed. A pick answers "value" (company name) and "value1" (agent code); the last row opens
 * AddShopActivity for a shop not listed, whose answer is passed on the same way.
 */
class ShopSearchActivity : BaseRentActivity(), Presenter {
    /**
     * Holds CompanyListResponse rows plus one trailing String. ShopSearchAdapter gets this same
     * list, so changes show after notifyDataSetChanged.
     */
    private val beans = ArrayList<Any>()
    private val adapter by lazy { ShopSearchAdapter(beans, this) }
    private val vm by lazy { ViewModelProvider(this)[ShopSearchViewModel::class.java] }
    private var disposable: Disposable? = null

    override fun initViews(): Int = R.layout.activity_shopsearch

    override fun setStatusBarTranslucent(): Int = 0

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        val list = findViewById<RecyclerView>(R.id.rv_shopsearch)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<TextView>(R.id.tv_searchshop_cancel).setOnClickListener { finish() }
        vm.companyListResonse.observe(this, object : BaseObserver2<List<CompanyListResponse>>() {
            override fun onSucess(tResource: Resource<List<CompanyListResponse>>?) {
                // Clearing drops the previous query's rows. A null data list leaves only the
                // trailing row.
                beans.clear()
                tResource?.data?.let { beans.addAll(it) }
                // The last row offers to add a shop that is not listed.
                beans.add("")
                adapter.notifyDataSetChanged()
                // Size 1 means only the trailing add row is present, so the no-data view shows
                // while adding a shop stays possible.
                findViewById<View>(R.id.layout_shopsearch_nodata).visibility = if (beans.size == 1) View.VISIBLE else View.GONE
            }

            override fun onError(tResource: Resource<List<CompanyListResponse>>?) {
            }
        })
        // Each edit restarts a 300 ms timer, so only the text left when typing pauses is searched.
        // debounce emits on a computation thread, hence observeOn main before the view model is
        // called. The binding also emits the current text on subscribe, so an empty query runs
        // once after opening.
        disposable = findViewById<ClearEditText>(R.id.ed_shopsearch).afterTextChangeEvents()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { vm.companyList(it.editable.toString().trim(), intent.getStringExtra("cityCode") ?: "") }
    }

    override fun loadData() {
    }

    override fun clickShop(view: View, response: CompanyListResponse) {
        back(response.companyname, response.agentcode)
    }

    override fun goToAddShop(view: View) {
        // Request code 1 is not checked in onActivityResult: any RESULT_OK answer carrying data is
        // relayed.
        startActivityForResult(Intent(this, AddShopActivity::class.java), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            back(data.getStringExtra("value"), data.getStringExtra("value1"))
        }
    }

    private fun back(name: String?, agentCode: String?) {
        // Either extra may be null; the caller gets exactly what the pick or AddShopActivity
        // supplied.
        setResult(RESULT_OK, Intent().putExtra("value", name).putExtra("value1", agentCode))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending debounced search from reaching the view model after the screen
        // is gone.
        disposable?.dispose()
        disposable = null
    }
}
