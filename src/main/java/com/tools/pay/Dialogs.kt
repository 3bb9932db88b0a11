package com.tools.pay

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/** Base of the SDK's own dialogs (loading spinner, bank form): a plain dialog without title. */
internal open class AlertDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
    }
}

/** Message dialog with one button, over the platform AlertDialog. */
internal class AlertDialogBuilder(context: Context) {
    private val builder = android.app.AlertDialog.Builder(context)

    fun setMessage(message: String) = apply { builder.setMessage(message) }

    fun setPositiveButton(text: String, onClick: ((DialogInterface) -> Unit)?) = apply {
        builder.setPositiveButton(text) { dialog, _ -> onClick?.invoke(dialog) }
    }

    fun setOnDismissListener(onDismiss: () -> Unit) = apply { builder.setOnDismissListener { onDismiss() } }

    fun show(): android.app.AlertDialog = builder.show()
}
