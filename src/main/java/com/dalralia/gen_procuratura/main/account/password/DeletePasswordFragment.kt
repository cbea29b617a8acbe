/*
 * Runs a four-digit PIN screen that removes the stored password once the user enters it again.
 * Digit buttons pass their tags to AccountViewModel, whose entered-length and apply-enabled
 * LiveData drive the four dot images and the apply button. Apply compares the entry with the
 * stored password: a match clears it and leaves the screen, and a mismatch resets the dots and the
 * entry so input starts over.
 */
package com.dalralia.gen_procuratura.main.account.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentDeletePasswordBinding
import com.dalralia.gen_procuratura.main.account.AccountViewModel

class DeletePasswordFragment : BaseFragment(), View.OnClickListener {
    private val binding by viewBinding(FragmentDeletePasswordBinding::bind)
    /**
     * viewModels scopes the instance to this fragment, so each new fragment instance starts with
     * its own view model.
     */
    private val viewModel by viewModels<AccountViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The attach flag is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_delete_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
        initObserves()
    }

    private fun initObserves() {
        viewModel.isApplyButtonEnabled().observe(viewLifecycleOwner) {
            binding.applyBtn.isEnabled = it
        }

        viewModel.getPasswordLenght().observe(viewLifecycleOwner) {
            // Only lengths 1 to 4 light a dot, and dots are never switched off here. After the
            // third digit, the value 3 lights round3, while round1 and round2 stay lit from
            // earlier emissions.
            when(it) {
                1 -> binding.round1.setImageResource(R.drawable.ic_password_round_circle_enabled)
                2 -> binding.round2.setImageResource(R.drawable.ic_password_round_circle_enabled)
                3 -> binding.round3.setImageResource(R.drawable.ic_password_round_circle_enabled)
                4 -> binding.round4.setImageResource(R.drawable.ic_password_round_circle_enabled)
            }
        }
    }

    private fun initClicks() {
        binding.apply {
            button0.setOnClickListener(this@DeletePasswordFragment)
            button1.setOnClickListener(this@DeletePasswordFragment)
            button2.setOnClickListener(this@DeletePasswordFragment)
            button3.setOnClickListener(this@DeletePasswordFragment)
            button4.setOnClickListener(this@DeletePasswordFragment)
            button5.setOnClickListener(this@DeletePasswordFragment)
            button6.setOnClickListener(this@DeletePasswordFragment)
            button7.setOnClickListener(this@DeletePasswordFragment)
            button8.setOnClickListener(this@DeletePasswordFragment)
            button9.setOnClickListener(this@DeletePasswordFragment)

            // The length observer ignores 0, so the dots and button are reset by hand before the
            // entry is cleared.
            clearText.setOnClickListener {
                round1.setImageResource(R.drawable.ic_password_round_circle_disabled)
                round2.setImageResource(R.drawable.ic_password_round_circle_disabled)
                round3.setImageResource(R.drawable.ic_password_round_circle_disabled)
                round4.setImageResource(R.drawable.ic_password_round_circle_disabled)
                applyBtn.isEnabled = false

                viewModel.clearNewPassword()
            }

            applyBtn.setOnClickListener {
                // Compares the digits typed so far with the stored password, and on a match
                // removes the stored one before leaving the screen.
                if (viewModel.isEnteredTextEqualToPassword()) {
                    viewModel.clearPassword()

                    showMessage(self, getString(R.string.new_password_removed))
                    findNavController().popBackStack()
                } else {
                    round1.setImageResource(R.drawable.ic_password_round_circle_disabled)
                    round2.setImageResource(R.drawable.ic_password_round_circle_disabled)
                    round3.setImageResource(R.drawable.ic_password_round_circle_disabled)
                    round4.setImageResource(R.drawable.ic_password_round_circle_disabled)
                    applyBtn.isEnabled = false
                    // The error text replaces the title and stays until the fragment's view is
                    // recreated.
                    title.text = getString(R.string.new_password_error)
                    viewModel.clearNewPassword()
                }
            }

            cancelBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun onClick(v: View?) {
        // The view's tag, not its id, decides which digit is appended.
        viewModel.setNewPassword(v?.tag.toString())
    }

}
