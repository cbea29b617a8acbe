/*
 * Gathers filters for a legal-entities inspection search, writing each field into the
 * activity-scoped ErpViewModel as it changes, then navigates to the result screen with only a
 * title argument. On view creation the view model's queries are cleared and the subject type is
 * fixed before initFields wires every input to its setter. The start month is picked from a
 * drop-down of month names and stored as a 1-based number. Both item clicks and text changes set
 * that number, so they must stay in agreement.
 */
package com.dalralia.gen_procuratura.main.services.legal_entities_inspection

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
import com.dalralia.gen_procuratura.databinding.FragmentLegalEntitiesInspectionBinding
import com.dalralia.gen_procuratura.main.services.erp.ErpViewModel
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener

class LegalEntitiesInspectionFragment : BaseFragment() {
    private val binding: FragmentLegalEntitiesInspectionBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: ErpViewModel by activityViewModels()
    /**
     * Lazy because requireContext needs an attached fragment; it is first built when initFields
     * calls setAdapter. Each row shows one entry of the months array in the title view of the
     * multiline item layout.
     */
    private val monthAdapter by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            resources.getStringArray(R.array.months),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_legal_entities_inspection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            innFieldTitle.text = getImportantSpanned(innFieldTitle, getString(R.string.inn_field))

            backBtn.setOnClickListener {
                this@LegalEntitiesInspectionFragment.backStack()
            }

            // No field is checked here, so the result screen opens even when every field is blank.
            searchBtn.setOnClickListener {
                val bundle = bundleOf(
                    Pair("title", getString(R.string.legal_entities_inspection_title)),
                )

                findNavController().navigate(R.id.action_legalEntitiesInspectionFragment_to_searchResultFragment, bundle)
            }

            viewModel.clearQueries()
            // Set after the clear, since this screen has no input for the subject type and it
            // would otherwise keep whatever the clear leaves.
            viewModel.setSubjectType("ЮЛ/ИП")

            initFields()
        }
    }

    /**
     * Each listener forwards the field's full text as typed, with no trimming or validation, so
     * the view model mirrors the current contents of each field.
     */
    private fun initFields() = binding.run {
        inn.doOnTextChanged { text, start, before, count ->
            viewModel.setInn(text.toString())
        }

        ogrn.doOnTextChanged { text, start, before, count ->
            viewModel.setOgrn(text.toString())
        }

        year.doOnTextChanged { text, start, before, count ->
            viewModel.setYear(text.toString())
        }

        startMonth.setAdapter(monthAdapter)
        startMonth.setSafelyOnTouchListener()
        // Position is 0-based, so the first entry stores "1" and the fifth stores "5".
        startMonth.setOnItemClickListener { _, _, position, id ->
            viewModel.setStartMonth((position + 1).toString())
        }
        // Restored month text fires no item click, so the stored month is taken from the text too.
        startMonth.doOnTextChanged { text, start, before, count ->
            val index = resources.getStringArray(R.array.months).indexOf(text.toString())
            // Matches the exact text against the months array. Text not in the array gives -1 and
            // leaves the stored month unchanged. A match on the third entry stores "3", the same
            // value a click on it would store.
            if (index >= 0) viewModel.setStartMonth((index + 1).toString())
        }

        frguOrgName.doOnTextChanged { text, start, before, count ->
            viewModel.setFrguOrgName(text.toString())
        }

        search.doOnTextChanged { text, start, before, count ->
            viewModel.setSearch(text.toString())
        }
    }
}
