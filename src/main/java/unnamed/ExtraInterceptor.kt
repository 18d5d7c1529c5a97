package unnamed

import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's version and, once one is saved, its site id.
 */
class ExtraInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader(OkHttpManager.VERSION, AppUtils.getAppVersionCode().toString())
        val siteId = AppConfig.siteId
        if (!siteId.isNullorEmpty()) {
            builder.addHeader(OkHttpManager.SITE_ID, siteId!!)
        }
        return chain.proceed(builder.build())
    }
}
