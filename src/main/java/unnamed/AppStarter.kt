/*
 * Launches other installed apps by package name and runs the self-update. start asks the package
 * manager for a launch intent and toasts app_not_installed when there is none. updateApp runs on a
 * new main-thread scope. It calls checkUpdate, stops when the reply has no url, and downloads the
 * file on the IO dispatcher into filesDir/update.apk. It then opens the installer through a
 * FileProvider URI. Any exception on that path is only logged.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.lorvevio.luancher.R
import com.lorvevio.luancher.entity.Api
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

object AppStarter {

    private const val APP_PACKAGE = "com.example.portal"
    private const val XUEXI_PACKAGE = "cn.xuexi.android"
    private const val APK_TYPE = "application/vnd.android.package-archive"

    fun startApp(context: Context) = start(context, APP_PACKAGE)

    fun startXueXi(context: Context) = start(context, XUEXI_PACKAGE)

    private fun start(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            R.string.app_not_installed.toast()
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Asks the server for a newer version; when there is one, downloads its APK and opens the
     * installer on it. Nothing happens when the app is current or the server can't be reached.
     */
    fun updateApp(context: Context) {
        MainScope().launch {
            try {
                // Any reply that carries a url counts as an update; the versionCode in the reply
                // is not compared here.
                val url = Api.create()
                    .checkUpdate(DeviceUtils.getUniqueDeviceId(), AppUtils.getAppVersionCode())
                    .vo?.url ?: return@launch
                val build = object : IDownloadBuild() {
                    override fun getContext() = context

                    // Fixed name, so each download overwrites the one before.
                    override fun getDownloadFile() = File(context.filesDir, "update.apk")

                    // FileProvider resolves this authority only if a provider is declared under
                    // packageName + ".fileprovider" with a root covering filesDir.
                    override fun getUri(contentType: String) = FileProvider.getUriForFile(
                        context, context.packageName + ".fileprovider", getDownloadFile()
                    )
                }
                withContext(Dispatchers.IO) {
                    val request = Request.Builder().url(url).build()
                    // execute blocks, which is why this runs on Dispatchers.IO. use closes the
                    // response even when the status check throws.
                    OkHttpManager.instance.okHttpClient.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw IllegalStateException("download: ${response.code}")
                        build.getDownloadFile().outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                }
                // NEW_TASK lets a non-activity context start the installer. The read grant lets
                // the installer open the private file through the content URI.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setDataAndType(build.getUri(APK_TYPE), APK_TYPE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            } catch (e: Exception) {
                LogUtils.d("updateApp", e)
            }
        }
    }
}
