/*
 * Shows one URL in a full-screen web view under a toolbar. Callers start it through startWeb,
 * which packs the URL and TITLE extras; onCreate reads them, builds and configures an X5WebView,
 * and loads the URL. After each page load, the client sets the toolbar: the close button appears
 * only when there is web history, and the title comes from the extra or else from the page. Back
 * first walks the web history before leaving the screen.
 */
package com.lorvevio.luancher.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorvevio.luancher.R
import com.lorvevio.luancher.onClick
import com.lorvevio.luancher.app.App
import com.lorvevio.luancher.utils.AgentWebProxy
import com.lorvevio.luancher.weight.X5WebView
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import unnamed.CommonUtils

class SimpleWebActivity : AppCompatActivity()
{


    /**
     * Created in onCreate and null before that, which is why onBackPressed checks it.
     */
    private var webView: X5WebView? = null
    private var url: String? = ""
    private var title: String? = ""

    /**
     * Back steps to the previous page while the web view has history, and only then falls through
     * to the activity's default back.
     */
    override fun onBackPressed()
    {
        if (webView != null && webView!!.canGoBack())
        {
            webView?.goBack()
        } else
        {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_web)
        App.hookWebView()
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A missing URL extra leaves url null, and the later loadUrl call asserts it with !!.
        url = intent.getStringExtra("URL")
        title = intent.getStringExtra("TITLE")
        findViewById<View>(R.id.toolbar_back_iv)?.onClick {
            onBackPressed()
        }
        // The close button starts hidden, and onPageFinished shows it once there is history. It
        // finishes the activity at once and skips the remaining web history.
        findViewById<ImageView>(R.id.toolbar_close_iv)?.apply {
            visibility = View.GONE
            onClick {
                finish()
            }
        }
        webView = X5WebView(this, null)
        // The web view is built in code and fills the layout's container.
        findViewById<FrameLayout>(R.id.container).addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webView?.apply{
            settings.apply {
                allowFileAccess = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                setSupportZoom(true)
                builtInZoomControls = true
                useWideViewPort = true
                javaScriptEnabled = true
                setSupportMultipleWindows(false)
                setAppCacheEnabled(true)
                blockNetworkImage = false
                setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
                domStorageEnabled = true
                setGeolocationEnabled(true)
                setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
                // The cache, database and geolocation stores each live in a private app directory
                // from getDir, which creates the directory if it is absent.
                setAppCachePath(this@SimpleWebActivity.getDir("appcache", android.content.Context.MODE_PRIVATE).path)
                setDatabasePath(this@SimpleWebActivity.getDir("databases", android.content.Context.MODE_PRIVATE).path)
                setGeolocationDatabasePath(this@SimpleWebActivity.getDir("geolocation", android.content.Context.MODE_PRIVATE).path)
                pluginState = WebSettings.PluginState.ON_DEMAND
                // The cookie manager is created with this activity and synced before the first
                // page loads.
                CookieSyncManager.createInstance(this@SimpleWebActivity)
                CookieSyncManager.getInstance().sync()
                // Extra tokens and the app's own agent are appended to the SDK's default user
                // agent.
                userAgentString = userAgentString + " AgentWeb/4.1.3  UCBrowser/11.6.4.950 " + AgentWebProxy.getAppUserAgent()//添加ＵＡ
            }
            // Exposes a JSI object to page scripts under the given name.
            addJavascriptInterface(JSI(this@SimpleWebActivity), "jxmfkj")
            setWebViewClient(object : WebViewClient()
            {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
                {
                    // Returning false lets the view load every link itself, so navigation stays
                    // here and builds the history that back and close rely on.
                    return false
                }
                override fun onPageFinished(view: WebView, url: String)
                {
                    super.onPageFinished(view, url)
                    val closeView = this@SimpleWebActivity.findViewById<ImageView>(R.id.toolbar_close_iv)
                    if (closeView != null)
                    {
                        closeView.visibility = if (view.canGoBack()) View.VISIBLE else View.GONE
                    }
                    val pageTitle = view.title
                    if (pageTitle != null)
                    {
                        // 给浏览器的标题栏赋值
                        if (CommonUtils.isNullorEmpty(this@SimpleWebActivity.title))
                        {
                            this@SimpleWebActivity.findViewById<TextView>(R.id.toolbar_title_tv)?.text = pageTitle
                        } else
                        {
                            this@SimpleWebActivity.findViewById<TextView>(R.id.toolbar_title_tv)?.text = this@SimpleWebActivity.title!!
                        }
                    }
                }
            })
            // Layer type is set to none only on devices where CommonUtils.isRK() holds.
            if (CommonUtils.isRK())
            {
                setLayerType(View.LAYER_TYPE_NONE, null)
            }
            loadUrl(this@SimpleWebActivity.url!!)
            requestFocus()
        }
    }

    companion object
    {
        // The default empty title makes the toolbar show the page title, as checked in
        // onPageFinished.
        fun startWeb(context: Context, url: String, title: String = "")
        {
            val intent = Intent(context, SimpleWebActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("TITLE", title)
            context.startActivity(intent)
        }
    }
}
