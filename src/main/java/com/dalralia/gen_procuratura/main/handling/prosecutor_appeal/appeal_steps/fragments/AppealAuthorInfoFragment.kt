/*
 * Collects the author and appeal details for one appeal step and writes each input straight into
 * the activity-scoped view model's requestModel. Dropdowns for author type, appeal type, region
 * and sub-region are filled from view model flows, and text fields are refilled from requestModel
 * on every resume. For a logged-in user, the name fields are prefilled from SecureStorage and
 * locked. Every listener ends by calling toggleButton, which reads requestModel together with the
 * sub-region view's visibility and text, and posts the result to isBtnEnabled.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAppealAuthorInfoBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.GeneralAppealViewmodel
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.isNameValid
import com.dalralia.gen_procuratura.utils.extensions.lockAsEsiaField
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validateInitials
import com.dalralia.gen_procuratura.utils.helper.InitialsType
import kotlinx.coroutines.launch

class AppealAuthorInfoFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view returned by onCreateView instead of inflating one, so
     * that layout must be fragment_appeal_author_info.
     */
    private val binding by viewBinding<FragmentAppealAuthorInfoBinding>(CreateMethod.BIND)
    /**
     * Scoped to the activity, so requestModel and the choice lists are shared with the other step
     * fragments and survive moving between steps.
     */
    private val viewModel: GeneralAppealViewmodel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appeal_author_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initInputs runs last because its logged-in prefill calls setText, which must hit the
        // text listeners it registers first so the values reach requestModel.
        initObserve()
        initAutoCompleteViews()
        initInputs()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and pushes requestModel back into the fields; each setText
        // fires the listener, which rewrites the same value and revalidates.
        setData()
        viewModel.refreshChoicesAndRegionsIfEmpty()
    }

    private fun initObserve() {
        // The layout switches between individual and legal-entity fields; the value is set by the
        // author-type click handler.
        viewModel.isIndividual.observe(viewLifecycleOwner) {isIndividual ->
            binding.apply {
                individualLayout.isVisible = isIndividual
                legalEntityLayout.isVisible = !isIndividual
            }
        }
        // Collection pauses while the view lifecycle is below CREATED; each emission replaces the
        // adapter contents wholesale rather than merging them.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.authorTypes.collect { choices ->
                authorAdapter.clear()
                authorAdapter.addAll(choices.map { it.title })
                authorAdapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.appealTypes.collect { choices ->
                appealTypesAdapter.clear()
                appealTypesAdapter.addAll(choices.map { it.title })
                appealTypesAdapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.appealRegions.collect { regions ->
                appealRegionsAdapter.clear()
                appealRegionsAdapter.addAll(regions.map { it.title })
                appealRegionsAdapter.notifyDataSetChanged()
            }
        }
        // Empty emissions are ignored, so the sub-region field keeps its current state until a
        // non-empty child list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.appealRegionsByUuid.collect{children ->
                if(children.isNotEmpty()) {
                    binding.additionalRegion.visibility = View.VISIBLE
                    // Each non-empty emission builds a fresh adapter, and this is the only place
                    // the lateinit field is assigned.
                    appealAdditionalRegionsAdapter = ArrayAdapter(
                        requireContext(),
                        R.layout.item_selectable_multiline,
                        R.id.title,
                        ArrayList()
                    )
                    binding.additionalRegion.setAdapter(appealAdditionalRegionsAdapter)
                    appealAdditionalRegionsAdapter.clear()
                    appealAdditionalRegionsAdapter.addAll(children.map { it.title })
                    appealAdditionalRegionsAdapter.notifyDataSetChanged()
                    // The field is now visible with empty text, so the button stays disabled until
                    // a sub-region is picked.
                    toggleButton()
                }
            }
        }
    }

    /**
     * Only the text fields are restored here; dropdown selections are not written back to their
     * views.
     */
    private fun setData() {
        binding.apply {
            name.setText(viewModel.requestModel.authorName)
            patronymic.setText(viewModel.requestModel.authorPatronymic)
            surname.setText(viewModel.requestModel.authorSurname)
            fio.setText(viewModel.requestModel.representativeFio)
            organization.setText(viewModel.requestModel.organization)
            outgoingDocument.setText(viewModel.requestModel.outgoingDocumentNumber)
        }
    }

    private fun initInputs() {
        binding.apply {
            // Each listener stores the raw text first, then validates the layout, then recomputes
            // the button, so toggleButton always sees the latest value.
            name.setTextChangeListener { text, _, _, _ ->
                viewModel.requestModel.authorName = text
                nameLayout.validateInitials(text, InitialsType.NAME)
                toggleButton()
            }
            surname.setTextChangeListener{ text, _, _, _ ->
                viewModel.requestModel.authorSurname = text
                surnameLayout.validateInitials(text, InitialsType.SURNAME)
                toggleButton()
            }
            patronymic.setTextChangeListener { text, _, _, _ ->
                viewModel.requestModel.authorPatronymic = text
                patronymicLayout.validateInitials(text, InitialsType.MIDDLE_NAME)
                toggleButton()
            }
            // The representative name, organization and document number get no format validation;
            // only non-emptiness of the first two matters in toggleButton.
            fio.setTextChangeListener { text, _, _, _ ->
                viewModel.requestModel.representativeFio = text
                toggleButton()
            }
            organization.setTextChangeListener { text, _, _, _ ->
                viewModel.requestModel.organization = text
                toggleButton()
            }
            // outgoingDocumentNumber is stored but takes no part in the button rule.
            outgoingDocument.setTextChangeListener { text, _, _, _ ->
                viewModel.requestModel.outgoingDocumentNumber = text
                toggleButton()
            }
        }
        // The prefill comes after listener registration, so the stored name parts land in
        // requestModel as if typed.
        val storage = SecureStorage.getInstance(requireContext())
        if(storage.isUserLoggedIn) {
            binding.apply {
                name.setText(storage.userEsiaName)
                surname.setText(storage.userEsiaSurname)
                patronymic.setText(storage.userEsiaPatronymic)
                // Parts are joined surname-name-patronymic with single spaces; for parts "A", "B"
                // and "C", the result is "A B C".
                fio.setText(
                    storage.userEsiaSurname + " " +
                            storage.userEsiaName + " " +
                            storage.userEsiaPatronymic
                )
                nameLayout.lockAsEsiaField()
                surnameLayout.lockAsEsiaField()
                patronymicLayout.lockAsEsiaField()
                fioLayout.lockAsEsiaField()
                toggleButton()
            }
        }
    }

    /**
     * Adapters are created on first access, which calls requireContext, so first access must
     * happen while the fragment is attached; they start with an empty list.
     */
    private val authorAdapter:ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            ArrayList()
        )
    }

    private val appealTypesAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            ArrayList()
        )
    }

    private val appealRegionsAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.item_selectable_multiline,
            R.id.title,
            ArrayList()
        )
    }

    /**
     * Until a non-empty child list is collected, additionalRegion has no adapter of its own.
     */
    private lateinit var appealAdditionalRegionsAdapter: ArrayAdapter<String>

    private fun initAutoCompleteViews() {
        binding.apply {
            // A null key listener blocks typing, so a value can only come from choosing a dropdown
            // item.
            userType.setKeyListener(null)
            authorTitle.text =
                getImportantSpanned(binding.userType, getString(R.string.author_field))
            userType.setDropDownBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_main_secondary_10))
            userType.setAdapter(authorAdapter)
            // Position 0 of the author list is treated as an individual and any other position as
            // a legal entity, so the order of the list matters.
            userType.setOnItemClickListener { _, _, position, _ ->
                viewModel.setAuthorUIdByPosition(position)
                viewModel.isIndividual.value = position == 0
                toggleButton()
            }
            userType.setSafelyOnTouchListener()

            appealType.setKeyListener(null)
            appealType.setDropDownBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_main_secondary_10))
            appealType.setAdapter(appealTypesAdapter)
            appealType.setOnItemClickListener { _, _, position, _ ->
                viewModel.setAppealUIdByPosition(position)
                toggleButton()
            }
            appealType.setSafelyOnTouchListener()

            region.setKeyListener(null)
            region.setDropDownBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_main_secondary_10))
            region.setAdapter(appealRegionsAdapter)
            // Picking a region clears and hides any previous sub-region so a stale child can't
            // satisfy the button rule.
            region.setOnItemClickListener { _, _, position, _ ->
                viewModel.setRegionUIdByPosition(position)
                binding.additionalRegion.setText("")
                binding.additionalRegion.visibility = View.GONE
                toggleButton()
                binding.addRegionButton.run {
                    // The position indexes appealRegions.value, so that list must match what the
                    // adapter shows; a null hasChildren hides the button like false does.
                    visibility = if (viewModel.appealRegions.value[position].hasChildren == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            region.setSafelyOnTouchListener()

            additionalRegion.setKeyListener(null)
            additionalRegion.setDropDownBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_main_secondary_10))
            additionalRegion.setOnItemClickListener { _, _, position, _ ->
                viewModel.setAdditionalRegionUIdByPosition(position)
                toggleButton()
            }
            additionalRegion.setSafelyOnTouchListener()

            typeTitle.text =
                getImportantSpanned(typeTitle, getString(R.string.appeal_type_field))
            surnameTitle.text = getImportantSpanned(surnameTitle, getString(R.string.surname))
            nameTitle.text = getImportantSpanned(nameTitle, getString(R.string.name))
            regionTitle.text =  getImportantSpanned(regionTitle, getString(R.string.violated_region_2))
            fioTitle.text = getImportantSpanned(fioTitle, getString(R.string.fio))
            organizationTitle.text = getImportantSpanned(organizationTitle, getString(R.string.organization))

            // The button hides itself and requests child regions, which arrive later through the
            // appealRegionsByUuid collector.
            addRegionButton.setOnClickListener {
                addRegionButton.visibility = View.GONE
                viewModel.loadAppealRegionsByUuid()
                // At this point the sub-region field is still hidden, so it doesn't yet block the
                // button.
                toggleButton()
            }
        }
    }

    // Enables the next button only when every required field for the selected author type is filled
    private fun toggleButton() {
        // postValue can be called from any thread, and when several posts happen before the main
        // thread runs, only the last value is delivered. A null isIndividual falls into the
        // legal-entity branch. For an individual with a valid name and surname, an empty
        // patronymic, the region, author type and appeal type all set, and additionalRegion
        // hidden, the result is true; making additionalRegion visible with empty text turns it
        // false.
        viewModel.run {
            isBtnEnabled.postValue(
                when (viewModel.isIndividual.value) {
                    true -> {
                        requestModel.run {
                            authorName.isNameValid()
                                    && authorSurname.isNameValid()
                                    && !appealRegion.isNullOrEmpty()
                                    && !authorType.isNullOrEmpty()
                                    && !appealType.isNullOrEmpty()
                                    && (authorPatronymic.isNullOrEmpty() || authorPatronymic.isNameValid())
                                    && (!binding.additionalRegion.isVisible || binding.additionalRegion.text.toString() != "")
                        }
                    }
                    else -> {
                        requestModel.run {
                            !representativeFio.isNullOrEmpty()
                                    && !organization.isNullOrEmpty()
                                    && !appealRegion.isNullOrEmpty()
                                    && !authorType.isNullOrEmpty()
                                    && !appealType.isNullOrEmpty()
                                    && (!binding.additionalRegion.isVisible || binding.additionalRegion.text.toString() != "")
                        }
                    }
                }
            )
        }
    }
}
