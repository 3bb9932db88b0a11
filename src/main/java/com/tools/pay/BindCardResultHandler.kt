/*
 * Takes the string the bank form submits. An empty string means cancelled: it dismisses the dialog
 * and reports null. Anything else is parsed as KuaiQianBindReq and passed to bindCardRoutine on a
 * main-thread coroutine.
 */
package com.tools.pay

import com.tools.pay.entity.KuaiQianBindReq
import com.tools.pay.entity.KuaiQianBindResult
import com.tools.pay.utils.Logger
import com.tools.pay.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * dialogRef is read when invoke runs, not at construction, so the dialog it holds can be set after
 * this handler exists.
 */
internal class BindCardResultHandler(
    private val dialogRef: Ref.ObjectRef<BindCardDialog?>,
    private val onResult: (result: KuaiQianBindResult?) -> Unit
) : (String) -> Unit {

    override fun invoke(formResult: String) {
        Logger.d("bank form submit result = $formResult")
        if (formResult.isEmpty()) {
            dialogRef.element?.dismiss()
            onResult(null)
            return
        }
        val result = runCatching {
            GSON.fromJson(formResult, KuaiQianBindReq::class.java)
        }.getOrNull()
        // Unparseable JSON only shows a failure toast, leaving the dialog open and onResult
        // uncalled.
        if (result == null) {
            ToastUtils.showToast(R.string.pay_sdk_bind_card_fail)
            return
        }

        MainScope().launch {
            bindCardRoutine(result, dialogRef, onResult)
        }
    }
}
