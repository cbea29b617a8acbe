/*
 * Collects a four-digit code from the keypad and saves it through AccountViewModel. Each of the
 * ten key buttons has this fragment as its click listener, and a tap passes the key's tag to
 * setNewPassword. The view model then reports the entry length, which fills one dot, and whether
 * apply is allowed. Clear resets the dots and the view model's entry together. Apply saves the
 * code, shows a confirmation and returns to the previous screen; cancel only returns.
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

/**
 * Sets the app code when none is stored: the same keypad as the change screen, one stage only.
 */
class SetupPasswordFragment : BaseFragment(), View.OnClickListener {

    /**
     * The delegate binds the view returned by onCreateView, so binding is usable only from
     * onViewCreated until that view is destroyed.
     */
    private val binding by viewBinding(FragmentNewPasswordBinding::bind)
    /**
     * viewModels scopes AccountViewModel to this fragment, so the code being typed lives as long
     * as this screen and is not shared with other fragments.
     */
    private val viewModel by viewModels<AccountViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = getString(R.string.new_password_new_title)
        initClicks()
        initObserves()
    }

    private fun initObserves() {
        viewModel.isApplyButtonEnabled().observe(viewLifecycleOwner) {
            binding.applyBtn.isEnabled = it
        }

        // Each length value fills only its own dot and never empties one; a length outside 1 to 4,
        // such as 0 or 5, changes no dot. Dots go back to empty only through the clear handler
        // below.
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
        // The dots, the apply button and the view model entry are reset together so the screen and
        // the stored entry agree again at length zero.
        binding.clearText.setOnClickListener {
            binding.round1.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round2.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round3.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round4.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.applyBtn.isEnabled = false
            viewModel.clearNewPassword()
        }
        // savePassword runs before leaving, and the message is shown before popBackStack removes
        // this screen.
        binding.applyBtn.setOnClickListener {
            viewModel.savePassword()
            showMessage(self, getString(R.string.new_password_set))
            findNavController().popBackStack()
        }
        binding.cancelBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The tapped key's tag is sent as text; a null view or tag becomes the string "null", because
     * Kotlin's toString on a nullable value gives that.
     */
    override fun onClick(v: View?) {
        viewModel.setNewPassword(v?.tag.toString())
    }
}
