// Stand-in for the com.zhangke.websocket library, handing on to OkHttp's WebSocket.
package com.zhangke.websocket

/**
 * Callbacks of a [WebSocketManager]; they run on the thread chosen by
 * [WebSocketSetting.setProcessDataOnBackground].
 */
interface SocketListener {

    fun onConnected()

    fun <T> onMessage(text: String?, data: T)
}

/** Empty [SocketListener] to override only what is needed. */
abstract class SimpleListener : SocketListener {

    override fun onConnected() {
    }

    override fun <T> onMessage(text: String?, data: T) {
    }
}

/**
 * Turns each received text frame into data and hands it to [delivery] through
 * `delivery.onMessage(text, data)`.
 */
interface IResponseDispatcher {

    fun onMessage(message: String, delivery: SocketListener)
}
