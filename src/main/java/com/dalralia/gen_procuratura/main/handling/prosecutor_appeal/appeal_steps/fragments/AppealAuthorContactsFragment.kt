/*
 * Fragment for the appeal author's contact step: it fills the phone, email and address inputs from
 * the activity-scoped view model, writes each edit back to it, rebuilds one address string from
 * the parts, and publishes whether the next button may be enabled. onViewCreated restores stored
 * values first, then initInputs attaches listeners, prefills the email and phone from
 * SecureStorage, locks the email field for logged-in users, and sets the initial button state.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAppealAuthorContactsBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.GeneralAppealViewmodel
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.getImportantSpanned
import com.dalralia.gen_procuratura.utils.extensions.lockAsEsiaField
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validateEmail

class AppealAuthorContactsFragment : BaseFragment() {

    /**
     * Scoped to the activity, so values entered here are shared with the other appeal steps and
     * survive this fragment's view being recreated.
     */
    private val viewModel: GeneralAppealViewmodel by activityViewModels()
    /**
     * BIND binds the layout already inflated in onCreateView rather than inflating a new one.
     */
    private val binding: FragmentAppealAuthorContactsBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_appeal_author_contacts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores stored values before initInputs attaches the text listeners.
        setData()
        initInputs()
    }

    private fun setData() {
        binding.phone.setText(viewModel.requestModel.phone)
        binding.email.setText(viewModel.requestModel.authorEmail)
        binding.flat.setText(viewModel.flat)
        binding.location.setText(viewModel.location)
        binding.house.setText(viewModel.house)
        binding.street.setText(viewModel.street)
        binding.corpus.setText(viewModel.corpus)
    }

    private fun initInputs() {
        val secureStorage = SecureStorage.getInstance(requireContext())

        binding.emailTitle.setText(
            getImportantSpanned(binding.emailTitle, getString(R.string.email_field))
        )

        // The email listener is the only input that both validates itself and directly decides the
        // button state through authorEmail.
        binding.email.setTextChangeListener { data, before, onTextChanged, count ->
            viewModel.requestModel.authorEmail = data
            binding.emailLayout.validateEmail(data)
            toggleButton()
        }

        binding.location.setTextChangeListener { data, before, onTextChanged, count ->
            viewModel.location = data!!
            toggleButton()

            initAddress()
        }

        binding.street.setTextChangeListener { data, before, onTextChanged, count ->
            viewModel.street = data!!
            initAddress()
            toggleButton()
        }

        binding.house.setTextChangeListener { data, before, onTextChanged, count ->
            viewModel.house = data!!
            initAddress()
            toggleButton()
        }

        binding.flat.setTextChangeListener { data, before, onTextChanged, count ->
            viewModel.flat = data!!
            initAddress()
            toggleButton()
        }

        // Corpus only rebuilds the address; it does not re-check the button.
        binding.corpus.setTextChangeListener { data, before, onTextChanged, count ->
            viewModel.corpus = data!!
            initAddress()
        }

        binding.phone.setTextChangeListener { data, _, _, _ ->
            viewModel.requestModel.phone = data
            // A blank phone clears the stored phone to null, so the prefill below only finds a
            // phone the user actually typed earlier.
            secureStorage.userPhone = data.takeIf { !it.isNullOrEmpty() }
            toggleButton()
        }

        // Prefill runs only when the field is still empty, so a value restored by setData is not
        // overwritten.
        if (secureStorage.isUserLoggedIn && binding.email.text.isNullOrEmpty()) {
            val esiaEmail = secureStorage.userEsiaEmail
            if (!esiaEmail.isNullOrEmpty()) {
                binding.email.setText(esiaEmail)
                // Set explicitly so requestModel holds the email even without relying on the
                // listener.
                viewModel.requestModel.authorEmail = esiaEmail
            }
        }

        // ЕСИА делает email неизменяемым
        if (secureStorage.isUserLoggedIn && !secureStorage.userEsiaEmail.isNullOrEmpty()) {
            binding.emailLayout.lockAsEsiaField()
        }

        if (binding.phone.text.isNullOrEmpty()) {
            val esiaPhone = secureStorage.userPhone
            if (esiaPhone != null) {
                binding.phone.setText(esiaPhone)
                viewModel.requestModel.phone = esiaPhone
            }
        }

        // Gives the button a correct state from prefilled values before any edit happens.
        toggleButton()
    }


    private fun toggleButton() {
        // postValue hands the value to LiveData asynchronously; the button depends only on a
        // non-null, valid email, not on the phone or address.
        viewModel.isBtnEnabled
            .postValue(viewModel.requestModel.authorEmail != null &&
                    viewModel.requestModel.authorEmail!!.isEmailValid()
            )
    }

    private fun initAddress() {
        // For example, location "Town", street "Main", house "5", corpus "A", flat "12" give
        // "Town, ул. Main, 5A, 12". A blank street gives just "Town", and a blank location gives
        // "".
        viewModel.requestModel.address =
            if (!viewModel.location.isBlank() && !viewModel.street.isBlank()) {
                viewModel.location + ", ул. " + viewModel.street + ", " + viewModel.house + viewModel.corpus + ", " + viewModel.flat
            } else if (!viewModel.location.isBlank()) {
                viewModel.location
            } else {
                ""
            }
    }
}
