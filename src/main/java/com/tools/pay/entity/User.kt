package com.tools.pay.entity

/**
 * The pay backend's user (`/api/v1/user/info`, guest register). VIP only when the backend says
 * `vip == 1`. Callers read the flags both as properties and as functions.
 */
data class User(
    val id: String = "",
    val bizId: String = "",
    val nickName: String? = null,
    val avatar: String? = null,
    val vip: Int = 0,
    @get:JvmName("foreverVip") val isForeverVip: Boolean = false,
    val expireTime: String? = null,
    val vipExpireTimeTimestamp: Long = 0,
    @get:JvmName("paymentThirdPlatformUserIdValue") val paymentThirdPlatformUserId: String? = null,
    val phoneNum: String? = null,
    val openId: String? = null,
    var isNewUser: Boolean = false,
) {
    @get:JvmName("vipValue")
    val isVip: Boolean get() = vip == 1

    fun isVip(): Boolean = isVip

    fun isForeverVip(): Boolean = isForeverVip

    fun getPaymentThirdPlatformUserId(): String? = paymentThirdPlatformUserId
}
