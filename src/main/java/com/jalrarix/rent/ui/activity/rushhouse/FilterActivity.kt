/*
 * Three tag grids are filled by fill, each with a leading "不限" entry and a preselected tag read
 * back through saved. Districts come at once from Params.configResponse, statuses arrive when
 * vm.grabConfig answers, and streets reload through streets whenever a district is picked. Ensure
 * stores the chosen status id and the district and street names under the tab's key. The reset
 * button returns every grid to its first entry.
 */
package com.jalrarix.rent.ui.activity.rushhouse

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.jalrarix.rent.beans.GetGrabConfigResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.StreetResponse
import com.jalrarix.rent.databinding.ActivityFilterBinding
import com.jalrarix.rent.ui.adapter.FilterAdapter
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.viewmodel.FilterHouseModel
import com.lanberen.commonlibrary.network.other.Resource

/**
 * Filters the grab-house tab named by the "tab" extra ("0" bidding, "1" waiting, "2" grabbed) by
 * status, district and street, one of each, "不限" first. The choice is kept per tab under
 * HouseUtils.getFilterKey, where GrabHouseFragment reads it, and answered with RESULT_OK.
 */
class FilterActivity : AppCompatActivity() {
    /**
     * A missing extra becomes "", which is not "2", so the status grid then uses grabStatus.
     */
    private val tab by lazy { intent.getStringExtra("tab") ?: "" }
    private val key by lazy { HouseUtils.getFilterKey(tab) }
    private val vm by lazy { ViewModelProvider(this).get(FilterHouseModel::class.java) }
    /**
     * The status and street grids have no choice listener, so only a district pick triggers
     * further loading.
     */
    private val status = FilterAdapter(arrayListOf(), 1, null)
    private val street = FilterAdapter(arrayListOf(), 1, null)
    /**
     * Picking a district clears the street grid and requests that district's streets by name.
     */
    private val district = FilterAdapter(arrayListOf(), 1, object : FilterAdapter.OnChoiceListener {
        override fun choice(choice: FlowTagModel, position: Int, view: View) = streets(choice.tagName)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listOf(binding.flowTagView1 to status, binding.flowTagView2 to district, binding.flowTagView3 to street).forEach { (view, adapter) ->
            view.layoutManager = GridLayoutManager(this, 4)
            view.adapter = adapter
        }
        // The district is restored by name, so a saved district that is no longer in the config
        // falls back to "不限".
        fill(district, Params.configResponse.house.district.tag_val.map { it.tag_id to it.tag_name }, saved("_district_key"))
        // The streets of the saved district are requested at once. The street grid is refilled
        // when getStreetResponse answers, preselecting the saved street name.
        streets(saved("_district_key"))
        vm.grabConfigResponse.observe(this, object : BaseObserver2<GetGrabConfigResponse>() {
            override fun onSucess(tResource: Resource<GetGrabConfigResponse>?) {
                // Without data, fill is never called and the status grid stays empty, without even
                // "不限".
                val config = tResource?.data ?: return
                // the grabbed tab filters by how a house is shown, the others by grab state
                fill(status, (if (tab == "2") config.showStatus else config.grabStatus).orEmpty().map { it.key to it.value }, saved("_status_key"), true)
            }

            override fun onError(tResource: Resource<GetGrabConfigResponse>?) {
            }
        })
        vm.getStreetResponse.observe(this, object : BaseObserver2<List<StreetResponse>>() {
            override fun onSucess(tResource: Resource<List<StreetResponse>>?) {
                // An empty answer leaves only "不限". On error the grid keeps what streets left,
                // which is also just "不限".
                fill(street, tResource?.data.orEmpty().map { it.id to it.streetname }, saved("_block_key"))
            }

            override fun onError(tResource: Resource<List<StreetResponse>>?) {
            }
        })
        vm.grabConfig()
        binding.ivClose.setOnClickListener { finish() }
        binding.tvNoLimit.setOnClickListener {
            // Selects index 0, "不限", in every grid.
            listOf(status, district, street).forEach { adapter -> adapter.list!!.forEachIndexed { i, tag -> tag.isChoose = i == 0 } }
            // streets refills and notifies the street grid itself, which is why only status and
            // district are notified below.
            streets("")
            status.notifyDataSetChanged()
            district.notifyDataSetChanged()
        }
        binding.tvEnsure.setOnClickListener {
            // Status is stored by id, with "-1" meaning no limit, while district and street are
            // stored by name. This matches how fill looks each of them up when the screen reopens.
            SPUtils.getInstance().put(key + "_status_key", status.getChooseList()?.firstOrNull()?.tagId ?: "-1")
            SPUtils.getInstance().put(key + "_district_key", district.getChooseList()?.firstOrNull()?.tagName ?: "不限")
            SPUtils.getInstance().put(key + "_block_key", street.getChooseList()?.firstOrNull()?.tagName ?: "不限")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A null read becomes "". fill then falls back to the first entry unless some tag has that id
     * or name.
     */
    private fun saved(name: String) = SPUtils.getInstance().getString(key + name) ?: ""

    /** The streets of a district; none for "不限". */
    private fun streets(districtName: String) {
        // Clearing first keeps the previous district's streets from staying on screen while the
        // new ones load.
        fill(street, emptyList(), "")
        // An empty name or "不限" sends no request, leaving only "不限" in the street grid.
        if (districtName.isNotEmpty() && districtName != "不限") vm.getStreet(districtName)
    }

    /** Lists "不限" and the (id, name) pairs, choosing the one saved (by id or by name). */
    private fun fill(adapter: FilterAdapter, tags: List<Pair<String, String>>, chosen: String, byId: Boolean = false) {
        // Each call replaces the whole list, so any earlier choice in this grid is dropped. index
        // follows the position, with "不限" at 0.
        adapter.list = ArrayList((listOf("-1" to "不限") + tags).mapIndexed { i, (id, name) ->
            FlowTagModel().apply {
                index = i
                tagId = id
                tagName = name
            }
        })
        // For example, tags [("1","A")] with chosen "1" by id give pick 1. A chosen "9" gives -1,
        // which maxOf turns into 0, choosing "不限".
        val pick = adapter.list!!.indexOfFirst { (if (byId) it.tagId else it.tagName) == chosen }
        adapter.list!![maxOf(pick, 0)].isChoose = true
        adapter.notifyDataSetChanged()
    }
}
