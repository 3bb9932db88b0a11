package com.tools.pay.platform

import android.app.Activity

/**
 * default empty info
 */
data class LoginRequest(val activity: Activity? = null, val data: Any? = null)
