/*
 * Dispatches clicks by type: 0 confirms and dismisses a ConfirmDialog, running its optional
 * action; any other type passes a TencentPoi to the adapter's item handler.
 */
package app.camera

import android.view.View
import app.location.PoiListAdapter
import com.tencent.map.geolocation.TencentPoi

internal class ClickListener(
    private val type: Int,
    private val target: Any,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val sheet = target as ConfirmDialog
                val action = payload as (() -> Unit)?
                sheet.confirmed = true
                action?.invoke()
                sheet.dismiss()
            }
            else -> {
                val holder = target as PoiListAdapter
                val poi = payload as TencentPoi
                holder.onItemClick?.invoke(poi)
            }
        }
    }
}
