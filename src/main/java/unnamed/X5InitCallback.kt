/*
 * Receives the X5 web core's initialization callbacks and only writes each finished stage to the
 * debug log under the "x5" tag.
 */
package unnamed

import android.util.Log
import com.tencent.smtt.sdk.QbSdk

class X5InitCallback : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {
        Log.d("x5", "x5内核初始化完成")
    }

    override fun onViewInitFinished(isX5: Boolean) {
        Log.d("x5", "x5内核预初始化结束 $isX5")
    }
}
