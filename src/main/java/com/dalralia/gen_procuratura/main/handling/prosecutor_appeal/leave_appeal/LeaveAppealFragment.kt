/*
 * Shows the screen that comes before leaving an appeal and sends users on to the appeal info
 * screen. A logged-in user is redirected there on each resume, while a guest can go back or reach
 * the same screen through either the agree or the continue-without-authorization button.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.leave_appeal

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentLeaveSubmissionBinding
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.backStack

class LeaveAppealFragment : BaseFragment() {
    /**
     * Bound with CreateMethod.BIND, so it wraps the view inflated in onCreateView instead of
     * inflating its own.
     */
    private val binding: FragmentLeaveSubmissionBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leave_submission, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (SecureStorage.getInstance(requireContext()).isUserLoggedIn) {
            // Popping first removes this screen from the back stack, so back from appeal info does
            // not land here again.
            findNavController().popBackStack()
            findNavController().navigate(R.id.appealInfoFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnClickListener {
            backStack()
        }

        binding.agree.setOnClickListener {
            findNavController().navigate(R.id.action_leaveSubmissionFragment_to_appealInfoFragment)
        }

        binding.continueWithoutAuthorizationBtn.setOnClickListener {
            findNavController().navigate(R.id.action_leaveSubmissionFragment_to_appealInfoFragment)
        }

        // Needed for links inside the description text to respond to taps.
        binding.appealDescription.movementMethod = LinkMovementMethod.getInstance()
    }
}
