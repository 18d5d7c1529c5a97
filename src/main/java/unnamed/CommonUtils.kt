package unnamed

import android.os.Build

object CommonUtils {

    fun isNullorEmpty(text: String?) = text.isNullOrEmpty()

    /** Whether the device runs on a Rockchip board. */
    fun isRK() = Build.HARDWARE.lowercase().startsWith("rk")
}

object PlayerConfig {
    /** Whether the show has a single page, which then loops. */
    var isSingleMode = false
}
