/*
 * Keeps the pay SDK's current user and device identity, and calls the backend for guest
 * registration, user info, SKU lists, account cancellation and logout. userState is the shared
 * observable of the latest user. init and queryUser write it together with PayStorage's userId,
 * isVip and isLogin. init depends on PaySdk.payConfig and PaySdk.context: it logs out on first
 * open, registers a guest once, falls back to queryUser, then reports on the main thread. Async
 * OkHttp callbacks are bridged into suspend functions with suspendCancellableCoroutine and
 * resumeWhenCancelled, and network or parse failures become null.
 */
package com.tools.pay

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import hook.AppInfo
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.tools.pay.net.SkuResponseType
import com.tools.pay.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request.Builder
import okhttp3.Response
import java.io.IOException

object UserRepository {

    /**
     * Starts as null. queryUser sets it back to null when the info call fails, so collectors see
     * that no user is known.
     */
    val userState = MutableStateFlow<User?>(null)

    /**
     * init's coroutine runs here on the main dispatcher and switches to IO for blocking calls.
     */
    val scope: CoroutineScope = MainScope()
    @JvmField
    var oaid: String? = null
    val appVersionName: String
        get() {
            val s = PaySdk.payConfig.appVersionName
            // A null or blank configured name falls through to the version read by DeviceUtils.
            if (!s.isNullOrBlank()) return s
            return DeviceUtils.getAppVersionName(PaySdk.context)
        }
    /**
     * Resolved in order: configured token, stored token, then an MD5 of device id plus package
     * name. The resolved value is stored, so later reads return the same token.
     */
    val deviceToken: String
        get() {
            val s = PaySdk.payConfig.deviceToken
            if (!s.isNullOrBlank()) return s
            val t = PayStorage.deviceToken
            if (!t.isNullOrBlank()) return t
            // Only reached when neither config nor storage has a token; storing it means the next
            // read returns at the storage step.
            return DeviceUtils.md5(AppInfo.getAndroidId(PaySdk.context) + PaySdk.context.packageName).also {
                PayStorage.deviceToken = it
            }
        }

    @JvmStatic
    fun setOaid(oaid: String) {
        this.oaid = oaid
    }

    fun getActivityScope(activity: Activity?): CoroutineScope {
        // A ComponentActivity gets its lifecycleScope, which ends with the activity. Any other
        // Activity, or null, gets a new MainScope that the caller must manage.
        return if (activity is ComponentActivity) activity.lifecycleScope else MainScope()
    }

    /**
     * 初始化
     */
    fun init(listener: InitListener?) {
        // 没有传入oaid时主动获取
        val oaid = PaySdk.payConfig.oaid
        this.oaid = oaid
        // An empty configured oaid counts as absent; the requested value arrives through the
        // callback and overwrites the field.
        if (oaid.isNullOrEmpty()) {
            AppInfo.requestOaid(PaySdk.context) { oaid: String? -> this.oaid = oaid }
        }
        scope.launch {
            // 第一次启动app强制logout一次.
            if (PayStorage.isFirstOpen) {
                Logger.d("is first open, ensure logout")
                withContext(Dispatchers.IO) { Request.logout() }
                // The first-open flag is cleared after the logout call whatever that call returns.
                PayStorage.isFirstOpen = false
            }
            // 游客注册
            var user: User? = null
            if (!PayStorage.hasRegister) {
                Logger.d("register user")
                withContext(Dispatchers.IO) {
                    val request: okhttp3.Request = Builder()
                        .url(Request.buildUrl("/api/v2/user/login"))
                        .header("Register", "true")
                        .post(Request.emptyBody)
                        .build()
                    // Uses a blocking execute, so it must stay inside the IO context. A
                    // non-success status feeds an empty string to GSON, which yields a null
                    // response, so user stays null; exceptions do the same.
                    user = try {
                        val userInfoBaseResponse: BaseResponse<User>? = Request.client.newCall(request)
                            .execute().use {
                                GSON.fromJson(
                                    if (it.isSuccessful) it.body?.string() ?: "" else "",
                                    UserResponseType().type
                                )
                            }
                        if(userInfoBaseResponse?.isSuccess == true) {
                            // hasRegister is set only on a reported success, so a failed
                            // registration is retried on the next init.
                            PayStorage.hasRegister = true
                            PayStorage.isNewUser = userInfoBaseResponse.result?.isNewUser ?: false
                        }
                        userInfoBaseResponse?.result
                    } catch (e: Exception) {
                        null
                    }
                    user?.let {
                        // Mirrors queryUser's state update; here isNewUser comes straight from the
                        // registration result.
                        userState.value = it
                        PayStorage.userId = it.id
                        PayStorage.isVip = it.isVip
                        PayStorage.isLogin = !it.paymentThirdPlatformUserId.isNullOrBlank()
                    }
                }
            }

            // 查询用户
            if (user == null) {
                // Reached when already registered or when registration failed; queryUser also
                // updates userState and PayStorage.
                Logger.d("query user")
                user = queryUser()
            }
            withContext(Dispatchers.Main) {
                // hasRegister may still be false and user may be null if both calls failed.
                listener?.onInitComplete(PayStorage.hasRegister, user)
            }
        }
    }

    /**
     * 查商品
     */
    suspend fun querySkuList(page: String?, getDefaultPage: Boolean?, forceRefresh: Boolean): List<Sku>? {
        // A LinkedHashMap keeps insertion order, and null arguments are left out. For example,
        // page "vip" with getDefaultPage true builds skuAll?page=vip&getDefaultPage=true.
        val params: MutableMap<String, Any> = LinkedHashMap()
        page?.let { params["page"] = it }
        getDefaultPage?.let { params["getDefaultPage"] = it }
        val urlBuilder = Request.getBaseUrl2().toHttpUrl().newBuilder()
            .addEncodedPathSegments("api/v1/sku/skuAll")
        for ((k, v) in params) {
            urlBuilder.addQueryParameter(k, v.toString())
        }
        val url = urlBuilder.build().toString()
        val request: okhttp3.Request = Builder()
            .url(url)
            .get()
            .build()
        val skuList: List<Sku>? = suspendCancellableCoroutine {
            Request.client.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // A network failure resolves to null instead of throwing.
                        it.resumeWhenCancelled(null)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            if (response.isSuccessful) {
                                val string = response.body?.string() ?: ""
                                val skuListResponse: BaseResponse<List<Sku>> =
                                    GSON.fromJson(string, SkuResponseType().type)
                                it.resumeWhenCancelled(skuListResponse.result)
                            } else {
                                // Only the error path closes the response explicitly; the success
                                // path reads the whole body with string().
                                response.close()
                                it.resumeWhenCancelled(null)
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                            it.resumeWhenCancelled(null)
                        }
                    }
                })
        }
        // A null or empty list is returned as is, without platform configuration.
        if (skuList.isNullOrEmpty()) return skuList
        // toList iterates a snapshot of the registry. Each platform receives the same list and
        // forceRefresh flag.
        for (platform in PlatformRegistry.platforms.values.toList())
            platform.configureSkus(forceRefresh, skuList)
        return skuList
    }

    /**
     * 更新用户状态
     */
    suspend fun queryUser(): User? {
        val user = suspendCancellableCoroutine {
            Request.client.newCall(
                Builder().url(Request.buildUrl("/api/v1/user/info")).get().build()
            ).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    it.resumeWhenCancelled(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (response.isSuccessful) {
                            val string = response.body?.string() ?: ""
                            val userInfoBaseResponse: BaseResponse<User> =
                                GSON.fromJson(string, UserResponseType().type)
                            it.resumeWhenCancelled(userInfoBaseResponse.result)
                        } else {
                            response.close()
                            it.resumeWhenCancelled(null)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        it.resumeWhenCancelled(null)
                    }
                }
            })
        }
        if(user!=null) {
            // The stored isNewUser flag from registration replaces whatever the info endpoint
            // returned.
            user.isNewUser = PayStorage.isNewUser
            userState.value = user
            PayStorage.userId = user.id
            PayStorage.isVip = user.isVip
            PayStorage.isLogin = !user.paymentThirdPlatformUserId.isNullOrBlank()
        } else {
            // On failure only isVip is reset; userId and isLogin keep their previous stored
            // values.
            userState.value = null
            PayStorage.isVip = false
        }

        return user
    }

    /**
     * 注销账号
     */
    suspend fun invalidUser(): Boolean {
        val url = Request.buildUrl("/api/v1/user/cancel")

        val request = Builder()
            .url(url)
            .get()
            .build()
        val baseResponse = suspendCancellableCoroutine {
            Request.client.newCall(request)
                .enqueue(object : NoneBodyCallback<User>(GSON, UserResponseType()) {
                    override fun onError(e: Exception?) {
                        it.resumeWhenCancelled(null)
                    }

                    override fun onResponse(response: BaseResponse<User>?) {
                        it.resumeWhenCancelled(response)
                    }
                })
        }
        return if (baseResponse?.isSuccess == true) {
            // Clearing hasRegister makes the next init register a new guest; userState is not
            // cleared here.
            PayStorage.hasRegister = false
            true
        } else {
            false
        }
    }

    suspend fun logout(): Boolean {
        val success = withContext(Dispatchers.IO) {
            Request.logout()
        }

        if (success) {
            // A successful logout refreshes the user through PaySdk; a failed one leaves the
            // current state untouched.
            PaySdk.queryUser()
        }
        return success
    }
}
