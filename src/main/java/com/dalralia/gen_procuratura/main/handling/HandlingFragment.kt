/*
 * Menu of appeal and help entries that sends the user to each feature screen through navigation
 * actions. Most entries are gated: on every tap they check whether the stored auth type is ESIA.
 * If it is not, they open EsiaAuthRequiredFragment with a title and the target destination id,
 * which that screen navigates to after sign-in. Appointment and FAQ open without that check, and
 * the FAQ entry is hidden when the app language is "en".
 */
package com.dalralia.gen_procuratura.main.handling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentHandlingBinding
import com.dalralia.gen_procuratura.utils.SecureStorage

class HandlingFragment : BaseFragment() {

    private val binding: FragmentHandlingBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_handling, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initClicks()
    }

    /**
     * Reads the storage each time, so a sign-in made after this view was created is picked up on
     * the next tap.
     */
    private fun isEsiaAuthorized(): Boolean {
        return SecureStorage.getInstance(requireContext()).authType == SecureStorage.AuthType.ESIA
    }

    /**
     * The keys "title" and "destinationId" must match EsiaAuthRequiredFragment.ARG_TITLE and
     * ARG_DESTINATION_ID. Otherwise that screen falls back to its default title and a destination
     * of 0, which only goes back.
     */
    private fun navigateToEsiaAuthRequired(title: String, destinationId: Int) {
        findNavController().navigate(
            R.id.action_handlingFragment_to_esiaAuthRequiredFragment,
            bundleOf(
                "title" to title,
                "destinationId" to destinationId
            )

        )
    }

    private fun initClicks() {
        binding.myRequests.setOnClickListener {
            if (isEsiaAuthorized()) {
                findNavController().navigate(R.id.action_handlingFragment_to_appealTemplatesFragment)
            } else {
                // The gate gets a destination id, not an action, because it navigates after
                // popping itself off the stack; the title string names the feature on the gate
                // screen.
                navigateToEsiaAuthRequired(
                    getString(R.string.appeal_to_the_prosecutors),
                    R.id.appealTemplatesFragment
                )
            }
        }
        binding.extremismNotification.setOnClickListener {
            if (isEsiaAuthorized()) {
                findNavController().navigate(R.id.action_handlingFragment_to_extremismAppealInfoFragment)
            } else {
                navigateToEsiaAuthRequired(
                    getString(R.string.extremism_notification),
                    R.id.extremismAppealInfoFragment
                )
            }
        }
        // No sign-in check here or for FAQ.
        binding.appointment.setOnClickListener {
            findNavController().navigate(R.id.action_handlingFragment_to_appointmentFragment)
        }
        binding.lineForEntrepreneurs.setOnClickListener {
            if (isEsiaAuthorized()) {
                findNavController().navigate(R.id.action_handlingFragment_to_entrepreneursAppealInfoFragment)
            } else {
                navigateToEsiaAuthRequired(
                    getString(R.string.line_for_entrepreneurs),
                    R.id.entrepreneursAppealInfoFragment
                )
            }
        }
        binding.swoQuestion.setOnClickListener {
            if (isEsiaAuthorized()) {
                findNavController().navigate(R.id.action_handlingFragment_to_swoAppealInfoFragment)
            } else {
                navigateToEsiaAuthRequired(
                    getString(R.string.swo_question),
                    R.id.swoInfoFragment
                )
            }
        }
        binding.faq.setOnClickListener {
            findNavController().navigate(R.id.action_handlingFragment_to_faqFragment)
        }
        binding.minorViolation.setOnClickListener {
            if (isEsiaAuthorized()) {
                findNavController().navigate(R.id.action_handlingFragment_to_minorViolationFragment)
            } else {
                navigateToEsiaAuthRequired(
                    getString(R.string.minor),
                    R.id.minorViolationFragment
                )
            }
        }
        // Checked only when clicks are set up in onViewCreated, so a language change takes effect
        // only when the view is recreated.
        if (SecureStorage.getInstance(self).appLanguage == "en") {
            binding.faq.visibility = View.GONE
        }
    }
}
