package com.lorvevio.luancher

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, letting the app's network calls finish, until [done] holds. */
fun settle(done: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    assertTrue("timed out", done())
}
