/*
 * Searches blocks by the text typed into ed_readsearch, lists the matches and asks for the reading
 * of the one picked. Typing goes through a 300 ms debounce into vm.explainBlockSearch. The search
 * response replaces the contents of beans, which the adapter shares. A click comes back through
 * the Presenter callback and calls vm.explainBlock, whose response goes to ExplainBlockObserver.
 * initParams sets up both observers and the text stream, and onDestroy disposes the stream.
 */
package com.jalrarix.rent.ui.activity.daren

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.widget.textChanges
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReadsearchBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.ReadChoiceAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.ReadViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Searches the blocks of the city by name as the user types; a block found opens its reading the
 * way the block choice does (ExplainBlockObserver).
 */
class ReadSearchActivity : BaseRentDataBindingActivity<ActivityReadsearchBinding>(), Presenter {
    /**
     * Built on first use by ReadViewModelFactory, which passes null for all three constructor
     * arguments.
     */
    private val vm by lazy { ViewModelProvider(this, ReadViewModelFactory()).get(ReadViewModel::class.java) }
    private val beans = arrayListOf<SearchResultModel>()
    /**
     * The adapter wraps the same beans list, so results are shown by editing beans in place and
     * calling notifyDataSetChanged, not by assigning a new list.
     */
    private val adapter by lazy { ReadChoiceAdapter(beans, this) }
    /**
     * Kept so onDestroy can stop the text stream.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() = R.layout.activity_readsearch

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "搜索小区"
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }
        viewDataBinding.adapter = adapter
        vm.explainBlockSearchResponse.observe(this, object : BaseObserver2<List<SearchResultModel>>() {
            override fun onSucess(tResource: Resource<List<SearchResultModel>>?) {
                beans.clear()
                // A null resource or null data clears the list and leaves it empty.
                beans.addAll(tResource?.data.orEmpty())
                adapter.notifyDataSetChanged()
            }

            // A failed search leaves the previous results on screen.
            override fun onError(tResource: Resource<List<SearchResultModel>>?) {
            }
        })
        vm.explainBlockResponse.observe(this, ExplainBlockObserver(this))
        // For example, typing three letters quickly sends one search, not three. Blank text sends
        // nothing and keeps the old results. Other text is trimmed before it is sent. debounce
        // emits on a background scheduler, so observeOn brings the call back to the main thread.
        disposable = findViewById<EditText>(R.id.ed_readsearch).textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it.isNotBlank()) vm.explainBlockSearch(it.toString().trim()) }
    }

    override fun loadData() {
    }

    override fun clickBlockPublishedBlock(view: View, bean: SearchResultModel) {
        super.clickBlockPublishedBlock(view, bean)
        vm.explainBlock(bean.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the debounced stream so no search starts after the screen is gone.
        disposable?.dispose()
    }

    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0
}
