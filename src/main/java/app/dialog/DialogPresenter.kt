package app.dialog

import android.app.Activity
import android.widget.ProgressBar

/** Shows and hides the activity's loading dialog: a spinner in the app's container dialog. */
class DialogPresenter(activity: Activity) {
    private val dialog = LoadingDialog(activity).apply {
        container.addView(ProgressBar(activity))
        setCancelable(false)
    }

    fun showLoading() {
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
