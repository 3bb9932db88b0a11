/*
 * Turns suspend network calls into Resource results, either as a cold Flow or by launching on the
 * Main dispatcher with a callback. A BaseResponse whose isSuccess is false becomes an ApiException
 * built from its code. In the Flow case failures end as a ResourceError emission; in the launch
 * case thrown errors go to ResponseErrorHandler.
 */
package app.media

import app.util.DeviceUtils
import com.product.base.network.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

/** 请求结果包装为 Resource 的 Flow, retry > 0 时失败重试, 异常转为 ResourceError. */
fun <T> requestWithRetry(
    block: suspend FlowCollector<Resource<T>>.() -> BaseResponse<T>,
    retry: Int = 0,
): Flow<Resource<T>> {
    val flow = flow<Resource<T>> {
        val response = block()
        if (!response.isSuccess) {
            throw ApiException(response.code.toString())
        }
        this.emit(Resource.ResourceSuccess(response.result))
    }
    // retry re-collects the whole flow, so block runs up to retry + 1 times; for example, retry =
    // 2 gives three attempts.
    val retried = if (retry > 0) flow.retry(retries = retry.toLong())
    else flow
    // catch sits after retry, so only the last failure becomes a ResourceError.
    return retried.catch {
        emit(Resource.ResourceError(DeviceUtils.wrapNetworkError(it)))
    }
}

/** 结果为 null 时按错误处理. */
fun CoroutineScope.launchRequest(
    block: suspend CoroutineScope.() -> Any?,
    callback: (Resource<Any?>) -> Unit,
) {
    launch(
        context = Dispatchers.Main + ResponseErrorHandler(callback),
    ) {
        val data = block()
        // A null result is reported through ResponseErrorHandler rather than as a success.
        if (data == null) {
            throw NullResultException()
        }
        callback.invoke(Resource.ResourceSuccess(data))
    }
}

/**
 * Unlike launchRequest, success is judged by isSuccess, so a null result is still passed on as
 * ResourceSuccess.
 */
fun CoroutineScope.launchResponse(
    block: suspend CoroutineScope.() -> BaseResponse<Any?>,
    callback: (Resource<Any?>) -> Unit,
) {
    launch(
        context = Dispatchers.Main + ResponseErrorHandler(callback),
    ) {
        val response = block()
        if (!response.isSuccess) {
            throw ApiException(response.code.toString())
        }
        callback.invoke(Resource.ResourceSuccess(response.result))
    }
}

inline fun createStateFlow(): MutableStateFlow<Resource<Any?>> {
    return MutableStateFlow(Resource.Initial(null))
}
