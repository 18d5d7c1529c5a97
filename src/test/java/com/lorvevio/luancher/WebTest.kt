/*
 * Robolectric tests of SimpleWebActivity and AgentWebProxy. open() starts the screen with URL and
 * TITLE extras, and helpers find the WebView by a depth-first search under R.id.container and read
 * the toolbar title and close icon. Robolectric's WebView loads nothing, so pageFinished() calls
 * the client the screen installed, as a real page load would. The checks cover the loaded url and
 * user agent, where the title comes from, and back handling.
 */
package com.lorvevio.luancher

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvevio.luancher.ui.MainActivity
import com.lorvevio.luancher.ui.SimpleWebActivity
import com.lorvevio.luancher.utils.AgentWebProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {

    private val url = "https://portal.example/page"

    private fun open(title: String): SimpleWebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleWebActivity::class.java)
            .putExtra("URL", url).putExtra("TITLE", title)
        return Robolectric.buildActivity(SimpleWebActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the view itself if it is a WebView, else the first one found among the children in
     * order, depth first; null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    private fun SimpleWebActivity.web() = webView(findViewById(R.id.container))!!

    private fun SimpleWebActivity.title() = findViewById<TextView>(R.id.toolbar_title_tv).text.toString()

    private fun SimpleWebActivity.closeShown() = findViewById<View>(R.id.toolbar_close_iv).visibility == View.VISIBLE

    /** The page has loaded, as the web view tells the client that the screen set. */
    private fun WebView.pageFinished() = shadowOf(this).webViewClient.onPageFinished(this, url)

    @Test
    fun loadsTheUrlExtraWithTheAppUserAgent() {
        val web = open("").web()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The marker with package and version must sit between spaces, so some text follows it in
        // the user agent.
        assertTrue(web.settings.userAgentString.contains(" jxnewsapp(com.lorvevio.luancher 1.0) "))
    }

    @Test
    fun titleComesFromTheExtraElseFromThePage() {
        val titled = open("示例门户")
        titled.web().pageFinished()
        assertEquals("示例门户", titled.title())

        val untitled = open("")
        untitled.web().pageFinished()
        assertEquals(untitled.web().title, untitled.title())
    }

    @Suppress("DEPRECATION")
    @Test
    fun backGoesThroughHistoryThenCloses() {
        val activity = open("")
        activity.web().pageFinished()
        // With one page loaded there is no history, so no close icon is shown.
        assertFalse(activity.closeShown())

        val web = shadowOf(activity.web())
        // Two shadow history entries make canGoBack true, so the next page finish shows the close
        // icon. The first back press then goes back once instead of closing, and the second one
        // closes.
        web.pushEntryToHistory(url)
        web.pushEntryToHistory("$url/2")
        activity.web().pageFinished()
        assertTrue(activity.closeShown())
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun proxyBuiltOnAResumedScreenLoadsItsUrl() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // The parent is a fresh, unattached FrameLayout; the WebView is searched for inside it
        // afterwards.
        AgentWebProxy(activity, parent, url = url)
        assertEquals(url, shadowOf(webView(parent)).lastLoadedUrl)
    }
}
