/*
 * Shows the information screen for filing an appeal, opens bundled PDF documents and an external
 * page, and lets the user pick a prosecutor's office through chained dropdowns. The
 * activity-scoped GeneralAppealViewmodel is the shared state: its flows feed the dropdowns, and
 * each selection is written back through setProcecutorsUId or triggers the next level with
 * getServicesCatergoryByKey. Coroutines tied to the view lifecycle collect those flows and rebuild
 * the ArrayAdapters on every emission. Item clicks map the displayed title back to an item in the
 * view model's current list. After each selection, toggleButton enables the agree button only once
 * requestModel.procUuid holds a non-empty value.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAppealInfoBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.GeneralAppealViewmodel
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealServiceCategoryItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.ServiceCategoryModelItem
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.hideKeyboard
import com.dalralia.gen_procuratura.utils.extensions.makeLinks
import com.dalralia.gen_procuratura.utils.extensions.setSafelyOnTouchListener
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import java.io.File
import java.io.IOException

class AppealInfoFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view returned by onCreateView rather than inflating a new
     * one, which is why onCreateView inflates the layout itself.
     */
    private val binding: FragmentAppealInfoBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the activity, so the same instance and its request model are shared with the
     * fragments this screen navigates to.
     */
    private val viewModel: GeneralAppealViewmodel by activityViewModels()

    /**
     * Each adapter is replaced whenever its flow emits, so reading one before the first emission
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appealServiceCategoryAdapter: ArrayAdapter<String>
    private lateinit var serviceCategoryAdapter: ArrayAdapter<String>
    private lateinit var disctrictProsecutorsOfficeAdapter: ArrayAdapter<String>
    private lateinit var departmentsAdapter: ArrayAdapter<String>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_appeal_info, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reset runs before any collector starts and before the toggleButton call at the end
        // of initAutoCompleteViews reads the request model.
        viewModel.resetForm()
        initObserve()
        initClick()
        initView()
        initAutoCompleteViews()
    }

    private fun initView() {
        // Only the span matching the given string becomes tappable, and tapping it opens an
        // external web page through an ACTION_VIEW intent.
        binding.appealGosuslugi.makeLinks(
            Pair(
                resources.getString(R.string.appeal_from_gosuslugi_selected),
                View.OnClickListener {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse("https://www.gosuslugi.ru/352356/1")
                    startActivity(i)
                }
            )
        )
    }


    private fun initClick() {
        with(binding) {
            backBtn.setOnClickListener { backStack() }
            // This button is enabled by toggleButton only after a prosecutor's office uid has been
            // chosen.
            agree.setOnClickListener { findNavController().navigate(R.id.action_appealInfoFragment_to_appealStartFragment) }
            notAgree.setOnClickListener { findNavController().navigate(R.id.action_appealInfoFragment_to_appealNotAgreeFragment) }
            // Two controls open each document, so the law and the instruction can be reached from
            // both places in the layout.
            fedZakon.setOnClickListener {
                showPdf("fed_zakon.pdf")
            }

            appealInfoLaw1.setOnClickListener {
                showPdf("fed_zakon.pdf")
            }

            instruction.setOnClickListener {
                showPdf("instruction.pdf")
            }

            appealInfoLaw2.setOnClickListener {
                showPdf("instruction.pdf")
            }

            otherDepartmentBtn.setOnClickListener {
                // The department picker stays hidden until this button is pressed; the button then
                // hides itself and the list opens at once.
                chooseDepartmentLayout.visibility = View.VISIBLE
                otherDepartmentBtn.visibility = View.GONE
                chooseDepartment.showDropDown()
            }
        }
    }


    private fun initObserve() {
        // These collectors are bound to the view lifecycle, so they are cancelled when the view is
        // destroyed and suspend while it is below CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.departmentsState.collect {
                // The titles keep the emitted order, and the click handler passes only the
                // position to getDepartmentLinkByPosition.
                departmentsAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_selectable_multiline,
                    R.id.title,
                    mutableListOf()
                )

                binding.chooseDepartment.setAdapter(departmentsAdapter)
                departmentsAdapter.clear()
                departmentsAdapter.addAll(it.map { item -> item.title })
                departmentsAdapter.notifyDataSetChanged()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.appealServiceCategory.collect { category ->
                appealServiceCategoryAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_selectable_multiline,
                    R.id.title,
                    mutableListOf()
                )
                binding.appealServiceCategory.setAdapter(appealServiceCategoryAdapter)

                // A null emission leaves the fresh empty adapter attached, so the category
                // dropdown is emptied.
                category?.apply {
                    appealServiceCategoryAdapter.clear()
                    appealServiceCategoryAdapter.addAll(map { it.value })
                    appealServiceCategoryAdapter.notifyDataSetChanged()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.districtProsecutorsOffice.collect { district ->
                disctrictProsecutorsOfficeAdapter = ArrayAdapter(
                    self,
                    R.layout.item_selectable_multiline,
                    R.id.title,
                    mutableListOf()
                )
                // Unlike the category picker, the new adapter is attached only for a non-null
                // list; a null emission leaves the previous adapter and visibility as they were.
                district?.apply {
                    disctrictProsecutorsOfficeAdapter.clear()
                    disctrictProsecutorsOfficeAdapter.addAll(map { it.title })
                    binding.districtProsecutors.setAdapter(disctrictProsecutorsOfficeAdapter)
                    binding.districtProsecutorsHint.visibility = View.VISIBLE
                    binding.districtProsecutors.visibility = View.VISIBLE
                }
            }
        }

        // Service category updates are handled only while the fragment is resumed, unlike the
        // other collectors.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.serviceCategory.collect { pair ->
                serviceCategoryAdapter = ArrayAdapter(
                    self,
                    R.layout.item_selectable_multiline,
                    R.id.title,
                    mutableListOf()
                )
                // The pair's first value is the category key and the second is the list. For
                // example, with one item its uid is stored and the dropdown stays hidden from the
                // earlier reset. With no items, nothing is shown, but the click listener is still
                // attached.
                pair?.second?.apply {
                    when {
                        // A single entry is selected right away without showing the list
                        (size == 1) -> {
                            viewModel.setProcecutorsUId(first().uid)
                            toggleButton()
                        }
                        (size > 1) -> {

                            serviceCategoryAdapter.clear()
                            serviceCategoryAdapter.addAll(map { it.title })

                            binding.serviceCategory.setAdapter(serviceCategoryAdapter)
                            binding.serviceCategory.visibility = View.VISIBLE
                            binding.serviceCategoryTitle.visibility = View.VISIBLE
                        }
                    }
                    // The listener is replaced on every emission and captures this pair. The
                    // subordinate branch reads the flow's current value, while the other branch
                    // searches the captured list.
                    binding.serviceCategory.setOnItemClickListener { view, _, position, _ ->
                        when (pair.first) {
                            // Subordinate prosecutor's offices need a further district choice
                            "UNIT_CAT_SUB_PROC" -> {
                                // The uid is cleared here. It comes from the later district
                                // selection, so the agree button stays disabled until then. This
                                // throws if no item matches the clicked title.
                                initDistrictProsecutorsOffice(
                                    pair.first,
                                    viewModel.serviceCategory.value!!.second.firstOrNull { item ->
                                        item.title == view.getItemAtPosition(position)
                                    }!!
                                )
                            }
                            else -> {
                                // Items are matched by displayed title, so the first item with
                                // that title wins; no match stores a null uid and keeps agree
                                // disabled.
                                viewModel.setProcecutorsUId(
                                    firstOrNull { item ->
                                        item.title == view.getItemAtPosition(position)
                                    }?.uid
                                )
                            }
                        }
                        // Hiding the keyboard and re-evaluating the button happen for both
                        // branches after the click.
                        binding.serviceCategory.hideKeyboard()
                        toggleButton()
                    }
                }
            }
        }

    }

    /**
     * Both flags default to false, so a call only clears and hides the pickers it names; clearing
     * the text also drops the previous visible choice.
     */
    private fun hideAutoCompleteTextView(serviceCategory: Boolean = false, districtProsecutor: Boolean = false) {
        if (serviceCategory) {
            binding.serviceCategory.setText("")
            binding.serviceCategory.visibility = View.GONE
            binding.serviceCategoryTitle.visibility = View.GONE
        }

        if (districtProsecutor) {
            binding.districtProsecutors.visibility = View.GONE
            binding.districtProsecutorsHint.visibility = View.GONE
            binding.districtProsecutors.setText("")
        }
    }

    /**
     * Choosing a top-level category clears both lower pickers before requesting its service
     * categories by the key's enum name. The title then shows the category's value followed by a
     * colon.
     */
    private fun initServiceCategoryView(item: AppealServiceCategoryItem) {
        hideAutoCompleteTextView(serviceCategory = true, districtProsecutor = true)
        viewModel.getServicesCatergoryByKey(item.key.name)
        binding.serviceCategoryTitle.text = getImportantSpanned(binding.serviceCategoryTitle, "${item.value}:")
    }

    private fun initDistrictProsecutorsOffice(key: String, serviceCategoryItem: ServiceCategoryModelItem) {
        hideAutoCompleteTextView(serviceCategory = false, districtProsecutor = true)
        // A district office of the previous subject must not stay chosen.
        viewModel.setProcecutorsUId(null)
        // The second-level request sends the same key together with the chosen item's uid, and its
        // result arrives through districtProsecutorsOffice.
        viewModel.getServicesCatergoryByKey(key, serviceCategoryItem.uid)
    }

    private fun initAutoCompleteViews() {

        binding.appealServiceCategoryTitle.text = getImportantSpanned(binding.appealServiceCategoryTitle,
            getString(R.string.prosecutors_office_hint)
        )

        binding.appealServiceCategory.apply {
            setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_main_secondary_10
                )
            )

            // For example, tapping a category clears the uid, finds the item whose value equals
            // the tapped text, and resets the lower pickers. toggleButton then disables agree
            // until a later picker supplies a uid.
            setOnItemClickListener { view, _, position, _ ->
                viewModel.setProcecutorsUId(null)
                val item = viewModel.appealServiceCategory.value!!.firstOrNull { item ->
                    item.value == view.getItemAtPosition(position)
                }!!

                initServiceCategoryView(item)
                hideKeyboard()
                toggleButton()
            }
            setSafelyOnTouchListener()
        }

        // Emptying the text only disables agree; it is enabled again solely through toggleButton
        // after a selection.
        binding.appealServiceCategory.setTextChangeListener { _, _, _, _ ->
            if (binding.appealServiceCategory.text.isEmpty()) {
                binding.agree.isEnabled = false
            }
        }


        binding.chooseDepartment.apply {
            // A null key listener makes the field non-editable, so it behaves as a plain list of
            // departments.
            keyListener = null
            setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_white_12
                )
            )

            // Each department opens its link in a browser; the link is looked up by list position,
            // not by title.
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(viewModel.getDepartmentLinkByPosition(position))
                startActivity(i)
            }
            setSafelyOnTouchListener()
        }

        binding.serviceCategory.apply {

            setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_main_secondary_10
                )
            )
            setSafelyOnTouchListener()
        }

        binding.districtProsecutorsHint.text = getImportantSpanned(binding.districtProsecutorsHint,
            getString(R.string.district_prosecutors_office_hint)
        )

        binding.districtProsecutors.apply {
            setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_main_secondary_10
                )
            )


            // This is the last step for subordinate offices: the district's uid becomes the
            // request's procUuid.
            setOnItemClickListener { view, _, position, _ ->
                val item = viewModel.districtProsecutorsOffice.value!!.firstOrNull { item ->
                    item.title == view.getItemAtPosition(position)
                }!!
                viewModel.setProcecutorsUId(item.uid)
                hideKeyboard()
                toggleButton()
            }
            setSafelyOnTouchListener()
        }

        // Sets the initial button state from whatever uid the view model holds after resetForm.
        toggleButton()
    }

    private fun toggleButton() {
        // Null and empty both count as no selection; for example, procUuid of "" leaves the button
        // disabled.
        binding.agree.isEnabled = !viewModel.requestModel.procUuid.isNullOrEmpty()
    }

    private fun showPdf(pdfName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match the FileProvider registered for the app, and the cache file
        // must fall under its paths configuration, otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "com.dalralia.gen_procuratura.provider",
            getFileFromAssets(pdfName)
        )
        intent.setDataAndType(uri, "application/pdf")
        // The read grant lets the chosen viewer open the content URI, and NO_HISTORY keeps the
        // viewer out of the back stack after leaving it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The chooser asks the user to pick an app on every open instead of using a remembered
        // default.
        startActivity(Intent.createChooser(intent, "Open PDF"))
    }

    // Copies the asset into the cache dir once so it can be shared through the FileProvider
    @Throws(IOException::class)
    fun getFileFromAssets(fileName: String): File {
        // The cached copy is keyed only by file name, so an existing file is returned as is
        // without copying again.
        val file = File(requireContext().cacheDir, fileName)
        if (!file.exists()) {
            // Both streams are closed by use even if the copy throws, and the IOException then
            // reaches the caller.
            file.outputStream().use { cache ->
                requireContext().assets.open(fileName).use { inputStream ->
                    inputStream.copyTo(cache)
                }
            }
        }
        return file
    }

}
