package watermark.edit

import android.content.DialogInterface
import android.net.Uri
import watermark.PropertyType

/** One row of the watermark editor; value, isShow, isModified and uri change as the user edits. */
data class EditItem(
    val type: PropertyType,
    var isShow: Boolean,
    var value: String,
    val isLabel: Boolean,
    var isModified: Boolean,
    var uri: Uri?,
    val isEditable: Boolean
)

/** Opens the screen that edits one item's value (text, place or brand image). */
fun interface OpenEditCallback {
    fun onOpenEdit(item: EditItem)
}

/** Hands a tapped row to the editor's OpenEditCallback. */
class ItemOpenCallback(private val callback: OpenEditCallback) : (EditItem) -> Unit {
    override fun invoke(item: EditItem) = callback.onOpenEdit(item)
}

/** Reports the whole list after any row changed, so the watermark is rebuilt from it. */
class ItemModifyCallback(
    private val list: List<EditItem>,
    private val callback: (List<EditItem>) -> Unit
) : () -> Unit {
    override fun invoke() = callback(list)
}

/** Tells the editor's owner that the sheet is gone. */
class DismissListener(private val editor: WatermarkEditor) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        editor.onVisibilityChanged?.invoke(false)
    }
}

/** Retries fitting the list once the sheet's title rows have been measured. */
class PostLayoutRunnable(private val editor: WatermarkEditor, private val totalHeight: Int) : Runnable {
    override fun run() = editor.fitListToHeight(totalHeight)
}

/** The editor sheet under the name the shared click listeners use. */
typealias WatermarkEditSheet = WatermarkEditor
