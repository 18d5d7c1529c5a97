/*
 * Shows the home screen, whose tiles open web pages or apps, and starts BindActivity after sleep
 * seconds without touch. onResume sets isShow and starts the countdown, and onPause clears the
 * flag and cancels it; each touch release restarts the countdown and any other touch event cancels
 * it.
 */
package com.lorvevio.luancher.ui

import android.os.CountDownTimer
import android.view.MotionEvent
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.lorvevio.luancher.R
import com.lorvevio.luancher.base.BaseActivity
import com.lorvevio.luancher.databinding.ActMainBinding
import com.lorvevio.luancher.onClick
import java.util.concurrent.TimeUnit
import unnamed.AppStarter

class MainActivity : BaseActivity<ActMainBinding>() {

	companion object {
		/**
		 * Default 1200 seconds; shared by all instances, and 0 turns the idle countdown off.
		 */
		var sleep = TimeUnit.MINUTES.toSeconds(20)
	}

	//是否显示
	private var isShow = false

	private var timer: CountDownTimer? = null

	private fun timerStart() {
		if (sleep!=0L){
			timer?.cancel()
			// With 1200 seconds this counts 1,200,000 ms in 1000 ms ticks; any running timer is
			// cancelled first so only one counts.
			timer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(sleep), TimeUnit.SECONDS.toMillis(1)) {
				override fun onTick(millisUntilFinished: Long) {

				}

				override fun onFinish() {
					// Skips the launch if the countdown ends after onPause.
					if (isShow) {
						startActivity(BindActivity::class.java)
					}
				}

			}
			runOnUiThread { timer?.start() }
		}else{
			timer?.cancel()
			timer=null
		}

	}

	override fun initData() {

	}

	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		if (ev!=null&&ev.action == MotionEvent.ACTION_UP){
			timerStart()
		}else{
			timer?.cancel()
		}
		return super.dispatchTouchEvent(ev)
	}

	override fun initView() {
		binding.let {
			Glide.with(this)
				.load(R.drawable.ic_background)
				.override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
				.into(it.backgroundIv)
			it.diandanCv.onClick{
				SimpleWebActivity.startWeb(
					this, "https://portal.example/uniapp/ysh5/index.html#/",
					"示例门户"
				)
			}
			it.rankCv.onClick {
				SimpleWebActivity.startWeb(
					this,
					"https://portal.example/uniapp/ysh5/index.html#/pagesUser/user2/ranking/ranking", "志愿服务排行"
				)
			}
			// A long press on the same tile opens a different page than its click.
			it.diandanCv.setOnLongClickListener {
				SimpleWebActivity.startWeb(this,"http://debugtbs.qq.com/")
				true
			}
			it.appCv.onClick {
				AppStarter.startApp(this)
			}
			it.xuexiCv.onClick {
				AppStarter.startXueXi(this)
			}
			it.jifenCv.onClick {
				SimpleWebActivity.startWeb(
					this,
					"https://portal.example/uniapp/ysh5/index.html#/pagesUser/user/management/integralShop/integralShop3")
			}
		}
	}

	override fun onPause() {
		super.onPause()
		isShow = false
		timer?.cancel()
	}

	override fun onResume() {
		super.onResume()
		isShow = true
		AppStarter.updateApp(this)
		timerStart()
	}


}
