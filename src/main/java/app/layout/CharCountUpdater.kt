/*
 * Shows the content length as len/max, so 12 with a maximum of 200 reads 12/200, and shows the
 * clear icon only for non-empty content.
 */
package app.layout

import android.view.View

class CharCountUpdater(private val dialog: CustomTextDialog) : (Int) -> Unit {
    override fun invoke(len: Int) {
        dialog.binding.tvContentCount.text = "$len/${dialog.maxContentLength}"
        dialog.binding.ivClearContent.visibility = if (len > 0) View.VISIBLE else View.GONE
    }
}
