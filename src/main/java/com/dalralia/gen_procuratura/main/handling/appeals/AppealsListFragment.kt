/*
 * Lists the user's appeals with a status filter; tapping an appeal opens its detail screen, and
 * the create button opens the template picker. The filter is chosen on a separate screen, which
 * receives the current filter as an argument. That screen's choice comes back through the
 * "statusFilterResult" fragment result, which sets currentFilter and refreshes the list. Each
 * refresh filters allAppeals by display status, passes the result to the adapter, toggles the
 * empty-state text and relabels the filter button.
 */
package com.dalralia.gen_procuratura.main.handling.appeals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAppealsListBinding
import com.dalralia.gen_procuratura.main.handling.appeals.models.AppealModel
import com.dalralia.gen_procuratura.main.handling.appeals.models.DisplayStatus
import com.dalralia.gen_procuratura.main.handling.appeals.models.toDisplayStatus

class AppealsListFragment : BaseFragment() {
    
    /**
     * CreateMethod.BIND binds to the view returned by onCreateView instead of inflating its own,
     * so onCreateView must keep inflating fragment_appeals_list.
     */
    private val binding: FragmentAppealsListBinding by viewBinding(CreateMethod.BIND)
    private lateinit var appealsAdapter: AppealsAdapter
    /**
     * null means no filter, so every status is shown.
     */
    private var currentFilter: DisplayStatus? = null
    
    private var allAppeals = listOf<AppealModel>()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_appeals_list, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Must run before updateAppealsList, which uses the lateinit appealsAdapter and would
        // throw if the adapter were not yet created.
        initRecyclerView()
        initClicks()
        updateAppealsList()
        
        // Listen for status filter result
        parentFragmentManager.setFragmentResultListener("statusFilterResult", this) { _, bundle ->
            currentFilter = bundle.getSerializable("selectedStatus") as? DisplayStatus
            // If selectedStatus is missing or not a DisplayStatus, the safe cast yields null, so
            // this refresh shows all statuses.
            updateAppealsList()
        }
    }
    
    
    private fun initRecyclerView() {
        // The tapped appeal is passed as a Parcelable under "appeal", so AppealModel has to stay
        // Parcelable.
        appealsAdapter = AppealsAdapter(emptyList()) { appeal ->
            val action = Bundle().apply {
                putParcelable("appeal", appeal)
            }
            findNavController().navigate(R.id.action_appealsListFragment_to_appealDetailFragment, action)
        }
        
        binding.appealsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = appealsAdapter
        }
    }
    
    private fun initClicks() {
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        
        binding.statusFilter.setOnClickListener {
            showStatusFilterDialog()
        }

        binding.createAppealButton.setOnClickListener {
            findNavController().navigate(R.id.action_appealsListFragment_to_appealTemplatesFragment)
        }
    }
    
    private fun updateAppealsList() {
        // Matching compares the DisplayStatus that each appeal's status reduces to, not the raw
        // AppealStatus. For example, an IN_PROGRESS filter keeps only appeals whose status reduces
        // to IN_PROGRESS.
        val filteredList = if (currentFilter == null) {
            allAppeals
        } else {
            allAppeals.filter { it.status.toDisplayStatus() == currentFilter }
        }
        
        appealsAdapter.updateList(filteredList)

        // The empty-state text shows whenever the filtered result is empty, either because no
        // appeal matches the filter or because allAppeals itself is empty.
        binding.emptyStateText.isVisible = filteredList.isEmpty()
        updateStatusFilterText()
    }
    
    private fun updateStatusFilterText() {
        // currentFilter is a mutable property, so it cannot be smart-cast here and the non-null
        // branch has to assert it with !!.
        val statusText = when (currentFilter) {
            null -> getString(R.string.all_statuses)
            else -> getStatusText(currentFilter!!)
        }
        binding.statusFilterText.text = statusText
    }
    
    /**
     * Uses the same status-to-string mapping as the adapter's badge, so the filter label and the
     * badges match only while the two are kept in step.
     */
    private fun getStatusText(status: DisplayStatus): String {
        return when (status) {
            DisplayStatus.INCOMING -> getString(R.string.status_received)
            DisplayStatus.IN_PROGRESS -> getString(R.string.status_in_progress)
            DisplayStatus.ANSWERED -> getString(R.string.status_completed)
        }
    }
    
    private fun showStatusFilterDialog() {
        val args = Bundle().apply {
            // A null filter is passed as is, which tells the filter screen that all statuses are
            // currently selected.
            putSerializable("currentStatus", currentFilter)
        }
        // The choice made on the filter screen returns through the result listener registered in
        // onViewCreated, not through this call.
        findNavController().navigate(R.id.action_appealsListFragment_to_statusFilterFragment, args)
    }
}
