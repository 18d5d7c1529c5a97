/*
 * Loads the home list through launchUI, which delivers the result or failure to listLiveData.
 */
package com.lorvevio.luancher.ui

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.lorvevio.luancher.base.BaseViewModel
import com.lorvevio.luancher.base.StateLiveData
import com.lorvevio.luancher.entity.HomeEntity
import unnamed.AppConfig

class MainViewModel : BaseViewModel() {
	val listLiveData = StateLiveData<HomeEntity>()
	fun getList() {
		// A null siteId is sent as empty; a null vo throws inside the block.
		launchUI(block = {
			mApi.getList(
				AppConfig.siteId ?: "",
				DeviceUtils.getUniqueDeviceId(),
				AppUtils.getAppVersionCode()
			).vo!!
		}, stateLiveData = listLiveData)
	}
}
