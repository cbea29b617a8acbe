/*
 * Shows a consent screen in the appeal flow: the back button and the decline button both pop the
 * back stack, while agreeing navigates to the confirm screen and passes on the ten appeal string
 * arguments it received, unchanged. The view binding is created in onCreateView and cleared in
 * onDestroyView, so binding may only be read between those two calls.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.FragmentVoiceChatAppealConsentBinding

class VoiceChatAppealConsentFragment : Fragment() {

    private var _binding: FragmentVoiceChatAppealConsentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceChatAppealConsentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { findNavController().popBackStack() }
        // Declining behaves exactly like the back button, and nothing about the refusal is
        // recorded.
        binding.notAgree.setOnClickListener { findNavController().popBackStack() }
        binding.agree.setOnClickListener {
            // A missing argument bundle or a missing key puts null into the new bundle for that
            // key rather than failing.
            val args = arguments
            findNavController().navigate(
                R.id.action_voiceChatAppealConsentFragment_to_voiceChatAppealConfirmFragment,
                bundleOf(
                    "full_name" to args?.getString("full_name"),
                    "email" to args?.getString("email"),
                    "address" to args?.getString("address"),
                    "phone" to args?.getString("phone"),
                    "appeal_theme" to args?.getString("appeal_theme"),
                    "appeal_type" to args?.getString("appeal_type"),
                    "appeal_region" to args?.getString("appeal_region"),
                    "prosecutor_uid" to args?.getString("prosecutor_uid"),
                    "document_url" to args?.getString("document_url"),
                    "document_text" to args?.getString("document_text"),
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view while it sits on
        // the back stack.
        _binding = null
    }
}
