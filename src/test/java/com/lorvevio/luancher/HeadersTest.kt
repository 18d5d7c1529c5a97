/*
 * Checks the headers every Api request carries, with a MockWebServer as the base URL. The expected
 * values are platform "2", the prefixed device id and version "1". siteid is absent until
 * AppConfig.siteId is saved and then equals it. Two canned replies are queued because two calls
 * are made.
 */
package com.lorvevio.luancher

import com.blankj.utilcode.util.DeviceUtils
import com.lorvevio.luancher.entity.Api
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class HeadersTest {

    @Test
    fun requestsCarryTheAppHeadersAndTheSiteIdOnceSaved() {
        val server = MockWebServer()
        repeat(2) { server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok"}""")) }
        AppConfig.baseUrl = server.url("/").toString()

        runBlocking { Api.create().bindId("1001", "device", 1) }
        val first = server.takeRequest()
        assertEquals("2", first.getHeader("platform"))
        // The expected value is the unique device id with the package name and a colon as its
        // prefix.
        assertEquals(DeviceUtils.getUniqueDeviceId("com.lorvevio.luancher:"), first.getHeader("deviceid"))
        assertEquals("1", first.getHeader("version"))
        assertNull(first.getHeader("siteid"))

        AppConfig.siteId = "1001"
        runBlocking { Api.create().bindId("1001", "device", 1) }
        assertEquals("1001", server.takeRequest().getHeader("siteid"))
        server.shutdown()
    }
}
