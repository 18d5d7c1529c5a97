// Stand-in for the com.zhangke.websocket library, handing on to OkHttp's WebSocket.
package com.zhangke.websocket

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * One socket to [WebSocketSetting.getConnectUrl]; reconnects after a failure or close while
 * tries stay below [WebSocketSetting.getReconnectFrequency].
 */
class WebSocketManager(private val setting: WebSocketSetting) {

    companion object {
        private const val RECONNECT_DELAY_MS = 3_000L
    }

    private val listeners = CopyOnWriteArrayList<SocketListener>()

    private val client = OkHttpClient.Builder()
        .connectTimeout(setting.getConnectTimeout().toLong(), TimeUnit.MILLISECONDS)
        .build()

    private val scheduler = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "websocket-reconnect").apply { isDaemon = true }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var webSocket: WebSocket? = null
    private var connected = false
    private var connecting = false
    private var tries = 0

    /** Fans each callback out to all listeners, on the thread the setting asks for. */
    private val delivery = object : SocketListener {
        // Listeners only hear that a connection opened or that a text message arrived. Nothing is
        // reported when a connect fails or the socket drops. The library's listeners also get
        // connect-failed and disconnect callbacks.
        override fun onConnected() {
            post { listeners.forEach { it.onConnected() } }
        }

        override fun <T> onMessage(text: String?, data: T) {
            post { listeners.forEach { it.onMessage(text, data) } }
        }
    }

    fun addListener(listener: SocketListener) {
        listeners.addIfAbsent(listener)
    }

    @Synchronized
    fun isConnect(): Boolean = connected

    /** Sends [text] when connected; otherwise drops it. */
    @Synchronized
    fun send(text: String) {
        if (connected) {
            webSocket?.send(text)
        }
    }

    /** Connects unless already connected or connecting. */
    @Synchronized
    fun start() {
        if (connected || connecting) return
        tries = 0
        connect()
    }

    private fun connect() {
        val url = setting.getConnectUrl() ?: return
        connecting = true
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), SocketCallback())
    }

    private fun onLost(ws: WebSocket) {
        synchronized(this) {
            if (webSocket !== ws) return
            webSocket = null
            connected = false
            connecting = false
            if (tries >= setting.getReconnectFrequency()) return
            tries++
            connecting = true
        }
        scheduler.schedule({
            synchronized(this) {
                if (webSocket == null && connecting) connect()
            }
        }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    private fun post(block: () -> Unit) {
        if (setting.isProcessDataOnBackground() || Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    private inner class SocketCallback : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@WebSocketManager) {
                if (this@WebSocketManager.webSocket !== webSocket) return
                connected = true
                connecting = false
                tries = 0
            }
            delivery.onConnected()
        }

        /**
         * Only text frames are handled. This stub passes binary frames to no listener, while the
         * library hands them to its byte-buffer onMessage callback.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            val dispatcher = setting.getResponseProcessDispatcher()
            if (dispatcher != null) {
                dispatcher.onMessage(text, delivery)
            } else {
                delivery.onMessage(text, text)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            onLost(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            onLost(webSocket)
        }
    }
}
