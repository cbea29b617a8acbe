/*
 * Lets the user choose between two news voices and keeps the choice in the account view model's
 * secureStorage. setupView reads the stored value and marks the matching row by swapping text
 * styles and icon visibility. Each option's click listener writes its identifier and then calls
 * setupView again, so the highlight changes at once without reloading the screen. Any stored value
 * other than "Nec_24000", including one never set, shows the male option as selected.
 */
package com.dalralia.gen_procuratura.main.account.voice_assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentVoiceAssistantBinding
import com.dalralia.gen_procuratura.main.account.AccountViewModel

class VoiceAssistantFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view that onCreateView inflates, so that layout must be the
     * one FragmentVoiceAssistantBinding was generated from.
     */
    private val binding by viewBinding<FragmentVoiceAssistantBinding>(CreateMethod.BIND)
    private val accountViewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_voice_assistant, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        initClicks()
    }

    private fun setupView() {
        val userVoicePreference = accountViewModel.secureStorage.newsVoice
        // Only an exact match counts as female. For example, "Bys_24000" or any other stored value
        // leaves isFemale false.
        val isFemale = userVoicePreference == "Nec_24000"

        binding.apply {
            voiceFemaleTitle.setTextAppearance(if (isFemale) R.style.Blue_Medium_13 else R.style.Black_Medium_13)
            voiceMaleTitle.setTextAppearance(if (isFemale) R.style.Black_Medium_13 else R.style.Blue_Medium_13)

            // isInvisible keeps the hidden icon's space in the layout, so the rows do not shift
            // when the selection flips.
            voiceFemaleIcon.isInvisible = !isFemale
            voiceMaleIcon.isInvisible = isFemale
        }
    }

    private fun initClicks() {
        binding.apply {
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }

            voiceFemaleOption.setOnClickListener {
                // The storage is written before setupView runs, because setupView reads the new
                // value back to redraw both rows.
                accountViewModel.secureStorage.newsVoice = "Nec_24000"
                setupView()
            }

            voiceMaleOption.setOnClickListener {
                accountViewModel.secureStorage.newsVoice = "Bys_24000"
                setupView()
            }
        }
    }
}
