/*
 * Maps a click id to one action on a host of varying type: closing or finishing screens,
 * forwarding a watermark choice from RecordOptionView, reloading team photos, or, for any id above
 * 6, PayDialog.onActionClick.
 */
package app.clicks

import android.view.View
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.quarolia.zsdksyxj.home.ui.RecordOptionView
import com.quarolia.zsdksyxj.photo.PhotoResultActivity
import com.quarolia.zsdksyxj.team.mine.TeamPhotosFragment
import com.tools.pay.PayDialog

class ClickRouter(private val id: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (id) {
            0 -> (host as LoginAlterDialog).dismiss()
            1 -> (host as RenewalManagerActivity).finish()
            2 -> {
                // Ids 2 and 3 cast to two different ConfirmDialog classes, so each host must match
                // the class used for its id.
                val dialog = host as app.ui.ConfirmDialog
                // the dialog stays open when the cancel callback consumes the click
                if (dialog.onCancel?.invoke(dialog) != true) {
                    dialog.dismiss()
                }
            }
            3 -> (host as app.dialog.ConfirmDialog).dismiss()
            4 -> (host as RecordOptionView).onRecordOptionListener?.onWatermark()
            5 -> (host as PhotoResultActivity).finish()
            6 -> {
                val fragment = host as TeamPhotosFragment
                // Reloading restarts at page 1 with a fresh timestamp, both stored on the
                // fragment, so the values passed to loadPhotos stay there for later requests.
                fragment.refreshTime = System.currentTimeMillis()
                fragment.page = 1
                fragment.viewModel.loadPhotos(fragment.page, fragment.refreshTime)
            }
            else -> PayDialog.onActionClick((host as PayDialog), v)
        }
    }
}
