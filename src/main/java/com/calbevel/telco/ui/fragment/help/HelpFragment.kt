/*
 * Shows a help page in a WebView. The address is a fixed support base plus a page name taken from
 * the optional HELP_URL argument, and links followed inside the page keep loading in the same
 * WebView.
 */
package com.calbevel.telco.ui.fragment.help

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.calbevel.telco.R
import com.calbevel.telco.ui.fragment.DaggerFragment

class HelpFragment : DaggerFragment() {
    /**
     * Page name appended to the base path. It stays empty unless the HELP_URL argument is present,
     * in which case the bare base path is not used.
     */
    var helpUrl = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.help_fragment, container, false)

        // Read before the address is built, because the address takes the value of helpUrl at that
        // moment.
        arguments?.apply {
            if (this.containsKey("HELP_URL")) {
                this@HelpFragment.helpUrl = this.getString("HELP_URL")!!
            }
        }
        val homeUrl = "https://support.example/help/pages/$helpUrl"
        val webView = view.findViewById<View>(R.id.webPage) as WebView
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // The client's shouldOverrideUrlLoading returns false, so tapped links open inside this
        // WebView instead of being handed to another app.
        webView.webViewClient = SwAWebClient()
        webView.loadUrl(homeUrl)
        webView.setBackgroundColor(resources.getColor(R.color.app_theme))
        return view
    }

    private inner class SwAWebClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }
    }
}
