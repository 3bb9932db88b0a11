/*
 * Each type casts target to the class its branch needs. Type 0 hides a view and type 1 forwards to
 * the option listener. Type 2 copies the dialog text and confirms with a toast, type 3 selects
 * team pay option 0, and any other type defers to SubRecordActivity.
 */
package app.home.actions

import android.view.KeyEvent
import app.dialog.ConfirmDialog
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.home.ui.TakePhotoOptionView
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import com.tools.pay.ui.SubRecordActivity

/**
 * Click listener whose action is selected by [type] and applied to [target].
 */
class ViewClickHandler(val target: KeyEvent.Callback, val type: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (type) {
            0 -> {
                (target as android.view.View).visibility = android.view.View.GONE
            }

            // The safe call skips the click when no option listener is set.
            1 -> {
                (target as TakePhotoOptionView).optionListener?.onOptionClick()
            }

            2 -> {
                val dialog = target as ConfirmDialog
                val clipboardManager = dialog.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                clipboardManager.setText(dialog.binding.contentText.text)
                android.widget.Toast.makeText(dialog.context, R.string.copy_succeeded, android.widget.Toast.LENGTH_SHORT).show()
            }

            3 -> {
                (target as TeamPayActivity).selectOption(0)
            }

            else -> {
                // Every type other than 0 to 3 ends here, so target must then be a
                // SubRecordActivity.
                SubRecordActivity.handleClick(target as SubRecordActivity, view)
            }
        }
    }

}
