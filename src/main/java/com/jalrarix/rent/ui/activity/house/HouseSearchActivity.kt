/*
 * Searches residential communities by keyword for the release tab and info type passed in the
 * intent, then returns the chosen result to the caller. Text typed in et_search is debounced and
 * sent to SearchViewModel, and its LiveData results fill HouseSearchAdapter and switch between the
 * list and the empty view. Clearing the text brings back SearchHistoryFragment, which gets the
 * history saved for the same tab and infoType. A pick arrives through the adapter's choice
 * callback or as a SearchResultModel on RxBus. Either way it is saved to history, returned with
 * RESULT_OK under "data", and the activity finishes.
 */
package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.databinding.ActivityHouseSearchBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.HouseSearchAdapter
import com.jalrarix.rent.ui.fragment.SearchHistoryFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.viewmodel.SearchViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.ClearEditText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 小区搜索
 */
class HouseSearchActivity : BaseRentDataBindingActivity<ActivityHouseSearchBinding>(), HouseSearchAdapter.OnChoiceListener {

    /**
     * Records the pick in history under the current tab and infoType before the activity finishes,
     * so it shows up in the history list on the next search.
     */
    override fun choice(result: SearchResultModel) {
        findViewById<ClearEditText>(R.id.et_search).setText(result.name)
        HouseUtils.addSearchResult(result,tab,infoType)
        KeyboardUtils.hideSoftInput(findViewById<ClearEditText>(R.id.et_search))

        val data = Intent()
        data.putExtra("data", result)
        setResult(RESULT_OK, data)
        finish()
    }


    /**
     * Subscription to RxBus selections, disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    private var searchDisposable: Disposable? = null
    /**
     * The list shown by the adapter: null after an error, an empty list after the input is
     * cleared.
     */
    private var responses: List<SearchResultModel>? = null
    private lateinit var adapter: HouseSearchAdapter
    private lateinit var viewModel: SearchViewModel
    /**
     * Both come from intent extras and scope the search requests as well as the stored history.
     */
    private var tab=""
    private var infoType=""
    private lateinit var mFragment:SearchHistoryFragment
    override fun initParams() {
        // Both extras are required; a missing one makes the !! throw before the screen is set up.
        tab=intent.getStringExtra("house_release_type_key")!!
        infoType=intent.getStringExtra("house_info_type_key")!!
        viewModel = ViewModelProviders.of(this@HouseSearchActivity).get(SearchViewModel::class.java)
        // Success and error both end in showNull, so the list and the empty view always follow the
        // latest response.
        viewModel.searchResponse?.observe(this, object : BaseObserver2<List<SearchResultModel>>() {
            override fun onSucess(tResource: Resource<List<SearchResultModel>>?) {
                responses = tResource?.data
                adapter.list = responses
                adapter.notifyDataSetChanged()
                showNull()
            }

            override fun onError(tResource: Resource<List<SearchResultModel>>?) {
                responses = null
                adapter.list = responses
                adapter.notifyDataSetChanged()
                showNull()
            }
        })

        findViewById<TextView>(R.id.tv_search_cancel).setOnClickListener {
            KeyboardUtils.hideSoftInput(findViewById<ClearEditText>(R.id.et_search))
            finish()
        }

        // 小区  RecyclerView
        findViewById<RecyclerView>(R.id.rv_search).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_search).setHasFixedSize(true)
        // responses is still null here; the adapter gets its list later from the observer or the
        // text subscription.
        adapter = HouseSearchAdapter(responses, this)
        findViewById<RecyclerView>(R.id.rv_search).adapter = adapter


        // 搜索
        searchDisposable=findViewById<ClearEditText>(R.id.et_search).textChanges()
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // textChanges emits the current text as soon as it is subscribed, but the 500 ms
                // main-thread debounce delays that first event until initParams has returned, so
                // mFragment is initialised by then. Whitespace-only input counts as empty and
                // shows the history again.
                val trim = it.toString().trim()
                if (TextUtils.isEmpty(trim)) {
                    responses = ArrayList()
                    adapter.list = responses
                    adapter.notifyDataSetChanged()
                    mFragment.showFragment(true)
                } else {
                    val searchRequest = SearchRequest()
                    searchRequest.keyword = trim
                    searchRequest.tab = tab
                    searchRequest.infotype = infoType
                    viewModel.search(searchRequest)
                    // History stays hidden while results for a non-empty keyword are shown.
                    mFragment.showFragment(false)
                }
            }

        findViewById<TextView>(R.id.tv_empty_nodata).text ="无相似小区"
        // Any SearchResultModel posted to the default RxBus while this activity is alive is
        // treated as a pick, the same as a tap in the adapter.
        disposable = RxBus.getDefault().toObservable(SearchResultModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                choice(it)
            }
            .subscribe()

        // Built last, but before the first debounced text event needs it. The bundle keys pass the
        // history list and the same tab and infoType.
        mFragment= SearchHistoryFragment()
        val searchHistory = HouseUtils.getSearchHistory(tab,infoType)
        val bundle=Bundle()
        bundle.putParcelableArrayList("house_search_list_key",searchHistory)
        bundle.putString("tab_key",tab)
        bundle.putString("infotype_key",infoType)
        mFragment.arguments=bundle
        supportFragmentManager.beginTransaction().add(R.id.fl_content, mFragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * A list with at least one item shows the RecyclerView; a null or empty list shows the "无相似小区"
     * placeholder instead.
     */
    private fun showNull() {
        if (responses != null && responses!!.size > 0) {
            findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_search).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_search).visibility = View.GONE
        }
    }

    override fun loadData() {
    }

    override fun initViews(): Int = R.layout.activity_house_search

    /**
     * Disposing both subscriptions stops debounced text events and bus events from reaching the
     * finished activity and its views.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
        searchDisposable?.dispose()
        searchDisposable=null
    }

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 1
}
