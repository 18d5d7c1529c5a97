/*
 * Validates an id, then sends it with the device's unique id and app version code to the bind API,
 * publishing the result and loading state through bindIdLiveData.
 */
package com.lorvevio.luancher.ui

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.lorvevio.luancher.R
import com.lorvevio.luancher.base.BaseViewModel
import com.lorvevio.luancher.base.StateLiveData
import com.lorvevio.luancher.entity.BaseResponse
import unnamed.toast

class BindViewModel : BaseViewModel() {

    val bindIdLiveData = StateLiveData<BaseResponse<Any>>()

    fun bindId(id: String) {
        // Empty input only shows the hint toast, and no request is made.
        if (TextUtils.isEmpty(id)) {
            R.string.bind_id_hint.toast()
            return
        }
        launchUI(
            api = {
                mApi.bindId(id, DeviceUtils.getUniqueDeviceId(), AppUtils.getAppVersionCode())
            }, state = bindIdLiveData
        )
    }
}
