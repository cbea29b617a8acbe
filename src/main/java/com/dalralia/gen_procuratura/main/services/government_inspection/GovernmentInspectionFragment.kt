/*
 * Collects the search filters for inspections of government bodies. Each field's listener pushes
 * its current value into the activity-scoped ErpViewModel as it changes. Before that, onCreate has
 * cleared the queries on a fresh start and onViewCreated has fixed the subject type. The search
 * button then only navigates to the results screen with a title, leaving the filters in that
 * shared view model.
 */
package com.dalralia.gen_procuratura.main.services.government_inspection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentGovernmentInspectionBinding
import com.dalralia.gen_procuratura.main.services.erp.ErpViewModel
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener

/**
 * Search form for inspections of government bodies. Every field is optional and writes straight
 * into the shared ErpViewModel, as the legal entities form does.
 */
class GovernmentInspectionFragment : BaseFragment() {
    private val binding: FragmentGovernmentInspectionBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: ErpViewModel by activityViewModels()
    /**
     * Lazy because requireContext and resources need the fragment to be attached.
     */
    private val monthAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            resources.getStringArray(R.array.months),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first creation. A re-created fragment keeps the queries already typed, while a
        // new visit starts from empty filters even though the view model outlives this screen.
        if (savedInstanceState == null) {
            viewModel.clearQueries()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_government_inspection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            innFieldTitle.text = getImportantSpanned(innFieldTitle, getString(R.string.inn_field))

            backBtn.setOnClickListener {
                this@GovernmentInspectionFragment.backStack()
            }

            searchBtn.setOnClickListener {
                val bundle = bundleOf(
                    Pair("title", getString(R.string.government_inspection_title)),
                )

                findNavController().navigate(R.id.action_governmentInspectionFragment_to_searchResultFragment, bundle)
            }

            // Set after onCreate's clearQueries, so the cleared queries carry this form's subject
            // type before any field changes.
            viewModel.setSubjectType("Органы власти")

            initFields()
        }
    }

    private fun initFields() = binding.run {
        // Each change sends the whole field text; an emptied field sends an empty string, not
        // null.
        inn.doOnTextChanged { text, _, _, _ ->
            viewModel.setInn(text.toString())
        }

        ogrn.doOnTextChanged { text, _, _, _ ->
            viewModel.setOgrn(text.toString())
        }

        year.doOnTextChanged { text, _, _, _ ->
            viewModel.setYear(text.toString())
        }

        startMonth.setAdapter(monthAdapter)
        startMonth.setSafelyOnTouchListener()
        // Sends a one-based month number, so the entry at position 4 becomes "5".
        startMonth.setOnItemClickListener { _, _, position, _ ->
            viewModel.setStartMonth((position + 1).toString())
        }

        frguOrgName.doOnTextChanged { text, _, _, _ ->
            viewModel.setFrguOrgName(text.toString())
        }

        search.doOnTextChanged { text, _, _, _ ->
            viewModel.setSearch(text.toString())
        }
    }
}
