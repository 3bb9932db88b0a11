/*
 * Passes a row click, with its position, to the item's optional callback.
 */
package settings

import android.view.View

class ItemClickListener(private val position: Int, private val item: TextItem) : View.OnClickListener {

    override fun onClick(v: View) {
        item.clickListener?.invoke(position, item)
    }
}
