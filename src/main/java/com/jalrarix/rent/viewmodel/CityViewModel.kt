/*
 * Returns the tapped city to the screen that started CityActivity. clickCity packs the
 * CityResponse into a result Intent under the key value, sets RESULT_OK and finishes the activity.
 */
package com.jalrarix.rent.viewmodel

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.ui.activity.sign.CityActivity

import java.io.Serializable

class CityViewModel : ViewModel() {
    fun clickCity(cityResponse: CityResponse, activity: CityActivity) {
        val intent = Intent()
        // The cast selects putExtra's Serializable overload; it throws if CityResponse is not
        // Serializable.
        intent.putExtra("value", cityResponse as Serializable)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
