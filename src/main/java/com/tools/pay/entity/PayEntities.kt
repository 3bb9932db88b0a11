package com.tools.pay.entity

/** Subscription of the user on one channel; all null when there is none. nextTime in ms, amount in cents. */
data class SubscribeInfo(
    val payChannel: Int? = null,
    val subId: String? = null,
    val nextTime: Long? = null,
    val amount: Long? = null,
    val renewalStatus: Int? = null,
)

/** Order created by `/api/v1/sku/payment/pay` (WeChat fields, sign-only fields, Alipay order string). */
data class CommonPayReq(
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val sign: String? = null,
    val isOnlySign: Boolean = false,
    val payOrderId: String? = null,
    val miniprogramUsername: String? = null,
    val miniprogramPath: String? = null,
    val orderInfo: String? = null,
)

data class PayOrderStatus(val isPaySuccess: Boolean = false, val isSignSuccess: Boolean = false)

data class SubscribeStatus(val payChannel: Int? = null, val isSign: Boolean = false)

data class SubscribeRecord(
    val skuName: String? = null,
    val amount: Long? = null,
    val payChannel: Int? = null,
    val payTime: Long? = null,
)

class PkgConfig

class FunctionalPlan

data class FunctionalPlanGroup(val planTypeToCodeMap: Map<String, String>? = null)

class StrategyResult(private val black: Boolean? = null) {
    fun isBlack(): Boolean? = black
}

data class AlipayAuthInfo(val authInfo: String? = null)

/** Alipay AuthTask result: resultStatus of the map, result_code and auth_code of its result string. */
data class AliAuthResult(val resultStatus: String, val resultCode: String, val authCode: String?) {
    companion object {
        fun from(map: Map<String, String>): AliAuthResult {
            val fields = map["result"].orEmpty().split("&").associate {
                it.substringBefore("=") to it.substringAfter("=", "")
            }
            return AliAuthResult(map["resultStatus"].orEmpty(), fields["result_code"].orEmpty(), fields["auth_code"])
        }
    }
}

/** The bank form's fields (bank.html submits them as JSON). */
data class KuaiQianBindReq(
    val bankId: String? = null,
    val cardHolderName: String? = null,
    val cardHolderId: String? = null,
    val phoneNo: String? = null,
    val cardType: String? = null,
)

data class KuaiQianBindResult(val bindCardUrl: String = "", val sign: String = "")

data class KuaiQianCard(val recordId: String? = null, val bankName: String? = null, val cardNo: String? = null)

data class DouGongPayData(val qrCode: String? = null)

class EasyPayData
