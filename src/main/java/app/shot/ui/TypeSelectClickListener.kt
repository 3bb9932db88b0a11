/*
 * Click listener that calls the optional HeadSelectionCallback with its position and type only
 * when the type's id differs from the selectedType's id.
 */
package app.shot.ui

import android.view.View
import app.model.HeadTypeItem

class TypeSelectClickListener(
    val position: Int,
    val selectedType: HeadTypeItem,
    val type: HeadTypeItem,
    val callback: HeadSelectionCallback?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (selectedType.id != type.id) {
            callback?.invoke(position, type)
        }
    }
}
