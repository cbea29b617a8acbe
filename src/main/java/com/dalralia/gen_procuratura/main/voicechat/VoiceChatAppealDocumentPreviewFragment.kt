/*
 * Shows a preview of a generated appeal document. Tapping the preview downloads the file at
 * document_url and opens it, and Continue passes the ten appeal arguments on to the consent
 * screen. The download runs on an IO thread in an RxJava chain and writes into the app cache, and
 * a progress state is shown on the view while it runs. Auth headers are added only when the URL
 * points at the configured backend over HTTPS. onDestroyView disposes the download before clearing
 * the binding, so a result that arrives later is not delivered.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.MainApplication
import com.dalralia.gen_procuratura.databinding.FragmentVoiceChatAppealDocumentPreviewBinding
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import com.dalralia.gen_procuratura.utils.SecureStorage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class VoiceChatAppealDocumentPreviewFragment : Fragment() {

    companion object {
        private const val ARG_FULL_NAME = "full_name"
        private const val ARG_EMAIL = "email"
        private const val ARG_ADDRESS = "address"
        private const val ARG_PHONE = "phone"
        private const val ARG_APPEAL_THEME = "appeal_theme"
        private const val ARG_APPEAL_TYPE = "appeal_type"
        private const val ARG_APPEAL_REGION = "appeal_region"
        private const val ARG_PROSECUTOR_UID = "prosecutor_uid"
        private const val ARG_DOCUMENT_URL = "document_url"
        private const val ARG_DOCUMENT_TEXT = "document_text"

        private const val TAG = "DocPreview"

        /**
         * Read from the backend_url string resource on each access, so MainApplication.context
         * must already be set or this throws.
         */
        private val BACKEND_URL get() = MainApplication.context!!.getString(R.string.backend_url)

        private fun isBackendUrl(url: String): Boolean {
            val target = url.toHttpUrlOrNull() ?: return false
            val backend = BACKEND_URL.toHttpUrlOrNull() ?: return false
            return target.isHttps && target.host == backend.host && target.port == backend.port
        }

        /**
         * Blocks while the request runs, so it must be called off the main thread. Each call
         * overwrites the same fixed cache file, so a new download replaces the previous one.
         */
        private fun downloadDocument(url: String, cacheDir: File, secureStorage: SecureStorage): File {
            val client = OkHttpClient()
            val requestBuilder = Request.Builder().url(url)
            if (isBackendUrl(url)) {
                // Tokens are sent only to the backend host, and null or empty tokens are skipped
                // so that no blank header is sent.
                secureStorage.accessToken
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { requestBuilder.addHeader("Authorization", "Bearer $it") }
                secureStorage.userSessionToken
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { requestBuilder.addHeader("user-session-token", it) }
            }

            val response = client.newCall(requestBuilder.build()).execute()
            // A non-2xx response is closed and turned into an exception, which the subscriber's
            // error handler receives.
            if (!response.isSuccessful) {
                response.close()
                throw Exception("HTTP ${response.code}: ${response.message}")
            }

            val body = response.body ?: throw Exception("Empty response body")
            val outFile = File(cacheDir, "appeal_document.docx")
            // Both streams are closed by use, even if the copy fails partway.
            body.byteStream().use { input ->
                FileOutputStream(outFile).use { output -> input.copyTo(output) }
            }
            return outFile
        }
    }

    private var _binding: FragmentVoiceChatAppealDocumentPreviewBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the running download so that onDestroyView can cancel it.
     */
    private var downloadDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceChatAppealDocumentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        binding.btnContinue.setOnClickListener { navigateToConfirm() }
        binding.previewContainer.setOnClickListener { openDocumentExternally() }
    }

    private fun openDocumentExternally() {
        // A missing or blank URL is only logged, and the preview stays clickable.
        val rawUrl = arguments?.getString(ARG_DOCUMENT_URL)?.takeIf { it.isNotBlank() }
        if (rawUrl == null) {
            Log.e(TAG, "document_url is null or blank")
            return
        }
        val fullUrl = if (rawUrl.startsWith("http")) rawUrl
                      else BACKEND_URL.removeSuffix("api/").trimEnd('/') + rawUrl
        Log.d(TAG, "Downloading: $fullUrl")

        // Values that need the context are taken here on the main thread, because the download
        // itself runs on an IO thread.
        val cacheDir = requireContext().cacheDir
        val secureStorage = SecureStorage.getInstance(requireContext())

        // Making the preview unclickable while loading stops a second tap from starting another
        // download before this one ends.
        setDownloadingState(true)

        downloadDisposable = Observable.fromCallable { downloadDocument(fullUrl, cacheDir, secureStorage) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { file ->
                    setDownloadingState(false)
                    // Results arrive on the main thread, so calls to views and the context are
                    // allowed here.
                    DocumentManager.showAny(file, requireContext())
                },
                { e ->
                    Log.e(TAG, "Download error", e)
                    setDownloadingState(false)
                    // Every failure, whether a network error, an HTTP status or a file write,
                    // shows the same generic connection error.
                    Toast.makeText(requireContext(), R.string.connection_error_title, Toast.LENGTH_SHORT).show()
                }
            )
    }

    /**
     * Hides the document icon and label and shows a progress indicator while loading, then
     * restores them afterwards.
     */
    private fun setDownloadingState(isLoading: Boolean) {
        binding.previewContainer.isClickable = !isLoading
        binding.docIcon.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.docTypeLabel.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.docDownloadProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun navigateToConfirm() {
        val args = arguments
        // Goes to the consent screen, which passes these same keys on to the confirm screen; any
        // missing key becomes null.
        findNavController().navigate(
            R.id.action_voiceChatAppealDocumentPreviewFragment_to_voiceChatAppealConsentFragment,
            bundleOf(
                ARG_FULL_NAME to args?.getString(ARG_FULL_NAME),
                ARG_EMAIL to args?.getString(ARG_EMAIL),
                ARG_ADDRESS to args?.getString(ARG_ADDRESS),
                ARG_PHONE to args?.getString(ARG_PHONE),
                ARG_APPEAL_THEME to args?.getString(ARG_APPEAL_THEME),
                ARG_APPEAL_TYPE to args?.getString(ARG_APPEAL_TYPE),
                ARG_APPEAL_REGION to args?.getString(ARG_APPEAL_REGION),
                ARG_PROSECUTOR_UID to args?.getString(ARG_PROSECUTOR_UID),
                ARG_DOCUMENT_URL to args?.getString(ARG_DOCUMENT_URL),
                ARG_DOCUMENT_TEXT to args?.getString(ARG_DOCUMENT_TEXT),
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before clearing the binding keeps a late download callback from reading the
        // null binding.
        downloadDisposable?.dispose()
        _binding = null
    }
}
