package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.StringRes
import app.clicks.ClickRouter
import app.databinding.ConfirmDialogBinding
import com.common.pay.R
import kotlin.math.max

/**
 * A custom modal dialog used for global confirmation prompts.
 * Supports text updates from string resources.
 */
class ConfirmDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    // ViewBinding instance for accessing layout views without findViewById
    val binding by lazy {
        // Inflated with a null parent, so the root's XML layout params are not applied. onCreate
        // sizes the window instead.
        ConfirmDialogBinding.bind(layoutInflater.inflate(R.layout.pay_layout_confirm_dialog, null, false))
    }


    // Click callbacks for the dialog buttons
    var onCancel: ((Dialog) -> Boolean)? = null
    /**
     * Returning true keeps the dialog open after OK (see ClickHandler case 0).
     */
    var onConfirm: ((Dialog) -> Boolean)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Width is the screen width minus pay_dp_20 on each side, at least 1px
        val padding = context.resources.getDimensionPixelSize(R.dimen.pay_dp_20)
        // Example: with a 1080px screen and pay_dp_20 at 60px, the dialog is 960px wide.
        val screenWidth = context.resources.displayMetrics.widthPixels - (padding * 2)

        // max keeps the width positive when twice the padding exceeds the screen width.
        window?.setLayout(max(screenWidth, 1), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Updates the label of the "Cancel" button using a string resource.
     */
    fun setCancelText(@StringRes resId: Int) {
        binding.cancelButton.setText(resId)
    }

    /**
     * Sets the main body text of the dialog.
     */
    fun setMessage(@StringRes messageResId: Int) {
        binding.message.setText(messageResId)
    }

    /**
     * Updates the label of the "OK" button using a string resource.
     */
    fun setOkText(@StringRes resId: Int) {
        binding.okButton.setText(resId)
    }

    /**
     * Runs at construction, before onCreate. Reading binding here inflates the layout, and the
     * callback properties above are already null.
     */
    init {
        // Transparent window background
        window?.setBackgroundDrawableResource(R.color.colorTranslate)

        // Apply the ViewBinding root as the content view
        setContentView(binding.root)

        // Bind click listeners to the action buttons. Either callback returning true keeps the
        // dialog open.
        binding.okButton.setOnClickListener(ClickHandler(this, 0))
        binding.cancelButton.setOnClickListener(ClickRouter(2, this))
    }
}
