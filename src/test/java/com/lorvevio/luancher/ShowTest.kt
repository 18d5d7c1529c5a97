/*
 * Robolectric tests of ShowActivity's pager of site items, its code image and its inactivity
 * close. show() sets AppConfig.siteId to "1001" and takes the activity to resumed. Items arrive
 * over the network, so tests poll with settle, while idle advances the paused main looper's clock
 * so that page timers and the close timer fire without real waiting. Results are read from the
 * pager's MainFragmentStateAdapter, codeIv and the global PlayerConfig.isSingleMode.
 */
package com.lorvevio.luancher

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.lorvevio.luancher.ui.ImageFragment
import com.lorvevio.luancher.ui.MainFragmentStateAdapter
import com.lorvevio.luancher.ui.ShowActivity
import com.lorvevio.luancher.ui.VideoFragment
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.PlayerConfig

@RunWith(RobolectricTestRunner::class)
class ShowTest {

    private fun show(): ShowActivity {
        AppConfig.siteId = "1001"
        return Robolectric.buildActivity(ShowActivity::class.java).setup().get()
    }

    private val ShowActivity.adapter get() = binding.viewPager.adapter as MainFragmentStateAdapter

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun siteListGivesOnePagePerItemAndTheQrCode() {
        val activity = show()
        settle { activity.adapter.itemCount == 3 }
        // Only the class of each freshly built fragment is compared: here a video, then two
        // images.
        val kinds = (0 until 3).map { activity.adapter.createFragment(it).javaClass }
        assertEquals(listOf(VideoFragment::class.java, ImageFragment::class.java, ImageFragment::class.java), kinds)
        assertEquals(View.VISIBLE, activity.binding.codeIv.visibility)
        settle { activity.binding.codeIv.drawable != null }
        assertFalse(PlayerConfig.isSingleMode)
    }

    @Test
    fun videoEndAndImageTimeMoveThePagerOnAndWrap() {
        val activity = show()
        settle { activity.adapter.itemCount == 3 }
        val pager = activity.binding.viewPager
        assertEquals(0, pager.currentItem)
        // The video page has moved on by 5.5 s. The first image is still shown 9 s later, so it
        // lasts over 9 s, yet it is gone 1.5 s after that. The last page wraps to 0 within a
        // further 10.5 s.
        idle(5500)
        assertEquals(1, pager.currentItem)
        idle(9000)
        assertEquals(1, pager.currentItem)
        idle(1500)
        assertEquals(2, pager.currentItem)
        idle(10500)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun onePageListStaysOnItsPageInSingleMode() {
        val server = MockWebServer()
        // One news item whose thumbnail points back at this server; baseUrl is set before show so
        // the activity fetches from it.
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","vo":{"news":[{"news_thumb":"${server.url("/a.png")}"}]}}"""))
        AppConfig.baseUrl = server.url("/").toString()
        val activity = show()
        settle { activity.adapter.itemCount == 1 && activity.adapter.createFragment(0) is ImageFragment }
        assertTrue(PlayerConfig.isSingleMode)
        assertEquals(View.GONE, activity.binding.codeIv.visibility)
        idle(25000)
        assertEquals(0, activity.binding.viewPager.currentItem)
        server.shutdown()
    }

    @Test
    fun threeMinutesWithoutAKeyCloseTheScreen() {
        val activity = show()
        // After 2 minutes, a key, then 2 more minutes, the screen is still open. One more minute
        // makes 3 since the key and it finishes, so a key restarts a three-minute timer.
        idle(Duration.ofMinutes(2).toMillis())
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        idle(Duration.ofMinutes(2).toMillis())
        assertFalse(activity.isFinishing)
        idle(Duration.ofMinutes(1).toMillis())
        assertTrue(activity.isFinishing)
    }
}
