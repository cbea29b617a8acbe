/*
 * Shows the last, success screen of the appeal flow. Its Done button pops the navigation back
 * stack down to the news screen and keeps that screen, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.FragmentVoiceChatAppealSuccessBinding

class VoiceChatAppealSuccessFragment : Fragment() {

    private var _binding: FragmentVoiceChatAppealSuccessBinding? = null
    /**
     * Throws if read outside the view's lifetime, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceChatAppealSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false keeps newsFragment itself on the stack; if it is not on the back stack,
        // the call pops nothing.
        binding.btnDone.setOnClickListener {
            // Возвращаемся на экран новостей (popBackStack до NewsFragment)
            findNavController().popBackStack(R.id.newsFragment, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held in memory.
        _binding = null
    }
}
