/*
 * Calls viewModel.notifyListChanged() and then sets viewModel.state to LoadingState(true), the
 * same two steps OnResultLambda takes when skuList is null.
 */
package app.subscribe.ui

import app.subscribe.ui2.LoadingState
import kotlinx.coroutines.CoroutineScope

/**
 * 完成加载的Lambda
 *
 * 通知列表变化，并发送加载状态 LoadingState(true)
 */
class FinishLoadLambda(
    private val viewModel: MultProductViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notifyListChanged()
        viewModel.state.value = LoadingState(true)
    }
}
