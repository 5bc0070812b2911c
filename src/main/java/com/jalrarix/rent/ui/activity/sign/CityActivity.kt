/*
 * Shows a city picker where cities are grouped under letter headers and the user's located city is
 * offered as a shortcut. Cities come from the "value2" extra or from an ArrayList posted on RxBus.
 * The located city comes from the "value1" extra or from a CityInfoSucessBean event. Each source
 * calls setData, which fills the shared beans list once and then matches the located city against
 * city names. Taps on a list entry or on the location row go to CityViewModel.clickCity.
 * Letter-bar taps scroll the list to positions recorded in letters.
 */
package com.jalrarix.rent.ui.activity.sign

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CityInfoSucessBean
import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityCityBinding
import com.jalrarix.rent.ui.adapter.CityAdapter
import com.jalrarix.rent.ui.view.LetterView
import com.jalrarix.rent.viewmodel.CityViewModel
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.nimlibrary.util.RecyclerViewUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Locale

class CityActivity : BaseDataBindingActivity<ActivityCityBinding>(), Presenter {
    /**
     * Previously chosen city, or null when the "value" extra is absent; the adapter receives it
     * and setData compares against it.
     */
    private val lastChoiceCity by lazy {
        if (intent.getSerializableExtra("value") != null) {
            intent.getSerializableExtra("value") as CityResponse
        } else {
            null
        }
    }
    private var cityInfoSucessdisposable: Disposable? = null
    private var cityListdisposable: Disposable? = null
    private var currentLocationCity: String? = null
    private val cityList by lazy { ArrayList<CityResponse>() }
    /**
     * Mixed list of String letter headers and CityResponse rows; the adapter holds this same list,
     * so setData fills it in place and then notifies.
     */
    private val beans by lazy { ArrayList<Any>() }
    /**
     * Maps an uppercase initial to the position of its header in beans, in insertion order.
     */
    private val letters by lazy { LinkedHashMap<String, Int>() }
    private var recyclerViewUtils: RecyclerViewUtils? = null
    private val adapter by lazy { CityAdapter(beans, this, lastChoiceCity) }
    private var vm: CityViewModel? = null

    override fun loadData() {
        setData()
    }

    override fun initParams() {
        vm = ViewModelProviders.of(this)[CityViewModel::class.java]
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "选择城市"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }

        if (intent.getStringExtra("value1") != null) {
            currentLocationCity = intent.getStringExtra("value1")
        }
        if (intent.getSerializableExtra("value2") != null) {
            cityList.addAll(intent.getSerializableExtra("value2") as ArrayList<CityResponse>)
        }
        // Binds the adapter before any data arrives; later changes to beans reach the list through
        // notifyDataSetChanged.
        viewDataBinding.setVariable(2, adapter)
        viewDataBinding.setVariable(16, "请选择城市")
        cityInfoSucessdisposable = RxBus.getDefault().toObservable(CityInfoSucessBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    currentLocationCity = if (!TextUtils.isEmpty(it.city)) it.city else ""
                    setData()
                }.subscribe()
        // Receives every ArrayList posted on the bus, so only non-empty lists whose first element
        // is a CityResponse are taken as city data.
        cityListdisposable = RxBus.getDefault().toObservable(ArrayList::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it.size > 0 && it[0] is CityResponse) {
                        cityList.addAll(it as ArrayList<CityResponse>)

                        setData()
                    }
                }.subscribe()
        findViewById<LinearLayout>(R.id.layout_city_location).setOnClickListener {
            // Keeps the last city whose city_name occurs inside the located name, so "Hangzhou
            // City" matches a city named "Hangzhou".
            if (beans.size > 0 && !TextUtils.isEmpty(currentLocationCity)) {
                var responseLocation: CityResponse? = null
                for (item in beans.filter { it is CityResponse }) {
                    var isCity = false
                    if (currentLocationCity?.indexOf((item as CityResponse).city_name) == -1) {
                        isCity = true
                    }
                    if (!isCity) {
                        responseLocation = item as CityResponse
                    }
                }
                if (responseLocation != null) {
                    vm?.clickCity(responseLocation, this)
                }
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_city)
        recyclerViewUtils = RecyclerViewUtils(recyclerView)
        findViewById<LetterView>(R.id.view_city_letter).listener = object : LetterView.OnLetterChangedListerner {
            override fun letterChanged(position: Int) {
                // The position comes from the letters map that setData hands to LetterView.
                recyclerViewUtils!!.moveToPosition(position)
            }
        }
    }

    /**
     * Presenter callback for a tapped city row, forwarded to the view model together with this
     * activity.
     */
    override fun clickCity(view: View, cityResponse: CityResponse) {
        super.clickCity(view, cityResponse)
        vm?.clickCity(cityResponse, this)
    }

    override fun initViews(): Int {
        return R.layout.activity_city
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing both bus subscriptions stops events from calling setData on a destroyed
        // activity.
        cityInfoSucessdisposable?.dispose()
        cityInfoSucessdisposable = null
        cityListdisposable?.dispose()
        cityListdisposable = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    private fun setData() {
        // Builds the list only while beans is empty, so repeated calls from location events don't
        // add duplicate rows.
        if (beans.size == 0) {
            // Group cities under their pinyin initial and remember each letter's list position
            var index = 0
            for (cityResponse in cityList) {
                // Example: city_py values "beijing", "baoding" and "chengdu" give beans of ["b",
                // Beijing, Baoding, "c", Chengdu] and letters of {B=0, C=3}, because index counts
                // every header and row added.
                val s = cityResponse.city_py.substring(0, 1)
                if (!beans.contains(s)) {
                    beans.add(s)
                    letters[s.uppercase(Locale.getDefault())] = index
                    index++
                }

                beans.add(cityResponse)
                index++
            }
            findViewById<LetterView>(R.id.view_city_letter).updateLetters(letters)
            adapter.notifyDataSetChanged()
        }
        // A null location means none has arrived yet, so nothing is shown; an empty string means
        // location failed.
        if (cityList.size > 0 && currentLocationCity != null) {
            if (TextUtils.isEmpty(currentLocationCity)) {
                viewDataBinding.setVariable(16, "定位失败，请手动选择城市")
            } else {
                var isCity = false
                for (item in cityList) {
                    var cityOpen = false
                    // A city matches when its city_name is a substring of the located name; each
                    // match overwrites binding variable 16, so the last match in cityList wins.
                    if (currentLocationCity?.indexOf(item.city_name) == -1) {
                        cityOpen = true
                    }
                    if (!cityOpen) {
                        viewDataBinding.setVariable(16, item.city_name)
                        isCity = true

                        // Sets binding variable 11 to whether the matched city is the previously
                        // chosen one.
                        viewDataBinding.setVariable(11, item.city_name == lastChoiceCity?.city_name)
                    }
                }
                // With no matching city, the raw located name is shown, along with the extra text
                // in binding variable 17.
                if (!isCity) {
                    viewDataBinding.setVariable(16, currentLocationCity)
                    viewDataBinding.setVariable(17, "（暂未开通运营）")
                }
            }
        }
    }
}
