/*
 * Shows the status filter for appeals as a list and highlights the status that is already applied,
 * which it reads from the "currentStatus" argument. Tapping a row sends that status back and
 * closes the screen. The result goes to the parent fragment manager under the key
 * "statusFilterResult", with the status stored as "selectedStatus". The back button only pops the
 * back stack, so in that case no result is posted.
 */
package com.dalralia.gen_procuratura.main.handling.appeals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentStatusFilterBinding
import com.dalralia.gen_procuratura.main.handling.appeals.models.DisplayStatus

class StatusFilterFragment : BaseFragment() {

    /**
     * With CreateMethod.BIND the binding is made from the view that onCreateView inflates, so it
     * can only be used from onViewCreated on.
     */
    private val binding: FragmentStatusFilterBinding by viewBinding(CreateMethod.BIND)
    private lateinit var statusAdapter: StatusFilterListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_status_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing or is not a DisplayStatus, this is null, and the adapter then
        // highlights the null "all statuses" row.
        val currentStatus = arguments?.getSerializable("currentStatus") as? DisplayStatus

        initRecyclerView(currentStatus)
        initClicks()
    }

    private fun initRecyclerView(currentStatus: DisplayStatus?) {
        statusAdapter = StatusFilterListAdapter(
            currentFilter = currentStatus,
            onStatusSelected = { selectedStatus ->
                val resultBundle = Bundle().apply {
                    putSerializable("selectedStatus", selectedStatus)
                }
                parentFragmentManager.setFragmentResult("statusFilterResult", resultBundle)
                findNavController().popBackStack()
            }
        )

        binding.statusRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = statusAdapter
            // The !! throws if the divider drawable cannot be resolved.
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_status_filter)!!
            val textStartOffset = resources.getDimensionPixelSize(R.dimen._16sdp)
            // The end margin uses the same dimension as the text start offset.
            val endMargin = resources.getDimensionPixelSize(R.dimen._16sdp)
            addItemDecoration(StatusFilterItemDecoration(divider, textStartOffset, endMargin))
        }

        // A null status stands for "all statuses"
        val statusList = listOf(
            null to getString(R.string.all_statuses),
            DisplayStatus.INCOMING to getString(R.string.status_received),
            DisplayStatus.IN_PROGRESS to getString(R.string.status_in_progress),
            DisplayStatus.ANSWERED to getString(R.string.status_completed)
        )

        // Rows appear in list order, and the adapter matches each pair's first value against
        // currentFilter.
        statusAdapter.updateItems(statusList)
    }

    private fun initClicks() {
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
