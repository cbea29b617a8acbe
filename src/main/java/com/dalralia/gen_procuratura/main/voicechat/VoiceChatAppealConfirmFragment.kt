/*
 * Shows a read-only confirmation of a voice-chat appeal built from fragment arguments, then
 * submits it. On view creation it fills the text fields, resolves the theme and type UUIDs to
 * titles through a coroutine flow and, when no region argument is given, fetches the first
 * available region. The send button stays disabled until the policy checkbox is ticked. The
 * checkbox listener also waits for the region to be ready. Sending builds a JSON request from the
 * captured fields and, through RxJava, either downloads the document into the cache directory and
 * attaches it or sends with no files. Success navigates to the success screen; failure shows a
 * toast and restores the button.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.FragmentVoiceChatAppealConfirmBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.GeneralAppealRepository
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.GeneralAppealRequest
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.utils.extensions.getMultiPartFiles
import com.dalralia.gen_procuratura.utils.extensions.toJsonRequest
import com.dalralia.gen_procuratura.utils.extensions.makeLinks
import com.dalralia.gen_procuratura.utils.helper.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

/**
 * Owns two kinds of async work: view-lifecycle coroutines for lookups and RxJava subscriptions for
 * sending, both tied to the view's lifetime.
 */
class VoiceChatAppealConfirmFragment : Fragment() {

    private var _binding: FragmentVoiceChatAppealConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws on
     * the null backing field.
     */
    private val binding get() = _binding!!

    /**
     * Collects the send subscriptions so onDestroyView can dispose them and stop callbacks from
     * reaching a destroyed view.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceChatAppealConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fullName       = arguments?.getString(ARG_FULL_NAME) ?: ""
        val email          = arguments?.getString(ARG_EMAIL) ?: ""
        val address        = arguments?.getString(ARG_ADDRESS) ?: ""
        val phone          = arguments?.getString(ARG_PHONE) ?: ""
        val appealTheme    = arguments?.getString(ARG_APPEAL_THEME) ?: ""   // UUID
        // A missing or blank type falls back to "general"; for example "" becomes "general". This
        // value is used only for display, because the request always sends the constant.
        val appealType     = arguments?.getString(ARG_APPEAL_TYPE).takeIf { !it.isNullOrBlank() } ?: APPEAL_TYPE_FOR_EPP
        // Declared var because the region coroutine may overwrite it. sendAppeal reads it at click
        // time, so it picks up the loaded value.
        var appealRegion   = arguments?.getString(ARG_APPEAL_REGION) ?: ""   // UUID
        val prosecutorUid  = arguments?.getString(ARG_PROSECUTOR_UID)
        val documentUrl    = arguments?.getString(ARG_DOCUMENT_URL) ?: ""
        val documentText   = arguments?.getString(ARG_DOCUMENT_TEXT) ?: ""

        // Gate read by the checkbox listener; true at once when a region argument was passed,
        // otherwise set after the region load finishes.
        var appealRegionReady = appealRegion.isNotEmpty()

        // Если регион не определён — подгружаем первый доступный
        if (appealRegion.isEmpty()) {
            // Collects the whole flow on IO and keeps the first uuid of a successful result.
            // Errors are swallowed, so on failure the region stays "" yet is still marked ready,
            // and the request then carries a null region.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                var loadedUuid = ""
                GeneralAppealRepository.loadAppealRegions()
                    .catch { }
                    .collect { result ->
                        if (result is BaseResult.Success) {
                            result.data?.results?.firstOrNull()?.uuid?.let { loadedUuid = it }
                        }
                    }
                appealRegion = loadedUuid
                appealRegionReady = true

                // View access must happen on the main thread; the button follows the current
                // checkbox state, since the user may have ticked it while loading.
                withContext(Dispatchers.Main) {
                    val enabled = binding.checkbox.isChecked
                    binding.btnSend.isEnabled = enabled
                    binding.btnSend.alpha = if (enabled) 1f else 0.4f
                }
            }
        }

        // Missing or empty arguments are shown as a dash.
        binding.tvFullName.text = fullName.ifEmpty { "—" }
        binding.tvEmail.text    = email.ifEmpty { "—" }
        binding.tvAddress.text  = address.ifEmpty { "—" }
        binding.tvPhone.text    = phone.ifEmpty { "—" }
        binding.tvMessageText.text = documentText.ifEmpty { "—" }

        // Тема и тип обращения — нужно разрезолвить UUID → title
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The catch block, the success branch and the error branch each call showContent, so
            // the spinner is hidden whichever way the load ends.
            GeneralAppealRepository.loadAppealGenerailChoices()
                .catch {
                    withContext(Dispatchers.Main) {
                        // скрываем спиннер
                        showContent()
                    }
                }
                .collect { result ->
                    if (result is BaseResult.Success) {
                        // Looks the UUID up among the themes. If it is not found, the raw UUID is
                        // shown, or a dash when it is empty; for example "abc" with no match
                        // displays "abc".
                        val themeTitle = result.data?.appealThemes
                            ?.firstOrNull { it?.uuid == appealTheme }?.title
                            ?: appealTheme.ifEmpty { "—" }

                        val typeTitle = result.data?.appealTypes
                            ?.firstOrNull { it?.uuid == appealType }?.title
                            ?: appealType.ifEmpty { "—" }

                        withContext(Dispatchers.Main) {
                            // tvAppealTheme receives the type title and tvTheme receives the theme
                            // title.
                            binding.tvAppealTheme.text = typeTitle
                            binding.tvTheme.text       = themeTitle
                            showContent()
                        }
                    } else if (result is BaseResult.Error) {
                        withContext(Dispatchers.Main) {
                            binding.tvAppealTheme.text = appealType.ifEmpty { "—" }
                            binding.tvTheme.text       = appealTheme.ifEmpty { "—" }
                            showContent()
                        }
                    }
                }
        }

        // Кнопка "Назад"
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Disables the button first so repeated taps cannot start a second request while one is in
        // flight. Blank text and region, and an empty theme, are sent as null. The type is always
        // the constant.
        val sendAppeal = {
            binding.btnSend.isEnabled = false
            binding.btnSend.alpha = 0.4f
            val parts = StringUtils.parseFio(fullName)
            val author =
                GeneralAppealRequest(
                    authorType      = DEFAULT_AUTHOR_TYPE,
                    authorName      = parts.name,
                    authorSurname   = parts.surname,
                    authorPatronymic = parts.patronymic,
                    authorEmail     = email,
                    representativeFio = fullName,
                    organization    = "",
                    outgoingDocumentNumber = "",
                    procUuid        = prosecutorUid,
                    address         = address,
                    phone           = phone,
                    appealText      = documentText.takeIf { it.isNotBlank() },
                    appealRegion    = appealRegion.takeIf { it.isNotBlank() },
                    appealTheme     = appealTheme.takeIf { it.isNotEmpty() },
                    appealType      = APPEAL_TYPE_FOR_EPP
                ).toJsonRequest()

            if (documentUrl.isNotBlank()) {
                // Downloads on the IO scheduler, then flatMap chains createAppeal with the single
                // file as a multipart part. Results are delivered on the main thread.
                disposables.add(GeneralAppealRepository.downloadDocumentToFile(
                    documentUrl,
                    requireContext().cacheDir
                )
                    .subscribeOn(Schedulers.io())
                    .flatMap { file ->
                        GeneralAppealRepository.createAppeal(
                            author,
                            arrayListOf(file).getMultiPartFiles()
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Reached only when both the download and the creation succeed.
                        findNavController().navigate(
                            R.id.action_voiceChatAppealConfirmFragment_to_voiceChatAppealSuccessFragment
                        )
                    }, { error ->
                        Toast.makeText(
                            requireContext(),
                            error.message ?: getString(R.string.page_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        // After a failure the button is re-enabled according to the checkbox
                        // alone.
                        binding.btnSend.isEnabled = binding.checkbox.isChecked
                        binding.btnSend.alpha = if (binding.checkbox.isChecked) 1f else 0.4f
                    }))
            } else {
                // Without a document URL the appeal is sent with an empty multipart file list.
                disposables.add(GeneralAppealRepository.createAppeal(
                    author,
                    ArrayList<File>().getMultiPartFiles()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        findNavController().navigate(
                            R.id.action_voiceChatAppealConfirmFragment_to_voiceChatAppealSuccessFragment
                        )
                    }, { error ->
                        Toast.makeText(
                            requireContext(),
                            error.message ?: getString(R.string.page_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.btnSend.isEnabled = binding.checkbox.isChecked
                        binding.btnSend.alpha = if (binding.checkbox.isChecked) 1f else 0.4f
                    }))
            }
        }

        // Starts disabled; only the checkbox listener or the region coroutine can enable it.
        binding.btnSend.isEnabled = false
        binding.btnSend.alpha = 0.4f

        // Enables sending only when the box is ticked and the region is ready; otherwise the
        // button stays dimmed at alpha 0.4.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            val enabled = isChecked && appealRegionReady
            binding.btnSend.isEnabled = enabled
            binding.btnSend.alpha = if (enabled) 1f else 0.4f
        }

        // Turns the privacy-policy phrase inside the label into a link that opens the policy
        // screen.
        binding.tvPolicy.makeLinks(
            Pair(getString(R.string.checkbox_privacy_policy_selected), View.OnClickListener {
                findNavController().navigate(
                    R.id.action_voiceChatAppealConfirmFragment_to_privacyPolicyFragment
                )
            })
        )

        binding.btnSend.setOnClickListener { sendAppeal() }
        binding.btnCancel.setOnClickListener { findNavController().popBackStack() }
    }

    /**
     * Swaps the loading spinner for the scrollable content.
     */
    private fun showContent() {
        binding.progressLoading.visibility  = View.GONE
        binding.scrollContent.visibility    = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing first stops pending send callbacks before the binding is cleared, since those
        // callbacks write to binding.
        disposables.clear()
        _binding = null
    }

    companion object {
        /**
         * Sent as the appeal type in every request and used as the display fallback for a missing
         * type argument.
         */
        private const val APPEAL_TYPE_FOR_EPP = "general"
        private const val DEFAULT_AUTHOR_TYPE = "individual"

        /**
         * Bundle keys read in onViewCreated; the screen that opens this one must put its values
         * under these same keys.
         */
        private const val ARG_FULL_NAME       = "full_name"
        private const val ARG_EMAIL           = "email"
        private const val ARG_ADDRESS         = "address"
        private const val ARG_PHONE           = "phone"
        private const val ARG_APPEAL_THEME    = "appeal_theme"
        private const val ARG_APPEAL_TYPE     = "appeal_type"
        private const val ARG_APPEAL_REGION   = "appeal_region"
        private const val ARG_PROSECUTOR_UID  = "prosecutor_uid"
        private const val ARG_DOCUMENT_URL    = "document_url"
        private const val ARG_DOCUMENT_TEXT   = "document_text"
    }
}
