package com.tools.pay

import android.app.Activity
import android.widget.ImageView

/**
 * Settings of the pay SDK. A null or empty [baseUrl] means the backend named by the setting
 * `R.string.pay_base_url`. The fourth positional flag is passed by SubInitManager; nothing reads it.
 */
class PayConfig(
    val logEnable: Boolean = false,
    val environment: Env = Online,
    val baseUrl: String? = null,
    val reserved: Boolean = false,
    val appVersionName: String? = null,
    val deviceToken: String? = null,
    val oaid: String? = null,
    val pushConfig: PushConfig? = null,
    val uiBridge: UiBridge? = null,
)

class PushConfig(val appKey: String?, val messageSecret: String?, val pushMessageHandler: Any? = null)

/** Hooks that replace the SDK's loading dialog and avatar loading. */
class UiBridge(
    val showLoading: ((Activity) -> Unit)? = null,
    val hideLoading: ((Activity) -> Unit)? = null,
    val loadAvatar: ((ImageView) -> Unit)? = null,
)

sealed class Env

object Online : Env()

object SandBox : Env()
