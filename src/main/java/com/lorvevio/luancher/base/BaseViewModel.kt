/*
 * Runs suspend requests in viewModelScope and reports their progress through the state field of a
 * StateLiveData. The private launch sets Loading, then the state the block returns, or an Error
 * with code -1 when the block throws. The response form turns a non-200 code into an Error that
 * carries the server's msg. The plain form reports Success once its value is set.
 * CancellationException is rethrown, so cancelling the scope still ends the coroutine.
 */
package com.lorvevio.luancher.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvevio.luancher.entity.Api
import com.lorvevio.luancher.entity.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Built on first use, so this view model keeps the base URL that is in force at that moment.
     */
    val mApi: Api by lazy { Api.create() }

    /**
     * The response is always set; the state is an error with the server's message unless
     * isSuccess() holds.
     */
    fun <T> launchUI(api: suspend () -> BaseResponse<T>, state: StateLiveData<BaseResponse<T>>) {
        launch(state.state) {
            val response = api()
            state.value = response
            if (response.isSuccess()) ApiState.Success else ApiState.Error(response.msg ?: "", response.code)
        }
    }

    /**
     * Both launchUI overloads erase to the same JVM signature, so this one needs its own JVM name.
     */
    @JvmName("launchBlock")
    fun <T> launchUI(block: suspend () -> T, stateLiveData: StateLiveData<T>) {
        launch(stateLiveData.state) {
            stateLiveData.value = block()
            ApiState.Success
        }
    }

    private fun launch(state: StateLiveData<ApiState>, block: suspend () -> ApiState) {
        viewModelScope.launch {
            state.value = ApiState.Loading
            state.value = try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiState.Error(e.message ?: e.toString(), -1)
            }
        }
    }
}
