// Stand-in for the GSYVideoPlayer library, playing through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.listener

/** Playback callbacks; override the ones needed. */
open class GSYSampleCallBack {

    open fun onAutoComplete(url: String?, vararg objects: Any?) {
    }

    open fun onPlayError(url: String?, vararg objects: Any?) {
    }
}
