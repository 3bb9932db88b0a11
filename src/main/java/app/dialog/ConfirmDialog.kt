package app.dialog

import android.app.Dialog
import android.content.Context
import app.binding.TeamCommonDialogBinding
import com.product.base.R

/** The team dialog with a name field and a content text; the click dispatchers read its parts. */
class ConfirmDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    val binding = TeamCommonDialogBinding.inflate(layoutInflater)

    /** Run by the confirm button after the dialog is dismissed. */
    var onConfirm: (() -> Unit)? = null

    init {
        setContentView(binding.root)
    }
}
