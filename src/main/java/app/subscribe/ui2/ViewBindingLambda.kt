/*
 * Lambda whose antiFlag selects one of two jobs. With 0, it posts a DeferredAction to a
 * ThumbnailStrip and returns Unit. With any other value, it inflates the auto-renewal notice
 * layout through the dialog's layoutInflater. It then builds an AutoRenewalNoticeDialogBinding
 * from the layout's four required children, or throws NullPointerException naming the first child
 * it cannot find.
 */
package app.subscribe.ui2

import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.banner.ThumbnailStrip
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

class ViewBindingLambda(private val targetView: KeyEvent.Callback, private val antiFlag: Int) : () -> Any {
    override fun invoke(): Any {
        return when(antiFlag) {
            0 -> {
                val strip = targetView as ThumbnailStrip
                // View.post queues the action on the view's message queue instead of running it
                // immediately.
                strip.post(app.ui.DeferredAction(2, strip))
                Unit
            }
            else -> {
                // The layout is inflated with a null parent and attachToRoot false, so the view is
                // not added to any hierarchy yet.
                val root = (targetView as AutoRenewalNoticeDialog).layoutInflater.inflate(R.layout.dialog_auto_renewal_notice, null, false)

                // missingId always holds the ID currently being looked up, so a failed lookup
                // names that view; for example, if content is absent, the message cites
                // R.id.content.
                var missingId = R.id.confirm
                val foundConfirmTv = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                if (foundConfirmTv != null) {
                    missingId = R.id.content
                    val foundLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId)
                    if (foundLayout != null) {
                        missingId = R.id.msg
                        val foundMsgTv = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                        if (foundMsgTv != null) {
                            missingId = R.id.title
                            val foundTitleTv = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                            if (foundTitleTv != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type throws ClassCastException.
                                return AutoRenewalNoticeDialogBinding(root as ConstraintLayout,
                                    foundConfirmTv,
                                    foundLayout,
                                    foundMsgTv,
                                    foundTitleTv
                                )
                            }
                        }
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
