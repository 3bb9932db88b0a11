package app.pay.handlers

import android.app.Activity
import app.dialog.DialogPresenter

/** The loading indicator of the pay screens. */
class PayHandler(activity: Activity) {
    private val presenter by lazy { DialogPresenter(activity) }

    fun showLoading() = presenter.showLoading()

    fun hideLoading() = presenter.hideLoading()
}
