/*
 * Shows paged inspection search results from the activity-scoped ErpViewModel in a RecyclerView.
 * On view creation it wraps the SearchAdapter with loading header and footer adapters, installs a
 * load-state listener that switches between spinner, list and empty message, calls reloadSearch on
 * the view model, then feeds the view model's paging flow into the adapter while the view is
 * resumed.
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
import com.dalralia.gen_procuratura.databinding.FragmentServicesSearchResultBinding
import com.dalralia.gen_procuratura.main.services.LoaderStateAdapter
import com.dalralia.gen_procuratura.main.services.erp.ErpViewModel
import kotlinx.coroutines.flow.collectLatest

class SearchResultFragment : BaseFragment() {
    /**
     * activityViewModels returns the instance owned by the host activity, so this state is shared
     * with other fragments of that activity.
     */
    private val viewModel: ErpViewModel by activityViewModels()
    private val searchAdapter by lazy { SearchAdapter() }
    /**
     * BIND binds to the view returned by onCreateView, so the layout must be inflated there.
     */
    private val binding: FragmentServicesSearchResultBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_services_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.resultRv.adapter = searchAdapter.withLoadStateHeaderAndFooter(
            header = LoaderStateAdapter(),
            footer = LoaderStateAdapter(),
        )

        searchAdapter.addLoadStateListener { loadState ->
            binding.noResult.visibility = View.GONE
            binding.resultRv.isVisible = loadState.refresh != LoadState.Loading
            binding.progress.isVisible = loadState.refresh == LoadState.Loading
            // The empty message appears only after the source finished refreshing, no more pages
            // remain and the adapter holds no items, as when a search returns zero results.
            if (loadState.source.refresh is LoadState.NotLoading
                && loadState.append.endOfPaginationReached
                && searchAdapter.itemCount < 1
            ) {
                binding.resultRv.visibility = View.GONE
                binding.noResult.visibility = View.VISIBLE
            }
        }

        viewModel.reloadSearch()

        initObserve()
    }

    private fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // collectLatest drops an unfinished submitData when newer paging data arrives.
            viewModel.inspections.collectLatest { data ->
                searchAdapter.submitData(data)
            }
        }
    }
}
