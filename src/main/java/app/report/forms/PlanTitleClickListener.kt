/*
 * Forwards a click to the owning view's planContentListener, passing the stored title and the edit
 * box's current text.
 */
package app.report.forms

import android.view.View
import android.widget.EditText

class PlanTitleClickListener(val weeklyReportViewHolder: WeeklyReportView, val title: String, val editText: EditText) : View.OnClickListener {

    override fun onClick(v: View?) {
        weeklyReportViewHolder.planContentListener?.invoke(title, editText.text.toString())
    }

}
