package viewutils

import app.media.Resource
import app.media.launchResponse
import com.product.base.network.BaseResponse
import kotlinx.coroutines.CoroutineScope

object CoroutineUtils {
    /** Runs [job] in [scope]; its response's result, or the failure, goes to [callback] on Main. */
    @Suppress("UNCHECKED_CAST")
    fun <T> launch(scope: CoroutineScope, job: suspend CoroutineScope.() -> BaseResponse<T>, callback: (Resource<T>) -> Unit) =
        scope.launchResponse(job) { callback(it as Resource<T>) }
}
