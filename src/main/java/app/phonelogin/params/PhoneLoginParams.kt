/*
 * Carries app package, version, channel, tk and login state; ch defaults to "cn".
 */
package app.phonelogin.params

data class PhoneLoginParams(
    val pkg: String,
    val versionCode: Int,
    val versionName: String,
    val phoneChannel: String,
    val tk: String,
    val ch: String = "cn",
    val isLogined: Boolean,
)
