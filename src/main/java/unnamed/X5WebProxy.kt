/*
 * Sets up the X5 SDK once with an Application: it applies download and loader settings first, then
 * starts environment setup reporting to X5InitCallback.
 */
package unnamed

import android.app.Application
import com.tencent.smtt.sdk.QbSdk

object X5WebProxy {
    fun init(app: Application) {
        // Allows the SDK to download over mobile data, not only on Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        val map: MutableMap<String, Any> = HashMap()
        //激活类加载器
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        //预加载x5内核
        QbSdk.initX5Environment(app, X5InitCallback())
    }
}
