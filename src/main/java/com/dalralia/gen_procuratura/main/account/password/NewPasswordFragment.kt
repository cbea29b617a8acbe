/*
 * Runs a two-step passcode change on a ten-digit keypad: the user first re-enters the current
 * code, then types a new one. Each digit button passes its view tag to AccountViewModel. The view
 * model reports the entered length and whether apply is allowed, and the fragment lights one of
 * four indicator circles and enables or disables the apply button to match. The
 * isEnteringCurrentPassword flag decides what apply does: a match resets the screen for the new
 * code, while a mismatch or a save shows a message and pops back.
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
import com.dalralia.gen_procuratura.databinding.FragmentNewPasswordBinding
import com.dalralia.gen_procuratura.main.account.AccountViewModel

class NewPasswordFragment : BaseFragment(), View.OnClickListener {

    private val binding by viewBinding(FragmentNewPasswordBinding::bind)
    private val viewModel by viewModels<AccountViewModel>()
    /**
     * Starts true so the first apply checks the current code, and becomes false only after that
     * check succeeds; it is a plain field, so a recreated fragment starts at the first step again.
     */
    private var isEnteringCurrentPassword = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_password, container, false)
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

        // Only lengths 1 to 4 change anything, and each only turns a circle on: at length 3,
        // round3 lights while round1 and round2 stay lit from earlier updates. Any other value,
        // including 0, leaves the circles as they are.
        viewModel.getPasswordLenght().observe(viewLifecycleOwner) {
            when(it){
                1 -> binding.round1.setImageResource(R.drawable.ic_password_round_circle_enabled)
                2 -> binding.round2.setImageResource(R.drawable.ic_password_round_circle_enabled)
                3 -> binding.round3.setImageResource(R.drawable.ic_password_round_circle_enabled)
                4 -> binding.round4.setImageResource(R.drawable.ic_password_round_circle_enabled)
            }
        }
    }

    private fun initClicks() {
        binding.button0.setOnClickListener(this)
        binding.button1.setOnClickListener(this)
        binding.button2.setOnClickListener(this)
        binding.button3.setOnClickListener(this)
        binding.button4.setOnClickListener(this)
        binding.button5.setOnClickListener(this)
        binding.button6.setOnClickListener(this)
        binding.button7.setOnClickListener(this)
        binding.button8.setOnClickListener(this)
        binding.button9.setOnClickListener(this)
        // Turns all four circles off and disables apply here, because the length observer never
        // switches a circle off.
        binding.clearText.setOnClickListener {
            binding.round1.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round2.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round3.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round4.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.applyBtn.isEnabled = false
            viewModel.clearNewPassword()
        }
        binding.applyBtn.setOnClickListener {
            if(isEnteringCurrentPassword){
                // A wrong current code does not allow a retry; it shows an error and leaves the
                // screen.
                if (viewModel.isEnteredTextEqualToPassword()){
                    binding.round1.setImageResource(R.drawable.ic_password_round_circle_disabled)
                    binding.round2.setImageResource(R.drawable.ic_password_round_circle_disabled)
                    binding.round3.setImageResource(R.drawable.ic_password_round_circle_disabled)
                    binding.round4.setImageResource(R.drawable.ic_password_round_circle_disabled)
                    binding.applyBtn.isEnabled = false
                    binding.title.text = getString(R.string.new_password_new_title)
                    // Clearing the entry lets the same keypad collect the new code starting from
                    // empty.
                    viewModel.clearNewPassword()
                    isEnteringCurrentPassword = false
                } else {
                    showMessage(self, getString(R.string.new_password_error))
                    findNavController().popBackStack()
                }
            } else {
                // This branch runs only after the current code has matched on an earlier apply.
                viewModel.savePassword()
                showMessage(self, getString(R.string.new_password_changed))
                findNavController().popBackStack()
            }
        }
        binding.cancelBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onClick(v: View?) {
        // Every digit button shares this listener, so the digit it enters is read from the view's
        // tag.
        viewModel.setNewPassword(v?.tag.toString())
    }
}
