/*
 * Keeps the chosen status, district and street filters as LiveData lists of Tag_val, where
 * defaultTag, with its empty tag_id, fills any list that would otherwise be empty. The constructor
 * seeds status and district from Params.cepFilter. Each district change makes streetsList fetch
 * that district's streets from CoroutineRepos and reselect the street ids saved in
 * Params.cepFilter. Status and district hold one tag and toggle, while streets allow up to three.
 */
package com.jalrarix.rent.pages.cep.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.repository.CoroutineRepos

class DispatchCustomerFilterViewModel(private val tab: Int) : ViewModel() {

    val selectStatusLiveData = MutableLiveData<MutableList<Tag_val>>(mutableListOf())

    val selectDistrictLiveData = MutableLiveData<MutableList<Tag_val>>(mutableListOf())

    val selectStreetLiveData = MutableLiveData<MutableList<Tag_val>>(mutableListOf())

    init {
        val status = Params.cepFilter.status
        // A saved status that matches no configured tag_id, such as a blank one, falls back to
        // defaultTag.
        val statusTag = statusList.firstOrNull { it.tag_id == status } ?: defaultTag
        selectStatusLiveData.value = mutableListOf(statusTag)

        val district = Params.cepFilter.dist
        // Districts are matched by tag_name, not by tag_id.
        val districtTag = districtList.firstOrNull { it.tag_name == district } ?: defaultTag
        selectDistrictLiveData.value = mutableListOf(districtTag)
    }

    // Loads the streets of the selected district and re-applies the streets saved in the filter
    private val streetsList: LiveData<List<Tag_val>> =
        Transformations.switchMap(selectDistrictLiveData) {
            liveData {
                // Only the first tag's name is used, since the district setters store a single
                // tag.
                val record = CoroutineRepos.instance()
                    .getStreets(it[0].tag_name).orEmpty()
                    .map { street -> Tag_val(street.id, street.streetname) }
                // Each street whose id appears in the comma-separated saved street_id goes through
                // setSelectStreet, so the three-street limit applies.
                record.filter { info -> Params.cepFilter.street_id.split(",").contains(info.tag_id) }
                    .forEach { info ->
                        setSelectStreet(info)
                    }
                return@liveData emit(record)
            }
        }

    val streetsLiveData: LiveData<List<Tag_val>>
        get() = streetsList


    fun setSelectStatus(tagVal: Tag_val) {
        val list = selectStatusLiveData.value!!
        // Tapping the selected status again resets it to defaultTag, and any other tag replaces
        // it.
        val first = list.firstOrNull { tagVal.tag_name == it.tag_name }
        list.clear()
        if (first != null) {
            list.add(defaultTag)
        } else {
            list.add(tagVal)
        }
        // Assigning the same list back is what notifies observers of the in-place change.
        selectStatusLiveData.value = list
    }

    fun setSelectDistrict(tagVal: Tag_val) {
        // Streets are reset first because they belong to the previous district.
        selectStreetLiveData.value = mutableListOf(defaultTag)
        val list = selectDistrictLiveData.value!!
        val first = list.firstOrNull { tagVal.tag_name == it.tag_name }
        list.clear()
        if (first != null) {
            list.add(defaultTag)
        } else {
            list.add(tagVal)
        }
        selectDistrictLiveData.value = list
    }

    fun setSelectStreet(tagVal: Tag_val) {
        val list = selectStreetLiveData.value!!
        val first = list.firstOrNull { tagVal.tag_name == it.tag_name }
        if (first != null) {
            list.remove(tagVal)
        } else {
            // Picking defaultTag, whose tag_id is empty, clears every street.
            if (tagVal.tag_id.isEmpty()) {
                list.clear()
            } else {
                list.remove(defaultTag)
                // With [A, B, C] chosen, adding D leaves the list unchanged.
                if (list.size < 3) {
                    list.add(tagVal)
                }
            }
        }
        if (list.size == 0) {
            list.add(defaultTag)
        }
        selectStreetLiveData.value = list
    }

    fun resetFilter( ) {
        selectStatusLiveData.value = mutableListOf(defaultTag)
        selectDistrictLiveData.value = mutableListOf(defaultTag)
        selectStreetLiveData.value = mutableListOf(defaultTag)
    }

}

val defaultTag = Tag_val("", "不限")
val statusList = Params.configResponse.cep.status_map.tag_val
val districtList = Params.configResponse.house.district.tag_val
