/*
 * Hosts a web page inside a container that the subclass supplies, through an AgentWebProxy built
 * in initView from the subclass's URL, progress flag and title handling. Back presses and key
 * events go to the proxy first, and the activity's default handling runs only when the proxy does
 * not take them. hookWebView is called from both initParams and initView, and it returns at once
 * when a WebView provider is already set. mWebProxy is lateinit, so back or key handling that runs
 * before initView throws UninitializedPropertyAccessException.
 */
package com.lorvevio.luancher.base

import android.os.Build
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorvevio.luancher.R
import com.lorvevio.luancher.onClick
import com.lorvevio.luancher.utils.AgentWebProxy
import java.lang.reflect.Method

abstract class BaseWebActivity<VB : ViewBinding> : BaseActivity<VB>() {

    lateinit var mWebProxy: AgentWebProxy

    override fun initParams() {
        super.initParams()

        hookWebView()
    }

    override fun initView() {
        // Returns immediately if the call in initParams already set the provider.
        hookWebView()

        val webParent = getWebParent()
        val url = getUrl()
        val progress = isProgress()
        mWebProxy = AgentWebProxy(
                this,
                webParent,
                progress,
                {
                    // The callback's WebView may be null, in which case the toolbar is left
                    // unchanged; otherwise it passes whether the page has history to go back to.
                    it?.let { webView ->
                        setToolBarClose(webView.canGoBack())
                    }
                },
                null,
                this::setWebTitle,
                url
        )
        // Tapping the title reloads the current page; the safe call skips this when the layout has
        // no such view.
        findViewById<TextView>(R.id.title_tv)?.onClick {
            mWebProxy.mAgentWeb.urlLoader.reload()
        }
        findViewById<FloatingActionButton>(R.id.back_fb)?.onClick {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when back() returns false.
        if (!mWebProxy.back()) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mWebProxy.onKeyDown(keyCode, event)) true else super.onKeyDown(keyCode,event)
    }

    abstract fun getWebParent(): ViewGroup

    abstract fun getUrl(): String

    open fun setWebTitle(title: String?) {
        // A null title leaves the current toolbar title in place.
        title?.let { setToolBartTitle(it) }
    }

    /**
     * Subclasses override this to return false and build the proxy without the progress flag.
     */
    open fun isProgress(): Boolean {
        return true
    }

    companion object {

        /**
         * Creates the WebView provider instance of android.webkit.WebViewFactory through reflection
         * when it has not been set yet. Any failure is ignored.
         */
        fun hookWebView() {
            // API 23 and above use getProviderClass, API 22 uses getFactoryClass, and lower levels
            // leave the method null so nothing is created.
            val sdkInt = Build.VERSION.SDK_INT
            try {
                val factoryClass = Class.forName("android.webkit.WebViewFactory")
                val field = factoryClass.getDeclaredField("sProviderInstance")
                field.isAccessible = true
                // The field is static, so it is read with a null receiver.
                val sProviderInstance = field.get(null)
                if (sProviderInstance != null) {
                    return
                }
                var getProviderClassMethod: Method? = null
                when {
                    sdkInt > Build.VERSION_CODES.LOLLIPOP_MR1 -> getProviderClassMethod = factoryClass.getDeclaredMethod("getProviderClass")

                    sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1 -> getProviderClassMethod = factoryClass.getDeclaredMethod("getFactoryClass")
                }
                getProviderClassMethod?.let {
                    it.isAccessible = true
                    // The provider class is instantiated with a WebViewDelegate made from its
                    // no-arg constructor, and the result is stored in sProviderInstance.
                    val factoryProviderClass = it.invoke(factoryClass) as Class<*>
                    val delegateClass = Class.forName("android.webkit.WebViewDelegate")
                    val providerConstructor = factoryProviderClass.getConstructor(delegateClass)
                    providerConstructor.isAccessible = true
                    val delegateConstructor = delegateClass.getDeclaredConstructor()
                    delegateConstructor.isAccessible = true
                    field.set("sProviderInstance", providerConstructor.newInstance(delegateConstructor.newInstance()))
                }
            } catch (e: Throwable) {
            }
        }
    }

}
