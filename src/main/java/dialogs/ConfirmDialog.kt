package dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import app.binding.TeamJoinDialogBinding
import com.product.base.R

/** The team-code dialog of team pay: a message, a hint, the code field added by the caller, confirm. */
class ConfirmDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    val viewBinding = TeamJoinDialogBinding.inflate(layoutInflater)
    private var callback: (() -> Unit)? = null

    init {
        setContentView(viewBinding.root)
        viewBinding.confirm.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }

    fun addView(view: View) = viewBinding.container.addView(view)

    fun setMessage(message: String) {
        viewBinding.message.text = message
    }

    /** Run by confirm after the dialog is dismissed. */
    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
