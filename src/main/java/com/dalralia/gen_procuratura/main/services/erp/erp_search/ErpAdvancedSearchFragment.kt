/*
 * Builds an advanced search form whose text fields and dropdown pickers each write their current
 * value straight into an activity-scoped ErpViewModel. When the view is created, setupView wires
 * the two buttons, attaches adapters and listeners in initFields, starts collecting filterState,
 * and only then asks the view model to load filters. A Success state fills five of the picker
 * adapters from the server's filter list, chosen by position in that list. onResume puts saved
 * query values back into some of the fields, and onPause posts a hide-tip event through the shared
 * event value.
 */
package com.dalralia.gen_procuratura.main.services.erp.erp_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentErkAdvancedSearchBinding
import com.dalralia.gen_procuratura.main.services.ApiState
import com.dalralia.gen_procuratura.main.services.dto.ErpFilters
import com.dalralia.gen_procuratura.main.services.erp.ErpViewModel
import com.dalralia.gen_procuratura.main.services.erp.utils.ErpEvent
import com.dalralia.gen_procuratura.utils.extensions.isDateInputType
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener

open class ErpAdvancedSearchFragment : BaseFragment() {

    /**
     * activityViewModels makes this instance shared with other fragments of the same activity, so
     * queries typed here outlive this fragment's view and the navigation to the result screen.
     */
    private val viewModel: ErpViewModel by activityViewModels()
    /**
     * CreateMethod.BIND binds to the view already inflated in onCreateView, so the binding can
     * only be used after that view exists.
     */
    private val binding: FragmentErkAdvancedSearchBinding by viewBinding(createMethod = CreateMethod.BIND)
    /**
     * The picker adapters are lazy because requireContext needs an attached fragment. Most start
     * empty and are filled by initFilters; month and federal law hold fixed lists from the start.
     */
    private val subjectTypeAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            arrayListOf<String>()
        )
    }
    private val supervisionAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            arrayListOf<String>()
        )
    }
    private val yearAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            arrayListOf<String>()
        )
    }
    private val knmTypeAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            arrayListOf<String>()
        )
    }
    /**
     * A position in R.array.months stands for month number position + 1, both in the month picker
     * listener and in the reverse lookup in onResume.
     */
    private val monthAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            resources.getStringArray(R.array.months)
        )
    }
    private val statusAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            arrayListOf<String>()
        )
    }

    /**
     * The picker shows these strings, but its item listener sends entries of R.array.subject_types
     * chosen by position instead of the shown text.
     */
    private val federalLawAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            mutableListOf("294", "184", "131")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_erk_advanced_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // The scroll-to-top event is set before navigating, so it is already in the shared view
        // model when the result destination opens.
        binding.searchAdvancedBtn.setOnClickListener {
            viewModel.event.value = ErpEvent.OnScrollToTop
            findNavController().navigate(R.id.action_erpAdvancedSearchFragment_to_erpResultFragment)
        }
        binding.tipInfo.setOnClickListener {
            viewModel.event.value = ErpEvent.OnShowTip
        }
        initFields()
        initObserve()
        // The collector and the adapters are both set up before the load request, so a Success can
        // fill pickers that are already attached.
        viewModel.loadFilters()
    }

    private fun initObserve() {
        // The coroutine is tied to the view lifecycle, so it is cancelled with the view and a
        // recreated view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.filterState.collect { state ->
                handleFiltersState(state)
            }
        }
    }

    private fun handleFiltersState(state: ApiState<ErpFilters>) {
        // Only Success changes anything; every other state leaves the pickers as they were.
        when (state) {
            is ApiState.Success -> initFilters(state.data)
            else -> {}
        }
    }

    /**
     * runCatching swallows failures, so a list with fewer than six entries throws
     * IndexOutOfBoundsException part way through and leaves the adapters filled before it changed.
     * Entries 0, 1, 2, 3 and 5 feed subject type, KNM type, year, supervision and status; entry 4
     * is not read here.
     */
    private fun initFilters(data: ErpFilters) = runCatching {
        initSubjectTypeAdapterData(data.list[0].attribute.map { it.name })
        initKnmTypeAdapterData(data.list[1].attribute.map { it.name })
        initYearAdapterData(data.list[2].attribute.map { it.name })
        initSupervisionAdapterData(data.list[3].attribute.map { it.name })
        initStatusAdapterData(data.list[5].attribute.map { it.name })
    }

    /**
     * Calling clear before addAll replaces the old contents, so a second Success does not append
     * duplicate entries. The same pattern is used by the other four fill methods.
     */
    private fun initSupervisionAdapterData(values: List<String>) {
        supervisionAdapter.apply {
            clear()
            addAll(values)
        }
    }

    private fun initYearAdapterData(values: List<String>) {
        yearAdapter.apply {
            clear()
            addAll(values)
        }
    }

    private fun initStatusAdapterData(values: List<String>) {
        statusAdapter.apply {
            clear()
            addAll(values)
        }
    }

    private fun initKnmTypeAdapterData(values: List<String>) {
        knmTypeAdapter.apply {
            clear()
            addAll(values)
        }
    }

    private fun initSubjectTypeAdapterData(values: List<String>) {
        subjectTypeAdapter.apply {
            clear()
            addAll(values)
        }
    }

    private fun initFields() = with(binding) {
        // Each text change sends the whole current text, not just the change, so the view model
        // always matches the field.
        inn.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                viewModel.setInn(text.toString())
            }
        )
        ogrn.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                viewModel.setOgrn(text.toString())
            }
        )
        federalLaw.setAdapter(federalLawAdapter)
        federalLaw.setSafelyOnTouchListener()
        // Position 0 ("294") sends subject_types[1], position 1 ("184") sends subject_types[0],
        // and any other position sends subject_types[2]. knmSubjectType also calls setSubjectType,
        // so the picker chosen last sets the value.
        federalLaw.setOnItemClickListener { _, _, position, _ ->
            viewModel.setSubjectType(when (position) {
                0 -> federalLaw.resources.getStringArray(R.array.subject_types)[1]
                1 -> federalLaw.resources.getStringArray(R.array.subject_types)[0]
                else -> federalLaw.resources.getStringArray(R.array.subject_types)[2]
            })
        }
        frguOrgName.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                viewModel.setFrguOrgName(text.toString())
            }
        )
        procuratorName.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                viewModel.setProsecutorName(text.toString())
            }
        )
        organizationName.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                viewModel.setSearch(text.toString())
            }
        )
        knmYear.setAdapter(yearAdapter)
        knmYear.setSafelyOnTouchListener()
        // The value stored is the shown year string of the chosen row, taken from the adapter
        // rather than from the text field.
        knmYear.setOnItemClickListener { _, _, position, _ ->
            viewModel.setYear(yearAdapter.getItem(position).toString())
        }
        supervisionName.setAdapter(supervisionAdapter)
        supervisionName.setSafelyOnTouchListener()
        supervisionName.setOnItemClickListener { _, _, position, _ ->
            viewModel.setSuperVisionName(supervisionAdapter.getItem(position).toString())
        }
        dateStart.isDateInputType()
        // The raw field text, in whatever form it has, goes to setFromDate on every change,
        // including while a date is only partly typed.
        dateStart.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                viewModel.setFromDate(text.toString())
            }
        )
        dateEnd.isDateInputType()
        dateEnd.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                viewModel.setToDate(text.toString())
            }
        )
        knmSubjectType.setAdapter(subjectTypeAdapter)
        knmSubjectType.setSafelyOnTouchListener()
        knmSubjectType.setOnItemClickListener { _, _, position, _ ->
            viewModel.setSubjectType(subjectTypeAdapter.getItem(position).toString())
        }
        knmType.setAdapter(knmTypeAdapter)
        knmType.setSafelyOnTouchListener()
        knmType.setOnItemClickListener { _, _, position, _ ->
            viewModel.setKnmType(knmTypeAdapter.getItem(position).toString())
        }
        month.setAdapter(monthAdapter)
        month.setSafelyOnTouchListener()
        // Only the month number is stored, not its name: choosing the third entry (position 2)
        // stores "3".
        month.setOnItemClickListener { _, _, position, _ ->
            viewModel.setStartMonth("${position + 1}")
        }
        knmStatus.apply {
            setAdapter(statusAdapter)
            setSafelyOnTouchListener()
            setOnItemClickListener { _, _, position, _ ->
                viewModel.setStatus(statusAdapter.getItem(position).toString())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause posts OnHideTip, the counterpart of the OnShowTip that tipInfo posts.
        viewModel.event.value = ErpEvent.OnHideTip
    }

    /**
     * Saved queries are restored before super.onResume(). setText fires the text listeners, which
     * write the same values back into the view model; the pickers' lists are not filtered by it.
     * Only these fields are restored.
     */
    override fun onResume() {
        binding.inn.setText(viewModel.erpQueries.inn.orEmpty())
        binding.ogrn.setText(viewModel.erpQueries.ogrn.orEmpty())
        // The saved year is restored as plain text and is not checked against the entries in
        // yearAdapter.
        binding.knmYear.setText(viewModel.erpQueries.year.orEmpty(), false)
        viewModel.erpQueries.startMonth?.let {
            runCatching {
                // A stored "3" gives index 2, the third month name. A value that is not a number
                // or is out of range throws, and runCatching leaves the field as it was.
                binding.month.setText(resources.getStringArray(R.array.months)[it.toInt() - 1], false)
            }
        }
        binding.organizationName.setText(viewModel.erpQueries.search.orEmpty())
        super.onResume()
    }
}
