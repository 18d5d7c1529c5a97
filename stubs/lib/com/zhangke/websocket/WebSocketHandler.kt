// Stand-in for the com.zhangke.websocket library, handing on to OkHttp's WebSocket.
package com.zhangke.websocket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

object WebSocketHandler {

    @Volatile
    private var defaultManager: WebSocketManager? = null

    private var networkReceiver: BroadcastReceiver? = null

    /** Builds a [WebSocketManager] from [setting] and keeps it as the default; it is not started. */
    @Synchronized
    fun init(setting: WebSocketSetting): WebSocketManager {
        return WebSocketManager(setting).also { defaultManager = it }
    }

    /** Restarts the default manager when the network comes back and it is not connected. */
    @Suppress("DEPRECATION")
    @Synchronized
    fun registerNetworkChangedReceiver(context: Context) {
        if (networkReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val manager = defaultManager ?: return
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val online = try {
                    cm?.activeNetworkInfo?.isConnected == true
                } catch (e: SecurityException) {
                    true
                }
                if (online && !manager.isConnect()) {
                    manager.start()
                }
            }
        }
        (context.applicationContext ?: context).registerReceiver(
            receiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        networkReceiver = receiver
    }
}
