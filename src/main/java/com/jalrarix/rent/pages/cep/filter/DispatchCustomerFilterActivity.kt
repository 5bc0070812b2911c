/*
 * Screen for choosing list filters. Its model is built from the "tab" intent extra. On confirm,
 * the current selections are joined into comma-separated strings. These are returned to the caller
 * and also stored in Params.cepFilter.
 */
package com.jalrarix.rent.pages.cep.filter

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.ActivityDispatchCustomerFilterBinding

class DispatchCustomerFilterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDispatchCustomerFilterBinding
    private val viewModel by viewModels<DispatchCustomerFilterViewModel> {
        // The factory runs lazily on first access, which happens in onCreate after the intent is
        // available; a missing extra defaults to 1.
        DispatchCustomerFilterViewModelFactory(intent.getIntExtra("tab", 1))
    }

    /**
     * Used as the result code instead of RESULT_OK, so the caller must compare against 101.
     */
    private val resCode = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDispatchCustomerFilterBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@DispatchCustomerFilterActivity
            vm = viewModel
        }

        handleEvent()

        setContentView(binding.root)
        // A white status bar with light appearance switches the status icons to dark so they stay
        // visible.
        window.statusBarColor = getColor(android.R.color.white)
        WindowCompat.getInsetsController(window, binding.root)
            ?.isAppearanceLightStatusBars = true
    }

    private fun handleEvent() {
        binding.close.setOnClickListener {
            finish()
        }

        binding.reset.setOnClickListener {
            viewModel.resetFilter()
        }

        binding.confirm.setOnClickListener {
            // Status and street send tag_id while district sends tag_name. For statuses with ids
            // "1" and "3" this yields "1,3". An empty selection gives "", but a null LiveData
            // value throws here.
            val status = viewModel.selectStatusLiveData.value?.joinToString(",") { it.tag_id }!!
            val dist = viewModel.selectDistrictLiveData.value?.joinToString(",") { it.tag_name }!!
            val street_id =
                viewModel.selectStreetLiveData.value?.joinToString(",") { it.tag_id }!!
            val intent = Intent().apply {
                putExtra("status", status)
                putExtra("dist", dist)
                putExtra("street_id", street_id)
            }
            setResult(resCode, intent)
            // Stored globally as well, so other screens can read the last confirmed filter.
            Params.cepFilter = Filter(status, dist, street_id)
            finish()
        }
    }
}
