package com.lorvevio.luancher.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

sealed class ApiState {
    object Loading : ApiState()
    object Success : ApiState()
    class Error(val msg: String, val code: Int) : ApiState()
}

/**
 * A value together with the state of the request that produces it.
 */
class StateLiveData<T> : MutableLiveData<T>() {

    val state: StateLiveData<ApiState> by lazy { StateLiveData() }

    fun observeInActivity(owner: LifecycleOwner, observer: (T) -> Unit) {
        observe(owner) { it?.let(observer) }
    }
}
