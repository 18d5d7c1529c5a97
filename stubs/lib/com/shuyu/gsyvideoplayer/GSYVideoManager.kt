// Stand-in for the GSYVideoPlayer library, playing through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** Keeps every player that holds a MediaPlayer, so they can all be released at once. */
object GSYVideoManager {

    private val players = LinkedHashSet<StandardGSYVideoPlayer>()

    internal fun register(player: StandardGSYVideoPlayer) {
        players.add(player)
    }

    internal fun unregister(player: StandardGSYVideoPlayer) {
        players.remove(player)
    }

    @JvmStatic
    fun releaseAllVideos() {
        players.toList().forEach { it.release() }
    }
}
