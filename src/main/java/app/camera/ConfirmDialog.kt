/*
 * Shows a title with a confirm text: ClickListener marks the dialog confirmed and dismisses it,
 * and DialogDismissListener runs dismissAction only when it was not confirmed.
 */
package app.camera

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import app.launch.Constants
import app.binding.TextPairBinding
import app.media.DisplayUtils
import com.quarolia.zsdksyxj.R

class ConfirmDialog(
    context: Context,
    title: String,
    confirmAction: (() -> Unit)?,
    dismissAction: (() -> Unit)?
) : Dialog(context, R.style.AppUpdateDialog) {
    var confirmed = false
    private val binding by lazy { TextPairBinding.inflate(layoutInflater) }

    init {
        // Blocks screenshots and screen capture through FLAG_SECURE unless Constants allows them.
        if (!Constants.allowScreenshots) {
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(binding.root)
        // Fixed width given in dp, converted to pixels for this screen.
        binding.root.layoutParams.width = DisplayUtils.dpToPx(context, 266.67f)
        binding.secondText.text = title
        binding.firstText.setOnClickListener(ClickListener(0, this, confirmAction))
        setOnDismissListener(DialogDismissListener(this, dismissAction))
    }

    override fun show() {
        // Reset on every showing, so a reused dialog can again report a plain dismissal.
        this.confirmed = false
        val ownerContext = context
        // Skips showing when the activity is finishing or destroyed.
        if (ownerContext is Activity && (ownerContext.isFinishing || ownerContext.isDestroyed)) {
            return
        }
        try {
            // A BadTokenException is swallowed, so the dialog simply doesn't appear.
            super.show()
        } catch (exception: WindowManager.BadTokenException) {
        }
    }
}
