/*
 * Handles a card-binding result as a Boolean function. On success it reports an event and shows
 * loading on the stored activity while that activity is active. After a 1000 ms delay it calls
 * KuaiQianPlatform.pay again with the same request and callback, inside the activity's scope. On
 * failure it reports an error event and fails the callback with -1.
 */
package com.tools.pay

import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.launch

internal class BindCardSuccessHandler(
    private val callback: PayCallback,
    private val request: PayRequest
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        onBindResult(success)
    }

   fun onBindResult(success: Boolean) {
       if (success) {
          Logger.d("bind success, retry pay after 1s")
           Reporter.onEvent("pay_kq_bind_suc")
          KuaiQianPlatform.activityRef?.get()?.let {
             if(it.isActive()){
                 PaySdk.showLoading(it)
            }
          }
           MainThread.mainHandler.postDelayed({
               retryPay(request,callback)
           },1000)

        } else {
           Reporter.onEvent("pay_kq_bind_error")
           callback.onFail(-1)
       }
    }

    companion object{
        fun retryPay(request: PayRequest,callback:PayCallback){
            UserRepository.getActivityScope(request.activity).launch {
                KuaiQianPlatform.pay(request, callback)
            }

        }
    }
}
