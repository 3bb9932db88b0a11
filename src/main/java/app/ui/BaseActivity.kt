/*
 * Base FragmentActivity whose showLoading and hideLoading go to one PayHandler, built on first use
 * and kept for the activity.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.pay.handlers.PayHandler

open class BaseActivity : FragmentActivity() {

    val helper: PayHandler by lazy {
        PayHandler(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun showLoading() = helper.showLoading()

    fun hideLoading() = helper.hideLoading()
}
