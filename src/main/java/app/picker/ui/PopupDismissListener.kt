package app.picker.ui

import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.media.picker.R
import com.media.picker.ui.DialogMediaPickerActivity

class PopupDismissListener(private val activity: DialogMediaPickerActivity) :
    PopupWindow.OnDismissListener {
    /**
     * Plays the 180° rotate-out on the folder path view whenever the popup closes, however it was
     * dismissed.
     */
    override fun onDismiss() {
        activity.binding.dirPath.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.anim_rotate_out_180
            )
        )
    }
}
