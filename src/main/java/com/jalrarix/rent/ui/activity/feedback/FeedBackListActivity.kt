/*
 * Shows the user's feedback list. loadData asks FeedBack2ViewModel for the list, and the observer
 * set up in initParams copies the result into beans, which the adapter shares. After each load the
 * empty-state layout is shown or hidden. The view model comes from an inline factory, so no other
 * screen supplies it.
 */
package com.jalrarix.rent.ui.activity.feedback

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.FeedbackListResponse
import com.jalrarix.rent.databinding.ActivityFeedbacklistBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.FeedBackListAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.FeedBack2ViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

/**
 * The feedback the user has sent, with the answers (opened from FeedBackActivity's title bar).
 */
class FeedBackListActivity : BaseRentDataBindingActivity<ActivityFeedbacklistBinding>() {
    private val beans = ArrayList<FeedbackListResponse>()
    private val adapter by lazy { FeedBackListAdapter(beans) }
    /**
     * The inline factory builds FeedBack2ViewModel(null, 0) whatever class is asked for, and the
     * provider keeps that instance for this activity.
     */
    private val vm by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedBack2ViewModel(null, 0) as T
        })[FeedBack2ViewModel::class.java]
    }

    override fun initViews(): Int = R.layout.activity_feedbacklist

    override fun setStatusBarTranslucent(): Int = 0

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "我的反馈"
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_empty_nodata).text = "暂无反馈记录"
        viewDataBinding.setVariable(2, adapter)
        vm.feedbackListResponse.observe(this, object : BaseObserver2<List<FeedbackListResponse>>(this) {
            override fun onSucess(tResource: Resource<List<FeedbackListResponse>>?) {
                beans.clear()
                // Null data leaves beans empty, so the empty-state layout is shown below.
                tResource?.data?.let { beans.addAll(it) }
                adapter.notifyDataSetChanged()
                // For example, three entries hide the empty-state layout, and zero entries show
                // it.
                findViewById<View>(R.id.layout_empty_nodata).visibility = if (beans.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(tResource: Resource<List<FeedbackListResponse>>?) {
                // Rows already in beans stay listed, so they can show together with the
                // empty-state layout.
                findViewById<View>(R.id.layout_empty_nodata).visibility = View.VISIBLE
            }
        })
    }

    override fun loadData() {
        // Starts the request whose result the observer in initParams handles.
        vm.feedBackList()
    }
}
