/*
 * Sends the card holder's details to the bind-card endpoint and hands a usable bind result to the
 * caller. The coroutine suspends until KuaiQianBindCallback resumes it. The result must carry a
 * non-empty bindCardUrl and sign; otherwise a failure toast is shown and onResult is never called.
 * On success the dialog held in the shared dialogRef is dismissed first, then onResult runs.
 */
package com.tools.pay

import com.tools.pay.entity.KuaiQianBindReq
import com.tools.pay.entity.KuaiQianBindResult
import com.tools.pay.net.Request
import com.tools.pay.utils.ToastUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal suspend fun bindCardRoutine(
    req: KuaiQianBindReq,
    dialogRef: Ref.ObjectRef<BindCardDialog?>,
    onResult: (KuaiQianBindResult?) -> Unit,
) {
    val url: String = Request.buildUrl("/api/v1/quick/money/bindCard")
    // Holder id and phone number are passed through EncodeUtils.encode; the other fields are sent
    // as given.
    val hashMap: Map<String, Any?> = mapOf(
        "bankId" to req.bankId,
        "cardHolderName" to req.cardHolderName,
        "cardHolderId" to EncodeUtils.encode(req.cardHolderId),
        "phoneNo" to EncodeUtils.encode(req.phoneNo),
        "cardType" to req.cardType,
        "redirectUrl" to "https://open.99bill.com"
    )
    val requestBuilder = okhttp3.Request.Builder()
        .url(url)
        .post(hashMap.toRequestBody())
    val manualOrderRequest: okhttp3.Request = requestBuilder.build()

    val bindResult: KuaiQianBindResult? = suspendCancellableCoroutine { continuation ->
        val callback = KuaiQianBindCallback(continuation)
        Request.client.newCall(manualOrderRequest).enqueue(callback)
    }

    val bindCardUrl = bindResult?.bindCardUrl
    if (bindResult == null || bindCardUrl == null || bindCardUrl.isEmpty() ||
        bindResult.sign.isEmpty()) {
        ToastUtils.showToast(R.string.pay_sdk_bind_card_fail)
        return
    }

    dialogRef.element?.dismiss()
    onResult(bindResult)
}
