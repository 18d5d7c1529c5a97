package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * Settings kept across restarts. The server addresses default to the server the app was made for.
 */
object AppConfig {

    private const val SERVER = "203.0.113.10:7001"

    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("app_config", Context.MODE_PRIVATE)

    var siteId: String?
        get() = sp.getString("siteId", null)
        set(value) = sp.edit().putString("siteId", value).apply()

    /** The HTTP base address of the server's Api. */
    var baseUrl: String
        get() = sp.getString("baseUrl", null) ?: "http://$SERVER/"
        set(value) = sp.edit().putString("baseUrl", value).apply()

    /** The socket address, to which the device id is appended. */
    var socketUrl: String
        get() = sp.getString("socketUrl", null) ?: "ws://$SERVER/websocket/"
        set(value) = sp.edit().putString("socketUrl", value).apply()
}
