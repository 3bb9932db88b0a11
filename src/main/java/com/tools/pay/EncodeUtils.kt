package com.tools.pay

/**
 * Card holder id and phone number are encoded for the backend; the encoding is not in the tree, so
 * the values pass unchanged.
 */
internal object EncodeUtils {
    fun encode(value: String?): String? = value

    fun decode(value: String?): String? = value
}
