package com.calbevel.telco.utils.help

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment

import com.calbevel.telco.R

/**
 * Full-screen help dialog on the help page's WebView. The content given to newInstance is either a
 * help page URL, which is loaded, or help text or HTML markup, which is shown as the page. An empty
 * string, as the callers pass when there is no connection, shows an empty page. Back closes it.
 */
class HelpDialogFragment : DialogFragment() {

    companion object {

        private const val HELP_CONTENT = "HELP_CONTENT"

        fun newInstance(helpContent: String): HelpDialogFragment {
            val fragment = HelpDialogFragment()
            val bundle = Bundle()
            bundle.putString(HELP_CONTENT, helpContent)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.help_fragment, container, false)
        val helpContent = arguments?.getString(HELP_CONTENT) ?: ""
        val webView = view.findViewById<WebView>(R.id.webPage)
        webView.settings.javaScriptEnabled = true
        // Links open inside this WebView, as on the help screen.
        webView.webViewClient = WebViewClient()
        // The help markup is written in white on the app theme colour.
        webView.setBackgroundColor(resources.getColor(R.color.app_theme))
        if (URLUtil.isNetworkUrl(helpContent)) {
            webView.loadUrl(helpContent)
        } else {
            webView.loadDataWithBaseURL(null, helpContent, "text/html", "UTF-8", null)
        }
        return view
    }
}
