/*
 * Lets the user bind a site id to this device, then moves on to ShowActivity. initView either
 * skips ahead when an id is stored and no update was requested, or shows the field and wires the
 * button to the view model. initData watches the bind result and its loading state.
 */
package com.lorvevio.luancher.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorvevio.luancher.R
import com.lorvevio.luancher.base.BaseActivity
import com.lorvevio.luancher.databinding.ActBindBinding
import com.lorvevio.luancher.onClick
import unnamed.AppConfig
import unnamed.apiState
import unnamed.dismissLoading
import unnamed.showLoading
import unnamed.toast
import unnamed.updateApp

/**
 * 描述：绑定Id的页面
 *
 */
class BindActivity : BaseActivity<ActBindBinding>() {

    private val mModel by lazy {
        ViewModelProvider(this).get(BindViewModel::class.java)
    }

    override fun initData() {
        mModel.bindIdLiveData.observeInActivity(this) {
            if (it.isSuccess()) {
                // The id is read from the field when the result arrives, not when the request was
                // sent, so the stored value is whatever the field holds at that moment.
                AppConfig.siteId = binding.bindIdEdt.text.toString()
                startActivity(Intent(this, ShowActivity::class.java))
                finish()
            }
        }
        mModel.bindIdLiveData.state.observeInActivity(this) {
            apiState(it, { showLoading() }, { dismissLoading(this) }, { msg, _ ->
                msg.toast()
            })
        }
    }

    override fun initView() {
        val id = AppConfig.siteId
        showLoading()
        val updated = intent.getBooleanExtra("update", false)
        // An already bound site id skips this page unless an update was requested
        if (!id.isNullOrEmpty() && !updated) {
            startActivity(Intent(this@BindActivity, ShowActivity::class.java))
            finish()
        } else {
            // On an update request, the stored id prefills the field so it can be edited and bound
            // again.
            if (!id.isNullOrEmpty()) {
                binding.bindIdEdt.setText(id)
            }
            dismissLoading(this)
            binding.bindIdEdt.visibility = View.VISIBLE
            binding.bindTv.setText(R.string.bind)
            binding.bindTv.onClick {
                mModel.bindId(binding.bindIdEdt.text.toString())
            }
        }
        findViewById<FloatingActionButton>(R.id.back_fb)?.onClick {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first start, so the update check repeats each time the
        // page returns to the foreground.
        updateApp()
    }
}
