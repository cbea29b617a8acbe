/*
 * Shows a read-only summary of the appeal data collected in the activity-scoped
 * GeneralAppealViewmodel and ties the submit button's enabled state to a consent checkbox. Author,
 * contact and message fields are read from viewModel.requestModel. The stored theme uuid is
 * resolved to a title by scanning the loaded appealThemes. Checkbox changes are written to
 * viewModel.isBtnEnabled, so any screen sharing the view model sees them. The privacy policy link
 * navigates through the controller held in viewModel.mainNavController.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAppealCheckoutBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.GeneralAppealViewmodel
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealThemesItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.themes
import com.dalralia.gen_procuratura.utils.extensions.makeLinks

class AppealCheckoutFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_appeal_checkout, container, false)
    }

    /**
     * BIND mode binds to the view already inflated in onCreateView rather than inflating one, so
     * the binding is usable only after that view exists.
     */
    private val binding: FragmentAppealCheckoutBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: GeneralAppealViewmodel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            name.text =
                viewModel.requestModel.authorName + " " + viewModel.requestModel.authorSurname + " " + viewModel.authorTextValue.value
            email.text = viewModel.requestModel.authorEmail
            address.text = viewModel.requestModel.address
            phone.text = viewModel.requestModel.phone
            // The theme must have been chosen on an earlier step, because !! throws if
            // requestModel.appealTheme is still null.
            theme.text = getAppealTheme(viewModel.requestModel.appealTheme!!)
            message.text = viewModel.requestModel.appealText

            // Both listener arguments are ignored, and toggleBtn reads the checkbox state itself.
            checkbox.setOnCheckedChangeListener { _, _ ->
                toggleBtn()
            }

            tvPolicy.makeLinks(
                Pair(
                    resources.getString(R.string.checkbox_privacy_policy_selected),
                    View.OnClickListener {
                        // If no navigation controller has been stored yet, the click does nothing.
                        viewModel.mainNavController.value?.run {
                            navigate(R.id.action_appealStartFragment_to_privacyPolicyFragment)
                        }
                    })
            )
        }
    }

    private fun toggleBtn() {
        // The flag lives in the activity-scoped view model, so it outlives this fragment's view.
        viewModel.isBtnEnabled.value = binding.checkbox.isChecked
    }

    // Falls back to the fifth predefined theme when the uuid is not among the loaded themes
    private fun getAppealTheme(uuid: String): String {
        var theme = themes[4]

        // The cast assumes appealThemes already holds a list. The first item with a matching uuid
        // wins, and a null title becomes its toString text.
        for (t in viewModel.appealThemes.value as List<AppealThemesItem>) {
            if (t.uuid == uuid) {
                theme = t.title.toString()
                break
            }
        }
        return theme
    }

}
