package unnamed

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager

// Library classes under the names the app uses for them.
typealias DeviceInfo = DeviceUtils
typealias t2 = DeviceUtils
typealias AppInfo = AppUtils
typealias ScreenInfo = ScreenUtils
typealias ImageLoader = Glide
typealias Logger = LogUtils
typealias JsonUtils = GsonUtils
typealias VideoPlayer = GSYVideoManager
