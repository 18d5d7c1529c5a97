// Stand-in for the FreeReflection library: lifts the hidden API restrictions of Android 9 and
// later by exempting every class signature through dalvik.system.VMRuntime.
package me.weishu.reflection

import android.content.Context
import android.os.Build

object Reflection {

    /**
     * Returns 0 when there is nothing to do or the exemption was set, -1 when it failed.
     */
    @JvmStatic
    fun unseal(context: Context?): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0
        }
        return try {
            val runtimeClass = Class.forName("dalvik.system.VMRuntime")
            val runtime = runtimeClass.getDeclaredMethod("getRuntime").invoke(null)
            val setExemptions = runtimeClass.getDeclaredMethod(
                "setHiddenApiExemptions",
                Array<String>::class.java
            )
            // "L" is the prefix of every class signature, so every hidden member is exempted.
            val prefixes: Any = arrayOf("L")
            setExemptions.invoke(runtime, prefixes)
            0
        } catch (e: Throwable) {
            -1
        }
    }
}
