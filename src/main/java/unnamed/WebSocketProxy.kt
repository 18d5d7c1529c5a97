/*
 * Keeps one process-wide WebSocket connection for this device, configured once in the singleton's
 * constructor with a 10-second connect timeout and a URL made from the configured socket URL plus
 * the device id. Incoming messages whose data is a Receive are routed by their key to the
 * LiveEventBus channel of the same name. Callers connect with start, optionally passing a callback
 * run from onConnected, and report status with sendMessage.
 */
package unnamed

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvevio.luancher.utils.Receive
import com.zhangke.websocket.SimpleListener
import com.zhangke.websocket.SocketListener
import com.zhangke.websocket.WebSocketHandler
import com.zhangke.websocket.WebSocketManager
import com.zhangke.websocket.WebSocketSetting
import java.util.concurrent.TimeUnit

class WebSocketProxy {

    companion object {
        /**
         * The holder object is initialized on first access, so the manager is set up the first
         * time instance is read.
         */
        val instance: WebSocketProxy
            get() = SingletonHolder.INSTANCE

        object SingletonHolder {
            val INSTANCE = WebSocketProxy()
        }
    }
    private val manager: WebSocketManager

    private var listener: SocketListener? = null

    private var connectedCallback: (() -> Unit)? = null

    init {
        val setting = WebSocketSetting()
        setting.setConnectTimeout(TimeUnit.SECONDS.toMillis(10).toInt())
        setting.setReconnectFrequency(Integer.MAX_VALUE)
        // Plain concatenation, so socketUrl must already end with whatever separator precedes the
        // device id.
        setting.setConnectUrl("${AppConfig.socketUrl}${DeviceUtils.getUniqueDeviceId()}")
        setting.setResponseProcessDispatcher(ResponseDispatcher())
        setting.setProcessDataOnBackground(true)
        manager = WebSocketHandler.init(setting)
        manager.addListener(this.getListener())
    }


    /**
     * Creates the listener lazily and returns the same object on later calls.
     */
    private fun getListener(): SocketListener {
        if (listener == null) {
            listener = object : SimpleListener() {
                override fun onConnected() {
                    super.onConnected()
                    connectedCallback?.invoke()
                }

                override fun <T : Any?> onMessage(text: String?, data: T) {
                    super.onMessage(text, data)
                    if (data is Receive) {
                        LogUtils.d(data)
                        // Keys other than these three are logged and otherwise ignored.
                        when (data.key) {
                            "deviceController" -> {
                                LiveEventBus.get<Any>(data.key).post(data)
                            }
                            "updateApp" -> {
                                // Subscribers get only an empty string, so this post acts purely
                                // as a signal.
                                LiveEventBus.get<Any>(data.key).post("")
                            }
                            "refresh" -> {
                                // Without extras an empty url is posted
                                data.extrasObj?.let {
                                    LiveEventBus.get<Any>(data.key).post(it.optString("url"))
                                } ?: let {
                                    LiveEventBus.get<Any>(data.key).post("")
                                }
                            }
                        }
                    }
                }
            }
        }
        return listener!!
    }

    fun sendMessage(action: String, status: String) {
        // Sends a Gson-serialized MessageBody carrying the same device id used in the connect URL.
        manager.send(
            GsonUtils.toJson(
                MessageBody(
                    DeviceUtils.getUniqueDeviceId(),
                    action,
                    status
                )
            )
        )
    }

    fun start(callback: (() -> Unit)? = null) {
        // Each call replaces the previous callback; passing null clears it.
        connectedCallback = callback
        manager.start()
    }

}
