/*
 * A Robolectric entry that drives the real app step by step. start deletes earlier target/start-*
 * shots, opens the launcher activity, then runs each step from the steps property. After the start
 * and after every step, show settles and records the screen. The stack holds one controller per
 * open activity, and top is the last one. open pauses and stops the current activity before adding
 * the new one. settle adds pending starts to the stack, drops finished activities and resumes the
 * top again.
 */
package com.lorvevio.luancher.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.DeviceUtils
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The app's start (not a test): the Application and the launcher activity, through its launcher
 * intent, under Robolectric as host, with the server stand-in on this machine. After the start and
 * after each step it prints the texts on the screen and writes target/start-N-Screen.png.
 * Steps, from -Dsteps="a;b;...": click:ID, longclick:ID, type:ID=TEXT, back, key (a key press),
 * wait:SECONDS (the clock moves on), push:TEXT (the stand-in sends TEXT on the device's socket),
 * loaded (the web view tells its client that the page has finished loading, as a device's would).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Activities in start order; after settle, only the last one is resumed.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Numbers screenshot files across the run, starting at 0 for the start screen.
     */
    private var shots = 0
    private val top get() = stack.last().get()

    @Test
    fun start() {
        File("target").listFiles { f -> f.name.startsWith("start-") }?.forEach { it.delete() }
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("start")
        // Example: -Dsteps="click:appCv; wait:5" gives the steps "click:appCv" and "wait:5";
        // pieces that are empty or blank are dropped.
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            act(it)
            show(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        // An activity that is already finishing is left alone, because settle destroys it later.
        stack.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()?.stop()
        // setup takes the new activity through create, start, resume and visible before it becomes
        // top.
        stack.add(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup())
    }

    /**
     * Looks the id name up in the app's package, e.g. "appCv" to R.id.appCv, and fails with a
     * message if the top screen lacks that view.
     */
    private fun view(id: String): View =
        top.findViewById(app.resources.getIdentifier(id, "id", app.packageName)) ?: error("no view $id")

    @Suppress("DEPRECATION")
    private fun act(step: String) {
        val verb = step.substringBefore(':')
        // For "type:bindIdEdt=1001", verb is "type" and arg is "bindIdEdt=1001". "back" has no
        // colon, so its verb is the whole step and its arg is "".
        val arg = step.substringAfter(':', "")
        when (verb) {
            "click" -> view(arg).performClick()
            "longclick" -> view(arg).performLongClick()
            "type" -> (view(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
            "back" -> top.onBackPressed()
            "key" -> top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(arg.toLong()))
            "loaded" -> webView(top.window.decorView)?.let { shadowOf(it).webViewClient.onPageFinished(it, shadowOf(it).lastLoadedUrl) }
                ?: error("no web page")
            "push" -> println("stand-in pushed: " + HostApp.server.push(DeviceUtils.getUniqueDeviceId(), arg))
            else -> error("unknown step: $step")
        }
    }

    /** Lets requests finish, then follows the activities that were started or finished. */
    private fun settle() {
        // Real sleeps give network threads time to answer, and each idle runs what they posted;
        // about two seconds in all.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        while (true) {
            // Each recorded start is taken once; starts aimed at other packages are only printed,
            // not opened.
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName == app.packageName) open(next) else println("started outside the app: $next")
        }
        // filter copies the list first, so removing from stack inside forEach does not alter the
        // list being walked.
        stack.filter { it.get().isFinishing }.forEach {
            stack.remove(it)
            it.pause().stop().destroy()
        }
        if (stack.isEmpty()) error("the last screen closed")
        // Brings the new top back to resumed after an activity above it has closed.
        if (!(top as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) stack.last().restart().resume().visible().windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(label: String) {
        settle()
        val root = top.window.decorView
        println("== $label -> ${top.javaClass.simpleName}")
        texts(root)
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        // Reset so the next label reports only toasts raised after this one.
        ShadowToast.reset()
        // The decor view must have been laid out, because a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Example: the third shot taken while MainActivity is on top goes to
        // target/start-2-MainActivity.png.
        val file = File("target/start-${shots++}-${top.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    /**
     * Depth-first search that returns the first WebView under view, or null.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    private fun texts(view: View) {
        // A hidden view is skipped together with everything under it.
        if (!view.isShown) return
        when (view) {
            is TextView -> if (view.text.isNotEmpty() || view.hint != null) println("  text: ${view.text.ifEmpty { "(hint) " + view.hint }}")
            is WebView -> println("  web page: ${shadowOf(view).lastLoadedUrl}")
            is ViewPager2 -> println("  pages: ${view.adapter?.itemCount}, current: ${view.currentItem}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
