/*
 * Builds one shared OkHttpClient through a holder object, with a 10-second connect timeout and
 * 30-second write and read timeouts. Every request first passes through a header interceptor that
 * adds the platform and device id, then through ExtraInterceptor.
 */
package unnamed

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpManager {

    companion object {
        /**
         * The holder is initialised only on first access to instance, so the client is built at
         * that point and only once.
         */
        private object SingletonHolder {
            val INSTANCE = OkHttpManager()
        }

        val instance: OkHttpManager
            get() = SingletonHolder.INSTANCE

        private const val DEFAULT_CONNECT_TIME = 10
        private const val DEFAULT_WRITE_TIME = 30
        private const val DEFAULT_READ_TIME = 30

        const val PLATFORM = "platform"
        const val PLATFORM_FOR_ANDROID = "2"

        const val DEVICE_ID = "deviceid"
        const val VERSION = "version"

        const val SITE_ID = "siteid"
        const val TOKEN = "token"
        const val UID = "uid"
    }

    val okHttpClient: OkHttpClient

    /**
     * Interceptors run in the order they are added, so ExtraInterceptor sees the request with
     * these headers already set.
     */
    init {
        OkHttpClient.Builder()
            .connectTimeout(DEFAULT_CONNECT_TIME.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_WRITE_TIME.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_READ_TIME.toLong(), TimeUnit.SECONDS)
            .apply {
                addInterceptor(getRequestHeader())
                addInterceptor(ExtraInterceptor())
            }
            .build().also {
                okHttpClient = it
            }
    }

    private fun getRequestHeader(): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()

            //请求头配置
            val builder = request.newBuilder()
            // addHeader appends rather than replaces, so a platform header already on the request
            // would be kept alongside this one.
            builder.addHeader(PLATFORM, PLATFORM_FOR_ANDROID)
            // The device id is fetched again on every request, with the package name plus a colon
            // as its prefix.
            val deviceId = DeviceUtils.getUniqueDeviceId(AppUtils.getAppPackageName().plus(":"))
            builder.addHeader(DEVICE_ID, deviceId)

            request = builder.build()
            chain.proceed(request)
        }
    }


}
