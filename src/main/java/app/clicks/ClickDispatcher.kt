/*
 * Dispatches a click by id to one of seven actions, with host cast to the matching type. The login
 * branch calls PaySdk only once the agreement checkbox is checked and otherwise shows
 * LoginAlterDialog first; other branches confirm a dialog, hide a search view, return edited text
 * to the caller, open the invite screen, request storage permission before saving, or hand the
 * click to PayDialog.onBack.
 */
package app.clicks

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import analytics.Analytics
import app.dialog.ConfirmDialog
import app.permission.PermissionGroups
import app.permission.PermissionRequest
import logging.Logger
import app.subscribe.ui2.LoginDialogListener
import com.base.subscribe.module.login.ALiLoginActivity
import com.google.android.material.search.SearchView
import com.quarolia.zsdksyxj.home.TextEditActivity
import com.quarolia.zsdksyxj.team.invite.InviteActivity
import com.quarolia.zsdksyxj.team.mine.MyTeamActivity
import com.quarolia.zsdksyxj.watermark.WatermarkSaveActivity
import com.tools.pay.PayDialog
import com.tools.pay.PaySdk

class ClickDispatcher(private val host: KeyEvent.Callback, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (id) {
            0 -> {
                val activity = host as ALiLoginActivity
                // When unchecked, no login call is made here; the LoginDialogListener is stored as
                // agreeCallback, which ReportClickRouter's id 0 branch invokes before dismissing
                // the dialog.
                if (!activity.viewBinding.cbAgree.isChecked) {
                    val dialog = LoginAlterDialog(activity)
                    dialog.agreeCallback = LoginDialogListener(activity, 0)
                    dialog.show()
                } else {
                    Logger.log("ALiLoginActivity", "call login method")
                    PaySdk.loginAlipay(activity, AliLoginPayListener(activity))
                }
            }
            1 -> {
                val dialog = host as ConfirmDialog
                // Dismissing first means onConfirm runs with the dialog already closed; with a
                // null onConfirm the click only closes it.
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
            2 -> (host as SearchView).hide()
            3 -> {
                val activity = host as TextEditActivity
                Analytics.track(2, "click", "btn", "ck_text_edit_save")
                val text: Editable? = activity.binding.editText.text
                val intent = Intent()
                // The caller's "type" extra is sent back; 18 is used when the extra is absent or
                // the activity has no intent.
                intent.putExtra("type", activity.intent?.getIntExtra("type", 18) ?: 18)
                intent.putExtra("value", text.toString())
                // Modified unless the text equals originalText.
                intent.putExtra("modified", text?.toString() != activity.originalText)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            4 -> {
                val context = host as MyTeamActivity
                context.startActivity(Intent(context, InviteActivity::class.java))
            }
            5 -> {
                val activity = host as WatermarkSaveActivity
                Analytics.track(2, "click", "btn", "ck_save_on_save")
                // The save itself is not started here: it goes on through GrantedCallback or
                // DeniedCallback, depending on the storage permission result.
                PermissionGroups.request(
                    activity,
                    PermissionRequest(PermissionGroups.storage, WatermarkSaveActivity.GrantedCallback(activity)),
                    WatermarkSaveActivity.DeniedCallback(activity),
                    false
                )
            }
            else -> PayDialog.onBack((host as PayDialog), v)
        }
    }
}
