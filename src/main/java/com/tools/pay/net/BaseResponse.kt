package com.tools.pay.net

/** Envelope of every pay backend answer: `{"message":{"code":..,"messageInfo":..},"result":..}`. */
data class BaseResponse<T>(val message: Message? = null, val result: T? = null) {
    val isSuccess: Boolean get() = message?.isSuccess() == true
}

/** code 200 is success; other codes carry a reason in messageInfo (e.g. 300 H3015, 400 H4303). */
data class Message(val code: Int = 0, val messageInfo: String? = null) {
    fun isSuccess(): Boolean = code == 200
}
