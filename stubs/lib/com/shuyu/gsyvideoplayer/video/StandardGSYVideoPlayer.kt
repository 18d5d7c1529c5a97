// Stand-in for the GSYVideoPlayer library, playing through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * A player view: a surface holder with a SurfaceView in it, and one MediaPlayer per
 * startPlayLogic(). Subclasses may give a layout holding a view with id surface_container.
 */
open class StandardGSYVideoPlayer : FrameLayout, SurfaceHolder.Callback {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private var url: String? = null
    private var callBack: GSYSampleCallBack? = null
    private var mediaPlayer: MediaPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null

    var isLooping = false
        set(value) {
            field = value
            mediaPlayer?.isLooping = value
        }

    open fun getLayoutId(): Int = 0

    private fun initView() {
        val layoutId = getLayoutId()
        val container: ViewGroup = if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true)
            val id = resources.getIdentifier("surface_container", "id", context.packageName)
            findViewById(id) ?: this
        } else {
            FrameLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }
        val surfaceView = SurfaceView(context)
        surfaceView.holder.addCallback(this)
        container.addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Only the url is kept and true is returned. cacheWithPlay and title are ignored in this stub,
     * whereas the library caches while playing when asked and shows the title in its title bar.
     */
    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        this.url = url
        return true
    }

    fun setVideoAllCallBack(callBack: GSYSampleCallBack?) {
        this.callBack = callBack
    }

    open fun startPlayLogic() {
        val url = url ?: return
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        GSYVideoManager.register(this)
        try {
            player.setDataSource(url)
            player.isLooping = isLooping
            surfaceHolder?.let { player.setDisplay(it) }
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener { if (!isLooping) callBack?.onAutoComplete(url) }
            player.setOnErrorListener { _, _, _ ->
                callBack?.onPlayError(url)
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            release()
            callBack?.onPlayError(url)
        }
    }

    open fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        GSYVideoManager.unregister(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        mediaPlayer?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        mediaPlayer?.setDisplay(null)
    }
}
