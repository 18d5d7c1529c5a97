// Stand-in for the AgentWeb library: base chrome client given to AgentWeb. Besides the usual
// callbacks it reports page progress to the AgentWeb it is set on, which drives the indicator.
package com.just.agentweb

import android.webkit.WebView

open class WebChromeClient : android.webkit.WebChromeClient() {

    internal var agentWeb: AgentWeb? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        agentWeb?.onProgress(newProgress)
    }
}
