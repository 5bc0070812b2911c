/*
 * Shows one section's paged customer list by wiring a per-section DispatchCustomerViewModel to a
 * RecyclerView and a refresh layout. The activity-scoped filter view model pushes status, dist and
 * street_id into the section's view model. Taps in the list go back out through adapter callbacks,
 * which request a phone number or open the remark dialog. The view model's LiveData then drives
 * the side effects here: dialling, showing or dismissing the dialog, scrolling to the top and
 * ending the refresh or load-more animation. The fragment needs its section argument, which
 * newInstance supplies.
 */
package com.jalrarix.rent.pages.cep.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrarix.rent.databinding.FragmentDispatchCustomerBinding
import com.jalrarix.rent.pages.cep.dialog.RemarkDialogFragment
import com.jalrarix.rent.pages.cep.filter.ActivityFilterViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlin.jvm.JvmStatic

class DispatchCustomerFragment : Fragment() {

    private var _binding: FragmentDispatchCustomerBinding? = null

    private val binding get() = _binding!!

    /**
     * The factory reads the section number from arguments with !!, so the first use of viewModel
     * throws if the fragment was built without newInstance.
     */
    private val viewModel: DispatchCustomerViewModel by viewModels {
        DispatchCustomerViewModelFactory(
            arguments?.getInt(ARG_SECTION_NUMBER)!!
        )
    }

    /**
     * Scoped to the hosting activity, so every section fragment observes the same filter values.
     */
    private val activityViewModel: ActivityFilterViewModel by activityViewModels()

    /**
     * The instance is kept between emissions so that a false value dismisses the same dialog that
     * was shown.
     */
    private var remarkDialogFragment: RemarkDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDispatchCustomerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        viewModel.vPhoneLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
            // a value of 123 becomes the URI tel:123.
            startActivity(
                Intent(
                    Intent.ACTION_DIAL, Uri.parse(
                        String.format(
                            "tel:%s",
                            it
                        )
                    )
                )
            )
            // The number is consumed once dialled, so a recreated view does not dial it again.
            viewModel.vPhoneLiveData.value = null
        }

        viewModel.showRemarkDialogLiveData.observe(viewLifecycleOwner) { showRemarkDialog ->
            if (showRemarkDialog) {
                if (null == remarkDialogFragment) {
                    remarkDialogFragment = RemarkDialogFragment()
                }
                remarkDialogFragment!!.show(childFragmentManager, "RemarkDialog")
            } else {
                remarkDialogFragment?.dismiss()
            }
        }

        activityViewModel.filterLiveData.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.setFilter(it.status, it.dist, it.street_id)
            }
        }
        // The adapter starts empty; onCall passes a customer id to getVPhone, whose result comes
        // back through vPhoneLiveData above.
        binding.recyclerView.adapter = DispatchCustomerAdapter(
            arrayListOf(), onCall = {
                viewModel.getVPhone(
                    customerId = it
                )
            }, onRemarkClick = { remark, customerId ->
                viewModel.showRemarkDialog(remark, customerId)
            }
        )
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                viewModel.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                viewModel.refresh()
            }
        })

        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // The list scrolls back to the top only when the page returns to 1; later pages
                // keep the current position.
                if ((it == 1)) {
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }

        viewModel.isRefreshingLiveData.observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing) {
                return@observe
            }
            // The page value decides which animation ends, so page 1 finishes the refresh and page
            // 3 finishes load-more. The !! requires pageLiveData to hold a value before refreshing
            // turns false.
            if (viewModel.pageLiveData.value!! == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        return binding.root
    }

    companion object {
        /**
         * The fragment argument representing the section number for the fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): DispatchCustomerFragment {
            return DispatchCustomerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the view is gone; any access through binding after this point
        // throws.
        _binding = null
    }
}
