/*
 * Wraps an AgentWeb web view for one activity: it builds the view inside a parent layout, starts
 * loading a given URL and passes page start, finish and title events to optional callbacks.
 * Building is lazy, but the androidInterface property reads mAgentWeb during construction, so the
 * view is built and the load begins before the init block runs. The init block then exposes a
 * JavaScript bridge object, adjusts web settings and the user agent, and registers the instance as
 * a lifecycle observer. Pause, resume and destroy events of the activity are then forwarded to
 * AgentWeb's web lifecycle, while back and key handling delegate straight to AgentWeb.
 */
package com.lorvevio.luancher.utils

import android.graphics.Bitmap
import android.os.Build
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.lorvevio.luancher.R
import com.lorvevio.luancher.base.BaseActivity

class AgentWebProxy(
        val activity: BaseActivity<*>,
        val webParent: ViewGroup,
        val isProgress: Boolean = true,
        val onPageFinished: ((WebView?) -> Unit)? = null,
        val onPageStarted: (() -> Unit)? = null,
        val onWebTitle: ((String?) -> Unit)? = null,
        val url: String
) : LifecycleObserver {


    companion object {
        /**
         * Name under which androidInterface is reachable from page JavaScript once it is added to
         * the jsInterfaceHolder.
         */
        private const val KEY = "jxmfkj";
        /**
         * 获取app的userAgent
         *
         */
        fun getAppUserAgent(): String {
            // The leading and trailing spaces keep the token apart when it is concatenated onto
            // another agent string; for example, package a.b with version 1.0 yields "
            // jxnewsapp(a.b 1.0) ".
            return java.lang.String.format(" jxnewsapp(%s %s) ", AppUtils.getAppPackageName(), AppUtils.getAppVersionName())
        }
    }


    /**
     * The two branches differ only in the progress indicator, and the shared chain continues on
     * whichever builder was chosen; go(url) starts the load, so reading this property for the
     * first time triggers a network request.
     */
    val mAgentWeb by lazy {
        (if (isProgress) AgentWeb.with(activity)//传入Activity or Fragment
                .setAgentWebParent(webParent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件。
                .useDefaultIndicator()// 使用默认进度条
        else AgentWeb.with(activity)//传入Activity or Fragment
                .setAgentWebParent(webParent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator())
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) // 参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url)
    }
    /**
     * Reading mAgentWeb here forces the lazy build, so the JS access entry passed in belongs to a
     * web view that already exists.
     */
    val androidInterface = AndroidInterface(mAgentWeb.jsAccessEntrace, activity);

    init {
        mAgentWeb.jsInterfaceHolder.addJavaObject(KEY, androidInterface)
        mAgentWeb.agentWebSettings.webSettings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setAcceptThirdPartyCookies only exists from API 21, hence the version check.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mAgentWeb.webCreator.webView, true);
        }
        mAgentWeb.agentWebSettings.webSettings.useWideViewPort = true
        mAgentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true
        // The existing agent string is kept and the extra tokens are appended, so the default
        // platform identifiers still reach servers.
        mAgentWeb.agentWebSettings.webSettings.userAgentString = "" + mAgentWeb
                .agentWebSettings
                .webSettings
                .userAgentString + " AgentWeb/4.1.3  UCBrowser/11.6.4.950 " + getAppUserAgent()
        // addObserver replays events up to the current state at once, so it comes after mAgentWeb
        // is built: on an already resumed activity, onWebResume runs here.
        activity.lifecycle.addObserver(this)
    }


    private var mWebChromeClient: WebChromeClient? = null;
    /**
     * The client is created on the first read and cached, so later reads return the same instance;
     * the !! depends on the assignment just made.
     */
    private val webChromeClient: WebChromeClient get() {
        if (mWebChromeClient == null) {
            mWebChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
                    LogUtils.d(message?.message(), message?.lineNumber(), message?.sourceId())
                    // Returning true marks the console message as handled after it has been
                    // logged.
                    return true
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    onWebTitle?.invoke(title)
                }
            }
        }
        return mWebChromeClient!!
    }

    private var mWebViewClient: WebViewClient? = null;

    private val webViewClient: WebViewClient get() {
        if (mWebViewClient == null) {
            mWebViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    onPageFinished?.invoke(view)
                    // onWebTitle is also called from onReceivedTitle, so a listener can receive
                    // the same title twice for one page.
                    onWebTitle?.invoke(view?.title)
                }

                override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
                    super.onPageStarted(view, url, bitmap)
                    onPageStarted?.invoke() // 开始加载
                }
            }
        }
        return mWebViewClient!!
    }

    fun back(): Boolean {
        // The returned Boolean tells the caller whether AgentWeb handled the back press, so the
        // caller can decide whether to go on to default handling.
        return mAgentWeb.back()
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return mAgentWeb.handleKeyEvent(keyCode, event)
    }

    /**
     * These handlers only fire because init registers this object with the activity lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onWebDestroy() {
        LogUtils.d("onWebDestroy")
        mAgentWeb.webLifeCycle.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onWebPause() {
        LogUtils.d("onWebPause")
        mAgentWeb.webLifeCycle.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onWebResume() {
        LogUtils.d("onWebResume")
        mAgentWeb.webLifeCycle.onResume()
    }
}
