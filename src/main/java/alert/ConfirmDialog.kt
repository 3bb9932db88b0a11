package alert

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/** A confirm dialog with a custom view; the positive button runs its own listener. */
class ConfirmDialog(context: Context) : AlertDialog(context) {
    fun setCustomView(view: View) = setView(view)

    fun setNegativeText(text: String) = setButton(BUTTON_NEGATIVE, text) { _, _ -> }

    fun setPositiveText(text: String) = setButton(BUTTON_POSITIVE, text) { _, _ -> }

    /** The listener replaces the button's own, so the dialog stays open until it dismisses it. */
    fun setPositiveClickListener(listener: View.OnClickListener) =
        setOnShowListener { getButton(BUTTON_POSITIVE).setOnClickListener(listener) }
}
