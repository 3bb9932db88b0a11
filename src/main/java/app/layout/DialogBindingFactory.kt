/*
 * Inflates a new custom text dialog binding with the photo action sheet's layout inflater on each
 * call.
 */
package app.layout

import app.binding.CustomTextDialogBinding

internal class DialogBindingFactory(
    private val dialog: PhotoActionSheet
) : () -> CustomTextDialogBinding {
    override fun invoke(): CustomTextDialogBinding =
        CustomTextDialogBinding.inflate(dialog.layoutInflater)
}
