/*
 * Shows a remote FAQ page in a WebView and lets the user search its text. onCreateView sets the
 * page to fit the screen, allow pinch zoom and skip the cache, starts the load, and wires the
 * SearchView so that each submitted query highlights matches in the page.
 */
package com.calbevel.telco.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.SearchView

import com.calbevel.telco.R

class FaqFragment: DaggerFragment() {
    /**
     * Assigned in onCreateView and read later by the search listener, so the listener always
     * searches the WebView of the current view.
     */
    var faqWeb: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.home_faq, container, false)
        faqWeb = view.findViewById(R.id.faqWebView)
        val searchView = view.findViewById<SearchView>(R.id.searchView)
        faqWeb!!.settings.useWideViewPort = true
        faqWeb!!.settings.loadWithOverviewMode = true
        // TEXT_AUTOSIZING is only available from API 19, so older devices keep the default layout
        // algorithm.
        if (Build.VERSION.SDK_INT >= 19) {
            faqWeb!!.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        faqWeb!!.settings.builtInZoomControls = false
        // zoom stays enabled, only the on-screen zoom buttons are hidden
        faqWeb!!.settings.builtInZoomControls = true
        faqWeb!!.settings.displayZoomControls = false
        //disable caching
        faqWeb!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        faqWeb?.loadUrl("https://help.cpe-support.example/surfboardmax/help/FAQ.html")
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // findAllAsync is looked up and called by reflection with the trimmed query. The
                // trim drops leading and trailing spaces and control characters, so "  router\n"
                // searches for "router".
                val webViewFindAll = WebView::class.java.getMethod("findAllAsync", String::class.java)
                webViewFindAll.invoke(faqWeb, searchView.query.toString().trim { it <= ' ' })
                // Returning false leaves the submit event to SearchView's default handling.
                return false
            }

            // Typing alone starts no search, so matches change only on submit.
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
        return view
    }
}
