package app.widget

import android.app.Dialog
import android.content.Context
import app.binding.ContentDialogBinding
import com.product.base.R

/** A dialog with a title, a container for the caller's content, and cancel and confirm buttons. */
class ContentDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    val binding = ContentDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    fun setTitleText(text: String) { binding.titleText.text = text }

    fun setConfirmText(text: String) { binding.confirmButton.text = text }

    fun setCancelText(text: String) { binding.cancelButton.text = text }
}
