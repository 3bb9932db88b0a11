/*
 * Applies a deferred LoadingState by waiting the given number of milliseconds, then preparing the
 * fragment's list and setting its loading flag. Because CollectOnStartLambda launches it on
 * Dispatchers.Main, the view calls after the wait run on the main thread.
 */
package app.subscribe.ui

import app.subscribe.ui2.LoadingState
import app.subscribe.ui2.TimedAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 延迟结果处理Lambda
 *
 * 在IO线程等待指定时长后，再刷新列表并设置加载状态
 */
class DelayedResultLambda(
    private val delay: Long,
    private val fragment: MultProductFragment,
    private val result: TimedAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the wait runs in the IO context; when withContext returns, execution resumes in the
        // caller's context. A delay of zero or less returns at once.
        withContext(Dispatchers.IO) {
            delay(delay)
        }

        // 准备列表
        fragment.prepareList()
        // 设置加载状态
        fragment.setLoading((result as LoadingState).loading)
    }
}
