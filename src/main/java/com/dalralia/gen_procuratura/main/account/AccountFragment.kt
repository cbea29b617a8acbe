/*
 * Shows the account menu and adjusts it to the login state, app language and AI assistant setting,
 * all read from viewModel.secureStorage. onViewCreated wires the click handlers first and then
 * runs setupView. onResume runs setupView again and applies fixed text sizes, so the menu matches
 * the stored values each time the screen resumes. The AI assistant switch is the only control here
 * that writes back to storage.
 */
package com.dalralia.gen_procuratura.main.account

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAccountBinding
import com.dalralia.gen_procuratura.main.auth.AuthActivity
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId
import com.dalralia.gen_procuratura.utils.helper.AppSettings

class AccountFragment : BaseFragment() {

    private val binding by viewBinding<FragmentAccountBinding>()
    private val viewModel by viewModels<AccountViewModel>()
    var needToRecreate = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
        setupView()
        // The avatar tint comes from AppSettings and is applied only when the view is created, not
        // on resume.
        binding.icAiAvatar.colorFilter = AppSettings(requireContext()).getColorFilter()
    }

    override fun onResume() {
        super.onResume()
        setupView()
        setupFont()
    }

    private fun setupFont() {
        // Converts a 17 dp size to pixels: at density 2.0, big is 34 px and the title gets 38 px.
        // The extra 4 on the title is in raw pixels and does not scale with density.
        val density = resources.displayMetrics.density
        val big = 17f * density
        with(binding) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, big + 4)
            myRequestsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
            accountSettingsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
            tvIsNotAutorize.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
            favoriteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
            quizStatsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
            safetyTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
            changeLocaleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
            voiceAssistantTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
            textAiAssistant.setTextSize(TypedValue.COMPLEX_UNIT_PX, big)
        }
    }

    private fun setupView() {
        with(viewModel.secureStorage) {
            with(binding) {
                // INVISIBLE rather than GONE, so the notice keeps its space in the layout.
                tvIsNotAutorize.visibility = if (isUserLoggedIn) View.INVISIBLE else View.VISIBLE
                // Favourites are disabled for guests, and the title style and icon tint switch to
                // the gray variants to match.
                favorite.isEnabled = isUserLoggedIn
                favoriteTitle.setTextAppearance(
                    if (isUserLoggedIn) R.style.Black_Medium_13
                    else R.style.Gray_Medium_13
                )
                favoriteIcon.setColorFilter(
                    getColorByAttributeId(
                        self,
                        if (isUserLoggedIn) R.attr.ic_tint_color else R.attr.gray_57
                    )
                )

                // These three entries are hidden whenever the language is anything other than
                // "ru". No branch here makes them visible again.
                if (appLanguage != "ru") quizStats.visibility = View.GONE
                if (appLanguage != "ru") myRequests.visibility = View.GONE
                if (appLanguage != "ru") aiAssistant.visibility = View.GONE

                // Quiz stats follow the same login rule as favourites, with the condition written
                // in the opposite order.
                quizStats.isEnabled = isUserLoggedIn
                quizStatsTitle.setTextAppearance(
                    if (!isUserLoggedIn) R.style.Gray_Medium_13
                    else R.style.Black_Medium_13
                )
                quizStatsIcon.setColorFilter(
                    getColorByAttributeId(
                        self,
                        if (!isUserLoggedIn) R.attr.gray_57 else R.attr.ic_tint_color
                    )
                )
                // Setting isChecked here can fire the switch listener. The equality guard in that
                // listener turns this into a no-op.
                aiAssistantSwitch.isChecked = enableAiAssistant
                // The voice entry shows only when the AI assistant is enabled and the language is
                // "ru".
                voiceAssistant.visibility =
                    if (!enableAiAssistant || appLanguage != "ru") View.GONE else View.VISIBLE
                // Only the exact value "Nec_24000" gets the female label. Any other value,
                // including null, gets the male label.
                voiceCurrentTv.text = if (newsVoice == "Nec_24000")
                    getString(R.string.voice_female_short)
                else
                    getString(R.string.voice_male_short)

            }
        }
    }

    /**
     * Being logged in is not enough here. Only the ESIA auth type counts.
     */
    private fun isEsiaAuthorized(): Boolean {
        return viewModel.secureStorage.authType == SecureStorage.AuthType.ESIA
    }

    private fun initClicks() {
        with(binding) {
            backBtn.setOnClickListener { findNavController().popBackStack() }
            myRequests.setOnClickListener {
                if (isEsiaAuthorized()) {
                    findNavController().navigate(R.id.action_accountFragment_to_appealTemplatesFragment)
                } else {
                    // Users without ESIA go to the auth-required screen. The bundle passes the
                    // screen title and the appeal templates destination id as "destinationId".
                    findNavController().navigate(
                        R.id.action_accountFragment_to_esiaAuthRequiredFragment,
                        bundleOf(
                            "title" to getString(R.string.my_requests),
                            "destinationId" to R.id.appealTemplatesFragment
                        )
                    )
                }
            }
            // Logged-in users open account settings. Guests launch AuthActivity with isWelcome set
            // to false.
            accountSettings.setOnClickListener {
                if (viewModel.secureStorage.isUserLoggedIn) {
                    findNavController().navigate(R.id.action_accountFragment_to_accountSettingsFragment)
                } else {
                    val i = Intent(self, AuthActivity::class.java)
                    i.putExtra("isWelcome", false)
                    startActivity(i)
                }
            }
            safety.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_safetyFragment)
            }
            quizStats.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_quizRatingsFragment)
            }
            favorite.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_favoriteFragment)
            }
            changeLocale.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_localeFragment)
            }
            voiceAssistant.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_voiceAssistantFragment)
            }
            // Returns early when the new state equals the stored value, so the programmatic
            // isChecked in setupView does not store or recreate. Only a real change is saved
            // before recreate() runs.
            aiAssistantSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (viewModel.secureStorage.enableAiAssistant == isChecked) return@setOnCheckedChangeListener
                viewModel.secureStorage.enableAiAssistant = isChecked
                recreate()
            }
        }
    }

}
