/*
 * Lets the user pick the app color, image set, font size and font interval in four radio groups.
 * Each choice is written at once into SecureStorage as the tag string of the checked button. The
 * shared SettingsViewModel later decides whether those writes stay: Apply marks them saved, while
 * Back leaves them to be rolled back.
 */
package com.dalralia.gen_procuratura.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentSettingsBinding
import com.dalralia.gen_procuratura.utils.SecureStorage

class SettingsFragment : BaseFragment() {

    /**
     * Binds to the view inflated in onCreateView, so binding is usable only from onViewCreated on.
     */
    private val binding: FragmentSettingsBinding by viewBinding(CreateMethod.BIND)
    private val storage by lazy { SecureStorage.getInstance(self) }

    private val settingsViewModel by viewModels<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel outlives recreate(), so each new instance registers the callback again;
        // the one of a destroyed instance would recreate through its finished activity.
        settingsViewModel.setRecreate {
            recreate()
        }
        // Checking the stored buttons before initListener runs keeps these programmatic checks
        // from firing the listeners, which would write storage again and call recreate() on every
        // pass.
        selectAllRadioButtons()
        initClick()
        initListener()
    }

    /**
     * Each listener stores the tag of the newly checked button; an images change is only stored,
     * while the other three also call recreate().
     */
    private fun initListener() {
        binding.colorGroup.setOnCheckedChangeListener { group, checkedId ->
            storage.appMainColor = group.findViewById<RadioButton>(checkedId).tag.toString()
            recreate()
        }
        binding.imagesGroup.setOnCheckedChangeListener { group, checkedId ->
            storage.appImages = group.findViewById<RadioButton>(checkedId).tag.toString()
        }
        binding.sizeGroup.setOnCheckedChangeListener { group, checkedId ->
            storage.appFontSize = group.findViewById<RadioButton>(checkedId).tag.toString()
            recreate()
        }
        binding.intervalGroup.setOnCheckedChangeListener { group, checkedId ->
            storage.appFontInterval = group.findViewById<RadioButton>(checkedId).tag.toString()
            recreate()
        }
    }

    private fun initClick() {
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        // Marks the changes as saved before leaving, so storage is kept when the ViewModel is
        // cleared; backBtn skips this, so the values are rolled back.
        binding.applyBtn.setOnClickListener {
            settingsViewModel.saveSettings()
            findNavController().popBackStack()
        }
    }

    private fun selectAllRadioButtons() {
        storage?.run {
            selectRadioButton(binding.colorGroup, appMainColor)
            selectRadioButton(binding.imagesGroup, appImages)
            selectRadioButton(binding.sizeGroup, appFontSize)
            selectRadioButton(binding.intervalGroup, appFontInterval)
        }
    }

    /**
     * Checks the first AppCompatRadioButton whose tag string equals the stored value; other child
     * views are skipped, and if none matches the group is left as it was.
     */
    private fun selectRadioButton(group: RadioGroup, tag: String) {
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is AppCompatRadioButton && view.tag.toString() == tag) {
                view.isChecked = true
                break
            }
        }
    }
}
