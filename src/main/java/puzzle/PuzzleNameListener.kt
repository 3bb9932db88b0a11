package puzzle

import android.content.Context
import android.view.View
import alert.ConfirmDialog
import app.binding.FrameEditTextBinding

/** The name dialog's save: the typed name goes to [dialog], then the name dialog closes. */
class PuzzleNameListener(
    private val input: FrameEditTextBinding,
    private val context: Context,
    private val dialog: NameInputDialog,
    private val confirmDialog: ConfirmDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.name = input.editText.text.toString()
        confirmDialog.dismiss()
    }
}
