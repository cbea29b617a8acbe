/*
 * Shows the management list from a fragment-scoped MoreViewModel and opens a detail screen for the
 * tapped item. onViewCreated attaches the adapter and observes two streams: the loading flag
 * drives the progress bar, and the list is passed to the adapter.
 */
package com.dalralia.gen_procuratura.main.more.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentMoreManagementBinding
import com.dalralia.gen_procuratura.main.more.MoreViewModel

/**
 * The management list; a row opens its detail with the item as "management".
 */
class ManagementFragment : BaseFragment() {
    private val binding by viewBinding(FragmentMoreManagementBinding::bind)
    private val viewModel: MoreViewModel by viewModels()

    /**
     * lazy builds the adapter once per fragment instance, so the same adapter is reattached when
     * the view is recreated. A tap navigates to the detail screen with the tapped item in the
     * bundle under "management".
     */
    private val managementAdapter by lazy {
        ManagementAdapter(self, arrayListOf()) {
            findNavController().navigate(R.id.managementDetailFragment, bundleOf("management" to it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_more_management, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { findNavController().popBackStack() }
        binding.managementRecyclerView.adapter = managementAdapter

        viewModel.isManagementLoading().observe(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so the hidden progress bar takes up no space.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.getManagement().observe(viewLifecycleOwner) {
            managementAdapter.updateAdapter(it)
        }
    }
}
