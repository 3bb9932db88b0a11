/*
 * Click listener that acts on its type. Type 0 hides a view and opens location settings, type 1
 * selects an image in a report template, and any other type is handed to subscription-record
 * handling.
 */
package app.home.actions

import android.content.Intent
import android.view.View
import com.quarolia.zsdksyxj.home.HomeActivity
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.ui.SubRecordActivity
import common.DynamicItem
import app.report.forms.ReportTemplateView

class MultiClickListener(
    val type: Int,
    val first: Any,
    val second: Any
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (type) {
            0 -> {
                val firstViewObj = first as View
                val contextObj = second as HomeActivity
                // The view is hidden before the start attempt, so it stays hidden even when no
                // settings screen opens.
                firstViewObj.visibility = View.GONE
                // startActivity throws if no activity handles the intent; the error is printed and
                // the click ends.
                try {
                    contextObj.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val firstObj = first as ReportTemplateView
                val secondObj = second as DynamicItem.Image
                // The tag is set before refreshSelectionHighlight so the refresh uses the new
                // choice; the listener fires last.
                firstObj.selectedTag = secondObj.path
                firstObj.refreshSelectionHighlight()
                firstObj.onExtraImageEditListener?.invoke(secondObj)
            }
            else -> {
                // first and second must be a SubscribeRecord and a SubRecordActivity, or the casts
                // throw.
                SubRecordActivity.RecordAdapter.handleRecordClick(first as SubscribeRecord, second as SubRecordActivity, view)
            }
        }
    }
}
