package com.lorvevio.luancher.utils

import android.app.Activity
import com.just.agentweb.JsAccessEntrace

/**
 * The object a page reaches as "jxmfkj" in an AgentWeb page.
 */
class AndroidInterface(val agent: JsAccessEntrace, val activity: Activity)
