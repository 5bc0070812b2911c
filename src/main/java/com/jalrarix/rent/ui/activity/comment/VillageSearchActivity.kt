package com.jalrarix.rent.ui.activity.comment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ActivityFinish
import com.jalrarix.rent.beans.SearchRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.databinding.ActivityVillageSearchBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.VillageSearchAdapter
import com.jalrarix.rent.ui.fragment.VillageSearchHistoryFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.viewmodel.VillageSearchViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.ClearEditText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

// 搜索界面
class VillageSearchActivity : BaseRentDataBindingActivity<ActivityVillageSearchBinding>(), VillageSearchAdapter.OnChoiceListener {
    override fun setStatusBarColor(): Int {
        return -1
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    companion object {
        /**
         * Both extras are read back with !! in initParams, so opening this screen any other way
         * without them throws there.
         */
        fun startActivity(context: Context, type_key: String, info_type_key: String) {
            val intent = Intent(context, VillageSearchActivity::class.java)
            intent.putExtra("house_release_type_key", type_key)
            intent.putExtra("house_info_type_key", info_type_key)
            context.startActivity(intent)
        }
    }

    private var searchDisposable: Disposable? = null
    private var finishDisposable: Disposable? = null
    private var adapter: VillageSearchAdapter? = null
    /**
     * Last result list from the view model. It is null until the first successful search, and
     * showNull treats null and empty alike.
     */
    private var responses: List<SearchResultModel>? = null
    private var viewModel: VillageSearchViewModel? = null
    /**
     * Rebuilt by setKeyword on every successful response. It stays null before that, which is why
     * onSucess calls setKeyword before handing it to the adapter.
     */
    private var keywordList: ArrayList<String>? = null
    /**
     * Trimmed text of the search box, written by the text subscriber and again by setKeyword.
     */
    private var keyword = ""
    private var mFragment: VillageSearchHistoryFragment? = null
    private var disposable: Disposable? = null
    /**
     * tab and infoType come from the launch extras and key every history read and write through
     * HouseUtils.
     */
    private var tab = ""

    private var infoType = ""

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "搜索"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(Color.parseColor("#242424"))
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE

        tab = intent.getStringExtra("house_release_type_key")!!
        infoType = intent.getStringExtra("house_info_type_key")!!

        viewModel = ViewModelProvider(this).get(VillageSearchViewModel::class.java)
        // onError is empty, so a failed search leaves the previous results and empty-state
        // visibility unchanged.
        viewModel!!.searchResponse?.observe(this, object : BaseObserver2<List<SearchResultModel>>() {
            override fun onError(tResource: Resource<List<SearchResultModel>>?) {

            }

            override fun onSucess(tResource: Resource<List<SearchResultModel>>?) {
                responses = tResource?.data
                // Must run before the keywordList!! below, since that list is only created here.
                setKeyword(keyword)
                adapter!!.keyword = keyword
                adapter!!.keywordList = keywordList!!
                adapter!!.list = responses
                adapter!!.notifyDataSetChanged()
                showNull()
            }
        })
        findViewById<TextView>(R.id.tv_search_cancel).setOnClickListener {
            KeyboardUtils.hideSoftInput(findViewById<ClearEditText>(R.id.et_search))
            finish()
        }
        findViewById<RecyclerView>(R.id.rv_search).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_search).setHasFixedSize(true)
        adapter = VillageSearchAdapter(responses, this)
        findViewById<RecyclerView>(R.id.rv_search).adapter = adapter
        findViewById<ClearEditText>(R.id.et_search).requestFocus()
        // textChanges emits the current text on subscribe, so about 500 ms after start the
        // empty-text branch runs once. mFragment is only assigned further down in this method, and
        // the !! calls in this subscriber work because debounce delivers that first value on a
        // later main-thread pass.
        searchDisposable = findViewById<ClearEditText>(R.id.et_search).textChanges()
            //增加监控时间间隔
            .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Drops leading and trailing characters up to and including space. For example, "
                // river park " becomes "river park", and an all-blank input becomes empty.
                keyword = it.toString().trim { it <= ' ' }
                // Empty input sends no request: it clears the list and shows the history fragment
                // instead.
                if (TextUtils.isEmpty(keyword)) {
                    responses = ArrayList()
                    adapter!!.list = responses
                    adapter!!.notifyDataSetChanged()
                    mFragment!!.showFragment(true)
                } else {
                    // The whole trimmed keyword goes in one request. Results come back through the
                    // searchResponse observer registered above, not here.
                    val request = SearchRequest()
                    request.keyword = keyword
                    viewModel!!.search(request)
                    mFragment!!.showFragment(false)
                }
            }
        findViewById<TextView>(R.id.tv_empty_nodata).text = "无相似小区"
        // Any SearchResultModel posted on RxBus is treated as a selection, taking the same path as
        // a tap in the adapter.
        disposable = RxBus.getDefault().toObservable(SearchResultModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { searchResultModel -> choice(searchResultModel) }
            .subscribe()

        // Posting an ActivityFinish on RxBus closes this screen from elsewhere.
        finishDisposable = RxBus.getDefault().toObservable(ActivityFinish::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { activityFinish -> finish() }
            .subscribe()
        // The fragment is seeded through its arguments with the history stored for this tab and
        // infoType pair.
        mFragment = VillageSearchHistoryFragment()
        val list = HouseUtils.getSearchHistory(tab, infoType)
        val bundle = Bundle()
        bundle.putParcelableArrayList("house_search_list_key", list)
        bundle.putString("tab_key", tab)
        bundle.putString("infotype_key", infoType)
        mFragment!!.arguments = bundle
        supportFragmentManager.beginTransaction().add(R.id.fl_content, mFragment!!).commit()
    }

    override fun initViews(): Int {
        return R.layout.activity_village_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reloads history on each return, so an entry saved by choice before leaving for the
        // publish screen appears when the user comes back. This relies on mFragment having been
        // created in initParams.
        val list = HouseUtils.getSearchHistory(tab, infoType)
        mFragment!!.updateHistoryListData(list)
    }

    override fun loadData() {

    }

    /**
     * Saves the pick to history first, then hides the keyboard and opens the publish screen with
     * the result's id and name. This activity is not finished here.
     */
    override fun choice(result: SearchResultModel) {
        HouseUtils.addSearchResult(result, tab, infoType)
        KeyboardUtils.hideSoftInput(findViewById<ClearEditText>(R.id.et_search))
        VillageCommentPublishActivity.startActivity(this, result.id, result.name)
    }

    /**
     * A non-empty list shows the RecyclerView. A null or empty list hides it and shows the "无相似小区"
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

    /**
     * All three subscriptions are disposed, so no text change or RxBus event reaches this activity
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
        searchDisposable?.dispose()
        searchDisposable = null
        finishDisposable?.dispose()
        finishDisposable = null
    }

    /**
     * Splits on single spaces and drops blank pieces. For example, "green  park" splits into
     * "green", "", "park" and yields ["green", "park"]. A null argument throws at the !! below.
     */
    private fun setKeyword(keyword: String?) {
        this.keyword = keyword!!
        // A fresh list on each call, so the adapter never shares a list that is later mutated. The
        // 3 is only the initial capacity, not a limit on the number of terms.
        keywordList = ArrayList(3)
        if (!TextUtils.isEmpty(keyword)) {
            val array = TextUtils.split(keyword, " ")
            if (array != null) {
                for (s in array) {
                    if (!TextUtils.isEmpty(s.trim { it <= ' ' })) keywordList!!.add(s)
                }
            }
        }
    }
}
