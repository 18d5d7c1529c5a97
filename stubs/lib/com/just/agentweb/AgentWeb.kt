// Stand-in for the AgentWeb library: wraps an android.webkit.WebView placed in a given parent,
// with an optional thin progress indicator and an error layout shown when the main frame fails to
// load, plus small helpers for loading, history, lifecycle and JavaScript.
package com.just.agentweb

import android.app.Activity
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

class AgentWeb private constructor(builder: Builder) {

    enum class SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    private val container = FrameLayout(builder.activity)
    private val webView = WebView(builder.activity)
    private val indicator: ProgressBar?
    private val errorView: View?
    private var mainFrameFailed = false
    private var destroyed = false

    val urlLoader = UrlLoader(webView)
    val webLifeCycle = WebLifeCycle()
    /**
     * In this stub the JS entrance only holds the WebView and has no methods to call page
     * JavaScript, unlike the library's JsAccessEntrace with its callJs and quickCallJs.
     */
    val jsAccessEntrace = JsAccessEntrace(webView)
    val jsInterfaceHolder = JsInterfaceHolder(webView)
    val agentWebSettings = AgentWebSettings(webView.settings)
    val webCreator = WebCreator(webView)

    init {
        val activity = builder.activity
        container.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        indicator = if (builder.useIndicator) {
            val height = (3 * activity.resources.displayMetrics.density + 0.5f).toInt()
            ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
                isIndeterminate = false
                max = 100
                visibility = View.GONE
                container.addView(this, FrameLayout.LayoutParams(-1, height, Gravity.TOP))
            }
        } else {
            null
        }

        errorView = if (builder.errorLayout != 0) {
            LayoutInflater.from(activity).inflate(builder.errorLayout, container, false).apply {
                visibility = View.GONE
                isClickable = true
                val target = if (builder.errorClickId == -1) this else findViewById<View>(builder.errorClickId)
                target?.setOnClickListener { urlLoader.reload() }
                container.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        } else {
            null
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        val chromeClient = builder.webChromeClient ?: WebChromeClient()
        chromeClient.agentWeb = this
        webView.webChromeClient = chromeClient
        val viewClient = builder.webViewClient ?: WebViewClient()
        viewClient.agentWeb = this
        webView.webViewClient = viewClient

        val params = builder.layoutParams
        if (params != null) {
            builder.parent.addView(container, params)
        } else {
            builder.parent.addView(container)
        }
    }

    /**
     * Goes back in the web history; false when there is no page to go back to.
     */
    fun back(): Boolean {
        if (!destroyed && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && back()
    }

    internal fun onProgress(progress: Int) {
        indicator?.let {
            it.progress = progress
            it.visibility = if (progress < 100) View.VISIBLE else View.GONE
        }
    }

    internal fun onPageStarted() {
        mainFrameFailed = false
        indicator?.visibility = View.VISIBLE
    }

    internal fun onPageFinished() {
        indicator?.visibility = View.GONE
        if (!mainFrameFailed) {
            errorView?.visibility = View.GONE
        }
    }

    internal fun onMainFrameError() {
        mainFrameFailed = true
        errorView?.let {
            it.visibility = View.VISIBLE
            it.bringToFront()
        }
    }

    /**
     * Only loading and reloading are offered here; the library's URL loader also has calls such as
     * stopLoading and loadData.
     */
    class UrlLoader internal constructor(private val webView: WebView) {

        fun loadUrl(url: String) {
            webView.loadUrl(url)
        }

        fun reload() {
            webView.reload()
        }
    }

    inner class WebLifeCycle internal constructor() {

        fun onPause() {
            if (!destroyed) {
                webView.onPause()
            }
        }

        fun onResume() {
            if (!destroyed) {
                webView.onResume()
            }
        }

        fun onDestroy() {
            if (destroyed) {
                return
            }
            destroyed = true
            webView.stopLoading()
            (container.parent as? ViewGroup)?.removeView(container)
            container.removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        }
    }

    class JsInterfaceHolder internal constructor(private val webView: WebView) {

        fun addJavaObject(name: String, obj: Any): JsInterfaceHolder {
            webView.settings.javaScriptEnabled = true
            webView.addJavascriptInterface(obj, name)
            return this
        }
    }

    class AgentWebSettings internal constructor(val webSettings: WebSettings)

    class WebCreator internal constructor(val webView: WebView)

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {

        fun ready(): PreAgentWeb {
            return this
        }

        fun go(url: String?): AgentWeb {
            if (!url.isNullOrEmpty()) {
                agentWeb.urlLoader.loadUrl(url)
            }
            return agentWeb
        }
    }

    class Builder internal constructor(internal val activity: Activity) {

        internal lateinit var parent: ViewGroup
        internal var layoutParams: ViewGroup.LayoutParams? = null
        internal var useIndicator = true
        internal var webChromeClient: WebChromeClient? = null
        internal var webViewClient: WebViewClient? = null
        internal var errorLayout = 0
        internal var errorClickId = -1

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams?): Builder {
            this.parent = parent
            this.layoutParams = layoutParams
            return this
        }

        fun useDefaultIndicator(): Builder {
            useIndicator = true
            return this
        }

        fun closeIndicator(): Builder {
            useIndicator = false
            return this
        }

        fun setWebChromeClient(client: WebChromeClient?): Builder {
            webChromeClient = client
            return this
        }

        fun setWebViewClient(client: WebViewClient?): Builder {
            webViewClient = client
            return this
        }

        /**
         * clickId -1 makes a click anywhere on the error layout reload the page.
         */
        fun setMainFrameErrorView(layoutRes: Int, clickId: Int): Builder {
            errorLayout = layoutRes
            errorClickId = clickId
            return this
        }

        /** The stand-in checks nothing: these three settings are accepted and ignored. */
        fun setSecurityType(type: SecurityType): Builder {
            return this
        }

        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays?): Builder {
            return this
        }

        fun interceptUnkownUrl(): Builder {
            return this
        }

        fun createAgentWeb(): PreAgentWeb {
            return PreAgentWeb(AgentWeb(this))
        }
    }

    companion object {

        @JvmStatic
        fun with(activity: Activity): Builder {
            return Builder(activity)
        }
    }
}
