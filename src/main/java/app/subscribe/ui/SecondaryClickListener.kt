/*
 * Handles secondary clicks on the subscription fragment, the renewal-cancel dialog, the message
 * detail screen, the home screen and a text dialog, with type choosing the branch. Targets arrive
 * typed as View.OnCreateContextMenuListener and are cast to their real class, so type and target
 * must agree or the cast throws.
 */
package app.subscribe.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.layout.CustomTextDialog
import app.pay.sku.SubscriptionHelper
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.template.SubDefaultCancelRenewalDialog
import com.common.pay.push.MessageDetailActivity
import com.quarolia.zsdksyxj.home.HomeActivity

class SecondaryClickListener(
    val listener: View.OnCreateContextMenuListener,
    val type: Int,
) : View.OnClickListener{
    override fun onClick(view: View) {
        when (type) {
            0 -> with(listener as MultProductFragment) {
                context?.let { context ->
                    ContextCompat.startActivity(
                        context,
                        Intent(context, MemberNoticeActivity::class.java),
                        null
                    )
                }
            }
            // This branch delegates to the dialog's static handleClick together with the clicked
            // view.
            1 -> SubDefaultCancelRenewalDialog.handleClick(listener as SubDefaultCancelRenewalDialog, view)
            2 -> with(listener as MessageDetailActivity) {
                finish()
            }
            3 -> with(listener as HomeActivity) {
                SubscriptionHelper.openPlansPage(this, "home", null)
            }
            else -> with(listener as CustomTextDialog) {
                // Both fields are read as strings before dismiss; the callback gets the main text
                // first, then the note.
                onSaveCallback?.invoke(binding.textInput.text.toString(), binding.noteInput.text.toString())
                dismiss()
            }
        }
    }
}
