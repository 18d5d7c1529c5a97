/*
 * Kotlin lambda shortcuts for two Android listeners. onClick passes the clicked view to a block.
 * setOnPageChangeListener reports only the position of each newly selected ViewPager2 page.
 */
package com.lorvevio.luancher

import android.view.View
import androidx.viewpager2.widget.ViewPager2

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun ViewPager2.setOnPageChangeListener(onSelected: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
}
