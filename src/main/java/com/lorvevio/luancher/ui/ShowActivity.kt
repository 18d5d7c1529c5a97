/*
 * Shows a full-screen pager of video and image pages built from a fetched list, moving to the next
 * page on bus events and closing itself after three minutes without key input. initData first
 * fills the pager with one fixed video page, then observes the view model's list to replace the
 * pages and show a QR image, and observes its state to show loading or errors. getList starts the
 * fetch. One main-thread handler runs the inactivity timer: it is armed on resume and on each key
 * event, and cancelled on stop and destroy.
 */
package com.lorvevio.luancher.ui

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvevio.luancher.base.BaseActivity
import com.lorvevio.luancher.databinding.ActShowBinding
import com.lorvevio.luancher.entity.New
import com.lorvevio.luancher.setOnPageChangeListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import unnamed.PlayerConfig
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.showLoading
import unnamed.toast

class ShowActivity : BaseActivity<ActShowBinding>() {

    /**
     * Kept in step by the page-change listener so the bus handler knows which page follows.
     */
    private var currentPosition = 0
    private val mModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    private val mFragmentStateAdapter: MainFragmentStateAdapter by lazy { MainFragmentStateAdapter(this) }
    private var screens = ArrayList<New>()
    private val handler = Handler(Looper.getMainLooper())

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        handler.removeCallbacks(runnable);
        // 1000 * 60 * 3 is 180000 ms. Removing first leaves only one pending finish, so each key
        // press restarts the three minutes.
        handler.postDelayed(runnable, 1000 * 60 * 3);
        return super.dispatchKeyEvent(event)
    }

    private val runnable = Runnable {
        if (this@ShowActivity.javaClass.name == ShowActivity::class.java.name) {
            finish()
        }
    }

    override fun initData() {
        LiveEventBus.get<Boolean>("index")
            .observe(this) { isNext: Boolean? ->
                if (mFragmentStateAdapter.itemCount == 1) return@observe
                // Wraps to the start: with 4 pages, position 3 goes to 0.
                val i =
                    if (currentPosition == mFragmentStateAdapter.itemCount - 1) 0 else currentPosition + 1
                binding.viewPager.setCurrentItem(i, false)
            }

        val fragments = listOf(
            VideoFragment.newInstance("http://media.example/v4/group3/M01/9B/AF/rBAVHGKYcZSAV18XBMnIH0QQnOk148.mp4"),
        )
        // The single-mode flag is true only when exactly one page is set.
        PlayerConfig.isSingleMode = fragments.size == 1
        mFragmentStateAdapter.setFragments(fragments)

        mModel.listLiveData.observeInActivity(this) {
            //二维码
            if (!TextUtils.isEmpty(it.codeUrl)) {
                binding.codeIv.visibility = View.VISIBLE
                Glide.with(this).load(it.codeUrl).into(binding.codeIv)
            }
            screens.clear()
            // Assumes news is non-null; a null list throws here.
            screens.addAll(it.news!!)
            val fragments = it.news!!.map { item ->
                if (!TextUtils.isEmpty(item.news_video)) {
                    VideoFragment.newInstance(item.news_video!!)
                } else {
                    ImageFragment.newInstance(item.news_thumb!!, 10000)
                }
            }
            PlayerConfig.isSingleMode = fragments.size == 1 //判断是否是单视频模式
            mFragmentStateAdapter.setFragments(fragments)
        }
        mModel.listLiveData.state.observeInActivity(this) { status ->
            status.apiState(onLoading = {
                showLoading()
            }, onFinish = {
                dismissLoading()
            }, onError = { msg, _ ->
                toast(msg)
            })
        }
        mModel.getList()
    }

    override fun initView() {
        binding.viewPager.adapter = mFragmentStateAdapter
        binding.viewPager.setOnPageChangeListener { position ->
            currentPosition = position
        }
    }

    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        // Passing null clears every pending timer callback before teardown.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(runnable, 1000 * 60 * 3);
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(runnable)
    }

}
