/*
 * Collects an INN for the search result screen. Every edit of the inn field is written into the
 * activity-scoped ErpViewModel. The search button navigates only when that field holds non-blank
 * text. On each view creation the view model's queries are cleared before the text listener is
 * attached.
 */
package com.dalralia.gen_procuratura.main.services.law248

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentLaw248InspectionBinding
import com.dalralia.gen_procuratura.main.services.erp.ErpViewModel
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned

class Law248InspectionFragment : BaseFragment() {
    /**
     * Bound with CreateMethod.BIND to the view inflated in onCreateView, so it can only be used
     * from onViewCreated on.
     */
    private val binding: FragmentLaw248InspectionBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the activity, so the INN written here lives in the same instance that other
     * fragments of that activity obtain.
     */
    private val viewModel: ErpViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_law248_inspection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            innFieldTitle.text = getImportantSpanned(innFieldTitle, getString(R.string.inn_field))

            backBtn.setOnClickListener {
                this@Law248InspectionFragment.backStack()
            }

            searchBtn.setOnClickListener {
                // The text is trimmed only for this check: input of spaces alone, such as "   ",
                // becomes empty and shows the toast, while the view model still receives the
                // untrimmed text.
                if (inn.text?.toString()?.trim().isNullOrEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.fill_required_fields),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                // Only the title goes into the arguments; the INN is not put in the bundle and is
                // held only in the shared view model.
                val bundle = bundleOf(
                    Pair("title", getString(R.string.services_248_title)),
                )

                findNavController().navigate(R.id.action_law248InspectionFragment_to_searchResultFragment, bundle)
            }

            // Called before initFields attaches its listener, so the INN values the listener
            // writes later are not undone by this clear.
            viewModel.clearQueries()
            initFields()
        }
    }

    /**
     * Every change, deletions included, sends the field's full current text, so an emptied field
     * stores an empty string.
     */
    private fun initFields() =
        binding.inn.doOnTextChanged { text, start, before, count ->
            viewModel.setInn(text.toString())
        }
}
