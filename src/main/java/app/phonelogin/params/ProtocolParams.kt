package app.phonelogin.params

/**
 * 用户协议URL和隐私协议URL参数
 */
data class ProtocolParams(
    val userProtocolUrl: String,
    val privacyProtocolUrl: String,
)
