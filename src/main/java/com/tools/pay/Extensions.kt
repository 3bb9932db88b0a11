package com.tools.pay

import android.app.Activity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Request parameters go to the pay backend as a JSON object. */
internal fun Map<String, Any?>.toRequestBody(): RequestBody =
    GSON.toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())

/** An activity that can still show dialogs. */
internal fun Activity.isActive(): Boolean = !isFinishing && !isDestroyed
