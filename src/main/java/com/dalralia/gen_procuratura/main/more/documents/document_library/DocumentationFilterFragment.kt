/*
 * Shows a filter screen where the user types keywords and picks a date range, then stores both in
 * MoreViewModel when Done is pressed. The chosen range lives in startDate and endDate as
 * yyyy-MM-dd strings, while the text field shows it as dd.MM.yyyy. An empty string in both fields
 * means no range. On view creation the inputs are prefilled from the ViewModel before the click
 * handlers are attached, and Close leaves without saving anything.
 */
package com.dalralia.gen_procuratura.main.more.documents.document_library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentDocumentationFilterBinding
import com.dalralia.gen_procuratura.main.more.MoreViewModel
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DocumentationFilterFragment: BaseFragment() {

    /**
     * Binds to the view inflated in onCreateView rather than inflating its own, so that method
     * must keep inflating fragment_documentation_filter.
     */
    private val binding: FragmentDocumentationFilterBinding by viewBinding(
        CreateMethod.BIND
    )

    /**
     * viewModels() scopes this MoreViewModel to the fragment itself, so the prefill reads from the
     * same instance that Done writes to.
     */
    private val viewModel: MoreViewModel by viewModels()

    private var startDate: String = ""
    private var endDate: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_documentation_filter,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Восстанавливаем значения из ViewModel
        prefillFromSavedState()
        initClicks()
    }
    
    private fun prefillFromSavedState() {
        val savedQuery = viewModel.getDocumentSearchQuery()
        val savedStartDate = viewModel.getDocumentSearchStartDate()
        val savedEndDate = viewModel.getDocumentSearchEndDate()
        
        // Восстанавливаем поисковый запрос
        if (!savedQuery.isNullOrEmpty()) {
            binding.keyWords.setText(savedQuery)
        }
        
        // Восстанавливаем даты
        if (!savedStartDate.isNullOrEmpty() && !savedEndDate.isNullOrEmpty()) {
            startDate = savedStartDate
            endDate = savedEndDate
            
            // A saved date that does not match yyyy-MM-dd makes parse throw. The error is only
            // logged and the text stays blank, but startDate and endDate keep the saved values.
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val outputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                val formattedStart = outputFormat.format(inputFormat.parse(savedStartDate)!!)
                val formattedEnd = outputFormat.format(inputFormat.parse(savedEndDate)!!)
                binding.rangeText.setText("$formattedStart - $formattedEnd")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initClicks() = with(binding) {
        closeBtn.setOnClickListener {
            this@DocumentationFilterFragment.backStack()
        }

        doneBtn.setOnClickListener {
            // Сохраняем параметры поиска в ViewModel
            viewModel.setDocumentSearchQuery(keyWords.text.toString())
            viewModel.setDocumentSearchDate(startDate, endDate)
            this@DocumentationFilterFragment.backStack()
        }

        rangeText.setOnClickListener {
            showRangePickerDialog()
        }

        // A long press clears the selected date range
        rangeText.setOnLongClickListener {
            startDate = ""
            endDate = ""
            rangeText.text?.clear()
            // Returning true consumes the long press, so the click listener does not also open the
            // picker.
            return@setOnLongClickListener true
        }
    }

    private fun showRangePickerDialog() {
        // The picker opens preselected from the first day of the current month to today, both as
        // UTC milliseconds.
        val datePicker =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(getString(R.string.pick_date_range))
                .setTheme(R.style.MaterialCalendarTheme_RangeFill)
                .setSelection(
                    Pair(
                        MaterialDatePicker.thisMonthInUtcMilliseconds(),
                        MaterialDatePicker.todayInUtcMilliseconds()
                    )
                )
                .build()
        datePicker.addOnPositiveButtonClickListener {
            val formatter = SimpleDateFormat("dd.MM.yyyy")
            val serverFormatter = SimpleDateFormat("yyyy-MM-dd")
            // The picker reports each selected day as midnight UTC. Formatting in UTC keeps that
            // calendar day, whereas a device zone west of UTC would shift it to the previous day.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            serverFormatter.timeZone = TimeZone.getTimeZone("UTC")

            startDate = serverFormatter.format(Date(datePicker.selection!!.first))
            endDate = serverFormatter.format(Date(datePicker.selection!!.second))

            binding.rangeText.setText(
                formatter.format(
                    Date(datePicker.selection!!.first)
                ) + " - " + formatter.format(
                    Date(datePicker.selection!!.second)
                )
            )
        }
        datePicker.show(activity!!.supportFragmentManager, datePicker.toString())
    }

}
