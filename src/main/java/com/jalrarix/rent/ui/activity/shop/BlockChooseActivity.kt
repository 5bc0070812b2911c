/*
 * Lets the user pick the main communities ("主营小区") and returns the chosen ones to the caller.
 * loadData asks the view model for the available blocks. The observer set up in initParams appends
 * them to the list the adapter reads and toggles the empty state. The adapter holds the selected
 * block ids and calls back on each change to refresh the "selected/limit" counter. Commit sends
 * the ids as one comma-joined string. On success, the matching response objects go back through
 * setResult under "value".
 */
package com.jalrarix.rent.ui.activity.shop

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BlockChooseResponse
import com.jalrarix.rent.databinding.ActivityHousefilterBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.BlockChooseAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.BlockChooseViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 主营小区
 */
class BlockChooseActivity : BaseRentDataBindingActivity<ActivityHousefilterBinding>() {
    /**
     * Created directly rather than through a ViewModelProvider, so it is a plain object owned by
     * this activity instance.
     */
    private val vm: BlockChooseViewModel by lazy {
        BlockChooseViewModel()
    }
    /**
     * The same list instance is given to the adapter, so appending here and calling
     * notifyDataSetChanged refreshes the rows.
     */
    private val beans: ArrayList<BlockChooseResponse> by lazy { ArrayList<BlockChooseResponse>() }
    private val adapter: BlockChooseAdapter by lazy {
        // "value2" is the limit shown as the counter's denominator, and "value3" is the list of
        // preselected ids. The trailing lambda refreshes the counter whenever the adapter invokes
        // it.
        BlockChooseAdapter(beans, intent.getIntExtra("value2", 0),
                intent.getSerializableExtra("value3") as ArrayList<String>) {
            updateChoiceNum()
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_housefilter
    }

    override fun initParams() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "主营小区"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this@BlockChooseActivity, R.color.text_color))

        viewDataBinding.adapter = adapter
        findViewById<TextView>(R.id.tv_empty_nodata).text = "暂无主营小区"
        // The initial count comes from the preselected ids; e.g. 2 preselected with a limit of 5
        // shows "已选（2/5）".
        findViewById<TextView>(R.id.tv_filter_num).text = "已选（${(intent.getSerializableExtra("value3") as ArrayList<*>).size}" +
                "/${intent.getIntExtra("value2", 0)}）"
        findViewById<TextView>(R.id.tv_filter_commit).setOnClickListener {
            // With nothing selected, tapping commit sends no request.
            if (adapter.blocks.size > 0) {
                // Builds the id string; e.g. blocks [3, 7] give "3,7," here, which is trimmed to
                // "3,7" below.
                var str = ""
                adapter.blocks.forEach {
                    str += "$it,"
                }
                if (str.indexOf(",") != -1) {
                    str = str.substring(0, str.length - 1)
                }
                vm.addShopBlock(str)
            }
        }
        // If the view model exposes no LiveData here, no observer is attached and the list stays
        // empty.
        vm.blockChooseResponse?.observe(this, object : BaseObserver2<List<BlockChooseResponse>>() {
            override fun onSucess(tResource: Resource<List<BlockChooseResponse>>) {
                tResource?.data?.let {
                    // Results are appended, not replaced, onto the shared list.
                    beans.addAll(it)
                }
                adapter.notifyDataSetChanged()
                if (beans.size == 0) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.GONE
                }
            }

            // A failed load shows the empty view but leaves any rows already in the list.
            override fun onError(tResource: Resource<List<BlockChooseResponse>>) {
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.VISIBLE
            }
        })
        vm.addShopBlockResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>) {
                // Keeps the loaded items whose block_id is among the selected ids, in load order,
                // so the caller gets full objects rather than bare ids.
                val list = ArrayList<BlockChooseResponse>()
                beans.forEach {
                    if (adapter.blocks.contains(it.block_id)) {
                        list.add(it)
                    }
                }
                val intent = Intent()
                intent.putExtra("value", list)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // Save errors are ignored here, so the screen stays open for another try.
            override fun onError(tResource: Resource<EmptyResponse>) {}
        })
    }

    override fun loadData() {
        vm.blockChoose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    private fun updateChoiceNum() {
        // Uses the adapter's current selection size, while the initial text set in initParams used
        // the preselected list from the intent.
        findViewById<TextView>(R.id.tv_filter_num).text = "已选（${adapter.blocks.size}/${intent.getIntExtra("value2", 0)}）"
    }
}
