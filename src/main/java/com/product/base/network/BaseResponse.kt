package com.product.base.network

/** The envelope every team server answer comes in; [code] 200 means success. */
data class BaseResponse<out T>(val code: Int, val msg: String?, val result: T) {
    val isSuccess: Boolean get() = code == 200
}
