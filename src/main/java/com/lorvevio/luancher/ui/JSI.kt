package com.lorvevio.luancher.ui

import android.app.Activity

/**
 * The object a page reaches as "jxmfkj".
 */
class JSI(val activity: Activity)
