/*
 * Envelope of every Api reply: only code 200 counts as success.
 */
package com.lorvevio.luancher.entity

class BaseResponse<T>(val code: Int, val msg: String?, val vo: T?) {

    fun isSuccess() = code == 200
}
