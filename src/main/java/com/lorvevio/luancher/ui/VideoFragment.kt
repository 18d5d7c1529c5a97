/*
 * A page that plays one video by URL. initView sets the source and a completion callback that
 * posts true on the "index" event bus. onResume reads the loop mode and starts playback. onPause
 * releases the player, so every resume starts the video over from the beginning.
 */
package com.lorvevio.luancher.ui

import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvevio.luancher.base.BaseFragment
import com.lorvevio.luancher.databinding.FragVideoBinding
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import unnamed.PlayerConfig

/**
 * Plays its video from the start each time it is shown; at the end it posts "index", unless it
 * loops in single mode.
 */
class VideoFragment : BaseFragment<FragVideoBinding>() {

    companion object {
        fun newInstance(url: String) = VideoFragment().apply { arguments = bundleOf("url" to url) }
    }

    override fun initView() {
        // The !! throws if the fragment was created without a "url" argument, so build it only
        // through newInstance.
        binding.videoView.setUp(requireArguments().getString("url")!!, true, "")
        binding.videoView.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                LiveEventBus.get<Boolean>("index").post(true)
            }
        })
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // The mode is read at each resume, so a change to PlayerConfig applies the next time the
        // page is shown.
        binding.videoView.isLooping = PlayerConfig.isSingleMode
        binding.videoView.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.release()
    }
}
