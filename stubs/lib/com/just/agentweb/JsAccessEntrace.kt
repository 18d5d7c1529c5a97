// Stand-in for the AgentWeb library: the page's JavaScript access point, on the WebView it serves.
package com.just.agentweb

import android.webkit.WebView

class JsAccessEntrace internal constructor(val webView: WebView)
