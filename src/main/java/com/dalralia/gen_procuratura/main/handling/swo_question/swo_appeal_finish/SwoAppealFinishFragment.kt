/*
 * Sends the SVO question held in the activity-scoped SwoViewModel and shows the result. It also
 * guards against sending twice for one fragment instance. It observes response, error and
 * isLoading to set the title, the success image and the done button, and the done button leaves
 * according to the outcome.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question.swo_appeal_finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentSwoAppealFinishBinding
import com.dalralia.gen_procuratura.main.handling.swo_question.data.SwoViewModel
import com.dalralia.gen_procuratura.utils.extensions.backStack

/**
 * Last screen of the SVO question: sends the question filled in on the form and shows the outcome.
 */
class SwoAppealFinishFragment : BaseFragment() {
    private val binding: FragmentSwoAppealFinishBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: SwoViewModel by activityViewModels()

    private var isSucces = false
    /**
     * Lives on the fragment instance, so it survives the view being destroyed and recreated while
     * the fragment sits on the back stack.
     */
    private var appealRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_swo_appeal_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends only once. A first view creation has no saved state and the flag unset. Returning
        // from the back stack keeps the same instance, so the flag blocks a resend. After
        // recreation from saved state the flag is false again, but the bundle is non-null, so the
        // bundle blocks it.
        if (savedInstanceState == null && !appealRequested) {
            appealRequested = true
            viewModel.createAppeal()
        }
        viewModel.response.observe(viewLifecycleOwner) {
            if (it != null) {
                isSucces = true
                binding.successImg.isVisible = true
                binding.title.text = getString(R.string.appeal_sent)
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            isSucces = false
            binding.title.text = it
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { show ->
            binding.progressBar.isVisible = show
            binding.doneBtn.isEnabled = !show
        }
        binding.doneBtn.setOnClickListener {
            // Success leads to the handling screen. An error, or no response yet, calls backStack
            // instead.
            if (isSucces)
                findNavController().navigate(R.id.action_swoAppealFinishFragment_to_handlingFragment)
            else backStack()
        }
    }
}
