/*
 * Lets the user choose Russian or English for the app. The choice lives in
 * accountViewModel.secureStorage.appLanguage, which setupView reads to highlight the current
 * language. The click handlers write the new code and rebuild the activity. The layout must be
 * inflated in onCreateView before onViewCreated, because the binding delegate binds that view.
 */
package com.dalralia.gen_procuratura.main.account.locale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentLocaleBinding
import com.dalralia.gen_procuratura.main.account.AccountViewModel

class LocaleFragment: BaseFragment() {

    private val binding by viewBinding(FragmentLocaleBinding::bind)
    /**
     * viewModels() scopes this AccountViewModel to the fragment, not the activity.
     */
    private val accountViewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_locale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initClicks()
    }

    private fun setupView() {
        binding.apply {
            // A stored code other than "ru" or "en" leaves both rows black and both icons hidden.
            localeTitleRu.setTextAppearance(if (accountViewModel.secureStorage.appLanguage == "ru") R.style.Blue_Medium_13 else R.style.Black_Medium_13)
            localeTitleEn.setTextAppearance(if (accountViewModel.secureStorage.appLanguage == "en") R.style.Blue_Medium_13 else R.style.Black_Medium_13)
            localeRuIcon.visibility = if (accountViewModel.secureStorage.appLanguage == "ru") View.VISIBLE else View.INVISIBLE
            localeEnIcon.visibility = if (accountViewModel.secureStorage.appLanguage == "en") View.VISIBLE else View.INVISIBLE
        }
    }

    private fun initClicks() {
        binding.apply {
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
            localRu.setOnClickListener {
                accountViewModel.secureStorage.appLanguage = "ru"
                // Recreating the host activity rebuilds its screens after the stored language
                // changes, and that recreation also discards this fragment's view.
                activity?.recreate()
            }
            localEn.setOnClickListener {
                accountViewModel.secureStorage.appLanguage = "en"
                activity?.recreate()
            }
        }
    }

}
