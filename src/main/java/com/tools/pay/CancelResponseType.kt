/*
 * Captures BaseResponse<Boolean> as a generic type so GSON can parse cancellation responses.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse

internal class CancelResponseType : TypeToken<BaseResponse<Boolean>>()
