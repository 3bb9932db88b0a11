/*
 * Awaits PaySdk.queryUser, then runs the callback; if the query throws, the callback is skipped.
 */
package app.layout

import com.tools.pay.PaySdk

class QueryUserCoroutine(
    private val onReport: () -> Unit,
) {
    suspend fun execute() {
        PaySdk.queryUser()
        onReport()
    }
}
