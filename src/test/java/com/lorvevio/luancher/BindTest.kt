package com.lorvevio.luancher

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.DeviceUtils
import com.lorvevio.luancher.host.HostApp
import com.lorvevio.luancher.ui.BindActivity
import com.lorvevio.luancher.ui.ShowActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class BindTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * update defaults to false, the normal launch. setup runs the activity to resumed, so any
     * redirect has happened by the time this returns.
     */
    private fun open(update: Boolean = false): BindActivity {
        val intent = Intent(app, BindActivity::class.java).putExtra("update", update)
        return Robolectric.buildActivity(BindActivity::class.java, intent).setup().get()
    }

    private fun BindActivity.bind(id: String) {
        binding.bindIdEdt.setText(id)
        binding.bindTv.performClick()
    }

    /**
     * Takes the next recorded start, so each call sees a different one; returns null once none is
     * left.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun knownSiteIdIsSentSavedAndOpensShow() {
        val activity = open()
        activity.bind("1001")
        settle { activity.isFinishing }
        assertEquals("1001", AppConfig.siteId)
        assertEquals("1001", HostApp.server.bindings()[DeviceUtils.getUniqueDeviceId()])
        assertEquals(ShowActivity::class.java.name, nextStarted())
    }

    @Test
    fun emptyIdToastsTheHintAndSendsNothing() {
        val activity = open()
        val requests = HostApp.server.server
        settle { true }
        while (requests.takeRequest(200, TimeUnit.MILLISECONDS) != null) Unit
        activity.bind("")
        assertEquals(app.getString(R.string.bind_id_hint), ShadowToast.getTextOfLatestToast())
        // Reads requests until none arrives for half a second; any request whose path contains
        // bindId fails the test.
        generateSequence { requests.takeRequest(500, TimeUnit.MILLISECONDS) }
            .forEach { assertFalse(it.path!!.contains("bindId")) }
    }

    @Test
    fun refusalAndFailedRequestToastTheirMessageAndStay() {
        val activity = open()
        activity.bind("9999")
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("站点 9999 不存在", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        AppConfig.baseUrl = "http://127.0.0.1:9/"
        open().apply {
            bind("1001")
            settle { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
            assertFalse(isFinishing)
        }
        assertFalse(activity.isFinishing)
        // Neither failure saved a site id or started another screen.
        assertNull(AppConfig.siteId)
        assertNull(nextStarted())
    }

    @Test
    fun savedIdGoesStraightToShowUnlessUpdateIsAsked() {
        AppConfig.siteId = "1001"
        // With a saved id, the activity finishes during setup itself.
        assertTrue(open().isFinishing)
        assertEquals(ShowActivity::class.java.name, nextStarted())

        // update = true keeps the form open and fills it with the saved id.
        val form = open(update = true)
        assertFalse(form.isFinishing)
        assertEquals(View.VISIBLE, form.binding.bindIdEdt.visibility)
        assertEquals("1001", form.binding.bindIdEdt.text.toString())
    }
}
