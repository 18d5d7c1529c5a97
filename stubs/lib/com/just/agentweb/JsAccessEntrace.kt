// Stand-in for the AgentWeb library: calls JavaScript functions of the page shown in a WebView.
package com.just.agentweb

import android.os.Build
import android.os.Looper
import android.webkit.WebView

class JsAccessEntrace internal constructor(private val webView: WebView) {

    /**
     * Calls the page function named method with each param passed as a JavaScript string. Safe to
     * call from any thread; the call runs on the main thread.
     */
    fun quickCallJs(method: String, vararg params: String) {
        val script = method + params.joinToString(",", "(", ")") { quote(it) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluate(script)
        } else {
            webView.post { evaluate(script) }
        }
    }

    private fun evaluate(script: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null)
        } else {
            webView.loadUrl("javascript:$script")
        }
    }

    private fun quote(value: String): String {
        val out = StringBuilder("'")
        for (c in value) {
            when (c) {
                '\\' -> out.append("\\\\")
                '\'' -> out.append("\\'")
                '\n' -> out.append("\\n")
                '\r' -> out.append("\\r")
                '\u2028' -> out.append("\\u2028")
                '\u2029' -> out.append("\\u2029")
                else -> out.append(c)
            }
        }
        return out.append('\'').toString()
    }
}
