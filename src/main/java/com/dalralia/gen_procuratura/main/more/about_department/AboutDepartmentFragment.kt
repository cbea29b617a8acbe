/*
 * Shows a static page about the department with a back button, and tints the logo with the colour
 * filter AppSettings provides.
 */
package com.dalralia.gen_procuratura.main.more.about_department

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentMoreAboutDepartmentBinding
import com.dalralia.gen_procuratura.utils.helper.AppSettings

/**
 * A static page about the department; its words and images are in the layout.
 */
class AboutDepartmentFragment : BaseFragment() {
    /**
     * Binds to the view inflated in onCreateView; the layout holds all of the page's content.
     */
    private val binding by viewBinding(FragmentMoreAboutDepartmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_more_about_department, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { findNavController().popBackStack() }
        // A new AppSettings is made on each view creation and asked for the filter at that point,
        // so the tint reflects the setting at that moment.
        binding.logo.setColorFilter(AppSettings(requireContext()).getColorFilter())
    }
}
