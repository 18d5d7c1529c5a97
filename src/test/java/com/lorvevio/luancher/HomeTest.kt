/*
 * Robolectric tests of MainActivity as launcher and home screen. Both the launcher intent and the
 * HOME intent resolve to it, its five tiles are shown and its background loads. Web tiles open
 * SimpleWebActivity with URL and TITLE extras. App tiles launch installed packages or toast that
 * the app is missing. An idle countdown opens BindActivity. The countdown cases move the main
 * looper clock with idleMinutes and read started activities through the shadow application.
 */
package com.lorvevio.luancher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.MotionEvent
import com.lorvevio.luancher.ui.BindActivity
import com.lorvevio.luancher.ui.MainActivity
import com.lorvevio.luancher.ui.SimpleWebActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the package manager again.
     */
    private val launchIntent get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, launchIntent).setup()

    /**
     * Moves the main looper's clock forward and runs every task that falls due by then.
     */
    private fun idleMinutes(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    /**
     * Takes the next recorded start, so it is not seen again; returns null when there is none.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun launcherIntentShowsHomeWithFiveTilesAndBackground() {
        assertEquals(MainActivity::class.java.name, launchIntent.component!!.className)
        // HOME intent limited to this package; it must resolve to MainActivity so the app can
        // serve as the home screen.
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
        val binding = launch().get().binding
        listOf(binding.diandanCv, binding.rankCv, binding.jifenCv, binding.appCv, binding.xuexiCv)
            .forEach { assertTrue(it.isShown) }
        settle { binding.backgroundIv.drawable != null }
    }

    @Test
    fun webTilesOpenTheirPagesWithTitles() {
        val binding = launch().get().binding
        // Runs the click, checks that the next start is SimpleWebActivity and returns its intent
        // for further checks.
        fun opened(click: () -> Unit): Intent {
            click()
            return nextStarted()!!.also { assertEquals(SimpleWebActivity::class.java.name, it.component!!.className) }
        }
        opened { binding.diandanCv.performClick() }.let {
            assertEquals("https://portal.example/uniapp/ysh5/index.html#/", it.getStringExtra("URL"))
            assertEquals("示例门户", it.getStringExtra("TITLE"))
        }
        assertEquals("志愿服务排行", opened { binding.rankCv.performClick() }.getStringExtra("TITLE"))
        opened { binding.jifenCv.performClick() }.let {
            assertTrue(it.getStringExtra("URL")!!.endsWith("integralShop/integralShop3"))
            // The points tile sends an empty title, not a null one.
            assertEquals("", it.getStringExtra("TITLE"))
        }
        // A long click on the first tile opens a different page than its plain click.
        assertEquals("http://debugtbs.qq.com/", opened { binding.diandanCv.performLongClick() }.getStringExtra("URL"))
    }

    @Test
    fun appTilesLaunchInstalledAppsAndToastMissingOnes() {
        val binding = launch().get().binding
        binding.appCv.performClick()
        // No app is installed for the first app tile, so nothing starts and the missing-app toast
        // shows.
        assertNull(nextStarted())
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast())

        // Registers a launcher activity for the second tile's package, so the app's launch-intent
        // lookup finds it.
        val component = ComponentName("cn.xuexi.android", "cn.xuexi.android.Main")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        binding.xuexiCv.performClick()
        assertEquals(component, nextStarted()!!.component)
    }

    @Test
    fun idleCountdownOpensBindOnlyWhileShown() {
        val controller = launch()
        // Example: with sleep at 1200, nothing opens after 19 minutes and BindActivity opens in
        // the 20th, which matches 1200 seconds.
        idleMinutes(19)
        assertNull(nextStarted())
        idleMinutes(1)
        assertEquals(BindActivity::class.java.name, nextStarted()!!.component!!.className)

        // While paused, even 21 minutes start nothing, so the countdown only runs while the
        // activity is resumed.
        controller.pause()
        idleMinutes(21)
        assertNull(nextStarted())
    }

    @Test
    fun touchHoldsTheCountdownAndLiftingRestartsIt() {
        val activity = launch().get()
        // A press held down stops the countdown: 30 minutes pass and nothing starts.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idleMinutes(30)
        assertNull(nextStarted())
        // Lifting the finger starts a fresh full countdown, which opens BindActivity after 20 more
        // minutes.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idleMinutes(20)
        assertEquals(BindActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun zeroSleepDisablesTheCountdown() {
        // sleep is shared static state, so the finally block restores 1200 for the other tests.
        MainActivity.sleep = 0
        try {
            launch()
            idleMinutes(30)
            assertNull(nextStarted())
        } finally {
            MainActivity.sleep = 1200
        }
    }
}
