// Stand-in for the com.zhangke.websocket library, handing on to OkHttp's WebSocket.
package com.zhangke.websocket

class WebSocketSetting {

    private var connectTimeout = 10_000
    private var reconnectFrequency = 10
    private var connectUrl: String? = null
    private var dispatcher: IResponseDispatcher? = null
    private var processDataOnBackground = false

    /** Connect timeout in milliseconds. */
    fun setConnectTimeout(ms: Int) {
        connectTimeout = ms
    }

    fun getConnectTimeout(): Int = connectTimeout

    /** How many reconnect tries follow a failure or close. */
    fun setReconnectFrequency(frequency: Int) {
        reconnectFrequency = frequency
    }

    fun getReconnectFrequency(): Int = reconnectFrequency

    fun setConnectUrl(url: String) {
        connectUrl = url
    }

    fun getConnectUrl(): String? = connectUrl

    fun setResponseProcessDispatcher(dispatcher: IResponseDispatcher) {
        this.dispatcher = dispatcher
    }

    fun getResponseProcessDispatcher(): IResponseDispatcher? = dispatcher

    /** false: listeners are called on the main looper; true: on the socket thread. */
    fun setProcessDataOnBackground(background: Boolean) {
        processDataOnBackground = background
    }

    fun isProcessDataOnBackground(): Boolean = processDataOnBackground
}
