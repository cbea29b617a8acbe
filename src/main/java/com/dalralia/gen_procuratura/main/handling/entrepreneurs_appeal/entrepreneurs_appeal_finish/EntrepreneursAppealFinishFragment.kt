/*
 * Shows the outcome of submitting an entrepreneur's appeal. On first creation it reads the request
 * JSON from the arguments, parses it into a LineApealModel and asks the activity-scoped
 * LineViewModel to create the appeal. The view model's response, loading and error LiveData then
 * update the title, success image, progress bar and done button. The done button goes to the
 * handling screen after a non-null response and otherwise pops the back stack.
 */
package com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.entrepreneurs_appeal_finish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentEntrepreneursAppealFinishBinding
import com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.LineViewModel
import com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.dto.LineApealModel
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.google.gson.Gson

class EntrepreneursAppealFinishFragment: BaseFragment() {

    private val binding: FragmentEntrepreneursAppealFinishBinding by viewBinding()
    private val viewModel: LineViewModel by activityViewModels()

    /**
     * Picks the done button's target; a non-null response sets it and an error clears it, so
     * whichever arrives last decides.
     */
    private var isSucces = false

    /**
     * Lives on the fragment instance, so it outlasts view recreation and blocks a second
     * createAppeal call.
     */
    private var isAppealSent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_entrepreneurs_appeal_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.doneBtn.setOnClickListener {
            if (isSucces) findNavController().navigate(R.id.action_entrepreneursAppealFinishFragment_to_handlingFragment)
            else backStack()
        }

        // The bundle is null again when the view is rebuilt after a back-stack return, so the flag
        // is needed. After a configuration change the bundle is non-null.
        if (savedInstanceState == null && !isAppealSent) {
            val json = arguments?.getString("requestModel","") ?: ""
            val request: LineApealModel = Gson().fromJson(json, LineApealModel::class.java)
            viewModel.createAppeal(request)
            isAppealSent = true
        }

        viewModel.response.observe(viewLifecycleOwner) {
            if (it != null) {
                isSucces = true
                binding.successImg.visibility = View.VISIBLE
                binding.title.text = getString(R.string.fragment_entrepreneurs_appeal_info_finish_message)
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.doneBtn.isEnabled = !isLoading
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.error.observe(viewLifecycleOwner) {
            isSucces = false
            binding.title.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.response.removeObservers(viewLifecycleOwner)
        viewModel.error.removeObservers(viewLifecycleOwner)
        viewModel.isLoading.removeObservers(viewLifecycleOwner)
    }


}
