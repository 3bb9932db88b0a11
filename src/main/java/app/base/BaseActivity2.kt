/*
 * Base activity whose onCreate blocks screenshots unless Constants allows them, sets the view from
 * createContentView and then calls initView. A lazily built DialogPresenter shows and hides a
 * loading view, always posted to the UI thread.
 */
package app.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.dialog.DialogPresenter
import app.launch.Constants

/**
 * 界面的基类
 */
abstract class BaseActivity2 : AppCompatActivity() {
    val presenter = lazy {
        DialogPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The secure flag is set before setContentView, so the window is protected from its first
        // frame.
        if (!Constants.allowScreenshots) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(createContentView())
        initView()
    }

    fun showLoading() {
        runOnUiThread {
            presenter.value.showLoading()
        }
    }

    fun dismissLoading() {
        runOnUiThread {
            // The check keeps a dismiss from building a presenter only to hide a loading view that
            // was never shown.
            if (presenter.isInitialized()) {
                presenter.value.hideLoading()
            }
        }
    }

    abstract fun createContentView(): View
    open fun initView() {}

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
