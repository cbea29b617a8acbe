/*
 * Shows the result of sending an extremism appeal. On first creation it asks the activity-scoped
 * ExtremismAppealViewModel to send, then reflects its response, error and isLoading LiveData in
 * the view. Because the view model belongs to the activity, other fragments of that activity share
 * it. The last outcome decides where the done button leads: to the handling screen on success,
 * back otherwise.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.extremisim_appeal_finish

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
import com.dalralia.gen_procuratura.databinding.FragmentExtremismAppealFinishBinding
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.ExtremismAppealViewModel
import com.dalralia.gen_procuratura.utils.extensions.backStack

class ExtremismAppealFinishFragment : BaseFragment() {
    /**
     * CreateMethod.BIND binds to the view returned by onCreateView instead of inflating another
     * one.
     */
    private val binding: FragmentExtremismAppealFinishBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: ExtremismAppealViewModel by activityViewModels()

    /**
     * A non-null response sets this true and any error sets it false, so the done button acts on
     * the latest outcome.
     */
    private var isSucces = false
    /**
     * This lives on the fragment instance, not the view. A fresh view after returning from the
     * back stack, with no saved state, therefore still skips sending.
     */
    private var appealSent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_extremism_appeal_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent only once, so a recreated view does not send the appeal again.
        if (savedInstanceState == null && !appealSent) {
            appealSent = true
            viewModel.sendAppeal()
        }
        viewModel.response.observe(viewLifecycleOwner) {
            if (it != null) {
                isSucces = true
                binding.successImg.isVisible = true
                binding.title.text = getString(R.string.extremism_sent)
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            isSucces = false
            binding.title.text = it
        }
        // Done stays disabled while loading, so the user cannot leave before an outcome arrives.
        viewModel.isLoading.observe(viewLifecycleOwner) { show ->
            binding.progressBar.isVisible = show
            binding.doneBtn.isEnabled = !show
        }
        binding.doneBtn.setOnClickListener {
            if (isSucces)
                findNavController().navigate(R.id.action_extremismAppealFinishFragment_to_handlingFragment)
            else backStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches observers tied to the view lifecycle being destroyed.
        viewModel.response.removeObservers(viewLifecycleOwner)
        viewModel.isLoading.removeObservers(viewLifecycleOwner)

    }
}
