package app.home

import android.app.Dialog
import android.content.Context
import android.view.View
import app.binding.FrameEditTextBinding

/** Confirm button of the team-name dialog: hands the typed name to the editor and closes the dialog. */
class EditNameConfirmListener(
    private val binding: FrameEditTextBinding,
    private val context: Context,
    private val editor: TeamNameEditor,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        editor.onName(binding.editText.text.toString())
        dialog.dismiss()
    }
}
