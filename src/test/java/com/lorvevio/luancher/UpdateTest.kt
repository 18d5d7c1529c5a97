/*
 * Robolectric tests of the app's update check against the shared HostApp.server, whose
 * offeredVersionCode decides the answer. An offer of 2 leads to update.apk being downloaded into
 * filesDir and the installer being opened; an offer of 1 leads to no download. The check runs when
 * MainActivity resumes or when "updateApp" is posted on LiveEventBus. The @After step puts the
 * offer back to 1 because the server outlives each test.
 */
package com.lorvevio.luancher

import android.content.Intent
import androidx.core.content.FileProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvevio.luancher.host.HostApp
import com.lorvevio.luancher.ui.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = HostApp.server
    private val apk = File(app.filesDir, "update.apk")

    @After
    fun current() {
        server.offeredVersionCode = 1
    }

    private fun installerOpened() {
        var started: Intent? = null
        // nextStartedActivity removes and returns the oldest started intent, or null, so polling
        // keeps the first one seen.
        settle { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started!!.type)
        assertEquals(FileProvider.getUriForFile(app, "com.lorvevio.luancher.fileprovider", apk), started!!.data)
        assertArrayEquals(File("stubs/server/files/update.apk").readBytes(), apk.readBytes())
    }

    @Test
    fun resumingHomeDownloadsANewerVersionAndOpensTheInstaller() {
        server.offeredVersionCode = 2
        Robolectric.buildActivity(MainActivity::class.java).setup()
        installerOpened()
    }

    @Test
    fun currentVersionDownloadsNothing() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drains recorded requests, 100 ms at a time until takeRequest gives null, until the
        // update check has been seen. Ten more looper passes then give any download or installer
        // start time to show.
        settle { generateSequence { server.server.takeRequest(100, TimeUnit.MILLISECONDS) }.any { it.path == "/api/checkUpdate" } }
        repeat(10) { settle { true }.also { Thread.sleep(50) } }
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(apk.exists())
    }

    @Test
    fun updateAppEventRunsTheCheck() {
        server.offeredVersionCode = 2
        LiveEventBus.get<String>("updateApp").post("")
        installerOpened()
    }
}
