/*
 * Small helpers: dispatch an ApiState to callbacks, show and hide a BaseActivity's loading dialog,
 * show short toasts and start the self-update. The JvmName variants give Java callers plain static
 * forms.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.lorvevio.luancher.base.ApiState
import com.lorvevio.luancher.base.BaseActivity

/**
 * Same as state.apiState, except that every callback must be passed.
 */
@JvmName("apiStateOf")
fun apiState(state: ApiState, onLoading: () -> Unit, onFinish: () -> Unit, onError: (String, Int) -> Unit) {
    state.apiState(onLoading, onFinish, onError)
}

/**
 * Loading calls onLoading; success and error both call onFinish, and an error then onError.
 */
fun ApiState.apiState(
    onLoading: () -> Unit = {},
    onFinish: () -> Unit = {},
    onError: (String, Int) -> Unit = { _, _ -> }
) {
    when (this) {
        ApiState.Loading -> onLoading()
        ApiState.Success -> onFinish()
        is ApiState.Error -> {
            // onFinish runs before onError, so a loading indicator is already hidden when the
            // error is reported.
            onFinish()
            onError(msg, code)
        }
    }
}

fun BaseActivity<*>.showLoading() = loadingProxy.show()

fun BaseActivity<*>.dismissLoading() = loadingProxy.dismiss()

@JvmName("dismissLoadingOf")
fun dismissLoading(activity: BaseActivity<*>) = activity.dismissLoading()

fun String.toast() = Toast.makeText(Utils.getApp(), this, Toast.LENGTH_SHORT).show()

/**
 * The resource is resolved and shown through the application context, so no activity is needed.
 */
fun Int.toast() = Utils.getApp().getString(this).toast()

fun Activity.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Activity.updateApp() = AppStarter.updateApp(this)

fun String?.isNullorEmpty() = CommonUtils.isNullorEmpty(this)
