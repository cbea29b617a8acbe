/*
 * Shows paged search results in a list, with a back button and a title taken from the fragment
 * arguments. The layout is inflated in onCreateView and then bound by the viewBinding delegate.
 * Paged data comes from an activity-scoped ErpViewModel. A load-state listener switches between a
 * progress view, the list and an empty-state view.
 */
package com.dalralia.gen_procuratura.main.services.search_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentServicesSearchResultExpandableBinding
import com.dalralia.gen_procuratura.main.services.LoaderStateAdapter
import com.dalralia.gen_procuratura.main.services.erp.ErpViewModel
import com.dalralia.gen_procuratura.utils.extensions.backStack
import kotlinx.coroutines.flow.collectLatest

class SearchResultExpandableFragment : BaseFragment() {
    /**
     * Scoped to the activity, so fragments of that activity share this ErpViewModel instance.
     */
    private val viewModel by activityViewModels<ErpViewModel>()
    private val searchAdapter: SearchAdapter by lazy { SearchAdapter() }
    /**
     * BIND attaches to the view that onCreateView returns, so the binding is only usable from
     * onViewCreated onward.
     */
    private val binding: FragmentServicesSearchResultExpandableBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_services_search_result_expandable,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Search
        binding.resultRv.adapter =
            searchAdapter.withLoadStateHeaderAndFooter(
                footer = LoaderStateAdapter(),
                header = LoaderStateAdapter()
            )
        // Runs on every load-state change. noResult is hidden first so that a later load that
        // returns items clears the empty state. For example, while refresh is Loading, the
        // progress view is shown and the list is hidden.
        searchAdapter.addLoadStateListener { stateMain ->
            binding.noResult.isVisible = false
            binding.resultRv.isVisible = stateMain.refresh != LoadState.Loading
            binding.progress.isVisible = stateMain.refresh == LoadState.Loading
            // Show the empty-state view once loading finished without any items
            if (stateMain.source.refresh is LoadState.NotLoading &&
                stateMain.append.endOfPaginationReached &&
                searchAdapter.itemCount < 1
            ) {
                binding.resultRv.isVisible = false
                binding.noResult.isVisible = true
            }
        }

        binding.backBtn.setOnClickListener { this@SearchResultExpandableFragment.backStack() }
        // Null when no "title" argument was passed.
        binding.title.text = arguments?.getString("title")

        viewModel.reloadSearch()
        initObserve()
    }

    private fun initObserve() {
        // launchWhenResumed pauses collection while the view is not resumed. collectLatest cancels
        // a pending submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.inspections.collectLatest { data -> searchAdapter.submitData(data) }
        }
    }
}
