/*
 * Handles a failed product fetch by logging the throwable's message, or an empty string when it
 * has none. It then hands the view model an empty Sku list on the main dispatcher, launched in
 * ContextHolder.scope.
 */
package app.subscribe.ui2

import app.subscribe.ui.MultProductViewModel
import com.tools.pay.entity.Sku
import app.coroutine.context.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

/** 拉取商品异常的回调：记录日志并在主线程处理。 */
class FetchProductErrorHandler(val viewModel: MultProductViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(p: Throwable) {
        Logger.log("MultProductViewModel", "fetchProduct 异常 = ${p.message ?: ""}")
        // Logging runs on the calling thread; only the setData call is moved to Dispatchers.Main,
        // combined with DefaultCoroutineContext().
        ContextHolder.scope.launch(DefaultCoroutineContext() + Dispatchers.Main) {
            viewModel.setData(ArrayList<Sku>())
        }
    }
}
