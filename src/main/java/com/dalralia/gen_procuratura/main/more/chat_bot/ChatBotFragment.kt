/*
 * Loads the chat bot page from the chat_bot_url string resource into a WebView, with JavaScript
 * and DOM storage turned on.
 */
package com.dalralia.gen_procuratura.main.more.chat_bot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentChatBotBinding

/**
 * The chat bot's web page (setting chat_bot_url), kept inside the app's WebView.
 */
class ChatBotFragment : BaseFragment() {
    private val binding by viewBinding(FragmentChatBotBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_chat_bot, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.webview) {
            // Both settings are off by default in a WebView. They are set before loadUrl so the
            // page gets them from its first load.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient makes links the page follows load inside this WebView instead
            // of opening an external browser.
            webViewClient = WebViewClient()
            loadUrl(getString(R.string.chat_bot_url))
        }
    }
}
