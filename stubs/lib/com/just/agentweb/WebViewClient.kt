// Stand-in for the AgentWeb library: base web view client given to AgentWeb. Besides the usual
// callbacks it reports page start, finish and main frame errors to the AgentWeb it is set on,
// which drives the indicator and the error view.
package com.just.agentweb

import android.graphics.Bitmap
import android.webkit.WebView

open class WebViewClient : android.webkit.WebViewClient() {

    internal var agentWeb: AgentWeb? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        agentWeb?.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        agentWeb?.onPageFinished()
    }

    /**
     * Called for main frame errors only: directly below API 23, and from the default
     * onReceivedError(WebView, WebResourceRequest, WebResourceError) from API 23 on.
     */
    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        agentWeb?.onMainFrameError()
    }
}
