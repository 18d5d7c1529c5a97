package com.lorvevio.luancher.ui

import com.lorvevio.luancher.base.BaseViewModel
import com.lorvevio.luancher.base.StateLiveData
import com.lorvevio.luancher.entity.HomeEntity
import unnamed.AppConfig
import unnamed.AppInfo
import unnamed.DeviceInfo

class MainViewModel : BaseViewModel() {
	val listLiveData = StateLiveData<HomeEntity>()
	fun getList() {
		// A null siteId is sent as an empty string; a null vo throws NullPointerException.
		launchUI(block = {
			mApi.getList(
				AppConfig.siteId ?: "",
				DeviceInfo.getUniqueDeviceId(),
				AppInfo.getAppVersionCode()
			).vo!!
		}, stateLiveData = listLiveData)
	}
}
