/*
 * Wraps one non-cancelable dialog per context. show and dismiss check isShowing first, so repeated
 * calls in either direction do nothing more.
 */
package com.lorvevio.luancher.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.lorvevio.luancher.databinding.LayoutProgressBinding

/**
 * A dialog showing layout_progress.
 */
class LoadingProxy(context: Context) {

    private val dialog = Dialog(context).apply {
        setContentView(LayoutProgressBinding.inflate(LayoutInflater.from(context)).root)
        setCancelable(false)
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
