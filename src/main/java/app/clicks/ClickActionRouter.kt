/*
 * Routes a click by id to one action on a host that may be an activity, a dialog or a view, all
 * typed as KeyEvent.Callback. The branches toggle the login agreement, close or reset UI, finish
 * cropping, or open the watermark picker, and two of them send an Analytics event before acting.
 */
package app.clicks

import android.view.KeyEvent
import android.view.View
import analytics.Analytics
import app.dialog.ConfirmDialog
import app.watermark.WatermarkPickerDialog
import app.watermark.WatermarkSaveCallback
import app.watermark.WatermarkSaveFinishCallback
import com.base.subscribe.module.login.ALiLoginActivity
import com.google.android.material.search.SearchView
import com.quarolia.zsdksyxj.crop.ImageCropActivity
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity
import com.tools.pay.BindCardDialog

/**
 * The id selects the branch and host is cast to that branch's type, so a mismatched pair throws
 * ClassCastException on click; ids outside 0–4 expect a BindCardDialog.
 */
class ClickActionRouter(private val host: KeyEvent.Callback, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (id) {
            0 -> {
                val activity = host as ALiLoginActivity
                // Reads and inverts the current selected state, so each click alternates
                // agreeLayout between selected and not selected.
                activity.viewBinding.agreeLayout.isSelected = !activity.viewBinding.agreeLayout.isSelected
            }
            1 -> (host as ConfirmDialog).dismiss()
            2 -> (host as SearchView).run {
                clearText()
                requestFocusAndShowKeyboard()
            }
            3 -> {
                val activity = host as ImageCropActivity
                Analytics.track(2, "click", "btn", "ck_complete")
                activity.finishCrop(activity.binding.checkBox.isChecked)
            }
            4 -> {
                val activity = host as WatermarkSaveActivity
                Analytics.track(2, "click", "btn", "ck_watermark_on_save")
                // The picker is created on the first click and kept on the activity, so later
                // clicks reuse it; a new WatermarkSaveFinishCallback and the current watermark are
                // still passed on every show.
                if (activity.pickerDialog == null) {
                    activity.pickerDialog = WatermarkPickerDialog(activity, WatermarkSaveCallback(activity))
                }
                activity.pickerDialog?.show(activity.currentWatermark, WatermarkSaveFinishCallback(activity))
            }
            else -> BindCardDialog.onCancelClicked((host as BindCardDialog), v)
        }
    }
}
