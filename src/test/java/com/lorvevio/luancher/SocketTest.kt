/*
 * Robolectric tests of the app's WebSocket link against the shared test server HostApp.server,
 * which tracks connections by device id. Each test first waits, through connected(), until this
 * device's unique id is listed. It then either pushes JSON commands and records what LiveEventBus
 * delivers, or sends through WebSocketProxy and parses what the server received from the device.
 */
package com.lorvevio.luancher

import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvevio.luancher.host.HostApp
import com.lorvevio.luancher.utils.Receive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.WebSocketProxy

@RunWith(RobolectricTestRunner::class)
class SocketTest {

    private val server = HostApp.server
    private val deviceId = DeviceUtils.getUniqueDeviceId()

    private fun connected() = settle { server.connected().contains(deviceId) }

    @Test
    fun serverCommandsReachTheEventBus() {
        connected()
        val events = ArrayList<Pair<String, Any?>>()
        // observeForever needs no lifecycle owner, so events are recorded from the first push.
        listOf("deviceController", "updateApp", "refresh", "other").forEach { key ->
            LiveEventBus.get<Any>(key).observeForever { events.add(key to it) }
        }
        server.push(deviceId, """{"key":"deviceController","extras":{"on":true}}""")
        server.push(deviceId, """{"key":"other"}""")
        server.push(deviceId, """{"key":"updateApp"}""")
        server.push(deviceId, """{"key":"refresh","extras":{"url":"http://example.test/"}}""")
        server.push(deviceId, """{"key":"refresh"}""")
        // Five pushes give four events: the "other" key delivers nothing and deviceController
        // delivers the parsed Receive. updateApp and refresh deliver a string, which is the url
        // extra, or "" when there is none.
        settle { events.size == 4 }
        val command = events[0].second as Receive
        assertEquals("deviceController", command.key)
        assertEquals(true, command.extrasObj!!.getBoolean("on"))
        assertEquals(listOf("updateApp" to "", "refresh" to "http://example.test/", "refresh" to ""), events.drop(1))
    }

    @Test
    fun sendMessageArrivesAsMessageBodyJson() {
        connected()
        WebSocketProxy.instance.sendMessage("play", "done")
        settle { server.received(deviceId).isNotEmpty() }
        val body = JsonParser().parse(server.received(deviceId).last()).asJsonObject
        assertEquals(deviceId, body["deviceId"].asString)
        assertEquals("play", body["action"].asString)
        assertEquals("done", body["status"].asString)
    }
}
