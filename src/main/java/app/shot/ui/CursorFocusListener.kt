/*
 * Focus listener for the header's count input: losing focus calls holder.applyCount with the item
 * and callback and hides the cursor, while gaining focus shows the cursor again.
 */
package app.shot.ui

import android.view.View
import com.quarolia.zsdksyxj.shot.ConfigAdapter
import com.quarolia.zsdksyxj.shot.LayoutItem

class CursorFocusListener(
    val holder: ConfigAdapter.HeaderViewHolder,
    val item: LayoutItem.Header,
    val callback: ShotCountCallback,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            holder.applyCount(item, callback)
            holder.binding.input.isCursorVisible = false
        } else {
            holder.binding.input.isCursorVisible = true
        }
    }
}
