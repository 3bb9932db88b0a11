/*
 * Fills in an RxLaunchScope so that a SKU query for the key reports success or failure back to the
 * same MultProductViewModel.
 */
package app.subscribe.ui

import app.subscribe.ui2.FetchProductErrorHandler
import app.subscribe.ui2.LoginSuccessHandler
import app.subscribe.ui2.RxLaunchScope

class LoginRequestBlock(private val key: String, private val presenter: MultProductViewModel) : (RxLaunchScope) -> Unit {
    override fun invoke(p1: RxLaunchScope) {
        p1.run {
            body = QuerySkusLambda(key)
            onSuccess = LoginSuccessHandler(presenter)
            onError = FetchProductErrorHandler(presenter)
        }
    }

}
