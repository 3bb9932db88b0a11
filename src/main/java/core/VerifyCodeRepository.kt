package core

import android.widget.Toast
import app.phonelogin.PhoneLoginManager
import app.phonelogin.params.PhoneLoginParams
import app.phonelogin.params.SytaRexApi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.PlCallback
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.SytaRexRequestBean
import com.callaren.phonelogin.data.SytaRexResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The SMS code calls of the login backend, for the (encoded) phone of the SMS pages. */
object VerifyCodeRepository {
    const val OS = "android"
    const val TYPE_ONE_KEY = 1
    const val TYPE_SMS = 2

    /** Has the backend text a login code to [entry]; false (and a toast) when it did not. */
    suspend fun sendCode(entry: String?): Boolean {
        val sent = call { api, p -> api.sendLoginSms(p.pkg, p.tk, OS, TYPE_SMS, SytaRexRequestBean(phone = entry)) }
            .first?.message?.isSuccess() == true
        if (sent) PhoneLoginHelper.mPlCallback?.onSmsCodeSent() else Toast.makeText(PhoneLoginHelper.application, R.string.str_pl_send_code_fail, Toast.LENGTH_SHORT).show()
        return sent
    }

    /** Signs in with [code]; the login listener hears how it went. */
    suspend fun verifyCode(entry: String?, code: String) {
        PhoneLoginHelper.mPlCallback?.onLoginAttempt(PlCallback.TYPE_SMS)
        val (result, error) = call { api, p ->
            api.login(p.pkg, p.tk, OS, TYPE_SMS, SytaRexRequestBean(phone = entry, code = code))
        }
        PhoneLoginManager.onLoginResult(PlCallback.TYPE_SMS, result, error)
    }

    private suspend fun call(
        block: suspend (SytaRexApi, PhoneLoginParams) -> SytaRexResultBean
    ): Pair<SytaRexResultBean?, String?> = withContext(Dispatchers.IO) {
        try {
            Pair(block(PhoneLoginHelper.mRetrofit!!.create(SytaRexApi::class.java), PhoneLoginHelper.params), null)
        } catch (e: Exception) {
            Pair(null, e.message)
        }
    }
}
