package com.dalralia.gen_procuratura.main.account

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseActivity
import com.dalralia.gen_procuratura.base.MainApplication
import com.dalralia.gen_procuratura.databinding.ActivityEsiaAuthBinding
import com.dalralia.gen_procuratura.main.account.dto.UserEsiaResponse
import timber.log.Timber

class EsiaAuthActivity : BaseActivity() {

    private lateinit var binding: ActivityEsiaAuthBinding
    private lateinit var viewModel: AccountViewModel
    /**
     * Set before the success handler runs, so a later emission of user info cannot greet or finish
     * a second time.
     */
    internal var isAuthCompleted = false

    companion object {
        /**
         * Read from resources on each access, so MainApplication.context must already be set; if
         * it is null, the !! throws.
         */
        private val ESIA_URL get() = MainApplication.context!!.getString(R.string.esia_auth_url)
        private const val TAG = "EsiaAuthActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEsiaAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Handle deep links from ESIA (genproc://esia)
        val data: Uri? = intent.data
        // Only the genproc scheme with host esia counts as a redirect; any other launch opens the
        // login page instead.
        if (data != null && data.scheme == "genproc" && data.host == "esia") {
            handleRedirectUrl(data.toString())
        } else {
            loadWebView(ESIA_URL)
        }

        // launchWhenCreated pauses collection while the lifecycle is below CREATED, so results are
        // not handled before the activity exists.
        lifecycleScope.launchWhenCreated {
            viewModel.esiaUserInfo.collect { userInfo ->
                if (userInfo.name != null && !isAuthCompleted) {
                    // The success handler runs only for emissions with a non-null name, and only
                    // for the first such emission.
                    isAuthCompleted = true
                    handleSuccessfulAuth(userInfo)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.esiaAuthError.collect { error ->
                error?.let {
                    // A null error is skipped, so an empty initial value in the flow shows
                    // nothing.
                    showMessage(self, it)
                }
            }
        }
    }

    internal fun handleSuccessfulAuth(userInfo: UserEsiaResponse) {
        // Missing parts become empty strings and trim only cuts the ends. Surname A, null name and
        // patronymic C give "A  C", with a double space. A null surname with name B and patronymic
        // C gives "B C".
        val userName = "${userInfo.surname ?: ""} ${userInfo.name ?: ""} ${userInfo.patronymic ?: ""}".trim()
        showLongMessage(self, getString(R.string.esia_login) + " " + userName)
        setResult(RESULT_OK)
        finish()
    }

    private fun handleRedirectUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            val code = uri.getQueryParameter("code")
            val state = uri.getQueryParameter("state")
            if (!code.isNullOrEmpty() && !state.isNullOrEmpty()) {
                // The activity stays open after this call; it closes only when esiaUserInfo emits
                // a name.
                viewModel.finishMobileAuth(code, state)
            } else {
                Timber.e("Redirect URL code/ state parameters: $url")
                showMessage(self, getString(R.string.connection_error_title))
                // Finishes without setResult, so the caller receives the default canceled result.
                finish()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error parsing redirect URL: $url")
            showMessage(self, getString(R.string.connection_error_title))
            finish()
        }
    }

    private fun loadWebView(esiaUrl: String) {
        binding.webview.apply {
            visibility = View.VISIBLE
            binding.loaderProgressbar.visibility = View.VISIBLE

            // Clear cookies
            CookieManager.getInstance().apply {
                // Clears stored cookies before loading, so no earlier session cookies are sent to
                // the login page.
                removeAllCookies(null)
                flush()
            }

            // WebView settings
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
            }

            // Set WebViewClient
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.loaderProgressbar.visibility = View.VISIBLE
                    Timber.d("Page started loading: $url")
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.loaderProgressbar.visibility = View.GONE
                    Timber.d("Page finished loading: $url")
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    binding.loaderProgressbar.visibility = View.GONE
                    Timber.tag(TAG).e("WebView error: ${error?.description}, URL: ${request?.url}")
                    // Only failures of the main page show a message; failed subresources are just
                    // logged.
                    if (request?.isForMainFrame == true) {
                        showMessage(self, getString(R.string.connection_error_title))
                    }
                }

                // This overload is used on older API levels, and the request-based one below on
                // newer levels. Both route through checkRedirectUrl; returning true stops the
                // WebView from loading that URL.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    Timber.d("shouldOverrideUrlLoading (deprecated): $url")
                    url?.let {
                        if (checkRedirectUrl(it)) return true
                    }
                    return false
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString()
                    Timber.d("shouldOverrideUrlLoading (new): $url")
                    url?.let {
                        if (checkRedirectUrl(it)) return true
                    }
                    return false
                }
            }

            loadUrl(esiaUrl)
        }
    }

    private fun checkRedirectUrl(url: String): Boolean {
        return try {
            val redirectAddressHttps = getString(R.string.easia_redirect_address_https_new)
            val redirectAddressHttp = getString(R.string.easia_redirect_address_http_new)
            if (url.startsWith(redirectAddressHttps) ||
                url.startsWith(redirectAddressHttp) ||
                url.startsWith("genproc://esia")) {
                Timber.d("Known redirect URL detected: $url")
                handleRedirectUrl(url)
                return true
            }
            // Fallback check: any URL on any host that has both a non-empty code and state is
            // treated as the redirect.
            val uri = Uri.parse(url)
            val code = uri.getQueryParameter("code")
            val state = uri.getQueryParameter("state")
            if (!code.isNullOrEmpty() && !state.isNullOrEmpty()) {
                Timber.d("Redirect URL with code and state detected: $url")
                handleRedirectUrl(url)
                return true
            }
            false
        } catch (e: Exception) {
            Timber.e(e, "Error checking redirect URL: $url")
            false
        }
    }
}
