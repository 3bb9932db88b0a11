package app.subscribe.ui2

import app.subscribe.ui.MultProductViewModel

/** The older plans page's products arrived (null: none): they go to [viewModel]. */
class LoginSuccessHandler(private val viewModel: MultProductViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) = viewModel.setData(result as List<*>?)
}
