/*
 * Gives each backend envelope a named TypeToken class, so a callback such as PayResponseCallback
 * can pass the full BaseResponse type to Gson despite generic erasure.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo

// Subclasses keep the generic type of the envelope for Gson.
internal class CommonPayResponseType : TypeToken<BaseResponse<CommonPayReq>>()
internal class AlipayAuthResponseType : TypeToken<BaseResponse<AlipayAuthInfo>>()
internal class PayOrderStatusResponseType : TypeToken<BaseResponse<PayOrderStatus>>()
internal class SubscribeInfoResponseType : TypeToken<BaseResponse<SubscribeInfo>>()
/**
 * Here result is a JSON array, parsed into a list of Sku.
 */
internal class SkuResponseType : TypeToken<BaseResponse<List<Sku>>>()
