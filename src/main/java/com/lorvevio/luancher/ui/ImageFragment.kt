/*
 * A page that shows one image by URL. While the page is resumed, it posts true on the "index"
 * event bus after the given number of milliseconds. onResume schedules the post on the main looper
 * and onPause cancels it. A page left early never advances, and each return restarts the full
 * wait.
 */
package com.lorvevio.luancher.ui

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvevio.luancher.base.BaseFragment
import com.lorvevio.luancher.databinding.FragImageBinding

/**
 * Shows its image and posts "index" once it has been shown for the given time.
 */
class ImageFragment : BaseFragment<FragImageBinding>() {

    companion object {
        fun newInstance(url: String, millis: Long) =
            ImageFragment().apply { arguments = bundleOf("url" to url, "millis" to millis) }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable { LiveEventBus.get<Boolean>("index").post(true) }

    override fun initView() {
        Glide.with(this).load(requireArguments().getString("url")).into(binding.image)
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Example: millis 8000 posts eight seconds after this resume, unless a pause comes first.
        handler.postDelayed(next, requireArguments().getLong("millis"))
    }

    override fun onPause() {
        super.onPause()
        // The same Runnable instance is removed, so only this fragment's pending post is
        // cancelled.
        handler.removeCallbacks(next)
    }
}
