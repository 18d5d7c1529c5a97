package com.lorvevio.luancher.weight

import android.content.Context
import android.util.AttributeSet
import com.lorvevio.luancher.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** A player with no controls: only the surface of empty_control_video. */
class EmptyControlVideo : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.empty_control_video
}
