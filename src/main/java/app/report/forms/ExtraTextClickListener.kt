/*
 * Forwards a click on a text block built by rebuildItems to the owner's onExtraTextEditListener,
 * together with the block and its item. The listener is read at click time, and nothing happens
 * when it is unset.
 */
package app.report.forms

import android.view.View
import android.widget.LinearLayout
import common.DynamicItem

class ExtraTextClickListener(private val owner: ReportTemplateView, private val layout: LinearLayout, private val item: DynamicItem.CustomStyleItem) : View.OnClickListener {
    override fun onClick(view: View) {
        val onExtraTextEditListener = this.owner.onExtraTextEditListener
        if (onExtraTextEditListener != null) {
            onExtraTextEditListener.invoke(this.layout, this.item)
        }
    }
}
