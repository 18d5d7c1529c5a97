package com.lorvevio.luancher.host

import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import java.lang.reflect.Field
import com.lorvevio.luancher.app.App
import org.robolectric.shadows.ShadowMediaPlayer
import standin.ServerStandIn
import unnamed.AppConfig

/**
 * The Application under Robolectric as host: before the app starts, it points the app's server
 * settings at the server stand-in on this machine (started once per JVM sandbox) and gives every
 * media source a 5 s length for the shadow media player (the host has no decoder).
 */
class HostApp : App() {

    companion object {
        val server: ServerStandIn by lazy { ServerStandIn().start() }
        const val VIDEO_MILLIS = 5000
    }

    override fun onCreate() {
        // Robolectric makes a new Application per test in one JVM; library singletons would keep
        // what the earlier ones registered: utilcode's Application, FileProvider's roots and the
        // event bus's observers.
        Utils.init(this)
        clear(FileProvider::class.java.getDeclaredField("sCache"), null)
        clear(LiveEventBusCore::class.java.getDeclaredField("bus"), LiveEventBusCore.get())
        AppConfig.baseUrl = server.baseUrl
        AppConfig.socketUrl = server.socketUrl
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(VIDEO_MILLIS, 100) }
        super.onCreate()
    }

    private fun clear(field: Field, owner: Any?) {
        field.isAccessible = true
        (field.get(owner) as MutableMap<*, *>).clear()
    }
}
