/*
 * Passes the position and the toggled checked value to the item's callback.
 */
package settings

import android.view.View

class RadioItemClickListener(
  private val item: RadioSettingItem,
  private val position: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
      item.onCheckedChange?.invoke(position, !item.checked)
  }
}
