/*
 * Base for download settings: a subclass must supply a Context, while the file, file name and Uri
 * default to null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

abstract class IDownloadBuild {

    abstract fun getContext(): Context

    open fun getDownloadFile(): File? = null

    open fun getFileName(): String? = null

    open fun getUri(contentType: String): Uri? = null
}
