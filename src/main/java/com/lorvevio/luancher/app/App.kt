/*
 * Sets up the application process: before anything else runs, `attachBaseContext` calls
 * `Reflection.unseal`, and `onCreate` then installs two reflective patches on framework internals
 * before starting the other services. `fixHook` stops the finalizer watchdog daemon, and
 * `hookWebView` fills in the WebView provider ahead of time. After that come, in order,
 * `X5WebProxy`, crash reporting, the network-change receiver for web sockets, `WebSocketProxy`,
 * and an observer on the update-app event. Both patches catch every `Throwable`, so a failed
 * lookup on a given Android build leaves startup running.
 */
package com.lorvevio.luancher.app

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import androidx.multidex.MultiDexApplication

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import com.zhangke.websocket.WebSocketHandler

import java.lang.reflect.Method

import me.weishu.reflection.Reflection

import unnamed.AppStarter
import unnamed.SocketKeys
import unnamed.WebSocketProxy
import unnamed.X5WebProxy

open class App : MultiDexApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Any exception from `unseal` is swallowed so that startup continues, and devices below
        // Lollipop skip the call entirely.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Reflection.unseal(base)
            }
        } catch (ignored: Exception) {
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Runs first so that `sProviderInstance` may already hold a provider by the time
        // `X5WebProxy` or any WebView code is touched.
        hookWebView()
        fixHook()
        X5WebProxy.init(this)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // The network-change receiver is registered before `WebSocketProxy` starts.
        WebSocketHandler.registerNetworkChangedReceiver(this)
        WebSocketProxy.instance.start()
        // `observeForever` has no lifecycle owner, so this observer stays for the life of the
        // process and calls `AppStarter.updateApp` on each value posted to `SocketKeys.updateApp`.
        LiveEventBus.get<String>(SocketKeys.updateApp).observeForever { AppStarter.updateApp(this) }
    }


   companion object{

       // 停止 FinalizerWatchdogDaemon，避免 finalize 超时导致崩溃
       @SuppressLint("DiscouragedPrivateApi")
       private fun fixHook() {
           try {
               val watchdogClass = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
               // `stop` is looked up on the superclass and then invoked on the static `INSTANCE`
               // singleton, read with a null receiver.
               val stop = watchdogClass.superclass.getDeclaredMethod("stop")
               stop.isAccessible = true
               val watchdog = watchdogClass.getDeclaredField("INSTANCE")
               watchdog.isAccessible = true
               stop.invoke(watchdog[null])

           } catch (e: Throwable) {
               // On failure the stack trace is printed and the watchdog keeps running.
               e.printStackTrace()
           }

       }

       // 在 WebViewFactory 尚未创建 provider 时，通过反射手动创建并写入
       @SuppressLint("SoonBlockedPrivateApi")
       fun hookWebView() {
           val sdkInt = Build.VERSION.SDK_INT
           try {
               val factoryClass = Class.forName("android.webkit.WebViewFactory")
               val field = factoryClass.getDeclaredField("sProviderInstance")
               field.isAccessible = true
               val sProviderInstance = field.get(null)
               // If the framework has already created a provider it is left in place.
               if (sProviderInstance != null) {
                   return
               }
               val method: Method
               // API 23 and above expose `getProviderClass`, API 22 exposes `getFactoryClass`, and
               // anything older returns without patching.
               if (sdkInt > Build.VERSION_CODES.LOLLIPOP_MR1) {
                   method = factoryClass.getDeclaredMethod("getProviderClass")
               } else if (sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1) {
                   method = factoryClass.getDeclaredMethod("getFactoryClass")
               } else {
                   return
               }
               method.isAccessible = true
               // The method is static, so the argument passed to `invoke` is ignored as a receiver
               // and the call yields the provider `Class`.
               val providerClass = method.invoke(factoryClass) as Class<*>
               val delegateClass = Class.forName("android.webkit.WebViewDelegate")
               val providerConstructor = providerClass.getConstructor(delegateClass)
               providerConstructor.isAccessible = true
               val delegate = delegateClass.getDeclaredConstructor()
               delegate.isAccessible = true
               // The new provider is built from a `WebViewDelegate` made through its no-arg
               // constructor, and is then written into the static field. For a static field,
               // `Field.set` ignores its first argument.
               field.set("sProviderInstance", providerConstructor.newInstance(delegate.newInstance()))
           } catch (e: Throwable) {
           }

       }

   }


}
