/*
 * Shows a non-cancelable remark dialog bound to the same DispatchCustomerViewModel as its parent
 * fragment. The layout binds directly to that model, and the buttons write back to it. It must be
 * shown as a child fragment, or requireParentFragment throws when the model is first read.
 */
package com.jalrarix.rent.pages.cep.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.jalrarix.rent.databinding.DialogDispatchCustomerRemarkBinding
import com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel

class RemarkDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "RemarkDialog"
    }

    private lateinit var binding: DialogDispatchCustomerRemarkBinding
    /**
     * Scoping the model to the parent fragment shares one instance, so remark text entered here is
     * the same data the parent sees.
     */
    private val viewModel by viewModels<DispatchCustomerViewModel>(
        ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogDispatchCustomerRemarkBinding.inflate(inflater).apply {
            // Without a lifecycle owner, LiveData bound in the layout would not push updates to
            // the views.
            lifecycleOwner = this@RemarkDialogFragment
            vm = viewModel
        }

        handleEvent()

        return binding.root
    }

    private fun handleEvent() {
        // Back presses and outside taps do not close the dialog, so only the two buttons below act
        // on it.
        isCancelable = false

        binding.cancel.setOnClickListener {
            // Cancel does not call dismiss; it only writes false to the model's flag.
            viewModel.showRemarkDialogLiveData.value = false
        }

        binding.confirm.setOnClickListener {
            viewModel.setRemark()
        }
    }
}
