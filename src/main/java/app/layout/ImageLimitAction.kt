/*
 * Limits image picking to 15 in total. When the editor already holds 15 or more, it only shows a
 * toast. Otherwise it hands the number of free slots to the callback, for example 3 when 12 are
 * used.
 */
package app.layout

import app.report.forms.ReportTemplateView
import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.tools.pay.utils.ToastUtils

class ImageLimitAction(
    private val editor: ReportTemplateView,
    private val callback: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // at most 15 images in total
        val remaining = 15 - editor.getCurrentImageCount()
        if (remaining <= 0) {
            ToastUtils.showToast(
                App.application.getString(R.string.image_limit_exceeded, 15)
            )
        } else {
            this@ImageLimitAction.callback(remaining)
        }
    }
}
