/*
 * Runs an Alipay payment for one order string and hands the outcome to AliPayFlow.callback. run()
 * calls PayTask.payV2 on the IO dispatcher, stores the returned resultStatus in a shared holder
 * and reports an analytics event. It then switches to the main dispatcher to map that status to
 * success, cancel (-2) or failure (-1) and clears the callback. The holder starts empty, so an
 * exception before the status is stored ends as onFail(-1).
 */
package com.tools.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class FieldItem(private val activity: Activity, private val orderInfo:String) {


    suspend fun run() {
        // The holder carries the status from the IO block to the Main block. The two withContext
        // calls run one after the other, so the read follows the write.
        val resultStatus = Ref.ObjectRef<String>()
        resultStatus.element = ""
        withContext(Dispatchers.IO){
            payTaskCoroutine(activity,orderInfo,resultStatus)
        }
        withContext(Dispatchers.Main){
            resultNotifyCoroutine(resultStatus)
        }

    }

    private fun payTaskCoroutine(activity:Activity, orderInfo:String, resultStatus:Ref.ObjectRef<String>){
        try{
            val alic = PayTask(activity)
            val result = alic.payV2(orderInfo,true)
            Logger.d("aliPay result $result")
            val statusVal = result["resultStatus"] ?: ""
            resultStatus.element = statusVal

            var eventVal:String
            var eventParams: Map<String, String>? = null
            if(statusVal == "9000"){
                eventVal = "pay_ali_suc"
            }else if(statusVal == "6001"){
                eventVal = "pay_ali_cancel"
            }else{
                var errorCode = ""
                try {
                    var errorMsg = ""
                    result["result"]?.let {
                        val errorResult =
                            GSON.fromJson(it, JsonObject::class.java)
                        (errorResult["alipay_trade_app_pay_response"] as JsonObject).apply {
                            val codeElement: JsonElement = get("code")
                            errorCode = try{ codeElement.asString }catch (e:Exception){ "" }
                            val msgElement: JsonElement = get("msg")
                            errorMsg = try{ msgElement.asString }catch (e:Exception){""}
                            eventParams = mapOf("msg" to errorMsg)
                        }
                    }
                }catch (e:Throwable){
                    // an unreadable error body falls back to the result status
                }

                // The gateway code wins over the status: code "ACQ.X" gives pay_ali_fail_ACQ.X,
                // while an empty code with status "5000" gives pay_ali_fail_5000.
                eventVal = "pay_ali_fail_${errorCode.takeIf { it.isNotEmpty() } ?: statusVal}"

            }
            Reporter.onEvent(eventVal, eventParams)


        }catch (e:Throwable){


        }

    }

    private fun resultNotifyCoroutine(resultStatus:Ref.ObjectRef<String> ){
        when(resultStatus.element){
            "9000" -> AliPayFlow.callback?.onSuccess()
            "6001" -> AliPayFlow.callback?.onFail(-2)
            else -> AliPayFlow.callback?.onFail(-1)
        }
        // Clearing it stops a later payment result from reaching this same callback.
        AliPayFlow.callback = null
    }



}
