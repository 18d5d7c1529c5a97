package com.lorvevio.luancher.host

import com.blankj.utilcode.util.Utils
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
        // utilcode keeps the first Application it saw; Robolectric makes a new one per test.
        Utils.init(this)
        AppConfig.baseUrl = server.baseUrl
        AppConfig.socketUrl = server.socketUrl
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(VIDEO_MILLIS, 100) }
        super.onCreate()
    }
}
