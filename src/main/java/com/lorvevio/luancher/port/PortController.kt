/*
 * Ties a port's setup and teardown to a lifecycle it observes: creation calls init, destruction
 * calls close, while open and send stay with callers.
 */
package com.lorvevio.luancher.port

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface PortController : LifecycleObserver {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onPortCreate() {
        init()
    }

    fun init()

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onPortDestroy() {
        close()
    }

    fun open()

    fun close()

    fun send(msg: String)

}
