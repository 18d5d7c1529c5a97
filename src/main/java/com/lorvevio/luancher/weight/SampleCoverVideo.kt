/*
 * Only passes the code and layout-inflation constructors through to StandardGSYVideoPlayer,
 * keeping its default layout and controls.
 */
package com.lorvevio.luancher.weight

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The player of a video list item. */
class SampleCoverVideo : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
