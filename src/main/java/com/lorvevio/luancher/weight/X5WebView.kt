/*
 * Layout-inflatable subclass of the Tencent SDK WebView that adds no behaviour.
 */
package com.lorvevio.luancher.weight

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

class X5WebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
