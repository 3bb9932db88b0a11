package app.picker.ui

import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.media.picker.R
import com.media.picker.ui.MediaPickerActivity

class PopupDismissListener(private val activity: MediaPickerActivity) :
    PopupWindow.OnDismissListener {
    /**
     * Plays the 180° rotate-out on the folder arrow whenever the popup closes, however it was
     * dismissed.
     */
    override fun onDismiss() {
        activity.viewBinding.arrow.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.anim_rotate_out_180
            )
        )
    }
}
